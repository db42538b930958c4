package com.emc.xcp.artifact.javamodule.provider;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.FunctionDiscovery;
import com.emc.xcp.expressions.XcpFunction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Discovers the functions of the built-in function libraries: the function classes on the class
 * path that the contributing descriptor names after the class, comma separated
 * (class="...LibraryFunctionDiscovery:a.Functions,b.Functions"). They are the same for every
 * project.
 */
public class LibraryFunctionDiscovery implements FunctionDiscovery, IExecutableExtension {

	private final List<Function> functions = new ArrayList<Function>();

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		try {
			// data is the text after the colon in the class attribute; null data fails here with a
			// NullPointerException. Spaces around names are trimmed, but an empty entry between
			// commas fails the lookup.
			for (String className : ((String) data).split(",")) {
				// Loaded through this bundle's class loader without being initialised. Only
				// methods the class itself declares are scanned, not inherited ones.
				for (Method method : Class.forName(className.trim(), false, getClass().getClassLoader()).getDeclaredMethods()) {
					if (method.isAnnotationPresent(XcpFunction.class)) {
						functions.add(new ReflectionBasedFunction(method));
					}
				}
			}
		} catch (ClassNotFoundException e) {
			// One missing class fails the whole extension, reported under the contributing
			// bundle's name.
			throw new CoreException(new Status(IStatus.ERROR, config.getContributor().getName(), e.getMessage(), e));
		}
	}

	@Override
	public List<Function> getFunctions(IArtifactLocator artifactLocator) {
		// The same list for every project and caller; the locator is not used.
		return functions;
	}
}
