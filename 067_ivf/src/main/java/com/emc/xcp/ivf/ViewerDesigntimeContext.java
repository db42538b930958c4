package com.emc.xcp.ivf;

/**
 * Holds the five feature switches passed at construction; none of them can change after that.
 */
public class ViewerDesigntimeContext {

    public ViewerDesigntimeContext(boolean enableAnno, boolean enableModifyAnno, boolean enablePrint, boolean enableThumbnails, 
                                   boolean enableContentModification) 
    {
        m_enableAnnotation = enableAnno;
        m_enableModifyAnnotation = enableModifyAnno;
        m_enablePrinting = enablePrint;
        m_enableThumbnails = enableThumbnails;
        m_enableContentModification = enableContentModification;
    }
    
    public boolean isAnnotationEnabled() {
        return(m_enableAnnotation);
    }
    
    /**
     * This returns the enableModifyAnno argument, not a separate creation flag.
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
    
    
    /**
     * These initial values never show, because the constructor always assigns every flag.
     */
    private boolean m_enableAnnotation = false;
    private boolean m_enableModifyAnnotation = false;
    private boolean m_enablePrinting = false;
    private boolean m_enableThumbnails = false;
    private boolean m_enableContentModification = false;
}
