package com.seldevia.bps.utils;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.services.xforms.IFormService;

/**
 * Utility to provide form instance creation based on form template id and save path.
 */
public class FormUtils
{
	/**
	 * Retrieve the r_object_id of a dm_xfm_form object based on a form template object name
	 * @param session The session to query with.
	 * @param formTemplateName The object name of the form template.
	 * @return The object id of the form template, or null if none was found.
	 * @throws DfException
	 */
	public static String getFormTemplateIDFromName (IDfSession session, String formTemplateName) throws DfException
	{
		// The name is escaped so a quote in it cannot end the DQL literal early; if several forms
		// share the name, whichever one the server returns first is used.
		IDfPersistentObject formTemplateObj = session.getObjectByQualification("dm_xfm_form where object_name = '" + escapeDql(formTemplateName) + "'");

		if (formTemplateObj != null)
		{
			return formTemplateObj.getObjectId().toString();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Creating a form instance based on a form template object id.
	 * 
	 * @param session The session to create the instance with.
	 * @param formTemplateId The object id of the form template.
	 * @param saveFolderPath The folder path where the instance is saved.
	 * @return The created form instance, or null if no template id was given.
	 * @throws DfException
	 */
	public static IDfPersistentObject createFormInstance (IDfSession session, String formTemplateId, String saveFolderPath) throws DfException
	{

		// An empty or null template id yields null rather than a lookup failure, so callers must
		// handle a null instance.
		if (formTemplateId == null || formTemplateId.length() == 0)
			return null;

		// Create the form instance
		IDfClient client = DfClient.getLocalClient();
		// The form service is bound to this session's manager, so the instance is created with the
		// caller's credentials.
		IFormService instanceService = (IFormService) client.newService(IFormService.class.getName(), session.getSessionManager());

		// Get the form name to create it with the same form name as form template
		IDfSysObject formObject = (IDfSysObject) session.getObject(new DfId(formTemplateId));
		String formObjectName = formObject.getObjectName();

		// The new instance takes the template's object name, which is why the template is fetched
		// first.
		IDfId xFormObjectId = instanceService.createFormInstance(new DfId(formTemplateId), formObjectName, saveFolderPath, session.getDocbaseName());
		IDfPersistentObject formObj = session.getObject(xFormObjectId);

		return formObj;

	}

	/**
	 * Create a dm_xfm_form object for the first package form related to the initiate activity
	 * whose relation description contains the package name.
	 * 
	 * @param session The session that this package relates to.
	 * @param initiateActId Object id of the initiate activity the package forms are related to.
	 * @param packageName The name of the package to find the form for.
	 * @return The created form instance, or null if no matching form was found.
	 */
	public static IDfPersistentObject createFormInstanceForPackageIfNeeded (IDfSession session, String initiateActId, String packageName)
			throws DfException
	{
		String saveFolderPath = "/System/Workflow/Processing Form";
		IDfCollection coll = null;
		try
		{
			StringBuilder builder = new StringBuilder();
			// Forms are joined on i_chronicle_id, so the relation matches any version of a form,
			// while the returned r_object_id is that row's own version.
			builder.append("select f.r_object_id, f.object_name, r.description, r.order_no from dm_relation r, dm_xfm_form f ").append("where ")
					.append("r.parent_id = '").append(escapeDql(initiateActId)).append("' ").append("and r.relation_name = 'dm_wf_package_form' ")
					.append("and r.child_id = f.i_chronicle_id");
			coll = DocbaseUtils.executeQuery(session, builder.toString(), 0);

			while (coll.next())
			{
				String packageNameFromColl = coll.getString("description");
				// This is a substring match, so a package named "Doc" also matches a description
				// of "MyDocs"; the first matching row in query order wins.
				if (packageNameFromColl.indexOf(packageName) >= 0)
				{
					String formTemplateId = coll.getString("r_object_id");

					IDfPersistentObject pObj = createFormInstance(session, formTemplateId, saveFolderPath);

					return pObj;
				}
			}
		}
		finally
		{
			// close collection
			if (coll != null)
			{
				// The collection is closed even on the early return inside the loop, so a found
				// form does not leak the open query.
				coll.close();
			}
		}

		// Also reached when the activity has no related forms at all.
		return null;
	}

	// Doubles single quotes so a value can be placed inside a quoted DQL literal
	private static String escapeDql (String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

}
