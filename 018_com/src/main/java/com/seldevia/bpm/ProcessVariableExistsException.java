/*
 * Checked exception carrying only a message; unlike ProcessVariableNotFoundException it is not a
 * DfException.
 */
package com.seldevia.bpm;

public class ProcessVariableExistsException extends Exception {

    public ProcessVariableExistsException(String message) {
        super(message);
    }
}
