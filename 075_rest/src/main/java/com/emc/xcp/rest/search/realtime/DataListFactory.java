/*
 * Turns a content-server session into a data list: the session's docbase name and session manager
 * go into a new DocbaseContext, which the caller's IFactory then uses to create the list.
 */
package com.emc.xcp.rest.search.realtime;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.impl.DocbaseContext;

public class DataListFactory {

	public DataListFactory(IDfSession session) {
		super();
		this.session = session;
	}
	
	private IDfSession session;
	
	public IDataList createDataList(IFactory dataListFactory) {
		DocbaseContext context = new DocbaseContext();
		
		try {
			// A DfException from either session call is printed and rethrown unchecked, so no list
			// is built on a half-filled context.
			context.setDocbase(session.getDocbaseName());
			context.setSessionManager(session.getSessionManager());
		} catch (DfException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}		
		
		IDataList dataList = dataListFactory.createDataList(context, 0, 0);
		return dataList;
	} 
	
}
