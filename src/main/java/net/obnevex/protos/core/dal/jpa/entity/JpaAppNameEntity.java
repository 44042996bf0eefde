/*
 * Adds a short name column to the id, name and tenant of the base stored entity.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.MappedSuperclass;

import lombok.Data;
import lombok.EqualsAndHashCode;

@MappedSuperclass
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaAppNameEntity extends JpaAppEntity {
    private String shortName;
}
