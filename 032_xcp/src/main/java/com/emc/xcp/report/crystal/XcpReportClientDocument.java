package com.emc.xcp.report.crystal;

import com.crystaldecisions.reports.sdk.DatabaseController;
import com.crystaldecisions.reports.sdk.ReportClientDocument;
import com.emc.xcp.report.dsprovider.DataSourceProviderImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.ServletConfig;
import javax.sql.RowSet;

public class XcpReportClientDocument {

	/**
	 * Used for both format and parse in setDataSource, so the two steps read each other's text.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/** The Constant RPT_FOLDER. */
	private static final String RPT_FOLDER = "Crystal Reports";	

	/**
	 * The report file is resolved before the row set is fetched, so an unknown rptName fails
	 * without querying the data source.
	 */
	public static ReportClientDocument populateCrystaReportDocument(String dsName, String dsType, String appNamespace, 
			final String rptName, final String tg, 
			Map rtInputs, final ServletConfig config, Locale locale, String clientTimeZoneId) throws Exception {
		//get report path
		File rptReportFile = lookupReportRptFile(config, rptName);

		RowSet rowSet = DataSourceProviderImpl.getInstance()
				.getDataSourceProvider(dsType)
				.getRowSet(dsName,
						appNamespace,
						tg,
						rtInputs);

		//create report document
		return getReportClientDocument(rptReportFile, rowSet, true, locale, clientTimeZoneId);
	}


	private static ReportClientDocument getReportClientDocument(File rptFile, 
			RowSet rowSet,  
			boolean newDataSource, Locale locale, String clientTimeZoneId) throws Exception {

		ReportClientDocument reportClientDoc = new ReportClientDocument();
		// The locale is set before the report is opened.
		reportClientDoc.setLocale(locale);
		//open report for this render response
		reportClientDoc.open(rptFile.getCanonicalPath(), 0);

		//set new datasource into report
		if (newDataSource) {
			// The only caller passes true, so the row set is always bound.
			setDataSource(reportClientDoc, rowSet, clientTimeZoneId);
		}
		return  reportClientDoc;
	}
	
	/*
	 * set data source
	 */
	public static void setDataSource(ReportClientDocument reportClientDoc, 
			RowSet rowSet, String clientTimeZoneId)
			throws Exception  {

		DatabaseController databaseController = reportClientDoc.getDatabaseController();		
		
		// JDBC column indexes start at 1, so the scan runs 1 to colCount inclusive.
		int colCount = rowSet.getMetaData().getColumnCount();
		SimpleDateFormat sdfClient;
		SimpleDateFormat sdfUTC;
		Date clientDate;
		//store bam column index while is time stamp
		List<Integer> colIndexList = new ArrayList<Integer>();
		
		for (int i=1; i<= colCount; i++) {
			if (rowSet.getMetaData().getColumnType(i) == Types.TIMESTAMP) {
				colIndexList.add(i);
			}				
		}
		
	    //get temper timestamp of bam and format it based on client time zone
	    Timestamp dbTimeStamp;
	    Timestamp clientTimeStamp;
	    String clientStrDate;
	    
	    //set date time into client timezone
	    if (clientTimeZoneId!=null && clientTimeZoneId.length()>0) {
	    	while (rowSet.next()) {
	    		for (int j=0; j<colIndexList.size(); j++) {
	    			//get data
	    	    	dbTimeStamp = rowSet.getTimestamp(colIndexList.get(j).intValue());
	    	    	if (dbTimeStamp!=null) {
	    	    		if (dbTimeStamp.toString().length()>0) {
	    		    	    //mapping the bam time stamp to client
	    		    	    // 1st  convert to user time zone
	    		    	    sdfClient = new SimpleDateFormat(DATE_FORMAT);
	    		    	    sdfClient.setTimeZone(TimeZone.getTimeZone(clientTimeZoneId));
	    		    	    
	    		    	    //get formated client data
	    		    	    clientStrDate = sdfClient.format(dbTimeStamp);
	    		    	    
	    		    	    //parse client timestamp to UTC zone
	    		    	    sdfUTC = new SimpleDateFormat(DATE_FORMAT);
	    		    	    sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
	    		    	    
	    		    	    //getoriginal timestamp to client timezone
	    		    	    clientDate = sdfUTC.parse(clientStrDate);
	    		    	    
	    		    	    //create new timestamp object
	    		    	    clientTimeStamp = new Timestamp(clientDate.getTime());   	   
	    		    	    
	    		    	    //update column with new value
	    		    	    rowSet.updateTimestamp(colIndexList.get(j).intValue(), clientTimeStamp);

	    	    		}
	    	    	}
	    		}
	        }
	    	// The loop leaves the cursor after the last row; rewinding lets the report read from
	    	// the first row. JDBC requires a scrollable row set for beforeFirst.
	    	rowSet.beforeFirst();
	    }
		
		databaseController.setDataSource(rowSet, null, null);
		
	}

	/**
	 * Look up report rpt file.
	 *
	 * @param config the config
	 * @param rptName the rpt name
	 *
	 * @return the file
	 *
	 * @throws Exception the exception
	 */
	private static File lookupReportRptFile(ServletConfig config, String rptName)
			throws Exception {

		// Look for cache
		File rpt = new File(config.getServletContext().getRealPath(File.separator + RPT_FOLDER + File.separator + rptName + ".rpt"));

		// A report already on disk under the web app folder is used as is. Otherwise the classpath
		// copy is written there once, so later look-ups find the file.
		if (rpt.exists()) {
			return rpt;
		} else {
			InputStream inputStream = XcpReportClientDocument.class.getResourceAsStream("/" + RPT_FOLDER + "/" + rptName + ".rpt");

			if (inputStream != null) {
				// Create path if not exists
				File rptFolder = new File(config.getServletContext().getRealPath(File.separator + RPT_FOLDER));

				if (!rptFolder.exists()) {
					// mkdir creates only the last folder level.
					rptFolder.mkdir();
				}

				// Write the input stream to file
				OutputStream out = new FileOutputStream(rpt);
				int read = 0;
				byte[] bytes = new byte[1024];

				// A copy that fails partway removes the partial file, which the next look-up would
				// otherwise take as the cached report.
				try {
					while ((read = inputStream.read(bytes)) != -1) {
						out.write(bytes, 0, read);
					}
				} catch (IOException e) {
					out.close();
					rpt.delete();
					throw e;
				}

				inputStream.close();
				out.flush();
				out.close();

				return rpt;
			} else {
				// Thrown when the report is neither on disk nor on the classpath.
				throw new FileNotFoundException("RPT file does not exist: " + rptName);
			}
		}
	}	
}
