package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.NotesUIInfo;
import com.emc.xcp.model.processmodel.ui.Rectangle;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.processmodel.ui.UiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Notes UI Info</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.NotesUIInfoImpl#getTextStyle
 * <em>Text Style</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.NotesUIInfoImpl#getRectangle
 * <em>Rectangle</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.NotesUIInfoImpl#isBorderOn
 * <em>Border On</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.NotesUIInfoImpl#getTransperancy
 * <em>Transperancy</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.NotesUIInfoImpl#isBpmnStyle
 * <em>Bpmn Style</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class NotesUIInfoImpl extends EObjectImpl implements NotesUIInfo {
    /**
     * The cached value of the '{@link #getTextStyle() <em>Text Style</em>}' containment reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getTextStyle()
     * @generated
     * @ordered
     */
    protected TextStyle textStyle;

    /**
     * The cached value of the '{@link #getRectangle() <em>Rectangle</em>}' containment reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getRectangle()
     * @generated
     * @ordered
     */
    protected Rectangle rectangle;

    /**
     * The default value of the '{@link #isBorderOn() <em>Border On</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isBorderOn()
     * @generated
     * @ordered
     */
    protected static final boolean BORDER_ON_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isBorderOn() <em>Border On</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isBorderOn()
     * @generated
     * @ordered
     */
    protected boolean borderOn = BORDER_ON_EDEFAULT;

    /**
     * The default value of the '{@link #getTransperancy() <em>Transperancy</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getTransperancy()
     * @generated
     * @ordered
     */
    protected static final float TRANSPERANCY_EDEFAULT = 0.0F;

    /**
     * The cached value of the '{@link #getTransperancy() <em>Transperancy</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getTransperancy()
     * @generated
     * @ordered
     */
    protected float transperancy = TRANSPERANCY_EDEFAULT;

    /**
     * The default value of the '{@link #isBpmnStyle() <em>Bpmn Style</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isBpmnStyle()
     * @generated
     * @ordered
     */
    protected static final boolean BPMN_STYLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isBpmnStyle() <em>Bpmn Style</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isBpmnStyle()
     * @generated
     * @ordered
     */
    protected boolean bpmnStyle = BPMN_STYLE_EDEFAULT;

    protected NotesUIInfoImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return UiPackage.Literals.NOTES_UI_INFO;
    }

    @Override
    public TextStyle getTextStyle() {
        return textStyle;
    }

    public NotificationChain basicSetTextStyle(TextStyle newTextStyle, NotificationChain msgs) {
        TextStyle oldTextStyle = textStyle;
        textStyle = newTextStyle;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, UiPackage.NOTES_UI_INFO__TEXT_STYLE, oldTextStyle,
                    newTextStyle);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setTextStyle(TextStyle newTextStyle) {
        if (newTextStyle != textStyle) {
            NotificationChain msgs = null;
            if (textStyle != null) {
                msgs = ((InternalEObject) textStyle).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.NOTES_UI_INFO__TEXT_STYLE, null, msgs);
            }
            if (newTextStyle != null) {
                msgs = ((InternalEObject) newTextStyle).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.NOTES_UI_INFO__TEXT_STYLE, null, msgs);
            }
            msgs = basicSetTextStyle(newTextStyle, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    UiPackage.NOTES_UI_INFO__TEXT_STYLE, newTextStyle, newTextStyle));
        }
    }

    @Override
    public Rectangle getRectangle() {
        return rectangle;
    }

    public NotificationChain basicSetRectangle(Rectangle newRectangle, NotificationChain msgs) {
        Rectangle oldRectangle = rectangle;
        rectangle = newRectangle;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, UiPackage.NOTES_UI_INFO__RECTANGLE, oldRectangle,
                    newRectangle);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setRectangle(Rectangle newRectangle) {
        if (newRectangle != rectangle) {
            NotificationChain msgs = null;
            if (rectangle != null) {
                msgs = ((InternalEObject) rectangle).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.NOTES_UI_INFO__RECTANGLE, null, msgs);
            }
            if (newRectangle != null) {
                msgs = ((InternalEObject) newRectangle).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.NOTES_UI_INFO__RECTANGLE, null, msgs);
            }
            msgs = basicSetRectangle(newRectangle, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    UiPackage.NOTES_UI_INFO__RECTANGLE, newRectangle, newRectangle));
        }
    }

    @Override
    public boolean isBorderOn() {
        return borderOn;
    }

    @Override
    public void setBorderOn(boolean newBorderOn) {
        boolean oldBorderOn = borderOn;
        borderOn = newBorderOn;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    UiPackage.NOTES_UI_INFO__BORDER_ON, oldBorderOn, borderOn));
        }
    }

    @Override
    public float getTransperancy() {
        return transperancy;
    }

    @Override
    public void setTransperancy(float newTransperancy) {
        float oldTransperancy = transperancy;
        transperancy = newTransperancy;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    UiPackage.NOTES_UI_INFO__TRANSPERANCY, oldTransperancy, transperancy));
        }
    }

    @Override
    public boolean isBpmnStyle() {
        return bpmnStyle;
    }

    @Override
    public void setBpmnStyle(boolean newBpmnStyle) {
        boolean oldBpmnStyle = bpmnStyle;
        bpmnStyle = newBpmnStyle;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    UiPackage.NOTES_UI_INFO__BPMN_STYLE, oldBpmnStyle, bpmnStyle));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case UiPackage.NOTES_UI_INFO__TEXT_STYLE:
                return basicSetTextStyle(null, msgs);
            case UiPackage.NOTES_UI_INFO__RECTANGLE:
                return basicSetRectangle(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case UiPackage.NOTES_UI_INFO__TEXT_STYLE:
                return getTextStyle();
            case UiPackage.NOTES_UI_INFO__RECTANGLE:
                return getRectangle();
            case UiPackage.NOTES_UI_INFO__BORDER_ON:
                return isBorderOn();
            case UiPackage.NOTES_UI_INFO__TRANSPERANCY:
                return getTransperancy();
            case UiPackage.NOTES_UI_INFO__BPMN_STYLE:
                return isBpmnStyle();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case UiPackage.NOTES_UI_INFO__TEXT_STYLE:
                setTextStyle((TextStyle) newValue);
                return;
            case UiPackage.NOTES_UI_INFO__RECTANGLE:
                setRectangle((Rectangle) newValue);
                return;
            case UiPackage.NOTES_UI_INFO__BORDER_ON:
                setBorderOn((Boolean) newValue);
                return;
            case UiPackage.NOTES_UI_INFO__TRANSPERANCY:
                setTransperancy((Float) newValue);
                return;
            case UiPackage.NOTES_UI_INFO__BPMN_STYLE:
                setBpmnStyle((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case UiPackage.NOTES_UI_INFO__TEXT_STYLE:
                setTextStyle((TextStyle) null);
                return;
            case UiPackage.NOTES_UI_INFO__RECTANGLE:
                setRectangle((Rectangle) null);
                return;
            case UiPackage.NOTES_UI_INFO__BORDER_ON:
                setBorderOn(BORDER_ON_EDEFAULT);
                return;
            case UiPackage.NOTES_UI_INFO__TRANSPERANCY:
                setTransperancy(TRANSPERANCY_EDEFAULT);
                return;
            case UiPackage.NOTES_UI_INFO__BPMN_STYLE:
                setBpmnStyle(BPMN_STYLE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case UiPackage.NOTES_UI_INFO__TEXT_STYLE:
                return textStyle != null;
            case UiPackage.NOTES_UI_INFO__RECTANGLE:
                return rectangle != null;
            case UiPackage.NOTES_UI_INFO__BORDER_ON:
                return borderOn != BORDER_ON_EDEFAULT;
            case UiPackage.NOTES_UI_INFO__TRANSPERANCY:
                return transperancy != TRANSPERANCY_EDEFAULT;
            case UiPackage.NOTES_UI_INFO__BPMN_STYLE:
                return bpmnStyle != BPMN_STYLE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (borderOn: ");
        result.append(borderOn);
        result.append(", transperancy: ");
        result.append(transperancy);
        result.append(", bpmnStyle: ");
        result.append(bpmnStyle);
        result.append(')');
        return result.toString();
    }

} //NotesUIInfoImpl
