package net.obnevex.protos.identities.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.api.AppIdentityContactTypeRepo;
import net.obnevex.protos.identities.dal.jpa.entity.JpaAppIdentityContactType;
import net.obnevex.protos.identities.infra.entity.AppIdentityContactType;
import net.obnevex.protos.identities.infra.query.AppIdentityContactTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppIdentityContactTypeRepo extends JpaAppEntityRepoBase<AppIdentityContactType, AppIdentityContactTypeRef, AppIdentityContactTypeQuery, JpaAppIdentityContactType>
        implements AppIdentityContactTypeRepo{

    public JpaAppIdentityContactTypeRepo() {
        super(AppIdentityContactType.class, AppIdentityContactTypeRef.class, AppIdentityContactTypeQuery.class, JpaAppIdentityContactType.class);
    }

    @Override
    public JpaQueryBuilder<AppIdentityContactType,AppIdentityContactTypeRef,AppIdentityContactTypeQuery,JpaAppIdentityContactType> queryBuilder(AppIdentityContactTypeQuery q){
        if(q==null){q=new AppIdentityContactTypeQuery();}
        return (JpaQueryBuilder<AppIdentityContactType,AppIdentityContactTypeRef,AppIdentityContactTypeQuery,JpaAppIdentityContactType>) super.queryBuilder(q)
                .whereBooleanQuerySelector("main",q.whereMain())
        ;
    }

}
