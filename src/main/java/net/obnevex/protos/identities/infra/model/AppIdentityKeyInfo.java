package net.obnevex.protos.identities.infra.model;

import lombok.Data;

import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;

/**
 * One key of an identity: its id under a key type.
 */
@Data
public class AppIdentityKeyInfo {
    /**
     * Identifier within the key type given by type.
     */
    private String id;
    private AppIdentityKeyTypeRef type;
}
