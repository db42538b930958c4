// Stand-in for the process engine utilities: creates the object a cache entry holds.
package com.seldevia.bpm.utils.cache;

public interface ObjectCreator {
    Object createObject(String cacheId) throws Exception;
}
