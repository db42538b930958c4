// Stand-in for the REST core framework: keeps CAS proxy-granting tickets by their IOU in an Ehcache cache whose entries expire.
package com.emc.documentum.rest.security.cache;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.jasig.cas.client.proxy.ProxyGrantingTicketStorage;

public class EhcaheBackedProxyGrantingTicketCache implements ProxyGrantingTicketStorage {

    private static final String CACHE = "casProxyGrantingTickets";
    private static CacheManager manager;

    private static synchronized Cache cache() {
        if (manager == null) {
            manager = CacheManager.newInstance(new net.sf.ehcache.config.Configuration().name("rest-cas-pgt"));
            manager.addCache(new Cache(CACHE, 10000, false, false, 0, 300));
        }
        return manager.getCache(CACHE);
    }

    @Override
    public void save(String proxyGrantingTicketIou, String proxyGrantingTicket) {
        cache().put(new Element(proxyGrantingTicketIou, proxyGrantingTicket));
    }

    /** The ticket of the IOU, which is then dropped; null when unknown or expired. */
    @Override
    public String retrieve(String proxyGrantingTicketIou) {
        Element element = cache().get(proxyGrantingTicketIou);
        if (element == null) {
            return null;
        }
        cache().remove(proxyGrantingTicketIou);
        return (String) element.getObjectValue();
    }

    @Override
    public void cleanUp() {
        cache().evictExpiredElements();
    }

    public static synchronized void shutdown() {
        if (manager != null) {
            manager.shutdown();
            manager = null;
        }
    }
}
