package com.emc.xcp.runconfiguration.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface of the configuration model. <p>An
 * ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.emc.xcp.runconfiguration.model
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Property }
	 * 
	 */
	public Property createProperty() {
		// JAXB looks up this registry to learn which classes belong to the package context built
		// by name in ConfigUtil, so a new model class needs a factory method here.
		return new Property();
	}

	/**
	 * Create an instance of {@link ApplicationConfiguration }
	 * 
	 */
	public ApplicationConfiguration createApplicationConfiguration() {
		// The root element type; without this method the package context cannot unmarshal
		// ApplicationConfiguration documents.
		return new ApplicationConfiguration();
	}

	/**
	 * Create an instance of {@link Configuration }
	 * 
	 */
	public Configuration createConfiguration() {
		// Also needed for the nested configuration elements to be bound.
		return new Configuration();
	}

}
