/*
 * Collects one IEcoreModelPackage per contribution to EMF's generated package extension point when
 * the INSTANCE singleton is created, and exposes them as a read-only set. Each wrapper reads its
 * URI attribute on demand and creates the package class only when getModelPackage is called. A
 * faulty contribution therefore fails at that call rather than during loading.
 */
package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifactmanager.ArtifactManagerException;
import com.emc.xcp.artifactmanager.IEcoreModelPackage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EPackage;

public class EcoreModelPackageExtensions {

	private static final String ECORE_MODEL_PACKAGE_EXTENSION_POINT_ID = "org.eclipse.emf.ecore.generated_package";
	private static final String ECORE_MODEL_PACKAGE_CLASS = "class";

	private Set<IEcoreModelPackage> ecorePackages = new HashSet<IEcoreModelPackage>();

	public static final EcoreModelPackageExtensions INSTANCE = new EcoreModelPackageExtensions();

	private EcoreModelPackageExtensions() {
		init();
	}

	public Set<IEcoreModelPackage> getAllEcorePackages() {
		return Collections.unmodifiableSet(ecorePackages);
	}

	private void init() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(ECORE_MODEL_PACKAGE_EXTENSION_POINT_ID);
		assert (extensionPoint != null) : "Extension point '" + ECORE_MODEL_PACKAGE_EXTENSION_POINT_ID
				+ "' must exists";
		for (final IConfigurationElement configurationElement : extensionPoint.getConfigurationElements()) {
			// Anonymous wrappers use identity equality, so the set keeps one entry per
			// configuration element even when URIs repeat.
			ecorePackages.add(new IEcoreModelPackage() {

				@Override
				public String getURI() {
					return configurationElement.getAttribute("uri");
				}

				/*
				 * (non-Javadoc)
				 * 
				 * @see
				 * com.emc.xcp.artifactmanager.IEcoreModelPackage#getModelPackage()
				 */
				@Override
				public EPackage getModelPackage() {
					try {
						// Each call asks the configuration element to create the extension again;
						// a CoreException is rethrown as the unchecked ArtifactManagerException.
						return (EPackage) configurationElement.createExecutableExtension(ECORE_MODEL_PACKAGE_CLASS);
					} catch (CoreException ex) {
						throw new ArtifactManagerException("Exception occured while finding model packages", ex);
					}
				}
			});
		}
	}
}
