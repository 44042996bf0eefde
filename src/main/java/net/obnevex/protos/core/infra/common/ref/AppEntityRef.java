package net.obnevex.protos.core.infra.common.ref;

import lombok.Data;

/**
 * A reference to an entity: enough of it to show and find it again.
 */
@Data
public class AppEntityRef {
    /**
     * Same field names as JpaAppEntityRefEmbeddable, which copy relies on.
     */
    private String id;
    private String name;
    private String shortName;
    private String photo;
    private String refType;
}
