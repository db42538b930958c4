/*
 * A DfException carrying only a message, so any handler catching DfException also catches it.
 */
package com.seldevia.bpm;

import com.seldevia.fc.common.DfException;

public class ProcessVariableNotFoundException extends DfException {

    public ProcessVariableNotFoundException(String message) {
        super(message);
    }
}
