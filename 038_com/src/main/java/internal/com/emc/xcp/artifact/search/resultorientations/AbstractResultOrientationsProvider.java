/*
 * Puts a current selection into a list of available selections. The first entry whose path string
 * equals the current selection's is removed, and the current selection is then appended, so it
 * always ends up last in the list.
 */
package internal.com.emc.xcp.artifact.search.resultorientations;

import com.emc.xcp.artifact.search.resultorientations.IResultOrientationsProvider;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;

import java.util.List;

/**
 * This is the abstract implementation of {@link IResultOrientationsProvider}
 * interface.
 * 
 * Provides the shared implementation of
 * {@link IResultOrientationsProvider#addContextSelection}
 */

abstract class AbstractResultOrientationsProvider implements
		IResultOrientationsProvider {

	protected AbstractResultOrientationsProvider() {
	}

	@Override
	public void addContextSelection(ContextSelection currentSelection, List<ContextSelection> availables) {
		// A null selection or list leaves everything untouched.
		if (currentSelection == null || availables == null) {
			return;
		}
		String currentPath = ContextSelectionUtils
				.getContextSelectionAsString(currentSelection);
		for (ContextSelection contextSelection : availables) {
			if (ContextSelectionUtils
					.getContextSelectionAsString(contextSelection).equals(
							currentPath)) {
				// Only the first matching entry is removed, and the loop breaks right after the
				// removal, because iterating on after removing from the list being walked would
				// typically throw ConcurrentModificationException.
				availables.remove(contextSelection);
				break;
			}
		}
		availables.add(currentSelection);
	}
}
