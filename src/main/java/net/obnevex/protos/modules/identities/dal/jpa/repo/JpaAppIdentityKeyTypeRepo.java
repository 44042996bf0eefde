package net.obnevex.protos.modules.identities.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;
import net.obnevex.protos.modules.identities.dal.api.AppIdentityKeyTypeRepo;
import net.obnevex.protos.modules.identities.dal.jpa.entity.JpaAppIdentityKeyType;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaAppIdentityKeyTypeRepo extends JpaAppEntityRepoBase<AppIdentityKeyType, AppIdentityKeyTypeRef, AppIdentityKeyTypeQuery, JpaAppIdentityKeyType>
        implements AppIdentityKeyTypeRepo
{
    public JpaAppIdentityKeyTypeRepo() {
        super(AppIdentityKeyType.class, AppIdentityKeyTypeRef.class, AppIdentityKeyTypeQuery.class, JpaAppIdentityKeyType.class);
    }

    @Override
    public JpaQueryBuilder<AppIdentityKeyType, AppIdentityKeyTypeRef, AppIdentityKeyTypeQuery, JpaAppIdentityKeyType> queryBuilder(AppIdentityKeyTypeQuery q) {
        if (q == null) {
            q = new AppIdentityKeyTypeQuery();
        }
        return super.queryBuilder(q);

    }
}
