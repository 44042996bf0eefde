/*
 * Maps one identity record to the AppIdentity table. Its identity keys live in a separate
 * collection table. A user reference, a photo, and the person, contact and info value objects are
 * flattened into the main row under prefixed column names. Lombok supplies the accessors and an
 * equals/hashCode that also compares the inherited entity fields.
 */
package net.obnevex.protos.modules.identities.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.dal.jpa.shared.JpaAppContactInfoEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.identities.dal.jpa.model.JpaAppIdentityInfoEmbeddable;
import net.obnevex.protos.modules.identities.dal.jpa.model.JpaAppIdentityKeyInfoEmbeddable;
import net.obnevex.protos.modules.identities.dal.jpa.model.JpaAppPersonInfoEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Identities")
@Entity(name = "AppIdentity")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
public class JpaAppIdentity extends JpaAppEntity {

    /**
     * Each key becomes a row of AppIdentity_identities, tied back to its owner by AppIdentity_id.
     * EAGER means loading an identity also loads all its keys, so a long key list adds cost to
     * every fetch.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(
            name = "AppIdentity_identities",
            joinColumns = @JoinColumn(name = "AppIdentity_id")
    )
    @AttributeOverrides({
            // These overrides give the embeddable's id and its nested type fields an identity_key_
            // prefix, so type.name lands in identity_key_type_name. A property added to the
            // embeddable without an entry here keeps its default column name.
            @AttributeOverride(name = "id", column = @Column(name = "identity_key_id")),
            @AttributeOverride(name = "type.id", column = @Column(name = "identity_key_type_id")),
            @AttributeOverride(name = "type.name", column = @Column(name = "identity_key_type_name")),
            @AttributeOverride(name = "type.shortName", column = @Column(name = "identity_key_type_shortname")),
            @AttributeOverride(name = "type.photo", column = @Column(name = "identity_key_type_photo")),
            @AttributeOverride(name = "type.refType", column = @Column(name = "identity_key_type_reftype"))
    })
    private List<JpaAppIdentityKeyInfoEmbeddable> identities;

    /**
     * EmbeddedColumnNaming puts each column name of the reference into %s, which gives these
     * columns a user_ prefix. RequiredType names AppUserRef as the expected reference type.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;

    private String photo;

    /**
     * The person_ and contact_ prefixes keep these embeddables' columns apart inside the same row.
     */
    @Embedded
    @EmbeddedColumnNaming("person_%s")
    private JpaAppPersonInfoEmbeddable person;

    @Embedded
    @EmbeddedColumnNaming("contact_%s")
    private JpaAppContactInfoEmbeddable contact;

    /**
     * Read by the identity queries as info.<AppIdentityType>.enabled.
     */
    @Embedded
    @EmbeddedColumnNaming("info_%s")
    private JpaAppIdentityInfoEmbeddable info;

}
