package com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javamodule.impl.JavamoduleFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Factory for javamodule model objects; eINSTANCE is set by JavamoduleFactoryImpl.init() when this
 * interface is first loaded.
 */
public interface JavamoduleFactory extends EFactory {
  // The singleton instance of the factory.
  JavamoduleFactory eINSTANCE = JavamoduleFactoryImpl.init();
  // Returns the package supported by this factory.
  JavamodulePackage getJavamodulePackage();
  // Create an instance of the class JavaModule
  JavaModule createJavaModule();

}
