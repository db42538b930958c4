/*
 * Severity levels for BAM exceptions; UNKNOWN is the value both base classes start with.
 */
package com.emc.xcp.bam.bamcommon.exceptions;

public enum BamExceptionSeverity {
    FATAL,
    ERROR,
    UNKNOWN
    
}
