package net.obnevex.protos.core.dal.jpa.repo;

import java.util.Map;

import lombok.Data;

/**
 * One JPQL condition: its text and the values of the named parameters that the text uses.
 */
@Data
public class JCriteria {
    private final String text;
    /**
     * Names must differ across conditions that are joined, since join merges the maps by name.
     */
    private final Map<String, Object> params;
}
