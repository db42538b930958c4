/*
 * Unchecked exception that carries only a message; throwing it needs no throws clause.
 */
package com.emc.xcp.artifact.datasourcehistorical;

public class HistoricalDatasourceModelException extends RuntimeException {
    private static final long serialVersionUID = 8569333712060003278L;

    public HistoricalDatasourceModelException(String message) {
        super(message);
    }
}
