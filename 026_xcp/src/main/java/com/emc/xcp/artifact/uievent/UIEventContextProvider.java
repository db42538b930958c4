/*
 * Builds the context tree of UI events used for expression editing. getContextTree asks the
 * locator for every artifact in the UI event category and groups them by namespace. It then sorts
 * the events into application, page, fragment and action-flow buckets and turns each non-empty
 * bucket into a group node, whose children are namespace nodes, then event nodes sorted by label,
 * then payload attribute nodes. The fetch mode and invoker scope fixed by the constructor decide
 * which events and groups appear and whether attributes are added. Two property-info values are
 * looked up lazily and cached in static fields that all instances share.
 */
package com.emc.xcp.artifact.uievent;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.ChangeType;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.util.ComponentUtility;
import com.emc.xcp.event.util.UIContextTreeUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventScopeType;
import com.emc.xcp.model.uievent.impl.UIEventImpl;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

public class UIEventContextProvider extends ArtifactContextProvider
{
	/**
	 * Keys looked up in the Message bundle for the labels of the four scope group nodes; the names
	 * are used exactly as they appear in the bundle.
	 */
	private static final String CTREE_APPLICTAION = "CTREE_APPLICTAION";
	private static final String CTREE_FRAGMENT = "CTREE_FRAGMENT";
	private static final String CTREE_AF = "CTREE_AF";
	private static final String CTREE_PAGE = "CTREE_PAGE";
	private static final String COMPONENT_ID = "xcp_expression_lib";
	private static final String UIEVENT_PROPERTYINFONAME = "uievent";
	private static final String UIEVENT_MODEL_PROPERTYINFONAME = "uieventModel";
	/**
	 * Node names used for the root and for the four scope group nodes built in
	 * createNamespaceCompositeNodes.
	 */
	public static final String UIEVENT_ROOT_NODE_NAME = "uievent";
	public static final String UIEVENT_APP_NODE_NAME = "Application";
	public static final String UIEVENT_PAGE_NODE_NAME = "Page";
	public static final String UIEVENT_FRAGMENT_NODE_NAME = "Fragment";
	public static final String UIEVENT_AF_NODE_NAME = "ActionFlow";
	/**
	 * Loaded when the class is initialised, so a missing bundle throws MissingResourceException
	 * and makes class initialisation fail.
	 */
	private static final ResourceBundle messageBundle = ResourceBundle.getBundle("com.emc.xcp.artifact.uievent.Message");
	/**
	 * Fetch modes. With NAMES_ONLY, events with an empty payload are kept and event nodes get no
	 * attribute children. Any other value behaves like WITH_PAYLOAD, because the code only ever
	 * tests for equality with NAMES_ONLY.
	 */
	public static final int FETCH_EVENT_NAMES_ONLY = 2;
	public static final int FETCH_EVENT_WITH_PAYLOAD = 1;
	/**
	 * Filled on first use by the two getters below and then shared by every instance; a null
	 * lookup result is not cached and is looked up again next time.
	 */
	private static ExpressionPropertyInfoType UIEVENT_PROPERTYINFO = null;
	private static ExpressionPropertyInfoType UIEVENT_MODEL_PROPERTYINFO = null;
	private int fetchEvents;
	/**
	 * Enum comparison uses declaration order. Events whose scope is declared after this value are
	 * skipped, and an ACTIONFLOW value switches the tree from page and fragment groups to the
	 * action-flow group.
	 */
	private UIEventScopeType invokerScope;
	
	/**
	 * Collects the events of one scope, keyed by namespace, with each namespace's list kept in
	 * insertion order.
	 */
	private class EventNodeBean {
		private HashMap<String, List<UIEvent>> nsEventsMap = new HashMap<String, List<UIEvent>>();
		public EventNodeBean(String scope) {
		}
		/**
		 * Creates the namespace's list on first use and appends to it; adding the same event twice
		 * stores it twice.
		 */
		public void setEventToMap(String namespace, UIEvent event) {
			List<UIEvent> events;
			if (nsEventsMap.containsKey(namespace))
			{
				events = nsEventsMap.get(namespace);
			}
			else
			{
				events = new ArrayList<UIEvent>();
				nsEventsMap.put(namespace, events);
			}
			events.add(event);
		}

		public HashMap<String, List<UIEvent>> getEventMap() {
			return nsEventsMap;
		}

