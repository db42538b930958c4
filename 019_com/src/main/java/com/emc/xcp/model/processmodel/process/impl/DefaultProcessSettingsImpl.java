/*
 * Holds process-wide defaults as a model object: a map from event type to service definition, an
 * audit-trail flag, an audit level, a non-containment calendar reference and two contained
 * external references. The typed getters and setters read and write the fields directly and send
 * change notifications only when eNotificationRequired() is true. The reflective eGet, eSet,
 * eUnset and eIsSet switch on the ProcessPackage feature IDs and call those same accessors, so
 * both access paths share one state. The map is built lazily on first access. Each containment
 * setter works with its basicSet method and eInverseRemove to detach the old child, attach the new
 * one and send all notifications as one batch.
 */
package com.emc.xcp.model.processmodel.process.impl;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.emc.xcp.model.processmodel.activity.impl.EventTypeToEMailTemplateMapEntryImpl;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.process.AuditLevel;
import com.emc.xcp.model.processmodel.process.DefaultProcessSettings;
import com.emc.xcp.model.processmodel.process.ProcessPackage;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Default Process Settings</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DefaultProcessSettingsImpl#getDefaultEventNotificationTemplate <em>Default Event Notification Template</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DefaultProcessSettingsImpl#isEnableAuditTrail <em>Enable Audit Trail</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DefaultProcessSettingsImpl#getDefaultCalendar <em>Default Calendar</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DefaultProcessSettingsImpl#getDefaultAliasSet <em>Default Alias Set</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DefaultProcessSettingsImpl#getDefaultVariableAcl <em>Default Variable Acl</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DefaultProcessSettingsImpl#getAuditLevel <em>Audit Level</em>}</li>
 * </ul>
 */
public class DefaultProcessSettingsImpl extends EObjectImpl implements DefaultProcessSettings {
	/**
	 * The cached value of the '{@link #getDefaultEventNotificationTemplate() <em>Default Event Notification Template</em>}' map.
	 * @see #getDefaultEventNotificationTemplate()
	 */
	protected EMap<EventType, ServiceDefinition> defaultEventNotificationTemplate;

