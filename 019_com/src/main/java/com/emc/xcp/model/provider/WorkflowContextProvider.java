/*
 * Provides context for workflow artifacts. Selections are resolved by the runtime class of their
 * data reference: Workflow data is answered directly, Attribute data is delegated to
 * DataTypeProviderUtils, and anything else gets null or false. getContextTree builds a
 * non-mappable, non-repeating root that carries the data model as its data. getChildNodes turns a
 * Workflow's attributes into one leaf each.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifact.datatypes.provider.DataTypeProviderUtils;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.workflowmodel.Workflow;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.ArrayList;
import java.util.List;

public class WorkflowContextProvider extends ArtifactContextProvider {
    @Override
    public String getContextType() {
        // A fixed string key; it is not derived from a class name.
        return "com.emc.xcp.artifact.workflow"; //$NON-NLS-1$
    }

    @Override
    public String getLabel(final ContextSelection selection) {
        // getDataRef() is read again for each check and cast, so the selection is expected to
        // return the same object each time.
        if (selection.getDataRef() instanceof Workflow) {
            return ((Workflow) selection.getDataRef()).getLabel();
        } else if (selection.getDataRef() instanceof Attribute) {
            return DataTypeProviderUtils.getLabel((Attribute) selection.getDataRef());
        } else {
            // Any data reference that is neither a Workflow nor an Attribute, including null,
            // gives a null label.
            return null;
        }
    }

    @Override
    public String getName(final ContextSelection selection) {
        if (selection.getDataRef() instanceof Workflow) {
            return ((Workflow) selection.getDataRef()).getName();
        } else if (selection.getDataRef() instanceof Attribute) {
            return DataTypeProviderUtils.getName((Attribute) selection.getDataRef());
        } else {
            return null;
        }
    }

    @Override
    public ValueType getType(final ContextSelection selection) {
        if (selection.getDataRef() instanceof Workflow) {
            // A workflow selection is always typed STRING, whatever the workflow holds.
            return ValueType.STRING;
        } else if (selection.getDataRef() instanceof Attribute) {
            return DataTypeProviderUtils.getType((Attribute) selection.getDataRef());
        } else {
            // As with label and name, unknown or null data references give a null type.
            return null;
        }
    }

    @Override
    public boolean isRepeatingType(final ContextSelection selection) {
        if (selection.getDataRef() instanceof Workflow) {
            // A workflow selection is never repeating. Only attribute selections can be.
            return false;
        } else if (selection.getDataRef() instanceof Attribute) {
            return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
        } else {
            // The fallback is false here, not null, because the return type is a primitive
            // boolean.
            return false;
        }
    }

    @Override
    public ContextNode getContextTree(final IArtifactLocator context, final DataModel model,
            final ContextNodeFilter... filters) {
        // The model itself is stored as the node's data. getChildNodes later reads it back through
        // parentNode.getData(), so it makes leaves only when this model is a Workflow. Only this
        // root uses the Builder constructor that takes the context. The label is localized and
        // does not come from the model.
        return new CompositeNode.Builder(context)
                .setName(model.getName())
                .setLabel(Messages.getLocalizedMessage("WorkflowContextProvider_WORKFLOW_LBL")) //$NON-NLS-1$
                .setMappable(false).setRepeating(false)
                .setData(model).build();
    }

    @Override
    public List<ContextNode> getChildNodes(final IArtifactLocator context, final CompositeNode parentNode,
            final ContextNodeFilter... filters) {

        List<ContextNode> childNodes = new ArrayList<ContextNode>();

        // Parents whose data is not a Workflow get an empty list, not null.
        if (parentNode.getData() instanceof Workflow) {
            Workflow workflow = (Workflow) parentNode.getData();
            
            // One leaf per attribute, in the order getAttributes returns them. An attribute with a
            // null type would fail at getType().getValueType().
            for (Attribute attribute : workflow.getAttributes()) {
                // The attribute object is stored as the leaf's data. That is the Attribute
                // reference which getLabel, getName, getType and isRepeatingType test for and hand
                // to DataTypeProviderUtils.
                LeafNode leafNode = new LeafNode.Builder()
                        .setLabel(attribute.getLabel())
                        .setName(attribute.getName())
                        .setType(attribute.getType().getValueType())
                        .setData(attribute)
                        .setRepeating(attribute.isRepeating())
                        .build();
                childNodes.add(leafNode);
            }
        }
        return childNodes;
    }

    @Override
    public boolean doesProvideChildNodes(IArtifactLocator context, CompositeNode parentNode,
            ContextNodeFilter... filters) {
        // Returns false for every context, parent and filter, regardless of what getChildNodes
        // would build.
        return false;
    }
}
