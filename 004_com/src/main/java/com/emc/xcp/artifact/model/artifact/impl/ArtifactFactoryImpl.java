package com.emc.xcp.artifact.model.artifact.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.ArtifactFactory;
import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifact.model.artifact.ArtifactIndexes;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.model.artifact.ViewModel;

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
public class ArtifactFactoryImpl extends EFactoryImpl implements ArtifactFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ArtifactFactory init() {
		try {
			ArtifactFactory theArtifactFactory = (ArtifactFactory)EPackage.Registry.INSTANCE.getEFactory("http://com.emc.xcp.builder/artifactmodel");
			if (theArtifactFactory != null) {
				return theArtifactFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ArtifactFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactFactoryImpl() {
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
			case ArtifactPackage.DATA_MODEL: return createDataModel();
			case ArtifactPackage.VIEW_MODEL: return createViewModel();
			case ArtifactPackage.ARTIFACT_INDEXES: return createArtifactIndexes();
			case ArtifactPackage.ARTIFACT_INDEX: return createArtifactIndex();
			case ArtifactPackage.ARTIFACT_CONTENT: return createArtifactContent();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataModel createDataModel() {
		DataModelImpl dataModel = new DataModelImpl();
		return dataModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ViewModel createViewModel() {
		ViewModelImpl viewModel = new ViewModelImpl();
		return viewModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactIndexes createArtifactIndexes() {
		ArtifactIndexesImpl artifactIndexes = new ArtifactIndexesImpl();
		return artifactIndexes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactIndex createArtifactIndex() {
		ArtifactIndexImpl artifactIndex = new ArtifactIndexImpl();
		return artifactIndex;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactContent createArtifactContent() {
		ArtifactContentImpl artifactContent = new ArtifactContentImpl();
		return artifactContent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactPackage getArtifactPackage() {
		return (ArtifactPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ArtifactPackage getPackage() {
		return ArtifactPackage.eINSTANCE;
	}

} //ArtifactFactoryImpl
