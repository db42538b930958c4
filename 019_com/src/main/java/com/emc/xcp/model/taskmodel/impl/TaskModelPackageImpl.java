/*
 * Builds and registers the task-model metamodel. init creates or reuses the package object, then
 * createPackageContents makes the two EClasses and their features. initializePackageContents then
 * gives them names, types and multiplicities, and freeze and registration under the namespace URI
 * come last. The order is required: initialization fetches features by list index, so it only
 * works after creation has added them in that order. Each build step is guarded by its own flag
 * and so runs at most once.
 */
package com.emc.xcp.model.taskmodel.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.taskmodel.TaskModelFactory;
import com.emc.xcp.model.taskmodel.TaskModelPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class TaskModelPackageImpl extends EPackageImpl implements TaskModelPackage {

	/**
	 * Set by createPackageContents; the getters return null before that.
	 */
	private EClass taskEClass = null;

	private EClass dataActionContractsMapEClass = null;

  /**
   * Only init constructs this. The factory passed to super becomes the package's factory.
   */
  private TaskModelPackageImpl() {
    super("http://xcp.emc.com/task", TaskModelFactory.eINSTANCE);
  }

  /**
   * Static guard, so later init calls return the registered instance instead of building a second
   * one.
   */
  private static boolean isInited = false;

  public static TaskModelPackage init() {
    if (isInited) return (TaskModelPackage)EPackage.Registry.INSTANCE.getEPackage(TaskModelPackage.eNS_URI);
    // Reuses an instance already registered under the URI when it is a TaskModelPackageImpl,
    // otherwise creates one.
    TaskModelPackageImpl theTaskModelPackage = (TaskModelPackageImpl)(EPackage.Registry.INSTANCE.get(TaskModelPackage.eNS_URI) instanceof TaskModelPackageImpl ? EPackage.Registry.INSTANCE.get(TaskModelPackage.eNS_URI) : new TaskModelPackageImpl());
    // Set before building, so an init call made again while building returns at the guard instead
    // of recursing.
    isInited = true;
	// Touching DatatypesPackage.eINSTANCE forces that package to initialize, so the registry
	// lookup in initializePackageContents can find it.
	DatatypesPackage.eINSTANCE.eClass();
    theTaskModelPackage.createPackageContents();
    theTaskModelPackage.initializePackageContents();
    // Marks the metadata complete before it is published in the registry.
    theTaskModelPackage.freeze();
    EPackage.Registry.INSTANCE.put(TaskModelPackage.eNS_URI, theTaskModelPackage);
    return theTaskModelPackage;
  }

	public EClass getTask() {
		return taskEClass;
	}

	public EReference getTask_Attributes() {
		// getEStructuralFeatures holds only this class's own two features, so attributes is index
		// 0 here even though its feature ID is 5. The five features inherited from DataModel take
		// IDs 0 to 4.
		return (EReference)taskEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTask_DataActionContracts() {
		return (EReference)taskEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataActionContractsMap() {
		return dataActionContractsMapEClass;
	}

	public EAttribute getDataActionContractsMap_Key() {
		return (EAttribute)dataActionContractsMapEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDataActionContractsMap_Value() {
		return (EReference)dataActionContractsMapEClass.getEStructuralFeatures().get(1);
	}

	public TaskModelFactory getTaskModelFactory() {
		return (TaskModelFactory)getEFactoryInstance();
	}

  private boolean isCreated = false;

  public void createPackageContents() {
    // Makes repeated calls harmless.
    if (isCreated) return;
    isCreated = true;
	taskEClass = createEClass(TASK);
	createEReference(taskEClass, TASK__ATTRIBUTES);
	createEReference(taskEClass, TASK__DATA_ACTION_CONTRACTS);

	// Entry class for the map feature; its key is index 0 and its value index 1, matching the
	// getters above.
	dataActionContractsMapEClass = createEClass(DATA_ACTION_CONTRACTS_MAP);
	createEAttribute(dataActionContractsMapEClass, DATA_ACTION_CONTRACTS_MAP__KEY);
	createEReference(dataActionContractsMapEClass, DATA_ACTION_CONTRACTS_MAP__VALUE);
  }

  private boolean isInitialized = false;

  public void initializePackageContents() {
    if (isInitialized) return;
    isInitialized = true;
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);
    // These packages are fetched by URI and used right away, so they must already be in the
    // registry.
    ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
    DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/datatypes");
    DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/DataserviceContract");
	// DataModel as supertype is why Task's own feature IDs start after the inherited ones.
	taskEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
    initEClass(taskEClass, Task.class, "Task", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Lower bound 0 and upper bound -1 make the list unbounded; composite makes it a containment.
    initEReference(getTask_Attributes(), theDatatypesPackage.getAttribute(), null, "attributes", null, 0, -1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getTask_DataActionContracts(), this.getDataActionContractsMap(), null, "dataActionContracts", null, 0, -1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	// Map.Entry as the instance class, not a generated one, marks this EClass as a map entry,
	// which is what lets dataActionContracts act as an EMap.
	initEClass(dataActionContractsMapEClass, Map.Entry.class, "DataActionContractsMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
	// Every entry must have exactly one key and one value (bounds 1 and 1).
	initEAttribute(getDataActionContractsMap_Key(), theDataservicecontractPackage.getActionTypeValue(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	initEReference(getDataActionContractsMap_Value(), theDataservicecontractPackage.getDataActionContract(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Places the package in a resource named by its namespace URI, so references into it can
    // resolve.
    createResource(eNS_URI);
  }

}
