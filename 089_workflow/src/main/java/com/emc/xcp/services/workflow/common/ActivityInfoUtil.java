/*
 * Caches workflow activity objects by object id, one cache per repository and user, so repeated
 * lookups skip session.getObject. getActivity finds the per-user cache through
 * ActivityInfoCache.getActivityInfoCache and returns a hit, or loads the object from the session
 * and stores it. Every per-user cache hangs off the static s_actInfoCache map. A daemon timer set
 * up in the static initializer replaces that map with an empty one at a fixed interval, which
 * drops all cached objects at once. The map is reached only through static synchronized methods of
 * ActivityInfoCache, and each per-user cache synchronizes its own reads and writes.
 */
package com.emc.xcp.services.workflow.common;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityInfoUtil
{
    /**
     * Create a timer to flush activity object cache. 
     * The cache life time can be configured through
     * the Resource Bundle of this class:
     * cacheLifetime=<number of (positive) seconds between flushes, or 0 to never flush>
     */
    static
    {
        // The default interval is 600 seconds, used when the bundle is absent or its value is not
        // a number.
        long cacheLifetime = Long.parseLong("600");
        try
        {
            ResourceBundle rescfg = ResourceBundle.getBundle(ActivityInfoUtil.class.getName());
            if(rescfg != null)
            {
                // A value that parses but is zero or negative turns flushing off; it does not fall
                // back to the default.
                cacheLifetime = Long.parseLong(rescfg.getString("cacheLifetime"));
            }
        }
        catch(NumberFormatException ex)
        {
            cacheLifetime = Long.parseLong("600");
        }
        catch(MissingResourceException ex)
        {
            cacheLifetime = Long.parseLong("600");
        }

        if(cacheLifetime > 0)
        {
            // Timer works in milliseconds, so the default 600 gives a first flush after 600000 ms
            // and one every 600000 ms after that. The timer thread is a daemon, so it does not
            // keep the JVM alive.
            cacheLifetime *= 1000;
            Timer timer = new Timer(true);
            timer.schedule( new TimerTask()
                            {
                                public void run()
                                {
                                    ActivityInfoCache.clearActivityInfoCache();
                                }
                            },
                            cacheLifetime,
                            cacheLifetime);
        }

        // The initial capacity of 1001 comes from s_actInfoCacheSize. It is declared further down,
        // but as a compile-time constant it already holds its value here.
        s_actInfoCache = new HashMap(ActivityInfoUtil.s_actInfoCacheSize);
    }

    public static IDfTypedObject getActivity(IDfSession session, String strObjectId) throws DfException
    {
        IDfTypedObject rv = null;
        DfId id = new DfId(strObjectId);
        // A string that is not a valid object id returns null without touching the cache or the
        // session.
        if(id.isObjectId())
        {
            String strUserName = getUserName(session);
            ActivityInfoCache activityInfoCache = ActivityInfoCache.getActivityInfoCache(strUserName, session.getDocbaseName());
            rv = activityInfoCache.getActivityInfo(strObjectId);
            if(rv == null)
            {
                rv = session.getObject(id);
                // A null result from getObject is not cached: setActivity removes the entry
                // instead, so the next call asks the session again.
                activityInfoCache.setActivity(strObjectId, rv);
            }
        }
        return rv;
    }

    private static String getUserName(IDfSession session) throws DfException
    {
        IDfUser user = session.getUser(null);
        return user.getUserName();
    }

    private static class ActivityInfoCache
    {
        public ActivityInfoCache(String strUser, String strDocbase)
        {
            m_strDocbase = strDocbase;
            m_strUser = strUser;
        }

        /**
         * The key is the docbase and the user joined by a slash, so docbase "repo1" and user
         * "alice" give "repo1/alice". The first request for a key creates and registers an empty
         * cache.
         */
        public static synchronized ActivityInfoCache getActivityInfoCache(String strUser, String strDocbase)
        {
            String strCacheKey = constructCacheKey(strUser, strDocbase);
            ActivityInfoCache activityInfoCache = (ActivityInfoCache) s_actInfoCache.get(strCacheKey);
            if(activityInfoCache == null)
            {
                activityInfoCache = new ActivityInfoCache(strUser, strDocbase);
                s_actInfoCache.put(strCacheKey, activityInfoCache);
            }
            return activityInfoCache;
        }

        public synchronized IDfTypedObject getActivityInfo(String strObjectId)
        {
            return (IDfTypedObject)m_activityCache.get(strObjectId);
        }

        public static synchronized void clearActivityInfoCache()
        {
            // The map is replaced rather than cleared. A caller that already holds a per-user
            // cache keeps using the old one, and the next getActivityInfoCache call builds a new,
            // empty one.
            s_actInfoCache = new HashMap(s_actInfoCacheSize);
        }

        public synchronized void setActivity(String strObjectId, IDfTypedObject obj)
        {
            if(obj == null)
            {
                m_activityCache.remove(strObjectId);
            }
            else
            {
                m_activityCache.put(strObjectId, obj);
            }
        }

        private static String constructCacheKey(String strUser, String strDocbase)
        {
            StringBuffer cacheKey = new StringBuffer(64);
            cacheKey.append(strDocbase);
            cacheKey.append('/');
            cacheKey.append(strUser);

            return cacheKey.toString();
        }

        private String m_strDocbase;
        private String m_strUser;
        private Map/*String, IDfTypedObject*/ m_activityCache = new HashMap/*String, IDfTypedObject*/(93);
    }

    /**
     * store per-docbase per-user activity information
     */
    private static Map/*String, ActivityInfoCache*/ s_actInfoCache;

    private static final int s_actInfoCacheSize = 1001;
}
