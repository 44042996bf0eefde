/*
 * Resolves identities for a query that is always scoped to the current principal's tenant,
 * optionally narrowed by a discriminant made of identity keys, names and emails. queryBuilder
 * checks whether the discriminant carries keys or names and, if so, calls findByQueryByDisc. That
 * method loads candidates with a broad criteria query, ranks them in memory and returns either one
 * exact match or all name matches. queryBuilder then turns that result into an id inclusion list,
 * or a never-match, before the base builder adds name, user and type filters.
 */
package net.obnevex.protos.modules.identities.dal.jpa.repo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JCriteria;
import net.obnevex.protos.core.dal.jpa.repo.JCriterias;
import net.obnevex.protos.core.dal.jpa.repo.JpaCriteriaQueyBuilder;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppIdentityDiscriminant;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityType;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.infra.util.AppIdentitiesInfraUtils;
import net.obnevex.protos.modules.identities.dal.api.AppIdentityRepo;
import net.obnevex.protos.modules.identities.dal.jpa.entity.JpaAppIdentity;

import org.springframework.stereotype.Repository;

@Repository
@GeneratorKeep
public class JpaAppIdentityRepo extends JpaAppEntityRepoBase<AppIdentity, AppIdentityRef, AppIdentityQuery, JpaAppIdentity>
        implements AppIdentityRepo {
    public JpaAppIdentityRepo() {
        super(AppIdentity.class, AppIdentityRef.class, AppIdentityQuery.class, JpaAppIdentity.class);
    }


    /**
     * Candidates are fetched with a loose OR of possible matches within the tenant, then each is
     * scored by the local Scored class. Only positive scores survive, so the criteria only need to
     * be broad enough to include every plausible candidate.
     */
    private List<AppIdentity> findByQueryByDisc(AppIdentityDiscriminant d, String tenant, JCriterias tools) {
        AppIdentityQuery q = new AppIdentityQuery();
        q.limit(10);
        q.whereTenant(tenant);
        String fullName = AppIdentitiesInfraUtils.getFullName(d.getFirstName(), d.getLastName());
        // The tenant condition is ANDed with an OR over four kinds of match: any discriminant key
        // id in the identities collection, the first-and-last-name pair, the stored name equal to
        // the composed full name, or any discriminant email in either the main or the private
        // contact address.
        JCriteria c = tools.and(
                tools.whereIsNonNull("tenant", tenant),
                tools.or(
                        d.getIdentities() == null ? null : tools.or(d.getIdentities().stream().map(x -> tools.whereIsNonNull("element(identities).id", x == null ? null : x.getId())).toArray(JCriteria[]::new)),
                        tools.and(
                                tools.whereIsNonNull("person.firstName", d.getFirstName()),
                                tools.whereIsNonNull("person.lastName", d.getLastName())
                        ),
                        tools.whereIsNonNull("name", fullName),
                        d.getEmails() == null ? null : tools.or(d.getEmails().stream().map(x -> tools.whereIsNonNull("contact.emailAddress", x)).toArray(JCriteria[]::new)),
                        d.getEmails() == null ? null : tools.or(d.getEmails().stream().map(x -> tools.whereIsNonNull("contact.privateEmailAddress", x)).toArray(JCriteria[]::new))
                )
        );
        // Runs the JPQL over AppIdentity with the built criteria through the inherited entity
        // manager jem; the entities are converted with fromJpa before scoring.
        List<JpaAppIdentity> allIdentities = new JpaCriteriaQueyBuilder(jem).select("Select a from AppIdentity a").where(c).createQuery(JpaAppIdentity.class).getResultList();
        // Pairs a converted candidate with its score: 1 for an exact key or email match, 2 for a
        // name-only match, -1 for a contradicting key or name, and 0 when nothing applies.
        class Scored {
            AppIdentity value;
            int score;

            public Scored(AppIdentity value, AppIdentityDiscriminant d) {
                this.value = value;
                boolean exactFound = false;
                boolean exactIdentityInvalid = false;
                boolean fullNameFound = false;
                boolean fullNameInvalid = false;
                // Each discriminant key needs a candidate key with the same id and the same type
                // id. A same-id key with another type, or no such pair at all, marks the candidate
                // as contradicting. A discriminant key with a null id or null type can therefore
                // never match, and it always sets exactIdentityInvalid.
                if (d.getIdentities() != null) {
                    for (AppIdentityKeyInfo i : d.getIdentities()) {
                        boolean someFound = false;
                        for (AppIdentityKeyInfo j : value.getIdentities()) {
                            if (i.getId() != null && i.getId().equals(j.getId())) {
                                if (i.getType() != null && Objects.equals(j.getType().getId(), i.getType().getId())) {
                                    exactFound = true;
                                    someFound = true;
                                } else {
                                    if (i.getType() != null) {

                                        //check same identity with different type (with non ambiguous id!!)
                                        exactIdentityInvalid = true;
                                    }
                                }
                            }
                        }
                        if (!someFound) {
                            exactIdentityInvalid = true;
                        }
                    }
                }
                // Emails are compared against the union of the candidate's main, private and
                // listed addresses, with blanks removed. Each discriminant email is stripped
                // before lookup, and a single hit is enough for exactFound.
                if (d.getEmails() != null && value.getContact() != null) {
                    Set<String> allAddresses = new HashSet<>();
                    allAddresses.add(value.getContact().getEmailAddress());
                    allAddresses.add(value.getContact().getPrivateEmailAddress());
                    if (value.getContact().getEmailAddresses() != null) {
                        allAddresses.addAll(value.getContact().getEmailAddresses());
                    }
                    allAddresses.removeIf(NBlankable::isBlank);
                    if (!allAddresses.isEmpty()) {
                        for (String s : d.getEmails()) {
                            s = NStringUtils.strip(s);
                            if (allAddresses.contains(s)) {
                                exactFound = true;
                            }
                        }
                    }
                }
                // Names are consulted only as a fallback, when no exact match was found and no key
                // contradicted, and only for candidates that have a person.
                if (
                        !exactFound
                                && !exactIdentityInvalid
                                && value.getPerson() != null
                ) {
                    // With both names given, both must be equal after normalization. With only one
                    // given, that one decides alone. With neither, the candidate stays at score 0
                    // and is dropped.
                    if (!NBlankable.isBlank(d.getFirstName()) && !NBlankable.isBlank(d.getLastName())) {
                        if (Objects.equals(NStringUtils.normalizeString(d.getFirstName()), NStringUtils.normalizeString(value.getPerson().getFirstName()))
                                && Objects.equals(NStringUtils.normalizeString(d.getLastName()), NStringUtils.normalizeString(value.getPerson().getLastName()))
                        ) {
                            fullNameFound = true;
                        } else {
                            fullNameInvalid = true;
                        }
                    } else {
                        if (!NBlankable.isBlank(d.getFirstName())) {
                            if (Objects.equals(NStringUtils.normalizeString(d.getFirstName()), NStringUtils.normalizeString(value.getPerson().getFirstName()))) {
                                fullNameFound = true;
                            } else {
                                fullNameInvalid = true;
                            }
                        }
                        if (!NBlankable.isBlank(d.getLastName())) {
                            if (Objects.equals(NStringUtils.normalizeString(d.getLastName()), NStringUtils.normalizeString(value.getPerson().getLastName()))) {
                                fullNameFound = true;
                            } else {
                                fullNameInvalid = true;
                            }
                        }
                    }
                }

                // The order of these checks lets an exact hit win over a contradiction; for
                // example, an email match combined with a key of the wrong type still scores 1.
                if (exactFound) {
                    score = 1;
                } else if (exactIdentityInvalid) {
                    score = -1;
                } else if (fullNameInvalid) {
                    score = -1;
                } else if (fullNameFound) {
                    score = 2;
                }
            }
        }
        // Sorting ascending on score puts exact matches (1) before name matches (2). The stream
        // sort is stable, so candidates with equal scores keep their query result order.
        List<Scored> all = allIdentities.stream().map(x -> fromJpa(x)).map(x -> new Scored(x, d)).filter(x -> x.score > 0).sorted(Comparator.comparing(x -> x.score)).collect(Collectors.toList());
        if (all.size() == 0) {
            return Collections.emptyList();
        }
        // An exact match wins outright, and only the first score-1 candidate is returned even if
        // several matched exactly; for example, scores [1, 1, 2] yield one identity.
        if (all.get(0).score == 1) {
            return new ArrayList<>(Arrays.asList(all.get(0).value));
        }
        // This is reached only when every kept candidate scored 2, so all name matches are
        // returned.
        return all.stream().map(x -> x.value).collect(Collectors.toList());
    }

    @Override
    public JpaQueryBuilder<AppIdentity, AppIdentityRef, AppIdentityQuery, JpaAppIdentity> queryBuilder(AppIdentityQuery q, JCriterias tools) {
        // A null query becomes an empty one, so the tenant and the filters below still apply.
        if (q == null) {
            q = new AppIdentityQuery();
        }
        // The tenant always comes from the current principal and overrides any tenant the caller
        // set.
        q.setTenant(AppPrincipal.of().getTenant());

        AppIdentityDiscriminant d = q.getIdentityDiscriminant();
        // The discriminant lookup runs only when it has at least one key or a non-blank first or
        // last name; emails alone never trigger it.
        if (d != null &&
                ((d.getIdentities() != null && !d.getIdentities().isEmpty()) || !NBlankable.isBlank(d.getFirstName()) || !NBlankable.isBlank(d.getLastName()))
        ) {
            List<AppIdentity> a = findByQueryByDisc(d, q.getTenant(), tools);
            if (a.isEmpty()) {
                // When no candidate ranks positively, the query is made to match nothing instead
                // of being left unfiltered by the discriminant.
                q.whereNever();
            } else {
                // Otherwise the query is restricted to the ids of the ranked matches, in addition
                // to the filters added below.
                q.whereId().includeAll(a.stream().map(AppIdentity::toRef).collect(Collectors.toList()));
            }
        }
        return super.queryBuilder(q, tools)
                .whereIsNonNull("person.firstName", q.getFirstName())
                .whereIsNonNull("person.lastName", q.getLastName())
                .whereRefQuerySelector("user", q.whereUser())
                .doWith(
                        me -> {
                            // Each requested identity type, from the in-list and from the eq
                            // value, adds a condition that the boolean path info.<NAME>.enabled is
                            // true, where NAME is the enum constant name.
                            if (!me.getQuery().whereType().isEmpty()) {
                                for (AppIdentityType value : me.getQuery().whereType().getIn()) {
                                    me.whereBooleanIs("info." + value.name() + ".enabled", true, false);
                                }
                                if (me.getQuery().whereType().getEq() != null) {
                                    me.whereBooleanIs("info." + me.getQuery().whereType().getEq().name() + ".enabled", true, false);
                                }
                            }
                        }
                );
    }

}
