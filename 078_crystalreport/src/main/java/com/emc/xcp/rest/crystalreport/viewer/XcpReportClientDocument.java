package com.emc.xcp.rest.crystalreport.viewer;

import com.crystaldecisions.sdk.occa.report.application.DatabaseController;
import com.crystaldecisions.sdk.occa.report.application.ISubreportClientDocument;
import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.crystaldecisions.sdk.occa.report.data.IConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.ITable;
import com.crystaldecisions.sdk.occa.report.data.Tables;
import com.crystaldecisions.sdk.occa.report.lib.IStrings;
import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.ArtifactContentException;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.rest.crystalreport.DataSourceProviderImpl;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;

import internal.com.emc.xcp.artifact.resources.ResourceArtifactDataModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.sql.RowSet;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * XcpReportClientDocument handles the following conversions for Crystal Report Viewer.
 * <ol>
 * <li> Crystal Report Model to Report Client Document.</li>
 * <li> Crystal Sub Report Model to Sub Report Client Document</li>
 * <li> Crystal Report Client Document to Report Client Document</li>
 * <li> Crystal Report Client Document to Sub Report Client Document</li>
 * </ol>
 * 
 */
@SuppressWarnings("javadoc")
public class XcpReportClientDocument {


	/**
	 * Pattern used both to format in the client zone and to reparse as UTC; both sides must use
	 * the same pattern.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	// transient table name to assist CR property is json.
	private static final String OLD_DATASOURCE = "dataSource";
	private static final String FILE_SEP = "/";
	/**
	 * Static cache shared by all requests, keyed by report namespace, report name, table name and
	 * extension. Every access is guarded by synchronizing on the map.
	 */
	private static Map<String, File> configMap = new HashMap<String, File>();
	private static Log log= LogFactory.getLog(XcpReportClientDocument.class);
	
	/**
	 * 
	 * Returns Crystal Report client document configured with its data sources.
	 * 
	 * @param crLocator
	 * @param crystalReport
	 * @param reportClientDoc
	 * @param servletConfig
	 * @param request
	 * @param clientTimeZoneId
	 * @param timeGranularity
	 * @return Configrued Crystal Report client document instance.
	 * @throws Exception
	 */
	public static ReportClientDocument populateCrystaReportDocument(IArtifactLocator crLocator,CrystalReport crystalReport,  ReportClientDocument reportClientDoc, ServletConfig servletConfig, HttpServletRequest request, String clientTimeZoneId, String timeGranularity) throws Exception {
		// Binds the main report first, then each subreport through its own controller, using the
		// same CrystalReport model and its source list.
		setReportDataSource(request, reportClientDoc.getDatabaseController(), crystalReport, crLocator, clientTimeZoneId, timeGranularity);
		IStrings subreportNames = reportClientDoc.getSubreportController().getSubreportNames();
		for(int i=0; i<subreportNames.size(); i++){
			ISubreportClientDocument subreportClientDoc = reportClientDoc.getSubreportController().getSubreport(subreportNames.get(i));
			setReportDataSource(request, subreportClientDoc.getDatabaseController(), crystalReport, crLocator, clientTimeZoneId, timeGranularity);
		}
		return reportClientDoc;
	}
	
