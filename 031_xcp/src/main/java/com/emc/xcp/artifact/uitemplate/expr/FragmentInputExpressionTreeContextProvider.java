/*
 * Builds the "Inputs" context tree for a fragment, with the fragment as the root's data and one
 * child per usable input attribute. Inputs whose type is a reference become data type subtrees,
 * but only when that data type still exists. Other inputs become leaves that carry the input
 * property info. Node name, attribute list, property info and the way reference nodes are added
 * are all protected hooks, so FragmentOutuptExpressionTreeContextProvider reuses the same build
 * for outputs. Property infos are looked up lazily and cached in static fields shared by every
 * instance.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.util.ComponentUtility;
import com.emc.xcp.event.util.UIContextTreeUtils;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentAttribute;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("restriction")
public class FragmentInputExpressionTreeContextProvider {

  private static final String COMPONENT_ID = "xcp_fragment_input";
  public static final String INPUT_PROPERTYINFONAME = "inputs";
  public static final String INPUT_MODEL_PROPERTYINFONAME = "inputsModel";
  public static final String INPUTS = "Inputs";
  
  /**
   * Static caches. A null lookup result is not cached, so the lookup runs again on the next call.
   */
  private static ExpressionPropertyInfoType FRAGMENT_INPUT_PROPERTYINFO = null;
  private static ExpressionPropertyInfoType FRAGMENT_INPUT_MODEL_PROPERTYINFO  = null;
    
  protected final Fragment fragment;
  /**
   * Overridden by the output provider. Because createAttributeLeafNode calls through this method,
   * the override also changes the data on plain leaves.
   */
  protected ExpressionPropertyInfoType getExpressionPropertyInfoType() {
    if (FRAGMENT_INPUT_PROPERTYINFO == null) {
      FRAGMENT_INPUT_PROPERTYINFO = ComponentUtility.getOutputPropertyInfo(COMPONENT_ID, INPUT_PROPERTYINFONAME);
    }
    return FRAGMENT_INPUT_PROPERTYINFO;
  }
  protected ExpressionPropertyInfoType getModelExpressionPropertyInfoType() {
    if (FRAGMENT_INPUT_MODEL_PROPERTYINFO == null) {
      FRAGMENT_INPUT_MODEL_PROPERTYINFO = ComponentUtility.getOutputPropertyInfo(COMPONENT_ID, INPUT_MODEL_PROPERTYINFONAME);
    }
    return FRAGMENT_INPUT_MODEL_PROPERTYINFO;
  }
  private final IArtifactLocator artifactManager; 
  
  public FragmentInputExpressionTreeContextProvider(IArtifactLocator artifactManager, Fragment fragment) {
    this.artifactManager = artifactManager;
    this.fragment = fragment;
  }
  
  public CompositeNode getContextTreeNode() {
    // The root is built with no parent.
    return createInputNode(artifactManager, null);
  }
  
  protected EList<FragmentAttribute> getFragmentAttributes() {
      return fragment.getInputs(); 
  }
 
  /**
   * Returns the same tree as getContextTreeNode; no separate leaf metadata pass is applied here.
   */
  public CompositeNode getContextTreeForExpression() {
    return getContextTreeNode();
  }
  
  /**
   * Get the fragment attribute metadata in context tree form.
   */
  private CompositeNode createInputNode(IArtifactLocator locator, CompositeNode parentNode) {
    EList<FragmentAttribute> inputs = getFragmentAttributes();
    CompositeNode inputNode = new CompositeNode.Builder(locator)
    .setName(getNodeName())
    .setLabel(getNodeName()) 
    .setNamePreferred(true)
    .setData(fragment)
    .build();
    
    // Null or empty attribute lists give a root with no child nodes set.
    if( inputs != null && inputs.size() > 0 ) {
      List<ContextNode> inputNodes = new ArrayList<ContextNode>();
      for( FragmentAttribute input : inputs ) {
        AttributeDataType type = input.getType();
        if( type instanceof ReferenceAttributeDataType ) {
          ReferenceAttributeDataType refType = (ReferenceAttributeDataType)type;
          DataType dataType = refType.getDataType();
          
          // A reference to a data type that no longer exists drops the attribute from the tree.
          boolean isValidDataType = ArtifactUtils.doesExist(dataType);
          if( isValidDataType ) {
            String label = input.getLabel();
            // Only a null or exactly empty label falls back to the name; a label of spaces is kept
            // as is.
            if( label == null || label.equals("")) {
              label = input.getName();
            }
            addModelAttributeNode(locator, inputNodes, input, dataType, label);
          }
        } else {
          LeafNode attributeNode = createAttributeLeafNode(input);
          // Attributes that lack a name or a type yield null and are left out.
          if( attributeNode != null )
            inputNodes.add(attributeNode);
        }
      }
      return  inputNode.getBuilder().setChildNodes(inputNodes).build(); 
    } else {
        return inputNode.getBuilder().build();
    }    
  }

  /**
   * Hook for reference attributes. This version passes both the input and the input-model property
   * infos to the data type node builder.
   */
  protected void addModelAttributeNode(IArtifactLocator locator, List<ContextNode> inputNodes,
      FragmentAttribute input, DataType dataType, String label) {
    inputNodes.add(UIContextTreeUtils.createDataTypeAttributeNode(locator, getExpressionPropertyInfoType(), getModelExpressionPropertyInfoType(),  
        dataType, label, input.getName(), true, true, UICompContextProviderUtils.getDataTypeContextFilters()));
  }
  
  protected String getNodeName() {
    return INPUTS;
  }
  /**
   * The leaf's type is the attribute type's value type, and the repeating flag is copied from the
   * attribute.
   */
  private LeafNode createAttributeLeafNode(FragmentAttribute attribute) {
    String label = attribute.getLabel();
    if (label == null || label.length() == 0) {
        label = attribute.getName();
    }
    if( attribute.getName() != null && attribute.getType() != null ) {
      LeafNode leafNode = new LeafNode.Builder()
      .setData(getExpressionPropertyInfoType())
      .setLabel(label)
      .setName(attribute.getName())
      .setType(attribute.getType().getValueType())
      .setRepeating(attribute.isRepeating())
      .setNamePreferred(true)
      .build();
      
      return leafNode;
    }
    return null;
  }
}
