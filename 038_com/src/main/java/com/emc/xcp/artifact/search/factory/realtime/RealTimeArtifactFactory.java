/*
 * Builds and configures real-time search models. createArtifactDataModel lets the superclass build
 * the model. When that model is a RealTimeSearch, it reads the data type and an optional relation
 * from the context map, sets an ascending default sort and a result orientation taken from the
 * matching context node, and then has a RealTimeDataSourceFactory update the data service
 * contract. String-typed selections get real-time form and predefined inputs that use EQUAL and
 * are case-sensitive; other value types fall back to the superclass. The context tree for a search
 * is rooted at its data type and filtered to primitive attributes, excluding content renditions
 * and pseudo attributes.
 */
package com.emc.xcp.artifact.search.factory.realtime;

import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PrimitiveTypeAttributeFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.SearchModelException;
import com.emc.xcp.artifact.search.factory.SearchArtifactFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringOperator;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.model.search.realtime.RealTimeStringFormInput;
import com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput;
import com.emc.xcp.model.search.realtime.RealtimeFactory;
import com.emc.xcp.model.search.realtime.RealtimePackage;
import com.emc.xcp.model.types.ValueType;

import java.util.List;
import java.util.Map;

public class RealTimeArtifactFactory extends SearchArtifactFactory {
    public static RealTimeArtifactFactory INSTANCE = new RealTimeArtifactFactory();
    public static final String REALTIME_SEARCH_CATEGORY_ID = "com.emc.xcp.artifact.search.realtime";
    /**
     * Context map keys read by createArtifactDataModel; their values are cast to DataType and
     * Relation, so a value of another type throws ClassCastException, while a missing key gives
     * null.
     */
    public static final String CONTEXT_DATATYPE = "DATATYPE";
    public static final String CONTEXT_RELATION = "RELATION";
    public static final String DEFAULT_SORT_PROPERTY = "r_modify_date";

    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> context) {
        ArtifactDataModel model = super.createArtifactDataModel(artifactManager, context);

        // Only RealTimeSearch models are configured; any other model from the superclass is
        // returned as built.
        if(model instanceof RealTimeSearch) {
            RealTimeSearch search = (RealTimeSearch)model;

            DataType dataType = (DataType) context.get(CONTEXT_DATATYPE);
            Relation relation = (Relation) context.get(CONTEXT_RELATION);

            search.setDataType(dataType);
            // Relies on the superclass model already holding a default sort object; if
            // getDefaultSort returned null this line would throw a NullPointerException.
            search.getDefaultSort().setAscending(true);

            // With a relation, the orientation is the relation's node in the data type's context
            // tree, and getRelationContextNode throws SearchModelException if that relation is not
            // found, so model creation fails. Without a relation, the data type's own node is
            // used.
            if (relation != null) {
                search.setResultOrientation(getRelationContextNode(artifactManager, dataType, relation).getAsContextSelectionNode());
            } else {
                search.setResultOrientation(getDataTypeContextNode(artifactManager, dataType).getAsContextSelectionNode());
            }

            //Try to set the data source
            RealTimeDataSourceFactory realTimeDataSourceFactory = new RealTimeDataSourceFactory();
            // Must come after setDataType and setResultOrientation, because
            // RealTimeDataSourceFactory reads both to pick the primary element of the contract.
            realTimeDataSourceFactory.updateDataServiceContract(artifactManager, search);
        }
        return model;
    }
    /**
     * Resolves the attribute's context selection relative to the search's current data type, then
     * delegates to the overload that takes a selection, so the search must already have its data
     * type set.
     */
    public InputParameter createInputParameter(IArtifactManager artifactManager, Attribute attribute, RealTimeSearch search) {
        DataType dataType = search.getDataType();
        ContextSelection contextSelection = getAttributeContextSelection(artifactManager, attribute, dataType);
        return createInputParameter(contextSelection, search);
    }

    /**
     * Builds the data type's context tree from its artifact, which is looked up by URN, with every
     * attribute allowed. It then returns the first direct child whose data is a Relation of the
     * same name. Matching is by name only and looks only one level deep: a relation named "owner"
     * matches a child relation named "owner" even if it is a different object. When no child
     * matches, it throws SearchModelException naming both the relation and the type.
     */
    public ContextNode getRelationContextNode(IArtifactManager artifactManager, DataType dataType, Relation relation)
    {
        //We need to make sure the context for the relation that is provided is valid
        IArtifact artifact = artifactManager.getArtifact(ArtifactUtils.getUrn(dataType));
        CompositeNode contextNode = (CompositeNode)ContextProviderLocator.INSTANCE.getTreeNode(
                artifactManager,
                artifact.getArtifactDataModel(),
                new ContextNodeFilter[]{AllAttributeFilter.INSTANCE});

        //Find the relation that the user chose on the data type context so we can make sure its valid
        List<ContextNode> nodes = contextNode.getChildNodes();
        for(ContextNode node : nodes) {
            Object data = node.getData();
            if(data instanceof Relation) {
                Relation relationInContextTree = (Relation)data;
                if(relation.getName().equals(relationInContextTree.getName())) {
                    return node;
                }
            }
        }

        throw new SearchModelException("Unable to find relation '" + relation.getName() + "' on the context tree for type '" + dataType.getName() +"'");
    }

    /**
     * Creates a bare RealTimeSearch with no data type, sort or orientation; the context-based
     * overload is the one that fills those in.
     */
    public DataModel createArtifactDataModel()
    {
        return RealtimeFactory.eINSTANCE.createRealTimeSearch();
    }

    @Override
    public void registerEPackage()
    {
        super.registerEPackage();
        // make sure that the all the necessary packages are initialized
        RealtimePackage eINSTANCE = RealtimePackage.eINSTANCE;
    }

    /**
     * String selections get a RealTimeStringFormInput preset to EQUAL and case-sensitive, with no
     * value set; every other value type gets the superclass's form input.
     */
    @Override
    public FormInput createFormInput(ContextSelection contextSelection)
    {
        // Create form inputs specific for RealTime Search
        if (ContextSelectionUtils.getType(contextSelection) == ValueType.STRING)
        {
            RealTimeStringFormInput formInput = null;
            formInput = RealtimeFactory.eINSTANCE.createRealTimeStringFormInput();
            formInput.setOperator(StringOperator.EQUAL);
            formInput.setIsCaseInsensitive(false);
            formInput.setContextSelection(contextSelection);
            return formInput;
        }

        return super.createFormInput(contextSelection);
    }

    @Override
    public PredefinedInput createPredefinedInput(ContextSelection contextSelection)
    {

        //Create predefined inputs specific for RealTime Search

        if (ContextSelectionUtils.getType(contextSelection) == ValueType.STRING)
        {
            RealTimeStringPredefinedInput predefinedInput = null;

            // Unlike the form input, the predefined input is given a new, empty Expression as its
            // value, so its value is never null after creation.
            Expression expression = CommonFactory.eINSTANCE.createExpression();
            predefinedInput = RealtimeFactory.eINSTANCE.createRealTimeStringPredefinedInput();
            predefinedInput.setOperator(StringOperator.EQUAL);
            predefinedInput.setContextSelection(contextSelection);
            predefinedInput.setValue(expression);
            predefinedInput.setIsCaseInsensitive(false);

            return predefinedInput;
        }

        return super.createPredefinedInput(contextSelection);
    }

    /**
     * Casts the artifact's model to RealTimeSearch, so any other model throws ClassCastException.
     * The tree is generated from the search's data type, not from the search model itself.
     */
    @Override
    /**
     *
     * @param searchArtifact The Search Artifact from which to generate the context tree
     * @return the root node of the context tree
     */
    public ContextNode generateRootContextNode(IArtifact searchArtifact)
    {
        RealTimeSearch searchModel = (RealTimeSearch) searchArtifact.getArtifactDataModel();
        return ContextProviderLocator.INSTANCE.getTreeNode(searchArtifact.getArtifactLocator(), //artifactLocator helps to get the contextProvider registered for this Category
                                                           searchModel.getDataType(), // data used by the contextProvider to generate context tree
                                                           // Any combination of filters to create the tree
                new ContextNodeFilter[] {PrimitiveTypeAttributeFilter.INSTANCE,
                                         DocumentContentRenditionExclusionFilter.INSTANCE, // asset type specific filters
                                         AllPseudoAttrExclusionFilter.INSTANCE});

    }

}