	/**
	 * Set report data source to <code> ResportClientDocument</code> 
	 * @param request
	 * @param databaseController
	 * @param crystalReport
	 * @param crLocator
	 * @param clientTimeZoneId
	 * @param timeGranularity
	 * @throws Exception
	 */
	private static void setReportDataSource(HttpServletRequest request, DatabaseController databaseController, CrystalReport crystalReport, IArtifactLocator crLocator, String clientTimeZoneId, String timeGranularity) throws Exception {
		String crNamespace = crLocator.getNamespace();  
		
		/*
		 * Map to hold all datastsource and their alias value.
		 */
		
		Tables tables = databaseController.getDatabase().getTables();
		Map<String, String> tableNamesMap = new HashMap<String, String>();
		
		for (ITable table : tables) {
		      String tableName = table.getName();
		      //Transient table name to assist CR ja analysis
		      if(tableName.equals(OLD_DATASOURCE)){
		    	  // With no sources the legacy table falls through and is skipped; with sources
		    	  // only the first one is bound.
		    	  if(crystalReport.getSources().size() > 0){
		    		  DataSourceContract dataSource = crystalReport.getSources().get(0);
		    		  String dsNamespace= NamespaceUtils.getNamespace(crLocator, dataSource);
		    		  updateDataSource(request, databaseController, dataSource, dsNamespace,  clientTimeZoneId, timeGranularity, tableName, table.getAlias());
		    		  // Returns at once, so no table after the legacy one is switched or bound,
		    		  // and the name-matching pass below never runs.
		    		  return;
		    	  }
		      }	else {
		    	  tableNamesMap.put(tableName, table.getAlias());
		    	  // Points the table at local XML/XSD files before the real rowset is bound in the
		    	  // second pass.
		    	  switch_table(databaseController, crNamespace, crystalReport.getName(), table);
		      }
		      // The value returned here is not used.
		      IConnectionInfo connectionInfo= table.getConnectionInfo();
		      if(connectionInfo != null){
		    	  connectionInfo.getAttributes();
		      }
		}
		
		/*
		 * Bind each table to the data source whose namespaced name matches the table name.
		 */
		
		Iterator<String> it = tableNamesMap.keySet().iterator();
		while (it.hasNext()) {
			String tableName = it.next();
			String tableAlias = tableNamesMap.get(tableName);
			for (DataSourceContract dataSource : crystalReport.getSources()) {
				String dsName = dataSource.getName();
				String dsNamespace = NamespaceUtils.getNamespace(crLocator, dataSource);
				// A table binds only when its name equals "<namespace>_<sourceName>", for example
				// "ns1_orders"; a table with no match keeps its XML location.
				String dsNameWithNS = dsNamespace+"_"+dsName;
				if(tableName.equals(dsNameWithNS)){
					updateDataSource(request, databaseController, dataSource, dsNamespace,  clientTimeZoneId, timeGranularity, tableName, tableAlias);
					// Stops at the first matching source, so a duplicate namespaced name binds
					// only once.
					break; // break inner for loop
				}
			} //for loop end
		} //while loop end
	}

	private static void updateDataSource(HttpServletRequest request, DatabaseController databaseController, DataSourceContract dataSource, String dsNamespace, String clientTimeZoneId, String timeGranularity, String tableName, String tableAlias) throws Exception{
		String dsType = dataSource.getImplCategoryId();
		// Null when the request has no restContextPath parameter; that null goes straight to the
		// provider lookup.
		String restContextPath = request.getParameter("restContextPath");
		
		RowSet rowSet = DataSourceProviderImpl.getInstance().getDataSourceProvider(dsType, restContextPath, dataSource).getRowSet(dataSource.getName(), dsNamespace, timeGranularity, new HashMap<String, Object>(), request); 
		// Shifts timestamp columns before binding, because the rowset is handed to the report with
		// its cursor back at the start.
		setClientDateTime(rowSet, clientTimeZoneId );

		if (tableName.equals(OLD_DATASOURCE)){
			// The legacy single-table case binds with empty alias and table name.
			databaseController.setDataSource(rowSet, "", "");
		} else {
			databaseController.setDataSource(rowSet, tableAlias, tableName);
		}
	}
	
	/**
	 * Switch Crystal Report data source with the local XML file.
	 * 
	 * @param databaseController
	 * @param crNamespace
	 * @param crName
	 * @param table
	 * @throws Exception
	 */
	private static void  switch_table(DatabaseController databaseController, String crNamespace, String crName, ITable table) throws Exception{
		// Sets the name and alias to their current values; both are read back by getConfigFilePath
		// and setTableLocation.
		table.setName(table.getName());
		table.setAlias(table.getAlias());
    	// Get the info properties
		IConnectionInfo connectionInfo = table.getConnectionInfo();
		if(connectionInfo != null){
    		// Both paths come from the shared cache, so later requests for the same report table
    		// reuse the first copies.
    		String xmlFilePath = getConfigFilePath(crNamespace, crName, table, ".xml");
    		String xsdFilePath = getConfigFilePath(crNamespace, crName, table, ".xsd");
    		
    		PropertyBag propertyBag = new PropertyBag();
			propertyBag.put("Local XML File", xmlFilePath);
			propertyBag.put("Local Schema File", xsdFilePath);
			propertyBag.put("Convert Multivalue to Table", Boolean.FALSE);
			propertyBag.put("Database DLL", "crdb_xml.dll");
			propertyBag.put("QE_ServerDescription", "EMC XCP Crystal Report Data Source");
			propertyBag.put("QE_DatabaseType", "XML and Web Services");
			
	     	connectionInfo.setAttributes(propertyBag);
     		// Uses the same table as both old and new location, so the updated connection
     		// attributes are applied in place.
     		databaseController.setTableLocation(table, table);
		}
	}
			
