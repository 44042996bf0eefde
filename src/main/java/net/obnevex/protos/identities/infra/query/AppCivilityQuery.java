/*
 * Query for civilities that adds a gender selector to the shared conditions.
 */
package net.obnevex.protos.identities.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.query.AppEntityQuery;
import net.obnevex.protos.core.infra.query.EnumQuerySelector;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppCivilityQuery extends AppEntityQuery<AppCivilityRef> {
    /**
     * Final and returned by whereGender for callers to fill. whereEnumQuerySelector can apply it
     * and adds nothing while it is empty.
     */
    private final EnumQuerySelector<AppGender> gender = new EnumQuerySelector<>();

    public EnumQuerySelector<AppGender> whereGender() {
        return gender;
    }
}
