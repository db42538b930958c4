/*
 * Maps the abstract attribute names used by queries and beans to task-list attribute descriptors.
 * The constructor fills one map in a fixed order: package attributes via an object-type loader,
 * then process variables, then the predefined task and process attributes. A later entry with an
 * equal path replaces an earlier one. Every public lookup goes through a helper that throws when a
 * name has no entry. The two view filter entries also carry a table from value text to enum
 * constant, used to translate query values.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;
import com.emc.xcp.services.datasource.domain.mapping.ProcessVariable;
import com.emc.xcp.services.datasource.domain.mapping.TaskListMapping;
import com.emc.xcp.services.datasource.rs.CustomAttributeManager;
import com.emc.xcp.tasklist.ITaskListAttrDescriptor;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.HashMap;
import java.util.Map;

class TaskListAttributeMapperImpl implements AttributeMapper {

    /**
     * Prefix under which package attributes are keyed, followed by the package name.
     */
    private AbstractPath packagePath;
    /**
     * Prefix under which process variables are keyed, followed by the variable name.
     */
    private AbstractPath processVariablePath;
    /**
     * Holds every mapping, keyed by abstract path. It is filled only in the constructor and read
     * by the lookup methods.
     */
    private Map<AbstractPath, Mapping> attrDescriptorMap;
    private ITaskListFactory factory;
    private CustomAttributeManager customAttributeManager;

    TaskListAttributeMapperImpl(TaskListMapping mapping, Class type, ITaskListFactory factory) {
        packagePath = new AbstractPath("packages");
        processVariablePath = new AbstractPath("variables");
        attrDescriptorMap = new HashMap<>();
        this.factory = factory;
        // The manager is built from the bean type and handed out unchanged by
        // getCustomAttributeManager.
        this.customAttributeManager = new CustomAttributeManager(type);

        // The predefined entries are loaded last, so they override any package or variable entry
        // that has an equal path.
        loadPackagesMapping(mapping);
        loadProcessVariableMapping(mapping);
        loadPredefinedMapping();
    }

    // tasklist attribute constants of the task-list API
    private void loadPredefinedMapping() {
        // The id is mapped by attribute name on object type 1. The other predefined entries pass a
        // numeric constant straight to the factory and need no value translation.
        addIdMapping();
        addToPredefinedMapping("task.status", 4);
        addToPredefinedMapping("task.priority", 5);
        addToPredefinedMapping("task.sender", 6);
        addToPredefinedMapping("task.sent_date", 7);
        addToPredefinedMapping("task.due_date", 8);
        addToPredefinedMapping("task.source_docbase", 18);
        addToPredefinedMapping("task.task_name", 9);
        addToPredefinedMapping("task.state", 10);
        addToPredefinedMapping("task.performer_name", 11);
        addToPredefinedMapping("task.workqueue_priority", 12);
        addToPredefinedMapping("task.creation_date", 13);
        addToPredefinedMapping("task.workqueue_name", 15);
        addToPredefinedMapping("task.processor_name", 19);
        addToPredefinedMapping("process.process_name", 17);
        addToPredefinedMapping("process.system_name", 22);
        addToPredefinedMapping("task.workqueue_flag", 14);
        addToPredefinedMapping("task.subject", 21);
        addToPredefinedMapping("task.activity_system_name", 23);
        addToPredefinedMapping("task.is_delegable", 26);
        addToPredefinedMapping("task.is_rejectable", 24);
        addToPredefinedMapping("task.is_repeatable", 25);
        // These two filter entries are the only predefined ones that carry a value table.
        addPseudoViewFilterMapping();
        addPseudoWorkqueueViewFilterMapping();
    }

    private void addIdMapping() {
        IObjectType type = factory.createTaskListObjectType(1);
        Mapping mapping = new Mapping(factory.createAttrDescriptor(type, "r_object_id"));
        attrDescriptorMap.put(new AbstractPath("task.id"), mapping);
    }

    private void addPseudoWorkqueueViewFilterMapping() {
        String view_filter = "task.workqueue_view_filter";
        int pseudoViewFilter = 20;
        ITaskListFactory.WQViewFilterValues[] values = ITaskListFactory.WQViewFilterValues.values();
        addMappingWithValues(view_filter, pseudoViewFilter, values);
    }

    private void addPseudoViewFilterMapping() {
        String view_filter = "task.view_filter";
        int pseudoViewFilter = 2;
        ITaskListFactory.ViewFilterValues[] values = ITaskListFactory.ViewFilterValues.values();
        addMappingWithValues(view_filter, pseudoViewFilter, values);
    }

    /**
     * Each value is keyed by its toString. getValueMapping looks the raw query value up in this
     * table, so only a value equal to that text finds a constant.
     */
    private void addMappingWithValues(String abstractName, int taskListConstant, Object[] values) {
        AbstractPath key = new AbstractPath(abstractName);
        Map<String, Object> valuesMapping = new HashMap<>();
        for (Object value : values) {
            valuesMapping.put(value.toString(), value);
        }
        Mapping mapping = new Mapping(factory.createTaskListAttrDescriptor(taskListConstant), true, valuesMapping);
        attrDescriptorMap.put(key, mapping);
    }


    private void addToPredefinedMapping(String abstractName, int tasklistConstant) {
        attrDescriptorMap.put(new AbstractPath(abstractName), new Mapping(factory.createTaskListAttrDescriptor(tasklistConstant)));
    }

    /**
     * A null mapping or a null variable map adds no variable entries. Each variable's descriptor
     * is built from its declared data type and its name.
     */
    private void loadProcessVariableMapping(TaskListMapping mapping) {
        if (mapping == null) return;
        if (mapping.getProcessVariables() == null) return;
        for (Map.Entry<String, ProcessVariable> variableEntry : mapping.getProcessVariables().entrySet()) {
            String variableName = variableEntry.getKey();
            ITaskListAttrDescriptor attrDescriptor = createProcessVariableAttrDescriptor(variableName, variableEntry.getValue());
            attrDescriptorMap.put(new AbstractPath(processVariablePath, variableName), new Mapping(attrDescriptor));
        }
    }

    private ITaskListAttrDescriptor createProcessVariableAttrDescriptor(String name, ProcessVariable variable) {
        ITaskListObjectType type = factory.createTaskListObjectType(getProcessVariableObjectType(variable));
        ITaskListAttrDescriptor attributeDescriptor = factory.createTaskListAttrDescriptor(type, name);
        return attributeDescriptor;
    }

    /**
     * The five listed data types each select a task-list object type constant. Any other data type
     * throws DataServiceException and aborts building the mapper.
     */
    private int getProcessVariableObjectType(ProcessVariable variable) {
        switch (variable.getDataType()) {
            case Boolean:
                return 10;
            case String:
                return 9;
            case Integer:
                return 7;
            case Float:
                return 8;
            case Date:
                return 11;
            default:
                throw new DataServiceException("Unexpected type of process variable:" + variable.getDataType());
        }
    }

    /**
     * The attributes of all packages are gathered in one loader and copied into the map once at
     * the end, each wrapped without value translation. A null mapping or null package map adds
     * nothing.
     */
    private void loadPackagesMapping(TaskListMapping mapping) {
        if (mapping == null) return;
        if (mapping.getPackages() == null) return;
        ObjectTypeMappingLoader loader = new ObjectTypeMappingLoader(this.factory);
        for (Map.Entry<String, ObjectType> packageEntry : mapping.getPackages().entrySet()) {
            String packageName = packageEntry.getKey();
            ObjectType objectType = packageEntry.getValue();
            loadPackageMapping(loader, packageName, objectType);
        }
        addToAttrDescriptorMap(loader.getAttrDescriptorMap());
    }

    private void addToAttrDescriptorMap(Map<AbstractPath, IAttrDescriptor> initialMapping) {
        for (Map.Entry<AbstractPath, IAttrDescriptor> entry : initialMapping.entrySet()) {
            attrDescriptorMap.put(entry.getKey(), new Mapping(entry.getValue()));
        }
    }

    /**
     * The package's object type is created from its type name. Its attributes are keyed under the
     * packages prefix plus the package name.
     */
    private void loadPackageMapping(ObjectTypeMappingLoader loader, String packageName, ObjectType objectType) {
        ITaskListObjectType packageType = factory.createPackageTypeObject(objectType.getTypeName());
        AbstractPath path = new AbstractPath(packagePath, packageName);
        loader.populateIObjectType(objectType, path, packageType);
    }

    @Override
    public IAttrDescriptor getAttributeDescriptor(String property) {
        Mapping attributeMapping = getMandatoryMapping(property);
        return attributeMapping.attrDescriptor;
    }

    /**
     * Because every public lookup comes through here, an unknown name throws DataServiceException
     * instead of returning null. RealtimeResultAdapter.hasAttrDescriptor catches this to detect
     * unmapped fields.
     */
    private Mapping getMandatoryMapping(String property) {
        Mapping attributeMapping = attrDescriptorMap.get(new AbstractPath(property));
        if (attributeMapping == null)
            throw new DataServiceException("No docbase mapping found for tasklist attribute " + property);
        return attributeMapping;
    }

    @Override
    public boolean requiresValueMapping(String property) {
        Mapping attributeMapping = getMandatoryMapping(property);
        return attributeMapping.requiresValueMapping;
    }

    @Override
    public Object getValueMapping(String property, Object value) {
        // A null value and a value text with no entry in the table both throw
        // DataServiceException, so this never returns null.
        if (value == null) throw new DataServiceException("Unexpected 'null' value for property=" + property);
        Mapping attributeMapping = getMandatoryMapping(property);
        Object valueMapping = attributeMapping.getValueMapping(value);
        if (valueMapping == null)
            throw new DataServiceException("No value mapping for property=" + property + " value=" + value);
        return valueMapping;
    }

    @Override
    public CustomAttributeManager getCustomAttributeManager() {
        return this.customAttributeManager;
    }

    /**
     * Pairs a descriptor with an optional value-translation table. The one-argument constructor
     * marks the entry as needing no translation and leaves the table null.
     */
    private static class Mapping {
        public final IAttrDescriptor attrDescriptor;
        public final boolean requiresValueMapping;
        private final Map<?, ?> valuesMapping;

        private Mapping(IAttrDescriptor attrDescriptor, boolean requiresValueMapping, Map<?, ?> valuesMapping) {
            this.attrDescriptor = attrDescriptor;
            this.requiresValueMapping = requiresValueMapping;
            this.valuesMapping = valuesMapping;
        }

        private Mapping(IAttrDescriptor attrDescriptor) {
            this(attrDescriptor, false, null);
        }

        public Object getValueMapping(Object key) {
            return valuesMapping.get(key);
        }
    }
}
