/*
 * Persists a contact record in the AppIdentityContact table with no fields of its own; every
 * column comes from JpaAppEntity.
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
 * The explicit entity name fixes the JPQL name as AppIdentityContact.
 */
@ForModule("Identities")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@Entity(name = "AppIdentityContact")
@Table(name = "AppIdentityContact")
public class JpaAppIdentityContact extends JpaAppEntity  {
}
