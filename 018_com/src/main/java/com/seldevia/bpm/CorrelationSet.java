package com.seldevia.bpm;

/**
 * A named set of process properties that identifies a running workflow to an incoming message.
 */
public interface CorrelationSet {

    /**
     * Returns the name of this correlation set of process properties.
     */
    public String getName();
}
