/*
 * Keeps a map from sequence flow name to flow for one process. The constructor fills it from the
 * existing flows, and notifyChanged updates it when flows are added to or removed from the
 * process's flows feature. Only that feature is handled, and the adapter is attached to the
 * process alone, so a flow's name is read only when the flow is added or removed.
 */
package com.emc.xcp.model.processmodel.adapter;

import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SequenceFlow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class FlowChangeAdapter extends AdapterImpl {
	private static EReference allLinks = ProcessPackage.eINSTANCE
			.getProcess_Flows();
	/**
	 * Holds one flow per name: adding a flow whose name is already present replaces the earlier
	 * entry, and removing either flow drops the entry for that name.
	 */
	private Map<String, SequenceFlow> sequenceFlowNameMap = new HashMap<String, SequenceFlow>();

	public FlowChangeAdapter(com.emc.xcp.model.processmodel.process.Process process) {
		addSequenceFlow(process.getFlows().toArray(
				new SequenceFlow[process.getFlows().size()]));
		((EObjectImpl) process).eAdapters().add(this);
	}

	@Override
	public void notifyChanged(Notification notification) {
		Object oldValue = notification.getOldValue();
		Object newValue = notification.getNewValue();
		if (notification.getFeature() == allLinks) {
			// Removals run before additions, so a set that swaps one flow for another with the
			// same name ends with the new flow in the map.
			if (oldValue != null) {
				if (oldValue instanceof SequenceFlow) {
					SequenceFlow flow = (SequenceFlow) oldValue;
					this.removeSequenceFlow(flow);
				} else if (oldValue instanceof List<?>) {
					List<SequenceFlow> flows = (List<SequenceFlow>) oldValue;
					this.removeSequenceFlow(flows
							.toArray(new SequenceFlow[flows.size()]));
				}
			}
			if (newValue != null) {
				if (newValue instanceof SequenceFlow) {
					SequenceFlow act = (SequenceFlow) newValue;
					this.addSequenceFlow(act);
				} else if (newValue instanceof List<?>) {
					List<SequenceFlow> activities = (List<SequenceFlow>) newValue;
					this.addSequenceFlow(activities
							.toArray(new SequenceFlow[activities.size()]));
				}
			}

		}
	}

	private void addSequenceFlow(SequenceFlow... flows) {
		for (SequenceFlow flow : flows) {
			this.sequenceFlowNameMap.put(flow.getName(), flow);
		}
	}

	private void removeSequenceFlow(SequenceFlow... flows) {
		for (SequenceFlow flow : flows) {
			this.sequenceFlowNameMap.remove(flow.getName());
		}
	}

	public SequenceFlow getFlow(String flowName) {
		return this.sequenceFlowNameMap.get(flowName);
	}
}
