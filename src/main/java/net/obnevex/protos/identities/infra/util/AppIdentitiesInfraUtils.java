package net.obnevex.protos.identities.infra.util;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.obnevex.nuts.util.NBlankable;

public class AppIdentitiesInfraUtils {

    /**
     * The non-blank parts, trimmed, joined by one space; null when both are blank.
     */
    public static String getFullName(String firstName, String lastName) {
        // Example: ("  A  ", "B") gives "A B"; ("", "  ") gives null, not an empty string.
        String fullName = Stream.of(firstName, lastName)
                .filter(x -> !NBlankable.isBlank(x))
                .map(String::trim)
                .collect(Collectors.joining(" "));
        return fullName.isEmpty() ? null : fullName;
    }
}
