// Stand-in for the imaging services API: IPageAccess.
package com.seldevia.services.imaging.pageaccess;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;

public interface IPageAccess {
    IDfEnumeration getImageFileUrlsEx(String id, String format, String pageModifier, boolean pageServing);

    long getPageCountEx(String id, String format);

    boolean init(String docbase, String networkLocation) throws DfException;

    boolean isPageServingEnabled(String id);

    boolean isPageServingEnabledEx(String id, String format);
}
