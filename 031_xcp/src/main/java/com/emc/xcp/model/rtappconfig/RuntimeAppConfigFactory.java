package com.emc.xcp.model.rtappconfig;

import com.emc.xcp.model.rtappconfig.impl.RuntimeAppConfigFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 *
 * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage
 */

public interface RuntimeAppConfigFactory extends EFactory {

    /**
     * The singleton instance of the factory.
     */
    RuntimeAppConfigFactory eINSTANCE = RuntimeAppConfigFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Runtime App Config</em>'.
     *
     * @return a new object of class '<em>Runtime App Config</em>'.
     */
    RuntimeAppConfig createRuntimeAppConfig();

    /**
     * Returns a new object of class '<em>Theme</em>'.
     *
     * @return a new object of class '<em>Theme</em>'.
     */
    Theme createTheme();

    /**
     * Returns the package supported by this factory.
     *
     * @return the package supported by this factory.
     */
    RuntimeAppConfigPackage getRuntimeAppConfigPackage();

}
