package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactURN;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.ServiceEventAction;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Common Data Model can hold references to other data models through its
 * event configurations.  These referenced data models are <b>not</b> considered
 * "children" of the CDM.  This class collects and replaces those references.
 */
public class CommonDataModelReferenceUtil {
	/**
	 * Collects the ArtifactURN of each CHILD_PROCESS_URN config parameter on services whose
	 * runtime module is SyncInvokeService; the result is empty when there are no event
	 * configurations.
	 */
	public static Collection<ArtifactURN> getAllReferences(CommonDataModelImpl commonDataModel) {

		// A set, so two configurations naming the same child process yield one reference.
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();

		
		List<EventConfiguration> configs = commonDataModel.getEventConfigs();
		if (configs != null) {
			if(!configs.isEmpty()) {
				//If this is an Invoke Service Runtime Module, it inherently refers to another Data Model
				for (EventConfiguration config : configs) {
					EventAction eAction = config.getAction();
					if (eAction instanceof ServiceEventAction) {
						ServiceEventAction sea = (ServiceEventAction) eAction;
						ServiceBinding sb = sea.getServiceBinding();
						if (sb == null) { //No service binding
							continue;
						}
						Service service = sb.getService();
						// A binding with no service, or a service with no runtime module name,
						// throws NullPointerException here; only a missing binding is skipped.
						String rmn = service.getRuntimeModuleName();
						
						if (rmn.equals("SyncInvokeService")) {
							List<NameValueEntry> values = service.getConfigParams();
							for(NameValueEntry nve:values) {
								String name = nve.getName();
								if (name.equals("CHILD_PROCESS_URN")) {
									// Each matching parameter value becomes its own URN, so
									// several parameters give several references.
									referenceSet.add(new ArtifactURN(nve.getValue()));
								}
							}
						}
					}		
				}
				return referenceSet;
			} else { //configs is empty
				return referenceSet;
			}
		} else { //configs are null
			return referenceSet;
		}	

	}
	
	/**
	 * Rewrites CHILD_PROCESS_URN values equal to the old reference's URN in place; other
	 * parameters are left alone.
	 */
	public static boolean replaceReferences(CommonDataModelImpl commonDataModel, ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		List<EventConfiguration> configs = commonDataModel.getEventConfigs();
		if (configs != null) {
			if(!configs.isEmpty()) {
				//If this is an Invoke Service Runtime Module, it inherently refers to another Data Model
				for (EventConfiguration config : configs) {
					EventAction eAction = config.getAction();
					if (eAction instanceof ServiceEventAction) {
						ServiceEventAction sea = (ServiceEventAction) eAction;
						ServiceBinding sb = sea.getServiceBinding();
						if (sb == null) { //No service binding
							continue;
						}
						Service service = sb.getService();
						String rmn = service.getRuntimeModuleName();
						
						if (rmn.equals("SyncInvokeService")) {
							List<NameValueEntry> values = service.getConfigParams();
							for(NameValueEntry nve:values) {
								String name = nve.getName();
								if (name.equals("CHILD_PROCESS_URN")) {
									String processURN = nve.getValue();
									
									//Replace the value if it refers to the old data model
									if (processURN.equals(oldRef.getUrn())) {
										nve.setValue(newRef.getUrn());
									}
								}
							}

						}
					}		
				}
				// Always true, whether or not any value was replaced, so the caller's result
				// depends only on the superclass replacement.
				return true;
			} else { //configs is empty
				return true;
			}
		} else { //configs are null
			return true;
		}
	}
}
