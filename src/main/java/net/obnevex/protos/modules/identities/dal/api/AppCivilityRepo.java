/*
 * Repository of civilities, read with an AppCivilityQuery that can also select by gender and
 * written with add.
 */
package net.obnevex.protos.modules.identities.dal.api;

import net.obnevex.protos.core.dal.api.AppEntityRepo;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;

public interface AppCivilityRepo extends AppEntityRepo<AppCivility, AppCivilityRef, AppCivilityQuery> {
}
