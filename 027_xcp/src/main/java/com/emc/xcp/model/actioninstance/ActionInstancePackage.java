package com.emc.xcp.model.actioninstance;

import com.emc.xcp.model.actioninstance.impl.ActionInstancePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 *
 * @see com.emc.xcp.model.actioninstance.ActionInstanceFactory
 */
public interface ActionInstancePackage extends EPackage {
    /**
     * The package name.
     */
    String eNAME = "actioninstance";

    /**
     * The package namespace URI.
     */
    String eNS_URI = "http://xcp.emc.com/actioninstance";

    /**
     * The package namespace name.
     */
    String eNS_PREFIX = "nsActionInstance";

    /**
     * The singleton instance of the package.
     */
    ActionInstancePackage eINSTANCE = ActionInstancePackageImpl.init();

    /**
     * The meta object id for the '{@link com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl
     * <em>Action Instance Container</em>}' class.
     * 
     * @see com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl
     * @see com.emc.xcp.model.actioninstance.impl.ActionInstancePackageImpl#getActionInstanceContainer()
     */
    int ACTION_INSTANCE_CONTAINER = 0;

    /**
     * The feature id for the '<em><b>Urn</b></em>' feature.
     */
    int ACTION_INSTANCE_CONTAINER__URN = 0;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' feature.
     */
    int ACTION_INSTANCE_CONTAINER__CATEGORY_ID = 1;

    /**
     * The feature id for the '<em><b>View Model</b></em>' feature.
     */
    int ACTION_INSTANCE_CONTAINER__VIEW_MODEL = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     */
    int ACTION_INSTANCE_CONTAINER__NAME = 3;

    /**
     * The feature id for the '<em><b>Label</b></em>' feature.
     */
    int ACTION_INSTANCE_CONTAINER__LABEL = 4;

    /**
     * The feature id for the '<em><b>Data Sources</b></em>' containment reference list.
     */
    int ACTION_INSTANCE_CONTAINER__DATA_SOURCES = 5;

    /**
     * The feature id for the '<em><b>Data Actions</b></em>' containment reference list.
     */
    int ACTION_INSTANCE_CONTAINER__DATA_ACTIONS = 6;

    /**
     * The feature id for the '<em><b>Actions</b></em>' containment reference list.
     */
    int ACTION_INSTANCE_CONTAINER__ACTIONS = 7;

    /**
     * The feature id for the '<em><b>Action Instance Property</b></em>' containment reference list.
     */
    int ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY = 8;

