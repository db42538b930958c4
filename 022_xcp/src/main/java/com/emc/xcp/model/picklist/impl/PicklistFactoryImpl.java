package com.emc.xcp.model.picklist.impl;

import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.picklist.PicklistEntry;
import com.emc.xcp.model.picklist.PicklistFactory;
import com.emc.xcp.model.picklist.PicklistPackage;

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
public class PicklistFactoryImpl extends EFactoryImpl implements PicklistFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static PicklistFactory init() {
		try {
			PicklistFactory thePicklistFactory = (PicklistFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/picklist"); 
			if (thePicklistFactory != null) {
				return thePicklistFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PicklistFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PicklistFactoryImpl() {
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
			case PicklistPackage.PICKLIST: return createPicklist();
			case PicklistPackage.PICKLIST_ENTRY: return createPicklistEntry();
			case PicklistPackage.PICK_LIST_TYPE: return createPickListType();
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
	public Picklist createPicklist() {
		PicklistImpl picklist = new PicklistImpl();
		return picklist;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PicklistEntry createPicklistEntry() {
		PicklistEntryImpl picklistEntry = new PicklistEntryImpl();
		return picklistEntry;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PickListType createPickListType() {
		PickListTypeImpl pickListType = new PickListTypeImpl();
		return pickListType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PicklistPackage getPicklistPackage() {
		return (PicklistPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Deprecated
	public static PicklistPackage getPackage() {
		return PicklistPackage.eINSTANCE;
	}

} //PicklistFactoryImpl
