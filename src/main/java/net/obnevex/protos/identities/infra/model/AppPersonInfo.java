/*
 * Personal details of an identity, with refs to a civility, a civil status and a birth location,
 * which copy into stored forms through their same-named fields.
 */
package net.obnevex.protos.identities.infra.model;

import java.time.Instant;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

@Data
public class AppPersonInfo {
    private AppCivilityRef civility;
    private String firstName;
    private String lastName;
    private String firstName2;
    private String lastName2;
    private AppGender gender;
    private String fullTitle;
    private String positionSuffix;
    /**
     * The birth date is an Instant, which the repository copy assigns as it is.
     */
    private Instant birthDate;
    private AppLocationRef birthLocation;
    private AppCivilStatusRef civilStatus;
    private List<String> positionTitles;
}
