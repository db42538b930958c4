package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.util;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage
 * @generated
 */
public class DatasourcecommonSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static DatasourcecommonPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DatasourcecommonSwitch() {
        if (modelPackage == null) {
            modelPackage = DatasourcecommonPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD: {
                DatasourceCommonField datasourceCommonField = (DatasourceCommonField)theEObject;
                T result = caseDatasourceCommonField(datasourceCommonField);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DatasourcecommonPackage.DATASOURCE_FIELD: {
                DatasourceField datasourceField = (DatasourceField)theEObject;
                T result = caseDatasourceField(datasourceField);
                if (result == null) result = caseDatasourceCommonField(datasourceField);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DatasourcecommonPackage.PROCESS_FIELD: {
                ProcessField processField = (ProcessField)theEObject;
                T result = caseProcessField(processField);
                if (result == null) result = caseDatasourceCommonField(processField);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DatasourcecommonPackage.EVENT_FIELD: {
                EventField eventField = (EventField)theEObject;
                T result = caseEventField(eventField);
                if (result == null) result = caseDatasourceCommonField(eventField);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DatasourcecommonPackage.EVENT_SUBSCRIPTION: {
                EventSubscription eventSubscription = (EventSubscription)theEObject;
                T result = caseEventSubscription(eventSubscription);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DatasourcecommonPackage.ACTIVITY_EVENT_SUBSCRIPTION: {
                ActivityEventSubscription activityEventSubscription = (ActivityEventSubscription)theEObject;
                T result = caseActivityEventSubscription(activityEventSubscription);
                if (result == null) result = caseEventSubscription(activityEventSubscription);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Datasource Common Field</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Datasource Common Field</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDatasourceCommonField(DatasourceCommonField object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Datasource Field</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Datasource Field</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDatasourceField(DatasourceField object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Process Field</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Process Field</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProcessField(ProcessField object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event Field</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Field</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEventField(EventField object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event Subscription</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Subscription</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEventSubscription(EventSubscription object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity Event Subscription</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity Event Subscription</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseActivityEventSubscription(ActivityEventSubscription object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

} //DatasourcecommonSwitch
