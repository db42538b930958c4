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
                    Notification.SET, 0, oldTextStyle,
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
                        EOPPOSITE_FEATURE_BASE - 0, null, msgs);
            }
            if (newTextStyle != null) {
                msgs = ((InternalEObject) newTextStyle).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 0, null, msgs);
            }
            msgs = basicSetTextStyle(newTextStyle, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    0, newTextStyle, newTextStyle));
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
                    Notification.SET, 1, oldRectangle,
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
                        EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            }
            if (newRectangle != null) {
                msgs = ((InternalEObject) newRectangle).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            }
            msgs = basicSetRectangle(newRectangle, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    1, newRectangle, newRectangle));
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
                    2, oldBorderOn, borderOn));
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
                    3, oldTransperancy, transperancy));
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
                    4, oldBpmnStyle, bpmnStyle));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return basicSetTextStyle(null, msgs);
            case 1:
                return basicSetRectangle(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getTextStyle();
            case 1:
                return getRectangle();
            case 2:
                return isBorderOn();
            case 3:
                return getTransperancy();
            case 4:
                return isBpmnStyle();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setTextStyle((TextStyle) newValue);
                return;
            case 1:
                setRectangle((Rectangle) newValue);
                return;
            case 2:
                setBorderOn((Boolean) newValue);
                return;
            case 3:
                setTransperancy((Float) newValue);
                return;
            case 4:
                setBpmnStyle((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setTextStyle((TextStyle) null);
                return;
            case 1:
                setRectangle((Rectangle) null);
                return;
            case 2:
                setBorderOn(BORDER_ON_EDEFAULT);
                return;
            case 3:
                setTransperancy(TRANSPERANCY_EDEFAULT);
                return;
            case 4:
                setBpmnStyle(BPMN_STYLE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return textStyle != null;
            case 1:
                return rectangle != null;
            case 2:
                return borderOn != BORDER_ON_EDEFAULT;
            case 3:
                return transperancy != TRANSPERANCY_EDEFAULT;
            case 4:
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
