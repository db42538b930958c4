/*
 * Builds the data action that starts a stateless process. Its inputs are not built through the
 * task-id helpers but from the process's simple input variables. The action applies only to
 * stateless processes that are started from an initiate activity and have no output variables.
 * When such output variables exist, StatelessProcessDataServiceFactory builds a data source
 * contract instead. The label is filled in with the process label.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.util.DatasourceUtil;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.AttributeDataType;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.List;

public class StatelessProcessDataActionContract extends AbstractTaskDataActionContract {

	protected String getContractPrefix() {
		return "da_def_invoke_stateless_process";
	}

	protected String getLabelTemplate() {
		return "STATELESS_PROCESS_CONTRACT_LABEL";
	}

	/**
	 * Rebuilds the input list from the process variables each time, replacing whatever the
	 * contract held before.
	 */
	protected void addActionInputs(IArtifactManager artifactManager, TaskContract taskContract, DataActionContract contract) {

		List<Element> elements = contract.getInputs();
		// Clearing first keeps repeated updates from adding the same variables twice.
		elements.clear();

		for (Variable variable : TaskContractModelUtils.getProcessVariables(taskContract)) {
			// Only simple variables flagged as input are used; any other kind of variable is
			// skipped.
			if (variable instanceof SimpleVariable) {
				SimpleVariable primitivePV = (SimpleVariable) variable;
				if (primitivePV.isInput()) {
					AttributeElement element = DataservicecontractFactory.eINSTANCE.createAttributeElement();
					// The name is lowercased but the label keeps the original case. For example,
					// "CustomerId" gives the name "customerid" and the label "CustomerId".
					element.setName(primitivePV.getName().toLowerCase());
					AttributeDataType attributeType = primitivePV.getAttribute().getType();
					// The variable's value type is mapped to a data service attribute type through
					// DatasourceUtil.
					element.setAttributeType(DatasourceUtil.getAttributeDataType(attributeType.getValueType()));
					element.setLabel(primitivePV.getName());
					// Repeating follows the variable's attribute, so a multi-valued process
					// variable becomes a multi-valued input.
					element.setRepeating(primitivePV.getAttribute().isRepeating());
					elements.add(element);
				}
			}
		}
	}

	/**
	 * Left empty because every input comes from addActionInputs above.
	 */
	protected void addAdditionalActionInputs(DataActionContract delegateContract, TaskContract taskContract) {
		// no-op
	}

	protected boolean isApplicable(TaskContract taskContract) {
		// All three conditions are required. A stateless process with output variables is not
		// handled here; the data source factory covers it.
		if (TaskContractModelUtils.isStatelessProcess(taskContract) && !TaskContractModelUtils.hasOutputVariables(taskContract)
				&& TaskContractModelUtils.isInitiateActivityTaskContract(taskContract)) {
			return true;
		}
		return false;
	}

	@Override
	protected String getLabel(TaskContract taskContract) {
		// The label template is filled with the process label, for example producing the process's
		// display name inside the localized text.
		return Messages.getLocalizedMessage(getLabelTemplate(), TaskContractModelUtils.getProcessLabel(taskContract));
	}
}
