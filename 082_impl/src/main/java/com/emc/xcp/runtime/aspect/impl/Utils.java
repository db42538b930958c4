/*
 * Transaction helpers that let a caller begin a session transaction only when none is active and
 * later abort only one it began, plus a rethrow helper.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public class Utils
{
    //return true if a transaction was created
    //return false if there is already an active transaction
    public static boolean createTransactionIfNotActive(IDfSession session) throws DfException
    {
    	if (!session.isTransactionActive())
    	{
    		session.beginTrans();
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }

    public static void handleRollbackIfReqd(IDfSession session, boolean newTxCreated) throws DfException
    {
    	if (newTxCreated)
    	{
    		if (session.isTransactionActive())
    		{
    			session.abortTrans();
    		}
    	}
    }

    /**
     * Never returns normally: a DfException is rethrown as is, and anything else is wrapped.
     */
    public static void ThrowDfcException(Exception e) throws DfException
    {
    	if (e instanceof DfException)
    	{
    		throw (DfException) e;
    	}
    	else
    	{
    		throw new DfException(e);
    	}
    }
}
