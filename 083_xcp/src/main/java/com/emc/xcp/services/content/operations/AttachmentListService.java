/*
 * Loads one page of repository objects whose r_object_id is in a given list and turns each row
 * into an instance of the bean class passed in. The constructor fixes the ids, paging, bean class
 * and session settings, and reads the class's custom-attribute fields. executeSearch then builds a
 * data list with a view, an id filter and a name sort, and fetches the page. It copies persistent
 * attributes into each bean through Spring binding and registers the inputs each custom-attribute
 * handler needs. Once the whole page is built, it loads the custom values. getAllAttrDescriptor
 * defines the columns both for the query view and for reading each row.
 */
package com.emc.xcp.services.content.operations;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDataListEventListener;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.ISortSpec;
import com.emc.xcp.datalist.common.IViewSpec;
import com.emc.xcp.datalist.common.impl.Factory;
import com.emc.xcp.persistence.annotation.CustomAttribute;
import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.handlers.CustomAttributeHandler;
import com.emc.xcp.services.content.domain.SysObject;
import com.emc.xcp.services.datasource.rs.CustomAttributeManager;
import com.emc.xcp.services.framework.domain.PagedCollection;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.ObjectError;

public class AttachmentListService {
	private List<Object> objectIdList;
	private int startRow;
	private int pageSize;
	private IFactory dataListFactory;
	private Class<?> clazz;
	private CustomAttributeManager customAttributeManager;
	private IDfSessionManager sessionManager;
	private String repository;
	private static final Logger LOGGER = Logger.getLogger(AttachmentListService.class);
	/**
	 * Maps field name to CustomAttribute id. It is built once in the constructor, and its keys
	 * decide which handler input attributes are added to the view and read from each row.
	 */
	private Map<String, String> customAttributeMap;
	public AttachmentListService(List<Object> objectIdList, int startRow,
			int pageSize, Class<?> clazz, IDfSessionManager sessionMgr, String repository) {
		this.objectIdList = objectIdList;
		this.startRow = startRow;
		this.pageSize = pageSize;
		this.clazz = clazz;
		this.sessionManager = sessionMgr;
		this.repository = repository;
		// The factory, manager and custom map must all be set here, because getAllAttrDescriptor
		// and executeSearch read them on every call.
		dataListFactory = new Factory();
		customAttributeManager = new CustomAttributeManager(clazz);
		customAttributeMap = getCustomeAttributeMap(clazz);
		
	}
	
	private Iterator<IDataRow> executeDataList() throws Exception {
		
		IDataList dataList = getSysObectDataList(objectIdList);
		// Page numbers are 1-based. A new page starts only when startRow is a multiple of
		// pageSize: startRow 20 with pageSize 10 gives 30 % 10 == 0, so page 3. startRow 15 gives
		// 25 % 10 == 5, so page 1 is kept. A pageSize of 0 skips the division and also requests
		// page 1.
		int pageNumber = 1;
		if(pageSize!=0) {
			if (((startRow + pageSize) % pageSize) == 0) {
				pageNumber = (startRow + pageSize) / pageSize;
			}
		}
		// Page size and cache size are set to the same value, so only the requested page is
		// cached.
		dataList.setPageSize(pageSize);
		dataList.setCacheSize(pageSize);
		return dataList.getPage(pageNumber);
	}
	
