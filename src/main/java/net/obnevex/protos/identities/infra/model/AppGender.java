/*
 * Gender values; JpaAppCivility stores them by constant name, so renaming one breaks reading
 * stored rows.
 */
package net.obnevex.protos.identities.infra.model;

public enum AppGender {
    MALE,
    FEMALE
}
