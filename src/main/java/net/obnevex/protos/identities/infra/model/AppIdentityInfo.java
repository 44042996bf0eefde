package net.obnevex.protos.identities.infra.model;

import lombok.Data;

/**
 * One entry for each AppIdentityType, under the constant's name.
 */
@Data
public class AppIdentityInfo {
    /**
     * Field names must stay equal to the AppIdentityType constants.
     */
    private AppIdentityTypeInfo PERSON;
    private AppIdentityTypeInfo ORGANIZATION;
}
