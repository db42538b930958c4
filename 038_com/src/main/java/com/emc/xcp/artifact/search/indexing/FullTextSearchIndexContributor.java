/*
 * Builds an xPlore index definition for a full-text search model and lists the types whose data
 * must be refed after an application changes. generate stores the model in a field and then walks
 * its columns, runtime filters, input parameters and predefined inputs. Each context selection
 * becomes sub-path definitions, taken from an extension provider when it supplies them and
 * otherwise a single dmftmetadata path. Defaults and a description are filled in, and everything
 * is merged into one IndexDefinition. Because the model lives in a field read by every helper, one
 * instance serves one generate call at a time. generateTypesToRefeed hands the comparison to
 * ApplicationComparator.
 */
package com.emc.xcp.artifact.search.indexing;

import com.emc.xcp.artifact.search.extensions.IExtensionContributorLoader;
import com.emc.xcp.artifact.search.extensions.IndexDefinitionProvider;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.external.xplore.generation.IndexContributor;
import com.emc.xcp.external.xplore.model.IndexDataType;
import com.emc.xcp.external.xplore.model.IndexDefinition;
import com.emc.xcp.external.xplore.model.SubPathDefinition;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.Operator;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FullTextSearchIndexContributor implements IndexContributor {
    private static final String PATH_SEPARATOR = "//";
    private static final String DMFTMETADATA = "dmftmetadata";
    /**
     * Set by generate and read by every populate method for descriptions; null until generate has
     * run.
     */
    private FullTextSearch searchModel;

    @Override
    public IndexDefinition generate(IArtifact artifact, IExtensionContributorLoader providerExtension) {
        ArtifactDataModel dataModel = artifact.getArtifactDataModel();
        // Throws ClassCastException if the artifact's data model is not a FullTextSearch.
        this.searchModel = (FullTextSearch) dataModel;
        return generateIndexDefinition(providerExtension);
    }

    @Override
    public Set<String> generateTypesToRefeed(IArtifactLocator[] artifactLocators, IArtifactLocator[] previousArtifactLocators) {
        Set<String> types = new HashSet<>();

        // With no previous locators, null or empty, there is nothing to compare and an empty set
        // is returned.
        if (previousArtifactLocators != null && previousArtifactLocators.length > 0) {
            ApplicationComparator applicationComparator = new ApplicationComparator(previousArtifactLocators, artifactLocators);
            // The three results are unioned, so a type reported by several queries appears once.
            types.addAll(applicationComparator.getDeletedTypes());
            types.addAll(applicationComparator.getTypesWithModifiedDataTypeAttribute());
            types.addAll(applicationComparator.getTypesWithDeletedAttributes());
        }


        return types;
    }

    /**
     * All four sections add into the same IndexDefinition through addOrMergeSubPath, which
     * combines entries rather than replacing the whole definition.
     */
    private IndexDefinition generateIndexDefinition(IExtensionContributorLoader providerExtension) {
        IndexDefinition indexDefinition = new IndexDefinition();
        List<Column> columns = this.searchModel.getColumns();
        populateColumnSubPaths(columns, indexDefinition, providerExtension);
        List<RuntimeFilter> runtimeFilters = this.searchModel.getFilters();
        populateFilterSubPaths(runtimeFilters, indexDefinition, providerExtension);
        List<InputParameter> inputs = this.searchModel.getInputParameters();
        populateInputSubPaths(inputs, indexDefinition, providerExtension);
        List<PredefinedInput> predefinedInputs = this.searchModel.getPredefinedInputs();
        populatePredefinedInputSubPaths(predefinedInputs, indexDefinition, providerExtension);
        return indexDefinition;
    }


    private void populateColumnSubPaths(List<Column> columns, IndexDefinition indexDefinition, IExtensionContributorLoader providerExtension) {
        for (Column column : columns) {
            // Columns that are not sortable contribute no sub-paths at all.
            if (column.isSortable()) {
                List<SubPathDefinition> subPathDefinitions = createSubPathDefinitions(column.getContextSelection(), providerExtension);
                for (SubPathDefinition subPathDefinition : subPathDefinitions) {
                    if (subPathDefinition.isValueComparison() == null) {
                        // If not specified, default to true
                        subPathDefinition.setValueComparison(Boolean.TRUE);
                    }
                    if (subPathDefinition.isSortable() == null) {
                        //If not specified, default to true
                        subPathDefinition.setSortable(Boolean.TRUE);
                    }
                    // For example, label "Amount" in model "Invoices" gives "Used by sort on
                    // Column Amount in search model Invoices".
                    subPathDefinition.setdescription("Used by sort on Column " + column.getLabel() + " in search model " + this.searchModel.getName());
                    indexDefinition.addOrMergeSubPath(subPathDefinition);
                }
            }
        }
    }

    private void populateFilterSubPaths(List<RuntimeFilter> runtimeFilters, IndexDefinition indexDefinition, IExtensionContributorLoader providerExtension) {
        for (RuntimeFilter runtimeFilter : runtimeFilters) {
            List<SubPathDefinition> subPathDefinitions = createSubPathDefinitions(runtimeFilter.getContextSelection(), providerExtension);
            for (SubPathDefinition subPathDefinition : subPathDefinitions) {
                if (subPathDefinition.isValueComparison() == null) {
                    // If not specified, default to true
                    subPathDefinition.setValueComparison(Boolean.TRUE);
                }
                // Facets always return contents, which overwrites any provider value; value
                // comparison, by contrast, is set only when it is null.
                subPathDefinition.setReturningContents(Boolean.TRUE);
                subPathDefinition.setdescription("Used by facet " + runtimeFilter.getName() + " in search model " + this.searchModel.getName());
                indexDefinition.addOrMergeSubPath(subPathDefinition);
            }
        }
    }

    private void populateInputSubPaths(List<InputParameter> inputs, IndexDefinition indexDefinition, IExtensionContributorLoader providerExtension) {
        for (InputParameter input : inputs) {
            // One input parameter can hold several form inputs; each form input gets its own
            // sub-paths, all described with the parameter's name.
            List<FormInput> formInputs = input.getFormInputs();
            for (FormInput formInput : formInputs) {
                ContextSelection contextSelection = formInput.getContextSelection();
                Operator operator = formInput.getOperator();
                // The operator overload adds the value-comparison default; the operator itself
                // does not change the result.
                List<SubPathDefinition> subPathDefinitions = createSubPathDefinitions(contextSelection, operator, providerExtension);
                for (SubPathDefinition subPathDefinition : subPathDefinitions) {
                    subPathDefinition.setdescription("Used by input " + input.getName() + " in search model " + this.searchModel.getName());
                    indexDefinition.addOrMergeSubPath(subPathDefinition);
                }
            }
        }
    }

    private void populatePredefinedInputSubPaths(List<PredefinedInput> predefinedInputs, IndexDefinition indexDefinition, IExtensionContributorLoader providerExtension) {
        for (PredefinedInput predefinedInput : predefinedInputs) {
            ContextSelection contextSelection = predefinedInput.getContextSelection();
            Operator operator = predefinedInput.getOperator();
            List<SubPathDefinition> subPathDefinitions = createSubPathDefinitions(contextSelection, operator, providerExtension);
            for (SubPathDefinition subPathDefinition : subPathDefinitions) {
                // The description uses the attribute name from the context selection rather than a
                // name of the predefined input.
                subPathDefinition.setdescription("Used by predefined input on attribute " + ContextSelectionUtils.getName(contextSelection) + " in search model " + this.searchModel.getName());
                indexDefinition.addOrMergeSubPath(subPathDefinition);
            }
        }
    }

    /**
     * Returns the same list as the two-argument overload, with value comparison set to TRUE
     * wherever it was null.
     */
    private List<SubPathDefinition> createSubPathDefinitions(ContextSelection contextSelection, Operator operator, IExtensionContributorLoader providerExtension) {
        // TODO indexing from operator. You can currently ignore this parameter

        List<SubPathDefinition>  subPathDefinitions = createSubPathDefinitions(contextSelection, providerExtension);
        for (SubPathDefinition subPathDefinition : subPathDefinitions) {
            if (subPathDefinition.isValueComparison() == null) {
                // If not specified, default to true
                subPathDefinition.setValueComparison(Boolean.TRUE);
            }
        }

        return subPathDefinitions;

    }

    /**
     * Every returned definition has a type: a missing one is taken from the context selection.
     */
    private List<SubPathDefinition> createSubPathDefinitions(ContextSelection contextSelection, IExtensionContributorLoader providerExtension) {
        List<SubPathDefinition> subPathDefinitions;
        IndexDefinitionProvider indexDefinitionProvider = providerExtension.getIndexDefinitionProvider(contextSelection);

        // getIndexDefinition is called here to test for null and again below to fetch the list. A
        // missing provider or a null list uses the fallback path; an empty list contributes no
        // sub-paths.
        if ((indexDefinitionProvider == null) || (indexDefinitionProvider.getIndexDefinition(contextSelection) == null)) {
            // No provider definition: fall back to the default metadata path
            String path = computePath(contextSelection);
            SubPathDefinition subPathDefinition = new SubPathDefinition(path);
            subPathDefinitions = new ArrayList<>();
            subPathDefinitions.add(subPathDefinition);

        } else {
            // The provider's definitions are changed in place, by the type default below and by
            // every caller.
            subPathDefinitions = indexDefinitionProvider.getIndexDefinition(contextSelection);
        }

        for (SubPathDefinition subPathDefinition : subPathDefinitions) {
            if (subPathDefinition.getType() == null) {
                // Enum.valueOf throws IllegalArgumentException when the type string does not match
                // a constant exactly, and NullPointerException when it is null.
                subPathDefinition.setType(IndexDataType.valueOf(ContextSelectionUtils.getType(contextSelection)));
            }
        }

        return subPathDefinitions;
    }

    /**
     * For example, name "amount" yields "dmftmetadata//amount"; a null name is rejected rather
     * than producing "dmftmetadata//null".
     */
    private static String computePath(final ContextSelection contextSelection) {
        final String name = ContextSelectionUtils.getName(contextSelection);
        if (name == null) {
            throw new IllegalArgumentException("ContextSelection name must not be null") ;
        }

        return DMFTMETADATA + PATH_SEPARATOR + name;
    }

}
