/*
 * Query for civil statuses that uses only the shared conditions: limit, tenant, ids and never.
 */
package net.obnevex.protos.identities.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.query.AppEntityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppCivilStatusQuery extends AppEntityQuery<AppCivilStatusRef> {
}
