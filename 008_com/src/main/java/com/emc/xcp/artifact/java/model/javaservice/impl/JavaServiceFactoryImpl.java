package com.emc.xcp.artifact.java.model.javaservice.impl;

import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.java.model.javaservice.JavaServiceFactory;
import com.emc.xcp.artifact.java.model.javaservice.JavaServicePackage;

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
public class JavaServiceFactoryImpl extends EFactoryImpl implements JavaServiceFactory {
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static JavaServiceFactory init() {
        try {
            JavaServiceFactory theJavaServiceFactory = (JavaServiceFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://xcp.emc.com/javaservice");
            if (theJavaServiceFactory != null) {
                return theJavaServiceFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new JavaServiceFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public JavaServiceFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case JavaServicePackage.JAVA_SERVICE:
            return createJavaService();
        default:
            throw new IllegalArgumentException(
                    new StringBuilder("The class '").append(eClass.getName())
                            .append("' is not a valid classifier").toString());
        }
    }

    public JavaService createJavaService() {
        JavaServiceImpl javaService = new JavaServiceImpl();
        return javaService;
    }

    public JavaServicePackage getJavaServicePackage() {
        return (JavaServicePackage) getEPackage();
    }

    @Deprecated
    public static JavaServicePackage getPackage() {
        return JavaServicePackage.eINSTANCE;
    }

} //JavaServiceFactoryImpl