	/**
	 * Returns <code> ReportClientDocument</code> for Crystal Report model.
	 * @param request
	 * @param servletConfig
	 * @param crLocator
	 * @param crystalReport
	 * @return
	 * @throws Exception
	 */
	public static ReportClientDocument getReportClientDocument(HttpServletRequest request, ServletConfig servletConfig,  IArtifactLocator crLocator, CrystalReport crystalReport ) throws Exception{
		File rptFile = lookupReportRptFile(servletConfig, crystalReport, crLocator);
		Locale locale = request.getLocale();
		ReportClientDocument reportClientDoc = new ReportClientDocument();
		reportClientDoc.setLocale(locale);
		// Opens by canonical path; the second argument is the open option passed to the SDK.
		reportClientDoc.open(rptFile.getCanonicalPath(), 0);
		return reportClientDoc;
	}

	/**
	 * Set client system date as Crystal Report refers to system date (UR will use client-time Timezone ID to show date). 
	 * @param rowSet
	 * @param clientTimeZoneId
	 * @throws Exception
	 */
	public static void setClientDateTime(RowSet rowSet, String clientTimeZoneId ) throws Exception{
		int colCount= rowSet.getMetaData().getColumnCount();
		List<Integer> colIndexList = new ArrayList<Integer>();
		for(int i=1; i<=colCount; i++){
			// JDBC columns are numbered from 1. Only TIMESTAMP columns are converted; DATE and
			// TIME are left unchanged.
			if(rowSet.getMetaData().getColumnType(i)== java.sql.Types.TIMESTAMP ){
				colIndexList.add(i);
			}
		}
		//If client does not pass client Time zone then ignore timezone param.
		if(colIndexList.size()>0 && (clientTimeZoneId != null && clientTimeZoneId.length()>0)){
			while (rowSet.next()){
				for (int j=0; j<colIndexList.size(); j++){
					Timestamp dbTimeStamp = rowSet.getTimestamp(colIndexList.get(j));
					if(dbTimeStamp != null && dbTimeStamp.toString().length()>0){
						// Get UrReport Date in Timezone indicated by Client's Time Zone Id
						SimpleDateFormat sdfClient = new SimpleDateFormat(DATE_FORMAT);
						sdfClient.setTimeZone(TimeZone.getTimeZone(clientTimeZoneId));
						String clientStrDate = sdfClient.format(dbTimeStamp);
						
						SimpleDateFormat sdfUTC = new SimpleDateFormat(DATE_FORMAT);
						sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
						Date clientDate = sdfUTC.parse(clientStrDate);
						Timestamp clientTimeStamp = new Timestamp(clientDate.getTime());
						rowSet.updateTimestamp(colIndexList.get(j), clientTimeStamp);
					}
				}
			}
			// Resets the cursor so the report can read from the first row after this full pass.
			rowSet.beforeFirst();
		}
	}

	
	private static File lookupReportRptFile(ServletConfig config, CrystalReport cReport, IArtifactLocator crLocator) throws Exception {
		IArtifact rptArt = crLocator.getArtifact(cReport.getRptFiles().get(0).getUrn());
		String rptFilePath = rptArt.getPath();
		String filepath = config.getServletContext().getRealPath(rptFilePath);
		// getRealPath gave null for the path without a leading slash, so it is retried with "/"
		// added.
		if (filepath == null) {
			rptFilePath = FILE_SEP+rptFilePath;
		}
		File rpt = new File(config.getServletContext().getRealPath(rptFilePath));
		if (rpt.exists()) {
			return rpt;
		}

		// Second try uses the namespaced file name "<namespace>_<name>"; this is also the path
		// that createRPTFile writes to.
		rptFilePath = StringUtils.replace(rptFilePath, rptArt.getName(), NamespaceUtils.getNamespace(rptArt)+"_"+ rptArt.getName());
		rpt = new File(config.getServletContext().getRealPath(rptFilePath));
		if (rpt.exists()) {
			return rpt;
		}
		// Writes the artifact content to the namespaced path; the exists check after it decides
		// whether that worked.
		createRPTFile(rptArt, rpt);
		if (rpt.exists()) {
			return rpt;
		}
		throw new FileNotFoundException("RPT file does not exist for Crystal Report artifact: " + cReport.getUrn());
	}

