package com.emc.xcp.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Represents a relationship internal relationship. A link in documentum is represented as a parent child relationship inside documentum. 
 * The only prereuisite for this to work is that the target persistent object has a 
 * PersistentId defined in it. Also, the collection should be non circular. 
 * 
 * A DMFolder with a collection of sub folders and links can be represented as follows.

 * @PersistentTypedRelationship(type = "dm_folder")
 * private Set<DMFolder> subFolders;
 * 
 * A collection of links can be represented as follows.
 * @PersistentTypedRelationship(type="dm_document")
 * private Set<DMDocument> docLinks;
 * 
 * The type represents the child relationship type. If the type represents a folder object, then it is really  
 * the traditional DFC folder containment relation. A type other than folder represents a link in the documentum 
 * World. The only exception to this is the folder type, in which situation a links can be created using the folder id.
 * 
 */

@Target({ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface PersistentTypedRelationship {

	/**
	 * The type of the attrbiute annotated here.
	 * 
	 * @return the type of the attribute.
	 */
	String type();
}
