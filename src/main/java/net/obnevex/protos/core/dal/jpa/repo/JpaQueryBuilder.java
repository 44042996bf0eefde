package net.obnevex.protos.core.dal.jpa.repo;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.Getter;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.query.AppEntityQuery;
import net.obnevex.protos.core.infra.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.query.RefQuerySelector;

/**
 * The conditions of one repository query, all joined by and.
 */
public class JpaQueryBuilder<T extends AppEntity, R extends AppEntityRef, Q extends AppEntityQuery<R>, J extends JpaAppEntity> {
    @Getter
    private final Q query;
    private final JCriterias tools;
    private final EntityManager em;
    private final Class<J> jpaClass;
    /**
     * Conditions in the order added; getResultList joins them with and.
     */
    private final List<JCriteria> criterias = new ArrayList<>();

    public JpaQueryBuilder(Q query, JCriterias tools, EntityManager em, Class<J> jpaClass) {
        this.query = query;
        this.tools = tools;
        this.em = em;
        this.jpaClass = jpaClass;
    }

    /**
     * Adds the condition; a null one adds nothing.
     */
    public JpaQueryBuilder<T, R, Q, J> where(JCriteria criteria) {
        if (criteria != null) {
            criterias.add(criteria);
        }
        return this;
    }

    public JpaQueryBuilder<T, R, Q, J> whereIsNonNull(String path, Object value) {
        return where(tools.whereIsNonNull(path, value));
    }

    /**
     * {@code path.id} is one of the selector's refs; nothing when it has none.
     */
    public JpaQueryBuilder<T, R, Q, J> whereRefQuerySelector(String path, RefQuerySelector<?> selector) {
        // An empty selector adds no condition, so it matches all rows rather than none, and no
        // empty in list is ever sent.
        if (selector.isEmpty()) {
            return this;
        }
        // Only the refs' ids are compared: path "a" and refs with ids x and y give a.id in :pN
        // bound to [x, y].
        return where(tools.where(path + ".id", "in", selector.getIn().stream().map(AppEntityRef::getId).collect(Collectors.toList())));
    }

    /**
     * {@code path} equals the selector's eq when set, and is in its set when that is not empty.
     */
    public JpaQueryBuilder<T, R, Q, J> whereEnumQuerySelector(String path, EnumQuerySelector<?> selector) {
        // When both parts are set both are added, so eq must also be in the set or nothing
        // matches.
        whereIsNonNull(path, selector.getEq());
        if (!selector.getIn().isEmpty()) {
            where(tools.where(path, "in", selector.getIn()));
        }
        return this;
    }

    /**
     * {@code path} equals the value; a null path counts as nullValue.
     */
    public JpaQueryBuilder<T, R, Q, J> whereBooleanIs(String path, boolean value, boolean nullValue) {
        // Example: value true and nullValue true give (path = :p) or (path is null); with
        // nullValue false only rows equal to true match.
        JCriteria isNull = nullValue == value ? new JCriteria(path + " is null", Map.of()) : null;
        return where(tools.or(tools.where(path, "=", value), isNull));
    }

    public JpaQueryBuilder<T, R, Q, J> doWith(Consumer<JpaQueryBuilder<T, R, Q, J>> action) {
        action.accept(this);
        return this;
    }

    /**
     * Runs {@code Select a from <entity name> a where ...}, at most the query's limit rows.
     */
    public List<J> getResultList() {
        // The JPQL entity name, e.g. "AppCivility" for JpaAppCivility, not the Java class name.
        String entityName = em.getMetamodel().entity(jpaClass).getName();
        TypedQuery<J> typedQuery = new JpaCriteriaQueyBuilder(em)
                .select("Select a from " + entityName + " a")
                .where(tools.and(criterias.toArray(JCriteria[]::new)))
                .createQuery(jpaClass);
        // A null limit returns all matching rows.
        if (query.getLimit() != null) {
            typedQuery.setMaxResults(query.getLimit());
        }
        return typedQuery.getResultList();
    }
}
