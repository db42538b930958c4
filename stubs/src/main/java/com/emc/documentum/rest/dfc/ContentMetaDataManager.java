// Stand-in for the REST core framework: reads the facts about an object's content.
package com.emc.documentum.rest.dfc;

import com.emc.documentum.rest.model.ContentMetaData;
import com.seldevia.fc.common.DfException;

public interface ContentMetaDataManager {

    /** The metadata of the content at the page, in the format (null: the object's own format), or null when it has none. */
    ContentMetaData getDetailContentObject(String id, int page, String format, String pageModifier) throws DfException;
}
