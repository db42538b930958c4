/*
 * Checks whether elements of a historical datasource model (runtime filters, calculation fields,
 * datasource fields and event subscriptions) still point at model objects that exist, and
 * validates computed column expressions. isEObjectExist unwraps filters and calculation fields to
 * their sources, then recursively checks events, activities, sources and their containers. For
 * attribute-backed fields it walks the relation entities leading to the field's entity through
 * isRelationAsTargetExist, which accepts the relation kinds matched by isDummyRelation without
 * further checks. validateExpression asks ComputedColumnContextProvider for context nodes, keeps
 * those whose data passes isEObjectExist, and validates the expression against them with a private
 * ExpressionValidator subclass.
 */
package com.emc.xcp.artifact.datasourcehistorical;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntityTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter;
import com.emc.xcp.artifact.datasourcehistorical.provider.ComputedColumnContextProvider;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Part;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The Class HistoricalDatasourceModelUtil.
 */
public class HistoricalDatasourceModelUtil {

    /**
     * Check if the EObject exist
     *
     * @param field
     * @return true, if sucessfull
     */
    public static boolean isEObjectExist(Object field){
        // Null counts as missing, and so does an object whose class is exactly EObjectImpl; equals
        // compares classes, so subclasses of EObjectImpl don't match here.
        if(field == null || field.getClass().equals(EObjectImpl.class)){
            return false;
        }else {
            // A filter is replaced by its source, and that source then runs through the checks
            // below, so a filter over a calculation field is unwrapped twice.
            if (field instanceof RuntimeFilter){
                field = ((RuntimeFilter)field).getSource();
            }
            // The unwrapped source skips the Attribute, Activity and DataModel branches and goes
            // straight to the field and subscription checks below.
            if(field instanceof CalculationField){
                field = ((CalculationField) field).getSource();
            }
            else if(field instanceof Attribute) {
                // An attribute or activity without a container is taken as removed from its owner.
                if (((EObject) field).eContainer() == null ) {
                    return false;
                }
            } else if (field instanceof Activity) {
                if (((EObject) field).eContainer() == null) {
                    return false;
                }
            } else if((field instanceof DataModel)){
                if (!ArtifactUtils.doesExist((DataModel)field)){
                    return false;
                }
            }
            if (field instanceof DatasourceCommonField) {
                DatasourceCommonField dsField = (DatasourceCommonField) field;
                // The event is checked recursively; a null event fails through the null test at
                // the top.
                if(!isEObjectExist(dsField.getEvent())){
                    return false;
                }
                if( field instanceof ProcessField) {
                    // The activity is optional: a null activity passes, but a non-null one must
                    // exist.
                    if(((ProcessField)dsField).getActivity() != null && !isEObjectExist(((ProcessField)dsField).getActivity())){
                        return false;
                    }
                    if (!isEObjectExist(dsField.getSource())) {
                        return false;
                    }
                    // The source is cast to a process, and a process without process data fails.
                    if(((com.emc.xcp.model.processmodel.process.Process)dsField.getSource()).getProcessData() == null){
                        return false;
                    }
                }
                else if (field instanceof EventField) {
                    // Event fields are accepted once their event exists, without checking any
                    // source.
                    return true;
                }
                else {
                    // A contained source is judged by whether its owner exists; only an
                    // uncontained source is checked directly.
                    if (dsField.getSource().eContainer() == null) {
                        if (!isEObjectExist(dsField.getSource())) {
                            return false;
                        }
                    } else {
                        if (!isEObjectExist(dsField.getSource().eContainer())) {
                            return false;
                        }
                    }

                    // Attribute fields also need an intact relation chain up to their entity. That
                    // entity is the field's own entity or, inside a relation entity, its target;
                    // any other container leaves it null and skips the check.
                    if (dsField.getSource() instanceof Attribute) {
                        DatasourceEntity entity = null;
                        if(dsField.eContainer() instanceof DatasourceEntity){
                            entity = (DatasourceEntity)dsField.eContainer();
                        }else if(dsField.eContainer() instanceof DatasourceRelationEntity){
                            entity = ((DatasourceRelationEntity)dsField.eContainer()).getTargetEntity();
                        }

                        if(entity != null && !isRelationAsTargetExist(entity)){
                            return false;
                        }
                    }
                }
            }
            else if(field instanceof EventSubscription){
                EventSubscription e = (EventSubscription)field;
                // A subscription is rejected unless its event has a trigger type and is contained.
                // A source that matches none of the three branches falls through to the final
                // true.
                if(e.getEvent().getTriggerType() != null && e.getEvent().eContainer() != null){
                    if(e.getSource() instanceof DataType){
                        // The event must still be among the data type's event configs.
                        return ((DataType)e.getSource()).getEventConfigs().contains(e.getEvent());
                    }else if(e instanceof ActivityEventSubscription) {
                        // For activity subscriptions the source is cast to a process, which must
                        // still list the subscribed activity.
                        return ((com.emc.xcp.model.processmodel.process.Process) e.getSource()).getActivities().contains(((ActivityEventSubscription) e).getActivity());
                    }else if(e.getSource() instanceof com.emc.xcp.model.processmodel.process.Process) {
                        return true;
                    }
                }else{
                    return false;
                }
            }
        }
        // Anything that survives the checks, including objects of unmatched types, counts as
        // existing.
        return true;
    }

