// Stand-in for the process engine utilities: a cache whose entries are created again once older than a given time stamp.
package com.seldevia.bpm.utils.cache;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    private final Map<String, Object> objects = new HashMap<String, Object>();
    private final Map<String, Date> created = new HashMap<String, Date>();

    public synchronized Object getObjectFromCache(String cacheId, Date modified, ObjectCreator creator) throws Exception {
        Date at = created.get(cacheId);
        if (!objects.containsKey(cacheId) || at == null || (modified != null && at.before(modified))) {
            objects.put(cacheId, creator.createObject(cacheId));
            created.put(cacheId, new Date());
        }
        return objects.get(cacheId);
    }
}