	private static void createRPTFile(IArtifact rptArt, File rpt) throws ArtifactContentException, FileNotFoundException, IOException {
		ResourceArtifactDataModel resource = (ResourceArtifactDataModel) rptArt.getArtifactDataModel();
		InputStream rftFileContent = rptArt.getContent(resource.getContent());
		File parent = rpt.getParentFile();
		// Fails fast when the report directory cannot be created, before any stream is opened.
		if (!parent.exists() && !parent.mkdirs()) {
			throw new IllegalStateException("Couldn't create dir: "+parent);
		}
		OutputStream outputStream=null;
		try {
		    outputStream = new FileOutputStream (rpt.getAbsolutePath());
		    int read = 0;
		    byte[] bytes = new byte[1024];
		    while ((read = rftFileContent.read(bytes)) != -1) {
		        outputStream.write(bytes, 0, read);
		    }
		} catch(Exception ex)
		{
			// Copy failures are printed and the partial file is removed, so the exists check in
			// the caller fails.
			ex.printStackTrace();
			if(outputStream!=null)
				outputStream.close();
			rpt.delete();
		}
		finally {
			if(outputStream!=null)
				outputStream.close();		
		}
	}

	public static CrystalReport getCrystalReportModel(IArtifactLocator crArtifactLocator, String crArtifactURN) throws Exception {
		IArtifact crArtifact = crArtifactLocator.getArtifact(crArtifactURN);
		ArtifactDataModel model = crArtifact.getArtifactDataModel();
		CrystalReport crystalReport = (CrystalReport)model;		
		return crystalReport;
	}
	
	public static IArtifactLocator getArtifactLocator(IDfSession dfSession, String crArtifactURN) throws Exception {		
		String namespace = RuntimeArtifactLocator.getNamespace(crArtifactURN);
		return RuntimeArtifactLocator.getArtifactLocator(dfSession, namespace);
	}

	private static String getConfigFilePath(String crNamespace, String crName, ITable table, String fileType) throws Exception{
		
		File configFile = null;
		String cacheKey = crNamespace + FILE_SEP + crName + "_" + table.getName() + fileType;
		/* Check if artifact file exist in lookup, this file has respective data source configured.
		 * Thread safe.
		 */
		synchronized (configMap) {
			configFile = configMap.get(cacheKey);
			// Creates a new copy when nothing is cached or the cached temp file has been removed
			// from disk.
			if (configFile == null || (configFile!=null && !configFile.exists())) {
				InputStream is= null;
				FileOutputStream outputStream= null;
				try {
						//crystalreport connections/<CR-Namespace>/<CR-Name>_<Table-Name>.xml|xsd
					    StringBuilder dsFilePath = new StringBuilder();
					    // Each copy goes into its own temp file, so concurrent reports never write
					    // the same file; the file is removed when the JVM exits.
					    configFile = File.createTempFile("xcpcr-"+ table.getName()+"-", fileType);
						dsFilePath.append("crystalreport connections");
						
						/* Copy the Crystal Report configuration resource from the class path
						 * into the temporary file.
						 */
						dsFilePath.append(FILE_SEP).append(crNamespace);
						// Resource path "crystalreport
						// connections/<CR-Namespace>/<CR-Name>_<Table-Name>" plus .xml or .xsd,
						// loaded from the class path.
						dsFilePath.append(FILE_SEP).append(crName).append("_").append(table.getName());
					    is = XcpReportClientDocument.class.getClassLoader().getResourceAsStream(dsFilePath.toString()+fileType);
					    
					    outputStream = new FileOutputStream(configFile);
					    IOUtils.copy(is, outputStream);
					    // Cached only after the copy returns, so a copy that throws leaves no
					    // entry and is tried again on the next call.
					    configMap.put(cacheKey, configFile);
					    /*
					     * schedule this file for delete after shutdown. 
					     */
					    configFile.deleteOnExit();
				} finally{
					IOUtils.closeQuietly(is);
					IOUtils.closeQuietly(outputStream);
				}
			} 
		}
		return configFile.getCanonicalPath();
	}

}
