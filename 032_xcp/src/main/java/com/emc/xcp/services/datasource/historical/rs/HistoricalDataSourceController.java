/*
 * Serves one historical data source over HTTP, either as a data spec of fields and row maps or,
 * for action=export, as an xlsx workbook sent as an attachment. Both paths turn request parameters
 * into user options (paging, time granularity, relative date, runtime filters and the repository
 * session user's name, login and email) and fetch a DataSetDO through the injected service. They
 * then build one shared field list that puts "id" before r_object_id and appends sla_ parameters,
 * and read row values by position. Subclasses supply the descriptor with the data source id, name
 * and namespace.
 */
package com.emc.xcp.services.datasource.historical.rs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetColumnDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;
import com.emc.xcp.bam.bamcommon.domain.bam.RowDO;
import com.emc.xcp.persistence.documentum.ISessionManagerProvider;
import com.emc.xcp.services.datasource.common.IDataSourceServiceOutput;
import com.emc.xcp.services.datasource.common.domain.IDataRow;
import com.emc.xcp.services.datasource.common.domain.IDataSourceDescriptor;
import com.emc.xcp.services.datasource.common.domain.IDataSpec;
import com.emc.xcp.services.datasource.common.domain.impl.DataRow;
import com.emc.xcp.services.datasource.common.domain.impl.DataSpec;
import com.emc.xcp.services.datasource.common.impl.DataSourceServiceOutput;
import com.emc.xcp.services.framework.rs.AbstractController;
import com.emc.xcp.services.framework.util.ServiceException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.remoting.RemoteConnectFailureException;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.WebRequest;

/**
 * 
 * Root controller for historical data sources endpoints.
 * 
 * 
 */

public abstract class HistoricalDataSourceController extends AbstractController {  //NOPMD 

    //Constants
    private final static String COLUMN_R_OBJECT_ID = "r_object_id";
    /**
     * Extra field name placed before r_object_id; in data spec rows it carries the object id
     * value, and in the workbook its column stays blank.
     */
    private final static String COLUMN_ID = "id";
    /**
     * Request parameters starting with this prefix (case-sensitive) become runtime filter inputs
     * with the prefix stripped.
     */
    private final static String KEY_RUNTIME_INPUT_PREFIX = "input_";
    private static final String KEY_TIME_GRANULARITY = "tg";
    private static final String KEY_RELATIVE_LAST_DATE_FILTER_TAG = "relative_last_time";
    private static final String KEY_DATASOURCE_NAME = "type";
    /**
     * Parameters whose lowercased name starts with this prefix and whose first value parses as an
     * int become constant extra columns.
     */
    private static final String KEY_RUNTIME_SLA_PREFIX = "sla_";
    private static final String KEY_PAGE_NUMBER = "page";
    private static final String KEY_PAGE_START = "start";
    private static final String KEY_PAGE_SIZE = "limit";
    private static final int DEFAULT_PAGE_NUMBER = 1;
    private static final int DEFAULT_PAGE_START = 0;
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final String TEMP_EXPORT_FOLDER_NAME = "tempExp";
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String EXPORT_FILE_EXTENSION = ".xlsx";
    /**
     * Text written into workbook cells whose data set value is null; the data spec path stores an
     * empty string instead.
     */
    private static final String EMPTY_VALUE_STRING = "null";
    
    //Request parameters names for usr session params
    private static final String KEY_SESSION_USER_NAME = KEY_RUNTIME_INPUT_PREFIX + "session.user.name"; //NOPMD
    private static final String KEY_SESSION_USER_LOGIN = KEY_RUNTIME_INPUT_PREFIX + "session.user.login"; //NOPMD
    private static final String KEY_SESSION_USER_EMAIL = KEY_RUNTIME_INPUT_PREFIX + "session.user.email"; //NOPMD
    
             
	Log log = LogFactory.getLog(HistoricalDataSourceController.class);

	@Inject
	HistoricalDataSourceService historicalDataSourceService;
	
	@Inject
	ISessionManagerProvider sessionManagerProvider;
	
