package com.emc.xcp.builder.codegen;

import com.emc.xcp.artifactmanager.IArtifact;

import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

/**
 * Generates files (sources, resources, web content) from artifacts, into the project locations it
 * is given.
 */
public interface IArtifactGenerator {

	/**
	 * Generates from the given artifacts, or from all the artifacts it handles when the list is
	 * null, and tells which files each artifact gave.
	 */
	Map<IArtifact, List<IResource>> generate(ICodeGenContext context, IPath[] theCompileSourceLocations,
			IPath[] theResourceLocations, IPath theWebappSourceLocation, List<IArtifact> artifacts);

	/**
	 * Tells whether the generator runs per project or once for the application with every used
	 * project's artifacts.
	 */
	GenerateMode getGeneratorMode();
}
