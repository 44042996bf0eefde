/*
 * Repository of identity key types; it fixes AppEntityRepo's three type parameters and adds no
 * methods beyond findAll and add.
 */
package net.obnevex.protos.modules.identities.dal.api;

import net.obnevex.protos.core.dal.api.AppEntityRepo;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;

public interface AppIdentityKeyTypeRepo extends AppEntityRepo<AppIdentityKeyType, AppIdentityKeyTypeRef, AppIdentityKeyTypeQuery> {
}
