/*
 * Builds DQL text fragments from lists of strings: a comma-separated select list with optional AS
 * aliases, a GROUP BY clause, and a WHERE clause that combines join qualifications with a filter.
 * The methods are static and share no state. Select-list and GROUP BY building both go through
 * prepareSelectAttrsIfNotEmpty.
 */
package com.emc.xcp.datalist.common.impl;

import java.util.List;

/**
 * DocbaseQueryUtil contains only static utility APIs that can be used to prepare the 
 * SELECT list, GROUP BY and WHERE clauses of DQL from DocbaseQuery. 
 * 
 *
 */
public class DocbaseQueryUtil {

	public static String prepareSelectAttrsIfNotEmpty(List<String> strAttrs, List<String> strAttrAs){
		StringBuilder bufDQL = new StringBuilder(512);
		for(int j=0;j<strAttrs.size();j++){		
			if(j>0){
				bufDQL.append(",");
			}
			String strAttr = strAttrs.get(j);
			// The alias list may be null or shorter than the attribute list, and a missing or
			// empty alias adds no AS; for example, attrs [a,b] with aliases [x] give "a AS x,b".
			String strAs = (strAttrAs != null && strAttrAs.size() > j) ? strAttrAs.get(j) : null;
			bufDQL.append(strAttr);
			if(!Util.isNullOrEmptyString(strAs)){
				bufDQL.append(" AS ").append(strAs);
			}
		}	
		return bufDQL.toString();
	}
	
	public static String prepareSelectAttrs(List<String> strAttrs, List<String> strAttrAs){
		// An empty select list throws here instead of producing an empty fragment.
		if(strAttrs.size()==0){
			throw new IllegalStateException("Select list not set.");
		}
		return prepareSelectAttrsIfNotEmpty(strAttrs, strAttrAs);
	}
	
	public static String prepareGroupByClause(List<String> strAttrs){
		if(strAttrs==null || strAttrs.size()==0){
			return "";
		} else {
			return " GROUP BY " + prepareSelectAttrsIfNotEmpty(strAttrs, null);
		}
	}
	
	/**
	 * Example: join "p=q" and where "c=1" give " WHERE (p=q) AND (c=1)"; if the join is null or
	 * empty, the filter alone becomes " WHERE (c=1)".
	 */
	public static void prepareWhereClause(String strWhere, String strJoinQual, StringBuilder bufDQL){
		if(strJoinQual!=null&&strJoinQual.length()>0) {
			bufDQL.append(" WHERE ").append("(").append(strJoinQual).append(")");
		}
		
		if(strWhere!=null){
			if(strJoinQual==null || strJoinQual.length()==0) {
				bufDQL.append(" WHERE ").append("(").append(strWhere).append(")");
			} else {
				bufDQL.append(" AND ").append("(").append(strWhere).append(")");
			}
		}
	}
}
