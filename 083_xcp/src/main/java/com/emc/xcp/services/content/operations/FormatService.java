package com.emc.xcp.services.content.operations;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.content.domain.FormatInfo;
import com.emc.xcp.services.framework.util.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;

@Service
public class FormatService {
	@Inject
	private SessionManagerProvider sessionMgrProvider;
	
	@Inject
	private MessageSourceAccessor messageSource;	
	

	/**
	 * Retrieves formats available for specified file extensions
	 * 
	 * @param fileExtensionsList - comma separated list of file extensions (e.g. doc,pdf)
	 * @return Formats available for each specified file extension; extensions without a known format get the "unknown" formats
	 */
	public Map<String, List<FormatInfo>> getFormats(String fileExtensionsList) {
		
		// Formats are loaded once into a static cache shared by all instances and never refreshed;
		// the first load is done by one caller while others wait.
		synchronized(allFormats){
			if(allFormats.isEmpty()){
				getAllFormats();
			}
		}
		
		// split never returns null or an empty array for this input, so an empty string gives one
		// empty extension that falls through to the unknown formats.
		String[] inputExtensions = fileExtensionsList.split(",");
		
		Map<String, List<FormatInfo>> result = new HashMap<String, List<FormatInfo>>();
		
		if(inputExtensions == null || inputExtensions.length == 0){
			result.put("", allFormats.get(""));
			
			return result;
		}
		
		for(int i=0; i < inputExtensions.length; i++){
			String extension = inputExtensions[i].trim();
			if(extension != null){
				extension = extension.toLowerCase();
			}
			
			List<FormatInfo> formats = allFormats.get(extension);
			if(formats != null){
				result.put(extension, formats);
			}else{
				// Extensions with no dm_format entry get the unknown formats, which may themselves
				// be null.
				result.put(extension, allFormats.get(UNKNOWN));
			}
		}
		
		return result;
		
	}

	/**
	 * Queries dm_format for all non-hidden formats and extracts their names (internal) and descriptions. 
	 * Note that multiple formats may be associated with the same dos_extension.
	 * The extracted formatInfos are stored in a map keyed by lowercase dos_extension values.
	 */
	private void getAllFormats() {
		IDfSession session = null;
		IDfSessionManager sm = sessionMgrProvider.getSessionManager();
		try {
			session = sm.getSession(sessionMgrProvider.getRepository());
			// The first column sorts by description case-insensitively, so each list keeps that
			// order.
			String dql = "select upper(description), name, description, dos_extension from dm_format where is_hidden = false order by 1";
			IDfQuery query = new DfQuery();
			query.setDQL(dql);

			IDfCollection col = query.execute(session, IDfQuery.DF_READ_QUERY);
			while(col.next()) {
				String name = col.getString("name");
				String description = col.getString("description");
				String dosExtension = col.getString("dos_extension");

				// Only the format named unknown with no extension is filed under the unknown key;
				// any other format without an extension must still have a non-null dos_extension.
				if((dosExtension == null || dosExtension.length() == 0) && name != null && name.equals("unknown")){
					dosExtension = UNKNOWN;
				}

				List<FormatInfo> formatInfos = allFormats.get(dosExtension.toLowerCase());
				if(formatInfos == null){
					formatInfos = new ArrayList<FormatInfo>();
					allFormats.put(dosExtension.toLowerCase(), formatInfos);
				}

				FormatInfo info = new FormatInfo(name, description);
				formatInfos.add(info);
			}

			col.close();
			
			// html reuses the htm list, so both keys share one list object.
			allFormats.put("html", allFormats.get("htm"));
			
			logger.debug("Read " + allFormats.size() + " dm_format items");
			
		} catch (DfException ex) {
			String message = "";
			if( messageSource != null) {
			    message = messageSource.getMessage("E_ECM_ALL_FORMATS_QUERY_FAILED");
			}
			throw new ServiceException("E_ECM_ALL_FORMATS_QUERY_FAILED", message, ex);
		} finally {
			if (session != null)
				sm.release(session);
		}
	}

	//Maps DOS file extensions to lists of formats.
	private static Map<String, List<FormatInfo>> allFormats = new HashMap<String, List<FormatInfo>>();
	private static final Log logger = LogFactory.getLog(FormatService.class);
	//Key for the "unknown" format, used for extensions without a matching format
	private static String UNKNOWN = "unknown";
}
