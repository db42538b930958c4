/*
 * Connects the Java module model to the artifact data model framework: registerEPackage makes the
 * generated package load and register itself, and createArtifactDataModel builds a new JavaModule
 * through the generated factory.
 */
package com.emc.xcp.artifact.javamodule.factory;

import com.emc.xcp.artifact.javamodule.JavamoduleFactory;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;

public class JavaModuleArtifactFactory extends AbstractArtifactDataModelFactory {
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.javamodule";

	@Override
	public void registerEPackage() {
		// Touching eINSTANCE initializes and registers the package
		JavamodulePackage javaModulePackage = JavamodulePackage.eINSTANCE;
	}

	@Override
	public DataModel createArtifactDataModel() {
		// Goes through the factory instance because JavaModuleImpl's constructor is protected.
		return JavamoduleFactory.eINSTANCE.createJavaModule();
	}

}
