/*
 * Resolves the data model that an alert action targets, returning null whenever it cannot be
 * found. getTargetUrnFromAction chooses a path by action type. A stateless-process start reads a
 * child process URN from the bound service's config parameters via getUrnfromServiceConfig, then
 * looks that artifact up through the locator. Every other action type asks the process service
 * provider for the active data model of the bound service.
 */
package com.emc.xcp.artifact.alert.utility;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.common.provider.IServiceProvider;
import com.emc.xcp.common.provider.IServiceProviderFactory;
import com.emc.xcp.model.alert.AlertAction;
import com.emc.xcp.model.alert.AlertActionType;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;

import java.util.Iterator;
import java.util.List;

public class AlertUtility {

    public static final String PROCESS_CATEGORY_ID = "com.emc.ide.artifact.process"; //$NON-NLS-1$

    /**
     * Any exception thrown while resolving is printed and turned into a null result, so callers
     * must treat null as "not resolved".
     */
    public static ArtifactDataModel getTargetUrnFromAction(AlertAction action, IArtifactLocator locator) {

    	boolean isStateless = action.getActionType().equals(AlertActionType.START_STATELESS_PROCESS);

        IArtifact artifact = null;

        try {

            Service service = action.getServiceBinding().getService();

            if (!isStateless) {

                IServiceProvider processServiceProvider = IServiceProviderFactory.INSTANCE.getServiceProvider(PROCESS_CATEGORY_ID);
                return processServiceProvider.getActiveDataModel(service, locator);
            } else {
                // stateless processes are resolved through the child process URN in the service config
                String urn = getUrnfromServiceConfig(action.getServiceBinding());
                if (urn == null) {
                    return null;
                }
                // A URN with no matching artifact in the locator also yields null rather than an
                // exception.
                artifact = locator.getArtifact(urn);
                if (artifact == null) {
                    return null;
                }
                return artifact.getArtifactDataModel();

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getUrnfromServiceConfig(ServiceBinding sb) {

        if (sb != null) {
            Service service = sb.getService();

            List<NameValueEntry> nve = service.getConfigParams();
            if (nve != null && !nve.isEmpty()) {
                for (NameValueEntry nv : nve) {
                    String name = nv.getName();
                    // The first entry with this exact, case-sensitive name wins, and a binding
                    // with no such entry gives null.
                    if (name.equals("CHILD_PROCESS_URN")) {
                        return nv.getValue();

                    }
                }
            }
        }
        return null;
    }
}
