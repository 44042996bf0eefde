/*
 * An entity that also has a short name, mapped to JpaAppNameEntity by field name.
 */
package net.obnevex.protos.core.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppNameEntity extends AppEntity {
    private String shortName;
}
