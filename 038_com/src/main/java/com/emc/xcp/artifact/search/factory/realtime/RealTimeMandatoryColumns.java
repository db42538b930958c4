/*
 * Supplies the attribute names that a real-time search must show as columns: r_lock_owner followed
 * by the superclass's list, or an empty list when the result orientation is a relation.
 */
package com.emc.xcp.artifact.search.factory.realtime;

import com.emc.xcp.artifact.search.factory.MandatoryColumns;
import com.emc.xcp.artifact.search.generator.DataTypeMappingGenerator;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.realtime.RealTimeSearch;

import java.util.ArrayList;
import java.util.List;

public class RealTimeMandatoryColumns extends MandatoryColumns
{
    @Override
    public List<String> getMandatoryList(Search search)
    {
        // A new list is built on each call, so callers may modify it freely.
        List<String> mandatoryAttributeNames = new ArrayList<String>();

        // Do this only if the root object is not a relation
        if (!DataTypeMappingGenerator.isRootObjectARelation(((RealTimeSearch)search).getResultOrientation()))
        {
            mandatoryAttributeNames.add("r_lock_owner");
            mandatoryAttributeNames.addAll(super.getMandatoryList(search));
        }
        return mandatoryAttributeNames;
    }
}
