package com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javamodule.impl.JavamodulePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Metadata for the javamodule model: the JavaModule class, its features and their feature ids.
 */
public interface JavamodulePackage extends EPackage {
	// Package name.
	String eNAME = "javamodule";
	// Package namespace URI.
	String eNS_URI = "http://xcp.emc.com/javamodule";
	// Package namespace prefix.
	String eNS_PREFIX = "nsJavaModule";
	// Singleton instance.
	JavamodulePackage eINSTANCE = JavamodulePackageImpl.init();

	// ==========================================================================
	/**
	 * Meta objects ids. The list of generated meta objects (classes, features,
	 * enumerations and data types) for the package: - package itself - classes
	 * and their features
	 */

	int JAVA_MODULE = 0;
	/**
	 * Feature ids 0 to 4 come first and match the inherited data model features; the JavaModule
	 * features follow at 5 to 8.
	 */
	int JAVA_MODULE__URN = 0;
	int JAVA_MODULE__CATEGORY_ID = 1;
	int JAVA_MODULE__VIEW_MODEL = 2;
	int JAVA_MODULE__NAME = 3;
	int JAVA_MODULE__LABEL = 4;
	int JAVA_MODULE__INTERFACE_CLASS_NAMES = 5;
	int JAVA_MODULE__IMPLEMENTATION_CLASS = 6;
	int JAVA_MODULE__INTERFACE_JARS = 7;
	int JAVA_MODULE__IMPLEMENTATION_JARS = 8;
	/**
	 * Equals the highest feature id plus one (8 + 1 = 9); change it whenever a feature is added or
	 * removed.
	 */
	int JAVA_MODULE_FEATURE_COUNT = 9;

	// ==========================================================================
	// Return the meta objects for the package.
	EClass getJavaModule();

	/**
	 * Multi-valued attribute holding the interface class names.
	 */
	EAttribute getJavaModule_InterfaceClassNames();

	EAttribute getJavaModule_ImplementationClass();

	/**
	 * References to jar contents, not attributes.
	 */
	EReference getJavaModule_InterfaceJars();

	EReference getJavaModule_ImplementationJars();

	// ==========================================================================
	// Factory associated with this package.
	JavamoduleFactory getJavamoduleFactory();

	/**
	 * Constant views of the metadata; each field calls eINSTANCE, so reading one also initializes
	 * the package.
	 */
	interface Literals {
		// Meta objects (classes, features, enumerations and data types).
		EClass JAVA_MODULE = JavamodulePackage.eINSTANCE.getJavaModule();

		EAttribute JAVA_MODULE__INTERFACE_CLASS_NAMES = JavamodulePackage.eINSTANCE
				.getJavaModule_InterfaceClassNames();
		EAttribute JAVA_MODULE__IMPLEMENTATION_CLASS = JavamodulePackage.eINSTANCE
				.getJavaModule_ImplementationClass();
		EReference JAVA_MODULE__INTERFACE_JARS = JavamodulePackage.eINSTANCE
				.getJavaModule_InterfaceJars();
		EReference JAVA_MODULE__IMPLEMENTATION_JARS = JavamodulePackage.eINSTANCE
				.getJavaModule_ImplementationJars();

	}
}
