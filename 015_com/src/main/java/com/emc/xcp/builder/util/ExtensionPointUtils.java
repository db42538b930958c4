package com.emc.xcp.builder.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the contributions to an extension point from the extension registry.
 */
public final class ExtensionPointUtils {

    private ExtensionPointUtils() {
    }

    /**
     * Creates the class named by the given attribute of every contribution to the extension point,
     * in registry order. Without a registry, or without contributions, the list is empty.
     */
    public static <T> List<T> getAllInstances(String extensionPointId, String classAttribute, Class<T> type) throws CoreException {
        List<T> instances = new ArrayList<T>();
        IExtensionRegistry registry = RegistryFactory.getRegistry();
        if (registry == null) {
            return instances;
        }
        for (IConfigurationElement element : registry.getConfigurationElementsFor(extensionPointId)) {
            instances.add(type.cast(element.createExecutableExtension(classAttribute)));
        }
        return instances;
    }
}