	/**
	 * The default value of the '{@link #isEnableAuditTrail() <em>Enable Audit Trail</em>}' attribute.
	 * @see #isEnableAuditTrail()
	 */
	protected static final boolean ENABLE_AUDIT_TRAIL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEnableAuditTrail() <em>Enable Audit Trail</em>}' attribute.
	 * @see #isEnableAuditTrail()
	 */
	protected boolean enableAuditTrail = ENABLE_AUDIT_TRAIL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDefaultCalendar() <em>Default Calendar</em>}' reference.
	 * @see #getDefaultCalendar()
	 */
	protected AppParameter defaultCalendar;

	/**
	 * The cached value of the '{@link #getDefaultAliasSet() <em>Default Alias Set</em>}' containment reference.
	 * @see #getDefaultAliasSet()
	 */
	protected ExternalReference defaultAliasSet;

	/**
	 * The cached value of the '{@link #getDefaultVariableAcl() <em>Default Variable Acl</em>}' containment reference.
	 * @see #getDefaultVariableAcl()
	 */
	protected ExternalReference defaultVariableAcl;

	/**
	 * The default value of the '{@link #getAuditLevel() <em>Audit Level</em>}' attribute.
	 * @see #getAuditLevel()
	 */
	protected static final AuditLevel AUDIT_LEVEL_EDEFAULT = AuditLevel.NONE;

	/**
	 * The cached value of the '{@link #getAuditLevel() <em>Audit Level</em>}' attribute.
	 * @see #getAuditLevel()
	 */
	protected AuditLevel auditLevel = AUDIT_LEVEL_EDEFAULT;

	protected DefaultProcessSettingsImpl() {
		super();
	}

	/**
	 * Returns the class metadata that the inherited reflective code uses to resolve features. Any
	 * feature ID not handled by the switches below falls through to the superclass with this
	 * class.
	 */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.DEFAULT_PROCESS_SETTINGS;
	}

	/**
	 * Creates the backing EcoreEMap on the first call, so the field may stay null until then. Each
	 * entry is an EventTypeToEMailTemplateMapEntryImpl registered under this object's feature ID.
	 * Callers get the map() view, while reflective code below casts that view back to reach the
	 * entry list.
	 */
	public Map<EventType, ServiceDefinition> getDefaultEventNotificationTemplate() {
		if (defaultEventNotificationTemplate == null) {
			defaultEventNotificationTemplate = new EcoreEMap<EventType,ServiceDefinition>(ActivityPackage.Literals.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY, EventTypeToEMailTemplateMapEntryImpl.class, this, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE);
		}
		return defaultEventNotificationTemplate.map();
	}

	@Override
	public boolean isEnableAuditTrail() {
		return enableAuditTrail;
	}

	/**
	 * Captures the old value before overwriting it so the SET notification carries both. It sends
	 * the notification even when the new value equals the old one.
	 */
	@Override
	public void setEnableAuditTrail(boolean newEnableAuditTrail) {
		boolean oldEnableAuditTrail = enableAuditTrail;
		enableAuditTrail = newEnableAuditTrail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DEFAULT_PROCESS_SETTINGS__ENABLE_AUDIT_TRAIL, oldEnableAuditTrail, enableAuditTrail));
	}

	/**
	 * Replaces a proxy with the object it resolves to and caches the result in the field, so later
	 * calls skip resolution. A RESOLVE notification is sent only when resolution yields a
	 * different object. If resolution fails, the method returns the same proxy.
	 */
	@Override
	public AppParameter getDefaultCalendar() {
		if (defaultCalendar != null && defaultCalendar.eIsProxy()) {
			InternalEObject oldDefaultCalendar = (InternalEObject)defaultCalendar;
			defaultCalendar = (AppParameter)eResolveProxy(oldDefaultCalendar);
			if (defaultCalendar != oldDefaultCalendar) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR, oldDefaultCalendar, defaultCalendar));
			}
		}
		return defaultCalendar;
	}

	/**
	 * Returns the stored value without proxy resolution; eGet uses this when its resolve flag is
	 * false.
	 */
	public AppParameter basicGetDefaultCalendar() {
		return defaultCalendar;
	}

	/**
	 * Plain non-containment reference: stores the value with no inverse bookkeeping and no proxy
	 * resolution, and notifies with the raw old and new values.
	 */
	@Override
	public void setDefaultCalendar(AppParameter newDefaultCalendar) {
		AppParameter oldDefaultCalendar = defaultCalendar;
		defaultCalendar = newDefaultCalendar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR, oldDefaultCalendar, defaultCalendar));
	}

	@Override
	public ExternalReference getDefaultAliasSet() {
		return defaultAliasSet;
	}

	/**
	 * Swaps the field and appends a SET notification to the given chain instead of dispatching it.
	 * The first notification becomes the chain itself when msgs is null. The caller must dispatch
	 * the returned chain. This method does not touch the child's container link.
	 */
	public NotificationChain basicSetDefaultAliasSet(ExternalReference newDefaultAliasSet, NotificationChain msgs) {
		ExternalReference oldDefaultAliasSet = defaultAliasSet;
		defaultAliasSet = newDefaultAliasSet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET, oldDefaultAliasSet, newDefaultAliasSet);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefaultAliasSet(ExternalReference newDefaultAliasSet) {
		// Identity comparison: when the same object is passed again, nothing is detached or
		// re-added, and only a SET notification with equal old and new values is sent. When the
		// value differs, the old child is removed from this container before the new one is added,
		// so a child never ends up held twice.
		if (newDefaultAliasSet != defaultAliasSet) {
			NotificationChain msgs = null;
			// Subtracting the feature ID from EOPPOSITE_FEATURE_BASE yields a negative ID, which
			// marks this as a containment link with no opposite feature on the child side.
			if (defaultAliasSet != null)
				msgs = ((InternalEObject)defaultAliasSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET, null, msgs);
			if (newDefaultAliasSet != null)
				msgs = ((InternalEObject)newDefaultAliasSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET, null, msgs);
			// The field is assigned after both inverse calls, and every notification gathered
			// along the way is dispatched once at the end.
			msgs = basicSetDefaultAliasSet(newDefaultAliasSet, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET, newDefaultAliasSet, newDefaultAliasSet));
	}

	@Override
	public ExternalReference getDefaultVariableAcl() {
		return defaultVariableAcl;
	}

	/**
	 * Same chain-building contract as basicSetDefaultAliasSet, applied to the variable ACL
	 * containment.
	 */
	public NotificationChain basicSetDefaultVariableAcl(ExternalReference newDefaultVariableAcl, NotificationChain msgs) {
		ExternalReference oldDefaultVariableAcl = defaultVariableAcl;
		defaultVariableAcl = newDefaultVariableAcl;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL, oldDefaultVariableAcl, newDefaultVariableAcl);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same detach, attach, assign and dispatch order as setDefaultAliasSet.
	 */
	@Override
	public void setDefaultVariableAcl(ExternalReference newDefaultVariableAcl) {
		if (newDefaultVariableAcl != defaultVariableAcl) {
			NotificationChain msgs = null;
			if (defaultVariableAcl != null)
				msgs = ((InternalEObject)defaultVariableAcl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL, null, msgs);
			if (newDefaultVariableAcl != null)
				msgs = ((InternalEObject)newDefaultVariableAcl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL, null, msgs);
			msgs = basicSetDefaultVariableAcl(newDefaultVariableAcl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL, newDefaultVariableAcl, newDefaultVariableAcl));
	}

	@Override
	public AuditLevel getAuditLevel() {
		return auditLevel;
	}

	/**
	 * A null argument is stored as the default NONE, so the field is never null. For example,
	 * setAuditLevel(null) leaves auditLevel as NONE, and eIsSet then reports the feature as unset.
	 */
	@Override
	public void setAuditLevel(AuditLevel newAuditLevel) {
		AuditLevel oldAuditLevel = auditLevel;
		auditLevel = newAuditLevel == null ? AUDIT_LEVEL_EDEFAULT : newAuditLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DEFAULT_PROCESS_SETTINGS__AUDIT_LEVEL, oldAuditLevel, auditLevel));
	}

	/**
	 * Called when a contained child is moved elsewhere, so this side drops its reference without
	 * issuing inverse calls back to the child. For the map, the entry is removed from the
	 * underlying entry list.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE:
				return ((InternalEList<?>)((EMap.InternalMapView<EventType, ServiceDefinition>)getDefaultEventNotificationTemplate()).eMap()).basicRemove(otherEnd, msgs);
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET:
				// Clears the field through the basic setter; the inverse side is handled by the
				// caller.
				return basicSetDefaultAliasSet(null, msgs);
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL:
				return basicSetDefaultVariableAcl(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE:
				// With coreType true, returns the underlying EMap of entries rather than the
				// java.util.Map view, which is the form reflective clients expect for map-typed
				// features.
				if (coreType) return ((EMap.InternalMapView<EventType, ServiceDefinition>)getDefaultEventNotificationTemplate()).eMap();
				else return getDefaultEventNotificationTemplate();
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__ENABLE_AUDIT_TRAIL:
				return isEnableAuditTrail();
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR:
				// Proxy resolution happens only when the caller asks for it.
				if (resolve) return getDefaultCalendar();
				return basicGetDefaultCalendar();
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET:
				return getDefaultAliasSet();
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL:
				return getDefaultVariableAcl();
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__AUDIT_LEVEL:
				return getAuditLevel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Replaces the map contents through the entry list's Setting, so newValue must be in
			// the form that list accepts, not a plain Map.
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE:
				((EStructuralFeature.Setting)((EMap.InternalMapView<EventType, ServiceDefinition>)getDefaultEventNotificationTemplate()).eMap()).set(newValue);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__ENABLE_AUDIT_TRAIL:
				// Unboxes a Boolean, so a null value cannot be used here.
				setEnableAuditTrail((Boolean)newValue);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR:
				setDefaultCalendar((AppParameter)newValue);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET:
				setDefaultAliasSet((ExternalReference)newValue);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL:
				setDefaultVariableAcl((ExternalReference)newValue);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__AUDIT_LEVEL:
				setAuditLevel((AuditLevel)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE:
				// Unsetting the map empties it but keeps the map object, which matches eIsSet
				// treating an empty map as unset.
				getDefaultEventNotificationTemplate().clear();
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__ENABLE_AUDIT_TRAIL:
				setEnableAuditTrail(ENABLE_AUDIT_TRAIL_EDEFAULT);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR:
				// The casts to the parameter types pick the typed setter for a null argument.
				setDefaultCalendar((AppParameter)null);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET:
				setDefaultAliasSet((ExternalReference)null);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL:
				setDefaultVariableAcl((ExternalReference)null);
				return;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__AUDIT_LEVEL:
				setAuditLevel(AUDIT_LEVEL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when it differs from its default. Setting the audit flag to false or
	 * the level to NONE therefore reads as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE:
				// A map that was never built or is empty reports as unset, so a getter call that
				// only creates the map does not change the result.
				return defaultEventNotificationTemplate != null && !defaultEventNotificationTemplate.isEmpty();
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__ENABLE_AUDIT_TRAIL:
				return enableAuditTrail != ENABLE_AUDIT_TRAIL_EDEFAULT;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR:
				return defaultCalendar != null;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET:
				return defaultAliasSet != null;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL:
				return defaultVariableAcl != null;
			case ProcessPackage.DEFAULT_PROCESS_SETTINGS__AUDIT_LEVEL:
				return auditLevel != AUDIT_LEVEL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited form. Otherwise, only the two plain attributes are
	 * appended; the map and the references are left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (enableAuditTrail: ");
		result.append(enableAuditTrail);
		result.append(", auditLevel: ");
		result.append(auditLevel);
		result.append(')');
		return result.toString();
	}

} //DefaultProcessSettingsImpl