	/**
	 * Returns the data source id and name with the data spec built from the fetched data set;
	 * fetch failures surface as RuntimeException from getDataSetByDataSource.
	 */
	@ResponseBody
	@RequestMapping(method = RequestMethod.GET)
	public IDataSourceServiceOutput getDataSourceOutput(WebRequest webRequest)
			throws ServiceException {

		Map<String, String[]> params = webRequest.getParameterMap();
		log.debug("Start handling GET request with following keys:\n["
				+ StringUtils.join(params.keySet().iterator(), ";") + "]\n"
				+ "and values\n[" + StringUtils.join(params.values().iterator(), ";") + "]");
		
		String dataSourceId = getDataSourceDescriptor().getId();
		String dataSourceName = getDataSourceDescriptor().getName();
		IDataSourceServiceOutput dataSourceOutput = new DataSourceServiceOutput(dataSourceId, dataSourceName);

		DataSetDO dataSetDo = getDataSetByDataSource(params);

		//Convert and return result
		log.debug("About to convert dataset DO into IDataSpec");
		// The same params are passed again so the sla_ parameters become fields and values in the
		// spec.
		IDataSpec dataSpec = convertFromDataSet(dataSetDo, params);
		log.debug("Conversion complete");
		dataSourceOutput.setDataSpec(dataSpec);
		return dataSourceOutput;
	}

	/**
	 * Builds the whole workbook in memory, then writes its bytes to the response as an attachment
	 * named after the data source, e.g. name Orders gives Orders.xlsx. Copy failures are rethrown
	 * as RuntimeException.
	 */
	@ResponseBody
	@RequestMapping(params = "action=export", method = RequestMethod.GET)
	public String getDataSourceExportToXls(WebRequest webRequest, HttpServletResponse response)
			throws ServiceException {

		Map<String, String[]> params = webRequest.getParameterMap();
		log.debug("Starting to handle xsl export request for parameters: "
				+ StringUtils.join(params.keySet().iterator(), ";") + " and values: "
				+ StringUtils.join(params.values().iterator(), ";"));
        DataSetDO dataSetDo = getDataSetByDataSource(params);
		String dataSourceName = getDataSourceDescriptor().getName();

		//Convert and return result
		log.debug("About to convert dataset DO into IDataSpec");
		ByteArrayOutputStream out = convertDataSetToXlsStream(dataSetDo, params, dataSourceName);
		log.debug("Conversion complete");

        String fileName = dataSourceName + EXPORT_FILE_EXTENSION;
		response.setContentType(EXPORT_FILE_EXTENSION);
        // The length is the byte count of the finished in-memory workbook, so it can only be set
        // after conversion.
        response.setContentLength(out.size());
		response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
		
        try {
			// Spring's FileCopyUtils closes the response output stream after copying.
			FileCopyUtils.copy(out.toByteArray(), response.getOutputStream());
		} catch (IOException e) {
			String msg = "Unable to read exported file. An unexpected IO exeption caugh. Details:\n" + e.getMessage();
            throw new RuntimeException(msg, e);
		}
		return "XLSX";
	}

    /**
     * The user options are composed inside the try, so a DfException from the session lookup, an
     * unknown tg value or the service's null-id RuntimeException are all wrapped as
     * RuntimeException; only connection failures are logged here.
     */
    private DataSetDO getDataSetByDataSource(Map<String, String[]> params) {
        String dataSourceId = getDataSourceDescriptor().getId();
        String dataSourceName = getDataSourceDescriptor().getName();
		String appNamespace = getDataSourceDescriptor().getNamespace();
		log.debug("DS ID:" + dataSourceId);
		log.debug("DS NAME:" + dataSourceName);
		log.debug("DS NAMESPACE:" +  appNamespace);

        //Invoke RS server and return data set DO object
        DataSetDO dataSetDo = null;
		try {
			log.debug("About to invoke remote method on BAM server");
            dataSetDo = historicalDataSourceService.getDataSet(dataSourceId, appNamespace, composeUserOptionsFromRequestParams(params));
			log.debug("After invoking remote method on BAM server." + String.valueOf(dataSetDo));
            return dataSetDo;
		} catch (RemoteConnectFailureException rcfe) {
			String msg = "Unable to invoke remote method. Details:\n" + rcfe.getMessage();
			log.error(msg, rcfe);
			throw new RuntimeException(msg, rcfe);
		} catch (Exception unhandled) {
			String msg = "Unable to invoke remote method. An unexpected exeption caugh. Details:\n" + unhandled.getMessage();
			throw new RuntimeException(msg, unhandled);
		}
    }

