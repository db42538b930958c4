package com.seldevia.bpm;

public class ProcessVariableNotFoundException extends Exception {

    public ProcessVariableNotFoundException(String message) {
        super(message);
    }
}
