/*
 * Runs the tracked object operations just before a transaction commits, and clears tracking state
 * once it ends. Before commit it repeatedly drains the change tracker's queue, validating the
 * whole batch and then handling each operation. Operations queued during handling are picked up by
 * the next pass. Passes are capped, and a queue that still holds work after the cap fails the
 * commit. After commit or rollback the tracker is reset and cached data beans are cleared, and
 * register attaches the one shared instance to the session's open transaction.
 */
package com.emc.xcp.runtime.engine.tracker;

import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.internal.ISessionInternal;
import com.seldevia.fc.client.transaction.IDfTransactionObserver;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.runtime.engine.validators.AttributeValidationException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to handle transaction callbacks.
 * 
 */
public enum XcpTransactionListener implements IDfTransactionObserver {
	INSTANCE;

	/**
	 * Passes repeat while the count is at most this, so up to nine run: after the ninth the count
	 * is 9 and the loop stops.
	 */
	public static final int MAX_RECURSION_LIMIT = 8;

	private static final String[] EMPTY_STRINGS = new String[] {};

	@Override
	public void onPreCommit(IDfSession idfsession) throws DfException {
		try {
			// execute all the operations

			int recursionCount = 0;
			do {
				List<ObjectOperation> objectOperations = ObjectChangeTracker
						.getChangeTracker().getOperations();

				// Cleared before handling so the same batch is not run again, and anything the
				// handlers queue forms a fresh batch for the next pass.
				ObjectChangeTracker.getChangeTracker().clearOperations();

				// The full batch is validated first, so one failure leaves every operation in it
				// unhandled.
				validateOperations(idfsession, objectOperations);

				for (ObjectOperation operation : objectOperations) {
					DfLogger.debug(this, "Executing Operation: {0}",
							new String[] { operation.toString() }, null);
					operation.handle(idfsession);
				}

				recursionCount++;

			} while (!ObjectChangeTracker.getChangeTracker().getOperations()
					.isEmpty() && recursionCount <= MAX_RECURSION_LIMIT);

			// This error is thrown inside the try, so the generic catch below wraps it in a second
			// DfException.
			if (!ObjectChangeTracker.getChangeTracker().getOperations()
					.isEmpty()) {
				DfException recursionException = new DfException(
						"Recursive event triggering is observed."
								+ " Please examine the application and event conditions");
				DfLogger.error(
						this,
						"Events are being fired in recursion. Please examine your application to avoid recursion",
						EMPTY_STRINGS, recursionException);
				throw recursionException;
			}
		} catch (ValidationException ex) {
			DfLogger.error(this,
					"Validation error occurred in pre commit handler",
					EMPTY_STRINGS, ex);
			// Rethrown unchanged so the caller keeps the per-object error map; other failures are
			// wrapped.
			throw ex;
		} catch (Exception e) {
			DfLogger.error(this, "Error occurred in pre commit handler",
					EMPTY_STRINGS, e);
			throw new DfException("Error occurred in pre commit handler", e);
		}
	}

	private void validateOperations(IDfSession idfsession,
			List<ObjectOperation> objectOperations) throws Exception {
		Map<String, Map<String, List<String>>> validationErrors = new HashMap<String, Map<String, List<String>>>();
		for (ObjectOperation operation : objectOperations) {
			if (operation instanceof ObjectValidator) {
				try {
					ObjectValidator validator = (ObjectValidator) operation;
					validator.validate(idfsession);
				} catch (AttributeValidationException ex) {
					DfLogger.warn(
							this,
							"Error occurred while validating operation: {0}",
							new String[] { operation.toString() }, ex);
					// Errors are keyed by object id, so a second failing operation on the same
					// object replaces the first one's entry.
					validationErrors.put(operation.getObjectId().getId(),
							ex.getValidationErrors());
				}
			}
		}
		if (!validationErrors.isEmpty()) {
			throw new ValidationException(validationErrors);
		}
	}

	@Override
	public void onPostCommit(IDfSession iDfSession, int i) throws DfException {
		transactionFinally();
	}

	@Override
	public void onPreRollback(IDfSession iDfSession) throws DfException {

	}

	@Override
	public void onPostRollback(IDfSession iDfSession, int i)
			throws DfException {
		transactionFinally();
	}

	/**
	 * Needs an open transaction, so callers begin one first; the session must be the internal
	 * session type or the cast fails.
	 */
	public static void register(IDfSession session) {
		IDfLocalTransaction ltx = ((ISessionInternal) session).getTransaction();
		if (ltx == null) {
			throw new RuntimeException("No transaction open to register");
		}
		ltx.getObservable().addObserver(INSTANCE);
	}

	private void transactionFinally() {
		ObjectChangeTracker.getChangeTracker().reset();

		DataBeanFactory.INSTANCE.clearDataBeans();
	}
}
