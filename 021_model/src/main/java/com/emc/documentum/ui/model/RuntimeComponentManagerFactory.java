package com.emc.documentum.ui.model;

import javax.servlet.ServletConfig;

/**
 * Default factory: one component manager for the servlet, finding the component bundles in the
 * web application's jar files. Design-mode content is included when the servlet's init parameter
 * include-design-mode-content is true.
 */
public class RuntimeComponentManagerFactory implements IComponentManagerFactory {

	public RuntimeComponentManagerFactory(ServletConfig servletConfig) {
		m_servletConfig = servletConfig;
	}

	/**
	 * Synchronized so that concurrent first calls build only one manager. Later calls return the
	 * cached instance.
	 */
	public synchronized ComponentManager getComponentManager() {
		if (m_componentManager == null) {
			// Boolean.valueOf is true only for "true" in any case, so a missing or other value
			// gives false.
			boolean includeDesignContent = Boolean.valueOf(
					m_servletConfig.getInitParameter(ComponentServlet.INCLUDE_DESIGN_MODE_CONTENT));
			m_componentManager = new ComponentManager(new JarBundleFinder(m_servletConfig), includeDesignContent);
		}
		return m_componentManager;
	}

	private final ServletConfig m_servletConfig;
	private ComponentManager m_componentManager;
}
