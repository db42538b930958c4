package com.emc.xcp.runtime.aspect.utils;

import com.seldevia.bpm.cache.CacheRegistry;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

/**
 * Utility to check if data model is xcp model or not.
 */
public class CheckForDataModelXcpness {


    /**
     * One lock serves both caches, so a slow data-type lookup also blocks aspect lookups.
     */
    private static final Object LOCK = new Object();
    public static final String IS_XCP_ASPECT_MAP = "IS_XCP_ASPECT_MAP";
    public static final String IS_XCP_DATATYPE_MAP = "IS_XCP_DATATYPE_MAP";

    private CheckForDataModelXcpness() {
    }

    private static boolean canGetAspectRuntimeModel(IDfSession session, String aspectName) {
        boolean isXcpAspect = false;
        try {
            isXcpAspect = (Utils.getAspectRuntimeModel(session, aspectName) != null);
        } catch (Throwable e) {
            //ignore here. May be a Documentum aspect.
        }

        return isXcpAspect;
    }

    /**
     * Returns true if aspect is present in xCP metamodel(runtime model).
     *
     * @param session    session
     * @param aspectName aspect name to check
     * @return true if aspect is present in xCP metamodel(runtime model)
     */
    public static boolean isXcpAspect(IDfSession session, String aspectName) {
        if (aspectName == null || aspectName.isEmpty())
            return false;
        // Double-checked lookup: the cache is read without the lock, then read again inside it, so
        // only one thread computes and writes a missing entry.
        Boolean isXcpAspect = CacheRegistry.INSTANCE.getCachedObject(IS_XCP_ASPECT_MAP, aspectName, Boolean.class);
        if (isXcpAspect == null) {
            synchronized (LOCK) {
                isXcpAspect = CacheRegistry.INSTANCE.getCachedObject(IS_XCP_ASPECT_MAP, aspectName, Boolean.class);
                if (isXcpAspect == null) {
                    // A failed lookup is cached as false, and this class never clears that entry,
                    // so repeated lookups stay false.
                    isXcpAspect = canGetAspectRuntimeModel(session, aspectName);
                    CacheRegistry.INSTANCE.writeToCache(IS_XCP_ASPECT_MAP, aspectName, isXcpAspect);
                }
            }
        }
        return isXcpAspect;
    }

    /**
     * Returns true if aspect attribute is present in xCP aspect
     *
     * @param session
     * @param aspectAttr aspect attribute name to check
     * @return true true if aspect atribute is present in xCP aspect
     * @throws DfException
     */
    public static boolean isValidxCPAspectAttr(IDfSession session, String aspectAttr) throws DfException {
        boolean flage = false;

        if (isAspectAttribute(aspectAttr)) {
            String aspectName = getAspectName(aspectAttr);
            flage = canGetAspectRuntimeModel(session, aspectName);
        }

        return flage;
    }

    /**
     * Returns true if attribute is aspect attribute.
     *
     * @param attributeName attributeName
     * @return true true if attributeName is aspect attribute
     */
    public static boolean isAspectAttribute(String attributeName) {
        // Any dot makes the name count as an aspect attribute.
        return !StringUtils.isEmpty(attributeName) && attributeName.contains(".");
    }

    /**
     * Returns aspect name from aspect attribute.
     *
     * @param aspectAttr aspect attribute name
     * @return aspect name from aspect attribute
     */
    public static String getAspectName(String aspectAttr) {
        // Only the text before the first dot is kept. Example: a.b.c gives a.
        return isAspectAttribute(aspectAttr) ? aspectAttr.substring(0, aspectAttr.indexOf(".")) : null;
    }

    /**
     * Returns true if documentum object is xCP data type
     *
     * @param session         IDfSession
     * @param dataTypeAspect object whose data type is checked
     * @return true if documentum object is xCP data type
     */
    public static boolean isXcpDataType(IDfSession session, IDfSysObject dataTypeAspect) {
        String  dataType = null;
        dataType = getTypeNameQuietly(dataTypeAspect);

        // If the type name cannot be read, the method returns false without caching anything, so
        // the next call tries again.
        if (StringUtils.isEmpty(dataType)) {

            return false;
        }


        // The cache key is the type name, so the first object seen decides the answer for every
        // object of that type.
        Boolean isXcpAspect = CacheRegistry.INSTANCE.getCachedObject(IS_XCP_DATATYPE_MAP, dataType, Boolean.class);
        if (isXcpAspect == null) {
            synchronized (LOCK) {
                isXcpAspect = CacheRegistry.INSTANCE.getCachedObject(IS_XCP_DATATYPE_MAP, dataType, Boolean.class);
                if (isXcpAspect == null) {
                    isXcpAspect = canGetDataTypeRuntimeModel(session, dataTypeAspect);
                    CacheRegistry.INSTANCE.writeToCache(IS_XCP_DATATYPE_MAP, dataType, isXcpAspect);
                }
            }
        }
        return isXcpAspect;
    }

    private static String getTypeNameQuietly(IDfSysObject dataTypeAspect) {
        try {
            return dataTypeAspect.getTypeName();
        } catch (DfException e) {
            //Ignore Exception
            DfLogger.error(CheckForDataModelXcpness.class, "Error while retrieving data type name", new String[0], e);

        }
        return null;
    }

    private static boolean canGetDataTypeRuntimeModel(IDfSession session, IDfSysObject dataTypeAspect) {

        try {

            // A Throwable here is logged and turned into false so that the cache gets a definite
            // value.
            return (RuntimeModelFactory.INSTANCE.getDataTypeRuntime(session, dataTypeAspect) != null);
        } catch (Throwable ignore) {
            //ignore underlying exception so that cache is populated.
            DfLogger.error(CheckForDataModelXcpness.class, "Error while retrieving data type runtime model: {0}",
                    new String[]{getTypeNameQuietly(dataTypeAspect)}, ignore);
        }
        return false;

    }

}
