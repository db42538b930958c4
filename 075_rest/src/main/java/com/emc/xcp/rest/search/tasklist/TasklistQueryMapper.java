/*
 * Builds a TaskListQuery from a DML XML document by reading the root element in a fixed series of
 * steps: scope, process filter, columns, expression set, sorts, work-queue filter and the
 * return-count option. Each column's path is registered in the query's TaskListMapping, whose
 * package and process-variable maps are created up front, so that task, process, variable and
 * package attributes can later be resolved against it. Package paths longer than three segments
 * are expanded through RealTimeMappingAppender, using the injected RelationInformationProvider. In
 * work-queue scope it also appends filters bound to URL parameters and adds the matching
 * input_availability search field to the caller's input list.
 */
package com.emc.xcp.rest.search.tasklist;

import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.search.commons.QueryMapper;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.TaskListQuery;
import com.emc.xcp.rest.search.domain.TaskListQuery.Scope;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.ExpressionSetOperator;
import com.emc.xcp.rest.search.domain.expression.ListOperator;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.expression.ValueListExpression;
import com.emc.xcp.rest.search.domain.mapping.DocbaseAttribute;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.ProcessVariable;
import com.emc.xcp.rest.search.domain.mapping.TaskListMapping;
import com.emc.xcp.rest.search.domain.workqueue.ParamNameQueueDefinition;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueueDefinitions;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.realtime.dml.RealTimeMappingAppender;
import com.emc.xcp.rest.search.realtime.dml.RelationInformationProvider;
import com.emc.xcp.rest.search.utils.PropertyDataTypeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TasklistQueryMapper extends QueryMapper<TaskListQuery> {

	public static final Logger logger = LoggerFactory.getLogger(TasklistQueryMapper.class);
    
	/**
	 * Handed to every RealTimeMappingAppender created for nested package paths.
	 */
	private RelationInformationProvider relationInformationProvider;
    
    @Autowired
    public TasklistQueryMapper(DefinitionDao definitionDao, RelationInformationProvider relationInformationProvider) {
        // definitionDao is declared in QueryMapper and is assigned here from the injected bean.
        this.definitionDao = definitionDao;
        this.relationInformationProvider = relationInformationProvider;
        
    }

    @Override
    public TaskListQuery dmlToQuery(String dml, List<SearchField> inputParams) {
        Document dmlDoc = getDocFromResource(dml);
        Element rootElement = dmlDoc.getRootElement();
        TaskListQuery query = initQuery(rootElement);
        setNameSpace(query, rootElement);
        setScope(query,rootElement);
        setProcesses(query, rootElement);
        setColumns(query, rootElement);
        setExpressionSet(query, rootElement);
        setSorts(query, rootElement);
        setWorkQueue(query, rootElement);
        setReturnCount(query, rootElement);
        populateInputParams(query, rootElement,inputParams);
        return query;
    }
    
    /**
     * Changes the caller's list. After the superclass fills it, a WORKQUEUE-scope query gets one
     * more STRING field named input_availability, matching the urlparam{input_availability}
     * placeholder that setWorkQueue puts into the view-filter expression.
     */
    protected void populateInputParams(TaskListQuery taskListQuery, Element root, List<SearchField> inputParams) {
    	super.populateInputParams(root, inputParams);
    	if (taskListQuery.getTaskListScope().equals(Scope.WORKQUEUE)) {
    		inputParams.add(buildSearchField("input_availability", "input_availability", false, PropertyDataType.STRING.name()));
    	}
    }

    @Override
	protected void setColumns(TaskListQuery query, Element rootElement) {
        String columnProperties = "./dm:properties/dm:property";
        List<Element> propertyNodes = createXpath(columnProperties).selectNodes(rootElement);
        addColumns(query, propertyNodes);
    }

	/**
	 * Each property is registered in the mapping first. The returned mapping path becomes the
	 * column's property, which the result adapter later resolves to read the value. A path that
	 * addAttributeMapping cannot place leaves the property null.
	 */
	protected void addColumns(TaskListQuery query,List<Element> propertyNodes) {
		List<Column> columns = query.getColumns();
        for (Element elem : propertyNodes) {
        	//set the attributes for mapping file
        	String nameAttribute = getProperty(elem);
        	String mappingPath = addAttributeMapping(query, elem, nameAttribute);
        	
        	//set the attributes for response
            Column column = new Column();
            column.setProperty(mappingPath);
            // A missing sortable attribute gives Boolean.valueOf(null), which is false.
            column.setSortable(Boolean.valueOf(elem.attributeValue("sortable")));
            column.setName(nameAttribute);
            column.setLabel(getLabel(elem));
            column.setOutputName(getOutputName(elem));
            column.setRepeating(getRepeating(elem));
            column.setType(getDataType(elem).name());
            
            columns.add(column);
        }
	}
    
    
    @Override
    protected boolean getRepeating(Element elem) {
    	if(isNotPackageAttribute(elem)) {
    		String typeName = extractTypeName(elem, "repeating");
    		return Boolean.parseBoolean(typeName);
		}
		return super.getRepeating(elem);
	}

    // registers the attribute in the task list mapping and returns its mapping path
    @Override
	public String addAttributeMapping(TaskListQuery query,Element elem, String persistentName) {
    	TaskListMapping tlMapping = query.getTaskListMapping();
    	String path = getPath(elem);
    	// The first dot-separated segment decides the mapping. task.x and process.x are returned
    	// unchanged, variables.x registers a process variable, and packages.<type>... registers a
    	// package type. Any other first segment, or a package path of only two segments, returns
    	// null.
    	String[] split = path.split("\\.");
		if (split.length > 0) {
			String mapping = split[0];
			// base attribute from task
			if (mapping.equals("task") || mapping.equals("process")) {
				return path;
			}
			if (mapping.equals("variables")) {
				Map<String, ProcessVariable> processVariablesMap = tlMapping
						.getProcessVariables();
				// Only the first element seen for a persistent name defines its process variable;
				// a later duplicate keeps the earlier entry.
				if(!processVariablesMap.containsKey(persistentName)){
					processVariablesMap.put(persistentName,
							getProcessVariableObject(elem));
				}
				return path;
			}
			if (mapping.equals("packages")) {
				String pkgType = split[1];
				if (pkgType != null && pkgType.length() > 0) {
					Map<String, ObjectType> pkgMap = tlMapping.getPackages();
					ObjectType pkgObjType = new ObjectType();
					// Package types are shared by key. The first path for a type creates the
					// ObjectType with its content-server base type, and later paths add attributes
					// to that same instance.
					if (pkgMap.containsKey(pkgType)) {
						pkgObjType = pkgMap.get(pkgType);
					} else {
						pkgObjType.setTypeName(getBaseType(pkgType));
						pkgMap.put(pkgType, pkgObjType);
					}
					// packages.<type Name>.Attr1
					if (split.length == 3) {
						// For packages.my_doc.title, the persistent name is added as an attribute
						// of the my_doc entry and the path is returned as is.
						setObjectAttribute(pkgObjType, persistentName);
						return path;
					} else if(split.length > 3) {
						// packages.<type Name>.<pkgName>.<pkgType1>.<pkgType2>.Attr1
						String pkgPath = path.substring(path.indexOf(".") + 1);
						pkgPath = pkgPath.substring(pkgPath.indexOf(".") + 1);
						StringBuffer completeMapping = new StringBuffer();
						completeMapping.append("packages").append(".")
								.append(pkgObjType.getTypeName())
								.append(".")
								.append(getObjectTypeMapping(pkgObjType, pkgPath,
										persistentName));
						return completeMapping.toString();
					}
					
				}
			}
		}
		return null;
	}
    
    @Override
    protected PropertyDataType getDataType(Element elem) {
    	if(isNotPackageAttribute(elem)) {
    		String typeName = extractTypeName(elem, "type");
    		return PropertyDataTypeUtils.fromString(typeName);
    	}    
		return super.getDataType(elem);
	}

	/**
	 * Runs only for WORKQUEUE scope. It forces the expression set to AND and appends two
	 * case-sensitive equality filters: the work-queue name bound to urlparam{workqueue} and the
	 * view filter bound to urlparam{input_availability}. It then records any dm:workqueue
	 * definitions in the mapping.
	 */
	private void setWorkQueue(TaskListQuery taskListQuery, Element rootElement) {
    	
    	if (taskListQuery.getTaskListScope().equals(Scope.WORKQUEUE)) {
    		
    		ExpressionSet expressionSet = taskListQuery.getExpressionSet();
    		expressionSet.setOperator(ExpressionSetOperator.AND);
    		
    		SimpleValueExpression wqExpression = new SimpleValueExpression("task.workqueue_name",
                    SimpleValueOperator.EQUAL, "urlparam{workqueue}", PropertyDataType.STRING);
            wqExpression.setCaseSensitive(true);
            expressionSet.getExpressions().add(wqExpression);
    		
    		String wqViewFilter = "./dm:workqueue-view-filter";
            List<Element> wqviewFilterNodes = createXpath(wqViewFilter).selectNodes(rootElement);
            if (wqviewFilterNodes.size() > 0) {
        		
        		SimpleValueExpression wqViewfilterExpression = new SimpleValueExpression("task.workqueue_view_filter",
                        SimpleValueOperator.EQUAL, "urlparam{input_availability}", PropertyDataType.STRING);
        		wqViewfilterExpression.setCaseSensitive(true);
        		expressionSet.getExpressions().add(wqViewfilterExpression);
        		
            	Element wqViewFilterElement = wqviewFilterNodes.get(0);
            	// Only the first view-filter element is read. A non-empty value attribute replaces
            	// the URL-parameter placeholder with that fixed value; otherwise the placeholder
            	// stays.
            	String wqFilterValue = getValue(wqViewFilterElement, "value");
            	if(wqFilterValue !=null && wqFilterValue.length() >0){
            		wqViewfilterExpression.setValue(wqFilterValue);
            	}
            } else {
        		
        		SimpleValueExpression wqViewfilterExpression = new SimpleValueExpression("task.workqueue_view_filter",
                        SimpleValueOperator.EQUAL, "urlparam{input_availability}", PropertyDataType.STRING);
        		wqViewfilterExpression.setCaseSensitive(true);
        		expressionSet.getExpressions().add(wqViewfilterExpression);
            }
            String wqlist = "./dm:workqueues/dm:workqueue";
            List<Element> wqPropertyNodes = createXpath(wqlist).selectNodes(rootElement);
            // Each dm:workqueue element becomes one ParamNameQueueDefinition. With none, the
            // mapping's work-queue definitions are left untouched.
            if (wqPropertyNodes.size() > 0) {
            	WorkQueueDefinitions workQueueDefinitions = new WorkQueueDefinitions();
            	List<ParamNameQueueDefinition> paramNameQueueDefinitionList = new ArrayList<ParamNameQueueDefinition>();
            	for (Element elem : wqPropertyNodes) {
            		paramNameQueueDefinitionList.add(getParamNameQueueDefinition(elem));
                }
            	workQueueDefinitions.setDefinitions(paramNameQueueDefinitionList);
            	taskListQuery.getTaskListMapping().setWorkQueueDefinitions(workQueueDefinitions);
                
            }
    	}
    	
    }
    
    
    /**
     * Creates empty package and process-variable maps so addAttributeMapping can write into them;
     * rootElement is not read.
     */
    private TaskListQuery initQuery(Element rootElement) {
        TaskListQuery query = new TaskListQuery();
        TaskListMapping tasklistMapping = new TaskListMapping();
        Map<String, ObjectType> pkgsMap = new HashMap<String, ObjectType>();
        tasklistMapping.setPackages(pkgsMap);
        Map<String, ProcessVariable> pvMap = new HashMap<String, ProcessVariable>();
        tasklistMapping.setProcessVariables(pvMap);
        query.setTaskListMapping(tasklistMapping);
        return query;
    }

    /**
     * Only the exact names CURRENT_USER, ALL_USERS and WORKQUEUE are accepted. A missing or
     * unknown scope attribute leaves the scope as TaskListQuery initialises it.
     */
    private void setScope(TaskListQuery taskListQuery, Element rootElement) {

        String taskListScope = rootElement.attributeValue("scope");
        if (taskListScope != null) {
	        if (Scope.CURRENT_USER.name().equals(taskListScope)) {
	        	taskListQuery.setTaskListScope(Scope.CURRENT_USER);
	        } else if (Scope.ALL_USERS.name().equals(taskListScope)) {
	        	taskListQuery.setTaskListScope(Scope.ALL_USERS);
	        } else if (Scope.WORKQUEUE.name().equals(taskListScope)) {
	        	taskListQuery.setTaskListScope(Scope.WORKQUEUE);
	        }
        }
    }

    /**
     * Restricts results to the listed processes. The ref of each dm:process becomes one entry in a
     * case-sensitive IN filter on process.system_name, ANDed with the other expressions. Without
     * dm:process elements no filter is added.
     */
    private void setProcesses(TaskListQuery taskListQuery, Element rootElement) {
        String processes = "./dm:processes/dm:process";
        List<Element> propertyNodes = createXpath(processes).selectNodes(rootElement);
        if (propertyNodes.size() > 0) {
        	ExpressionSet expressionSet = taskListQuery.getExpressionSet();
        	expressionSet.setOperator(ExpressionSetOperator.AND);
        	List<String> processSysNameList = new ArrayList<String>();
	        for (Element elem : propertyNodes) {
	        	processSysNameList.add(extractTypeName(elem, "ref"));
	        }
	        ValueListExpression processSysNameExp = new ValueListExpression("process.system_name",ListOperator.IN,processSysNameList);
	        processSysNameExp.setCaseSensitive(true);
	        processSysNameExp.setDataType(PropertyDataType.STRING);
	        expressionSet.getExpressions().add(processSysNameExp);
        }
    }
    
    
    /**
     * Maps the element's declared type onto one of ProcessVariable's shared instances by comparing
     * names case-insensitively, with DOUBLE mapped to the float variable. Any other type returns
     * null, and addAttributeMapping stores that null as the entry.
     */
    private ProcessVariable getProcessVariableObject(Element elem) {
		String typeName = extractTypeName(elem, "type");
		PropertyDataType propertyDataType = PropertyDataTypeUtils.fromString(typeName);
		if (propertyDataType.name().equalsIgnoreCase(ProcessVariable.DataType.String.name())) {
			return ProcessVariable.strProcessVariable;
		}
		if (propertyDataType.name().equalsIgnoreCase(ProcessVariable.DataType.Integer.name())) {
			return ProcessVariable.intProcessVariable;
		}
		if (propertyDataType.name().equalsIgnoreCase(ProcessVariable.DataType.Date.name())) {
			return ProcessVariable.datProcessVariable;
		}
		if (propertyDataType.name().equalsIgnoreCase(ProcessVariable.DataType.Boolean.name())) {
			return ProcessVariable.booProcessVariable;
		}
		if (propertyDataType.equals(PropertyDataType.DOUBLE)) {
			return ProcessVariable.floProcessVariable;
		}

		return null;
	}

    
    
    /**
     * Builds the attribute path for a nested package relation; populateMapping must be called
     * before getAttrMappingPath. persistentName is not used.
     */
    private String getObjectTypeMapping(ObjectType objectType, String pkgPath, String persistentName) {
    	RealTimeMappingAppender realTimeMappingAppender = new RealTimeMappingAppender(
				objectType,pkgPath,relationInformationProvider);
    	realTimeMappingAppender.populateMapping();
    	return realTimeMappingAppender.getAttrMappingPath();
	}
    

	private void setPkgMapping(TaskListMapping tlMapping,String path, Element elem, List<String> mappingPath, String persistentName) {
		String pkgPath = path.substring(path.indexOf(".") +1 );
		String typeName = extractTypeName(elem, "type");
		ObjectType objectType = new ObjectType();
		objectType.setTypeName(typeName);
    	mappingPath.add("packages");
    	mappingPath.add(getObjectTypeMapping(objectType,pkgPath,persistentName));
    	mappingPath.add(persistentName);
    	//add the object type to the objectMapping object
    	Map<String,ObjectType> pkgsMap = tlMapping.getPackages();
    	if(pkgsMap == null) {
    		pkgsMap = new HashMap<String, ObjectType>();
    		tlMapping.setPackages(pkgsMap);
    	}
    	pkgsMap.put(typeName,objectType);
	}
	
	/**
	 * Adds or replaces the entry keyed by persistent name, so registering the same attribute twice
	 * leaves one entry.
	 */
	private void setObjectAttribute(ObjectType objectType, String persistentName) {
		Map<String,DocbaseAttribute> attributes = objectType.getAttributes();
		DocbaseAttribute docbaseAttribute = new DocbaseAttribute();
		docbaseAttribute.setPersistentName(persistentName);
		attributes.put(persistentName, docbaseAttribute);		
	}
	
	/**
	 * Reads name, namespace and defaultvalue; an empty value leaves the matching field unset.
	 */
	private ParamNameQueueDefinition getParamNameQueueDefinition(Element elem) {
		ParamNameQueueDefinition paramNameQueueDefinition = new ParamNameQueueDefinition();
		String paramName = extractTypeName(elem, "name");
		String paramNameSpace= extractTypeName(elem, "namespace");
		String paramValue= extractTypeName(elem, "defaultvalue");
		if(paramName.length() >0) {
			paramNameQueueDefinition.setParameterName(paramName);
		}
		if(paramNameSpace.length() >0) {
			paramNameQueueDefinition.setParameterNamespace(paramNameSpace);
		}
		if(paramValue.length() >0) {
			paramNameQueueDefinition.setDefaultValue(paramValue);
		}
		return paramNameQueueDefinition;
	}
    
    /**
     * Returns null instead of passing on an IllegalArgumentException thrown by extractTypeName.
     */
    private String getValue(Element elem,String typeAttribute) {
    	try {
    		return extractTypeName(elem, typeAttribute);
    	} catch (IllegalArgumentException exp) {
    		
    	}
    	return null;
    }
    
    /**
     * True for paths whose first segment is task, process or variables; package paths and any
     * other first segment give false.
     */
    private boolean isNotPackageAttribute(Element elem) {
    	String path = getPath(elem);
    	String[] split = path.split("\\.");
		if (split.length > 0) {
			String mapping = split[0];
			// base attribute from task
			if (mapping.equals("task") || mapping.equals("process") || mapping.equals("variables")) {
				return true;
			}
		}
		return false;
    }
   
    
    /**
     * The generic base type is replaced by dm_sysobject; any other content-server type name is
     * used as is.
     */
    private String getBaseType(String type) {
    	 String typeName = getContentServerType(type);
         return BuiltInType.BASE_TYPE.value().equals(typeName) ? "dm_sysobject" : typeName;
    }
	
    
    /**
     * Defaults to false, then each dm:option overwrites it, so the last option wins. An option
     * without returnCount also sets false, since Boolean.parseBoolean(null) is false.
     */
    private void setReturnCount(TaskListQuery query, Element rootElement){
    	query.setReturnCount(false);
    	String simpleExpressionsNodeXpath = "./dm:options/dm:option";
        List<Element> optionsNodes = createXpath(simpleExpressionsNodeXpath).selectNodes(rootElement);
        for (Element optionsNode : optionsNodes) {
        	query.setReturnCount(Boolean.parseBoolean(optionsNode.attributeValue("returnCount")));
        }
    }
    
    /**
     * A null label falls back to the name.
     */
    private SearchField buildSearchField(String name, String label, boolean repeating, String dataType) {
        SearchField searchField = new SearchField();
        searchField.setLabel(label == null ? name : label);
        searchField.setName(name);
        searchField.setRepeating(repeating);
        searchField.setType(DataType.valueOf(dataType));
        return searchField;
    }
	
}
