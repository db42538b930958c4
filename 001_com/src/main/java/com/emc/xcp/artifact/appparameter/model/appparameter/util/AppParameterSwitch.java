package com.emc.xcp.artifact.appparameter.model.appparameter.util;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;
import com.emc.xcp.model.types.StringType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to
 * invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the switch. <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage
 * @generated
 */
public class AppParameterSwitch<T> extends Switch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected static AppParameterPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public AppParameterSwitch() {
        if (modelPackage == null) {
            modelPackage = AppParameterPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @parameter ePackage the package in question.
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
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case AppParameterPackage.APP_PARAMETER: {
                AppParameter appParameter = (AppParameter) theEObject;
                T result = caseAppParameter(appParameter);
                if (result == null) {
                    result = caseDataModel(appParameter);
                }
                if (result == null) {
                    result = caseIdentity(appParameter);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case AppParameterPackage.USER_APP_PARAMETER_TYPE: {
                UserAppParameterType userAppParameterType = (UserAppParameterType) theEObject;
                T result = caseUserAppParameterType(userAppParameterType);
                if (result == null) {
                    result = caseStringType(userAppParameterType);
                }
                if (result == null) {
                    result = caseIdentity(userAppParameterType);
                }
                if (result == null) {
                    result = casePrimitiveAttributeDataType(userAppParameterType);
                }
                if (result == null) {
                    result = caseAttributeDataType(userAppParameterType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case AppParameterPackage.GROUP_APP_PARAMETER_TYPE: {
                GroupAppParameterType groupAppParameterType = (GroupAppParameterType) theEObject;
                T result = caseGroupAppParameterType(groupAppParameterType);
                if (result == null) {
                    result = caseStringType(groupAppParameterType);
                }
                if (result == null) {
                    result = caseIdentity(groupAppParameterType);
                }
                if (result == null) {
                    result = casePrimitiveAttributeDataType(groupAppParameterType);
                }
                if (result == null) {
                    result = caseAttributeDataType(groupAppParameterType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case AppParameterPackage.FOLDER_PATH_APP_PARAMETER_TYPE: {
                FolderPathAppParameterType folderPathAppParameterType = (FolderPathAppParameterType) theEObject;
                T result = caseFolderPathAppParameterType(folderPathAppParameterType);
                if (result == null) {
                    result = caseStringType(folderPathAppParameterType);
                }
                if (result == null) {
                    result = casePrimitiveAttributeDataType(folderPathAppParameterType);
                }
                if (result == null) {
                    result = caseAttributeDataType(folderPathAppParameterType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case AppParameterPackage.WORK_QUEUE_APP_PARAMETER_TYPE: {
                WorkQueueAppParameterType workQueueAppParameterType = (WorkQueueAppParameterType) theEObject;
                T result = caseWorkQueueAppParameterType(workQueueAppParameterType);
                if (result == null) {
                    result = caseStringType(workQueueAppParameterType);
                }
                if (result == null) {
                    result = casePrimitiveAttributeDataType(workQueueAppParameterType);
                }
                if (result == null) {
                    result = caseAttributeDataType(workQueueAppParameterType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case AppParameterPackage.BUSINESS_CALENDAR_NAME_APP_PARAMETER_TYPE: {
                BusinessCalendarNameAppParameterType businessCalendarNameAppParameterType = (BusinessCalendarNameAppParameterType) theEObject;
                T result = caseBusinessCalendarNameAppParameterType(businessCalendarNameAppParameterType);
                if (result == null) {
                    result = caseStringType(businessCalendarNameAppParameterType);
                }
                if (result == null) {
                    result = casePrimitiveAttributeDataType(businessCalendarNameAppParameterType);
                }
                if (result == null) {
                    result = caseAttributeDataType(businessCalendarNameAppParameterType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter
     * <em>App Parameter</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch, but this is
     * the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>App Parameter</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAppParameter(AppParameter object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType
     * <em>User App Parameter Type</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch,
     * but this is the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User App Parameter Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserAppParameterType(UserAppParameterType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType
     * <em>Group App Parameter Type</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch,
     * but this is the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Group App Parameter Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGroupAppParameterType(GroupAppParameterType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType
     * <em>Folder Path App Parameter Type</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the
     * switch, but this is the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Folder Path App Parameter Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFolderPathAppParameterType(FolderPathAppParameterType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType
     * <em>Work Queue App Parameter Type</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the
     * switch, but this is the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Work Queue App Parameter Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseWorkQueueAppParameterType(WorkQueueAppParameterType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType
     * <em>Business Calendar Name App Parameter Type</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Business Calendar Name App Parameter Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBusinessCalendarNameAppParameterType(BusinessCalendarNameAppParameterType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDataModel(DataModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.types.AttributeDataType <em>Attribute Data Type</em>}'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway. <!--
     * end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Attribute Data Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAttributeDataType(AttributeDataType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.types.PrimitiveAttributeDataType
     * <em>Primitive Attribute Data Type</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the
     * switch, but this is the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Primitive Attribute Data Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePrimitiveAttributeDataType(PrimitiveAttributeDataType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.types.StringType <em>String Type</em>}'. <!-- begin-user-doc
     * --> This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>String Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseStringType(StringType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.common.Identity <em>Identity</em>}'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Identity</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIdentity(Identity object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

}
