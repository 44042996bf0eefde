/*
 * Conditions that every entity query shares: a row limit, a tenant, an id selector and a flag that
 * matches nothing. queryBuilder turns them into JPQL conditions.
 */
package net.obnevex.protos.core.infra.query;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppEntityRef;

@Data
public class AppEntityQuery<R extends AppEntityRef> {
    /**
     * Null means no limit; setMaxResults is called only when a limit is set.
     */
    private Integer limit;
    private String tenant;
    private boolean never;
    /**
     * Final and returned by whereId, so callers add refs to it in place; while it is empty, any id
     * matches.
     */
    private final RefQuerySelector<R> id = new RefQuerySelector<>();

    public AppEntityQuery<R> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public AppEntityQuery<R> whereTenant(String tenant) {
        this.tenant = tenant;
        return this;
    }

    /**
     * The query then matches nothing.
     */
    public AppEntityQuery<R> whereNever() {
        this.never = true;
        return this;
    }

    public RefQuerySelector<R> whereId() {
        return id;
    }
}
