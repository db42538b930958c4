/*
 * Builds the data models for historical data source artifacts and helps build the predefined
 * inputs used to filter them. On creation, the model gets the root entity that the caller passes
 * in the context map, plus one starting calculation level. On copy, fresh instance ids are written
 * into the given model before the superclass copies it. Both paths first store an extended
 * category list in the same context map. The static helpers turn an attribute into a context
 * selection through its data type's context tree, then into a typed predefined input with an
 * equality operator.
 */
package com.emc.xcp.artifact.datasourcehistorical.factory;

import com.emc.xcp.artifact.datasourcehistorical.HistoricalDatasourceModelException;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.model.common.BooleanOperator;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.DateOperator;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.NumericOperator;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringOperator;
import com.emc.xcp.model.dataservice.DataServiceConstants;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.util.UniqueIDUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implementation of an {@link AbstractArtifactDataModelFactory} for data sources.
 */
public class HistoricalDatasourceArtifactFactory extends AbstractArtifactDataModelFactory {

    public static final String CATEGORYID_HISTORICAL = "com.emc.xcp.artifact.datasourcehistorical";
    /**
     * Context key under which the caller must supply the DatasourceEntity for a new model; the
     * value is cast without a type check, so any other type throws ClassCastException.
     */
    public static final String PARAM_NAME_ROOT_ENTITY = "ROOT_ENTITY";
    
    /**
     * Label given to the single calculation level that each new model starts with.
     */
    public static final String BASIC_LEVEL = "Basic step";

    /** {@inheritDoc} */
    public void registerEPackage() {
        // Calling eClass() on the EMF package instance forces the generated package to initialise
        // and register itself.
        DatasourcehistoricalPackage.eINSTANCE.eClass();
    }

    /** {@inheritDoc} */
    public DataModel createArtifactDataModel() {
        // Returns a bare model without the root entity and first calculation level; the
        // two-argument overload below adds those.
        return DatasourcehistoricalFactory.eINSTANCE.createHistoricalDatasource();
    }

    @Override
    public void copyArtifactDataModel(IArtifactManager manager, Map<String, Object> context,
            ArtifactDataModel dataModel) {
        addRealTimeCategory(context);
        // we have to reset the instance IDs first.
        setUniqueInstanceIds(dataModel);
        super.copyArtifactDataModel(manager, context, dataModel);
    }

    /**
     * A method to set unique instance id to the datasource and field level objects.
     * @param dataModel, source dataset.
     */
    private void setUniqueInstanceIds(ArtifactDataModel dataModel) {

        // Assumes the model is a HistoricalDatasource; any other ArtifactDataModel fails with
        // ClassCastException here.
        HistoricalDatasource historicalDataSourceObject = (HistoricalDatasource) dataModel;
        for (DatasourceObject datasourceObject : historicalDataSourceObject.getDatasourceEntities()) {

            // Ids are overwritten on the passed-in model itself, so each entity and each of its
            // fields gets a new id before the superclass copies it.
            datasourceObject.setInstanceId(UniqueIDUtil.generateUniqueID());

            for (DatasourceCommonField datasourceField : datasourceObject.getFields()) {
                datasourceField.setInstanceId(UniqueIDUtil.generateUniqueID());
            }
        }

        // The calculation levels keep their own state; only the fields inside each level are given
        // new ids.
        for (DatasourceCalculationLevel datasourceCalculation : historicalDataSourceObject
                .getDatasourceCalculations()) {

            for (CalculationField calculationField : datasourceCalculation.getCalculationFields()) {
                calculationField.setInstanceId(UniqueIDUtil.generateUniqueID());
            }
        }
    }

    /**
     * Adds real time category.
     */
    private void addRealTimeCategory(Map<String, Object> context) {
        // Builds a new list so the list returned by getCategoryIds is not itself modified.
        List<String> categoriesIds = new ArrayList<>();
        // This calls the superclass method, not this class's override, so the data-source ids
        // returned below are not part of this list.
        categoriesIds.addAll(super.getCategoryIds(context));
        categoriesIds.add("com.emc.xcp.artifact.search.realtime");
        // Replaces any list already stored under this key in the shared context.
        context.put("CATEGORYID", categoriesIds);
    }

