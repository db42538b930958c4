/*
 * Creates and configures alert-query models on top of the generic search artifact factory. When a
 * model is built from a creation context, the alert type passed under the DATATYPE key becomes the
 * query's data type, and the default sort is switched to ascending. String-typed context
 * selections get equality-based, case-sensitive form inputs and predefined filters, while other
 * types fall back to the parent behaviour. The root of the context tree is taken from the query's
 * alert data type.
 */
package com.emc.xcp.artifact.alertquery.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.factory.SearchArtifactFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.alertquery.AlertQuery;
import com.emc.xcp.model.alertquery.AlertqueryFactory;
import com.emc.xcp.model.alertquery.AlertqueryPackage;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringOperator;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.search.TypedSearchStringFormInput;
import com.emc.xcp.model.search.TypedSearchStringPredefinedInput;
import com.emc.xcp.model.types.ValueType;

import java.util.Map;

public class AlertQueryArtifactFactory extends SearchArtifactFactory
{

    public static AlertQueryArtifactFactory INSTANCE = new AlertQueryArtifactFactory();

    /**
     * Category id also returned by AlertQueryDataSourceFactory, which ties both factories to the
     * same artifact category.
     */
    public final static String ALERT_QUERY_CATEGORY_ID = "com.emc.xcp.artifact.alertquery";

    /**
     * Key under which createArtifactDataModel expects the alert type in the context map.
     */
    public final static String CONTEXT_DATATYPE = "DATATYPE";

    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context)
    {
        ArtifactDataModel alertArtifactDataModel = super.createArtifactDataModel(manager, context);

        if (alertArtifactDataModel instanceof AlertQuery)
        {
            AlertQuery search = (AlertQuery) alertArtifactDataModel;
            // A missing key yields a null data type. A value that is not a BaseAlert throws
            // ClassCastException.
            BaseAlert dataType = (BaseAlert) context.get(CONTEXT_DATATYPE);
            search.setDataType(dataType);
            //Sort data should be true
            search.getDefaultSort().setAscending(true);
        }

        return alertArtifactDataModel;
    }

    public DataModel createArtifactDataModel()
    {
        // Returns a fresh, unconfigured AlertQuery from the EMF factory. The data type and
        // ascending sort set in the context-based overload are not applied here.
        return AlertqueryFactory.eINSTANCE.createAlertQuery();
    }

    @Override
    public void registerEPackage()
    {
        super.registerEPackage();
        // Touching eINSTANCE and calling eClass forces the EMF package to initialize, so the
        // alert-query package is registered after the parent's packages.
        AlertqueryPackage.eINSTANCE.eClass();
    }

    @Override
    public FormInput createFormInput(ContextSelection contextSelection)
    {
        // Only STRING selections are handled here, and for them the input compares by exact
        // equality with case taken into account.
        if (ContextSelectionUtils.getType(contextSelection) == ValueType.STRING)
        {
            TypedSearchStringFormInput formInput = null;
            formInput = SearchFactory.eINSTANCE.createTypedSearchStringFormInput();
            formInput.setOperator(StringOperator.EQUAL);
            formInput.setIsCaseInsensitive(false);
            formInput.setContextSelection(contextSelection);
            return formInput;
        }
        else
        {
            return super.createFormInput(contextSelection);
        }
    }

    @Override
    public PredefinedInput createPredefinedInput(ContextSelection contextSelection)
    {
        if (ContextSelectionUtils.getType(contextSelection) == ValueType.STRING)
        {
            TypedSearchStringPredefinedInput predefinedInput = null;
            // A new empty Expression is attached as the filter's value, so the predefined input
            // starts with a value object rather than none.
            Expression expression = CommonFactory.eINSTANCE.createExpression();

            predefinedInput = SearchFactory.eINSTANCE.createTypedSearchStringPredefinedInput();
            predefinedInput.setOperator(StringOperator.EQUAL);
            predefinedInput.setContextSelection(contextSelection);
            predefinedInput.setValue(expression);
            predefinedInput.setIsCaseInsensitive(false);
            return predefinedInput;
        }
        else
        {
            return super.createPredefinedInput(contextSelection);
        }
    }

    public ContextNode generateRootContextNode(IArtifact searchArtifact)
    {
        AlertQuery alertModel = (AlertQuery) searchArtifact.getArtifactDataModel();
        // A null filter is passed straight through to the tree lookup.
        ContextNodeFilter nodeFilter = null;
        // The tree is rooted at the query's alert data type, which the context-based
        // createArtifactDataModel set.
        return ContextProviderLocator.INSTANCE.getTreeNode(searchArtifact.getArtifactLocator(),
                (ArtifactDataModel) alertModel.getDataType(), nodeFilter);
    }
}
