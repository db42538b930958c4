package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IComparisonPredicate;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDateSearchPredicate;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.ISortAttrInfo;
import com.emc.xcp.datalist.common.ISortSpec;
import com.emc.xcp.datalist.common.IStringSearchPredicate;
import com.emc.xcp.datalist.common.IViewSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * ReadSpecification extracts the information contained in the data list as search specification and computes to which
 * types the inner pass, and to which types the outer pass, will be executed. It also computes the attributes that will be retrieved in each pass.
 */
public class ReadSpecification {

	protected List<IObjectType> m_sortTypeList = new ArrayList<IObjectType>();
	/** list of selected object types */
	private List<IObjectType> m_selectTypeList = new ArrayList<IObjectType>();
	/** list of filter object types */
	private List<IObjectType> m_filterTypeList = new ArrayList<IObjectType>();

	/** list of filter object types that occur multiple times */
	private List<IObjectType> m_repeatingFilterTypeList = new ArrayList<IObjectType>();

	/** list of selected attributes */
	private List<IAttrDescriptor> m_attrList = new ArrayList<IAttrDescriptor>();

	/** list of selected repeating attributes */
	private List<IAttrDescriptor> m_repeatingAttrList = new ArrayList<IAttrDescriptor>();

	/** objectType of primary */
	private IObjectType m_primaryType;

	/** list of inner types */
	private List<IObjectType> m_innerFromList = new ArrayList<IObjectType>();

	/** list of inner types taken from the repeating filter types */
	private List<IObjectType> m_innerRepeatingFromList = new ArrayList<IObjectType>();

	/** list of types that occur multiple times */
	private List<IObjectType> m_repeatOccurList = new ArrayList<IObjectType>();

	/** list of inner left outer joined types */
	private List<IObjectType> m_innerLOJList = new ArrayList<IObjectType>();

	/** list of outer joined types */
	private List<IObjectType> m_outerLOJList = new ArrayList<IObjectType>();

	/** attribute list for inner pass */
	private List<IAttrDescriptor> m_innerAttrList = new ArrayList<IAttrDescriptor>();

	/** attribute list for outer LOJ */
	private List<IAttrDescriptor> m_outerAttrList = new ArrayList<IAttrDescriptor>();

	/** sort attribute List for database query */
	private List<ISortAttrInfo> m_sortAttrList = new ArrayList<ISortAttrInfo>();

	private IDfSessionManager m_smgr;
	private String m_docbase;

	protected IFactory m_factory;
	protected IDataList m_dataList = null;
	private AttrUtil m_attrUtil;
	private DataListEventLogger m_eventlogger;

	// True when primary type has filter on repeating attribute
	private boolean isPrimaryTypefilterRepeatingAttr = false;

	/**
	 * Constructor. sets all members
	 * 
	 * @param smgr
	 * @param docbase
	 * @param factory
	 * @param dataList
	 * @param attrUtil
	 * @param eventlogger
	 */
	public ReadSpecification(IDfSessionManager smgr, String docbase, IFactory factory, IDataList dataList, AttrUtil attrUtil, DataListEventLogger eventlogger) {
		m_smgr = smgr;
		m_docbase = docbase;
		m_factory = factory;
		m_dataList = dataList;
		m_attrUtil = attrUtil;
		m_eventlogger = eventlogger;

	}

