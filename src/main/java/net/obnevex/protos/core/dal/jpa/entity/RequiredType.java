package net.obnevex.protos.core.dal.jpa.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the ref class that a JpaAppEntityRefEmbeddable field holds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequiredType {
    /**
     * The ref class, such as AppLocationRef for a contact's location.
     */
    Class<?> value();
}
