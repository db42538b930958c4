/*
 * Implements the EMF model object for a UI template: plain attributes (description, template type,
 * scope, role-version flag), contained children (title expression, root container, widget map
 * entries, session variables, published events) and non-contained references (primary model, app
 * roles, default template). Each setter keeps the old value, assigns the new one and, when
 * listeners are attached, emits an ENotificationImpl tagged with a feature ID from 9 to 20.
 * Containment setters first detach the old child and attach the new one through inverse calls,
 * then dispatch all notifications as one chain. The reflective eGet, eSet, eUnset and eIsSet
 * switch on those same IDs and pass any other ID to ActionInstanceContainerImpl. List and map
 * features are created on first access, so a null field means empty.
 */
package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.SessionVariableData;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>UI Template</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getTemplateType <em>Template Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getTemplateScope <em>Template Scope</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getRootContainer <em>Root Container</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getWidgetMap <em>Widget Map</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getPrimaryModel <em>Primary Model</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#isIsRoleVersion <em>Is Role Version</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getAppRoles <em>App Roles</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getDefaultUITemplate <em>Default UI Template</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getSessionVariables <em>Session Variables</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.UITemplateImpl#getPublishedEvents <em>Published Events</em>}</li>
 * </ul>
 * </p>
 */
public abstract class UITemplateImpl extends ActionInstanceContainerImpl implements UITemplate {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' containment reference.
	 * @see #getTitle()
	 */
	protected Expression title;