    /**
     * Builds the ordered field list used by all converters and fills slaMap with parsed SLA values
     * keyed by lowercased parameter name. Example: columns [r_object_id, name] and parameter
     * SLA_Warn=5 give fields [id, r_object_id, name, sla_warn] and slaMap {sla_warn=5}. With no
     * columns the loop body never runs, so no SLA fields are added either.
     */
    private List<String> getDataSetFields(DataSetDO datasetDo, Map<String, String[]> params, Map<String, Integer> slaMap) {
        List<String> fields = new ArrayList<String>();
        List<DataSetColumnDO> dataSetColumns = datasetDo.getColumns();
		for (Iterator<DataSetColumnDO> columnsIt = dataSetColumns.iterator(); columnsIt.hasNext();) {
			DataSetColumnDO columnDo =  columnsIt.next();
			String columnName = columnDo.getName();
			if ( !StringUtils.isEmpty(columnName) && columnName.equalsIgnoreCase(COLUMN_R_OBJECT_ID)) {
				fields.add(COLUMN_ID); //To support DN UI
			}
			fields.add(columnName);

            //Add SLA columns if exist. Detect it by input params.
            if (!columnsIt.hasNext() && params != null && !params.isEmpty()) {
                // SLA parameters are added to fields once, after the last data set column.
                for (Iterator<Map.Entry<String, String[]>> it = params.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, String[]> entry = it.next();
                    String uKey = entry.getKey().toLowerCase();
                    String[] values = entry.getValue();
                    // Only the first value counts; a non-numeric value is logged and the parameter
                    // is left out of both fields and slaMap.
                    if (uKey.startsWith(KEY_RUNTIME_SLA_PREFIX) && values.length > 0) {
                        try {
                            Integer intValue = Integer.valueOf(values[0]);
                            slaMap.put(uKey, intValue);
                            fields.add(uKey);
                        } catch (NumberFormatException nfe) {
                            log.warn("Got illegal SLA line argument. Cause: " + nfe.getMessage());
                        }
                    }
                }
            }
			
		}
        return fields;
    }

    /**
     * Row 0 holds the field names; each data set row fills the next sheet row from 1 on, one cell
     * per field. Cells for "id" and empty field names are created but left blank, SLA cells get
     * the same number on every row, and other cells take RowDO values in order through the counter
     * i, which advances only for real columns.
     */
    private ByteArrayOutputStream convertDataSetToXlsStream(DataSetDO datasetDo, Map<String, String[]> params, String dataSourceName) {
        Map<String, Integer> slaMap = new HashMap<String, Integer>();
        List<String> fields = getDataSetFields(datasetDo, params, slaMap);

        Workbook wb = new XSSFWorkbook();
        Sheet sheet = wb.createSheet(dataSourceName);
		
		CreationHelper createHelper = wb.getCreationHelper();
        CellStyle dateCellStyle = wb.createCellStyle();
        dateCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(DATE_FORMAT_PATTERN));

		createSheetHeader(sheet, fields, wb);

