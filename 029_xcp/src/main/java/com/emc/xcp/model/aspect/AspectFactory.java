package com.emc.xcp.model.aspect;

import com.emc.xcp.model.aspect.impl.AspectFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.aspect.AspectPackage
 *
 */
public interface AspectFactory extends EFactory
{
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    AspectFactory eINSTANCE = AspectFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Aspect</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Aspect</em>'.
     * @generated
     */
    Aspect createAspect();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    AspectPackage getAspectPackage();

} //AspectFactory
