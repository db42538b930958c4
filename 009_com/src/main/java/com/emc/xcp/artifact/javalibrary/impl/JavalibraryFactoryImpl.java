package com.emc.xcp.artifact.javalibrary.impl;

import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.javalibrary.JavalibraryFactory;
import com.emc.xcp.artifact.javalibrary.JavalibraryPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class JavalibraryFactoryImpl extends EFactoryImpl implements JavalibraryFactory {
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static JavalibraryFactory init() {
		try {
			JavalibraryFactory theJavalibraryFactory = (JavalibraryFactory)EPackage.Registry.INSTANCE.getEFactory(JavalibraryPackage.eNS_URI);
			if (theJavalibraryFactory != null) {
				return theJavalibraryFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new JavalibraryFactoryImpl();
	}

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public JavalibraryFactoryImpl() {
		super();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case JavalibraryPackage.JAVA_LIBRARY: return createJavaLibrary();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public JavaLibrary createJavaLibrary() {
		JavaLibraryImpl javaLibrary = new JavaLibraryImpl();
		return javaLibrary;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public JavalibraryPackage getJavalibraryPackage() {
		return (JavalibraryPackage)getEPackage();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @deprecated
     * @generated
     */
	@Deprecated
	public static JavalibraryPackage getPackage() {
		return JavalibraryPackage.eINSTANCE;
	}

} // JavalibraryFactoryImpl
