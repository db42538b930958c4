/*
 * Field annotation naming the process package a field is bound to; runtime retention lets
 * reflection read it.
 */
package com.emc.xcp.services.process.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProcessPackage {
	String name();
}
