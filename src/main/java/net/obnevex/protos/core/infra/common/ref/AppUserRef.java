/*
 * Ref to a user, held by each identity and used to filter identity queries.
 */
package net.obnevex.protos.core.infra.common.ref;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppUserRef extends AppEntityRef {
}
