/*
 * Indexes the variables and packages of one process data object by name, so callers can fetch all
 * items of a name or the first one of a given class. The constructor fills the index and attaches
 * the adapter to the process data. Every indexed item gets the adapter too, so both list changes
 * on the packages and variables features and renames of single items reach notifyChanged, which
 * keeps the index in step.
 */
package com.emc.xcp.model.processmodel.adapter;

import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.processmodel.process.ProcessPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ProcessDataChangeAdapter extends AdapterImpl {
	/**
	 * Variables and packages share one map, and insertion order is kept. Because initialize adds
	 * variables first, a variable and a package both named "x" give the list [variable, package].
	 * The lists stored in the map are plain ArrayLists.
	 */
	private Map<String, List<ProcessDataItem>> nameToDataMap = Collections.synchronizedMap(new LinkedHashMap<String, List<ProcessDataItem>>());
	private static EAttribute nameAttribute = ProcessPackage.eINSTANCE.getProcessDataItem_Name();
	private static EReference packagesAttribute = ProcessPackage.eINSTANCE.getProcessData_Packages();
	private static EReference variablesAttribute = ProcessPackage.eINSTANCE.getProcessData_Variables();
	
	public ProcessDataChangeAdapter(ProcessData processData) {
		this.initialize(processData);
		((EObjectImpl) processData).eAdapters().add(this);
	}
	
	/**
	 * Walks the items for the name in order and returns the first one that is an instance of
	 * classType, or null. With the list above, asking for ProcessDataItem.class returns the
	 * variable.
	 */
	public <T extends ProcessDataItem> T getSingleValue(String dataName, Class<T> classType) {
		/* iteration over the item list is not synchronized */
		for (ProcessDataItem dataItem : this.getValues(dataName)) {
			if (classType.isInstance(dataItem)) return (T) dataItem;
		}
		return null;
	}
	public List<ProcessDataItem> getValues(String dataName) {
		// Unknown names give the shared empty list. Known names give the live list from the map,
		// which later notifications change and which may be empty after removals.
		if (this.nameToDataMap.containsKey(dataName) == false) return Collections.EMPTY_LIST;
		return this.nameToDataMap.get(dataName);
	}

	@Override
	public void notifyChanged(Notification notification) {
		if (notification.getFeature() == nameAttribute) {
			// A rename moves the notifying item from its old name's list to its new one; the
			// remove detaches the adapter and the add attaches it again.
			this.updateDataItemName(notification.getOldStringValue(), notification.getNewStringValue(), (ProcessDataItem) notification.getNotifier());
		} else if (notification.getFeature() == packagesAttribute || notification.getFeature()==variablesAttribute) {
			// Only removals and pure additions are handled; a set that carries both an old
			// and a new value changes nothing.
			if (notification.getOldValue()!=null && (notification.getNewValue()==null || notification.getEventType()==Notification.REMOVE_MANY)) { // delete
				if (notification.getOldValue() instanceof List<?>) {
					this.removeDataItems((List<ProcessDataItem>) notification.getOldValue());
				} else this.removeDataItem((ProcessDataItem) notification.getOldValue());
			} else if (notification.getOldValue()==null && notification.getNewValue()!=null) { // add
				if (notification.getNewValue() instanceof List<?>) {
					this.addDataItems((List<ProcessDataItem>) notification.getNewValue());
				} else this.addDataItem((ProcessDataItem) notification.getNewValue());
			}
		}
	}
	
	private void initialize(ProcessData processData) {
		this.addDataItems(processData.getVariables());
		this.addDataItems(processData.getPackages());
	}

	private void addDataItems(List<? extends ProcessDataItem> dataItems) {
		for (ProcessDataItem dataItem : dataItems) {
			this.addDataItem(dataItem);
		}
	}

	private void removeDataItems(List<? extends ProcessDataItem> dataItems) {
		for (ProcessDataItem dataItem : dataItems) {
			this.removeDataItem(dataItem);
		}
	}

	private void addDataItem(ProcessDataItem dataItem) {
		this.addDataItem(dataItem.getName(), dataItem);
	}

	private void addDataItem(String name, ProcessDataItem dataItem) {
		List<ProcessDataItem> dataItems;
		if (this.nameToDataMap.containsKey(name)) dataItems = this.nameToDataMap.get(name);
		else {
			dataItems = new ArrayList<ProcessDataItem>();
			this.nameToDataMap.put(name, dataItems);
		}
		dataItems.add(dataItem);
		((EObjectImpl) dataItem).eAdapters().add(this);
	}

	private void removeDataItem(ProcessDataItem dataItem) {
		this.removeDataItem(dataItem.getName(), dataItem);
	}

	private void removeDataItem(String name, ProcessDataItem dataItem) {
		// Nothing is detached when the name is not in the map, and an emptied list stays under its
		// name.
		if (this.nameToDataMap.containsKey(name)) {
			this.nameToDataMap.get(name).remove(dataItem);
			((EObjectImpl) dataItem).eAdapters().remove(this);
		}
	}

	private void updateDataItemName(String oldName, String newName, ProcessDataItem dataItem) {
		this.removeDataItem(oldName, dataItem);
		this.addDataItem(newName, dataItem);
	}
}
