/*
 * Field annotation giving the process variable name a field maps to; ProcessUtil.createConfigMap
 * reads it at runtime.
 */
package com.emc.xcp.services.process.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProcessVariable {
	String variableName();
}
