/*
 * An identity with its keys, a linked user, a photo, person details, contact details and settings
 * for each identity type. toRef gives a short reference that other records can hold, and its
 * fields copy by name into the stored form.
 */
package net.obnevex.protos.identities.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.AppContactInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppIdentity extends AppEntity {
    private List<AppIdentityKeyInfo> identities;
    private AppUserRef user;
    private String photo;
    private AppPersonInfo person;
    private AppContactInfo contact;
    private AppIdentityInfo info;

    /**
     * Only id, name and photo are filled; shortName and refType stay null.
     */
    public AppIdentityRef toRef() {
        AppIdentityRef ref = new AppIdentityRef();
        ref.setId(getId());
        ref.setName(getName());
        ref.setPhoto(photo);
        return ref;
    }
}
