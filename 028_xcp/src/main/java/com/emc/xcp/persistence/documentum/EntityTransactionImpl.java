package com.emc.xcp.persistence.documentum;

import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;
import javax.persistence.RollbackException;

import com.seldevia.fc.common.DfException;

/**
 * The resource-local transaction of one EntityManagerImpl: begin opens the manager's session, commit
 * flushes the queued changes (a read-only transaction writes nothing), and both commit and rollback
 * drop the cache and give the session back.
 */
public class EntityTransactionImpl implements EntityTransaction {

	private final EntityManagerImpl entityManager;

	private boolean active;

	private boolean rollbackOnly;

	private boolean readOnly;

	public EntityTransactionImpl(EntityManagerImpl entityManager) {
		this.entityManager = entityManager;
	}

	public void begin() {
		if (active) {
			throw new IllegalStateException("Transaction already active");
		}
		try {
			// The session is opened first, so a repository failure shows at begin as a
			// PersistenceException and the transaction stays inactive.
			entityManager.getSession();
		} catch (DfException e) {
			throw new PersistenceException(e.getMessage(), e);
		}
		active = true;
	}

	public void commit() {
		checkActive();
		try {
			// This check sits inside try so the finally still runs. A rollback-only commit drops
			// the cache and releases the session before RollbackException reaches the caller.
			if (rollbackOnly) {
				throw new RollbackException("Transaction marked for rollback only");
			}
			if (!readOnly) {
				entityManager.flush();
			}
		} finally {
			// Runs whether flush succeeded or threw. Changes not yet written are dropped with the
			// cache.
			end();
		}
	}

	public void rollback() {
		checkActive();
		end();
	}

	public void setRollbackOnly() {
		checkActive();
		rollbackOnly = true;
	}

	public boolean getRollbackOnly() {
		checkActive();
		return rollbackOnly;
	}

	public boolean isActive() {
		return active;
	}

	/** Set before begin; commit then writes nothing. */
	public void setReadOnly() {
		readOnly = true;
	}

	private void checkActive() {
		if (!active) {
			throw new IllegalStateException("No active transaction");
		}
	}

	/**
	 * Resets every flag, so a read-only or rollback-only mark lasts for one transaction only.
	 */
	private void end() {
		active = false;
		rollbackOnly = false;
		readOnly = false;
		entityManager.clear();
		entityManager.releaseSession();
	}
}
