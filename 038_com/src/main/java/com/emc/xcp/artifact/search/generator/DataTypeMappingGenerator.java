/*
 * Builds the real-time data source mapping for a data type search and answers later lookups for
 * each selection. generate() turns the search model plus any additional context selections into a
 * type/relation tree. It picks a visitor by whether the result orientation points at a relation,
 * then stores that visitor and a RealTimeMapping rooted at the visitor's object type.
 * getAttributeMapping and isManyCardinality delegate to the stored visitor, so generate() must run
 * first, and setRequiredContextSelections only affects a later generate(). Static helpers decide
 * whether a relation-oriented search needs an extra parent r_object_id input.
 */
package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.artifact.search.factory.ContextDataUtils;
import com.emc.xcp.artifact.search.generator.contexttree.ContextTreeBuilderUtil;
import com.emc.xcp.artifact.search.generator.contexttree.DataTypeTypeNodeFactory;
import com.emc.xcp.artifact.search.generator.contexttree.RelationNode;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifact.search.generator.mapping.internal.AbstractNodeVisitor;
import com.emc.xcp.artifact.search.generator.mapping.internal.RelationSourceVisitor;
import com.emc.xcp.artifact.search.generator.mapping.internal.TypeVisitor;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;
import com.emc.xcp.services.datasource.domain.mapping.RealTimeMapping;

import java.util.ArrayList;
import java.util.List;

public class DataTypeMappingGenerator implements DataSourceMappingGenerator {

  private RealTimeMapping m_mappingBean;
  /**
   * Set by generate(); null until then.
   */
  private AbstractNodeVisitor m_visitor;
  // for additional form inputs
  private List<ContextSelection> additionnalContextSelections = new ArrayList<ContextSelection>();

  private final IArtifact searchArtifact;

  public DataTypeMappingGenerator(IArtifact search) {
    this.searchArtifact = search;
  }

  public void generate() {
    DataTypeTypeNodeFactory factory = new DataTypeTypeNodeFactory();
    // The artifact's data model must be a DataTypeSearch, or this cast fails.
    DataTypeSearch search = (DataTypeSearch) this.searchArtifact.getArtifactDataModel();
    TypeNode node = factory.generateAttributeRelationTree(search, additionnalContextSelections);
    AbstractNodeVisitor visitor;
    
    ContextSelection resultOrientation = null;
    // Only a RealTimeSearch carries a result orientation; any other search keeps null and takes
    // the TypeVisitor branch.
    if(search instanceof RealTimeSearch) {
      resultOrientation = ((RealTimeSearch)search).getResultOrientation();
    }
    
    ObjectType mappingRootType;
    if (isRootObjectARelation(resultOrientation)) {
      RelationSourceVisitor relationSourceVisitor =
              new RelationSourceVisitor(this.searchArtifact.getArtifactLocator());
      // The cast is safe because the branch is taken only when the orientation is non-null, which
      // happens only for a RealTimeSearch. The walk throws IllegalArgumentException if the
      // relation path is not in the tree.
      RelationNode relationNode = getRelationNode(node, ContextTreeBuilderUtil.getRootForDataType(((RealTimeSearch)search).getResultOrientation()));
      relationSourceVisitor.visit(relationNode);
      mappingRootType = relationSourceVisitor.getObjectType();
      visitor = relationSourceVisitor;
      
    } else {
      TypeVisitor sourceVisitor = new TypeVisitor(searchArtifact.getArtifactLocator());
      sourceVisitor.visit(node);
      mappingRootType = sourceVisitor.getObjectType();
      visitor = sourceVisitor;
      
    }
    
    // The mapping holds only the root type chosen by the visitor; per-selection names come from
    // the visitor.
    RealTimeMapping mappingBean = new RealTimeMapping();
    mappingBean.setRootType(mappingRootType);
    this.m_mappingBean = mappingBean;
    m_visitor = visitor;
  }

