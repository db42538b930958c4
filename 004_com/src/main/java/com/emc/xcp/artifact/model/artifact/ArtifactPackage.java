package com.emc.xcp.artifact.model.artifact;

import com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl;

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
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.model.artifact.ArtifactFactory
 * @model kind="package"
 * @generated
 */
public interface ArtifactPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "artifact";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://com.emc.xcp.builder/artifactmodel";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "Artifact";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ArtifactPackage eINSTANCE = ArtifactPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.model.artifact.impl.DataModelImpl <em>Data Model</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.artifact.model.artifact.impl.DataModelImpl
	 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getDataModel()
	 * @generated
	 */
	int DATA_MODEL = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_MODEL__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_MODEL__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_MODEL__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_MODEL__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_MODEL__LABEL = 4;

	/**
	 * The number of structural features of the '<em>Data Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_MODEL_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.model.artifact.impl.ViewModelImpl <em>View Model</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.artifact.model.artifact.impl.ViewModelImpl
	 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getViewModel()
	 * @generated
	 */
	int VIEW_MODEL = 1;

	/**
	 * The number of structural features of the '<em>View Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VIEW_MODEL_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.model.artifact.impl.ArtifactIndexesImpl <em>Artifact Indexes</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactIndexesImpl
	 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getArtifactIndexes()
	 * @generated
	 */
	int ARTIFACT_INDEXES = 2;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEXES__URN = DATA_MODEL__URN;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEXES__CATEGORY_ID = DATA_MODEL__CATEGORY_ID;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEXES__VIEW_MODEL = DATA_MODEL__VIEW_MODEL;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEXES__NAME = DATA_MODEL__NAME;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEXES__LABEL = DATA_MODEL__LABEL;

	/**
	 * The feature id for the '<em><b>Indexes</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEXES__INDEXES = DATA_MODEL_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Artifact Indexes</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEXES_FEATURE_COUNT = DATA_MODEL_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.model.artifact.impl.ArtifactIndexImpl <em>Artifact Index</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactIndexImpl
	 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getArtifactIndex()
	 * @generated
	 */
	int ARTIFACT_INDEX = 3;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEX__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEX__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEX__PATH = 2;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEX__LABEL = 3;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEX__NAME = 4;

	/**
	 * The number of structural features of the '<em>Artifact Index</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_INDEX_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.model.artifact.impl.ArtifactContentImpl <em>Artifact Content</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactContentImpl
	 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getArtifactContent()
	 * @generated
	 */
	int ARTIFACT_CONTENT = 4;

	/**
	 * The feature id for the '<em><b>Content Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CONTENT__CONTENT_PATH = 0;

	/**
	 * The number of structural features of the '<em>Artifact Content</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CONTENT_FEATURE_COUNT = 1;


	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data Model</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 * @generated
	 */
	EClass getDataModel();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.DataModel#getUrn <em>Urn</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Urn</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel#getUrn()
	 * @see #getDataModel()
	 * @generated
	 */
	EAttribute getDataModel_Urn();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.DataModel#getCategoryId <em>Category Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Category Id</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel#getCategoryId()
	 * @see #getDataModel()
	 * @generated
	 */
	EAttribute getDataModel_CategoryId();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.artifact.model.artifact.DataModel#getViewModel <em>View Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>View Model</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel#getViewModel()
	 * @see #getDataModel()
	 * @generated
	 */
	EReference getDataModel_ViewModel();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.DataModel#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel#getName()
	 * @see #getDataModel()
	 * @generated
	 */
	EAttribute getDataModel_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.DataModel#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel#getLabel()
	 * @see #getDataModel()
	 * @generated
	 */
	EAttribute getDataModel_Label();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.model.artifact.ViewModel <em>View Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>View Model</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ViewModel
	 * @generated
	 */
	EClass getViewModel();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndexes <em>Artifact Indexes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Artifact Indexes</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactIndexes
	 * @generated
	 */
	EClass getArtifactIndexes();

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndexes#getIndexes <em>Indexes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Indexes</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactIndexes#getIndexes()
	 * @see #getArtifactIndexes()
	 * @generated
	 */
	EReference getArtifactIndexes_Indexes();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex <em>Artifact Index</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Artifact Index</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactIndex
	 * @generated
	 */
	EClass getArtifactIndex();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getUrn <em>Urn</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Urn</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactIndex#getUrn()
	 * @see #getArtifactIndex()
	 * @generated
	 */
	EAttribute getArtifactIndex_Urn();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getCategoryId <em>Category Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Category Id</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactIndex#getCategoryId()
	 * @see #getArtifactIndex()
	 * @generated
	 */
	EAttribute getArtifactIndex_CategoryId();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getPath <em>Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Path</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactIndex#getPath()
	 * @see #getArtifactIndex()
	 * @generated
	 */
	EAttribute getArtifactIndex_Path();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactIndex#getLabel()
	 * @see #getArtifactIndex()
	 * @generated
	 */
	EAttribute getArtifactIndex_Label();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.ArtifactIndex#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactIndex#getName()
	 * @see #getArtifactIndex()
	 * @generated
	 */
	EAttribute getArtifactIndex_Name();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.model.artifact.ArtifactContent <em>Artifact Content</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Artifact Content</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactContent
	 * @generated
	 */
	EClass getArtifactContent();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.artifact.ArtifactContent#getContentPath <em>Content Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Content Path</em>'.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactContent#getContentPath()
	 * @see #getArtifactContent()
	 * @generated
	 */
	EAttribute getArtifactContent_ContentPath();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ArtifactFactory getArtifactFactory();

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
		 * The meta object literal for the '{@link com.emc.xcp.artifact.model.artifact.impl.DataModelImpl <em>Data Model</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.artifact.model.artifact.impl.DataModelImpl
		 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getDataModel()
		 * @generated
		 */
		EClass DATA_MODEL = eINSTANCE.getDataModel();

		/**
		 * The meta object literal for the '<em><b>Urn</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_MODEL__URN = eINSTANCE.getDataModel_Urn();

		/**
		 * The meta object literal for the '<em><b>Category Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_MODEL__CATEGORY_ID = eINSTANCE.getDataModel_CategoryId();

		/**
		 * The meta object literal for the '<em><b>View Model</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DATA_MODEL__VIEW_MODEL = eINSTANCE.getDataModel_ViewModel();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_MODEL__NAME = eINSTANCE.getDataModel_Name();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_MODEL__LABEL = eINSTANCE.getDataModel_Label();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.model.artifact.impl.ViewModelImpl <em>View Model</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.artifact.model.artifact.impl.ViewModelImpl
		 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getViewModel()
		 * @generated
		 */
		EClass VIEW_MODEL = eINSTANCE.getViewModel();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.model.artifact.impl.ArtifactIndexesImpl <em>Artifact Indexes</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactIndexesImpl
		 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getArtifactIndexes()
		 * @generated
		 */
		EClass ARTIFACT_INDEXES = eINSTANCE.getArtifactIndexes();

		/**
		 * The meta object literal for the '<em><b>Indexes</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ARTIFACT_INDEXES__INDEXES = eINSTANCE.getArtifactIndexes_Indexes();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.model.artifact.impl.ArtifactIndexImpl <em>Artifact Index</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactIndexImpl
		 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getArtifactIndex()
		 * @generated
		 */
		EClass ARTIFACT_INDEX = eINSTANCE.getArtifactIndex();

		/**
		 * The meta object literal for the '<em><b>Urn</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT_INDEX__URN = eINSTANCE.getArtifactIndex_Urn();

		/**
		 * The meta object literal for the '<em><b>Category Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT_INDEX__CATEGORY_ID = eINSTANCE.getArtifactIndex_CategoryId();

		/**
		 * The meta object literal for the '<em><b>Path</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT_INDEX__PATH = eINSTANCE.getArtifactIndex_Path();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT_INDEX__LABEL = eINSTANCE.getArtifactIndex_Label();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT_INDEX__NAME = eINSTANCE.getArtifactIndex_Name();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.artifact.model.artifact.impl.ArtifactContentImpl <em>Artifact Content</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactContentImpl
		 * @see com.emc.xcp.artifact.model.artifact.impl.ArtifactPackageImpl#getArtifactContent()
		 * @generated
		 */
		EClass ARTIFACT_CONTENT = eINSTANCE.getArtifactContent();

		/**
		 * The meta object literal for the '<em><b>Content Path</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT_CONTENT__CONTENT_PATH = eINSTANCE.getArtifactContent_ContentPath();

	}

} //ArtifactPackage
