/*
 * Declares how result orientations are gathered: one call lists those available for a searchable
 * through an artifact locator, and another adds a selection to a given list.
 */
package com.emc.xcp.artifact.search.resultorientations;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Searchable;

import java.util.List;

public interface IResultOrientationsProvider {

	public abstract List<ContextSelection> getAvailableResultOrientations(
			IArtifactLocator artifactLocator, final Searchable features);

	public abstract void addContextSelection(ContextSelection contextSelection,
			List<ContextSelection> resultOrientationList);

}
