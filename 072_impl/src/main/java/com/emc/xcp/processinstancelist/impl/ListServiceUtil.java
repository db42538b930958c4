/*
 * Static helpers that rewrite a process name or system name filter into a filter on process_id.
 * validateProcessPredicate limits which predicate shapes are accepted.
 * translateProcessNamePredicate gathers the names, and getQuotedProcessIds looks up the matching
 * dm_process object ids with a query that runs while workflow fetch is allowed. The result is an
 * EQUAL or IN predicate on process_id added to the filter spec. Each lookup takes a session from
 * the caller's session manager and releases it afterwards. removePredicateFilter strips a given
 * list of predicates, plus any predicate on a pseudo type, from a spec.
 */
package com.emc.xcp.processinstancelist.impl;

import com.seldevia.bpm.utils.WorkflowRuntimeUtil;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.datalist.common.IComparisonPredicate;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IInPredicate;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.AttributeValuePredicate;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to handle simple translation of 
 * Workflow Instance List filter predicates into conventional 
 * Documentum predicates.
 */
public class ListServiceUtil {

	/**
	 * Only comparison predicates with the equal operator 
	 * or non-negated in predicates are allowed.
	 * 
	 * @param pred predicate to be validated.
	 */
	public static void validateProcessPredicate(IPredicate pred){
		boolean isComparison = (pred instanceof IComparisonPredicate);
		boolean isInPred = (pred instanceof IInPredicate);

		// Any predicate that is neither a comparison nor an IN predicate is rejected here, before
		// either cast below can run.
		if(!isComparison && !isInPred){
			throw new IllegalStateException("Process Name/System Name can only be used in the root filter spec with comparison or in predicates");
		}
		if(isComparison){
			IComparisonPredicate compPred = (IComparisonPredicate)pred;
			// A comparison is accepted only with EQUAL; any other operation, such as NOT_EQUAL,
			// throws.
			if(!compPred.getOperation().equals(IFilterSpec.ComparisonOperation.EQUAL))
				throw new IllegalStateException("Process Name/System Name can only compare with equal operator");
		}else{
			//Check on the negate flag for IN predicate;
			IInPredicate inPred = (IInPredicate) pred;
			// Only a plain IN list is accepted; a negated one throws.
			if ( inPred.isNegate() ) {
				throw new IllegalStateException("Process Name/System Name can only compare with in operator");
			}
		}
	}

	/**
	 * Expects a predicate that passed validateProcessPredicate. The attribute named in the
	 * predicate (for example system_name) is matched against the given names, and a process_id
	 * predicate for the matching ids is added to filterSpec. Returns that new predicate, or null
	 * when nothing matched; the original predicate stays in the spec.
	 */
	public static IPredicate translateProcessNamePredicate(IFilterSpec filterSpec, 
			IPredicate pred, IObjectType type, IDfSessionManager smgr, String docbase, DataListEventLogger eventlogger){
		IPredicate newPred = null;
		List<String> processNames = null;
		List<Object> processIds = null;
		String attrName = null;

		boolean isComparison = (pred instanceof IComparisonPredicate);
		if ( isComparison ) {
			IComparisonPredicate compPred = (IComparisonPredicate)pred;
			// A comparison carries one value, so it is wrapped in a one-element list to share the
			// IN path below.
			String processName = (String)compPred.getValue();
			processNames = new ArrayList<String>(1);
			processNames.add(processName);
			attrName = compPred.getAttribute().getAttr();
		} else {
			IInPredicate inPred = (IInPredicate) pred;
			// The IN values are cast unchecked to strings, because they are quoted as strings when
			// the query is built.
			processNames = (List<String>) inPred.getValues();
			attrName = inPred.getAttribute().getAttr();
		}
		processIds = getQuotedProcessIds(processNames, attrName, smgr, docbase, eventlogger);

		// Example: one name matching two process definition versions gives two ids and an IN
		// predicate. A single id gives an EQUAL predicate, and no id leaves the spec unchanged and
		// only logs.
		if(processIds != null && processIds.size() != 0){
			//Found matching processes.
			if ( 1 == processIds.size() ) {
				// Only one object is found matching.
				// Add an equal predicate.
				newPred = filterSpec.addComparisonPredicate(type, "process_id", 
						IFilterSpec.ComparisonOperation.EQUAL, true, processIds.get(0));
			} else {
				// Multiple objects are found matching.
				// Simply add an IN predicate.
				newPred = filterSpec.addInPredicate( type, "process_id", false, true, processIds);
			}
		} else {
			// Nothing is added in this case, so the caller receives null and must handle a missing
			// replacement predicate.
			logEvent("->translateProcessNamePredicate()", "No object id found for one or more process system names " + processNames , eventlogger);
		}
		
		return newPred;
	}