	public PagedCollection<SysObject> executeSearch() throws  Exception  {
		PagedCollection<SysObject> pagedCollection = new PagedCollection<SysObject>();
		Iterator<IDataRow> rows = executeDataList();
		IDataRow iDataRow;
		// A fresh descriptor list, holding the same columns as the view, is used to read each
		// row's values.
		Collection<IAttrDescriptor> attrDescriptorList = getAllAttrDescriptor();
		// Maps repository attribute name to bean field name. It is rebuilt on each search rather
		// than kept like customAttributeMap.
		Map<String, String> persistentAttributeMap = getPersistentAttributeMap(clazz);
		while(rows.hasNext()){
			iDataRow = rows.next();
			
			SysObject object = (SysObject)BeanUtils.createObjectInstance(clazz);
			for (IAttrDescriptor attrDescriptor : attrDescriptorList) {
				// Only columns that map to an annotated field are copied. Columns fetched just for
				// custom handlers are skipped here.
				if(persistentAttributeMap.containsKey(attrDescriptor.getAttr())) {
					Object value = iDataRow.getValue(attrDescriptor.getType(), attrDescriptor.getAttr());
					setFieldValueToBean(object, value, persistentAttributeMap.get(attrDescriptor.getAttr()));
				}
			}
			
			for(String key: customAttributeMap.keySet()){
    			if(customAttributeManager.isCustomAttribute(key)){
		            List<String> requiredAttributes = customAttributeManager.getResultAttributes(key);
		            CustomAttributeHandler customAttributeHandler = customAttributeManager.getCustomAttributeHandler(key);
		            if(null!=customAttributeHandler){
		            	Map<String, Object> parameterMap = new HashMap<String, Object>();
		            	
		            	for(String requiredAttribute:requiredAttributes){
		            		IAttrDescriptor descriptor = getAttrDescriptor(attrDescriptorList,
		    						requiredAttribute);
		            		// A required attribute with no matching descriptor is still passed to
		            		// the handler, with a null value.
		            		Object value = null;
		    				if(descriptor!=null){
		    					value=iDataRow.getValue(descriptor.getType(), descriptor.getAttr());
		    				}
		            		parameterMap.put(requiredAttribute, value);
						}
		            	// Registers the handler's inputs for this bean under its id. The actual
		            	// values are loaded later, in one call for the whole page.
		            	customAttributeManager.addResultMapping(customAttributeHandler, object.getId(), parameterMap);
		            }

	    		}
    		}
			
			pagedCollection.getItems().add(object);
		}
		// This runs after every row has been registered through addResultMapping, so all beans in
		// the page are handled together.
		customAttributeManager.loadCustomAttributesValue(pagedCollection);
		
		// The total is left null, so callers get the page items with no overall count.
		pagedCollection.setTotal(null);

		return pagedCollection;
	}
	
	private IDataList getSysObectDataList(List<Object> objectIdList) {
		IDataListEventListener eventListener = new DataListEventListener();
		IDataList dataList = dataListFactory.createDataList(sessionManager, repository, 0, 0);
		dataList.addEventListener(eventListener);
		IViewSpec viewSpec = dataListFactory.createViewSpec();
		viewSpec.addAttributes(getAllAttrDescriptor());
		
		// r_object_id is always among the four fixed columns, so this lookup is never null.
		IAttrDescriptor sysObjIdAttr = getAttrDescriptor(getAllAttrDescriptor(), "r_object_id");
		
		IFilterSpec filterSpec = dataListFactory.createFilterSpec();
		// Restricts the results to the given ids, using the same attribute the view reads.
		filterSpec.addInPredicate(sysObjIdAttr.getType(), sysObjIdAttr.getAttr(), false, true, objectIdList);
		
		IAttrDescriptor sysObjNameAttr = getAttrDescriptor(getAllAttrDescriptor(), "object_name");
		
		ISortSpec sortSpec = dataListFactory.createSortSpec();		
		// Results are sorted on object_name, so paging follows name order rather than the order of
		// the id list.
		sortSpec.addSortAttribute(sysObjNameAttr, true, false);
		
		dataList.setViewSpec(viewSpec);
		dataList.setFilterSpec(filterSpec);
		dataList.setSortSpec(sortSpec);
		return dataList;
	}
	
