package com.emc.xcp.model.datatypes;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.List;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>
 * {@link com.emc.xcp.model.datatypes.DataType#getAccessControlPolicy <em>Access Control Policy</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.DataType#isCommentable <em>Commentable</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.DataType#getDefaultFolderPath <em>Default Folder Path</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.DataType#getDataActionContracts <em>Data Action Contracts</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.DataType#getDataSourceContracts <em>Data Source Contracts</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.DataType#getSuperType <em>Super Type</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.DataType#getPartReferences <em>Part References</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.DataType#isShareable <em>Shareable</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType()
 * @model
 * @generated
 */
public interface DataType extends CommonDataModel, Searchable {
    /**
     * Returns the value of the '<em><b>Access Control Policy</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Access Control Policy</em>' containment reference.
     * @see #setAccessControlPolicy(AccessControlPolicy)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType_AccessControlPolicy()
     * @model containment="true"
     * @generated
     */
    AccessControlPolicy getAccessControlPolicy();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.DataType#getAccessControlPolicy <em>Access Control Policy</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Access Control Policy</em>' containment reference.
     * @see #getAccessControlPolicy()
     * @generated
     */
    void setAccessControlPolicy(AccessControlPolicy value);

    /**
     * Returns the value of the '<em><b>Commentable</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Commentable</em>' attribute.
     * @see #setCommentable(boolean)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType_Commentable()
     * @model
     * @generated
     */
    boolean isCommentable();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.DataType#isCommentable <em>Commentable</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Commentable</em>' attribute.
     * @see #isCommentable()
     * @generated
     */
    void setCommentable(boolean value);

    /**
     * Returns the value of the '<em><b>Default Folder Path</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Default Folder Path</em>' containment reference.
     * @see #setDefaultFolderPath(Expression)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType_DefaultFolderPath()
     * @model containment="true"
     * @generated
     */
    Expression getDefaultFolderPath();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.DataType#getDefaultFolderPath <em>Default Folder Path</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Default Folder Path</em>' containment reference.
     * @see #getDefaultFolderPath()
     * @generated
     */
    void setDefaultFolderPath(Expression value);

    /**
     * Returns the value of the '<em><b>Data Action Contracts</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.dataservicecontract.DataActionContract}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Data Action Contracts</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType_DataActionContracts()
     * @model containment="true"
     * @generated
     */
    List<DataActionContract> getDataActionContracts();

    /**
     * Returns the value of the '<em><b>Data Source Contracts</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.dataservicecontract.DataSourceContract}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Data Source Contracts</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType_DataSourceContracts()
     * @model containment="true"
     * @generated
     */
    List<DataSourceContract> getDataSourceContracts();

    /**
     * Returns the value of the '<em><b>Super Type</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Super Type</em>' reference.
     * @see #setSuperType(DataType)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType_SuperType()
     * @model
     * @generated
     */
    DataType getSuperType();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.DataType#getSuperType <em>Super Type</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Super Type</em>' reference.
     * @see #getSuperType()
     * @generated
     */
    void setSuperType(DataType value);

    /**
     * Returns the value of the '<em><b>Part References</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.datatypes.PartReference}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Part References</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType_PartReferences()
     * @model containment="true"
     * @generated
     */
    List<PartReference> getPartReferences();

    /**
     * Returns the value of the '<em><b>Shareable</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Shareable</em>' attribute.
     * @see #setShareable(boolean)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getDataType_Shareable()
     * @model
     * @generated
     */
    boolean isShareable();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.DataType#isShareable <em>Shareable</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Shareable</em>' attribute.
     * @see #isShareable()
     * @generated
     */
    void setShareable(boolean value);

} // DataType
