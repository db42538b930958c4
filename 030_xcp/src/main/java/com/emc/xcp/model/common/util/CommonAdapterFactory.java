package com.emc.xcp.model.common.util;

import com.emc.xcp.model.common.BooleanPredefinedInput;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.DatePredefinedInput;
import com.emc.xcp.model.common.DocumentInstancePlaceHolder;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FloatPredefinedInput;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.IMetaModel;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.IntegerPredefinedInput;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.ServiceEventAction;
import com.emc.xcp.model.common.StringPredefinedInput;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the
 * model.
 * 
 */
public class CommonAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    protected static CommonPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    public CommonAdapterFactory() {
        // The package is held in a static field shared by every factory instance, so only the
        // first construction looks it up. Each later instance sees it already set. Every write
        // stores the same CommonPackage.eINSTANCE reference, so a repeated assignment changes
        // nothing.
        if (modelPackage == null) {
            modelPackage = CommonPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation
     * returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * <!-- end-user-doc -->
     * 
     * @return whether this factory is applicable for the type of the object.
     * 
     */
    public boolean isFactoryForType(Object object) {
        // This is a reference comparison against the cached package object. Callers often pass the
        // package itself as the type key when asking for an adapter, and that counts as a match
        // here.
        if (object == modelPackage) {
            return true;
        }
        // Any object that is not an EObject, including null, falls through to the final false.
        if (object instanceof EObject) {
            // Only an instance whose own EClass is declared in this package is accepted. A
            // subclass whose EClass lives in another package gets false here, even though the
            // switch could still handle it through its supertypes.
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            } else {
                // The object is an EObject, but its class belongs to some other package, so this
                // factory does not claim it.
                return false;
            }
        }
        // Reached for null and for objects that are neither the package nor an EObject.
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    protected CommonSwitch<Adapter> modelSwitch = new CommonSwitch<Adapter>() {
        /**
         * @return the adapter
         * 
         */
        public Adapter caseDocumentInstancePlaceHolder(DocumentInstancePlaceHolder object) {
            // Each case delegates to the matching create method, whose default here is null. A
            // null answer makes the switch try the next supertype case, and finally defaultCase. A
            // subclass therefore only needs to override the most general create method it cares
            // about.
            return createDocumentInstancePlaceHolderAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseEventTriggerType(EventTriggerType object) {
            // A null result falls straight through to defaultCase, because this class has no
            // supertype case in the switch.
            return createEventTriggerTypeAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseEventConfiguration(EventConfiguration object) {
            // A null result falls straight through to defaultCase.
            return createEventConfigurationAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseEventAction(EventAction object) {
            // Also reached for a ServiceEventAction when createServiceEventActionAdapter returns
            // null. An override here therefore adapts both types unless the more specific method
            // is overridden too.
            return createEventActionAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseExpression(Expression object) {
            // A null result falls straight through to defaultCase.
            return createExpressionAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseContextSelection(ContextSelection object) {
            return createContextSelectionAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseServiceEventAction(ServiceEventAction object) {
            // When this returns null, the switch next tries caseEventAction for the same object
            // before reaching defaultCase.
            return createServiceEventActionAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseServiceBinding(ServiceBinding object) {
            return createServiceBindingAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseMappingRule(MappingRule object) {
            // A null result falls straight through to defaultCase.
            return createMappingRuleAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseNameValueEntry(NameValueEntry object) {
            return createNameValueEntryAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseService(Service object) {
            return createServiceAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseIdentity(Identity object) {
            return createIdentityAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseDataResolutionConfig(DataResolutionConfig object) {
            // Also reached for a ConditionalResolutionConfig whose own create method returns null.
            // Both types then share whatever adapter this returns.
            return createDataResolutionConfigAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseConditionalResolutionConfig(ConditionalResolutionConfig object) {
            // When this returns null, the switch next tries caseDataResolutionConfig for the same
            // object.
            return createConditionalResolutionConfigAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseConditionStatement(ConditionStatement object) {
            return createConditionStatementAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseIMetaModel(IMetaModel object) {
            return createIMetaModelAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseInputParameter(InputParameter object) {
            return createInputParameterAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseFormInput(FormInput object) {
            return createFormInputAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter casePredefinedInput(PredefinedInput object) {
            // This is the shared fallback for the Date, Float, Integer, String and Boolean
            // predefined input types. Overriding only createPredefinedInputAdapter gives all five
            // the same adapter.
            return createPredefinedInputAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseDatePredefinedInput(DatePredefinedInput object) {
            // When this returns null, the switch falls back to casePredefinedInput and then
            // defaultCase. The same holds for the Float, Integer, String and Boolean variants
            // below.
            return createDatePredefinedInputAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseFloatPredefinedInput(FloatPredefinedInput object) {
            return createFloatPredefinedInputAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseIntegerPredefinedInput(IntegerPredefinedInput object) {
            return createIntegerPredefinedInputAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseStringPredefinedInput(StringPredefinedInput object) {
            return createStringPredefinedInputAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseBooleanPredefinedInput(BooleanPredefinedInput object) {
            return createBooleanPredefinedInputAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter caseSearchable(Searchable object) {
            return createSearchableAdapter();
        }

        /**
         * @return the adapter
         * 
         */
        public Adapter defaultCase(EObject object) {
            // This is the last step for every type. If createEObjectAdapter also returns null, the
            // whole switch yields null, and no adapter is created for the object.
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param target
     *            the object to adapt.
     * @return the adapter for the <code>target</code>.
     * 
     */
    public Adapter createAdapter(Notifier target) {
        // The target is cast to EObject without a check. A Notifier that is not an EObject fails
        // here with a ClassCastException rather than yielding null. The result may be null
        // whenever every create method along the object's hierarchy returns null, which is the
        // case for this class as it stands.
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.DocumentInstancePlaceHolder Document
     * Instance Place Holder }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.DocumentInstancePlaceHolder
     * 
     */
    public Adapter createDocumentInstancePlaceHolderAdapter() {
        // Returning null lets the switch continue to defaultCase, so an override of
        // createEObjectAdapter alone still covers this type.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.EventTriggerType Event Trigger Type
     * }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.EventTriggerType
     * 
     */
    public Adapter createEventTriggerTypeAdapter() {
        // Null here hands the decision to createEObjectAdapter through defaultCase.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.EventConfiguration Event
     * Configuration }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.EventConfiguration
     * 
     */
    public Adapter createEventConfigurationAdapter() {
        // Null here hands the decision to createEObjectAdapter through defaultCase.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.EventAction Event Action }'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.EventAction
     * 
     */
    public Adapter createEventActionAdapter() {
        // Null here also applies to ServiceEventAction objects whose own create method is not
        // overridden. Both end at createEObjectAdapter.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.Expression Expression }'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.Expression
     * 
     */
    public Adapter createExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.ContextSelection Context
     * Selection }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.ContextSelection
     * 
     */
    public Adapter createContextSelectionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.ServiceEventAction Service Event
     * Action }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.ServiceEventAction
     * 
     */
    public Adapter createServiceEventActionAdapter() {
        // Null here lets a ServiceEventAction be adapted by createEventActionAdapter instead.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.ServiceBinding Service Binding }'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
     * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.ServiceBinding
     * 
     */
    public Adapter createServiceBindingAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.MappingRule Mapping Rule }'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.MappingRule
     * 
     */
    public Adapter createMappingRuleAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.NameValueEntry Name Value Entry }'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
     * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.NameValueEntry
     * 
     */
    public Adapter createNameValueEntryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.Service Service }'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.Service
     * 
     */
    public Adapter createServiceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.Identity Identity }'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.Identity
     * 
     */
    public Adapter createIdentityAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.DataResolutionConfig Data
     * Resolution Config }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.DataResolutionConfig
     * 
     */
    public Adapter createDataResolutionConfigAdapter() {
        // Null here also applies to ConditionalResolutionConfig objects that reach this method as
        // their supertype fallback.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.ConditionalResolutionConfig
     * Conditional Resolution Config }'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.ConditionalResolutionConfig
     * 
     */
    public Adapter createConditionalResolutionConfigAdapter() {
        // Null here lets the object be adapted by createDataResolutionConfigAdapter instead.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.ConditionStatement Condition
     * Statement }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.ConditionStatement
     * 
     */
    public Adapter createConditionStatementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.IMetaModel IMeta Model }'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.IMetaModel
     * 
     */
    public Adapter createIMetaModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.InputParameter Input Parameter }'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
     * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.InputParameter
     * 
     */
    public Adapter createInputParameterAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.FormInput Form Input }'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.FormInput
     * 
     */
    public Adapter createFormInputAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.PredefinedInput Predefined Input }'
     * . <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.PredefinedInput
     * 
     */
    public Adapter createPredefinedInputAdapter() {
        // Null here leaves all five typed predefined inputs to createEObjectAdapter unless their
        // own create methods are overridden.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.DatePredefinedInput Date Predefined
     * Input }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.DatePredefinedInput
     * 
     */
    public Adapter createDatePredefinedInputAdapter() {
        // Null here lets the object be adapted by createPredefinedInputAdapter instead.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.FloatPredefinedInput Float
     * Predefined Input }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.FloatPredefinedInput
     * 
     */
    public Adapter createFloatPredefinedInputAdapter() {
        // Null here lets the object be adapted by createPredefinedInputAdapter instead.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.IntegerPredefinedInput Integer
     * Predefined Input }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.IntegerPredefinedInput
     * 
     */
    public Adapter createIntegerPredefinedInputAdapter() {
        // Null here lets the object be adapted by createPredefinedInputAdapter instead.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.StringPredefinedInput String
     * Predefined Input }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.StringPredefinedInput
     * 
     */
    public Adapter createStringPredefinedInputAdapter() {
        // Null here lets the object be adapted by createPredefinedInputAdapter instead.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.BooleanPredefinedInput Boolean
     * Predefined Input }'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.BooleanPredefinedInput
     * 
     */
    public Adapter createBooleanPredefinedInputAdapter() {
        // Null here lets the object be adapted by createPredefinedInputAdapter instead.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.Searchable Searchable }'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.emc.xcp.model.common.Searchable
     * 
     */
    public Adapter createSearchableAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * 
     */
    public Adapter createEObjectAdapter() {
        // This is the final fallback for every type handled by the switch. Returning a non-null
        // adapter here gives every object of the package an adapter, whatever the more specific
        // methods return.
        return null;
    }

} // CommonAdapterFactory
