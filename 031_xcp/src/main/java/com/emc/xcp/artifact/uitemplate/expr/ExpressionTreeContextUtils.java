package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.ExpressionPropertiesType;
import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.documentum.ui.model.schema.ModuleType;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;

import java.util.ArrayList;
import java.util.List;

public class ExpressionTreeContextUtils {
  
  @SuppressWarnings("unchecked")
  public static ExpressionPropertyInfoType getOutputPropertyInfo(String componentId, String outputPropName) {
    ModuleType module = ComponentLoader.getInstance().getModuleTypeById(componentId);
    if( module != null ) {
      ExpressionPropertiesType outputProperties = module.getExpressionProperties();
      if (outputProperties != null) {
        List<ExpressionPropertyInfoType> infoList = (List)outputProperties.getPropertyInfo();
        for( ExpressionPropertyInfoType propInfo : infoList) {
          // Comparing with outputPropName first tolerates entries whose name is null, but
          // outputPropName itself must not be null.
          if( outputPropName.equals(propInfo.getName())) {
            return propInfo;
          }
        }
      }
    }
    
    return null;
  }
  
  /**
   * Updates leaf node meta data with the supplied meta data.
   * The metaData is set only for leaf nodes.
   * 
   * @param metaData
   *              Meta data to be updated to the leaf node.
   * @param childNodes
   *              List of child nodes.
   * @param parent
   *              Parent node. Needed to create a new child node with the updated new meta data.
   * @return A copy of the parent node with the updated children.
   */
  public static CompositeNode updateLeafNodeMetaData(ExpressionPropertyInfoType metaData, List<ContextNode> childNodes, CompositeNode parent) {    
    List<ContextNode> updatedChildren = new ArrayList<ContextNode>();
    if (childNodes != null && childNodes.size() > 0) {
      for (ContextNode node: childNodes) {
        if (node instanceof LeafNode) {
          // A fresh builder is used on purpose, so the original leaf data is discarded and
          // replaced with metaData.
          LeafNode.Builder convertedNodeBuilder = new LeafNode.Builder();

          convertedNodeBuilder
          .setLabel(node.getLabel())
          .setName(node.getName())
          .setNamePreferred(true)
          .setRepeating(node.isRepeating())
          .setParent(parent)
          .setData(metaData)
          .setType(node.getType());

          updatedChildren.add(convertedNodeBuilder.build());
        } else if (node instanceof CompositeNode) {
          // Relation nodes below a data type get special handling.
          Object data = node.getData();
          Object parentData = parent.getData();
          
          if(data instanceof Relation && parentData instanceof DataType) {
            Relation relation = (Relation)data;
            // Level counts the ancestors of the relation node, e.g. parent, grandparent and root
            // gives 3.
            ContextNode parentNode = node.getParentNode();
            int level = 0;
            while(parentNode != null) {
              parentNode = parentNode.getParentNode();
              ++level;
            }
            
            // only descend into shallow one-to-one relations
            if(level <= 3 && relation.getToCardinality() == 1 && relation.getFromCardinality() == 1) {
              updatedChildren.add(updateLeafNodeMetaData(metaData, ((CompositeNode) node).getChildNodes(), (CompositeNode) node));
            }      
            
          } else {
            // Descend down the tree for non-Relations for meta data update.
            updatedChildren.add(updateLeafNodeMetaData(metaData, ((CompositeNode) node).getChildNodes(), (CompositeNode) node));          
          }
        }
      }
    }
    return parent.getBuilder().setChildNodes(updatedChildren).build();    
  }

  /**
   * Walks from node up through its parents and returns the first node whose data is an instance of
   * the given class, or null if the root is passed without a match.
   */
  public static ContextNode findContextNodeByDataType(ContextNode node, Class<?> contentNodeDataType) {
	  if(node == null ) 
		  return null;
	  Object data = node.getData();
	  if(( data != null )  && contentNodeDataType.isInstance(data)) 
		  return node;
	  
	  return findContextNodeByDataType(node.getParentNode(), contentNodeDataType);
  }


}
