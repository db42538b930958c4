package com.emc.xcp.artifact.datasourcehistorical;

import com.emc.xcp.artifactmanager.IArtifact;

/*
 * Dummy Interface - to differentiate Historial Datasource
 */
public interface IHistoricalDatasourceArtifact extends IArtifact {

}
