package com.emc.xcp.artifact.model.artifact;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Artifact Indexes</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.model.artifact.ArtifactIndexes#getIndexes <em>Indexes</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactIndexes()
 * @model
 * @generated
 */
public interface ArtifactIndexes extends DataModel {
	/**
	 * Returns the value of the '<em><b>Indexes</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.artifact.model.artifact.ArtifactIndex}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Indexes</em>' containment reference list.
	 * @see com.emc.xcp.artifact.model.artifact.ArtifactPackage#getArtifactIndexes_Indexes()
	 * @model containment="true"
	 * @generated
	 */
	EList<ArtifactIndex> getIndexes();

} // ArtifactIndexes
