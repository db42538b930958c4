package com.emc.xcp.artifact.search.factory;

import com.emc.xcp.artifact.dataservice.factory.DataServiceArtifactDataModelFactory;
import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.search.SearchModelException;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.BooleanOperator;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.DateOperator;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.NumericOperator;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringOperator;
import com.emc.xcp.model.dataservice.DataServiceConstants;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.search.SearchPackage;

import java.util.List;
import java.util.Map;

/**
 * Class used to create generic artifact-based search forms.
 * 
 */
public abstract class SearchArtifactFactory extends DataServiceArtifactDataModelFactory {

    public static final String CONTEXT_DESCRIPTION = "DESCRIPTION";
    public static final String CONTEXT_DEFAULT_SORT = "SORT";
    public static final String INPUT_PREFIX = "input_";

    /**
     * Creates a column based on given data type and attribute
     * 
     * @param artifactManager artifact manager
     * @param attribute attribute for which we create column
     * @param dataType type
     * @return column created
     */
    public Column createColumn(IArtifactManager artifactManager, Attribute attribute, DataType dataType) {
        ContextSelection contextSelection = getAttributeContextSelection(artifactManager, attribute, dataType);

        return createColumn(contextSelection);
    }

    /**
     * Creates a column based on context selection
     * 
     * @param contextSelection column to be created
     * @return column created
     */
    public Column createColumn(ContextSelection contextSelection) {
        Column column = SearchFactory.eINSTANCE.createColumn();
        column.setContextSelection(contextSelection);
        column.setLabel(ContextSelectionUtils.getLabel(contextSelection));

        return column;
    }

    /**
     * Creates a predefined input based on given data type and attribute
     * 
     * @param artifactManager artifact manager
     * @param attribute attribute for which we create predefined input
     * @param dataType type
     * @return predefined input created
     */
    public PredefinedInput createPredefinedInput(IArtifactManager artifactManager, Attribute attribute, DataType dataType) {
        ContextSelection contextSelection = getAttributeContextSelection(artifactManager, attribute, dataType);
        return createPredefinedInput(contextSelection);
    }

    /**
     * Creates a predefined input based on context selection
     * 
     * @param contextSelection predefined input to be created
     * @return predefined input for object attribute
     */
    public PredefinedInput createPredefinedInput(ContextSelection contextSelection) {
        PredefinedInput input = null;

        // The expression is created empty and attached as the input's value, so every predefined
        // input starts with a value object that holds no content.
        Expression expression = CommonFactory.eINSTANCE.createExpression();

        // Only the five scalar value types are supported; every other type throws
        // SearchModelException, so input is never null after the switch.
        switch (ContextSelectionUtils.getType(contextSelection)) {
            case STRING:
                input = CommonFactory.eINSTANCE.createStringPredefinedInput();
                input.setOperator(StringOperator.EQUAL);
                break;
            case INTEGER:
                input = CommonFactory.eINSTANCE.createIntegerPredefinedInput();
                input.setOperator(NumericOperator.EQUAL);
                break;
            case FLOAT:
                input = CommonFactory.eINSTANCE.createFloatPredefinedInput();
                input.setOperator(NumericOperator.EQUAL);
                break;
            case DATETIME:
                input = CommonFactory.eINSTANCE.createDatePredefinedInput();
                input.setOperator(DateOperator.EQUAL);
                break;
            case BOOLEAN:
                input = CommonFactory.eINSTANCE.createBooleanPredefinedInput();
                input.setOperator(BooleanOperator.EQUAL);
                break;
            default:
                throw new SearchModelException("ValueType " + ContextSelectionUtils.getType(contextSelection)
                        + " is unsupported for PredefinedInput creation");
        }

        input.setContextSelection(contextSelection);
        input.setValue(expression);

        return input;
    }

    /**
     * Creates form input for given data type and attribute
     * 
     * @param artifactManager artifact manager
     * @param attribute attribute for which we create form input
     * @param dataType type
     * @return form input for given type and attribute
     */
    public FormInput createFormInput(IArtifactManager artifactManager, Attribute attribute, DataType dataType) {
        ContextSelection contextSelection = getAttributeContextSelection(artifactManager, attribute, dataType);
        return createFormInput(contextSelection);
    }

