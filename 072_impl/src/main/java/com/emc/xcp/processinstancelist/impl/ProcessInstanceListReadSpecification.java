/*
 * Reads a process instance list filter spec and, after the base reading, rewrites process system
 * name predicates. readFilterSpec hands off to preProcessingFilterSpec, which finds each matching
 * predicate with isProcessSystemNamePredicate. It translates each match through ListServiceUtil
 * against the shared workflow descriptor and removes the originals once the scan is over.
 */
package com.emc.xcp.processinstancelist.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.AttrUtil;
import com.emc.xcp.datalist.common.impl.AttributeValuePredicate;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.ReadSpecification;
import com.emc.xcp.processinstancelist.IProcessInstanceListAttribute;
import com.emc.xcp.processinstancelist.IProcessInstanceListFactory;
import com.emc.xcp.processinstancelist.IProcessInstanceListObject;

import java.util.ArrayList;
import java.util.List;

public class ProcessInstanceListReadSpecification extends ReadSpecification {
	/**
	 * The session manager, repository name and logger are kept here so the translation step can
	 * pass them to ListServiceUtil.
	 */
	private IDfSessionManager m_smgr = null;
	private String m_docbase = null;
	private DataListEventLogger m_eventlogger;
	
	public ProcessInstanceListReadSpecification( 
	        IDfSessionManager smgr ,
	        String docbase,
			IProcessInstanceListFactory factory, 
			IDataList dataList, 
			AttrUtil attrUtil, 
			DataListEventLogger eventlogger) {
		super(smgr,docbase,factory, dataList,attrUtil,eventlogger);
		this.m_smgr = smgr;
		this.m_docbase = docbase;
		this.m_eventlogger = eventlogger;
	}

	@Override
	protected void readFilterSpec(IFilterSpec filterSpec,
			List<IObjectType> selectTypeList, List<IObjectType> filterTypeList,
			List<IObjectType> repeatingFilterTypeList) throws DfException {
		// Base reading runs first, so the translation below works on the spec as the parent class
		// left it.
		super.readFilterSpec(filterSpec, selectTypeList, filterTypeList,
				repeatingFilterTypeList);
		//pre-processing the filter spec for process name
		preProcessingFilterSpec(filterSpec, selectTypeList, filterTypeList);
	}

	protected void preProcessingFilterSpec(
			IFilterSpec filterSpec, 
			List<IObjectType> selectTypeList,
			List<IObjectType> filterTypeList) throws DfException {
		
        List<IPredicate> m_removepredicateList = new ArrayList<IPredicate>();  
		// The count is taken once before the loop, so predicates the translation may append are
		// not revisited.
		int count = filterSpec.getPredicateCount();
		for (int i = 0; i < count; i++) {
			IPredicate pred = filterSpec.getPredicate(i);
			if (isProcessSystemNamePredicate(pred)) { 
				ListServiceUtil.translateProcessNamePredicate(filterSpec,  pred, 
						ProcessInstanceListObject.getProcessInstanceListObjectType(
								IProcessInstanceListObject.ObjectName.WORKFLOW,null,null),
								m_smgr,m_docbase,m_eventlogger);
				m_removepredicateList.add(pred);
			}
		}	
		// Removal waits until the scan ends so the indices used by getPredicate do not shift while
		// looping.
		ListServiceUtil.removePredicateFilter(filterSpec, m_removepredicateList);
	}
	
	private boolean isProcessSystemNamePredicate(IPredicate pred) {
		if (pred instanceof AttributeValuePredicate) {
			AttributeValuePredicate attrPred = (AttributeValuePredicate) pred;
			IProcessInstanceListAttribute process_sysname = ProcessInstanceListAttribute
					.getProcessInstanceListAttributeType(IProcessInstanceListAttribute.AttributeName.PROCESS_SYSTEM_NAME);
			// Matches only when both the type and the attribute equal those of the
			// PROCESS_SYSTEM_NAME attribute. Validation runs only for such matches, before the
			// caller translates them.
			if (attrPred.getType().equals(process_sysname.getType())
					&& attrPred.getAttribute().equals(
							process_sysname.getAttr())) {
				// Checking for or validating the predicate
				ListServiceUtil.validateProcessPredicate(pred);
				return true;
			}
		}
		return false;
	}		
}
