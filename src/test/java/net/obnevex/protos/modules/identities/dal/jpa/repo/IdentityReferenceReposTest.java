/*
 * Checks the repositories for three reference lists of the identities module (civilities, civil
 * statuses and identity key types) against a running Spring Boot context. Each test adds entities
 * through a repo, then reads them back with a query filtered on the tenant field. That tenant is
 * random and new for each test instance, so rows left by other tests or runs never reach the
 * assertions. The named helper stamps the tenant and a name on any AppEntity before it is added.
 */
package net.obnevex.protos.modules.identities.dal.jpa.repo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.modules.identities.dal.api.AppCivilStatusRepo;
import net.obnevex.protos.modules.identities.dal.api.AppCivilityRepo;
import net.obnevex.protos.modules.identities.dal.api.AppIdentityKeyTypeRepo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class IdentityReferenceReposTest {
    @Autowired
    AppCivilityRepo civilityRepo;
    @Autowired
    AppCivilStatusRepo civilStatusRepo;
    @Autowired
    AppIdentityKeyTypeRepo keyTypeRepo;

    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own
     * tenant.
     */
    String tenant = UUID.randomUUID().toString();

    @Test
    void findsCivilitiesByGender() {
        // The assertions compare against the entities that add returns, not the ones passed in.
        AppCivility mr = civilityRepo.add(civility("Mr", AppGender.MALE));
        AppCivility mrs = civilityRepo.add(civility("Mrs", AppGender.FEMALE));
        AppCivility ms = civilityRepo.add(civility("Ms", AppGender.FEMALE));

        AppCivilityQuery male = new AppCivilityQuery();
        male.whereTenant(tenant);
        male.whereGender().setEq(AppGender.MALE);
        // setEq keeps a single gender, so only Mr matches and a one-element List can be compared
        // directly.
        assertEquals(List.of(mr), civilityRepo.findAll(male));

        AppCivilityQuery female = new AppCivilityQuery();
        female.whereTenant(tenant);
        // Adding FEMALE to the collection from getIn() picks both Mrs and Ms. Set.copyOf drops the
        // row order, which the assertion does not rely on.
        female.whereGender().getIn().add(AppGender.FEMALE);
        assertEquals(Set.of(mrs, ms), Set.copyOf(civilityRepo.findAll(female)));
    }

    @Test
    void findsCivilStatusesById() {
        AppCivilStatus single = civilStatusRepo.add(named(new AppCivilStatus(), "Single"));
        AppCivilStatus married = civilStatusRepo.add(named(new AppCivilStatus(), "Married"));

        AppCivilStatusQuery all = new AppCivilStatusQuery();
        all.whereTenant(tenant);
        assertEquals(Set.of(single, married), Set.copyOf(civilStatusRepo.findAll(all)));

        AppCivilStatusRef marriedRef = new AppCivilStatusRef();
        marriedRef.setId(married.getId());
        // Adds an id filter to the same query, still scoped to the tenant, which narrows the two
        // statuses to Married alone.
        all.whereId().includeAll(List.of(marriedRef));
        assertEquals(List.of(married), civilStatusRepo.findAll(all));
    }

    @Test
    void findsIdentityKeyTypesUpToTheLimit() {
        for (String name : List.of("Passport", "Tax id", "Badge")) {
            keyTypeRepo.add(named(new AppIdentityKeyType(), name));
        }
        AppIdentityKeyTypeQuery q = new AppIdentityKeyTypeQuery();
        q.whereTenant(tenant);
        // Only the names are compared, mapped into a set, so neither ids nor order matter.
        assertEquals(Set.of("Passport", "Tax id", "Badge"),
                keyTypeRepo.findAll(q).stream().map(AppEntity::getName).collect(Collectors.toSet()));
        // limit(2) on the same query caps the three matches at two. Which two come back is not
        // asserted.
        q.limit(2);
        assertEquals(2, keyTypeRepo.findAll(q).size());
    }

    private AppCivility civility(String name, AppGender gender) {
        AppCivility civility = named(new AppCivility(), name);
        civility.setGender(gender);
        return civility;
    }

    /**
     * Generic, so each entity comes back as its own type. It changes and returns the same object.
     */
    private <T extends AppEntity> T named(T entity, String name) {
        entity.setTenant(tenant);
        entity.setName(name);
        return entity;
    }
}
