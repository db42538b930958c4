/*
 * Abstract EMF model object holding one string attribute, displayText, as feature 0 with a null
 * default. The setter stores the text and tells listeners the old and new values. The reflective
 * methods route feature 0 to the getter and setter and pass other IDs to the superclass. toString
 * appends the text unless the object is a proxy.
 */
package com.emc.xcp.model.workqueue.impl;

import com.emc.xcp.model.workqueue.SkillValue;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Skill Value</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.SkillValueImpl#getDisplayText <em>Display Text</em>}</li>
 * </ul>
 */
public abstract class SkillValueImpl extends EObjectImpl implements SkillValue {
	/**
	 * The default value of the '{@link #getDisplayText() <em>Display Text</em>}' attribute.
	 * @see #getDisplayText()
	 */
	protected static final String DISPLAY_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayText() <em>Display Text</em>}' attribute.
	 * @see #getDisplayText()
	 */
	protected String displayText = DISPLAY_TEXT_EDEFAULT;

	/**
	 * Abstract and protected, so only a concrete subclass can be built.
	 */
	protected SkillValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WorkqueuePackage.Literals.SKILL_VALUE;
	}

	@Override
	public String getDisplayText() {
		return displayText;
	}

	@Override
	public void setDisplayText(String newDisplayText) {
		String oldDisplayText = displayText;
		displayText = newDisplayText;
		// The notification is only built when an adapter listens; the same text set twice still
		// notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDisplayText, displayText));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// The resolve and coreType flags do not affect a plain string attribute.
				return getDisplayText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDisplayText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Restores the null default, after which eIsSet reports false.
				setDisplayText(DISPLAY_TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because the default is null, this reduces to displayText != null, so any
				// non-null text counts as set.
				return DISPLAY_TEXT_EDEFAULT == null ? displayText != null : !DISPLAY_TEXT_EDEFAULT.equals(displayText);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy gets only the superclass text, without the attribute.
		if (eIsProxy()) return super.toString();

		// For example, displayText "Gold" gives the superclass text followed by " (displayText:
		// Gold)", and null prints as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (displayText: ");
		result.append(displayText);
		result.append(')');
		return result.toString();
	}

} //SkillValueImpl
