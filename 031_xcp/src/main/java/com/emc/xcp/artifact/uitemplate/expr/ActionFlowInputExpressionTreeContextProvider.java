/*
 * Builds the composite node that lists an action contract's inputs for expression editing. Each
 * input becomes a child node. A reference-typed attribute whose data type exists expands into a
 * data-type attribute subtree through UIContextTreeUtils. Any other attribute becomes a leaf. A
 * structure element becomes a composite that is built recursively, and children of referenced data
 * models are folded into it. Leaves carry one ExpressionPropertyInfoType that is loaded from the
 * expression component and cached in a static field. Subclasses can override getActionFlowInputs
 * and getNodeName to change which inputs are listed and what the root is called.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.util.ComponentUtility;
import com.emc.xcp.event.util.UIContextTreeUtils;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ActionFlowInputExpressionTreeContextProvider {
	/**
	 * Name of the property info looked up in the expression component for input leaves.
	 */
	private static final String INPUT_PROPERTYINFONAME = "actionFlowContext";
	public static final String INPUTS = "Inputs";
	private static final String COMPONENT_ID = "xcp_expression_lib";
	/**
	 * Cached by getExpressionPropertyInfoType on its first call and shared by all instances of the
	 * class.
	 */
	private static ExpressionPropertyInfoType INPUT_PROPERTYINFO = null;

	private final IArtifactLocator artifactManager;

	protected final ActionContract actionFlow;

	/**
	 * @param artifactManager
	 * @param actionFlow
	 */
	public ActionFlowInputExpressionTreeContextProvider(IArtifactLocator artifactManager, ActionContract actionFlow) {
		super();
		this.artifactManager = artifactManager;
		this.actionFlow = actionFlow;
	}

	/**
	 * It will get Expression Property Info Type for Output.
	 * 
	 * @return of Type {@link ExpressionPropertyInfoType}
	 */
	public static ExpressionPropertyInfoType getExpressionPropertyInfoType() {
		// If the lookup returns null, the field stays null and the lookup runs again on the next
		// call.
		if (INPUT_PROPERTYINFO == null) {
			INPUT_PROPERTYINFO = ComponentUtility.getOutputPropertyInfo(COMPONENT_ID, INPUT_PROPERTYINFONAME);
		}
		return INPUT_PROPERTYINFO;
	}

	public CompositeNode getContextTreeNode() {
		// Builds the tree fresh from the current inputs on every call.
		return createInputNode(artifactManager, null);
	}

	// override this method for action flow step to change the input's
	protected EList<Element> getActionFlowInputs() {
		return actionFlow.getInputs();
	}

	/**
	 * Returns the same tree as getContextTreeNode.
	 */
	public CompositeNode getContextTreeForExpression() {
		return getContextTreeNode();
	}

	/**
	 * this method will create root node for input.
	 * 
	 * @param locator
	 * @param parentNode
	 * @return
	 */
	private CompositeNode createInputNode(IArtifactLocator locator, CompositeNode parentNode) {
		EList<Element> inputs = getActionFlowInputs();
		// getNodeName supplies both name and label, and the action contract is the node data.
		CompositeNode inputNode = new CompositeNode.Builder(locator).setName(getNodeName()).setLabel(getNodeName()).setNamePreferred(true).setData(actionFlow)
				.build();
		// Null or empty inputs still produce the named root node, just without a child list.
		if (null != inputs && inputs.size() > 0) {
			List<ContextNode> inputNodes = new ArrayList<ContextNode>();
			for (Element input : inputs) {
				if (input instanceof AttributeElement) {
					AttributeDataType type = ((AttributeElement) input).getAttributeType();
					if (type instanceof ReferenceAttributeDataType) // reference
																	// attribute
																	// type
					{
						ReferenceAttributeDataType refType = (ReferenceAttributeDataType) type;
						DataType dataType = refType.getDataType();
						// A reference whose data type does not exist is skipped without adding a
						// node.
						boolean isValidDataType = ArtifactUtils.doesExist(dataType);
						if (isValidDataType) {
							String label = input.getLabel();
							// A null or empty label falls back to the input's name.
							if (label == null || label.equals("")) {
								label = input.getName();
							}
							inputNodes.add(UIContextTreeUtils.createDataTypeAttributeNode(locator, getExpressionPropertyInfoType(), dataType, label,
									input.getName(), true, true, UICompContextProviderUtils.getDataTypeContextFilters()));
						}
					} else {
						// createAttributeLeafNode returns null when the name or attribute type is
						// missing, and the check below drops that input.
						LeafNode attributeNode = createAttributeLeafNode((AttributeElement) input);

						if (null != attributeNode) {
							inputNodes.add(attributeNode);
						}
					}
				} else if (input instanceof StructureElement) {
					// Inputs that are neither attribute nor structure elements add no node.
					inputNodes.add(createContextTreeForStructureElement((StructureElement) input, locator));
				}
			}
			inputNode = inputNode.getBuilder().setChildNodes(inputNodes).build();
		} else {
			// The root is rebuilt without children, so callers get a node built the same way in
			// both branches.
			inputNode = inputNode.getBuilder().build();
		}
		return inputNode;
	}

	/**
	 * This is common method to get node name. This method can be override to
	 * change node name.
	 * 
	 * @return
	 */
	protected String getNodeName() {
		return INPUTS;
	}

	/**
	 * This will create leaf nodes.
	 * 
	 * @param attribute
	 * @return
	 */
	private LeafNode createAttributeLeafNode(AttributeElement attribute) {
		String label = attribute.getLabel();
		if (label == null || label.length() == 0) {
			label = attribute.getName();
		}
		// A leaf needs both a name and an attribute type, because the type supplies the leaf's
		// value type.
		if (attribute.getName() != null && attribute.getAttributeType() != null) {
			// Every leaf shares the cached property info as its data and copies the attribute's
			// repeating flag.
			LeafNode leafNode = new LeafNode.Builder().setData(getExpressionPropertyInfoType()).setLabel(label).setName(attribute.getName())
					.setType(attribute.getAttributeType().getValueType()).setRepeating(attribute.isRepeating()).setNamePreferred(true).build();
			return leafNode;
		} else {
			return null;
		}
	}

	/**
	 * Form the tree structure for stucrture element.
	 * 
	 * @param structElem
	 * @param locator
	 * @return
	 */
	private ContextNode createContextTreeForStructureElement(StructureElement structElem, IArtifactLocator locator) {
		List<Element> elements = structElem.getElements();
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		LeafNode leafNode;
		for (Element subElem : elements) {
			if (subElem instanceof AttributeElement) {
				// Attribute sub-elements become leaves in the same way as top-level attribute
				// inputs.
				leafNode = createAttributeLeafNode((AttributeElement) subElem);
				childNodes.add(leafNode);

			}
			if (subElem instanceof ReferenceElement) {
				ReferenceElement refElem = (ReferenceElement) subElem;
				DataModel refDataModel = refElem.getDataModel();

				// Gets the referenced data model's tree with no filters and splices its children
				// directly into this structure, without a node of their own for the reference.
				CompositeNode node = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator, refDataModel, new ContextNodeFilter[] {});

				childNodes.addAll(node.getChildNodes(new ContextNodeFilter[] {}));

			}
			if (subElem instanceof StructureElement) {
				// Recursion follows the nesting of structure elements, so the depth of this
				// subtree equals the depth of the structure.
				childNodes.add(createContextTreeForStructureElement((StructureElement) subElem, locator));
			}
		}

		// The structure node is untyped and not repeating, and has the structure element as its
		// data.
		CompositeNode compositeNode = new CompositeNode.Builder().setData(structElem).setLabel(structElem.getLabel()).setName(structElem.getName())
				.setChildNodes(childNodes).setType(null).setRepeating(false).setNamePreferred(true).build();
		return compositeNode;
	}
}
