/*
 * Runs historical queries through the data source engine, turns the returned rows into BaseDO
 * objects, and caches each query's user-input search fields at startup. At bean initialization,
 * loadTemplates fetches every historical-query definition. It parses each definition's XML
 * resource through the mapper into a SearchField list keyed by the root element's type attribute,
 * and rewrites property types from the referenced type definitions. At request time,
 * getHistoricalQueryResults builds engine options from paging, time dimension, relative range and
 * user inputs, calls the engine, and wraps the rows and total count in an InstanceCollection. The
 * input-parameter map is written only from loadTemplates and afterwards only read by
 * getInputParams.
 */
package com.emc.xcp.rest.core.search.historical.dao.impl;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts.AggregationTablesType;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetColumnDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;
import com.emc.xcp.bam.bamcommon.domain.bam.RowDO;
import com.emc.xcp.bam.bamcommon.services.datasource.engine.DataSourceEngineService;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.xml.XCPDocumentHelper;
import com.emc.xcp.rest.core.search.historical.dao.HistoricalQueryDao;
import com.emc.xcp.rest.search.historicalquery.HistoricalQueryMapper;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Repository;
import org.springframework.util.MultiValueMap;

@Repository
public class HistoricalQueryDaoImpl implements HistoricalQueryDao {

	/**
	 * Stripped from the start of each user-input key before the key is handed to the engine as a
	 * runtime input; keys without it pass through unchanged.
	 */
	private final String INPUT_PREFIX = "input_";
	
	@Autowired
	private DataSourceEngineService dataSourceEngineService=null;
	
	@Autowired
	private DefinitionDao definitionDao;
	
	@Autowired
	HistoricalQueryMapper hqm;
	
	/**
	 * Maps a template's trimmed type attribute to the input fields extracted from that template; a
	 * plain HashMap written during initialization and read afterwards.
	 */
	private HashMap<String,List<SearchField>> cacheUserInputParams=new HashMap<String,List<SearchField>>();

	private Logger logger = LoggerFactory.getLogger(HistoricalQueryDaoImpl.class);

	
	/**
	 * The returned collection carries the engine's total row count, not the size of this page of
	 * rows.
	 */
	public InstanceCollection getHistoricalQueryResults(String queryName, CommonParams params, MultiValueMap<String,String> userInputs){
		DataSetDO dataSetDO=null;
		List<BaseDO> baseDoList=null;
		InstanceCollection instanceCollection=null;
		// Any failure, including a bad relative-last-time number, is logged and passed on to the
		// caller as an exception.
		try {
			// query name is "<namespace>_<name>"
			String historicalQueryNsp=queryName.split("_")[0];
			// Only the first "<namespace>_" is removed, so later underscores survive:
			// "ns_my_query" gives namespace "ns" and name "my_query".
			String historicalQueryName=queryName.replaceFirst(historicalQueryNsp+"_", "");
			DataSourceUserOptionsDO dataSourceUserOptionsDO=getDataSourceUserOptions(params,userInputs);
			 dataSetDO=dataSourceEngineService.getDataSourceHistoricalData(historicalQueryName,historicalQueryNsp,dataSourceUserOptionsDO);
			 baseDoList=getBaseDoList(queryName, dataSetDO);
			instanceCollection=new InstanceCollection(queryName,baseDoList,dataSetDO.getTotalRowsCount());
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new RuntimeException(e.getMessage(), e);
		}
		return instanceCollection;
	}
	

	/**
	 * Ids run from 0 within this page, with object name "<queryName>-<id>" and type name
	 * queryName. The i-th value is paired with the i-th column, so a row must not hold more values
	 * than the data set has columns.
	 */
	private List<BaseDO> getBaseDoList(String queryName, DataSetDO dataSetDO) {
		List<RowDO> rows= dataSetDO.getRows();
		List<BaseDO> baseDoList=new LinkedList<BaseDO>();
		int counter=0;
		for(RowDO currRow:rows){
			BaseDO baseDO=new BaseDO();
			baseDO.setId(new Integer(counter).toString());
			baseDO.setObjectName(queryName+"-"+baseDO.getId());
			baseDO.setTypeName(queryName);
			//adding columns
			List<DataSetColumnDO> columns=dataSetDO.getColumns();
			Object[] values=currRow.getValues();
			for(int i=0;i<values.length;i++){
				// Null cells stay null rather than becoming the text "null".
				String value=(values[i]!=null)?values[i].toString():null;
				 baseDO.addProperty(columns.get(i).getName()).setValue(convertValue(value,columns.get(i).getType()));
			}
			baseDoList.add(baseDO);
			counter++;
		}
		return baseDoList;
	}

	

	/**
	 * Only columns whose type's simple name is Boolean, in any case, are touched: "0" becomes
	 * "false" and "1" becomes "true". Every other value, null included, is returned as given.
	 */
	private String convertValue(String value,Class<?> type) {
		String convertedValue=value;
		if("Boolean".equalsIgnoreCase(type.getSimpleName())){
			if("0".equals(value)){
				convertedValue="false";
			}else if("1".equals(value)){
				convertedValue="true";
			}
		}
		return convertedValue;
	}


