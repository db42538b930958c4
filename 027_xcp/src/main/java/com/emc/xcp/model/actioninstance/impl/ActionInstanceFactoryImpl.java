package com.emc.xcp.model.actioninstance.impl;

import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.uitemplate.UITemplateFactory;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ActionInstanceFactoryImpl extends EFactoryImpl implements ActionInstanceFactory {
    /**
     * Creates the default factory implementation.
     */
    public static ActionInstanceFactory init() {
        // Reuses a factory already registered under the namespace URI so every caller shares one
        // instance; a lookup failure is logged and not rethrown.
        try {
            ActionInstanceFactory theActionInstanceFactory =
                    (ActionInstanceFactory) EPackage.Registry.INSTANCE.getEFactory(ActionInstancePackage.eNS_URI);
            if (theActionInstanceFactory != null) {
                return theActionInstanceFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        // Fallback when nothing is registered or the lookup threw; this instance is not put into
        // the registry here.
        return new ActionInstanceFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public ActionInstanceFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        // Only the two concrete classes can be created; the container class is abstract and any
        // other classifier id is rejected.
        switch (eClass.getClassifierID()) {
        case ActionInstancePackage.ACTION_INSTANCE_PROPERTY:
            return createActionInstanceProperty();
        case ActionInstancePackage.UI_EVENT_BASED_EXPRESSION:
            return createUIEventBasedExpression();
        default:
            // Reached for the abstract container (id 0) and for any EClass from another package
            // whose classifier id happens not to be 1 or 2.
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /** @generated NOT */
    @Override
    public Property createProperty() {
        return UITemplateFactory.eINSTANCE.createProperty();
    }

    @Override
    public ActionInstanceProperty createActionInstanceProperty() {
        ActionInstancePropertyImpl actionInstanceProperty = new ActionInstancePropertyImpl();
        return actionInstanceProperty;
    }

    @Override
    public UIEventBasedExpression createUIEventBasedExpression() {
        UIEventBasedExpressionImpl uiEventBasedExpression = new UIEventBasedExpressionImpl();
        return uiEventBasedExpression;
    }

    @Override
    public ActionInstancePackage getActionInstancePackage() {
        return (ActionInstancePackage) getEPackage();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static ActionInstancePackage getPackage() {
        return ActionInstancePackage.eINSTANCE;
    }

} // ActionInstanceFactoryImpl
