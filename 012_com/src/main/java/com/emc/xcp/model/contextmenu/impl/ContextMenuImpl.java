package com.emc.xcp.model.contextmenu.impl;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuPackage;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.SessionVariableData;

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
 * An implementation of the model object '<em><b>Context Menu</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.ContextMenuImpl#getPrimaryModel <em>Primary Model</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.ContextMenuImpl#getItems <em>Items</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.ContextMenuImpl#getSessionVariables <em>Session Variables</em>}</li>
 *   <li>{@link com.emc.xcp.model.contextmenu.impl.ContextMenuImpl#getPublishedEvents <em>Published Events</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ContextMenuImpl extends ActionInstanceContainerImpl implements ContextMenu {
	/**
	 * The cached value of the '{@link #getPrimaryModel() <em>Primary Model</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrimaryModel()
	 * @generated
	 * @ordered
	 */
	protected DataModel primaryModel;

	/**
	 * The cached value of the '{@link #getItems() <em>Items</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getItems()
	 * @generated
	 * @ordered
	 */
	protected EList<Item> items;

	/**
	 * The cached value of the '{@link #getSessionVariables() <em>Session Variables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSessionVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<SessionVariableData> sessionVariables;

	/**
	 * The cached value of the '{@link #getPublishedEvents() <em>Published Events</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPublishedEvents()
	 * @generated
	 * @ordered
	 */
	protected EList<PublishEvent> publishedEvents;

	protected ContextMenuImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContextMenuPackage.Literals.CONTEXT_MENU;
	}

	@Override
	public DataModel getPrimaryModel() {
		if (primaryModel != null && primaryModel.eIsProxy()) {
			InternalEObject oldPrimaryModel = (InternalEObject)primaryModel;
			primaryModel = (DataModel)eResolveProxy(oldPrimaryModel);
			if (primaryModel != oldPrimaryModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ContextMenuPackage.CONTEXT_MENU__PRIMARY_MODEL, oldPrimaryModel, primaryModel));
			}
		}
		return primaryModel;
	}

	public DataModel basicGetPrimaryModel() {
		return primaryModel;
	}

	@Override
	public void setPrimaryModel(DataModel newPrimaryModel) {
		DataModel oldPrimaryModel = primaryModel;
		primaryModel = newPrimaryModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContextMenuPackage.CONTEXT_MENU__PRIMARY_MODEL, oldPrimaryModel, primaryModel));
	}

	@Override
	public EList<Item> getItems() {
		if (items == null) {
			items = new EObjectContainmentEList<Item>(Item.class, this, ContextMenuPackage.CONTEXT_MENU__ITEMS);
		}
		return items;
	}

	@Override
	public EList<SessionVariableData> getSessionVariables() {
		if (sessionVariables == null) {
			sessionVariables = new EObjectContainmentEList<SessionVariableData>(SessionVariableData.class, this, ContextMenuPackage.CONTEXT_MENU__SESSION_VARIABLES);
		}
		return sessionVariables;
	}

	@Override
	public EList<PublishEvent> getPublishedEvents() {
		if (publishedEvents == null) {
			publishedEvents = new EObjectContainmentEList<PublishEvent>(PublishEvent.class, this, ContextMenuPackage.CONTEXT_MENU__PUBLISHED_EVENTS);
		}
		return publishedEvents;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU__ITEMS:
				return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
			case ContextMenuPackage.CONTEXT_MENU__SESSION_VARIABLES:
				return ((InternalEList<?>)getSessionVariables()).basicRemove(otherEnd, msgs);
			case ContextMenuPackage.CONTEXT_MENU__PUBLISHED_EVENTS:
				return ((InternalEList<?>)getPublishedEvents()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU__PRIMARY_MODEL:
				if (resolve) return getPrimaryModel();
				return basicGetPrimaryModel();
			case ContextMenuPackage.CONTEXT_MENU__ITEMS:
				return getItems();
			case ContextMenuPackage.CONTEXT_MENU__SESSION_VARIABLES:
				return getSessionVariables();
			case ContextMenuPackage.CONTEXT_MENU__PUBLISHED_EVENTS:
				return getPublishedEvents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU__PRIMARY_MODEL:
				setPrimaryModel((DataModel)newValue);
				return;
			case ContextMenuPackage.CONTEXT_MENU__ITEMS:
				getItems().clear();
				getItems().addAll((Collection<? extends Item>)newValue);
				return;
			case ContextMenuPackage.CONTEXT_MENU__SESSION_VARIABLES:
				getSessionVariables().clear();
				getSessionVariables().addAll((Collection<? extends SessionVariableData>)newValue);
				return;
			case ContextMenuPackage.CONTEXT_MENU__PUBLISHED_EVENTS:
				getPublishedEvents().clear();
				getPublishedEvents().addAll((Collection<? extends PublishEvent>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU__PRIMARY_MODEL:
				setPrimaryModel((DataModel)null);
				return;
			case ContextMenuPackage.CONTEXT_MENU__ITEMS:
				getItems().clear();
				return;
			case ContextMenuPackage.CONTEXT_MENU__SESSION_VARIABLES:
				getSessionVariables().clear();
				return;
			case ContextMenuPackage.CONTEXT_MENU__PUBLISHED_EVENTS:
				getPublishedEvents().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ContextMenuPackage.CONTEXT_MENU__PRIMARY_MODEL:
				return primaryModel != null;
			case ContextMenuPackage.CONTEXT_MENU__ITEMS:
				return items != null && !items.isEmpty();
			case ContextMenuPackage.CONTEXT_MENU__SESSION_VARIABLES:
				return sessionVariables != null && !sessionVariables.isEmpty();
			case ContextMenuPackage.CONTEXT_MENU__PUBLISHED_EVENTS:
				return publishedEvents != null && !publishedEvents.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ContextMenuImpl
