/*
 * Runs a stateless process and turns its output variables into a row set for a report. getRowSet
 * works in a fixed order: getProcessName finds the process that owns the data-source contract, and
 * initializeRestConfig stores the namespaced process name and URN in fields. createRowSetMetaData
 * then reads the process types document to make one column per output variable. Finally,
 * populateRowset starts the process and copies each variable's value list into rows. The later
 * steps read the fields set by initializeRestConfig, so each call rewrites instance state and the
 * steps cannot be reordered.
 */
package com.emc.xcp.rest.crystalreport.dsproviders;

import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.rest.core.process.service.ProcessService;
import com.emc.xcp.rest.core.search.historical.util.ApplicationContextProvider;
import com.emc.xcp.rest.crystalreport.IDataSourceProvider;
import com.emc.xcp.rest.crystalreport.RuntimReportsConstants;
import com.emc.xcp.rest.crystalreport.util.RestCrystalReportServiceUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.sql.RowSet;
import javax.sql.RowSetMetaData;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.springframework.context.ApplicationContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * @description : Get the Data from a stateless process - run the process and
 *              turn its output variables into the columns of a row set.
 * 
 */

public class RestProcessDataSourceProvider implements IDataSourceProvider {

	/**
	 * Namespaced process name and URN, written by initializeRestConfig and read by
	 * createRowSetMetaData and populateRowset.
	 */
	private String processName;
	private String processURN;
	/**
	 * The contract passed in by the factory; its containing task decides which process runs.
	 */
	private DataSourceContract dsContract;
	
	public RestProcessDataSourceProvider(DataSourceContract dsContract) {
		this.dsContract = dsContract;
	}

	@Override
	public RowSet getRowSet(String dsName, String appNamespace, String tg,
			Map userInputs, HttpServletRequest request) throws Exception {
		String stalessProcessName = getProcessName(dsContract);
		this.initializeRestConfig(stalessProcessName, appNamespace, request);
		RowSetMetaData rowSetMetaData = this.createRowSetMetaData();
		RowSet rowSet = this.populateRowset(rowSetMetaData);
		return rowSet;
	}
	
	/**
	 * Returns the name of the process reached from the contract's containing TaskContract, or an
	 * empty string when the container is not a TaskContract.
	 */
	private String getProcessName(DataSourceContract datasource) {
		String processName = "";
		if (datasource.eContainer() instanceof TaskContract) {
			TaskContract taskContract = (TaskContract) datasource.eContainer();
			com.emc.xcp.model.processmodel.process.Process  process = TaskContractModelUtils.getProcess(taskContract);
			processName = process.getName();
		}
		return processName;
	}

	@Override
	public Object getDataSource(String dsName) throws Exception {
		return null;
	}

