/*
 * Holds a person's details as an embeddable value whose columns are written into the owning
 * entity's table. Three reference fields share one embeddable type, each under its own column
 * prefix. Gender is stored by enum constant name, and position titles go through a converter into
 * one column.
 */
package net.obnevex.protos.modules.identities.dal.jpa.model;

import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.converter.AppTrimmedStringListConverter;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@ForModule("Identities")
@Data
@ToString
public class JpaAppPersonInfoEmbeddable {
    /**
     * The civility_ prefix keeps these columns distinct from birthLocation_ and civilStatus_,
     * which reuse the same reference embeddable.
     */
    @Embedded
    @EmbeddedColumnNaming("civility_%s")
    @RequiredType(AppCivilityRef.class)
    private JpaAppEntityRefEmbeddable civility;
    
    private String firstName;
    private String lastName;
    private String firstName2;
    private String lastName2;
    /**
     * STRING stores the constant's name, so renaming an AppGender constant breaks existing rows,
     * while reordering the constants does not.
     */
    @Enumerated(EnumType.STRING)
    private AppGender gender;
    private String fullTitle;
    private String positionSuffix;
    private Instant birthDate;
    
    /**
     * This is the same reference embeddable as civility, kept separate by its birthLocation_
     * prefix and tied to AppLocationRef.
     */
    @Embedded
    @EmbeddedColumnNaming("birthLocation_%s")
    @RequiredType(AppLocationRef.class)
    private JpaAppEntityRefEmbeddable birthLocation;
    
    @Embedded
    @EmbeddedColumnNaming("civilStatus_%s")
    @RequiredType(AppCivilStatusRef.class)
    private JpaAppEntityRefEmbeddable civilStatus;
    
    /**
     * AppTrimmedStringListConverter turns the whole list into one column value, unlike the
     * identities list, which gets a row per element.
     */
    @Convert(converter = AppTrimmedStringListConverter.class)
    private List<String> positionTitles;

}
