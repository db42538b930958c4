/*
 * Exposes a historical datasource artifact as a context tree. getContextTree makes a mappable root
 * carrying the artifact model, and getChildNodes expands a root whose data is a
 * HistoricalDatasource into one read-only leaf per calculation field of its final calculation
 * level. The name and label lookups read the datasource from a selection, while the type lookup
 * reads a calculation field, matching the data stored on the root and on the leaves respectively.
 * A change to the artifact name rebuilds the root from the artifact's current model.
 */
package com.emc.xcp.artifact.datasourcehistorical.provider;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.ChangeType;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class HistoricalContextProvider extends ArtifactContextProvider {

   /*
    * (non-Javadoc)
    * 
    * @see com.emc.xcp.builder.context.ArtifactContextProvider#getContextType()
    */
   @Override
   public String getContextType() {
      return "com.emc.xcp.artifact.datasourcehistorical";
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#getLabel(com.emc.xcp.
    * model.common.ContextSelection)
    */
   @Override
   public String getLabel(ContextSelection selection) {
      // The selection's data must be a HistoricalDatasource here, as on the root node; a leaf
      // selection carrying a CalculationField fails this cast.
      HistoricalDatasource hds = (HistoricalDatasource) selection.getDataRef();
      return hds.getLabel();
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#getName(com.emc.xcp.
    * model.common.ContextSelection)
    */
   @Override
   public String getName(ContextSelection selection) {
      HistoricalDatasource hds = (HistoricalDatasource) selection.getDataRef();
      return hds.getName();
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#getType(com.emc.xcp.
    * model.common.ContextSelection)
    */
   @Override
   public ValueType getType(ContextSelection selection) {
      // Expects the selection data to be a CalculationField, as stored on each leaf by
      // getChildNodesBasedOnCalcFields; a root selection holding the datasource would fail the
      // cast.
      CalculationField field = (CalculationField) selection.getDataRef();
      return field.getDataType().getValueType();
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#isRepeatingType(com.emc
    * .xcp.model.common.ContextSelection)
    */
   @Override
   public boolean isRepeatingType(ContextSelection selection) {
      return false;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#getContextTree(com.emc
    * .xcp.artifactmanager.IArtifactLocator,
    * com.emc.xcp.artifact.model.artifact.DataModel,
    * com.emc.xcp.builder.context.ContextNodeFilter[])
    */
   @Override
   public ContextNode getContextTree(IArtifactLocator locator, DataModel model,
      ContextNodeFilter... filters) {
      // The root is typed STRING, is mappable, keeps the passed filters and stores the model
      // itself as data; getChildNodes expands it only when that model is a HistoricalDatasource.
      return new CompositeNode.Builder(locator).setName(model.getName()).setParent(null)
         .setLabel(model.getLabel()).setMappable(true).setType(ValueType.STRING).setFilters(filters)
         .setData(model).build();
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#getChildNodes(com.emc.
    * xcp.artifactmanager.IArtifactLocator,
    * com.emc.xcp.builder.context.CompositeNode,
    * com.emc.xcp.builder.context.ContextNodeFilter[])
    */
   @Override
   public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
      ContextNodeFilter... filters) {
      List<ContextNode> returnNodes = new ArrayList<ContextNode>();
      // Any other parent data, including a calculation field taken from a leaf, yields an empty
      // list rather than an error.
      if (parentNode.getData() instanceof HistoricalDatasource) {
         HistoricalDatasource hds = (HistoricalDatasource) parentNode.getData();
         getChildNodesBasedOnCalcFields(parentNode, returnNodes, hds);
      }
      return returnNodes;
   }

   /**
    * Appends leaves to returnNodes in place instead of returning a new list.
    */
   private void getChildNodesBasedOnCalcFields(CompositeNode parentNode,
      List<ContextNode> returnNodes, HistoricalDatasource hds) {
      LeafNode leaf = null;
      EList<DatasourceCalculationLevel> datasourceCalculations = hds.getDatasourceCalculations();
      DatasourceCalculationLevel level = null;
      // The last calculation level is the one without a next level.
      for (Iterator<DatasourceCalculationLevel> iterator = datasourceCalculations.iterator(); iterator
         .hasNext();) {
         DatasourceCalculationLevel calcLevel = iterator.next();
         // The scan covers the whole list, so if several levels lack a next level, the last one in
         // list order wins. With levels L1 then L2, where L1 links to L2, L2 is chosen. If no
         // level qualifies, level stays null and no leaves are added.
         if (calcLevel.getNextLevel() == null) {
            level = calcLevel;
         }
      }
      if (level != null) {
         // Unlike the computed-column provider, no field is filtered out here: excluded fields and
         // computed-column fields also become leaves.
         EList<CalculationField> calculationFields = level.getCalculationFields();
         for (Iterator<CalculationField> iterator = calculationFields.iterator(); iterator
            .hasNext();) {
            CalculationField calculationField = iterator.next();
            // Each leaf is read-only, points back to the parent node and holds its field as data,
            // so getType can resolve the field's value type.
            leaf = new LeafNode.Builder().setParent(parentNode).setData(calculationField)
               .setLabel(calculationField.getLabel()).setName(calculationField.getName())
               .setType(calculationField.getDataType().getValueType()).setReadonly(true)
               .setNamePreferred(true).build();
            returnNodes.add(leaf);
         }
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#doesProvideChildNodes
    * (com.emc.xcp.artifactmanager.IArtifactLocator,
    * com.emc.xcp.builder.context.CompositeNode,
    * com.emc.xcp.builder.context.ContextNodeFilter[])
    */
   @Override
   public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
      ContextNodeFilter... filters) {
      // Reports for every parent that child nodes are provided; getChildNodes itself returns an
      // empty list for any parent it cannot expand.
      return true;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#getContextNodeForChange
    * ( com.emc.xcp.artifactmanager.IArtifact,
    * com.emc.xcp.builder.context.ChangeType)
    */
   @Override
   public ContextNode getContextNodeForChange(IArtifact artifact, ChangeType changeType) {
      // Only an ARTIFACT_NAME change produces a node: a fresh root built with no filters from the
      // artifact's data model. Every other change type returns null.
      if (ChangeType.ARTIFACT_NAME.equals(changeType)) {
         return getContextTree(artifact.getArtifactLocator(),
            (DataModel) artifact.getArtifactDataModel());
      }
      return null;
   }

}
