/*
 * Classifies an alias name against the process data. The type of a matching data item wins over
 * the fixed workflow and workitem names.
 */
package com.emc.xcp.process.expression;

import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.processmodel.process.SimpleVariable;

public enum AliasType {
	COMPLEX_VARIABLE, PACKAGE, WORKFLOW, WORKITEM, UNKNOWN, SIMPLE_VARIABLE;

	public static AliasType getAliasType(ProcessData processData, String aliasName) {
		// Without process data there is no lookup, so even "dm_workflow" yields UNKNOWN here.
		if (processData == null) {
			return AliasType.UNKNOWN;
		}
		ProcessDataItem processDataItem = processData.getProcessDataItem(aliasName);

		if (processDataItem instanceof SimpleVariable) {
			return AliasType.SIMPLE_VARIABLE;
		} else if (processDataItem instanceof ComplexVariable) {
			return AliasType.COMPLEX_VARIABLE;
		} else if (processDataItem instanceof com.emc.xcp.model.processmodel.process.Package) {
			return AliasType.PACKAGE;
		} else if ("dm_workflow".equals(aliasName)) {
			return AliasType.WORKFLOW;
		} else if ("dmi_workitem".equals(aliasName)) {
			return AliasType.WORKITEM;
		} else {
			return AliasType.UNKNOWN;
		}

	}

}
