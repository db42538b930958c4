/*
 * Holds the shared string and integer constants for the Crystal report artifact code: the category
 * id, template and rpt file naming, the data source key separator, connection labels, field type
 * codes, older names, the library system property, and markers for classifying connections.
 */
package com.emc.xcp.artifact.report.crystal.constants;

public class CRConstants {
	public static String CATEGORY_ID = "com.emc.xcp.artifact.report.crystal";
	public static final String TEMPLATE_FOLDER = "template";
	public static final String EMPTY_CRYSTAL_REPORT_TEMPLATE_FILENAME = "CrystalReportTemplate";
	public static final String CRYSTAL_RPT_EXTENSION = ".rpt";
	public static final String RPT_FILE_SUFFIX = "_rptFile";
	// Constants for building the DataSource name.
	public static final String DS_NAMESPACE_SEP = "_";
	public static final String XSD_TYPE = ".xsd";
	public static final String XML_TYPE = ".xml";
	public static final String CRYSTALREPORT_CONNECTION = "crystalreport connections";
	public static final String LOCAL_XML_FILE = "Local XML File";
	public static final String LOCAL_SCHEMA_FILE = "Local Schema File";
	public static final String CONVERT_MUL_VAL_TABLE = "Convert Multivalue to Table";
	public static final String CR_INTERNAL_ID = "Internal_ID";
	

	/**
	 * Integer field type codes; no constant here uses the value 2.
	 */
	public static final int STRING_TYPE = 0;
	public static final int INTEGER_TYPE = 1;
	public static final int FLOAT_TYPE = 3;
	public static final int DATETIME_TYPE = 4;
	public static final int BOOLEAN_TYPE = 5;
	
	public static final String OLD_DATASOURCE="dataSource";
	public static final String OLD_RPT_FOLDER="src/main/webapp/Crystal Reports";
	/**
	 * CrystalReportUtil reads this system property to find the library folder whose jar files it
	 * checks.
	 */
	public static final String CR_LIB_SYSTEM_PROPERTY="com.sap.cr.lib.path";
	
	/**
	 * Matched as substrings of upper-cased table server types in
	 * CrystalReportUtil.getConnectionInfo.
	 */
	public static final String XML_SERVICES = "XML";
	public static final String JAVABEAN = "JAVA";
	
	/**
	 * Values that getConnectionInfo returns.
	 */
	public static final String CONN_TYPE_HYBRID = "hybrid";
	public static final String CONN_TYPE_NATIVE = "native";
	
}
