package com.emc.xcp.logger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

import org.apache.log4j.LogManager;
import org.apache.log4j.PropertyConfigurator;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Plugin entry point used to configure XCP loggers and provide the bundle context
 * <p>
 */
public class LoggerPlugin implements BundleActivator {

    // =========================================================================
    // Constants
    // =========================================================================

    /**The id of the plugin */
    public static final String PLUGIN_ID = "com.emc.xcp.logger";

    // ===========================================================
    // Members
    // ===========================================================

    private static BundleContext context;

    /**
     * Sixty thousand milliseconds, so the watched properties file is rechecked once a minute by
     * default.
     */
    private static final long DEFAULT_LOG_CONFIG_INTERVAL = 60 * 1000;

    /**
     * System property whose value is parsed as the reload interval in milliseconds.
     */
    private static final String LOG4J_CONFIG_FILE_INTERVAL = "log4jConfigFileInterval";

    /**
     * System property naming an external log4j properties file.
     */
    private static final String LOG4J_CONFIG_FILE = "log4jConfigFile";

    // ===========================================================
    // Functional Methods
    // ===========================================================

    /**
     * Returns bundle context
     */
    static BundleContext getContext() {
        // Null before start and after stop.
        return context;
    }

    /** {@inheritDoc} */
    public void start(final BundleContext theBundleContext) throws Exception {
        // Stored statically so package code can reach the bundle without an instance.
        context = theBundleContext;

        // Reconfigures only when an external file is usable; otherwise the existing log4j setup
        // stays in place.
        configureLog4j();
    }

    /** {@inheritDoc} */
    public void stop(final BundleContext theBundleContext) throws Exception {
        // Cleared so getContext reports no bundle once stopped.
        context = null;
    }

    // ===========================================================
    // Private Methods
    // ===========================================================

    private void configureLog4j() throws MalformedURLException, IOException {
        // need to update internal log4j configuration
        String log4JConfigFilePath = getLog4jPropertyFilePath();

        // we're trying to configure using an external log4j properties file
        if (null != log4JConfigFilePath) {
            // Reset first so appenders and levels from the earlier configuration do not mix with
            // the external file.
            LogManager.resetConfiguration();

            // Read only when a file is used, since the interval matters only to the watchdog.
            long configInterval = getLog4jPropertyConfigInterval();

            // configures xcp log4j loggers use xcp properties file use property configurator watchdog
            PropertyConfigurator.configureAndWatch(log4JConfigFilePath, configInterval);
        }
    }

    /**
     * Returns null when the property is unset, blank, missing on disk or unreadable, which
     * disables external configuration.
     */
    private String getLog4jPropertyFilePath() {

        String xcpPropertyFile = null;

        // trying to get the xcp log4j property file from the system properties
        String systemPropertyFileName = System.getProperty(LOG4J_CONFIG_FILE);
        // A value of whitespace only counts as unset.
        if ((systemPropertyFileName != null) && (systemPropertyFileName.trim().length() > 0)) {
            final File f = new File(systemPropertyFileName);
            // Checked up front so an unreadable path falls back silently instead of reset leaving
            // log4j unconfigured.
            if ((f.exists()) && (f.canRead())) {
                xcpPropertyFile = systemPropertyFileName;
            }
        }

        return xcpPropertyFile;
    }

    /**
     * Falls back to the one minute default for an absent or non-numeric value.
     */
    private long getLog4jPropertyConfigInterval() {
        long configInterval = DEFAULT_LOG_CONFIG_INTERVAL;

        // trying to get the xcp log4j property interval from the system properties
        String log4jConfigInterval = System.getProperty(LOG4J_CONFIG_FILE_INTERVAL);
        try {
            // A null property also throws NumberFormatException, so an unset interval reaches the
            // default too; negative or zero values are passed through unchecked.
            configInterval = Long.parseLong(log4jConfigInterval);
        } catch (final NumberFormatException n) {
            // use default interval
        }

        return configInterval;
    }
}
