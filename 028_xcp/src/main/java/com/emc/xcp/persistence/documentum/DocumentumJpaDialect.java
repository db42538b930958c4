package com.emc.xcp.persistence.documentum;

import java.sql.SQLException;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;

import org.springframework.orm.jpa.DefaultJpaDialect;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionException;

/**
 * Implementation of the {@link org.springframework.orm.jpa.JpaDialect}
 * interface allowing one to provide a 
 * {@link org.springframework.transaction.TransactionDefinition} to a
 * interface that takes an {@link javax.persistence.EntityManager} as a parameter. This class
 * does not do much more than a regular {@link org.springframework.orm.jpa.DefaultJpaDialect}, but it
 * will apply a {@code TransactionDefinition} to a transaction taking the read-only flag into account.
 */
public class DocumentumJpaDialect extends DefaultJpaDialect {

    /**
     * This will apply a {@code TransactionDefinition} to an {@code EntityManager} transaction. Only the
     * read-only flag is applied, the other properties of the {@code TransactionDefinition} are left to
     * the default dialect.
     *
     * @see org.springframework.orm.jpa.JpaDialect#beginTransaction(javax.persistence.EntityManager, org.springframework.transaction.TransactionDefinition)
     */
    @Override
    public Object beginTransaction(EntityManager entityManager, TransactionDefinition definition)
        throws PersistenceException, SQLException, TransactionException {
        // Read-only is set on the transaction before the default dialect begins it. The cast
        // assumes the manager hands back an EntityTransactionImpl; any other transaction type
        // throws ClassCastException.
        if (definition.isReadOnly()) {
            ((EntityTransactionImpl) entityManager.getTransaction()).setReadOnly();
        }
        return super.beginTransaction(entityManager, definition);
    }
}
