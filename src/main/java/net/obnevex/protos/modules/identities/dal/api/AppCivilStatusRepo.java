/*
 * Repository of civil statuses, with its entity, ref and query types fixed; it finds by
 * AppCivilStatusQuery and adds.
 */
package net.obnevex.protos.modules.identities.dal.api;

import net.obnevex.protos.core.dal.api.AppEntityRepo;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;

public interface AppCivilStatusRepo extends AppEntityRepo<AppCivilStatus, AppCivilStatusRef, AppCivilStatusQuery> {
}
