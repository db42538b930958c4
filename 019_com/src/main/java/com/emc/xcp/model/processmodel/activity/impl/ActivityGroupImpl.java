/*
 * Implements an EMF model object for a group of activities: a name and a storage id, a contained
 * timers object and UI info object, two-way lists of activities and notes, a map from event types
 * to service definitions, and the process that contains the group. The setters send SET
 * notifications whenever listeners are attached. Reference setters detach the old value and attach
 * the new one, collecting every resulting notification in one chain. They then store the field
 * through a basicSet method and dispatch the chain once. The reflective eGet, eSet, eUnset and
 * eIsSet switch on feature ids and route to the same accessors. eInverseAdd and eInverseRemove are
 * what the far end of a two-way link calls to update this side without calling back.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Activity Group</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl#getTimers
 * <em>Timers</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl#getActivities
 * <em>Activities</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl#getUiinfo
 * <em>Uiinfo</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl#getNotes <em>Notes</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl#getStorageId
 * <em>Storage Id</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl#getParentProcess
 * <em>Parent Process</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl#getEMailTemplateMap
 * <em>EMail Template Map</em>}</li>
 * </ul>
 */
public class ActivityGroupImpl extends EObjectImpl implements ActivityGroup {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTimers() <em>Timers</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getTimers()
	 */
	protected Timers timers;

	/**
	 * The cached value of the '{@link #getActivities() <em>Activities</em>}' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getActivities()
	 */
	protected EList<Activity> activities;

	/**
	 * The cached value of the '{@link #getUiinfo() <em>Uiinfo</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getUiinfo()
	 */
	protected ActivityGroupUIInfo uiinfo;

	/**
	 * The cached value of the '{@link #getNotes() <em>Notes</em>}' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getNotes()
	 */
	protected EList<Note> notes;

