/*
 * Run-configuration delegate for UI event artifacts; it adds nothing to its parent class.
 */
package com.emc.xcp.artifact.uievent;

import com.emc.xcp.runconfiguration.EMFModelBasedConfigurationDelegate;

public class UIEventConfigurationDelegate extends EMFModelBasedConfigurationDelegate
{
}