	private DataSourceUserOptionsDO getDataSourceUserOptions(
			CommonParams params, MultiValueMap<String, String> userInputs) {
		DataSourceUserOptionsDO dataSourceUserOptionsDO=new DataSourceUserOptionsDO();
		
		String timeDimension=params.getTimeDimension();
		
		AggregationTablesType granularityType=getGranularityType(timeDimension);
		
		// An unrecognised time dimension leaves granularity unset on the options; a null dimension
		// makes getGranularityType throw NullPointerException.
		if(granularityType!=null){
		dataSourceUserOptionsDO.setAggregationGranularityType(granularityType);
		}
		// Must be an integer string; null or non-numeric text makes parseInt throw
		// NumberFormatException, which the caller wraps in a RuntimeException.
		String relativeLastTime=params.getRelativeLastTime();
		//setting relative last time
		dataSourceUserOptionsDO.setRelativeLastDateItems(Integer.parseInt(relativeLastTime));
		//setting page number
		int pageNumber= params.getPagingParam().getPage();
		dataSourceUserOptionsDO.setPageNumber(pageNumber);
		//setting page size
		int itemsPerPage=params.getPagingParam().getItemsPerPage();
		dataSourceUserOptionsDO.setPageSize(itemsPerPage);
		// toSingleValueMap keeps only the first value of each key, so input_x=1&input_x=2 passes
		// just "1" as runtime input x.
		Map<String,String> map = userInputs.toSingleValueMap();
		//remove the prefix and pass it to UserInput runtime 
		for ( String key : map.keySet() ) {
			dataSourceUserOptionsDO.addRuntimeInput(removePrefix(key),map.get(key));
		}
		return dataSourceUserOptionsDO;
	}
	
	private String removePrefix(String key) {
		return StringUtils.removeStart(key, INPUT_PREFIX);
	}


	/**
	 * Matches exact lowercase names only; anything else, such as "Daily", returns null.
	 */
	private AggregationTablesType getGranularityType(String timeDimension) {
		AggregationTablesType aggregationTablesType=null;
		if(timeDimension.equals("hourly")){
			aggregationTablesType=AggregationTablesType.HOURLY;
		}else if(timeDimension.equals("daily")){
			aggregationTablesType=AggregationTablesType.DAILY;
		}else if(timeDimension.equals("weekly")){
			aggregationTablesType=AggregationTablesType.WEEKLY;
		}else if(timeDimension.equals("monthly")){
			aggregationTablesType=AggregationTablesType.MONTHLY;
		}else if(timeDimension.equals("quaterly")){
			aggregationTablesType=AggregationTablesType.QUATERLY;
		}else if(timeDimension.equals("yearly")){
			aggregationTablesType=AggregationTablesType.YEARLY;
		}
		return aggregationTablesType;
	}
	
	/**
	 * Runs once after injection. Any failure, including a template that does not parse, is
	 * rethrown as BeanInitializationException, so this bean is not created with a partly filled
	 * cache.
	 */
	@PostConstruct
	private void loadTemplates() {
		
		String template = null;

		List<BaseTypeDefinitionDO> list = new LinkedList<BaseTypeDefinitionDO>();
		
		try {
			List<BaseTypeDefinitionDO> temp = null;
			// retrieve all historical query definitions and cache their input parameters
			temp = definitionDao.findByTypesCategory(ResourceRuntimeCategory.HISTORICAL_QUERY_CATEGORY);
			if (CollectionUtils.isNotEmpty(temp)) {
				list.addAll(temp);
			}

			if (CollectionUtils.isNotEmpty(list)) {
				BaseTypeDefinitionDO t = null;
				
				for (BaseTypeDefinitionDO e : list) {
					
					// A blank template is skipped and gets no cache entry, so getInputParams
					// returns null for that query.
					template = definitionDao.findResource(e.getKey(), MediaType.APPLICATION_XML_VALUE);
					
					if (StringUtils.isNotBlank(template)) {
						loadSearchTemplate(template);
					}
					
					//reset property type from the actual type definition
					for(PropertyDefinitionDO p : e.getAllProperties()){
						// The type is looked up by the last path segment of the raw type, and its
						// property type is copied onto p only when the type, the property and its
						// type all exist; otherwise p keeps its type.
						t = definitionDao.find(getTypeActualName(p.getRawType()));
						if(t != null && t.getProperty(p.getName()) != null && t.getProperty(p.getName()).getType() != null){
							p.setType(t.getProperty(p.getName()).getType().toString());
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error("Failed to load Historical Query DMLs", e);
			throw new BeanInitializationException("Failed to load Historical Query DMLs", e);
		} 		

	}
	
	private void loadSearchTemplate(String template) throws Exception {
		logger.debug("Loading search DML {}", template);

		Document doc = XCPDocumentHelper.parseText(template);
		// Templates with the same trimmed type attribute share one cache key, so the one loaded
		// last wins.
		String name = StringUtils.trimToEmpty(doc.getRootElement().attributeValue("type"));
		
		List<SearchField> inputParameters = new LinkedList<SearchField>();
		
		// Called for the fields it adds to inputParameters; nothing it returns is kept.
		hqm.dmlToQuery(template, inputParameters);
		cacheUserInputParams.put(name, inputParameters);
		
	}
	
	/**
	 * Keeps the text after the last slash, for example " a/b/Order " gives "Order"; null or blank
	 * input yields an empty string.
	 */
	private String getTypeActualName(String type) {
		String temp = StringUtils.trimToEmpty(type);
		if(StringUtils.isNotBlank(temp)){
			if(StringUtils.contains(temp, "/")){
				temp = temp.substring(temp.lastIndexOf("/") + 1, temp.length());
			}
		}
		return temp;
	}
	
	/**
	 * Returns null for a name with no cached template; the list returned is the cached instance
	 * itself, so a caller's changes show in later calls.
	 */
	public List<SearchField> getInputParams(String queryName) {
		return cacheUserInputParams.get(queryName);
	}

}
