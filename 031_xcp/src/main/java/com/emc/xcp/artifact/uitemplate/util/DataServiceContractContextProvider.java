package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class is an ArtifactContextProvider for DataServiceContracts - it
 * displays inputs and outputs as separate composite nodes.
 */
public class DataServiceContractContextProvider extends ArtifactContextProvider {
	public final static String INPUTS = "Inputs";
	public final static String OUTPUTS = "Outputs";

	/**
	 * Comparator for context nodes. Nodes are equal if their names are equal.
	 */
	private static final class ContextNodeComparator implements Comparator<ContextNode> {
		@Override
		public int compare(ContextNode o1, ContextNode o2) {
			if (o1.getName().equals(o2.getName())) {
				return 0;
			} else {
				return o1.getName().compareTo(o2.getName());
			}
		}
	}

	private Map<String, ContextNode> dsContextMap = new HashMap<String, ContextNode>();
	private Map<String, ContextNode> dsInputContextMap = new HashMap<String, ContextNode>();
	private Map<String, ContextNode> dsOutputContextMap = new HashMap<String, ContextNode>();

	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filter) {
		ContextNode contextTree = null;
		if (model instanceof DataServiceContract) {
			DataServiceContract contract = (DataServiceContract) model;
			String key = getUniqueHashCode(locator, contract);
			// Trees are cached per key and built once; later calls return the same instance until
			// refresh or reset, so changes to the contract are not seen before then.
			if (!dsContextMap.containsKey(key)) {
				// Passing null as parent makes this the root of the tree.
				contextTree = createdaaServiceContractCompositeNode(locator, null, contract);
				dsContextMap.put(key, contextTree);
			} else {
				contextTree = dsContextMap.get(key);
			}
		}
		return contextTree;
	}
	
	/**
	 * Returns the context tree for the inputs of the specified DataServiceContract
	 * @param locator
	 * @param contract
	 * @return
	 */
	public ContextNode getInputsContextTree(IArtifactLocator locator, DataServiceContract contract) {
		ContextNode contextTree = null;
		String key = getUniqueHashCode(locator, contract);
		if (!dsInputContextMap.containsKey(key)) {
			contextTree = createInputNode(locator, null, contract);
			((CompositeNode) contextTree).getBuilder().setData(contract).setLocator(locator).build();
			dsInputContextMap.put(key, contextTree);
		} else {
			contextTree = dsInputContextMap.get(key);
		}
		return contextTree;
	}

	/**
	 * Returns the context tree for the outputs of the specified DataServiceContract
	 * @param locator
	 * @param contract
	 * @return
	 */
	public ContextNode getOutputsContextTree(IArtifactLocator locator, DataServiceContract contract) {
		ContextNode contextTree = null;
		String key = getUniqueHashCode(locator, contract);
		if (!dsOutputContextMap.containsKey(key)) {
			contextTree = createOutputNode(locator, null, contract);
			((CompositeNode) contextTree).getBuilder().setData(contract).setLocator(locator).build();
			dsOutputContextMap.put(key, contextTree);
		} else {
			contextTree = dsOutputContextMap.get(key);
		}
		return contextTree;
	}

	/**
	 * Refreshes the context trees for the specified DataServiceContract - each
	 * cached tree (full, inputs, outputs) is rebuilt separately, and only if it
	 * was already built.
	 * @param locator
	 * @param contract
	 * @param filters
	 */
	public void refresh(IArtifactLocator locator, DataServiceContract contract, ContextNodeFilter... filters) {
		// Only trees already cached are rebuilt; nothing is created for a contract never
		// requested. The filters argument is not used.
		String key = getUniqueHashCode(locator, contract);
		if (dsContextMap.containsKey(key)) {
			ContextNode contextTree = createdaaServiceContractCompositeNode(locator, null, contract);
			dsContextMap.put(key, contextTree);
		}
		if (dsInputContextMap.containsKey(key)) {
			// Unlike getInputsContextTree, the refreshed inputs and outputs trees are stored
			// without the extra build step that sets data and locator.
			ContextNode contextTree = createInputNode(locator, null, contract);
			dsInputContextMap.put(key, contextTree);
		}
		if (dsOutputContextMap.containsKey(key)) {
			ContextNode contextTree = createOutputNode(locator, null, contract);
			dsOutputContextMap.put(key, contextTree);
		}
	}

	/**
	 * Creates a root context node for a DataServiceContract - the root node has the same name
	 * and label as the contract. It contains child nodes for inputs and outputs.
	 * @param locator
	 * @param parentNode
	 * @param contract
	 * @return
	 */
	private CompositeNode createdaaServiceContractCompositeNode(IArtifactLocator locator, CompositeNode parentNode,
			DataServiceContract contract) {
		List<ContextNode> inputOutputNodes = createInputOutputNodes(locator, parentNode, contract);

		return new CompositeNode.Builder(locator).setName(contract.getName()).setLabel(contract.getLabel())
				.setParent(parentNode).setData(contract).setNamePreferred(true).setChildNodes(inputOutputNodes)
				.build();
	}

	/**
	 * Creates composite nodes for inputs and outputs, builds these nodes 
	 * and returns them in a List. 
	 * @param locator
	 * @param parentNode
	 * @param contract
	 * @return
	 */
	private List<ContextNode> createInputOutputNodes(IArtifactLocator locator, CompositeNode parentNode,
			DataServiceContract contract) {
		List<ContextNode> inputOutputNodes = new ArrayList<ContextNode>();

		// Inputs Composite Node
		inputOutputNodes.add(createInputNode(locator, parentNode, contract));

		// Outputs Composite Node
		inputOutputNodes.add(createOutputNode(locator, parentNode, contract));

		return inputOutputNodes;
	}

	/**
	 * Creates a composite node with the name "Inputs", and populates the child nodes
	 * with all DataService inputs. The contract parameter must be guaranteed to be non-Null.
	 * @param locator
	 * @param parentNode
	 * @param contract
	 * @return
	 */
	private CompositeNode createInputNode(IArtifactLocator locator, CompositeNode parentNode, DataServiceContract contract) {
		CompositeNode inputNode = new CompositeNode.Builder(locator).setName(INPUTS).setLabel(INPUTS).setParent(parentNode).setNamePreferred(true).build();
		List<ContextNode> inputs = createInputChildNodes(locator, inputNode, contract.getInputs());
		DataServiceContract inheritedContract = DataServiceUtility.getInheritedContract(contract);
		// Walks the whole inheritance chain: a name already in the list wins, so the contract's
		// own inputs shadow inherited ones, and nearer ancestors shadow farther ones.
		while (inheritedContract != null) {
			List<ContextNode> inheritedInputs = createInputChildNodes(locator, inputNode, inheritedContract.getInputs());
			ContextNode existingElement = null;
		
			for (ContextNode element : inheritedInputs) {
				boolean existing = false;
				existingElement= null;
				for (ContextNode elt : inputs) {
					if (elt.getName().equals(element.getName())) {
						existing = true;
						existingElement = elt;
						break;
					}
				}
				// Two same-named composites are merged; any other same-named pair, or a composite
				// meeting a leaf, keeps only the node that was already in the list.
				if (existing && (element instanceof CompositeNode) && (existingElement instanceof CompositeNode)) {
					// remove the existing one and add a new one with the same name but including child elements 
					// from the existing one that may not be in the inherited one
					Set<ContextNode> childNodes = new TreeSet<ContextNode>(new ContextNodeComparator());
					childNodes.addAll(((CompositeNode) existingElement).getChildNodes());
					childNodes.addAll(((CompositeNode) element).getChildNodes());
					// Create composite Node
					CompositeNode esixtingNode = new CompositeNode.Builder(locator).setName(existingElement.getName())
						.setLabel(existingElement.getLabel()).setParent((CompositeNode) existingElement.getParentNode()).setNamePreferred(true)
						.setChildNodes(new ArrayList<ContextNode>(childNodes))
						.build();		
					// Remove the existing Element
					inputs.remove(existingElement);
					
					//Add new composite node
					inputs.add(esixtingNode);
					
				} else if (!existing) {
					// just add this new Node to the list
					inputs.add(element);
				}
			}
			inheritedContract = DataServiceUtility.getInheritedContract(inheritedContract);
		}
		return inputNode.getBuilder().setChildNodes(inputs).build();
	}

	/**
	 * Creates a composite node with the name "Outputs" and populates the child nodes with 
	 * outputs.  The contract parameter must be guaranteed to be non-Null.
	 * @param locator
	 * @param parentNode
	 * @param contract
	 * @return
	 */
	private CompositeNode createOutputNode(IArtifactLocator locator, CompositeNode parentNode, DataServiceContract contract) {
		CompositeNode outputNode = new CompositeNode.Builder(locator).setName(OUTPUTS).setLabel(OUTPUTS).setParent(parentNode).setData(contract).setNamePreferred(true).build();

		List<ContextNode> outputs = null;
		
		List<Element> contractOutputs = contract.getOutputs();
		// For a task contract whose outputs form a single object, outputs reuse the input layout,
		// keeping structures and references instead of flattening them to attributes.
		if ((contract.getPrimaryElement()!= null) && TaskContractModelUtils.isTaskContract(contract.getPrimaryElement().getDataModel()) && DatasourceUtil.isSingleObjectOutput(contractOutputs)) {
			// Outputs should be displayed as inputs
			outputs = createInputChildNodes(locator, parentNode, contractOutputs);
		} else {
			List<AttributeElement> outputAttributeElements = DatasourceUtil.getOutputAttributeElements(contractOutputs);
			// check if "id" attribute exist, if not look it up in the outputs and add it
			boolean idFound = false;
			for (AttributeElement attributeElement : outputAttributeElements) {
				if (attributeElement.getName().equals("id")) {
					idFound = true;
					break;
				}
			}
			if (!idFound) {
				AttributeElement idAttrElement = DatasourceUtil.getOutputAttributeElementByName(contractOutputs, "id");
				if (idAttrElement != null) {
					// This adds to the list returned by getOutputAttributeElements, so that list
					// must accept additions.
					outputAttributeElements.add(idAttrElement);
				}
			}
			outputs = createChildNodes(locator, outputNode, outputAttributeElements);
		}
		
		return outputNode.getBuilder().setChildNodes(outputs).build();
	}

	private List<ContextNode> createInputChildNodes(IArtifactLocator locator, CompositeNode parentNode, List<Element> attrElems) {
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();

		for (Element elem : attrElems) {
			
			if(elem instanceof AttributeElement){
				LeafNode leafNode = createAttributeLeafNode(elem);
				rtnNodes.add(leafNode);
			}else if(elem instanceof ReferenceElement){
				ReferenceElement refElem = (ReferenceElement)elem;
				LeafNode leafNode = new LeafNode.Builder()
				.setData(refElem)
				.setLabel(refElem.getLabel())
				.setName(refElem.getName())
				.setType(ValueType.STRING)
				.setRepeating(false)
				.setNamePreferred(true)
				.build();
				rtnNodes.add(leafNode);
				
			}
			
			// Separate if, not else-if, so an element that is both a reference or attribute and a
			// structure would add two nodes.
			if(elem instanceof StructureElement){
				StructureElement structElem = (StructureElement)elem;
				List<ContextNode> childNodes =  createContextTreeForStructureElement((StructureElement)elem, locator);
				CompositeNode compositeNode = new CompositeNode.Builder()
				.setData(structElem)
				.setLabel(structElem.getLabel())
				.setName(structElem.getName())
				.setChildNodes(childNodes)
				.setType(null)
				.setRepeating(false)
				.setNamePreferred(true)
				.build();
				rtnNodes.add(compositeNode);
			}
		}
		return rtnNodes;
	}
	
	private List<ContextNode> createContextTreeForStructureElement(StructureElement elem,IArtifactLocator locator){

		List<Element> elements =  elem.getElements();
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		LeafNode leafNode;
		for(Element subElem : elements){
			if(subElem instanceof AttributeElement){
			    
				leafNode = createAttributeLeafNode(subElem);
				childNodes.add(leafNode);
				
			}
			// A referenced model's tree comes from the global provider locator and must be a
			// CompositeNode, or the cast fails; it is renamed to the reference's own name and
			// label.
			if(subElem instanceof ReferenceElement){
				
				ReferenceElement refElem = (ReferenceElement)subElem;
				DataModel refDataModel = refElem.getDataModel();
				
				ContextProviderLocator locatorIns = ContextProviderLocator.INSTANCE;
				CompositeNode node = (CompositeNode) locatorIns.getTreeNode(locator, refDataModel);
				childNodes.add(node.getBuilder().setName(refElem.getName()).setLabel(refElem.getLabel()).build());
			}
			
			if(subElem instanceof StructureElement){
			    
				StructureElement subStructElem = (StructureElement)subElem;
				// Recurses once per nesting level; a structure that contains itself would not
				// terminate.
				List<ContextNode> subChildNodes = createContextTreeForStructureElement(subStructElem, locator);
				CompositeNode compositeNode = new CompositeNode.Builder()
				.setData(subStructElem)
				.setLabel(subStructElem.getLabel())
				.setName(subStructElem.getName())
				.setChildNodes(subChildNodes)
				.setType(null)
				.setRepeating(false)
				.setNamePreferred(true)
				.build();
				childNodes.add(compositeNode);
			}
		}
		return childNodes;
	}

	private LeafNode createAttributeLeafNode(Element elem){
		AttributeElement attrElem = (AttributeElement) elem;

		String label = attrElem.getLabel();

		// handle blank labels
		if ((label == null) || (label.length() == 0)) {
			label = attrElem.getName();
		}
		
		LeafNode leafNode = new LeafNode.Builder()
		.setData(attrElem)
		.setLabel(label)
		.setName(attrElem.getName())
		.setType(attrElem.getAttributeType().getValueType())
		.setRepeating(getAttrElemRepeating(attrElem))
		.setNamePreferred(true)
		.build();
		
		return leafNode;
	}
	

	private List<ContextNode> createChildNodes(IArtifactLocator locator, CompositeNode parentNode, List<AttributeElement> attrElems) {
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();

		for (AttributeElement attrElem : attrElems) {
			String label = attrElem.getLabel();

			// handle blank labels
			if ((label == null) || (label.length() == 0)) {
				label = attrElem.getName();
			}

			LeafNode leafNode = new LeafNode.Builder().setParent(parentNode).setData(attrElem).setLabel(label).setName(attrElem.getName())
					.setType(attrElem.getAttributeType().getValueType()).setRepeating(getAttrElemRepeating(attrElem)).setNamePreferred(true).build();

			rtnNodes.add(leafNode);
		}
		return rtnNodes;
	}

	private boolean getAttrElemRepeating(AttributeElement attrElem) {
		
		return attrElem.isRepeating();
		
	}

	public String getContextType() {
		return "com.emc.xcp.artifact.dataservice.datasourcecontract";
	}

	public String getLabel(ContextSelection selection) {
		Object dataRef = selection.getDataRef();
		if (dataRef instanceof DataSourceContract) {
			return ((DataSourceContract) dataRef).getLabel();
		} else if (dataRef instanceof AttributeElement) {
			return ((AttributeElement) dataRef).getLabel();
		}
		return null;
	}

	public String getName(ContextSelection selection) {
		Object dataRef = selection.getDataRef();
		if (dataRef instanceof DataSourceContract) {
			return ((DataSourceContract) dataRef).getName();
		} else if (dataRef instanceof AttributeElement) {
			return ((AttributeElement) dataRef).getName();
		}
		return null;
	}

	public ValueType getType(ContextSelection selection) {
		Object dataRef = selection.getDataRef();
		if (dataRef instanceof DataSourceContract) {
			return null;
		} else if (dataRef instanceof AttributeElement) {
			return ((AttributeElement) dataRef).getAttributeType().getValueType();
		}
		return null;
	}

	/**
	 * Always false whatever the selection, including repeating attributes.
	 */
	public boolean isRepeatingType(ContextSelection selection) {
		Object dataRef = selection.getDataRef();
		if (dataRef instanceof DataSourceContract) {
			return false;
		} else if (dataRef instanceof AttributeElement) {
			return false;
		}
		return false;
	}

	/**
	 * This provider builds full trees up front and never supplies children lazily, so this list is
	 * always empty.
	 */
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filter) {
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		return childNodes;
	}

	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filter) {
		return false;
	}

	/**
	 * Creates a hex hash key for a DataServiceContract from its category ids,
	 * namespace and name.
	 * 
	 * @param locator
	 * @param contract
	 * @return
	 */
	public static String getUniqueHashCode(IArtifactLocator locator, DataServiceContract contract) {
		String contractNamespace = NamespaceUtils.getDataServiceNamespace(locator, contract);
		// The key is the hex of a 32-bit String.hashCode over category id, impl category id,
		// namespace and name concatenated without separators, so two different contracts can map
		// to the same key and share cached trees; a null category or name is appended as the text
		// "null".
		return Integer.toHexString((String.valueOf(contract.getCategoryId()) + contract.getImplCategoryId() + contractNamespace + contract.getName()).hashCode());
	}

	public void reset() {
		dsContextMap.clear();
		dsInputContextMap.clear();
		dsOutputContextMap.clear();
	}

}