	/**
	 * The default value of the '{@link #getTemplateType() <em>Template Type</em>}' attribute.
	 * @see #getTemplateType()
	 */
	protected static final String TEMPLATE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTemplateType() <em>Template Type</em>}' attribute.
	 * @see #getTemplateType()
	 */
	protected String templateType = TEMPLATE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTemplateScope() <em>Template Scope</em>}' attribute.
	 * @see #getTemplateScope()
	 */
	protected static final ScopeType TEMPLATE_SCOPE_EDEFAULT = ScopeType.APPLICATION;

	/**
	 * The cached value of the '{@link #getTemplateScope() <em>Template Scope</em>}' attribute.
	 * @see #getTemplateScope()
	 */
	protected ScopeType templateScope = TEMPLATE_SCOPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRootContainer() <em>Root Container</em>}' containment reference.
	 * @see #getRootContainer()
	 */
	protected Container rootContainer;

	/**
	 * The cached value of the '{@link #getWidgetMap() <em>Widget Map</em>}' map.
	 * @see #getWidgetMap()
	 */
	protected EMap<String, Widget> widgetMap;

	/**
	 * The cached value of the '{@link #getPrimaryModel() <em>Primary Model</em>}' reference.
	 * @see #getPrimaryModel()
	 */
	protected com.emc.xcp.artifact.model.artifact.DataModel primaryModel;

	/**
	 * The default value of the '{@link #isIsRoleVersion() <em>Is Role Version</em>}' attribute.
	 * @see #isIsRoleVersion()
	 */
	protected static final boolean IS_ROLE_VERSION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsRoleVersion() <em>Is Role Version</em>}' attribute.
	 * @see #isIsRoleVersion()
	 */
	protected boolean isRoleVersion = IS_ROLE_VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAppRoles() <em>App Roles</em>}' reference list.
	 * @see #getAppRoles()
	 */
	protected EList<AppRole> appRoles;

	/**
	 * The cached value of the '{@link #getDefaultUITemplate() <em>Default UI Template</em>}' reference.
	 * @see #getDefaultUITemplate()
	 */
	protected UITemplate defaultUITemplate;

	/**
	 * The cached value of the '{@link #getSessionVariables() <em>Session Variables</em>}' containment reference list.
	 * @see #getSessionVariables()
	 */
	protected EList<SessionVariableData> sessionVariables;

	/**
	 * The cached value of the '{@link #getPublishedEvents() <em>Published Events</em>}' containment reference list.
	 * @see #getPublishedEvents()
	 */
	protected EList<PublishEvent> publishedEvents;

	/**
	 * The class is abstract, so only concrete subclasses reach this constructor; every feature
	 * starts at its declared default and every list stays null until first read.
	 */
	protected UITemplateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective lookups on this object resolve against this metaclass, whose feature
		// numbering must match the IDs 9 to 20 used throughout this class.
		return UITemplatePackage.Literals.UI_TEMPLATE;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		// There is no equality check, so assigning the same string still emits a SET notification
		// whose old and new values are equal.
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDescription, description));
	}

	@Override
	public Expression getTitle() {
		return title;
	}

	/**
	 * Swaps the field without touching the child's container link and only queues the
	 * notification, so the caller must dispatch the returned chain; setTitle and eInverseRemove
	 * both rely on this.
	 */
	public NotificationChain basicSetTitle(Expression newTitle, NotificationChain msgs) {
		Expression oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldTitle, newTitle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTitle(Expression newTitle) {
		// Identity, not equals, decides whether work is needed; passing the current title skips
		// the inverse calls and only emits a SET with identical old and new values.
		if (newTitle != title) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 10 is the EMF encoding for a containment with no named
			// opposite, telling the old title that this object no longer contains it.
			if (title != null)
				msgs = ((InternalEObject)title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newTitle != null)
				msgs = ((InternalEObject)newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetTitle(newTitle, msgs);
			// Notifications gathered from both inverse calls and the field change are sent
			// together here, after the state is already consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newTitle, newTitle));
	}

	@Override
	public String getTemplateType() {
		return templateType;
	}

	@Override
	public void setTemplateType(String newTemplateType) {
		String oldTemplateType = templateType;
		templateType = newTemplateType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTemplateType, templateType));
	}

	@Override
	public ScopeType getTemplateScope() {
		return templateScope;
	}

	@Override
	public void setTemplateScope(ScopeType newTemplateScope) {
		ScopeType oldTemplateScope = templateScope;
		// A null argument falls back to APPLICATION, so this setter never leaves the scope null;
		// setTemplateScope(null) therefore reports a change to APPLICATION.
		templateScope = newTemplateScope == null ? TEMPLATE_SCOPE_EDEFAULT : newTemplateScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTemplateScope, templateScope));
	}

	@Override
	public Container getRootContainer() {
		return rootContainer;
	}

	public NotificationChain basicSetRootContainer(Container newRootContainer, NotificationChain msgs) {
		Container oldRootContainer = rootContainer;
		rootContainer = newRootContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldRootContainer, newRootContainer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRootContainer(Container newRootContainer) {
		// Same pattern as setTitle, with feature 13: detach the old container, attach the new one,
		// set the field, then dispatch once.
		if (newRootContainer != rootContainer) {
			NotificationChain msgs = null;
			if (rootContainer != null)
				msgs = ((InternalEObject)rootContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newRootContainer != null)
				msgs = ((InternalEObject)newRootContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			msgs = basicSetRootContainer(newRootContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newRootContainer, newRootContainer));
	}

	@Override
	public EMap<String, Widget> getWidgetMap() {
		if (widgetMap == null) {
			// Entries are WidgetMapEntryImpl objects contained by this template under feature 14,
			// so widgets placed here are owned through their map entries.
			widgetMap = new EcoreEMap<String,Widget>(UITemplatePackage.Literals.WIDGET_MAP_ENTRY, WidgetMapEntryImpl.class, this, 14);
		}
		return widgetMap;
	}

	@Override
	public com.emc.xcp.artifact.model.artifact.DataModel getPrimaryModel() {
		// A proxy stands for a model in another resource; eResolveProxy tries to load it, and if
		// it returns a different object the field is replaced and a RESOLVE notification is sent,
		// while a failed load leaves the proxy in place silently.
		if (primaryModel != null && primaryModel.eIsProxy()) {
			InternalEObject oldPrimaryModel = (InternalEObject)primaryModel;
			primaryModel = (com.emc.xcp.artifact.model.artifact.DataModel)eResolveProxy(oldPrimaryModel);
			if (primaryModel != oldPrimaryModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15, oldPrimaryModel, primaryModel));
			}
		}
		return primaryModel;
	}

	/**
	 * Returns the stored reference as is, possibly an unresolved proxy; eGet uses it when the
	 * caller asks for no resolution.
	 */
	public com.emc.xcp.artifact.model.artifact.DataModel basicGetPrimaryModel() {
		return primaryModel;
	}

	@Override
	public void setPrimaryModel(com.emc.xcp.artifact.model.artifact.DataModel newPrimaryModel) {
		// Stores a plain reference, so no container changes and no inverse calls are made.
		com.emc.xcp.artifact.model.artifact.DataModel oldPrimaryModel = primaryModel;
		primaryModel = newPrimaryModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldPrimaryModel, primaryModel));
	}

	@Override
	public boolean isIsRoleVersion() {
		return isRoleVersion;
	}

	@Override
	public void setIsRoleVersion(boolean newIsRoleVersion) {
		boolean oldIsRoleVersion = isRoleVersion;
		isRoleVersion = newIsRoleVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldIsRoleVersion, isRoleVersion));
	}

	@Override
	public EList<AppRole> getAppRoles() {
		if (appRoles == null) {
			// A resolving, non-containment list: roles keep their own container, and proxies in
			// the list are resolved when elements are read.
			appRoles = new EObjectResolvingEList<AppRole>(AppRole.class, this, 17);
		}
		return appRoles;
	}

	@Override
	public UITemplate getDefaultUITemplate() {
		// Same lazy proxy resolution as getPrimaryModel, reporting RESOLVE under feature 18.
		if (defaultUITemplate != null && defaultUITemplate.eIsProxy()) {
			InternalEObject oldDefaultUITemplate = (InternalEObject)defaultUITemplate;
			defaultUITemplate = (UITemplate)eResolveProxy(oldDefaultUITemplate);
			if (defaultUITemplate != oldDefaultUITemplate) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18, oldDefaultUITemplate, defaultUITemplate));
			}
		}
		return defaultUITemplate;
	}

	public UITemplate basicGetDefaultUITemplate() {
		return defaultUITemplate;
	}

	@Override
	public void setDefaultUITemplate(UITemplate newDefaultUITemplate) {
		UITemplate oldDefaultUITemplate = defaultUITemplate;
		defaultUITemplate = newDefaultUITemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDefaultUITemplate, defaultUITemplate));
	}

	@Override
	public EList<SessionVariableData> getSessionVariables() {
		if (sessionVariables == null) {
			// Containment list, so adding a session variable makes this template its container and
			// moves it out of any earlier one.
			sessionVariables = new EObjectContainmentEList<SessionVariableData>(SessionVariableData.class, this, 19);
		}
		return sessionVariables;
	}

	@Override
	public EList<PublishEvent> getPublishedEvents() {
		if (publishedEvents == null) {
			publishedEvents = new EObjectContainmentEList<PublishEvent>(PublishEvent.class, this, 20);
		}
		return publishedEvents;
	}

	/**
	 * Removes the widget with the given ID from its parent and from the widget map.
	 * @return the removed widget, or null if no widget has that ID
	 */
	@Override
	public Widget removeWidget(String widgetID) {
		// getWidgetMap creates the map if absent, so a template that never had widgets just yields
		// null below.
		EMap<String, Widget> widgetMap = getWidgetMap();
		if(widgetMap.containsKey(widgetID)){
			Widget widget = widgetMap.get(widgetID);
			// The widget is unlinked from its parent's children and then its map entry is dropped,
			// keeping the container tree and the ID index in step; for example removeWidget("w1")
			// with w1 mapped returns that widget, while an unknown ID changes nothing and returns
			// null.
			widget.getParent().getChildren().remove(widget);
			widgetMap.remove(widgetID);
			return widget;
		} else return null;
		
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by EMF when a contained child leaves this object from the child's side; each case
		// detaches without further inverse calls, which would otherwise recurse back into the
		// child.
		switch (featureID) {
			case 10:
				return basicSetTitle(null, msgs);
			case 13:
				return basicSetRootContainer(null, msgs);
			case 14:
				// basicRemove drops the entry from the map's entry list without notifying the
				// entry again.
				return ((InternalEList<?>)getWidgetMap()).basicRemove(otherEnd, msgs);
			case 19:
				return ((InternalEList<?>)getSessionVariables()).basicRemove(otherEnd, msgs);
			case 20:
				return ((InternalEList<?>)getPublishedEvents()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getDescription();
			case 10:
				return getTitle();
			case 11:
				return getTemplateType();
			case 12:
				return getTemplateScope();
			case 13:
				return getRootContainer();
			case 14:
				// With coreType true the EMap itself, a list of entries, is returned; otherwise
				// its java.util.Map view.
				if (coreType) return getWidgetMap();
				else return getWidgetMap().map();
			case 15:
				// The resolve flag picks between loading a proxy and returning the raw reference.
				if (resolve) return getPrimaryModel();
				return basicGetPrimaryModel();
			case 16:
				return isIsRoleVersion();
			case 17:
				return getAppRoles();
			case 18:
				if (resolve) return getDefaultUITemplate();
				return basicGetDefaultUITemplate();
			case 19:
				return getSessionVariables();
			case 20:
				return getPublishedEvents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setDescription((String)newValue);
				return;
			case 10:
				setTitle((Expression)newValue);
				return;
			case 11:
				setTemplateType((String)newValue);
				return;
			case 12:
				setTemplateScope((ScopeType)newValue);
				return;
			case 13:
				setRootContainer((Container)newValue);
				return;
			case 14:
				((EStructuralFeature.Setting)getWidgetMap()).set(newValue);
				return;
			case 15:
				setPrimaryModel((com.emc.xcp.artifact.model.artifact.DataModel)newValue);
				return;
			case 16:
				// The value is unboxed, so a Boolean must be passed for feature 16.
				setIsRoleVersion((Boolean)newValue);
				return;
			case 17:
				// Many-valued features are replaced by clearing and then adding every element of
				// the given collection.
				getAppRoles().clear();
				getAppRoles().addAll((Collection<? extends AppRole>)newValue);
				return;
			case 18:
				setDefaultUITemplate((UITemplate)newValue);
				return;
			case 19:
				getSessionVariables().clear();
				getSessionVariables().addAll((Collection<? extends SessionVariableData>)newValue);
				return;
			case 20:
				getPublishedEvents().clear();
				getPublishedEvents().addAll((Collection<? extends PublishEvent>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// Unsetting restores each feature's default: null for references, APPLICATION for
				// scope, false for the flag, empty for lists and the map.
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 10:
				setTitle((Expression)null);
				return;
			case 11:
				setTemplateType(TEMPLATE_TYPE_EDEFAULT);
				return;
			case 12:
				setTemplateScope(TEMPLATE_SCOPE_EDEFAULT);
				return;
			case 13:
				setRootContainer((Container)null);
				return;
			case 14:
				getWidgetMap().clear();
				return;
			case 15:
				setPrimaryModel((com.emc.xcp.artifact.model.artifact.DataModel)null);
				return;
			case 16:
				setIsRoleVersion(IS_ROLE_VERSION_EDEFAULT);
				return;
			case 17:
				getAppRoles().clear();
				return;
			case 18:
				setDefaultUITemplate((UITemplate)null);
				return;
			case 19:
				getSessionVariables().clear();
				return;
			case 20:
				getPublishedEvents().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// With a null default this reduces to description != null; the equals branch
				// applies only if the default is changed.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 10:
				return title != null;
			case 11:
				return TEMPLATE_TYPE_EDEFAULT == null ? templateType != null : !TEMPLATE_TYPE_EDEFAULT.equals(templateType);
			case 12:
				// Since the setter maps null to APPLICATION, the scope counts as set exactly when
				// it holds another value.
				return templateScope != TEMPLATE_SCOPE_EDEFAULT;
			case 13:
				return rootContainer != null;
			case 14:
				// A map or list that was never created and one that was emptied both report unset.
				return widgetMap != null && !widgetMap.isEmpty();
			case 15:
				return primaryModel != null;
			case 16:
				return isRoleVersion != IS_ROLE_VERSION_EDEFAULT;
			case 17:
				return appRoles != null && !appRoles.isEmpty();
			case 18:
				return defaultUITemplate != null;
			case 19:
				return sessionVariables != null && !sessionVariables.isEmpty();
			case 20:
				return publishedEvents != null && !publishedEvents.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For an unresolved proxy only the inherited text is returned, without touching
		// attributes.
		if (eIsProxy()) return super.toString();

		// Only the four plain attributes are appended, so the text looks like "(description: null,
		// templateType: null, templateScope: ..., isRoleVersion: false)" after the inherited part;
		// references and lists are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", templateType: ");
		result.append(templateType);
		result.append(", templateScope: ");
		result.append(templateScope);
		result.append(", isRoleVersion: ");
		result.append(isRoleVersion);
		result.append(')');
		return result.toString();
	}

} //UITemplateImpl
