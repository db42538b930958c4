package com.emc.xcp.model.aliasset;

import com.emc.xcp.artifact.model.artifact.DataModel;

import org.eclipse.emf.common.util.EList;

/**
 *
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Alias Set</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.emc.xcp.model.aliasset.AliasSet#getDescription <em>Description</em>}</li>
 * <li>{@link com.emc.xcp.model.aliasset.AliasSet#getAliases <em>Aliases</em>}</li>
 * </ul>
 * </p>
 *
 * <!-- begin-model-doc --> The DataModel for an Alias Set. This stores all of the Aliases associated with an app/project.
 * <!-- end-model-doc -->
 *
 *
 * @see com.emc.xcp.model.aliasset.AliasSetPackage#getAliasSet()
 * @model
 */
public interface AliasSet extends DataModel
{
    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     *
     * <!-- begin-user-doc --> An optional description for this AliasSet. <!-- end-user-doc -->
     *
     * @return the value of the '<em><b>Description</b></em>' attribute.
     * @see #setDescription(String)
     * @see com.emc.xcp.model.aliasset.AliasSetPackage#getAliasSet_Description()
     * @model
     */
	String getDescription();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aliasset.AliasSet#getDescription <em>Description</em>}' attribute.
     *
     * @param value the new value of the '<em>Description</em>' attribute.
     */
    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>Aliases</b></em>' containment reference list.
     *
     * <!-- begin-user-doc --> All of the Aliases associated with this AliasSet <!-- end-user-doc -->
     *
     * @return the value of the '<em><b>Aliases</b></em>' containment reference list.
     * @see com.emc.xcp.model.aliasset.AliasSetPackage#getAliasSet_Aliases()
     * @model
     */
	EList<Alias> getAliases();

} // AliasSet
