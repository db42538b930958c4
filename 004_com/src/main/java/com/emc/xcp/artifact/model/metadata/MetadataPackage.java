package com.emc.xcp.artifact.model.metadata;

import com.emc.xcp.artifact.model.metadata.impl.MetadataPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see MetadataFactory
 * @model kind="package"
 * @generated
 */
public interface MetadataPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "metadata";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://xcp.emc.com/artifact/metadata";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "Metadata";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    MetadataPackage eINSTANCE = MetadataPackageImpl.init();

    /**
     * The meta object id for the '{@link com.emc.xcp.artifactmanager.metadata.ArtifactMetadata <em>Metadata</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifactmanager.metadata.ArtifactMetadata
     * @see com.emc.xcp.artifact.model.metadata.impl.MetadataPackageImpl#getMetadata()
     * @generated
     */
    int METADATA = 0;

    /**
     * The number of structural features of the '<em>Metadata</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int METADATA_FEATURE_COUNT = 0;

    /**
     * The meta object id for the '{@link com.emc.xcp.artifact.model.metadata.impl.CompatibilityMetadataImpl <em>Compatibility Metadata</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.model.metadata.impl.CompatibilityMetadataImpl
     * @see com.emc.xcp.artifact.model.metadata.impl.MetadataPackageImpl#getCompatibilityMetadata()
     * @generated
     */
    int COMPATIBILITY_METADATA = 1;

    /**
     * The feature id for the '<em><b>Adopted</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPATIBILITY_METADATA__ADOPTED = METADATA_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Compatibility Metadata</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPATIBILITY_METADATA_FEATURE_COUNT = METADATA_FEATURE_COUNT + 1;


    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifactmanager.metadata.ArtifactMetadata <em>Metadata</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Metadata</em>'.
     * @see com.emc.xcp.artifactmanager.metadata.ArtifactMetadata
     * @generated
     */
    EClass getMetadata();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.model.metadata.CompatibilityMetadata <em>Compatibility Metadata</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Compatibility Metadata</em>'.
     * @see com.emc.xcp.artifact.model.metadata.CompatibilityMetadata
     * @generated
     */
    EClass getCompatibilityMetadata();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.model.metadata.CompatibilityMetadata#isAdopted <em>Adopted</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Adopted</em>'.
     * @see com.emc.xcp.artifact.model.metadata.CompatibilityMetadata#isAdopted()
     * @see #getCompatibilityMetadata()
     * @generated
     */
    EAttribute getCompatibilityMetadata_Adopted();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    MetadataFactory getMetadataFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.emc.xcp.artifactmanager.metadata.ArtifactMetadata <em>Metadata</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifactmanager.metadata.ArtifactMetadata
         * @see com.emc.xcp.artifact.model.metadata.impl.MetadataPackageImpl#getMetadata()
         * @generated
         */
        EClass METADATA = eINSTANCE.getMetadata();

        /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.model.metadata.impl.CompatibilityMetadataImpl <em>Compatibility Metadata</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.model.metadata.impl.CompatibilityMetadataImpl
         * @see com.emc.xcp.artifact.model.metadata.impl.MetadataPackageImpl#getCompatibilityMetadata()
         * @generated
         */
        EClass COMPATIBILITY_METADATA = eINSTANCE.getCompatibilityMetadata();

        /**
         * The meta object literal for the '<em><b>Adopted</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute COMPATIBILITY_METADATA__ADOPTED = eINSTANCE.getCompatibilityMetadata_Adopted();

    }

} // MetadataPackage
