package com.emc.xcp.runconfiguration;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.runconfiguration.model.Configuration;

import java.util.List;

/**
 * Converts between artifact data models and run configurations.
 */
public interface IConfigurationDelegate {

	
	/**
	 * @param dataModel the datamodel must not be null
	 * @param namesapce the namespace must not be null
	 * @return a configuration object or null if the artifact is not configurable
	 */
		
	Configuration getConfiguration(ArtifactDataModel dataModel, String namesapce);
	
	
	/**
	 * Runs validation plus resolves the configuration
	 * 
	 * @param dataModel the datamodel to resolve the configuration into
	 * @param configuration the configuration to resolve
	 */
	void resolveConfiguration(ArtifactDataModel dataModel, Configuration configuration);
	
	/**
	 * Returns one message per invalid property; an empty list means the configuration can be
	 * resolved.
	 */
	List<String> validateConfiguration(ArtifactDataModel dataModel, Configuration configuration);
	
	/**
	 * Type name stored on the Configuration built for the data model.
	 */
	String getConfigType(ArtifactDataModel dataModel) ;
	
	/**
	 * Id stored on the Configuration built for the data model.
	 */
	String getConfigId(ArtifactDataModel dataModel);

}
