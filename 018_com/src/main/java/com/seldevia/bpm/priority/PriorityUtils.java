package com.seldevia.bpm.priority;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Static helpers that look up dmc_module objects under /System/Modules which list IWQTaskPriority
 * among their a_interfaces.
 */
public class PriorityUtils 
{
	
	/**
	 * Given an active session, returns the names of all modules installed on this 
	 * Content Server for supporting priority. The array of Strings contains the 
	 * values in the object_name field of each module.
	 * @param mSession An instance of IDfSession
	 * @return A array of Strings, one for each priority module's object_name field
	 * @throws DfException 
	 */
	public static String[] getPriorityModulesNames(IDfSession mSession) throws DfException
	{
		// The interface name is taken from the class, so renaming or moving IWQTaskPriority
		// changes which modules match.
		String qualification = "SELECT object_name FROM dmc_module " + 
		" WHERE any a_interfaces = '" + 
		IWQTaskPriority.class.getName() + "' " +
		" and folder('" + "/System/Modules" + "', descend)";

		IDfQuery q = new DfQuery();
		q.setDQL(qualification);

		// Collected first because the result count is unknown until the collection is read to the
		// end.
		Vector v = new Vector();
		// query type 4: execute-read query
		IDfCollection c = q.execute(mSession, IDfQuery.DF_EXECREAD_QUERY);
		try 
		{
			while (c.next()) 
			{
				String objName = c.getString("object_name");
				v.add(objName);
			}
		}
		finally
		{
			// The collection is closed even when reading a row throws, so the session does not
			// keep an open cursor.
			if (c != null) {c.close();}
		}

		// With no matching modules this returns an empty array, never null.
		String[] rVal = new String[v.size()];
		rVal = (String[]) v.toArray(rVal);
		return rVal;    
	}

	/**
	 * Given an active session, returns the names of all modules installed on this 
	 * Content Server for supporting Priority. The values of the returned Map 
	 * object are the module names as found in the object_name field of each 
	 * module.  The keys in the returned Map are the r_object_ids for each module.
	 * @param mSession An instance of IDfSession
	 * @return A Map object where the keys are r_object_ids for the modules and values 
	 * have the Strings contents of the object_name field.
	 * @throws DfException
	 */
	public static Map<String, String> getPriorityModulesMap(IDfSession mSession) throws DfException
	{
		Map<String, String> map = new HashMap<String, String>();

		String qualification = "SELECT r_object_id, object_name FROM dmc_module " + 
		" WHERE any a_interfaces = '" + 
		IWQTaskPriority.class.getName() + "' " +
		" and folder('" + "/System/Modules" + "', descend)";

		IDfQuery q = new DfQuery();
		q.setDQL(qualification);

		// query type 4: execute-read query
		IDfCollection c = q.execute(mSession, IDfQuery.DF_EXECREAD_QUERY);
		try 
		{
			while (c.next()) 
			{
				// Keys are r_object_id values, so two modules sharing an object_name still get
				// separate entries.
				String id = c.getId("r_object_id").getId();
				String name = c.getString("object_name");
				map.put(id, name);
			}
		}
		finally {if (c != null) {c.close();}}

		return map;    
	}

	/**
	 * Determines if the dmc_module, given by <i>priorityModuleName</i>, is a 
	 * priority calculation provider. That is, does the module contain an 
	 * implementation of the IWQTaskPriority interface.
	 * @param mSession An instance of IDfSession
	 * @param priorityModuleName  the object_name of a dmc_module object
	 * @return true if the module contains and implementation of the 
	 * IWQTaskPriority interface.
	 * @throws DfException
	 */  
	public static boolean isPriorityModule(final IDfSession mSession, final String priorityModuleName) throws DfException
	{
		// single quotes are doubled so the name stays a DQL string literal
		String safeName = (priorityModuleName == null) ? null : priorityModuleName.replace("'", "''");
		// A null name gives the literal text 'null' in the qualification, which matches only a
		// module of that name.
		String query = "dmc_module where object_name = '" + safeName + "' " +
		"and any a_interfaces = '" + IWQTaskPriority.class.getName() + "' " +
		"and folder('" + "/System/Modules" + "', descend)";

		// Only whether some matching object exists is checked; when several match, any one of them
		// gives true.
		IDfPersistentObject obj = mSession.getObjectByQualification(query);
		return (obj!=null);
	}

	/**
	 * Creates a new instance of the <i>WQTaskPriorityMgmt</i> module.
	 * @param mSession  An instance of IDfSession
	 * @return An instance of <i>IWQTaskPriorityMgmt</i>.
	 * @throws DfException
	 */
	public static IWQTaskPriorityMgmt createPriorityMgmtModule(IDfSession mSession) throws DfException
	{
		// The cast throws ClassCastException if the module named WQTaskPriorityMgmt does not
		// implement IWQTaskPriorityMgmt.
		IWQTaskPriorityMgmt mgr = (IWQTaskPriorityMgmt)
		DocbaseUtils.newModule(mSession, "WQTaskPriorityMgmt");

		return mgr;
	}
	  
}
