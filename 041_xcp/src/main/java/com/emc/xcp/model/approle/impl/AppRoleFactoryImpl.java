package com.emc.xcp.model.approle.impl;

import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.approle.AppRoleFactory;
import com.emc.xcp.model.approle.AppRolePackage;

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
public class AppRoleFactoryImpl extends EFactoryImpl implements AppRoleFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static AppRoleFactory init() {
		try {
			AppRoleFactory theAppRoleFactory = (AppRoleFactory)EPackage.Registry.INSTANCE.getEFactory(AppRolePackage.eNS_URI);
			if (theAppRoleFactory != null) {
				return theAppRoleFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new AppRoleFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AppRoleFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case AppRolePackage.APP_ROLE: return createAppRole();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AppRole createAppRole() {
		AppRoleImpl appRole = new AppRoleImpl();
		return appRole;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AppRolePackage getAppRolePackage() {
		return (AppRolePackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static AppRolePackage getPackage() {
		return AppRolePackage.eINSTANCE;
	}

} //AppRoleFactoryImpl
