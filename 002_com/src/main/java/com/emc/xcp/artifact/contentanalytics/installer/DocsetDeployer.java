/*
 * Creates, restores or removes the content intelligence docset and its docset run for one document
 * type, as part of an artifact deployment. deploy first makes sure the CIS folders exist. It then
 * takes a path chosen by the context's install intent and by whether discovered metadata is
 * present, and along that path the objects are cleaned by name, recreated, reused or left alone.
 * The id of each docset and run that ends up in place, whether new or found, is appended to the
 * caller's createdObjectIds list. Creation goes through the CI manager module and is skipped with
 * a warning when the repository is not enabled for CI.
 */
package com.emc.xcp.artifact.contentanalytics.installer;

import com.seldevia.ci.CiException;
import com.seldevia.ci.ICiManager;
import com.seldevia.ci.IDocProcessor;
import com.seldevia.ci.IDocset;
import com.seldevia.ci.IDocsetRun;
import com.seldevia.ci.util.DocbaseUtil;
import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.qb.IDfAttrLine;
import com.seldevia.fc.client.qb.IDfQueryMgr;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.deployment.DataPolicy;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.logger.ILogger;

import java.util.Date;
import java.util.List;

class DocsetDeployer {
	/**
	 * Content type set on every docset created by createDocset.
	 */
	static final String QUERY_CONTENT_TYPE = "crtext";
	
	
	/**
	 * Immutable pair of a docset id and its run id. The constructor rejects either null with
	 * IllegalArgumentException, so an instance always holds both ids.
	 */
	private static class DocsetIds {
		private final IDfId m_docsetId, m_docsetRunId;

		public DocsetIds(IDfId docsetId, IDfId docsetRunId) {
			if(docsetId == null || docsetRunId == null)
				throw new IllegalArgumentException();
			
			m_docsetId = docsetId;
			m_docsetRunId = docsetRunId;
		}

		public IDfId getdocsetId() {
			return m_docsetId;
		}

		public IDfId getdocsetRunId() {
			return m_docsetRunId;
		}
	}
	
	
	/**
	 * Outcome per install intent: CREATENEW always cleans, then creates only when metadata is
	 * present. OVERWRITE and VERSION clean when there is no metadata and restore otherwise. SKIP
	 * restores when metadata is present and does nothing otherwise. For example, SKIP with
	 * hasDiscoveredMetadata false leaves the existing docset objects and createdObjectIds
	 * untouched. Any other intent throws IllegalArgumentException.
	 */
	static void deploy(
			IDfSession session, 
			String docsetName, 
			String documentTypeName, 
			IArtifactRepositoryDeploymentContext context,
			boolean hasDiscoveredMetadata,
			List<IDfId> createdObjectIds) throws DfException {
		ILogger.INSTANCE.info("Deploying Discovered Metadata docset '" + docsetName + "' (" + DeployerUtil.getDeploymentContextDescription(context) + ")");
					
		// The session user becomes both the docset owner and its ACL domain.
		String owner = session.getUser(null).getUserName();
		String docbaseName = session.getDocbaseName();
		
		// make sure the CIS folders exist
		RepositoryUtils.createFolder(session, RepositoryUtils.CIS_DOCUMENT_SETS_PATH);
		// These calls come before the switch, so the folders are left in place even when the
		// intent does nothing or throws.
		RepositoryUtils.createFolder(session, RepositoryUtils.CIS_DOCSET_RUNS_PATH);
		
		switch(context.getInstallIntent()) {
		
		case CREATENEW :
			// we always reset content intelligence configuration
			cleanDocsetObjects(session, docsetName);
			if(hasDiscoveredMetadata)
				createDocsetForDocumentInternal(docsetName, documentTypeName, owner, docbaseName, "production", session, createdObjectIds);
			break;
			
		case OVERWRITE :
		case VERSION :
			if(!hasDiscoveredMetadata)
				cleanDocsetObjects(session, docsetName);
			else
				restoreDocset(session, docsetName, documentTypeName, owner, docbaseName, context, createdObjectIds);
			break;
			
		case SKIP :
			// docset objects are only restored when needed, nothing is cleaned
			if(hasDiscoveredMetadata)
				restoreDocset(session, docsetName, documentTypeName, owner, docbaseName, context, createdObjectIds);
			break;
			
		default :
			throw new IllegalArgumentException("Unsupported installIntent=" + context.getInstallIntent());
		}
		
		ILogger.INSTANCE.info("Discovered Metadata docset '" + docsetName + "' deployed");
	}
	
	
	/**
	 * Removes every docset and docset run with this name and records no ids.
	 */
	static void delete(IDfSession session, String docsetName) throws DfException {
		cleanDocsetObjects(session, docsetName);
	}

	
	/**
	 * Recreates the objects when the docset or its run is missing, or when the data policy is
	 * CLEAN. Cleaning first removes any docset that has no run, so the fresh pair does not sit
	 * beside a stale object with the same name.
	 */
	private static void restoreDocset(
			IDfSession session, 
			String docsetName, 
			String documentTypeName, 
			String docSetOwner, 
			String docbaseName, 
			IArtifactRepositoryDeploymentContext context,
			List<IDfId> createdObjectIds) throws DfException {
		
		DocsetIds docsetAndDocsetRunIds = getDocsetAndDocsetRunIdByName(session, docsetName);
		
		if(docsetAndDocsetRunIds == null || context.getDataPolicy() == DataPolicy.CLEAN) {
			ILogger.INSTANCE.debug("Restoring docset objects for docset '" + docsetName + "'");
			
			cleanDocsetObjects(session, docsetName);
			createDocsetForDocumentInternal(docsetName, documentTypeName, docSetOwner, docbaseName, "production", session, createdObjectIds);
		}
		else { // Docset found. Only record the existing objects
			ILogger.INSTANCE.debug("Docset objects for docset '" + docsetName + "' found.");
			
			// Existing ids are recorded just as newly created ones are, so the caller's list
			// covers the objects in either case.
			createdObjectIds.add(docsetAndDocsetRunIds.getdocsetId());
			createdObjectIds.add(docsetAndDocsetRunIds.getdocsetRunId());
		}
	}
	

