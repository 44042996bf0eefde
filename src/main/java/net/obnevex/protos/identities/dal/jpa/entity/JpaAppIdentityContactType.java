/*
 * Persists a contact type in the AppIdentityContactType table; it declares no fields, so its whole
 * state is inherited from JpaAppEntity.
 */
package net.obnevex.protos.identities.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * The explicit entity name makes JPQL refer to this type as AppIdentityContactType.
 */
@ForModule("Identities")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@Entity(name = "AppIdentityContactType")
@Table(name = "AppIdentityContactType")
public class JpaAppIdentityContactType extends JpaAppEntity  {
}