		/**
		 * Empties each list in place and then the map, and nulls the map. After this, getEventMap
		 * returns null and setEventToMap throws NullPointerException. It must therefore run only
		 * after the tree nodes have been built from these lists.
		 */
		public void clear() {
			Iterator<String> keys = nsEventsMap.keySet().iterator();
			while(keys.hasNext()) {
				List<UIEvent> eventList = nsEventsMap.get(keys.next());
				eventList.clear();
				eventList = null;
			}
			nsEventsMap.clear();
			nsEventsMap = null;
		}
	}

	/**
	 * Fetches the "uievent" output property info of the "xcp_expression_lib" component on the
	 * first call. Plain (non-reference) attribute leaves use it as their data.
	 */
	public static ExpressionPropertyInfoType getExpressionPropertyInfoType() {
		if (UIEVENT_PROPERTYINFO == null) {
			UIEVENT_PROPERTYINFO = ComponentUtility.getOutputPropertyInfo(
					"xcp_expression_lib", "uievent");
		}
		return UIEVENT_PROPERTYINFO;
	}

	/**
	 * The same lazy lookup for "uieventModel". It is passed as metadata when reference-typed
	 * attributes are expanded into data-type subtrees.
	 */
	private static ExpressionPropertyInfoType getModelExpressionPropertyInfoType() {
		if (UIEVENT_MODEL_PROPERTYINFO == null) {
			UIEVENT_MODEL_PROPERTYINFO = ComponentUtility
					.getOutputPropertyInfo("xcp_expression_lib", "uieventModel");
		}
		return UIEVENT_MODEL_PROPERTYINFO;
	}

	/**
	 * Defaults to payload fetching and APPLICATION scope.
	 */
	public UIEventContextProvider() {
		this(FETCH_EVENT_WITH_PAYLOAD, UIEventScopeType.APPLICATION);
	}
	
	public UIEventContextProvider(UIEventScopeType invokerScope) {
		this(FETCH_EVENT_WITH_PAYLOAD, invokerScope);
	}

	/**
	 * All other constructors delegate here; both values stay fixed for the life of the instance.
	 */
	public UIEventContextProvider(int fetchEvents, UIEventScopeType invokerScope) {
		this.fetchEvents = fetchEvents;
		this.invokerScope = invokerScope;
	}


  public UIEventContextProvider(int fetchEvents)
  {
    this(fetchEvents, UIEventScopeType.APPLICATION);
  }

  @Override
  public String getContextType()
  {
    return UIEventConstants.CATEGORY_ID;
  }

  /**
   * Rebuilds the whole tree on every call: namespace grouping, then scope buckets, then sorting
   * the group nodes. The filters are set only on the root node.
   */
  @Override
  public ContextNode getContextTree(IArtifactLocator locator, DataModel model,
      ContextNodeFilter... filters)
  {
	  
	  Map<String, List<IArtifact>> nsAppParamMap = getNamespaceToAppParamMap(locator);
	
	  List<ContextNode> childNodes = createNamespaceCompositeNodes(locator,	nsAppParamMap);
	  
	  // Sorts by localized label, so the order of the scope groups can change with the locale
	  // rather than following the fixed build order.
	  Collections.sort(childNodes, new Comparator<ContextNode>() {
          @Override
          public int compare(ContextNode o1, ContextNode o2) {
                return o1.getLabel().compareTo(o2.getLabel());
          }
	  });
	  
    return new CompositeNode.Builder(locator).setName(UIEVENT_ROOT_NODE_NAME)
        .setLabel(getLocalizedMessage("UIEVENTS")).setType(ValueType.NONE)
        .setFilters(filters).setChildNodes(childNodes).build();
  }

  /**
   * With null or empty filters, returns an immutable empty list. Otherwise it ignores parentNode
   * and returns one freshly built full tree wrapped in a fixed-size list.
   */
  @Override
  public List<ContextNode> getChildNodes(IArtifactLocator locator,
      CompositeNode parentNode, ContextNodeFilter... filters)
  {
    assert doesProvideChildNodes(locator, parentNode, filters);
    
    if (filters == null || filters.length == 0) {
    	return Collections.emptyList();
    }
    
    List<ContextNodeFilter> allFilters = new ArrayList<ContextNodeFilter>(Arrays.asList(filters));
    // The filters are copied into a new array, so the returned tree does not share the caller's
    // array.
    return Arrays.asList(new ContextNode[] { getContextTree(locator, null, allFilters.toArray(new ContextNodeFilter[0])) });
    
  }

