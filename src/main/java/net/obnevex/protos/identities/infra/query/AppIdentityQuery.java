/*
 * Query for identities that adds names, a discriminant, a user selector and a type selector to the
 * shared conditions.
 */
package net.obnevex.protos.identities.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.query.AppEntityQuery;
import net.obnevex.protos.core.infra.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.query.RefQuerySelector;
import net.obnevex.protos.identities.infra.model.AppIdentityDiscriminant;
import net.obnevex.protos.identities.infra.model.AppIdentityType;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppIdentityQuery extends AppEntityQuery<AppIdentityRef> {
    private String firstName;
    private String lastName;
    /**
     * Holds the names, keys and emails of an identity to look for.
     */
    private AppIdentityDiscriminant identityDiscriminant;
    /**
     * Final selectors that whereUser and whereType hand out for callers to fill in place; both
     * start empty.
     */
    private final RefQuerySelector<AppUserRef> user = new RefQuerySelector<>();
    private final EnumQuerySelector<AppIdentityType> type = new EnumQuerySelector<>();

    public RefQuerySelector<AppUserRef> whereUser() {
        return user;
    }

    public EnumQuerySelector<AppIdentityType> whereType() {
        return type;
    }
}
