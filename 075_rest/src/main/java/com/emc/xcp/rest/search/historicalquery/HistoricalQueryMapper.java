/*
 * Maps a DML resource to a search Query for historical queries. The DML is parsed into a dom4j
 * document and input parameters are populated from its root element. Parameters named sort are
 * then removed, and columns, expression set and locations are set on a new Query from the same
 * root. Property definitions the base mapper rejects are looked up again by type name.
 */
package com.emc.xcp.rest.search.historicalquery;

import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.search.commons.QueryMapper;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HistoricalQueryMapper extends QueryMapper<Query> {

	private static final Logger logger = LoggerFactory.getLogger(HistoricalQueryMapper.class);
	
	@Autowired
	public HistoricalQueryMapper(DefinitionDao definitionDao){
		this.definitionDao = definitionDao;
	}
	
	@Override
	public Query dmlToQuery(String dml, List<SearchField> inputParams) {
		Document dmlDoc = getDocFromResource(dml);
		Element rootElement = dmlDoc.getRootElement();
		// populateInputParams gets the list before the sort entries are removed; removeFields then
		// edits that same caller-owned list in place.
		populateInputParams(rootElement, inputParams);
		
		removeFields(inputParams); // Sort parameters are dropped for historical queries
		
		Query query = new Query();
		setColumns(query, rootElement);
		setExpressionSet(query, rootElement);
		setLocations(query, rootElement);
		return query;
	}

	private void removeFields(List<SearchField> inputParams) {
		Iterator<SearchField> iter = inputParams.iterator();
		SearchField sf = null;
		while ( iter.hasNext()) {
			sf = iter.next();
			// Names are matched case-insensitively, and entries are removed through the iterator,
			// so the list must support removal.
			if( "sort".equalsIgnoreCase(sf.getName())) {
				iter.remove();
			}
		}
	}

	@Override
	protected String addAttributeMapping(Query query, Element el, String attributeName) {
		// No attribute mapping is made for historical queries; an empty string is always returned.
		return "";
	}

	@Override
	protected PropertyDefinitionDO getPropertyDefinition(Element el) {
		try {
			return super.getPropertyDefinition(el);
		} catch ( IllegalArgumentException ex ) {
			StringBuffer msg = new  StringBuffer("Expected exception while loading the following part of the HDS DML:\n");
			msg.append(el.toString());
			logger.info(msg.toString());
			// The fallback asks for the definition of the type name that extractTypeName reads
			// from the element under "type".
			return getPropertyDefinition(extractTypeName(el, "type"),el);
		}
	}

}
