package com.emc.xcp.artifact.report.crystal;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Activator of the crystal report plug-in; keeps the bundle context so the report manager can
 * read the template files the bundle ships.
 */
public class CrystalReportActivator implements BundleActivator {

	// The plug-in context
	private static BundleContext context;

	/**
	 * Null before start and after stop.
	 */
	public static BundleContext getContext() {
		return context;
	}

	public void start(BundleContext bundleContext) throws Exception {
		// Static so the report manager can reach it without an activator instance.
		context = bundleContext;
	}

	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
	}

}
