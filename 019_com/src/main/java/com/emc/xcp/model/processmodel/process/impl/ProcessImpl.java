/*
 * Holds the in-memory state of one process definition as an EMF model object: plain attributes
 * such as storage id, description, definition state and version, an ACL reference that can be a
 * proxy, and contained child objects such as activities, flows, notes, groups, settings and UI
 * info. Each plain attribute setter stores the new value first and then, only when a listener is
 * attached, sends a SET notification carrying the old and new values. Single-valued containments
 * use a pair of methods: the public setter detaches the old child and attaches the new one through
 * eInverseRemove and eInverseAdd, then calls the basicSet method, which updates the field and adds
 * its notification to the same chain, dispatched once at the end. The reflective eGet, eSet,
 * eUnset and eIsSet switch on ProcessPackage feature IDs, route each to the typed accessors, and
 * hand unknown IDs to the data-model superclass. Name lookups of activities and flows are
 * delegated to adapter objects created on first use.
 */
package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.adapter.ActivityChangeAdapter;
import com.emc.xcp.model.processmodel.adapter.FlowChangeAdapter;
import com.emc.xcp.model.processmodel.common.DefinitionState;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.process.CorrelationSet;
import com.emc.xcp.model.processmodel.process.DefaultProcessSettings;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.ui.ProcessUIInfo;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Process</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getStorageId
 * <em>Storage Id</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getDescription
 * <em>Description</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getVersionLabels
 * <em>Version Labels</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getDefinitionState
 * <em>Definition State</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getAcl <em>Acl</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getActivities
 * <em>Activities</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getProcessData
 * <em>Process Data</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getActivityGroups
 * <em>Activity Groups</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getFlows <em>Flows</em>}
 * </li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getNotes <em>Notes</em>}
 * </li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getWebServiceTargetNamespace
 * <em>Web Service Target Namespace</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getWorkflowInstructions
 * <em>Workflow Instructions</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getDefaultSettings
 * <em>Default Settings</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getCorrelationSets
 * <em>Correlation Sets</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getProcessParameterForm
 * <em>Process Parameter Form</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#isShowDocumentNameInPackage
 * <em>Show Document Name In Package</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getProcessUIInfo
 * <em>Process UI Info</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getLsmGroups
 * <em>Lsm Groups</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#getEventConfigs
 * <em>Event Configs</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessImpl#isSynchronous
 * <em>Synchronous</em>}</li>
 * </ul>
 * </p>
 */
