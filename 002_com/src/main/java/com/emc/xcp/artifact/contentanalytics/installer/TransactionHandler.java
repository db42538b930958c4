package com.emc.xcp.artifact.contentanalytics.installer;

import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.internal.ISessionInternal;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.logger.ILogger;

import java.util.concurrent.Callable;

/**
 * Indicate for a Documentum session if a transaction must be started.
 * 
 */
class TransactionHandler {

    /**
     * Execute the provided Callable within a Documentum transaction (if necessary).
     * 
     * @param <T>
     *            - Returned type.
     * @param installCallable
     *            - Callable that will be executed.
     * @param session
     *            - Session needed for transaction.
     * @return The value returned by the provided Callable.
     */
    static <T> T runInTransaction(final Callable<T> installCallable, final IDfSession session) {
        // Any failure, checked or not, including a failed commit or abort in the finally, is
        // rethrown as ArtifactInstallException.
        try {
            TransactionState transactionState = null;
            try {
                // Start a new transaction if necessary
                transactionState = startTransaction(session);

                // If the call throws, the state stays STARTED and the finally aborts the
                // transaction this method opened.
                T returnedValue = installCallable.call();

                if (transactionState == TransactionState.STARTED) {
                    transactionState = TransactionState.SUCCESSFUL;
                }
                return returnedValue;
            } finally {
                // Null only when starting the transaction failed, in which case there is nothing
                // to end.
                if (transactionState != null) {
                    endTransaction(session, transactionState);
                }
            }
        } catch (final Throwable t) {
            throw new ArtifactInstallException("Error installing DiscoveredMetadata",
                                               t);
        }
    }

    private enum TransactionState {
        // New transaction, aborted unless the call succeeded
        STARTED,
        // New transaction that needs to be committed
        SUCCESSFUL,
        // Transaction was provided. Nothing to do
        PROVIDED
    }

    private static TransactionState startTransaction(final IDfSession session) throws DfException {
        // An existing transaction on the session belongs to the caller, who then commits or aborts
        // it; this method neither starts nor ends one.
        IDfLocalTransaction transaction = ((ISessionInternal)session).getTransaction();
        if (transaction != null) {
            // Nothing to do
            return TransactionState.PROVIDED;
        } else {
            // We need to start a transaction
            session.beginTrans();
            return TransactionState.STARTED;
        }
    }

    private static void endTransaction(final IDfSession session, final TransactionState transactionState) throws DfException {
        // STARTED here means the call did not succeed, so the work is rolled back; only SUCCESSFUL
        // is committed.
        switch (transactionState) {
        case STARTED:
            session.abortTrans();
            break;
        case SUCCESSFUL:
            session.commitTrans();
            break;
        case PROVIDED:
            // Nothing to do
            break;
        default:
            String msg = TransactionState.class.getSimpleName() +
                         " " + transactionState +
                         " not supported";
            ILogger.INSTANCE.error(msg, new IllegalArgumentException(msg));
            // Unknown states are rolled back
            session.abortTrans();
            break;
        }
    }

}
