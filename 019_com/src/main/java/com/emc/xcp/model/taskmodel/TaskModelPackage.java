package com.emc.xcp.model.taskmodel;

import com.emc.xcp.model.taskmodel.impl.TaskModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface TaskModelPackage extends EPackage {

	  String eNAME = "taskmodel";

	  String eNS_URI = "http://xcp.emc.com/task";

	  String eNS_PREFIX = "nsTaskModel";

	  TaskModelPackage eINSTANCE = TaskModelPackageImpl
		      .init();

	  int TASK = 0;

	  /**
	   * Feature IDs 0-4 are inherited from DataModel; Task adds its own starting at 5.
	   */
	  int TASK__URN = 0;

	  int TASK__CATEGORY_ID = 1;

	  int TASK__VIEW_MODEL = 2;

	  int TASK__NAME = 3;

	  int TASK__LABEL = 4;

	  int TASK__ATTRIBUTES = 5;

	  int TASK__DATA_ACTION_CONTRACTS = 6;

	  /**
	   * Total count of Task features, inherited ones included; a subtype would number its own
	   * features from here.
	   */
	  int TASK_FEATURE_COUNT = 7;

	  /**
	   * Classifier ID of the map-entry class; TaskModelFactoryImpl.create switches on 0 and 1, so
	   * these must stay in step.
	   */
	  int DATA_ACTION_CONTRACTS_MAP = 1;

	  int DATA_ACTION_CONTRACTS_MAP__KEY = 0;

	  int DATA_ACTION_CONTRACTS_MAP__VALUE = 1;

	  int DATA_ACTION_CONTRACTS_MAP_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.taskmodel.Task <em>Task</em>}'.
	 */
  EClass getTask();

	  /**
	   * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.taskmodel.Task#getAttributes <em>Attributes</em>}'.
	   */
  EReference getTask_Attributes();

	  /**
	   * Returns the meta object for the reference list '{@link com.emc.xcp.model.taskmodel.Task#getDataActionContracts <em>Data Action Contracts</em>}'.
	   */
  EReference getTask_DataActionContracts();

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>Data Action Contracts Map</em>}'.
	 */
  EClass getDataActionContractsMap();

	  /**
	   * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	   */
  EAttribute getDataActionContractsMap_Key();

	  /**
	   * Returns the meta object for the containment reference '{@link java.util.Map.Entry <em>Value</em>}'.
	   */
  EReference getDataActionContractsMap_Value();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 * @return the factory that creates the instances of the model.
	 */
  TaskModelFactory getTaskModelFactory();

	/**
	 * Each constant here touches eINSTANCE, so first use of Literals forces the package to be
	 * initialized.
	 */
	public interface Literals {
		  EClass TASK = TaskModelPackage.eINSTANCE.getTask();
			  EReference TASK__ATTRIBUTES = TaskModelPackage.eINSTANCE.getTask_Attributes();
			  EReference TASK__DATA_ACTION_CONTRACTS = TaskModelPackage.eINSTANCE.getTask_DataActionContracts();
		  EClass DATA_ACTION_CONTRACTS_MAP = TaskModelPackage.eINSTANCE.getDataActionContractsMap();
			  EAttribute DATA_ACTION_CONTRACTS_MAP__KEY = TaskModelPackage.eINSTANCE.getDataActionContractsMap_Key();
			  EReference DATA_ACTION_CONTRACTS_MAP__VALUE = TaskModelPackage.eINSTANCE.getDataActionContractsMap_Value();
	}
} // TaskModelPackage
