/*
 * A named civil status with id, name, short name and tenant, stored as JpaAppCivilStatus.
 */
package net.obnevex.protos.identities.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.AppNameEntity;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppCivilStatus extends AppNameEntity {
}
