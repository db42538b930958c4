/*
 * Compares an opened Crystal Reports document with the report's xCP data model and inspects the
 * installed Crystal library. Table names in the rpt are matched against data source keys of the
 * form namespace + "_" + name. getDataSourceNames and getDataSourceFieldMap build these keys, and
 * the missing-data-source and missing-field methods diff them against the tables of the main
 * report and of each subreport. getReportDocument opens the model's first rpt file, and
 * getConnectionInfo classifies the tables' server types as native or hybrid. Other helpers move
 * rpt files and check the folder named by the library system property for required jars.
 */
package com.emc.xcp.artifact.report.crystal.util;

import com.crystaldecisions.sdk.occa.report.application.DatabaseController;
import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.crystaldecisions.sdk.occa.report.data.Fields;
import com.crystaldecisions.sdk.occa.report.data.IConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.IField;
import com.crystaldecisions.sdk.occa.report.data.ITable;
import com.crystaldecisions.sdk.occa.report.data.Tables;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.crystal.CrystalReportRptManager;
import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.util.EList;

public class CrystalReportUtil {
	/**
	 * Maps each main-report table name to its connection's "Server Type" attribute. If a table
	 * name repeats, the last type read wins.
	 */
	public static Map<String, String> getTablesInfoFromMainReport(ReportClientDocument reportClientDoc) throws Exception {
		Map<String, String> tableInfo = new HashMap<String, String>();
		DatabaseController databaseController = reportClientDoc.getDatabaseController();
		Tables tables = databaseController.getDatabase().getTables();
		for (ITable table : tables) {
			IConnectionInfo conInfo = table.getConnectionInfo();
			String connType = (String) conInfo.getAttributes().get("Server Type");
			String tableName = table.getName();
			tableInfo.put(tableName, connType);
		}
		return tableInfo;
	}
	
	/**
	 * Collects the tables of all subreports into one map. A table name shared by several
	 * subreports keeps the type from the last one iterated.
	 */
	public static Map<String, String> getTablesInfoFromSubReports(ReportClientDocument reportClientDoc) throws Exception {
		Map<String, String> tableInfo = new HashMap<String, String>();
		List<String> subReportNames = reportClientDoc.getSubreportController().getSubreportNames();
		for (String subReportName : subReportNames) {
			Tables subReportTables = reportClientDoc.getSubreportController().getSubreportDatabase(subReportName).getTables();
			for (ITable table : subReportTables) {
				String tableName = table.getName();
				IConnectionInfo conInfo = table.getConnectionInfo();
				String connType = (String) conInfo.getAttributes().get("Server Type");
				tableInfo.put(tableName, connType);
			}
		}
		return tableInfo;
	}
	
	/**
	 * Union of main-report and subreport table names. It is returned as a new mutable set because
	 * getMissingDataSources removes entries from it in place.
	 */
	public static Set<String> getAllTableNames(ReportClientDocument reportClientDoc) throws Exception {
		Set<String> mainTables = new HashSet<String>(getTablesInfoFromMainReport(reportClientDoc).keySet());
		Set<String> subTables = new HashSet<String>(getTablesInfoFromSubReports(reportClientDoc).keySet());
		mainTables.addAll(subTables);
		return new HashSet<String>(mainTables);
	}
	
	
	/**
	 * Builds one key per data source as namespace + "_" + name, the same form the report's table
	 * names use. For example, namespace ns and source Orders give ns_Orders. The model must be a
	 * CrystalReport.
	 */
	public static List<String> getDataSourceNames(ArtifactDataModel crDataModel, IArtifactLocator crLocator) {
		List<String> dsList = new ArrayList<String>();
		for (Iterator iterator = ((CrystalReport) crDataModel).getSources().iterator(); iterator.hasNext();) {
			DataModel ds = (DataModel) iterator.next();
			String dsNameSpace = getDSNameSpace(crLocator.getArtifact(crDataModel.getUrn()), ds);
			dsList.add(dsNameSpace+CRConstants.DS_NAMESPACE_SEP+ds.getName());
		}
		return dsList;
	}
	
	
	/**
	 * Resolves the namespace through the report artifact's own locator, so it is relative to the
	 * report.
	 */
	public static String getDSNameSpace(IArtifact crArtifact, DataModel dsContract) {
		String dsNameSpace = NamespaceUtils.getNamespace(crArtifact.getArtifactLocator(), dsContract);
		return dsNameSpace;
	}

