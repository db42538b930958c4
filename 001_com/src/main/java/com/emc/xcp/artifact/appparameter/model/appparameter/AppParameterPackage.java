package com.emc.xcp.artifact.appparameter.model.appparameter;

import com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterFactory
 *
 */
public interface AppParameterPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	String eNAME = "appparameter";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	String eNS_URI = "http://xcp2.emc.com/appconfiguration";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	String eNS_PREFIX = "nsAppParameter";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 */
	AppParameterPackage eINSTANCE = AppParameterPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterImpl
	 * <em>App Parameter</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterImpl
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getAppParameter()
	 *
	 */
	int APP_PARAMETER = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER__DESCRIPTION = 5;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER__VALUE = 6;

	/**
	 * The feature id for the '<em><b>Type</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER__TYPE = 7;

	/**
	 * The number of structural features of the '<em>App Parameter</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int APP_PARAMETER_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.UserAppParameterTypeImpl
	 * <em>User App Parameter Type</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.UserAppParameterTypeImpl
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getUserAppParameterType()
	 *
	 */
	int USER_APP_PARAMETER_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int USER_APP_PARAMETER_TYPE__LENGTH = 0;

	/**
	 * The number of structural features of the '<em>User App Parameter Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @ordered
	 */
	int USER_APP_PARAMETER_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.GroupAppParameterTypeImpl
	 * <em>Group App Parameter Type</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.GroupAppParameterTypeImpl
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getGroupAppParameterType()
	 *
	 */
	int GROUP_APP_PARAMETER_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int GROUP_APP_PARAMETER_TYPE__LENGTH = 0;

	/**
	 * The number of structural features of the '<em>Group App Parameter Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @ordered
	 */
	int GROUP_APP_PARAMETER_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.FolderPathAppParameterTypeImpl
	 * <em>Folder Path App Parameter Type</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.FolderPathAppParameterTypeImpl
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getFolderPathAppParameterType()
	 *
	 */
	int FOLDER_PATH_APP_PARAMETER_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int FOLDER_PATH_APP_PARAMETER_TYPE__LENGTH = 0;

	/**
	 * The number of structural features of the '<em>Folder Path App Parameter Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @ordered
	 */
	int FOLDER_PATH_APP_PARAMETER_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.WorkQueueAppParameterTypeImpl
	 * <em>Work Queue App Parameter Type</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.WorkQueueAppParameterTypeImpl
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getWorkQueueAppParameterType()
	 *
	 */
	int WORK_QUEUE_APP_PARAMETER_TYPE = 4;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int WORK_QUEUE_APP_PARAMETER_TYPE__LENGTH = 0;

	/**
	 * The number of structural features of the '<em>Work Queue App Parameter Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @ordered
	 */
	int WORK_QUEUE_APP_PARAMETER_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.BusinessCalendarNameAppParameterTypeImpl
	 * <em>Business Calendar Name App Parameter Type</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.BusinessCalendarNameAppParameterTypeImpl
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getBusinessCalendarNameAppParameterType()
	 *
	 */
	int BUSINESS_CALENDAR_NAME_APP_PARAMETER_TYPE = 5;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	int BUSINESS_CALENDAR_NAME_APP_PARAMETER_TYPE__LENGTH = 0;

	/**
	 * The number of structural features of the '<em>Business Calendar Name App Parameter Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @ordered
	 */
	int BUSINESS_CALENDAR_NAME_APP_PARAMETER_TYPE_FEATURE_COUNT = 1;

	int LIFECYCLE_APP_PARAMETER_TYPE = 6;

	int PERMISSION_SET_APP_PARAMETER_TYPE = 7;

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter <em>App
	 * Parameter</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>App Parameter</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter
	 *
	 */
	EClass getAppParameter();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter#
	 * getDescription <em>Description</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter#getDescription()
	 * @see #getAppParameter()
	 *
	 */
	EAttribute getAppParameter_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter#getValue
	 * <em>Value</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter#getValue()
	 * @see #getAppParameter()
	 *
	 */
	EAttribute getAppParameter_Value();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter#
	 * getType <em>Type</em>}'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the meta object for the containment reference '<em>Type</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter#getType()
	 * @see #getAppParameter()
	 *
	 */
	EReference getAppParameter_Type();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType <em>User
	 * App Parameter Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>User App Parameter Type</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType
	 *
	 */
	EClass getUserAppParameterType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType <em>Group
	 * App Parameter Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Group App Parameter Type</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType
	 *
	 */
	EClass getGroupAppParameterType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType
	 * <em>Folder Path App Parameter Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Folder Path App Parameter Type</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType
	 *
	 */
	EClass getFolderPathAppParameterType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType <em>Work
	 * Queue App Parameter Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Work Queue App Parameter Type</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType
	 *
	 */
	EClass getWorkQueueAppParameterType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType <em>Business
	 * Calendar Name App Parameter Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Business Calendar Name App Parameter Type</em>'.
	 * @see com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType
	 *
	 */
	EClass getBusinessCalendarNameAppParameterType();

	EClass getLifecycleAppParameterType();

	EClass getPermissionSetAppParameterType();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the factory that creates the instances of the model.
	 *
	 */
	AppParameterFactory getAppParameterFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterImpl <em>App
		 * Parameter</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterImpl
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getAppParameter()
		 *
		 * @generated
		 */
		EClass APP_PARAMETER = eINSTANCE.getAppParameter();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute APP_PARAMETER__DESCRIPTION = eINSTANCE.getAppParameter_Description();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute APP_PARAMETER__VALUE = eINSTANCE.getAppParameter_Value();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' containment feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EReference APP_PARAMETER__TYPE = eINSTANCE.getAppParameter_Type();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.UserAppParameterTypeImpl
		 * <em>User App Parameter Type</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.UserAppParameterTypeImpl
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getUserAppParameterType()
		 *
		 * @generated
		 */
		EClass USER_APP_PARAMETER_TYPE = eINSTANCE.getUserAppParameterType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.GroupAppParameterTypeImpl
		 * <em>Group App Parameter Type</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.GroupAppParameterTypeImpl
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getGroupAppParameterType()
		 *
		 * @generated
		 */
		EClass GROUP_APP_PARAMETER_TYPE = eINSTANCE.getGroupAppParameterType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.FolderPathAppParameterTypeImpl
		 * <em>Folder Path App Parameter Type</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.FolderPathAppParameterTypeImpl
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getFolderPathAppParameterType()
		 *
		 * @generated
		 */
		EClass FOLDER_PATH_APP_PARAMETER_TYPE = eINSTANCE.getFolderPathAppParameterType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.WorkQueueAppParameterTypeImpl
		 * <em>Work Queue App Parameter Type</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.WorkQueueAppParameterTypeImpl
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getWorkQueueAppParameterType()
		 *
		 * @generated
		 */
		EClass WORK_QUEUE_APP_PARAMETER_TYPE = eINSTANCE.getWorkQueueAppParameterType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.appparameter.model.appparameter.impl.BusinessCalendarNameAppParameterTypeImpl
		 * <em>Business Calendar Name App Parameter Type</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.BusinessCalendarNameAppParameterTypeImpl
		 * @see com.emc.xcp.artifact.appparameter.model.appparameter.impl.AppParameterPackageImpl#getBusinessCalendarNameAppParameterType()
		 *
		 * @generated
		 */
		EClass BUSINESS_CALENDAR_NAME_APP_PARAMETER_TYPE = eINSTANCE.getBusinessCalendarNameAppParameterType();

		EClass LIFECYCLE_APP_PARAMETER_TYPE = eINSTANCE.getLifecycleAppParameterType();

		EClass PERMISSION_SET_APP_PARAMETER_TYPE = eINSTANCE.getPermissionSetAppParameterType();

	}

} // AppParameterPackage
