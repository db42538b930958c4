/*
 * Rewrites namespace references inside a data model after one namespace is renamed to another, on
 * top of the generic reference rewrite done by the superclass. replaceReferences runs the
 * superclass pass first, then rewrites the CHILD_PROCESS_URN config parameters of service event
 * actions, then, for DataType models only, rewrites the linkrel and extendedFrom strings of the
 * source and action contracts. Every step feeds one dirty flag, so the caller learns whether any
 * part of the model was changed.
 */
package internal.artifact.datatypes.refactoring;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.refactoring.ModelReplaceReferencesProvider;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.ServiceEventAction;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.RuntimeConfiguration;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.datatypes.DataType;

import java.util.Collections;
import java.util.List;

public class DataTypeModelReplaceReferencesProvider extends ModelReplaceReferencesProvider {

    private static final String CHILD_PROCESS_URN = "CHILD_PROCESS_URN";
    private static final String ASPECT_CATEGORY_ID = "com.emc.xcp.artifact.aspect";

    /**
     * Returns seven category ids, the last of which is the aspect category held in
     * ASPECT_CATEGORY_ID.
     */
    public String[] getCategories() {
        return new String[] {"com.emc.xcp.artifact.bo", "com.emc.xcp.artifact.doc",
            "com.emc.xcp.artifact.folder", "com.emc.xcp.artifact.cabinet",
            "com.emc.xcp.artifact.lightweight.bo", "com.emc.xcp.artifact.lightweight.doc",
            ASPECT_CATEGORY_ID};
    }

    @Override
    public boolean replaceReferences(IArtifact artifact, DataModel dataModel, IArtifactManager sourceArtifactManager, String oldNamespace, String newNamespace) {
        //fix reference section
        boolean dirty = super.replaceReferences(artifact, dataModel, sourceArtifactManager, oldNamespace, newNamespace);

        // The cast assumes every model handed in is a CommonDataModel; any other type throws
        // ClassCastException here.
        CommonDataModel model = (CommonDataModel) dataModel;

        //fix childProcess reference in eventConfigs
        List<EventConfiguration> eventConfigs = model.getEventConfigs();
        // A null list is swapped for an empty one so the loop simply runs zero times.
        if (eventConfigs == null)
            eventConfigs = Collections.emptyList();

        for (EventConfiguration config : eventConfigs) {
            EventAction action = config.getAction();
            if (action == null || (!(action instanceof ServiceEventAction)))
                continue;

            ServiceBinding serviceBinding = ((ServiceEventAction) action).getServiceBinding();
            if (serviceBinding == null)
                continue;

            Service service = serviceBinding.getService();
            if (service == null)
                continue;

            List<NameValueEntry> configParams = service.getConfigParams();
            if (configParams == null)
                continue;

            for (NameValueEntry entry : configParams) {
                if (!CHILD_PROCESS_URN.equals(entry.getName()))
                    continue;
                String urn = entry.getValue();
                if (!UrnUtils.isValidUrn(urn))
                    continue;
                // Only URNs whose namespace equals oldNamespace exactly are rebuilt, keeping their
                // category id and artifact name and swapping just the namespace.
                if (!UrnUtils.getNamespace(urn).equals(oldNamespace))
                    continue;
                urn = UrnUtils.generateUrn(newNamespace, UrnUtils.getCategoryId(urn), UrnUtils.getArtifactName(urn));
                entry.setValue(urn);
                dirty = true;
            }
        }

        // fix linkrel in dataActionContracts and dataSourceContracts
        if (model instanceof DataType) {
            DataType dataType = (DataType) model;
            // fixLinkRel is placed before the OR so it always runs; written as dirty || fixLinkRel
            // it would be skipped once dirty was already true.
            dirty = fixLinkRel(oldNamespace, newNamespace, dataType.getDataSourceContracts()) || dirty;
            dirty = fixLinkRel(oldNamespace, newNamespace, dataType.getDataActionContracts()) || dirty;
        }

        return dirty;
    }

    @SuppressWarnings("rawtypes")
	private boolean fixLinkRel(String oldNamespace, String newNamespace, List contracts) {
        boolean dirty = false;
        if (contracts == null)
            return dirty;
        for (Object actionContract: contracts) {
            // Each element of the raw list is cast to ActionContract, so the list must hold only
            // such contracts.
            RuntimeConfiguration runtimeConfig = ((ActionContract)actionContract).getRuntimeConfig();
            if (runtimeConfig == null)
                continue;
            String linkRel = runtimeConfig.getLinkrel();
            // Example with oldNamespace acme and newNamespace corp: a linkrel of x/acme_order
            // contains /acme_, and replaceFirst swaps the first acme followed by an underscore,
            // giving x/corp_order.
            if (linkRel != null && linkRel.contains("/"+oldNamespace + "_")) {
                linkRel = linkRel.replaceFirst("(?!/)" + oldNamespace + "(?=_)", newNamespace);
                runtimeConfig.setLinkrel(linkRel);
                dirty = true;
            }
            String extendedFrom = runtimeConfig.getExtendedFrom();
            // Only a leading namespace followed by an underscore is replaced, so acme_base becomes
            // corp_base while acmeX_base is left alone.
            if (extendedFrom != null && extendedFrom.startsWith(oldNamespace +'_')) {
                extendedFrom = extendedFrom.replaceFirst("^"+oldNamespace+"(?=_)", newNamespace);
                runtimeConfig.setExtendedFrom(extendedFrom);
                dirty = true;
            }
        }
        // True when at least one contract's linkrel or extendedFrom was rewritten, and false for a
        // null or empty list.
        return dirty;
    }
}
