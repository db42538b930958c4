/*
 * Resolves the namespace of the artifact that owns a model object and builds names prefixed with
 * it. getUrn walks up the containment chain to the nearest DataModel that has a urn. The artifact
 * locator maps that urn to an IArtifact, and the artifact's own locator supplies the namespace.
 * getNSPrefix turns the namespace into a prefix ending in "_". A missing urn or an unresolved
 * artifact yields "", so the prefix then disappears instead of failing.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import org.eclipse.emf.ecore.EObject;

public class NamespaceUtils
{
    public static String getNamespace (IArtifactLocator artifactLocator, DataModel dataModel) {
        String urn = getUrn(dataModel);
        if (urn==null || urn.length()==0) return "";
        // Looks up the artifact for the urn and returns "" if there is none.
        IArtifact artifact = artifactLocator.getArtifact(getUrn(dataModel));

        if (artifact==null) return "";

        return artifact.getArtifactLocator().getNamespace();
    }

    public static String getNSPrefix (IArtifactLocator artifactLocator, DataModel dataModel) {
        String urn = getUrn(dataModel);

        if (urn==null || urn.length()==0) return "";

        IArtifact artifact = artifactLocator.getArtifact(urn);

        if (artifact==null) return "";

        String namespace = artifact.getArtifactLocator().getNamespace();

        return getNSPrefix(namespace);
    }

    public static String getNSPrefix (IArtifact artifact) {
        return getNSPrefix(getNamespace(artifact));
    }

    /**
     * The artifact must be non-null; unlike the locator-based overloads, there is no empty-string
     * fallback.
     */
    public static String getNamespace (IArtifact artifact) {
        return artifact.getArtifactLocator().getNamespace();
    }

    /**
     * For example, "sales" becomes "sales_", while null or "" becomes "", so callers can
     * concatenate the result unconditionally.
     */
    public static String getNSPrefix (String namespace) {
        return (namespace!=null && namespace.length()>0) ? namespace + "_" : "";
    }

    /**
     * Finds the namespace of the model that implements the action. This is the root of the
     * containment chain when that root is a DataModel, otherwise the data model of the primary
     * element, and "" when neither exists.
     */
    public static String getDataServiceNamespace (IArtifactLocator artifactLocator, ActionContract actionContract) {
        EObject container = actionContract.eContainer();

        // walk up to the root container
        while (container!=null && container.eContainer()!=null) {
            container=container.eContainer();
        }
        DataModel implDataModel = null;

        if (container instanceof DataModel) {
            implDataModel = (DataModel)container;
        } else if (actionContract.getPrimaryElement()!=null) {
            implDataModel = actionContract.getPrimaryElement().getDataModel();
        }

        if (implDataModel==null) return "";

        String urn = getUrn(implDataModel);

        if (urn==null || urn.length()==0) return "";

        IArtifact artifact = artifactLocator.getArtifact(urn);

        if (artifact==null) return "";

        return getNamespace(artifact);
    }

    public static String getDataServiceNSPrefix (IArtifactLocator artifactLocator, ActionContract contract) {
        String namespace = getDataServiceNamespace (artifactLocator, contract);
        return getNSPrefix(namespace);
    }

    /**
     * When the contract is not contained in a DataModel, it must have a primary element, because
     * that element is dereferenced without a null check.
     */
    public static String getQualifiedDataServiceName (IArtifactLocator  artifactLocator, DataServiceContract dataServiceContract) {
        EObject container = dataServiceContract.eContainer();

        // walk up to the root container
        while (container!=null && container.eContainer()!=null) {
            container=container.eContainer();
        }
        DataModel implDataModel = null;
        if (container instanceof DataModel) {
            implDataModel = (DataModel)container;
        } else {
            implDataModel = dataServiceContract.getPrimaryElement().getDataModel();
        }

        if (implDataModel==null) return "";

        // For example, namespace "sales" and contract name "Orders" give "sales_Orders"; with no
        // namespace the result is just "Orders".
        return getNSPrefix(artifactLocator, implDataModel) + dataServiceContract.getName();
    }

    public static String getQulifiedDataModelName (IArtifactLocator artifactLocator, DataModel dataModel) {
        // A null model yields null rather than "", unlike the namespace helpers.
        if (dataModel==null) return null;
        return getNSPrefix(artifactLocator, dataModel) + dataModel.getName();
    }

    /**
     * eObj must be non-null because the loop reads it before any check. A DataModel whose urn is
     * null is skipped and the search continues with its container. The result is null when no
     * ancestor has a urn.
     */
    public static String getUrn (EObject eObj ) {
        EObject container = eObj;

        // first data model up the containment chain that has a urn
        do{
             if (container instanceof DataModel) {
                 if (((DataModel)container).getUrn()!=null) {
                    return ((DataModel) container).getUrn();
                 }
             }

            container = container.eContainer();

        } while (container!=null);

        return null;
    }
}