	/**
	 * Returns null when the docset is missing, when it has no run, or when a lookup throws
	 * DfException. The run is found through the docset's id, not through the name.
	 */
	private static DocsetIds getDocsetAndDocsetRunIdByName(IDfSession session, String docsetName) {
		try {
			IDocset docset = RepositoryUtils.getDocset(docsetName, session);
			
			if (docset == null)
				return null;
			
			IDocsetRun docsetRun = RepositoryUtils.getDocsetRun(docset, session);
			
			if (docsetRun == null)
				return null;
			
			return new DocsetIds(docset.getObjectId(), docsetRun.getObjectId());

		} catch(DfException e) {
			// not stopping the deployment here, the docset is treated as missing
			ILogger.INSTANCE.error("Error connecting to docbase when searching for docset named: " + docsetName, e);
			return null;
		}
	}

	/**
	 * Docsets are removed before runs, and both cleanups match objects by object_name.
	 */
	private static void cleanDocsetObjects(IDfSession session, String docsetName) throws DfException {
		ILogger.INSTANCE.debug("Cleaning document docset objects for docset '" + docsetName + "'");
		
		cleanDocset(session, docsetName);
		cleanDocsetRun(session, docsetName);
	}

	/**
	 * Each id is added only after its object has been saved. If creating the run fails, the docset
	 * id is already in the list and the DfException propagates.
	 */
	private static void createDocsetForDocumentInternal(
			String docsetName, 
			String documentTypeName, 
			String docSetOwner, 
			String docbaseName, 
			String runType, 
			IDfSession session,
			List<IDfId> createdObjectIds) throws DfException {
		ILogger.INSTANCE.debug("Creating document docset objects for docset '" + docsetName + "'");
		
        // A new CI manager module is obtained on every call. When CI is disabled, nothing is
        // created and the id list is unchanged.
        ICiManager manager = (ICiManager) new DfClient().newModule(session.getDocbaseName(),
        		ICiManager.class.getName(), session.getSessionManager());
        
        if(manager.isCiEnabled()) {	
        	IDocset docset = createDocset(docsetName, documentTypeName, docSetOwner, session);
        	createdObjectIds.add(docset.getObjectId());
        	
        	IDocsetRun docsetrun = createDocsetRun(session, docset, runType);
        	createdObjectIds.add(docsetrun.getObjectId());
        }
        else
        	ILogger.INSTANCE.warn("Docset named: " + docsetName + " was not created because the content server is not enabled for CIS");
	}

