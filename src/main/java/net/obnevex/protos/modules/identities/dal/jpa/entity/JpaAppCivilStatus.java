/*
 * Stored civil status, a JPA entity named AppCivilStatus, so JPQL selects it under that name; it
 * has id, name, tenant and short name columns.
 */
package net.obnevex.protos.modules.identities.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Identities")
@Entity(name = "AppCivilStatus")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class JpaAppCivilStatus extends JpaAppNameEntity {
}
