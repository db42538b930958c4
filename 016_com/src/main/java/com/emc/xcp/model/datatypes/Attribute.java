package com.emc.xcp.model.datatypes;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.types.AttributeDataType;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Attribute</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.model.datatypes.Attribute#getName <em>Name</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.Attribute#getLabel <em>Label</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Attribute#getDescription <em>Description</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.Attribute#getType <em>Type</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.Attribute#isRepeating <em>Repeating</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.Attribute#getDefaultValue <em>Default Value</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.Attribute#getValidations <em>Validations</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.Attribute#isMandatory <em>Mandatory</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute()
 * @model
 * @generated
 */
public interface Attribute extends EObject {
    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute_Name()
     * @model
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Attribute#getName <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Label</em>' attribute.
     * @see #setLabel(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute_Label()
     * @model
     * @generated
     */
    String getLabel();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Attribute#getLabel <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Label</em>' attribute.
     * @see #getLabel()
     * @generated
     */
    void setLabel(String value);

    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute_Description()
     * @model
     * @generated
     */
    String getDescription();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Attribute#getDescription <em>Description</em>}' attribute.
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
     * Returns the value of the '<em><b>Type</b></em>' attribute.
     * The literals are from the enumeration {@link com.emc.xcp.model.types.AttributeDataType}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Type</em>' attribute.
     * @see com.emc.xcp.model.types.AttributeDataType
     * @see #setType(AttributeDataType)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute_Type()
     * @model
     * @generated
     */
    AttributeDataType getType();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Attribute#getType <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Type</em>' attribute.
     * @see com.emc.xcp.model.types.AttributeDataType
     * @see #getType()
     * @generated
     */
    void setType(AttributeDataType value);

    /**
     * Returns the value of the '<em><b>Repeating</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Repeating</em>' attribute.
     * @see #setRepeating(boolean)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute_Repeating()
     * @model
     * @generated
     */
    boolean isRepeating();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Attribute#isRepeating <em>Repeating</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Repeating</em>' attribute.
     * @see #isRepeating()
     * @generated
     */
    void setRepeating(boolean value);

    /**
     * Returns the value of the '<em><b>Default Value</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Default Value</em>' containment reference.
     * @see #setDefaultValue(Expression)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute_DefaultValue()
     * @model containment="true"
     * @generated
     */
    Expression getDefaultValue();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Attribute#getDefaultValue <em>Default Value</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Default Value</em>' containment reference.
     * @see #getDefaultValue()
     * @generated
     */
    void setDefaultValue(Expression value);

    /**
     * Returns the value of the '<em><b>Validations</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.datatypes.Validation}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Validations</em>' containment reference list.
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute_Validations()
     * @model containment="true"
     * @generated
     */
    List<Validation> getValidations();

    /**
     * Returns the value of the '<em><b>Mandatory</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Mandatory</em>' attribute.
     * @see #setMandatory(boolean)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAttribute_Mandatory()
     * @model default="false"
     * @generated
     */
    boolean isMandatory();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Attribute#isMandatory <em>Mandatory</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Mandatory</em>' attribute.
     * @see #isMandatory()
     * @generated
     */
    void setMandatory(boolean value);

} // Attribute
