package com.emc.xcp.model.workflowmodel.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.workflowmodel.Workflow;
import com.emc.xcp.model.workflowmodel.WorkflowModelFactory;
import com.emc.xcp.model.workflowmodel.WorkflowModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class WorkflowModelPackageImpl extends EPackageImpl implements WorkflowModelPackage
{
  private EClass workflowEClass = null;

  /**
   * Creates an instance of the model <b>Package</b> for the package NS URI.
   * <p>This method is used to initialize {@link com.emc.xcp.model.workflowmodel.WorkflowModelPackage#eINSTANCE} when that field is accessed.
   * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #eNS_URI
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @generated
   */
  private WorkflowModelPackageImpl()
  {
    super(eNS_URI, WorkflowModelFactory.eINSTANCE);
  }

  private static boolean isInited = false;

  /**
   * Initializes the package, including all packages that it requires.
   * <p>This method is called only once in generated code <!-- begin-user-doc --> and can be called only once from another initialization method in an override<!-- end-user-doc --> .</p>
   * @see <!-- begin-user-doc -->{@link com.emc.xcp.model.workflowmodel.WorkflowModelPackage#eNS_URI <em>Uri</em>}<!-- end-user-doc -->
   *
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static WorkflowModelPackage init()
  {
    if (isInited) return (WorkflowModelPackage)EPackage.Registry.INSTANCE.getEPackage(WorkflowModelPackage.eNS_URI);

    // Obtain or create and register package
    Object isiPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
    WorkflowModelPackageImpl theWorkflowModelPackage = (WorkflowModelPackageImpl)(isiPackage instanceof WorkflowModelPackageImpl ? isiPackage : new WorkflowModelPackageImpl());

    isInited = true;

    // Load packages
    DatatypesPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theWorkflowModelPackage.createPackageContents();

    // Initialize created meta-data
    theWorkflowModelPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theWorkflowModelPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(WorkflowModelPackage.eNS_URI, theWorkflowModelPackage);
    return theWorkflowModelPackage;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getWorkflow()
  {
    return workflowEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getWorkflow_Attributes()
  {
    return (EReference)workflowEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public WorkflowModelFactory getWorkflowModelFactory()
  {
    return (WorkflowModelFactory)getEFactoryInstance();
  }

  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    workflowEClass = createEClass(WORKFLOW);
    createEReference(workflowEClass, WORKFLOW__ATTRIBUTES);
  }

  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel"); 
    DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/datatypes");

    // Add supertypes to classes
    workflowEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

    // Initialize classes, features, and operations; add parameters
    initEClass(workflowEClass, Workflow.class, "Workflow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getWorkflow_Attributes(), theDatatypesPackage.getAttribute(), null, "attributes", null, 0, -1, Workflow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource(eNS_URI);
  }

} //WorkflowModelPackageImpl
