package com.emc.xcp.runconfiguration;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.runconfiguration.model.Configuration;

import java.util.Set;

/**
 * Collects the configurations of the artifacts handled by the given artifact manager.
 */
public interface IConfigManager {
	

	/**
	 * Returns all configurations.
	 * 
	 * @param artifactManager  IArtifactManager
	 * @param dependencies IArtifactManagerDependencies
	 * @return Set<Configuration>
	 */
	
	Set<Configuration> getAllConfigurations(IArtifactManager artifactManager,IArtifactManagerDependencies dependencies);
	

}