  /**
   * Returns false on every path, whatever the parent node or filters.
   */
  @Override
  public boolean doesProvideChildNodes(IArtifactLocator locator,
      CompositeNode parentNode, ContextNodeFilter... filters)
  {

    if (filters == null)
    {
      return false;
    }
    if (filters.length > 0 && parentNode.getData() instanceof DataModel)
    {
      DataModel dataModel = (DataModel) parentNode.getData();
      if (!dataModel.eIsProxy())
      {
        String modelType = dataModel.getCategoryId();
        if (modelType.equals("com.emc.ide.artifact.process"))
        {
        }
      }
    }
    return false;
  }

  /**
   * Only selections whose data reference is a UIEventImpl resolve; anything else, including a null
   * reference, gives null.
   */
  @Override
  public String getLabel(ContextSelection selection)
  {
    if (selection.getDataRef() instanceof UIEventImpl) {

      UIEventImpl appParam = (UIEventImpl) selection.getDataRef();
      return appParam.getLabel();
    }
    return null;
  }

  /**
   * Same rule as getLabel, but returns the event's name.
   */
  @Override
  public String getName(ContextSelection selection)
  {
    if (selection.getDataRef() instanceof UIEventImpl) {

      UIEventImpl appParam = (UIEventImpl) selection.getDataRef();
      return appParam.getName();
    }
    return null;
  }

  @Override
  public boolean isRepeatingType(ContextSelection selection)
  {
    return false;
  }

  /**
   * Groups each artifact by the namespace of its own locator. For example, artifacts a (ns1), b
   * (ns2) and c (ns1) give {ns1: [a, c], ns2: [b]}. Namespaces without artifacts never become
   * keys, and the HashMap keeps no key order.
   */
  private Map<String, List<IArtifact>> getNamespaceToAppParamMap(
      IArtifactLocator locator)
  {
    Map<String, List<IArtifact>> namespaceToArtifactMap = new HashMap<String, List<IArtifact>>();
    Set<IArtifact> appParamArtifacts = locator
        .getArtifactsByCategory(getContextType());

    for (IArtifact artifact : appParamArtifacts)
    {
      String namespace = artifact.getArtifactLocator().getNamespace();
      if (!namespaceToArtifactMap.containsKey(namespace))
      {
        namespaceToArtifactMap.put(namespace, new ArrayList<IArtifact>());
      }
      namespaceToArtifactMap.get(namespace).add(artifact);
    }
    return namespaceToArtifactMap;
  }

