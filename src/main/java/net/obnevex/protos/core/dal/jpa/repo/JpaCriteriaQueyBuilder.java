package net.obnevex.protos.core.dal.jpa.repo;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

/**
 * A JPQL select and its condition, made into a query with the parameters bound.
 */
public class JpaCriteriaQueyBuilder {
    private final EntityManager em;
    /**
     * Set by select() before createQuery; the where text is appended to it as is.
     */
    private String select;
    private JCriteria where;

    public JpaCriteriaQueyBuilder(EntityManager em) {
        this.em = em;
    }

    public JpaCriteriaQueyBuilder select(String jpql) {
        this.select = jpql;
        return this;
    }

    /**
     * A null condition gives no where clause.
     */
    public JpaCriteriaQueyBuilder where(JCriteria where) {
        this.where = where;
        return this;
    }

    public <X> TypedQuery<X> createQuery(Class<X> type) {
        TypedQuery<X> query = em.createQuery(where == null ? select : select + " where " + where.getText(), type);
        // Every named parameter in the text gets its value; JPA rejects running a query with one
        // left unbound.
        if (where != null) {
            where.getParams().forEach(query::setParameter);
        }
        return query;
    }
}
