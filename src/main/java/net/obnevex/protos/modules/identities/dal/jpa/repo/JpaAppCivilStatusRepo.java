package net.obnevex.protos.modules.identities.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.modules.identities.dal.api.AppCivilStatusRepo;
import net.obnevex.protos.modules.identities.dal.jpa.entity.JpaAppCivilStatus;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaAppCivilStatusRepo extends JpaAppEntityRepoBase<AppCivilStatus, AppCivilStatusRef, AppCivilStatusQuery, JpaAppCivilStatus>
        implements AppCivilStatusRepo
{
    public JpaAppCivilStatusRepo() {
        super(AppCivilStatus.class, AppCivilStatusRef.class, AppCivilStatusQuery.class, JpaAppCivilStatus.class);
    }

    @Override
    public JpaQueryBuilder<AppCivilStatus, AppCivilStatusRef, AppCivilStatusQuery, JpaAppCivilStatus> queryBuilder(AppCivilStatusQuery q) {
        if (q == null) {
            q = new AppCivilStatusQuery();
        }
        return super.queryBuilder(q);

    }
}
