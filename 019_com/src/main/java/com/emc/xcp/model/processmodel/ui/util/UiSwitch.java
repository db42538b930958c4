package com.emc.xcp.model.processmodel.ui.util;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo;
import com.emc.xcp.model.processmodel.ui.ActivityLocation;
import com.emc.xcp.model.processmodel.ui.ActivityTemplateUIInfo;
import com.emc.xcp.model.processmodel.ui.ActivityUIInfo;
import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.LSMUIInfo;
import com.emc.xcp.model.processmodel.ui.Line;
import com.emc.xcp.model.processmodel.ui.NotesUIInfo;
import com.emc.xcp.model.processmodel.ui.Point;
import com.emc.xcp.model.processmodel.ui.ProcessUIInfo;
import com.emc.xcp.model.processmodel.ui.Rectangle;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.processmodel.ui.UiPackage;

import java.util.Map;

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
 * @see com.emc.xcp.model.processmodel.ui.UiPackage
 * @generated
 */
public class UiSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static UiPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public UiSwitch() {
        if (modelPackage == null) {
            modelPackage = UiPackage.eINSTANCE;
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
            case UiPackage.POINT:
                {
                    Point point = (Point) theEObject;
                    T result = casePoint(point);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.LINE:
                {
                    Line line = (Line) theEObject;
                    T result = caseLine(line);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.TEXT_STYLE:
                {
                    TextStyle textStyle = (TextStyle) theEObject;
                    T result = caseTextStyle(textStyle);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.RECTANGLE:
                {
                    Rectangle rectangle = (Rectangle) theEObject;
                    T result = caseRectangle(rectangle);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.NOTES_UI_INFO:
                {
                    NotesUIInfo notesUIInfo = (NotesUIInfo) theEObject;
                    T result = caseNotesUIInfo(notesUIInfo);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.ACTIVITY_TEMPLATE_UI_INFO:
                {
                    ActivityTemplateUIInfo activityTemplateUIInfo = (ActivityTemplateUIInfo) theEObject;
                    T result = caseActivityTemplateUIInfo(activityTemplateUIInfo);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.ACTIVITY_UI_INFO:
                {
                    ActivityUIInfo activityUIInfo = (ActivityUIInfo) theEObject;
                    T result = caseActivityUIInfo(activityUIInfo);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.ACTIVITY_GROUP_UI_INFO:
                {
                    ActivityGroupUIInfo activityGroupUIInfo = (ActivityGroupUIInfo) theEObject;
                    T result = caseActivityGroupUIInfo(activityGroupUIInfo);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.SEQUENCE_FLOW_UI_INFO:
                {
                    SequenceFlowUIInfo sequenceFlowUIInfo = (SequenceFlowUIInfo) theEObject;
                    T result = caseSequenceFlowUIInfo(sequenceFlowUIInfo);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.COLOR:
                {
                    Color color = (Color) theEObject;
                    T result = caseColor(color);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.PROCESS_UI_INFO:
                {
                    ProcessUIInfo processUIInfo = (ProcessUIInfo) theEObject;
                    T result = caseProcessUIInfo(processUIInfo);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.ACTIVITY_LOCATION:
                {
                    ActivityLocation activityLocation = (ActivityLocation) theEObject;
                    T result = caseActivityLocation(activityLocation);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY:
                {
                    @SuppressWarnings("unchecked") Map.Entry<Activity, SequenceFlowUIInfo> startActivityLinkUIMapEntry = (Map.Entry<Activity, SequenceFlowUIInfo>) theEObject;
                    T result = caseStartActivityLinkUIMapEntry(startActivityLinkUIMapEntry);
                    if (result == null) {
                        result = defaultCase(theEObject);
                    }
                    return result;
                }
            case UiPackage.LSMUI_INFO:
                {
                    LSMUIInfo lsmuiInfo = (LSMUIInfo) theEObject;
                    T result = caseLSMUIInfo(lsmuiInfo);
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
     * Returns the result of interpreting the object as an instance of '<em>Point</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Point</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T casePoint(Point object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Line</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Line</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseLine(Line object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Text Style</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Text Style</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseTextStyle(TextStyle object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Rectangle</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Rectangle</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseRectangle(Rectangle object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Notes UI Info</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Notes UI Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseNotesUIInfo(NotesUIInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity Template UI Info</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity Template UI Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseActivityTemplateUIInfo(ActivityTemplateUIInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity UI Info</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity UI Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseActivityUIInfo(ActivityUIInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity Group UI Info</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity Group UI Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseActivityGroupUIInfo(ActivityGroupUIInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Sequence Flow UI Info</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Sequence Flow UI Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSequenceFlowUIInfo(SequenceFlowUIInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Color</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Color</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseColor(Color object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Process UI Info</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Process UI Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseProcessUIInfo(ProcessUIInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity Location</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity Location</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseActivityLocation(ActivityLocation object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Start Activity Link UI Map Entry</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Start Activity Link UI Map Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseStartActivityLinkUIMapEntry(Map.Entry<Activity, SequenceFlowUIInfo> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LSMUI Info</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LSMUI Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseLSMUIInfo(LSMUIInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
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

} //UiSwitch