	/**
	 * Starts with four fixed dm_sysobject columns, then adds every input attribute of each field
	 * that has a custom handler. Duplicates are not removed: if two handlers both need the same
	 * attribute, it is listed twice. Each call creates new descriptor objects.
	 */
	public Collection<IAttrDescriptor> getAllAttrDescriptor(){
		Collection<IAttrDescriptor> list = new ArrayList<IAttrDescriptor>();
		IObjectType sysObj = getSysObjectType();
		list.add(dataListFactory.createAttrDescriptor(sysObj, "r_object_id"));
		list.add(dataListFactory.createAttrDescriptor(sysObj, "object_name"));
		list.add(dataListFactory.createAttrDescriptor(sysObj, "r_object_type"));
		list.add(dataListFactory.createAttrDescriptor(sysObj, "r_lock_owner"));	
		
		for (String key : customAttributeMap.keySet()) {
			if (customAttributeManager.isCustomAttribute(key)) {
				List<String> requiredAttributes = customAttributeManager
						.getResultAttributes(key);
				CustomAttributeHandler customAttributeHandler = customAttributeManager
						.getCustomAttributeHandler(key);
				if (null != customAttributeHandler) {
					for (String requiredAttribute : requiredAttributes) {
						list.add(dataListFactory.createAttrDescriptor(sysObj, requiredAttribute));
					}
				}
			}
		}
		
		return list;
	}
	
	private IObjectType getSysObjectType() {		
		return dataListFactory.createDocbaseType("dm_sysobject", true);
	}
	
	/**
	 * Returns the first descriptor whose attribute name equals name, or null if there is none. A
	 * null name throws, because equals is called on it.
	 */
	public static IAttrDescriptor getAttrDescriptor(
			Collection<IAttrDescriptor> attrDescriptorList, String name) {
		for (IAttrDescriptor attrDescriptor : attrDescriptorList) {
			if (name.equals(attrDescriptor.getAttr())) {
				return attrDescriptor;
			}
		}
		return null;
	}
	/**
	 * Only fields declared directly on clazz are scanned, not inherited ones. If two fields share
	 * one annotation name, the later field in getDeclaredFields order wins.
	 */
	public Map<String, String> getPersistentAttributeMap(Class<?> clazz) {
		Map<String, String> persistentAttributeMap = new HashMap<String, String>();
		Field[] fields = clazz.getDeclaredFields();
		for (Field f : fields) {
			PersistentAttribute perAttrAnnotation = f
					.getAnnotation(PersistentAttribute.class);
			if (perAttrAnnotation != null) {
				persistentAttributeMap.put(perAttrAnnotation.name(),
						f.getName());
			}
		}
		return persistentAttributeMap;
	}
	
	/**
	 * The map runs the other way from the persistent map: field name is the key and the annotation
	 * id is the value.
	 */
	public Map<String, String> getCustomeAttributeMap(Class<?> clazz) {
		Map<String, String> persistentAttributeMap = new HashMap<String, String>();
		Field[] fields = clazz.getDeclaredFields();
		for (Field f : fields) {
			CustomAttribute customAttrAnnotation = f
					.getAnnotation(CustomAttribute.class);
			if (customAttrAnnotation != null) {
				persistentAttributeMap.put(f.getName(),customAttrAnnotation.id());
			}
		}
		return persistentAttributeMap;
	}
	
	/**
	 * DataBinder converts value to the field's type by property name. Binding errors are logged,
	 * not thrown, so the field is simply left unset.
	 */
	private void setFieldValueToBean(Object bean, Object value, String fieldName) {
		LOGGER.debug("Setting value=" + value.toString() + " for field ="
				+ fieldName);
		MutablePropertyValues provalue = new MutablePropertyValues();
		provalue.addPropertyValue(fieldName, value);
		DataBinder binder = new DataBinder(bean);
		binder.bind(provalue);
		logBindingError(binder.getBindingResult());
	}

	private void logBindingError(BindingResult bindResult) {
		List<ObjectError> errorlist;
		if (bindResult.hasErrors()) {
			errorlist = bindResult.getAllErrors();
			for (ObjectError objectError : errorlist) {
				LOGGER.error(objectError.getDefaultMessage());
			}
		}
	}
	/**
	 * Logs each data list event at debug level and keeps a newline-separated history of the event
	 * strings.
	 */
	private class DataListEventListener implements IDataListEventListener{
		private StringBuilder debugInformation = new StringBuilder();

		public DataListEventListener() {
			
		}
		@Override
		public void onEvent(IDataListEvent iDataListEvent) {
			String event = iDataListEvent.toString();
			LOGGER.debug(event);
			debugInformation.append(event).append("\n");
		}

		public StringBuilder getEventHistory(){
			return debugInformation;
		}
	}
}
