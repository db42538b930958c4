package internal.com.emc.xcp.artifact.permissionset;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	// The shared instance
	private static Activator singleton;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	// The plug-in context
	private static BundleContext context;

	static BundleContext getContext() {
		return context;
	}

	public static Activator getDefault() {
		return singleton;
	}

	/**
	 * Stores the bundle context and this instance so static callers can reach them; stop clears
	 * only the context, so getDefault still returns the last started instance.
	 */
	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
		singleton = this;
	}

	public void stop(BundleContext bundleContext) throws Exception {

		context = null;
	}

}
