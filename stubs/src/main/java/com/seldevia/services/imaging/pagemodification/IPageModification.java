// Stand-in for the imaging services API: IPageModification.
package com.seldevia.services.imaging.pagemodification;

import java.util.Map;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public interface IPageModification {
    String deletePages(String id, int[] ints, CheckinDirections checkinDirections, String comment) throws DfException, PageModificationException;

    String extractPages(String s, int[] ints, boolean b, CheckinDirections checkinDirections, String s2, boolean b2, String s3, String s4, String s5) throws DfException, PageModificationException;

    void init(String docbase, String networkLocation, IDfSessionManager sessionManager) throws DfException;

    String insertPages(String source, String destination, int after, CheckinDirections checkinDirections, String comment) throws PageModificationException;

    String reorderPages(String id, String order, CheckinDirections checkinDirections, String comment) throws DfException, PageModificationException;

    String rotatePages(String id, Map map, CheckinDirections checkinDirections, String comment) throws DfException, PageModificationException;
}
