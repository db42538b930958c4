package com.emc.xcp.services.workflow.common;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.operations.IDfFile;
import com.seldevia.registry.IDfClientRegistry;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers that create DFC objects through a new DfClientX on each call.
 */
public class DfcUtil
{
    /**
     * Constant to represent the NULL date,
     * taken as the epoch date
     */
    public static final Date DF_XCP_NULLDATE=new Date(0);

    public static IDfId getId( String id )
    {
        IDfClientX cx = new DfClientX();
        return cx.getId(id);
    }

    public static IDfQuery getQuery()
    {
        IDfClientX cx = new DfClientX();
        return cx.getQuery();
    }

    public static IDfList getList()
    {
        IDfClientX cx = new DfClientX();
        return cx.getList();
    }

    /**
     * Create a DFC list object with the given element type
     */
    public static IDfList getList(int type)
    {
        IDfClientX cx = new DfClientX();
        IDfList rv = cx.getList();
        rv.setElementType(type);
        return rv;
    }

    /**
     * The size argument has no effect; the list grows as needed.
     */
    public static IDfList getList(int type, int size)
    {
        // size is ignored
        return DfcUtil.getList(type);
    }

    public static IDfClientRegistry getClientRegistry() throws DfException
    {
        IDfClientX cx = new DfClientX();
        return cx.getClientRegistry();
    }

    public static IDfLoginInfo getLoginInfo()
    {
        IDfClientX cx = new DfClientX();
        return cx.getLoginInfo();
    }

    public static IDfFile getFile(String filePath) throws DfException
    {
        IDfClientX cx = new DfClientX();
        return cx.getFile(filePath);
    }

    /**
     * The current time passes through a formatted string, so it is only as precise as the default
     * SimpleDateFormat pattern, which is the locale's short date and time style.
     */
    public static IDfTime getTime()
    {
        Date now = new Date();
        SimpleDateFormat format=new SimpleDateFormat();
        String nowStr=format.format(now);
        return getTime(nowStr,format.toPattern());
    }

    public static IDfTime getTime(String time, String pattern)
    {
        IDfClientX cx = new DfClientX();
        return cx.getTime(time,pattern);
    }

    public static IDfClient getClient() throws DfException
    {
        IDfClientX cx = new DfClientX();
        return cx.getLocalClient();
    }

    /**
     * checks if an date attribute has the null date value
     * @param attrValue the attribute value to check
     * @return true if the value equals {@link #DF_XCP_NULLDATE}, false otherwise
     */
    public static boolean isNullDate(Object attrValue)
    {
        // True only for a Date equal to epoch millisecond 0; null or any non-Date value gives
        // false.
        return DF_XCP_NULLDATE.equals(attrValue);
    }

    /**
     * True if the id is <code>null</code> or a null id
     */
    public static boolean isNull(IDfId id)
    {
        // Covers both a missing reference and a DFC null id.
        return(id==null || id.isNull());
    }
}
