package com.emc.xcp.artifact.uitemplate.expr.refactoring;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

/**
 * Base of the context providers that give, for refactoring, the context tree the expressions of an
 * artifact are written against. Such a provider is registered under its own context type (see
 * {@link #getCategoryIdForRefactoring(String)}) beside the artifact category's main provider.
 */
public abstract class AbstractExprContextProvider extends ArtifactContextProvider {

	/**
	 * Appended to a category id, e.g. "com.emc.xcp.artifact.page" gives
	 * "com.emc.xcp.artifact.page.refactoring".
	 */
	private static final String REFACTORING_SUFFIX = ".refactoring";

	@Override
	public abstract String getContextType();

	/**
	 * getContextTree calls this with a null expression for the whole tree, so implementations must
	 * accept null.
	 */
	@Override
	public abstract List<ContextNode> getContextTree(IArtifactLocator locator, DataModel model,
			IExpressionWrapper expression);

	/**
	 * The context type of the refactoring provider of the artifact category.
	 */
	protected String getCategoryIdForRefactoring(String categoryId) {
		return categoryId + REFACTORING_SUFFIX;
	}

	/**
	 * One root holding the nodes of the expression context tree.
	 */
	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// The model is kept as the root's data, and the root's name is the subclass's context
		// type.
		return new CompositeNode.Builder(locator).setName(getContextType()).setData(model).setType(ValueType.NONE)
				.setChildNodes(getContextTree(locator, model, (IExpressionWrapper) null)).build();
	}

	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		// The children are fixed when the root is built.
		return parentNode.getChildNodes();
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		// False because the root already holds every node.
		return false;
	}

	@Override
	public String getLabel(ContextSelection currentSelection) {
		return currentSelection.getSelectionLabel();
	}

	@Override
	public String getName(ContextSelection currentSelection) {
		return currentSelection.getSelectionName();
	}

	@Override
	public ValueType getType(ContextSelection currentSelection) {
		return currentSelection.getSelectionType();
	}

	@Override
	public boolean isRepeatingType(ContextSelection currentSelection) {
		// Unlike the application context, here the selection decides whether the value repeats.
		return currentSelection.isRepeating();
	}
}
