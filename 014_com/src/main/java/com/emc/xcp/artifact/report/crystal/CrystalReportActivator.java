package com.emc.xcp.artifact.report.crystal;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle; it keeps the bundle context so the report
 * templates shipped in the bundle can be found.
 */
public class CrystalReportActivator implements BundleActivator {

	// The plug-in context
	private static BundleContext context;

	static BundleContext getContext() {
		return context;
	}

	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
	}

	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
	}
}
