/*
 * Declares access to destination activities mapped to their performer lists, to that map as typed
 * data, and to process event logging, each able to throw DfException.
 */
package com.seldevia.bpm;

import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

import java.util.List;
import java.util.Map;

public interface WorkflowHandler {

    public Map<String, List<String>> getDestActsWithPerformers() 
    	throws DfException;

    public ITypedData getTypedDataFromActsWithPerformersMap() 
    	throws DfException;
    
    public void logProcessEvent(String message) throws DfException;
    
}
