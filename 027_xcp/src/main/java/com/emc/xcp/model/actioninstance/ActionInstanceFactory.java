package com.emc.xcp.model.actioninstance;

import com.emc.xcp.model.actioninstance.impl.ActionInstanceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 *
 * @see com.emc.xcp.model.actioninstance.ActionInstancePackage
 */
public interface ActionInstanceFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    ActionInstanceFactory eINSTANCE = ActionInstanceFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Action Instance Property</em>'.
     * 
     * @return a new object of class '<em>Action Instance Property</em>'.
     */
    ActionInstanceProperty createActionInstanceProperty();

    /**
     * Returns a new object of class '<em>Property</em>'.
     * @generated NOT
     */
    Property createProperty();

    /**
     * Returns a new object of class '<em>UI Event Based Expression</em>'.
     * 
     * @return a new object of class '<em>UI Event Based Expression</em>'.
     */
    UIEventBasedExpression createUIEventBasedExpression();

    /**
     * Returns the package supported by this factory.
     * 
     * @return the package supported by this factory.
     */
    ActionInstancePackage getActionInstancePackage();

} // ActionInstanceFactory
