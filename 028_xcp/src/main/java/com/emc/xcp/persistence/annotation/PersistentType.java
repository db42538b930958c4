package com.emc.xcp.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the persistent types associated with the annotated field.
 */

@Target({ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface PersistentType {

	// Persistent classes for the annotated field; empty by default.
	public Class<?>[] types() default {};
}