	/**
	 * Returns the report's table names, from the main report and subreports, that match no data
	 * source key. For example, tables {ns_A, ns_B} with sources {ns_A} give [ns_B]. The order
	 * follows the hash set.
	 */
	public static List<String> getMissingDataSources(DataModel crDataModel, IArtifactLocator crLocator, ReportClientDocument reportClientDoc)
			throws Exception {
		List<String> missingDataSources = new ArrayList<String>();
		Set<String> alltables = CrystalReportUtil.getAllTableNames(reportClientDoc);
		// removeAll compares exact strings, so a table whose name differs from its key only in
		// case still counts as missing.
		alltables.removeAll(CrystalReportUtil.getDataSourceNames(crDataModel, crLocator));		
		missingDataSources.addAll(alltables);
		return missingDataSources;
	}
	
	/**
	 * Uses only the first rpt file; an empty list makes get(0) throw IndexOutOfBoundsException.
	 * The artifact found must be an IEditableArtifact to yield its workspace file.
	 */
	public static IFile getRPTFile(CrystalReport crDataModel, IArtifactLocator crLocator) {
		DataModel rptDataModel = crDataModel.getRptFiles().get(0);
		IEditableArtifact rptArtifact = (IEditableArtifact) crLocator.getArtifact(rptDataModel.getUrn());
		return rptArtifact.getFile();
	}
	
	/**
	 * For each main-report table that matches a data source key, lists the table's fields that are
	 * not output attributes of that source. Tables with no matching source are left out, and a
	 * matched table whose fields are all present maps to an empty list.
	 */
	public static HashMap<String, List<String>> getMissingFieldsMainReport(DataModel crDataModel, IArtifactLocator crLocator, ReportClientDocument reportClientDoc)
			throws Exception {
		HashMap<String, List<String>> dsFieldsMap = getDataSourceFieldMap((CrystalReport) crDataModel, crLocator);
		HashMap<String, List<String>> missingFieldsMap = new HashMap<String, List<String>>();
		Tables tables = reportClientDoc.getDatabaseController().getDatabase().getTables();
		for (ITable table : tables) {
			String tableName = table.getName();
			// Unmatched tables are skipped here; getMissingDataSources reports them instead.
			if (dsFieldsMap.containsKey(tableName)) {
				List<String> missingFields = new ArrayList<String>();
				Fields<IField> fields = table.getDataFields();
				for (IField field : fields) {
					List<String> dsFields = dsFieldsMap.get(tableName);
					// Field names are matched exactly and case-sensitively against the output
					// attribute names.
					if (!dsFields.contains(field.getName()))
						missingFields.add(field.getName());
				}
				missingFieldsMap.put(tableName, missingFields);
			}
		}
		return missingFieldsMap;
	}

	/**
	 * Runs the same check as getMissingFieldsMainReport once per subreport. The outer key is the
	 * subreport name and each inner map holds that subreport's matched tables. Every subreport
	 * gets an entry, even when its inner map is empty.
	 */
	public static HashMap<String, HashMap<String, List<String>>> getMissingFieldsSubReport(DataModel crDataModel, IArtifactLocator crLocator, ReportClientDocument reportClientDoc)
			throws Exception {
		HashMap<String, HashMap<String, List<String>>> subReportMap = new HashMap<String, HashMap<String, List<String>>>();
		getRPTFile((CrystalReport) crDataModel, crLocator);		
		List<String> subReportNames = reportClientDoc.getSubreportController().getSubreportNames();
		// The data source field map is built once and reused for every subreport.
		HashMap<String, List<String>> dsFieldsMap = getDataSourceFieldMap((CrystalReport) crDataModel, crLocator);
		for (String subReportName : subReportNames) {
			Tables tables = reportClientDoc.getSubreportController().getSubreport(subReportName).getDatabaseController().getDatabase().getTables();
			HashMap<String, List<String>> missingFieldsMap = new HashMap<String, List<String>>();
			for (ITable table : tables) {
				String tableName = table.getName();
				if (dsFieldsMap.containsKey(tableName)) {
					Fields<IField> fields = table.getDataFields();
					List<String> missingFields = new ArrayList<String>();
					for (IField field : fields) {
						List<String> dsFields = dsFieldsMap.get(tableName);
						if (!dsFields.contains(field.getName()))
							missingFields.add(field.getName());
					}
					missingFieldsMap.put(tableName, missingFields);
				}
			}
			subReportMap.put(subReportName, missingFieldsMap);
		}

		return subReportMap;
	}

