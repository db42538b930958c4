package com.emc.xcp.runtime.provider;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * Load data of a persistence data node
 *
 */
public interface DataLoader {
    /**
     * Executes the data loading function
     *
     * @throws DfException - when data loading fails
     */
    void execute(IDfSession session) throws DfException;
}
