package com.emc.xcp.datalist.common;

import java.util.List;

/**
 * This interface declares methods needed for RDBMS-specifc hint handling.
 * 
 *
 */
public interface IDataListHint {
    
    /**
     * Add a hint
     * 
     * @param hint
     */
    void addHint(IDQLHint hint);

    /**
     * Add multiple hints
     * 
     * @param hints
     */
    void addHint(List<IDQLHint> hints);
    
    /**
     * Return the list of hints set
     * 
     * @return the list of hints set
     */
    List<IDQLHint> getHints();

}
