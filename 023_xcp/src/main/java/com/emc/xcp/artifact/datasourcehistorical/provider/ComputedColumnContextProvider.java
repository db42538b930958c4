/*
 * Turns a datasource calculation level into context nodes: a composite node named and labelled
 * after the level, with one composite child per calculation field that is neither excluded nor a
 * ComputedColumnField. The constructor stores the datasource's first calculation level. The
 * level-based getContextTree overloads build the parent node, while getChildNodes(locator,
 * parentNode) rebuilds the children from the level held as the parent's data. Each child builder
 * applies the same field test and stores the CalculationField as node data, so the field order in
 * the level decides the child order.
 */
package com.emc.xcp.artifact.datasourcehistorical.provider;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;

public class ComputedColumnContextProvider extends ArtifactContextProvider {

   /**
    * Set once in the constructor to the first calculation level of the historical datasource.
    */
   private DatasourceCalculationLevel currentLevel;

   /**
    * The model must be a HistoricalDatasource; any other DataModel fails the cast with a
    * ClassCastException before any node is built.
    */
   public ComputedColumnContextProvider(DataModel artifactModel) {
      super();
      HistoricalDatasource histDs = (HistoricalDatasource) artifactModel;
      this.currentLevel = histDs.getFirstCalculationLevel();
      // The one-element array holding null fills the varargs filter parameter; the level-based
      // getContextTree reads neither the locator nor the filters, so the null locator is accepted.
      getContextTree(null, currentLevel, new ContextNodeFilter[] { null });
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.emc.xcp.builder.context.ArtifactContextProvider#getContextType()
    */
   @Override
   public String getContextType() {
      return null;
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
      return null;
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
      return null;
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
      return null;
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
   public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
      return null;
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
    * com.emc.xcp.builder.context.ArtifactContextProvider#getContextTree(java.
    * lang.Boolean,
    * com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.
    * DatasourceCalculationLevel)
    */
   @Override
   public ContextNode getContextTree(Boolean beforeCalculation,
      DatasourceCalculationLevel currentCalculationLevel) {
      // A level with no calculation fields yields null rather than an empty composite node, so
      // callers must check for null. Otherwise the level label serves as both name and label, and
      // the level itself becomes the node data, which getChildNodes(locator, parentNode) later
      // casts back to a DatasourceCalculationLevel.
      ContextNode node = null;
      if (currentCalculationLevel.getCalculationFields().size() > 0) {
         node = new CompositeNode.Builder(null).setName(currentCalculationLevel.getLabel())
            .setLabel(currentCalculationLevel.getLabel()).setNamePreferred(true)
            .setChildNodes(getChildNodes(beforeCalculation, currentCalculationLevel))
            .setData(currentCalculationLevel).build();
      }

      return node;
   }

   /**
    * beforeCalculation is accepted but not consulted, so both values give the same list. For a
    * level with fields A, B (excluded) and C (a ComputedColumnField), only A produces a node; a
    * level with no fields gives an empty list.
    */
   public List<ContextNode> getChildNodes(Boolean beforeCalculation,
      DatasourceCalculationLevel currentCalculationLevel) {
      ContextNode childNode;
      List<ContextNode> childNodes = new ArrayList<ContextNode>();

      for (CalculationField calcField : currentCalculationLevel.getCalculationFields()) {
         // Excluded fields and computed-column fields are skipped; the same test appears in every
         // child builder in this class, so a change to it must be made in each one.
         if (!calcField.isExcluded() && !(calcField instanceof ComputedColumnField)) {
            // Each child's value type comes from the field's data type, and the field itself is
            // kept as node data so that a later selection can reach it.
            childNode = new CompositeNode.Builder(null).setName(calcField.getName())
               .setLabel(calcField.getLabel()).setType(calcField.getDataType().getValueType())
               .setNamePreferred(true).setChildNodes(null).setData(calcField).build();
            childNodes.add(childNode);
         }
      }
      return childNodes;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#getContextTree(com.emc
    * .xcp.artifactmanager.IArtifactLocator,
    * com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.
    * DatasourceCalculationLevel,
    * com.emc.xcp.builder.context.ContextNodeFilter[])
    */
   public ContextNode getContextTree(IArtifactLocator locator,
      DatasourceCalculationLevel currentCalculationLevel, ContextNodeFilter... filters) {
      ContextNode node = null;
      if (currentCalculationLevel.getCalculationFields().size() > 0) {
         node = new CompositeNode.Builder(null).setName(currentCalculationLevel.getLabel())
            .setLabel(currentCalculationLevel.getLabel()).setNamePreferred(true)
            .setChildNodes(getChildNodes(currentCalculationLevel)).setData(currentCalculationLevel)
            .build();
      }

      return node;
   }

   /**
    * Differs from the public getChildNodes only in not passing an explicit null child list to the
    * builder.
    */
   private List<ContextNode> getChildNodes(DatasourceCalculationLevel currentCalculationLevel) {
      ContextNode childNode;
      List<ContextNode> childNodes = new ArrayList<ContextNode>();

      for (CalculationField calcField : currentCalculationLevel.getCalculationFields()) {
         if (!calcField.isExcluded() && !(calcField instanceof ComputedColumnField)) {
            childNode = new CompositeNode.Builder(null).setName(calcField.getName())
               .setLabel(calcField.getLabel()).setType(calcField.getDataType().getValueType())
               .setNamePreferred(true).setData(calcField).build();
            childNodes.add(childNode);
         }
      }
      return childNodes;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.emc.xcp.builder.context.ArtifactContextProvider#getChildNodesAsParent(
    * com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.
    * DatasourceCalculationLevel)
    */
   @Override
   public List<ContextNode> getChildNodesAsParent(
      DatasourceCalculationLevel currentCalculationLevel) {
      // Builds the same filtered field nodes but passes an explicit null parent, so the returned
      // nodes are not attached under any level node.
      List<ContextNode> childNodesAsParent = new ArrayList<ContextNode>();
      CompositeNode childNode;

      for (CalculationField calcField : currentCalculationLevel.getCalculationFields()) {
         if (!calcField.isExcluded() && !(calcField instanceof ComputedColumnField)) {
            childNode = new CompositeNode.Builder(null).setName(calcField.getName())
               .setLabel(calcField.getLabel()).setNamePreferred(true)
               .setType(calcField.getDataType().getValueType()).setParent(null)
               .setData(calcField).build();
            childNodesAsParent.add(childNode);
         }
      }
      return childNodesAsParent;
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
      List<ContextNode> childNodes = new ArrayList<ContextNode>();
      ContextNode childNode;
      DatasourceCalculationLevel currentCalculationLevel = null;
      // The parent's data must be a DatasourceCalculationLevel, as set by the level-based
      // getContextTree; any other data type throws a ClassCastException here.
      currentCalculationLevel = (DatasourceCalculationLevel) parentNode.getData();
      int currentLevelIndex = currentCalculationLevel.getLevelIndex();
      while (true) {
         if (currentCalculationLevel.getLevelIndex() == currentLevelIndex) {
            break;
         } else {
            currentCalculationLevel = currentCalculationLevel.getNextLevel();
         }
      }

      // The children are recomputed from the level on each call rather than taken from the parent
      // node.
      for (CalculationField calcField : currentCalculationLevel.getCalculationFields()) {
         if (!calcField.isExcluded() && !(calcField instanceof ComputedColumnField)) {
            childNode = new CompositeNode.Builder(null).setName(calcField.getName())
               .setLabel(calcField.getLabel()).setType(calcField.getDataType().getValueType())
               .setNamePreferred(true).setChildNodes(null).setData(calcField).build();
            childNodes.add(childNode);
         }
      }
      return childNodes;
   }

   @Override
   public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
      ContextNodeFilter... filters) {
      // Reports for every parent that this provider does not provide child nodes, whatever the
      // locator or filters.
      return false;
   }

}
