package net.obnevex.protos.identities.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.api.AppCivilityRepo;
import net.obnevex.protos.identities.dal.jpa.entity.JpaAppCivility;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaAppCivilityRepo extends JpaAppEntityRepoBase<AppCivility, AppCivilityRef, AppCivilityQuery, JpaAppCivility>
        implements AppCivilityRepo{

    public JpaAppCivilityRepo() {
        super(AppCivility.class, AppCivilityRef.class, AppCivilityQuery.class, JpaAppCivility.class);
    }

    @Override
    public JpaQueryBuilder<AppCivility,AppCivilityRef,AppCivilityQuery,JpaAppCivility> queryBuilder(AppCivilityQuery q){
        if(q==null){q=new AppCivilityQuery();}
        return (JpaQueryBuilder<AppCivility,AppCivilityRef,AppCivilityQuery,JpaAppCivility>) super.queryBuilder(q)
                .whereEnumQuerySelector("gender",q.whereGender())
        ;
    }

}
