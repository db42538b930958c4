/*
 * Translates abstract tasklist property paths into attribute descriptors built by an
 * ITaskListFactory, and for two filter properties also translates string values into enum
 * constants. The constructor fills one map: first from the configured package types, then from the
 * configured process variables, then from fixed task and process names. Because of that order, a
 * fixed name replaces a configured entry with the same path. All three AttributeMapper methods
 * read that map and throw DataServiceException for an unknown property.
 */
package com.emc.xcp.rest.search.tasklist;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.ProcessVariable;
import com.emc.xcp.rest.search.domain.mapping.TaskListMapping;
import com.emc.xcp.rest.search.realtime.common.AbstractPath;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.rest.search.realtime.common.ObjectTypeMappingLoader;
import com.emc.xcp.tasklist.ITaskListAttrDescriptor;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides abstract attribute mapping for tasklist
 */
class TaskListAttributeMapperImpl implements AttributeMapper {

	private AbstractPath packagePath = new AbstractPath("packages");
	private AbstractPath processVariablePath = new AbstractPath("variables");

	/**
	 * Keyed by AbstractPath; filled only during construction and read by the lookup methods.
	 */
	private Map<AbstractPath, Mapping> attrDescriptorMap;

	private ITaskListFactory factory;

	/**
	 * The factory must be assigned before the load calls, because each of them asks it for
	 * descriptors and object types.
	 */
	TaskListAttributeMapperImpl(TaskListMapping mapping, ITaskListFactory factory) {
		attrDescriptorMap = new HashMap<AbstractPath, Mapping>();
		this.factory = factory;

		loadPackagesMapping(mapping);
		loadProcessVariableMapping(mapping);
		loadPredefinedMapping();
	}

	private void loadPredefinedMapping() {
		// task.id is the one fixed entry built from an object type and the common id field name
		// instead of a bare tasklist constant.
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
		addToPredefinedMapping("task.applicable_actions", 27);
		addToPredefinedMapping("task.workflow_id", 28);
		
		// These two view filter entries are the only fixed ones that require value mapping.
		addPseudoViewFilterMapping();
		addPseudoWorkqueueViewFilterMapping();
		
	}

	private void addIdMapping() {
		IObjectType type = factory.createTaskListObjectType(1);
		Mapping mapping = new Mapping(factory.createAttrDescriptor(type, CommonFields.ID.getName()));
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
	 * Builds a table from each value's toString to the value itself, so a request value equal to
	 * the text of an enum constant maps back to that constant; if two values share a text, the
	 * last one is kept.
	 */
	private void addMappingWithValues(String abstractName, int taskListConstant, Object[] values) {
		AbstractPath key = new AbstractPath(abstractName);
		Map<String, Object> valuesMapping = new HashMap<String, Object>();
		for (Object value : values) {
			valuesMapping.put(value.toString(), value);
		}

		// Marks the mapping as requiring value mapping, which requiresValueMapping then reports
		// for this property.
		Mapping mapping = new Mapping(factory.createTaskListAttrDescriptor(taskListConstant), true, valuesMapping);
		attrDescriptorMap.put(key, mapping);
	}

	private void addToPredefinedMapping(String abstractName, int tasklistConstant) {
		attrDescriptorMap.put(new AbstractPath(abstractName), new Mapping(factory.createTaskListAttrDescriptor(tasklistConstant)));
	}

	/**
	 * A null mapping or a null variable map leaves the map without process variable entries.
	 */
	private void loadProcessVariableMapping(TaskListMapping mapping) {
		if (mapping == null) {
			return;
		}

		if (mapping.getProcessVariables() == null) {
			return;
		}

		for (Map.Entry<String, ProcessVariable> variableEntry : mapping.getProcessVariables().entrySet()) {
			String variableName = variableEntry.getKey();
			ITaskListAttrDescriptor attrDescriptor = createProcessVariableAttrDescriptor(variableName, variableEntry.getValue());

			// Each variable is placed under the variables path by its name, with a descriptor
			// whose object type follows the variable's data type.
			attrDescriptorMap.put(new AbstractPath(processVariablePath, variableName), new Mapping(attrDescriptor));
		}
	}

	private ITaskListAttrDescriptor createProcessVariableAttrDescriptor(String name, ProcessVariable variable) {
		ITaskListObjectType type = factory.createTaskListObjectType(getProcessVariableObjectType(variable));

		ITaskListAttrDescriptor attributeDescriptor = factory.createTaskListAttrDescriptor(type, name);
		return attributeDescriptor;
	}

	private int getProcessVariableObjectType(ProcessVariable variable) {
		// Any data type outside the five cases falls through to the DataServiceException; a null
		// data type makes the enum switch throw NullPointerException first.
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
		}
		throw new DataServiceException("Unexpected type of process variable:" + variable.getDataType());
	}

	private void loadPackagesMapping(TaskListMapping mapping) {
		if (mapping == null) {
			return;
		}

		if (mapping.getPackages() == null) {
			return;
		}

		// One loader collects the descriptors for all packages; they are copied into
		// attrDescriptorMap once, after the loop.
		ObjectTypeMappingLoader loader = new ObjectTypeMappingLoader(factory);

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

	private void loadPackageMapping(ObjectTypeMappingLoader loader, String packageName, ObjectType objectType) {
		// The package's object type comes from its type name, and its attributes are registered
		// under the packages path plus the package name.
		ITaskListObjectType packageType = factory.createPackageTypeObject(objectType.getTypeName());
		AbstractPath path = new AbstractPath(packagePath, packageName);

		loader.populateIObjectType(objectType, path, packageType);
	}

	@Override
	public IAttrDescriptor getAttributeDescriptor(String property) {
		Mapping attributeMapping = getMandatoryMapping(property);
		return attributeMapping.attrDescriptor;
	}

	private Mapping getMandatoryMapping(String property) {
		// Looks up with a new AbstractPath built from the raw property string.
		Mapping attributeMapping = attrDescriptorMap.get(new AbstractPath(property));
		if (attributeMapping == null) {
			throw new DataServiceException("No docbase mapping found for tasklist attribute " + property);
		}
		return attributeMapping;
	}

	@Override
	public boolean requiresValueMapping(String property) {
		Mapping attributeMapping = getMandatoryMapping(property);
		return attributeMapping.requiresValueMapping;
	}

	@Override
	public Object getValueMapping(String property, Object value) {
		// Null is rejected before the lookup, so even an unknown property with a null value
		// reports the null value.
		if (value == null) {
			throw new DataServiceException("Unexpected 'null' value for property=" + property);
		}
		Mapping attributeMapping = getMandatoryMapping(property);
		// The lookup key is the value object itself while the tables are keyed by String, so a
		// non-String value finds nothing and ends in the exception below.
		Object valueMapping = attributeMapping.getValueMapping(value);
		if (valueMapping == null) {
			throw new DataServiceException("No value mapping for property=" + property + " value=" + value);
		}
		return valueMapping;
	}

	/**
	 * Holds a descriptor and, for value-mapped properties, the text-to-value table; the
	 * single-argument constructor leaves that table null.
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
