package internal.com.emc.xcp.artifact.process.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.artifactmanager.filter.ArtifactFilter;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.common.provider.IServiceProvider;
import com.emc.xcp.common.provider.ServiceArtifactFilter;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.processmodel.common.CommonFactory;
import com.emc.xcp.model.processmodel.common.InvokeProcessService;
import com.emc.xcp.model.processmodel.process.Process;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The process service provider is responsible for providing behavior for Process services.
 */

public class ProcessServiceProvider implements IServiceProvider {
	
	/**
	 * Category id used both to list process artifacts and to match them in ProcessFilter, so the
	 * two views stay consistent.
	 */
	private static final String PROCESS_CATEGORY_ID = "com.emc.ide.artifact.process";
	/**
	 * Built lazily on first request and reused while callers request the same filterType; it is
	 * rebuilt when a call asks for the other kind of filter.
	 */
	private IArtifactFilter processFilter = null;
	
	/**
	 * Creates a Process service 
	 * @param model The process for which the service has to be created.
	 */
	@Override
	public Service createService(DataModel model) {
		InvokeProcessService service = CommonFactory.eINSTANCE.createInvokeProcessService();
    	// Fixed values are added before the process is set; each call appends two fresh config
    	// entries, so calling it twice on one service would duplicate them.
    	setFixedProcessValues(service);
		service.setProcess((Process)model);
		return service;
	}

	/**
	 * clones a service model. 
	 * @param service The service model to be cloned
	 */
	@Override
	public Service cloneService(Service service) {
		InvokeProcessService clonedService = CommonFactory.eINSTANCE.createInvokeProcessService();		
		// The clone shares the same Process reference rather than copying it, and gets newly
		// created fixed config entries instead of the source's.
		clonedService.setProcess(((InvokeProcessService)service).getProcess());
		setFixedProcessValues(clonedService);
		return clonedService;
	}	
	/**
	 * Gets the active data model from the service. 
	 * @param service The service from which active Process has to be got.
	 *  
	 * The Process is either referenced directly by an InvokeProcessService, or
	 * looked up by the urn stored in the "CHILD_PROCESS_URN" config parameter.
	 */
	@Override
	public ArtifactDataModel getActiveDataModel(Service service, IArtifactLocator artifactLocator) {
		// A directly referenced Process wins; the urn parameter is only consulted when no Process
		// is set or the service is not an InvokeProcessService.
		if (service instanceof InvokeProcessService) {
			if(((InvokeProcessService)service).getProcess() != null) {
				return ((InvokeProcessService)service).getProcess();
			}
		}
		List<NameValueEntry> entries = service.getConfigParams();
		// The first CHILD_PROCESS_URN entry that resolves to an artifact is used; entries with a
		// null value or an unknown urn are skipped and the search continues.
		for (NameValueEntry entry : entries) {
			String entryName = entry.getName();
			if (entryName.equals("CHILD_PROCESS_URN")) {
				String urn = entry.getValue();
				if (urn != null) {
					IArtifact artifact = artifactLocator.getArtifact(urn);
					if (artifact != null) {
						return artifact.getArtifactDataModel();
					}
				}

			}
		}
		// Null when neither a direct Process nor a resolvable urn is found.
		return null;
	}

	/**
	 * Updates the active data model of the service.
	 * @param service the Service whose active data model has to be updated
	 * @param process the new Data Model 
	 */
	@Override
	public void updateActiveDataModel(Service service, DataModel process) {
		if (service instanceof InvokeProcessService) {
			((InvokeProcessService)service).setProcess((Process)process);
		} 
		else
			if(service.getConfigParams()!=null && !service.getConfigParams().isEmpty()) {
				// Only the first config entry is checked; a CHILD_PROCESS_URN entry in any later
				// position is left unchanged.
				NameValueEntry nve =service.getConfigParams().get(0);			
				if(nve!=null && nve.getName().equals("CHILD_PROCESS_URN")){
					nve.setValue(process.getUrn());
				}
			}

	}

