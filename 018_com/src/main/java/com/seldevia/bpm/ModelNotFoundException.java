package com.seldevia.bpm;

/**
 * Thrown when a process or activity has no runtime model (it was not designed as such a process).
 */
public class ModelNotFoundException extends RuntimeException {

    /**
     * This is unchecked, so callers need not declare it. It spreads unless caught.
     */
    public ModelNotFoundException(String message) {
        super(message);
    }
}
