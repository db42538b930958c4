/*
 * Numeric error codes that the UI template exception maps to default messages.
 */
package com.emc.xcp.uitemplate.exception;

public interface UITemplateExceptionCodes {
    public static final int NO_DATA_SERVICE_WHEN_GENERATING_INPUT_WIDGETS = 8001;
}
