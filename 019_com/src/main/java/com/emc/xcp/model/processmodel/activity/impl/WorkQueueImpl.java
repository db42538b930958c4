/*
 * Holds a work queue's settings: a contained DataResolutionConfig, a JavaModule reference that may
 * be a proxy until it is first read, a ServiceDefinition value and a URN string.
 * setDataResolutionConfig detaches the old child and attaches the new one,
 * basicSetDataResolutionConfig swaps the field, and all resulting notifications go out in one
 * chain; eInverseRemove clears the field when the child moves elsewhere. getTaskPriorityModule
 * resolves the module lazily, while basicGetTaskPriorityModule returns it as stored. The
 * reflective methods dispatch on feature IDs to these accessors and pass unknown IDs to
 * EObjectImpl.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.WorkQueue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Holds a containment reference (id 0), a non-containment reference that may hold a proxy (id 1)
 * and plain attributes (ids 2 and 3).
 */
public class WorkQueueImpl extends EObjectImpl implements WorkQueue {
    /**
     * The cached value of the '{@link #getDataResolutionConfig() <em>Data Resolution Config</em>}'
     * containment reference.
     * @see #getDataResolutionConfig()
     */
    protected DataResolutionConfig dataResolutionConfig;

    /**
     * The cached value of the '{@link #getTaskPriorityModule() <em>Task Priority Module</em>}' reference.
     * @see #getTaskPriorityModule()
     */
    protected JavaModule taskPriorityModule;

