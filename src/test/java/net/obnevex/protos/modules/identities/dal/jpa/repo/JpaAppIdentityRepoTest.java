/*
 * Exercises the identity repository end to end: a full identity added and read back, filters on
 * names, user, type and tenant, and matching through an identity discriminant. Before each test, a
 * principal carrying the test's random tenant is set through AppPrincipal.set, and it is cleared
 * afterwards. Queries that name no tenant return only that tenant's rows. The identity helper
 * builds a person with first and last names and lets a Consumer fill in the rest, and add passes
 * the result to repo.add. The key, info and ref helpers build the nested values.
 */
package net.obnevex.protos.modules.identities.dal.jpa.repo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.common.ref.AppEntityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppContactInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.model.AppIdentityDiscriminant;
import net.obnevex.protos.identities.infra.model.AppIdentityInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityType;
import net.obnevex.protos.identities.infra.model.AppIdentityTypeInfo;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;
import net.obnevex.protos.modules.identities.dal.api.AppIdentityRepo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class JpaAppIdentityRepoTest {
    @Autowired
    AppIdentityRepo repo;

    String tenant = UUID.randomUUID().toString();

    /**
     * The tests rely on this principal's tenant: queries without whereTenant still see only this
     * test's rows.
     */
    @BeforeEach
    void signIn() {
        AppPrincipal principal = new AppPrincipal();
        principal.setTenant(tenant);
        AppPrincipal.set(principal);
    }

    /**
     * Clears the principal so it cannot leak into a later test on the same thread.
     */
    @AfterEach
    void signOut() {
        AppPrincipal.set(null);
    }

    @Test
    void addsAndReadsBackAnIdentity() {
        AppIdentity identity = identity("Ada Byron", "Ada", "Byron", x -> {
            x.setIdentities(List.of(key("K1", "T1"), key("K2", "T2")));
            x.setUser(ref(new AppUserRef(), "u1"));
            x.setPhoto("ada.png");
            x.getPerson().setCivility(ref(new AppCivilityRef(), "mrs"));
            x.getPerson().setGender(AppGender.FEMALE);
            x.getPerson().setBirthDate(Instant.parse("1815-12-10T00:00:00Z"));
            x.getPerson().setBirthLocation(ref(new AppLocationRef(), "london"));
            x.getPerson().setCivilStatus(ref(new AppCivilStatusRef(), "married"));
            // Titles come back trimmed with blank entries dropped: [" CEO ", " ", "Founder"] reads
            // back as [CEO, Founder].
            x.getPerson().setPositionTitles(List.of(" CEO ", " ", "Founder"));
            AppContactInfo contact = new AppContactInfo();
            contact.setLocation(ref(new AppLocationRef(), "paris"));
            contact.setEmailAddress("ada@example.org");
            contact.setPhoneNumbers(List.of("+33 1", "+33 2"));
            contact.setOtherAddresses(List.of("1 rue A", "2 rue B"));
            x.setContact(contact);
            x.setInfo(info(true, false));
        });
        AppIdentity added = repo.add(identity);

        AppIdentityQuery q = new AppIdentityQuery();
        // Looks the identity up by the reference to the added copy, so exactly one row is
        // expected.
        q.whereId().includeAll(List.of(added.toRef()));
        List<AppIdentity> found = repo.findAll(q);

        assertEquals(1, found.size());
        assertEquals(List.of("CEO", "Founder"), found.get(0).getPerson().getPositionTitles());
        // The local object takes the generated id and the cleaned titles first, so the equality
        // check then covers every other field of the round trip.
        identity.setId(added.getId());
        identity.getPerson().setPositionTitles(List.of("CEO", "Founder"));
        assertEquals(identity, found.get(0));
    }

    @Test
    void queriesIdentitiesByNamesUserTypeAndTheSignedInTenant() {
        AppIdentity person = add("Ann Lee", "Ann", "Lee", x -> {
            x.setUser(ref(new AppUserRef(), "u1"));
            x.setInfo(info(true, false));
        });
        // An organization with no first or last name, whose info flags are the reverse of the
        // person's.
        AppIdentity organization = add("Acme", null, null, x -> x.setInfo(info(false, true)));
        // Shares only the first name, so the name query needs both names to leave it out.
        add("Ann Other", "Ann", "Other", x -> { });
        String otherTenant = UUID.randomUUID().toString();
        // Same names as the person, but setTenant inside the Consumer overrides the helper's
        // tenant.
        add("Ann Lee", "Ann", "Lee", x -> x.setTenant(otherTenant));

        AppIdentityQuery byNames = new AppIdentityQuery();
        byNames.setFirstName("Ann");
        byNames.setLastName("Lee");
        // Only the signed-in tenant's Ann Lee matches, although the other tenant holds one too.
        assertEquals(Set.of(person.getId()), ids(byNames));

        AppIdentityQuery byUser = new AppIdentityQuery();
        byUser.whereUser().includeAll(List.of(ref(new AppUserRef(), "u1")));
        assertEquals(Set.of(person.getId()), ids(byUser));

        AppIdentityQuery byType = new AppIdentityQuery();
        byType.whereType().setEq(AppIdentityType.PERSON);
        // The type filter follows the info flags. Ann Other has no info set, so it matches neither
        // PERSON nor ORGANIZATION.
        assertEquals(Set.of(person.getId()), ids(byType));
        byType.whereType().setEq(AppIdentityType.ORGANIZATION);
        assertEquals(Set.of(organization.getId()), ids(byType));

        // Even after whereTenant(otherTenant), the expected result is still the signed-in tenant's
        // person.
        byNames.whereTenant(otherTenant);
        assertEquals(Set.of(person.getId()), ids(byNames));
    }

    @Test
    void resolvesAnIdentityDiscriminant() {
        AppIdentity a = add("Ann Lee", "Ann", "Lee", x -> x.setIdentities(List.of(key("K1", "T1"))));
        AppIdentity b = add("Ann Lee", "Ann", "Lee", x -> {
            x.setContact(new AppContactInfo());
            x.getContact().setEmailAddress("b@example.org");
            x.getContact().setEmailAddresses(List.of("b2@example.org"));
        });
        AppIdentity jean = add("Jean Dupont", "JEAN", "DUPONT", x -> { });

        // A key matches only when both its id and its type agree: K1 with T1 finds a, while K1
        // with T2 finds nothing.
        assertEquals(Set.of(a.getId()), ids(disc(null, null, List.of(key("K1", "T1")), null)));
        assertEquals(Set.of(), ids(disc(null, null, List.of(key("K1", "T2")), null)));
        // Names alone match both Ann Lee rows.
        assertEquals(Set.of(a.getId(), b.getId()), ids(disc("Ann", "Lee", null, null)));
        // The surrounding spaces in the query email do not stop the match, and the email narrows
        // the two namesakes down to b.
        assertEquals(Set.of(b.getId()), ids(disc("Ann", "Lee", null, List.of(" b@example.org "))));
        // An address from the emailAddresses list matches as well as the main address.
        assertEquals(Set.of(b.getId()), ids(disc("Ann", "Lee", null, List.of("b2@example.org"))));
        assertEquals(Set.of(), ids(disc("Zoe", "Lee", null, null)));
        // With no names given, the expected result holds all three of the tenant's identities.
        assertEquals(Set.of(a.getId(), b.getId(), jean.getId()), ids(disc(null, null, null, List.of("b@example.org"))));
        // Stored as JEAN DUPONT, the identity is still found with Jean Dupont, so names match
        // regardless of case.
        assertEquals(Set.of(jean.getId()), ids(disc("Jean", "Dupont", null, null)));
    }

    /**
     * Builds a query that carries only a discriminant, with a null for each criterion left out.
     */
    private AppIdentityQuery disc(String firstName, String lastName, List<AppIdentityKeyInfo> keys, List<String> emails) {
        AppIdentityDiscriminant d = new AppIdentityDiscriminant();
        d.setFirstName(firstName);
        d.setLastName(lastName);
        d.setIdentities(keys);
        d.setEmails(emails);
        AppIdentityQuery q = new AppIdentityQuery();
        q.setIdentityDiscriminant(d);
        return q;
    }

    /**
     * Results are reduced to a set of ids, so duplicates and order do not affect the comparisons.
     */
    private Set<String> ids(AppIdentityQuery q) {
        return repo.findAll(q).stream().map(AppIdentity::getId).collect(Collectors.toSet());
    }

    private AppIdentity add(String name, String firstName, String lastName, Consumer<AppIdentity> more) {
        return repo.add(identity(name, firstName, lastName, more));
    }

    private AppIdentity identity(String name, String firstName, String lastName, Consumer<AppIdentity> more) {
        AppIdentity identity = new AppIdentity();
        identity.setTenant(tenant);
        identity.setName(name);
        identity.setPerson(new AppPersonInfo());
        identity.getPerson().setFirstName(firstName);
        identity.getPerson().setLastName(lastName);
        more.accept(identity);
        return identity;
    }

    private static AppIdentityKeyInfo key(String id, String typeId) {
        AppIdentityKeyInfo key = new AppIdentityKeyInfo();
        key.setId(id);
        key.setType(ref(new AppIdentityKeyTypeRef(), typeId));
        return key;
    }

    /**
     * Sets both flags explicitly, so each identity built with info is enabled for exactly the
     * types passed in.
     */
    private static AppIdentityInfo info(boolean person, boolean organization) {
        AppIdentityInfo info = new AppIdentityInfo();
        info.setPERSON(new AppIdentityTypeInfo());
        info.getPERSON().setEnabled(person);
        info.setORGANIZATION(new AppIdentityTypeInfo());
        info.getORGANIZATION().setEnabled(organization);
        return info;
    }

    /**
     * Names each reference after its id; for example, u1 gets the name "u1 name".
     */
    static <R extends AppEntityRef> R ref(R ref, String id) {
        ref.setId(id);
        ref.setName(id + " name");
        return ref;
    }
}
