// Stand-in for the imaging services API: IPageModification.
package com.seldevia.services.imaging.pagemodification;

import java.util.Map;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public interface IPageModification {
    String deletePages(String s, int[] ints, CheckinDirections checkinDirections, String s2) throws DfException, PageModificationException;

    String extractPages(String s, int[] ints, boolean b, CheckinDirections checkinDirections, String s2, boolean b2, String s3, String s4, String s5) throws DfException, PageModificationException;

    void init(String s, String s2, IDfSessionManager sessionManager) throws DfException;

    String insertPages(String s, String s2, int i, CheckinDirections checkinDirections, String s3) throws PageModificationException;

    String reorderPages(String s, String s2, CheckinDirections checkinDirections, String s3) throws DfException, PageModificationException;

    String rotatePages(String s, Map map, CheckinDirections checkinDirections, String s2) throws DfException, PageModificationException;
}
