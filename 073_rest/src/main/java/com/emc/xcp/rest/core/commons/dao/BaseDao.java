/*
 * Session and transaction access for the repository: a shared or private session, its release, and
 * begin, commit and abort. Also returns the attribute names a model's view includes.
 */
package com.emc.xcp.rest.core.commons.dao;

import com.seldevia.fc.client.IDfSession;
import com.emc.documentum.rest.attributeview.api.AttributeView;

import java.util.Set;

public interface BaseDao {
	public IDfSession getSession();

	public IDfSession getSession(boolean usePrivate);

	public Set<String> getView(String modelName, AttributeView attributeView);

	public void release(IDfSession session);
	
	public IDfSession beginTransaction();
	
	public void commitTransaction();
	
	public void abortTransaction();

}
