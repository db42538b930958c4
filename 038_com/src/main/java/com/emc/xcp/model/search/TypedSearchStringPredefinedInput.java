package com.emc.xcp.model.search;

import com.emc.xcp.model.common.StringPredefinedInput;

/**
 * 
 * <p>
 * A typed predefined input that allows searching against string values
 * </p>
 * @model
 */
public interface TypedSearchStringPredefinedInput extends StringPredefinedInput {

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
     * Sets the value of the '{@link com.emc.xcp.model.search.TypedSearchStringPredefinedInput#isIsCaseInsensitive
     * <em>Is Case Insensitive</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value
     *            the new value of the '<em>Is Case Insensitive</em>' attribute.
     * @see #isIsCaseInsensitive()
     * @generated
     */
    void setIsCaseInsensitive(boolean value);

} // TypedSearchStringPredefinedInput
