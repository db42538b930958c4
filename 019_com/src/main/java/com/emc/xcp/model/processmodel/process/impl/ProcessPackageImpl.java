package com.emc.xcp.model.processmodel.process.impl;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.approle.AppRolePackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.permissionset.PermissionsetPackage;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.impl.ActivityPackageImpl;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.impl.CommonPackageImpl;
import com.emc.xcp.model.processmodel.process.AuditLevel;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.CorrelationSet;
import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.DefaultProcessSettings;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.process.IndexType;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.PackageSchema;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.processmodel.process.ProcessFactory;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;
import com.emc.xcp.model.processmodel.process.util.ProcessValidator;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import com.emc.xcp.model.processmodel.ui.impl.UiPackageImpl;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ProcessPackageImpl extends EPackageImpl implements ProcessPackage {
	private EClass processEClass = null;

	private EClass noteEClass = null;

	private EClass defaultProcessSettingsEClass = null;

	private EClass sequenceFlowEClass = null;

	private EClass correlationSetEClass = null;

	private EClass dataLeafNodeEClass = null;

	private EClass processDataEClass = null;

	private EClass processDataItemEClass = null;

	private EClass packageEClass = null;

	private EClass packageSchemaEClass = null;

	private EClass variableEClass = null;

	private EClass simpleVariableEClass = null;

	private EClass complexVariableEClass = null;

	private EClass packageCharacteristicsEClass = null;

	private EClass variableCharacteristicsEClass = null;

	private EClass packageCharacteristicMapEClass = null;

	private EClass variableCharacteristicMapEClass = null;

	private EClass structuredDataTypeEClass = null;

	private EClass lsmEClass = null;

	private EEnum flowTypeEEnum = null;

	private EEnum indexTypeEEnum = null;

	private EEnum auditLevelEEnum = null;

	private EDataType serviceDefinitionEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ProcessPackageImpl() {
		// The namespace URI passed here must equal the one used for the registry in init() and in
		// setNsURI, or lookups by URI will not find this package.
		super("http://seldevia.com/bpm/process", ProcessFactory.eINSTANCE);
	}

	private static boolean isInited = false;
	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ProcessPackage init() {
		// After the first call this only looks the package up in the global registry. A second
		// call therefore never rebuilds or re-freezes the metadata.
		if (isInited) return (ProcessPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/process");

		// Obtain or create and register package
		ProcessPackageImpl theProcessPackage = (ProcessPackageImpl)(EPackage.Registry.INSTANCE.get("http://seldevia.com/bpm/process") instanceof ProcessPackageImpl ? EPackage.Registry.INSTANCE.get("http://seldevia.com/bpm/process") : new ProcessPackageImpl());

		// The flag is set before the dependent packages are touched. A dependent package whose own
		// init() calls back into this one then takes the early return above instead of recursing.
		isInited = true;

		// Initialize simple dependencies
		AppParameterPackage.eINSTANCE.eClass();
		AppRolePackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		EndpointPackage.eINSTANCE.eClass();
		JavamodulePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ActivityPackageImpl theActivityPackage = (ActivityPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity") instanceof ActivityPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity") : ActivityPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/common") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/common") : CommonPackage.eINSTANCE);
		UiPackageImpl theUiPackage = (UiPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/ui") instanceof UiPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/ui") : UiPackage.eINSTANCE);

		// Create package meta-data objects
		theProcessPackage.createPackageContents();
		theActivityPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theUiPackage.createPackageContents();

		// Initialize created meta-data
		theProcessPackage.initializePackageContents();
		theActivityPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theUiPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theProcessPackage, 
			 new EValidator.Descriptor() {
				 public EValidator getEValidator() {
					 return ProcessValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theProcessPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://seldevia.com/bpm/process", theProcessPackage);
		return theProcessPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.Process <em>Process</em>}'.
	 * @return the meta object for class '<em>Process</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process
	 */
	@Override
	public EClass getProcess() {
		return processEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Process#getStorageId <em>Storage Id</em>}'.
	 * @return the meta object for the attribute '<em>Storage Id</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getStorageId()
	 * @see #getProcess()
	 */
	@Override
	public EAttribute getProcess_StorageId() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Process#getDescription <em>Description</em>}'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getDescription()
	 * @see #getProcess()
	 */
	@Override
	public EAttribute getProcess_Description() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.emc.xcp.model.processmodel.process.Process#getVersionLabels <em>Version Labels</em>}'.
	 * @return the meta object for the attribute list '<em>Version Labels</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getVersionLabels()
	 * @see #getProcess()
	 */
	@Override
	public EAttribute getProcess_VersionLabels() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Process#getDefinitionState <em>Definition State</em>}'.
	 * @return the meta object for the attribute '<em>Definition State</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getDefinitionState()
	 * @see #getProcess()
	 */
	@Override
	public EAttribute getProcess_DefinitionState() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.process.Process#getAcl <em>Acl</em>}'.
	 * @return the meta object for the reference '<em>Acl</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getAcl()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_Acl() {
		return (EReference)processEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.Process#getActivities <em>Activities</em>}'.
	 * @return the meta object for the containment reference list '<em>Activities</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getActivities()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_Activities() {
		return (EReference)processEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.Process#getProcessData <em>Process Data</em>}'.
	 * @return the meta object for the containment reference '<em>Process Data</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getProcessData()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_ProcessData() {
		return (EReference)processEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.Process#getActivityGroups <em>Activity Groups</em>}'.
	 * @return the meta object for the containment reference list '<em>Activity Groups</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getActivityGroups()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_ActivityGroups() {
		return (EReference)processEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.Process#getFlows <em>Flows</em>}'.
	 * @return the meta object for the containment reference list '<em>Flows</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getFlows()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_Flows() {
		return (EReference)processEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.Process#getNotes <em>Notes</em>}'.
	 * @return the meta object for the containment reference list '<em>Notes</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getNotes()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_Notes() {
		return (EReference)processEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Process#getWebServiceTargetNamespace <em>Web Service Target Namespace</em>}'.
	 * @return the meta object for the attribute '<em>Web Service Target Namespace</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getWebServiceTargetNamespace()
	 * @see #getProcess()
	 */
	@Override
	public EAttribute getProcess_WebServiceTargetNamespace() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Process#getWorkflowInstructions <em>Workflow Instructions</em>}'.
	 * @return the meta object for the attribute '<em>Workflow Instructions</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getWorkflowInstructions()
	 * @see #getProcess()
	 */
	@Override
	public EAttribute getProcess_WorkflowInstructions() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.Process#getDefaultSettings <em>Default Settings</em>}'.
	 * @return the meta object for the containment reference '<em>Default Settings</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getDefaultSettings()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_DefaultSettings() {
		return (EReference)processEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.Process#getCorrelationSets <em>Correlation Sets</em>}'.
	 * @return the meta object for the containment reference list '<em>Correlation Sets</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getCorrelationSets()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_CorrelationSets() {
		return (EReference)processEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.Process#getProcessParameterForm <em>Process Parameter Form</em>}'.
	 * @return the meta object for the containment reference '<em>Process Parameter Form</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getProcessParameterForm()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_ProcessParameterForm() {
		return (EReference)processEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Process#getShowDocumentNameInPackage <em>Show Document Name In Package</em>}'.
	 * @return the meta object for the attribute '<em>Show Document Name In Package</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getShowDocumentNameInPackage()
	 * @see #getProcess()
	 */
	@Override
	public EAttribute getProcess_ShowDocumentNameInPackage() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.Process#getProcessUIInfo <em>Process UI Info</em>}'.
	 * @return the meta object for the containment reference '<em>Process UI Info</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getProcessUIInfo()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_ProcessUIInfo() {
		return (EReference)processEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.Process#getLsmGroups <em>Lsm Groups</em>}'.
	 * @return the meta object for the containment reference list '<em>Lsm Groups</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getLsmGroups()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_LsmGroups() {
		return (EReference)processEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.Process#getEventConfigs <em>Event Configs</em>}'.
	 * @return the meta object for the containment reference list '<em>Event Configs</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#getEventConfigs()
	 * @see #getProcess()
	 */
	@Override
	public EReference getProcess_EventConfigs() {
		return (EReference)processEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Process#isSynchronous <em>Synchronous</em>}'.
	 * @return the meta object for the attribute '<em>Synchronous</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Process#isSynchronous()
	 * @see #getProcess()
	 */
	@Override
	public EAttribute getProcess_Synchronous() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getProcess_Version() {
		return (EAttribute)processEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.Note <em>Note</em>}'.
	 * @return the meta object for class '<em>Note</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Note
	 */
	@Override
	public EClass getNote() {
		return noteEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Note#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Note#getName()
	 * @see #getNote()
	 */
	@Override
	public EAttribute getNote_Name() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.Note#getText <em>Text</em>}'.
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Note#getText()
	 * @see #getNote()
	 */
	@Override
	public EAttribute getNote_Text() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.Note#getUiinfo <em>Uiinfo</em>}'.
	 * @return the meta object for the containment reference '<em>Uiinfo</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Note#getUiinfo()
	 * @see #getNote()
	 */
	@Override
	public EReference getNote_Uiinfo() {
		return (EReference)noteEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.emc.xcp.model.processmodel.process.Note#getParentGroup <em>Parent Group</em>}'.
	 * @return the meta object for the container reference '<em>Parent Group</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Note#getParentGroup()
	 * @see #getNote()
	 */
	@Override
	public EReference getNote_ParentGroup() {
		return (EReference)noteEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.emc.xcp.model.processmodel.process.Note#getParentProcess <em>Parent Process</em>}'.
	 * @return the meta object for the container reference '<em>Parent Process</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Note#getParentProcess()
	 * @see #getNote()
	 */
	@Override
	public EReference getNote_ParentProcess() {
		return (EReference)noteEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.DefaultProcessSettings <em>Default Process Settings</em>}'.
	 * @return the meta object for class '<em>Default Process Settings</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DefaultProcessSettings
	 */
	@Override
	public EClass getDefaultProcessSettings() {
		return defaultProcessSettingsEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getDefaultEventNotificationTemplate <em>Default Event Notification Template</em>}'.
	 * @return the meta object for the containment reference list '<em>Default Event Notification Template</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getDefaultEventNotificationTemplate()
	 * @see #getDefaultProcessSettings()
	 */
	@Override
	public EReference getDefaultProcessSettings_DefaultEventNotificationTemplate() {
		return (EReference)defaultProcessSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.DefaultProcessSettings#isEnableAuditTrail <em>Enable Audit Trail</em>}'.
	 * @return the meta object for the attribute '<em>Enable Audit Trail</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DefaultProcessSettings#isEnableAuditTrail()
	 * @see #getDefaultProcessSettings()
	 */
	@Override
	public EAttribute getDefaultProcessSettings_EnableAuditTrail() {
		return (EAttribute)defaultProcessSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getDefaultCalendar <em>Default Calendar</em>}'.
	 * @return the meta object for the reference '<em>Default Calendar</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getDefaultCalendar()
	 * @see #getDefaultProcessSettings()
	 */
	@Override
	public EReference getDefaultProcessSettings_DefaultCalendar() {
		return (EReference)defaultProcessSettingsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getDefaultAliasSet <em>Default Alias Set</em>}'.
	 * @return the meta object for the containment reference '<em>Default Alias Set</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getDefaultAliasSet()
	 * @see #getDefaultProcessSettings()
	 */
	@Override
	public EReference getDefaultProcessSettings_DefaultAliasSet() {
		return (EReference)defaultProcessSettingsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getDefaultVariableAcl <em>Default Variable Acl</em>}'.
	 * @return the meta object for the containment reference '<em>Default Variable Acl</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getDefaultVariableAcl()
	 * @see #getDefaultProcessSettings()
	 */
	@Override
	public EReference getDefaultProcessSettings_DefaultVariableAcl() {
		return (EReference)defaultProcessSettingsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getAuditLevel <em>Audit Level</em>}'.
	 * @return the meta object for the attribute '<em>Audit Level</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DefaultProcessSettings#getAuditLevel()
	 * @see #getDefaultProcessSettings()
	 */
	@Override
	public EAttribute getDefaultProcessSettings_AuditLevel() {
		return (EAttribute)defaultProcessSettingsEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.SequenceFlow <em>Sequence Flow</em>}'.
	 * @return the meta object for class '<em>Sequence Flow</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SequenceFlow
	 */
	@Override
	public EClass getSequenceFlow() {
		return sequenceFlowEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.SequenceFlow#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SequenceFlow#getName()
	 * @see #getSequenceFlow()
	 */
	@Override
	public EAttribute getSequenceFlow_Name() {
		return (EAttribute)sequenceFlowEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.process.SequenceFlow#getFrom <em>From</em>}'.
	 * @return the meta object for the reference '<em>From</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SequenceFlow#getFrom()
	 * @see #getSequenceFlow()
	 */
	@Override
	public EReference getSequenceFlow_From() {
		return (EReference)sequenceFlowEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.process.SequenceFlow#getTo <em>To</em>}'.
	 * @return the meta object for the reference '<em>To</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SequenceFlow#getTo()
	 * @see #getSequenceFlow()
	 */
	@Override
	public EReference getSequenceFlow_To() {
		return (EReference)sequenceFlowEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.SequenceFlow#getFlowType <em>Flow Type</em>}'.
	 * @return the meta object for the attribute '<em>Flow Type</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SequenceFlow#getFlowType()
	 * @see #getSequenceFlow()
	 */
	@Override
	public EAttribute getSequenceFlow_FlowType() {
		return (EAttribute)sequenceFlowEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.SequenceFlow#getUiinfo <em>Uiinfo</em>}'.
	 * @return the meta object for the containment reference '<em>Uiinfo</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SequenceFlow#getUiinfo()
	 * @see #getSequenceFlow()
	 */
	@Override
	public EReference getSequenceFlow_Uiinfo() {
		return (EReference)sequenceFlowEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.SequenceFlow#getFromActOutputPort <em>From Act Output Port</em>}'.
	 * @return the meta object for the attribute '<em>From Act Output Port</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SequenceFlow#getFromActOutputPort()
	 * @see #getSequenceFlow()
	 */
	@Override
	public EAttribute getSequenceFlow_FromActOutputPort() {
		return (EAttribute)sequenceFlowEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.SequenceFlow#getToActInputPort <em>To Act Input Port</em>}'.
	 * @return the meta object for the attribute '<em>To Act Input Port</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SequenceFlow#getToActInputPort()
	 * @see #getSequenceFlow()
	 */
	@Override
	public EAttribute getSequenceFlow_ToActInputPort() {
		return (EAttribute)sequenceFlowEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.CorrelationSet <em>Correlation Set</em>}'.
	 * @return the meta object for class '<em>Correlation Set</em>'.
	 * @see com.emc.xcp.model.processmodel.process.CorrelationSet
	 */
	@Override
	public EClass getCorrelationSet() {
		return correlationSetEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.CorrelationSet#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.processmodel.process.CorrelationSet#getName()
	 * @see #getCorrelationSet()
	 */
	@Override
	public EAttribute getCorrelationSet_Name() {
		return (EAttribute)correlationSetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.CorrelationSet#getMembers <em>Members</em>}'.
	 * @return the meta object for the containment reference list '<em>Members</em>'.
	 * @see com.emc.xcp.model.processmodel.process.CorrelationSet#getMembers()
	 * @see #getCorrelationSet()
	 */
	@Override
	public EReference getCorrelationSet_Members() {
		return (EReference)correlationSetEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.DataLeafNode <em>Data Leaf Node</em>}'.
	 * @return the meta object for class '<em>Data Leaf Node</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DataLeafNode
	 */
	@Override
	public EClass getDataLeafNode() {
		return dataLeafNodeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.DataLeafNode#getDataItem <em>Data Item</em>}'.
	 * @return the meta object for the attribute '<em>Data Item</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DataLeafNode#getDataItem()
	 * @see #getDataLeafNode()
	 */
	@Override
	public EAttribute getDataLeafNode_DataItem() {
		return (EAttribute)dataLeafNodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.DataLeafNode#getAttribute <em>Attribute</em>}'.
	 * @return the meta object for the attribute '<em>Attribute</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DataLeafNode#getAttribute()
	 * @see #getDataLeafNode()
	 */
	@Override
	public EAttribute getDataLeafNode_Attribute() {
		return (EAttribute)dataLeafNodeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.DataLeafNode#getAttributeIndexType <em>Attribute Index Type</em>}'.
	 * @return the meta object for the attribute '<em>Attribute Index Type</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DataLeafNode#getAttributeIndexType()
	 * @see #getDataLeafNode()
	 */
	@Override
	public EAttribute getDataLeafNode_AttributeIndexType() {
		return (EAttribute)dataLeafNodeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.DataLeafNode#getAttributeIndex <em>Attribute Index</em>}'.
	 * @return the meta object for the attribute '<em>Attribute Index</em>'.
	 * @see com.emc.xcp.model.processmodel.process.DataLeafNode#getAttributeIndex()
	 * @see #getDataLeafNode()
	 */
	@Override
	public EAttribute getDataLeafNode_AttributeIndex() {
		return (EAttribute)dataLeafNodeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.ProcessData <em>Data</em>}'.
	 * @return the meta object for class '<em>Data</em>'.
	 * @see com.emc.xcp.model.processmodel.process.ProcessData
	 */
	@Override
	public EClass getProcessData() {
		return processDataEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.ProcessData#getVariables <em>Variables</em>}'.
	 * @return the meta object for the containment reference list '<em>Variables</em>'.
	 * @see com.emc.xcp.model.processmodel.process.ProcessData#getVariables()
	 * @see #getProcessData()
	 */
	@Override
	public EReference getProcessData_Variables() {
		return (EReference)processDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.ProcessData#getPackages <em>Packages</em>}'.
	 * @return the meta object for the containment reference list '<em>Packages</em>'.
	 * @see com.emc.xcp.model.processmodel.process.ProcessData#getPackages()
	 * @see #getProcessData()
	 */
	@Override
	public EReference getProcessData_Packages() {
		return (EReference)processDataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.ProcessData#getPackageCharacteristics <em>Package Characteristics</em>}'.
	 * @return the meta object for the containment reference list '<em>Package Characteristics</em>'.
	 * @see com.emc.xcp.model.processmodel.process.ProcessData#getPackageCharacteristics()
	 * @see #getProcessData()
	 */
	@Override
	public EReference getProcessData_PackageCharacteristics() {
		return (EReference)processDataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.ProcessDataItem <em>Data Item</em>}'.
	 * @return the meta object for class '<em>Data Item</em>'.
	 * @see com.emc.xcp.model.processmodel.process.ProcessDataItem
	 */
	@Override
	public EClass getProcessDataItem() {
		return processDataItemEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.ProcessDataItem#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.processmodel.process.ProcessDataItem#getName()
	 * @see #getProcessDataItem()
	 */
	@Override
	public EAttribute getProcessDataItem_Name() {
		return (EAttribute)processDataItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.Package <em>Package</em>}'.
	 * @return the meta object for class '<em>Package</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Package
	 */
	@Override
	public EClass getPackage() {
		return packageEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.process.Package#getType <em>Type</em>}'.
	 * @return the meta object for the reference '<em>Type</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Package#getType()
	 * @see #getPackage()
	 */
	@Override
	public EReference getPackage_Type() {
		return (EReference)packageEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.Package#getSchema <em>Schema</em>}'.
	 * @return the meta object for the containment reference '<em>Schema</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Package#getSchema()
	 * @see #getPackage()
	 */
	@Override
	public EReference getPackage_Schema() {
		return (EReference)packageEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.PackageSchema <em>Package Schema</em>}'.
	 * @return the meta object for class '<em>Package Schema</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageSchema
	 */
	@Override
	public EClass getPackageSchema() {
		return packageSchemaEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.PackageSchema#getRepositorySchema <em>Repository Schema</em>}'.
	 * @return the meta object for the containment reference '<em>Repository Schema</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageSchema#getRepositorySchema()
	 * @see #getPackageSchema()
	 */
	@Override
	public EReference getPackageSchema_RepositorySchema() {
		return (EReference)packageSchemaEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.PackageSchema#getLocalSchema <em>Local Schema</em>}'.
	 * @return the meta object for the attribute '<em>Local Schema</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageSchema#getLocalSchema()
	 * @see #getPackageSchema()
	 */
	@Override
	public EAttribute getPackageSchema_LocalSchema() {
		return (EAttribute)packageSchemaEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.Variable <em>Variable</em>}'.
	 * @return the meta object for class '<em>Variable</em>'.
	 * @see com.emc.xcp.model.processmodel.process.Variable
	 */
	@Override
	public EClass getVariable() {
		return variableEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.SimpleVariable <em>Simple Variable</em>}'.
	 * @return the meta object for class '<em>Simple Variable</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SimpleVariable
	 */
	@Override
	public EClass getSimpleVariable() {
		return simpleVariableEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.SimpleVariable#getAttribute <em>Attribute</em>}'.
	 * @return the meta object for the containment reference '<em>Attribute</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SimpleVariable#getAttribute()
	 * @see #getSimpleVariable()
	 */
	@Override
	public EReference getSimpleVariable_Attribute() {
		return (EReference)simpleVariableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.SimpleVariable#isInput <em>Input</em>}'.
	 * @return the meta object for the attribute '<em>Input</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SimpleVariable#isInput()
	 * @see #getSimpleVariable()
	 */
	@Override
	public EAttribute getSimpleVariable_Input() {
		return (EAttribute)simpleVariableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.SimpleVariable#isOutput <em>Output</em>}'.
	 * @return the meta object for the attribute '<em>Output</em>'.
	 * @see com.emc.xcp.model.processmodel.process.SimpleVariable#isOutput()
	 * @see #getSimpleVariable()
	 */
	@Override
	public EAttribute getSimpleVariable_Output() {
		return (EAttribute)simpleVariableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.ComplexVariable <em>Complex Variable</em>}'.
	 * @return the meta object for class '<em>Complex Variable</em>'.
	 * @see com.emc.xcp.model.processmodel.process.ComplexVariable
	 */
	@Override
	public EClass getComplexVariable() {
		return complexVariableEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.process.ComplexVariable#getSdtType <em>Sdt Type</em>}'.
	 * @return the meta object for the reference '<em>Sdt Type</em>'.
	 * @see com.emc.xcp.model.processmodel.process.ComplexVariable#getSdtType()
	 * @see #getComplexVariable()
	 */
	@Override
	public EReference getComplexVariable_SdtType() {
		return (EReference)complexVariableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.PackageCharacteristics <em>Package Characteristics</em>}'.
	 * @return the meta object for class '<em>Package Characteristics</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageCharacteristics
	 */
	@Override
	public EClass getPackageCharacteristics() {
		return packageCharacteristicsEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.PackageCharacteristics#isVisible <em>Visible</em>}'.
	 * @return the meta object for the attribute '<em>Visible</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageCharacteristics#isVisible()
	 * @see #getPackageCharacteristics()
	 */
	@Override
	public EAttribute getPackageCharacteristics_Visible() {
		return (EAttribute)packageCharacteristicsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.PackageCharacteristics#isMandatory <em>Mandatory</em>}'.
	 * @return the meta object for the attribute '<em>Mandatory</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageCharacteristics#isMandatory()
	 * @see #getPackageCharacteristics()
	 */
	@Override
	public EAttribute getPackageCharacteristics_Mandatory() {
		return (EAttribute)packageCharacteristicsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.PackageCharacteristics#getVersionLabel <em>Version Label</em>}'.
	 * @return the meta object for the attribute '<em>Version Label</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageCharacteristics#getVersionLabel()
	 * @see #getPackageCharacteristics()
	 */
	@Override
	public EAttribute getPackageCharacteristics_VersionLabel() {
		return (EAttribute)packageCharacteristicsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.PackageCharacteristics#getPackageForm <em>Package Form</em>}'.
	 * @return the meta object for the containment reference '<em>Package Form</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageCharacteristics#getPackageForm()
	 * @see #getPackageCharacteristics()
	 */
	@Override
	public EReference getPackageCharacteristics_PackageForm() {
		return (EReference)packageCharacteristicsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.PackageCharacteristics#isShowFormForProperties <em>Show Form For Properties</em>}'.
	 * @return the meta object for the attribute '<em>Show Form For Properties</em>'.
	 * @see com.emc.xcp.model.processmodel.process.PackageCharacteristics#isShowFormForProperties()
	 * @see #getPackageCharacteristics()
	 */
	@Override
	public EAttribute getPackageCharacteristics_ShowFormForProperties() {
		return (EAttribute)packageCharacteristicsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.VariableCharacteristics <em>Variable Characteristics</em>}'.
	 * @return the meta object for class '<em>Variable Characteristics</em>'.
	 * @see com.emc.xcp.model.processmodel.process.VariableCharacteristics
	 */
	@Override
	public EClass getVariableCharacteristics() {
		return variableCharacteristicsEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.VariableCharacteristics#isVisible <em>Visible</em>}'.
	 * @return the meta object for the attribute '<em>Visible</em>'.
	 * @see com.emc.xcp.model.processmodel.process.VariableCharacteristics#isVisible()
	 * @see #getVariableCharacteristics()
	 */
	@Override
	public EAttribute getVariableCharacteristics_Visible() {
		return (EAttribute)variableCharacteristicsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>Package Characteristic Map</em>}'.
	 * @return the meta object for class '<em>Package Characteristic Map</em>'.
	 * @see java.util.Map.Entry
	 */
	@Override
	public EClass getPackageCharacteristicMap() {
		return packageCharacteristicMapEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link java.util.Map.Entry <em>Key</em>}'.
	 * @return the meta object for the reference '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getPackageCharacteristicMap()
	 */
	@Override
	public EReference getPackageCharacteristicMap_Key() {
		return (EReference)packageCharacteristicMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link java.util.Map.Entry <em>Value</em>}'.
	 * @return the meta object for the containment reference '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getPackageCharacteristicMap()
	 */
	@Override
	public EReference getPackageCharacteristicMap_Value() {
		return (EReference)packageCharacteristicMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>Variable Characteristic Map</em>}'.
	 * @return the meta object for class '<em>Variable Characteristic Map</em>'.
	 * @see java.util.Map.Entry
	 */
	@Override
	public EClass getVariableCharacteristicMap() {
		return variableCharacteristicMapEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link java.util.Map.Entry <em>Key</em>}'.
	 * @return the meta object for the reference '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getVariableCharacteristicMap()
	 */
	@Override
	public EReference getVariableCharacteristicMap_Key() {
		return (EReference)variableCharacteristicMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link java.util.Map.Entry <em>Value</em>}'.
	 * @return the meta object for the containment reference '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getVariableCharacteristicMap()
	 */
	@Override
	public EReference getVariableCharacteristicMap_Value() {
		return (EReference)variableCharacteristicMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.StructuredDataType <em>Structured Data Type</em>}'.
	 * @return the meta object for class '<em>Structured Data Type</em>'.
	 * @see com.emc.xcp.model.processmodel.process.StructuredDataType
	 */
	@Override
	public EClass getStructuredDataType() {
		return structuredDataTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.StructuredDataType#getDescription <em>Description</em>}'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.processmodel.process.StructuredDataType#getDescription()
	 * @see #getStructuredDataType()
	 */
	@Override
	public EAttribute getStructuredDataType_Description() {
		return (EAttribute)structuredDataTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.StructuredDataType#getFolder <em>Folder</em>}'.
	 * @return the meta object for the attribute '<em>Folder</em>'.
	 * @see com.emc.xcp.model.processmodel.process.StructuredDataType#getFolder()
	 * @see #getStructuredDataType()
	 */
	@Override
	public EAttribute getStructuredDataType_Folder() {
		return (EAttribute)structuredDataTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.process.StructuredDataType#getTargetNamespaceUri <em>Target Namespace Uri</em>}'.
	 * @return the meta object for the attribute '<em>Target Namespace Uri</em>'.
	 * @see com.emc.xcp.model.processmodel.process.StructuredDataType#getTargetNamespaceUri()
	 * @see #getStructuredDataType()
	 */
	@Override
	public EAttribute getStructuredDataType_TargetNamespaceUri() {
		return (EAttribute)structuredDataTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.process.StructuredDataType#getAttributes <em>Attributes</em>}'.
	 * @return the meta object for the containment reference list '<em>Attributes</em>'.
	 * @see com.emc.xcp.model.processmodel.process.StructuredDataType#getAttributes()
	 * @see #getStructuredDataType()
	 */
	@Override
	public EReference getStructuredDataType_Attributes() {
		return (EReference)structuredDataTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.process.LSM <em>LSM</em>}'.
	 * @return the meta object for class '<em>LSM</em>'.
	 * @see com.emc.xcp.model.processmodel.process.LSM
	 */
	@Override
	public EClass getLSM() {
		return lsmEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.processmodel.process.LSM#getStepActivities <em>Step Activities</em>}'.
	 * @return the meta object for the reference list '<em>Step Activities</em>'.
	 * @see com.emc.xcp.model.processmodel.process.LSM#getStepActivities()
	 * @see #getLSM()
	 */
	@Override
	public EReference getLSM_StepActivities() {
		// Index 2 follows the creation order in createPackageContents, not the order of the
		// getters in this file. Reordering those creation calls would make this return a different
		// feature.
		return (EReference)lsmEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.process.LSM#getUiInfo <em>Ui Info</em>}'.
	 * @return the meta object for the containment reference '<em>Ui Info</em>'.
	 * @see com.emc.xcp.model.processmodel.process.LSM#getUiInfo()
	 * @see #getLSM()
	 */
	@Override
	public EReference getLSM_UiInfo() {
		return (EReference)lsmEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.process.LSM#getJoinActivity <em>Join Activity</em>}'.
	 * @return the meta object for the reference '<em>Join Activity</em>'.
	 * @see com.emc.xcp.model.processmodel.process.LSM#getJoinActivity()
	 * @see #getLSM()
	 */
	@Override
	public EReference getLSM_JoinActivity() {
		return (EReference)lsmEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.process.LSM#getStartActivity <em>Start Activity</em>}'.
	 * @return the meta object for the reference '<em>Start Activity</em>'.
	 * @see com.emc.xcp.model.processmodel.process.LSM#getStartActivity()
	 * @see #getLSM()
	 */
	@Override
	public EReference getLSM_StartActivity() {
		return (EReference)lsmEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.process.FlowType <em>Flow Type</em>}'.
	 * @return the meta object for enum '<em>Flow Type</em>'.
	 * @see com.emc.xcp.model.processmodel.process.FlowType
	 */
	@Override
	public EEnum getFlowType() {
		return flowTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.process.IndexType <em>Index Type</em>}'.
	 * @return the meta object for enum '<em>Index Type</em>'.
	 * @see com.emc.xcp.model.processmodel.process.IndexType
	 */
	@Override
	public EEnum getIndexType() {
		return indexTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.process.AuditLevel <em>Audit Level</em>}'.
	 * @return the meta object for enum '<em>Audit Level</em>'.
	 * @see com.emc.xcp.model.processmodel.process.AuditLevel
	 */
	@Override
	public EEnum getAuditLevel() {
		return auditLevelEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link com.seldevia.bps.ServiceDefinition <em>Service Definition</em>}'.
	 * @return the meta object for data type '<em>Service Definition</em>'.
	 * @see com.seldevia.bps.ServiceDefinition
	 */
	@Override
	public EDataType getServiceDefinition() {
		return serviceDefinitionEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public ProcessFactory getProcessFactory() {
		// The cast relies on the factory passed to the constructor, ProcessFactory.eINSTANCE,
		// being installed as this package's factory.
		return (ProcessFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The guard makes repeated calls harmless. This matters because init() in a related
		// package may also call this method.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; feature IDs count the features inherited from supertypes
		processEClass = createEClass(ProcessPackage.PROCESS);
		createEAttribute(processEClass, ProcessPackage.PROCESS__STORAGE_ID);
		createEAttribute(processEClass, ProcessPackage.PROCESS__DESCRIPTION);
		createEAttribute(processEClass, ProcessPackage.PROCESS__VERSION_LABELS);
		createEAttribute(processEClass, ProcessPackage.PROCESS__DEFINITION_STATE);
		createEReference(processEClass, ProcessPackage.PROCESS__ACL);
		createEReference(processEClass, ProcessPackage.PROCESS__ACTIVITIES);
		createEReference(processEClass, ProcessPackage.PROCESS__PROCESS_DATA);
		createEReference(processEClass, ProcessPackage.PROCESS__ACTIVITY_GROUPS);
		createEReference(processEClass, ProcessPackage.PROCESS__FLOWS);
		createEReference(processEClass, ProcessPackage.PROCESS__NOTES);
		createEAttribute(processEClass, ProcessPackage.PROCESS__WEB_SERVICE_TARGET_NAMESPACE);
		createEAttribute(processEClass, ProcessPackage.PROCESS__WORKFLOW_INSTRUCTIONS);
		createEReference(processEClass, ProcessPackage.PROCESS__DEFAULT_SETTINGS);
		createEReference(processEClass, ProcessPackage.PROCESS__CORRELATION_SETS);
		createEReference(processEClass, ProcessPackage.PROCESS__PROCESS_PARAMETER_FORM);
		createEAttribute(processEClass, ProcessPackage.PROCESS__SHOW_DOCUMENT_NAME_IN_PACKAGE);
		createEReference(processEClass, ProcessPackage.PROCESS__PROCESS_UI_INFO);
		createEReference(processEClass, ProcessPackage.PROCESS__LSM_GROUPS);
		createEReference(processEClass, ProcessPackage.PROCESS__EVENT_CONFIGS);
		createEAttribute(processEClass, ProcessPackage.PROCESS__SYNCHRONOUS);
		createEAttribute(processEClass, ProcessPackage.PROCESS__VERSION);

		noteEClass = createEClass(ProcessPackage.NOTE);
		createEAttribute(noteEClass, ProcessPackage.NOTE__NAME);
		createEAttribute(noteEClass, ProcessPackage.NOTE__TEXT);
		createEReference(noteEClass, ProcessPackage.NOTE__UIINFO);
		createEReference(noteEClass, ProcessPackage.NOTE__PARENT_GROUP);
		createEReference(noteEClass, ProcessPackage.NOTE__PARENT_PROCESS);

		defaultProcessSettingsEClass = createEClass(ProcessPackage.DEFAULT_PROCESS_SETTINGS);
		createEReference(defaultProcessSettingsEClass, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE);
		createEAttribute(defaultProcessSettingsEClass, ProcessPackage.DEFAULT_PROCESS_SETTINGS__ENABLE_AUDIT_TRAIL);
		createEReference(defaultProcessSettingsEClass, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR);
		createEReference(defaultProcessSettingsEClass, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET);
		createEReference(defaultProcessSettingsEClass, ProcessPackage.DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL);
		createEAttribute(defaultProcessSettingsEClass, ProcessPackage.DEFAULT_PROCESS_SETTINGS__AUDIT_LEVEL);

		sequenceFlowEClass = createEClass(ProcessPackage.SEQUENCE_FLOW);
		createEAttribute(sequenceFlowEClass, ProcessPackage.SEQUENCE_FLOW__NAME);
		createEReference(sequenceFlowEClass, ProcessPackage.SEQUENCE_FLOW__FROM);
		createEReference(sequenceFlowEClass, ProcessPackage.SEQUENCE_FLOW__TO);
		createEAttribute(sequenceFlowEClass, ProcessPackage.SEQUENCE_FLOW__FLOW_TYPE);
		createEReference(sequenceFlowEClass, ProcessPackage.SEQUENCE_FLOW__UIINFO);
		createEAttribute(sequenceFlowEClass, ProcessPackage.SEQUENCE_FLOW__FROM_ACT_OUTPUT_PORT);
		createEAttribute(sequenceFlowEClass, ProcessPackage.SEQUENCE_FLOW__TO_ACT_INPUT_PORT);

		correlationSetEClass = createEClass(ProcessPackage.CORRELATION_SET);
		createEAttribute(correlationSetEClass, ProcessPackage.CORRELATION_SET__NAME);
		createEReference(correlationSetEClass, ProcessPackage.CORRELATION_SET__MEMBERS);

		dataLeafNodeEClass = createEClass(ProcessPackage.DATA_LEAF_NODE);
		createEAttribute(dataLeafNodeEClass, ProcessPackage.DATA_LEAF_NODE__DATA_ITEM);
		createEAttribute(dataLeafNodeEClass, ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE);
		createEAttribute(dataLeafNodeEClass, ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX_TYPE);
		createEAttribute(dataLeafNodeEClass, ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX);

		processDataEClass = createEClass(ProcessPackage.PROCESS_DATA);
		createEReference(processDataEClass, ProcessPackage.PROCESS_DATA__VARIABLES);
		createEReference(processDataEClass, ProcessPackage.PROCESS_DATA__PACKAGES);
		createEReference(processDataEClass, ProcessPackage.PROCESS_DATA__PACKAGE_CHARACTERISTICS);

		processDataItemEClass = createEClass(ProcessPackage.PROCESS_DATA_ITEM);
		createEAttribute(processDataItemEClass, ProcessPackage.PROCESS_DATA_ITEM__NAME);

		packageEClass = createEClass(ProcessPackage.PACKAGE);
		// Package inherits "name" from ProcessDataItem as feature ID 0, so its own features start
		// at 1. getPackage_Type() still reads local index 0, because getEStructuralFeatures()
		// holds only the features declared here.
		createEReference(packageEClass, 1);
		createEReference(packageEClass, 2);

		packageSchemaEClass = createEClass(ProcessPackage.PACKAGE_SCHEMA);
		createEReference(packageSchemaEClass, ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA);
		createEAttribute(packageSchemaEClass, ProcessPackage.PACKAGE_SCHEMA__LOCAL_SCHEMA);

		// Variable declares no features of its own. It exists only to sit between ProcessDataItem
		// and the two concrete variable classes.
		variableEClass = createEClass(ProcessPackage.VARIABLE);

		simpleVariableEClass = createEClass(ProcessPackage.SIMPLE_VARIABLE);
		// SimpleVariable inherits "name" through Variable and ProcessDataItem, so its own
		// attribute reference is ID 1 and its two flags are 2 and 3. In the getters these are
		// local indexes 0, 1 and 2.
		createEReference(simpleVariableEClass, ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE);
		createEAttribute(simpleVariableEClass, ProcessPackage.SIMPLE_VARIABLE__INPUT);
		createEAttribute(simpleVariableEClass, ProcessPackage.SIMPLE_VARIABLE__OUTPUT);

		complexVariableEClass = createEClass(ProcessPackage.COMPLEX_VARIABLE);
		// ComplexVariable also inherits the single "name" feature, so sdtType is ID 1 here but
		// local index 0 in getComplexVariable_SdtType().
		createEReference(complexVariableEClass, 1);

		packageCharacteristicsEClass = createEClass(ProcessPackage.PACKAGE_CHARACTERISTICS);
		createEAttribute(packageCharacteristicsEClass, ProcessPackage.PACKAGE_CHARACTERISTICS__VISIBLE);
		createEAttribute(packageCharacteristicsEClass, ProcessPackage.PACKAGE_CHARACTERISTICS__MANDATORY);
		createEAttribute(packageCharacteristicsEClass, ProcessPackage.PACKAGE_CHARACTERISTICS__VERSION_LABEL);
		createEReference(packageCharacteristicsEClass, ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM);
		createEAttribute(packageCharacteristicsEClass, ProcessPackage.PACKAGE_CHARACTERISTICS__SHOW_FORM_FOR_PROPERTIES);

		variableCharacteristicsEClass = createEClass(ProcessPackage.VARIABLE_CHARACTERISTICS);
		createEAttribute(variableCharacteristicsEClass, ProcessPackage.VARIABLE_CHARACTERISTICS__VISIBLE);

		packageCharacteristicMapEClass = createEClass(ProcessPackage.PACKAGE_CHARACTERISTIC_MAP);
		createEReference(packageCharacteristicMapEClass, ProcessPackage.PACKAGE_CHARACTERISTIC_MAP__KEY);
		createEReference(packageCharacteristicMapEClass, ProcessPackage.PACKAGE_CHARACTERISTIC_MAP__VALUE);

		variableCharacteristicMapEClass = createEClass(ProcessPackage.VARIABLE_CHARACTERISTIC_MAP);
		createEReference(variableCharacteristicMapEClass, ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__KEY);
		createEReference(variableCharacteristicMapEClass, ProcessPackage.VARIABLE_CHARACTERISTIC_MAP__VALUE);

		structuredDataTypeEClass = createEClass(ProcessPackage.STRUCTURED_DATA_TYPE);
		// StructuredDataType shares the same supertype as Process, so its IDs also start at 5. Its
		// local indexes run 0 to 3.
		createEAttribute(structuredDataTypeEClass, ProcessPackage.STRUCTURED_DATA_TYPE__DESCRIPTION);
		createEAttribute(structuredDataTypeEClass, ProcessPackage.STRUCTURED_DATA_TYPE__FOLDER);
		createEAttribute(structuredDataTypeEClass, ProcessPackage.STRUCTURED_DATA_TYPE__TARGET_NAMESPACE_URI);
		createEReference(structuredDataTypeEClass, ProcessPackage.STRUCTURED_DATA_TYPE__ATTRIBUTES);

		lsmEClass = createEClass(ProcessPackage.LSM);
		// LSM features are created in the order startActivity, joinActivity, stepActivities,
		// uiInfo. The LSM getters above return local indexes 0, 1, 2 and 3 to match that order,
		// even though they are declared in a different order.
		createEReference(lsmEClass, ProcessPackage.LSM__START_ACTIVITY);
		createEReference(lsmEClass, ProcessPackage.LSM__JOIN_ACTIVITY);
		createEReference(lsmEClass, ProcessPackage.LSM__STEP_ACTIVITIES);
		createEReference(lsmEClass, ProcessPackage.LSM__UI_INFO);

		// Create enums
		flowTypeEEnum = createEEnum(ProcessPackage.FLOW_TYPE);
		indexTypeEEnum = createEEnum(ProcessPackage.INDEX_TYPE);
		auditLevelEEnum = createEEnum(ProcessPackage.AUDIT_LEVEL);

		// Create data types
		serviceDefinitionEDataType = createEDataType(ProcessPackage.SERVICE_DEFINITION);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// This guard has the same purpose as the one in createPackageContents(). Supertypes,
		// features and literals would otherwise be added a second time.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("process");
		setNsPrefix("nsProcess");
		// This must stay identical to the URI given to the constructor and the registry. All three
		// places repeat the same literal.
		setNsURI("http://seldevia.com/bpm/process");

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/common");
		PermissionsetPackage thePermissionsetPackage = (PermissionsetPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/permissionset");
		ActivityPackage theActivityPackage = (ActivityPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity");
		UiPackage theUiPackage = (UiPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/ui");
		com.emc.xcp.model.common.CommonPackage theXcpCommonPackage = (com.emc.xcp.model.common.CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");
		AppParameterPackage theAppParameterPackage = (AppParameterPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp2.emc.com/appconfiguration");
		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/datatypes");

		// Add supertypes to classes
		processEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		packageEClass.getESuperTypes().add(this.getProcessDataItem());
		variableEClass.getESuperTypes().add(this.getProcessDataItem());
		simpleVariableEClass.getESuperTypes().add(this.getVariable());
		complexVariableEClass.getESuperTypes().add(this.getVariable());
		structuredDataTypeEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		// Initialize classes and features; add operations and parameters
		initEClass(processEClass, com.emc.xcp.model.processmodel.process.Process.class, "Process", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// storageId is transient, so it is kept in memory but not written when the model is
		// serialized. versionLabels and definitionState below are transient as well.
		initEAttribute(getProcess_StorageId(), ecorePackage.getEString(), "storageId", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcess_Description(), ecorePackage.getEString(), "description", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 makes versionLabels a many-valued list of strings.
		initEAttribute(getProcess_VersionLabels(), ecorePackage.getEString(), "versionLabels", null, 0, -1, com.emc.xcp.model.processmodel.process.Process.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcess_DefinitionState(), theCommonPackage.getDefinitionState(), "definitionState", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// acl is a plain, non-containment reference that resolves proxies, so the permission set
		// it points to can live in another resource.
		initEReference(getProcess_Acl(), thePermissionsetPackage.getPermissionSet(), null, "acl", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The lower bound of 0 lets a Process hold any number of activities. The opposite end is
		// Activity.parentProcess, so adding an activity here also
		// sets its parent.
		initEReference(getProcess_Activities(), theActivityPackage.getActivity(), theActivityPackage.getActivity_ParentProcess(), "activities", null, 0, -1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Within this containment list, activities are identified by their name as the key.
		getProcess_Activities().getEKeys().add(theActivityPackage.getActivity_Name());
		initEReference(getProcess_ProcessData(), this.getProcessData(), null, "processData", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProcess_ActivityGroups(), theActivityPackage.getActivityGroup(), theActivityPackage.getActivityGroup_ParentProcess(), "activityGroups", null, 0, -1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProcess_Flows(), this.getSequenceFlow(), null, "flows", null, 0, -1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Flows are keyed by name in the same way.
		getProcess_Flows().getEKeys().add(this.getSequenceFlow_Name());
		initEReference(getProcess_Notes(), this.getNote(), this.getNote_ParentProcess(), "notes", null, 0, -1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcess_WebServiceTargetNamespace(), ecorePackage.getEString(), "webServiceTargetNamespace", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcess_WorkflowInstructions(), ecorePackage.getEString(), "workflowInstructions", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// defaultSettings has bounds 1..1, so a Process without default settings fails
		// multiplicity validation.
		initEReference(getProcess_DefaultSettings(), this.getDefaultProcessSettings(), null, "defaultSettings", null, 1, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProcess_CorrelationSets(), this.getCorrelationSet(), null, "correlationSets", null, 0, -1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Correlation sets are keyed by name.
		getProcess_CorrelationSets().getEKeys().add(this.getCorrelationSet_Name());
		initEReference(getProcess_ProcessParameterForm(), theCommonPackage.getExternalReference(), null, "processParameterForm", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcess_ShowDocumentNameInPackage(), ecorePackage.getEBoolean(), "showDocumentNameInPackage", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProcess_ProcessUIInfo(), theUiPackage.getProcessUIInfo(), null, "processUIInfo", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProcess_LsmGroups(), this.getLSM(), null, "lsmGroups", null, 0, -1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProcess_EventConfigs(), theXcpCommonPackage.getEventConfiguration(), null, "eventConfigs", null, 0, -1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Event configurations are keyed by their label rather than by a name.
		getProcess_EventConfigs().getEKeys().add(theXcpCommonPackage.getEventConfiguration_Label());
		// The default literal "false" gives synchronous a defined value even when it is never set.
		initEAttribute(getProcess_Synchronous(), ecorePackage.getEBoolean(), "synchronous", "false", 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcess_Version(), ecorePackage.getEString(), "version", null, 0, 1, com.emc.xcp.model.processmodel.process.Process.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// This only declares the operation in the metadata; its body lives in the model class.
		// getSequenceFlow below is declared the same way.
		EOperation op = addEOperation(processEClass, theActivityPackage.getActivity(), "getActivity", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "activityName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(processEClass, this.getSequenceFlow(), "getSequenceFlow", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "flowName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(noteEClass, com.emc.xcp.model.processmodel.process.Note.class, "Note", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNote_Name(), ecorePackage.getEString(), "name", null, 0, 1, com.emc.xcp.model.processmodel.process.Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNote_Text(), ecorePackage.getEString(), "text", null, 0, 1, com.emc.xcp.model.processmodel.process.Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNote_Uiinfo(), theUiPackage.getNotesUIInfo(), null, "uiinfo", null, 0, 1, com.emc.xcp.model.processmodel.process.Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentGroup is the opposite end of ActivityGroup.notes and, unlike parentProcess,
		// resolves proxies.
		initEReference(getNote_ParentGroup(), theActivityPackage.getActivityGroup(), theActivityPackage.getActivityGroup_Notes(), "parentGroup", null, 0, 1, com.emc.xcp.model.processmodel.process.Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is the container end of Process.notes. Because it does not resolve proxies, it
		// always points into the same containment tree.
		initEReference(getNote_ParentProcess(), this.getProcess(), this.getProcess_Notes(), "parentProcess", null, 0, 1, com.emc.xcp.model.processmodel.process.Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(defaultProcessSettingsEClass, DefaultProcessSettings.class, "DefaultProcessSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This is a containment list of map entries from the activity package, keyed as a map
		// rather than as a plain list.
		initEReference(getDefaultProcessSettings_DefaultEventNotificationTemplate(), theActivityPackage.getEventTypeToEMailTemplateMapEntry(), null, "defaultEventNotificationTemplate", null, 0, -1, DefaultProcessSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDefaultProcessSettings_EnableAuditTrail(), ecorePackage.getEBoolean(), "enableAuditTrail", "false", 0, 1, DefaultProcessSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The calendar is referenced rather than contained, so deleting a process does not delete
		// the app parameter it points to.
		initEReference(getDefaultProcessSettings_DefaultCalendar(), theAppParameterPackage.getAppParameter(), null, "defaultCalendar", null, 0, 1, DefaultProcessSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDefaultProcessSettings_DefaultAliasSet(), theCommonPackage.getExternalReference(), null, "defaultAliasSet", null, 0, 1, DefaultProcessSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDefaultProcessSettings_DefaultVariableAcl(), theCommonPackage.getExternalReference(), null, "defaultVariableAcl", null, 0, 1, DefaultProcessSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDefaultProcessSettings_AuditLevel(), this.getAuditLevel(), "auditLevel", null, 0, 1, DefaultProcessSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sequenceFlowEClass, SequenceFlow.class, "SequenceFlow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSequenceFlow_Name(), ecorePackage.getEString(), "name", null, 0, 1, SequenceFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// from is paired with Activity.destFlows and to below with Activity.sourceFlows, so
		// setting either end updates the activity's flow list.
		initEReference(getSequenceFlow_From(), theActivityPackage.getActivity(), theActivityPackage.getActivity_DestFlows(), "from", null, 0, 1, SequenceFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSequenceFlow_To(), theActivityPackage.getActivity(), theActivityPackage.getActivity_SourceFlows(), "to", null, 0, 1, SequenceFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSequenceFlow_FlowType(), this.getFlowType(), "flowType", null, 0, 1, SequenceFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSequenceFlow_Uiinfo(), theUiPackage.getSequenceFlowUIInfo(), null, "uiinfo", null, 0, 1, SequenceFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both port names have a lower bound of 1, so a flow missing either one fails validation.
		initEAttribute(getSequenceFlow_FromActOutputPort(), ecorePackage.getEString(), "fromActOutputPort", null, 1, 1, SequenceFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSequenceFlow_ToActInputPort(), ecorePackage.getEString(), "toActInputPort", null, 1, 1, SequenceFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(correlationSetEClass, CorrelationSet.class, "CorrelationSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCorrelationSet_Name(), ecorePackage.getEString(), "name", null, 0, 1, CorrelationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCorrelationSet_Members(), this.getDataLeafNode(), null, "members", null, 0, -1, CorrelationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataLeafNodeEClass, DataLeafNode.class, "DataLeafNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataLeafNode_DataItem(), ecorePackage.getEString(), "dataItem", null, 0, 1, DataLeafNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataLeafNode_Attribute(), ecorePackage.getEString(), "attribute", null, 0, 1, DataLeafNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataLeafNode_AttributeIndexType(), this.getIndexType(), "attributeIndexType", "", 0, 1, DataLeafNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataLeafNode_AttributeIndex(), ecorePackage.getEInt(), "attributeIndex", null, 0, 1, DataLeafNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(processDataEClass, ProcessData.class, "ProcessData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProcessData_Variables(), this.getVariable(), null, "variables", null, 0, -1, ProcessData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Variables and packages are both keyed by the name inherited from ProcessDataItem, so
		// both containment lists use the same key feature.
		getProcessData_Variables().getEKeys().add(this.getProcessDataItem_Name());
		initEReference(getProcessData_Packages(), this.getPackage(), null, "packages", null, 0, -1, ProcessData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getProcessData_Packages().getEKeys().add(this.getProcessDataItem_Name());
		// The value type is the map-entry class defined below, so this list behaves as a map from
		// Package to PackageCharacteristics.
		initEReference(getProcessData_PackageCharacteristics(), this.getPackageCharacteristicMap(), null, "packageCharacteristics", null, 0, -1, ProcessData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(processDataEClass, this.getVariable(), "getVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "variableName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(processDataEClass, this.getProcessDataItem(), "getProcessDataItem", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "dataItemName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(processDataEClass, this.getPackage(), "getPackage", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "packageName", 0, 1, IS_UNIQUE, IS_ORDERED);

		// ProcessDataItem is abstract and an interface, so only subclasses such as Package,
		// SimpleVariable and ComplexVariable are ever created.
		initEClass(processDataItemEClass, ProcessDataItem.class, "ProcessDataItem", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProcessDataItem_Name(), ecorePackage.getEString(), "name", null, 0, 1, ProcessDataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(packageEClass, com.emc.xcp.model.processmodel.process.Package.class, "Package", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackage_Type(), theDatatypesPackage.getDataType(), null, "type", null, 0, 1, com.emc.xcp.model.processmodel.process.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPackage_Schema(), this.getPackageSchema(), null, "schema", null, 0, 1, com.emc.xcp.model.processmodel.process.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(packageSchemaEClass, PackageSchema.class, "PackageSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackageSchema_RepositorySchema(), theCommonPackage.getExternalReference(), null, "repositorySchema", null, 0, 1, PackageSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageSchema_LocalSchema(), ecorePackage.getEString(), "localSchema", null, 0, 1, PackageSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variableEClass, Variable.class, "Variable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(simpleVariableEClass, SimpleVariable.class, "SimpleVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSimpleVariable_Attribute(), theDatatypesPackage.getAttribute(), null, "attribute", null, 0, 1, SimpleVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSimpleVariable_Input(), ecorePackage.getEBoolean(), "input", null, 0, 1, SimpleVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSimpleVariable_Output(), ecorePackage.getEBoolean(), "output", null, 0, 1, SimpleVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getName and setName are declared again as operations on SimpleVariable, in addition to
		// the inherited name attribute.
		addEOperation(simpleVariableEClass, ecorePackage.getEString(), "getName", 0, 1, IS_UNIQUE, IS_ORDERED);

		// A null return type declares setName as an operation that returns nothing.
		op = addEOperation(simpleVariableEClass, null, "setName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(complexVariableEClass, ComplexVariable.class, "ComplexVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// sdtType references a structured data type without containing it, so many variables can
		// share one type.
		initEReference(getComplexVariable_SdtType(), this.getStructuredDataType(), null, "sdtType", null, 0, 1, ComplexVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(packageCharacteristicsEClass, PackageCharacteristics.class, "PackageCharacteristics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// visible, mandatory and versionLabel are unsettable. An unset value can be told apart
		// from one set explicitly to its default, for example versionLabel left unset versus set
		// to "CURRENT".
		initEAttribute(getPackageCharacteristics_Visible(), ecorePackage.getEBoolean(), "visible", null, 0, 1, PackageCharacteristics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageCharacteristics_Mandatory(), ecorePackage.getEBoolean(), "mandatory", null, 0, 1, PackageCharacteristics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageCharacteristics_VersionLabel(), ecorePackage.getEString(), "versionLabel", "CURRENT", 0, 1, PackageCharacteristics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPackageCharacteristics_PackageForm(), theCommonPackage.getExternalReference(), null, "packageForm", null, 0, 1, PackageCharacteristics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// showFormForProperties is not unsettable, so it simply reads "false" until it is
		// assigned.
		initEAttribute(getPackageCharacteristics_ShowFormForProperties(), ecorePackage.getEBoolean(), "showFormForProperties", "false", 0, 1, PackageCharacteristics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variableCharacteristicsEClass, VariableCharacteristics.class, "VariableCharacteristics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVariableCharacteristics_Visible(), ecorePackage.getEBoolean(), "visible", null, 0, 1, VariableCharacteristics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The instance class is Map.Entry and is not generated, which lets EMF treat
		// packageCharacteristics as a map. The key has bounds 1..1 and the value is contained.
		initEClass(packageCharacteristicMapEClass, Map.Entry.class, "PackageCharacteristicMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackageCharacteristicMap_Key(), this.getPackage(), null, "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPackageCharacteristicMap_Value(), this.getPackageCharacteristics(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variableCharacteristicMapEClass, Map.Entry.class, "VariableCharacteristicMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		// Unlike the package map, both the key and the value here have a lower bound of 0, so
		// entries with a missing side pass multiplicity checks.
		initEReference(getVariableCharacteristicMap_Key(), this.getVariable(), null, "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getVariableCharacteristicMap_Value(), this.getVariableCharacteristics(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(structuredDataTypeEClass, StructuredDataType.class, "StructuredDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// description and targetNamespaceUri are declared non-unique and unordered, unlike the
		// other string attributes here. This changes only their metadata flags, since both are
		// single-valued.
		initEAttribute(getStructuredDataType_Description(), ecorePackage.getEString(), "description", null, 0, 1, StructuredDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getStructuredDataType_Folder(), ecorePackage.getEString(), "folder", null, 0, 1, StructuredDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStructuredDataType_TargetNamespaceUri(), ecorePackage.getEString(), "targetNamespaceUri", null, 0, 1, StructuredDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getStructuredDataType_Attributes(), theDatatypesPackage.getAttribute(), null, "attributes", null, 0, -1, StructuredDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(structuredDataTypeEClass, theDatatypesPackage.getAttribute(), "getAttribute", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "attributeName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(lsmEClass, LSM.class, "LSM", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// startActivity and joinActivity are required references, so an LSM missing either one
		// fails multiplicity validation. stepActivities may be empty.
		initEReference(getLSM_StartActivity(), theActivityPackage.getActivity(), null, "startActivity", null, 1, 1, LSM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLSM_JoinActivity(), theActivityPackage.getActivity(), null, "joinActivity", null, 1, 1, LSM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLSM_StepActivities(), theActivityPackage.getActivity(), null, "stepActivities", null, 0, -1, LSM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLSM_UiInfo(), theUiPackage.getLSMUIInfo(), null, "uiInfo", null, 0, 1, LSM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(flowTypeEEnum, FlowType.class, "FlowType");
		// The literals are added in this order, which is the order the enum's literal list
		// exposes.
		addEEnumLiteral(flowTypeEEnum, FlowType.NORMAL);
		addEEnumLiteral(flowTypeEEnum, FlowType.REJECTED);
		addEEnumLiteral(flowTypeEEnum, FlowType.FAULT);

		initEEnum(indexTypeEEnum, IndexType.class, "IndexType");
		addEEnumLiteral(indexTypeEEnum, IndexType.NON_REPEATING);
		addEEnumLiteral(indexTypeEEnum, IndexType.FIRST);
		addEEnumLiteral(indexTypeEEnum, IndexType.ANY);
		addEEnumLiteral(indexTypeEEnum, IndexType.ALL);
		addEEnumLiteral(indexTypeEEnum, IndexType.LAST);
		addEEnumLiteral(indexTypeEEnum, IndexType.ABSOLUTE_INDEX);

		initEEnum(auditLevelEEnum, AuditLevel.class, "AuditLevel");
		addEEnumLiteral(auditLevelEEnum, AuditLevel.NONE);
		addEEnumLiteral(auditLevelEEnum, AuditLevel.BAM);
		addEEnumLiteral(auditLevelEEnum, AuditLevel.FULL);

		// Initialize data types
		initEDataType(serviceDefinitionEDataType, ServiceDefinition.class, "ServiceDefinition", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://seldevia.com/bpm/process");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
		// install
		createInstallAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		// The "constraints" entries name the invariants that validation runs for each annotated
		// class. Process, CorrelationSet, StructuredDataType and LSM each carry one.
		addAnnotation
		  (getProcess(), 
		   source, 
		   new String[] {
			 "constraints", "ValidProcess"
		   });
		addAnnotation
		  (getCorrelationSet(), 
		   source, 
		   new String[] {
			 "constraints", "ValidCorrelationSet"
		   });
		addAnnotation
		  (getStructuredDataType(), 
		   source, 
		   new String[] {
			 "constraints", "ValidStructuredDataType"
		   });
		addAnnotation
		  (getLSM(), 
		   source, 
		   new String[] {
			 "constraints", "ValidLSM"
		   });
	}

	/**
	 * Initializes the annotations for <b>install</b>.
	 */
	protected void createInstallAnnotations() {
		String source = "install";
		// The handler classes are named only as strings. Renaming or moving one of them will not
		// cause a compile error here, so these strings must be updated by hand.
		addAnnotation
		  (getProcess(), 
		   source, 
		   new String[] {
			 "installhandler", "com.emc.xcp.installer.process.ProcessInstaller"
		   });
		addAnnotation
		  (getStructuredDataType(), 
		   source, 
		   new String[] {
			 "installhandler", "com.emc.xcp.installer.process.StructuredDataTypeInstaller"
		   });
	}

} //ProcessPackageImpl
