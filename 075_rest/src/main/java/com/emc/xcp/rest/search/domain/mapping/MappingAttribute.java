/*
 * Field annotation kept at runtime, so reflection can read the name it assigns to an annotated
 * field.
 */
package com.emc.xcp.rest.search.domain.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MappingAttribute {

	public String name();

}
