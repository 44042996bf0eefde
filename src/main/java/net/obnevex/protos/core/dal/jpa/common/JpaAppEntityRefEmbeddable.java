package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Embeddable;

import lombok.Data;

/**
 * Stored form of any AppEntityRef; the embedding field names the ref class with RequiredType.
 */
@Embeddable
@Data
public class JpaAppEntityRefEmbeddable {
    /**
     * Field names match AppEntityRef, since copy pairs fields only by name.
     */
    private String id;
    private String name;
    private String shortName;
    private String photo;
    private String refType;
}