  /**
   * Splits events by scope into four buckets and emits one group node per non-empty bucket the
   * invoker may see. The buckets are emptied before returning.
   */
  private List<ContextNode> createNamespaceCompositeNodes(
      IArtifactLocator locator, Map<String, List<IArtifact>> nsAppParamMap)
  {
    List<ContextNode> contextNode = new ArrayList<ContextNode>();
    EventNodeBean appEventNodes = null;
    EventNodeBean pageEventNodes = null;
    EventNodeBean fragmentEventNodes = null;
    EventNodeBean afEventNodes = null;


	// The buckets exist only when at least one namespace was found. With an empty map they stay
	// null, every null check below skips them, and an empty list is returned.
	if (nsAppParamMap.size() > 0) {
		appEventNodes = new EventNodeBean(UIEVENT_APP_NODE_NAME);
		pageEventNodes = new EventNodeBean(UIEVENT_PAGE_NODE_NAME);
		fragmentEventNodes = new EventNodeBean(UIEVENT_FRAGMENT_NODE_NAME);
		afEventNodes = new EventNodeBean(UIEVENT_AF_NODE_NAME);
	}
	
	Iterator<Map.Entry<String, List<IArtifact>>> it = nsAppParamMap.entrySet().iterator();
	while (it.hasNext()) {
		Map.Entry<String, List<IArtifact>> entry = it.next();
		String sNameSpace = entry.getKey();
		List<IArtifact> artifacts = entry.getValue();
		for (IArtifact artifact : artifacts) {
			// The cast assumes every artifact in this category holds a UIEventImpl model. For
			// example, with WITH_PAYLOAD an event with an empty payload is dropped even when its
			// scope fits, but with NAMES_ONLY it is kept. An event whose scope is none of the four
			// tested constants passes the filter yet lands in no bucket. A null scope makes
			// compareTo throw NullPointerException.
			UIEventImpl uiEvent = (UIEventImpl) artifact.getArtifactDataModel();	
			
			// skip events without payload (unless only names are fetched) and events wider than the invoker's scope
			if ((fetchEvents != FETCH_EVENT_NAMES_ONLY && uiEvent.getPayload().size() <= 0)
					|| (invokerScope.compareTo(uiEvent.getScope()) < 0)) continue;
			else if (uiEvent.getScope() == UIEventScopeType.APPLICATION) appEventNodes.setEventToMap(sNameSpace, uiEvent);
			else if (uiEvent.getScope() == UIEventScopeType.PAGE) pageEventNodes.setEventToMap(sNameSpace, uiEvent);
			else if (uiEvent.getScope() == UIEventScopeType.FRAGMENT) fragmentEventNodes.setEventToMap(sNameSpace, uiEvent);
			else if (uiEvent.getScope() == UIEventScopeType.ACTIONFLOW) afEventNodes.setEventToMap(sNameSpace, uiEvent);
		}
	}
	
	// The application group appears for any invoker that has kept such events. Page and fragment
	// groups are left out for an ACTIONFLOW invoker, and the action-flow group appears only for an
	// ACTIONFLOW invoker.
	if (appEventNodes != null && appEventNodes.getEventMap().size() > 0) {
		contextNode
        .add(new CompositeNode.Builder(locator).setName(UIEVENT_APP_NODE_NAME)
            .setLabel(getLocalizedMessage(CTREE_APPLICTAION))
            .setType(ValueType.NONE)
            .setChildNodes(addNameSpaceAndEventNodes(locator, appEventNodes.getEventMap()))
            .build());
	}
	if (pageEventNodes != null && pageEventNodes.getEventMap().size() > 0 && invokerScope != UIEventScopeType.ACTIONFLOW) {
	contextNode
        .add(new CompositeNode.Builder(locator).setName(UIEVENT_PAGE_NODE_NAME)
            .setLabel(getLocalizedMessage(CTREE_PAGE))
            .setType(ValueType.NONE)
            .setChildNodes(addNameSpaceAndEventNodes(locator, pageEventNodes.getEventMap()))
            .build());
	}
	if (fragmentEventNodes != null && fragmentEventNodes.getEventMap().size() > 0 && invokerScope != UIEventScopeType.ACTIONFLOW) {
		contextNode
        .add(new CompositeNode.Builder(locator).setName(UIEVENT_FRAGMENT_NODE_NAME)
            .setLabel(getLocalizedMessage(CTREE_FRAGMENT))
            .setType(ValueType.NONE)
            .setChildNodes(addNameSpaceAndEventNodes(locator, fragmentEventNodes.getEventMap()))
            .build());
	}
	if (afEventNodes != null && afEventNodes.getEventMap().size() > 0 && invokerScope == UIEventScopeType.ACTIONFLOW) {
		contextNode
      .add(new CompositeNode.Builder(locator).setName(UIEVENT_AF_NODE_NAME)
          .setLabel(getLocalizedMessage(CTREE_AF))
          .setType(ValueType.NONE)
          .setChildNodes(addNameSpaceAndEventNodes(locator, afEventNodes.getEventMap()))
          .build());
	}
	
	// Clearing is safe here because addUIEventNodes has already copied each list into new node
	// lists.
	if (appEventNodes != null) appEventNodes.clear();
	if (pageEventNodes != null) pageEventNodes.clear();
	if (fragmentEventNodes != null) fragmentEventNodes.clear();
	if (afEventNodes != null) afEventNodes.clear();

    return contextNode;
  }

  /**
   * Makes one composite node per namespace, named and labelled with the namespace and tagged
   * NAMESPACE through additional data keyed by NODE_TYPE's class name. Namespace order follows
   * HashMap iteration and is not sorted.
   */
  private List<ContextNode> addNameSpaceAndEventNodes(IArtifactLocator locator, 
		  HashMap<String, List<UIEvent>> eventMap)
  {
    List<ContextNode> contextNode = new ArrayList<ContextNode>();
    Set<String> namespaces = eventMap.keySet();
    Iterator<String> it = namespaces.iterator();
    while (it .hasNext()) {
    String nsName = it.next();
          contextNode.add(new CompositeNode.Builder(locator).setName(nsName)
              .setLabel(nsName)
              .setType(ValueType.NONE)
              .setChildNodes(addUIEventNodes(locator, eventMap.get(nsName)))
              .setAdditionalData(NODE_TYPE.class.getName(),
                  NODE_TYPE.NAMESPACE)
              .build());
    }
    return contextNode;
  }

  /**
   * Builds one node per event and then sorts them by label. An event with a null label makes the
   * comparator throw NullPointerException.
   */
  private List<ContextNode> addUIEventNodes(IArtifactLocator locator, List<UIEvent> eventList)
  {
    List<ContextNode> contextNode = new ArrayList<ContextNode>();
    
    for(UIEvent event: eventList) {
    	contextNode.add(addNode(locator, event));
    }
    
    Collections.sort(contextNode, new Comparator<ContextNode>() {
        @Override
        public int compare(ContextNode o1, ContextNode o2) {
              return o1.getLabel().compareTo(o2.getLabel());
        }
	  });
    
    return contextNode;
  }

