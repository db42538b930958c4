package com.seldevia.bpm.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers lightweight-type questions from a per-docbase cache of dm_type.
 */
public class TypeInfo {
    /**
     * Returns whether the data type is lightweight sysobject.
     * Current implementation searches within the dm_type object to determine
     * if the given type is a lightweight sysobject
     *
     * @param smgr
     * @param docbase - Docbase to search within
     * @param typeName - Fully qualified type name
     * @return boolean value whether the datatype is LightWeight SysObject
     * @throws DfException
     */
    public static boolean isLWSOType(IDfSessionManager smgr, String docbase, String typeName) throws DfException {
        TypeInfoCache typeInfoCache = TypeInfoCache.getTypeInfoCache(smgr, docbase);
        return typeInfoCache.isLWType(typeName, smgr, docbase);
    }

    /**
     * One cache per docbase name, kept in a static map and never evicted.
     */
    private static class TypeInfoCache {

        private Map<String, Boolean> m_typeCache = new HashMap<String, Boolean>(s_typeCacheSize);
        private static final int s_typeCacheSize = 100;

        private static final int s_typeInfoCacheSize = 1001;

        private static Map<String, TypeInfoCache> s_typeInfoCache = new HashMap<String, TypeInfoCache>(s_typeInfoCacheSize);

        /**
         * Synchronized so two threads cannot both build and register a cache for the same docbase.
         */
        public static synchronized TypeInfoCache getTypeInfoCache(IDfSessionManager smgr, String docbaseName)
        throws DfException {
            TypeInfoCache typeInfoCache = s_typeInfoCache.get(docbaseName);
            if (typeInfoCache == null) {
                typeInfoCache = new TypeInfoCache();
                typeInfoCache.initializeCache(smgr, docbaseName);
                s_typeInfoCache.put(docbaseName, typeInfoCache);
            }
            return typeInfoCache;
        }

        private synchronized void initializeCache(IDfSessionManager smgr, String docbaseName)
        throws DfException {
            IDfSession dfsession = null;
            IDfCollection c = null;
            try {
                dfsession = smgr.getSession(docbaseName);
                String qStr = "select name, type_category from dm_type";
                IDfQuery query = new DfQuery();
                query.setDQL(qStr);

                c = query.execute(dfsession, IDfQuery.DF_READ_QUERY);
                while (c.next()) {
                    String typeName = c.getString("name");
                    int typeCategory = c.getInt("type_category");
                    if (!StringUtil.isEmptyOrNull(typeName)) {
                        // lightweight is a bit in the type category
                        if ((typeCategory & 4) == 4) {
                            m_typeCache.put(typeName, true);
                        } else {
                            m_typeCache.put(typeName, false);
                        }
                    }
                }
            } finally {
                // A failure while closing the collection is swallowed so the session is still
                // released.
                try {
					if (c != null) {
						c.close();
					}
  				} catch (DfException d) {
				}


                if (smgr != null && dfsession != null) {
                    smgr.release(dfsession);
                }
            }
        }

        private synchronized void reinitializeCache(IDfSessionManager smgr, String docbaseName)
        throws DfException {
            m_typeCache.clear();
            initializeCache(smgr, docbaseName);
        }

        /**
         * A miss reloads the whole dm_type table once; names still unknown after that report
         * false. This method is synchronized, so reads cannot overlap a reload.
         */
        public synchronized boolean isLWType(String typeName, IDfSessionManager smgr, String docbaseName)
        throws DfException {
            if (m_typeCache.containsKey(typeName)) {
                return m_typeCache.get(typeName);
            } else {
                //This may be a new type, reinitialize and then search in cache again
                reinitializeCache(smgr, docbaseName);
                return m_typeCache.containsKey(typeName) ? m_typeCache.get(typeName) : false;
            }
        }
    }
}
