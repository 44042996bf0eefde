package net.obnevex.protos.identities.infra.model;

import java.util.List;

import lombok.Data;

/**
 * What is known of an identity to find it: keys, names and emails.
 */
@Data
public class AppIdentityDiscriminant {
    private String firstName;
    private String lastName;
    /**
     * Keys, each an id under a key type.
     */
    private List<AppIdentityKeyInfo> identities;
    private List<String> emails;
}
