/*
 * Base of the stored entities, holding the id, name and tenant that each subclass's table gets.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.Data;

@MappedSuperclass
@Data
public class JpaAppEntity {
    /**
     * The JPA provider generates this id as a UUID string.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;
    private String name;
    private String tenant;
}
