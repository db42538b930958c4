/*
 * Search support for a repository document whose text positions are kept as an xml rendition with
 * the page modifier search_xml_info. One method asks for a transfer URL to that rendition, scoped
 * to the client's network location. The other opens the rendition's content stream itself, wraps
 * it in a StAX reader and passes the reader to the inherited hit parsers. Both methods take a
 * session from the store's session manager and release it in a finally block.
 */
package com.emc.xcp.ivf.runtime.controllers.search.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;
import com.emc.xcp.ivf.runtime.controllers.search.BaseSearchService;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.ivf.util.DctmUtil;

import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.IOUtils;

public class DctmSearchService extends BaseSearchService {
	
	public DctmSearchService(ViewerRuntimeContext runtimeContext) {
		super(runtimeContext);
	}

	/**
	 * Returns null when the rendition yields no transfer request or when the repository call
	 * fails. A failure is only logged, never thrown to the caller.
	 */
	public String getSearchInfoUrl(HttpServletRequest request, ViewerProfile viewerProfile) throws ViewerFrameworkException {
		IDfClientX clientX = new DfClientX();
		IDfAcsTransferPreferences prefs = clientX.getAcsTransferPreferences();
		// The preferences carry the runtime context's network location id into getAcsRequests
		// below.
		prefs.setClientNetworkLocationId(getRuntimeContext().getNetworkLocationId());

		String url = null;
		
		DctmContentStore store = (DctmContentStore) getRuntimeContext().getContentStore();
		IDfSessionManager sessionManager = store.getDfcSessionManager();
		IDfSession session = null;
		
		try {
			session = sessionManager.getSession(store.getStoreName());
			IDfSysObject docObj = (IDfSysObject)session.getObject(new DfId(getRuntimeContext().getDocumentContext().getObjectId()));
			// Asks for page 0 of the xml format with the search_xml_info modifier; only the first
			// request in the enumeration is used.
			IDfEnumeration acsRequests = docObj.getAcsRequests("xml", 0, "search_xml_info", prefs);
			
			if (acsRequests.hasMoreElements()) {
				IDfAcsRequest acsRequest = (IDfAcsRequest) acsRequests.nextElement();
				url =acsRequest.makeURL();
			}
		} catch (DfException e) {
			DfLogger.error(DctmSearchService.class, e.getMessage(), null, null);
		} finally {
			DctmUtil.releaseResources(sessionManager, session, null);
		}
		
		return url;
	}
	
	/**
	 * Unlike getSearchInfoUrl, repository and XML setup errors here are logged and rethrown as
	 * ViewerFrameworkException. excludePositionInfo chooses which inherited parser walks the
	 * reader.
	 */
	public SearchInfoBean getSearchHits(HttpServletResponse response, String searchTerm, boolean ignoreCase, boolean wholeWord, boolean regex, boolean excludePositionInfo) throws ViewerFrameworkException {
		InputStream is = null;
		IDfSession session = null;
 		DctmContentStore store = (DctmContentStore) getRuntimeContext().getContentStore();
		IDfSessionManager sessionManager = store.getDfcSessionManager();
		XMLStreamReader parser = null;
		
		try {
			session = sessionManager.getSession(store.getStoreName());
			ISysObject sysObj = (ISysObject)session.getObject(new DfId(getRuntimeContext().getDocumentContext().getObjectId()));
			ContentManager contentManager = sysObj.getContentManager();
			is = contentManager.getStream("xml", 0, "search_xml_info", false);
			
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// Turns off external entity support on the stream reader, so entity references in the
			// rendition are not resolved from outside sources.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			parser = factory.createXMLStreamReader(is);
		} catch (DfException e) {
			DfLogger.error(this, e.getMessage(), null, e);
			throw new ViewerFrameworkException(e);
		} catch (XMLStreamException e) {
			DfLogger.error(this, e.getMessage(), null, e);
			throw new ViewerFrameworkException(e);
		} finally {
			// The session is released here, before parsing starts, while the stream and the reader
			// stay open. Both are closed only after parsing, in the second finally block.
			DctmUtil.releaseResources(sessionManager, session, null);
		}
		
		try {
			if (excludePositionInfo) {
				return parseSearchHitsNoPosInfo(searchTerm, parser, ignoreCase, wholeWord, regex);
			} else {
				return parseSearchHits(searchTerm, parser, ignoreCase, wholeWord, regex);
			}
		} finally {
			try {
				// A failure to close the reader is ignored, so the input stream below is still
				// closed quietly.
				parser.close();
			} catch (XMLStreamException e) {}
			IOUtils.closeQuietly(is);
		}
	}
}
