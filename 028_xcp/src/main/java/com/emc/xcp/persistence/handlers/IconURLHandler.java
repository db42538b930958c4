/*
 * Builds a relative icon path for an object from its content type, id type and aspect names.
 * getValue takes the id from a sys object in the parameter map, while getValues takes ids and
 * prefetched attribute maps by position. Both call buildIconURL. Each path uses the large size,
 * 24, and falls back to a blank format icon.
 */
package com.emc.xcp.persistence.handlers;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class IconURLHandler implements CustomAttributeHandler {
	private static final Logger LOGGER = Logger.getLogger(IconURLHandler.class);

	private static final String TYPE_ICON_PATH = "component/xcp-core/iconslib/lib/icons/type";
	private static final String FORMAT_ICON_PATH = "component/xcp-core/iconslib/lib/icons/format";
	
	private static final String FOLDER_ICON_NAME = "dm_folder";
	private static final String XCP_BO_ICON_NAME = "xcp_bizobject";
	private static final String XCP_BO_ASPECT_NAME = "defaultdatatypeaspect";
	
	@Override
	public Object getValue(Map<String, Object> parameterMap) {
		Object sysObject = parameterMap.get(IDfPersistentObject.class.getName());
		if ((sysObject == null) || !(sysObject instanceof IDfSysObject)) {
			// Input that is missing or is not a sys object gets the blank format icon,
			// "component/xcp-core/iconslib/lib/icons/format/f__24.gif".
			return String.format("%s/f_%s_%d.gif", FORMAT_ICON_PATH, "", IconSize.getValueByName("large"));
		}

		try {
			String iconURL = buildIconURL(((IDfSysObject) sysObject).getObjectId().getId(), parameterMap);
			return iconURL;
		} catch (DfException e) {
			LOGGER.error(e.toString(), e.getCause());
			// A failure to read the object id also falls back to the blank format icon.
			return String.format("%s/f_%s_%d.gif", FORMAT_ICON_PATH, "", IconSize.getValueByName("large"));
		}
	}

	@Override
	public String[] getRequiredAttributes() {
		// The keys that buildIconURL reads from each attribute map.
		return new String[] { "a_content_type", "r_aspect_name" };
	}

	@Override
	public List<Map<String, Object>> getValues(List<String> objectIds, List<Map<String, Object>> values) {
		List<Map<String, Object>> allIconURLs = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < objectIds.size(); i++) {
			Map<String, Object> iconURLs = new HashMap<String, Object>();
			String objectId = objectIds.get(i);
			Map<String, Object> parameters = values.get(i);
			iconURLs.put(objectId, buildIconURL(objectId, parameters));
			allIconURLs.add(iconURLs);
		}
		return allIconURLs;
	}

	@SuppressWarnings("unchecked")
	private String buildIconURL(String objectId, Map<String, Object> parameterMap) {
		IDfId id = new DfId(objectId);
		String contentType = (String) parameterMap.get("a_content_type");
		Object aspectNames = parameterMap.get("r_aspect_name");
		if ((contentType != null) && (contentType.length() > 0)) {
			return String.format("%s/f_%s_%d.gif", FORMAT_ICON_PATH, contentType, IconSize.getValueByName("large"));
		} else if (id.getTypePart() == IDfId.DM_FOLDER) {
			return String.format("%s/t_%s_%d.gif", TYPE_ICON_PATH, FOLDER_ICON_NAME, IconSize.getValueByName("large"));
		} else if(aspectNames instanceof ArrayList){
			ArrayList<String> aspectNameStrings = (ArrayList<String>) aspectNames;
			if( aspectNameStrings.contains(XCP_BO_ASPECT_NAME)){
				return String.format("%s/t_%s_%d.gif", TYPE_ICON_PATH, XCP_BO_ICON_NAME, IconSize.getValueByName("large"));
			}			
		}
		return String.format("%s/f_%s_%d.gif", FORMAT_ICON_PATH, "", IconSize.getValueByName("large"));
	}
}
