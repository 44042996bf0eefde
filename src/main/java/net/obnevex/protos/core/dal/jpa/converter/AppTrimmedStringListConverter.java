package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stores a list of strings in one column, joined by ';'. Items are trimmed and blank ones dropped;
 * no items is a null column.
 */
@Converter
public class AppTrimmedStringListConverter implements AttributeConverter<List<String>, String> {

    @Override
    public String convertToDatabaseColumn(List<String> values) {
        // A null list and a list of only blank items both store null, never an empty string.
        String joined = values == null ? "" : trimmed(values.stream()).collect(Collectors.joining(";"));
        return joined.isEmpty() ? null : joined;
    }

    @Override
    public List<String> convertToEntityAttribute(String column) {
        // Example: " a ; ;b" reads back as [a, b]. Items must not hold ';', since on reading each
        // part becomes its own item.
        return column == null ? null : trimmed(Arrays.stream(column.split(";"))).collect(Collectors.toList());
    }

    private static Stream<String> trimmed(Stream<String> values) {
        return values.filter(x -> x != null && !x.isBlank()).map(String::trim);
    }
}
