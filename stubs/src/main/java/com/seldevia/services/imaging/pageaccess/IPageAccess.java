// Stand-in for the imaging services API: IPageAccess.
package com.seldevia.services.imaging.pageaccess;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;

public interface IPageAccess {
    IDfEnumeration getImageFileUrlsEx(String s, String s2, String s3, boolean b);

    long getPageCountEx(String s, String s2);

    boolean init(String s, String s2) throws DfException;

    boolean isPageServingEnabled(String s);

    boolean isPageServingEnabledEx(String s, String s2);
}
