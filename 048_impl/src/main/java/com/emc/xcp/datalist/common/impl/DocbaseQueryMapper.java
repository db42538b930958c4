package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.ISortAttrInfo;

import java.util.List;
import java.util.Locale;

/**
 * DocbaseQueryMapper builds the DocbaseQuery object that represents the DQL to be used by DataList to read objects.
 * It converts a ReadSpecification object to a DQL.
 * 
 */
public class DocbaseQueryMapper {

	IDfSessionManager m_smgr;
	String m_docbase;
	protected IFactory m_factory;
	protected DocbaseQuery m_query;
	ReadSpecification m_specDetails;
	List<ISortAttrInfo> m_sortAttrInfoList;
	IFilterSpec m_filterSpec;
	protected ObjectTypeAliasMap m_aliasMap;
	protected AttrUtil m_attrUtil;
	protected Locale m_locale;
	DataListCachedCollection m_cache;
	private boolean m_addPrimaryTypeObjIdToSort = true;

	private static final String s_inlineTableAlias	= "X";
	
	/**
	 * @param smgr					Session manager
	 * @param docbase				Docbase name
	 * @param factory		 		Factory object
	 * @param query		 			DocbaseQuery object on which inner and outer select sections are built
	 * @param objectSpec			READ specification used to build the query sections and sorts
	 * @param filterSpec			Filter specification used to build the WHERE clause
	 * @param aliasMap				ObjectTypeAliasMap object
	 * @param utilObj				AttrUtil object used for querying and caching attribute information
	 * @param locale				Locale object
	 * @param osCollection			DataListCachedCollection used for in memory sorting
	 */
	public DocbaseQueryMapper(IDfSessionManager smgr, String docbase, IFactory factory, 
			DocbaseQuery query, ReadSpecification objectSpec, IFilterSpec filterSpec,
			ObjectTypeAliasMap aliasMap, AttrUtil utilObj, Locale locale, 
			DataListCachedCollection osCollection) {
		m_smgr = smgr;
		m_docbase = docbase;
		m_factory = factory;
		m_query = query;
		m_specDetails = objectSpec;
		m_sortAttrInfoList = objectSpec.getSortAttrList();
		m_filterSpec = filterSpec;
		m_aliasMap = aliasMap;
		m_attrUtil = utilObj;
		m_locale = locale;
		m_cache = osCollection;
	}
	
	/**
	 * Build DocbaseQuery object by building the inner and outer select sections
	 * @throws DfException
	 */
	public void build() throws DfException{
		// The alias has to be set before any outer clause is built, because getOrderByClause
		// prefixes outer columns with the same "X".
		m_query.setInlineViewTableAlias(s_inlineTableAlias);
		// Filtering on a repeating object can give duplicate rows per object. DISTINCT on the
		// inline view, together with the DISTINCT row-count attribute, collapses them.
		m_query.setDistinctForInlineView(m_specDetails.isFilterByRepeatingObject());
		
		//Handle inner join section
		setInnerFrom(m_query, m_aliasMap, m_specDetails.getInnerFromList());
		setInnerLOJ(m_query, m_aliasMap, m_specDetails.getInnerLOJList());
		setInnerAttr(m_query, m_aliasMap, m_specDetails.getInnerAttrList());
		setInnerWhere(m_query, m_aliasMap, m_filterSpec, m_smgr, m_docbase, m_attrUtil, m_locale);
		
		//Handle inner table sort section
		setInnerSort(m_smgr, m_docbase, m_query, m_aliasMap, m_sortAttrInfoList, m_specDetails.getPrimaryType(), m_attrUtil, m_cache);
		
		//Handle outer table section only when there are outer left outer join types
		if(m_specDetails.getOuterLOJList().size()>0){
			setOuterLOJ(m_query, m_aliasMap, m_specDetails.getOuterLOJList());
			setOuterAttr(m_query, m_aliasMap, m_specDetails.getOuterAttrList());
			setOuterSort(m_smgr, m_docbase, m_query, m_aliasMap, m_sortAttrInfoList, m_specDetails.getPrimaryType(), m_attrUtil, m_cache);
		}
	}
	
