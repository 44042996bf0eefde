/*
 * Groups a person's names, gender, birth and status details into one JPA embeddable whose columns
 * live in the owning entity's table; each of the three reference fields reuses a shared embedded
 * reference type tagged with the reference class it holds, and Lombok supplies accessors, value
 * equality and the no-argument constructor JPA needs.
 */
package net.obnevex.protos.identities.dal.jpa.model;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;
import java.util.List;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

@lombok.Getter
@lombok.Setter
@lombok.EqualsAndHashCode
@lombok.NoArgsConstructor
@lombok.ToString
@Embeddable
@ForModule("Identities")
public class JpaAppPersonInfoEmbeddable {

    /**
     * Tagged with AppCivilityRef, tying the shared reference type to civility records.
     */
    @Embedded
    @RequiredType(AppCivilityRef.class)
    private JpaAppEntityRefEmbeddable civility;
    private String firstName;
    private String lastName;
    private String firstName2;
    private String lastName2;
    /**
     * Stored by constant name, so renaming an AppGender constant leaves existing rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    private AppGender gender;
    private String fullTitle;
    private String positionSuffix;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant birthDate;
    @Embedded
    @RequiredType(AppLocationRef.class)
    private JpaAppEntityRefEmbeddable birthLocation;
    @RequiredType(AppCivilStatusRef.class)
    private JpaAppEntityRefEmbeddable civilStatus;
    /**
     * Kept in a separate collection table and loaded together with the owner.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<String> positionTitles;

}
