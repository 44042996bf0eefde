/*
 * Implements the repository for one entity kind on a JPA EntityManager. findAll builds a
 * JpaQueryBuilder from the query, runs it and maps each stored row back to an entity. add maps the
 * entity to its stored class, persists it and maps the stored object back. Mapping is reflective:
 * copy makes a new instance and fills each field from the source field of the same name, and
 * convert recurses into nested objects and lists. Subclasses pass the four classes to the
 * constructor because the generic types are erased at run time, and copy and the query need them.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.protos.core.dal.api.AppEntityRepo;
import net.obnevex.protos.core.dal.jpa.repo.JCriteria;
import net.obnevex.protos.core.dal.jpa.repo.JCriterias;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.common.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.query.AppEntityQuery;

import org.springframework.transaction.annotation.Transactional;

/**
 * A repository of entities T, stored as J and queried with Q. Entities and their stored form are
 * copied into each other field by field, by name.
 */
public abstract class JpaAppEntityRepoBase<T extends AppEntity, R extends AppEntityRef, Q extends AppEntityQuery<R>, J extends JpaAppEntity>
        implements AppEntityRepo<T, R, Q> {
    private final Class<T> entityClass;
    private final Class<R> refClass;
    private final Class<Q> queryClass;
    private final Class<J> jpaClass;

    @PersistenceContext
    protected EntityManager jem;

    protected JpaAppEntityRepoBase(Class<T> entityClass, Class<R> refClass, Class<Q> queryClass, Class<J> jpaClass) {
        this.entityClass = entityClass;
        this.refClass = refClass;
        this.queryClass = queryClass;
        this.jpaClass = jpaClass;
    }

    /**
     * A fresh JCriterias restarts the parameter names, so the first condition of each query binds
     * p1, the next p2.
     */
    public JpaQueryBuilder<T, R, Q, J> queryBuilder(Q q) {
        return queryBuilder(q, new JCriterias());
    }

    /**
     * The conditions that every query has: its tenant, its ids, and nothing at all when never.
     */
    public JpaQueryBuilder<T, R, Q, J> queryBuilder(Q q, JCriterias tools) {
        // A null query becomes a new empty one through copy, so it has no tenant, no ids and never
        // false; queryClass needs a no-argument constructor.
        if (q == null) {
            q = copy(null, queryClass);
        }
        // The builder drops null conditions, so a query with no tenant, no ids and never unset
        // matches every row. "a" is the alias that getResultList gives the root, and never adds
        // the always-false 1 = 0.
        return new JpaQueryBuilder<T, R, Q, J>(q, tools, jem, jpaClass)
                .whereIsNonNull("tenant", q.getTenant())
                .whereRefQuerySelector("a", q.whereId())
                .where(q.isNever() ? new JCriteria("1 = 0", Map.of()) : null);
    }

    @Override
    public List<T> findAll(Q query) {
        return queryBuilder(query).getResultList().stream().map(this::fromJpa).collect(Collectors.toList());
    }

    @Override
    @Transactional
    public T add(T value) {
        J jpa = toJpa(value);
        // The result is copied from jpa after persist rather than from the argument, so it
        // reflects whatever persist set on the stored object.
        jem.persist(jpa);
        return fromJpa(jpa);
    }

    protected T fromJpa(J value) {
        return copy(value, entityClass);
    }

    protected J toJpa(T value) {
        return copy(value, jpaClass);
    }

    /**
     * A new instance of the type with the fields of the value that have the same names, each
     * converted to its field's type; a new empty one when the value is null.
     */
    private static <X> X copy(Object value, Class<X> type) {
        try {
            X result = type.getDeclaredConstructor().newInstance();
            // Walks the target's declared fields up to Object, so inherited fields such as id,
            // name and tenant are filled too. With a null value the loop never runs and the empty
            // instance is returned.
            for (Class<?> c = type; value != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // A target field with no same-named field anywhere in the source's class chain
                    // keeps its default value.
                    Field source = findField(value.getClass(), field.getName());
                    if (source != null) {
                        source.setAccessible(true);
                        field.setAccessible(true);
                        // The target field's generic type is passed on so that list items can be
                        // rebuilt as the declared item type.
                        field.set(result, convert(source.get(value), field.getGenericType()));
                    }
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot copy into " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Type type) {
        // These values are assigned as they are, so same-named source and target fields must have
        // compatible types, for example the same enum.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Enum || value instanceof Instant) {
            return value;
        }
        if (value instanceof List<?> list) {
            // The target field must be a parameterized List, and each item is converted to its
            // type argument; a List<AppIdentityKeyInfo> is rebuilt item by item.
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            List<Object> result = new ArrayList<>();
            for (Object item : list) {
                result.add(convert(item, itemType));
            }
            return result;
        }
        // Any other object becomes a new instance of the target field's class, filled by the same
        // name matching. An AppLocationRef copies into a JpaAppEntityRefEmbeddable through their
        // five matching fields: id, name, shortName, photo and refType.
        return copy(value, (Class<?>) type);
    }

    private static Field findField(Class<?> type, String name) {
        // The source class is searched before its superclasses, so a subclass field hides a
        // same-named one higher up.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
        }
        return null;
    }
}
