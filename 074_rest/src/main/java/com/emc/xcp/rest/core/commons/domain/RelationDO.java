package com.emc.xcp.rest.core.commons.domain;

/**
 * Relation
 *
 */
public class RelationDO extends BaseDO {

    /**
     * Public as well as exposed through the accessors, so it can be set either way.
     */
    public BaseDO targetDO;
	
    /**
     * Get source
     *
     * @return source String
     */
    public String getSource() {
        // Null when no source property exists; the setter creates it on first use.
        PropertyDO p = getProperty("source");
        return (p == null) ? null : p.getValue();
    }

    /**
     * Set the relation source
     *
     * @param source String
     */
    public void setSource(String source) {
        if (getProperty("source") == null) {
            addProperty("source");
        }
        getProperty("source").setValue(source);
    }

    /**
     * Return the relation target
     *
     * @return target String
     */
    public String getTarget() {
        // Null when no target property exists, as with getSource.
        PropertyDO p = getProperty("target");
        return (p == null) ? null : p.getValue();
    }

    /**
     * Set the relation target
     *
     * @param target String
     */
    public void setTarget(String target) {
        if (getProperty("target") == null) {
            addProperty("target");
        }
        getProperty("target").setValue(target);
    }
    
    public void setTargetDO(BaseDO bdo){
    	targetDO = bdo;
    }
    
    public BaseDO getTargetDO(){
    	return targetDO;
    }
}
