/*
 * Compares a project's execution environment, which POMUtils reads from the project's file-system
 * location, with the latest environment that ExecutionEnvironmentUtils derives from it. Any
 * version mismatch, an unreadable environment or a missing environment each logs an error and adds
 * one project diagnostic under a distinct message key. When the versions match, the returned map
 * is empty.
 */
package internal.com.emc.xcp.project;

import com.emc.xcp.builder.executionenvironment.IExecutionEnvironment;
import com.emc.xcp.builder.executionenvironment.util.ExecutionEnvironmentNotFoundException;
import com.emc.xcp.builder.executionenvironment.util.ExecutionEnvironmentUtils;
import com.emc.xcp.builder.executionenvironment.util.POMException;
import com.emc.xcp.builder.executionenvironment.util.POMUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.validator.project.ResourceProjectValidator;
import com.emc.xcp.logger.ILogger;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.sonatype.plexus.build.incremental.BuildContext;

/**
 * Validates that the execution environment of a project is valid and the latest one.
 */
public class ExecutionEnvironmentValidator extends ResourceProjectValidator {
	
	public static final ResourceBundle bundle = ResourceBundle.getBundle("MetaModelMessageBundle");
	
	public Map<IResource, DiagnosticChain> validate(IProject project, BuildContext buildContext) {
		Map<IResource, DiagnosticChain> map = new HashMap<IResource, DiagnosticChain>();
		try {
			IExecutionEnvironment projectEnv = POMUtils.getExecutionEnvironment(project.getLocation().toOSString());
			// The latest environment is looked up from the project's own environment, so when
			// reading the project environment throws POMException, this lookup never runs.
			final IExecutionEnvironment latestEnv = ExecutionEnvironmentUtils.getLatestExecutionEnvironment(projectEnv);
		
			// check if the project execution environment is the latest one
			if (!latestEnv.getVersion().equals(projectEnv.getVersion())) {				
				addProjectDiagnostic(map, project, bundle, "DIFF_EXECUTION_ENVIRONMENT", 4, project.getName());
				ILogger.INSTANCE.error("Execution environment for project '" + project.getName() + "' is not supported. " + "Project:" + projectEnv.getVersion() + " Expected:" + latestEnv.getVersion(), null); //$NON-NLS-1$ //$NON-NLS-2$
			}			
	
		} catch (POMException e) {
			// Each caught exception type maps to its own message key, and any other exception
			// propagates to the caller.
			ILogger.INSTANCE.error("Invalid execution environment for project: " + project.getName(), e);
			addProjectDiagnostic(map, project, bundle, "INVALID_EXECUTION_ENVIRONMENT", 4, project.getName());
		} catch (ExecutionEnvironmentNotFoundException e) {
			ILogger.INSTANCE.error("Execution environment not found for project: " + project.getName(), e);
			addProjectDiagnostic(map, project, bundle, "EXECUTION_ENVIRONMENT_NOT_FOUND", 4, project.getName());
		}
		// No success diagnostic is added, so an empty map means the environment is current.
		return map;
	}
}
