/*
 * Persists one identity as a row of the AppIdentity table. Its user reference, person details and
 * contact details are flattened into prefixed columns of that row, while the list of identity keys
 * lives in a separate collection table that JPA joins back to the owning row. The id and other
 * base state come from JpaAppEntity. Lombok generates accessors, toString, equals and hashCode,
 * with equals and hashCode folding in the superclass fields. Two instances are therefore equal
 * only when the base state, every embedded value and the whole key list match.
 */
package net.obnevex.protos.identities.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Table;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.dal.jpa.shared.JpaAppContactInfoEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.identities.dal.jpa.model.JpaAppIdentityKeyInfoEmbeddable;
import net.obnevex.protos.identities.dal.jpa.model.JpaAppPersonInfoEmbeddable;

/**
 * The explicit entity name means JPQL queries refer to this type as AppIdentity, not
 * JpaAppIdentity, and the table name is pinned to the same string.
 */
@ForModule("Identities")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@Entity(name = "AppIdentity")
@Table(name = "AppIdentity")
public class JpaAppIdentity extends JpaAppEntity  {
    /**
     * Eager fetching loads every key of an identity whenever the identity itself is loaded, so the
     * list is already populated when the generated equals, hashCode and toString walk it.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @AttributeOverrides({
            // These overrides name columns of the collection table, not of AppIdentity. Each
            // element stores its own id and the five parts of its type reference; for example, a
            // key's type.name lands in user_type_name.
            @AttributeOverride(name = "id", column = @Column(name = "identities_id")),
            @AttributeOverride(name = "type.id", column = @Column(name = "identities_type_id")),
            @AttributeOverride(name = "type.name", column = @Column(name = "user_type_name")),
            @AttributeOverride(name = "type.shortName", column = @Column(name = "user_type_shortname")),
            @AttributeOverride(name = "type.photo", column = @Column(name = "user_type_photo")),
            @AttributeOverride(name = "type.refType", column = @Column(name = "user_type_reftype")),
    })
    private List<JpaAppIdentityKeyInfoEmbeddable> identities;

    /**
     * The user reference parts go into user_-prefixed columns of AppIdentity. Without these
     * overrides, user.id and the person's civility.id would both default to a column called id and
     * the mapping would clash. RequiredType names AppUserRef as the reference kind expected in
     * this field.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "user_id")),
            @AttributeOverride(name = "name", column = @Column(name = "user_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "user_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "user_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "user_reftype")),
    })
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;

    /**
     * Unannotated, so it maps to a column named photo by default, separate from user_photo and the
     * other prefixed photo columns.
     */
    private String photo;

    /**
     * Person details are flattened into person_ columns. Each of the three nested references
     * (civility, birthLocation and civilStatus) gets its own set of five columns, so civility.name
     * and birthLocation.name land in person_civility_name and person_birthLocation_name instead of
     * sharing one name column.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "civility.id", column = @Column(name = "person_civility_id")),
            @AttributeOverride(name = "civility.name", column = @Column(name = "person_civility_name")),
            @AttributeOverride(name = "civility.shortName", column = @Column(name = "person_civility_shortname")),
            @AttributeOverride(name = "civility.photo", column = @Column(name = "person_civility_photo")),
            @AttributeOverride(name = "civility.refType", column = @Column(name = "person_civility_reftype")),
            @AttributeOverride(name = "firstName", column = @Column(name = "person_firstName")),
            @AttributeOverride(name = "lastName", column = @Column(name = "person_lastName")),
            @AttributeOverride(name = "firstName2", column = @Column(name = "person_firstName2")),
            @AttributeOverride(name = "lastName2", column = @Column(name = "person_lastName2")),
            @AttributeOverride(name = "gender", column = @Column(name = "person_gender")),
            @AttributeOverride(name = "fullTitle", column = @Column(name = "person_fullTitle")),
            @AttributeOverride(name = "positionSuffix", column = @Column(name = "person_positionSuffix")),
            @AttributeOverride(name = "birthDate", column = @Column(name = "person_birthDate")),
            @AttributeOverride(name = "birthLocation.id", column = @Column(name = "person_birthLocation_id")),
            @AttributeOverride(name = "birthLocation.name", column = @Column(name = "person_birthLocation_name")),
            @AttributeOverride(name = "birthLocation.shortName", column = @Column(name = "person_birthLocation_shortname")),
            @AttributeOverride(name = "birthLocation.photo", column = @Column(name = "person_birthLocation_photo")),
            @AttributeOverride(name = "birthLocation.refType", column = @Column(name = "person_birthLocation_reftype")),
            @AttributeOverride(name = "civilStatus.id", column = @Column(name = "person_civilStatus_id")),
            @AttributeOverride(name = "civilStatus.name", column = @Column(name = "person_civilStatus_name")),
            @AttributeOverride(name = "civilStatus.shortName", column = @Column(name = "person_civilStatus_shortname")),
            @AttributeOverride(name = "civilStatus.photo", column = @Column(name = "person_civilStatus_photo")),
            @AttributeOverride(name = "civilStatus.refType", column = @Column(name = "person_civilStatus_reftype")),
            @AttributeOverride(name = "positionTitles", column = @Column(name = "person_positionTitles")),
    })
    private JpaAppPersonInfoEmbeddable person;

    /**
     * Contact details are flattened into contact_ columns of the same row. Location is a nested
     * reference spread over five columns, and every other field, including plural ones such as
     * phoneNumbers and emailAddresses, is given a single column here.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "location.id", column = @Column(name = "contact_location_id")),
            @AttributeOverride(name = "location.name", column = @Column(name = "contact_location_name")),
            @AttributeOverride(name = "location.shortName", column = @Column(name = "contact_location_shortname")),
            @AttributeOverride(name = "location.photo", column = @Column(name = "contact_location_photo")),
            @AttributeOverride(name = "location.refType", column = @Column(name = "contact_location_reftype")),
            @AttributeOverride(name = "postalCode", column = @Column(name = "contact_postalCode")),
            @AttributeOverride(name = "phoneNumber", column = @Column(name = "contact_phoneNumber")),
            @AttributeOverride(name = "privatePhoneNumber", column = @Column(name = "contact_privatePhoneNumber")),
            @AttributeOverride(name = "emailAddress", column = @Column(name = "contact_emailAddress")),
            @AttributeOverride(name = "privateEmailAddress", column = @Column(name = "contact_privateEmailAddress")),
            @AttributeOverride(name = "fax", column = @Column(name = "contact_fax")),
            @AttributeOverride(name = "address", column = @Column(name = "contact_address")),
            @AttributeOverride(name = "webSite", column = @Column(name = "contact_webSite")),
            @AttributeOverride(name = "phoneNumbers", column = @Column(name = "contact_phoneNumbers")),
            @AttributeOverride(name = "privatePhoneNumbers", column = @Column(name = "contact_privatePhoneNumbers")),
            @AttributeOverride(name = "otherFaxes", column = @Column(name = "contact_otherFaxes")),
            @AttributeOverride(name = "otherAddresses", column = @Column(name = "contact_otherAddresses")),
            @AttributeOverride(name = "emailAddresses", column = @Column(name = "contact_emailAddresses")),
    })
    private JpaAppContactInfoEmbeddable contact;
}
