package com.emc.xcp.artifact.model.metadata;

import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadataFactory;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Compatibility Metadata</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link CompatibilityMetadata#isAdopted <em>Adopted</em>}</li>
 * </ul>
 *
 * @see MetadataPackage#getCompatibilityMetadata()
 * @model
 * @generated
 */
public interface CompatibilityMetadata extends EObject, ArtifactMetadata {
    ArtifactMetadataFactory<CompatibilityMetadata> FACTORY = new ArtifactMetadataFactory<CompatibilityMetadata>() {
        @Override
        public CompatibilityMetadata newInstance() {
            return MetadataFactory.eINSTANCE.createCompatibilityMetadata();
        }
    };

    /**
     * Returns the value of the '<em><b>Adopted</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Adopted</em>' attribute.
     * @see #setAdopted(boolean)
     * @see MetadataPackage#getCompatibilityMetadata_Adopted()
     * @model default="false"
     * @generated
     */
    boolean isAdopted();

    /**
     * Sets the value of the '{@link CompatibilityMetadata#isAdopted <em>Adopted</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Adopted</em>' attribute.
     * @see #isAdopted()
     * @generated
     */
    void setAdopted(boolean value);

} // CompatibilityMetadata
