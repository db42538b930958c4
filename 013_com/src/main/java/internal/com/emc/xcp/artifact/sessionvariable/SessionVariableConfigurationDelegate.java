/*
 * Adds no members, so all behavior comes from EMFModelBasedConfigurationDelegate unchanged.
 */
package internal.com.emc.xcp.artifact.sessionvariable;

import com.emc.xcp.runconfiguration.EMFModelBasedConfigurationDelegate;

public class SessionVariableConfigurationDelegate extends EMFModelBasedConfigurationDelegate {

}
