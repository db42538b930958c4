package com.emc.xcp.builder.validator.project;

import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;

import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.sonatype.plexus.build.incremental.BuildContext;

/**
 * A validator of a whole project (its dependencies, its settings, what its artifacts hold
 * together) rather than of one artifact; it reports its diagnostics per resource.
 */
public abstract class ResourceProjectValidator {

	public abstract Map<IResource, DiagnosticChain> validate(IProject project, BuildContext buildContext);

	/**
	 * Adds a diagnostic with the message key and parameters to the chain of the resource, which
	 * is made when the resource has none yet. Severity 0 records that the resource was validated
	 * and found fine.
	 */
	protected void addProjectDiagnostic(Map<IResource, DiagnosticChain> map, IResource resource, ResourceBundle bundle,
			String messageConstant, int severity, Object... messageParams) {
		DiagnosticChain chain = map.get(resource);
		if (chain == null) {
			// The first diagnostic for a resource makes its chain, which has only the bundle set.
			chain = new ModelDiagnostic.Builder().setResourceBundle(bundle).build();
			// The caller's map is changed in place. One map gathers the chains of every resource
			// in a run.
			map.put(resource, chain);
		}
		chain.add(new ModelDiagnostic.Builder().setResourceBundle(bundle).setMessageConstant(messageConstant)
				.setSeverity(severity).setMessageParams(messageParams).build());
	}
}
