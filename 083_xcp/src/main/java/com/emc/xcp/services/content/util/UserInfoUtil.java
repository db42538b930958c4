package com.emc.xcp.services.content.util;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Util class for retrieving user related information. 
 *
 */
public class UserInfoUtil {

	
	/**
	 * Retrieve the user name and login names for the given user principle names.
	 * 
	 * @param userNames user names to look up
	 * @param sessionManager Documentum session manager.
	 * @param docbase Namespace specific docbase to be used.
	 * 
	 * @return Map of user name and respective user login names.
	 */
	public Map<String,String> getUserLoginNames(Set<String> userNames, IDfSessionManager sessionManager, String docbase ) {
		
		// Query property to execute the query
		IDfClientX clientx = new DfClientX();
		IDfQuery query = clientx.getQuery();
		
		// User loginname and user name list
		Map<String,String> userDetails = new HashMap<String,String>();
		
		// no query needed for empty collection.
		if(userNames.isEmpty()){
			// Returned before a session is taken, so an empty set never costs a repository round
			// trip.
			return userDetails;
		}
		
		// query selecting the login names of the given users
		query.setDQL(getUserLoginNameDql(userNames));
		
		// session used for execution
		IDfSession session = null;
		IDfCollection coll = null;
		
		try {
			// get the session from session manager
			session = sessionManager.getSession(docbase);
			coll = query.execute(session, IDfQuery.READ_QUERY);
			
			// get the user's name and user login names.
			while(coll != null  && coll.next()){
				// Duplicate user names overwrite, and the last row wins; users not found are
				// simply absent from the map.
				userDetails.put(coll.getString("user_name"),coll.getString("user_login_name"));
			}
		}
		catch(DfServiceException e){
			// Errors are logged and not rethrown, so a partial or empty map comes back to the
			// caller.
			DfLogger.error(UserInfoUtil.class, e.getMessage(), null, null);
		}
		catch(DfException e){
			DfLogger.error(UserInfoUtil.class, e.getMessage(), null, null);
		}finally {
			// release the session resources.
			releaseResources(sessionManager, session, coll );
		}

		return userDetails;
		
	}
	
	
	/**
	 * Creates the query to fetch the user login names for the given user names 
	 * 
	 * @param userNames user names to look up, must not be empty
	 * @return DQL selecting user_login_name and user_name from dm_user
	 */
	private String getUserLoginNameDql(final Set<String> userNames) {

		// An empty list would produce "in()", which is invalid DQL, so it is rejected here.
		if(userNames.isEmpty()){
			throw new IllegalArgumentException("user name collection cannot be empty");
		}
		
		StringBuilder dql = new StringBuilder();
		
		// DQL query for the login names for the given user name.
		dql.append("select").append(" user_login_name,user_name").append(" from dm_user where user_name in(");
		
		Iterator<String> usernameItr = userNames.iterator();
		
		while(usernameItr.hasNext()){
			// each user name is quoted for the DQL
			dql.append(DfUtil.toQuotedString(usernameItr.next()));
			
			// append comma, if there are more principals
			if(usernameItr.hasNext()){
				dql.append(",");
			}
			
		}
		dql.append(")");
		return dql.toString();
		
	}

	/**
	 * Release the session resources. Close the collection and release the session 
	 * 
	 * @param sessionManager 
	 * @param session
	 * @param collection
	 */
	private void releaseResources(IDfSessionManager sessionManager, IDfSession session, IDfCollection collection){
		// The collection is closed before the session is released, and the finally block releases
		// the session even if close fails.
		try{
			// close the collection, if it is not null.
			if(collection != null){
					collection.close();
			}
		}
		catch(DfException dfe){
			DfLogger.error(UserInfoUtil.class, dfe.getMessage(), null, null);
		}
		finally{
			if(session != null) {
				sessionManager.release(session);
			}
		}
	}
}
