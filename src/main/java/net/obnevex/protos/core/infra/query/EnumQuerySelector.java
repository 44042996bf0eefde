package net.obnevex.protos.core.infra.query;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;

/**
 * Selects by an enum value: equal to {@code eq} when set, and one of {@code in} when not empty.
 */
@Data
public class EnumQuerySelector<E extends Enum<E>> {
    private final Set<E> in = new HashSet<>();
    private E eq;

    /**
     * True when neither part adds a condition, so every value matches.
     */
    public boolean isEmpty() {
        return in.isEmpty() && eq == null;
    }
}
