package com.emc.xcp.model.datatypes;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Part Reference</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>
 * {@link com.emc.xcp.model.datatypes.PartReference#isIsDefault <em>Is Default</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.PartReference#getPart <em>Part</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getPartReference()
 * @model
 * @generated
 */
public interface PartReference extends EObject {
    /**
     * Returns the value of the '<em><b>Is Default</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Is Default</em>' attribute.
     * @see #setIsDefault(boolean)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getPartReference_IsDefault()
     * @model
     * @generated
     */
    boolean isIsDefault();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.PartReference#isIsDefault <em>Is Default</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Is Default</em>' attribute.
     * @see #isIsDefault()
     * @generated
     */
    void setIsDefault(boolean value);

    /**
     * Returns the value of the '<em><b>Part</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Part</em>' reference.
     * @see #setPart(Part)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getPartReference_Part()
     * @model
     * @generated
     */
    Part getPart();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.PartReference#getPart <em>Part</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Part</em>' reference.
     * @see #getPart()
     * @generated
     */
    void setPart(Part value);

} // PartReference
