/*
 * Models an activity template as an EMF object with five plain attributes, six single-valued child
 * references and a map from event types to service definitions that is built the first time it is
 * read. Every setter stores its value and, when listeners are attached, fires a SET notification
 * carrying the old and new values. Setters for child references first unlink the old child and
 * link the new one through eInverseRemove and eInverseAdd. They then let the matching basicSet
 * method record the change, so all events of one change are dispatched together as one chain. The
 * reflective eGet, eSet, eUnset and eIsSet methods map ActivityPackage feature ids onto these
 * accessors and hand any other id to the superclass.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ActivityTemplate;
import com.emc.xcp.model.processmodel.activity.Calendar;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.activity.Trigger;
import com.emc.xcp.model.processmodel.common.DefinitionState;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.ui.ActivityTemplateUIInfo;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Extends DataModelImpl, so in every reflective switch below a feature id not handled here falls
 * through to that class.
 */
public class ActivityTemplateImpl extends DataModelImpl implements ActivityTemplate {
    /**
     * Each attribute pairs a static default with a field initialised from it; eUnset restores
     * these defaults and eIsSet compares against them, so changing a default changes both
     * behaviours.
     */
    protected static final String STORAGE_ID_EDEFAULT = null;
    protected String storageId = STORAGE_ID_EDEFAULT;
    protected static final String DESCRIPTION_EDEFAULT = null;
    protected String description = DESCRIPTION_EDEFAULT;
    /**
     * New templates start as DRAFT, and setDefinitionState also falls back to it when given null,
     * so this field is never null.
     */
    protected static final DefinitionState DEFINITION_STATE_EDEFAULT = DefinitionState.DRAFT;
    protected DefinitionState definitionState = DEFINITION_STATE_EDEFAULT;
    /**
     * The six object-valued references start null and should change only through their set or
     * basicSet methods, so that the child's link back to this template stays in step.
     */
    protected Trigger trigger;
    protected Timers timers;
    protected Calendar calendar;
    /**
     * Stays null until getEMailTemplateMap is first called; eIsSet treats null the same as an
     * empty map.
     */
    protected EMap<EventType, ServiceDefinition> eMailTemplateMap;
    protected PerformerConfiguration performerConfig;
    protected static final String TASK_NAME_EDEFAULT = null;
    protected String taskName = TASK_NAME_EDEFAULT;
    protected static final String TASK_INSTRUCTIONS_EDEFAULT = null;
    protected String taskInstructions = TASK_INSTRUCTIONS_EDEFAULT;
    protected ExternalReference taskForm;
    protected ActivityTemplateUIInfo uiinfo;

    /**
     * Protected, so only this package and subclasses can call it directly.
     */
    protected ActivityTemplateImpl() {
    }

    @Override
    protected EClass eStaticClass() {
        // Ties this instance to the ACTIVITY_TEMPLATE metaclass, which reflective code uses to
        // look up features by id.
        return ActivityPackage.Literals.ACTIVITY_TEMPLATE;
    }

    @Override
    public String getStorageId() {
        return this.storageId;
    }

