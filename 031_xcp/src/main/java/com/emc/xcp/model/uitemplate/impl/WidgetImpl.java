package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Formatter;
import com.emc.xcp.model.uitemplate.ObjectProperty;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplateFactory;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Widget</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.WidgetImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.WidgetImpl#getWidgetEntry <em>Widget Entry</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.WidgetImpl#getDataService <em>Data Service</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.WidgetImpl#getAction <em>Action</em>}</li>
 * </ul>
 *
 * @generated
 */
public class WidgetImpl extends AbstractComponentImpl implements Widget {
	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParent()
	 * @generated
	 * @ordered
	 */
	protected Container parent;

	/**
	 * The cached value of the '{@link #getWidgetEntry() <em>Widget Entry</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWidgetEntry()
	 * @generated
	 * @ordered
	 */
	protected Map.Entry<String, Widget> widgetEntry;

	/**
	 * The cached value of the '{@link #getDataService() <em>Data Service</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataService()
	 * @generated
	 * @ordered
	 */
	protected DataService dataService;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAction()
	 * @generated
	 * @ordered
	 */
	protected ActionInstance action;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected WidgetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.WIDGET;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Container getParent() {
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (Container)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldParent, parent));
			}
		}
		return parent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Container basicGetParent() {
		return parent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setParent(Container newParent) {
		Container oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldParent, parent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public Map.Entry<String, Widget> getWidgetEntry() {
		if (widgetEntry != null && ((EObject)widgetEntry).eIsProxy()) {
			InternalEObject oldWidgetEntry = (InternalEObject)widgetEntry;
			widgetEntry = (Map.Entry<String, Widget>)eResolveProxy(oldWidgetEntry);
			if (widgetEntry != oldWidgetEntry) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldWidgetEntry, widgetEntry));
			}
		}
		return widgetEntry;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, Widget> basicGetWidgetEntry() {
		return widgetEntry;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetWidgetEntry(Map.Entry<String, Widget> newWidgetEntry, NotificationChain msgs) {
		Map.Entry<String, Widget> oldWidgetEntry = widgetEntry;
		widgetEntry = newWidgetEntry;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldWidgetEntry, newWidgetEntry);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setWidgetEntry(Map.Entry<String, Widget> newWidgetEntry) {
		if (newWidgetEntry != widgetEntry) {
			NotificationChain msgs = null;
			if (widgetEntry != null)
				msgs = ((InternalEObject)widgetEntry).eInverseRemove(this, 1, Map.Entry.class, msgs);
			if (newWidgetEntry != null)
				msgs = ((InternalEObject)newWidgetEntry).eInverseAdd(this, 1, Map.Entry.class, msgs);
			msgs = basicSetWidgetEntry(newWidgetEntry, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newWidgetEntry, newWidgetEntry));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataService getDataService() {
		if (dataService != null && dataService.eIsProxy()) {
			InternalEObject oldDataService = (InternalEObject)dataService;
			dataService = (DataService)eResolveProxy(oldDataService);
			if (dataService != oldDataService) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldDataService, dataService));
			}
		}
		return dataService;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataService basicGetDataService() {
		return dataService;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataService(DataService newDataService) {
		DataService oldDataService = dataService;
		dataService = newDataService;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDataService, dataService));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ActionInstance getAction() {
		if (action != null && action.eIsProxy()) {
			InternalEObject oldAction = (InternalEObject)action;
			action = (ActionInstance)eResolveProxy(oldAction);
			if (action != oldAction) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldAction, action));
			}
		}
		return action;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ActionInstance basicGetAction() {
		return action;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAction(ActionInstance newAction) {
		ActionInstance oldAction = action;
		action = newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAction, action));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Formatter getFormatter() {
		Property oldProperty = getPropertyMap().get("format");
		ObjectProperty objectProperty = null;
		if (!(oldProperty instanceof ObjectProperty)) {
			objectProperty = UITemplateFactory.eINSTANCE.createObjectProperty();
			this.getProperties().add(objectProperty);
			getPropertyMap().put("format", objectProperty);
		} else {
			objectProperty =  (ObjectProperty)oldProperty;
		}
		
		Formatter formatter = objectProperty.getFormatter();
		if (formatter == null) {
			formatter = UITemplateFactory.eINSTANCE.createFormatter();
			objectProperty.setFormatter(formatter);
			
			this.getProperties().add(objectProperty);
			getPropertyMap().put("format", objectProperty);
		}
		return formatter;

		
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Formatter getRepeatingFormatter() {
		Property oldProperty = getPropertyMap().get("repeatingAttributeFormat");
		ObjectProperty objectProperty = null;
		if (!(oldProperty instanceof ObjectProperty)) {
			objectProperty = UITemplateFactory.eINSTANCE.createObjectProperty();
			this.getProperties().add(objectProperty);
			getPropertyMap().put("repeatingAttributeFormat", objectProperty);
		} else {
			objectProperty =  (ObjectProperty)oldProperty;
		}
		
		Formatter formatter = objectProperty.getFormatter();
		if (formatter == null) {
			formatter = UITemplateFactory.eINSTANCE.createFormatter();
			objectProperty.setFormatter(formatter);
			
			this.getProperties().add(objectProperty);
			getPropertyMap().put("repeatingAttributeFormat", objectProperty);
		}
		return formatter;

	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4: // widget entry
				if (widgetEntry != null)
					msgs = ((InternalEObject)widgetEntry).eInverseRemove(this, 1, Map.Entry.class, msgs);
				return basicSetWidgetEntry((Map.Entry<String, Widget>)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4: // widget entry
				return basicSetWidgetEntry(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				if (resolve) return getParent();
				return basicGetParent();
			case 4:
				if (resolve) return getWidgetEntry();
				return basicGetWidgetEntry();
			case 5:
				if (resolve) return getDataService();
				return basicGetDataService();
			case 6:
				if (resolve) return getAction();
				return basicGetAction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setParent((Container)newValue);
				return;
			case 4:
				setWidgetEntry((Map.Entry<String, Widget>)newValue);
				return;
			case 5:
				setDataService((DataService)newValue);
				return;
			case 6:
				setAction((ActionInstance)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setParent((Container)null);
				return;
			case 4:
				setWidgetEntry((Map.Entry<String, Widget>)null);
				return;
			case 5:
				setDataService((DataService)null);
				return;
			case 6:
				setAction((ActionInstance)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return parent != null;
			case 4:
				return widgetEntry != null;
			case 5:
				return dataService != null;
			case 6:
				return action != null;
		}
		return super.eIsSet(featureID);
	}

} //WidgetImpl
