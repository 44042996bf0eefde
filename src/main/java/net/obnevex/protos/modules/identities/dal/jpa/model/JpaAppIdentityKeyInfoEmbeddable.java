/*
 * Holds one key of an identity as an embeddable value, and Lombok's @Data generates its accessors,
 * equals and hashCode.
 */
package net.obnevex.protos.modules.identities.dal.jpa.model;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;

/**
 * One key of an identity. JpaAppIdentity gives its columns their names.
 */
@Embeddable
@ForModule("Identities")
@Data
public class JpaAppIdentityKeyInfoEmbeddable {
    private String id;

    /**
     * The key's type is an embedded entity reference, marked as an AppIdentityKeyTypeRef.
     */
    @Embedded
    @RequiredType(AppIdentityKeyTypeRef.class)
    private JpaAppEntityRefEmbeddable type;
}
