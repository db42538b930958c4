package com.emc.xcp.model.search;

import com.emc.xcp.model.common.FormInput;

/**
 * 
 * <p>
 * A typed form input that allows searching against string values
 * </p>
 * @model
 */
public interface TypedSearchStringFormInput extends FormInput {

    /**
     * Returns the value of the '<em><b>Is Case Insensitive</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <p>
     * If true is treated as case insensitive string comparison
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Is Case Insensitive</em>' attribute.
     * @see #setIsCaseInsensitive(boolean)
     * @model default="false"
     * @generated
     */
    boolean isIsCaseInsensitive();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.search.TypedSearchStringFormInput#isIsCaseInsensitive
     * <em>Is Case Insensitive</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Is Case Insensitive</em>' attribute.
     * @see #isIsCaseInsensitive()
     * @generated
     */
    void setIsCaseInsensitive(boolean value);
} // TypedSearchStringFormInput
