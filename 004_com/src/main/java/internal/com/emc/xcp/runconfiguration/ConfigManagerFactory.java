/*
 * Supplies IConfigManager instances by building a ConfigManager on each call.
 */
package internal.com.emc.xcp.runconfiguration;

import com.emc.xcp.runconfiguration.IConfigManager;
import com.emc.xcp.runconfiguration.IConfigManagerFactory;

public class ConfigManagerFactory implements IConfigManagerFactory {

	@Override
	public IConfigManager createConfigManager() {
		// Each call yields a new object; ConfigManager keeps only a static logger, so instances
		// hold no state of their own.
		return new ConfigManager();
	}

}
