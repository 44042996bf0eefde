/*
 * A named civility with an optional gender, stored as JpaAppCivility, where the gender is kept by
 * its enum name.
 */
package net.obnevex.protos.identities.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.identities.infra.model.AppGender;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppCivility extends AppNameEntity {
    private AppGender gender;
}