    /**
     * The default value of the '{@link #getSkillSetServiceDefinition() <em>Skill Set Service Definition</em>}'
     * attribute.
     * @see #getSkillSetServiceDefinition()
     */
    protected static final ServiceDefinition SKILL_SET_SERVICE_DEFINITION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSkillSetServiceDefinition() <em>Skill Set Service Definition</em>}'
     * attribute.
     * @see #getSkillSetServiceDefinition()
     */
    protected ServiceDefinition skillSetServiceDefinition = SKILL_SET_SERVICE_DEFINITION_EDEFAULT;

    /**
     * The default value of the '{@link #getTaskPriorityModuleUrn() <em>Task Priority Module Urn</em>}' attribute.
     * @see #getTaskPriorityModuleUrn()
     */
    protected static final String TASK_PRIORITY_MODULE_URN_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTaskPriorityModuleUrn() <em>Task Priority Module Urn</em>}' attribute.
     * @see #getTaskPriorityModuleUrn()
     */
    protected String taskPriorityModuleUrn = TASK_PRIORITY_MODULE_URN_EDEFAULT;

    /**
     * Only subclasses or code in this package can create instances, and every field starts as
     * null.
     */
    protected WorkQueueImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.WORK_QUEUE;
    }

    @Override
    public DataResolutionConfig getDataResolutionConfig() {
        return dataResolutionConfig;
    }

    /**
     * Swaps the field without touching the child's container link and adds the SET notification to
     * msgs, creating the chain when msgs is null; whoever calls it must dispatch the result.
     */
    public NotificationChain basicSetDataResolutionConfig(DataResolutionConfig newDataResolutionConfig,
            NotificationChain msgs) {
        DataResolutionConfig oldDataResolutionConfig = dataResolutionConfig;
        dataResolutionConfig = newDataResolutionConfig;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ActivityPackage.WORK_QUEUE__DATA_RESOLUTION_CONFIG, oldDataResolutionConfig,
                    newDataResolutionConfig);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setDataResolutionConfig(DataResolutionConfig newDataResolutionConfig) {
        // Identity check: only a different object triggers the detach and attach steps.
        if (newDataResolutionConfig != dataResolutionConfig) {
            NotificationChain msgs = null;
            if (dataResolutionConfig != null) {
                // The old child is detached first, clearing its container link, so that it no
                // longer belongs to this queue.
                msgs = ((InternalEObject) dataResolutionConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE,
                        null, msgs);
            }
            if (newDataResolutionConfig != null) {
                // Attaching the new child also takes it out of any former container; the
                // notifications from both steps collect in msgs.
                msgs = ((InternalEObject) newDataResolutionConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE,
                        null, msgs);
            }
            msgs = basicSetDataResolutionConfig(newDataResolutionConfig, msgs);
            if (msgs != null) {
                // Notifications from the detach, the attach and the field change are all sent here
                // together, after the model is consistent.
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // Reassigning the same child does no containment work but still sends a SET whose old
            // and new values are equal.
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.WORK_QUEUE__DATA_RESOLUTION_CONFIG,
                    newDataResolutionConfig, newDataResolutionConfig));
        }
    }

    @Override
    public JavaModule getTaskPriorityModule() {
        // Resolve a proxy reference on first access and report the resolution.
        if (taskPriorityModule != null && taskPriorityModule.eIsProxy()) {
            InternalEObject oldTaskPriorityModule = (InternalEObject) taskPriorityModule;
            // eResolveProxy loads the target through this object's resource set; if the target
            // cannot be loaded, the proxy itself comes back.
            taskPriorityModule = (JavaModule) eResolveProxy(oldTaskPriorityModule);
            // When resolution fails, the proxy stays in the field and no notification is sent, so
            // the next call tries again; on success the resolved object replaces the proxy for
            // every later call.
            if (taskPriorityModule != oldTaskPriorityModule) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE,
                            oldTaskPriorityModule, taskPriorityModule));
            }
        }
        return taskPriorityModule;
    }

    /**
     * Returns the stored value without resolving it, which may be an unresolved proxy; eGet uses
     * this when resolve is false, so a caller can inspect the reference without loading its
     * target.
     */
    public JavaModule basicGetTaskPriorityModule() {
        return taskPriorityModule;
    }

    @Override
    public void setTaskPriorityModule(JavaModule newTaskPriorityModule) {
        // This is not a containment, so the module's container is left unchanged; the value is
        // stored as given, proxy or not, and a SET notification follows even when the value is
        // unchanged.
        JavaModule oldTaskPriorityModule = taskPriorityModule;
        taskPriorityModule = newTaskPriorityModule;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE,
                    oldTaskPriorityModule, taskPriorityModule));
        }
    }

    @Override
    public ServiceDefinition getSkillSetServiceDefinition() {
        return skillSetServiceDefinition;
    }

    @Override
    public void setSkillSetServiceDefinition(ServiceDefinition newSkillSetServiceDefinition) {
        ServiceDefinition oldSkillSetServiceDefinition = skillSetServiceDefinition;
        skillSetServiceDefinition = newSkillSetServiceDefinition;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.WORK_QUEUE__SKILL_SET_SERVICE_DEFINITION,
                    oldSkillSetServiceDefinition, skillSetServiceDefinition));
        }
    }

    @Override
    public String getTaskPriorityModuleUrn() {
        return taskPriorityModuleUrn;
    }

    @Override
    public void setTaskPriorityModuleUrn(String newTaskPriorityModuleUrn) {
        String oldTaskPriorityModuleUrn = taskPriorityModuleUrn;
        taskPriorityModuleUrn = newTaskPriorityModuleUrn;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE_URN,
                    oldTaskPriorityModuleUrn, taskPriorityModuleUrn));
        }
    }

    /**
     * Only the contained config has an inverse side here; the module reference has none, so every
     * other feature ID goes to EObjectImpl.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ActivityPackage.WORK_QUEUE__DATA_RESOLUTION_CONFIG:
                return basicSetDataResolutionConfig(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ActivityPackage.WORK_QUEUE__DATA_RESOLUTION_CONFIG:
                return getDataResolutionConfig();
            case ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE:
                // The resolve flag chooses between loading the module through its proxy and
                // returning the stored value as it is.
                if (resolve)
                    return getTaskPriorityModule();
                return basicGetTaskPriorityModule();
            case ActivityPackage.WORK_QUEUE__SKILL_SET_SERVICE_DEFINITION:
                return getSkillSetServiceDefinition();
            case ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE_URN:
                return getTaskPriorityModuleUrn();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ActivityPackage.WORK_QUEUE__DATA_RESOLUTION_CONFIG:
                setDataResolutionConfig((DataResolutionConfig) newValue);
                return;
            case ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE:
                setTaskPriorityModule((JavaModule) newValue);
                return;
            case ActivityPackage.WORK_QUEUE__SKILL_SET_SERVICE_DEFINITION:
                setSkillSetServiceDefinition((ServiceDefinition) newValue);
                return;
            case ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE_URN:
                setTaskPriorityModuleUrn((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ActivityPackage.WORK_QUEUE__DATA_RESOLUTION_CONFIG:
                // Unsetting the config goes through the full setter, so the old child is detached
                // from this queue and listeners are notified.
                setDataResolutionConfig((DataResolutionConfig) null);
                return;
            case ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE:
                setTaskPriorityModule((JavaModule) null);
                return;
            case ActivityPackage.WORK_QUEUE__SKILL_SET_SERVICE_DEFINITION:
                setSkillSetServiceDefinition(SKILL_SET_SERVICE_DEFINITION_EDEFAULT);
                return;
            case ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE_URN:
                setTaskPriorityModuleUrn(TASK_PRIORITY_MODULE_URN_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ActivityPackage.WORK_QUEUE__DATA_RESOLUTION_CONFIG:
                return dataResolutionConfig != null;
            case ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE:
                // Checks the stored value without resolving it, so an unresolved proxy counts as
                // set.
                return taskPriorityModule != null;
            case ActivityPackage.WORK_QUEUE__SKILL_SET_SERVICE_DEFINITION:
                // Both attribute defaults are null, so only the first branch of each test runs and
                // any non-null value counts as set.
                return SKILL_SET_SERVICE_DEFINITION_EDEFAULT == null ? skillSetServiceDefinition != null
                        : !SKILL_SET_SERVICE_DEFINITION_EDEFAULT.equals(skillSetServiceDefinition);
            case ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE_URN:
                return TASK_PRIORITY_MODULE_URN_EDEFAULT == null ? taskPriorityModuleUrn != null
                        : !TASK_PRIORITY_MODULE_URN_EDEFAULT.equals(taskPriorityModuleUrn);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy holds only a reference to its target, so its fields are not printed and only the
        // base text from EObjectImpl is returned.
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        // Only the attributes are printed; both references are left out of the text.
        result.append(" (skillSetServiceDefinition: ");
        // The ServiceDefinition is appended through its own toString, and a null value prints as
        // "null".
        result.append(skillSetServiceDefinition);
        result.append(", taskPriorityModuleUrn: ");
        result.append(taskPriorityModuleUrn);
        result.append(')');
        return result.toString();
    }

} //WorkQueueImpl