	protected void setAddPrimaryTypeObjIdToSort(boolean b){
		m_addPrimaryTypeObjIdToSort = b;
	}
	
	/**
	 * Set outer query sort columns from full OS sort information list.
	 * If the outer query doesn't have sort information from the client, then set primary object id as the sort attribute.
	 * 
	 * @param smgr
	 * @param docbase
	 * @param query
	 * @param aliasMap
	 * @param sortAttrInfoList
	 * @throws DfException
	 */
	private void setOuterSort(IDfSessionManager smgr, String docbase, DocbaseQuery query, ObjectTypeAliasMap aliasMap,
			List<ISortAttrInfo> sortAttrInfoList, IObjectType primaryType, AttrUtil utilObj, 
			DataListCachedCollection osCollection) throws DfException{
		IAttrDescriptor primaryTypeObjId = m_factory.createAttrDescriptor(primaryType, "r_object_id");
		// This changes the list held in m_sortAttrInfoList, which is the list the spec returned.
		// setInnerSort has already filled it when this runs, so this branch only matters when the
		// list was empty before.
		if(m_addPrimaryTypeObjIdToSort && sortAttrInfoList.size()==0){
			sortAttrInfoList.add(new SortAttrInfo(primaryTypeObjId, true, false));
		}
		
		// The in-memory sorts registered by setInnerSort are kept: the outer pass registers none.
		String orderByClause = getOrderByClause(smgr, docbase, aliasMap, sortAttrInfoList, primaryTypeObjId, utilObj, osCollection, false);
		if(orderByClause != null){
			query.setOrderBy(orderByClause);
		}
	}

	/**
	 * Set inner query sort columns from full OS sort information list.
	 * If the inner query doesn't have sort information from the client, then set primary object id as the sort attribute.
	 * 
	 * @param smgr
	 * @param docbase
	 * @param query
	 * @param aliasMap
	 * @param sortAttrInfoList
	 * @param primaryType
	 * @param utilObj
	 * @param osCollection
	 * @throws DfException
	 */
	private void setInnerSort(IDfSessionManager smgr, String docbase, DocbaseQuery query, ObjectTypeAliasMap aliasMap,
			List<ISortAttrInfo> sortAttrInfoList, IObjectType primaryType, AttrUtil utilObj, 
			DataListCachedCollection osCollection) throws DfException{
		IAttrDescriptor primaryTypeObjId = m_factory.createAttrDescriptor(primaryType, "r_object_id");
		// Adding the id when no sort is given keeps an empty client sort list deterministic. With
		// the flag off, the list can stay empty and the ORDER BY may be "".
		if(m_addPrimaryTypeObjIdToSort && sortAttrInfoList.size()==0){
			sortAttrInfoList.add(new SortAttrInfo(primaryTypeObjId, true, false));
		}
		
		osCollection.clearSorts();
		String orderByClause = getOrderByClause(smgr, docbase, aliasMap, sortAttrInfoList, primaryTypeObjId, utilObj, osCollection, true);
		if(orderByClause != null){
			query.setOrderByForInlineView(orderByClause);
		}
	}
	