	/**
	 * Maps each data source key (namespace + "_" + name) to the names of its output attributes,
	 * for example ns_Orders -> [id, total]. Each source must be a DataSourceContract, or the cast
	 * fails.
	 */
	private static HashMap<String, List<String>> getDataSourceFieldMap(CrystalReport crDataModel, IArtifactLocator crLocator) {
		String dsNameSpace;
		HashMap<String, List<String>> fieldMap = new HashMap<String, List<String>>();
		for (Iterator iterator = crDataModel.getSources().iterator(); iterator.hasNext();) {
			DataSourceContract ds = (DataSourceContract) iterator.next();
			List<String> dsList = new ArrayList<String>();
			dsNameSpace = getDSNameSpace(crLocator.getArtifact(crDataModel.getUrn()), ds);
			List<AttributeElement> outputs = DatasourceUtil.getOutputAttributeElements(ds.getOutputs());
			for (AttributeElement output : outputs) {
				dsList.add(output.getName());
			}
			String key = dsNameSpace+CRConstants.DS_NAMESPACE_SEP+ds.getName();
			fieldMap.put(key, dsList);
		}
		return fieldMap;
	}
	
	/**
	 * Returns the label of the source whose key equals dsNameWithNS. If no source matches, the key
	 * itself is returned, so callers still have text to show.
	 */
	public static String getDataSourceLabel(String dsNameWithNS, CrystalReport crDataModel, IArtifactLocator crLocator) {
		String dsNameSpace;
		for (Iterator iterator = crDataModel.getSources().iterator(); iterator.hasNext();) {
			DataSourceContract ds = (DataSourceContract) iterator.next();
			dsNameSpace = getDSNameSpace(crLocator.getArtifact(crDataModel.getUrn()), ds);
			if(dsNameWithNS.equals(dsNameSpace+CRConstants.DS_NAMESPACE_SEP+ds.getName())){
				return ds.getLabel();
			}
		}
		return dsNameWithNS;
	}
	
	/**
	 * Moves the rpt files of the report to the given folder under the new name
	 * and reloads them as artifacts.
	 */
	public static void moveRptFile(CrystalReport crModel, IArtifactLocator artifactLocaltor, IFolder rptFolder, String newRptFileName) {
		IArtifact oldRpt;
		EList<DataModel> rptFiles = crModel.getRptFiles();
		List<DataModel> rptFilesToBeAdded = new ArrayList<DataModel>();
		Iterator<DataModel> iterator = rptFiles.iterator();
		// An rpt is moved and unloaded from its old path only when its name differs from
		// newRptFileName + ".rpt". loadRptAsArtifact then runs for every rpt and collects the
		// reloaded models in rptFilesToBeAdded. The locator must also be an IArtifactManager, or
		// the casts fail.
		while (iterator.hasNext()) {
			DataModel rpt = iterator.next();
			oldRpt = artifactLocaltor.getArtifact(rpt.getUrn());
			if (!oldRpt.getName().equals(newRptFileName + CRConstants.CRYSTAL_RPT_EXTENSION)) {
				CrystalReportRptManager.moveRptFile(rptFolder, newRptFileName, oldRpt);
				((IArtifactManager) artifactLocaltor).unloadArtifact(oldRpt.getPath());
			}
			CrystalReportRptManager.loadRptAsArtifact(crModel, newRptFileName, rptFilesToBeAdded, (IArtifactManager) artifactLocaltor);
			// The old entry is removed through the iterator. The new models are added only after
			// the loop, because adding to rptFiles during iteration would throw
			// ConcurrentModificationException.
			iterator.remove();
		}
		crModel.getRptFiles().addAll(rptFilesToBeAdded);
	}
	
	/**
	 * check whether crLib Path property exists
	 */
	public static boolean crLibSystemPropertyExists(){
		String crLibPath = System.getProperty(CRConstants.CR_LIB_SYSTEM_PROPERTY);		
		// A value that is null, empty or only whitespace counts as absent.
		if(crLibPath == null || crLibPath.trim().equals(""))
			return false;
		return true;
	}
	
