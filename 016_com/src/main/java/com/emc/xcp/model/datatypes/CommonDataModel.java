package com.emc.xcp.model.datatypes;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.EventConfiguration;

import java.util.List;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Common Data Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>
 * {@link com.emc.xcp.model.datatypes.CommonDataModel#getDescription <em>Description</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.CommonDataModel#getAttributes <em>Attributes</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.CommonDataModel#getEventConfigs <em>Event Configs</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getCommonDataModel()
 * @model
 * @generated
 */
public interface CommonDataModel extends DataModel {
    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getCommonDataModel_Description()
     * @model
     * @generated
     */
    String getDescription();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.CommonDataModel#getDescription <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     * @generated
     */
    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>Attributes</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.datatypes.Attribute}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Attributes</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getCommonDataModel_Attributes()
     * @model containment="true"
     * @generated
     */
    List<Attribute> getAttributes();

    /**
     * Returns the value of the '<em><b>Event Configs</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.common.EventConfiguration}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Event Configs</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getCommonDataModel_EventConfigs()
     * @model containment="true"
     * @generated
     */
    List<EventConfiguration> getEventConfigs();

    /**
     * Returns the attribute with the given persistent name <code>name</code> of this data model or <code>null</code> if
     * no such attribute can be found.
     * 
     * @param name
     *            the persistent attribute name
     * 
     * @return the attribute or <code>null</code>
     */
    Attribute getAttribute(String name);
} // CommonDataModel
