package com.emc.xcp.model.actioninstance.impl;

import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.uievent.UIEventPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ActionInstancePackageImpl extends EPackageImpl implements ActionInstancePackage {
    private EClass actionInstanceContainerEClass = null;

    private EClass actionInstancePropertyEClass = null;

    private EClass uiEventBasedExpressionEClass = null;

    /**
     * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
     * EPackage.Registry} by the package package URI value.
     * <p>
     * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also
     * performs initialization of the package, or returns the registered package, if one already exists.
     * 
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see com.emc.xcp.model.actioninstance.ActionInstancePackage#eNS_URI
     * @see #init()
     */
    private ActionInstancePackageImpl() {
        // Reading ActionInstanceFactory.eINSTANCE here runs the factory's init, which consults the
        // registry before this package is put there.
        super(eNS_URI, ActionInstanceFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * 
     * <p>
     * This method is used to initialize {@link ActionInstancePackage#eINSTANCE} when that field is accessed. Clients
     * should not invoke it directly. Instead, they should simply access that field to obtain the package.
     * 
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static ActionInstancePackage init() {
        // A second call returns whatever is registered under the namespace URI rather than
        // rebuilding, so repeated access yields one shared package.
        if (isInited) {
            return (ActionInstancePackage) EPackage.Registry.INSTANCE.getEPackage(ActionInstancePackage.eNS_URI);
        }

        // Obtain or create and register package
        ActionInstancePackageImpl theActionInstancePackage =
                (ActionInstancePackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ActionInstancePackageImpl
                        ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ActionInstancePackageImpl());

        // Set before the dependent packages are touched so that a cycle back into this init
        // returns early instead of recursing.
        isInited = true;

        // Obtain or create and register interdependencies
        DataservicePackage.eINSTANCE.eClass();
        // Touching these packages forces their registration, which initializePackageContents needs
        // when it looks them up by URI.
        UIEventPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theActionInstancePackage.createPackageContents();

        // Initialize created meta-data
        theActionInstancePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theActionInstancePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put(ActionInstancePackage.eNS_URI, theActionInstancePackage);
        // Creation, then initialization, then freeze must run in this order: features must exist
        // before they are typed, and nothing may change after freeze.
        return theActionInstancePackage;
    }

    @Override
    public EClass getActionInstanceContainer() {
        return actionInstanceContainerEClass;
    }

    @Override
    public EReference getActionInstanceContainer_DataSources() {
        // The index into getEStructuralFeatures follows the creation order in
        // createPackageContents: data sources 0, data actions 1, actions 2, property 3. Reordering
        // those calls breaks these getters.
        return (EReference) actionInstanceContainerEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getActionInstanceContainer_DataActions() {
        return (EReference) actionInstanceContainerEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getActionInstanceContainer_Actions() {
        return (EReference) actionInstanceContainerEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getActionInstanceContainer_ActionInstanceProperty() {
        return (EReference) actionInstanceContainerEClass.getEStructuralFeatures().get(3);
    }

    /**
     * The property class is the UI template model's, whose properties callers hold as this package's Property.
     * @generated NOT
     */
    @Override
    public EClass getProperty() {
        return UITemplatePackage.eINSTANCE.getProperty();
    }

    @Override
    public EClass getActionInstanceProperty() {
        return actionInstancePropertyEClass;
    }

    @Override
    public EReference getActionInstanceProperty_ActionInstance() {
        // Indices here are local to this class (0 to 3) and differ from the feature ids 0 to 3
        // only by coincidence; the inherited features are not in this list.
        return (EReference) actionInstancePropertyEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getActionInstanceProperty_InvokeOnChange() {
        return (EAttribute) actionInstancePropertyEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getActionInstanceProperty_InvokeOnPageLoad() {
        return (EAttribute) actionInstancePropertyEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getActionInstanceProperty_EventBasedInvocations() {
        return (EReference) actionInstancePropertyEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getUIEventBasedExpression() {
        return uiEventBasedExpressionEClass;
    }

    @Override
    public EReference getUIEventBasedExpression_WidgetEvent() {
        return (EReference) uiEventBasedExpressionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public ActionInstanceFactory getActionInstanceFactory() {
        return (ActionInstanceFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its
     * first.
     */
    public void createPackageContents() {
        // Guarded so that a second call cannot create duplicate classes and shift the index-based
        // getters.
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features
        actionInstanceContainerEClass = createEClass(ACTION_INSTANCE_CONTAINER);
        // These createEReference calls must run in the order of the feature id constants, since
        // the getters read features back by position.
        createEReference(actionInstanceContainerEClass, ACTION_INSTANCE_CONTAINER__DATA_SOURCES);
        createEReference(actionInstanceContainerEClass, ACTION_INSTANCE_CONTAINER__DATA_ACTIONS);
        createEReference(actionInstanceContainerEClass, ACTION_INSTANCE_CONTAINER__ACTIONS);
        createEReference(actionInstanceContainerEClass, ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY);

        actionInstancePropertyEClass = createEClass(ACTION_INSTANCE_PROPERTY);
        createEReference(actionInstancePropertyEClass, ACTION_INSTANCE_PROPERTY__ACTION_INSTANCE);
        createEAttribute(actionInstancePropertyEClass, ACTION_INSTANCE_PROPERTY__INVOKE_ON_CHANGE);
        createEAttribute(actionInstancePropertyEClass, ACTION_INSTANCE_PROPERTY__INVOKE_ON_PAGE_LOAD);
        createEReference(actionInstancePropertyEClass, ACTION_INSTANCE_PROPERTY__EVENT_BASED_INVOCATIONS);

        uiEventBasedExpressionEClass = createEClass(UI_EVENT_BASED_EXPRESSION);
        createEReference(uiEventBasedExpressionEClass, UI_EVENT_BASED_EXPRESSION__WIDGET_EVENT);
    }

    /**
     * Guard flag for the one-time initialization below, matching isCreated for creation.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any
     * invocation but its first.
     */
    public void initializePackageContents() {
        // Only the first call does anything; calling again would add supertypes and keys twice.
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        ArtifactPackage theArtifactPackage =
                (ArtifactPackage) EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
        // These lookups return null unless the packages were registered first, which init ensures
        // by touching their eINSTANCE fields.
        DataservicePackage theDataservicePackage =
                (DataservicePackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/Dataservice");
        UIEventPackage theUIEventPackage =
                (UIEventPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.emc.com/xcp2/2010/uievent");

        // Add supertypes to classes
        actionInstanceContainerEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
        uiEventBasedExpressionEClass.getESuperTypes().add(theUIEventPackage.getEventBasedExpression());

        // Initialize classes and features; add operations and parameters
        initEClass(actionInstanceContainerEClass, ActionInstanceContainer.class, "ActionInstanceContainer", IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Bounds 0 and -1 mean an optional list of any length; composite and non-proxy-resolving
        // means the children are owned here and saved inline.
        initEReference(getActionInstanceContainer_DataSources(), theDataservicePackage.getDataSource(), null,
                "dataSources", null, 0, -1, ActionInstanceContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initializing nakedKeyLinks
        // --DataSources
        getActionInstanceContainer_DataSources().getEKeys().add(theArtifactPackage.getDataModel_Name());

        initEReference(getActionInstanceContainer_DataActions(), theDataservicePackage.getDataAction(), null,
                "dataActions", null, 0, -1, ActionInstanceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initializing nakedKeyLinks
        // --DataActions
        getActionInstanceContainer_DataActions().getEKeys().add(theArtifactPackage.getDataModel_Name());

        initEReference(getActionInstanceContainer_Actions(), theDataservicePackage.getActionInstance(), null,
                "actions", null, 0, -1, ActionInstanceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initializing nakedKeyLinks
        // --Actions
        getActionInstanceContainer_Actions().getEKeys().add(theArtifactPackage.getDataModel_Name());

        initEReference(getActionInstanceContainer_ActionInstanceProperty(), getActionInstanceProperty(), null,
                "actionInstanceProperty", null, 0, -1, ActionInstanceContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(actionInstancePropertyEClass, ActionInstanceProperty.class, "ActionInstanceProperty", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Single optional non-containment reference: the action instance is owned elsewhere and
        // may be a proxy resolved on access.
        initEReference(getActionInstanceProperty_ActionInstance(), theDataservicePackage.getActionInstance(), null,
                "actionInstance", null, 0, 1, ActionInstanceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initializing nakedKeyLinks
        // --ActionInstance
        getActionInstanceProperty_ActionInstance().getEKeys().add(theArtifactPackage.getDataModel_Name());

        initEAttribute(getActionInstanceProperty_InvokeOnChange(), ecorePackage.getEBoolean(), "invokeOnChange",
                "false", 0, 1, ActionInstanceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Default literal "true" makes a new property invoke on page load unless set otherwise,
        // while invoke on change defaults to "false".
        initEAttribute(getActionInstanceProperty_InvokeOnPageLoad(), ecorePackage.getEBoolean(), "invokeOnPageLoad",
                "true", 0, 1, ActionInstanceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getActionInstanceProperty_EventBasedInvocations(), getUIEventBasedExpression(), null,
                "eventBasedInvocations", null, 0, -1, ActionInstanceProperty.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(uiEventBasedExpressionEClass, UIEventBasedExpression.class, "UIEventBasedExpression", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getUIEventBasedExpression_WidgetEvent(), theUIEventPackage.getWidgetEvent(), null,
                "widgetEvent", null, 0, -1, UIEventBasedExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Create resource
        createResource(eNS_URI);
    }

} // ActionInstancePackageImpl
