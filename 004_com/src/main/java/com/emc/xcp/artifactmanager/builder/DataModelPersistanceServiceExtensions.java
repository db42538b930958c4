/*
 * Instantiates every persistence service contributed to the data model persistence services
 * extension point and returns them as a set. A new set of instances is created on each call to
 * getNewDataModelServiceInstances. Unlike the category loader, it caches nothing, so callers
 * receive fresh objects every time.
 */
package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifactmanager.DataModelPersistanceServiceException;
import com.emc.xcp.artifactmanager.IDataModelPersistanceService;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class DataModelPersistanceServiceExtensions {

	private static final String DATAMODEL_PERSISTANCE_SERVICE_EXTENSION_POINT_ID = "com.emc.xcp.artifactmanager.datamodelpersistanceservices";
	private static final String DATAMODEL_PERSISTANEC_CLASS_FACTORY_CLASS = "datamodelPersistanceServiceClass";

	public static final DataModelPersistanceServiceExtensions INSTANCE = new DataModelPersistanceServiceExtensions();

	public Set<IDataModelPersistanceService> getNewDataModelServiceInstances() {
		Set<IDataModelPersistanceService> services = new HashSet<IDataModelPersistanceService>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(DATAMODEL_PERSISTANCE_SERVICE_EXTENSION_POINT_ID);
		assert (extensionPoint != null) : "Extension point '" + DATAMODEL_PERSISTANCE_SERVICE_EXTENSION_POINT_ID
				+ "' must exists";
		for (IConfigurationElement configurationElement : extensionPoint.getConfigurationElements()) {
			try {
				IDataModelPersistanceService dataModelPersistanceService = (IDataModelPersistanceService) configurationElement
						.createExecutableExtension(DATAMODEL_PERSISTANEC_CLASS_FACTORY_CLASS);
				// Set membership follows each service's equals, so two contributions collapse into
				// one only if their class defines equality that way.
				services.add(dataModelPersistanceService);
			} catch (CoreException ex) {
				// A single failing contribution aborts the call, and the services already created
				// in this loop are discarded with the local set.
				throw new DataModelPersistanceServiceException(
						"Exception occured while finding data model persistance services", ex);
			}
		}
		return services;
	}

}
