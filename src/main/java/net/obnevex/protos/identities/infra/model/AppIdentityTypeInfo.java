/*
 * Settings of one identity type; enabled is a Boolean and may be null.
 */
package net.obnevex.protos.identities.infra.model;

import lombok.Data;

@Data
public class AppIdentityTypeInfo {
    private Boolean enabled;
}