    /**
     * Creates form input based on context selection
     * 
     * @param contextSelection to be used to create form input
     * @return form input for given type and attribute
     */
    public FormInput createFormInput(ContextSelection contextSelection) {
        FormInput input = null;

        // Every supported type yields the same FormInput class; only the operator differs by value
        // type. Unsupported types throw, so input is never null afterwards.
        switch (ContextSelectionUtils.getType(contextSelection)) {
            case STRING:
                input = CommonFactory.eINSTANCE.createFormInput();
                input.setOperator(StringOperator.EQUAL);
                break;
            case INTEGER:
                input = CommonFactory.eINSTANCE.createFormInput();
                input.setOperator(NumericOperator.EQUAL);
                break;
            case FLOAT:
                input = CommonFactory.eINSTANCE.createFormInput();
                input.setOperator(NumericOperator.EQUAL);
                break;
            case DATETIME:
                input = CommonFactory.eINSTANCE.createFormInput();
                input.setOperator(DateOperator.EQUAL);
                break;
            case BOOLEAN:
                input = CommonFactory.eINSTANCE.createFormInput();
                input.setOperator(BooleanOperator.EQUAL);
                break;
            default:
                throw new SearchModelException("ValueType " + ContextSelectionUtils.getType(contextSelection)
                        + " is unsupported for FormInput creation");
        }

        input.setContextSelection(contextSelection);

        return input;
    }

    /**
     * Creates input parameter based on given context selection
     * 
     * @param contextSelection to be used to create input parameter
     * @return input parameter for given object attribute
     */
    public InputParameter createInputParameter(ContextSelection contextSelection, Search search) {
        // The label is taken from the context selection, and the name is derived from it but made
        // unique against the search's existing inputs and the reserved words.
        InputParameter inputParameter = CommonFactory.eINSTANCE.createInputParameter();
        String label = ContextSelectionUtils.getLabel(contextSelection);
        inputParameter.setLabel(label);
        // Passing null as the excluded input means every existing input's name counts as taken.
        inputParameter.setName(SearchFactoryUtils.createValidInputName(null, label, search));
        FormInput formInput = createFormInput(contextSelection);
        inputParameter.getFormInputs().add(formInput);

        return inputParameter;
    }

    /**
     * The local variable is unused; only the field access matters, because it forces the package
     * class to load and register itself.
     */
    public void registerEPackage() {
        // accessing the instance initializes and registers the package
        SearchPackage eINSTANCE = SearchPackage.eINSTANCE;
    }

    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> context) {
        // Search-specific defaults are applied only when the superclass produced a Search; any
        // other model is returned unchanged.
        ArtifactDataModel dataModel = super.createArtifactDataModel(artifactManager, context);
        if (dataModel instanceof Search) {
            Search search = (Search) dataModel;
            // A missing description key yields null; the value must be a String or the cast fails.
            String description = (String) context.get(CONTEXT_DESCRIPTION);
            search.setDescription(description);
            // Every new search starts with an empty default sort object, so callers can rely on it
            // being non-null.
            search.setDefaultSort(SearchFactory.eINSTANCE.createSort());
        }
        return dataModel;
    }

    protected ContextSelection getAttributeContextSelection(IArtifactManager artifactManager, Attribute attribute,
            DataType dataType) {
        // Unlike ContextDataUtils, this lookup applies only the attribute filter and does not
        // check for a missing artifact.
        CompositeNode typeNode = getDataTypeContextNode(artifactManager, dataType);
        ContextNode attributeNode = typeNode.getChildNode(attribute.getName());

        // Attributes not present in the type's context tree are reported as errors instead of
        // returning null.
        if (attributeNode == null) {
            throw new SearchModelException("Unable to find attribute '" + attribute.getName()
                    + "' on context tree for type '" + dataType.getName() + "'");
        }

        return attributeNode.getAsContextSelectionNode();
    }

    protected CompositeNode getDataTypeContextNode(IArtifactManager artifactManager, DataType dataType) {
        String artifactUrn = ArtifactUtils.getUrn(dataType);
        IArtifact artifact = artifactManager.getArtifact(artifactUrn);
        CompositeNode contextNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(artifactManager, artifact.getArtifactDataModel(), new ContextNodeFilter[]{AllAttributeFilter.INSTANCE});
        return contextNode;
    }

    public List<String> getCategoryIds(Map<String, Object> context) {
        return DataServiceConstants.DATA_SOURCES_CATEGORY_IDS;
    }

    /**
     * This method is intended to create the root ContextNode object.
     */
    public abstract ContextNode generateRootContextNode(IArtifact artifact);
}
