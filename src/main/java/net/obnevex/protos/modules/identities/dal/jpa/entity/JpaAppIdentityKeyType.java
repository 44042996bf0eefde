/*
 * Declares the AppIdentityKeyType entity, which adds no fields beyond what JpaAppNameEntity maps.
 * Lombok's equals and hashCode include the inherited fields.
 */
package net.obnevex.protos.modules.identities.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Identities")
@Entity(name = "AppIdentityKeyType")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class JpaAppIdentityKeyType extends JpaAppNameEntity{
}