    /**
     * Plain attribute setter with no equality check, so setting the same string again still fires
     * a notification when listeners are present.
     */
    public void setStorageId(String newStorageId) {
        String oldStorageId = this.storageId;
        this.storageId = newStorageId;
        // The check lets the notification object be skipped entirely when no adapter is listening.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__STORAGE_ID, oldStorageId, this.storageId));
        }
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public void setDescription(String newDescription) {
        String oldDescription = this.description;
        this.description = newDescription;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__DESCRIPTION, oldDescription, this.description));
        }
    }

    @Override
    public DefinitionState getDefinitionState() {
        return this.definitionState;
    }

    /**
     * Null is not stored: for example setDefinitionState(null) on a template in another state
     * records that state as the old value and DRAFT as the new one.
     */
    public void setDefinitionState(DefinitionState newDefinitionState) {
        DefinitionState oldDefinitionState = this.definitionState;
        this.definitionState = newDefinitionState == null ? DEFINITION_STATE_EDEFAULT : newDefinitionState;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__DEFINITION_STATE, oldDefinitionState, this.definitionState));
        }
    }

    @Override
    public Trigger getTrigger() {
        return this.trigger;
    }

    /**
     * Stores the new trigger without touching the trigger's link back, and either starts a chain
     * with the SET event or appends it to msgs; the result can be null when msgs was null and
     * nobody listens.
     */
    public NotificationChain basicSetTrigger(Trigger newTrigger, NotificationChain msgs) {
        Object notification = msgs;
        Trigger oldTrigger = this.trigger;
        this.trigger = newTrigger;
        if (eNotificationRequired()) {
            ENotificationImpl notification_ = new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER, oldTrigger, newTrigger);
            if (notification == null)
                notification = notification_;
            else
                ((NotificationChain) notification).add(notification_);
        }
        // The chain is returned rather than dispatched so the caller, which may be batching
        // several changes, decides when listeners hear them.
        return ((NotificationChain)notification);
    }

    @Override
    public void setTrigger(Trigger newTrigger) {
        // Identity comparison: passing the same object takes the else branch, which only fires a
        // touch notification whose old and new values are equal.
        if (newTrigger != this.trigger) {
            NotificationChain msgs = null;
            // The old trigger drops its link to this template before the new one is linked;
            // EOPPOSITE_FEATURE_BASE minus the feature id is how EMF names this side of a
            // reference with no explicit opposite, such as a containment.
            if (this.trigger != null)
                msgs = ((InternalEObject)this.trigger).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER, null, msgs);
            // Linking the new trigger can itself produce events, for example when it leaves
            // another container; they are all collected in msgs.
            if (newTrigger != null)
                msgs = ((InternalEObject)newTrigger).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER, null, msgs);
            // The field is assigned last so that the events from both ends and from this object
            // sit in one chain.
            msgs = basicSetTrigger(newTrigger, msgs);
            // Dispatching once, after every end of the link is updated, means listeners never see
            // a half-finished move.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER, newTrigger, newTrigger));
    }

    @Override
    public Timers getTimers() {
        return this.timers;
    }

    /**
     * Timers counterpart of basicSetTrigger; eInverseRemove also calls it with null when the
     * timers object is detached from elsewhere.
     */
    public NotificationChain basicSetTimers(Timers newTimers, NotificationChain msgs) {
        Object notification = msgs;
        Timers oldTimers = this.timers;
        this.timers = newTimers;
        if (eNotificationRequired()) {
            ENotificationImpl notification_ =
                new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__TIMERS, oldTimers, newTimers);
            if (notification == null)
                notification = notification_;
            else
                ((NotificationChain)notification).add(notification_);
        }
        return ((NotificationChain)notification);
    }

    @Override
    public void setTimers(Timers newTimers) {
        // Same unlink-then-link order as setTrigger; skipping the eInverseRemove step would leave
        // the old timers still linked to this template.
        if (newTimers != this.timers) {
            NotificationChain msgs = null;
            if (this.timers != null)
                msgs = ((InternalEObject)this.timers).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__TIMERS, null, msgs);
            if (newTimers != null)
                msgs = ((InternalEObject)newTimers).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__TIMERS, null, msgs);
            msgs = basicSetTimers(newTimers, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__TIMERS, newTimers, newTimers));
    }

    @Override
    public Calendar getCalendar() {
        return this.calendar;
    }

    /**
     * Calendar counterpart of basicSetTrigger, returning the chain undispatched.
     */
    public NotificationChain basicSetCalendar(Calendar newCalendar, NotificationChain msgs) {
        Object notification = msgs;
        Calendar oldCalendar = this.calendar;
        this.calendar = newCalendar;
        if (eNotificationRequired()) {
            ENotificationImpl notification_ =
                new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR, oldCalendar, newCalendar);
            if (notification == null)
                notification = notification_;
            else
                ((NotificationChain)notification).add(notification_);
        }
        return ((NotificationChain)notification);
    }

    @Override
    public void setCalendar(Calendar newCalendar) {
        // Only a different Calendar object runs the unlink and link sequence; the same one yields
        // just a touch notification.
        if (newCalendar != this.calendar) {
            NotificationChain msgs = null;
            if (this.calendar != null)
                msgs = ((InternalEObject)this.calendar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR, null, msgs);
            if (newCalendar != null)
                msgs = ((InternalEObject)newCalendar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR, null, msgs);
            msgs = basicSetCalendar(newCalendar, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR, newCalendar, newCalendar));
    }

    /**
     * Builds the backing EcoreEMap on first access, with EventTypeToEMailTemplateMapEntryImpl as
     * entry class and this template as owner, so entry changes are reported under the
     * EMAIL_TEMPLATE_MAP feature; the result is a live java.util.Map view over that entry list.
     */
    @Override
    public Map<EventType, ServiceDefinition> getEMailTemplateMap() {
        if (this.eMailTemplateMap == null)
            this.eMailTemplateMap =
                new EcoreEMap(ActivityPackage.Literals.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY, EventTypeToEMailTemplateMapEntryImpl.class, (InternalEObject)this, ActivityPackage.ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP);

        // The raw Map cast bridges the view's generic type to the declared Map of EventType to
        // ServiceDefinition.
        return (Map)this.eMailTemplateMap.map();
    }

    @Override
    public PerformerConfiguration getPerformerConfig() {
        return this.performerConfig;
    }

    /**
     * Performer configuration counterpart of basicSetTrigger; eInverseRemove uses it to clear the
     * field without calling back into the child.
     */
    public NotificationChain basicSetPerformerConfig(PerformerConfiguration newPerformerConfig,
        NotificationChain msgs) {
        Object notification = msgs;
        PerformerConfiguration oldPerformerConfig = this.performerConfig;
        this.performerConfig = newPerformerConfig;
        if (eNotificationRequired()) {
            ENotificationImpl notification_ =
                new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG, oldPerformerConfig, newPerformerConfig);
            if (notification == null)
                notification = notification_;
            else
                ((NotificationChain)notification).add(notification_);
        }
        return ((NotificationChain)notification);
    }

    @Override
    public void setPerformerConfig(PerformerConfiguration newPerformerConfig) {
        // Follows setTrigger: unlink old, link new, record, then dispatch once.
        if (newPerformerConfig != this.performerConfig) {
            NotificationChain msgs = null;
            if (this.performerConfig != null)
                msgs =
                    ((InternalEObject)this.performerConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG, null, msgs);
            if (newPerformerConfig != null)
                msgs =
                    ((InternalEObject)newPerformerConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG, null, msgs);
            msgs = basicSetPerformerConfig(newPerformerConfig, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG, newPerformerConfig,
                        newPerformerConfig));
    }

    @Override
    public String getTaskName() {
        return this.taskName;
    }

    @Override
    public void setTaskName(String newTaskName) {
        String oldTaskName = this.taskName;
        this.taskName = newTaskName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__TASK_NAME, oldTaskName, this.taskName));
        }
    }

    @Override
    public String getTaskInstructions() {
        return this.taskInstructions;
    }

    @Override
    public void setTaskInstructions(String newTaskInstructions) {
        String oldTaskInstructions = this.taskInstructions;
        this.taskInstructions = newTaskInstructions;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__TASK_INSTRUCTIONS, oldTaskInstructions, this.taskInstructions));
        }
    }

    @Override
    public ExternalReference getTaskForm() {
        return this.taskForm;
    }

    /**
     * Task form counterpart of basicSetTrigger, returning the chain for the caller to dispatch.
     */
    public NotificationChain basicSetTaskForm(ExternalReference newTaskForm,
        NotificationChain msgs) {
        Object notification = msgs;
        ExternalReference oldTaskForm = this.taskForm;
        this.taskForm = newTaskForm;
        if (eNotificationRequired()) {
            ENotificationImpl notification_ =
                new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM, oldTaskForm, newTaskForm);
            if (notification == null)
                notification = notification_;
            else
                ((NotificationChain)notification).add(notification_);
        }
        return ((NotificationChain)notification);
    }

    @Override
    public void setTaskForm(ExternalReference newTaskForm) {
        // Changing the task form reuses the setTrigger sequence, so an ExternalReference moved
        // here is unlinked from its old owner.
        if (newTaskForm != this.taskForm) {
            NotificationChain msgs = null;
            if (this.taskForm != null)
                msgs =
                    ((InternalEObject)this.taskForm).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM, null, msgs);
            if (newTaskForm != null)
                msgs =
                    ((InternalEObject)newTaskForm).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM, null, msgs);
            msgs = basicSetTaskForm(newTaskForm, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM, newTaskForm, newTaskForm));
    }

    @Override
    public ActivityTemplateUIInfo getUiinfo() {
        return this.uiinfo;
    }

    /**
     * UI info counterpart of basicSetTrigger.
     */
    public NotificationChain basicSetUiinfo(ActivityTemplateUIInfo newUiinfo,
        NotificationChain msgs) {
        Object notification = msgs;
        ActivityTemplateUIInfo oldUiinfo = this.uiinfo;
        this.uiinfo = newUiinfo;
        if (eNotificationRequired()) {
            ENotificationImpl notification_ =
                new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__UIINFO, oldUiinfo, newUiinfo);
            if (notification == null)
                notification = notification_;
            else
                ((NotificationChain)notification).add(notification_);
        }
        return ((NotificationChain)notification);
    }

    @Override
    public void setUiinfo(ActivityTemplateUIInfo newUiinfo) {
        // Same sequence as setTrigger; the same object again produces only a touch notification.
        if (newUiinfo != this.uiinfo) {
            NotificationChain msgs = null;
            if (this.uiinfo != null)
                msgs = ((InternalEObject)this.uiinfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__UIINFO, null, msgs);
            if (newUiinfo != null)
                msgs =
                    ((InternalEObject)newUiinfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.ACTIVITY_TEMPLATE__UIINFO, null, msgs);
            msgs = basicSetUiinfo(newUiinfo, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.ACTIVITY_TEMPLATE__UIINFO, newUiinfo, newUiinfo));
    }

    /**
     * Called from the other end when one of this template's children is detached elsewhere; it
     * only clears the field and adds the event to msgs, without calling back into the child, which
     * would loop.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
        NotificationChain msgs) {
        switch (featureID) {
        case ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER:
            return basicSetTrigger(null, msgs);
        case ActivityPackage.ACTIVITY_TEMPLATE__TIMERS:
            return basicSetTimers(null, msgs);
        case ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR:
            return basicSetCalendar(null, msgs);
        // May create the map if it was never used; the casts reach the entry list behind the map
        // view, and basicRemove drops the entry without calling back into it.
        case ActivityPackage.ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP:
            return ((InternalEList)((EMap.InternalMapView)
                                   getEMailTemplateMap()).eMap()).basicRemove(otherEnd, msgs);
        case ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG:
            return basicSetPerformerConfig(null, msgs);
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM:
            return basicSetTaskForm(null, msgs);
        case ActivityPackage.ACTIVITY_TEMPLATE__UIINFO:
            return basicSetUiinfo(null, msgs);
        }
        // Ids not owned by this class, such as DataModelImpl's, are passed up.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read by feature id; resolve is not used by any feature handled in this class.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case ActivityPackage.ACTIVITY_TEMPLATE__STORAGE_ID:
            return getStorageId();
        case ActivityPackage.ACTIVITY_TEMPLATE__DESCRIPTION:
            return getDescription();
        case ActivityPackage.ACTIVITY_TEMPLATE__DEFINITION_STATE:
            return getDefinitionState();
        case ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER:
            return getTrigger();
        case ActivityPackage.ACTIVITY_TEMPLATE__TIMERS:
            return getTimers();
        case ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR:
            return getCalendar();
        case ActivityPackage.ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP:
            // With coreType true callers get the EMap itself, a list of entry objects, instead of
            // the java.util.Map view.
            if (coreType)
                return ((EMap.InternalMapView)getEMailTemplateMap()).eMap();
            return getEMailTemplateMap();
        case ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG:
            return getPerformerConfig();
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_NAME:
            return getTaskName();
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_INSTRUCTIONS:
            return getTaskInstructions();
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM:
            return getTaskForm();
        case ActivityPackage.ACTIVITY_TEMPLATE__UIINFO:
            return getUiinfo();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write; each case casts newValue to the feature type, so a wrong type throws
     * ClassCastException before anything changes, and reference cases go through the full setters
     * so inverse links are kept.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case ActivityPackage.ACTIVITY_TEMPLATE__STORAGE_ID:
            setStorageId((String)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__DESCRIPTION:
            setDescription((String)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__DEFINITION_STATE:
            setDefinitionState((DefinitionState)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER:
            setTrigger((Trigger)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TIMERS:
            setTimers((Timers)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR:
            setCalendar((Calendar)newValue);
            return;
        // The value goes to the EMap's Setting.set, which replaces the current entries rather than
        // swapping the map object.
        case ActivityPackage.ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP:
            ((EStructuralFeature.Setting)((EMap.InternalMapView)
                                          getEMailTemplateMap()).eMap()).set(newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG:
            setPerformerConfig((PerformerConfiguration)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_NAME:
            setTaskName((String)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_INSTRUCTIONS:
            setTaskInstructions((String)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM:
            setTaskForm((ExternalReference)newValue);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__UIINFO:
            setUiinfo((ActivityTemplateUIInfo)newValue);
            return;
        }
        // Ids not matched above belong to the superclass.
        super.eSet(featureID, newValue);
    }

    /**
     * Restores each feature to its default: attributes to their EDEFAULT constant and references
     * to null through the full setters, so children are unlinked.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case ActivityPackage.ACTIVITY_TEMPLATE__STORAGE_ID:
            setStorageId(STORAGE_ID_EDEFAULT);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__DESCRIPTION:
            setDescription(DESCRIPTION_EDEFAULT);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__DEFINITION_STATE:
            setDefinitionState(DEFINITION_STATE_EDEFAULT);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER:
            setTrigger(null);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TIMERS:
            setTimers(null);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR:
            setCalendar(null);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP:
            // Clearing in place keeps the same EMap instance, so anyone holding the view sees the
            // now empty map.
            getEMailTemplateMap().clear();
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG:
            setPerformerConfig(null);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_NAME:
            setTaskName(TASK_NAME_EDEFAULT);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_INSTRUCTIONS:
            setTaskInstructions(TASK_INSTRUCTIONS_EDEFAULT);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM:
            setTaskForm(null);
            return;
        case ActivityPackage.ACTIVITY_TEMPLATE__UIINFO:
            setUiinfo(null);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set only when it differs from its default; a template whose storageId
     * was set back to null reports false, the same as a new one.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case ActivityPackage.ACTIVITY_TEMPLATE__STORAGE_ID:
            // All four String defaults are null, so these reduce to a null check; the equals
            // branch matters only if a default changes.
            return (this.STORAGE_ID_EDEFAULT == null) ? (this.storageId != null) : !this.STORAGE_ID_EDEFAULT.equals(this.storageId);
        case ActivityPackage.ACTIVITY_TEMPLATE__DESCRIPTION:
            return (this.DESCRIPTION_EDEFAULT == null) ? (this.description != null) : !this.DESCRIPTION_EDEFAULT.equals(this.description);
        case ActivityPackage.ACTIVITY_TEMPLATE__DEFINITION_STATE:
            // Enum literals are singletons, so != suffices; a template explicitly set to DRAFT
            // reports unset.
            return this.definitionState != DEFINITION_STATE_EDEFAULT;
        case ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER:
            return this.trigger != null;
        case ActivityPackage.ACTIVITY_TEMPLATE__TIMERS:
            return this.timers != null;
        case ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR:
            return this.calendar != null;
        case ActivityPackage.ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP:
            // A map that was only read, and so created empty, is still reported as unset.
            return (this.eMailTemplateMap != null) && (!this.eMailTemplateMap.isEmpty());
        case ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG:
            return this.performerConfig != null;
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_NAME:
            return (this.TASK_NAME_EDEFAULT == null) ? (this.taskName != null) : !this.TASK_NAME_EDEFAULT.equals(this.taskName);
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_INSTRUCTIONS:
            return (this.TASK_INSTRUCTIONS_EDEFAULT == null) ? (this.taskInstructions != null) : !this.TASK_INSTRUCTIONS_EDEFAULT.equals(this.taskInstructions);
        case ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM:
            return this.taskForm != null;
        case ActivityPackage.ACTIVITY_TEMPLATE__UIINFO:
            return this.uiinfo != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Lists only the five attributes, not the references or the map; StringBuffer writes a null
     * field as the word null, so a new template shows storageId: null.
     */
    @Override
    public String toString() {
        // A proxy prints only the superclass text, without the attribute list.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (storageId: ");
        result.append(this.storageId);
        result.append(", description: ");
        result.append(this.description);
        result.append(", definitionState: ");
        result.append(this.definitionState);
        result.append(", taskName: ");
        result.append(this.taskName);
        result.append(", taskInstructions: ");
        result.append(this.taskInstructions);
        result.append(')');
        return result.toString();
    }
}