	/**
	 * Get ORDER BY clause used for inner query and outer query
	 * 
	 * @param smgr
	 * @param docbase
	 * @param aliasMap
	 * @param sortAttrInfoList
	 * @param primaryTypeObjId
	 * @param utilObj
	 * @param osCollection
	 * @param isInlineView
	 * @return
	 * @throws DfException
	 */
	protected String getOrderByClause(IDfSessionManager smgr, String docbase, ObjectTypeAliasMap aliasMap,
			List<ISortAttrInfo> sortAttrInfoList, IAttrDescriptor primaryTypeObjId, AttrUtil utilObj, 
			DataListCachedCollection osCollection, boolean isInlineView) throws DfException{
		
		// Sorts through a pseudo type give no DQL sort, so every sort is done in memory. The
		// non-inline ORDER BY uses the view alias with the column alias, for example "X." plus the
		// name from getAttrColumnName, because the outer query can only see the inline view's
		// columns.
		final String inlineAliasDot = s_inlineTableAlias + ".";
		StringBuilder bufOrderByClause = new StringBuilder(256);
		boolean containsObjectId = false;
		int i = 0;
		for(ISortAttrInfo sort : sortAttrInfoList){
			ObjectType type = (ObjectType)sort.getType();
			AttrDescriptor attr = (AttrDescriptor)sort.getAttribute();
			
			//Since the attribute is repeating, can't sort by this attribute
			if(utilObj.isAttrRepeating(smgr, docbase, type.getTypeName(), attr.getAttr())){
				continue;
			}
			
			//Since the type is pseudo, it is sorted locally. DQL is set with no sorts.
			if(!type.isPseudoType()) {
				if(attr.equals(primaryTypeObjId)){
					containsObjectId = true;
				}
				
				if(i>0){
					bufOrderByClause.append(",");
				}
				
				String alias = aliasMap.getInnerTypeAlias(type);
				if(isInlineView){
					bufOrderByClause.append(AttrUtil.getAttrSpecificationNoQuote(alias, attr.getAttr()));
				}
				else{
					bufOrderByClause.append(inlineAliasDot).append(AttrUtil.getAttrColumnName(alias, attr.getAttr()));
				}
				if(!sort.isAcending()){
					bufOrderByClause.append(" DESC");
				}else{
					bufOrderByClause.append(" ASC");
				}	
				i++;
			}else {
				// The first pseudo-type sort throws away any DQL sort already built and ends the
				// loop. After that, only the primary object id added below can reach the ORDER BY,
				// and the in-memory sorts take over.
				bufOrderByClause = new StringBuilder(256);
				// In-memory sorts are registered only on the inline-view pass; the outer pass
				// leaves them in place.
				if(isInlineView){
					int attrType;
					for(ISortAttrInfo inMemorySort : sortAttrInfoList){
						type = (ObjectType)inMemorySort.getType();
						attr = (AttrDescriptor)inMemorySort.getAttribute();
						String alias = aliasMap.getInnerTypeAlias(type);
						if(utilObj.isAttrRepeating(smgr, docbase, type.getTypeName(), attr.getAttr())){
							continue;
						}
						String colName = AttrUtil.getAttrColumnName(alias, attr.getAttr());
						// The attribute's data type decides how the cached collection compares
						// values, so a number column is not ordered as text.
						attrType = getAttrType(smgr, docbase, attr, type, utilObj);
						osCollection.addSort(colName, inMemorySort.isAcending(), inMemorySort.isCaseSensitive(), attrType);
					}	
				}
				break;
			}
				
		}
		
		//If specified, add primary type object ID to the ORDER BY clause
		if(m_addPrimaryTypeObjIdToSort && !containsObjectId){
			if(bufOrderByClause.length()>0){
				bufOrderByClause.append(",");
			}
			
			if(isInlineView){
				bufOrderByClause.append(AttrUtil.getAttrSpecificationNoQuote(aliasMap.getInnerTypeAlias(primaryTypeObjId.getType()), primaryTypeObjId.getAttr()));
			}else{
				bufOrderByClause.append(inlineAliasDot).
					append(AttrUtil.getAttrColumnName(aliasMap.getInnerTypeAlias(primaryTypeObjId.getType()), primaryTypeObjId.getAttr()));
			}
		}
		
		// This is never null. It can be empty when the object id is not added and every sort is
		// repeating or a pseudo type. Callers still set the empty string.
		return bufOrderByClause.toString();
	}
	
