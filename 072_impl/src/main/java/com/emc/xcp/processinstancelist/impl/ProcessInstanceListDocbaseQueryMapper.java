/*
 * Query mapper for process instance lists that changes only how each FROM clause entry is
 * appended. dmi_package is replaced by a distinct subquery, and every other type goes through
 * Util.getTableNameWithALL. Each entry is followed by its alias.
 */
package com.emc.xcp.processinstancelist.impl;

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

public class ProcessInstanceListDocbaseQueryMapper extends DocbaseQueryMapper {
	private static final String PACKAGE_TYPE = "dmi_package";
	/**
	 * The subquery keeps one row per distinct combination of these four columns, so joins on the
	 * package alias see no repeated combinations.
	 */
	private static final String PACKAGE_QUERY = "(select distinct r_workflow_id, r_component_id, r_package_type, r_package_name from dmi_package)";
	
	public ProcessInstanceListDocbaseQueryMapper( IDfSessionManager smgr, String docbase,
			IFactory factory, DocbaseQuery query,
			ReadSpecification specDetails, IFilterSpec filterSpec, 
			ObjectTypeAliasMap aliasMap, AttrUtil attrUtil, Locale locale, 
			DataListCachedCollection cache ) {

		super( smgr, docbase, factory, query, specDetails, filterSpec, 
				aliasMap, attrUtil, locale, cache );
	}
	
	@Override
	protected void appendFromTableNameWithAlias(StringBuilder fromClause,
			IObjectType type, String alias ) {

		String tableName = type.getTypeName();
		// Entries are comma separated. For example, an empty clause with alias p for dmi_package
		// becomes the subquery plus " p", and a later type is appended after a comma.
		if ( fromClause.length() > 0 ) {
			fromClause.append( "," );
		}
		// The type name is matched exactly against dmi_package, case included.
		if ( tableName.equals(PACKAGE_TYPE) ) {
			//Query for package must add the right hand side query as select distinct
			fromClause.append( PACKAGE_QUERY ).append( " " ).append( alias );
		} else {
			fromClause.append( Util.getTableNameWithALL( type ) ).append( " " ).append( alias );
		}
	}
}