	/**
	 * Adds the start-activity parameter and then the start-all parameter, in that order, to the
	 * existing config list.
	 */
	private void setFixedProcessValues(InvokeProcessService service) {
		service.setName(START_PROCESS_SERVICE_NAME);

		List<NameValueEntry> configParams = service.getConfigParams();
		NameValueEntry eventActionProcessParam1 =com.emc.xcp.model.common.CommonFactory.eINSTANCE.createNameValueEntry();
		eventActionProcessParam1.setName(START_PROCESS_PARAM_NAME);
		eventActionProcessParam1.setValue(START_PROCESS_PARAM_VALUE);
		configParams.add(eventActionProcessParam1);
		NameValueEntry eventActionProcessParam2 =com.emc.xcp.model.common.CommonFactory.eINSTANCE.createNameValueEntry();
		eventActionProcessParam2.setName(START_PROCESS_SERVICE_START_ALL_PARAM_NAME);
		eventActionProcessParam2.setValue(START_PROCESS_SERVICE_START_ALL_PARAM_VALUE);
		configParams.add(eventActionProcessParam2);

	}
	/**
	 * returns a list of editable process artifacts matching the filter type
	 * @param filterType The type of filter used for filtering.
	 * @param locator the IArtifactLocator which has to be 
	 *  used for getting the IArtifact.
	 */
	public List<IArtifact> getFilteredArtifacts(IArtifactLocator locator, 
			ServiceArtifactFilter filterType) {
		Set<IArtifact> artifacts = locator.getArtifactsByCategory(PROCESS_CATEGORY_ID);
		List<IArtifact> processArtifacts = new ArrayList<IArtifact>();
		// Any filter type other than PROCESS_STATELESS returns every editable process artifact.
		boolean isStatelessOnly = (filterType == ServiceArtifactFilter.PROCESS_STATELESS);

		for(IArtifact artifact : artifacts) {
			//Exclude non-editable artifact(s) - ex. "xcpcore"
			if(artifact instanceof IEditableArtifact) {
				if(!isStatelessOnly) {
					processArtifacts.add(artifact);
				}
				else {
					// Stateless processes are identified by being synchronous
					if(((Process)artifact.getArtifactDataModel()).isSynchronous()) {
						processArtifacts.add(artifact);
					}
				}
			}
		}
		return processArtifacts;
	}
	/**
	 * Validates the process data model based on the service type
	 */
	@Override
	public List<String> isValidDataModel(ArtifactDataModel processDataModel, String... validationID) {
		if(processDataModel instanceof Process) {
			if(checkSynchProcess(validationID)) {
				if(!((Process)processDataModel).isSynchronous()) {
					// A single-element list of the process label followed by the localized
					// message; an empty list means valid.
					return Arrays.asList(processDataModel.getLabel() + " " + Messages.getLocalizedMessage("ProcessServiceProvider_NOT_STATELESS_PROCESS_ERR_MSG"));
				}
			}
		}
		//If none of the specific process checks return some error, then default is success
		return Collections.emptyList();
	}

	/*
	 * CHECK_PROCESS_SYNCHRONOUS
	 * return true if synchronous validation is requested
	 */
	private boolean checkSynchProcess(String... validationID) {
		// Null or empty ids mean no synchronous check was requested, so every Process passes.
		if(validationID == null || validationID.length == 0) {
			return false;
		}

		for(String vid : validationID) {
			// A null entry in validationID throws NullPointerException here.
			if(vid.equals(CHECK_PROCESS_SYNCHRONOUS)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a filter instance which has three conditions:
	 * 1. The artifact's category id should be the process category id
	 * 2. The process artifacts should not contain xcpcore artifacts
	 * 3. If stateless then all the process artifacts should be synchronous
	 * 
	 */
	@Override
	public IArtifactFilter getArtifactFilter(IArtifactLocator locator,
			ServiceArtifactFilter filterType) {
		if(processFilter == null || ((ProcessFilter)processFilter).isStateless != (ServiceArtifactFilter.PROCESS_STATELESS == filterType)) {
			processFilter = new ProcessFilter(ServiceArtifactFilter.PROCESS_STATELESS == filterType);
		}
		return processFilter;
	}

	class ProcessFilter extends ArtifactFilter {

		private String categoryId = PROCESS_CATEGORY_ID;
		private boolean isStateless = false;
		ProcessFilter(boolean isStateless)
		{
			this.isStateless = isStateless;
		}
		@Override
		protected boolean doAccept(IArtifact artifact) {
			if(categoryId.equals(artifact.getCategoryId())) {
				// Only non-editable artifacts from the project named xcpcore are rejected;
				// non-editable artifacts from other projects continue to the model check.
				if(! (artifact instanceof IEditableArtifact)) {
					String projName = artifact.getArtifactLocator().getName();
					if(projName.equals("xcpcore")) {
						return false;
					}
				}
			}
			else {
				return false;
			}
			ArtifactDataModel adm = artifact.getArtifactDataModel();
			// Artifacts whose data model is not a Process are rejected even when the category
			// matches.
			if(adm instanceof Process) {
				if (isStateless) {
					return ((Process) adm).isSynchronous();
				}
				return true;
			}

			return false;
		}	
	}

	/**
	 * These are instance fields rather than static constants, so each provider holds its own copy
	 * and they can be reassigned.
	 */
	public String CHECK_PROCESS_SYNCHRONOUS = "CHECK_PROCESS_SYNCHRONOUS";
	public String START_PROCESS_PARAM_NAME = "START_SUB_PROCESS_START_ACTIVITY";
	public String START_PROCESS_PARAM_VALUE = "Start";
	public String EVENT_ACTION_PROCESS_NAME_TAG = "START_SUB_PROCESS_NAME";
	public String START_PROCESS_SERVICE_NAME = "Start Sub-Process";
	public String START_PROCESS_SERVICE_TYPE = "StartSubProcessRuntimeModule";
	public String START_PROCESS_SERVICE_START_ALL_PARAM_NAME = "START_SUB_PROCESS_START_ACTIVITY_ALL";
	public String START_PROCESS_SERVICE_START_ALL_PARAM_VALUE = "START_SUB_PROCESS_START_ACTIVITY_ALL_YES";
	
}