	/**
	 * Returns the data type of given attribute. 
	 * Only documentum type attributes are looked up; other attribute descriptors default to string.
	 * 
	 * @param smgr
	 * @param docbase
	 * @param attrdec
	 * @param type
	 * @param utilObj
	 * @return
	 * @throws DfException
	 */
	protected int getAttrType(IDfSessionManager smgr, String docbase, IAttrDescriptor attrdec, 
			IObjectType type, AttrUtil utilObj)throws DfException{
		int attrType = IDfAttr.DM_STRING;
		if (attrdec instanceof AttrDescriptor){
			attrType = utilObj.getAttrDataType(smgr, docbase, type.getTypeName(), attrdec.getAttr());
		}
		return attrType;
	}
	
	protected String getWhereClause(IDfSessionManager smgr, String docbase, IFilterSpec filterSpec,
			ObjectTypeAliasMap aliasMap, AttrUtil utilObj, Locale locale) throws DfException{
		return FilterSpecUtil.prepareStatement(smgr, docbase, filterSpec, aliasMap, utilObj, locale);
	}
	
	protected String getWhereClause(IDfSessionManager smgr, String docbase, IFilterSpec filterSpec,
			ObjectTypeAliasMap aliasMap, AttrUtil utilObj, Locale locale, boolean isOuterLOJ, boolean otherTypeFromInnerView) throws DfException{
		return FilterSpecUtil.prepareStatement(smgr, docbase, filterSpec, aliasMap, utilObj, locale, isOuterLOJ, otherTypeFromInnerView);
	}
	
	private void setInnerWhere(DocbaseQuery query, ObjectTypeAliasMap aliasMap, IFilterSpec filterSpec,
			IDfSessionManager smgr, String docbase, AttrUtil utilObj, Locale locale) throws DfException{
		String strWhereClause = getWhereClause(smgr, docbase, filterSpec, aliasMap, utilObj, locale);
		if(strWhereClause != null && strWhereClause.length()>0){
			query.setWhereForInlineView(strWhereClause);
		}
	}
	
	private void setOuterAttr(DocbaseQuery query, ObjectTypeAliasMap aliasMap, List<IAttrDescriptor> attrList){
		for(IAttrDescriptor attr : attrList){
			String alias = aliasMap.getOuterTypeAlias(attr.getType());
			String attrSpec = AttrUtil.getAttrSpecification(alias, attr.getAttr());
			String asAttrName = AttrUtil.getAttrColumnName(alias, attr.getAttr());
			query.addAttribute(attrSpec, asAttrName);
		}
	}
	
	private void setInnerAttr(DocbaseQuery query, ObjectTypeAliasMap aliasMap, List<IAttrDescriptor> attrList) throws DfException{
		for(IAttrDescriptor attr : attrList){
			setInnerAttrHelper(query, aliasMap, attr);
		}
	}
	
	protected void setInnerAttrHelper(DocbaseQuery query, ObjectTypeAliasMap aliasMap, IAttrDescriptor attr) throws DfException{
		String alias = aliasMap.getInnerTypeAlias(attr.getType());
		String attrSpec = AttrUtil.getAttrSpecification(alias, attr.getAttr());
		String asAttrName = AttrUtil.getAttrColumnName(alias, attr.getAttr());
		query.addAttributeForInlineView(attrSpec, asAttrName);
	}
	
	private void setOuterLOJ(DocbaseQuery query, ObjectTypeAliasMap aliasMap, List<IObjectType> typeList) throws DfException{
		for(IObjectType type : typeList){
			StringBuilder fromClause = new StringBuilder();
			StringBuilder joinQualClause = new StringBuilder();
			
			String alias = aliasMap.getOuterTypeAlias(type);
			
			//Add select for the LOJ type and it's joinQualification to the outer query
			appendFromTableNameWithAlias(fromClause, type, alias);
			
			if(!type.isPrimaryType()){				
				boolean isOtherTypeFromInner = false;
				IObjectType otherType = type.getRelateToType();
				String otherAlias = aliasMap.getOuterTypeAlias(otherType);
				
				//When other type is not found in the outer map, then it should be found from the
				//inner join from the inside query
				if(otherAlias == null){
					otherAlias = aliasMap.getInnerTypeAlias(otherType);
					isOtherTypeFromInner = true;
				}
				appendFromJoinFilterQualifications(joinQualClause, type, m_aliasMap, true, isOtherTypeFromInner);
			}
			
			query.addOuterJoinSelect(fromClause.toString(), joinQualClause.toString());
		}
	}
	
