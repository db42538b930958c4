package com.emc.xcp.model.workflowmodel.impl;

import com.emc.xcp.model.workflowmodel.Workflow;
import com.emc.xcp.model.workflowmodel.WorkflowModelFactory;
import com.emc.xcp.model.workflowmodel.WorkflowModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class WorkflowModelFactoryImpl extends EFactoryImpl implements WorkflowModelFactory
{

  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static WorkflowModelFactory init()
  {
    try
    {
      WorkflowModelFactory theWorkflowModelFactory = (WorkflowModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/workflow"); 
      if (theWorkflowModelFactory != null)
      {
        return theWorkflowModelFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new WorkflowModelFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public WorkflowModelFactoryImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case WorkflowModelPackage.WORKFLOW: return createWorkflow();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public Workflow createWorkflow()
  {
    WorkflowImpl workflow = new WorkflowImpl();
    return workflow;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public WorkflowModelPackage getWorkflowModelPackage()
  {
    return (WorkflowModelPackage)getEPackage();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @deprecated
   * @generated
   */
  @Deprecated
  public static WorkflowModelPackage getPackage()
  {
    return WorkflowModelPackage.eINSTANCE;
  }

} //WorkflowModelFactoryImpl