	/**
	 * Builds "label : a,b," with a trailing comma; a null list gives just the label.
	 */
	protected String getSpecStr(String str, List l) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(str).append(" : ");
		if (l != null) {
			Iterator iter = l.iterator();
			while (iter.hasNext()) {
				buffer.append(iter.next()).append(",");
			}
		}
		return buffer.toString();
	}

	protected void logEvent(String function, String msg) {
		if (m_eventlogger != null)
		{
			// The event name is the class name with the function text appended, for example
			// "…ReadSpecification->build()".
			m_eventlogger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass().getName() + function, msg);
		}
	}

	/**
	 * Formulate select specification from DataList
	 */
	public void build() throws DfException {

		// The sort spec is read first because it can add sort attributes to the view spec, and
		// readViewSpec must then see them.
		readSortSpec(m_dataList.getSortSpec(), m_dataList.getViewSpec(), m_sortTypeList, m_sortAttrList);
		logEvent("->build()", getSpecStr("readSortSpec - m_sortTypeList", m_sortTypeList));
		logEvent("->build()", getSpecStr("readSortSpec - m_sortAttrList", m_sortAttrList));

		readViewSpec(m_dataList.getViewSpec(), m_selectTypeList, m_attrList, m_repeatingAttrList);
		logEvent("->build()", getSpecStr("readViewSpec - m_selectTypeList", m_selectTypeList));
		logEvent("->build()", getSpecStr("readViewSpec - m_attrList", m_attrList));
		logEvent("->build()", getSpecStr("readViewSpec - m_repeatingAttrList", m_repeatingAttrList));

		readFilterSpec(m_dataList.getFilterSpec(), m_selectTypeList, m_filterTypeList, m_repeatingFilterTypeList);
		logEvent("->build()", getSpecStr("readFilterSpec - m_filterTypeList", m_filterTypeList));
		logEvent("->build()", getSpecStr("readFilterSpec - m_repeatingFilterTypeList", m_repeatingFilterTypeList));
		// identify primaryType from select type list

		for (IObjectType type : m_selectTypeList) {
			if (type.isPrimaryType()) {
				m_primaryType = type;
				break;
			}
		}
		logEvent("->build()", "m_primaryType=" + m_primaryType);

		// Make sure primary type is there in our select list
		if (m_primaryType == null) {
			throw new DfException("There is no primary search type.");
		}

		// Add primary type r_object_id to the attribute list
		IAttrDescriptor primaryObjId = m_factory.createAttrDescriptor(getPrimaryType(), "r_object_id");
		storeAttr(primaryObjId, m_attrList);

		/*
		 * If filter type list is empty, make primary type as the filter type.
		 */
		if (m_filterTypeList.size() == 0) {
			m_filterTypeList.add(m_primaryType);
		}

		// Related types have to be added before discoverTypes and computeTypes, so that every join
		// path is present in the lists they read.
		addRelatedTypes(m_selectTypeList, m_filterTypeList, m_repeatingFilterTypeList, m_sortTypeList);
		logEvent("->build()", getSpecStr("addRelatedTypes - m_selectTypeList", m_selectTypeList));
		logEvent("->build()", getSpecStr("addRelatedTypes - m_filterTypeList", m_filterTypeList));
		logEvent("->build()", getSpecStr("addRelatedTypes - m_repeatingFilterTypeList", m_repeatingFilterTypeList));
		logEvent("->build()", getSpecStr("addRelatedTypes - m_sortTypeList", m_sortTypeList));

		discoverTypes(m_selectTypeList, m_filterTypeList, m_repeatOccurList);
		logEvent("->build()", getSpecStr("discoverTypes - m_occurList", m_repeatOccurList));

		filterSortAttributes(m_sortTypeList, m_repeatOccurList, m_sortAttrList);
		logEvent("->build()", getSpecStr("filterSortAttributes - m_sortTypeList", m_sortTypeList));
		logEvent("->build()", getSpecStr("filterSortAttributes - m_sortAttrList", m_sortAttrList));

		computeTypes(m_innerFromList, m_innerRepeatingFromList, m_innerLOJList, m_outerLOJList, m_selectTypeList, m_filterTypeList, m_repeatingFilterTypeList,
				m_sortTypeList);

		logEvent("->build()", getSpecStr("computeTypes - m_innerFromList", m_innerFromList));
		logEvent("->build()", getSpecStr("computeTypes - m_innerRepeatingFromList", m_innerRepeatingFromList));
		logEvent("->build()", getSpecStr("computeTypes - m_innerLOJList", m_innerLOJList));
		logEvent("->build()", getSpecStr("computeTypes - m_outerLOJList", m_outerLOJList));

		// Must follow computeTypes, because it reorders innerFromList based on the inner LOJ types
		// just computed.
		moveJoiningType(m_innerFromList, m_innerLOJList);
		logEvent("->build()", getSpecStr("moveJoiningType - m_innerFromList", m_innerFromList));

		computeSelectAttributes(m_repeatingFilterTypeList, m_innerFromList, m_innerRepeatingFromList, m_innerLOJList, m_outerLOJList, m_innerAttrList, m_outerAttrList,
				m_attrList, m_repeatingAttrList);
		logEvent("->build()", getSpecStr("computeSelectAttributes - m_innerAttrList", m_innerAttrList));
		logEvent("->build()", getSpecStr("computeSelectAttributes - m_outerAttrList", m_outerAttrList));
		// Must run after computeSelectAttributes so that joining attributes are added to an inner
		// list that is already filled.
		addJoiningAttributes(m_innerFromList, m_innerLOJList, m_outerLOJList, m_innerAttrList);
		logEvent("->build()", getSpecStr("addJoiningAttributes - m_innerAttrList", m_innerAttrList));
		// Reorder m_outerLOJList so that each type comes after its related type
		arrangeTypesOrder(m_outerLOJList);
		logEvent("->build()", getSpecStr("arrangeTypesOrder - m_outerLOJList", m_outerLOJList));
		// Reorder m_innerLOJList so that each type comes after its related type
		arrangeTypesOrder(m_innerLOJList);
		logEvent("->build()", getSpecStr("arrangeTypesOrder - m_innerLOJList", m_innerLOJList));
	}

	/**
	 * Reorder the list of types so that each type is placed after its related type, if the related type is also in the list.
	 * 
	 * @param objectTypeList
	 */
	private void arrangeTypesOrder(List<IObjectType> objectTypeList) {
		List<IObjectType> relateTo = new ArrayList<IObjectType>();
		for (IObjectType type : objectTypeList) {
			setTypesInOrder(type, objectTypeList, relateTo);
		}
		objectTypeList.clear();
		objectTypeList.addAll(relateTo);
	}

	/**
	 * Put the type after it's relateToType. Only types contained in objectTypeList are added to relateToTypeList.
	 * 
	 * @param type
	 * @param objectTypeList
	 * @param relateToTypeList
	 */
	private void setTypesInOrder(IObjectType type, List<IObjectType> objectTypeList, List<IObjectType> relateToTypeList) {
		IObjectType relateToType = type.getRelateToType();
		if (relateToType != null) {
			// Recursing before the add places the whole relate-to chain ahead of the type; types
			// outside objectTypeList are walked through but never added, so the result holds the
			// same members in dependency order.
			setTypesInOrder(relateToType, objectTypeList, relateToTypeList);
		}
		if (objectTypeList.contains(type) && !relateToTypeList.contains(type)) {
			relateToTypeList.add(type);
		}
	}

	/**
	 * remove object types from sortTypeList, sortAttrList where its occurrence is more than 1
	 * 
	 * @param sortTypeList
	 * @param repeatOccurList
	 * @param sortAttrList
	 */
	private void filterSortAttributes(List<IObjectType> sortTypeList, List<IObjectType> repeatOccurList, List<ISortAttrInfo> sortAttrList) {
		sortTypeList.removeAll(repeatOccurList);
		ListIterator<ISortAttrInfo> iter = sortAttrList.listIterator();
		while (iter.hasNext()) {
			ISortAttrInfo sortAttr = iter.next();
			if (repeatOccurList.contains(sortAttr.getType())) {
				iter.remove();
			}
		}
	}

	/**
	 * Read sort specification information
	 * 
	 * adds m_sortTypeList with type units to sort. like person, tax, department.. m_sortAttrList with attributes to sort. tax.person_name, person.first_name
	 * person.last_name dept_name.. list of ISortAttrInfo
	 * 
	 * when trying to sort on attribute which is not in m_viewSpec add the attribute to viewSpec
	 * 
	 * @param sortSpec
	 */
	private void readSortSpec(ISortSpec sortSpec, IViewSpec viewSpec, List<IObjectType> sortTypeList, List<ISortAttrInfo> sortAttrList) {

		Collection<IAttrDescriptor> viewAttrs = viewSpec.getAvailableAttributes();
		if (sortSpec != null) {
			// Assumes the sort spec is the SortSpec implementation; any other ISortSpec fails with
			// a ClassCastException.
			List<ISortAttrInfo> sortAttrInfos = ((SortSpec) sortSpec).getSortAttributes();
			for (ISortAttrInfo sortAttrInfo : sortAttrInfos) {
				addSortAttrToViewSpec(sortAttrInfo.getAttribute(), viewSpec, viewAttrs);
				// Pseudo types are still added to the view but are never sorted by the database
				// query.
				if (sortAttrInfo.getType().isPseudoType()) {
					continue;
				}
				// Each type is listed once, while every sort attribute is kept in order. Example:
				// sorting on person.first_name then person.last_name lists person once and sorts
				// on both.
				if (!sortTypeList.contains(sortAttrInfo.getType())) {
					sortTypeList.add(sortAttrInfo.getType());
				}
				sortAttrList.add(sortAttrInfo);
			}
		}
	}

	/**
	 * sort on nested attributes in the DataList while not in ViewSpec for eg, when add sort on tax.total_tax_due and tax.tax_sub_type, but the view has no taxes
	 * 
	 * @param attr
	 * @param viewSpec
	 * @param viewAttrs
	 */
	protected void addSortAttrToViewSpec(IAttrDescriptor attr, IViewSpec viewSpec, Collection<IAttrDescriptor> viewAttrs) {
		if (!viewAttrs.contains(attr)) {
			viewSpec.addAttribute(attr);
		}
	}

	/**
	 * Read view specification information
	 * 
	 * For all the attributes in the view, store the attributes, the repeating attributes and their types
	 * 
	 * @param viewSpec
	 * @param selectTypeList
	 * @param attrList
	 * @param repeatingAttrList
	 * @throws DfException
	 */
	protected void readViewSpec(IViewSpec viewSpec, List<IObjectType> selectTypeList, List<IAttrDescriptor> attrList, List<IAttrDescriptor> repeatingAttrList)
			throws DfException {
		Collection<IAttrDescriptor> viewAttrs = viewSpec.getAvailableAttributes();
		for (IAttrDescriptor attrInterface : viewAttrs) {
			readViewSpecProcessAttr(attrInterface, selectTypeList, attrList, repeatingAttrList);
		}
	}

	/**
	 * Process each selected attributes for View Specification
	 * 
	 * @param attrInterface
	 * @param selectTypeList
	 * @param attrList
	 * @param repeatingAttrList
	 */
	protected void readViewSpecProcessAttr(IAttrDescriptor attrInterface, List<IObjectType> selectTypeList, List<IAttrDescriptor> attrList,
			List<IAttrDescriptor> repeatingAttrList) throws DfException {
		AttrDescriptor attr = (AttrDescriptor) attrInterface;
		// Pseudo-type attributes are left out of every list and never reach the queries.
		if (attr.getType().isPseudoType()) {
			return; // ignore pseudo attributes
		}
		// check if this attr is repeating attr, then stores to a separate list
		if (isAttrRepeating(attr)) {
			storeAttr(attr, repeatingAttrList);
		}
		// then stores all attrs (including repeating attrs) to a common attrList
		storeAttr(attr, attrList);
		storeType(attr, selectTypeList);
	}

	/**
	 * Read filter specification information
	 * 
	 * @param filterSpec
	 * @throws DfException
	 */
	protected void readFilterSpec(IFilterSpec filterSpec, List<IObjectType> selectTypeList, List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList)
			throws DfException {

		/*
		 * validate FilterSpec predicates
		 */
		verifyFilterPredicate(filterSpec, filterTypeList, repeatingFilterTypeList);
	}

	/**
	 * validate predicates attributes and store them
	 * 
	 * @param filterSpec
	 * @param filterTypeList
	 * @throws DfException
	 */
	protected void verifyFilterPredicate(IFilterSpec filterSpec, List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList) throws DfException {
		int count = filterSpec.getPredicateCount();
		for (int i = 0; i < count; ++i) {
			IPredicate pred = filterSpec.getPredicate(i);
			verifyPredicate(pred, filterTypeList, repeatingFilterTypeList);
		}
	}

	/**
	 * Check if an object type can occur multiple times. This is the case when the type or one of the types it relates to is not a single relation.
	 * 
	 * @param type
	 * @return true if type occurs multiple times
	 */
	protected boolean isTypeMultipleOccur(IObjectType type) {
		// The primary type never counts as multiple, which also ends the recursion at the root of
		// a relate-to chain.
		if (type.isPrimaryType()) {
			return false;
		}
		// A single non-single relation anywhere up the chain makes the type multiple. Example:
		// address is a single relation of person and person is a list relation of the primary, so
		// address occurs multiple times.
		if (!type.isSingleRelation()) {
			return true;
		}
		if (type.getRelateToType() == null) {
			return false;
		}
		return isTypeMultipleOccur(type.getRelateToType());
	}

	/**
	 * Checks an ObjectType to see if if occurs more than once
	 * 
	 * @param selectTypeList
	 * @param filterTypeList
	 * @param repeatOccurList
	 */
	void discoverTypes(List<IObjectType> selectTypeList, List<IObjectType> filterTypeList, List<IObjectType> repeatOccurList) {
		// Select and filter list is required to determine the frequency of object type occurrence.
		List<IObjectType> typeList = DataListUtil.union(selectTypeList, filterTypeList);
		for (IObjectType type : typeList) {
			if (isTypeMultipleOccur(type) && !repeatOccurList.contains(type)) {
				repeatOccurList.add(type);
			}
		}
	}

	/**
	 * add related types
	 * 
	 * @param selectTypeList
	 * @param filterTypeList
	 * @param repeatingFilterTypeList
	 * @param sortTypeList
	 */
	private void addRelatedTypes(List<IObjectType> selectTypeList, List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList, List<IObjectType> sortTypeList) {
		// for the repeating filter types only related types that occur multiple times are added
		addRelatedTypesHelper(selectTypeList, true);
		addRelatedTypesHelper(filterTypeList, true);
		addRelatedTypesHelper(repeatingFilterTypeList, false);
		addRelatedTypesHelper(sortTypeList, true);
	}

	/**
	 * Compute the inner, inner repeating, inner LOJ and outer LOJ type lists from the select, filter, repeating filter and sort type lists.
	 * 
	 * @param innerFromList
	 * @param innerRepeatingFromList
	 * @param innerLOJList
	 * @param outerLOJList
	 * @param selectTypeList
	 * @param filterTypeList
	 * @param repeatingFilterTypeList
	 * @param sortTypeList
	 */
	protected void computeTypes(List<IObjectType> innerFromList, List<IObjectType> innerRepeatingFromList, List<IObjectType> innerLOJList, List<IObjectType> outerLOJList,
			List<IObjectType> selectTypeList, List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList, List<IObjectType> sortTypeList) {
		// innerFromList will be the non-LOJ table.
		innerFromList.addAll(filterTypeList);
		innerRepeatingFromList.addAll(repeatingFilterTypeList);
		// Sort types that are not filter types still have to be in the inner pass, but as left
		// outer joins so that they cannot drop rows.
		innerLOJList.addAll(DataListUtil.diff(sortTypeList, filterTypeList));
		// outerLOJList will list all the tables which are in outer join table.
		List pass1 = DataListUtil.union(filterTypeList, sortTypeList);
		List pass2 = DataListUtil.diff(selectTypeList, pass1);
		// When pass 3 cannot be skipped, the repeating filter types are also fetched in the outer
		// pass.
		if (!canSkipPass3()) {
			pass2 = DataListUtil.union(repeatingFilterTypeList, pass2);
		}
		outerLOJList.addAll(pass2); // Types in filterTypeList and sortTypeList must be present in inner pass therefore can not appear in this list.
	}

	/**
	 * Insert the related type of each type in the list in front of it, if not already present. When includeSingleOccur is false, only related types that occur
	 * multiple times are inserted.
	 * 
	 * @param typeList
	 * @param includeSingleOccur
	 */
	private void addRelatedTypesHelper(List<IObjectType> typeList, boolean includeSingleOccur) {
		int count = typeList.size();
		// Walks backwards so that an inserted related type lands before the entry being processed;
		// ++i cancels the loop's --i, so the inserted type is visited next and its own related
		// type is added before it in turn. Example: list [tax] with tax relating to person gives
		// [person, tax].
		for (int i = count - 1; i >= 0; --i) {
			IObjectType type = typeList.get(i);
			IObjectType relateToType = type.getRelateToType();
			if (relateToType != null && (includeSingleOccur || isTypeMultipleOccur(relateToType))) {
				if (!typeList.contains(relateToType)) {
					// Inserting at index i shifts the current type one place right, which keeps
					// each related type in front of the type that refers to it.
					typeList.add(i, relateToType);
					++i;
				}
			}
		}
	}

	/**
	 * Follow the relate-to chain of the first inner LOJ type while it stays in innerLOJList, and move the type it finally relates to to the end of innerFromList.
	 * 
	 * @param innerFromList
	 * @param innerLOJList
	 */
	protected void moveJoiningType(List<IObjectType> innerFromList, List<IObjectType> innerLOJList) {
		if (!innerLOJList.isEmpty()) {
			IObjectType type = innerLOJList.get(0);
			// Climbs the relate-to chain while the parent is still an inner LOJ type; the loop
			// stops at the first parent outside innerLOJList, and with no parent the
			// contains(null) check ends it.
			while (innerLOJList.contains(type.getRelateToType())) {
				type = type.getRelateToType();
			}
			// The type the chain finally relates to is moved to the end of innerFromList, ahead of
			// the inner LOJ joins; remove then add keeps it in the list only once. Only the first
			// inner LOJ type is considered.
			IObjectType joinType = type.getRelateToType();
			innerFromList.remove(joinType);
			innerFromList.add(joinType);
		}
	}

	/**
	 * Compute attributes to select for the inner and outer lists
	 * 
	 * @param repeatingFilterTypeList
	 * @param innerFromList
	 * @param innerRepeatingFromList
	 * @param innerLOJList
	 * @param outerLOJList
	 * @param innerAttrList
	 * @param outerAttrList
	 * @param attrList
	 * @param repeatingAttrList
	 * @throws DfException
	 */
	private void computeSelectAttributes(List<IObjectType> repeatingFilterTypeList, List<IObjectType> innerFromList, List<IObjectType> innerRepeatingFromList,
			List<IObjectType> innerLOJList, List<IObjectType> outerLOJList, List<IAttrDescriptor> innerAttrList, List<IAttrDescriptor> outerAttrList,
			List<IAttrDescriptor> attrList, List<IAttrDescriptor> repeatingAttrList) throws DfException {
		// go through all attributes to select and put them in corresponding list of one of the query stack
		for (IAttrDescriptor attr : attrList) {
			computeSelectAttributesForEmptyRepeatingFilterTypeList(attr, innerFromList, innerRepeatingFromList, innerLOJList, outerLOJList, innerAttrList, outerAttrList);
		}
		// Repeating attributes are skipped by the loop above; instead the r_object_id of their
		// type is selected, so their values can be fetched per object.
		for (IAttrDescriptor attr : repeatingAttrList) {
			addObjectIdFromRepeatingType(attr.getType(), innerFromList, innerRepeatingFromList, innerLOJList, outerLOJList, innerAttrList, outerAttrList);
		}
	}

	/**
	 * Put a non-repeating attribute into the inner or outer attribute list depending on where its type is.
	 * 
	 * @param attr
	 * @param innerFromList
	 * @param innerRepeatingFromList
	 * @param innerLOJList
	 * @param outerLOJList
	 * @param innerAttrList
	 * @param outerAttrList
	 * @throws DfException
	 */
	protected void computeSelectAttributesForEmptyRepeatingFilterTypeList(IAttrDescriptor attr, List<IObjectType> innerFromList, List<IObjectType> innerRepeatingFromList,
			List<IObjectType> innerLOJList, List<IObjectType> outerLOJList, List<IAttrDescriptor> innerAttrList, List<IAttrDescriptor> outerAttrList) throws DfException {
		// Repeating attributes are not selected directly in either pass.
		if (isAttrRepeating(attr)) {
			return;
		}

		// One attribute can go into both lists when its type is in the inner and the outer lists.
		if ((innerFromList.contains(attr.getType()) || innerRepeatingFromList.contains(attr.getType()) || innerLOJList.contains(attr.getType()))
				&& !innerAttrList.contains(attr)) {
			innerAttrList.add(attr);
		}
		if (outerLOJList.contains(attr.getType()) && !outerAttrList.contains(attr)) {
			outerAttrList.add(attr);
		}

	}

	/**
	 * add object id of types from multiple occurrence
	 * 
	 * @param type
	 *            objectType of repeating attribute
	 * @param innerFromList
	 * @param innerRepeatingFromList
	 * @param innerLOJList
	 * @param outerLOJList
	 * @param innerAttrList
	 * @param outerAttrList
	 * @throws DfException
	 */
	protected void addObjectIdFromRepeatingType(IObjectType type, List<IObjectType> innerFromList, List<IObjectType> innerRepeatingFromList, List<IObjectType> innerLOJList,
			List<IObjectType> outerLOJList, List<IAttrDescriptor> innerAttrList, List<IAttrDescriptor> outerAttrList) throws DfException {
		IAttrDescriptor typeObjectIdAttr = m_factory.createAttrDescriptor(type, "r_object_id");
		if ((innerFromList.contains(type) || innerRepeatingFromList.contains(type) || innerLOJList.contains(type)) && !innerAttrList.contains(typeObjectIdAttr)) {

			innerAttrList.add(typeObjectIdAttr);

		}
		if (outerLOJList.contains(type) && !outerAttrList.contains(typeObjectIdAttr)) {
			outerAttrList.add(typeObjectIdAttr);
		}

	}

	/**
	 * Add relatedTo and destId attribute required for relationship join
	 * 
	 * Iterate through outerLOJ List, and if its relatedTo parent found in innerList and not in outerLOJList, then add those attribute to innerAttrList. For example, person
	 * related to current in tax table, if applied predicate condition on person's attribute where person is in innerFromList and tax is in outerLOJList, then person's
	 * attribute (person_id) should be add to innerAttrList for joining if those 2 columns are destId/relatedTo relationship.
	 * 
	 * @param innerFromList
	 * @param innerLOJList
	 * @param outerLOJList
	 * @param innerAttrList
	 */
	private void addJoiningAttributes(List<IObjectType> innerFromList, List<IObjectType> innerLOJList, List<IObjectType> outerLOJList, List<IAttrDescriptor> innerAttrList) {
		// When an outer pass exists, the primary r_object_id must come out of the inner pass to
		// join the two passes.
		if (outerLOJList.size() > 0) {
			IAttrDescriptor primaryObjId = m_factory.createAttrDescriptor(getPrimaryType(), "r_object_id");
			storeAttr(primaryObjId, innerAttrList);
		}
		for (IObjectType outerType : outerLOJList) {
			IObjectType joinType = outerType.getRelateToType();
			// Only outer types whose parent is outside the outer list but in the inner pass need
			// join columns from the inner pass; a parent in the outer list joins within the outer
			// pass.
			if (!outerLOJList.contains(joinType)) {
				if (innerFromList.contains(joinType) || innerLOJList.contains(joinType)) {
					IFilterSpec filterSpec = outerType.getJoinQualifications();
					// Assumes every such outer type has join qualifications; a null filter spec
					// throws here.
					for (int i = 0; i < filterSpec.getPredicateCount(); i++) {
						IPredicate pred = filterSpec.getPredicate(i);
						Object value = null;
						if (pred instanceof ComparisonPredicate) {
							value = ((ComparisonPredicate) pred).getValue();
						} else if (pred instanceof StringSearchPredicate) {
							value = ((StringSearchPredicate) pred).getValue();
						} else if (pred instanceof DateSearchPredicate) {
							value = ((DateSearchPredicate) pred).getValue();
						}
						// Only attribute-valued right-hand sides name a column on the inner side;
						// literal values need nothing selected.
						if (value instanceof IAttrDescriptor) {
							IAttrDescriptor attr = (IAttrDescriptor) value;
							storeAttr(attr, innerAttrList);
						}
					}
				}
			}
		}
	}

	// ============Helpers===============

	/**
	 * Traverse the predicate tree structures and calls verifySinglePredicate for each predicate in the tree.
	 * 
	 * @param pred
	 * @param filterTypeList
	 * @throws DfException
	 */
	private void verifyPredicate(IPredicate pred, List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList) throws DfException {
		if (pred == null) {
			return;
		}
		// A FilterSpec is itself a predicate; nested groups are walked to any depth and null
		// entries are skipped.
		if (pred instanceof FilterSpec) {
			FilterSpec filterPred = (FilterSpec) pred;
			int count = filterPred.getPredicateCount();
			for (int i = 0; i < count; ++i) {
				verifyPredicate(filterPred.getPredicate(i), filterTypeList, repeatingFilterTypeList);
			}
		} else {
			verifySinglePredicate(pred, filterTypeList, repeatingFilterTypeList);
		}
	}

	/**
	 * go through single predicate to store filter types
	 * 
	 * @param pred
	 * @param filterTypeList
	 * @throws DfException
	 */
	protected void verifySinglePredicate(IPredicate pred, List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList) throws DfException {
		if (pred instanceof AttributeValuePredicate) {
			AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;
			verifyPredicateAttrHelper(attrPred.getAttribute(), filterTypeList, repeatingFilterTypeList);
			Object rhsValue = null;
			if (pred instanceof IComparisonPredicate) {
				rhsValue = ((IComparisonPredicate) pred).getValue();
			} else if (pred instanceof IDateSearchPredicate) {
				rhsValue = ((IDateSearchPredicate) pred).getValue();
			} else if (pred instanceof IStringSearchPredicate) {
				rhsValue = ((IStringSearchPredicate) pred).getValue();

			}
			// A right-hand side naming another attribute also makes that attribute's type a filter
			// type.
			if (rhsValue != null && rhsValue instanceof IAttrDescriptor) {
				verifyPredicateAttrHelper((IAttrDescriptor) rhsValue, filterTypeList, repeatingFilterTypeList);
			}
		}
	}

	/**
	 * store attribute type in appropriate lists
	 * 
	 * @param attr
	 * @param filterTypeList
	 * @throws DfException
	 */
	protected void verifyPredicateAttrHelper(IAttrDescriptor attr, List<IObjectType> filterTypeList, List<IObjectType> repeatingFilterTypeList) throws DfException {
		storeType(attr, filterTypeList);
		// A repeating attribute of the primary type adds no repeating filter type, so it is
		// tracked by this flag, which isFilterByRepeatingObject reads.
		if (attr.getType().isPrimaryType()) {
			if (isAttrRepeating(attr)) {
				isPrimaryTypefilterRepeatingAttr = true;
			}
		}
		// Multiple-occurring types are kept in both filterTypeList and repeatingFilterTypeList.
		if (isTypeMultipleOccur(attr.getType())) {
			storeType(attr, repeatingFilterTypeList);
		}
	}

	/**
	 * Adds an attribute to local attrList
	 * 
	 * @param attr
	 * @param attrList
	 */
	protected void storeAttr(IAttrDescriptor attr, List<IAttrDescriptor> attrList) {
		if (!attrList.contains(attr)) {
			attrList.add(attr);
		}
	}

	/**
	 * Adds an ObjectType to local typeList
	 * 
	 * @param attr
	 * @param typeList
	 */
	protected void storeType(IAttrDescriptor attr, List<IObjectType> typeList) {
		IObjectType type = attr.getType();
		// Pseudo types are never stored and each type is stored only once.
		if (!type.isPseudoType() && !typeList.contains(type)) {
			typeList.add(type);
		}
	}

	/**
	 * <p>
	 * Check whether attribute is repeating
	 * </p>
	 * 
	 * @param attr
	 *            The attribute to check.
	 * @return True if attribute is repeating
	 * @throws DfException
	 */
	protected boolean isAttrRepeating(IAttrDescriptor attr) throws DfException {
		return m_attrUtil.isAttrRepeating(m_smgr, m_docbase, attr.getType().getTypeName(), attr.getAttr());
	}

	/**
	 * return primary type where search parameter is applied
	 */
	public IObjectType getPrimaryType() {
		return m_primaryType;
	}

	/**
	 * Get inner list of ObjectTypes
	 */
	public List<IObjectType> getInnerFromList() {
		// Getters return copies, so callers cannot change the computed lists.
		return new ArrayList<IObjectType>(m_innerFromList);
	}

	public boolean isFilterByRepeatingObject() {
		// True when any filter touches a repeating attribute of the primary type or a type that
		// can occur multiple times.
		return isPrimaryTypefilterRepeatingAttr || !m_repeatingFilterTypeList.isEmpty();
	}

	/**
	 * Get inner LOJ List
	 */
	public List<IObjectType> getInnerLOJList() {
		return new ArrayList<IObjectType>(m_innerLOJList);
	}

	/**
	 * Get outer LOJ List
	 */
	public List<IObjectType> getOuterLOJList() {
		return new ArrayList<IObjectType>(m_outerLOJList);
	}

	/**
	 * get inner attribute list
	 */
	public List<IAttrDescriptor> getInnerAttrList() {
		return new ArrayList<IAttrDescriptor>(m_innerAttrList);
	}

	/**
	 * get outer attribute list
	 */
	public List<IAttrDescriptor> getOuterAttrList() {
		return new ArrayList<IAttrDescriptor>(m_outerAttrList);
	}

	/**
	 * get repeating attribute list
	 */
	public List<IAttrDescriptor> getRepeatingAttrList() {
		return new ArrayList<IAttrDescriptor>(m_repeatingAttrList);
	}

	/**
	 * @return the m_repeatOccurList
	 */
	public List<IObjectType> getRepeatOccurList() {
		return new ArrayList<IObjectType>(m_repeatOccurList);
	}

	/**
	 * @return the m_sortAttrList
	 */
	public List<ISortAttrInfo> getSortAttrList() {
		return new ArrayList<ISortAttrInfo>(m_sortAttrList);
	}

	/**
	 * getInnerRepeatingFromList
	 * 
	 * @return m_innerRepeatingFromList
	 */
	@Deprecated
	public List<IObjectType> getInnerRepeatingFromList() {
		return new ArrayList<IObjectType>(m_innerRepeatingFromList);
	}

	/**
	 * Returns a boolean value based whether we should skip Pass 3 depending on a resource bundle property.
	 * 
	 * Typical value of property CAN_SKIP_PASS is true | false
	 */
	private boolean canSkipPass3() {
		boolean rv = false;
		String val = Factory.getResourceBundle().getString("CAN_SKIP_PASS");
		// Only a value starting with "t" in any case enables skipping; an empty value means false.
		if (val != null && val.length() > 0) {
			rv = val.toLowerCase().startsWith("t");
		}
		return rv;
	}
}
