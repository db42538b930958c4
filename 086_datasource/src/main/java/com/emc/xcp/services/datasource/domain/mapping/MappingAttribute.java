/*
 * Runtime-visible field annotation with one required name, which reflection can read.
 */
package com.emc.xcp.services.datasource.domain.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MappingAttribute {
	String name();
}
