package com.emc.xcp.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Represents a persistent docuemtnum object. 
 * 
 * A persistent dm_document object could be represented by the model by annotating the pojo with the 
 * following code.
 * 
 * @PersistentObject(type = "dm_document", defaultFolder = "testFold_01", qualification = "dm_sysobject where object_name like '%sam%'")
 */
@Target({ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface PersistentObject {

	/**
	 * Represents the name of the documentum type of this object.
	 * 
	 * @return - the name of the type.
	 */
	String type();

	/**
	 * Represents the name of the super type of the documentum this type represents.
	 * 
	 * @return the super type of the documentum this type represents.
	 */
	String superType() default "dm_sysobject";
	
	/**
	 * Represents the default folder that this entity represents.
	 * 
	 * @return - the default containment folder.
	 */
	String defaultFolder() default "";	
	
	/**
	 * Represents the qualification for the entity. For example, if this entity represents 
	 * a type of say dm_sysobject, but is only projected for the the object_name attribute starting with "Test", then
	 * the qualification should be mentioned as 
	 * qualification = "dm_sysobject where object_name like '%test%'"
	 * That would make the selects to return only the instances matching the description.
	 * 
	 * @return The qualification, which can be empty if there is no qualification required.
	 */
	String qualification() default "";
}
