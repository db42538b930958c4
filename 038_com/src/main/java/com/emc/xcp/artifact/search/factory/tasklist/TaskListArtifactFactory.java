/*
 * Creates task-list search models and builds the context tree used to pick their columns. The
 * overload taking a manager and a context map lets the inherited factory build the model, then
 * sets its assignment from the map, forces the default sort to ascending and, for a search that
 * already has a URN, regenerates its data service contract through TaskListDataSourceFactory.
 * generateRootContextNode filters the task-list context tree by the processes the search selects,
 * and also by work queue when the search is assigned to work queues.
 */
package com.emc.xcp.artifact.search.factory.tasklist;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.factory.SearchArtifactFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.provider.ProcessTaskListFilter;
import com.emc.xcp.model.provider.WorkQueueFilter;
import com.emc.xcp.model.search.tasklist.Assignment;
import com.emc.xcp.model.search.tasklist.TaskListSearch;
import com.emc.xcp.model.search.tasklist.TaskOrigin;
import com.emc.xcp.model.search.tasklist.TasklistFactory;
import com.emc.xcp.model.search.tasklist.TasklistPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings( {"unchecked", "restriction"})
public class TaskListArtifactFactory extends SearchArtifactFactory {
	 
	// Shared instance of the factory; the field is not final, so any code can replace it.
	public static TaskListArtifactFactory INSTANCE = new TaskListArtifactFactory();
	
	public static final String TASKLIST_SEARCH_CATEGORY_ID = "com.emc.xcp.artifact.search.tasklist";
	public static final String CONTEXT_TASKS_FROM = "TASKS_FROM";
	// Key read by createArtifactDataModel to take the assignment out of the context map.
	public static final String CONTEXT_TASKS_ASSIGNED_TO = "TASKS_ASSIGNED_TO";
	public static final String CONTEXT_PROCESS_LIST = "PROCESS_LIST";
	
    public static final String DEFAULT_SORT_PROPERTY = "task_date_sent";
	// Gives "task_list.task.task_date_sent", the sort property qualified by its place in the
	// task-list tree.
	public static final String DEFAULT_SORT_PROPERTY_FULL_PATH = "task_list.task."+DEFAULT_SORT_PROPERTY;
	
	
	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> context) {
		ArtifactDataModel model = super.createArtifactDataModel(artifactManager, context);
		if(model instanceof TaskListSearch) {
			TaskListSearch search = (TaskListSearch) model;
			// A missing key leaves the assignment null, and a value of any other type throws
			// ClassCastException.
			search.setAssignment((com.emc.xcp.model.search.tasklist.Assignment)context.get(CONTEXT_TASKS_ASSIGNED_TO));
			// Every model created here sorts ascending by default; getDefaultSort must return a
			// non-null sort for this call to work.
			search.getDefaultSort().setAscending(true);
			
			// The contract update needs the URN, which TaskListDataSourceFactory returns for the
			// work-queue data source, so a search without one skips it.
			if (search.getUrn() != null) {
				TaskListDataSourceFactory dataSourceFactory = new TaskListDataSourceFactory();
				dataSourceFactory.updateDataServiceContract(artifactManager, search);
			}
		}
		return model;
	}

	// Creates a bare TaskListSearch, without the assignment, sort and contract setup that the
	// overload above applies.
	public DataModel createArtifactDataModel() {
		return TasklistFactory.eINSTANCE.createTaskListSearch();
	}

	@Override
	public void registerEPackage() {
		// Accessing the package instance initializes and registers it
		TasklistPackage packageInstance = TasklistPackage.eINSTANCE;
	}
	
	@Override
	public ContextNode generateRootContextNode(IArtifact searchArtifact) {
		// The artifact must hold a TaskListSearch, or the cast throws ClassCastException.
		TaskListSearch searchModel = (TaskListSearch) searchArtifact.getArtifactDataModel();
    	List<DataModel> processes = new ArrayList<DataModel>();
    	// For ALL_PROCESSES the list stays empty, so the filter is built with no processes even if
    	// some are stored on the search.
    	if (searchModel.getOrigin() != TaskOrigin.ALL_PROCESSES) {
    		processes.addAll(searchModel.getProcesses());
    	}
    	// Both branches below replace this value.
    	ContextNodeFilter processFilter = new ProcessTaskListFilter(new Process[]{});
        if (!processes.isEmpty()) {
        	List<Process> processList = new ArrayList<Process>();
        	for (DataModel processItem : processes) {
        		// Selected models that are not Process are dropped: three selected models, one of
        		// them not a Process, give a filter over two processes.
        		if (processItem instanceof Process) {
        			processList.add((Process) processItem);
        		}
        	}
        	processFilter = new ProcessTaskListFilter(processList.toArray(new Process[]{}));
        } else {
        	// The list is empty on this branch, so this builds the same empty filter as the
        	// default above.
        	processFilter = new ProcessTaskListFilter(processes.toArray(new Process[]{}));
        }
        
        // The work-queue filter joins only when both conditions hold; a WORKQUEUE search with no
        // work queues selected gets the process filter alone.
        if (searchModel.getAssignment() == Assignment.WORKQUEUE && !searchModel.getWorkqueues().isEmpty())
        	return ContextProviderLocator.INSTANCE.getTreeNode(searchArtifact.getArtifactLocator(), 
            		TASKLIST_SEARCH_CATEGORY_ID, new ContextNodeFilter[] {processFilter, WorkQueueFilter.INSTANCE});
        else
        	return ContextProviderLocator.INSTANCE.getTreeNode(searchArtifact.getArtifactLocator(), 
            		TASKLIST_SEARCH_CATEGORY_ID, new ContextNodeFilter[] {processFilter});
	}	
}
