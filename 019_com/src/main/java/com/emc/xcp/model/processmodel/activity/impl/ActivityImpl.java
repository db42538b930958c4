package com.emc.xcp.model.processmodel.activity.impl;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.activity.Calendar;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Priority;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.activity.Transition;
import com.emc.xcp.model.processmodel.activity.Trigger;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;
import com.emc.xcp.model.processmodel.process.impl.PackageCharacteristicMapImpl;
import com.emc.xcp.model.processmodel.process.impl.VariableCharacteristicMapImpl;
import com.emc.xcp.model.processmodel.ui.ActivityUIInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Activity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getActivityType <em>Activity Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getPriority <em>Priority</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getTrigger <em>Trigger</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getTransition <em>Transition</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getTimers <em>Timers</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getCalendar <em>Calendar</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getUiinfo <em>Uiinfo</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getEMailTemplateMap <em>EMail Template Map</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getPerformerConfig <em>Performer Config</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getAutoLaunchPackage <em>Auto Launch Package</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getPackageCharacteristics <em>Package Characteristics</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getVariableCharacteristics <em>Variable Characteristics</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getTaskName <em>Task Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getTaskInstructions <em>Task Instructions</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getTaskForm <em>Task Form</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getSourceFlows <em>Source Flows</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getDestFlows <em>Dest Flows</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getParentProcess <em>Parent Process</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getParentGroup <em>Parent Group</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getStorageId <em>Storage Id</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getEventConfigs <em>Event Configs</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityImpl#getTaskContract <em>Task Contract</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ActivityImpl extends EObjectImpl implements Activity {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getActivityType() <em>Activity Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getActivityType()
	 * @generated
	 * @ordered
	 */
	protected static final ActivityType ACTIVITY_TYPE_EDEFAULT = ActivityType.STEP;

	/**
	 * The cached value of the '{@link #getActivityType() <em>Activity Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getActivityType()
	 * @generated
	 * @ordered
	 */
	protected ActivityType activityType = ACTIVITY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected static final Priority PRIORITY_EDEFAULT = Priority.LOW;

	/**
	 * The cached value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected Priority priority = PRIORITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTrigger() <em>Trigger</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTrigger()
	 * @generated
	 * @ordered
	 */
	protected Trigger trigger;

	/**
	 * The cached value of the '{@link #getTransition() <em>Transition</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTransition()
	 * @generated
	 * @ordered
	 */
	protected Transition transition;

	/**
	 * The cached value of the '{@link #getTimers() <em>Timers</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTimers()
	 * @generated
	 * @ordered
	 */
	protected Timers timers;

	/**
	 * The cached value of the '{@link #getCalendar() <em>Calendar</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCalendar()
	 * @generated
	 * @ordered
	 */
	protected Calendar calendar;

	/**
	 * The cached value of the '{@link #getUiinfo() <em>Uiinfo</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUiinfo()
	 * @generated
	 * @ordered
	 */
	protected ActivityUIInfo uiinfo;

	/**
	 * The cached value of the '{@link #getEMailTemplateMap() <em>EMail Template Map</em>}' map.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getEMailTemplateMap()
	 * @generated
	 * @ordered
	 */
	protected EMap<EventType, ServiceDefinition> eMailTemplateMap;

	/**
	 * The cached value of the '{@link #getPerformerConfig() <em>Performer Config</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPerformerConfig()
	 * @generated
	 * @ordered
	 */
	protected PerformerConfiguration performerConfig;

	/**
	 * The cached value of the '{@link #getAutoLaunchPackage() <em>Auto Launch Package</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAutoLaunchPackage()
	 * @generated
	 * @ordered
	 */
	protected com.emc.xcp.model.processmodel.process.Package autoLaunchPackage;

	/**
	 * The cached value of the '{@link #getPackageCharacteristics() <em>Package Characteristics</em>}' map.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPackageCharacteristics()
	 * @generated
	 * @ordered
	 */
	protected EMap<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics> packageCharacteristics;

	/**
	 * The cached value of the '{@link #getVariableCharacteristics() <em>Variable Characteristics</em>}' map.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getVariableCharacteristics()
	 * @generated
	 * @ordered
	 */
	protected EMap<Variable, VariableCharacteristics> variableCharacteristics;

	/**
	 * The default value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTaskName()
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTaskName()
	 * @generated
	 * @ordered
	 */
	protected String taskName = TASK_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskInstructions() <em>Task Instructions</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTaskInstructions()
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_INSTRUCTIONS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskInstructions() <em>Task Instructions</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTaskInstructions()
	 * @generated
	 * @ordered
	 */
	protected String taskInstructions = TASK_INSTRUCTIONS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTaskForm() <em>Task Form</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTaskForm()
	 * @generated
	 * @ordered
	 */
	protected ExternalReference taskForm;

	/**
	 * The cached value of the '{@link #getSourceFlows() <em>Source Flows</em>}' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSourceFlows()
	 * @generated
	 * @ordered
	 */
	protected EList<SequenceFlow> sourceFlows;

	/**
	 * The cached value of the '{@link #getDestFlows() <em>Dest Flows</em>}' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDestFlows()
	 * @generated
	 * @ordered
	 */
	protected EList<SequenceFlow> destFlows;

	/**
	 * The cached value of the '{@link #getParentGroup() <em>Parent Group</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParentGroup()
	 * @generated
	 * @ordered
	 */
	protected ActivityGroup parentGroup;

	/**
	 * The default value of the '{@link #getStorageId() <em>Storage Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getStorageId()
	 * @generated
	 * @ordered
	 */
	protected static final String STORAGE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStorageId() <em>Storage Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getStorageId()
	 * @generated
	 * @ordered
	 */
	protected String storageId = STORAGE_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEventConfigs() <em>Event Configs</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getEventConfigs()
	 * @generated
	 * @ordered
	 */
	protected EList<EventConfiguration> eventConfigs;

	/**
	 * The cached value of the '{@link #getTaskContract() <em>Task Contract</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTaskContract()
	 * @generated
	 * @ordered
	 */
	protected TaskContract taskContract;

	protected ActivityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.ACTIVITY;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__NAME, oldName, name));
	}

	public ActivityType getActivityType() {
		return activityType;
	}

	public void setActivityType(ActivityType newActivityType) {
		ActivityType oldActivityType = activityType;
		activityType = newActivityType == null ? ACTIVITY_TYPE_EDEFAULT : newActivityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__ACTIVITY_TYPE, oldActivityType, activityType));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__DESCRIPTION, oldDescription, description));
	}

	public Priority getPriority() {
		return priority;
	}

	public void setPriority(Priority newPriority) {
		Priority oldPriority = priority;
		priority = newPriority == null ? PRIORITY_EDEFAULT : newPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__PRIORITY, oldPriority, priority));
	}

	public Trigger getTrigger() {
		return trigger;
	}

	public NotificationChain basicSetTrigger(Trigger newTrigger, NotificationChain msgs) {
		Trigger oldTrigger = trigger;
		trigger = newTrigger;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TRIGGER, oldTrigger, newTrigger);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTrigger(Trigger newTrigger) {
		if (newTrigger != trigger) {
			NotificationChain msgs = null;
			if (trigger != null)
				msgs = ((InternalEObject)trigger).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TRIGGER, null, msgs);
			if (newTrigger != null)
				msgs = ((InternalEObject)newTrigger).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TRIGGER, null, msgs);
			msgs = basicSetTrigger(newTrigger, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TRIGGER, newTrigger, newTrigger));
	}

	public Transition getTransition() {
		return transition;
	}

	public NotificationChain basicSetTransition(Transition newTransition, NotificationChain msgs) {
		Transition oldTransition = transition;
		transition = newTransition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TRANSITION, oldTransition, newTransition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTransition(Transition newTransition) {
		if (newTransition != transition) {
			NotificationChain msgs = null;
			if (transition != null)
				msgs = ((InternalEObject)transition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TRANSITION, null, msgs);
			if (newTransition != null)
				msgs = ((InternalEObject)newTransition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TRANSITION, null, msgs);
			msgs = basicSetTransition(newTransition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TRANSITION, newTransition, newTransition));
	}

	public Timers getTimers() {
		return timers;
	}

	public NotificationChain basicSetTimers(Timers newTimers, NotificationChain msgs) {
		Timers oldTimers = timers;
		timers = newTimers;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TIMERS, oldTimers, newTimers);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTimers(Timers newTimers) {
		if (newTimers != timers) {
			NotificationChain msgs = null;
			if (timers != null)
				msgs = ((InternalEObject)timers).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TIMERS, null, msgs);
			if (newTimers != null)
				msgs = ((InternalEObject)newTimers).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TIMERS, null, msgs);
			msgs = basicSetTimers(newTimers, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TIMERS, newTimers, newTimers));
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public NotificationChain basicSetCalendar(Calendar newCalendar, NotificationChain msgs) {
		Calendar oldCalendar = calendar;
		calendar = newCalendar;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__CALENDAR, oldCalendar, newCalendar);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCalendar(Calendar newCalendar) {
		if (newCalendar != calendar) {
			NotificationChain msgs = null;
			if (calendar != null)
				msgs = ((InternalEObject)calendar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__CALENDAR, null, msgs);
			if (newCalendar != null)
				msgs = ((InternalEObject)newCalendar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__CALENDAR, null, msgs);
			msgs = basicSetCalendar(newCalendar, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__CALENDAR, newCalendar, newCalendar));
	}

	public ActivityUIInfo getUiinfo() {
		return uiinfo;
	}

	public NotificationChain basicSetUiinfo(ActivityUIInfo newUiinfo, NotificationChain msgs) {
		ActivityUIInfo oldUiinfo = uiinfo;
		uiinfo = newUiinfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__UIINFO, oldUiinfo, newUiinfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setUiinfo(ActivityUIInfo newUiinfo) {
		if (newUiinfo != uiinfo) {
			NotificationChain msgs = null;
			if (uiinfo != null)
				msgs = ((InternalEObject)uiinfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__UIINFO, null, msgs);
			if (newUiinfo != null)
				msgs = ((InternalEObject)newUiinfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__UIINFO, null, msgs);
			msgs = basicSetUiinfo(newUiinfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__UIINFO, newUiinfo, newUiinfo));
	}

	public Map<EventType, ServiceDefinition> getEMailTemplateMap() {
		if (eMailTemplateMap == null) {
			eMailTemplateMap = new EcoreEMap<EventType,ServiceDefinition>(ActivityPackage.Literals.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY, EventTypeToEMailTemplateMapEntryImpl.class, this, ActivityPackage.ACTIVITY__EMAIL_TEMPLATE_MAP);
		}
		return eMailTemplateMap.map();
	}

	public PerformerConfiguration getPerformerConfig() {
		return performerConfig;
	}

	public NotificationChain basicSetPerformerConfig(PerformerConfiguration newPerformerConfig, NotificationChain msgs) {
		PerformerConfiguration oldPerformerConfig = performerConfig;
		performerConfig = newPerformerConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__PERFORMER_CONFIG, oldPerformerConfig, newPerformerConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPerformerConfig(PerformerConfiguration newPerformerConfig) {
		if (newPerformerConfig != performerConfig) {
			NotificationChain msgs = null;
			if (performerConfig != null)
				msgs = ((InternalEObject)performerConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__PERFORMER_CONFIG, null, msgs);
			if (newPerformerConfig != null)
				msgs = ((InternalEObject)newPerformerConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__PERFORMER_CONFIG, null, msgs);
			msgs = basicSetPerformerConfig(newPerformerConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__PERFORMER_CONFIG, newPerformerConfig, newPerformerConfig));
	}

	public com.emc.xcp.model.processmodel.process.Package getAutoLaunchPackage() {
		if (autoLaunchPackage != null && ((EObject)autoLaunchPackage).eIsProxy()) {
			InternalEObject oldAutoLaunchPackage = (InternalEObject)autoLaunchPackage;
			autoLaunchPackage = (com.emc.xcp.model.processmodel.process.Package)eResolveProxy(oldAutoLaunchPackage);
			if (autoLaunchPackage != oldAutoLaunchPackage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActivityPackage.ACTIVITY__AUTO_LAUNCH_PACKAGE, oldAutoLaunchPackage, autoLaunchPackage));
			}
		}
		return autoLaunchPackage;
	}

	public com.emc.xcp.model.processmodel.process.Package basicGetAutoLaunchPackage() {
		return autoLaunchPackage;
	}

	public void setAutoLaunchPackage(com.emc.xcp.model.processmodel.process.Package newAutoLaunchPackage) {
		com.emc.xcp.model.processmodel.process.Package oldAutoLaunchPackage = autoLaunchPackage;
		autoLaunchPackage = newAutoLaunchPackage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__AUTO_LAUNCH_PACKAGE, oldAutoLaunchPackage, autoLaunchPackage));
	}

	public Map<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics> getPackageCharacteristics() {
		if (packageCharacteristics == null) {
			packageCharacteristics = new EcoreEMap<com.emc.xcp.model.processmodel.process.Package,PackageCharacteristics>(ProcessPackage.Literals.PACKAGE_CHARACTERISTIC_MAP, PackageCharacteristicMapImpl.class, this, ActivityPackage.ACTIVITY__PACKAGE_CHARACTERISTICS);
		}
		return packageCharacteristics.map();
	}

	public Map<Variable, VariableCharacteristics> getVariableCharacteristics() {
		if (variableCharacteristics == null) {
			variableCharacteristics = new EcoreEMap<Variable,VariableCharacteristics>(ProcessPackage.Literals.VARIABLE_CHARACTERISTIC_MAP, VariableCharacteristicMapImpl.class, this, ActivityPackage.ACTIVITY__VARIABLE_CHARACTERISTICS);
		}
		return variableCharacteristics.map();
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TASK_NAME, oldTaskName, taskName));
	}

	public String getTaskInstructions() {
		return taskInstructions;
	}

	public void setTaskInstructions(String newTaskInstructions) {
		String oldTaskInstructions = taskInstructions;
		taskInstructions = newTaskInstructions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TASK_INSTRUCTIONS, oldTaskInstructions, taskInstructions));
	}

	public ExternalReference getTaskForm() {
		return taskForm;
	}

	public NotificationChain basicSetTaskForm(ExternalReference newTaskForm, NotificationChain msgs) {
		ExternalReference oldTaskForm = taskForm;
		taskForm = newTaskForm;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TASK_FORM, oldTaskForm, newTaskForm);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTaskForm(ExternalReference newTaskForm) {
		if (newTaskForm != taskForm) {
			NotificationChain msgs = null;
			if (taskForm != null)
				msgs = ((InternalEObject)taskForm).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TASK_FORM, null, msgs);
			if (newTaskForm != null)
				msgs = ((InternalEObject)newTaskForm).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TASK_FORM, null, msgs);
			msgs = basicSetTaskForm(newTaskForm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TASK_FORM, newTaskForm, newTaskForm));
	}

	public List<SequenceFlow> getSourceFlows() {
		if (sourceFlows == null) {
			sourceFlows = new EObjectWithInverseResolvingEList<SequenceFlow>(SequenceFlow.class, this, ActivityPackage.ACTIVITY__SOURCE_FLOWS, ProcessPackage.SEQUENCE_FLOW__TO);
		}
		return sourceFlows;
	}

	public List<SequenceFlow> getDestFlows() {
		if (destFlows == null) {
			destFlows = new EObjectWithInverseResolvingEList<SequenceFlow>(SequenceFlow.class, this, ActivityPackage.ACTIVITY__DEST_FLOWS, ProcessPackage.SEQUENCE_FLOW__FROM);
		}
		return destFlows;
	}

	public com.emc.xcp.model.processmodel.process.Process getParentProcess() {
		if (eContainerFeatureID() != ActivityPackage.ACTIVITY__PARENT_PROCESS) return null;
		return (com.emc.xcp.model.processmodel.process.Process)eContainer();
	}

	public NotificationChain basicSetParentProcess(com.emc.xcp.model.processmodel.process.Process newParentProcess, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentProcess, ActivityPackage.ACTIVITY__PARENT_PROCESS, msgs);
		return msgs;
	}

	public void setParentProcess(com.emc.xcp.model.processmodel.process.Process newParentProcess) {
		if (newParentProcess != eInternalContainer() || (eContainerFeatureID() != ActivityPackage.ACTIVITY__PARENT_PROCESS && newParentProcess != null)) {
			if (EcoreUtil.isAncestor(this, newParentProcess))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentProcess != null)
				msgs = ((InternalEObject)newParentProcess).eInverseAdd(this, ProcessPackage.PROCESS__ACTIVITIES, com.emc.xcp.model.processmodel.process.Process.class, msgs);
			msgs = basicSetParentProcess(newParentProcess, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__PARENT_PROCESS, newParentProcess, newParentProcess));
	}

	public ActivityGroup getParentGroup() {
		if (parentGroup != null && ((EObject)parentGroup).eIsProxy()) {
			InternalEObject oldParentGroup = (InternalEObject)parentGroup;
			parentGroup = (ActivityGroup)eResolveProxy(oldParentGroup);
			if (parentGroup != oldParentGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActivityPackage.ACTIVITY__PARENT_GROUP, oldParentGroup, parentGroup));
			}
		}
		return parentGroup;
	}

	public ActivityGroup basicGetParentGroup() {
		return parentGroup;
	}

	public NotificationChain basicSetParentGroup(ActivityGroup newParentGroup, NotificationChain msgs) {
		ActivityGroup oldParentGroup = parentGroup;
		parentGroup = newParentGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__PARENT_GROUP, oldParentGroup, newParentGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setParentGroup(ActivityGroup newParentGroup) {
		if (newParentGroup != parentGroup) {
			NotificationChain msgs = null;
			if (parentGroup != null)
				msgs = ((InternalEObject)parentGroup).eInverseRemove(this, ActivityPackage.ACTIVITY_GROUP__ACTIVITIES, ActivityGroup.class, msgs);
			if (newParentGroup != null)
				msgs = ((InternalEObject)newParentGroup).eInverseAdd(this, ActivityPackage.ACTIVITY_GROUP__ACTIVITIES, ActivityGroup.class, msgs);
			msgs = basicSetParentGroup(newParentGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__PARENT_GROUP, newParentGroup, newParentGroup));
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String newStorageId) {
		String oldStorageId = storageId;
		storageId = newStorageId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__STORAGE_ID, oldStorageId, storageId));
	}

	public List<EventConfiguration> getEventConfigs() {
		if (eventConfigs == null) {
			eventConfigs = new EObjectContainmentEList<EventConfiguration>(EventConfiguration.class, this, ActivityPackage.ACTIVITY__EVENT_CONFIGS);
		}
		return eventConfigs;
	}

	public TaskContract getTaskContract() {
		return taskContract;
	}

	public NotificationChain basicSetTaskContract(TaskContract newTaskContract, NotificationChain msgs) {
		TaskContract oldTaskContract = taskContract;
		taskContract = newTaskContract;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TASK_CONTRACT, oldTaskContract, newTaskContract);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTaskContract(TaskContract newTaskContract) {
		if (newTaskContract != taskContract) {
			NotificationChain msgs = null;
			if (taskContract != null)
				msgs = ((InternalEObject)taskContract).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TASK_CONTRACT, null, msgs);
			if (newTaskContract != null)
				msgs = ((InternalEObject)newTaskContract).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY__TASK_CONTRACT, null, msgs);
			msgs = basicSetTaskContract(newTaskContract, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY__TASK_CONTRACT, newTaskContract, newTaskContract));
	}

	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY__SOURCE_FLOWS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSourceFlows()).basicAdd(otherEnd, msgs);
			case ActivityPackage.ACTIVITY__DEST_FLOWS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDestFlows()).basicAdd(otherEnd, msgs);
			case ActivityPackage.ACTIVITY__PARENT_PROCESS:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentProcess((com.emc.xcp.model.processmodel.process.Process)otherEnd, msgs);
			case ActivityPackage.ACTIVITY__PARENT_GROUP:
				if (parentGroup != null)
					msgs = ((InternalEObject)parentGroup).eInverseRemove(this, ActivityPackage.ACTIVITY_GROUP__ACTIVITIES, ActivityGroup.class, msgs);
				return basicSetParentGroup((ActivityGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY__TRIGGER:
				return basicSetTrigger(null, msgs);
			case ActivityPackage.ACTIVITY__TRANSITION:
				return basicSetTransition(null, msgs);
			case ActivityPackage.ACTIVITY__TIMERS:
				return basicSetTimers(null, msgs);
			case ActivityPackage.ACTIVITY__CALENDAR:
				return basicSetCalendar(null, msgs);
			case ActivityPackage.ACTIVITY__UIINFO:
				return basicSetUiinfo(null, msgs);
			case ActivityPackage.ACTIVITY__EMAIL_TEMPLATE_MAP:
				return ((InternalEList<?>)((EMap.InternalMapView<EventType, ServiceDefinition>)getEMailTemplateMap()).eMap()).basicRemove(otherEnd, msgs);
			case ActivityPackage.ACTIVITY__PERFORMER_CONFIG:
				return basicSetPerformerConfig(null, msgs);
			case ActivityPackage.ACTIVITY__PACKAGE_CHARACTERISTICS:
				return ((InternalEList<?>)((EMap.InternalMapView<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics>)getPackageCharacteristics()).eMap()).basicRemove(otherEnd, msgs);
			case ActivityPackage.ACTIVITY__VARIABLE_CHARACTERISTICS:
				return ((InternalEList<?>)((EMap.InternalMapView<Variable, VariableCharacteristics>)getVariableCharacteristics()).eMap()).basicRemove(otherEnd, msgs);
			case ActivityPackage.ACTIVITY__TASK_FORM:
				return basicSetTaskForm(null, msgs);
			case ActivityPackage.ACTIVITY__SOURCE_FLOWS:
				return ((InternalEList<?>)getSourceFlows()).basicRemove(otherEnd, msgs);
			case ActivityPackage.ACTIVITY__DEST_FLOWS:
				return ((InternalEList<?>)getDestFlows()).basicRemove(otherEnd, msgs);
			case ActivityPackage.ACTIVITY__PARENT_PROCESS:
				return basicSetParentProcess(null, msgs);
			case ActivityPackage.ACTIVITY__PARENT_GROUP:
				return basicSetParentGroup(null, msgs);
			case ActivityPackage.ACTIVITY__EVENT_CONFIGS:
				return ((InternalEList<?>)getEventConfigs()).basicRemove(otherEnd, msgs);
			case ActivityPackage.ACTIVITY__TASK_CONTRACT:
				return basicSetTaskContract(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ActivityPackage.ACTIVITY__PARENT_PROCESS:
				return eInternalContainer().eInverseRemove(this, ProcessPackage.PROCESS__ACTIVITIES, com.emc.xcp.model.processmodel.process.Process.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY__NAME:
				return getName();
			case ActivityPackage.ACTIVITY__ACTIVITY_TYPE:
				return getActivityType();
			case ActivityPackage.ACTIVITY__DESCRIPTION:
				return getDescription();
			case ActivityPackage.ACTIVITY__PRIORITY:
				return getPriority();
			case ActivityPackage.ACTIVITY__TRIGGER:
				return getTrigger();
			case ActivityPackage.ACTIVITY__TRANSITION:
				return getTransition();
			case ActivityPackage.ACTIVITY__TIMERS:
				return getTimers();
			case ActivityPackage.ACTIVITY__CALENDAR:
				return getCalendar();
			case ActivityPackage.ACTIVITY__UIINFO:
				return getUiinfo();
			case ActivityPackage.ACTIVITY__EMAIL_TEMPLATE_MAP:
				if (coreType) return ((EMap.InternalMapView<EventType, ServiceDefinition>)getEMailTemplateMap()).eMap();
				else return getEMailTemplateMap();
			case ActivityPackage.ACTIVITY__PERFORMER_CONFIG:
				return getPerformerConfig();
			case ActivityPackage.ACTIVITY__AUTO_LAUNCH_PACKAGE:
				if (resolve) return getAutoLaunchPackage();
				return basicGetAutoLaunchPackage();
			case ActivityPackage.ACTIVITY__PACKAGE_CHARACTERISTICS:
				if (coreType) return ((EMap.InternalMapView<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics>)getPackageCharacteristics()).eMap();
				else return getPackageCharacteristics();
			case ActivityPackage.ACTIVITY__VARIABLE_CHARACTERISTICS:
				if (coreType) return ((EMap.InternalMapView<Variable, VariableCharacteristics>)getVariableCharacteristics()).eMap();
				else return getVariableCharacteristics();
			case ActivityPackage.ACTIVITY__TASK_NAME:
				return getTaskName();
			case ActivityPackage.ACTIVITY__TASK_INSTRUCTIONS:
				return getTaskInstructions();
			case ActivityPackage.ACTIVITY__TASK_FORM:
				return getTaskForm();
			case ActivityPackage.ACTIVITY__SOURCE_FLOWS:
				return getSourceFlows();
			case ActivityPackage.ACTIVITY__DEST_FLOWS:
				return getDestFlows();
			case ActivityPackage.ACTIVITY__PARENT_PROCESS:
				return getParentProcess();
			case ActivityPackage.ACTIVITY__PARENT_GROUP:
				if (resolve) return getParentGroup();
				return basicGetParentGroup();
			case ActivityPackage.ACTIVITY__STORAGE_ID:
				return getStorageId();
			case ActivityPackage.ACTIVITY__EVENT_CONFIGS:
				return getEventConfigs();
			case ActivityPackage.ACTIVITY__TASK_CONTRACT:
				return getTaskContract();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY__NAME:
				setName((String)newValue);
				return;
			case ActivityPackage.ACTIVITY__ACTIVITY_TYPE:
				setActivityType((ActivityType)newValue);
				return;
			case ActivityPackage.ACTIVITY__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ActivityPackage.ACTIVITY__PRIORITY:
				setPriority((Priority)newValue);
				return;
			case ActivityPackage.ACTIVITY__TRIGGER:
				setTrigger((Trigger)newValue);
				return;
			case ActivityPackage.ACTIVITY__TRANSITION:
				setTransition((Transition)newValue);
				return;
			case ActivityPackage.ACTIVITY__TIMERS:
				setTimers((Timers)newValue);
				return;
			case ActivityPackage.ACTIVITY__CALENDAR:
				setCalendar((Calendar)newValue);
				return;
			case ActivityPackage.ACTIVITY__UIINFO:
				setUiinfo((ActivityUIInfo)newValue);
				return;
			case ActivityPackage.ACTIVITY__EMAIL_TEMPLATE_MAP:
				((EStructuralFeature.Setting)((EMap.InternalMapView<EventType, ServiceDefinition>)getEMailTemplateMap()).eMap()).set(newValue);
				return;
			case ActivityPackage.ACTIVITY__PERFORMER_CONFIG:
				setPerformerConfig((PerformerConfiguration)newValue);
				return;
			case ActivityPackage.ACTIVITY__AUTO_LAUNCH_PACKAGE:
				setAutoLaunchPackage((com.emc.xcp.model.processmodel.process.Package)newValue);
				return;
			case ActivityPackage.ACTIVITY__PACKAGE_CHARACTERISTICS:
				((EStructuralFeature.Setting)((EMap.InternalMapView<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics>)getPackageCharacteristics()).eMap()).set(newValue);
				return;
			case ActivityPackage.ACTIVITY__VARIABLE_CHARACTERISTICS:
				((EStructuralFeature.Setting)((EMap.InternalMapView<Variable, VariableCharacteristics>)getVariableCharacteristics()).eMap()).set(newValue);
				return;
			case ActivityPackage.ACTIVITY__TASK_NAME:
				setTaskName((String)newValue);
				return;
			case ActivityPackage.ACTIVITY__TASK_INSTRUCTIONS:
				setTaskInstructions((String)newValue);
				return;
			case ActivityPackage.ACTIVITY__TASK_FORM:
				setTaskForm((ExternalReference)newValue);
				return;
			case ActivityPackage.ACTIVITY__SOURCE_FLOWS:
				getSourceFlows().clear();
				getSourceFlows().addAll((Collection<? extends SequenceFlow>)newValue);
				return;
			case ActivityPackage.ACTIVITY__DEST_FLOWS:
				getDestFlows().clear();
				getDestFlows().addAll((Collection<? extends SequenceFlow>)newValue);
				return;
			case ActivityPackage.ACTIVITY__PARENT_PROCESS:
				setParentProcess((com.emc.xcp.model.processmodel.process.Process)newValue);
				return;
			case ActivityPackage.ACTIVITY__PARENT_GROUP:
				setParentGroup((ActivityGroup)newValue);
				return;
			case ActivityPackage.ACTIVITY__STORAGE_ID:
				setStorageId((String)newValue);
				return;
			case ActivityPackage.ACTIVITY__EVENT_CONFIGS:
				getEventConfigs().clear();
				getEventConfigs().addAll((Collection<? extends EventConfiguration>)newValue);
				return;
			case ActivityPackage.ACTIVITY__TASK_CONTRACT:
				setTaskContract((TaskContract)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY__ACTIVITY_TYPE:
				setActivityType(ACTIVITY_TYPE_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY__PRIORITY:
				setPriority(PRIORITY_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY__TRIGGER:
				setTrigger((Trigger)null);
				return;
			case ActivityPackage.ACTIVITY__TRANSITION:
				setTransition((Transition)null);
				return;
			case ActivityPackage.ACTIVITY__TIMERS:
				setTimers((Timers)null);
				return;
			case ActivityPackage.ACTIVITY__CALENDAR:
				setCalendar((Calendar)null);
				return;
			case ActivityPackage.ACTIVITY__UIINFO:
				setUiinfo((ActivityUIInfo)null);
				return;
			case ActivityPackage.ACTIVITY__EMAIL_TEMPLATE_MAP:
				getEMailTemplateMap().clear();
				return;
			case ActivityPackage.ACTIVITY__PERFORMER_CONFIG:
				setPerformerConfig((PerformerConfiguration)null);
				return;
			case ActivityPackage.ACTIVITY__AUTO_LAUNCH_PACKAGE:
				setAutoLaunchPackage((com.emc.xcp.model.processmodel.process.Package)null);
				return;
			case ActivityPackage.ACTIVITY__PACKAGE_CHARACTERISTICS:
				getPackageCharacteristics().clear();
				return;
			case ActivityPackage.ACTIVITY__VARIABLE_CHARACTERISTICS:
				getVariableCharacteristics().clear();
				return;
			case ActivityPackage.ACTIVITY__TASK_NAME:
				setTaskName(TASK_NAME_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY__TASK_INSTRUCTIONS:
				setTaskInstructions(TASK_INSTRUCTIONS_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY__TASK_FORM:
				setTaskForm((ExternalReference)null);
				return;
			case ActivityPackage.ACTIVITY__SOURCE_FLOWS:
				getSourceFlows().clear();
				return;
			case ActivityPackage.ACTIVITY__DEST_FLOWS:
				getDestFlows().clear();
				return;
			case ActivityPackage.ACTIVITY__PARENT_PROCESS:
				setParentProcess((com.emc.xcp.model.processmodel.process.Process)null);
				return;
			case ActivityPackage.ACTIVITY__PARENT_GROUP:
				setParentGroup((ActivityGroup)null);
				return;
			case ActivityPackage.ACTIVITY__STORAGE_ID:
				setStorageId(STORAGE_ID_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY__EVENT_CONFIGS:
				getEventConfigs().clear();
				return;
			case ActivityPackage.ACTIVITY__TASK_CONTRACT:
				setTaskContract((TaskContract)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ActivityPackage.ACTIVITY__ACTIVITY_TYPE:
				return activityType != ACTIVITY_TYPE_EDEFAULT;
			case ActivityPackage.ACTIVITY__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ActivityPackage.ACTIVITY__PRIORITY:
				return priority != PRIORITY_EDEFAULT;
			case ActivityPackage.ACTIVITY__TRIGGER:
				return trigger != null;
			case ActivityPackage.ACTIVITY__TRANSITION:
				return transition != null;
			case ActivityPackage.ACTIVITY__TIMERS:
				return timers != null;
			case ActivityPackage.ACTIVITY__CALENDAR:
				return calendar != null;
			case ActivityPackage.ACTIVITY__UIINFO:
				return uiinfo != null;
			case ActivityPackage.ACTIVITY__EMAIL_TEMPLATE_MAP:
				return eMailTemplateMap != null && !eMailTemplateMap.isEmpty();
			case ActivityPackage.ACTIVITY__PERFORMER_CONFIG:
				return performerConfig != null;
			case ActivityPackage.ACTIVITY__AUTO_LAUNCH_PACKAGE:
				return autoLaunchPackage != null;
			case ActivityPackage.ACTIVITY__PACKAGE_CHARACTERISTICS:
				return packageCharacteristics != null && !packageCharacteristics.isEmpty();
			case ActivityPackage.ACTIVITY__VARIABLE_CHARACTERISTICS:
				return variableCharacteristics != null && !variableCharacteristics.isEmpty();
			case ActivityPackage.ACTIVITY__TASK_NAME:
				return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
			case ActivityPackage.ACTIVITY__TASK_INSTRUCTIONS:
				return TASK_INSTRUCTIONS_EDEFAULT == null ? taskInstructions != null : !TASK_INSTRUCTIONS_EDEFAULT.equals(taskInstructions);
			case ActivityPackage.ACTIVITY__TASK_FORM:
				return taskForm != null;
			case ActivityPackage.ACTIVITY__SOURCE_FLOWS:
				return sourceFlows != null && !sourceFlows.isEmpty();
			case ActivityPackage.ACTIVITY__DEST_FLOWS:
				return destFlows != null && !destFlows.isEmpty();
			case ActivityPackage.ACTIVITY__PARENT_PROCESS:
				return getParentProcess() != null;
			case ActivityPackage.ACTIVITY__PARENT_GROUP:
				return parentGroup != null;
			case ActivityPackage.ACTIVITY__STORAGE_ID:
				return STORAGE_ID_EDEFAULT == null ? storageId != null : !STORAGE_ID_EDEFAULT.equals(storageId);
			case ActivityPackage.ACTIVITY__EVENT_CONFIGS:
				return eventConfigs != null && !eventConfigs.isEmpty();
			case ActivityPackage.ACTIVITY__TASK_CONTRACT:
				return taskContract != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", activityType: "); //$NON-NLS-1$
		result.append(activityType);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", priority: "); //$NON-NLS-1$
		result.append(priority);
		result.append(", taskName: "); //$NON-NLS-1$
		result.append(taskName);
		result.append(", taskInstructions: "); //$NON-NLS-1$
		result.append(taskInstructions);
		result.append(", storageId: "); //$NON-NLS-1$
		result.append(storageId);
		result.append(')');
		return result.toString();
	}

} //ActivityImpl
