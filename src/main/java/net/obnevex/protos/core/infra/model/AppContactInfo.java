/*
 * Contact details of an identity, copied field by field into JpaAppContactInfoEmbeddable when
 * stored. Once stored and read back, list items come back trimmed and blank ones dropped.
 */
package net.obnevex.protos.core.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

@Data
public class AppContactInfo {
    private AppLocationRef location;
    private String postalCode;
    private String phoneNumber;
    private String privatePhoneNumber;
    private String emailAddress;
    private String privateEmailAddress;
    private String fax;
    private String address;
    private String webSite;
    private List<String> phoneNumbers;
    private List<String> privatePhoneNumbers;
    private List<String> otherFaxes;
    private List<String> otherAddresses;
    private List<String> emailAddresses;
}
