package com.emc.xcp.model.processmodel.utils;

import com.seldevia.bpm.rtutil.ActivityDefinition;
import com.seldevia.bps.MappingRule;
import com.seldevia.bps.ServiceDefinition;
import com.seldevia.bps.mapper.CorrelationProcessDataNode;
import com.seldevia.bps.mapper.PersistentObjectNode;
import com.seldevia.bps.mapper.ProcessDataNode;
import com.emc.xcp.model.processmodel.process.CorrelationSet;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.process.expression.ActivityDefinitionParameter;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A singleton class providing the ability to retrieve the invalid process data items that currently exist within an XCP/BPM service definition that has been
 * inserted into an XCP process.
 */
public enum DmServiceDefinitionHandler {
                                        instance;

    /**
     * Gets any broken mapping rules that exist within the service definition.
     *
     * @param processDataModel
     *            The process data of the process model
     * @param sd
     *            The service definition
     * @return The broken links of the service definition
     */
    public Set<String> getServiceDefinitionInvalidProcessData(ProcessData processDataModel,
                                                              ServiceDefinition sd) {
        // Insertion-ordered so names appear in input, output, then correlation rule order, with
        // duplicates across the three groups dropped.
        Set<String> invalidProcessData = new LinkedHashSet<String>();
        invalidProcessData.addAll(findInvalidProcessData(processDataModel, sd.getInputMsgCopyRules()));
        invalidProcessData.addAll(findInvalidProcessData(processDataModel, sd.getOutputMsgCopyRules()));
        invalidProcessData.addAll(findInvalidProcessData(processDataModel, sd.getCorrelationMsgCopyRules()));
        return invalidProcessData;
    }

    /**
     * Gets the invalid correlation sets for a list of correlation sets and mapping rules
     *
     * @param correlationSets
     *            The list of currently defined correlation sets for the process
     * @param sd
     *            The service definition
     * @return The invalid correlation sets
     */
    public Set<String> getServiceDefinitionInvalidCorrelation(
                                                              List<CorrelationSet> correlationSets,
                                                              ServiceDefinition sd) {
        Set<String> invalidCorrelationSets = new LinkedHashSet<String>();
        // Correlation set names are compared by exact string, so a renamed set makes every rule
        // that still uses the old name invalid.
        Set<String> correlationSetNames = findCorrelationSetNames(correlationSets);
        invalidCorrelationSets.addAll(findInvalidCorrelationSets(correlationSetNames,
                sd.getCorrelationMsgCopyRules()));
        return invalidCorrelationSets;
    }

    /**
     * Finds the names of the given correlation sets.
     *
     * @param correlationSets
     *            The list of currently defined correlation sets for the process
     * @return The name of the currently defined correlation sets for the process
     */
    private Set<String> findCorrelationSetNames(List<CorrelationSet> correlationSets) {
        Set<String> correlationSetNames = new LinkedHashSet<String>();
        for (CorrelationSet correlationSet : correlationSets) {
            correlationSetNames.add(correlationSet.getName());
        }
        return correlationSetNames;
    }

    /**
     * Finds the invalid correlation sets for the given mapping rules
     *
     * @param correlationSets
     *            The list of currently defined correlation sets for the process
     * @param correlationMsgCopyRules
     *            The list of mapping rules that use a correlation set
     * @return The list of invalid correlation sets
     */
    private Set<String> findInvalidCorrelationSets(Set<String> correlationSets,
                                                   MappingRule[] correlationMsgCopyRules) {
        Set<String> invalidCorrelationSets = new LinkedHashSet<String>();
        if (correlationMsgCopyRules == null) {
            return invalidCorrelationSets;
        }
        for (MappingRule mr : correlationMsgCopyRules) {
            // Only targets that are correlation process data nodes name a correlation set; other
            // targets in the correlation rules are ignored.
            if (CorrelationProcessDataNode.isCorrelationProcessDataNode(mr.getTo())) {
                String correlationSetName = new CorrelationProcessDataNode(mr.getTo()).getCorrelationSet();
                if (!correlationSets.contains(correlationSetName)) {
                    invalidCorrelationSets.add(correlationSetName);
                }
            }
        }
        return invalidCorrelationSets;
    }

