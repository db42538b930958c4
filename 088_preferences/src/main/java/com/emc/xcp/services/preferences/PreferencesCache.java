/*
 * Loads and creates per-user preference documents in the repository and exposes their content as
 * Properties, with results of get cached under the user name. getUserPreferencesObject opens a
 * session and looks for the user's hidden document by name inside the user's default folder. When
 * asked, it creates that document, seeded with the default properties. get reads the document's
 * content into a new Properties. remove has no body and exists so its annotation can evict the
 * cached entry. The session is released in the finally block before the object is returned.
 */
package com.emc.xcp.services.preferences;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.googlecode.ehcache.annotations.Cacheable;
import com.googlecode.ehcache.annotations.KeyGenerator;
import com.googlecode.ehcache.annotations.Property;
import com.googlecode.ehcache.annotations.TriggersRemove;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.inject.Inject;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.beans.factory.annotation.Value;

public class PreferencesCache
{
    @Inject
    private SessionManagerProvider sessionMgrProvider;
    @Value("#{application.name}")
    private String applicationName;
    /**
     * Seed content for newly created documents; while it is null, new documents get empty content.
     */
    private Properties defaultProperties = null;
    /**
     * Filled with application name then login name, so application crm and login jdoe give
     * xcp_preferences_crm_jdoe.properties.
     */
    private static final String PREF_OBJECT_NAME = "xcp_preferences_%s_%s.properties";
    /**
     * Matches the document by exact object name and containing folder path; both values are
     * SQL-escaped before being put into the quotes.
     */
    private static final String USER_PREF_QUAL = "dm_sysobject where object_name='%s' and FOLDER('%s')";

    public void setDefaultProperties(Properties properties)
    {
        defaultProperties = properties;
    }

    public Properties getDefaultProperties()
    {
        return defaultProperties;
    }

    /**
     * The key is built from the argument only (includeMethod false), so get and remove called with
     * the same user name address the same cache entry.
     */
    @Cacheable(cacheName = "preferencesCache", keyGenerator = @KeyGenerator(name = "HashCodeCacheKeyGenerator", properties = @Property(name = "includeMethod", value = "false")))
    public Properties get(String userName) throws DfException, IOException
    {
        Properties userPreferences = null;
        // Passing true creates the document when none exists, so the first read for a user also
        // writes a new document holding the defaults.
        IDfSysObject prefObj = getUserPreferencesObject(userName, true);
        if (prefObj != null)
        {
            ByteArrayInputStream input = prefObj.getContent();
            userPreferences = new Properties();
            // load(InputStream) reads the content as ISO 8859-1 properties text.
            userPreferences.load(input);
        }
        return userPreferences;
    }

    /**
     * Evicts the entry that get cached for this user name, so the next get reads the repository
     * again.
     */
    @TriggersRemove(cacheName = "preferencesCache", keyGenerator = @KeyGenerator(name = "HashCodeCacheKeyGenerator", properties = @Property(name = "includeMethod", value = "false")))
    public void remove(String userName)
    {
        // the cache entry is evicted by @TriggersRemove
    }

    public IDfSysObject getUserPreferencesObject(String userName, boolean create) throws DfException, IOException
    {
        IDfSessionManager dfSessionManager = sessionMgrProvider.get();
        IDfSession dfSession = null;
        IDfSysObject preferencesObj = null;
        try
        {
            dfSession = dfSessionManager.getSession(sessionMgrProvider.getRepository());

            IDfUser user = dfSession.getUser(userName);
            String userLoginName = user.getUserLoginName();
            String userFolderPath = user.getDefaultFolder();

            String objName = String.format(PREF_OBJECT_NAME, getApplicationName(), userLoginName);
            // escapeSql doubles single quotes, so a folder like /O'Brien becomes /O''Brien and
            // cannot end the quoted literal early.
            String qualStr = String.format(USER_PREF_QUAL, StringEscapeUtils.escapeSql(objName), StringEscapeUtils.escapeSql(userFolderPath));
            IDfPersistentObject persistentObj = dfSession.getObjectByQualification(qualStr);
            if (persistentObj != null)
            {
                preferencesObj = (IDfSysObject) persistentObj;
            } else if (create)
            {
                preferencesObj = (IDfSysObject) dfSession.newObject(DfDocbaseConstants.DM_SYSOBJECT);
                preferencesObj.setObjectName(objName);
                // Linking into the user's default folder and keeping the same name lets the
                // qualification above find this document on later calls.
                preferencesObj.link(userFolderPath);
                preferencesObj.useACL("USER");
                preferencesObj.setHidden(true);
                preferencesObj.setContentType("crtext");
                // With no defaults set, the stream is empty and the document starts with no
                // entries.
                preferencesObj.setContent(getDefaultPropertiesStream());
                preferencesObj.save();
            }
        } finally
        {
            // The session is null only if getSession failed; otherwise it is released even when
            // the lookup or save throws.
            if (dfSession != null)
            {
                dfSessionManager.release(dfSession);
            }
        }
        return preferencesObj;
    }

    private ByteArrayOutputStream getDefaultPropertiesStream() throws IOException
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (defaultProperties != null)
        {
            // store with a null comment still writes a timestamp comment line before the entries.
            defaultProperties.store(output, null);
        }
        return output;
    }

    private String getApplicationName()
    {
        return applicationName;
    }
}