    /**
     * The number of structural features of the '<em>Action Instance Container</em>' class.
     */
    int ACTION_INSTANCE_CONTAINER_FEATURE_COUNT = 9;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.actioninstance.impl.ActionInstancePropertyImpl
     * <em>Action Instance Property</em>}' class.
     * 
     * @see com.emc.xcp.model.actioninstance.impl.ActionInstancePropertyImpl
     * @see com.emc.xcp.model.actioninstance.impl.ActionInstancePackageImpl#getActionInstanceProperty()
     */
    int ACTION_INSTANCE_PROPERTY = 1;

    /**
     * The feature id for the '<em><b>Action Instance</b></em>' reference.
     */
    int ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE = 0;

    /**
     * The feature id for the '<em><b>Invoke On Change</b></em>' attribute.
     */
    int ACTION_INSTANCE_PROPERTY__INVOKE_ON_CHANGE = 1;

    /**
     * The feature id for the '<em><b>Invoke On Page Load</b></em>' attribute.
     */
    int ACTION_INSTANCE_PROPERTY__INVOKE_ON_PAGE_LOAD = 2;

    /**
     * The feature id for the '<em><b>Event Based Invocations</b></em>' containment reference list.
     */
    int ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS = 3;

    /**
     * The number of structural features of the '<em>Action Instance Property</em>' class.
     */
    int ACTION_INSTANCE_PROPERTY_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.actioninstance.impl.UIEventBasedExpressionImpl
     * <em>UI Event Based Expression</em>}' class.
     * 
     * @see com.emc.xcp.model.actioninstance.impl.UIEventBasedExpressionImpl
     * @see com.emc.xcp.model.actioninstance.impl.ActionInstancePackageImpl#getUIEventBasedExpression()
     */
    int UI_EVENT_BASED_EXPRESSION = 2;

    /**
     * The feature id for the '<em><b>Ui Event</b></em>' feature.
     */
    int UI_EVENT_BASED_EXPRESSION__UI_EVENT = 0;

    /**
     * The feature id for the '<em><b>Expression</b></em>' feature.
     */
    int UI_EVENT_BASED_EXPRESSION__EXPRESSION = 1;

    /**
     * The feature id for the '<em><b>Widget Event</b></em>' containment reference list.
     */
    int UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT = 2;

    /**
     * The number of structural features of the '<em>UI Event Based Expression</em>' class.
     */
    int UI_EVENT_BASED_EXPRESSION_FEATURE_COUNT = 3;

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.actioninstance.ActionInstanceContainer
     * <em>Action Instance Container</em>}'.
     * 
     * @return the meta object for class '<em>Action Instance Container</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceContainer
     */
    EClass getActionInstanceContainer();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actioninstance
     * .ActionInstanceContainer#getDataSources <em>Data Sources</em>}'.
     * 
     * @return the meta object for the containment reference list '<em>Data Sources</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceContainer#getDataSources()
     * @see #getActionInstanceContainer()
     */
    EReference getActionInstanceContainer_DataSources();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actioninstance
     * .ActionInstanceContainer#getDataActions <em>Data Actions</em>}'.
     * 
     * @return the meta object for the containment reference list '<em>Data Actions</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceContainer#getDataActions()
     * @see #getActionInstanceContainer()
     */
    EReference getActionInstanceContainer_DataActions();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actioninstance
     * .ActionInstanceContainer#getActions <em>Actions</em>}'.
     * 
     * @return the meta object for the containment reference list '<em>Actions</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceContainer#getActions()
     * @see #getActionInstanceContainer()
     */
    EReference getActionInstanceContainer_Actions();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actioninstance
     * .ActionInstanceContainer#getActionInstanceProperty <em>Action Instance Property</em>}'.
     * 
     * @return the meta object for the containment reference list '<em>Action Instance Property</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceContainer#getActionInstanceProperty()
     * @see #getActionInstanceContainer()
     */
    EReference getActionInstanceContainer_ActionInstanceProperty();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.actioninstance.ActionInstanceProperty
     * <em>Action Instance Property</em>}'.
     * 
     * @return the meta object for class '<em>Action Instance Property</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceProperty
     */
    EClass getActionInstanceProperty();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.actioninstance.Property <em>Property</em>}'.
     * @generated NOT
     */
    EClass getProperty();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.actioninstance.ActionInstanceProperty
     * #getActionInstance <em>Action Instance</em>}'.
     * 
     * @return the meta object for the reference '<em>Action Instance</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceProperty#getActionInstance()
     * @see #getActionInstanceProperty()
     */
    EReference getActionInstanceProperty_ActionInstance();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.actioninstance.ActionInstanceProperty
     * #isInvokeOnChange <em>Invoke On Change</em>}'.
     * 
     * @return the meta object for the attribute '<em>Invoke On Change</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceProperty#isInvokeOnChange()
     * @see #getActionInstanceProperty()
     */
    EAttribute getActionInstanceProperty_InvokeOnChange();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.actioninstance.ActionInstanceProperty
     * #isInvokeOnPageLoad <em>Invoke On Page Load</em>}'.
     * 
     * @return the meta object for the attribute '<em>Invoke On Page Load</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceProperty#isInvokeOnPageLoad()
     * @see #getActionInstanceProperty()
     */
    EAttribute getActionInstanceProperty_InvokeOnPageLoad();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actioninstance
     * .ActionInstanceProperty#getEventBasedInvocations <em>Event Based Invocations</em>}'.
     * 
     * @return the meta object for the containment reference list '<em>Event Based Invocations</em>'.
     * @see com.emc.xcp.model.actioninstance.ActionInstanceProperty#getEventBasedInvocations()
     * @see #getActionInstanceProperty()
     */
    EReference getActionInstanceProperty_EventBasedInvocations();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.actioninstance.UIEventBasedExpression
     * <em>UI Event Based Expression</em>}'.
     * 
     * @return the meta object for class '<em>UI Event Based Expression</em>'.
     * @see com.emc.xcp.model.actioninstance.UIEventBasedExpression
     */
    EClass getUIEventBasedExpression();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actioninstance
     * .UIEventBasedExpression#getWidgetEvent <em>Widget Event</em>}'.
     * 
     * @return the meta object for the containment reference list '<em>Widget Event</em>'.
     * @see com.emc.xcp.model.actioninstance.UIEventBasedExpression#getWidgetEvent()
     * @see #getUIEventBasedExpression()
     */
    EReference getUIEventBasedExpression_WidgetEvent();

    /**
     * Returns the factory that creates the instances of the model.
     * 
     * @return the factory that creates the instances of the model.
     */
    ActionInstanceFactory getActionInstanceFactory();

    /**
     * Defines literals for the meta objects that represent
     * <ul>
     * <li>each class,</li>
     * <li>each feature of each class,</li>
     * <li>each enum,</li>
     * <li>and each data type</li>
     * </ul>
     */
    public interface Literals {
        /**
         * The meta object literal for the '{@link com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl
         * <em>Action Instance Container</em>}' class.
         * 
         * @see com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl
         * @see com.emc.xcp.model.actioninstance.impl.ActionInstancePackageImpl#getActionInstanceContainer()
         */
        EClass ACTION_INSTANCE_CONTAINER = eINSTANCE.getActionInstanceContainer();

        /**
         * The meta object literal for the '<em><b>Data Sources</b></em>' containment reference list feature.
         */
        EReference ACTION_INSTANCE_CONTAINER__DATA_SOURCES = eINSTANCE.getActionInstanceContainer_DataSources();

        /**
         * The meta object literal for the '<em><b>Data Actions</b></em>' containment reference list feature.
         */
        EReference ACTION_INSTANCE_CONTAINER__DATA_ACTIONS = eINSTANCE.getActionInstanceContainer_DataActions();

        /**
         * The meta object literal for the '<em><b>Actions</b></em>' containment reference list feature.
         */
        EReference ACTION_INSTANCE_CONTAINER__ACTIONS = eINSTANCE.getActionInstanceContainer_Actions();

        /**
         * The meta object literal for the '<em><b>Action Instance Property</b></em>' containment reference list
         * feature.
         */
        EReference ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY =
                eINSTANCE.getActionInstanceContainer_ActionInstanceProperty();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.actioninstance.impl.ActionInstancePropertyImpl
         * <em>Action Instance Property</em>}' class.
         * 
         * @see com.emc.xcp.model.actioninstance.impl.ActionInstancePropertyImpl
         * @see com.emc.xcp.model.actioninstance.impl.ActionInstancePackageImpl#getActionInstanceProperty()
         */
        EClass ACTION_INSTANCE_PROPERTY = eINSTANCE.getActionInstanceProperty();

        /**
         * The meta object literal for the '<em><b>Action Instance</b></em>' reference feature.
         */
        EReference ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE = eINSTANCE.getActionInstanceProperty_ActionInstance();

        /**
         * The meta object literal for the '<em><b>Invoke On Change</b></em>' attribute feature.
         */
        EAttribute ACTION_INSTANCE_PROPERTY__INVOKE_ON_CHANGE = eINSTANCE.getActionInstanceProperty_InvokeOnChange();

        /**
         * The meta object literal for the '<em><b>Invoke On Page Load</b></em>' attribute feature.
         */
        EAttribute ACTION_INSTANCE_PROPERTY__INVOKE_ON_PAGE_LOAD = eINSTANCE
                .getActionInstanceProperty_InvokeOnPageLoad();

        /**
         * The meta object literal for the '<em><b>Event Based Invocations</b></em>' containment reference list
         * feature.
         */
        EReference ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS =
                eINSTANCE.getActionInstanceProperty_EventBasedInvocations();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.actioninstance.impl.UIEventBasedExpressionImpl
         * <em>UI Event Based Expression</em>}' class.
         * 
         * @see com.emc.xcp.model.actioninstance.impl.UIEventBasedExpressionImpl
         * @see com.emc.xcp.model.actioninstance.impl.ActionInstancePackageImpl#getUIEventBasedExpression()
         */
        EClass UI_EVENT_BASED_EXPRESSION = eINSTANCE.getUIEventBasedExpression();

        /**
         * The meta object literal for the '<em><b>Widget Event</b></em>' containment reference list feature.
         */
        EReference UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT = eINSTANCE.getUIEventBasedExpression_WidgetEvent();

    }

} // ActionInstancePackage
