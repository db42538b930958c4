/*
 * Serves as the real-time search DAO: buildQuery turns a template into a RealTimeQuery through
 * RealTimeQueryMapper. executeQuery runs the query through a real-time data service on a session
 * borrowed for the call. Before the search, the query's root type is flagged shareable or not from
 * its type definition, a flag that RealtimeDataServiceImpl reads when it loads the query.
 */
package com.emc.xcp.rest.search.realtime;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.search.commons.AbstractSearchDao;
import com.emc.xcp.rest.search.commons.DataServiceFactory;
import com.emc.xcp.rest.search.commons.IDataService;
import com.emc.xcp.rest.search.commons.IUserService;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.RealTimeQuery;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.utils.DateUtils;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.MultiValueMap;

@Repository("realtimesearch")
public class RealTimeSearch extends AbstractSearchDao {

	@Autowired
	private DefinitionDao dao;
	private RealTimeQueryMapper queryMapper;
	private IUserService userService; 

	private static Logger logger = LoggerFactory.getLogger(RealTimeSearch.class);
	

	@Autowired
	public RealTimeSearch(RealTimeQueryMapper queryMapper, IUserService persistenceFacade) {
		this.queryMapper = queryMapper;
		userService = persistenceFacade;
	}

	@Override
	public Query buildQuery(String template, List<SearchField> inputParams) {
		return queryMapper.dmlToQuery(template, inputParams);
	}

	@Override
	public SearchResult executeQuery(Query query, MultiValueMap<String, String> inputParams, CommonParams commonParams,
			int itemsPerPage, Locale locale) {
		// The session is released in the finally block, so it is returned even when precision
		// setup, service creation or the search throws.
		IDfSession session = getSession();
		try {
			DateUtils.initialPrecision(query, session);
			IDataService service = new DataServiceFactory().createDataService("real-time", userService, session);
			logger.info("executeQuery params size - " + inputParams.size());
			for(String key : inputParams.keySet()){
				logger.info("executeQuery - key = "+key+", value = "+inputParams.get(key));
			}
			setShareable(query);
			return service.search(query, inputParams, commonParams, itemsPerPage, locale);
		} finally {
			release(session);
		}
	}
	
	/**
	 * Only real-time queries carry a root type here; other query kinds pass through unchanged.
	 */
	private void setShareable(Query query){
		if(query instanceof RealTimeQuery){
			RealTimeQuery realtimeQuery = (RealTimeQuery) query;
			RealTimeMapping realTimeMapping = realtimeQuery.getMapping();
			ObjectType rootType = realTimeMapping.getRootType(); 
			logger.debug("rootType before="+rootType.getTypeName());
			rootType.setShareable(isShareable(rootType.getTypeName()));
			logger.debug("rootType2 after ="+rootType.isShareable());
		}
	}
	/**
	 * The four built-in types dm_document, dm_folder, dm_cabinet and dm_sysobject, compared
	 * ignoring case, give false without a lookup. Any other type is shareable only when the
	 * definition DAO finds it and its definition says so, so an unknown type also gives false.
	 */
	private boolean isShareable(String typeName){
	   boolean rv = false;
	   
	   if(typeName.equalsIgnoreCase("dm_document") || typeName.equalsIgnoreCase("dm_folder") || typeName.equalsIgnoreCase("dm_cabinet") || typeName.equalsIgnoreCase("dm_sysobject")){
		   //DO nothing
	   } else{
	       BaseTypeDefinitionDO baseTypeDefinitionDO = dao.locateTypeByTypeName(typeName);
	       if(baseTypeDefinitionDO != null && baseTypeDefinitionDO.isShareable()){
		      rv = true;
		      logger.debug("isShareable="+baseTypeDefinitionDO.isShareable());
	       }
	   }
	   return rv;
		
	}

}
