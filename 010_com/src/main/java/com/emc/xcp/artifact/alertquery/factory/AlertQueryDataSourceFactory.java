/*
 * Supplies alert-query specifics to the shared search data-source generation. These are the
 * artifact category, the primary element (the query's alert data type), a typed attribute namer, a
 * validity check and the mandatory columns. No extra required inputs are added.
 */
package com.emc.xcp.artifact.alertquery.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.factory.AbstractSearchDataSourceFactory;
import com.emc.xcp.artifact.search.generator.DataSourceAttributeNamer;
import com.emc.xcp.artifact.search.generator.TypedSearchAttributeNamer;
import com.emc.xcp.artifact.search.validator.SearchUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.alertquery.AlertQuery;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.search.Search;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class AlertQueryDataSourceFactory extends  AbstractSearchDataSourceFactory
{
    @Override
    protected String getArtifactCategoryId()
    {
        return AlertQueryArtifactFactory.ALERT_QUERY_CATEGORY_ID;
    }

    @Override
    protected DataModel getDataModelForPrimaryElement(Search alertquery, IArtifactManager artifactManager)
    {
        // The Search is cast to AlertQuery and its data type to BaseAlert; any other model type
        // throws ClassCastException.
        BaseAlert alert = (BaseAlert) ((AlertQuery)alertquery).getDataType();
        return alert;
    }

    @Override
    protected DataSourceAttributeNamer createAttributeNamer(IArtifact alertListArtifact)
    {
        return new TypedSearchAttributeNamer(alertListArtifact);
    }

    @Override
    protected int addRequiredInput(IArtifactLocator artifactLocator, Search search, EList<Element> inputs,
            Map<String, AttributeElement> oldElementsMap, int position)
    {
        // Leaves inputs unchanged and returns 0 whatever position is given.
        return 0;
    }

    protected boolean isValidModel(IArtifactManager artifactManager, Search alertModel)
    {
        // Validity is decided entirely by SearchUtils, and the artifact manager is not consulted.
        return SearchUtils.isValid(alertModel);
    }
    
    @Override
    public List<ContextSelection> getMandatoryColumns(IArtifactManager artifactManager, Search search)
    {
        // A new AlertQueryMandatoryColumns is created on each call, and its inherited getColumns
        // produces the list.
        AlertQueryMandatoryColumns colsBuilder = new AlertQueryMandatoryColumns();
        return colsBuilder.getColumns(artifactManager, search);
    }
}
