package net.obnevex.protos.modules.identities.dal.jpa.model;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * One entry for each AppIdentityType, named after the constant, so that queries can read
 * info.PERSON.enabled.
 */
@Embeddable
@ForModule("Identities")
@Data
public class JpaAppIdentityInfoEmbeddable {
    /**
     * The PERSON_ prefix keeps these columns apart from ORGANIZATION's. Both fields embed the same
     * type, so without prefixes their column names would clash.
     */
    @Embedded
    @EmbeddedColumnNaming("PERSON_%s")
    private JpaAppIdentityTypeInfoEmbeddable PERSON;

    @Embedded
    @EmbeddedColumnNaming("ORGANIZATION_%s")
    private JpaAppIdentityTypeInfoEmbeddable ORGANIZATION;
}
