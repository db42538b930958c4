/*
 * Calls the performer method matching the dialect; SYBASE and null call nothing, as the performer
 * has no method for them.
 */
package com.emc.xcp.bam.bamcommon.dialects;

public abstract class DbDialectImplSelector {

    public static void performImpl(DbDialectPerformer performer, DbDialect dbDialect) {
        if (dbDialect == DbDialect.DB2) {
            performer.runDb2();
        } else if (dbDialect == DbDialect.MSSQL) {
            performer.runMssql();
        } else if (dbDialect == DbDialect.ORACLE) {
            performer.runOracle();
        }
    }
}
