/*
 * Holds string constants shared by the data service model: keys for descriptive fields and inputs,
 * artifact category ids for contracts, instances and searches, names of specific data sources, and
 * separators for generated names and labels.
 */
package com.emc.xcp.model.dataservice;

import java.util.Arrays;
import java.util.List;

public final class DataServiceConstants {
	/**
	 * Keys for a data service's descriptive fields, action type and implementing category are
	 * lower camel case, so any matching against them is case-sensitive.
	 */
	public static final String NAME = "name";
	public static final String LABEL = "label";
	public static final String DESCRIPTION = "description";
	public static final String DATA_MODEL = "datamodel";
	public static final String ACTION_TYPE = "actionType";
	public static final String IMPL_CATEGORY_ID = "implCategoryId";
	public static final String INPUTS = "inputs";
	public static final String COLUMNS = "columns";
	public static final String FULLTEXT = "fulltext";
	/**
	 * These element ids are capitalised, unlike the lower-case keys above.
	 */
	public static final String RESULT_ITEMS_ELEMENT_ID = "Items";
	public static final String RESULTS_ELEMENT_ID = "Results";
	/**
	 * Category ids come in pairs, a contract id and the id of the artifact built on it, for data
	 * sources, data actions and action instances.
	 */
	public static final String DATASOURCE_CONTRACT_CATEGORY_ID = "com.emc.xcp.artifact.dataservice.datasourcecontract";
	public static final String DATASOURCE_CATEGORY_ID = "com.emc.xcp.artifact.dataservice.datasource";
	public static final String DATAACTION_CONTRACT_CATEGORY_ID = "com.emc.xcp.artifact.dataservice.dataactioncontract";
	public static final String DATAACTION_CATEGORY_ID = "com.emc.xcp.artifact.dataservice.dataaction";
	public static final String ACTION_CONTRACT_CATEGORY_ID = "com.emc.xcp.artifact.dataservice.actioncontract";
	public static final String ACTION_INSTANCE_CATEGORY_ID = "com.emc.xcp.artifact.dataservice.actioninstance";
	public static final String DATAACTION_SELECTOR_CONTRACT_CATEGORY_ID = "com.emc.xcp.artifact.actionflow.selector";

	public static final String CONTRACT = "CONTRACT";
	public static final String TASKLIST_SEARCH_CATEGORY_ID = "com.emc.xcp.artifact.search.tasklist";
	public static final String REALTIME_SEARCH_CATEGORY_ID = "com.emc.xcp.artifact.search.realtime";
	public static final String HISTORICAL_SEARCH_CATEGORY_ID = "com.emc.xcp.artifact.datasourcehistorical";

	public static final String INIT_PROCESS_CATEGORY_ID = "com.emc.xcp.artifact.process.initProcess";
	public static final String STATELESS_PROCESS_CATEGORY_ID = "com.emc.xcp.artifact.process.statelessProcess";

	public static final String FULLTEXT_SEARCH_CATEGORY_ID = "com.emc.xcp.artifact.search.fulltext";
	public static final String VERSION_HISTORY_QUERY_NAME = "versionHistoryQuery";
	public static final String FOLDER_CONTENT_DATASOURCE_NAME ="folderQuery";
	public static final String NETWORK_LOCATION_DATASOURCE_NAME="networklocation_selecti_ds";
	/**
	 * This list comes from Arrays.asList and so has a fixed size: add or remove throws
	 * UnsupportedOperationException, and callers can test membership but cannot grow it at run
	 * time.
	 */
	public final static List<String> DATA_SOURCES_CATEGORY_IDS = Arrays.asList(TASKLIST_SEARCH_CATEGORY_ID,
			REALTIME_SEARCH_CATEGORY_ID,
			HISTORICAL_SEARCH_CATEGORY_ID,
			FULLTEXT_SEARCH_CATEGORY_ID);

	public static final String ATTACHMENT_DATASOURCE_NAME = "attachment_viewer_ds";
	/**
	 * The underscore joins name parts and the hyphen joins label parts, so "a" and "b" give "a_b"
	 * and "a-b".
	 */
	public static final String  NAME_SEPARATOR = "_";
	public static final String  LABEL_SEPARATOR = "-";
	public static final String  R_OBJECT_ID = "r_object_id";
	public static final String ID = "id";
}
