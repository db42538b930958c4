/*
 * Per-dialect callbacks; DbDialectImplSelector.performImpl calls one for the chosen dialect.
 */
package com.emc.xcp.bam.bamcommon.dialects;

public interface DbDialectPerformer {
    void runOracle();

    void runMssql();

    void runDb2();
}
