/*
 * Creates objects of the runtime app config model. init() looks up the factory registered in the
 * global EMF registry under the package namespace URI. It falls back to a new instance when none
 * is registered or the lookup throws. create() dispatches on the classifier id to the typed create
 * methods, and each of these returns a new implementation object.
 */
package com.emc.xcp.model.rtappconfig.impl;

import com.emc.xcp.model.rtappconfig.RuntimeAppConfig;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfigFactory;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage;
import com.emc.xcp.model.rtappconfig.Theme;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */

public class RuntimeAppConfigFactoryImpl extends EFactoryImpl implements RuntimeAppConfigFactory {

    /**
     * Creates the default factory implementation.
     *
     * @return the registered factory, or a new default factory implementation.
     */
    public static RuntimeAppConfigFactory init() {
        try {
            // This URI equals RuntimeAppConfigPackage.eNS_URI, so the lookup finds a factory
            // registered for this package.
            RuntimeAppConfigFactory theRuntimeAppConfigFactory = (RuntimeAppConfigFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.emc.com/xcp2/2010/rtappconfig");
            if (theRuntimeAppConfigFactory != null) {
                return theRuntimeAppConfigFactory;
            }
        } catch (Exception exception) {
            // The exception is logged, not rethrown, so init still returns a usable factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        return new RuntimeAppConfigFactoryImpl();
    }

    /**
     * Creates an instance of the model <b>Factory</b>.
     */
    public RuntimeAppConfigFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        // Ids match the package constants: 0 creates a runtime app config and 1 creates a theme.
        // Any other id throws IllegalArgumentException.
        switch (eClass.getClassifierID()) {
        case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG:
            return createRuntimeAppConfig();
        case RuntimeAppConfigPackage.THEME:
            return createTheme();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public RuntimeAppConfig createRuntimeAppConfig() {
        RuntimeAppConfigImpl runtimeAppConfig = new RuntimeAppConfigImpl();
        return runtimeAppConfig;
    }

    @Override
    public Theme createTheme() {
        ThemeImpl theme = new ThemeImpl();
        return theme;
    }

    @Override
    public RuntimeAppConfigPackage getRuntimeAppConfigPackage() {
        // The cast depends on this factory being attached to the rtappconfig package.
        return (RuntimeAppConfigPackage) getEPackage();
    }

    /**
     * Returns the package singleton.
     *
     * @deprecated
     */
    @Deprecated
    public static RuntimeAppConfigPackage getPackage() {
        // Returns the static package singleton rather than the package this instance is attached
        // to.
        return RuntimeAppConfigPackage.eINSTANCE;
    }

}
