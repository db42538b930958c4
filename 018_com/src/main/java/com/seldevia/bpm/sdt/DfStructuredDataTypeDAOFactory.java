/*
 * Static entry points for structured data type DAOs; each call only delegates to the
 * implementation class's getInstance, so whether instances are shared is decided there, not here.
 */
package com.seldevia.bpm.sdt;

import com.seldevia.bpm.sdt.docbase.DfStructuredDataTypeDAOImpl;
import com.seldevia.bpm.sdt.docbase.DfStructuredDataTypeDAOImplEx;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

/**
 * Description Structured Data Type DAO Factory
 */
public class DfStructuredDataTypeDAOFactory
{
	public static IDfStructuredDataTypeDAO getDocbaseDAO(
			IDfSessionManager sessionManager, String docbaseName)
			throws DfException
	{
		return DfStructuredDataTypeDAOImpl.getInstance(sessionManager, docbaseName);
	}
	
	/**
	 * Takes no session manager or docbase name and returns the extended DAO interface rather than
	 * the basic one.
	 */
	public static IDfStructuredDataTypeDAOEx getDocbaseDAO()
			throws DfException
	{
		return DfStructuredDataTypeDAOImplEx.getInstance();
	}
}
