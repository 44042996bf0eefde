/*
 * Repository of identities, queried with AppIdentityQuery and referenced by AppIdentityRef; it
 * declares only findAll and add.
 */
package net.obnevex.protos.modules.identities.dal.api;

import net.obnevex.protos.core.dal.api.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;

public interface AppIdentityRepo extends AppEntityRepo<AppIdentity, AppIdentityRef, AppIdentityQuery> {
}
