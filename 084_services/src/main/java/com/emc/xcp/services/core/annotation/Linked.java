package com.emc.xcp.services.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@link Linked} indicate a type or a field is linked with some specific URI template. It can be used to perform
 * HATEOAS stuffs.
 *
 *
 */
@Target({ ElementType.TYPE, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Linked {
    // URI template for the annotated type; stays empty on fields that only carry the annotation
    // while their type supplies the template.
    public String template() default "";
    // Optional list of types tied to the link; empty when not given.
    public Class<?>[] types() default {};
}
