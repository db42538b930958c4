package com.emc.xcp.services.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@link TypedLinked} marks a type or a field as linked, like {@link Linked}, but without an explicit template or
 * types.
 *
 *
 */
@Target({ ElementType.TYPE, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface TypedLinked {
}
