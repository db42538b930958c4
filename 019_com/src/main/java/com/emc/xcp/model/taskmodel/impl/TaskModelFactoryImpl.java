/*
 * Creates task-model objects for EMF. init returns the factory already registered under the task
 * namespace URI, or a new one when none is found. create dispatches on classifier ID, where 0
 * yields a Task and 1 a data-action-contracts map entry.
 */
package com.emc.xcp.model.taskmodel.impl;

import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.taskmodel.TaskModelFactory;
import com.emc.xcp.model.taskmodel.TaskModelPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class TaskModelFactoryImpl extends EFactoryImpl implements TaskModelFactory {

  public static TaskModelFactory init() {
    // Any exception from the registry lookup is logged and treated as not found, so init still
    // returns a factory.
    try {
      TaskModelFactory theTaskModelFactory = (TaskModelFactory)EPackage.Registry.INSTANCE.getEFactory(TaskModelPackage.eNS_URI);
      if (theTaskModelFactory != null) {
        return theTaskModelFactory;
      }
    } catch(Exception exception){
      EcorePlugin.INSTANCE.log(exception);
	}
    return new TaskModelFactoryImpl();
  }

  public EObject create(EClass eClass) {
    // Any classifier ID other than TASK and DATA_ACTION_CONTRACTS_MAP throws
    // IllegalArgumentException naming the class.
    switch (eClass.getClassifierID()) {
      case TaskModelPackage.TASK: return createTask();
      // The entry is typed as Map.Entry, hence the cast back to EObject.
      case TaskModelPackage.DATA_ACTION_CONTRACTS_MAP: return (EObject)createDataActionContractsMap();
      default: throw new IllegalArgumentException(new StringBuilder("The class '").append(eClass.getName()).append("' is not a valid classifier").toString());
    }
  }

	public Task createTask() {
		TaskImpl task = new TaskImpl();
		return task;
	}

	public Map.Entry<ActionTypeValue, DataActionContract> createDataActionContractsMap() {
		DataActionContractsMapImpl dataActionContractsMap = new DataActionContractsMapImpl();
		return dataActionContractsMap;
	}

	public TaskModelPackage getTaskModelPackage() {
		// The package that was constructed with this factory.
		return (TaskModelPackage)getEPackage();
	}

	@Deprecated
	public static TaskModelPackage getPackage() {
		return TaskModelPackage.eINSTANCE;
	}

}
