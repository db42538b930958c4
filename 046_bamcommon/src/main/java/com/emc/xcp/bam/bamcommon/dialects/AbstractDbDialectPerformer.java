/*
 * No-op base, so subclasses override only the dialects they need.
 */
package com.emc.xcp.bam.bamcommon.dialects;

public class AbstractDbDialectPerformer implements DbDialectPerformer {

    public void runDb2() {
    }

    public void runMssql() {
    }

    public void runOracle() {
    }
}
