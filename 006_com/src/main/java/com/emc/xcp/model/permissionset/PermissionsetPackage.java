package com.emc.xcp.model.permissionset;

import com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.permissionset.PermissionsetFactory
 * @model kind="package"
 * @generated
 */
public interface PermissionsetPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "permissionset";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://xcp.emc.com/permissionset";

    /**
     * The package namespace name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "nsPermissionSet";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    PermissionsetPackage eINSTANCE = PermissionsetPackageImpl.init();

    /**
     * The meta object id for the '{@link com.emc.xcp.model.permissionset.impl.PermissionSetImpl <em>Permission Set</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.emc.xcp.model.permissionset.impl.PermissionSetImpl
     * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getPermissionSet()
     * @generated
     */
    int PERMISSION_SET = 0;

    /**
     * The feature id for the '<em><b>Urn</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET__URN = 0;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET__CATEGORY_ID = 1;

    /**
     * The feature id for the '<em><b>View Model</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET__VIEW_MODEL = 2;

    /**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PERMISSION_SET__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PERMISSION_SET__LABEL = 4;

	/**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET__DESCRIPTION = 5;

    /**
     * The feature id for the '<em><b>Permissions</b></em>' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET__PERMISSIONS = 6;

    /**
     * The feature id for the '<em><b>Owner</b></em>' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET__OWNER = 7;

    /**
     * The feature id for the '<em><b>Permission Set Class</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET__PERMISSION_SET_CLASS = 8;

    /**
     * The feature id for the '<em><b>Internal Accessors</b></em>' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET__INTERNAL_ACCESSORS = 9;

    /**
     * The number of structural features of the '<em>Permission Set</em>' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_SET_FEATURE_COUNT = 10;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.permissionset.impl.PermissionImpl <em>Permission</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.emc.xcp.model.permissionset.impl.PermissionImpl
     * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getPermission()
     * @generated
     */
    int PERMISSION = 1;

    /**
     * The feature id for the '<em><b>Permission Level</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION__PERMISSION_LEVEL = 0;

    /**
     * The feature id for the '<em><b>Member</b></em>' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION__MEMBER = 1;

    /**
     * The feature id for the '<em><b>Accessor Permit</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION__ACCESSOR_PERMIT = 2;

    /**
     * The feature id for the '<em><b>Accessor XPermit</b></em>' attribute list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION__ACCESSOR_XPERMIT = 3;

    /**
     * The feature id for the '<em><b>Absolute</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION__ABSOLUTE = 4;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION__TYPE = 5;

	/**
     * The number of structural features of the '<em>Permission</em>' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PERMISSION_FEATURE_COUNT = 6;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.permissionset.impl.InternalAccessorImpl <em>Internal Accessor</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.emc.xcp.model.permissionset.impl.InternalAccessorImpl
     * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getInternalAccessor()
     * @generated
     */
    int INTERNAL_ACCESSOR = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERNAL_ACCESSOR__NAME = 0;

    /**
     * The number of structural features of the '<em>Internal Accessor</em>' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERNAL_ACCESSOR_FEATURE_COUNT = 1;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.permissionset.PermissionSetClass <em>Permission Set Class</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.emc.xcp.model.permissionset.PermissionSetClass
     * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getPermissionSetClass()
     * @generated
     */
    int PERMISSION_SET_CLASS = 3;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.permissionset.AccessorPermit <em>Accessor Permit</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.emc.xcp.model.permissionset.AccessorPermit
     * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getAccessorPermit()
     * @generated
     */
    int ACCESSOR_PERMIT = 4;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.permissionset.AccessorXPermit <em>Accessor XPermit</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.emc.xcp.model.permissionset.AccessorXPermit
     * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getAccessorXPermit()
     * @generated
     */
    int ACCESSOR_XPERMIT = 5;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.permissionset.PermissionType <em>Permission Type</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.emc.xcp.model.permissionset.PermissionType
     * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getPermissionType()
     * @generated
     */
    int PERMISSION_TYPE = 6;


    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.permissionset.PermissionSet <em>Permission Set</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Permission Set</em>'.
     * @see com.emc.xcp.model.permissionset.PermissionSet
     * @generated
     */
    EClass getPermissionSet();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.permissionset.PermissionSet#getDescription <em>Description</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Description</em>'.
     * @see com.emc.xcp.model.permissionset.PermissionSet#getDescription()
     * @see #getPermissionSet()
     * @generated
     */
    EAttribute getPermissionSet_Description();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.permissionset.PermissionSet#getPermissions <em>Permissions</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Permissions</em>'.
     * @see com.emc.xcp.model.permissionset.PermissionSet#getPermissions()
     * @see #getPermissionSet()
     * @generated
     */
    EReference getPermissionSet_Permissions();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.permissionset.PermissionSet#getOwner <em>Owner</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Owner</em>'.
     * @see com.emc.xcp.model.permissionset.PermissionSet#getOwner()
     * @see #getPermissionSet()
     * @generated
     */
    EReference getPermissionSet_Owner();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.permissionset.PermissionSet#getPermissionSetClass <em>Permission Set Class</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Permission Set Class</em>'.
     * @see com.emc.xcp.model.permissionset.PermissionSet#getPermissionSetClass()
     * @see #getPermissionSet()
     * @generated
     */
    EAttribute getPermissionSet_PermissionSetClass();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.permissionset.PermissionSet#getInternalAccessors <em>Internal Accessors</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Internal Accessors</em>'.
     * @see com.emc.xcp.model.permissionset.PermissionSet#getInternalAccessors()
     * @see #getPermissionSet()
     * @generated
     */
    EReference getPermissionSet_InternalAccessors();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.permissionset.Permission <em>Permission</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Permission</em>'.
     * @see com.emc.xcp.model.permissionset.Permission
     * @generated
     */
    EClass getPermission();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.permissionset.Permission#getPermissionLevel <em>Permission Level</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Permission Level</em>'.
     * @see com.emc.xcp.model.permissionset.Permission#getPermissionLevel()
     * @see #getPermission()
     * @generated
     */
    EAttribute getPermission_PermissionLevel();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.permissionset.Permission#getMember <em>Member</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Member</em>'.
     * @see com.emc.xcp.model.permissionset.Permission#getMember()
     * @see #getPermission()
     * @generated
     */
    EReference getPermission_Member();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.permissionset.Permission#getAccessorPermit <em>Accessor Permit</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Accessor Permit</em>'.
     * @see com.emc.xcp.model.permissionset.Permission#getAccessorPermit()
     * @see #getPermission()
     * @generated
     */
    EAttribute getPermission_AccessorPermit();

    /**
     * Returns the meta object for the attribute list '{@link com.emc.xcp.model.permissionset.Permission#getAccessorXPermit <em>Accessor XPermit</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Accessor XPermit</em>'.
     * @see com.emc.xcp.model.permissionset.Permission#getAccessorXPermit()
     * @see #getPermission()
     * @generated
     */
    EAttribute getPermission_AccessorXPermit();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.permissionset.Permission#isAbsolute <em>Absolute</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Absolute</em>'.
     * @see com.emc.xcp.model.permissionset.Permission#isAbsolute()
     * @see #getPermission()
     * @generated
     */
    EAttribute getPermission_Absolute();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.permissionset.Permission#getType <em>Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.emc.xcp.model.permissionset.Permission#getType()
	 * @see #getPermission()
	 * @generated
	 */
	EAttribute getPermission_Type();

	/**
     * Returns the meta object for class '{@link com.emc.xcp.model.permissionset.InternalAccessor <em>Internal Accessor</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Internal Accessor</em>'.
     * @see com.emc.xcp.model.permissionset.InternalAccessor
     * @generated
     */
    EClass getInternalAccessor();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.permissionset.InternalAccessor#getName <em>Name</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.emc.xcp.model.permissionset.InternalAccessor#getName()
     * @see #getInternalAccessor()
     * @generated
     */
    EAttribute getInternalAccessor_Name();

    /**
     * Returns the meta object for enum '{@link com.emc.xcp.model.permissionset.PermissionSetClass <em>Permission Set Class</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Permission Set Class</em>'.
     * @see com.emc.xcp.model.permissionset.PermissionSetClass
     * @generated
     */
    EEnum getPermissionSetClass();

    /**
     * Returns the meta object for enum '{@link com.emc.xcp.model.permissionset.AccessorPermit <em>Accessor Permit</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Accessor Permit</em>'.
     * @see com.emc.xcp.model.permissionset.AccessorPermit
     * @generated
     */
    EEnum getAccessorPermit();

    /**
     * Returns the meta object for enum '{@link com.emc.xcp.model.permissionset.AccessorXPermit <em>Accessor XPermit</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Accessor XPermit</em>'.
     * @see com.emc.xcp.model.permissionset.AccessorXPermit
     * @generated
     */
    EEnum getAccessorXPermit();

    /**
     * Returns the meta object for enum '{@link com.emc.xcp.model.permissionset.PermissionType <em>Permission Type</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>Permission Type</em>'.
     * @see com.emc.xcp.model.permissionset.PermissionType
     * @generated
     */
    EEnum getPermissionType();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    PermissionsetFactory getPermissionsetFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.emc.xcp.model.permissionset.impl.PermissionSetImpl <em>Permission Set</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.emc.xcp.model.permissionset.impl.PermissionSetImpl
         * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getPermissionSet()
         * @generated
         */
        EClass PERMISSION_SET = eINSTANCE.getPermissionSet();

        /**
         * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EAttribute PERMISSION_SET__DESCRIPTION = eINSTANCE.getPermissionSet_Description();

        /**
         * The meta object literal for the '<em><b>Permissions</b></em>' containment reference list feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference PERMISSION_SET__PERMISSIONS = eINSTANCE.getPermissionSet_Permissions();

        /**
         * The meta object literal for the '<em><b>Owner</b></em>' reference feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference PERMISSION_SET__OWNER = eINSTANCE.getPermissionSet_Owner();

        /**
         * The meta object literal for the '<em><b>Permission Set Class</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EAttribute PERMISSION_SET__PERMISSION_SET_CLASS = eINSTANCE.getPermissionSet_PermissionSetClass();

        /**
         * The meta object literal for the '<em><b>Internal Accessors</b></em>' containment reference list feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference PERMISSION_SET__INTERNAL_ACCESSORS = eINSTANCE.getPermissionSet_InternalAccessors();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.permissionset.impl.PermissionImpl <em>Permission</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.emc.xcp.model.permissionset.impl.PermissionImpl
         * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getPermission()
         * @generated
         */
        EClass PERMISSION = eINSTANCE.getPermission();

        /**
         * The meta object literal for the '<em><b>Permission Level</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EAttribute PERMISSION__PERMISSION_LEVEL = eINSTANCE.getPermission_PermissionLevel();

        /**
         * The meta object literal for the '<em><b>Member</b></em>' reference feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EReference PERMISSION__MEMBER = eINSTANCE.getPermission_Member();

        /**
         * The meta object literal for the '<em><b>Accessor Permit</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EAttribute PERMISSION__ACCESSOR_PERMIT = eINSTANCE.getPermission_AccessorPermit();

        /**
         * The meta object literal for the '<em><b>Accessor XPermit</b></em>' attribute list feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EAttribute PERMISSION__ACCESSOR_XPERMIT = eINSTANCE.getPermission_AccessorXPermit();

        /**
         * The meta object literal for the '<em><b>Absolute</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EAttribute PERMISSION__ABSOLUTE = eINSTANCE.getPermission_Absolute();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PERMISSION__TYPE = eINSTANCE.getPermission_Type();

		/**
         * The meta object literal for the '{@link com.emc.xcp.model.permissionset.impl.InternalAccessorImpl <em>Internal Accessor</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.emc.xcp.model.permissionset.impl.InternalAccessorImpl
         * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getInternalAccessor()
         * @generated
         */
        EClass INTERNAL_ACCESSOR = eINSTANCE.getInternalAccessor();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EAttribute INTERNAL_ACCESSOR__NAME = eINSTANCE.getInternalAccessor_Name();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.permissionset.PermissionSetClass <em>Permission Set Class</em>}' enum.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.emc.xcp.model.permissionset.PermissionSetClass
         * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getPermissionSetClass()
         * @generated
         */
        EEnum PERMISSION_SET_CLASS = eINSTANCE.getPermissionSetClass();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.permissionset.AccessorPermit <em>Accessor Permit</em>}' enum.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.emc.xcp.model.permissionset.AccessorPermit
         * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getAccessorPermit()
         * @generated
         */
        EEnum ACCESSOR_PERMIT = eINSTANCE.getAccessorPermit();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.permissionset.AccessorXPermit <em>Accessor XPermit</em>}' enum.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.emc.xcp.model.permissionset.AccessorXPermit
         * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getAccessorXPermit()
         * @generated
         */
        EEnum ACCESSOR_XPERMIT = eINSTANCE.getAccessorXPermit();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.permissionset.PermissionType <em>Permission Type</em>}' enum.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.emc.xcp.model.permissionset.PermissionType
         * @see com.emc.xcp.model.permissionset.impl.PermissionsetPackageImpl#getPermissionType()
         * @generated
         */
        EEnum PERMISSION_TYPE = eINSTANCE.getPermissionType();

    }

} //PermissionsetPackage
