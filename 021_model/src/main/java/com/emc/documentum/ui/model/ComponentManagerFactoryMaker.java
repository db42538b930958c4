package com.emc.documentum.ui.model;

import javax.servlet.ServletConfig;

public class ComponentManagerFactoryMaker {

	/**
	 * Set the factory to the given one.
	 * 
	 * @param factory
	 */
	public static void setComponentManagerFactory( IComponentManagerFactory factory ) {
		cmpMgrFactory = factory;
	}

	/**
	 * Returns the current factory. If not set via {@linkplain ComponentManagerFactoryMaker#setComponentManagerFactory(IComponentManagerFactory)},
	 * then construct a default one.
	 * 
	 * @param servletConfig
	 * @return the factory to use
	 */
	public static IComponentManagerFactory getComponentManagerFactory( ServletConfig servletConfig ) {
		// Without synchronization a factory set on another thread may not be visible here.
		IComponentManagerFactory factory = cmpMgrFactory;

		if ( factory != null ) {
			// if an explicit factory has been set, use it
			//
			
			return factory;
		} else {
			// A new default factory is created on every call while none has been set, and it is
			// not stored.
			factory = new RuntimeComponentManagerFactory( servletConfig );
			return factory;
		}
	}

	private static IComponentManagerFactory cmpMgrFactory = null;
}
