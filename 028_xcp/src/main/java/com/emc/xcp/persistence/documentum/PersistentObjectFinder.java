package com.emc.xcp.persistence.documentum;

import java.util.List;

import javax.inject.Inject;

import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Component;

/**
 * Lists the entities of one class: every repository object of the class's type, read through
 * DocumentumQuery, cut to the page asked for.
 */
@Component
public class PersistentObjectFinder {

	@Inject
	private ISessionManagerProvider sessionManagerProvider;

	@SuppressWarnings("unchecked")
	public <T> PagedResult<T> find(Class<T> type, int start, int limit) {
		String typeName = EntityClassConfigMgr.getInstance().getEntityClassConfig(type).getDocumentumTypeName();
		List<T> all;
		try {
			// Every object of the type is read before paging, so the work grows with the type's
			// size, not the page size.
			all = new DocumentumQuery(sessionManagerProvider.getSessionManager(), sessionManagerProvider.getRepository(),
					"select " + Constants.R_OBJECT_ID + " from " + typeName, type).getResultList();
		} catch (RuntimeException e) {
			throw new DataRetrievalFailureException("Cannot list the objects of type " + typeName, e);
		}
		// Start is clamped to 0..size and limit to at least 0. With 10 objects, start 8 and limit
		// 5 give items 8 and 9 with total 10; start 20 gives an empty page.
		int from = Math.min(Math.max(start, 0), all.size());
		return new PagedResult<T>(all.subList(from, Math.min(from + Math.max(limit, 0), all.size())), (long) all.size());
	}
}