    /**
     * Finds the invalid process data on the given set of mapping rules based on the passed in process data
     *
     * @param processDataModel
     *            The process data for the process
     * @param rules
     *            An array of MappingRules with links that will be used to check against the process data
     * @return The set of broken links on the given array of MappingRules
     */
    private Set<String> findInvalidProcessData(ProcessData processDataModel, MappingRule... rules) {
        // A plain HashSet is enough here because the public caller copies the result into a
        // LinkedHashSet in input, output, correlation order.
        Set<String> invalidProcessData = new HashSet<String>();
        // Rule arrays from the service definition may be null, which yields an empty result
        // instead of a NullPointerException.
        if (rules == null) {
            return invalidProcessData;
        }
        // Both the source nodes and the target of each rule are checked; a name that fails in
        // several rules is reported once, since the result is a set.
        for (MappingRule rule : rules) {
            for (String node : rule.getFrom()) {
                ProcessDataInfo dataInfo = isValidProcessData(processDataModel, node);
                if (!dataInfo.isValid) {
                    invalidProcessData.add(dataInfo.processDataItem);
                }
            }
            ProcessDataInfo dataInfo = isValidProcessData(processDataModel, rule.getTo());
            if (!dataInfo.isValid) {
                invalidProcessData.add(dataInfo.processDataItem);
            }
        }
        return invalidProcessData;
    }

    /**
     * Gets all the invalid parameter values in an activity definition based on the given process
     *
     * @param processData
     *            The process data for the BPM activity whose parameter is being checked
     * @param ad
     *            The activity definition
     * @return A set of all the invalid parameter values
     */
    public Set<String> getActivityDefinitionInvalidParameterValues(ProcessData processData,
                                                                   ActivityDefinition ad) {
        Set<String> invalidParamValues = new LinkedHashSet<String>();
        for (int i = 0; i < ad.getParameterCount(); i++) {
            // Only string parameters are inspected; parameters of every other type are skipped
            // without being checked.
            if (ad.getParameterType(i).equals("string")) {
                List<String> values = ad.getParameterValues(i);
                if (values != null) { // non required parameter may not have values at all
                    for (String value : values) {
                        // A package parameter value is a package name and is checked directly; any
                        // other value is an expression whose tokens each name data.
                        if (ad.getPackageSpecification(i)) {
                            if (processData.getPackage(value) == null) {
                                invalidParamValues.add(value);
                            }
                        } else {
                            ActivityDefinitionParameter parameter = new ActivityDefinitionParameter(
                                    value);
                            for (String token : parameter.getAllUniqueTokens()) {
                                // Tokens beginning with workflow., doc., task. or alias. never
                                // refer to process data and are not checked.
                                if (!builtInToken(token) && !isAlias(token)) {
                                    String varName;
                                    // For a dotted token such as "order.total" only the leading
                                    // "order" is looked up, so a missing item is reported by its
                                    // root name.
                                    if (token.contains(".")) {
                                        varName = token.split("\\.")[0];
                                    } else {
                                        varName = token;
                                    }
                                    if (processData.getProcessDataItem(varName) == null) {
                                        invalidParamValues.add(varName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return invalidParamValues;
    }

    private boolean builtInToken(String token) {
        return token.startsWith("workflow.") || token.startsWith("doc.") || token.startsWith("task.");
    }

    private boolean isAlias(String token) {
        return token.startsWith("alias.");
    }

    /**
     * Outcome of checking one node: the item name it refers to, and whether that item exists in
     * the process data.
     */
    private class ProcessDataInfo {

        String processDataItem;
        boolean isValid;
    }

    private ProcessDataInfo isValidProcessData(ProcessData processDataModel, String node) {
        ProcessDataNode pdn = getProcessDataNode(node);
        ProcessDataInfo dataInfo = new ProcessDataInfo();
        dataInfo.isValid = true;
        // A null node means the text is not a process data reference (for example a constant) or
        // failed to parse, and a null model means there is nothing to check against; both leave
        // isValid true and processDataItem null.
        if (pdn == null || processDataModel == null) { // constant is always valid
        } else if (pdn.isPersistentObjectType()
                && pdn.getPersistentObjectNode().getNodeType() == PersistentObjectNode.ProcessDataType.PACKAGE) {
            dataInfo.processDataItem = pdn.getPersistentObjectNode().getPackageName();
            dataInfo.isValid = processDataModel.getPackage(dataInfo.processDataItem) != null;
        } else if (pdn.isVariableOfTypeSDT() || pdn.isPrimitiveVariableType()) {
            dataInfo.processDataItem = pdn.getVariableName();
            dataInfo.isValid = processDataModel.getVariable(dataInfo.processDataItem) != null;
        }
        return dataInfo;
    }

    /**
     * Returns null rather than throwing when the node is not process data or its parse throws, so
     * one malformed rule cannot abort the whole validation.
     */
    private ProcessDataNode getProcessDataNode(String node) {
        ProcessDataNode pdn = null;
        if (ProcessDataNode.isProcessDataNode(node)) {
            try {
                pdn = new ProcessDataNode(node);
            } catch (Throwable e) {
                // don't throw exception if node is invalid
                // just an error node will fail this verification
            }
        }
        return pdn;
    }
}
