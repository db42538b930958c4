/*
 * Supplies the fixed attribute names that AlertQueryDataSourceFactory treats as mandatory
 * alert-query columns.
 */
package com.emc.xcp.artifact.alertquery.factory;

import com.emc.xcp.artifact.search.factory.MandatoryColumns;
import com.emc.xcp.model.search.Search;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert Query Mandatory Columns
 * 
 * 
 */
public class AlertQueryMandatoryColumns extends MandatoryColumns
{
    @Override
    public List<String> getMandatoryList(Search search)
    {
        // A new list is built on each call in fixed order, and the search argument is ignored.
        List<String> mandatoryAttributeNames = new ArrayList<String>();
        mandatoryAttributeNames.add("r_object_id");
        mandatoryAttributeNames.add("r_object_type");
        mandatoryAttributeNames.add("alert_status");
        return mandatoryAttributeNames;
    }
}