	//Returns list of quoted docbase ids for the process definitions with names
	//quotedProcessNames.
	private static List<Object> getQuotedProcessIds(List<String> quotedProcessNames, String attrName, IDfSessionManager smgr,
			String docbase, DataListEventLogger eventlogger){
		List<Object> rv = null;
		
		// Names are quoted inside toCommaSeparatedList, so callers pass them unquoted; a null list
		// is rejected.
		if(quotedProcessNames == null)
			throw new IllegalStateException("Trying to convert no process name to id");

		rv = new ArrayList<Object>(quotedProcessNames.size());
		
		String flatenNames = toCommaSeparatedList(quotedProcessNames);
		
		// (ALL) makes the query span every version of each dm_process, so one name can yield
		// several ids. attrName is inserted as given as the column name.
		String queryStr = String.format("select r_object_id from dm_process (ALL) where %s in (%s)", 
				attrName, flatenNames);
		logEvent( "->getQuotedProcessIds()", queryStr, eventlogger);
		
		IDfCollection coll = null;
		IDfSession session = null;
		try {
			session = smgr.getSession(docbase);
			// Workflow fetch is allowed only around the execute call inside runDQLinSuperUserMode.
			coll = runDQLinSuperUserMode(session, queryStr);
			while(coll.next()){
				// Each id is quoted so it can be used directly as a string value in the process_id
				// predicate.
				rv.add(DfUtil.toQuotedString(coll.getString( "r_object_id" )));
			}
		} catch(DfException e){
			// Repository errors surface as an unchecked IllegalStateException, with the
			// DfException kept as its cause.
			throw new IllegalStateException(e);
		} finally {
			// The collection is closed before the session is released, on success and on failure
			// alike.
			closeCollection(coll);
			releaseSession(smgr, session);
		}
		
		return rv;
	}
	
	/**
	 * Records an INTERNAL event whose source is the class name followed by function, for example
	 * ...ListServiceUtil->getQuotedProcessIds(). Does nothing when no logger is supplied.
	 */
	public static void logEvent( String function, String msg, DataListEventLogger eventlogger ) {
		if ( null != eventlogger ) {
			eventlogger.setEvent( IDataListEvent.Event.INTERNAL, ListServiceUtil.class.getName() + function, msg);
		}
	}
	
	/**
	 * Quotes each item with DfUtil.toQuotedString and joins the results with commas, with no
	 * leading or trailing separator. For example, two items give the two quoted values separated
	 * by one comma.
	 */
	public static String toCommaSeparatedList(List<String> items){
		StringBuilder strBuilder = new StringBuilder();
		for(String item : items){
			if(strBuilder.length() > 0){
				strBuilder.append(",");
			}
			strBuilder.append(DfUtil.toQuotedString(item));
		}
		return strBuilder.toString();
	}

	/**
	 * Executes queryStr as a read query, with the execute call bracketed by WorkflowRuntimeUtil
	 * allow and disallow fetch. The finally block revokes the permission even when setup or
	 * execute throws. The caller owns the returned collection and must close it.
	 */
	public static IDfCollection runDQLinSuperUserMode(IDfSession session, String queryStr) throws DfException{
		IDfCollection coll = null;
		try{
			IDfQuery query = new DfQuery();
			query.setDQL(queryStr);
			WorkflowRuntimeUtil.xcpWorkflowAllowFetch(session);
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
		} finally{
			WorkflowRuntimeUtil.xcpWorkflowDisallowFetch(session);
		}		
		return coll;
	}
	
	public static void closeCollection(IDfCollection coll){
		Util.closeCollection(coll);
	}
	
	public static void releaseSession(IDfSessionManager smgr, IDfSession session){
		Util.releaseSession(smgr, session);
	}

	/**
	 * Removes the given predicates first, then every remaining AttributeValuePredicate whose
	 * object type is a pseudo type.
	 */
	public static void removePredicateFilter(IFilterSpec filterSpec, List<IPredicate> removepredicateList){
		for(IPredicate predicate : removepredicateList){
			filterSpec.removePredicate(predicate);
		}
		int count = filterSpec.getPredicateCount();
		//TODO: Remove this - introspection
		List<IPredicate> removePseudopredicateList = new ArrayList<IPredicate>();
		// Pseudo type predicates are collected here and removed in a second pass. Removing them
		// inside this indexed loop would shift later predicates and leave the loop running past
		// the shrinking count.
		for(int i = 0; i < count; i++){
			IPredicate pred = filterSpec.getPredicate(i);
			if(pred instanceof AttributeValuePredicate){
				AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;
				if(attrPred.getType().isPseudoType()){
					removePseudopredicateList.add(pred);					
				}
			}
		}
		for(IPredicate predicate : removePseudopredicateList){
			filterSpec.removePredicate(predicate);
		}
	}
	
}
