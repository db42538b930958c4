/*
 * Database dialect names as strings; DbDialect.valueOfByName matches all but postgres, ignoring
 * case.
 */
package com.emc.xcp.bam.bamcommon.cnst;

public class DbDialectConst {

	public static final String ORACLE = "oracle";
	public static final String MSSQL = "mssql";
	public static final String SYBASE = "sybase";
	public static final String DB2 = "db2";
	public static final String POSTGRES = "postgres";
}
