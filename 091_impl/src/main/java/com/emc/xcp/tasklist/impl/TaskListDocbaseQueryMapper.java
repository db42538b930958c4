/*
 * Builds the FROM clause of task-list DQL by changing only how each table is appended: dmi_package
 * becomes an inline subselect of six of its columns, and every other type is written through
 * Util.getTableNameWithALL with its alias.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.impl.AttrUtil;
import com.emc.xcp.datalist.common.impl.DataListCachedCollection;
import com.emc.xcp.datalist.common.impl.DocbaseQuery;
import com.emc.xcp.datalist.common.impl.DocbaseQueryMapper;
import com.emc.xcp.datalist.common.impl.ObjectTypeAliasMap;
import com.emc.xcp.datalist.common.impl.ReadSpecification;
import com.emc.xcp.datalist.common.impl.Util;

import java.util.Locale;

public class TaskListDocbaseQueryMapper extends DocbaseQueryMapper {
	private static final String PACKAGE_TYPE = "dmi_package";
	private static final String PACKAGE_QUERY = "(select r_object_id, r_workflow_id, r_component_id, r_component_chron_id, r_package_type,r_act_seqno from dmi_package)";
	
	public TaskListDocbaseQueryMapper(IDfSessionManager smgr,
									  String docbase,
									  IFactory factory,  
									  DocbaseQuery dquery, 
									  ReadSpecification rspec,
									  IFilterSpec filterSpec,
            						  ObjectTypeAliasMap aliasMap,
            						  AttrUtil colNameAliasMap,
            						  Locale locale,									  
									  DataListCachedCollection dlCollection) 
	{		
		super(smgr, docbase, factory, dquery, rspec, filterSpec, aliasMap, colNameAliasMap, locale, dlCollection);
	}
	
	protected void appendFromTableNameWithAlias(StringBuilder fromClause, IObjectType type, String alias) {
		String tableName = type.getTypeName();
		
        // A comma goes in only when the builder already has text: type alias t into an empty
        // builder gives the table name plus " t", and a package alias p after it adds ",(select
        // ...) p".
        if(fromClause.length() > 0)
        	fromClause.append(",");
        
		if(tableName.equals(PACKAGE_TYPE)) {
			fromClause.append(PACKAGE_QUERY).append(" ").append(alias);
		} else {
			fromClause.append(Util.getTableNameWithALL(type)).append(" ").append(alias);
		}
	}

}
