package com.emc.xcp.model.alert.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertAction;
import com.emc.xcp.model.alert.AlertOutputColumn;
import com.emc.xcp.model.alert.AlertOutputSourceColumn;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alert.AlertSourceDataModel;
import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.alert.HistoricalAlert;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.datatypes.Attribute;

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
 * @see com.emc.xcp.model.alert.AlertPackage
 * @generated
 */
public class AlertSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static AlertPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public AlertSwitch() {
        if (modelPackage == null) {
            modelPackage = AlertPackage.eINSTANCE;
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
            case AlertPackage.BASE_ALERT: {
                BaseAlert baseAlert = (BaseAlert)theEObject;
                T result = caseBaseAlert(baseAlert);
                if (result == null) result = caseDataModel(baseAlert);
                if (result == null) result = caseSearchable(baseAlert);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case AlertPackage.ALERT: {
                Alert alert = (Alert)theEObject;
                T result = caseAlert(alert);
                if (result == null) result = caseBaseAlert(alert);
                if (result == null) result = caseDataModel(alert);
                if (result == null) result = caseSearchable(alert);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case AlertPackage.ALERT_OUTPUT_COLUMN: {
                AlertOutputColumn alertOutputColumn = (AlertOutputColumn)theEObject;
                T result = caseAlertOutputColumn(alertOutputColumn);
                if (result == null) result = caseAttribute(alertOutputColumn);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case AlertPackage.ALERT_ACTION: {
                AlertAction alertAction = (AlertAction)theEObject;
                T result = caseAlertAction(alertAction);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case AlertPackage.HISTORICAL_ALERT: {
                HistoricalAlert historicalAlert = (HistoricalAlert)theEObject;
                T result = caseHistoricalAlert(historicalAlert);
                if (result == null) result = caseAlert(historicalAlert);
                if (result == null) result = caseBaseAlert(historicalAlert);
                if (result == null) result = caseDataModel(historicalAlert);
                if (result == null) result = caseSearchable(historicalAlert);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case AlertPackage.ALERT_SOURCE_DATA_MODEL: {
                AlertSourceDataModel alertSourceDataModel = (AlertSourceDataModel)theEObject;
                T result = caseAlertSourceDataModel(alertSourceDataModel);
                if (result == null) result = caseDataModel(alertSourceDataModel);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case AlertPackage.ALERT_OUTPUT_SOURCE_COLUMN: {
                AlertOutputSourceColumn alertOutputSourceColumn = (AlertOutputSourceColumn)theEObject;
                T result = caseAlertOutputSourceColumn(alertOutputSourceColumn);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Alert</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Alert</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseBaseAlert(BaseAlert object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Alert</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Alert</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseAlert(Alert object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Alert Output Column</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Alert Output Column</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseAlertOutputColumn(AlertOutputColumn object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Alert Action</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Alert Action</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseAlertAction(AlertAction object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Historical Alert</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Historical Alert</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseHistoricalAlert(HistoricalAlert object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Source Data Model</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Source Data Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseAlertSourceDataModel(AlertSourceDataModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Output Source Column</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Output Source Column</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseAlertOutputSourceColumn(AlertOutputSourceColumn object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseDataModel(DataModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Attribute</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Attribute</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseAttribute(Attribute object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Searchable</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Searchable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSearchable(Searchable object) {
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

} //AlertSwitch
