/*
 * Collects the context selections a typed search refers to and builds its attribute-relation tree
 * from them. getRoot climbs a selection's parent chain to the topmost selection.
 * generateAttributeRelationTree copies the required selections and appends the others in a fixed
 * order: result orientation and default sort (real-time searches only), columns, full-text
 * filters, predefined inputs, then each input parameter's form inputs. The list and the search's
 * data type then go to the overload taking a DataModel.
 */
package com.emc.xcp.artifact.search.generator.contexttree;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.search.realtime.RealTimeSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used for the creation of {@link com.emc.xcp.artifact.search.generator.contexttree.TypeNode}
 * instances.
 */
public class TypedSearchTypeNodeFactory extends TypeNodeFactory {

    /* (non-Javadoc)
     * @see com.emc.xcp.artifact.search.generator.contexttree.TypeNodeFactory#getRoot(com.emc.xcp.model.common.ContextSelection)
     */
    @Override
    public ContextSelection getRoot(ContextSelection contextSelection) {
        // The recursive call already returns a selection with no parent, so this loop body runs at
        // most once. For a chain C, then its parent B, then B's parent A, getRoot(C) calls
        // getRoot(B), which returns A. A selection without a parent is returned unchanged.
        while (contextSelection.getParentRef() != null) {
            contextSelection = getRoot(contextSelection.getParentRef());
        }
        return contextSelection;
    }

    /**
     * Generate the Tree based on the passed dataTypeSearch.
     * 
     * @param dataTypeSearch the {@link DataTypeSearch} whose data type is the root data type.
     * @param requiredContextSelectionsList context selections always included in the tree.
     * @return the {@link TypeNode} root which represents the generated Tree.
     */
    public TypeNode generateAttributeRelationTree(DataTypeSearch dataTypeSearch, List<ContextSelection> requiredContextSelectionsList) {
        // A new list lets selections be appended without changing the caller's required list.
        List<ContextSelection> contextSelectionsList = new ArrayList<ContextSelection>();

        contextSelectionsList.addAll(requiredContextSelectionsList);

        if(dataTypeSearch instanceof RealTimeSearch){
        ContextSelection resultOrientation = ((RealTimeSearch) dataTypeSearch).getResultOrientation();
        if(resultOrientation != null){
        contextSelectionsList.add(resultOrientation);
        }
    	// This check sits inside the RealTimeSearch branch, so other search types contribute no
    	// default-sort selection here.
    	if(dataTypeSearch.getDefaultSort() != null){
    		ContextSelection sortContextSelection = dataTypeSearch.getDefaultSort().getContextSelection();
            if(sortContextSelection != null){
                    contextSelectionsList.add(sortContextSelection);
            }
        }
        }
        
        // Selections from here on are added as returned and without de-duplication.
        for (Column column : dataTypeSearch.getColumns()) {
        	ContextSelection contextSelection = column.getContextSelection();
            contextSelectionsList.add(contextSelection);
        }
        
        if(dataTypeSearch instanceof FullTextSearch){
            for (RuntimeFilter runtimeFilter : ((FullTextSearch)dataTypeSearch).getFilters()) {
            	ContextSelection contextSelection = runtimeFilter.getContextSelection();
                contextSelectionsList.add(contextSelection);
            }
        }
        
        
        for (PredefinedInput predefinedInput : dataTypeSearch.getPredefinedInputs()) {
        	ContextSelection contextSelection = predefinedInput.getContextSelection();
            contextSelectionsList.add(contextSelection);
        }
        
        for (InputParameter inputParameter : dataTypeSearch.getInputParameters()) {
            for (FormInput formInput : inputParameter.getFormInputs()) {
            	ContextSelection contextSelection = formInput.getContextSelection();
                contextSelectionsList.add(contextSelection);
            }
        }

        // The cast throws ClassCastException if the search's data type is not a DataModel.
        DataModel dataType = (DataModel) dataTypeSearch.getDataType();
        return generateAttributeRelationTree(dataType, contextSelectionsList);
    }
}