  /**
   * The node keeps the UIEvent itself as its data. Its children are the payload attribute nodes,
   * and there are none in names-only mode.
   */
  private ContextNode addNode(IArtifactLocator locator, UIEvent uiEvent)
  {
    return new CompositeNode.Builder(locator).setName(uiEvent.getName())
        .setLabel(uiEvent.getLabel())
        .setData(uiEvent)
        .setType(ValueType.NONE)
        .setChildNodes(
            createUIEventPropertiesNodes(locator, uiEvent.getPayload())).build();

  }

  /**
   * Returns a new empty list in names-only mode. Otherwise each named, typed attribute becomes
   * either an expanded data-type subtree or a leaf.
   */
  private List<ContextNode> createUIEventPropertiesNodes(IArtifactLocator locator, List<EventAttribute> properties)
  {
    if (fetchEvents == FETCH_EVENT_NAMES_ONLY) {
      return new ArrayList<ContextNode>();
    }
    
	List<ContextNode> uiEventPropLeafNode = new ArrayList<ContextNode>();
	
	for (EventAttribute property: properties) {

	  // Passes only when both the name and the type are set; attributes missing either are
	  // left out.
	  if (property.getName() != null && property.getType() != null) {
		  
			AttributeDataType type = property.getType();
			// A reference type whose target is not a DataType adds no node at all. Other types
			// fall through to the leaf branch.
			if (type instanceof ReferenceAttributeDataType) {
				ReferenceAttributeDataType refType = (ReferenceAttributeDataType) type;
				if (refType.getDataType() instanceof DataType) {
					DataType dataType = (DataType) refType.getDataType();

					// Gets the data type's tree from the shared provider locator with data-type
					// filters. It then rebuilds it through its builder, so the node takes the
					// attribute's name while keeping the data type's children and data.
					CompositeNode node = (CompositeNode) ContextProviderLocator.INSTANCE	.getTreeNode(locator, dataType, UIContextTreeUtils.getDataTypeContextFilters());
					CompositeNode attrNode = node.getBuilder().setName(property.getName()).setLabel(property.getName())
							.setNamePreferred(true).setMappable(true).setChildNodes(node.getChildNodes())
							.setData(node.getData()).setLocator(locator)
							.setAdditionalData(NODE_TYPE.class.getName(), NODE_TYPE.NONE).build();

					// The node returned by updateLeafNodeMetaData replaces attrNode and is the one
					// added.
					attrNode = UIContextTreeUtils.updateLeafNodeMetaData(getModelExpressionPropertyInfoType(), attrNode.getChildNodes(), attrNode, true, true);
					uiEventPropLeafNode.add(attrNode);
				}
			} else {
		      // Leaves carry the shared uievent property info as data, along with the attribute's
		      // repeating flag and value type.
		      uiEventPropLeafNode.add(new LeafNode.Builder().setLabel(property.getName())
		    		  .setName(property.getName()) 
		    		  .setData(getExpressionPropertyInfoType())
		    		  .setRepeating(property.isRepeating())
		    	      .setType(property.getType().getValueType())
		    	      .build());
			}
		}
	}
	  
    return uiEventPropLeafNode;
  }
  
  /**
   * A missing key throws MissingResourceException. Single quotes in the bundle text act as
   * MessageFormat quoting, and a placeholder with no matching argument is printed literally, for
   * example {0}.
   */
  public static String getLocalizedMessage(String messageConstant,
      Object... params)
  {
    MessageFormat formatter = new MessageFormat("");
    formatter.applyPattern(messageBundle.getString(messageConstant));
    return formatter.format(params);
  }

  @Override
  public ValueType getType(ContextSelection selection)
  {
    return null;
  }

  /**
   * Handles only ARTIFACT_NAME changes, building a parentless mappable node from the model's
   * current name and label; any other change type gives null. The cast requires the artifact's
   * model to be a DataModel.
   */
  @Override
  public ContextNode getContextNodeForChange(IArtifact artifact, ChangeType type)
  {
    if(ChangeType.ARTIFACT_NAME.equals(type)) {
      DataModel model = (DataModel)artifact.getArtifactDataModel();
      return new CompositeNode.Builder(artifact.getArtifactLocator())
          .setName(model.getName()).setParent(null)
          .setLabel(model.getLabel()).setMappable(true)
          .setType(ValueType.NONE).setData(model).build();
    }
    return null;
  }
}
