// Stand-in: the in-memory repository behind the repository client API. The imaging services' page access service
// (IPageAccess), installed as the module of its interface's name: it counts the pages of an object's content in a
// format (its primary content's pages, as the stand-in keeps them, or a rendition's one page), each of which can be
// served on its own. The stand-in runs no content transfer server, so, as getAcsRequests, it hands out no image URLs.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.DfMultipleDocbaseModule;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfService;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.services.imaging.pageaccess.IPageAccess;

public class RepoPageAccess extends DfMultipleDocbaseModule implements IPageAccess, IDfService {
    private String docbase;

    public boolean init(String docbase, String networkLocation) throws DfException {
        this.docbase = docbase;
        return true;
    }

    /** The pages of the object's content in the format (null: its primary format); 0 when it has none. */
    public long getPageCountEx(String id, String format) {
        try {
            IDfSession session = getSessionManager().getSession(docbase);
            try {
                RepoObject doc = (RepoObject) session.getObject(new DfId(id));
                if (format == null || format.isEmpty() || format.equals(doc.getContentType())) {
                    return doc.getPageCount();
                }
                return doc.o.renditions.containsKey(format) ? 1 : 0;
            } finally {
                getSessionManager().release(session);
            }
        } catch (DfException e) {
            throw new DfRuntimeException(e.getMessage(), e);
        }
    }

    /** Pages are kept one by one, so each page of content in the format can be served on its own. */
    public boolean isPageServingEnabledEx(String id, String format) {
        return getPageCountEx(id, format) > 0;
    }

    public boolean isPageServingEnabled(String id) {
        return isPageServingEnabledEx(id, null);
    }

    public IDfEnumeration getImageFileUrlsEx(String id, String format, String pageModifier, boolean pageServing) {
        return new IDfEnumeration() {
            public boolean hasMoreElements() {
                return false;
            }

            public Object nextElement() {
                throw new java.util.NoSuchElementException("no content transfer server: no image file URLs");
            }
        };
    }
}