        //Fill table
        List<RowDO> dataSetRows = datasetDo.getRows();
        //Start from 1: skip header
        int rowIndex = 1;
        for (Iterator<RowDO> dataSetRowsIt = dataSetRows.iterator(); dataSetRowsIt.hasNext();) {
            RowDO rowDo = dataSetRowsIt.next();
            int i = 0;
            Row row = sheet.createRow((short) rowIndex);
            rowIndex++;
            // Field j always goes to cell j, so the id and SLA columns stay aligned with the
            // header row.
            for (int j = 0; j < fields.size(); j++) {
                Cell cell = row.createCell(j);
                String fieldName = fields.get(j);
                if ( !StringUtils.isEmpty(fieldName) && !fieldName.equalsIgnoreCase(COLUMN_ID)) {
                    if (fieldName.toLowerCase().startsWith(KEY_RUNTIME_SLA_PREFIX)) {
                        cell.setCellValue(slaMap.get(fieldName));
                    } else {
                        if (fieldName.equalsIgnoreCase(COLUMN_R_OBJECT_ID)) {
                            //To support DN UI
                            rowDo.getValue(i);
                        }
                        // Fields and row values share column order apart from the added id and SLA
                        // entries. Example: fields [id, r_object_id, name, sla_warn] with values
                        // [A, x] fill cells blank, A, x, 5.
                        Object nextValue = rowDo.getValue(i++);
                        if (nextValue == null) {
                            cell.setCellValue(createHelper.createRichTextString(EMPTY_VALUE_STRING));
                        } else if (nextValue instanceof  Timestamp) {
                            // Timestamps become Date cells with the yyyy-MM-dd HH:mm:ss style so
                            // spreadsheet tools show a date rather than a serial number.
                            Date d = formatDateTimeValue(nextValue);
                            cell.setCellValue(d);
                            cell.setCellStyle(dateCellStyle);
                        } else if (nextValue instanceof  BigDecimal) {
                            // BigDecimal is stored as a double, so digits beyond double precision
                            // are rounded.
                            cell.setCellValue(((BigDecimal) nextValue).doubleValue());
                        } else if (nextValue instanceof  Integer) {
                            cell.setCellValue(((Integer) nextValue));
                        } else{
                            cell.setCellValue(createHelper.createRichTextString((String) nextValue));
                        }
                    }
                }
                sheet.autoSizeColumn((short) j);
            }
        }

