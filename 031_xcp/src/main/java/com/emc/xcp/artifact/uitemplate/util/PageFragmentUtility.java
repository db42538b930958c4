/*
 * Builds a page fragment's inputs, its widgets and its single composite "model" output from the
 * attribute context nodes of a document or folder data type. createFragmentInputMappings appends a
 * fixed set of inputs chosen by the data type. createFragmentWidgetsAndOuput chooses which
 * attributes get widgets and creates them in a column container. It binds each widget to a
 * matching node of the tree built from the fragment by FragmentInputExpressionTreeContextProvider,
 * then fills the model output with entries mapped to widget values or to those nodes. Names are
 * matched through the shared inputAttributeNameMap, and the remaining helpers compute add, remove
 * and union lists for syncing outputs with an attribute list.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionDocumentAttributeFilter;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionFolderAttributeFilter;
import com.emc.xcp.artifact.uitemplate.expr.FragmentInputExpressionTreeContextProvider;
import com.emc.xcp.artifact.uitemplate.expr.WidgetExpressionTreeContextProvider;
import com.emc.xcp.artifact.uitemplate.factory.DocumentPageCreationUtility;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.builder.expr.util.impl.ContextTreeWalker;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.component.WidgetCategory;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.UIEventFactory;
import com.emc.xcp.model.uitemplate.CompositeFragmentAttribute;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentAttribute;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplateFactory;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Static helpers for building the inputs, outputs and widgets of page
 * fragments.
 */
public final class PageFragmentUtility {

	/**
	 * Maps fragment input names to repository attribute names, for example "folder_path" to
	 * "r_folder_path". Names missing from the map are compared as they stand.
	 */
	public static final Map<String, String>	inputAttributeNameMap	= initializeAttributeNameMap();

