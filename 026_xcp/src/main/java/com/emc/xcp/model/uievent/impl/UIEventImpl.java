package com.emc.xcp.model.uievent.impl;

import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.ShortcutKey;
import com.emc.xcp.model.uievent.UIEventScopeType;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>UIEvent</b></em>': its own features are scope, payload, description, publishable, shortcutKey and publishAcrossTabs.
 * <!-- end-user-doc -->
 * @generated
 */
public class UIEventImpl extends DataModelImpl implements UIEvent {
	protected static final UIEventScopeType SCOPE_EDEFAULT = UIEventScopeType.APPLICATION;

	protected UIEventScopeType scope = SCOPE_EDEFAULT;

	protected EList<EventAttribute> payload;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final boolean PUBLISHABLE_EDEFAULT = true;

	protected boolean publishable = PUBLISHABLE_EDEFAULT;

	protected ShortcutKey shortcutKey;

	protected static final boolean PUBLISH_ACROSS_TABS_EDEFAULT = false;

	protected boolean publishAcrossTabs = PUBLISH_ACROSS_TABS_EDEFAULT;

	/** @generated */
	protected UIEventImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UIEventPackage.Literals.UI_EVENT;
	}

	/** @generated */
	@Override
	public UIEventScopeType getScope() {
		return scope;
	}

	/** @generated */
	@Override
	public void setScope(UIEventScopeType newScope) {
		UIEventScopeType oldScope = scope;
		scope = newScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldScope, scope));
	}

	/** @generated */
	@Override
	public EList<EventAttribute> getPayload() {
		if (payload == null) {
			payload = new EObjectContainmentEList<EventAttribute>(EventAttribute.class, this, 6);
		}
		return payload;
	}

	/** @generated */
	@Override
	public String getDescription() {
		return description;
	}

	/** @generated */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDescription, description));
	}

	/** @generated */
	@Override
	public boolean isPublishable() {
		return publishable;
	}

	/** @generated */
	@Override
	public void setPublishable(boolean newPublishable) {
		boolean oldPublishable = publishable;
		publishable = newPublishable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPublishable, publishable));
	}

	/** @generated */
	@Override
	public ShortcutKey getShortcutKey() {
		return shortcutKey;
	}

	/** @generated */
	public NotificationChain basicSetShortcutKey(ShortcutKey newShortcutKey, NotificationChain msgs) {
		ShortcutKey oldShortcutKey = shortcutKey;
		shortcutKey = newShortcutKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldShortcutKey, newShortcutKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setShortcutKey(ShortcutKey newShortcutKey) {
		if (newShortcutKey != shortcutKey) {
			NotificationChain msgs = null;
			if (shortcutKey != null)
				msgs = ((InternalEObject)shortcutKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newShortcutKey != null)
				msgs = ((InternalEObject)newShortcutKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetShortcutKey(newShortcutKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newShortcutKey, newShortcutKey));
	}

	/** @generated */
	@Override
	public boolean isPublishAcrossTabs() {
		return publishAcrossTabs;
	}

	/** @generated */
	@Override
	public void setPublishAcrossTabs(boolean newPublishAcrossTabs) {
		boolean oldPublishAcrossTabs = publishAcrossTabs;
		publishAcrossTabs = newPublishAcrossTabs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPublishAcrossTabs, publishAcrossTabs));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return ((InternalEList<?>)getPayload()).basicRemove(otherEnd, msgs);
		case 9:
			return basicSetShortcutKey(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5:
			return getScope();
		case 6:
			return getPayload();
		case 7:
			return getDescription();
		case 8:
			return isPublishable();
		case 9:
			return getShortcutKey();
		case 10:
			return isPublishAcrossTabs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setScope((UIEventScopeType)newValue);
			return;
		case 6:
			getPayload().clear();
			getPayload().addAll((Collection<? extends EventAttribute>)newValue);
			return;
		case 7:
			setDescription((String)newValue);
			return;
		case 8:
			setPublishable((Boolean)newValue);
			return;
		case 9:
			setShortcutKey((ShortcutKey)newValue);
			return;
		case 10:
			setPublishAcrossTabs((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5:
			setScope(SCOPE_EDEFAULT);
			return;
		case 6:
			getPayload().clear();
			return;
		case 7:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 8:
			setPublishable(PUBLISHABLE_EDEFAULT);
			return;
		case 9:
			setShortcutKey((ShortcutKey)null);
			return;
		case 10:
			setPublishAcrossTabs(PUBLISH_ACROSS_TABS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5:
			return scope != SCOPE_EDEFAULT;
		case 6:
			return payload != null && !payload.isEmpty();
		case 7:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 8:
			return publishable != PUBLISHABLE_EDEFAULT;
		case 9:
			return shortcutKey != null;
		case 10:
			return publishAcrossTabs != PUBLISH_ACROSS_TABS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (scope: ");
		result.append(scope);
		result.append(", description: ");
		result.append(description);
		result.append(", publishable: ");
		result.append(publishable);
		result.append(", publishAcrossTabs: ");
		result.append(publishAcrossTabs);
		result.append(')');
		return result.toString();
	}

} //UIEventImpl
