/*
 * Four dialects, each tied to a lowercase name it can be looked up by.
 */
package com.emc.xcp.bam.bamcommon.dialects;

public enum DbDialect {
    ORACLE("oracle"), MSSQL("mssql"), DB2("db2"), SYBASE("sybase");

    private String dialectName;

    private DbDialect(String dialectName) {
        this.dialectName = dialectName;
    }

    public String getDialectName() {
        return dialectName;
    }

    /**
     * Case-insensitive, so "DB2" and "db2" both give DB2; any other string, null or "postgres"
     * yields null rather than throwing.
     */
    public static DbDialect valueOfByName(String dialectName) {
        DbDialect[] values = DbDialect.values();
        for (DbDialect dbDialect : values) {
            if (dbDialect.dialectName.equalsIgnoreCase(dialectName)) {
                return dbDialect;
            }
        }
        return null;
    }
}
