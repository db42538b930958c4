package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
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

    protected static final String VERSION_EDEFAULT = null;

    protected String version = VERSION_EDEFAULT;
    private ActivityChangeAdapter  activityChangeAdapter;
    private FlowChangeAdapter      flowChangeAdapter;

    protected ProcessImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ProcessPackage.Literals.PROCESS;
    }

    @Override
    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String newStorageId) {
        String oldStorageId = storageId;
        storageId = newStorageId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, oldStorageId, storageId));
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldDescription, description));
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> getVersionLabels() {
        if (versionLabels == null) {
            versionLabels = new EDataTypeUniqueEList<String>(String.class, this,
                    7);
        }
        return versionLabels;
    }

    @Override
    public DefinitionState getDefinitionState() {
        return definitionState;
    }

    public void setDefinitionState(DefinitionState newDefinitionState) {
        DefinitionState oldDefinitionState = definitionState;
        definitionState = newDefinitionState == null ? DEFINITION_STATE_EDEFAULT
                : newDefinitionState;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    8, oldDefinitionState, definitionState));
    }

    @Override
    public PermissionSet getAcl() {
        if ((acl != null) && acl.eIsProxy()) {
            InternalEObject oldAcl = (InternalEObject) acl;
            acl = (PermissionSet) eResolveProxy(oldAcl);
            if (acl != oldAcl) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            9, oldAcl, acl));
            }
        }
        return acl;
    }

    public PermissionSet basicGetAcl() {
        return acl;
    }

    @Override
    public void setAcl(PermissionSet newAcl) {
        PermissionSet oldAcl = acl;
        acl = newAcl;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    9, oldAcl, acl));
    }

    @Override
    public EList<Activity> getActivities() {
        if (activities == null) {
            activities = new EObjectContainmentWithInverseEList<Activity>(Activity.class, this,
                    10, 19);
        }
        return activities;
    }

    @Override
    public ProcessData getProcessData() {
        return processData;
    }

    public NotificationChain basicSetProcessData(ProcessData newProcessData, NotificationChain msgs) {
        final ProcessData oldProcessData = processData;
        processData = newProcessData;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    11, oldProcessData, newProcessData);
            if (msgs == null) {
                msgs = notification;
            }
            else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setProcessData(ProcessData newProcessData) {
        if (newProcessData != processData) {
            NotificationChain msgs = null;
            if (processData != null) {
                msgs = ((InternalEObject) processData).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 11, null, msgs);
            }
            if (newProcessData != null) {
                msgs = ((InternalEObject) newProcessData).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 11, null, msgs);
            }
            msgs = basicSetProcessData(newProcessData, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    11, newProcessData, newProcessData));
        }
    }

    @Override
    public List<ActivityGroup> getActivityGroups() {
        if (activityGroups == null) {
            activityGroups = new EObjectContainmentWithInverseEList<ActivityGroup>(
                    ActivityGroup.class, this, 12,
                    6);
        }
        return activityGroups;
    }

    @Override
    public List<SequenceFlow> getFlows() {
        if (flows == null) {
            flows = new EObjectContainmentEList<SequenceFlow>(SequenceFlow.class, this,
                    13);
        }
        return flows;
    }

    @Override
    public List<Note> getNotes() {
        if (notes == null) {
            notes = new EObjectContainmentWithInverseEList<Note>(Note.class, this,
                    14, 4);
        }
        return notes;
    }

    @Override
    public String getWebServiceTargetNamespace() {
        return webServiceTargetNamespace;
    }

    @Override
    public void setWebServiceTargetNamespace(String newWebServiceTargetNamespace) {
        String oldWebServiceTargetNamespace = webServiceTargetNamespace;
        webServiceTargetNamespace = newWebServiceTargetNamespace;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    15,
                    oldWebServiceTargetNamespace, webServiceTargetNamespace));
    }

    @Override
    public String getWorkflowInstructions() {
        return workflowInstructions;
    }

    @Override
    public void setWorkflowInstructions(String newWorkflowInstructions) {
        String oldWorkflowInstructions = workflowInstructions;
        workflowInstructions = newWorkflowInstructions;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    16, oldWorkflowInstructions,
                    workflowInstructions));
    }

    @Override
    public DefaultProcessSettings getDefaultSettings() {
        return defaultSettings;
    }

    public NotificationChain basicSetDefaultSettings(DefaultProcessSettings newDefaultSettings,
            NotificationChain msgs) {
        final DefaultProcessSettings oldDefaultSettings = defaultSettings;
        defaultSettings = newDefaultSettings;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    17, oldDefaultSettings,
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

    @Override
    public void setDefaultSettings(DefaultProcessSettings newDefaultSettings) {
        if (newDefaultSettings != defaultSettings) {
            NotificationChain msgs = null;
            if (defaultSettings != null) {
                msgs = ((InternalEObject) defaultSettings).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 17, null,
                        msgs);
            }
            if (newDefaultSettings != null) {
                msgs = ((InternalEObject) newDefaultSettings).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 17, null,
                        msgs);
            }
            msgs = basicSetDefaultSettings(newDefaultSettings, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    17, newDefaultSettings,
                    newDefaultSettings));
        }
    }

    @Override
    public List<CorrelationSet> getCorrelationSets() {
        if (correlationSets == null) {
            correlationSets = new EObjectContainmentEList<CorrelationSet>(CorrelationSet.class,
                    this, 18);
        }
        return correlationSets;
    }

    @Override
    public ExternalReference getProcessParameterForm() {
        return processParameterForm;
    }

    public NotificationChain basicSetProcessParameterForm(ExternalReference newProcessParameterForm,
            NotificationChain msgs) {
        final ExternalReference oldProcessParameterForm = processParameterForm;
        processParameterForm = newProcessParameterForm;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    19, oldProcessParameterForm,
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

    @Override
    public void setProcessParameterForm(ExternalReference newProcessParameterForm) {
        if (newProcessParameterForm != processParameterForm) {
            NotificationChain msgs = null;
            if (processParameterForm != null) {
                msgs = ((InternalEObject) processParameterForm).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 19,
                        null, msgs);
            }
            if (newProcessParameterForm != null) {
                msgs = ((InternalEObject) newProcessParameterForm).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 19,
                        null, msgs);
            }
            msgs = basicSetProcessParameterForm(newProcessParameterForm, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    19, newProcessParameterForm,
                    newProcessParameterForm));
        }
    }

    @Override
    public boolean isShowDocumentNameInPackage() {
        return showDocumentNameInPackage;
    }

    @Override
    public void setShowDocumentNameInPackage(boolean newShowDocumentNameInPackage) {
        boolean oldShowDocumentNameInPackage = showDocumentNameInPackage;
        showDocumentNameInPackage = newShowDocumentNameInPackage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    20,
                    oldShowDocumentNameInPackage, showDocumentNameInPackage));
    }

    @Override
    public ProcessUIInfo getProcessUIInfo() {
        return processUIInfo;
    }

    public NotificationChain basicSetProcessUIInfo(ProcessUIInfo newProcessUIInfo,
            NotificationChain msgs) {
        final ProcessUIInfo oldProcessUIInfo = processUIInfo;
        processUIInfo = newProcessUIInfo;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    21, oldProcessUIInfo, newProcessUIInfo);
            if (msgs == null) {
                msgs = notification;
            }
            else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setProcessUIInfo(ProcessUIInfo newProcessUIInfo) {
        if (newProcessUIInfo != processUIInfo) {
            NotificationChain msgs = null;
            if (processUIInfo != null) {
                msgs = ((InternalEObject) processUIInfo).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 21, null,
                        msgs);
            }
            if (newProcessUIInfo != null) {
                msgs = ((InternalEObject) newProcessUIInfo).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 21, null,
                        msgs);
            }
            msgs = basicSetProcessUIInfo(newProcessUIInfo, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    21, newProcessUIInfo, newProcessUIInfo));
        }
    }

    @Override
    public List<LSM> getLsmGroups() {
        if (lsmGroups == null) {
            lsmGroups = new EObjectContainmentEList<LSM>(LSM.class, this,
                    22);
        }
        return lsmGroups;
    }

    @Override
    public List<EventConfiguration> getEventConfigs() {
        if (eventConfigs == null) {
            eventConfigs = new EObjectContainmentEList<EventConfiguration>(
                    EventConfiguration.class, this, 23);
        }
        return eventConfigs;
    }

    @Override
    public boolean isSynchronous() {
        return synchronous;
    }

    @Override
    public void setSynchronous(boolean newSynchronous) {
        boolean oldSynchronous = synchronous;
        synchronous = newSynchronous;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    24, oldSynchronous, synchronous));
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String newVersion) {
        String oldVersion = version;
        version = newVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    25, oldVersion, version));
    }

    /**
     * Looks up an activity by name through a lazily created {@link ActivityChangeAdapter}.
     */
    @Override
    public Activity getActivity(String activityName) {
        if (activityChangeAdapter == null) {
            synchronized (this) {
                if (activityChangeAdapter == null) {
                    activityChangeAdapter = new ActivityChangeAdapter(this);
                }
            }
        }
        return activityChangeAdapter.getActivity(activityName);
    }

    /**
     * Looks up a sequence flow by name through a lazily created {@link FlowChangeAdapter}.
     */
    @Override
    public SequenceFlow getSequenceFlow(String flowName) {
        if (flowChangeAdapter == null) {
            synchronized (this) {
                if (flowChangeAdapter == null) {
                    flowChangeAdapter = new FlowChangeAdapter(this);
                }
            }
        }
        return flowChangeAdapter.getFlow(flowName);
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case 10:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getActivities())
                    .basicAdd(otherEnd, msgs);
        case 12:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getActivityGroups())
                    .basicAdd(otherEnd, msgs);
        case 14:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getNotes())
                    .basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case 10:
            return ((InternalEList<?>) getActivities()).basicRemove(otherEnd, msgs);
        case 11:
            return basicSetProcessData(null, msgs);
        case 12:
            return ((InternalEList<?>) getActivityGroups()).basicRemove(otherEnd, msgs);
        case 13:
            return ((InternalEList<?>) getFlows()).basicRemove(otherEnd, msgs);
        case 14:
            return ((InternalEList<?>) getNotes()).basicRemove(otherEnd, msgs);
        case 17:
            return basicSetDefaultSettings(null, msgs);
        case 18:
            return ((InternalEList<?>) getCorrelationSets()).basicRemove(otherEnd, msgs);
        case 19:
            return basicSetProcessParameterForm(null, msgs);
        case 21:
            return basicSetProcessUIInfo(null, msgs);
        case 22:
            return ((InternalEList<?>) getLsmGroups()).basicRemove(otherEnd, msgs);
        case 23:
            return ((InternalEList<?>) getEventConfigs()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature IDs 5 to 24 belong to this class; all others go to the superclass.
        switch (featureID) {
        case 5:
            return getStorageId();
        case 6:
            return getDescription();
        case 7:
            return getVersionLabels();
        case 8:
            return getDefinitionState();
        case 9:
            if (resolve)
                return getAcl();
            return basicGetAcl();
        case 10:
            return getActivities();
        case 11:
            return getProcessData();
        case 12:
            return getActivityGroups();
        case 13:
            return getFlows();
        case 14:
            return getNotes();
        case 15:
            return getWebServiceTargetNamespace();
        case 16:
            return getWorkflowInstructions();
        case 17:
            return getDefaultSettings();
        case 18:
            return getCorrelationSets();
        case 19:
            return getProcessParameterForm();
        case 20:
            return isShowDocumentNameInPackage();
        case 21:
            return getProcessUIInfo();
        case 22:
            return getLsmGroups();
        case 23:
            return getEventConfigs();
        case 24:
            return isSynchronous();
        case 25:
            return getVersion();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 5:
            setStorageId((String) newValue);
            return;
        case 6:
            setDescription((String) newValue);
            return;
        case 7:
            getVersionLabels().clear();
            getVersionLabels().addAll((Collection<? extends String>) newValue);
            return;
        case 8:
            setDefinitionState((DefinitionState) newValue);
            return;
        case 9:
            setAcl((PermissionSet) newValue);
            return;
        case 10:
            getActivities().clear();
            getActivities().addAll((Collection<? extends Activity>) newValue);
            return;
        case 11:
            setProcessData((ProcessData) newValue);
            return;
        case 12:
            getActivityGroups().clear();
            getActivityGroups().addAll((Collection<? extends ActivityGroup>) newValue);
            return;
        case 13:
            getFlows().clear();
            getFlows().addAll((Collection<? extends SequenceFlow>) newValue);
            return;
        case 14:
            getNotes().clear();
            getNotes().addAll((Collection<? extends Note>) newValue);
            return;
        case 15:
            setWebServiceTargetNamespace((String) newValue);
            return;
        case 16:
            setWorkflowInstructions((String) newValue);
            return;
        case 17:
            setDefaultSettings((DefaultProcessSettings) newValue);
            return;
        case 18:
            getCorrelationSets().clear();
            getCorrelationSets().addAll((Collection<? extends CorrelationSet>) newValue);
            return;
        case 19:
            setProcessParameterForm((ExternalReference) newValue);
            return;
        case 20:
            setShowDocumentNameInPackage((Boolean) newValue);
            return;
        case 21:
            setProcessUIInfo((ProcessUIInfo) newValue);
            return;
        case 22:
            getLsmGroups().clear();
            getLsmGroups().addAll((Collection<? extends LSM>) newValue);
            return;
        case 23:
            getEventConfigs().clear();
            getEventConfigs().addAll((Collection<? extends EventConfiguration>) newValue);
            return;
        case 24:
            setSynchronous((Boolean) newValue);
            return;
        case 25:
            setVersion((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 5:
            setStorageId(STORAGE_ID_EDEFAULT);
            return;
        case 6:
            setDescription(DESCRIPTION_EDEFAULT);
            return;
        case 7:
            getVersionLabels().clear();
            return;
        case 8:
            setDefinitionState(DEFINITION_STATE_EDEFAULT);
            return;
        case 9:
            setAcl((PermissionSet) null);
            return;
        case 10:
            getActivities().clear();
            return;
        case 11:
            setProcessData((ProcessData) null);
            return;
        case 12:
            getActivityGroups().clear();
            return;
        case 13:
            getFlows().clear();
            return;
        case 14:
            getNotes().clear();
            return;
        case 15:
            setWebServiceTargetNamespace(WEB_SERVICE_TARGET_NAMESPACE_EDEFAULT);
            return;
        case 16:
            setWorkflowInstructions(WORKFLOW_INSTRUCTIONS_EDEFAULT);
            return;
        case 17:
            setDefaultSettings((DefaultProcessSettings) null);
            return;
        case 18:
            getCorrelationSets().clear();
            return;
        case 19:
            setProcessParameterForm((ExternalReference) null);
            return;
        case 20:
            setShowDocumentNameInPackage(SHOW_DOCUMENT_NAME_IN_PACKAGE_EDEFAULT);
            return;
        case 21:
            setProcessUIInfo((ProcessUIInfo) null);
            return;
        case 22:
            getLsmGroups().clear();
            return;
        case 23:
            getEventConfigs().clear();
            return;
        case 24:
            setSynchronous(SYNCHRONOUS_EDEFAULT);
            return;
        case 25:
            setVersion(VERSION_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 5:
            return STORAGE_ID_EDEFAULT == null ? storageId != null
                    : !STORAGE_ID_EDEFAULT.equals(storageId);
        case 6:
            return DESCRIPTION_EDEFAULT == null ? description != null
                    : !DESCRIPTION_EDEFAULT.equals(description);
        case 7:
            return (versionLabels != null) && !versionLabels.isEmpty();
        case 8:
            return definitionState != DEFINITION_STATE_EDEFAULT;
        case 9:
            return acl != null;
        case 10:
            return (activities != null) && !activities.isEmpty();
        case 11:
            return processData != null;
        case 12:
            return (activityGroups != null) && !activityGroups.isEmpty();
        case 13:
            return (flows != null) && !flows.isEmpty();
        case 14:
            return (notes != null) && !notes.isEmpty();
        case 15:
            return WEB_SERVICE_TARGET_NAMESPACE_EDEFAULT == null ? webServiceTargetNamespace != null
                    : !WEB_SERVICE_TARGET_NAMESPACE_EDEFAULT.equals(webServiceTargetNamespace);
        case 16:
            return WORKFLOW_INSTRUCTIONS_EDEFAULT == null ? workflowInstructions != null
                    : !WORKFLOW_INSTRUCTIONS_EDEFAULT.equals(workflowInstructions);
        case 17:
            return defaultSettings != null;
        case 18:
            return (correlationSets != null) && !correlationSets.isEmpty();
        case 19:
            return processParameterForm != null;
        case 20:
            return showDocumentNameInPackage != SHOW_DOCUMENT_NAME_IN_PACKAGE_EDEFAULT;
        case 21:
            return processUIInfo != null;
        case 22:
            return (lsmGroups != null) && !lsmGroups.isEmpty();
        case 23:
            return (eventConfigs != null) && !eventConfigs.isEmpty();
        case 24:
            return synchronous != SYNCHRONOUS_EDEFAULT;
        case 25:
            return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (storageId: ");
        result.append(storageId);
        result.append(", description: ");
        result.append(description);
        result.append(", versionLabels: ");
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
        return result.toString();
    }

} //ProcessImpl
