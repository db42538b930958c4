/*
 * Builds a task-list data source mapping for a search artifact from the context selections used by
 * the search's columns, its input parameters' form inputs and its predefined inputs. Each
 * selection is sorted into one of three kinds: a task attribute (parent data ref is a Task), a
 * process variable (parent selection named "variables") or a package attribute. The constructor
 * does all the building: package selections are grouped per package type, one TypeVisitor is built
 * per type, and their object types become the packages map; process variables become
 * ProcessVariable entries keyed by selection name. Later, getAttributeMapping and
 * isManyCardinality resolve a selection with the same three-way test, using the static
 * predefinedMapping table, a "variables." prefix, or the stored visitors.
 */
package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.artifact.search.generator.contexttree.ContextTreeBuilderUtil;
import com.emc.xcp.artifact.search.generator.contexttree.TaskListPackageTypeNodeFactory;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifact.search.generator.mapping.ContextPath;
import com.emc.xcp.artifact.search.generator.mapping.internal.TypeVisitor;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;
import com.emc.xcp.services.datasource.domain.mapping.ProcessVariable;
import com.emc.xcp.services.datasource.domain.mapping.TaskListMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TasklistMappingGenerator implements DataSourceMappingGenerator {

   
    /**
     * Read by every collection pass and by createTypeVisitor for its artifact locator, so it is
     * assigned before anything else in the constructor.
     */
    private IArtifact searchArtifact;
    public static final String TASK_SUBJECT_ATTRIBUTE="task_subject";
    /**
     * Static table from a task attribute name to its mapped path, filled once in the static block
     * and shared by all instances; a name not in the table maps to null.
     */
    private static Map<String,String> predefinedMapping=new HashMap<String,String>();
    /**
     * Keyed by package type name as given by ContextSelectionUtils.getName on the package root;
     * set once in the constructor and reused by getPackageAttributeMapping and
     * isPackageAttributeManyCardinality.
     */
    private Map<String,TypeVisitor> packageVisitorsPerTypeName;
    /**
     * Built completely in the constructor; getMappingBean hands out this same instance.
     */
    private TaskListMapping mappingBean;
    
    
    static{
       
        // Keys are the names ContextSelectionUtils.getName yields for task attribute selections;
        // most values sit under "task.", but process_name and process_system_name map under
        // "process.", e.g. process_name gives process.process_name.
        predefinedMapping.put(TASK_SUBJECT_ATTRIBUTE,"task.subject");  //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_availability","task.workqueue_view_filter");  //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_status","task.status");      //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_priority","task.priority"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_sent_by","task.sender");   //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_date_sent","task.sent_date");  //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_due_date","task.due_date");   //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_source_docbase","task.source_docbase");      //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_state","task.state");  //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_performer_name","task.performer_name"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("workqueue_priority","task.workqueue_priority");   //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_creation_date","task.creation_date"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("workqueue_flag","task.workqueue_flag");  //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("workqueue_name","task.workqueue_name");  //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("task_name","task.task_name");  //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("process_name","process.process_name"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("r_object_id","task.id"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("process_system_name","process.system_name"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("activity_system_name","task.activity_system_name"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("is_delegable","task.is_delegable"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("is_rejectable","task.is_rejectable"); //$NON-NLS-1$ //$NON-NLS-2$
        predefinedMapping.put("is_repeatable","task.is_repeatable"); //$NON-NLS-1$ //$NON-NLS-2$
        
    }
    
    public TasklistMappingGenerator(final IArtifact search){
        this.searchArtifact=search;
        
        // The grouping must happen before the visitors are built, and the visitors before the
        // packages map, since each step consumes the previous result.
        Map<String, PackageSelections> allPackages = findAllPackages();
        // Kept in a field rather than a local because attribute mapping and cardinality lookups
        // after construction need these visitors.
        packageVisitorsPerTypeName=createTypeVisitors(allPackages);
        Map<String, ObjectType> packages = generatePackagesMapping(packageVisitorsPerTypeName);
        Map<String, ProcessVariable> variables = findAllProcessVariables();
        mappingBean=new TaskListMapping();
        mappingBean.setPackages(packages);
        mappingBean.setProcessVariables(variables);
    }
    
    /**
     * Copies each visitor's ObjectType into a new map under the same package type name, so the
     * packages map and the visitor map share keys.
     */
    private Map<String,ObjectType> generatePackagesMapping(Map<String,TypeVisitor> packageVisitorsPerTypeName)
    {
        Map<String,ObjectType> packagesMapping=new HashMap<String,ObjectType>();
        for(Map.Entry<String,TypeVisitor> visitor:packageVisitorsPerTypeName.entrySet()){
            String packageName=visitor.getKey();
            ObjectType objectType=visitor.getValue().getObjectType();
            packagesMapping.put(packageName, objectType);
            
            
        }
        return packagesMapping;
    }
    
   
    /**
     * Builds one visitor per entry, keeping the package type name as key.
     */
    private Map<String,TypeVisitor> createTypeVisitors(Map<String, PackageSelections> allPackages)
    {
        Map<String,TypeVisitor> visitors=new HashMap<String,TypeVisitor>();
        for(Map.Entry<String,PackageSelections> entry:allPackages.entrySet()){
            visitors.put(entry.getKey(), createTypeVisitor(entry.getValue()));
        }
        return visitors;
    }
    
    /**
     * Turns the package type and its collected selections into an attribute relation tree, then
     * walks it with a visitor rooted at the package prefix path; the walked visitor is returned
     * and later gives both the ObjectType and per-selection mapping names.
     */
    private TypeVisitor createTypeVisitor(PackageSelections packageSelections)
    {
        TaskListPackageTypeNodeFactory typeNodeFactory=new TaskListPackageTypeNodeFactory();
        TypeNode typeNode = typeNodeFactory.generateAttributeRelationTree(packageSelections.packageType, packageSelections.selections);
        TypeVisitor sourceVisitor=new TypeVisitor(searchArtifact.getArtifactLocator(), getPackagePrefix(packageSelections));
        sourceVisitor.visit(typeNode);
        return sourceVisitor;
        
        
    }
    
    /**
     * Creates a new path holding "packages" followed by the package type name, used as the
     * visitor's root.
     */
    private ContextPath getPackagePrefix(PackageSelections packageSelections)
    {
        ContextPath packagePath=new ContextPath();
        packagePath.append("packages");  //$NON-NLS-1$
        packagePath.append(packageSelections.packageType.getName());
        return packagePath;
    }
    
   
    /**
     * Sources are scanned in the order columns, form inputs, predefined inputs, which is the order
     * selections are appended to each package's list.
     */
    private Map<String, PackageSelections> findAllPackages()
    {
        Map<String,PackageSelections> selectionsPerType=new HashMap<String,PackageSelections>();

        addTypesFromColumns(selectionsPerType);
        addTypesFromInputs(selectionsPerType);
        addTypesFromPredefinedInputs(selectionsPerType);
        return selectionsPerType;
    }
    
    /**
     * Returns all process variables used in the search artifact
     */
    
    private Map<String,ProcessVariable> findAllProcessVariables(){
        Map<String,ProcessVariable> variables=new HashMap<String,ProcessVariable>();
        // A later source with the same selection name replaces the earlier entry, since each is
        // stored with put.
        addVariablesFromColumns(variables);
        addVariablesFromInputs(variables);
        addVariablesFromPredefinedInputs(variables);
        return variables;
    }
    
    private void addVariablesFromColumns(Map<String,ProcessVariable> variables){
        // The artifact's data model is cast to Search here and in every collection pass, so it
        // must be a Search.
        for (Column column : ((Search) searchArtifact.getArtifactDataModel()).getColumns()) {
            ContextSelection contextSelection = column.getContextSelection();
            addProcessVariableSelectionIfApplicable(variables, contextSelection);
        }
    }
    
    private void addVariablesFromPredefinedInputs(Map<String,ProcessVariable> variables){
        for (PredefinedInput predefinedInput : ((Search) searchArtifact.getArtifactDataModel()).getPredefinedInputs()) {
            ContextSelection contextSelection = predefinedInput.getContextSelection();
            addProcessVariableSelectionIfApplicable(variables, contextSelection);
        }
    }
    
    private void addVariablesFromInputs(Map<String,ProcessVariable> variables){
        for (InputParameter inputParam : ((Search) searchArtifact.getArtifactDataModel()).getInputParameters()) {
            // Every form input of every input parameter is checked, not only one per parameter.
            for (FormInput input : inputParam.getFormInputs()) {
                ContextSelection contextSelection = input.getContextSelection();
                addProcessVariableSelectionIfApplicable(variables, contextSelection);
            }
        }

    }
    
    private void addTypesFromPredefinedInputs(Map<String,PackageSelections> allTypes){
        for (PredefinedInput predefinedInput : ((Search) searchArtifact.getArtifactDataModel()).getPredefinedInputs()) {
            ContextSelection contextSelection = predefinedInput.getContextSelection();
            addSelectionIfApplicable(allTypes, contextSelection);
        }
    }
    
    private void addTypesFromInputs(Map<String,PackageSelections> allTypes){
        for (InputParameter inputParam : ((Search) searchArtifact.getArtifactDataModel()).getInputParameters()) {
            for (FormInput input : inputParam.getFormInputs()) {
                ContextSelection contextSelection = input.getContextSelection();
                addSelectionIfApplicable(allTypes, contextSelection);
            }
        }

    }
    
    private void addTypesFromColumns(Map<String,PackageSelections> allTypes){
        for (Column column : ((Search) searchArtifact.getArtifactDataModel()).getColumns()) {
            ContextSelection contextSelection = column.getContextSelection();
            addSelectionIfApplicable(allTypes, contextSelection);
        }
    }
    
    /**
     * Task attributes and process variables are skipped, so only package attributes are grouped.
     * The selection's package root supplies the type name; a new group is made only when that
     * root's data ref is a DataType, otherwise the selection is dropped. An existing group takes
     * the selection without that check, and repeated selections are appended again.
     */
    private void addSelectionIfApplicable(Map<String, PackageSelections> selectionsPerType, ContextSelection contextSelection)
    {
       if(isSelectionTaskAttribute(contextSelection)){
           return;
       }
       
       if(isSelectionProcessVariableAttribute(contextSelection)){
           return;
       }
       ContextSelection packageType=getPackageType(contextSelection);
       String typeName=ContextSelectionUtils.getName(packageType);
       PackageSelections packageSelections=selectionsPerType.get(typeName);
       if(packageSelections==null){
           if(!(packageType.getDataRef() instanceof DataType)){
               return;
           }
           packageSelections=new PackageSelections((DataType)packageType.getDataRef());
       }
       packageSelections.selections.add(contextSelection);
       // Needed for a newly created group; for an existing one it stores the same object again.
       selectionsPerType.put(typeName, packageSelections);
       
    }
    
    /**
     * Finds the root selection of the task-list package that the given selection belongs to; its
     * name is the key used in both maps.
     */
    private ContextSelection getPackageType(ContextSelection contextSelection)
    {
        return ContextTreeBuilderUtil.getRootForTaskListPackage(contextSelection);
    }
    
    
    /**
     * Only process variable selections are recorded; the data ref is cast to Attribute, so it must
     * be one. The entry is keyed by the selection name, so a repeated name overwrites the earlier
     * variable.
     */
    private void addProcessVariableSelectionIfApplicable(Map<String, ProcessVariable> variables, ContextSelection contextSelection)
    {
        if(!isSelectionProcessVariableAttribute(contextSelection)){
            return;
        }
        ProcessVariable var=new ProcessVariable();
        Attribute attribute=(Attribute)contextSelection.getDataRef();
        var.setDataType(getProcessVariableType(attribute));
        variables.put(contextSelection.getSelectionName(), var);
        
    }
    
    /**
     * Returns the data type of a process variable based on its value type
     * @param attribute
     * @return
     */
    private ProcessVariable.DataType getProcessVariableType(Attribute attribute){
        // Only five value types are mapped, e.g. DATETIME gives Date and INTEGER gives Integer;
        // any other value type leaves the variable's data type null.
        ValueType valueType=attribute.getType().getValueType();
        if(valueType.equals(ValueType.BOOLEAN)){
            return ProcessVariable.DataType.Boolean;
            
        }
        if(valueType.equals(ValueType.DATETIME)){
            return ProcessVariable.DataType.Date;
            
        }
        if(valueType.equals(ValueType.FLOAT)){
            return ProcessVariable.DataType.Float;
            
        }
        if(valueType.equals(ValueType.INTEGER)){
            return ProcessVariable.DataType.Integer;
            
        }
        if(valueType.equals(ValueType.STRING)){
            return ProcessVariable.DataType.String;
            
        }
        return null;
    }


    @Override
    public TaskListMapping getMappingBean()
    {
        return mappingBean;
    }
    
    /**
     * The given selections are not used; the mapping is fixed when the generator is constructed.
     */
    @Override
    public void setRequiredContextSelections(List<ContextSelection> contextSelections)
    {

    }

    /* (non-Javadoc)
     * @see com.emc.xcp.artifact.search.generator.DataSourceMappingGenerator#getAttributeMapping(com.emc.xcp.model.common.ContextSelection)
     */
    @Override
    public String getAttributeMapping(ContextSelection selection)
    {
        // Task attributes resolve only through the static table, so a name missing from it returns
        // null instead of throwing.
        if(isSelectionTaskAttribute(selection)){
            String attrName=ContextSelectionUtils.getName(selection);
            return predefinedMapping.get(attrName);
           
        }
        else if(isSelectionProcessVariableAttribute(selection)){
            return getProcessVariableMapping(selection);
            
        }
        else{
            return getPackageAttributeMapping(selection);
        }
    }

    private String getProcessVariableMapping(ContextSelection selection)
    {
        
        // For a selection named amount this yields variables.amount.
        return new StringBuilder("variables.").append(selection.getSelectionName()).toString(); //$NON-NLS-1$
    }


    /**
     * Task attributes keep their raw name, e.g. task_subject; all other selections take the name
     * FieldFormatter derives from their mapped path, so a package selection no visitor knows
     * throws here too.
     */
    public String getAttributeFieldName(ContextSelection selection){
        if(isSelectionTaskAttribute(selection)){
            String attrName=ContextSelectionUtils.getName(selection);
            return attrName; 
           
        }
        else
        {
            return FieldFormatter.getAttributeName(getAttributeMapping(selection));
        }
    }
    
    /**
     * Returns the attribute's name unchanged.
     */
    public String getTaskAttributeFieldName(Attribute attribute)
    {
        return attribute.getName();
    }


    /**
     * Lookup by name only, giving null for an unknown name.
     */
    public String getTaskAttributeMapping(String attrName)
    {
        return predefinedMapping.get(attrName);
    }
    
    /**
     * Visitors are tried in HashMap order and the first non-null name wins; if none knows the
     * selection a RuntimeException is thrown.
     */
    private String getPackageAttributeMapping(ContextSelection selection)
    {
        for (TypeVisitor visitor : packageVisitorsPerTypeName.values()) {
           String mappingName= visitor.getAttributeMappingName(selection);
           if(mappingName!=null){
               return mappingName;
           }
        }
        
        throw new RuntimeException("No such package:" + ContextSelectionUtils.getContextSelectionAsString(selection)); //$NON-NLS-1$
    }

    private boolean isSelectionTaskAttribute(ContextSelection selection)
    {
        // Assumes the selection has a parent selection; only the parent's data ref is tested.
        return (selection.getParentRef().getDataRef() instanceof Task);

    }
    
    private boolean isSelectionProcessVariableAttribute(ContextSelection selection)
    {
        ContextSelection parentSelection = selection.getParentRef();
        // Decided by the parent's selection name alone; callers test for a task attribute first,
        // so that test takes precedence.
        if ("variables".equals(parentSelection.getSelectionName())) { //$NON-NLS-1$
            return true;
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.emc.xcp.artifact.search.generator.DataSourceMappingGenerator#isManyCardinality(com.emc.xcp.model.common.ContextSelection)
     */
    @Override
    public boolean isManyCardinality(ContextSelection selection)
    {
        // Task attributes and process variables are always treated as single-valued; only package
        // attributes are asked about cardinality.
        if(isSelectionTaskAttribute(selection)){
            return false;
        }
        else if(isSelectionProcessVariableAttribute(selection)){
            return false;
            
        }
        else{
            return isPackageAttributeManyCardinality(selection);
        }
    }

    /**
     * Unlike getPackageAttributeMapping, this looks the visitor up directly by package type name;
     * a package whose root had no DataType data ref has no visitor and makes this throw.
     */
    private boolean isPackageAttributeManyCardinality(ContextSelection selection)
    {
        ContextSelection packageType=getPackageType(selection);
        String typeName=ContextSelectionUtils.getName(packageType);
        TypeVisitor visitor = packageVisitorsPerTypeName.get(typeName);
        if(visitor==null){
            throw new RuntimeException("No such package:" + ContextSelectionUtils.getContextSelectionAsString(selection)); //$NON-NLS-1$
        }
        return visitor.isManyCardinality(selection);
    }
    
    /**
     * Holds a package type together with the selections grouped under it; the list is filled by
     * addSelectionIfApplicable before the visitor is built.
     */
    private class PackageSelections{
        
        PackageSelections(DataType packageType){
            this.packageType=packageType;
        }
        public final DataType packageType;
        public final List<ContextSelection> selections=new ArrayList<ContextSelection>();
    }
}
