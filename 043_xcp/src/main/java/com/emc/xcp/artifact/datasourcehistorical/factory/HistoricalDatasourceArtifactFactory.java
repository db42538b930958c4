/*
 * Builds historical datasource artifact models on top of the data service factory, and builds
 * typed filter inputs from context selections. Before either creating or copying a model, the
 * context map's "CATEGORYID" entry is replaced with the inherited category ids plus the real-time
 * search category, and only then does the superclass run. Creation then attaches the root entity
 * supplied in the context and a first calculation level at index 0. Copying gives every datasource
 * object, its fields and every calculation field a fresh instance id. The static helpers resolve a
 * data type's context tree through the artifact manager, find an attribute node by name, and turn
 * its selection into an EQUAL predefined input of the matching value kind.
 */
package com.emc.xcp.artifact.datasourcehistorical.factory;

import com.emc.xcp.artifact.dataservice.factory.DataServiceArtifactDataModelFactory;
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
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.util.UniqueIDUtil;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoricalDatasourceArtifactFactory extends DataServiceArtifactDataModelFactory{

    public static final String CATEGORYID_HISTORICAL = "com.emc.xcp.artifact.datasourcehistorical" ;

    /**
     * Context-map key holding the root DatasourceEntity for createArtifactDataModel; the value is
     * cast without a check, so anything other than a DatasourceEntity fails with a
     * ClassCastException.
     */
    public static final String PARAM_NAME_ROOT_ENTITY = "ROOT_ENTITY";
    /**
     * Label given to the level-0 calculation level that each context-based creation adds.
     */
    public static final String BASIC_LEVEL = "Basic step";
    
    public HistoricalDatasourceArtifactFactory() {
        super();
    }

    /**
     * Reading eINSTANCE forces the generated package's static initialization; the access itself is
     * the effect, and the local is never read.
     */
    public void registerEPackage() {
        DatasourcehistoricalPackage eINSTANCE =  DatasourcehistoricalPackage.eINSTANCE;
    }
    
	/**
	 * Returns a bare HistoricalDatasource with no entities, root entity or calculation level,
	 * unlike the context-based overload below.
	 */
	public DataModel createArtifactDataModel() {
		return DatasourcehistoricalFactory.eINSTANCE.createHistoricalDatasource();
	}
    
    @Override
    public void copyArtifactDataModel(IArtifactManager manager, Map<String, Object> context, ArtifactDataModel dataModel) {
    	// Categories are rewritten and ids regenerated before the superclass copy, so the
    	// superclass sees both the augmented category list and the new ids.
    	addRealTimeCategory(context);
        setUniqueInstanceIds(dataModel);
        
    	super.copyArtifactDataModel(manager, context, dataModel);    	
    	
    }
    
    /**
     * Casts without a check, so the data model must be a HistoricalDatasource. Example: one entity
     * with 3 fields and one level with 2 calculation fields receives 1 + 3 + 2 = 6 new ids.
     * Calculation levels themselves receive no id here.
     */
    private void setUniqueInstanceIds(ArtifactDataModel dataModel)
    {
    	HistoricalDatasource historicalDataSourceObject = (HistoricalDatasource)dataModel;
    	
    	for(DatasourceObject datasourceObject : historicalDataSourceObject.getDatasourceEntities())
        {
    		datasourceObject.setInstanceId(UniqueIDUtil.generateUniqueID());
    		
    		for(DatasourceCommonField datasourceField : datasourceObject.getFields())
            {
    			datasourceField.setInstanceId(UniqueIDUtil.generateUniqueID());    			
            }
    		
        }
    	
    	for(DatasourceCalculationLevel datasourceCalculation : historicalDataSourceObject.getDatasourceCalculations())
        {
    		 for(CalculationField calculationField : datasourceCalculation.getCalculationFields())
             {
    			 calculationField.setInstanceId(UniqueIDUtil.generateUniqueID());
             }    			
        }
    }

	/**
	 * Overwrites any existing "CATEGORYID" value in the map rather than merging with it.
	 */
	private void addRealTimeCategory(Map<String, Object> context) 
    {
		/* 
		 * Need to insert the "real time" category besides the historical
		 * Context.
		 */
    	List<String> categoriesIds = new ArrayList<String>();
    	// Calls the superclass version on purpose; this class's own getCategoryIds override
    	// returns a fixed constant list instead. Copying into a new list also leaves the returned
    	// list unmodified.
    	categoriesIds.addAll(super.getCategoryIds(context));
    	categoriesIds.add("com.emc.xcp.artifact.search.realtime");

    	context.put("CATEGORYID", categoriesIds);
	}
    
 
    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {


    	// Runs before the superclass call so that the superclass creates the model under the
    	// augmented category list.
    	addRealTimeCategory(context);

    	ArtifactDataModel historicalDatasource = super.createArtifactDataModel(manager, context);

    	// The setup below runs only when the superclass result is a HistoricalDatasource;
    	// otherwise the result is returned as is.
    	if(historicalDatasource instanceof HistoricalDatasource) {
    		// The same root entity object is both added to the entity list and set as the root
    		// reference.
    		DatasourceEntity rootEntity = (DatasourceEntity)context.get(PARAM_NAME_ROOT_ENTITY);
    		((HistoricalDatasource) historicalDatasource).getDatasourceEntities().add(rootEntity);
    		//Set the root entity, given that there is only one datasource object in the list
    		((HistoricalDatasource) historicalDatasource).setRootEntity(rootEntity);
    		
    		//Creating a datasourceCalculation 
    		DatasourceCalculationLevel calcLevel = DatasourceaggregationFactory.eINSTANCE.createDatasourceCalculationLevel();
    		calcLevel.setLabel(BASIC_LEVEL);
    		// Index 0 marks this level as the start of the chain, matching its role as
    		// firstCalculationLevel.
    		calcLevel.setLevelIndex(0); //First calculation level
    		((HistoricalDatasource) historicalDatasource).getDatasourceCalculations().add(calcLevel);
    		((HistoricalDatasource) historicalDatasource).setFirstCalculationLevel(calcLevel);
    	}
        return historicalDatasource;
    }

    /**
     * The value type comes from the selection itself, unless the selection's data reference is an
     * Attribute. In that case the attribute's value type wins. Example: a selection typed STRING
     * whose reference is an INTEGER attribute yields a historical integer input with
     * NumericOperator.EQUAL.
     */
    public static PredefinedInput createPredefinedInput(ContextSelection contextSelection) {

        ValueType type = contextSelection.getSelectionType();

        if(contextSelection.getDataRef() instanceof Attribute)
        {
            type = ((Attribute)contextSelection.getDataRef()).getType().getValueType();
        }
        
        // Tests the selection's own type, not the resolved one, so a null selection type is
        // rejected even when the attribute supplies a type.
        if (contextSelection.getSelectionType()==null) {
            throw new HistoricalDatasourceModelException("Invalid context selection: " + contextSelection.getDataRef());
        }

        PredefinedInput predefinedInput = null;

        // This empty Expression becomes the input's value further down; every input leaves here
        // with EQUAL and no value filled in.
        Expression expression = CommonFactory.eINSTANCE.createExpression();;

        switch (type) {
        case STRING:
            predefinedInput = DatasourcehistoricalFactory.eINSTANCE.createHistoricalStringPredefinedInput();
            predefinedInput.setOperator(StringOperator.EQUAL);
            break;
        case INTEGER:
            predefinedInput = DatasourcehistoricalFactory.eINSTANCE.createHistoricalIntegerPredefinedInput();
            predefinedInput.setOperator(NumericOperator.EQUAL);
            break;
        case FLOAT:
            predefinedInput = DatasourcehistoricalFactory.eINSTANCE.createHistoricalFloatPredefinedInput();
            predefinedInput.setOperator(NumericOperator.EQUAL);
            break;
        case DATETIME:
            predefinedInput = DatasourcehistoricalFactory.eINSTANCE.createHistoricalDatePredefinedInput();
            predefinedInput.setOperator(DateOperator.EQUAL);
            break;
        case BOOLEAN:
            predefinedInput = DatasourcehistoricalFactory.eINSTANCE.createHistoricalBooleanPredefinedInput();
            predefinedInput.setOperator(BooleanOperator.EQUAL);
            break;
        default:
            break;
        }

        predefinedInput.setContextSelection(contextSelection);
        predefinedInput.setValue(expression);

        return predefinedInput;
    }

    /**
     * Resolves the attribute's selection in the type's context tree, then delegates to the
     * single-argument overload.
     */
    public static PredefinedInput createPredefinedInput(IArtifactManager artifactManager,
                                                                                        Attribute attribute, DataType type) {
        ContextSelection contextSelection = getAttributeContextSelection(artifactManager, attribute, type);
        return createPredefinedInput(contextSelection);
    }

    private static com.emc.xcp.model.common.ContextSelection getAttributeContextSelection(IArtifactManager artifactManager, Attribute attribute, DataType type) {

        CompositeNode typeNode = getDataTypeContextNode(artifactManager, type);

        // Matches the child node by attribute name only.
        ContextNode attributeNode = typeNode.getChildNode(attribute.getName());

        // A missing child means the tree for this type has no such attribute; the exception names
        // both the attribute and the type.
        if(attributeNode==null)
        {
            throw new HistoricalDatasourceModelException("Unable to find attribute '" + attribute.getName() +
                                                "' on context tree for type '" + type.getName() + "'");
        }

        return attributeNode.getAsContextSelectionNode();
    }

    public static CompositeNode getDataTypeContextNode(IArtifactManager artifactManager, DataType dataType) {

        // Looks the data type's artifact up by its URN. The tree is then built from that
        // artifact's data model with AllAttributeFilter, and the root node is cast to
        // CompositeNode.
        IArtifact artifact = artifactManager.getArtifact(ArtifactUtils.getUrn(dataType));        
        CompositeNode contextNode = (CompositeNode)ContextProviderLocator.INSTANCE.getTreeNode(artifactManager, artifact.getDataModel(), new ContextNodeFilter[]{AllAttributeFilter.INSTANCE});

        return contextNode;
    }
    
	/**
	 * Returns the same constant list for any context; the map is not read.
	 */
	@Override
	public List<String> getCategoryIds(Map<String, Object> context) {
		return DataServiceConstants.DATA_SOURCES_CATEGORY_IDS;
	}

}
