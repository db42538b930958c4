/*
 * Links an object that has no folder link to a default folder path. The path comes from the first
 * data type in the runtime model's parent chain whose default-folder expression is non-empty. That
 * expression is evaluated with data providers built for the object. When the chain ends with a
 * null model, the current user's default folder is used instead. An object already linked to any
 * folder is left unchanged.
 */
package com.emc.xcp.runtime.engine.handler;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.internal.ISysObjectInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;
import com.emc.xcp.runtime.util.ExpressionUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultFolderPathHandler {
	
	public static void setDefaultFolder(IDfSession session, IDfSysObject sysObject,
			DataTypeRuntime runtimeModel) throws DfException {

		if (!isLinked(sysObject)) {
			String defaultFolderPath = getDefaultFolderPath(session, sysObject,
					runtimeModel);

			DfLogger.debug(
					DefaultFolderPathHandler.class,
					"SysObject: {0} is not linked to any folder. Linking to default folder ",
					new String[] { sysObject.getObjectId().getId() }, null);

			// link takes a folder path, not an id, which is why every branch below returns a path
			// string.
			sysObject.link(defaultFolderPath);
		}
	}

	private static String getDefaultFolderPath(IDfSession session, IDfSysObject sysObject,
			DataTypeRuntime runtimeModel) throws DfException {
		// Reached either when no model was passed or when the recursion below ran past the top
		// parent type.
		if (runtimeModel == null) {
			DfLogger.debug(
					DefaultFolderPathHandler.class,
					"No default folder found for sysObject: {0}. Linking to users default folder",
					new String[] { sysObject.getObjectId().getId() }, null);

			// Passing null asks for the session's own user.
			IDfUser user = session.getUser(null);
			String userDefaultFolderPath = user.getDefaultFolder();
			IDfFolder defaultFolder = (IDfFolder) session
					.getObjectByPath(userDefaultFolderPath);
			if (defaultFolder != null) {
				// Returns the folder's first path as stored on the folder, not the raw value from
				// the user record.
				return defaultFolder.getFolderPath(0);
			} else {
				throw new DfException("Default folder: " + userDefaultFolderPath + " for user " + 
						user.getUserName() + " does not exist or is invalid");
			}

		} else {
			ExpressionRuntime defaultFolderPathExpression = runtimeModel
					.getDefaultFolderPath();

			String defExp = defaultFolderPathExpression.getRuntimeExpression();

			// For example, a type B with an empty expression and a parent A whose expression gives
			// /Cases links to /Cases. If A's expression is also empty, A's parent is null and the
			// user's default folder is used.
			if (!StringUtils.isEmpty(defExp)) {

				Map<ContextNode, Set<String>> dataNodesMap = defaultFolderPathExpression
						.getDataNodesMap();

				// Providers are keyed to this object's id, with DF_NULLID as the second id, so
				// expression data is read from the object being linked.
				List<DataProvider> dataProviders = DataProviderUtils
						.createDataProviders(session, dataNodesMap,
								sysObject.getObjectId(), DfId.DF_NULLID);

				// The expression result is cast to String, so an expression that yields any other
				// type throws ClassCastException here.
				return (String) ExpressionUtil.getExpressionValue(session,
						defaultFolderPathExpression,
						dataProviders.toArray(new DataProvider[] {}));

			} else {
				return getDefaultFolderPath(session, sysObject,
						runtimeModel.getParentDataTypeRuntime());
			}
		}
	}

	private static boolean isLinked(IDfSysObject sysObject) throws DfException {
		// Counts the object's folder links, and any count above zero counts as linked.
		return ((ISysObjectInternal) sysObject).getFolderIdCountEx() > 0;
	}

}
