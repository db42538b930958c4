package com.emc.xcp.model.search.realtime.impl;

import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.model.search.realtime.RealTimeStringFormInput;
import com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput;
import com.emc.xcp.model.search.realtime.RealtimeFactory;
import com.emc.xcp.model.search.realtime.RealtimePackage;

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
public class RealtimeFactoryImpl extends EFactoryImpl implements RealtimeFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static RealtimeFactory init() {
		try {
			RealtimeFactory theRealtimeFactory = (RealtimeFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/search/realtime"); 
			if (theRealtimeFactory != null) {
				return theRealtimeFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RealtimeFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RealtimeFactoryImpl() {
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
			case RealtimePackage.REAL_TIME_SEARCH: return createRealTimeSearch();
			case RealtimePackage.REAL_TIME_STRING_FORM_INPUT: return createRealTimeStringFormInput();
			case RealtimePackage.REAL_TIME_STRING_PREDEFINED_INPUT: return createRealTimeStringPredefinedInput();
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
	public RealTimeSearch createRealTimeSearch() {
		RealTimeSearchImpl realTimeSearch = new RealTimeSearchImpl();
		return realTimeSearch;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RealTimeStringFormInput createRealTimeStringFormInput() {
		RealTimeStringFormInputImpl realTimeStringFormInput = new RealTimeStringFormInputImpl();
		return realTimeStringFormInput;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RealTimeStringPredefinedInput createRealTimeStringPredefinedInput() {
		RealTimeStringPredefinedInputImpl realTimeStringPredefinedInput = new RealTimeStringPredefinedInputImpl();
		return realTimeStringPredefinedInput;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RealtimePackage getRealtimePackage() {
		return (RealtimePackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static RealtimePackage getPackage() {
		return RealtimePackage.eINSTANCE;
	}

} //RealtimeFactoryImpl
