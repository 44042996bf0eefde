package net.obnevex.protos.core.dal.jpa.repo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Makes conditions, each value under a fresh parameter name. Paths are those of the query's root.
 */
public class JCriterias {
    /**
     * Parameters made so far; one instance per query keeps names unique when conditions are
     * joined.
     */
    private int count;

    /**
     * {@code path operator :p}, the value bound to the parameter.
     */
    public JCriteria where(String path, String operator, Object value) {
        // Example: the first call names its parameter "p1", the second "p2".
        String param = "p" + (++count);
        return new JCriteria(path + " " + operator + " :" + param, Map.of(param, value));
    }

    /**
     * {@code path = value}, or null when the value is null.
     */
    public JCriteria whereIsNonNull(String path, Object value) {
        return value == null ? null : where(path, "=", value);
    }

    public JCriteria and(JCriteria... criterias) {
        return join("and", criterias);
    }

    public JCriteria or(JCriteria... criterias) {
        return join("or", criterias);
    }

    /**
     * The non-null conditions, each in brackets, joined by the operator; null when none is left.
     */
    private JCriteria join(String operator, JCriteria... criterias) {
        // Null conditions are dropped, so optional ones can be passed straight in.
        List<JCriteria> all = Arrays.stream(criterias).filter(Objects::nonNull).collect(Collectors.toList());
        if (all.isEmpty()) {
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        all.forEach(x -> params.putAll(x.getParams()));
        // Brackets keep each part's own grouping: (x = :p1) or (y is null).
        return new JCriteria(all.stream().map(x -> "(" + x.getText() + ")").collect(Collectors.joining(" " + operator + " ")), params);
    }
}
