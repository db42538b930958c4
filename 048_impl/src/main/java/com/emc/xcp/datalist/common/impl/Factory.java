/*
 * Implements IFactory by creating filter, view and sort specs, attribute descriptors, docbase
 * types and data lists. Each data list gets a new event logger and a mediator, and the mediator
 * and list are linked to each other. The list's cache size, page size and DQL hints are then set.
 * A resource bundle named after this class is loaded once, when the class is initialized, and is
 * shared through a static getter.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.ISortSpec;
import com.emc.xcp.datalist.common.IViewSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class Factory implements IFactory {
	private static final String XCP_PRIVILEGED_USERS	= "xcp_privileged_users";
	/**
	 * ResourceBundle.getBundle throws MissingResourceException if no bundle matches this base
	 * name, so class initialization fails.
	 */
	private static ResourceBundle s_resourceBundle = ResourceBundle.getBundle(Factory.class.getName());

	@Override
	public String getPrivilegedUsersName() {
		return XCP_PRIVILEGED_USERS;
	}
	
	public static ResourceBundle getResourceBundle(){
		return s_resourceBundle;
	}

	@Override
	public IFilterSpec createFilterSpec() {
		// The new filter spec is given this factory.
		return new FilterSpec(this);
	}
	
	@Override
	public IViewSpec createViewSpec(){
		return new ViewSpec();
	}
	
	@Override
	public ISortSpec createSortSpec(){
		return new SortSpec();
	}
	
	@Override
	public IAttrDescriptor createAttrDescriptor(IObjectType type, String attr){
		return new AttrDescriptor(type, attr);
	}
	
	/**
	 * This overload always passes a one-element hint list holding a DefaultDQLHint.
	 */
	public IDataList createDataList(IDatalistContext context, int pageSize, int cacheSize) {
		List<IDQLHint> hintList = new ArrayList<IDQLHint>();
		hintList.add(new DefaultDQLHint());
		return createDataList(context, pageSize, cacheSize, hintList);
	}
	
	public IDataList createDataList(IDfSessionManager smgr, String docbase, int pageSize, int cacheSize) {
		// The session manager and docbase name are wrapped in a DocbaseContext.
		return createDataList(new DocbaseContext(smgr, docbase), pageSize, cacheSize);
	}
	
	public IDataList createDataList(IDatalistContext context, int pageSize, int cacheSize, List<IDQLHint> dqlHint) {
		DataListEventLogger logger = new DataListEventLogger();
		logEvent(logger, "->createDataList()", " pageSize->" + pageSize + " cacheSize->"+ cacheSize );
		DataListMediator mediator = new DataListMediator(context, this, logger);
		DataList dataList = new DataList(context, mediator, this, logger);
		// DataList's constructor needs the mediator, so the mediator is created first and given
		// the list afterwards, which links the two both ways.
		mediator.setDataList(dataList);
		dataList.setCacheSize(cacheSize);
		dataList.setPageSize(pageSize);
		// A null or empty hint list falls back to a single DefaultDQLHint, so every list built
		// here gets at least one hint.
		if(dqlHint != null && dqlHint.size() > 0){
			dataList.addHint(dqlHint);
		}
		else {
			dataList.addHint(new DefaultDQLHint());
		}
		return dataList;
	}
	
	public IDataList createDataListForTest(IDatalistContext context, int pageSize, int cacheSize, List<IDQLHint> dqlHint) {
		DataListEventLogger logger = new DataListEventLogger();
		logEvent(logger, "->createDataList()", " pageSize->" + pageSize + " cacheSize->"+ cacheSize );
		DataListMediator mediator = new DataListMediator(context, this, logger);
		// Unlike createDataList, this variant turns off row compression on the primary object id.
		mediator.setRowCompressionOnPrimaryObjectId(false);
		DataList dataList = new DataList(context, mediator, this, logger);
		mediator.setDataList(dataList);
		dataList.setCacheSize(cacheSize);
		dataList.setPageSize(pageSize);
		// A null hint list adds no hints at all, with no default, while an empty list is still
		// passed to addHint.
		if(dqlHint != null){
			dataList.addHint(dqlHint);
		}
		return dataList;
	}

	public IObjectType createDocbaseType(String typeName, boolean isPrimaryType){
		return ObjectType.createDocbaseType(typeName, isPrimaryType);
	}

	protected void logEvent(DataListEventLogger logger, String function, String msg){
		// A null logger is ignored. The event source is the class name followed by the function
		// label, for example "...Factory->createDataList()".
		if(logger != null) {
			logger.setEvent(IDataListEvent.Event.INTERNAL, Factory.class.getName() + function, msg);
		}
	}
}
