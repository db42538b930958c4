/*
 * Holds the design-time feature switches for a viewer: annotation, annotation modification,
 * printing, thumbnails and content modification. They are fixed at construction and read back
 * through boolean getters, and an optional map of provider configuration properties can be
 * supplied with them.
 */
package com.emc.xcp.ivf;

import java.util.Map;

public class ViewerDesigntimeContext {

    /**
     * Both constructors end up here, so all five flags always come from the caller; the class has
     * no setters, so they cannot change afterwards.
     */
    public ViewerDesigntimeContext(boolean enableAnno, boolean enableModifyAnno, boolean enablePrint, boolean enableThumbnails, 
                                   boolean enableContentModification) 
    {
        m_enableAnnotation = enableAnno;
        m_enableModifyAnnotation = enableModifyAnno;
        m_enablePrinting = enablePrint;
        m_enableThumbnails = enableThumbnails;
        m_enableContentModification = enableContentModification;
    }
    
    /**
     * Also takes the configuration properties read for the viewer provider.
     */
    public ViewerDesigntimeContext(boolean enableAnno, boolean enableModifyAnno, boolean enablePrint, boolean enableThumbnails,
                                   boolean enableContentModification, Map<String, String> configProperties)
    {
        // Delegates so the flags are set exactly as in the five-argument constructor, then keeps
        // the map reference as given.
        this(enableAnno, enableModifyAnno, enablePrint, enableThumbnails, enableContentModification);
        m_configProperties = configProperties;
    }

    public boolean isAnnotationEnabled() {
        return(m_enableAnnotation);
    }
    
    /**
     * Returns the flag passed as enableModifyAnno, the second constructor argument.
     */
    public boolean isAnnotationCreationEnabled() {
        return(m_enableModifyAnnotation);
    }
    
    public boolean isPrintingEnabled() {
        return(m_enablePrinting);
    }
    
    public boolean isThumbnailEnabled() {
        return(m_enableThumbnails);
    }
    
    public boolean isContentModificationEnabled() {
        return(m_enableContentModification);
    }
    
    
    private boolean m_enableAnnotation = false;
    private boolean m_enableModifyAnnotation = false;
    private boolean m_enablePrinting = false;
    private boolean m_enableThumbnails = false;
    private boolean m_enableContentModification = false;
    private Map<String, String> m_configProperties;
}
