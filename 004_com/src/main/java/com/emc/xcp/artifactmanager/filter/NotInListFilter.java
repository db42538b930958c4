/*
 * Rejects an artifact when any listed data model matches it on category, name and project
 * together, and accepts it otherwise. The exclusion list can be supplied up front or grown
 * afterwards, and changes and checks both lock on the filter.
 */
package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Filter to exclude the artifact included in the exclusion list
 */
public class NotInListFilter extends ArtifactFilter {

    private List<ArtifactDataModel> filterList;

    public NotInListFilter() {
        this(new ArrayList<ArtifactDataModel>());
    }

    /**
     * The given list is used directly, so entries the caller adds to it later also take effect.
     */
    public NotInListFilter(List<ArtifactDataModel> artifacts) {
        filterList = artifacts;
    }

    public NotInListFilter(IArtifact artifact) {
        this();
        add(artifact);
    }

    public NotInListFilter(ArtifactDataModel artifact) {
        this();
        add(artifact);
    }

    /**
     * Each artifact takes the lock separately, so a batch is not added as a single step.
     */
    public void addAll(Collection<IArtifact> artifacts) {
        for (IArtifact anArtifact : artifacts) {
            add(anArtifact);
        }
    }

    public synchronized void add(IArtifact anArtifact) {
        add(anArtifact.getArtifactDataModel());
    }

    public synchronized void add(ArtifactDataModel anArtifact) {
        filterList.add(anArtifact);
    }

    @Override
    public synchronized boolean doAccept(IArtifact anAritfact) {
        ArtifactDataModel modelToAccept = anAritfact.getArtifactDataModel();
        // With an empty list the loop never runs and every artifact is accepted.
        for (ArtifactDataModel excludedArtifact : filterList) {
            if (excludedArtifact != null) {
                String urn = excludedArtifact.getUrn();
                // The URN is only checked for presence and plays no part in the match; entries
                // that are null or lack a URN never exclude anything.
                if (urn != null) {
                    boolean match = ArtifactUtils.categoriesMatch(excludedArtifact, modelToAccept) && ArtifactUtils.namesMatch(excludedArtifact, modelToAccept) && ArtifactUtils.projectsMatch(excludedArtifact, modelToAccept);
                    if (match) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