	/**
	 * Input names used when the data type is a Document; "content_type" and "object_name" are not
	 * keys of the name map, so they are matched literally.
	 */
	private static String[]					importDocumentInputAttributeNames	= {"content_type", "content_format", "folder_path", "object_name" };
	/**
	 * Input names used for any data type that is not a Document.
	 */
	private static String[]					createFolderInputAttributeNames	= {"folder_path", "object_name" };
	/**
	 * Passed to filterRootDocumentAttributes as the names that select the default widget
	 * attributes.
	 */
	public static String[]					importOutputAttributeNames			= {"object_name" };
	/**
	 * Wrapped as unmodifiable so the shared lookup used by getContextNode and
	 * getContextSelectionNode cannot change at run time.
	 */
	private static Map<String, String> initializeAttributeNameMap() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("content_format", "a_content_type");
		m.put("file_name", "object_name");
		m.put("folder_path", "r_folder_path");
		return Collections.unmodifiableMap(m);
	}

	/**
	 * Create the input mapping for the given pageFragment. The input mapping
	 * will contain input parameters to the page fragment
	 *
	 * @param pageFragment
	 *            The page fragment for which to create the inputs
	 * @param attrContextNodes
	 *            A list of attributes of the document/object type
	 * @param dataType
	 *            The data type; documents get the import inputs, other types
	 *            the folder inputs
	 */
	public static void createFragmentInputMappings(final Fragment pageFragment,
	        final List<ContextNode> attrContextNodes, DataType dataType ) {

		// Live list of the fragment's inputs: entries are appended to it and existing ones are not
		// cleared, so a second call adds the same names again.
		final EList<FragmentAttribute> inputMappings = pageFragment.getInputs();
		String[] inputAttributeNames;
		// instanceof is false for null, so a null or non-document type gets the folder input
		// names.
		if(dataType instanceof Document) {
			inputAttributeNames= importDocumentInputAttributeNames;
		} else {
			inputAttributeNames= createFolderInputAttributeNames;
		}
			for (String attribute : inputAttributeNames) {
				final FragmentAttribute inputMapping = UITemplateFactory.eINSTANCE
						.createFragmentAttribute();
				inputMapping.setName(attribute);
				// The name is translated through the map before the lookup, so input "folder_path"
				// takes its type from the attribute "r_folder_path".
				ContextNode attributeContextNode = getContextNode(attrContextNodes, attribute);
				// When no attribute matches, the input falls back to a string type and is not
				// repeating.
				inputMapping.setType(attributeContextNode == null ? TypesFactory.eINSTANCE.createStringType() : DatasourceUtil
						.getAttributeDataType(attributeContextNode.getType()));
				inputMapping.setRepeating(attributeContextNode==null?false:attributeContextNode
						.isRepeating());
				// Each input gets an empty expression wrapped in a UI-event expression, so it has
				// a value object that is later filled in.
				final UIEventBasedExpression inputMappingExpr = ActionInstanceFactory.eINSTANCE
						.createUIEventBasedExpression();
				inputMappingExpr.setExpression(CommonFactory.eINSTANCE
						.createExpression());
				inputMapping.setValue(inputMappingExpr);
				inputMappings.add(inputMapping);
			}
	}

	/**
	 * Create the widgets for the pageFragment and populate the output mapping i
	 * the pageFragment
	 *
	 * @param artifactManager
	 *            The artifact manager
	 * @param pageFragment
	 *            The pagefragment for which to create the widgets and output
	 *            mapping
	 * @param contentColumnbox
	 *            The column container to put the widgets in
	 * @param attributes
	 *            The list of attributes for which to create widgets
	 * @param parentPage
	 *            page that contains the fragment
	 */
	public static void createFragmentWidgetsAndOuput(final IArtifactManager artifactManager,
			final Fragment pageFragment, DataType dataType, final Widget contentColumnbox,
	        List<ContextNode> attributes, final UITemplate parentPage) {
		// Default widget attributes; the folder branch below replaces this list completely.
		List<ContextNode> attributesWithWidgets = DataActionDocumentAttributeFilter.filterRootDocumentAttributes(artifactManager, attributes,
				importOutputAttributeNames);
		// For folders, a parent page selects the create-folder attributes plus the folder-filtered
		// ones and r_folder_path. Without a parent page, only the folder-filtered attributes are
		// used.
		if(dataType instanceof Folder){
		  if(parentPage !=null){
				attributesWithWidgets = DataActionFolderAttributeFilter.filterAttribsForFolderCreate(artifactManager, attributes, dataType);
				attributesWithWidgets.addAll(DataActionFolderAttributeFilter.filterDmFoldertAttributes(artifactManager, attributes));
				addWidgetAttribute(attributes, attributesWithWidgets, "r_folder_path");
		  } else {
				attributesWithWidgets = DataActionFolderAttributeFilter.filterDmFoldertAttributes(artifactManager, attributes);
		  }
		}
		// The full attribute list and the widget subset go on separately, because attributes
		// without widgets still get output entries.
		createFragmentWidgetsAndOuput(artifactManager, pageFragment, dataType, contentColumnbox, attributes, attributesWithWidgets);
	}

	/**
	 * Adds the named node only when it is found; the lookup goes through the name map, so
	 * "folder_path" would also find r_folder_path.
	 */
	private static void addWidgetAttribute(List<ContextNode> attributes,
			List<ContextNode> attributesWithWidgets, String attributeName) {
		ContextNode attributeContextNode = getContextNode(attributes, attributeName);
		if(attributeContextNode!=null) {
			attributesWithWidgets.add(attributeContextNode);
		}
	}

	private static void createFragmentWidgetsAndOuput(
			final IArtifactManager artifactManager, final Fragment pageFragment, DataType dataType,
			final Widget contentColumnbox, List<ContextNode> attributes, List<ContextNode> attributesWithWidgets) {
		// r_folder_path gets no widget. The unmodifiable filter drops it because of its "r_"
		// prefix, so it is re-added to the plain list. It then reaches the second loop, where it
		// is mapped to the "folder_path" input. Note that remove() changes the caller's list.
		final ContextNode folderContextNode = getContextNode(attributesWithWidgets, "r_folder_path");
		// Reassigned to a new filtered list, so the add below does not touch the caller's
		// attribute list.
		attributes = filterUnmodifiableAttributes(attributes);
		if(folderContextNode !=null){
			attributesWithWidgets.remove(folderContextNode);
			attributes.add(folderContextNode);
		}
		final EList<FragmentAttribute> outputMappings = pageFragment
				.getOutputs();
		final CompositeNode fragmentInputTree = new FragmentInputExpressionTreeContextProvider(
		        artifactManager, pageFragment).getContextTreeForExpression();
		final List<ContextNode> fragmentInputContextNodes = fragmentInputTree
		        .getChildNodes();
		/*
		 * Create the first record for the output mapping to. This one is for
		 * the document/folder that the attributes are new or selected on.
		 */
		final CompositeFragmentAttribute modelAttribute = createFragmentOutputModel(
		        dataType, fragmentInputContextNodes);

		// Widgets and model entries are created in this sorted order, not in the order of the
		// incoming list.
		final List<ContextNode> sortedAttributes = DocumentPageCreationUtility.SortDocumentAttributes(attributesWithWidgets);
		for (final ContextNode attribute : sortedAttributes) {
			// Only leaf attributes produce widgets or output entries; composite nodes are skipped
			// here and in the second loop.
			if (attribute instanceof LeafNode) {
				final WidgetType widgetType =
				        DocumentPageCreationUtility.getWidgetType(attribute);
				if (widgetType == null) {
					// No widget for this attribute: only add it to the output model
					final FragmentAttribute attributeValueEntry = createFragmentAttribute(attribute);
					modelAttribute.getAttributeValues().add(
					        attributeValueEntry);
					continue;
				}
				/*
				 * Create widget selection node data mapping here. For document
				 * page, need to create data mapping for every attribute that is
				 * mapped to a widget Create a "value" or binding node for each
				 * of the nodes
				 */
				final Widget newWidget = NewWidgetFactoryUtils
				        .createNewWidget(artifactManager, pageFragment,
				                (Container) contentColumnbox, widgetType, -1,
				                attribute.getAsContextSelectionNode());
				// get the context Selection node and set its value to the
				// property databound if it exists
				final ContextSelection contextSelectionNode =
				        getContextSelectionNode(attribute,
				                fragmentInputContextNodes);

				// The databound property is set only when the widget type declares a databound
				// name and the attribute matches a fragment input node. For example, attribute
				// "a_content_type" matches input "content_format" through the name map.
				if (widgetType.getConfiguration().getDatabound()!=null? (widgetType.getConfiguration().getDatabound()
								.getName() != null) : false) {
					String value = null;
					// if the attribute has content selection tied to it need to set the databound property
					if (contextSelectionNode != null) {
						value = ContextSelectionUtils
						        .getContextSelectionAsString(contextSelectionNode);
						NewWidgetFactoryUtils.setDataBoundProperty(
						        artifactManager, newWidget, widgetType
						                .getConfiguration().getDatabound()
						                .getName(), value,
						        contextSelectionNode);

					}
				}
				// Only form widgets add a model entry whose value is mapped to the widget. An
				// attribute whose widget is not a form widget gets no model entry from either
				// loop, because it stays in attributesWithWidgets.
				if(WidgetDataServiceUtility.isFormWidget(widgetType)) {
					final FragmentAttribute attributeValueEntry = createFragmentAttribute(attribute);
					/* Add the mapping rule */
					generateInputOuputMappings(artifactManager, attributeValueEntry, pageFragment, newWidget);
					modelAttribute.getAttributeValues().add(
							attributeValueEntry);
				}
			}
		}
		// Second pass over attributes that have no widget, such as the re-added r_folder_path. An
		// entry takes its value from the fragment input of the same or mapped name, and otherwise
		// gets no value.
		for (final ContextNode attribute : attributes) {
			// Attributes handled in the first loop, including those with no widget type, are
			// skipped here, so each gets at most one entry.
			if (attribute instanceof LeafNode && !attributesWithWidgets.contains(attribute)) {
				final ContextSelection matchingInputNode =
				        getContextSelectionNode(attribute, fragmentInputContextNodes);
				final FragmentAttribute attributeValueEntry =
			              createFragmentAttribute(attribute);
				if (matchingInputNode != null) {
					addDataMappingRule(attributeValueEntry, fragmentInputTree, ContextSelectionUtils
							.getContextSelectionAsString(matchingInputNode));
				}
				modelAttribute.getAttributeValues().add(
						attributeValueEntry);
			}
		}
		// The whole set of mappings is appended as one composite output named "model".
		outputMappings.add(modelAttribute);
	}

	/**
	 * Copies name, converted type and repeating flag from the context node; no value is set, so
	 * callers map it separately.
	 */
	public static FragmentAttribute createFragmentAttribute(
			final ContextNode attribute) {
		final FragmentAttribute attributeValueEntry = UITemplateFactory.eINSTANCE.createFragmentAttribute();
		attributeValueEntry.setName(attribute.getName());
		attributeValueEntry.setType(DatasourceUtil.getAttributeDataType(attribute.getType()));
		attributeValueEntry.setRepeating(attribute.isRepeating());
		return attributeValueEntry;
	}

	/**
	 * The output is typed as a reference to the data type. Its value expression is the data type's
	 * name.
	 */
	private static CompositeFragmentAttribute createFragmentOutputModel(DataType document,
	        List<ContextNode> fragmentInputContextNodes) {
		final CompositeFragmentAttribute modelAttribute = UITemplateFactory.eINSTANCE.createCompositeFragmentAttribute();
		final ReferenceAttributeDataType refDataType = UIEventFactory.eINSTANCE
		        .createReferenceAttributeDataType();
		final UIEventBasedExpression modelexpr = ActionInstanceFactory.eINSTANCE
		        .createUIEventBasedExpression();
		final Expression expr = CommonFactory.eINSTANCE.createExpression();
		expr.setExprStr(document.getName());
		modelexpr.setExpression(expr);
		modelAttribute.setName("model");
		refDataType.setDataType(document);
		modelAttribute.setType(refDataType);
		modelAttribute.setValue(modelexpr);
		return modelAttribute;
	}

	/**
	 * Adds a mapping only for widgets whose category includes INPUT or SELECTION. It resolves
	 * "widgets.<xcpId>.value" against the page's widget expression tree.
	 */
	public static void generateInputOuputMappings(IArtifactManager artifactManager,
			FragmentAttribute fragmentOutput, UITemplate uiTemplate,
			Widget widget) {
		WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(
				widget.getComponentDefinitionId());
		List<String> categoty = widgetType.getCategory();
		// The null check on the category runs before contains is called on the same list.
		if (widgetType.getCategory() == null
				|| (!categoty.contains(WidgetCategory.INPUT.getName()) && !categoty
						.contains(WidgetCategory.SELECTION.getName()))) {
			return;
		}
		ContextNode contextTree = new WidgetExpressionTreeContextProvider(
				artifactManager, uiTemplate, null, null).getContextTree();
		for(Property property: widget.getProperties()) {
			if(property instanceof DataboundProperty) {
				// Without a widget context tree no rule can be checked, so the output keeps its
				// current value.
				if(contextTree!=null) {
					PageFragmentUtility.addDataMappingRule(fragmentOutput, contextTree, "widgets."+widget.getProperty("xcpId") + ".value");
				}
			}
		}
	}



	/**
	 * Installs the expression as the output's value only when the string resolves to a node in the
	 * target tree. An unresolved path returns early and leaves any existing value untouched.
	 */
	public static void addDataMappingRule(final FragmentAttribute fragmentOutput, ContextNode targetContextTree, String expressionString) {
		final Expression expr = CommonFactory.eINSTANCE.createExpression();
		expr.setExprStr(expressionString);
		ContextTreeWalker contextTreeWalker = new ContextTreeWalker(targetContextTree);
		String nodePath = expr.getExprStr();
		ContextNode contextNode = contextTreeWalker.getContextNode(nodePath);
		if(contextNode ==null) {
			return;
		}
		final UIEventBasedExpression uiEventBasedExpression= ActionInstanceFactory.eINSTANCE
		        .createUIEventBasedExpression();
		uiEventBasedExpression.setExpression(expr);
		fragmentOutput.setValue(uiEventBasedExpression);
	}

	/**
	 * Returns a new list and leaves the argument unchanged. For example, [object_name,
	 * r_object_id, Owner_Name, id, title] becomes [object_name, title]. The "owner_name" test
	 * ignores case, but "id" must match exactly.
	 */
	public static List<ContextNode> filterUnmodifiableAttributes(List<ContextNode> attrContextNodes) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			if(nodeName.startsWith("r_")||nodeName.startsWith("i_")||nodeName.equalsIgnoreCase("owner_name")||nodeName.equals("id")) {
				continue;
			}
			filteredContextNodes.add(attrContextNode);
		}
		return filteredContextNodes;
	}

	/**
	 * Here the input node's name is mapped before comparing, unlike getContextNode, which maps the
	 * requested name. Input "file_name" therefore matches attribute "object_name". The first match
	 * wins, and null means there is no match.
	 */
	public static ContextSelection getContextSelectionNode(final ContextNode attribute,
	        final List<ContextNode> fragmentInputContextNodes) {
		for (final ContextNode contextNode : fragmentInputContextNodes) {
			String fragmentAttributeName = contextNode.getName();
			if(inputAttributeNameMap.containsKey(fragmentAttributeName)) {
				fragmentAttributeName = inputAttributeNameMap.get(fragmentAttributeName);
			}
			if (fragmentAttributeName
			        .equals(attribute.getName())) {
				return contextNode.getAsContextSelectionNode();
			}
		}
		return null;
	}

	/**
	 * Exact, case-sensitive name comparison with no translation through the name map.
	 */
	public static ContextSelection getContextSelectionNode(String contextName,
	        final List<ContextNode> fragmentInputContextNodes) {
		for (final ContextNode contextNode : fragmentInputContextNodes) {
			String fragmentAttributeName = contextNode.getName();
			if (fragmentAttributeName
			        .equals(contextName)) {
				return contextNode.getAsContextSelectionNode();
			}
		}
		return null;

	}

	/**
	 * The requested name is mapped first, so "folder_path" and "r_folder_path" both return the
	 * r_folder_path node. Returns the first node with that name, or null.
	 */
	public static ContextNode getContextNode(List<ContextNode> attrContextNodes, String attributeName) {
		ContextNode contextNode = null;
		if(inputAttributeNameMap.containsKey(attributeName)) {
			attributeName = inputAttributeNameMap.get(attributeName);
		}
		for(ContextNode attrContextNode : attrContextNodes) {
			if(attributeName.equals(attrContextNode.getName())) {
				contextNode = attrContextNode;
				break;
			}
		}
		return contextNode;
	}

	/**
	 * Attributes whose names are absent from the existing list, returned as new FragmentAttribute
	 * objects. The comparison is exact and case-sensitive, and an empty existing list returns
	 * every attribute.
	 */
	public static List<FragmentAttribute> getAttributesToAdd(
			EList<FragmentAttribute> fragmentAttrList,
			List<ContextNode> attributes) {
		List<FragmentAttribute> returnList = new ArrayList<FragmentAttribute>();
		List<FragmentAttribute> attrList = getAttrListAsFragmentAttrList(attributes);
		List<String> contentList = getNamesFromFragmentAttrList(fragmentAttrList);
		Iterator<FragmentAttribute> it = attrList.iterator();
		while(it.hasNext()){
			FragmentAttribute fragmentAttr = it.next();
			if(!(contentList.contains(fragmentAttr.getName()))){
				returnList.add(fragmentAttr);
			}
		}
		return returnList;
	}

	/**
	 * Names in list order; duplicates are kept.
	 */
	public static List<String> getNamesFromFragmentAttrList(
			List<FragmentAttribute> contextAttrList) {
		List<String> attrList = new ArrayList<String>();
		Iterator<FragmentAttribute> it = contextAttrList.iterator();
		while(it.hasNext()){
			FragmentAttribute cnode = it.next();
			attrList.add(cnode.getName());
		}
		return attrList;
	}

	/**
	 * Expects a composite attribute whose type is a reference data type, and a composite root
	 * tree; other shapes fail the casts. It rebuilds the attribute list the same way as the widget
	 * path: unmodifiable names are dropped and r_folder_path is re-added if the root-document
	 * filter kept it.
	 */
	public static List<ContextNode> getAllAttrFromCompositeAttr(
			FragmentAttribute fragmentAttr, IArtifactLocator artifactLocator) {
		DataType dataType = ((ReferenceAttributeDataType) ((CompositeFragmentAttribute)fragmentAttr).getType()).getDataType();
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactLocator, dataType);
		final List<ContextNode> attributes = ((CompositeNode)rootNode).getChildNodes();
		List<ContextNode> attributesWithWidgets = DataActionDocumentAttributeFilter.filterRootDocumentAttributes(artifactLocator, attributes,
				importOutputAttributeNames);
		final ContextNode folderContextNode = getContextNode(attributesWithWidgets, "r_folder_path");
		List<ContextNode> filteredAttributes = filterUnmodifiableAttributes(attributes);
		if(folderContextNode !=null){
			filteredAttributes.add(folderContextNode);
		}
		return filteredAttributes;
	}

	/**
	 * Duplicates are removed through equals and hashCode, and the HashSet does not keep the order
	 * of either list.
	 */
	public static ArrayList<ContextNode> getUnionList(List<ContextNode> attributes,
			List<ContextNode> attributesWithWidgets) {
        Set<ContextNode> set = new HashSet<ContextNode>();
        set.addAll(attributes);
        set.addAll(attributesWithWidgets);
        ArrayList<ContextNode> unionAttrList = new ArrayList<ContextNode>(set);
        return unionAttrList;
	}

	/**
	 * Existing outputs with no matching attribute, with the name translated through the map. An
	 * output named "folder_path" is therefore kept while r_folder_path exists.
	 */
	public static List<FragmentAttribute> getAttributesToRemove(
			List<FragmentAttribute> fragmentAttrList,
			List<ContextNode> attributes) {
		List<FragmentAttribute> returnList = new ArrayList<FragmentAttribute>();
		Iterator<FragmentAttribute> it = fragmentAttrList.iterator();
		while(it.hasNext()){
			FragmentAttribute fragmentAttr = it.next();
			if(getContextNode(attributes, fragmentAttr.getName()) == null){
				returnList.add(fragmentAttr);
			}
		}
		return returnList;
	}

	/**
	 * One new FragmentAttribute per node, in the same order, with no value set.
	 */
	public static List<FragmentAttribute> getAttrListAsFragmentAttrList(
			List<ContextNode> contextAttrList) {
		List<FragmentAttribute> attrList = new ArrayList<FragmentAttribute>();
		Iterator<ContextNode> it = contextAttrList.iterator();
		while(it.hasNext()){
			FragmentAttribute fragmentAttr = createFragmentAttribute(it.next());
			attrList.add(fragmentAttr);
		}
		return attrList;
	}

}
