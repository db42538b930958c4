package com.emc.xcp.model.aspect;

import com.emc.xcp.model.datatypes.Part;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Aspect</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.aspect.Aspect#isAllowAnyTypeAtRuntime <em>Allow Any Type At Runtime</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.aspect.AspectPackage#getAspect()
 *
 */
public interface Aspect extends Part {
    /**
     * Returns the value of the '<em><b>Allow Any Type At Runtime</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Allow Any Type At Runtime</em>' attribute.
     * @see #setAllowAnyTypeAtRuntime(boolean)
     * @see com.emc.xcp.model.aspect.AspectPackage#getAspect_AllowAnyTypeAtRuntime()
     *
     */
    boolean isAllowAnyTypeAtRuntime();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.aspect.Aspect#isAllowAnyTypeAtRuntime <em>Allow Any Type At Runtime</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Allow Any Type At Runtime</em>' attribute.
     * @see #isAllowAnyTypeAtRuntime()
     *
     */
    void setAllowAnyTypeAtRuntime(boolean value);

} // Aspect
