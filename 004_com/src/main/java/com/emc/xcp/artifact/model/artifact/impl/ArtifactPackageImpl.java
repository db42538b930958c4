/*
 * Builds and registers the Ecore metadata for the artifact model: five classes (DataModel,
 * ViewModel, ArtifactIndexes, ArtifactIndex, ArtifactContent) with their attributes, references
 * and one supertype link. The static init() drives three steps in a fixed order:
 * createPackageContents makes the bare classes and features, initializePackageContents names and
 * types them, and freeze locks the package before it is put in the global registry under its
 * namespace URI. The feature getters look features up by position, so they depend on the order in
 * which createPackageContents adds them.
 */
package com.emc.xcp.artifact.model.artifact.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.ArtifactFactory;
import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifact.model.artifact.ArtifactIndexes;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.model.artifact.ViewModel;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ArtifactPackageImpl extends EPackageImpl implements ArtifactPackage {
	/**
	 * Each EClass field stays null until createPackageContents runs, so the getters below return
	 * null or throw if called on a package that has not been through init().
	 */
	private EClass dataModelEClass = null;

	private EClass viewModelEClass = null;

	private EClass artifactIndexesEClass = null;

	private EClass artifactIndexEClass = null;

	private EClass artifactContentEClass = null;

	/**
	 * Private so that instances come only from init(), which hands the namespace URI and the
	 * model's factory to EPackageImpl.
	 */
	private ArtifactPackageImpl() {
		super("http://com.emc.xcp.builder/artifactmodel", ArtifactFactory.eINSTANCE);
	}

	/**
	 * Static flag, so after the first call every later init() just returns whatever the registry
	 * holds for the namespace URI.
	 */
	private static boolean isInited = false;

	public static ArtifactPackage init() {
		if (isInited)
			return (ArtifactPackage) EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");

		// Reuses a package already registered under the URI if it is of this class; otherwise it
		// builds a fresh one.
		ArtifactPackageImpl theArtifactPackage = (ArtifactPackageImpl) (EPackage.Registry.INSTANCE.get("http://com.emc.xcp.builder/artifactmodel") instanceof ArtifactPackageImpl ? EPackage.Registry.INSTANCE.get("http://com.emc.xcp.builder/artifactmodel")
				: new ArtifactPackageImpl());

		// Set before the contents are built, so a nested init() call made during building takes
		// the early return instead of starting a second build.
		isInited = true;

		// Creation must come first, because initializePackageContents reaches the features through
		// the positional getters.
		theArtifactPackage.createPackageContents();

		theArtifactPackage.initializePackageContents();

		// After freeze the metadata is treated as read-only, so all structural setup has to happen
		// before this line.
		theArtifactPackage.freeze();

		// Registration comes last, so the registry only ever sees a fully built package from this
		// path.
		EPackage.Registry.INSTANCE.put("http://com.emc.xcp.builder/artifactmodel", theArtifactPackage);
		return theArtifactPackage;
	}

	public EClass getDataModel() {
		return dataModelEClass;
	}

	public EAttribute getDataModel_Urn() {
		// The index is the position at which createPackageContents added the feature: urn 0,
		// categoryId 1, viewModel 2, name 3, label 4. Reordering those calls without updating
		// these getters returns the wrong feature or fails the cast.
		return (EAttribute) dataModelEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataModel_CategoryId() {
		return (EAttribute) dataModelEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDataModel_ViewModel() {
		return (EReference) dataModelEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataModel_Name() {
		return (EAttribute) dataModelEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataModel_Label() {
		return (EAttribute) dataModelEClass.getEStructuralFeatures().get(4);
	}

	public EClass getViewModel() {
		return viewModelEClass;
	}

	public EClass getArtifactIndexes() {
		return artifactIndexesEClass;
	}

	public EReference getArtifactIndexes_Indexes() {
		// Index 0 counts only the features declared on ArtifactIndexes itself, because
		// getEStructuralFeatures excludes inherited ones.
		return (EReference) artifactIndexesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getArtifactIndex() {
		return artifactIndexEClass;
	}

	public EAttribute getArtifactIndex_Urn() {
		return (EAttribute) artifactIndexEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getArtifactIndex_CategoryId() {
		return (EAttribute) artifactIndexEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getArtifactIndex_Path() {
		return (EAttribute) artifactIndexEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getArtifactIndex_Label() {
		return (EAttribute) artifactIndexEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getArtifactIndex_Name() {
		return (EAttribute) artifactIndexEClass.getEStructuralFeatures().get(4);
	}

	public EClass getArtifactContent() {
		return artifactContentEClass;
	}

	public EAttribute getArtifactContent_ContentPath() {
		return (EAttribute) artifactContentEClass.getEStructuralFeatures().get(0);
	}

	public ArtifactFactory getArtifactFactory() {
		return (ArtifactFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so that a second call cannot add a duplicate set of classes and
	 * features.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		dataModelEClass = createEClass(DATA_MODEL);
		createEAttribute(dataModelEClass, DATA_MODEL__URN);
		createEAttribute(dataModelEClass, DATA_MODEL__CATEGORY_ID);
		createEReference(dataModelEClass, DATA_MODEL__VIEW_MODEL);
		createEAttribute(dataModelEClass, DATA_MODEL__NAME);
		createEAttribute(dataModelEClass, DATA_MODEL__LABEL);

		viewModelEClass = createEClass(VIEW_MODEL);

		// ArtifactIndexes inherits the five DataModel features, so its own feature starts at 5
		artifactIndexesEClass = createEClass(ARTIFACT_INDEXES);
		createEReference(artifactIndexesEClass, ARTIFACT_INDEXES__INDEXES);

		artifactIndexEClass = createEClass(ARTIFACT_INDEX);
		createEAttribute(artifactIndexEClass, ARTIFACT_INDEX__URN);
		createEAttribute(artifactIndexEClass, ARTIFACT_INDEX__CATEGORY_ID);
		createEAttribute(artifactIndexEClass, ARTIFACT_INDEX__PATH);
		createEAttribute(artifactIndexEClass, ARTIFACT_INDEX__LABEL);
		createEAttribute(artifactIndexEClass, ARTIFACT_INDEX__NAME);

		artifactContentEClass = createEClass(ARTIFACT_CONTENT);
		createEAttribute(artifactContentEClass, ARTIFACT_CONTENT__CONTENT_PATH);
	}

	/**
	 * Guards initializePackageContents the same way, so that names, types and the supertype are
	 * applied once.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("artifact");
		setNsPrefix("Artifact");
		setNsURI("http://com.emc.xcp.builder/artifactmodel");

		// The supertype is linked only here, after every EClass exists, which is how
		// ArtifactIndexes gains DataModel's five features.
		artifactIndexesEClass.getESuperTypes().add(this.getDataModel());

		initEClass(dataModelEClass, DataModel.class, "DataModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1..1 make urn a required single value; name and label below use 0..1 and are
		// optional.
		initEAttribute(getDataModel_Urn(), ecorePackage.getEString(), "urn", null, 1, 1, DataModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDataModel_CategoryId(), ecorePackage.getEString(), "categoryId", null, 1, 1, DataModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// viewModel is a non-containment reference that allows proxies, so a DataModel can point
		// at a ViewModel in another resource; DataModelImpl.getViewModel resolves such a proxy
		// when the reference is read.
		initEReference(getDataModel_ViewModel(), this.getViewModel(), null, "viewModel", null, 0, 1, DataModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataModel_Name(), ecorePackage.getEString(), "name", null, 0, 1, DataModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataModel_Label(), ecorePackage.getEString(), "label", null, 0, 1, DataModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(viewModelEClass, ViewModel.class, "ViewModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(artifactIndexesEClass, ArtifactIndexes.class, "ArtifactIndexes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Composite with upper bound -1 (unbounded): an ArtifactIndexes owns any number of
		// ArtifactIndex children, and a child removed from this list leaves its container. Proxy
		// resolution is off because contained objects live in the same resource.
		initEReference(getArtifactIndexes_Indexes(), this.getArtifactIndex(), null, "indexes", null, 0, -1, ArtifactIndexes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(artifactIndexEClass, ArtifactIndex.class, "ArtifactIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getArtifactIndex_Urn(), ecorePackage.getEString(), "urn", null, 1, 1, ArtifactIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArtifactIndex_CategoryId(), ecorePackage.getEString(), "categoryId", null, 1, 1, ArtifactIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// path is required like urn and categoryId, while label and name on ArtifactIndex are
		// optional.
		initEAttribute(getArtifactIndex_Path(), ecorePackage.getEString(), "path", null, 1, 1, ArtifactIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArtifactIndex_Label(), ecorePackage.getEString(), "label", null, 0, 1, ArtifactIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArtifactIndex_Name(), ecorePackage.getEString(), "name", null, 0, 1, ArtifactIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(artifactContentEClass, ArtifactContent.class, "ArtifactContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getArtifactContent_ContentPath(), ecorePackage.getEString(), "contentPath", null, 0, 1, ArtifactContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Puts the package in a resource under its own namespace URI, so model instances can refer
		// to these classes through that URI.
		createResource("http://com.emc.xcp.builder/artifactmodel");
	}
}
