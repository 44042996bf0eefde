/*
 * Persists an identity key type in the AppIdentityKeyType table, adding no fields to what
 * JpaAppNameEntity maps.
 */
package net.obnevex.protos.identities.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * Unlike the contact entities, this extends JpaAppNameEntity rather than JpaAppEntity; the
 * generated equals includes the inherited fields.
 */
@Entity(name = "AppIdentityKeyType")
@ForModule("Identities")
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@Table(name = "AppIdentityKeyType")
public class JpaAppIdentityKeyType extends JpaAppNameEntity  {
}
