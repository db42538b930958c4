package com.emc.xcp.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Represents a custom (documentum) attribute. This can be a custom/user defined attribute, or a system 
 * defined attribute in situations where java annotations are not defined (in dm_system object, for 
 * example).
 * A custom dm_attribute on a bean object could be represented by the model as follows.
 * 
 * @CustomAttribute(id = "config_files")
 * protected Set<String> cfiles;
 * 
 * @see com.emc.xcp.persistence.annotation.PersistentObject
 */
@Target({ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomAttribute {

	/**
	 * Represents the name of the documentum attribute.
	 * 
	 * @return - the name of the attribute.
	 */
	String id();
	
	/**
	 * Represents the fields that are lazily loaded. A lazily loaded field is loaded only when it is used. 
	 * With lazy loading, this annotated attribute will be null until it is used. Once accessed, the documentum
	 * attribute corresponding to this is loaded.
	 * 
	 * @return - boolean value indicating whether the attribute should be lazy loaded or not.
	 */
	boolean lazyLoad() default false;
	
	/**
	 * Represents the attribute that this field is mapped to. 
	 * This is used to declare a dql query on a relation. 
	 * Example: The below code will result in a dql query on the attribute "a_selection" and the 
	 * property will matched against "child_id".
	 * 
	 * @CustomAttribute(id="a_selection", mappedTo = "child_id")
	 * private Set<Person> persons;
	 *	
	 * @return the name of the repeating attribute.
	 */
	String mappedTo() default "";
}