    /** {@inheritDoc} */
    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager manager,
            Map<String, Object> context) {
        addRealTimeCategory(context);
        // The superclass may return another model type; only a HistoricalDatasource gets the root
        // entity and calculation level below.
        ArtifactDataModel historicalDatasource = super.createArtifactDataModel(manager, context);
        if (historicalDatasource instanceof HistoricalDatasource) {
            // The same entity is both added to the entity list and set as the root, so the root is
            // always one of the model's entities.
            DatasourceEntity rootEntity = (DatasourceEntity) context.get(PARAM_NAME_ROOT_ENTITY);
            ((HistoricalDatasource) historicalDatasource).getDatasourceEntities().add(rootEntity);
            ((HistoricalDatasource) historicalDatasource).setRootEntity(rootEntity);

            // creates calculation level
            DatasourceCalculationLevel calcLevel =
                    DatasourceaggregationFactory.eINSTANCE.createDatasourceCalculationLevel();
            calcLevel.setLabel(BASIC_LEVEL);
            // Index 0 marks this as the first level, and it is also stored as the first
            // calculation level on the model.
            calcLevel.setLevelIndex(0);
            ((HistoricalDatasource) historicalDatasource).getDatasourceCalculations().add(calcLevel);
            ((HistoricalDatasource) historicalDatasource).setFirstCalculationLevel(calcLevel);
        }
        return historicalDatasource;
    }

    /**
     * Creates a predefined input for the specified context selection.
     */
    public static PredefinedInput createPredefinedInput(ContextSelection contextSelection) {
        // The type starts as the selection's own type, but when the selection points at an
        // Attribute, that attribute's value type replaces it.
        ValueType type = contextSelection.getSelectionType();
        if (contextSelection.getDataRef() instanceof Attribute) {
            type = ((Attribute) contextSelection.getDataRef()).getType().getValueType();
        }
        // The check uses the selection's own type, not the resolved one, so a selection with no
        // type is rejected even if its Attribute has one.
        if (contextSelection.getSelectionType() == null) {
            throw new HistoricalDatasourceModelException(
                    "Invalid context selection: " + contextSelection.getDataRef());
        }

        PredefinedInput predefinedInput = null;
        // The empty expression is created before the switch and becomes the input's value only
        // when a supported type matched.
        Expression expression = CommonFactory.eINSTANCE.createExpression();
        // For example, an attribute whose value type is INTEGER yields an integer predefined input
        // with NumericOperator.EQUAL, while any type not listed falls to default.
        switch (type) {
        case STRING:
            predefinedInput =
                    DatasourcehistoricalFactory.eINSTANCE.createHistoricalStringPredefinedInput();
            predefinedInput.setOperator(StringOperator.EQUAL);
            break;
        case INTEGER:
            predefinedInput =
                    DatasourcehistoricalFactory.eINSTANCE.createHistoricalIntegerPredefinedInput();
            predefinedInput.setOperator(NumericOperator.EQUAL);
            break;
        case FLOAT:
            predefinedInput =
                    DatasourcehistoricalFactory.eINSTANCE.createHistoricalFloatPredefinedInput();
            predefinedInput.setOperator(NumericOperator.EQUAL);
            break;
        case DATETIME:
            predefinedInput =
                    DatasourcehistoricalFactory.eINSTANCE.createHistoricalDatePredefinedInput();
            predefinedInput.setOperator(DateOperator.EQUAL);
            break;
        case BOOLEAN:
            predefinedInput =
                    DatasourcehistoricalFactory.eINSTANCE.createHistoricalBooleanPredefinedInput();
            predefinedInput.setOperator(BooleanOperator.EQUAL);
            break;
        default:
            break;
        }

        // For unsupported types the input stays null and null is returned, so callers must handle
        // a null result.
        if (predefinedInput != null) {
            predefinedInput.setContextSelection(contextSelection);
            predefinedInput.setValue(expression);
        }

        return predefinedInput;
    }

    /**
     * Creates an appropriate predefined input for the specified attribute.
     */
    public static PredefinedInput createPredefinedInput(IArtifactManager artifactManager, Attribute attribute,
            DataType type) {

        // Throws HistoricalDatasourceModelException when the attribute has no node in the type's
        // context tree.
        ContextSelection contextSelection = getAttributeContextSelection(artifactManager, attribute, type);
        return createPredefinedInput(contextSelection);
    }

    /**
     * Returns an appropriate {@link ContextSelection} that matches the specified attribute.
     */
    private static ContextSelection getAttributeContextSelection(IArtifactManager artifactManager, Attribute attribute,
            DataType type) {
        // Just find the matching attribute In the Context selection.
        CompositeNode typeNode = getDataTypeContextNode(artifactManager, type);
        // The attribute is matched by name among the children of the type's node.
        ContextNode attributeNode = typeNode.getChildNode(attribute.getName());
        if (attributeNode == null) {
            throw new HistoricalDatasourceModelException(
                    "Unable to find attribute '" + attribute.getName() + "' on context tree for type '" + type.getName() + "'");
        }
        return attributeNode.getAsContextSelectionNode();
    }

    /**
     * Returns the {@link CompositeNode} that represents the root of the
     * {@link ContextSelection ContextSelections} for the specified {@link DataType}.
     * @param dataType
     *            is the {@link DataType} for which the context tree starts.
     * @return {@link CompositeNode} that represent the context tree of the specified
     *         {@link DataType}.
     */
    public static CompositeNode getDataTypeContextNode(IArtifactManager artifactManager, DataType dataType) {
        // The artifact is found by the data type's URN, and its data model is the base for the
        // context tree.
        IArtifact artifact = artifactManager.getArtifact(ArtifactUtils.getUrn(dataType));
        
        // AllAttributeFilter is passed so the tree can include every attribute, and the result is
        // cast to CompositeNode without a check.
        CompositeNode contextNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(artifactManager,
                artifact.getArtifactDataModel(), AllAttributeFilter.INSTANCE);
        return contextNode;
    }

    /** {@inheritDoc} */
    @Override
    public List<String> getCategoryIds(Map<String, Object> context) {
        // Returns the shared data-source category list; addRealTimeCategory does not build on this
        // override.
        return DataServiceConstants.DATA_SOURCES_CATEGORY_IDS;
    }

}
