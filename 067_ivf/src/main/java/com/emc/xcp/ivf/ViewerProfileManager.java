package com.emc.xcp.ivf;

import com.emc.xcp.ivf.schema.ViewerProfileType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class manages provider profiles, loading them from the classpath
 * and caching them by provider name.
 */
public class ViewerProfileManager {
    
    /**
     * Constructor
     */
    private ViewerProfileManager() {
    }
    
    /**
     * Get an instance of this manager
     * @return Returns a viewer profile manager
     */
    public static ViewerProfileManager getInstance() {
        
        // Not synchronized, so two threads starting together can each create an instance; the
        // cache is static, so both share the same profiles.
        if (m_instance == null) {
            m_instance = new ViewerProfileManager();
        }
        
        return(m_instance);
    }
    
    /**
     * Get the viewer profile for the given provider name.
     * @param providerName The profile to fetch. Do not include the
     * profile extension (i.e., .xml).
     * @return Returns a viewer profile, or null if it could not be loaded
     */
    public synchronized ViewerProfile getProfile(String providerName) {
        // The lock is on the instance, but the map is static, so two separate instances would not
        // exclude each other.
        ViewerProfile profile = null;
        
        if (m_viewers.containsKey(providerName)) {
            profile = m_viewers.get(providerName);
        } else {
        
            try {
                // The name is joined to the path unchecked, so a name containing slashes reaches
                // other resources; a name "acme" loads
                // /com/emc/xcp/config/app/ivf/providers/acme.xml.
                String profileFile = "/com/emc/xcp/config/app/ivf/providers/" + providerName + ".xml";
                logger.debug("Profile file:{}",profileFile);
                // A missing resource gives null, which is logged and turned into a null return.
                URL url = getClass().getResource(profileFile);
                if (url == null) {
                    logger.error("Profile file not found:{}", profileFile);
                    return(null);
                }
                try (InputStream is = url.openStream()) {
                
                    // A new JAXB context is built on every cache miss.
                    JAXBContext jc = JAXBContext.newInstance("com.emc.xcp.ivf.schema");
                    Unmarshaller um = jc.createUnmarshaller();
               
                    @SuppressWarnings("unchecked")
                    JAXBElement<ViewerProfileType> jaxbElem = (JAXBElement<ViewerProfileType>)um.unmarshal(is);
                    ViewerProfileType schema = jaxbElem.getValue();

                    profile = new ViewerProfile(schema);
                
                    logger.info("Fetching viewer profile for {}", providerName);
                    // Only successful loads are cached, so a failed provider is tried again on
                    // every call.
                    m_viewers.put(providerName, profile);
                }
                
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
                // Failures are logged and turned into a null return; callers must check for null.
                profile = null;
            } catch (JAXBException e) {
                logger.error(e.getMessage(), e);
                profile = null;
            }
        }
        
        return(profile);
    }
    
    private static ViewerProfileManager m_instance = null;
    private static Map<String, ViewerProfile> m_viewers = new HashMap<String, ViewerProfile>();
    private static final Logger logger = LoggerFactory.getLogger(ViewerProfileManager.class);
}
