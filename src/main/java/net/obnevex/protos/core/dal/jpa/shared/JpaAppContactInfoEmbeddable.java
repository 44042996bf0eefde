/*
 * Stored form of AppContactInfo, embedded in its owner's table. Its field names match
 * AppContactInfo, so the repository's copy maps them by name.
 */
package net.obnevex.protos.core.dal.jpa.shared;

import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.converter.AppTrimmedStringListConverter;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
public class JpaAppContactInfoEmbeddable {
    /**
     * The location ref is stored in columns prefixed with location_, such as location_id, so they
     * do not clash with the owner's own id and name columns.
     */
    @Embedded
    @EmbeddedColumnNaming("location_%s")
    @RequiredType(AppLocationRef.class)
    private JpaAppEntityRefEmbeddable location;

    private String postalCode;
    private String phoneNumber;
    private String privatePhoneNumber;
    private String emailAddress;
    private String privateEmailAddress;
    private String fax;
    private String address;
    private String webSite;

    /**
     * Each list goes into one column joined by semicolons. An empty or all-blank list is stored as
     * null and reads back as null, not as an empty list.
     */
    @Convert(converter = AppTrimmedStringListConverter.class)
    private List<String> phoneNumbers;
    @Convert(converter = AppTrimmedStringListConverter.class)
    private List<String> privatePhoneNumbers;
    @Convert(converter = AppTrimmedStringListConverter.class)
    private List<String> otherFaxes;
    @Convert(converter = AppTrimmedStringListConverter.class)
    private List<String> otherAddresses;
    @Convert(converter = AppTrimmedStringListConverter.class)
    private List<String> emailAddresses;
}