    /**
     * Is relation as target exist boolean.
     *
     * @param entity the entity
     * @return the boolean
     */
    private static boolean isRelationAsTargetExist(DatasourceEntity entity){

        // The entity's container is cast to HistoricalDatasource; an entity without one counts as
        // missing.
        HistoricalDatasource hds = (HistoricalDatasource)entity.eContainer();
        if(hds == null){
            return false;
        }
        // Looks for a relation entity whose target is this same entity (identity comparison); only
        // the first match decides the result.
        Iterator iterator = hds.getDatasourceEntities().iterator();
        while (iterator.hasNext()){
            DatasourceObject dsObj = (DatasourceObject) iterator.next();
            if (dsObj instanceof DatasourceRelationEntity && ((DatasourceRelationEntity)dsObj).getTargetEntity() == entity){
                DatasourceRelationEntity datasourceRelationEntity = (DatasourceRelationEntity)dsObj;
                // Relations matched by isDummyRelation are accepted without checking the
                // underlying relation.
                if(isDummyRelation(datasourceRelationEntity)){
                    return true;
                }
                Relation rel = ((DatasourceRelationEntity)dsObj).getSourceRel();
                // Otherwise the relation needs a from end and must exist, and the walk continues
                // at its source entity. Example: for relations A->B and B->C, checking C finds
                // B->C and recurses to B, then finds A->B and recurses to A; no relation targets
                // A, so the result is true.
                if(rel.getFrom() != null && ArtifactUtils.doesExist(rel)){
                    return isRelationAsTargetExist(((DatasourceRelationEntity)dsObj).getSourceEntity());
                }else{
                    return false;
                }
            }

        }
        // An entity that no relation targets is a root of the chain and is accepted.
        return true;
    }

    /**
     * Is dummy relation boolean.
     *
     * @param datasourceRelationEntity the datasource relation entity
     * @return the boolean
     */
    private static boolean isDummyRelation(DatasourceRelationEntity datasourceRelationEntity){

        // True when a process entity is related to a business object, document or folder entity.
        if(datasourceRelationEntity.getSourceEntity().getArtifactType() == DatasourceEntityTypeEnum.PROCESS
                && (datasourceRelationEntity.getTargetEntity().getArtifactType() == DatasourceEntityTypeEnum.BUSINESS_OBJECT ||
                datasourceRelationEntity.getTargetEntity().getArtifactType() == DatasourceEntityTypeEnum.DOCUMENT ||
                datasourceRelationEntity.getTargetEntity().getArtifactType() == DatasourceEntityTypeEnum.FOLDER)){
            return true;
        }
        else if(datasourceRelationEntity.getTargetEntity().getSource() instanceof Part && (datasourceRelationEntity.getSourceEntity().getArtifactType() == DatasourceEntityTypeEnum.BUSINESS_OBJECT ||
                datasourceRelationEntity.getSourceEntity().getArtifactType() == DatasourceEntityTypeEnum.DOCUMENT ||
                datasourceRelationEntity.getSourceEntity().getArtifactType() == DatasourceEntityTypeEnum.FOLDER)){
            // Also true when the target entity's source is a Part and the source entity is a
            // business object, document or folder; every other combination returns false.
            return true;
        }
        return false;
    }

    /**
     * Validate expression of Computed column.
     *
     * @param field
     * @param locator
     * @param ds
     * @return true, if sucessfull
     */
    public static boolean validateExpression(ComputedColumnField field, IArtifactLocator locator, HistoricalDatasource ds){
        // Stays false when the expression is null or its string is empty, so such a column is
        // reported invalid without calling the validator.
        boolean isValid = false;
        // The field's container is cast to a calculation level, and the provider returns the
        // context nodes available at that level.
        List<ContextNode> nodes =
                new ComputedColumnContextProvider(ds).getChildNodesAsParent((DatasourceCalculationLevel)field.eContainer());
        List<ContextNode> nodes1 = new ArrayList<>();
        // Nodes whose data no longer exists are dropped, so the expression can't resolve against
        // removed model objects.
        for (ContextNode contextNode: nodes){
            if(isEObjectExist(contextNode.getData())) {
                nodes1.add(contextNode);
            }
        }
        // This empty array only supplies the element type for toArray, which allocates a correctly
        // sized array.
        CompositeNode[] compositeNode = new CompositeNode[0];
        if( (field.getExpression() != null) && (!StringUtils.isEmpty(field.getExpression().getExprStr()) )) {
            // The expected return type comes from the value type of the computed column's data
            // type.
            ExpressionValidator validator = new ComputedColumnExpressionValidator(locator, field.getDataType().getValueType());
            isValid = validator.validate(field.getExpression(), nodes1.toArray(compositeNode));
        }
        return isValid;
    }

    /**
     * The Class ComputedColumnExpressionValidator.
     */
    private static class ComputedColumnExpressionValidator extends ExpressionValidator{

        /** The value type. */
        private ValueType valueType;

        /**
         * Instantiates a new computed column expression validator.
         *
         * @param locator the locator
         * @param valueType the value type
         */
        public ComputedColumnExpressionValidator(IArtifactLocator locator, ValueType valueType) {
            // The base validator gets every function FunctionRegistry supports for this locator.
            super(FunctionRegistry.INSTANCE.getAllSupportedFunctions(locator));
            this.valueType = valueType;
        }

        /* (non-Javadoc)
         * @see com.emc.xcp.builder.expr.ExpressionValidator#getExpectedExpressionReturnType()
         */
        @Override
        public ValueType getExpectedExpressionReturnType() {
            // The expression's result is checked against the computed column's value type given at
            // construction.
            return this.valueType;
        }

        /* (non-Javadoc)
         * @see com.emc.xcp.builder.expr.ExpressionValidator#isRepeating()
         */
        @Override
        public boolean isRepeating() {
            // Reports to the base validator that the expression's result is not repeating.
            return false;
        }
    }

}