	/**
	 * check whether the crLib folder exists
	 */
	public static boolean crLibFolderExists() {
		String crLibPath = System.getProperty(CRConstants.CR_LIB_SYSTEM_PROPERTY);
		if (crLibPath != null && !crLibPath.trim().equals("")) {
			File libFolder = new File(crLibPath);
			// Only existence is checked, so a plain file at that path also passes.
			if (libFolder.exists()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns a comma-separated list of required jar names missing from the library folder. It
	 * returns an empty string when none are missing or the folder does not exist.
	 */
	public static String getMissingJars(){
		StringBuffer missingFiles = new StringBuffer();
		String missingFilesNames="";
		
		if(crLibFolderExists()){
			File libFolder = new File(System.getProperty(CRConstants.CR_LIB_SYSTEM_PROPERTY));
			String [] fileNames = libFolder.list();
			
			List fileList = Arrays.asList(fileNames);
			
			for(String reqFile : getSAPJarNames()){
				if(!fileList.contains(reqFile)){
					// Each name is followed by " , ", so a.jar and b.jar build "a.jar , b.jar , "
					// before trimming.
					missingFiles.append(reqFile).append(" , ");
				}
			}
		}
		
		missingFilesNames = missingFiles.toString();
		
		// Cuts one character before the last comma, which drops the trailing " , " along with its
		// leading space. For example, "a.jar , b.jar , " becomes "a.jar , b.jar".
		if(missingFiles.length() >0 && missingFiles.lastIndexOf(",")!=-1){
			missingFilesNames = missingFiles.substring(0, missingFiles.lastIndexOf(",")-1);
		}
		
		return missingFilesNames;
	}
	
	/**
	 * Returns the canonical path of the library folder. It returns an empty string when the folder
	 * is missing or resolving the canonical path throws.
	 */
	public static String getCrLibFolderPath(){
		String crLibPath="";
		File libFolder;
		try {
			if (crLibFolderExists()) {
				libFolder = new File(System.getProperty(CRConstants.CR_LIB_SYSTEM_PROPERTY));
				crLibPath = libFolder.getCanonicalPath();
			}
		} catch (Exception e) {
		}
		return crLibPath;
	}
	
	/**
	 * Required jar file names, compared exactly and case-sensitively with the folder listing.
	 */
	private static List<String> getSAPJarNames(){
		List<String> jarList = new ArrayList<String>();
		jarList.add("CrystalReportsRuntime.jar");
		jarList.add("XMLConnector.jar");
		jarList.add("JDBInterface.jar");
		jarList.add("jrcerom.jar");
		jarList.add("keycodeDecoder.jar");
		jarList.add("logging.jar");
		jarList.add("pfjgraphics.jar");
		jarList.add("QueryBuilder.jar");
		jarList.add("webreporting.jar");
		jarList.add("webreporting-jsf.jar");
		jarList.add("xpp3.jar");
		jarList.add("jai_imageio.jar");
		jarList.add("com.azalea.ufl.barcode.1.0.jar");
		jarList.add("DatabaseConnectors.jar");
		jarList.add("cvom.jar");
		jarList.add("CrystalCommon2.jar");
		jarList.add("crystalreportviewers.jar");
		return jarList;
	}
	
	/**
	 * The distinct server types across the main report and all subreports.
	 */
	private static Set<String> getAllTableTypes(ReportClientDocument reportClientDoc) throws Exception {
		Set<String> mainTables = new HashSet<String>(getTablesInfoFromMainReport(reportClientDoc).values());
		Set<String> subTables = new HashSet<String>(getTablesInfoFromSubReports(reportClientDoc).values());
		mainTables.addAll(subTables);
		return new HashSet<String>(mainTables);
	}
	
	/**
	 * Returns native when every server type contains XML or JAVA, ignoring case. Returns hybrid
	 * when at least one such type appears next to some other type. Returns an empty string when
	 * none match, when there are no tables, or when reading the tables throws.
	 */
	public static String getConnectionInfo(ReportClientDocument reportClientDoc){
		String connType="";
		
		try {
			Set<String> types = getAllTableTypes(reportClientDoc);
			
			boolean nativeConnFound = false;
			Iterator<String> iterator = types.iterator();
			while(iterator.hasNext()){
				String type = iterator.next();
				if(type.toUpperCase().contains(CRConstants.XML_SERVICES) || type.toUpperCase().contains(CRConstants.JAVABEAN)){
					nativeConnFound = true;
					// Matching types are removed so that whatever remains counts as non-native.
					// For example, {XML, ODBC} leaves {ODBC}, which gives hybrid.
					iterator.remove();
				}
			}
			
			if(nativeConnFound && types.size() > 0)
				connType=CRConstants.CONN_TYPE_HYBRID;
			else if (nativeConnFound && types.size() == 0)
				connType=CRConstants.CONN_TYPE_NATIVE;
		}catch(Exception ex){
			ILogger.INSTANCE.error("Error while opening the rpt document", ex);
		}
		
		return connType;
	}
	
	/**
	 * Opens the model's first rpt file from its file system path. On failure the error is logged
	 * and the caller gets the unopened document, or null if the constructor itself threw.
	 */
	public static ReportClientDocument getReportDocument(DataModel crDataModel, IArtifactLocator crLocator){
		ReportClientDocument reportClientDoc = null;
		try{
			reportClientDoc = new ReportClientDocument();
			IFile rptFile = getRPTFile((CrystalReport) crDataModel, crLocator);			
			reportClientDoc.open(rptFile.getLocationURI().getPath(), 0);
		}catch(Exception ex){
			ILogger.INSTANCE.error("Error while opening the rpt document", ex);
		}
		return reportClientDoc;
	}
}
