/*
 * Holds one service's definition: its name, runtime and design module names, configuration
 * parameters with one type per parameter, mapping rules for input, output and correlation
 * messages, user-defined input and output tree nodes, and input and output schema configurations.
 * The public twelve-argument constructor passes through a private eight-argument one into the
 * six-argument one, which gives tree nodes, correlation rules and schemas empty-array defaults.
 * Each later stage replaces a default only when its argument is non-null, and configuration types
 * are computed last from the stored parameters. Schemas can be split by whether their target path
 * starts with "/Process Data", and toString renders the whole definition as multi-line text.
 */
package com.seldevia.bps;

import com.seldevia.bps.functions.Type;
import com.seldevia.bps.schema.SchemaConfig;
import com.seldevia.bps.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceDefinition {

    /**
     * Platform line separator, written after each line that toString produces.
     */
    private static String newline = System.getProperty("line.separator");
    /**
     * String keys whose values equal their own names; nothing in this class reads them.
     */
    public static final transient String ENDPOINT_URN = "ENDPOINT_URN";
    public static final transient String ENDPOINT_LABEL = "ENDPOINT_LABEL";
    public static final transient String EMAIL_TEMPLATE_URN = "EMAIL_TEMPLATE_URN";
    public static final transient String EMAIL_TEMPLATE_LABEL = "EMAIL_TEMPLATE_LABEL";
    private String name;
    private String runtimeModuleName;
    private String designModuleName;
    private Map<String, String> configParams;
    private Map<String, String> configTypes;
    private MappingRule[] inputMsgCopyRules;
    private MappingRule[] outputMsgCopyRules;
    private MappingRule[] correlationMsgCopyRules;
    private ServiceTreeNode[] userDefinedInputTreeNodes;
    private ServiceTreeNode[] userDefinedOutputTreeNodes;
    private SchemaConfig[] inputSchemas;
    private SchemaConfig[] outputSchemas;

    /**
     * After delegation has set the name, modules, parameters, message rules and tree nodes,
     * correlation rules and schemas replace their empty defaults only when non-null, so a null for
     * correlation rules, tree nodes or schemas leaves an empty array.
     */
    public ServiceDefinition(
        String name,
        String runtimeModuleName,
        String designModuleName,
        Map configParams,
        Map configTypes,
        MappingRule[] inputMsgCopyRules,
        MappingRule[] outputMsgCopyRules,
        MappingRule[] correlationRules,
        ServiceTreeNode[] userDefinedInputTreeNodes,
        ServiceTreeNode[] userDefinedOutputTreeNodes,
        SchemaConfig[] inputSchemas,
        SchemaConfig[] outputSchemas) {
        this(
            name,
            runtimeModuleName,
            designModuleName,
            configParams,
            inputMsgCopyRules,
            outputMsgCopyRules,
            userDefinedInputTreeNodes,
            userDefinedOutputTreeNodes);
        updateCorrelationRules(correlationRules);
        if (inputSchemas != null) {
            this.inputSchemas = inputSchemas;
        }
        if (outputSchemas != null) {
            this.outputSchemas = outputSchemas;
        }
        // This recomputes the types using the caller's map, and passes this.configParams because
        // the six-argument constructor turns a null map into an empty one, so configTypes is never
        // null after this constructor. Example: params with keys a and b plus types {a:"X", c:"Y"}
        // give {a:"X", b:Type.getTypeString(2)}, and c is dropped.
        this.configTypes = setConfigTypes(this.configParams, configTypes);
    }

    /**
     * Builds a new map keyed exactly by the parameter names, so a type whose name is not a
     * parameter is discarded, and the result is empty when there are no parameters.
     */
    private Map<String, String> setConfigTypes(
        Map<String, String> configParams,
        Map<String, String> configTypes) {

        Map<String, String> rtnTypes = new HashMap<String, String>();
        // Lets a null types map mean "all defaults" without null checks in the loop.
        if (configTypes == null) {
            configTypes = new HashMap<String, String>();
        }

        // every parameter gets the default type unless an explicit non-empty type is given
        for (String configName : configParams.keySet()) {
            rtnTypes.put(configName, Type.getTypeString(2));
            if (configTypes.containsKey(configName) == true
                && StringUtils.isEmpty(configTypes.get(configName)) == false) {
                rtnTypes.put(configName, configTypes.get(configName));
            }
        }
        return rtnTypes;
    }

    /**
     * Private middle step of the constructor chain: user-defined tree nodes replace the empty
     * arrays set by the six-argument constructor only when they are non-null.
     */
    private ServiceDefinition(
        String name,
        String runtimeModuleName,
        String designModuleName,
        Map configParams,
        MappingRule[] inputMsgCopyRules,
        MappingRule[] outputMsgCopyRules,
        ServiceTreeNode[] userDefinedInputTreeNodes,
        ServiceTreeNode[] userDefinedOutputTreeNodes) {
        this(name, runtimeModuleName, designModuleName, configParams, inputMsgCopyRules, outputMsgCopyRules);
        if (userDefinedInputTreeNodes != null) {
            this.userDefinedInputTreeNodes = userDefinedInputTreeNodes;
        }
        if (userDefinedOutputTreeNodes != null) {
            this.userDefinedOutputTreeNodes = userDefinedOutputTreeNodes;
        }
    }

    /**
     * Base constructor that every other one reaches. Input and output rules are stored as given
     * and may stay null, while tree nodes, correlation rules and schemas start as empty arrays. A
     * null configParams becomes an empty map but leaves configTypes null, so getConfigTypes
     * returns null for objects built this way.
     */
    public ServiceDefinition(
        String name,
        String runtimeModuleName,
        String designModuleName,
        Map configParams,
        MappingRule[] inputMsgCopyRules,
        MappingRule[] outputMsgCopyRules) {

        this.name = name;
        this.runtimeModuleName = runtimeModuleName;
        this.designModuleName = designModuleName;
        this.configParams = configParams == null ? new HashMap<String, String>() : configParams;
        if (configParams != null) {
            this.configTypes = setConfigTypes(configParams, null);
        }
        this.inputMsgCopyRules = inputMsgCopyRules;
        this.outputMsgCopyRules = outputMsgCopyRules;
        this.userDefinedInputTreeNodes = new ServiceTreeNode[0];
        this.userDefinedOutputTreeNodes = new ServiceTreeNode[0];
        this.correlationMsgCopyRules = new MappingRule[0];
        this.inputSchemas = new SchemaConfig[0];
        this.outputSchemas = new SchemaConfig[0];
    }

    public String getName() {
        return name;
    }

    public String getRuntimeModuleName() {
        return runtimeModuleName;
    }

    public String getDesignModuleName() {
        return designModuleName;
    }

    /**
     * Returns the stored map itself, so a caller's changes also change this definition.
     */
    public Map<String, String> getConfigParams() {
        return configParams;
    }

    public Map<String, String> getConfigTypes() {
        return this.configTypes;
    }

    public MappingRule[] getInputMsgCopyRules() {
        return inputMsgCopyRules;
    }

    public MappingRule[] getOutputMsgCopyRules() {
        return outputMsgCopyRules;
    }

    public MappingRule[] getCorrelationMsgCopyRules() {
        return correlationMsgCopyRules;
    }

    public ServiceTreeNode[] getUserDefinedInputTreeNodes() {
        return userDefinedInputTreeNodes;
    }

    /**
     * The array is stored as given; a null here makes toString fail, because the print helpers
     * loop over it without a null check.
     */
    public void setUserDefinedInputTreeNodes(ServiceTreeNode[] serviceTreeNodes) {
        userDefinedInputTreeNodes = serviceTreeNodes;
    }

    public ServiceTreeNode[] getUserDefinedOutputTreeNodes() {

        return userDefinedOutputTreeNodes;
    }

    public void setUserDefinedOutputTreeNodes(ServiceTreeNode[] serviceTreeNodes) {
        userDefinedOutputTreeNodes = serviceTreeNodes;
    }

    public SchemaConfig[] getInputSchemas() {
        return inputSchemas;
    }

    /**
     * A null array makes both input schema split methods and toString fail, since they loop over
     * inputSchemas directly.
     */
    public void setInputSchemas(SchemaConfig[] schemas) {
        this.inputSchemas = schemas;
    }
    /**
     * Returns, in their original order, the input schemas whose target node path does not start
     * with "/Process Data". Together with getInputSchemasForProcessData this puts each schema in
     * exactly one result. Example: paths "/Process Data/Order" and "/Body/Order" put only the
     * second here. The test is a plain prefix match, so "/Process DataX" also counts as process
     * data, and a null target path throws.
     */
    public SchemaConfig[] getInputSchemasForServiceData(){
    	List<SchemaConfig> schemaConfigsForServiceData = new ArrayList<SchemaConfig>();
        for ( int i = 0; i < inputSchemas.length; i++ ) {
        	 SchemaConfig config = inputSchemas[i];
     
             String nodePath = config.getTargetNodePath();
             if ( nodePath.startsWith("/Process Data") == false ) {
            	 schemaConfigsForServiceData.add(config);
             }
        }
        return schemaConfigsForServiceData.toArray(new SchemaConfig[schemaConfigsForServiceData.size()]);
    }
    
    /**
     * Counterpart of the method above that keeps only paths starting with "/Process Data"; it
     * returns a new array, which is empty when nothing matches.
     */
    public SchemaConfig[] getInputSchemasForProcessData(){
    	List<SchemaConfig> schemaConfigsForProcessData = new ArrayList<SchemaConfig>();
    	for ( SchemaConfig config:inputSchemas ) {
             String nodePath = config.getTargetNodePath();
             if ( nodePath.startsWith("/Process Data") == true ) {
            	 schemaConfigsForProcessData.add(config);
             }
        }
        return schemaConfigsForProcessData.toArray(new SchemaConfig[schemaConfigsForProcessData.size()]);
    }

    public SchemaConfig[] getOutputSchemas() {
        return outputSchemas;
    }
    public void setOutputSchemas(SchemaConfig[] schemas) {
        this.outputSchemas = schemas;
    }
    /**
     * Same prefix split as for input schemas, applied to outputSchemas.
     */
    public SchemaConfig[] getOutputSchemasForServiceData(){
    	List<SchemaConfig> schemaConfigsForServiceData = new ArrayList<SchemaConfig>();
    	for ( SchemaConfig config:outputSchemas ) {
             String nodePath = config.getTargetNodePath();
             if ( nodePath.startsWith("/Process Data") == false ) {
            	 schemaConfigsForServiceData.add(config);
             }
        }
        return schemaConfigsForServiceData.toArray(new SchemaConfig[schemaConfigsForServiceData.size()]);
    }
    
    public SchemaConfig[] getOutputSchemasForProcessData(){
    	List<SchemaConfig> schemaConfigsForProcessData = new ArrayList<SchemaConfig>();
    	for ( SchemaConfig config:outputSchemas ) {
             String nodePath = config.getTargetNodePath();
             if ( nodePath.startsWith("/Process Data") == true ) {
            	 schemaConfigsForProcessData.add(config);
             }
        }
        return schemaConfigsForProcessData.toArray(new SchemaConfig[schemaConfigsForProcessData.size()]);
    }

    /**
     * Writes labelled sections in a fixed order: module names, then one tab-indented name=value
     * line per parameter in the map's iteration order, then input, output and correlation rules,
     * custom input and output nodes, and both schema lists. The correlation rules have no heading
     * of their own and follow the output rules after one blank line.
     */
    @Override
    public String toString() {

        StringBuffer buf = new StringBuffer();
        buf.append("Design Module Name: ");
        buf.append(designModuleName);
        buf.append(newline);
        buf.append("Runtime Module Name: ");
        buf.append(runtimeModuleName);
        buf.append(newline);
        buf.append("Service Configuration Parameters");
        buf.append(newline);
        Iterator serviceConfigParamsIter = configParams.keySet().iterator();
        while (serviceConfigParamsIter.hasNext()) {
            String paramName = (String) serviceConfigParamsIter.next();
            String paramValue = configParams.get(paramName);
            buf.append("\t");
            buf.append(paramName);
            buf.append("=");
            buf.append(paramValue);
            buf.append(newline);
        }

        buf.append("Input Message Copy Rules");
        buf.append(newline);
        printCopyRules(inputMsgCopyRules, buf);
        buf.append("Output Message Copy Rules");
        buf.append(newline);
        printCopyRules(outputMsgCopyRules, buf);
        buf.append(newline);
        printCopyRules(correlationMsgCopyRules, buf);
        buf.append("Custom Input Message Params");
        buf.append(newline);
        printUserDefinedServiceTreeNodes(userDefinedInputTreeNodes, buf);
        buf.append("Custom Output Message Params");
        buf.append(newline);
        printUserDefinedServiceTreeNodes(userDefinedOutputTreeNodes, buf);
        buf.append("Input Schema:");
        buf.append(newline);
        printSchemaConfigNode(inputSchemas, buf);
        buf.append("Output Schema:");
        buf.append(newline);
        printSchemaConfigNode(outputSchemas, buf);
        return buf.toString();
    }

    /**
     * Keeps the empty default when the caller passes null.
     */
    private void updateCorrelationRules(MappingRule[] correlationRules) {
        if (correlationRules != null) {
            this.correlationMsgCopyRules = correlationRules;
        }
    }

    /**
     * For each rule it writes the function name, the from expressions and the target path, then a
     * blank line. The first from expression shares a line with its label, and each further
     * expression gets a line of its own.
     */
    private void printCopyRules(MappingRule[] copyRules, StringBuffer buf) {
        for (MappingRule copyRule : copyRules) {
            buf.append("Function : ");
            buf.append(copyRule.getFunction().getName());
            buf.append(newline);
            buf.append("From Expression: ");
            for (String fromExp : copyRule.getFrom()) {
                buf.append(fromExp);
                buf.append(newline);
            }
            buf.append("To Path: ");
            buf.append(copyRule.getTo());
            buf.append(newline);
            buf.append(newline);
        }
    }

    /**
     * Writes six labelled lines per node, with no separator between nodes.
     */
    private void printUserDefinedServiceTreeNodes(ServiceTreeNode[] copyRules, StringBuffer buf) {
        for (ServiceTreeNode mappingParam : copyRules) {
            buf.append("FullName:").append(mappingParam.getFullName()).append(newline);
            buf.append("DisplayName:").append(mappingParam.getDisplayName()).append(newline);
            buf.append("Type:").append(mappingParam.getType()).append(newline);
            buf.append("Repeating:").append(mappingParam.isRepeating()).append(newline);
            buf.append("WritableNode:").append(mappingParam.isWritableNode()).append(newline);
            buf.append("Location:").append(mappingParam.getNodePath()).append(newline);
        }
    }

    /**
     * Relies on each SchemaConfig's own toString and adds no separator between entries.
     */
    private void printSchemaConfigNode(SchemaConfig[] schemaConfigs, StringBuffer buf) {
        for (SchemaConfig schemaConfig : schemaConfigs) {
            buf.append(schemaConfig.toString());
        }
    }
}
