// Stand-in for the REST core framework: finds repository formats by name, or the best format for a MIME type and file extension.
package com.emc.documentum.rest.dfc.impl;

import java.util.HashMap;
import java.util.Map;

import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public class ContentFormatRetriever {

    private static final String SELECT = "select name, dos_extension, mime_type, description from dm_format where ";

    /** name, dos_extension, mime_type and description of the format, or null when there is none. */
    public Map<String, String> getFormatByName(IDfSession session, String formatName) throws DfException {
        return formatName == null ? null : first(session, "name = '" + escape(formatName) + "'");
    }

    /**
     * The format matching both MIME type and extension, else the extension, else the MIME type; the default
     * format when none matches.
     */
    public String suggestFormatName(IDfSession session, String defaultFormat, String mimeType, String extension)
            throws DfException {
        Map<String, String> format = null;
        if (mimeType != null && extension != null) {
            format = first(session, "mime_type = '" + escape(mimeType) + "' and dos_extension = '"
                    + escape(extension.toLowerCase()) + "'");
        }
        if (format == null && extension != null && !extension.isEmpty()) {
            format = first(session, "dos_extension = '" + escape(extension.toLowerCase()) + "'");
        }
        if (format == null && mimeType != null) {
            format = first(session, "mime_type = '" + escape(mimeType) + "'");
        }
        return format == null ? defaultFormat : format.get("name");
    }

    private static Map<String, String> first(IDfSession session, String where) throws DfException {
        IDfCollection rows = null;
        try {
            IDfQuery query = new DfQuery();
            query.setDQL(SELECT + where + " order by name");
            rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            if (!rows.next()) {
                return null;
            }
            Map<String, String> format = new HashMap<String, String>();
            for (String attr : new String[] { "name", "dos_extension", "mime_type", "description" }) {
                format.put(attr, rows.getString(attr));
            }
            return format;
        } finally {
            DfcSessions.close(rows);
        }
    }

    private static String escape(String value) {
        return value.replace("'", "''");
    }
}
