package com.emc.xcp.artifact.search.factory;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.Search;

import java.util.ArrayList;
import java.util.List;

public class MandatoryColumns {

	/**
	 * Returns a list of columns that should be added to all new searches.
	 * Returned list should be a subset of datatype's context nodes
	 * 
	 * @param artifactLocator
	 * @param search
	 * @return list of columns to be added
	 */
	public List<ContextSelection> getColumns(IArtifactLocator artifactLocator, Search search) {
		// Each name is resolved separately against the data type's context tree, so the tree is
		// rebuilt once per mandatory name.
		List<String> mandatoryList = getMandatoryList(search);
		List<ContextSelection> contextNodes = new ArrayList<ContextSelection>();
		// The search must be a DataTypeSearch; any other Search subtype fails this cast.
		DataType dataType = ((DataTypeSearch<DataType>)search).getDataType();
		for (String item : mandatoryList) {
			ContextSelection contextSelection = ContextDataUtils.getChildContextNodeByName(item, artifactLocator, dataType, dataType.getUrn());
			// Names with no matching attribute node are skipped silently, so the result can be
			// shorter than the mandatory list or empty.
			if (contextSelection != null) {
				contextNodes.add(contextSelection);
			}
		}
		return contextNodes;
	}
	
	/**
	 * Returns a list of attribute names that should be added to all new searches.
	 * Override to add/change common rules that apply to that type of searches
	 * 
	 * @param search
	 * @return list of attributes to be added
	 */
	public List<String> getMandatoryList(Search search) {
		// A fresh list is built on every call, so callers and subclasses may modify it freely.
		List<String> mandatoryList = new ArrayList<String>();
		mandatoryList.add("r_object_id");
		mandatoryList.add("r_object_type");
		return mandatoryList;
	}
}
