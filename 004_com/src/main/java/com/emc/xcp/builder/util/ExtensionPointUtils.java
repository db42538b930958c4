package com.emc.xcp.builder.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Reads the contributions to an extension point.
 */
public final class ExtensionPointUtils {

    private ExtensionPointUtils() {
    }

    /**
     * Creates, for each contribution to the extension point, the class its attribute names, keeping
     * those of the expected type; none when there is no registry or no such extension point.
     */
    public static <T> List<T> getAllInstances(String extensionPointId, String classAttribute, Class<T> type)
            throws CoreException {
        List<T> instances = new ArrayList<T>();
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        // No registry when running outside a platform.
        if (registry == null) {
            return instances;
        }
        for (IConfigurationElement element : registry.getConfigurationElementsFor(extensionPointId)) {
            // A contribution that fails to be created throws CoreException and ends the whole
            // call.
            Object instance = element.createExecutableExtension(classAttribute);
            // A contribution of another type is skipped without notice.
            if (type.isInstance(instance)) {
                instances.add(type.cast(instance));
            }
        }
        return instances;
    }
}
