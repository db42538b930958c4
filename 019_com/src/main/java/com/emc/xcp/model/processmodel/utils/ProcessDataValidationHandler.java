/*
 * Checks names used in process expressions against the process data. One method reports data leaf
 * nodes whose data item is not defined, the other tokenizes a task string and reports referenced
 * names with no matching process data item. Both return new hash sets, so duplicates collapse and
 * order is not kept.
 */
package com.emc.xcp.model.processmodel.utils;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.process.expression.TaskTokenizer;

import java.util.HashSet;
import java.util.Set;

public enum ProcessDataValidationHandler
{
    /**
     * Single enum constant, used as a stateless singleton.
     */
    instance;

    public Set<String> findInvalidDataLeafNode(ProcessData pd, DataLeafNode... nodes)
    {
        Set<String> invalidLeafNodes = new HashSet<String>();
        for (DataLeafNode node : nodes)
        {
            if (pd.getProcessDataItem(node.getDataItem()) == null )
            {
                invalidLeafNodes.add(node.getDataItem());
            }
        }
        return invalidLeafNodes;
    }

    /**
     * Returns names referenced in the task string that are missing from processData, not unused
     * ones; a null processData or empty string gives an empty set.
     */
    public Set<String> findUnUsedProcessData(ProcessData processData, String taskString)
    {
        Set<String> invalidVarNames = new HashSet<String>();

        if (processData != null && !StringUtils.isEmpty(taskString))
        {
            TaskTokenizer tokenizer = new TaskTokenizer(taskString);

            for (String varToken : tokenizer.getAllUniqueTokens())
            {
                // Tokens starting with these system prefixes are skipped and never looked up.
                if(!( varToken.startsWith("dm_workflow") || varToken.startsWith("dmi_workitem")
                        || varToken.startsWith("dmi_queue_item") || varToken.startsWith("dmi_package") )) {
                    String varName = varToken;
                    // Only the part before the first dot is checked: "order.total" looks up
                    // "order" and reports "order" if no such item exists.
                    if( varToken.contains(".") ) {
                        String[] tokenArr = varToken.split("\\.");
                        varName = tokenArr[0];
                    }
                    ProcessDataItem dataItem = processData.getProcessDataItem(varName);
                    if (dataItem == null)
                    {
                        invalidVarNames.add(varName);
                    }
                }
            }
        }
        return invalidVarNames;
    }
}
