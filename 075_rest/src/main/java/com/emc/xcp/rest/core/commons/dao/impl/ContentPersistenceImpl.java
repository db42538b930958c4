package com.emc.xcp.rest.core.commons.dao.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.dfc.ContentMetaDataManager;
import com.emc.documentum.rest.dfc.impl.ContentFormatRetriever;
import com.emc.documentum.rest.model.ContentMetaData;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.dao.ContentPersistence;
import com.emc.xcp.rest.core.commons.domain.ContentDO;

import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Repository;

/**
 * <code>ContentPersistenceImpl</code> provides content persistence service implementation based on DFC.
 *
 */
@Repository
public class ContentPersistenceImpl extends BaseDaoImpl implements ContentPersistence {

    @Autowired
    private ContentMetaDataManager dfcContentMetaDataManager;

    @Autowired
    protected ContentFormatRetriever contentFormatRetriever;

    private static final Logger logger = LoggerFactory.getLogger(BaseDaoImpl.class);

    @Autowired
    protected MessageSourceAccessor messages;

    /**
     * Returns null when no content metadata exists for the id, so callers must treat null as "no
     * ETag" rather than as an error.
     */
    public Object[] getETagObject(String id) {
        Object[] eTagObj = null;
        try {
            ContentMetaData co = dfcContentMetaDataManager.getDetailContentObject(id, 0, null, null);
            if (null != co) {
                // The ETag is built from id, full content size and version stamp, so it changes
                // whenever the size or version stamp changes.
                eTagObj = new Object[] {id, co.getFullContentSize(), co.getVersionStamp()};
            }
        } catch (DfException e) {
            logger.error("Object content fetch failure id={}", new Object[] {id}, e);
            throw new DaoException("E_ECM_OPERATION_ERROR",
                    messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] {"Object content fetch failure id=" + id}),
                    e.getMessage(), e);
        }
        return eTagObj;
    }

    /**
     *
     * @param origContent the content of the current version, or null if there is none
     * @param contentToCheckIn the incoming content which is to be used for current version
     * @return the format name to use for the incoming content
     */
    @Override
    public String calculateFormatName(ContentDO origContent, ContentDO contentToCheckIn) {
        // Decision order: same extension as the current version, then no format given, then format
        // matching its own extension, then msg, then a suggested format.
        String format = null;

        // getFileName must not be null; toCheckInExt is dereferenced in the comparison below, so
        // an empty extension is compared as "".
        String toCheckInExt = FilenameUtils.getExtension(contentToCheckIn.getFileName());
        String toCheckInFormat = contentToCheckIn.getContentFormat();
        // A non-private session, released in finally whichever branch returns.
        IDfSession session = getSession(false);
        try {
            if (origContent != null) {
            /*
            * 1. what we have from the current version
            */
                String origExt = getExtensionFromFormat(session, origContent);
                // Prefers the repository's extension for the stored format and falls back to the
                // file name extension only when the format has none.
                origExt = (origExt == null ? FilenameUtils.getExtension(origContent.getFileName()) : origExt);

                if (toCheckInExt.equals(origExt)) {
            /*
            * now if the incoming content is of the same format, just use it, where we assume that the
            * given format name is trusted.
            */
                    format = StringUtils.isEmpty(toCheckInFormat) ? origContent.getContentType() : toCheckInFormat;
                } else {
                    // Only null counts as "no format" here, so an empty format string takes the
                    // branch that looks up its extension.
                    if (toCheckInFormat == null) {
                /*
                * 3. no format name was given for the incoming content, so let the format retriever suggest one
                * from its content type and extension.
                */
                        format = contentFormatRetriever.suggestFormatName(session, null, contentToCheckIn.getContentType(), toCheckInExt);
                    } else {
                /*
                * now given the format name of incoming content, the best thing is to fetch its real extension. If any of
                * the two
                * are represented the same format name, then everything goes smoothly.
                */
                        String probableExt = getExtensionFromFormat(session, contentToCheckIn);

                        if (probableExt != null && StringUtils.equalsIgnoreCase(probableExt, toCheckInExt)) {
                            format = toCheckInFormat;
                        } else if ("msg".equalsIgnoreCase(toCheckInExt)) {
                /*
                * 2. msg files use the format named after the extension
                */
                            Map<String, String> formatMap = contentFormatRetriever.getFormatByName(session, toCheckInExt);
                            format = formatMap.get("name");
                        } else {
                            format = contentFormatRetriever.suggestFormatName(session, null, contentToCheckIn.getContentType(), toCheckInExt);
                        }
                    }
                }
            } else {
        /*
        * there's no current version at all, just goes on the best guess approach then.
        */
                if (!StringUtils.isEmpty(toCheckInFormat)) {
                    format = toCheckInFormat;
                } else {
                    format = contentFormatRetriever.suggestFormatName(session, null, contentToCheckIn.getContentType(), toCheckInExt);
                }
            }
        } catch (DfException dfException) {
            // Every DfException in this method is reported as resource not found.
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), dfException);
        } finally {
            release(session);
        }
        return format;
    }

    /**
     * Returns the format's dos_extension, or null when the format is unknown or has no extension;
     * a blank format name falls back to the content type.
     */
    private String getExtensionFromFormat(IDfSession session, ContentDO content) throws DfException {
        String ext = null;
        String formatName = content.getContentFormat();
        if (StringUtils.isBlank(formatName)){
            formatName = content.getContentType();
        }
        Map<String, String> formatByName = contentFormatRetriever.getFormatByName(session, formatName);
        if (formatByName != null && formatByName.get("dos_extension") != null) {
            ext = formatByName.get("dos_extension");
        }
        return ext;
    }

}