  /**
   * verify if top most object (AKA search) is a real DataType or it's a virtual relation. 
   * @param resultOrientation
   * @return true if the result orientation points to a relation
   */
  public static boolean isRootObjectARelation(ContextSelection resultOrientation){
    
    // A null orientation, or one whose data is not a Relation, gives false.
    if(resultOrientation!=null && resultOrientation.getDataRef() instanceof Relation){
      return true;
    }

    return false;
  }

  /**
   * get the parent r_object_id input.
   * 
   * @return the context selection
   */
  public static ContextSelection getParentObjectIdContextSelection(IArtifactLocator artifactLocator, DataTypeSearch search)
  {
    // Finds the child named r_object_id under the search's data type; the search must be a
    // RealTimeSearch for the cast.
    return ContextDataUtils.getChildContextNodeByName("r_object_id", artifactLocator, ((RealTimeSearch)search).getDataType(), search.getUrn());
    
  }



  /**
   * check if we need to add a new mandatory parent object-id input. 
   *  so return true if relation and no parent-object is part of form-input
   * @param search
   */
  public static boolean isParentObjectIdInputRequired(RealTimeSearch search){
    // True only when the orientation is non-null, points to a relation, and no form input already
    // supplies r_object_id.
    ContextSelection resultOrientation = search.getResultOrientation();
    if(resultOrientation!=null){
     if(isRootObjectARelation(resultOrientation)){
       
       if(!hasInputObjectId(search)){
        return true;
       }
       
       
     }
       
    }
    
    return false;
  }

  private static boolean hasInputObjectId(RealTimeSearch search) {
    for(InputParameter param:search.getInputParameters()){
      for(FormInput formInput: param.getFormInputs()){
        
        // A match needs both the name r_object_id and a parent equal to the search's data type, so
        // r_object_id of another type does not count.
        if(((Attribute)formInput.getContextSelection().getDataRef()).getName().equals("r_object_id")){
          if(formInput.getContextSelection().getParentRef().getDataRef().equals(search.getDataType())){
            return true;
          }
        }
        
      }
    }
    
    return false;
  }

  /**
   * The root must be the selection's data object itself (identity, not equals). The first relation
   * is then matched by name, and the remaining chain is followed. Example: Type→relA→relB checks
   * Type, picks child relA, then steps once through getChild() for relB.
   */
  private RelationNode getRelationNode(TypeNode node, ContextSelection contextSelection) {
    if (node.getData() == contextSelection.getDataRef()) {
      ContextSelection childSelection = contextSelection.getChildRef();
      RelationNode relationNode = getRelationNode(node, (Relation) childSelection.getDataRef());
      return getRelationNode(relationNode, childSelection);
    } else {
      throw new IllegalArgumentException("Invalid context selection");
    }
  }

  private RelationNode getRelationNode(TypeNode node, Relation relation) {

    // The first child with the relation's name wins; no match throws.
    for (RelationNode child : node.getChilds()) {
      if (child.getData().getName().equals(relation.getName())) {
        return child;
      }
    }
    throw new IllegalArgumentException("Invalid context selection");
  }

  private RelationNode getRelationNode(RelationNode node, ContextSelection contextSelection) {

    ContextSelection childSelection = contextSelection.getChildRef();
    // Recursion stops at the last selection in the chain; further links advance by getChild()
    // without comparing names.
    if (childSelection == null) {
      return node;
    }
    return getRelationNode(node.getChild(), childSelection);

  }

  @Override
  public RealTimeMapping getMappingBean() {
    return m_mappingBean;
  }

  @Override
  public String getAttributeMapping(ContextSelection selection) {
    return m_visitor.getMandatoryAttributeMappingName(selection);
  }

  @Override
  public boolean isManyCardinality(ContextSelection selection) {
    return m_visitor.isMandatoryManyCardinality(selection);
  }

  @Override
  public void setRequiredContextSelections(List<ContextSelection> contextSelections) {
    // Replaces the list reference; only the next generate() reads it.
    this.additionnalContextSelections = contextSelections;
  }

}
