package com.emc.xcp.artifact.model.artifact;

import com.emc.xcp.artifact.model.artifact.impl.ArtifactFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage
 * @generated
 */
public interface ArtifactFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ArtifactFactory eINSTANCE = ArtifactFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Data Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Model</em>'.
	 * @generated
	 */
	DataModel createDataModel();

	/**
	 * Returns a new object of class '<em>View Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>View Model</em>'.
	 * @generated
	 */
	ViewModel createViewModel();

	/**
	 * Returns a new object of class '<em>Artifact Indexes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Indexes</em>'.
	 * @generated
	 */
	ArtifactIndexes createArtifactIndexes();

	/**
	 * Returns a new object of class '<em>Artifact Index</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Index</em>'.
	 * @generated
	 */
	ArtifactIndex createArtifactIndex();

	/**
	 * Returns a new object of class '<em>Artifact Content</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Content</em>'.
	 * @generated
	 */
	ArtifactContent createArtifactContent();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ArtifactPackage getArtifactPackage();

} // ArtifactFactory
