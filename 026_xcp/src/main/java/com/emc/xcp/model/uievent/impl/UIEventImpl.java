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
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.UI_EVENT__SCOPE, oldScope, scope));
	}

	/** @generated */
	@Override
	public EList<EventAttribute> getPayload() {
		if (payload == null) {
			payload = new EObjectContainmentEList<EventAttribute>(EventAttribute.class, this, UIEventPackage.UI_EVENT__PAYLOAD);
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
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.UI_EVENT__DESCRIPTION, oldDescription, description));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.UI_EVENT__PUBLISHABLE, oldPublishable, publishable));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UIEventPackage.UI_EVENT__SHORTCUT_KEY, oldShortcutKey, newShortcutKey);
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
				msgs = ((InternalEObject)shortcutKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UIEventPackage.UI_EVENT__SHORTCUT_KEY, null, msgs);
			if (newShortcutKey != null)
				msgs = ((InternalEObject)newShortcutKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UIEventPackage.UI_EVENT__SHORTCUT_KEY, null, msgs);
			msgs = basicSetShortcutKey(newShortcutKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.UI_EVENT__SHORTCUT_KEY, newShortcutKey, newShortcutKey));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.UI_EVENT__PUBLISH_ACROSS_TABS, oldPublishAcrossTabs, publishAcrossTabs));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UIEventPackage.UI_EVENT__PAYLOAD:
			return ((InternalEList<?>)getPayload()).basicRemove(otherEnd, msgs);
		case UIEventPackage.UI_EVENT__SHORTCUT_KEY:
			return basicSetShortcutKey(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UIEventPackage.UI_EVENT__SCOPE:
			return getScope();
		case UIEventPackage.UI_EVENT__PAYLOAD:
			return getPayload();
		case UIEventPackage.UI_EVENT__DESCRIPTION:
			return getDescription();
		case UIEventPackage.UI_EVENT__PUBLISHABLE:
			return isPublishable();
		case UIEventPackage.UI_EVENT__SHORTCUT_KEY:
			return getShortcutKey();
		case UIEventPackage.UI_EVENT__PUBLISH_ACROSS_TABS:
			return isPublishAcrossTabs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UIEventPackage.UI_EVENT__SCOPE:
			setScope((UIEventScopeType)newValue);
			return;
		case UIEventPackage.UI_EVENT__PAYLOAD:
			getPayload().clear();
			getPayload().addAll((Collection<? extends EventAttribute>)newValue);
			return;
		case UIEventPackage.UI_EVENT__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case UIEventPackage.UI_EVENT__PUBLISHABLE:
			setPublishable((Boolean)newValue);
			return;
		case UIEventPackage.UI_EVENT__SHORTCUT_KEY:
			setShortcutKey((ShortcutKey)newValue);
			return;
		case UIEventPackage.UI_EVENT__PUBLISH_ACROSS_TABS:
			setPublishAcrossTabs((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UIEventPackage.UI_EVENT__SCOPE:
			setScope(SCOPE_EDEFAULT);
			return;
		case UIEventPackage.UI_EVENT__PAYLOAD:
			getPayload().clear();
			return;
		case UIEventPackage.UI_EVENT__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case UIEventPackage.UI_EVENT__PUBLISHABLE:
			setPublishable(PUBLISHABLE_EDEFAULT);
			return;
		case UIEventPackage.UI_EVENT__SHORTCUT_KEY:
			setShortcutKey((ShortcutKey)null);
			return;
		case UIEventPackage.UI_EVENT__PUBLISH_ACROSS_TABS:
			setPublishAcrossTabs(PUBLISH_ACROSS_TABS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UIEventPackage.UI_EVENT__SCOPE:
			return scope != SCOPE_EDEFAULT;
		case UIEventPackage.UI_EVENT__PAYLOAD:
			return payload != null && !payload.isEmpty();
		case UIEventPackage.UI_EVENT__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case UIEventPackage.UI_EVENT__PUBLISHABLE:
			return publishable != PUBLISHABLE_EDEFAULT;
		case UIEventPackage.UI_EVENT__SHORTCUT_KEY:
			return shortcutKey != null;
		case UIEventPackage.UI_EVENT__PUBLISH_ACROSS_TABS:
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
