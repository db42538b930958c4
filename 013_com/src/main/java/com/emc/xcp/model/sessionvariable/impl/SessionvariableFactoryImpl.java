package com.emc.xcp.model.sessionvariable.impl;

import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.sessionvariable.SessionvariableFactory;
import com.emc.xcp.model.sessionvariable.SessionvariablePackage;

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
public class SessionvariableFactoryImpl extends EFactoryImpl implements SessionvariableFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static SessionvariableFactory init() {
		try {
			SessionvariableFactory theSessionvariableFactory = (SessionvariableFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp2.emc.com/sessionvariableconfiguration");
			if (theSessionvariableFactory != null) {
				return theSessionvariableFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SessionvariableFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SessionvariableFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case SessionvariablePackage.SESSION_VARIABLE: return createSessionVariable();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public SessionVariable createSessionVariable() {
		SessionVariableImpl sessionVariable = new SessionVariableImpl();
		return sessionVariable;
	}

	public SessionvariablePackage getSessionvariablePackage() {
		return (SessionvariablePackage)getEPackage();
	}

	@Deprecated
	public static SessionvariablePackage getPackage() {
		return SessionvariablePackage.eINSTANCE;
	}

} //SessionvariableFactoryImpl
