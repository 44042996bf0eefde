package net.obnevex.protos.identities.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.api.AppIdentityContactRepo;
import net.obnevex.protos.identities.dal.jpa.entity.JpaAppIdentityContact;
import net.obnevex.protos.identities.infra.entity.AppIdentityContact;
import net.obnevex.protos.identities.infra.query.AppIdentityContactQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppIdentityContactRepo extends JpaAppEntityRepoBase<AppIdentityContact, AppIdentityContactRef, AppIdentityContactQuery, JpaAppIdentityContact>
        implements AppIdentityContactRepo{

    public JpaAppIdentityContactRepo() {
        super(AppIdentityContact.class, AppIdentityContactRef.class, AppIdentityContactQuery.class, JpaAppIdentityContact.class);
    }

    @Override
    public JpaQueryBuilder<AppIdentityContact,AppIdentityContactRef,AppIdentityContactQuery,JpaAppIdentityContact> queryBuilder(AppIdentityContactQuery q){
        if(q==null){q=new AppIdentityContactQuery();}
        return (JpaQueryBuilder<AppIdentityContact,AppIdentityContactRef,AppIdentityContactQuery,JpaAppIdentityContact>) super.queryBuilder(q)
                .whereRefQuerySelector("type",q.whereType())
        ;
    }

}
