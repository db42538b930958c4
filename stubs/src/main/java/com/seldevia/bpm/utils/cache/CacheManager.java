// Stand-in for the repository client API: CacheManager.
package com.seldevia.bpm.utils.cache;

import java.util.Date;

public class CacheManager {
    public Object getObjectFromCache(String s, Date date, ObjectCreator objectCreator) {
        throw new UnsupportedOperationException("CacheManager.getObjectFromCache");
    }
}
