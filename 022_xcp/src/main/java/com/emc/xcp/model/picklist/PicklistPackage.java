package com.emc.xcp.model.picklist;

import com.emc.xcp.model.picklist.impl.PicklistPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.picklist.PicklistFactory
 * @model kind="package"
 * @generated
 */
public interface PicklistPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "picklist";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://xcp.emc.com/picklist";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "nsPicklist";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PicklistPackage eINSTANCE = PicklistPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.picklist.impl.PicklistImpl <em>Picklist</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.picklist.impl.PicklistImpl
	 * @see com.emc.xcp.model.picklist.impl.PicklistPackageImpl#getPicklist()
	 * @generated
	 */
	int PICKLIST = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Type</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST__TYPE = 5;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST__DESCRIPTION = 6;

	/**
	 * The feature id for the '<em><b>Entries</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST__ENTRIES = 7;

	/**
	 * The number of structural features of the '<em>Picklist</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.picklist.impl.PicklistEntryImpl <em>Picklist Entry</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.picklist.impl.PicklistEntryImpl
	 * @see com.emc.xcp.model.picklist.impl.PicklistPackageImpl#getPicklistEntry()
	 * @generated
	 */
	int PICKLIST_ENTRY = 1;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST_ENTRY__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST_ENTRY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Deprecated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST_ENTRY__DEPRECATED = 2;

	/**
	 * The number of structural features of the '<em>Picklist Entry</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICKLIST_ENTRY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.picklist.impl.PickListTypeImpl <em>Pick List Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.picklist.impl.PickListTypeImpl
	 * @see com.emc.xcp.model.picklist.impl.PicklistPackageImpl#getPickListType()
	 * @generated
	 */
	int PICK_LIST_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Pick List</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICK_LIST_TYPE__PICK_LIST = 0;

	/**
	 * The number of structural features of the '<em>Pick List Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PICK_LIST_TYPE_FEATURE_COUNT = 1;


	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.picklist.Picklist <em>Picklist</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Picklist</em>'.
	 * @see com.emc.xcp.model.picklist.Picklist
	 * @generated
	 */
	EClass getPicklist();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.picklist.Picklist#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Type</em>'.
	 * @see com.emc.xcp.model.picklist.Picklist#getType()
	 * @see #getPicklist()
	 * @generated
	 */
	EReference getPicklist_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.picklist.Picklist#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.picklist.Picklist#getDescription()
	 * @see #getPicklist()
	 * @generated
	 */
	EAttribute getPicklist_Description();

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.picklist.Picklist#getEntries <em>Entries</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Entries</em>'.
	 * @see com.emc.xcp.model.picklist.Picklist#getEntries()
	 * @see #getPicklist()
	 * @generated
	 */
	EReference getPicklist_Entries();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.picklist.PicklistEntry <em>Picklist Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Picklist Entry</em>'.
	 * @see com.emc.xcp.model.picklist.PicklistEntry
	 * @generated
	 */
	EClass getPicklistEntry();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.picklist.PicklistEntry#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.emc.xcp.model.picklist.PicklistEntry#getLabel()
	 * @see #getPicklistEntry()
	 * @generated
	 */
	EAttribute getPicklistEntry_Label();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.picklist.PicklistEntry#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.emc.xcp.model.picklist.PicklistEntry#getValue()
	 * @see #getPicklistEntry()
	 * @generated
	 */
	EAttribute getPicklistEntry_Value();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.picklist.PicklistEntry#isDeprecated <em>Deprecated</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Deprecated</em>'.
	 * @see com.emc.xcp.model.picklist.PicklistEntry#isDeprecated()
	 * @see #getPicklistEntry()
	 * @generated
	 */
	EAttribute getPicklistEntry_Deprecated();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.picklist.PickListType <em>Pick List Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pick List Type</em>'.
	 * @see com.emc.xcp.model.picklist.PickListType
	 * @generated
	 */
	EClass getPickListType();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.picklist.PickListType#getPickList <em>Pick List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Pick List</em>'.
	 * @see com.emc.xcp.model.picklist.PickListType#getPickList()
	 * @see #getPickListType()
	 * @generated
	 */
	EReference getPickListType_PickList();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PicklistFactory getPicklistFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.picklist.impl.PicklistImpl <em>Picklist</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.picklist.impl.PicklistImpl
		 * @see com.emc.xcp.model.picklist.impl.PicklistPackageImpl#getPicklist()
		 * @generated
		 */
		EClass PICKLIST = eINSTANCE.getPicklist();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PICKLIST__TYPE = eINSTANCE.getPicklist_Type();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PICKLIST__DESCRIPTION = eINSTANCE.getPicklist_Description();

		/**
		 * The meta object literal for the '<em><b>Entries</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PICKLIST__ENTRIES = eINSTANCE.getPicklist_Entries();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.picklist.impl.PicklistEntryImpl <em>Picklist Entry</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.picklist.impl.PicklistEntryImpl
		 * @see com.emc.xcp.model.picklist.impl.PicklistPackageImpl#getPicklistEntry()
		 * @generated
		 */
		EClass PICKLIST_ENTRY = eINSTANCE.getPicklistEntry();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PICKLIST_ENTRY__LABEL = eINSTANCE.getPicklistEntry_Label();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PICKLIST_ENTRY__VALUE = eINSTANCE.getPicklistEntry_Value();

		/**
		 * The meta object literal for the '<em><b>Deprecated</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PICKLIST_ENTRY__DEPRECATED = eINSTANCE.getPicklistEntry_Deprecated();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.picklist.impl.PickListTypeImpl <em>Pick List Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.picklist.impl.PickListTypeImpl
		 * @see com.emc.xcp.model.picklist.impl.PicklistPackageImpl#getPickListType()
		 * @generated
		 */
		EClass PICK_LIST_TYPE = eINSTANCE.getPickListType();

		/**
		 * The meta object literal for the '<em><b>Pick List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PICK_LIST_TYPE__PICK_LIST = eINSTANCE.getPickListType_PickList();

	}

} //PicklistPackage
