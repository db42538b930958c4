/*
 * Reads, writes and resets the current user's preferences by combining the properties document
 * handled by PreferencesCache with two delegation settings kept on the repository user record. The
 * current user comes from the Spring Security authentication, using its name plus the domain from
 * login-info credentials, or from the session manager provider's user name when no authentication
 * is set. Reads overlay delegate_task and delegateToUser from the user record on the document
 * values. Writes save those two keys on the user, then merge the whole map into the document and
 * evict the cache entry. Failures surface as PreferenceException with a localized message.
 */
package com.emc.xcp.services.preferences;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class PreferencesManager
{
    @Inject
    private SessionManagerProvider sessionMgrProvider;
    @Inject
    private MessageSourceAccessor messageSource;
    @Inject
    private PreferencesCache prefCache;

    /**
     * A null prefNames returns every stored preference plus both delegation keys; a list returns
     * only the named entries.
     */
    public Map<String, String> getCurrentUserPreferences(List<String> prefNames)
    {
        String userName = null;
        Map<String, String> userPrefs = null;
        IDfSession session = null;
        IDfSessionManager dfSessionManager = sessionMgrProvider.get();
        try
        {
            session = dfSessionManager.getSession(sessionMgrProvider.getRepository());
            IDfUser user = getCurrentUser(session);
            userName = user.getUserName();
            userPrefs = getPreferences(userName, prefNames);
            // Runs after the document values are copied, so the user-record delegation values
            // replace any same-named keys stored in the document.
            loadDelegationPrefs(user, userPrefs, prefNames);
        } catch (DfException e)
        {
            // userName is still null here if the failure happened before the user was read.
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_GET_USER_PREFERENCES_FAILED", new String[]{userName}), e);
        } finally
        {
            if (session != null)
            {
                dfSessionManager.release(session);
            }
        }
        return userPrefs;
    }

    /**
     * Reads the document only, so delegate_task and delegateToUser come from what was stored
     * there, not from the user record; a null or empty name returns null.
     */
    public String getCurrentUserPreference(String prefName)
    {
        String currentUser = getCurrentUserName();
        String prefValue = null;
        if (prefName != null && prefName.length() > 0)
        {
            Map<String, String> prefs = getPreferences(currentUser, Arrays.asList(prefName));
            if (prefs != null)
            {
                prefValue = prefs.get(prefName);
            }
        }
        return prefValue;
    }

    public void setCurrentUserPreferences(Map<String, String> preferences)
    {
        String userName = null;
        IDfSession session = null;
        IDfSessionManager dfSessionManager = sessionMgrProvider.get();
        try
        {
            session = dfSessionManager.getSession(sessionMgrProvider.getRepository());
            IDfUser user = getCurrentUser(session);
            userName = user.getUserName();
            // Delegation keys are saved on the user record first; the unchanged map, including
            // those keys, is then merged into the document below.
            storeDelegationPrefs(user, preferences);
        } catch (DfException e)
        {
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_GET_USER_PREFERENCES_FAILED", new String[]{userName}), e);
        } finally
        {
            if (session != null)
            {
                dfSessionManager.release(session);
            }
        }
        // Runs after the session is released and outside the try, so its failures are reported by
        // setPreferences' own messages.
        setPreferences(userName, preferences);
    }

    public void resetCurrentUserPreferences()
    {
        resetPreferences(getCurrentUserName());
    }

    private Map<String, String> getPreferences(String userName, List<String> prefNames)
    {
        // Stays empty when no properties are returned for the user.
        Map<String, String> userPrefs = new HashMap<>();
        try
        {
            Properties preferences = prefCache.get(userName);
            if (preferences != null)
            {
                if (prefNames == null)
                {
                    Set<Map.Entry<Object, Object>> entries = preferences.entrySet();
                    for (Map.Entry<Object, Object> entry : entries)
                    {
                        // The casts hold for Properties loaded from a stream, whose keys and
                        // values are always strings.
                        userPrefs.put((String) entry.getKey(), (String) entry.getValue());
                    }
                } else
                {
                    for (String prefName : prefNames)
                    {
                        // A name with no stored value still gets an entry whose value is null.
                        userPrefs.put(prefName, preferences.getProperty(prefName));
                    }
                }
            }
        } catch (IOException e)
        {
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_LOAD_USER_PREFERENCES_FAILED", new String[]{userName}), e);
        } catch (DfException e)
        {
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_GET_USER_PREFERENCES_FAILED", new String[]{userName}), e);
        }
        return userPrefs;
    }

    private void setPreferences(String userName, Map<String, String> preferences)
    {
        try
        {
            Properties prefs = prefCache.get(userName);
            if (prefs != null)
            {
                // Snapshot of the state before the changes, used below to detect whether anything
                // changed.
                Properties copy = (Properties) prefs.clone();
                Set<Map.Entry<String, String>> entries = preferences.entrySet();
                for (Map.Entry<String, String> entry : entries)
                {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // A null value deletes the key, so {"theme": null} removes a stored theme
                    // entry.
                    if (value != null)
                    {
                        prefs.put(key, value);
                    } else
                    {
                        prefs.remove(key);
                    }
                }
                // When nothing changed, the method returns early and skips both the repository
                // write and the cache eviction.
                if (prefs.equals(copy))
                {
                    return;
                }
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                prefs.store(output, null);
                // The document is fetched again, creating it if needed, to receive the merged
                // content.
                IDfSysObject prefObj = prefCache.getUserPreferencesObject(userName, true);
                prefObj.setContent(output);
                prefObj.save();

                // Evicting after the save makes the next get reload the content just written.
                prefCache.remove(userName);
            }
        } catch (IOException e)
        {
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_STORE_USER_PREFERENCES_FAILED", new String[]{userName}), e);
        } catch (Exception e)
        {
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_SET_USER_PREFERENCES_FAILED", new String[]{userName}), e);
        }
    }

    private void resetPreferences(String userName)
    {
        try
        {
            // Evicting before destroying means the next get finds no document and recreates one
            // from the default properties.
            prefCache.remove(userName);
            // Passing false avoids creating a document only to destroy it.
            IDfSysObject prefObj = prefCache.getUserPreferencesObject(userName, false);
            if (prefObj != null)
            {
                prefObj.destroy();
            }
        } catch (Exception e)
        {
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_RESET_USER_PREFERENCES_FAILED", new String[]{userName}), e);
        }
    }

    /**
     * Resolves the user the same way as getCurrentUser, but opens and releases its own session.
     */
    private String getCurrentUserName()
    {
        String currentUserName = "";
        IDfSessionManager dfSessionManager = sessionMgrProvider.get();
        IDfSession dfSession = null;
        try
        {
            String userLoginName;
            String userDomain = null;
            Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
            if (authentication != null)
            {
                // The domain stays null unless the credentials are repository login info.
                Object credentials = authentication.getCredentials();
                if (credentials instanceof IDfLoginInfo)
                {
                    userDomain = ((IDfLoginInfo) credentials).getDomain();
                }
                userLoginName = authentication.getName();
            } else
            {
                // Used when the security context has no authentication.
                userLoginName = sessionMgrProvider.getUsername();
            }
            dfSession = dfSessionManager.getSession(sessionMgrProvider.getRepository());
            IDfUser user = dfSession.getUserByLoginName(userLoginName, userDomain);
            currentUserName = user.getUserName();
        } catch (Exception e)
        {
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_GET_CURRENT_USER_FAILED"), e);
        } finally
        {
            if (dfSession != null)
            {
                dfSessionManager.release(dfSession);
            }
        }
        return currentUserName;
    }

    /**
     * Uses the caller's session and leaves releasing it to the caller.
     */
    private IDfUser getCurrentUser(IDfSession dfSession)
    {
        try
        {

            String userLoginName;
            String userDomain = null;
            Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
            if (authentication != null)
            {
                Object credentials = authentication.getCredentials();
                if (credentials instanceof IDfLoginInfo)
                {
                    userDomain = ((IDfLoginInfo) credentials).getDomain();
                }
                userLoginName = authentication.getName();
            } else
            {
                userLoginName = sessionMgrProvider.getUsername();
            }

            IDfUser user = dfSession.getUserByLoginName(userLoginName, userDomain);
            return user;

        } catch (Exception e)
        {
            throw new PreferenceException(messageSource.getMessage(
                    "E_PREFERENCES_GET_CURRENT_USER_FAILED"), e);
        }
    }

    private void loadDelegationPrefs(IDfUser user, Map<String, String> userPrefs, List<String> prefNames) throws
                                                                                                          DfException
    {
        // The boolean becomes the string "true" or "false".
        String isWorkFlowDisabled = String.valueOf(user.isWorkflowDisabled());
        String userDelegation = user.getUserDelegation();
        String delegateTaskKey = "delegate_task", delegateToUserKey = "delegateToUser";

        // With no names requested, both delegation keys are added; otherwise only the ones named
        // in the list.
        if (prefNames == null)
        {
            userPrefs.put(delegateTaskKey, isWorkFlowDisabled);
            userPrefs.put(delegateToUserKey, userDelegation);
        } else
        {
            for (String prefName : prefNames)
            {
                if (prefName.equals(delegateTaskKey))
                {
                    userPrefs.put(delegateTaskKey, isWorkFlowDisabled);
                } else if (prefName.equals(delegateToUserKey))
                {
                    userPrefs.put(delegateToUserKey, userDelegation);
                }
            }
        }
    }

    /**
     * The user record changes only when both keys are present in the map; if either is missing,
     * nothing is saved.
     */
    private void storeDelegationPrefs(IDfUser user, Map<String, String> userPrefs) throws DfException
    {
        String delegateTaskKey = "delegate_task", delegateToUserKey = "delegateToUser";
        String isWorkFlowDisabled = userPrefs.get(delegateTaskKey);
        String userDelegation = userPrefs.get(delegateToUserKey);

        if (isWorkFlowDisabled != null && userDelegation != null)
        {
            // Only the exact string "false" clears the delegate, so "False" disables nothing but
            // still keeps the delegate, since parseBoolean is case-insensitive.
            if ("false".equals(isWorkFlowDisabled))
            {
                userDelegation = null;
            }
            user.setWorkflowDisabled(Boolean.parseBoolean(isWorkFlowDisabled));
            user.setUserDelegation(userDelegation);
            user.save();
        }
    }
}