        ByteArrayOutputStream out = null;
        // On IOException the stack trace is printed and the stream as written so far is returned.
        try {
            out = new ByteArrayOutputStream();
            wb.write(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Builds the same sheet as convertDataSetToXlsStream but writes it to a file named data source
     * name plus a random UUID plus .xlsx. The file goes into tempExp under the working directory
     * when that folder exists or can be made, otherwise into the working directory itself; the
     * UUID keeps concurrent exports apart.
     */
    private File convertDataSetToXls(DataSetDO datasetDo, Map<String, String[]> params, String dataSourceName) {
        Map<String, Integer> slaMap = new HashMap<String, Integer>();
        List<String> fields = getDataSetFields(datasetDo, params, slaMap);

        Workbook wb = new XSSFWorkbook();
        Sheet sheet = wb.createSheet(dataSourceName);

        CreationHelper createHelper = wb.getCreationHelper();
        CellStyle dateCellStyle = wb.createCellStyle();
        dateCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(DATE_FORMAT_PATTERN));
		
		createSheetHeader(sheet, fields, wb);

		//Fill table
		List<RowDO> dataSetRows = datasetDo.getRows();
		//Start from 1: skip header
		int rowIndex = 1;
		for (Iterator<RowDO> dataSetRowsIt = dataSetRows.iterator(); dataSetRowsIt.hasNext();){
			RowDO rowDo = dataSetRowsIt.next();
			int i = 0;
			Row row = sheet.createRow((short)rowIndex);
			rowIndex++;
			for ( int j = 0; j < fields.size(); j++) {
				Cell cell = row.createCell(j);
				String fieldName = fields.get(j);
				if ( !StringUtils.isEmpty(fieldName) && !fieldName.equalsIgnoreCase(COLUMN_ID)) {
                    if (fieldName.toLowerCase().startsWith(KEY_RUNTIME_SLA_PREFIX)) {
                        cell.setCellValue(slaMap.get(fieldName));
                    } else {
                        if (fieldName.equalsIgnoreCase(COLUMN_R_OBJECT_ID)) {
                            //To support DN UI
                            rowDo.getValue(i);
                        }
                        Object nextValue = rowDo.getValue(i++);
                        if (nextValue == null) {
                            cell.setCellValue(createHelper.createRichTextString(EMPTY_VALUE_STRING));
                        } else if (nextValue instanceof  Timestamp) {
                            Date d = formatDateTimeValue(nextValue);
                            cell.setCellValue(d);
                            cell.setCellStyle(dateCellStyle);
                        } else if (nextValue instanceof  BigDecimal) {
                            cell.setCellValue(((BigDecimal) nextValue).doubleValue());
                        } else if (nextValue instanceof  Integer) {
                            cell.setCellValue(((Integer) nextValue));
                        } else{
                            cell.setCellValue(createHelper.createRichTextString((String) nextValue));
                        }
                    }
				}
				sheet.autoSizeColumn((short)j);
            }
		}
        
        //Write .xlsx file to temp filesystem
        String xlsPath = dataSourceName + UUID.randomUUID() + EXPORT_FILE_EXTENSION;
		if ( createTempExportDirectory() ) {
			xlsPath = TEMP_EXPORT_FOLDER_NAME + "/" + xlsPath;
		}
        FileOutputStream fileOut = null;
		try {
            // On IOException the stack trace is printed and a File for the path is still returned,
            // whether or not it was written.
            fileOut = new FileOutputStream(xlsPath);
			wb.write(fileOut);
	        fileOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
        File xlsFile = new File(xlsPath);
        return xlsFile;
    }

	/**
	 * Copies the millisecond value into a plain Date, which the workbook cell API accepts.
	 */
	private Date formatDateTimeValue(Object nextValue) {
		Timestamp vTimeStamp = (Timestamp) nextValue;
		Date vDate = new Date(vTimeStamp.getTime());
		return vDate;
	}

	/**
	 * Each header cell gets its own bold style and the column is sized to the header text; data
	 * rows resize the columns again as they are added.
	 */
	private void createSheetHeader(Sheet sheet, List<String> fields, Workbook wb) {
		//Make header
		Row rowHeader = sheet.createRow(0);
		for (int k= 0; k < fields.size(); k++ ) {
			Cell c = rowHeader.createCell(k);
	    	CellStyle style = wb.createCellStyle();
			Font font = wb.createFont();
			font.setBoldweight(Font.BOLDWEIGHT_BOLD);
			style.setFont(font);
			c.setCellStyle(style);
			c.setCellValue(fields.get(k));
			sheet.autoSizeColumn((short)k);
		}
	}

	/**
	 * Returns whether tempExp exists afterwards, so an already existing folder counts as success
	 * even though mkdirs then reports false and a warning is logged.
	 */
	private boolean createTempExportDirectory() {
		File expDir = new File(TEMP_EXPORT_FOLDER_NAME);
		if (!expDir.exists()){
			boolean success = expDir.mkdirs();
			if (!success){
				log.warn("Failed to create temp export directory using defual location");
			}
		}
		return expDir.exists();
	}

    /**
	 * Returns runtime settings filter and limit criteria parsed from 
	 * request parameters (Get parameters of the page url)
	 * @return the composed user options
     * @throws DfException if the current user session cannot be read
	 */
	private DataSourceUserOptionsDO composeUserOptionsFromRequestParams(Map<String, String[]> params) throws DfException {
		DataSourceUserOptionsDO userOptions = new DataSourceUserOptionsDO(); 
		
		// A null map is treated as empty, so the result still carries the session filters.
		if ( params == null ) {
			params = new HashMap<String, String[]>(); //NOPMD
		}
		params = new HashMap<String, String[]>(params); //NOPMD
		
		// Session user name, login and email are added as "input_session.user.*" entries, so they
		// reach the runtime-input loop below as filters. This writes into a local copy of the map
		// passed in.
		addSessionParams(params);
		
		if ( null != params && !params.isEmpty() ) {
			if(params.containsKey(KEY_DATASOURCE_NAME)) {
				String[] dsNames = params.get(KEY_DATASOURCE_NAME);
				log.debug("Data source name:" + dsNames[0]);
			}
			// Missing or empty tg keeps DAILY; otherwise the value is uppercased and matched to an
			// enum constant, so tg=daily gives DAILY and an unknown name throws
			// IllegalArgumentException. Without the key no granularity is set.
			if(params.containsKey(KEY_TIME_GRANULARITY)) {
				String[] tgs = params.get(KEY_TIME_GRANULARITY);
				DataSourceConsts.AggregationTablesType tg = DataSourceConsts.AggregationTablesType.DAILY;
				if (!ArrayUtils.isEmpty(tgs) && !StringUtils.isEmpty(tgs[0]) ) {
					tg = DataSourceConsts.AggregationTablesType.valueOf(tgs[0].toUpperCase());
				}
				userOptions.setAggregationGranularityType(tg);
			}
			// start with no value stays 0, while a non-numeric value gives 1 from
			// DEFAULT_PAGE_NUMBER; without the key no page start is set.
			if ( params.containsKey(KEY_PAGE_START) ) {
				String[] pageStarts = params.get(KEY_PAGE_START);
				int pageStart = DEFAULT_PAGE_START;
				if ( !ArrayUtils.isEmpty(pageStarts) ) {
					try {
						pageStart = Integer.valueOf(pageStarts[0]).intValue();
					} catch (NumberFormatException nfe) {
						pageStart = DEFAULT_PAGE_NUMBER;
					}
				} 
				userOptions.setPageStart(pageStart);
			}
			// page with no value or a non-numeric value gives 1; without the key no page number is
			// set.
			if ( params.containsKey(KEY_PAGE_NUMBER) ) {
				String[] pageNumbers = params.get(KEY_PAGE_NUMBER);
				int pageNumber = DEFAULT_PAGE_NUMBER;
				if ( !ArrayUtils.isEmpty(pageNumbers) ) {
					try {
						pageNumber = Integer.valueOf(pageNumbers[0]).intValue();
					} catch (NumberFormatException nfe) {
						pageNumber = DEFAULT_PAGE_NUMBER;
					}
				} 
				userOptions.setPageNumber(pageNumber);
			}
			// limit with no value or a non-numeric value gives 1 from DEFAULT_PAGE_NUMBER; without
			// the key the page size is left unset.
			if ( params.containsKey(KEY_PAGE_SIZE) ) {
				String[] pageSizes = params.get(KEY_PAGE_SIZE);
				int pageSize = DEFAULT_PAGE_NUMBER;
				if ( !ArrayUtils.isEmpty(pageSizes) ) {
					try {
						pageSize = Integer.valueOf(pageSizes[0]).intValue();
					} catch (NumberFormatException nfe) {
						pageSize = DEFAULT_PAGE_NUMBER;
					}
				} 
				userOptions.setPageSize(pageSize);
			} 
			// A missing, empty or non-numeric relative_last_time value gives 1.
			if (params.containsKey(KEY_RELATIVE_LAST_DATE_FILTER_TAG)) {
				String[] relativeLastDates = params.get(KEY_RELATIVE_LAST_DATE_FILTER_TAG);
				Integer rld = Integer.valueOf(1);
				if ( !ArrayUtils.isEmpty(relativeLastDates) && !StringUtils.isEmpty(relativeLastDates[0]) ) {
					try {
						rld = Integer.valueOf(relativeLastDates[0]);
					} catch (NumberFormatException nfe) {
						//Use default value
					}
				} 
				userOptions.setRelativeLastDateItems(rld);
			}
			
			//Add all runtime input options to filter dataset
			for (Iterator<Map.Entry<String, String[]>> paramsIt = params.entrySet().iterator(); paramsIt.hasNext();) {
				Map.Entry<String, String[]> entry = paramsIt.next();
				String key = entry.getKey();
				String[] values = entry.getValue();
				if (key.startsWith(KEY_RUNTIME_INPUT_PREFIX)) {
					String filterCriteria = StringUtils.removeStart(key, KEY_RUNTIME_INPUT_PREFIX);
					if ( !StringUtils.isEmpty(filterCriteria) ) {
						for (int i = 0; i < values.length; i++ ) {
							if ( !StringUtils.isEmpty(values[i])) {
								userOptions.addRuntimeInput(filterCriteria, values[i]);
							}
						}
					}
					
				}
			}
		}
		
		return userOptions;
	}

	/**
	 * Reads the login name from a session on the provider's repository, then looks that user up
	 * for login name, address and user name. The session is released in finally whether or not the
	 * lookup fails; a DfException is logged and rethrown, so no session entries are added.
	 */
	private void addSessionParams(Map<String, String[]> params) throws DfException {
		IDfSessionManager sessionManager = null;
		IDfSession session  = null;
		String currentUserRepositoryLoginName = null;
		String email = null;
		String userName = null;
		String loginName = null;
		try {
			sessionManager = sessionManagerProvider.getSessionManager();
			session = sessionManager
					 .getSession(sessionManagerProvider.getRepository());
			
			 currentUserRepositoryLoginName = session.getLoginUserName(); 
			 loginName = session.getUser(currentUserRepositoryLoginName)
					 .getUserLoginName();
			 email = session.getUser(currentUserRepositoryLoginName)
					 .getUserAddress();
			 userName=session.getUser(currentUserRepositoryLoginName)
					 .getUserName();
			} 
			catch (DfException e) {
				log.error("Exception occurred while retrieving session ",e);
				throw e;
			}
			finally {
				if(sessionManager != null && session != null) {
					 sessionManager.release(session);
					 session = null;
					 sessionManager = null;
				 }
			}
		
		// put replaces any request parameter with the same name; null values here are skipped
		// later by the runtime-input loop.
		params.put(KEY_SESSION_USER_NAME, new String[]{userName});
		params.put(KEY_SESSION_USER_LOGIN, new String[]{loginName});
		params.put(KEY_SESSION_USER_EMAIL, new String[]{email});
	}

	/**
	 * Builds one map per data set row keyed by field name. The r_object_id value is stored under
	 * "id" only, the added "id" field takes no value itself, SLA fields get their parsed number,
	 * and null column values are replaced by an empty string in the RowDO itself. Example: fields
	 * [id, r_object_id, name, sla_warn] with values [A, null] give {id=A, name="", sla_warn=5}.
	 */
	private IDataSpec convertFromDataSet(DataSetDO datasetDo, Map<String, String[]> params) {
        Map<String, Integer> slaMap = new HashMap<String, Integer>();
		List<String> fields = getDataSetFields(datasetDo, params, slaMap);

        //Next add value rows
		List<IDataRow> rows = new ArrayList<IDataRow>();
		List<RowDO> dataSetRows = datasetDo.getRows();
		for (Iterator<RowDO> dataSetRowsIt = dataSetRows.iterator(); dataSetRowsIt.hasNext();){
			RowDO rowDo = dataSetRowsIt.next();
			Map<String, Object> rowDataMap = new HashMap<String, Object>(fields.size());
			int i = 0;
			for (String fieldName : fields) {
				if ( !StringUtils.isEmpty(fieldName) && !fieldName.equalsIgnoreCase(COLUMN_ID)) {
                    if (fieldName.toLowerCase().startsWith(KEY_RUNTIME_SLA_PREFIX)) {
                        rowDataMap.put(fieldName, slaMap.get(fieldName));
                    } else {
                        if (fieldName.equalsIgnoreCase(COLUMN_R_OBJECT_ID)) {
                            //To support DN UI
                            rowDataMap.put(COLUMN_ID, rowDo.getValue(i++));
                        } else {
                            if (rowDo.getValue(i) == null) {
                                rowDo.setValue(i, StringUtils.EMPTY);
                            }
                            rowDataMap.put(fieldName, rowDo.getValue(i++));
                        }
					}
				}
			}
			IDataRow dataRow = new DataRow(rowDataMap);
			rows.add(dataRow);
		}
		IDataSpec dataSpec = new DataSpec();
		dataSpec.setFields(fields);
		dataSpec.setDataSet(rows);
		// The total comes from the data set rather than the size of the rows list, so paging
		// clients see the full result size.
		dataSpec.setTotalRowCount(datasetDo.getTotalRowsCount());
		return dataSpec;
	}

	/**
	 * Read several times per request for id, name and namespace; each subclass decides which data
	 * source it serves.
	 */
	abstract public IDataSourceDescriptor getDataSourceDescriptor();
	abstract public void setDataSourceDescriptor(
			IDataSourceDescriptor dataSourceDescriptor);
	
}
