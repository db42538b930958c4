package com.emc.xcp.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Represents a persistent docuemtnum attribute. 
 * 
 * A persistent dm_attribute on a bean object could be represented by the model as follows.
 * 
 * @PersistentAttribute(name = "object_name")
 * protected String objectName;
 */
@Target({ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface PersistentAttribute {

	/**
	 * Represents the name of the documentum attribute. 
	 * 
	 * @return - the name of the attribute.
	 */
	String name();

}
