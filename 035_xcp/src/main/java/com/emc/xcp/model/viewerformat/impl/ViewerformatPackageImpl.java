package com.emc.xcp.model.viewerformat.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.viewerformat.Viewer;
import com.emc.xcp.model.viewerformat.ViewerformatFactory;
import com.emc.xcp.model.viewerformat.ViewerformatPackage;
import com.emc.xcp.model.viewerformat.Viewers;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the
 * meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ViewerformatPackageImpl extends EPackageImpl implements
		ViewerformatPackage {
	private ViewerformatPackageImpl() {
		super(eNS_URI, ViewerformatFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Returns the registered package, creating and initializing it on first use.
	 */
	public static ViewerformatPackage init() {
		if (isInited)
			return (ViewerformatPackage) EPackage.Registry.INSTANCE
				.getEPackage(ViewerformatPackage.eNS_URI);

		// Obtain or create and register package
		ViewerformatPackageImpl theViewerformatPackage = (ViewerformatPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof ViewerformatPackageImpl ? EPackage.Registry.INSTANCE
				.get(eNS_URI) : new ViewerformatPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		ArtifactPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theViewerformatPackage.createPackageContents();

		// Initialize created meta-data
		theViewerformatPackage.initializePackageContents();

		// Freeze package
		theViewerformatPackage.freeze();


		// Register the package
		EPackage.Registry.INSTANCE.put(ViewerformatPackage.eNS_URI, theViewerformatPackage);
		return theViewerformatPackage;
	}

	/**
	 * The meta object for the '{@link com.emc.xcp.model.viewerformat.impl.ViewersImpl <em>Viewers</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.model.viewerformat.impl.ViewersImpl
	 * @see com.emc.xcp.model.viewerformat.impl.ViewerformatPackageImpl#getViewers()
	 */
	private EClass viewersEClass = null;

	private EClass viewerEClass = null;

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.viewerformat.Viewers <em>Viewers</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Viewers</em>'.
	 * @see com.emc.xcp.model.viewerformat.Viewers
	 */
	public EClass getViewers() {
		return viewersEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.emc.xcp.model.viewerformat.Viewers#getItems <em>Items</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the containment reference list '<em>Items</em>'.
	 * @see com.emc.xcp.model.viewerformat.Viewers#getItems()
	 * @see #getViewers()
	 */
	public EReference getViewers_Items() {
		return (EReference) viewersEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.viewerformat.Viewer <em>Viewer</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Viewer</em>'.
	 * @see com.emc.xcp.model.viewerformat.Viewer
	 */
	public EClass getViewer() {
		return viewerEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.viewerformat.Viewer#getName
	 * <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.viewerformat.Viewer#getName()
	 * @see #getViewer()
	 */
	public EAttribute getViewer_Name() {
		return (EAttribute) viewerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '
	 * {@link com.emc.xcp.model.viewerformat.Viewer#getSupportedFormats <em>Supported Formats</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute list '<em>Supported Formats</em>'.
	 * @see com.emc.xcp.model.viewerformat.Viewer#getSupportedFormats()
	 * @see #getViewer()
	 */
	public EAttribute getViewer_SupportedFormats() {
		return (EAttribute) viewerEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute list '
	 * {@link com.emc.xcp.model.viewerformat.Viewer#getAssignedFormats <em>Assigned Formats</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute list '<em>Assigned Formats</em>'.
	 * @see com.emc.xcp.model.viewerformat.Viewer#getAssignedFormats()
	 * @see #getViewer()
	 */
	public EAttribute getViewer_AssignedFormats() {
		return (EAttribute) viewerEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.viewerformat.Viewer#getLabel
	 * <em>Label</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.emc.xcp.model.viewerformat.Viewer#getLabel()
	 * @see #getViewer()
	 */
	public EAttribute getViewer_Label() {
		return (EAttribute) viewerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the factory that creates the instances of the model.
	 */
	public ViewerformatFactory getViewerformatFactory() {
		return (ViewerformatFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded
	 * to have no effect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		viewersEClass = createEClass(VIEWERS);
		createEReference(viewersEClass, VIEWERS__ITEMS);

		viewerEClass = createEClass(VIEWER);
		createEAttribute(viewerEClass, VIEWER__NAME);
		createEAttribute(viewerEClass, VIEWER__SUPPORTED_FORMATS);
		createEAttribute(viewerEClass, VIEWER__ASSIGNED_FORMATS);
		createEAttribute(viewerEClass, VIEWER__LABEL);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no effect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");

		// Add supertypes to classes
		viewersEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		// Initialize classes, features, and operations; add parameters
		initEClass(viewersEClass, Viewers.class, "Viewers", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getViewers_Items(), getViewer(), null, "items", null,
				0, -1, Viewers.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(viewerEClass, Viewer.class, "Viewer", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getViewer_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, Viewer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getViewer_SupportedFormats(),
				ecorePackage.getEString(), "supportedFormats", null, 0, -1,
				Viewer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewer_AssignedFormats(),
				ecorePackage.getEString(), "assignedFormats", null, 0, -1,
				Viewer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewer_Label(),
				ecorePackage.getEString(),
				"label", null, 0, 1, Viewer.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //ViewerformatPackageImpl
