package com.emc.xcp.model.aliasset;

import com.emc.xcp.artifact.model.artifact.DataModel;

/**
 * 
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Artifact Alias Value</b></em>'. <!-- end-user-doc
 * -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.emc.xcp.model.aliasset.ArtifactAliasValue#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * <!-- begin-model-doc --> This value holds a value which is based on the value of an artifact.
 * <!-- end-model-doc -->
 *
 *
 * @see com.emc.xcp.model.aliasset.AliasSetPackage#getArtifactAliasValue()
 * @model
 */
public interface ArtifactAliasValue extends IAliasValue
{
    /**
     * Returns the value of the '<em><b>Value</b></em>' containment reference. <!-- begin-user-doc --> The data model of the
     * artifact target. <!-- end-user-doc -->
     * @return the value of the '<em><b>Value</b></em>' containment reference.
     * @see #setValue(DataModel)
     * @see com.emc.xcp.model.aliasset.AliasSetPackage#getArtifactAliasValue_Value()
     * @model containment="true"
     */
	DataModel getValue();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aliasset.ArtifactAliasValue#getValue <em>Value</em>}' containment reference.
     *
     * @param value the new value of the '<em>Value</em>' containment reference.
     */
    void setValue(DataModel value);

} // ArtifactAliasValue
