/*
 * Ref to a civil status, held by AppPersonInfo; it adds no fields to AppEntityRef.
 */
package net.obnevex.protos.identities.infra.ref;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppEntityRef;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppCivilStatusRef extends AppEntityRef {
}