	private void setInnerLOJ(DocbaseQuery query, ObjectTypeAliasMap aliasMap, List<IObjectType> typeList) throws DfException{
		for(IObjectType type : typeList){
			StringBuilder fromClause = new StringBuilder();
			StringBuilder joinQualClause = new StringBuilder();
			
			String alias = aliasMap.getInnerTypeAlias(type);
			
			//Add select for the LOJ type and it's joinQualification to the inner query
			appendFromTableNameWithAlias(fromClause, type, alias);
			
			if(!type.isPrimaryType()){				
				IObjectType otherType = type.getRelateToType();
				aliasMap.getInnerTypeAlias(otherType);
				
				appendFromJoinFilterQualifications(joinQualClause, type, m_aliasMap, false, false);
			}
			
			query.addOuterJoinSelectForInlineView(fromClause.toString(), joinQualClause.toString());
		}
	}
	
	private void setInnerFrom(DocbaseQuery query, ObjectTypeAliasMap aliasMap, List<IObjectType> typeList) throws DfException{
		StringBuilder fromClause = new StringBuilder();
		StringBuilder joinQualClause = new StringBuilder();
		for(IObjectType type : typeList){
	        String alias = aliasMap.getInnerTypeAlias(type);
			appendFromTableNameWithAlias(fromClause, type, alias);
			
			IObjectType otherType = type.getRelateToType();
			// The result is not used. The call may only register an alias for the related type
			// before join qualifications look it up.
			aliasMap.getInnerTypeAlias(otherType);
			
			//Handle JOIN conditions for types with parent type (even when relate-from type is specified)
			if(!type.isPrimaryType()) {
				appendFromJoinFilterQualifications(joinQualClause, type, m_aliasMap, false, false);
			} else {
				// The primary type adds its join qualifications only when it has predicates. Other
				// types always add theirs, even when they are empty.
				if(type.getJoinQualifications().getPredicateCount() > 0) {
					appendFromJoinFilterQualifications(joinQualClause, type, m_aliasMap, false, false);
				}
				
				//Append r_object_id attribute to the query
				String attrSpec = AttrUtil.getAttrSpecification(alias, "r_object_id");
				//set DISTINCT keyword when specified
				if(m_specDetails.isFilterByRepeatingObject()) {
					attrSpec = "DISTINCT " + attrSpec;
				}
				// The row-count attribute comes from the primary type's r_object_id, so the count
				// matches distinct primary objects when DISTINCT is on.
				m_query.setRowCountAttr(attrSpec);
			}
		}
		
		query.setSelectForInlineView(fromClause.toString(), joinQualClause.toString());
	}
	
	protected void appendFromTableNameWithAlias(StringBuilder fromClause, IObjectType type, String alias){
		if(fromClause.length()>0){
			fromClause.append(",");
		}
		fromClause.append(Util.getTableNameWithALL(type)).append(" ").append(alias);
		fromClause.append(Util.resolveHints("WITH", type.getHints(), null));
	}
	
	private void appendFromJoinFilterQualifications(StringBuilder joinQualClause, IObjectType type, 
			ObjectTypeAliasMap aliasMap, boolean isOuterLOJ, boolean otherTypeFromInnerView) throws DfException{
		IFilterSpec filterSpec = type.getJoinQualifications();
		if(filterSpec!=null){
			
			String strWhereClause = getWhereClause(m_smgr, m_docbase, filterSpec, aliasMap, m_attrUtil, m_locale, isOuterLOJ, otherTypeFromInnerView);
			// Each type's qualification is joined with AND, so every qualification must hold for a
			// row to be included.
			if(joinQualClause.length()>0){
				joinQualClause.append(" AND ");
			}
			joinQualClause.append(strWhereClause);	
		}
	}
}
