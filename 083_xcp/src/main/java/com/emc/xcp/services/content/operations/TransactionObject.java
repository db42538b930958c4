package com.emc.xcp.services.content.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * Documentum Transaction management.
 * Accepts an instance of the abstract class TransactionObject whose
 * execute method is overridden with the work to be processed inside a
 * transaction. A new transaction is only started if none is active.
 *
 * Example:
 * IDfSysObject obj = TransactionObject.execute( session, new TransactionObject<IDfSysObject>() {
 * 	public IDfSysObject execute() throws DfException
 *	{
 * 
 *	}
 *
 * });
 * @param <ReturnType>
 */
public abstract class TransactionObject<ReturnType>  {

	public abstract ReturnType execute() throws DfException;
    
    /**
     * Only the call that began the transaction commits or aborts it. Nested calls inside an active
     * transaction leave that to the outer caller.
     */
    public static <ReturnType> ReturnType execute(IDfSession session, TransactionObject<ReturnType> transObject) throws DfException {
        
        boolean transStarted = false;
        
        try {
            
            if( !session.isTransactionActive() ) {
                session.beginTrans();
                transStarted = true;
            }
            
            return transObject.execute();
        }
        catch( Exception e ) {
            // Clearing the flag after the abort keeps the finally block from committing the
            // aborted transaction.
            if( transStarted ) {
                session.abortTrans();
                transStarted = false;
            }
            // Checked and unchecked failures both leave as DfException, with non-Df causes
            // wrapped.
            if (e instanceof DfException) throw (DfException) e;
            throw new DfException(e);
        }
        finally {
            // Reached on normal return only, since the catch clears the flag.
            if( transStarted ) {
                session.commitTrans();
            }
        }
    }
}
