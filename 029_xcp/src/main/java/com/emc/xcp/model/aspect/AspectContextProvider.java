/*
 * Builds the context tree that shows an aspect and its attributes as selectable nodes, and answers
 * name, label, type and repeat queries for a selected aspect or attribute. getContextTree chooses
 * between an event-trigger tree and a root node for the aspect. getChildNodes later expands that
 * node into its attribute nodes. The filters passed in decide both the root node's naming and
 * whether a synthetic system-name attribute joins the children.
 */
package com.emc.xcp.model.aspect;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.DataTypeProviderUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.AspectSystemNameInclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.PDMFilter;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AspectContextProvider extends ArtifactContextProvider
{
    /**
     * Name and label of the synthetic string attribute added to an aspect's children when the
     * system-name inclusion filter is present.
     */
    public static final String ASPECT_SYSTEM_NAME             = "system_name";
    public static final String ASPECT_SYSTEM_NAME_LABEL             = "System Name";

    @Override
    public ContextNode getContextTree(final IArtifactLocator locator, final DataModel model,
            final ContextNodeFilter... filters)
    {
        if (model instanceof Aspect) {
            final Aspect aspect = (Aspect) model;
            // An event-trigger filter anywhere in the array sends the request to the shared event
            // context tree instead of the plain aspect node.
            final boolean isEventTriggerContextNodeFilter =
                FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);

            if (!isEventTriggerContextNodeFilter) {
                // A null parent makes the aspect node the root of the returned tree.
                return createAspectCompositeNode(locator, null, aspect, filters);

            } else {
                return createEventContextTree(locator, aspect, filters);
            }
        }
        // Any model that is not an Aspect gets no tree from this provider.
        return null;
    }

    @Override
    public String getContextType()
    {
        return "com.emc.xcp.artifact.aspect";
    }

    @Override
    public List<ContextNode> getChildNodes(final IArtifactLocator locator, final CompositeNode parentNode,
            final ContextNodeFilter... filters)
    {
        // Only nodes whose data is an Aspect expand; all other nodes get an empty immutable list.
        if (parentNode.getData() instanceof Aspect) {

            final Aspect aspect = (Aspect) parentNode.getData();
            return getChildNodesForAspect(locator, parentNode, aspect, filters);

        }
        return Collections.emptyList();
    }

    @Override
    public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
            final ContextNodeFilter... filters)
    {
        // Kept in step with getChildNodes, so a node reports children exactly when its data is an
        // Aspect.
        if ((parentNode != null) && parentNode.getData() instanceof Aspect) {
            return true;
        }
        return false;
    }

    private List<ContextNode> getChildNodesForAspect(final IArtifactLocator locator, final CompositeNode parentNode,
            final Aspect aspect, final ContextNodeFilter... filters)
    {
        final List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
        // Copying into a new list lets the synthetic attribute be appended without changing the
        // aspect's own attribute list.
        final List<Attribute> attributes = new ArrayList<>();
        attributes.addAll(aspect.getAttributes());
        if(FilterUtils.containsFilter(filters, AspectSystemNameInclusionFilter.ASPECT_SYSTEM_NAME_INCLUSION_FILTER)) {
        	attributes.add(DataTypeUtil.createAttribute(ASPECT_SYSTEM_NAME, ASPECT_SYSTEM_NAME_LABEL, TypesFactory.eINSTANCE.createStringType()));
        }
        // The shared utility turns each attribute into a child node under the parent, applying the
        // same filters.
        DataTypeProviderUtils.addAllAttributes(parentNode, rtnNodes, attributes, filters);
        return rtnNodes;
    }

    private CompositeNode createAspectCompositeNode(final IArtifactLocator locator, final CompositeNode parentNode,
            final Aspect model, final ContextNodeFilter... filters)
    {
        return createRootAspectNode(locator, parentNode, model, getName(model), getLabel(model), filters);
    }

    private ContextNode createEventContextTree(IArtifactLocator locator, Aspect aspect, ContextNodeFilter[] filters)
    {
        return DataTypeProviderUtils.createEventContextTree(locator, aspect, filters);

    }

    private static CompositeNode createRootAspectNode(final IArtifactLocator locator,
            final CompositeNode parentNode,
            final CommonDataModel model,
            final String name,
            final String label,
            final ContextNodeFilter... filters)
    {
        // For process data mapping the node name takes the namespace_name form used for aspect
        // system names (namespace "ns", name "a" gives "ns_a"), with that name preferred. This
        // node is not marked mappable and gets no value type.
        if (FilterUtils.containsFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER)) {
            return new CompositeNode.Builder(locator).setName(UrnUtils.getNamespace(model.getUrn()) + "_" + name)
                    .setParent(parentNode)
                    .setNamePreferred(true)
                    .setLabel(label)
                    .setFilters(filters)
                    .setData(model)
                    .build();
        }

        // Without that filter the node keeps the plain aspect name and is mappable as a string
        // value.
        return new CompositeNode.Builder(locator).setName(name)
                .setParent(parentNode)
                .setLabel(label)
                .setMappable(true)
                .setType(ValueType.STRING)
                .setFilters(filters)
                .setData(model)
                .build();
    }

    @Override
    public String getLabel(final ContextSelection selection)
    {
        // An aspect selection is labelled from the aspect itself. An attribute selection defers to
        // the shared utility, and anything else yields null.
        if (selection.getDataRef() instanceof Aspect) {
            return getLabel((Aspect) selection.getDataRef());
        } else if (selection.getDataRef() instanceof Attribute) {
            return DataTypeProviderUtils.getLabel((Attribute) selection.getDataRef());
        }

        return null;
    }

    @Override
    public String getName(final ContextSelection selection)
    {
        if (selection.getDataRef() instanceof Aspect) {
            return getName((Aspect) selection.getDataRef());
        } else if (selection.getDataRef() instanceof Attribute) {
            return DataTypeProviderUtils.getName((Attribute) selection.getDataRef());
        }

        return null;
    }

    @Override
    public boolean isRepeatingType(final ContextSelection selection)
    {
        // An aspect selection is never repeating; only attributes can be.
        if (selection.getDataRef() instanceof Aspect) {
            return false;
        } else if (selection.getDataRef() instanceof Attribute) {
            return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
        }

        return false;
    }

    @Override
    public ValueType getType(final ContextSelection selection)
    {
        if (selection.getDataRef() instanceof Aspect) {
            // Matches the string type set on the mappable aspect node.
            return ValueType.STRING;
        } else if (selection.getDataRef() instanceof Attribute) {
            return DataTypeProviderUtils.getType((Attribute) selection.getDataRef());
        }

        return null;
    }

    private static String getName(final Aspect aspect)
    {
        return aspect.getName();

    }

    private static String getLabel(final Aspect aspect)
    {
        return aspect.getLabel();

    }
}
