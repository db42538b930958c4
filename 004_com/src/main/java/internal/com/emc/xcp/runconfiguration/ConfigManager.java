package internal.com.emc.xcp.runconfiguration;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.internal.ArtifactManagerUtil;
import com.emc.xcp.runconfiguration.EMFModelBasedConfigurationDelegate;
import com.emc.xcp.runconfiguration.IConfigManager;
import com.emc.xcp.runconfiguration.IConfigurationDelegate;
import com.emc.xcp.runconfiguration.model.Configuration;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

/**
 * @see IConfigManager
 */
public class ConfigManager implements IConfigManager {

	/**
	 * The logger service
	 */
	private static Logger logger = Logger.getLogger(ConfigManager.class);

	/* (non-Javadoc)
	 * @see com.emc.xcp.runconfiguration.IConfigManager#getAllConfigurations(com.emc.xcp.artifactmanager.IArtifactManager, com.emc.xcp.artifactmanager.IArtifactManagerDependencies)
	 */
	@Override
	public Set<Configuration> getAllConfigurations (
			IArtifactManager artifactManager,
			IArtifactManagerDependencies amDependencies) {

		if (artifactManager == null) {
			throw new IllegalArgumentException("Artifact manager must not be null");
		}
		// Duplicates are removed through Configuration's equals and hashCode, which decide what
		// counts as the same configuration.
		Set<Configuration> appConfigs = new HashSet<Configuration>();
		for (IArtifact artifact : artifactManager.getAllArtifacts()) {

			// Get artifact category object for specified artifact object
			IArtifactCategory artifctCategory = ArtifactManagerUtil.getArtifactCategory(artifact.getCategoryId(), amDependencies);

			// get artifact configuration delegate object
			IConfigurationDelegate configDelegate =  artifctCategory.getConfigurationDelegate();

			// get the configuration object for specified artifact
			Configuration config = getConfiguration(artifact, configDelegate);
			// Artifacts that are not configurable produce null and are left out.
			if (config != null) {
				appConfigs.add(config);
			}			
		}
		return appConfigs;	
	}

	/**
	 * retrieve the configuration object of specified artifact.
	 * @param artifact artifact object whose configuration object will be retrieved
	 * @param configDelegate configuration delegate object of specified artifact.
	 * @return if specified artifact is defined as configurable, then this method returns the configuration object which define
	 * this artifact's configuration information
	 */
	private Configuration getConfiguration(IArtifact artifact, IConfigurationDelegate configDelegate) {
		if (artifact == null) {
			throw new IllegalArgumentException("artifact must not be null");
		}
		Configuration config = null;
		
		// if didn't find configuration delegate object, then check if the artifact data model object is of type eObject which 
		// is the base object for all EMF defined objects
		if ((configDelegate == null) && (artifact.getArtifactDataModel() instanceof EObject)) {
			configDelegate = new EMFModelBasedConfigurationDelegate();
		}
		
		// if configuration delegate object was found, use it to get the configuration objet
		if (configDelegate != null) {
			// The artifact's own locator namespace is passed, not the application namespace given
			// to createAppConfiguration.
			config = configDelegate.getConfiguration(artifact.getArtifactDataModel(), artifact.getArtifactLocator().getNamespace());
		}
		else {
			// A missing delegate is only logged, so the artifact silently has no configuration in
			// the result.
			logger.warn("Configuration delegate hasn't been found for artifact urn '" + artifact.getUrn() + "'. Failed to add configruation to app config");
		}
		
		return config;
		
	}
}
