package com.emc.xcp.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * When this annotation is specified on the value in a relationship field in an Entity 
 * , a join query will be built to refer to a parent table with the specified name.
 */
@Target({ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ReferredName {

    // Name of the parent table the join query refers to.
    String value();
}
