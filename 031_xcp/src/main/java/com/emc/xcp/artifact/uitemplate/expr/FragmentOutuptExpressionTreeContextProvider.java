/*
 * Reuses the fragment input tree build for fragment outputs by overriding its hooks. The root is
 * named "Outputs", attributes come from the fragment's outputs, and plain leaves carry the
 * "outputs" property info of the "xcp_fragment_output" component. Reference attributes are built
 * with MODAL_PROPERTYINFO, and the inherited input-model lookup is never used.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.component.util.ComponentUtility;
import com.emc.xcp.event.util.UIContextTreeUtils;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentAttribute;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public class FragmentOutuptExpressionTreeContextProvider extends FragmentInputExpressionTreeContextProvider {

  private static final String COMPONENT_ID = "xcp_fragment_output";
  private static final String OUTPUT_PROPERTYINFONAME = "outputs";
  private static final String OUTPUT_MODEL_PROPERTYINFONAME = "modelProperty";
  public static final String OUTPUTS = "Outputs";
  
 
  /**
   * A separate lazy cache from the base class's input property info, with the same retry-on-null
   * behaviour.
   */
  private static ExpressionPropertyInfoType FRAGMENT_OUTPUT_PROPERTYINFO = null;
  /**
   * Resolved eagerly when the class loads, unlike the lazily cached leaf property info.
   */
  private static final ExpressionPropertyInfoType MODAL_PROPERTYINFO =
      ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID, OUTPUT_MODEL_PROPERTYINFONAME);
  
  @Override
  protected ExpressionPropertyInfoType getExpressionPropertyInfoType() {
    if (FRAGMENT_OUTPUT_PROPERTYINFO == null) {
      FRAGMENT_OUTPUT_PROPERTYINFO = ComponentUtility.getOutputPropertyInfo(COMPONENT_ID, OUTPUT_PROPERTYINFONAME);
    }
    return FRAGMENT_OUTPUT_PROPERTYINFO;
  }

  public FragmentOutuptExpressionTreeContextProvider(IArtifactLocator artifactManager,
      Fragment fragment) {
    super(artifactManager,fragment);
  }

  @Override
  protected String getNodeName() {
    return OUTPUTS;
  }  
  
  @SuppressWarnings("restriction")
  @Override
  protected EList<FragmentAttribute> getFragmentAttributes() {
      return fragment.getOutputs(); 
  }
  
  
  @Override
  protected void addModelAttributeNode(IArtifactLocator locator, List<ContextNode> inputNodes,
      FragmentAttribute input, DataType dataType, String label) {
    // Here the list named inputNodes collects output nodes, and MODAL_PROPERTYINFO takes the place
    // of the base class's input-model info.
    inputNodes.add(UIContextTreeUtils.createDataTypeAttributeNode(locator, getExpressionPropertyInfoType(), MODAL_PROPERTYINFO,  
        dataType, label, input.getName(), true, true, UICompContextProviderUtils.getDataTypeContextFilters()));
  }
  
}
