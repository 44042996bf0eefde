/*
 * Base of the domain entities: id, name and tenant, the same fields JpaAppEntity has for copying
 * by name.
 */
package net.obnevex.protos.core.infra.entity;

import lombok.Data;

@Data
public class AppEntity {
    private String id;
    private String name;
    private String tenant;
}
