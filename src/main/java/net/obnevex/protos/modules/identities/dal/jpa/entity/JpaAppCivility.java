/*
 * Stored civility, the JPA entity named AppCivility, with the base and short name columns plus a
 * gender.
 */
package net.obnevex.protos.modules.identities.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.identities.infra.model.AppGender;

@ForModule("Identities")
@Entity(name = "AppCivility")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class JpaAppCivility extends JpaAppNameEntity {
    /**
     * Stored as the constant's name rather than its ordinal, so reordering AppGender leaves stored
     * rows valid but renaming a constant does not.
     */
    @Enumerated(EnumType.STRING)
    private AppGender gender;
}
