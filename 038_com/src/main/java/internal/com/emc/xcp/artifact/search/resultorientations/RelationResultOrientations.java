/*
 * Builds result orientations for a data model: the root node's selection comes first, followed by
 * the selections of its direct composite children whose data is a Relation. Deeper nodes are never
 * visited. Searchables that are not an ArtifactDataModel give an empty list.
 */
package internal.com.emc.xcp.artifact.search.resultorientations;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.datatypes.Relation;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The implementation of the {@link IResultOrientationsProvider} interface
 *
 */
public class RelationResultOrientations extends
		AbstractResultOrientationsProvider {

	@Override
	public List<ContextSelection> getAvailableResultOrientations(
			IArtifactLocator locator, Searchable searchable) {
		List<ContextSelection> relations = new ArrayList<ContextSelection>();
		if (searchable instanceof ArtifactDataModel) {
			CompositeNode rootBoNode = (CompositeNode) ContextProviderLocator.INSTANCE
					.getTreeNode(locator, (ArtifactDataModel) searchable);
			// The root is always added first, so a data model always gets at least one
			// orientation.
			relations.add(rootBoNode.getAsContextSelectionNode());
			relations.addAll(getChildRelations(rootBoNode));
		}
		return relations;
	}


	/**
	 * 
	 * Retrieval of {@link ContextSelection} objects of the direct child
	 * relation nodes
	 * @param node -
	 *            current {@link CompositeNode} node
	 * @return {@link List} of {@link ContextSelection} objects
	 */
	private List<ContextSelection> getChildRelations(CompositeNode node) {
		List<ContextSelection> relations = new ArrayList<ContextSelection>();
		List<ContextNode> childs = node.getChildNodes();
		// Only direct children are checked. Non-composite children and composite children without
		// Relation data are skipped. For example, children A (Relation), B (composite, other data)
		// and C (leaf) give only A's selection.
		for (ContextNode contextNode : childs) {
			if (contextNode instanceof CompositeNode) {
				CompositeNode compositeNode = (CompositeNode) contextNode;
				if (compositeNode.getData() instanceof Relation) {
					relations.add(compositeNode.getAsContextSelectionNode());
				}
			}
		}
		return relations;
	}
}
