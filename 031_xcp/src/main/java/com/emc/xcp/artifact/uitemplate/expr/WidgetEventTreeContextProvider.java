/*
 * Builds a context tree of widgets and their events for a UI template. getContextTree walks the
 * widget hierarchy depth-first from the template's root container. It keeps each widget whose
 * component definition, looked up through the ComponentLoader singleton, declares at least one
 * event, and it drops the widget passed to the constructor. Each remaining widget becomes one
 * composite node, with one string leaf per named event, and these nodes are sorted by label under
 * a root named "widgets".
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.EventInfoType;
import com.emc.documentum.ui.model.schema.EventsType;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.uitemplate.util.MessagesUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WidgetEventTreeContextProvider {
    private final IArtifactLocator locator;
    private UITemplate uiTemplate;
    private Widget origWidget;

    public static final String WIDGETS_ROOT_NAME = "widgets";
    public static final String WIDGETS_ROOT_LABEL = "CONTEXT_TREE_WIDGETS";

    public WidgetEventTreeContextProvider(IArtifactLocator locator, UITemplate uiTemplate, Widget widget) {
        this.locator = locator;
        this.uiTemplate = uiTemplate;
        this.origWidget = widget;
    }

    public CompositeNode getContextTree() {

        CompositeNode.Builder builder = new CompositeNode.Builder();
        // The root is built before its children so each widget node can name it as parent; its
        // data is the template's root container, and only its label is localized.
        CompositeNode root = builder.setLabel(MessagesUtils.getLocalizedMessage(WIDGETS_ROOT_LABEL)).setName(
                WIDGETS_ROOT_NAME).setNamePreferred(true)
                .setData(getRootWidgetContainer()).setLocator(locator).build();

        ComponentLoader componentLoader = ComponentLoader.getInstance();

        List<Widget> widgetsForContextTree = getWidgetsForContextTree(componentLoader);

        // remove the current widget so that it cannot refer to itself
        if (origWidget != null) {
            // List.remove matches by equals and removes only the first match; a widget whose
            // component declares no events was never collected, so nothing changes.
            widgetsForContextTree.remove(origWidget);
        }

        List<ContextNode> childNodes = new ArrayList<ContextNode>();
        for (Widget widget : widgetsForContextTree) {
            CompositeNode node = buildWidgetNode(root, componentLoader, widget);
            childNodes.add(node);
        }
        
        // Labels are widget xcpId values, so String.compareTo orders them case-sensitively: "Save"
        // sorts before "cancel" because uppercase letters have lower code points.
        Collections.sort(childNodes, new Comparator<ContextNode>() { 
        	public int compare( ContextNode o1, ContextNode o2 ){

        		return o1.getLabel().compareTo( o2.getLabel() );

        	}});

        // getBuilder yields a new root carrying the sorted children, and that node is the one
        // returned.
        return root.getBuilder().setChildNodes(childNodes).build();
    }
    
    private CompositeNode buildWidgetNode( CompositeNode root, ComponentLoader componentLoader, Widget widget ) {

    	String widgetId = widget.getProperty("xcpId");

    	// Only widgets collected by addWidgetsForContextTree reach here, so their component config
    	// exists and has a non-empty event list.
    	List<EventInfoType> widgetEvents = getWidgetEvents(widget, componentLoader);

    	//build the tree node of the specified widget
    	CompositeNode node = new CompositeNode.Builder().setLabel(widgetId)
    			.setName(widgetId).setParent(root).setData(widget)
    			.setNamePreferred(true).setLocator(locator).build();

    	List<ContextNode> widgetChildren = new ArrayList<ContextNode>();
    	LeafNode leaf;

    	//add all the child nodes of the widget tree node
    	for (EventInfoType event : widgetEvents) {
    		String eventName = event.getName();
    		// Events without a name are skipped, so a widget node can end up with fewer leaves
    		// than its component declares.
    		if (eventName != null) {
    			leaf = new LeafNode.Builder().setData(event)
    					.setLabel(eventName).setName(eventName)
    					.setType(ValueType.STRING).setParent(node).build();
    			widgetChildren.add(leaf);
    		}
    	}
    	node = node.getBuilder().setChildNodes(widgetChildren)
    			.build();
    	
    	return node;

    }

    private List<Widget> getWidgetsForContextTree(ComponentLoader componentLoader) {
        List<Widget> widgets = new ArrayList<Widget>();
        Widget rootWidgetContainer = getRootWidgetContainer();
        addWidgetsForContextTree(rootWidgetContainer, widgets, componentLoader);
        return widgets;
    }

    /**
     * Pre-order recursion: a container is added before its descendants, and containers without
     * events are still walked so that nested widgets with events are found.
     */
    private void addWidgetsForContextTree(Widget widget, List<Widget> widgets, ComponentLoader componentLoader) {
        WidgetType componentConfig = getComponentConfig(widget, componentLoader);
        if (componentConfig != null && shouldShowInContextTree(componentConfig)) {
            widgets.add(widget);
        }

        if (widget instanceof Container) {
            Container container = (Container) widget;
            for (Widget childWidget : container.getChildren()) {
                addWidgetsForContextTree(childWidget, widgets, componentLoader);
            }
        }
    }

    private WidgetType getComponentConfig(Widget widget, ComponentLoader componentLoader) {
        return componentLoader.getWidgetById(widget.getComponentDefinitionId());
    }

    private boolean shouldShowInContextTree(WidgetType component) {
        EventsType events = component.getEvents();
        if (events != null && events.getEventInfo() != null && events.getEventInfo().size() != 0) {
            return true;
        }
        
        return false;
    }

    /**
     * Dereferences the config and its events without null checks, relying on callers passing only
     * widgets already accepted by shouldShowInContextTree.
     */
    private List<EventInfoType> getWidgetEvents(Widget widget, ComponentLoader componentLoader) {
        WidgetType component = getComponentConfig(widget, componentLoader);
        return component.getEvents().getEventInfo();
    }

    private Widget getRootWidgetContainer() {
        return uiTemplate.getRootContainer();
    }
}
