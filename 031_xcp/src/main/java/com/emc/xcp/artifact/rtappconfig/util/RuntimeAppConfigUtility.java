package com.emc.xcp.artifact.rtappconfig.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.rtappconfig.factory.RuntimeAppConfigArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.ProjectException;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.builder.workspace.XCPProjectManager;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfig;

import java.util.Set;

/**
 * Utility class to provide generic helpers for RuntimeAppConfig objects and
 * artifacts.
 * 
 */
public class RuntimeAppConfigUtility {
	/** {@link RuntimeAppConfig} {@link IArtifact} */
	public static IArtifact runtimeAppConfigArtifact;

	/**
	 * get the {@link RuntimeAppConfig} object
	 * 
	 * @param   manager
	 * 			    the artifact manager
	 * @return {@link RuntimeAppConfig} DataModel
	 */
	public static DataModel getRuntimeAppConfig(IArtifactManager manager) {
		return (DataModel) getRuntimeAppConfigArtifact(manager)
				.getArtifactDataModel();
	}

	/**
	 * get the {@link RuntimeAppConfig} {@link IArtifact}
	 * 
     * @param   manager
     *              the artifact manager
     * @return runtime appconfig {@link IArtifact}
	 */
	public static IArtifact getRuntimeAppConfigArtifact(IArtifactManager manager) {
		// The result is cached in a static field and looked up again when the cached artifact
		// belongs to another manager than the one passed, e.g. for a different project.
		if (runtimeAppConfigArtifact == null || runtimeAppConfigArtifact.getArtifactLocator() != manager) {
			// Prefer the artifact manager of an open application project
			// over the one passed in.
			IArtifactManager tempManager = null;
			
			// A failing project lookup is only logged; the passed-in manager is then used.
			try {
				tempManager = getApplicationArtifactManager();
				if (tempManager != null) {
					manager = tempManager;
				}
			} catch (ProjectException e) {
				// Log failures
				ILogger.INSTANCE.warn("Unable to get Application's ArtifactManager");
			}
		    
		    // Retrieve the RuntimeAppConfig
			final Set<IArtifact> artifacts = manager.getArtifactsByCategory(RuntimeAppConfigArtifactFactory.CATEGORY_ID);
			// An empty category triggers creation; when several artifacts exist, an arbitrary one
			// from the set's iteration order is taken.
			if (artifacts.size() == 0) {
				runtimeAppConfigArtifact = createRuntimeAppConfig(manager);
			} else {
				runtimeAppConfigArtifact = artifacts.iterator().next();
			}
		} 
		return runtimeAppConfigArtifact;
	}

	/**
	 * Get the application's artifact manager.
	 * 
	 * @return application's {@link IArtifactManager}
	 * 
	 * @throws ProjectException
	 */
	private static IArtifactManager getApplicationArtifactManager() throws ProjectException {
		// Returns the manager of the first open project that is an application, or null when none
		// is open, leaving the caller's manager in place.
		IXCPProject[] openProjs = XCPProjectManager.INSTANCE.getOpenProjects();

		for (IXCPProject proj : openProjs) {
			if (XCPProjectManager.INSTANCE.isApplication(proj.getProjectName())) {
				return proj.getArtifactManager();
			}
		}
		return null;
	}

	/**
	 * Create the RuntimeAppConfig
	 * 
	 * @param  manager
	 *             the artifact manager
	 * @return newly created runtime appconfig {@link IArtifact}
	 */
	@SuppressWarnings("deprecation")
	private static IArtifact createRuntimeAppConfig(IArtifactManager manager) {
		
		ILogger.INSTANCE.debug("Creating a new RuntimeAppConfig");
		// The null creation hints reach the factory, which names the model "runtimeappconfig".
		final IArtifact runtimeAppConfigArtifact = manager
                .createArtifact(RuntimeAppConfigArtifactFactory.CATEGORY_ID, null);
        final RuntimeAppConfig appConfig = (RuntimeAppConfig) runtimeAppConfigArtifact
                .getArtifactDataModel();
        // Defaults are filled in and saved only when the title is unset, so an existing title is
        // never overwritten.
        if (appConfig.getAppTitle() == null) {
            Expression expr = CommonFactory.eINSTANCE.createExpression();
            // The manager's name is the fallback title when no xCP project matches it; otherwise
            // the project label wins.
            String title = manager.getName();
            IXCPProject xcpProject = ProjectUtils.getXcpProject(manager
                    .getName());
            if (xcpProject != null) {
                title = xcpProject.getLabel();
            }
            expr.setExprStr(title);
            appConfig.setAppTitle(expr);

            Expression pageExpr = CommonFactory.eINSTANCE.createExpression();
            Expression objExpr = CommonFactory.eINSTANCE.createExpression();
            // Home page and object id expressions start as empty strings rather than null, so
            // readers get an Expression object.
            pageExpr.setExprStr("");
            objExpr.setExprStr("");
            appConfig.setDefaultHomePageExpression(pageExpr);
            appConfig.setObjectIdExpression(objExpr);

            manager.saveArtifact(runtimeAppConfigArtifact);
        }
		return runtimeAppConfigArtifact;
	}

	/**
	 * Save the RuntimeAppConfig
	 * 
     * @param  manager
     *             the artifact manager
     */
	public static void saveRuntimeAppConfigArtifact(IArtifactManager manager) {
		// Saves through the manager owning the artifact, the open application's when there is one.
		IArtifact artifact = getRuntimeAppConfigArtifact(manager);
		((IArtifactManager) artifact.getArtifactLocator()).saveArtifact(artifact);
	}

	/**
     * Reload the RuntimeAppConfig
     * 
     * @param  manager
     *             the artifact manager
     */
	public static void reloadRuntimeAppConfigArtifact(IArtifactManager manager) {
		// Reloads through the manager owning the artifact, the open application's when there is one.
		IArtifact artifact = getRuntimeAppConfigArtifact(manager);
		((IArtifactManager) artifact.getArtifactLocator()).reloadArtifact(artifact.getUrn());
	}
}