	private CachedRowSet populateRowset(RowSetMetaData rowSetMetaData) throws SQLException, ParseException {
		ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
		ProcessService processServiceBean = applicationContext.getBean(ProcessService.class);
		ProcessDO processDO = new ProcessDO();
		processDO.setStateles(true); // set up which type of process to be executed
		processDO.setUrn(processURN); // locate the process in the artifacts folder
		ProcessDO processInstance = processServiceBean.startProcess(processName, processDO);
		Map<String, Object> variableNameToVariableValueMap = processInstance.getVariableNameToVariableValueMap();
		CachedRowSet cachedRowSet = new OracleCachedRowSet();
		cachedRowSet.setReadOnly(false);
		cachedRowSet.setMetaData(rowSetMetaData);

		// Output variable values are looked up by column name, which is the variable label set in
		// createRowSetMetaData.
		int totalColumnCount = rowSetMetaData.getColumnCount();
		
		// get the row count of the table
		int rowCount = 0;
		// The row count is the longest value list across all columns. For example, lists of sizes
		// 3 and 5 give 5 rows. Every column's value must be a List.
		for(int columnIndex = 1;columnIndex<=totalColumnCount;columnIndex++) {
			String columnName = rowSetMetaData.getColumnName(columnIndex);
			List list = (List)variableNameToVariableValueMap.get(columnName);
			int listSize = list.size();
			if (rowCount < listSize) {
				rowCount = listSize;
			}
		}
		
		// Each row is filled on the insert row, inserted, and the cursor is moved after the last
		// row before the next moveToInsertRow.
		for (int currentRowIndex = 1; currentRowIndex <= rowCount; currentRowIndex++) {
			cachedRowSet.moveToInsertRow();
			for (int columnIndex = 1; columnIndex <= totalColumnCount; columnIndex++) {
				String columnName = rowSetMetaData.getColumnName(columnIndex);
				List<Object> valuelist = (List<Object>) variableNameToVariableValueMap.get(columnName);
				// Shorter lists are padded with null. For example, row 4 of a 3-item list gets
				// null.
				Object columnvalue = valuelist.size() >= currentRowIndex ? valuelist.get(currentRowIndex - 1) : null;
				// Nulls become type defaults: an empty string, 0, 0f, 0d or false. TIMESTAMP keeps
				// null.
				if (rowSetMetaData.getColumnType(columnIndex) == Types.VARCHAR) {	
					String value = "";
					if (columnvalue != null) {
						value = columnvalue.toString();
					}
					cachedRowSet.updateString(columnIndex, value);
				} else if (rowSetMetaData.getColumnType(columnIndex) == Types.INTEGER) {
					Integer value = 0;
					if (columnvalue != null) {
						// Non-null values are parsed from their toString, so 3.5 in an INTEGER
						// column throws NumberFormatException.
						value = Integer.valueOf(columnvalue.toString());
					}
					cachedRowSet.updateInt(columnIndex, value);
				} else if (rowSetMetaData.getColumnType(columnIndex) == Types.FLOAT) {
					Float value = 0f;
					if (columnvalue != null) {
						value = Float.valueOf(columnvalue.toString());
					}
					cachedRowSet.updateFloat(columnIndex, value);
				} else if (rowSetMetaData.getColumnType(columnIndex) == Types.DOUBLE) {
					Double value = 0d;
					if (columnvalue != null) {
						value = Double.valueOf(columnvalue.toString());
					}
					cachedRowSet.updateDouble(columnIndex, value);
				} else if (rowSetMetaData.getColumnType(columnIndex) == Types.BOOLEAN) {
					Boolean value = false;
					if (columnvalue != null) {
						value = Boolean.valueOf(columnvalue.toString());
					}
					cachedRowSet.updateBoolean(columnIndex, value);
				} else if (rowSetMetaData.getColumnType(columnIndex) == Types.TIMESTAMP) {			
					Date value = null;
					if (columnvalue != null) {
						// A TIMESTAMP value must be a java.util.Date. It is written as a
						// java.sql.Date built from its millisecond time.
						value = new Date(((java.util.Date)columnvalue).getTime());
					}
					cachedRowSet.updateDate(columnIndex, value);
				} else {			
					// Types without a branch are passed through unchanged.
					cachedRowSet.updateObject(columnIndex, columnvalue);
				}
			}
			cachedRowSet.insertRow();
			cachedRowSet.afterLast();
		}
		// Leaves insert mode and rewinds the cursor, so the caller starts reading at the first
		// row.
		cachedRowSet.moveToCurrentRow();
		cachedRowSet.beforeFirst();
		return cachedRowSet;
	}

	/**
	 * Builds the column layout from the types document of the process named by processName. Each
	 * output variable becomes a column named and labelled by its label attribute, with its type
	 * attribute mapped to a java.sql.Types code.
	 */
	private RowSetMetaData createRowSetMetaData() throws ParserConfigurationException, SAXException, IOException, XPathExpressionException, SQLException {
		Document doc = RestCrystalReportServiceUtil.getTypesDocument(
				"processes", processName);
		XPathFactory xFactory = XPathFactory.newInstance();
		XPath xpath = xFactory.newXPath();		
		// find all the process output variables
		XPathExpression expr = xpath.compile("//variable[@output='true']");
		NodeList processVariableList = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		int prosessVariableNumber = processVariableList.getLength();
		
		RowSetMetaData rowSetMetaData = new RowSetMetaDataImpl();
		// The column count is set before any column is described, because the setters index into
		// it.
		rowSetMetaData.setColumnCount(prosessVariableNumber);
		
		for (int index = 0; index< prosessVariableNumber;index++) {
			Node item = processVariableList.item(index);
			if(item.getNodeType() == Node.ELEMENT_NODE) {
				Element variableElement = (Element)item;
				String variableLabel = variableElement.getAttribute("label");
				String variableType = variableElement.getAttribute("type");
				// Columns follow node order and are 1-based, so node 0 becomes column 1.
				int columnIndex = index+1;
				rowSetMetaData.setColumnName(columnIndex, variableLabel);
				rowSetMetaData.setColumnLabel(columnIndex, variableLabel);
				rowSetMetaData.setColumnType(columnIndex, RestCrystalReportServiceUtil.getJavaSqlType(variableType));	
			}
		}			
		return rowSetMetaData;
	}
	
	/*
	 * Build the process name and URN of the stateless process
	 */
	private void initializeRestConfig(String dsName, String appNamespace,
			HttpServletRequest request) throws MalformedURLException {
		String restContextPath = request
				.getParameter(RuntimReportsConstants.REST_CONTEXT_PATH);
		// For example, namespace abc and name order give processName abc_order and the URN
		// urn:abc:com.emc.ide.artifact.process:Artifacts/Processes/order.process.
		this.processName = appNamespace + "_" + dsName;
		processURN = "urn:" + appNamespace + ":"
				+ "com.emc.ide.artifact.process"
				+ ":Artifacts/Processes/" + dsName
				+ ".process";
	}

}
