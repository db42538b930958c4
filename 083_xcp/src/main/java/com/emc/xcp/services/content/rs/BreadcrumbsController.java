/*
 * Answers two folder questions against the repository: which chain of folders lies above an
 * object, returned as breadcrumbs, and which cabinet or folder a slash-separated path names.
 * Breadcrumbs come from the first object path the session reports for the id; the session comes
 * from the injected session manager and is released in finally. Path resolution builds a native
 * query on dm_cabinet or dm_folder with escaped name and folder qualifications, runs it through
 * the entity manager and maps the single row onto FolderChild.
 */
package com.emc.xcp.services.content.rs;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfObjectPath;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.content.domain.Breadcrumb;
import com.emc.xcp.services.content.domain.FolderChild;
import com.emc.xcp.services.content.util.QueryUtil;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractTypedController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller for the folder path breadcrumbs of an object and for
 * resolving a folder path.
 * 
 */
@Controller
@RequestMapping(value = "/application/breadcrumbs")
public class BreadcrumbsController extends AbstractTypedController<Breadcrumb> {
	
	@PersistenceContext
	private EntityManager entityMgr;
	
	@Inject
	private SessionManagerProvider sessionMgrProvider;
	
	public BreadcrumbsController() {
		super(Breadcrumb.class);
	}
		
	@RequestMapping(value = "/{id}", method = RequestMethod.GET)
	public @ResponseBody PagedCollection<Breadcrumb> listCrumbs(
			@PathVariable("id") String id,
			@RequestParam(value = "start", defaultValue = "0") Integer start,
			@RequestParam(value = "limit", defaultValue = "100") Integer limit) {		
			
			IDfSessionManager dfSessionManager = sessionMgrProvider.get();
			IDfSession dfSession = null;
			
			try {
				dfSession = dfSessionManager.getSession(sessionMgrProvider.getRepository());
					
				//get all available folder paths
				IDfEnumeration paths = dfSession.getObjectPaths(new DfId(id));
				
				List<Breadcrumb> crumbs = new ArrayList<Breadcrumb>();
				// An object with no reported paths yields an empty collection with total 0.
				if (paths.hasMoreElements()) {			
					//get only one path
					IDfObjectPath folderPath = (IDfObjectPath)paths.nextElement();
					//get object ids in a given path.
					IDfList folderIds = folderPath.getAccessibleFolderIds();
					//get the names of objects in a given object path.
					String[] folderNames = folderPath.getAccessiblePath().split("/");
					
					// Ids and names are paired by position. For a path that is not partial, the
					// name index runs one ahead of the id index, so id i gets name i+1 and
					// folderNames must hold at least one more entry than folderIds. For a partial
					// path, both use the same index.
					for (int i = 0; i < folderIds.getCount(); i++) {
						// Jump over the cabinet, if the path is not partial.
						int j = folderPath.isPartial() ? i : i + 1;	
						Breadcrumb crumb = new Breadcrumb();
						crumb.setId(folderIds.get(i).toString());
						crumb.setName(folderNames[j]);					
						crumbs.add(crumb);						
					}
					
				} 
					
				PagedCollection<Breadcrumb> collection = new PagedCollection<Breadcrumb>();
				collection.setItems(crumbs);
				collection.setTotal((long) crumbs.size());
				
				return collection;	
				
			} catch (DataRetrievalFailureException e) {
				// Both caught exception kinds map to the same error id, with the type's simple
				// name as its argument.
				throw exceptionUtil.buildException(
						"E_CORE_LIST_OBJECTS_FAILED", new String[]{getType()
								.getSimpleName()}, e);
			} catch (DfException e) {				
				throw exceptionUtil.buildException(
						"E_CORE_LIST_OBJECTS_FAILED", new String[]{getType()
								.getSimpleName()}, e);
			}
			finally {
				// Runs on success and on both error paths. If getSession failed, the session is
				// still null and nothing is released.
				releaseResources(dfSessionManager, dfSession);
			}	
	}
	
	@RequestMapping(value = "/resolve", method = RequestMethod.GET)
	public @ResponseBody FolderChild resolvePath(
			@RequestParam("path") String path) {		
			
		try {
			String qualification = "";
			String table = "";
			
			// The leading slash is dropped so that split yields no empty first element; for
			// example, "/Cab/F1/F2" becomes "Cab/F1/F2" and splits into [Cab, F1, F2].
			if (path.startsWith("/")) {
				path = path.substring(1);
			}
			List<String> pathElems = Arrays.asList(path.split("/"));
			
			// One element means a cabinet looked up by name. With more elements, the parent path
			// is everything before the last slash, so [Cab, F1, F2] gives FOLDER('/Cab/F1') and
			// object_name='F2'. escapeSql doubles any single quotes in names.
			if (pathElems.size() == 1) {
				// Asking for a cabinet
				table = "dm_cabinet";
				qualification = "object_name='"
						+ StringEscapeUtils.escapeSql(pathElems.get(0)) + "'";
			}
			else if (pathElems.size() > 1) {
				// Asking for a folder
				table = " dm_folder";
				qualification = "FOLDER('/"
						+ StringEscapeUtils.escapeSql(path.substring(0, path.lastIndexOf('/')))
						+ "') and object_name='"
						+ StringEscapeUtils.escapeSql(pathElems.get(pathElems.size() - 1))
						+ "'";
			}
			
			String queryStr = QueryUtil.buildQuery(table, FolderChild.class.getDeclaredFields(), qualification, null);
			Query query = entityMgr.createNativeQuery(queryStr, FolderChild.class);
			return (FolderChild) query.getSingleResult();		
			
		} catch (DataRetrievalFailureException e) {
			throw exceptionUtil.buildException("E_CONTENT_CANT_RESOLVE_PATH",
					new String[] {getType().getSimpleName()}, e);
		} catch(NoResultException nre) {
			return new FolderChild();
		}
	}

	
	private void releaseResources(IDfSessionManager sessionManager,
			IDfSession session) {

		if (session != null) {
			sessionManager.release(session);
		}
	}

}
