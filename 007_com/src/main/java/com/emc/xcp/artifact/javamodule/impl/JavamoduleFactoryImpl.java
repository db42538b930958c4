package com.emc.xcp.artifact.javamodule.impl;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.JavamoduleFactory;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class JavamoduleFactoryImpl extends EFactoryImpl implements
    JavamoduleFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static JavamoduleFactory init() {
		try {
			JavamoduleFactory theJavamoduleFactory = (JavamoduleFactory) EPackage.Registry.INSTANCE
			    .getEFactory("http://xcp.emc.com/javamodule");
			if (theJavamoduleFactory != null) {
				return theJavamoduleFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new JavamoduleFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public JavamoduleFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case JavamodulePackage.JAVA_MODULE:
			return createJavaModule();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
			    + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public JavaModule createJavaModule() {
		JavaModuleImpl javaModule = new JavaModuleImpl();
		return javaModule;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public JavamodulePackage getJavamodulePackage() {
		return (JavamodulePackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static JavamodulePackage getPackage() {
		return JavamodulePackage.eINSTANCE;
	}

} //JavamoduleFactoryImpl
