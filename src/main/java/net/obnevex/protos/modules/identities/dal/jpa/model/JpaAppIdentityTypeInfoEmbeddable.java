/*
 * Holds the enabled flag that JpaAppIdentityInfoEmbeddable embeds once per identity type.
 */
package net.obnevex.protos.modules.identities.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;

@Embeddable
@ForModule("Identities")
@Data
public class JpaAppIdentityTypeInfoEmbeddable {
    /**
     * Boxed, so an unset flag can stay null.
     */
    private Boolean enabled;
}
