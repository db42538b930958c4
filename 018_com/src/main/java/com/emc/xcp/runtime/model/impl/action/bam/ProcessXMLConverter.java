/*
 * Builds the process part of an event. add reads a process map with optional "process_instance",
 * "Packages" and "Variables" entries. From these it builds an execution_data element, using the
 * instance values plus activity values from the service context, and a business_data element
 * holding packages and variables. Packages are converted by running EventXMLUtil.convertMapToXML
 * over a private context tree rooted at this process node, with a fresh converter cache for each
 * package. Elements are left detached; getElement returns whichever were built so the caller can
 * attach them.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.runtime.expression.impl.ContextTreeConverter;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.service.ServiceContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProcessXMLConverter implements XMLConverter
{
    
    private Document doc;
    /**
     * Stays null until instance data is seen, and getElement then leaves it out.
     */
    private Element executionDataElement;
    /**
     * Replaced by a new element on each add whose map has packages or variables.
     */
    private Element businessDataElement = null;
    private ContextTreeConverter contextTreeConverter;

    private ServiceContext serviceContext;
    
    private IDfSession session;
    
    /**
     * Prefix of the dotted paths ("process.Packages.<name>") looked up in contextTreeConverter.
     */
    private static String Process = "process";
    private static String EXECUTION_NODE = "process_instance";
    private static String PACKAGES = "Packages";
    private static String VARIABLES = "Variables";
    
    public ProcessXMLConverter(ServiceContext serviceContext, IDfSession session, ContextNode contextNode, Document doc){
       	this.session = session;        
    	// Package paths are resolved in a tree rooted at the node this converter was created for,
    	// not in the caller's tree.
    	contextTreeConverter = new ContextTreeConverter(contextNode);
        this.doc = doc;
        this.serviceContext = serviceContext;
    }
    
    public void add(RuntimeModel runtimeModel, Map<String, Object> dataMap){
        if (dataMap==null || dataMap.isEmpty())
            return;
        
        if (dataMap.containsKey(EXECUTION_NODE))
            convertExecutionData((Map<String, Object>)dataMap.get(EXECUTION_NODE));
        // business_data must exist before packages and variables are converted, because both
        // append to it.
        if (dataMap.containsKey(PACKAGES) || dataMap.containsKey(VARIABLES))
            businessDataElement = doc.createElement("business_data"); // business_data
        if (dataMap.containsKey(PACKAGES))
            convertAllPackagesData(serviceContext, (Map<String, Object>)dataMap.get(PACKAGES));
        if (dataMap.containsKey(VARIABLES))
            convertAllVariablesData((Map<String, Object>)dataMap.get(VARIABLES));            
    }

    /**
     * execution node conversion
     * @param dataMap
     */
    private void convertExecutionData(Map<String, Object> dataMap){
        executionDataElement = doc.createElement("execution_data"); // execution_data
        
        // Defaults to an activity-completed event and switches to workflow-completed when the
        // context has no activity id.
        EventTriggerTypes eventTriggerTypes = EventTriggerTypes.PROCESS_ACTIVITY_COMPLETED;
        DfLogger.debug(this, "In ProcessXMLConverter.convertExecutionData(), serviceContext: {0}", new String[]{serviceContext.getMap()}, null);
        
        // An id that is null or only whitespace counts as missing, and then no activity elements
        // are written.
        if (serviceContext.getContextValue("activity_id") == null || serviceContext.getContextValue("activity_id").toString().trim().equals(""))
        	eventTriggerTypes = EventTriggerTypes.PROCESS_WORKFLOW_COMPLETED;
        else{
        	// Activity values are cast to String, so the context must hold them as strings. Ids
        	// and sequence numbers are written as text, while names and types are written as
        	// CDATA.
        	EventXMLUtil.createSimpleElement(doc, executionDataElement, "activity_id", (String)serviceContext.getContextValue("activity_id"), false);
            EventXMLUtil.createSimpleElement(doc, executionDataElement, "activity_name", (String)serviceContext.getContextValue("activity_name"), true);
            EventXMLUtil.createSimpleElement(doc, executionDataElement, "activity_type", (String)serviceContext.getContextValue("activity_type"), true);
            EventXMLUtil.createSimpleElement(doc, executionDataElement, "activity_seqno", (String)serviceContext.getContextValue("activity_seqno"), false);
        }
        
        // event type
        EventXMLUtil.createSimpleElement(doc, executionDataElement, "event_type", eventTriggerTypes.getLiteral(), true);
        // process ID, name
        EventXMLUtil.createSimpleElement(doc, executionDataElement, "process_id", (String)dataMap.get("process_id"), false);
        EventXMLUtil.createSimpleElement(doc, executionDataElement, "process_name", (String)dataMap.get("process_name"), true);
        // process instance info
        EventXMLUtil.createSimpleElement(doc, executionDataElement, "process_instance_id", (String)dataMap.get("id"), false);
        // The process_instance_id above is read from the instance map's "id" key.
        EventXMLUtil.createSimpleElement(doc, executionDataElement, "name", (String)dataMap.get("name"), false);
        EventXMLUtil.createSimpleElement(doc, executionDataElement, "creator", (String)dataMap.get("creator"), false);
        // start date
        EventXMLUtil.createSimpleElement(doc, executionDataElement, "start_date", EventXMLUtil.getStringValue(dataMap.get("start_date")), false); 

    }
    
    /**
     * All packages node conversion 
     * @param serviceContext
     * @param dataMap
     */
    private void convertAllPackagesData(ServiceContext serviceContext, Map<String, Object> dataMap){
        // Evaluates to "process.Packages", the parent path passed down to each package lookup.
        String path = Process +"."+PACKAGES;
        // packages
        Element packagesElement = doc.createElement("packages");
        businessDataElement.appendChild(packagesElement);
        // Each package key yields one package element, in the map's iteration order.
        for(String packageName : dataMap.keySet()){
            Element packageElement = convertPackageData(serviceContext, path, packageName,(Map<String, Object>)dataMap.get(packageName));
            packagesElement.appendChild(packageElement);
        }
    }

    /**
     * Package conversion
     * @param svcContext
     * @param dataMap
     */
    private Element convertPackageData(ServiceContext svcContext, String path, String packageName, Map<String, Object> dataMap){
        // package
        String currentPath = path +"."+packageName;
        // The node must exist and carry a DataModel; otherwise the lookup result or cast fails.
        ContextNode packageContentNode = contextTreeConverter.getContextNode(currentPath);
        DataModel dataModel = (DataModel)packageContentNode.getData();
        RuntimeModel runtimeModel = RuntimeModelFactory.INSTANCE.getRuntimeModel(session, dataModel);
        Element packageElement = doc.createElement("package");
        EventXMLUtil.createSimpleElement(doc, packageElement, "package_name", packageName, true);
        EventXMLUtil.createSimpleElement(doc, packageElement, "package_type", runtimeModel.getDocbaseTypeName(), true);
        
        // A fresh cache per package means each package element holds only the output of converters
        // created for that package.
        Map<String, XMLConverter> xmlConverterMap = new HashMap<String, XMLConverter>();
        Map<String, Object> tempMap = new HashMap<String, Object>();
        // Wrapping the package map under its own name makes convertMapToXML start at the package
        // node itself ("process.Packages.<name>") rather than at its children.
        tempMap.put(packageName, dataMap);
        EventXMLUtil.convertMapToXML(svcContext, session, tempMap, path, contextTreeConverter, xmlConverterMap, doc);
        
        // All elements of every converter are appended, in HashMap iteration order, which is not
        // fixed.
        for(XMLConverter converter : xmlConverterMap.values()){
            List<Element> elementList = converter.getElement();
            for (Element element : elementList)
                packageElement.appendChild(element);
        }
        return packageElement;
    }

    /**
     * All Variables node conversion 
     * @param dataMap
     */
    private void convertAllVariablesData(Map<String, Object> dataMap){
        // variables
        Element variablesElement = doc.createElement("variables");
        businessDataElement.appendChild(variablesElement);
        for(String variableName : dataMap.keySet()){
            Element variableElement = convertVariableData(variableName, dataMap.get(variableName));
            variablesElement.appendChild(variableElement);
        }
    }

    /**
     * variable node conversion
     * @param variableName
     * @param data
     * @return the variable element
     */
    private Element convertVariableData(String variableName, Object data){
        // variable
        Element variableElement = doc.createElement("variable"); // variable
        EventXMLUtil.createSimpleElement(doc, variableElement, "variable_name", variableName, true);
        String isRepeating = "0";
        // Only an ArrayList is treated as repeating; any other value, including other List types,
        // is written whole as one value. For example, an ArrayList of "a" and "b" yields two
        // variable_value elements with index 0 and 1, and is_repeating "1".
        if (data instanceof ArrayList){
            isRepeating = "1";
            int index = 0;
            for(Object value : (List<Object>)data){
                Element variableValueElement = EventXMLUtil.createSimpleElement(doc, variableElement, "variable_value", EventXMLUtil.getStringValue(value), true);
                variableValueElement.setAttribute("index", new Integer(index).toString());
                index++;
            }
        }
        else
            EventXMLUtil.createSimpleElement(doc, variableElement, "variable_value", EventXMLUtil.getStringValue(data), true);
        // Set after the values, so an empty ArrayList yields is_repeating "1" with no
        // variable_value.
        variableElement.setAttribute("is_repeating", isRepeating);
        return variableElement;
    }

    /**
     * get xml
     * returns the execution and business data elements
     */
    public List<Element> getElement() {
        // Execution data always comes before business data when both exist.
        List<Element> returnList = new ArrayList<Element>();
        if (executionDataElement != null)
            returnList.add(executionDataElement);
        if (businessDataElement != null)
            returnList.add(businessDataElement);
        return returnList;
    }
}
