package com.emc.xcp.model.viewerformat;

import com.emc.xcp.model.viewerformat.impl.ViewerformatPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the
 * meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.viewerformat.ViewerformatFactory
 * @generated
 */
public interface ViewerformatPackage extends EPackage {
    /**
     * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNAME = "viewerformat";

    /**
     * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNS_URI = "http://xcp2.emc.com/viewerformat";

    /**
     * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNS_PREFIX = "nsviewerformat";

    /**
     * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    ViewerformatPackage eINSTANCE = ViewerformatPackageImpl.init();

    /**
     * The meta object id for the '{@link com.emc.xcp.model.viewerformat.impl.ViewersImpl <em>Viewers</em>}'
     * class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see com.emc.xcp.model.viewerformat.impl.ViewersImpl
     * @see com.emc.xcp.model.viewerformat.impl.ViewerformatPackageImpl#getViewers()
     * @generated
     */
    int VIEWERS = 0;
    /**
     * The feature id for the '<em><b>Urn</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
	int VIEWERS__URN = 0;
	
    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
	int VIEWERS__CATEGORY_ID = 1;

	/**
     * The feature id for the '<em><b>View Model</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     * @ordered
     */
	 int VIEWERS__VIEW_MODEL = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
	int VIEWERS__NAME = 3;

	 /**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int VIEWERS__LABEL = 4;

    /**
     * The feature id for the '<em><b>Items</b></em>' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int VIEWERS__ITEMS = 5;
    /**
     * The number of structural features of the '<em>Viewers</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int VIEWERS_FEATURE_COUNT = 6;
    /**
     * The meta object id for the '{@link com.emc.xcp.model.viewerformat.impl.ViewerImpl <em>Viewer</em>}'
     * class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see com.emc.xcp.model.viewerformat.impl.ViewerImpl
     * @see com.emc.xcp.model.viewerformat.impl.ViewerformatPackageImpl#getViewer()
     * @generated
     */
    int VIEWER = 1;
    /**
     * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int VIEWER__NAME = 0;
    /**
     * The feature id for the '<em><b>Supported Formats</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int VIEWER__SUPPORTED_FORMATS = 1;
    /**
     * The feature id for the '<em><b>Assigned Formats</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int VIEWER__ASSIGNED_FORMATS = 2;
    /**
     * The feature id for the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int VIEWER__LABEL = 3;
    /**
     * The number of structural features of the '<em>Viewer</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int VIEWER_FEATURE_COUNT = 4;
    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.viewerformat.Viewers <em>Viewers</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Viewers</em>'.
     * @see com.emc.xcp.model.viewerformat.Viewers
     * @generated
     */
    EClass getViewers();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.viewerformat.Viewers#getItems <em>Items</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the containment reference list '<em>Items</em>'.
     * @see com.emc.xcp.model.viewerformat.Viewers#getItems()
     * @see #getViewers()
     * @generated
     */
    EReference getViewers_Items();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.viewerformat.Viewer <em>Viewer</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Viewer</em>'.
     * @see com.emc.xcp.model.viewerformat.Viewer
     * @generated
     */
    EClass getViewer();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.viewerformat.Viewer#getName <em>Name</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.emc.xcp.model.viewerformat.Viewer#getName()
     * @see #getViewer()
     * @generated
     */
    EAttribute getViewer_Name();

    /**
     * Returns the meta object for the attribute list '{@link com.emc.xcp.model.viewerformat.Viewer#getSupportedFormats <em>Supported Formats</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the attribute list '<em>Supported Formats</em>'.
     * @see com.emc.xcp.model.viewerformat.Viewer#getSupportedFormats()
     * @see #getViewer()
     * @generated
     */
    EAttribute getViewer_SupportedFormats();

    /**
     * Returns the meta object for the attribute list '{@link com.emc.xcp.model.viewerformat.Viewer#getAssignedFormats <em>Assigned Formats</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the attribute list '<em>Assigned Formats</em>'.
     * @see com.emc.xcp.model.viewerformat.Viewer#getAssignedFormats()
     * @see #getViewer()
     * @generated
     */
    EAttribute getViewer_AssignedFormats();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.viewerformat.Viewer#getLabel <em>Label</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the attribute '<em>Label</em>'.
     * @see com.emc.xcp.model.viewerformat.Viewer#getLabel()
     * @see #getViewer()
     * @generated
     */
	EAttribute getViewer_Label();

    /**
     * Returns the factory that creates the instances of the model. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the factory that creates the instances of the model.
     * @generated
     */
    ViewerformatFactory getViewerformatFactory();

    /**
     * <!-- begin-user-doc --> Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     *
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.emc.xcp.model.viewerformat.impl.ViewersImpl <em>Viewers</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see com.emc.xcp.model.viewerformat.impl.ViewersImpl
         * @see com.emc.xcp.model.viewerformat.impl.ViewerformatPackageImpl#getViewers()
         * @generated
         */
        EClass VIEWERS = eINSTANCE.getViewers();

        /**
         * The meta object literal for the '<em><b>Items</b></em>' containment reference list feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EReference VIEWERS__ITEMS = eINSTANCE.getViewers_Items();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.viewerformat.impl.ViewerImpl <em>Viewer</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see com.emc.xcp.model.viewerformat.impl.ViewerImpl
         * @see com.emc.xcp.model.viewerformat.impl.ViewerformatPackageImpl#getViewer()
         * @generated
         */
        EClass VIEWER = eINSTANCE.getViewer();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EAttribute VIEWER__NAME = eINSTANCE.getViewer_Name();

        /**
         * The meta object literal for the '<em><b>Supported Formats</b></em>' attribute list feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EAttribute VIEWER__SUPPORTED_FORMATS = eINSTANCE.getViewer_SupportedFormats();

        /**
         * The meta object literal for the '<em><b>Assigned Formats</b></em>' attribute list feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EAttribute VIEWER__ASSIGNED_FORMATS = eINSTANCE.getViewer_AssignedFormats();

        /**
         * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
		EAttribute VIEWER__LABEL = eINSTANCE.getViewer_Label();
	}
} //ViewerformatPackage