	/**
	 * The default value of the '{@link #getStorageId() <em>Storage Id</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getStorageId()
	 */
	protected static final String STORAGE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStorageId() <em>Storage Id</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getStorageId()
	 */
	protected String storageId = STORAGE_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEMailTemplateMap() <em>EMail Template Map</em>}' map. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getEMailTemplateMap()
	 */
	protected EMap<EventType, ServiceDefinition> eMailTemplateMap;

	/**
	 * Leaves every field at its default; the activity and note lists and the template map are
	 * created lazily by their getters.
	 */
	protected ActivityGroupImpl() {
	    // Do nothing
	}

	@Override
    protected EClass eStaticClass() {
	    // Tells the reflective EMF machinery which metaclass describes this object when no dynamic
	    // class has been assigned.
	    return ActivityPackage.Literals.ACTIVITY_GROUP;
	}

	@Override
    public String getName() {
		return name;
	}

	@Override
    public void setName(String newName) {
		// The old value is captured before the overwrite so the notification can carry both old
		// and new values; when no listener is attached, no notification object is built.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_GROUP__NAME, oldName, name));
	}

	@Override
    public Timers getTimers() {
		return timers;
	}

	/**
	 * Stores the field without touching the child's container link; callers own that side. A null
	 * chain is replaced by the notification itself, since an ENotificationImpl is also a chain,
	 * and the caller must dispatch whatever is returned.
	 */
	public NotificationChain basicSetTimers(Timers newTimers, NotificationChain msgs) {
		Object o = msgs;
		Timers oldTimers = timers;
		timers = newTimers;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ActivityPackage.ACTIVITY_GROUP__TIMERS, oldTimers, newTimers);
			if (o == null) {
				o = notification;
			}
			else {
			    ((NotificationChain) o).add(notification);
			}
		}
		return (NotificationChain)o;
	}

	@Override
    public void setTimers(Timers newTimers) {
		// Compares by identity, so assigning the same object skips all relinking and only sends a
		// touch notification whose old and new values are equal.
		if (newTimers != timers) {
			NotificationChain msgs = null;
			// The negative id EOPPOSITE_FEATURE_BASE minus the feature id marks a containment with
			// no opposite feature; the old child leaves this container before the new one is
			// attached.
			if (timers != null)
				msgs = ((InternalEObject)timers).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_GROUP__TIMERS, null, msgs);
			if (newTimers != null)
				msgs = ((InternalEObject)newTimers).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_GROUP__TIMERS, null, msgs);
			// Every notification from the detach, the attach and the field change goes out in one
			// dispatch, so listeners never see a half-finished swap.
			msgs = basicSetTimers(newTimers, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_GROUP__TIMERS, newTimers, newTimers));
	}

	@Override
    public List<Activity> getActivities() {
		// Built on first access. Adding an activity sets that activity's parent group to this
		// group, and removing one clears it; proxies are resolved when elements are read.
		if (activities == null) {
			activities = new EObjectWithInverseResolvingEList<Activity>(Activity.class, this, ActivityPackage.ACTIVITY_GROUP__ACTIVITIES, ActivityPackage.ACTIVITY__PARENT_GROUP);
		}
		return activities;
	}

	@Override
    public ActivityGroupUIInfo getUiinfo() {
		return uiinfo;
	}

	public NotificationChain basicSetUiinfo(ActivityGroupUIInfo newUiinfo, NotificationChain msgs) {
		Object o = msgs;
		ActivityGroupUIInfo oldUiinfo = uiinfo;
		uiinfo = newUiinfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ActivityPackage.ACTIVITY_GROUP__UIINFO, oldUiinfo, newUiinfo);
			if (o == null) {
				o = notification;
			}
			else {
			    ((NotificationChain) o).add(notification);
			}
		}
		return (NotificationChain)o;
	}

	@Override
    public void setUiinfo(ActivityGroupUIInfo newUiinfo) {
		// Same relink-then-store sequence as setTimers, applied to the contained UI info object.
		if (newUiinfo != uiinfo) {
			NotificationChain msgs = null;
			if (uiinfo != null)
				msgs = ((InternalEObject)uiinfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_GROUP__UIINFO, null, msgs);
			if (newUiinfo != null)
				msgs = ((InternalEObject)newUiinfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_GROUP__UIINFO, null, msgs);
			msgs = basicSetUiinfo(newUiinfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_GROUP__UIINFO, newUiinfo, newUiinfo));
	}

	@Override
    public List<Note> getNotes() {
		// The inverse feature is the note's parent group, so the list and each note's back
		// reference stay in step.
		if (notes == null) {
		    notes = new EObjectWithInverseResolvingEList<Note>(Note.class,
		            this, ActivityPackage.ACTIVITY_GROUP__NOTES,
		            ProcessPackage.NOTE__PARENT_GROUP);
		}
		return notes;
	}

	@Override
    public String getStorageId() {
		return storageId;
	}

    public void setStorageId(String newStorageId) {
		String oldStorageId = storageId;
		storageId = newStorageId;
		// The notification uses the storage-id feature id so listeners can tell it apart from name
		// changes.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_GROUP__STORAGE_ID,
                    oldStorageId, storageId));
	}

	@Override
    public Process getParentProcess() {
		// The group can sit in a container under some other feature; in that case this returns
		// null even though eContainer() is not null.
		if (eContainerFeatureID() != ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS) {
		    return null;
		}
		return (Process) eContainer();
	}

	public NotificationChain basicSetParentProcess(Process newParentProcess, NotificationChain msgs) {
		// Records the new container and the feature id together and adds the resulting
		// notification to the chain.
		msgs = eBasicSetContainer((InternalEObject) newParentProcess,
                ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS, msgs);
		return msgs;
	}

    public void setParentProcess(Process newParentProcess) {
		// Work is needed when the parent object changes, or when the same non-null process already
		// holds the group under a different feature, so the group is moved into the
		// activity-groups slot.
		if (newParentProcess != eInternalContainer()
		        || (eContainerFeatureID() != ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS
		            && newParentProcess != null))
		{
	        // Rejects a parent that is this group or lies inside it, which would create a
	        // containment cycle.
	        if (EcoreUtil.isAncestor(this, newParentProcess))
	            {
	                throw new IllegalArgumentException(
	                        "Recursive containment not allowed for " + toString());
	            }
            NotificationChain msgs = null;
			// Detaching first removes the group from the old process's activity-groups list
			// through eBasicRemoveFromContainerFeature.
			if (eInternalContainer() != null) {
			    msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newParentProcess != null) {
				// Asks the new process to add this group to its activity-groups list; the process
				// calls back only through eInverseAdd, which stores the container without looping.
				msgs = ((InternalEObject)newParentProcess).eInverseAdd(this,
				        ProcessPackage.PROCESS__ACTIVITY_GROUPS,
				        Process.class, msgs);
			}
			msgs = basicSetParentProcess(newParentProcess, msgs);
			if (msgs != null) {
			    msgs.dispatch();
			}
		}
		else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
			        ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS,
			        newParentProcess, newParentProcess));
		}
	}

	@Override
    public Map<EventType, ServiceDefinition> getEMailTemplateMap() {
		// The EcoreEMap stores entries as EventTypeToEMailTemplateMapEntryImpl objects owned by
		// this group, and map() returns a java.util.Map view whose writes go through that EMap and
		// its notifications.
		if (eMailTemplateMap == null) {
			eMailTemplateMap = new EcoreEMap<EventType,ServiceDefinition>(ActivityPackage.Literals.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY, EventTypeToEMailTemplateMapEntryImpl.class, this, ActivityPackage.ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP);
		}
		return eMailTemplateMap.map();
	}

	@SuppressWarnings("unchecked")
	@Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached from the far end of a two-way link; basicAdd inserts without calling the inverse
		// again, which stops each side from endlessly re-notifying the other.
		switch (featureID) {
			case ActivityPackage.ACTIVITY_GROUP__ACTIVITIES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getActivities()).basicAdd(otherEnd, msgs);
			case ActivityPackage.ACTIVITY_GROUP__NOTES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getNotes()).basicAdd(otherEnd, msgs);
			
			case ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS:
				// A group has only one container, so any existing one is left before the process
				// is recorded.
				if (eInternalContainer() != null) {
					msgs = eBasicRemoveFromContainer(msgs);
				}
				return basicSetParentProcess((Process)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Each case clears or removes only this side, because the caller has already updated its
		// own end.
		switch (featureID) {
			case ActivityPackage.ACTIVITY_GROUP__TIMERS:
				// Reached when the contained timers object is taken elsewhere, so the field is
				// nulled without calling back into it.
				return basicSetTimers(null, msgs);
			case ActivityPackage.ACTIVITY_GROUP__ACTIVITIES:
				return ((InternalEList<?>)getActivities()).basicRemove(otherEnd, msgs);
			case ActivityPackage.ACTIVITY_GROUP__UIINFO:
				return basicSetUiinfo(null, msgs);
			
			case ActivityPackage.ACTIVITY_GROUP__NOTES:
				return ((InternalEList<?>)getNotes()).basicRemove(otherEnd, msgs);
			case ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS:
				return basicSetParentProcess(null, msgs);
			case ActivityPackage.ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP:
				// Map entries are contained objects, so removal goes through the EMap's backing
				// entry list rather than the Map view.
				return ((InternalEList<?>)((EMap.InternalMapView<EventType, ServiceDefinition>)getEMailTemplateMap()).eMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Only the parent-process slot has a known opposite here; the group is removed from that
		// process's activity-groups list, and any other container feature is left to the
		// superclass.
		switch (eContainerFeatureID()) {
			case ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS:
				return eInternalContainer().eInverseRemove(this, ProcessPackage.PROCESS__ACTIVITY_GROUPS, Process.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY_GROUP__NAME:
				return getName();
			case ActivityPackage.ACTIVITY_GROUP__TIMERS:
				return getTimers();
			case ActivityPackage.ACTIVITY_GROUP__ACTIVITIES:
				return getActivities();
			case ActivityPackage.ACTIVITY_GROUP__UIINFO:
				return getUiinfo();
			case ActivityPackage.ACTIVITY_GROUP__NOTES:
				return getNotes();
			case ActivityPackage.ACTIVITY_GROUP__STORAGE_ID:
				return getStorageId();
			case ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS:
				return getParentProcess();
			case ActivityPackage.ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP:
				// With coreType set, callers get the EMap of entry objects, which the EMF
				// serializers need, instead of the plain Map view.
				if (coreType) return ((EMap.InternalMapView<EventType, ServiceDefinition>)getEMailTemplateMap()).eMap();
				else return getEMailTemplateMap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY_GROUP__NAME:
				setName((String)newValue);
				return;
			case ActivityPackage.ACTIVITY_GROUP__TIMERS:
				setTimers((Timers)newValue);
				return;
			case ActivityPackage.ACTIVITY_GROUP__ACTIVITIES:
				// Replaces the whole list: clearing first detaches every current activity from
				// this group, then each new one is attached in the given order.
				getActivities().clear();
				getActivities().addAll((Collection<? extends Activity>)newValue);
				return;
			case ActivityPackage.ACTIVITY_GROUP__UIINFO:
				setUiinfo((ActivityGroupUIInfo)newValue);
				return;
			case ActivityPackage.ACTIVITY_GROUP__NOTES:
				// Same clear-then-add replacement as for activities, applied through the notes'
				// parent-group inverse.
				getNotes().clear();
				getNotes().addAll((Collection<? extends Note>)newValue);
				return;
			case ActivityPackage.ACTIVITY_GROUP__STORAGE_ID:
				setStorageId((String)newValue);
				return;
			case ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS:
				setParentProcess((Process)newValue);
				return;
			case ActivityPackage.ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP:
				((EStructuralFeature.Setting)((EMap.InternalMapView<EventType, ServiceDefinition>)getEMailTemplateMap()).eMap()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
    public void eUnset(int featureID) {
		// Each case restores the default: null attributes and references, or empty lists and map,
		// and each goes through the normal setters so inverses and notifications stay consistent.
		switch (featureID) {
			case ActivityPackage.ACTIVITY_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY_GROUP__TIMERS:
				setTimers((Timers)null);
				return;
			case ActivityPackage.ACTIVITY_GROUP__ACTIVITIES:
				getActivities().clear();
				return;
			case ActivityPackage.ACTIVITY_GROUP__UIINFO:
				setUiinfo((ActivityGroupUIInfo)null);
				return;
			case ActivityPackage.ACTIVITY_GROUP__NOTES:
				getNotes().clear();
				return;
			case ActivityPackage.ACTIVITY_GROUP__STORAGE_ID:
				setStorageId(STORAGE_ID_EDEFAULT);
				return;
			case ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS:
				setParentProcess((Process)null);
				return;
			case ActivityPackage.ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP:
				getEMailTemplateMap().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
    public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ActivityPackage.ACTIVITY_GROUP__NAME:
			    // The default is null, so any non-null name counts as set; an empty string "" is
			    // set, while null is not.
			    if (NAME_EDEFAULT == null) {
			        return name != null;
			    }
			    else {
			        return !NAME_EDEFAULT.equals(name);
			    }
			case ActivityPackage.ACTIVITY_GROUP__TIMERS:
				return timers != null;
			case ActivityPackage.ACTIVITY_GROUP__ACTIVITIES:
				// An empty list counts as unset, exactly like a list that was never created.
				return activities != null && !activities.isEmpty();
			case ActivityPackage.ACTIVITY_GROUP__UIINFO:
				return uiinfo != null;
			case ActivityPackage.ACTIVITY_GROUP__NOTES:
				return notes != null && !notes.isEmpty();
			case ActivityPackage.ACTIVITY_GROUP__STORAGE_ID:
				if (STORAGE_ID_EDEFAULT == null) {
				    return storageId != null;
				}
				else {
				    return !STORAGE_ID_EDEFAULT.equals(storageId);
				}
			case ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS:
				// Goes through the getter, so a group held under some other container feature
				// reports this feature as unset.
				return getParentProcess() != null;
			case ActivityPackage.ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP:
				// Reads the field rather than the getter, so asking whether the map is set never
				// creates it.
				return eMailTemplateMap != null && !eMailTemplateMap.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
    public String toString() {
		// A proxy has no loaded state, so only the base text is shown.
		if (eIsProxy()) {
		    return super.toString();
		}

		// A group named Review with no storage id prints as the base text followed by " (name:
		// Review, storageId: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", storageId: ");
		result.append(storageId);
		result.append(')');
		return result.toString();
	}

}