public class ProcessImpl extends DataModelImpl implements com.emc.xcp.model.processmodel.process.Process {
    /**
     * The default value of the '{@link #getStorageId() <em>Storage Id</em>}' attribute.
     *
     * @see #getStorageId()
     */
    protected static final String STORAGE_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStorageId() <em>Storage Id</em>}' attribute.
     *
     * @see #getStorageId()
     */
    protected String storageId = STORAGE_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     *
     * @see #getDescription()
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     *
     * @see #getDescription()
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The cached value of the '{@link #getVersionLabels() <em>Version Labels</em>}' attribute
     * list.
     *
     * @see #getVersionLabels()
     */
    protected EList<String> versionLabels;

    /**
     * The default value of the '{@link #getDefinitionState() <em>Definition State</em>}'
     * attribute.
     *
     * @see #getDefinitionState()
     */
    protected static final DefinitionState DEFINITION_STATE_EDEFAULT = DefinitionState.DRAFT;

    /**
     * The cached value of the '{@link #getDefinitionState() <em>Definition State</em>}' attribute.
     *
     * @see #getDefinitionState()
     */
    protected DefinitionState definitionState = DEFINITION_STATE_EDEFAULT;

    /**
     * The cached value of the '{@link #getAcl() <em>Acl</em>}' reference.
     *
     * @see #getAcl()
     */
    protected PermissionSet        acl;

    /**
     * The cached value of the '{@link #getActivities() <em>Activities</em>}' containment
     * reference list.
     *
     * @see #getActivities()
     */
    protected EList<Activity>      activities;

    /**
     * The cached value of the '{@link #getProcessData() <em>Process Data</em>}' containment
     * reference.
     *
     * @see #getProcessData()
     */
    protected ProcessData          processData;

    /**
     * The cached value of the '{@link #getActivityGroups() <em>Activity Groups</em>}'
     * containment reference list.
     *
     * @see #getActivityGroups()
     */
    protected EList<ActivityGroup> activityGroups;

    /**
     * The cached value of the '{@link #getFlows() <em>Flows</em>}' containment reference
     * list.
     *
     * @see #getFlows()
     */
    protected EList<SequenceFlow>  flows;

    /**
     * The cached value of the '{@link #getNotes() <em>Notes</em>}' containment reference
     * list.
     *
     * @see #getNotes()
     */
    protected EList<Note>          notes;

    /**
     * The default value of the '{@link #getWebServiceTargetNamespace() <em>Web Service Target
     * Namespace</em>}' attribute.
     *
     * @see #getWebServiceTargetNamespace()
     */
    protected static final String  WEB_SERVICE_TARGET_NAMESPACE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getWebServiceTargetNamespace() <em>Web Service Target
     * Namespace</em>}' attribute.
     *
     * @see #getWebServiceTargetNamespace()
     */
    protected String               webServiceTargetNamespace         = WEB_SERVICE_TARGET_NAMESPACE_EDEFAULT;

    /**
     * The default value of the '{@link #getWorkflowInstructions() <em>Workflow
     * Instructions</em>}' attribute.
     *
     * @see #getWorkflowInstructions()
     */
    protected static final String  WORKFLOW_INSTRUCTIONS_EDEFAULT    = null;

    /**
     * The cached value of the '{@link #getWorkflowInstructions() <em>Workflow
     * Instructions</em>}' attribute.
     *
     * @see #getWorkflowInstructions()
     */
    protected String               workflowInstructions              = WORKFLOW_INSTRUCTIONS_EDEFAULT;

    /**
     * The cached value of the '{@link #getDefaultSettings() <em>Default Settings</em>}'
     * containment reference.
     *
     * @see #getDefaultSettings()
     */
    protected DefaultProcessSettings defaultSettings;

    /**
     * The cached value of the '{@link #getCorrelationSets() <em>Correlation Sets</em>}'
     * containment reference list.
     *
     * @see #getCorrelationSets()
     */
    protected EList<CorrelationSet> correlationSets;

    /**
     * The cached value of the '{@link #getProcessParameterForm()
     * <em>Process Parameter Form</em>}' containment reference.
     *
     * @see #getProcessParameterForm()
     */
    protected ExternalReference    processParameterForm;

    /**
     * The default value of the '{@link #isShowDocumentNameInPackage()
     * <em>Show Document Name In Package</em>}' attribute.
     *
     * @see #isShowDocumentNameInPackage()
     */
    protected static final boolean SHOW_DOCUMENT_NAME_IN_PACKAGE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isShowDocumentNameInPackage()
     * <em>Show Document Name In Package</em>}' attribute.
     *
     * @see #isShowDocumentNameInPackage()
     */
    protected boolean showDocumentNameInPackage                       = SHOW_DOCUMENT_NAME_IN_PACKAGE_EDEFAULT;

    /**
     * The cached value of the '{@link #getProcessUIInfo() <em>Process UI Info</em>}' containment
     * reference.
     *
     * @see #getProcessUIInfo()
     */
    protected ProcessUIInfo        processUIInfo;

    /**
     * The cached value of the '{@link #getLsmGroups() <em>Lsm Groups</em>}' containment
     * reference list.
     *
     * @see #getLsmGroups()
     */
    protected EList<LSM>           lsmGroups;

    /**
     * The cached value of the '{@link #getEventConfigs() <em>Event Configs</em>}' containment
     * reference list.
     *
     * @see #getEventConfigs()
     */
    protected EList<EventConfiguration> eventConfigs;

    /**
     * The default value of the '{@link #isSynchronous() <em>Synchronous</em>}' attribute.
     *
     * @see #isSynchronous()
     */
    protected static final boolean SYNCHRONOUS_EDEFAULT              = false;

    /**
     * The cached value of the '{@link #isSynchronous() <em>Synchronous</em>}' attribute.
     *
     * @see #isSynchronous()
     */
    protected boolean              synchronous                       = SYNCHRONOUS_EDEFAULT;

    /**
     * Default for the version attribute. Because it is null, eIsSet reports the version as set
     * whenever it holds any non-null string, and eUnset puts it back to null.
     */
    protected static final String VERSION_EDEFAULT = null;

    protected String version = VERSION_EDEFAULT;
    /**
     * Created only inside getActivity and then never replaced, so every activity lookup on this
     * process goes through the one adapter instance; it stays null until the first lookup.
     */
    private ActivityChangeAdapter  activityChangeAdapter;
    /**
     * Created only inside getSequenceFlow, so every flow lookup on this process shares this one
     * adapter; it stays null until the first lookup.
     */
    private FlowChangeAdapter      flowChangeAdapter;

    /**
     * Protected, so only this package and subclasses can call it directly. Every field starts at
     * its EDEFAULT value, and every list stays null until its getter first runs.
     */
    protected ProcessImpl() {
        super();
    }

    /**
     * Returns the EClass that EMF uses for reflective access; the ProcessPackage.PROCESS__ feature
     * IDs switched on in eGet, eSet, eUnset and eIsSet belong to this class.
     */
    @Override
    protected EClass eStaticClass() {
        return ProcessPackage.Literals.PROCESS;
    }

    @Override
    public String getStorageId() {
        return storageId;
    }

    /**
     * The field is assigned before anyone is notified, so a listener that reads the process during
     * the notification already sees the new id. When no adapter is attached, eNotificationRequired
     * is false and no notification object is built at all.
     */
    public void setStorageId(String newStorageId) {
        String oldStorageId = storageId;
        storageId = newStorageId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__STORAGE_ID, oldStorageId, storageId));
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Same store-then-notify order as setStorageId. A null description is stored as is, and eIsSet
     * then reports the feature as unset.
     */
    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__DESCRIPTION, oldDescription, description));
    }

    /**
     * The list is built on the first call only, so a process whose labels were never requested
     * keeps versionLabels null; eIsSet and toString both read the raw field and see that.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<String> getVersionLabels() {
        if (versionLabels == null) {
            // EDataTypeUniqueEList holds each string at most once, so adding "v1" twice leaves one
            // entry. Changes to the list are reported against the VERSION_LABELS feature of this
            // process.
            versionLabels = new EDataTypeUniqueEList<String>(String.class, this,
                    ProcessPackage.PROCESS__VERSION_LABELS);
        }
        return versionLabels;
    }

    @Override
    public DefinitionState getDefinitionState() {
        return definitionState;
    }

    public void setDefinitionState(DefinitionState newDefinitionState) {
        DefinitionState oldDefinitionState = definitionState;
        // Null is never stored. It maps to DEFINITION_STATE_EDEFAULT (DRAFT), so
        // setDefinitionState(null) on a draft process leaves DRAFT in place and, with listeners
        // attached, still sends a SET whose old and new values are both DRAFT.
        definitionState = newDefinitionState == null ? DEFINITION_STATE_EDEFAULT
                : newDefinitionState;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__DEFINITION_STATE, oldDefinitionState, definitionState));
    }

    /**
     * Resolves lazily: the field may hold a proxy, a placeholder for an object that lives in
     * another resource, until the first call that needs the real object.
     */
    @Override
    public PermissionSet getAcl() {
        // eResolveProxy tries to load the target. If that fails it returns the same proxy, acl !=
        // oldAcl is then false, and no RESOLVE notification is sent.
        if ((acl != null) && acl.eIsProxy()) {
            InternalEObject oldAcl = (InternalEObject) acl;
            // The resolved object replaces the proxy in the field, so later calls skip resolution
            // and basicGetAcl then returns the real object too.
            acl = (PermissionSet) eResolveProxy(oldAcl);
            // RESOLVE is reported only when the stored object actually changed, letting listeners
            // tell a proxy swap apart from a user edit, which is reported as SET.
            if (acl != oldAcl) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            ProcessPackage.PROCESS__ACL, oldAcl, acl));
            }
        }
        return acl;
    }

    /**
     * Returns the field without resolving it, so the result may be an unresolved proxy. eGet uses
     * this when its resolve flag is false.
     */
    public PermissionSet basicGetAcl() {
        return acl;
    }

    /**
     * A plain non-containment reference: no inverse calls are made, and the permission set keeps
     * whatever container it already had.
     */
    @Override
    public void setAcl(PermissionSet newAcl) {
        PermissionSet oldAcl = acl;
        acl = newAcl;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__ACL, oldAcl, acl));
    }

    @Override
    public EList<Activity> getActivities() {
        if (activities == null) {
            // Containment with an inverse: adding an activity makes this process its container and
            // updates the activity's parent-process feature
            // (ActivityPackage.ACTIVITY__PARENT_PROCESS). An activity that already sits in another
            // container is moved out of it first.
            activities = new EObjectContainmentWithInverseEList<Activity>(Activity.class, this,
                    ProcessPackage.PROCESS__ACTIVITIES, ActivityPackage.ACTIVITY__PARENT_PROCESS);
        }
        return activities;
    }

    @Override
    public ProcessData getProcessData() {
        return processData;
    }

    /**
     * Changes only this side of the containment and makes no inverse calls. setProcessData calls
     * it after the child side has been handled, and eInverseRemove calls it with null when the
     * child leaves this process.
     */
    public NotificationChain basicSetProcessData(ProcessData newProcessData, NotificationChain msgs) {
        final ProcessData oldProcessData = processData;
        processData = newProcessData;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__PROCESS_DATA, oldProcessData, newProcessData);
            // A null chain means this is the first notification, so it becomes the chain head;
            // otherwise it is appended, so the caller can dispatch everything from one change
            // together.
            if (msgs == null) {
                msgs = notification;
            }
            else {
                msgs.add(notification);
            }
        }
        // The chain comes back undispatched, so the caller must call dispatch; until then no
        // listener hears of the change.
        return msgs;
    }

    @Override
    public void setProcessData(ProcessData newProcessData) {
        // Compares by identity: an equal but distinct ProcessData object is still treated as a
        // replacement.
        if (newProcessData != processData) {
            NotificationChain msgs = null;
            // Detaches the old child first. EOPPOSITE_FEATURE_BASE minus this feature's ID is the
            // EMF encoding for a containment with no opposite feature on the child; the child uses
            // it to clear its container link.
            if (processData != null) {
                msgs = ((InternalEObject) processData).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS__PROCESS_DATA, null, msgs);
            }
            // eInverseAdd makes this process the new child's container; if the child was held
            // elsewhere, it is removed from there, and those notifications join msgs.
            if (newProcessData != null) {
                msgs = ((InternalEObject) newProcessData).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS__PROCESS_DATA, null, msgs);
            }
            // The field is set only after both child-side steps, so this process's SET
            // notification is appended after any notifications those steps produced.
            msgs = basicSetProcessData(newProcessData, msgs);
            // msgs stays null when no object involved has listeners, and then there is nothing to
            // dispatch.
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            // Same instance passed again: nothing changes structurally, but a SET with identical
            // old and new values is still sent. For example, setProcessData(getProcessData())
            // notifies once with the same object on both sides.
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__PROCESS_DATA, newProcessData, newProcessData));
        }
    }

    @Override
    public List<ActivityGroup> getActivityGroups() {
        if (activityGroups == null) {
            // Like activities, a containment with an inverse; the opposite feature constant
            // ACTIVITY_GROUP__PARENT_PROCESS comes from ActivityPackage, not from ProcessPackage.
            activityGroups = new EObjectContainmentWithInverseEList<ActivityGroup>(
                    ActivityGroup.class, this, ProcessPackage.PROCESS__ACTIVITY_GROUPS,
                    ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS);
        }
        return activityGroups;
    }

    @Override
    public List<SequenceFlow> getFlows() {
        if (flows == null) {
            // A plain containment list with no inverse: an added flow gets this process as its
            // container, but no parent-process feature on the flow is updated. That is why
            // eInverseAdd has no FLOWS case while eInverseRemove has one.
            flows = new EObjectContainmentEList<SequenceFlow>(SequenceFlow.class, this,
                    ProcessPackage.PROCESS__FLOWS);
        }
        return flows;
    }

    @Override
    public List<Note> getNotes() {
        if (notes == null) {
            // A containment with an inverse whose opposite, NOTE__PARENT_PROCESS, is declared in
            // ProcessPackage itself.
            notes = new EObjectContainmentWithInverseEList<Note>(Note.class, this,
                    ProcessPackage.PROCESS__NOTES, ProcessPackage.NOTE__PARENT_PROCESS);
        }
        return notes;
    }

    @Override
    public String getWebServiceTargetNamespace() {
        return webServiceTargetNamespace;
    }

    /**
     * Store-then-notify like the other string setters; null restores the default, and eIsSet then
     * reports the feature as unset.
     */
    @Override
    public void setWebServiceTargetNamespace(String newWebServiceTargetNamespace) {
        String oldWebServiceTargetNamespace = webServiceTargetNamespace;
        webServiceTargetNamespace = newWebServiceTargetNamespace;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__WEB_SERVICE_TARGET_NAMESPACE,
                    oldWebServiceTargetNamespace, webServiceTargetNamespace));
    }

    @Override
    public String getWorkflowInstructions() {
        return workflowInstructions;
    }

    /**
     * Same pattern as setWebServiceTargetNamespace; the instructions string is stored unchanged
     * and not checked.
     */
    @Override
    public void setWorkflowInstructions(String newWorkflowInstructions) {
        String oldWorkflowInstructions = workflowInstructions;
        workflowInstructions = newWorkflowInstructions;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__WORKFLOW_INSTRUCTIONS, oldWorkflowInstructions,
                    workflowInstructions));
    }

    @Override
    public DefaultProcessSettings getDefaultSettings() {
        return defaultSettings;
    }

    /**
     * Counterpart of basicSetProcessData for the settings containment; eInverseRemove calls it
     * with null when the settings object is moved into another container.
     */
    public NotificationChain basicSetDefaultSettings(DefaultProcessSettings newDefaultSettings,
            NotificationChain msgs) {
        final DefaultProcessSettings oldDefaultSettings = defaultSettings;
        defaultSettings = newDefaultSettings;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__DEFAULT_SETTINGS, oldDefaultSettings,
                    newDefaultSettings);
            if (msgs == null) {
                msgs = notification;
            }
            else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Follows the same detach, attach, basicSet and dispatch order as setProcessData, using the
     * DEFAULT_SETTINGS feature ID in the inverse calls.
     */
    @Override
    public void setDefaultSettings(DefaultProcessSettings newDefaultSettings) {
        if (newDefaultSettings != defaultSettings) {
            NotificationChain msgs = null;
            if (defaultSettings != null) {
                msgs = ((InternalEObject) defaultSettings).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS__DEFAULT_SETTINGS, null,
                        msgs);
            }
            if (newDefaultSettings != null) {
                msgs = ((InternalEObject) newDefaultSettings).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS__DEFAULT_SETTINGS, null,
                        msgs);
            }
            msgs = basicSetDefaultSettings(newDefaultSettings, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__DEFAULT_SETTINGS, newDefaultSettings,
                    newDefaultSettings));
        }
    }

    @Override
    public List<CorrelationSet> getCorrelationSets() {
        if (correlationSets == null) {
            // Plain containment without an inverse, like flows, so only eInverseRemove has a case
            // for it.
            correlationSets = new EObjectContainmentEList<CorrelationSet>(CorrelationSet.class,
                    this, ProcessPackage.PROCESS__CORRELATION_SETS);
        }
        return correlationSets;
    }

    @Override
    public ExternalReference getProcessParameterForm() {
        return processParameterForm;
    }

    /**
     * Chain-building setter for the parameter form containment; eInverseRemove calls it with null
     * when the form is taken over by another container.
     */
    public NotificationChain basicSetProcessParameterForm(ExternalReference newProcessParameterForm,
            NotificationChain msgs) {
        final ExternalReference oldProcessParameterForm = processParameterForm;
        processParameterForm = newProcessParameterForm;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM, oldProcessParameterForm,
                    newProcessParameterForm);
            if (msgs == null) {
                msgs = notification;
            }
            else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Same containment sequence as setProcessData. Passing null detaches the current form and
     * leaves the field null, which eIsSet then reports as unset.
     */
    @Override
    public void setProcessParameterForm(ExternalReference newProcessParameterForm) {
        if (newProcessParameterForm != processParameterForm) {
            NotificationChain msgs = null;
            if (processParameterForm != null) {
                msgs = ((InternalEObject) processParameterForm).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM,
                        null, msgs);
            }
            if (newProcessParameterForm != null) {
                msgs = ((InternalEObject) newProcessParameterForm).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM,
                        null, msgs);
            }
            msgs = basicSetProcessParameterForm(newProcessParameterForm, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM, newProcessParameterForm,
                    newProcessParameterForm));
        }
    }

    @Override
    public boolean isShowDocumentNameInPackage() {
        return showDocumentNameInPackage;
    }

    /**
     * Uses the boolean form of ENotificationImpl, so listeners receive primitive old and new
     * values rather than Boolean objects.
     */
    @Override
    public void setShowDocumentNameInPackage(boolean newShowDocumentNameInPackage) {
        boolean oldShowDocumentNameInPackage = showDocumentNameInPackage;
        showDocumentNameInPackage = newShowDocumentNameInPackage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__SHOW_DOCUMENT_NAME_IN_PACKAGE,
                    oldShowDocumentNameInPackage, showDocumentNameInPackage));
    }

    @Override
    public ProcessUIInfo getProcessUIInfo() {
        return processUIInfo;
    }

    /**
     * Chain-building setter for the UI info containment; like the others it makes no inverse
     * calls, and the caller dispatches the chain it returns.
     */
    public NotificationChain basicSetProcessUIInfo(ProcessUIInfo newProcessUIInfo,
            NotificationChain msgs) {
        final ProcessUIInfo oldProcessUIInfo = processUIInfo;
        processUIInfo = newProcessUIInfo;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__PROCESS_UI_INFO, oldProcessUIInfo, newProcessUIInfo);
            if (msgs == null) {
                msgs = notification;
            }
            else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Same detach, attach, basicSet and dispatch order as setProcessData; re-setting the same
     * object sends only the same-value SET notification.
     */
    @Override
    public void setProcessUIInfo(ProcessUIInfo newProcessUIInfo) {
        if (newProcessUIInfo != processUIInfo) {
            NotificationChain msgs = null;
            if (processUIInfo != null) {
                msgs = ((InternalEObject) processUIInfo).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS__PROCESS_UI_INFO, null,
                        msgs);
            }
            if (newProcessUIInfo != null) {
                msgs = ((InternalEObject) newProcessUIInfo).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS__PROCESS_UI_INFO, null,
                        msgs);
            }
            msgs = basicSetProcessUIInfo(newProcessUIInfo, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__PROCESS_UI_INFO, newProcessUIInfo, newProcessUIInfo));
        }
    }

    @Override
    public List<LSM> getLsmGroups() {
        if (lsmGroups == null) {
            // Plain containment list with no inverse feature, handled in eInverseRemove only.
            lsmGroups = new EObjectContainmentEList<LSM>(LSM.class, this,
                    ProcessPackage.PROCESS__LSM_GROUPS);
        }
        return lsmGroups;
    }

    @Override
    public List<EventConfiguration> getEventConfigs() {
        if (eventConfigs == null) {
            // Plain containment list; clearing it detaches each event configuration from this
            // process.
            eventConfigs = new EObjectContainmentEList<EventConfiguration>(
                    EventConfiguration.class, this, ProcessPackage.PROCESS__EVENT_CONFIGS);
        }
        return eventConfigs;
    }

    @Override
    public boolean isSynchronous() {
        return synchronous;
    }

    /**
     * Primitive boolean, so a value can only be set through the typed setter or a non-null Boolean
     * passed to eSet.
     */
    @Override
    public void setSynchronous(boolean newSynchronous) {
        boolean oldSynchronous = synchronous;
        synchronous = newSynchronous;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__SYNCHRONOUS, oldSynchronous, synchronous));
    }

    /**
     * Version is a feature of this class (ProcessPackage.PROCESS__VERSION) and has a null default,
     * like the other string attributes.
     */
    @Override
    public String getVersion() {
        return version;
    }

    /**
     * Store-then-notify like setStorageId; null returns the feature to its default, so eIsSet then
     * reports it as unset.
     */
    @Override
    public void setVersion(String newVersion) {
        String oldVersion = version;
        version = newVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.PROCESS__VERSION, oldVersion, version));
    }

    /**
     * Looks up an activity by name through a lazily created {@link ActivityChangeAdapter}.
     */
    @Override
    public Activity getActivity(String activityName) {
        // Double-checked creation: the outer test skips the lock on every call after the first,
        // and the inner test, made while holding this object's monitor, stops a thread that waited
        // on the lock from building a second adapter.
        if (activityChangeAdapter == null) {
            synchronized (this) {
                if (activityChangeAdapter == null) {
                    activityChangeAdapter = new ActivityChangeAdapter(this);
                }
            }
        }
        // The result comes entirely from the adapter, so what an unknown or repeated name returns
        // is decided there, not here.
        return activityChangeAdapter.getActivity(activityName);
    }

    /**
     * Looks up a sequence flow by name through a lazily created {@link FlowChangeAdapter}.
     */
    @Override
    public SequenceFlow getSequenceFlow(String flowName) {
        // Same double-checked creation as getActivity, guarded by the same monitor; the two
        // adapters are created independently of each other.
        if (flowChangeAdapter == null) {
            synchronized (this) {
                if (flowChangeAdapter == null) {
                    flowChangeAdapter = new FlowChangeAdapter(this);
                }
            }
        }
        // Delegates to the adapter's getFlow; this method adds nothing to the lookup beyond making
        // sure the adapter exists.
        return flowChangeAdapter.getFlow(flowName);
    }

    /**
     * Called by a child whose opposite reference to this process is being set. Only activities,
     * activity groups and notes declare such an opposite, so these three are the only cases.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case ProcessPackage.PROCESS__ACTIVITIES:
            // basicAdd inserts without calling back into the child, whose side is already set;
            // calling add would start the inverse update again. The double cast is needed because
            // the list is typed by Activity rather than InternalEObject.
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getActivities())
                    .basicAdd(otherEnd, msgs);
        case ProcessPackage.PROCESS__ACTIVITY_GROUPS:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getActivityGroups())
                    .basicAdd(otherEnd, msgs);
        case ProcessPackage.PROCESS__NOTES:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getNotes())
                    .basicAdd(otherEnd, msgs);
        }
        // Any other feature ID, including IDs belonging to the data-model superclass, is handled
        // there.
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Called when a contained child leaves this process, for example when it is moved into another
     * container or its parent reference is cleared. List features drop it with basicRemove; single
     * containments clear the field through basicSet with null.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case ProcessPackage.PROCESS__ACTIVITIES:
            return ((InternalEList<?>) getActivities()).basicRemove(otherEnd, msgs);
        // Clears the field without calling back into the ProcessData, because the removal started
        // on the child's side.
        case ProcessPackage.PROCESS__PROCESS_DATA:
            return basicSetProcessData(null, msgs);
        case ProcessPackage.PROCESS__ACTIVITY_GROUPS:
            return ((InternalEList<?>) getActivityGroups()).basicRemove(otherEnd, msgs);
        // Flows appear here but not in eInverseAdd: a child in a containment without an opposite
        // still reports its removal here when another container takes it over.
        case ProcessPackage.PROCESS__FLOWS:
            return ((InternalEList<?>) getFlows()).basicRemove(otherEnd, msgs);
        case ProcessPackage.PROCESS__NOTES:
            return ((InternalEList<?>) getNotes()).basicRemove(otherEnd, msgs);
        case ProcessPackage.PROCESS__DEFAULT_SETTINGS:
            return basicSetDefaultSettings(null, msgs);
        case ProcessPackage.PROCESS__CORRELATION_SETS:
            return ((InternalEList<?>) getCorrelationSets()).basicRemove(otherEnd, msgs);
        case ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM:
            return basicSetProcessParameterForm(null, msgs);
        case ProcessPackage.PROCESS__PROCESS_UI_INFO:
            return basicSetProcessUIInfo(null, msgs);
        case ProcessPackage.PROCESS__LSM_GROUPS:
            return ((InternalEList<?>) getLsmGroups()).basicRemove(otherEnd, msgs);
        case ProcessPackage.PROCESS__EVENT_CONFIGS:
            return ((InternalEList<?>) getEventConfigs()).basicRemove(otherEnd, msgs);
        }
        // Features not owned by this class, such as those of the data-model superclass, are
        // removed there.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * The coreType flag is passed along only to the superclass; every feature of this class
     * returns its typed value directly, with booleans autoboxed.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature IDs 5 to 24 belong to this class; all others go to the superclass.
        switch (featureID) {
        case ProcessPackage.PROCESS__STORAGE_ID:
            return getStorageId();
        case ProcessPackage.PROCESS__DESCRIPTION:
            return getDescription();
        case ProcessPackage.PROCESS__VERSION_LABELS:
            return getVersionLabels();
        case ProcessPackage.PROCESS__DEFINITION_STATE:
            return getDefinitionState();
        case ProcessPackage.PROCESS__ACL:
            // With resolve true, a proxy ACL is loaded and may replace the field; with resolve
            // false, the raw field is returned and may be an unresolved proxy.
            if (resolve)
                return getAcl();
            return basicGetAcl();
        case ProcessPackage.PROCESS__ACTIVITIES:
            return getActivities();
        case ProcessPackage.PROCESS__PROCESS_DATA:
            return getProcessData();
        case ProcessPackage.PROCESS__ACTIVITY_GROUPS:
            return getActivityGroups();
        case ProcessPackage.PROCESS__FLOWS:
            return getFlows();
        case ProcessPackage.PROCESS__NOTES:
            return getNotes();
        case ProcessPackage.PROCESS__WEB_SERVICE_TARGET_NAMESPACE:
            return getWebServiceTargetNamespace();
        case ProcessPackage.PROCESS__WORKFLOW_INSTRUCTIONS:
            return getWorkflowInstructions();
        case ProcessPackage.PROCESS__DEFAULT_SETTINGS:
            return getDefaultSettings();
        case ProcessPackage.PROCESS__CORRELATION_SETS:
            return getCorrelationSets();
        case ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM:
            return getProcessParameterForm();
        case ProcessPackage.PROCESS__SHOW_DOCUMENT_NAME_IN_PACKAGE:
            return isShowDocumentNameInPackage();
        case ProcessPackage.PROCESS__PROCESS_UI_INFO:
            return getProcessUIInfo();
        case ProcessPackage.PROCESS__LSM_GROUPS:
            return getLsmGroups();
        case ProcessPackage.PROCESS__EVENT_CONFIGS:
            return getEventConfigs();
        case ProcessPackage.PROCESS__SYNCHRONOUS:
            return isSynchronous();
        case ProcessPackage.PROCESS__VERSION:
            return getVersion();
        }
        // IDs of inherited features fall through to the superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Every list feature is replaced as a whole, by clearing it and then adding the given
     * collection, so the order of the new collection becomes the order of the list.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case ProcessPackage.PROCESS__STORAGE_ID:
            setStorageId((String) newValue);
            return;
        case ProcessPackage.PROCESS__DESCRIPTION:
            setDescription((String) newValue);
            return;
        // Because the list is unique, duplicates in newValue are dropped: passing ["a","a","b"]
        // leaves ["a","b"].
        case ProcessPackage.PROCESS__VERSION_LABELS:
            getVersionLabels().clear();
            getVersionLabels().addAll((Collection<? extends String>) newValue);
            return;
        case ProcessPackage.PROCESS__DEFINITION_STATE:
            setDefinitionState((DefinitionState) newValue);
            return;
        case ProcessPackage.PROCESS__ACL:
            setAcl((PermissionSet) newValue);
            return;
        case ProcessPackage.PROCESS__ACTIVITIES:
            // Clearing detaches every current activity and resets its parent-process reference;
            // addAll then adopts the new ones, pulling each out of any container it had before.
            getActivities().clear();
            getActivities().addAll((Collection<? extends Activity>) newValue);
            return;
        case ProcessPackage.PROCESS__PROCESS_DATA:
            setProcessData((ProcessData) newValue);
            return;
        case ProcessPackage.PROCESS__ACTIVITY_GROUPS:
            getActivityGroups().clear();
            getActivityGroups().addAll((Collection<? extends ActivityGroup>) newValue);
            return;
        case ProcessPackage.PROCESS__FLOWS:
            getFlows().clear();
            getFlows().addAll((Collection<? extends SequenceFlow>) newValue);
            return;
        case ProcessPackage.PROCESS__NOTES:
            getNotes().clear();
            getNotes().addAll((Collection<? extends Note>) newValue);
            return;
        case ProcessPackage.PROCESS__WEB_SERVICE_TARGET_NAMESPACE:
            setWebServiceTargetNamespace((String) newValue);
            return;
        case ProcessPackage.PROCESS__WORKFLOW_INSTRUCTIONS:
            setWorkflowInstructions((String) newValue);
            return;
        case ProcessPackage.PROCESS__DEFAULT_SETTINGS:
            setDefaultSettings((DefaultProcessSettings) newValue);
            return;
        case ProcessPackage.PROCESS__CORRELATION_SETS:
            getCorrelationSets().clear();
            getCorrelationSets().addAll((Collection<? extends CorrelationSet>) newValue);
            return;
        case ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM:
            setProcessParameterForm((ExternalReference) newValue);
            return;
        case ProcessPackage.PROCESS__SHOW_DOCUMENT_NAME_IN_PACKAGE:
            // The cast unboxes, so a null value throws NullPointerException, and a value of the
            // wrong type in any case throws ClassCastException.
            setShowDocumentNameInPackage((Boolean) newValue);
            return;
        case ProcessPackage.PROCESS__PROCESS_UI_INFO:
            setProcessUIInfo((ProcessUIInfo) newValue);
            return;
        case ProcessPackage.PROCESS__LSM_GROUPS:
            getLsmGroups().clear();
            getLsmGroups().addAll((Collection<? extends LSM>) newValue);
            return;
        case ProcessPackage.PROCESS__EVENT_CONFIGS:
            getEventConfigs().clear();
            getEventConfigs().addAll((Collection<? extends EventConfiguration>) newValue);
            return;
        case ProcessPackage.PROCESS__SYNCHRONOUS:
            setSynchronous((Boolean) newValue);
            return;
        case ProcessPackage.PROCESS__VERSION:
            setVersion((String) newValue);
            return;
        }
        // IDs of inherited features are set by the superclass.
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each feature through its own setter, so listeners are notified exactly as for a
     * normal edit. Lists are cleared but stay allocated, which eIsSet still counts as unset
     * because it checks isEmpty.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case ProcessPackage.PROCESS__STORAGE_ID:
            setStorageId(STORAGE_ID_EDEFAULT);
            return;
        case ProcessPackage.PROCESS__DESCRIPTION:
            setDescription(DESCRIPTION_EDEFAULT);
            return;
        case ProcessPackage.PROCESS__VERSION_LABELS:
            getVersionLabels().clear();
            return;
        case ProcessPackage.PROCESS__DEFINITION_STATE:
            // Restores DRAFT, the same value that setDefinitionState(null) would give.
            setDefinitionState(DEFINITION_STATE_EDEFAULT);
            return;
        case ProcessPackage.PROCESS__ACL:
            // The cast to PermissionSet only picks the typed setter overload; the reference is
            // simply cleared, and no proxy is resolved.
            setAcl((PermissionSet) null);
            return;
        case ProcessPackage.PROCESS__ACTIVITIES:
            getActivities().clear();
            return;
        case ProcessPackage.PROCESS__PROCESS_DATA:
            // Goes through setProcessData, so the old child is detached and its inverse
            // notification is sent along with the SET.
            setProcessData((ProcessData) null);
            return;
        case ProcessPackage.PROCESS__ACTIVITY_GROUPS:
            getActivityGroups().clear();
            return;
        case ProcessPackage.PROCESS__FLOWS:
            getFlows().clear();
            return;
        case ProcessPackage.PROCESS__NOTES:
            getNotes().clear();
            return;
        case ProcessPackage.PROCESS__WEB_SERVICE_TARGET_NAMESPACE:
            setWebServiceTargetNamespace(WEB_SERVICE_TARGET_NAMESPACE_EDEFAULT);
            return;
        case ProcessPackage.PROCESS__WORKFLOW_INSTRUCTIONS:
            setWorkflowInstructions(WORKFLOW_INSTRUCTIONS_EDEFAULT);
            return;
        case ProcessPackage.PROCESS__DEFAULT_SETTINGS:
            setDefaultSettings((DefaultProcessSettings) null);
            return;
        case ProcessPackage.PROCESS__CORRELATION_SETS:
            getCorrelationSets().clear();
            return;
        case ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM:
            setProcessParameterForm((ExternalReference) null);
            return;
        case ProcessPackage.PROCESS__SHOW_DOCUMENT_NAME_IN_PACKAGE:
            setShowDocumentNameInPackage(SHOW_DOCUMENT_NAME_IN_PACKAGE_EDEFAULT);
            return;
        case ProcessPackage.PROCESS__PROCESS_UI_INFO:
            setProcessUIInfo((ProcessUIInfo) null);
            return;
        case ProcessPackage.PROCESS__LSM_GROUPS:
            getLsmGroups().clear();
            return;
        case ProcessPackage.PROCESS__EVENT_CONFIGS:
            getEventConfigs().clear();
            return;
        case ProcessPackage.PROCESS__SYNCHRONOUS:
            setSynchronous(SYNCHRONOUS_EDEFAULT);
            return;
        case ProcessPackage.PROCESS__VERSION:
            setVersion(VERSION_EDEFAULT);
            return;
        }
        // IDs of inherited features are unset by the superclass.
        super.eUnset(featureID);
    }

    /**
     * Reports whether a feature differs from its default, not whether a setter was ever called;
     * serializers that skip unset features depend on this.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case ProcessPackage.PROCESS__STORAGE_ID:
            // The ternary covers both null and non-null defaults. Since STORAGE_ID_EDEFAULT is
            // null, this reduces to storageId != null.
            return STORAGE_ID_EDEFAULT == null ? storageId != null
                    : !STORAGE_ID_EDEFAULT.equals(storageId);
        case ProcessPackage.PROCESS__DESCRIPTION:
            return DESCRIPTION_EDEFAULT == null ? description != null
                    : !DESCRIPTION_EDEFAULT.equals(description);
        case ProcessPackage.PROCESS__VERSION_LABELS:
            // A list that has been allocated but is empty counts as unset, so simply calling the
            // getter never marks the feature as set.
            return (versionLabels != null) && !versionLabels.isEmpty();
        case ProcessPackage.PROCESS__DEFINITION_STATE:
            // A process whose state was set back to DRAFT reads as unset, just like one that was
            // never touched.
            return definitionState != DEFINITION_STATE_EDEFAULT;
        case ProcessPackage.PROCESS__ACL:
            // Tests the raw field without resolving it, so an unresolved proxy counts as set.
            return acl != null;
        case ProcessPackage.PROCESS__ACTIVITIES:
            return (activities != null) && !activities.isEmpty();
        case ProcessPackage.PROCESS__PROCESS_DATA:
            return processData != null;
        case ProcessPackage.PROCESS__ACTIVITY_GROUPS:
            return (activityGroups != null) && !activityGroups.isEmpty();
        case ProcessPackage.PROCESS__FLOWS:
            return (flows != null) && !flows.isEmpty();
        case ProcessPackage.PROCESS__NOTES:
            return (notes != null) && !notes.isEmpty();
        case ProcessPackage.PROCESS__WEB_SERVICE_TARGET_NAMESPACE:
            return WEB_SERVICE_TARGET_NAMESPACE_EDEFAULT == null ? webServiceTargetNamespace != null
                    : !WEB_SERVICE_TARGET_NAMESPACE_EDEFAULT.equals(webServiceTargetNamespace);
        case ProcessPackage.PROCESS__WORKFLOW_INSTRUCTIONS:
            return WORKFLOW_INSTRUCTIONS_EDEFAULT == null ? workflowInstructions != null
                    : !WORKFLOW_INSTRUCTIONS_EDEFAULT.equals(workflowInstructions);
        case ProcessPackage.PROCESS__DEFAULT_SETTINGS:
            return defaultSettings != null;
        case ProcessPackage.PROCESS__CORRELATION_SETS:
            return (correlationSets != null) && !correlationSets.isEmpty();
        case ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM:
            return processParameterForm != null;
        case ProcessPackage.PROCESS__SHOW_DOCUMENT_NAME_IN_PACKAGE:
            // With a false default, only true counts as set.
            return showDocumentNameInPackage != SHOW_DOCUMENT_NAME_IN_PACKAGE_EDEFAULT;
        case ProcessPackage.PROCESS__PROCESS_UI_INFO:
            return processUIInfo != null;
        case ProcessPackage.PROCESS__LSM_GROUPS:
            return (lsmGroups != null) && !lsmGroups.isEmpty();
        case ProcessPackage.PROCESS__EVENT_CONFIGS:
            return (eventConfigs != null) && !eventConfigs.isEmpty();
        case ProcessPackage.PROCESS__SYNCHRONOUS:
            return synchronous != SYNCHRONOUS_EDEFAULT;
        case ProcessPackage.PROCESS__VERSION:
            // Null default, so any non-null version counts as set.
            return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
        }
        // Inherited features are answered by the superclass.
        return super.eIsSet(featureID);
    }

    /**
     * Lists plain attributes only; containments and references such as acl, activities and
     * processData are left out.
     */
    @Override
    public String toString() {
        // A proxy shows only the superclass text and none of this class's fields.
        if (eIsProxy())
            return super.toString();

        // Starts from the superclass text, then appends this class's attributes inside
        // parentheses, each as "name: value".
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (storageId: ");
        result.append(storageId);
        result.append(", description: ");
        result.append(description);
        result.append(", versionLabels: ");
        // Reads the raw field, so it prints "null" if getVersionLabels never ran and "[]" if the
        // list exists but is empty.
        result.append(versionLabels);
        result.append(", definitionState: ");
        result.append(definitionState);
        result.append(", webServiceTargetNamespace: ");
        result.append(webServiceTargetNamespace);
        result.append(", workflowInstructions: ");
        result.append(workflowInstructions);
        result.append(", showDocumentNameInPackage: ");
        result.append(showDocumentNameInPackage);
        result.append(", synchronous: ");
        result.append(synchronous);
        result.append(", version: ");
        result.append(version);
        result.append(')');
        // Ends with the closing parenthesis; the field order shown matches the order of the append
        // calls above.
        return result.toString();
    }

} //ProcessImpl