	/**
	 * Creates and saves a docset that is not full-text and not queue-bound. It grants delete to
	 * the owner, version to the group and read to the world. The source query from the query
	 * manager is attached through DocbaseUtil before the single save.
	 */
	private static IDocset createDocset(String docsetName, String documentTypeName, String docSetOwner, IDfSession session) throws DfException {
        IDocset docset = (IDocset)session.newObject("dm_docset");
        
        docset.setFullText(false);
        docset.setObjectName(docsetName);
        docset.setOwnerName(docSetOwner);
        docset.setOwnerPermit(IDfACL.DF_PERMIT_DELETE);
        docset.setGroupName("docu");
        docset.setGroupPermit(IDfACL.DF_PERMIT_VERSION);
        docset.setWorldPermit(IDfACL.DF_PERMIT_READ);
        docset.setACLDomain(docSetOwner);
        docset.setQueueBound(false);
        docset.setContentType(QUERY_CONTENT_TYPE);
        
        IDfClientX clientX = new DfClientX();
        IDfQueryMgr sourceQueryMgr = clientX.getQueryMgr();
        sourceQueryMgr.initialize(session);
        IDfQuery query = new DfQuery("SELECT * FROM dm_document WHERE object_name='DFC bug'");
        IDfCollection collection = query.execute(session, 2);
        collection.close();
        session.flush("querycache", "");
        // The source query targets documentTypeName and gets one attribute line that compares
        // r_object_type with that same type name.
        sourceQueryMgr.setObjectType(documentTypeName);
        IDfAttrLine al = sourceQueryMgr.insertAttrLine(0, -1, 0);
        al.setAttr("r_object_type");
        al.setValue(documentTypeName);
        al.setRelationalOp(1);
        DocbaseUtil.setDocsetQuery(docset, sourceQueryMgr);
        docset.save();
        return docset;
	}

	/**
	 * The assertion is checked only when assertions are enabled. The run itself is created through
	 * createProductionRun, and a CiException is wrapped in a DfException so that callers deal with
	 * one exception type.
	 */
	private static IDocsetRun createDocsetRun(IDfSession session, IDocset docset, String runType) throws DfException {
		assert "production".equals(runType) || "test".equals(runType) : "Bad runType=" + runType;
		String userName = session.getLoginUserName();
		IDocsetRun docsetRun = null;
		ICiManager oCiManager = (ICiManager) new DfClient().newModule(session.getDocbaseName(),
				ICiManager.class.getName(), session.getSessionManager());
		
		IDocProcessor oDocProcessor = oCiManager.getDocProcessor();
		try {	
			docsetRun = oDocProcessor.createProductionRun(session, docset.getObjectName(), docset.getObjectId(), userName, false, false, false);
			docsetRun.setScheduleEnabled(true);
			// Date(0) is the Java epoch, which becomes the run's start time.
			Date date = new Date(0);
			DfTime dfStartTime = new DfTime(date);

			docsetRun.setStartTime(dfStartTime);
			docsetRun.setRunMode(1);
			docsetRun.setRunInterval(15);
		    docsetRun.save();
		    return docsetRun;
			
		} catch (CiException cie) {
			throw new DfException(cie);
		}
	}
    
    /**
     * Each lookup returns a single docset, so the loop repeats until no docset with this name is
     * left, which also removes duplicates. A DfException from destroyAllVersions ends the loop and
     * propagates.
     */
    private static void cleanDocset(IDfSession session, String docsetName) throws DfException {
    	while(true) {
    		IDocset docset = RepositoryUtils.getDocset(docsetName, session);
    		if(docset == null)
    			break;
    		docset.destroyAllVersions();
    	}
    }
    
    /**
     * Same loop as cleanDocset, applied to docset runs whose object_name matches the docset name.
     */
    private static void cleanDocsetRun(IDfSession session, String docsetName) throws DfException {
    	while(true) {
    		IDocsetRun docsetRun = RepositoryUtils.getDocsetRun(docsetName, session);
    		if(docsetRun == null)
    			break;
    		docsetRun.destroyAllVersions();
    	}
    }
}
