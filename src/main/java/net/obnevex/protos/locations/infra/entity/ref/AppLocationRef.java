/*
 * Ref to a location, stored in contact info through the location_-prefixed embedded columns.
 */
package net.obnevex.protos.locations.infra.entity.ref;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppEntityRef;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppLocationRef extends AppEntityRef {
}
