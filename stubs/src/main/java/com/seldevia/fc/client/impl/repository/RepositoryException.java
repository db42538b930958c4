// Stand-in: the in-memory repository behind the repository client API. The engine's error; the API turns it into DfException.
package com.seldevia.fc.client.impl.repository;

public class RepositoryException extends RuntimeException {
    public RepositoryException(String message) {
        super(message);
    }
}
