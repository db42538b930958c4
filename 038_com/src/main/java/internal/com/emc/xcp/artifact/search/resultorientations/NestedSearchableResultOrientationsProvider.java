/*
 * Builds result orientations for a data model by walking its context tree depth-first, in
 * pre-order. Each composite node at any depth whose data is a Searchable contributes its
 * selection. If the walk finds none, the root's own selection is the only entry. When a current
 * selection is added with no parent reference and other entries already exist, it is removed again
 * right after the shared add step.
 */
package internal.com.emc.xcp.artifact.search.resultorientations;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Searchable;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The implementation of the {@link IResultOrientationsProvider} interface
 *
 */
public class NestedSearchableResultOrientationsProvider extends
		AbstractResultOrientationsProvider {

	@Override
	public List<ContextSelection> getAvailableResultOrientations(
			IArtifactLocator locator, Searchable searchable) {
		List<ContextSelection> searchables = new ArrayList<ContextSelection>();
		// Any other kind of searchable gets an empty list.
		if (searchable instanceof ArtifactDataModel) {
			CompositeNode root = (CompositeNode) ContextProviderLocator.INSTANCE
					.getTreeNode(locator, (ArtifactDataModel) searchable);
			addNestedSearchables(root, searchables);
			// For example, a root whose composite children hold no Searchable data yields a
			// one-entry list holding the root selection.
			if (searchables.size() == 0) {
				searchables.add(root.getAsContextSelectionNode());
			}
		}
		return searchables;
	}

	@Override
	public void addContextSelection(ContextSelection currentSelection, List<ContextSelection> searchables) {	
		super.addContextSelection(currentSelection, searchables);
		// The shared step has just appended the selection. With more than one entry, a parentless
		// selection is taken out again, so it is kept only when it would be alone.
		if (currentSelection != null && searchables != null
				&& searchables.size() > 1 && currentSelection.getParentRef()==null) {
			searchables.remove(currentSelection);
		}
	}

	/**
	 * 
	 * Recursively adds the {@link ContextSelection} of every nested
	 * searchable node
	 * 
	 * @param node -
	 *            current {@link CompositeNode} node
	 */
	private void addNestedSearchables(CompositeNode node,
			List<ContextSelection> searchables) {
		List<ContextNode> childs = node.getChildNodes();
		for (ContextNode contextNode : childs) {
			if (contextNode instanceof CompositeNode) {
				CompositeNode compositeNode = (CompositeNode) contextNode;
				if (compositeNode.getData() instanceof Searchable) {
					ContextSelection selecton = compositeNode
							.getAsContextSelectionNode();
					searchables.add(selecton);
				}
				// The walk goes into every composite child, whether or not that child is itself
				// Searchable, so nested searchables below non-searchable nodes are still found.
				addNestedSearchables(compositeNode, searchables);
			}
		}
	}
}
