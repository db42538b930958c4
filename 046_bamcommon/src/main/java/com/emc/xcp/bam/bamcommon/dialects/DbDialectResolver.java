/*
 * Supplies a database's dialect and its connection settings: driver, URL and credentials.
 */
package com.emc.xcp.bam.bamcommon.dialects;

public interface DbDialectResolver {
    DbDialect getDbDialect();

    String getUserName();

    String getPassword();

    String getDriverClassName();

    String getUrl();
}
