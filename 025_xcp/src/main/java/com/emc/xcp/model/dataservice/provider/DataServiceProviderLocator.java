package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class scans through the registered data service providers and returns the
 * corresponding provider and its contracts.
 */
public class DataServiceProviderLocator {
    /**
     * Extension point whose contributions become providers; each contribution must name a factory
     * class and may carry an impl category id and an icon.
     */
    private static final String DATASERVICE_PROVIDER_EXTENSION_POINT_ID = "com.emc.xcp.model.dataserviceProvider"; //$NON-NLS-1$
    private static final String DATASERVICE_FACTORY_CLASS = "factoryClass"; //$NON-NLS-1$
    private static final String IMPL_CATEGORY_ID = "implCategoryId";
    private static final String ICON = "icon";

    /**
     * Filled once by init() in the constructor and not changed afterwards; a HashSet, so provider
     * iteration order is unspecified and the merged lists below follow it.
     */
    private Set<DataServiceProvider> providers = new HashSet<DataServiceProvider>();
    /**
     * Eagerly built singleton: the extension registry is read when this class is first loaded.
     */
    public static final DataServiceProviderLocator INSTANCE = new DataServiceProviderLocator();

    private DataServiceProviderLocator() {
        init();
    }

    /**
     * This method returns all registered data service providers
     *
     * @return an unmodifiable set of registered data service providers
     */
    public Set<DataServiceProvider> getAllDataServiceProviders() {
        return Collections.unmodifiableSet(providers);
    }

    /**
     * Concatenates every provider's contracts with no de-duplication, so a contract reported by
     * two providers appears twice.
     */
    public List<DataServiceContract> getAllDataServiceContracts (IArtifactManager artifactManager) {
        List<DataServiceContract> allContracts= new ArrayList<DataServiceContract>();

        for (DataServiceProvider provider : providers) {
            Collection<? extends DataServiceContract> contracts =
                provider.getDataServiceContracts(artifactManager);

            allContracts.addAll(contracts);
        }

        return allContracts;
    }

    /**
     * Keeps only DataSourceContract instances; contains() uses equals(), so an equal contract from
     * a later provider is dropped and the first one seen wins.
     */
    public List<DataSourceContract> getAllDataSourceContracts (IArtifactManager artifactManager) {
        List<DataSourceContract> allContracts= new ArrayList<DataSourceContract>();

        for (DataServiceProvider provider : providers) {
            Collection<? extends DataServiceContract> contracts =
                provider.getDataServiceContracts(artifactManager);

            for (DataServiceContract contract : contracts) {
                if (contract instanceof DataSourceContract && !allContracts.contains(contract)) {
                    allContracts.add((DataSourceContract)contract);
                }
            }
        }

        return allContracts;
    }

    /**
     * Same filtering as the data source variant, but for DataActionContract instances.
     */
    public List<DataActionContract> getAllDataActionContracts (IArtifactManager artifactManager) {
        List<DataActionContract> allContracts= new ArrayList<DataActionContract>();

        for (DataServiceProvider provider : providers) {
            Collection<? extends DataServiceContract> contracts =
                provider.getDataServiceContracts(artifactManager);

            for (DataServiceContract contract : contracts) {
                if (contract instanceof DataActionContract && !allContracts.contains(contract)) {
                    allContracts.add((DataActionContract)contract);
                }
            }
        }

        return allContracts;
    }

    /**
     * Contracts whose primary model is the given data model come first from every provider, then
     * those implemented by it from the one provider matching its category id. dataModel must not
     * be null, and its category id must not be null either, or getDataServiceProvider throws.
     */
    public List<DataServiceContract> getAllDataServiceContracts (IArtifactManager artifactManager, DataModel dataModel) {
        List<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
        for (DataServiceProvider provider : providers) {
            Collection<? extends DataServiceContract> contractsByPrimary =
                provider.getDataServiceContractsByPrimaryModel(artifactManager, dataModel);
            // A provider may return null here, so it is treated as empty; no de-duplication is
            // done at this stage.
            if (contractsByPrimary!=null) {
                for (DataServiceContract contract : contractsByPrimary) {
                    contracts.add(contract);
                }
            }
        }

        DataServiceProvider provider = getDataServiceProvider(dataModel.getCategoryId());

        if (provider!=null) {
            Collection<? extends DataServiceContract> contractsFromImpl =
                provider.getDataServiceContractsByImplModel(artifactManager, dataModel);

            for (DataServiceContract contract : contractsFromImpl) {
                // Only contracts not already added from the primary-model pass are appended, so an
                // equal contract is never listed twice by this step.
                if (!contracts.contains(contract)) {
                    contracts.add(contract);
                }
            }

            return contracts;
        } else {
            return contracts;
        }
    }


    /**
     * This method returns the data service provider for the given data service
     * identifier.
     *
     * @param implCategoryId
     *            the data service identifier
     * @return the data service provider for the given data service identifier
     *         else returns 'null' if data service provider is not found
     */
    public DataServiceProvider getDataServiceProvider(String implCategoryId) {
        // Null is rejected rather than returning null, so a null result always means "no provider
        // registered for this id".
        if (implCategoryId == null) {
            throw new IllegalArgumentException("category id must not be null");
        }

        for (DataServiceProvider provider : providers) {
            // Linear scan; providers whose category id is null never match, and with
            // duplicate ids the one returned depends on set order.
            if (implCategoryId.equals(provider.getImplCategoryId())) {
                return provider;
            }
        }

        return null;
    }

    /**
     * Intializes the locator by reading through registered data
     * service providers
     */
    private void init() {
        IExtensionRegistry registry = Platform
            .getExtensionRegistry();
        // Outside a running platform there is no registry and the locator stays empty instead of
        // failing.
        if (registry == null) {
            return;
        }
        IExtensionPoint extensionPoint = registry
            .getExtensionPoint(
                            DATASERVICE_PROVIDER_EXTENSION_POINT_ID);
        // Checked only when assertions are enabled; otherwise a missing extension point fails with
        // a NullPointerException on the next line.
        assert (extensionPoint != null) : "Extension point '" + DATASERVICE_PROVIDER_EXTENSION_POINT_ID + "' must exists";  //$NON-NLS-1$//$NON-NLS-2$
        IConfigurationElement[] configurationElementList = extensionPoint
                .getConfigurationElements();

        for (IConfigurationElement configurationElement : configurationElementList) {
            try {
                DataServiceProvider provider = getProvider(configurationElement);
                providers.add(provider);
            } catch (CoreException ex) {
                // One bad contribution aborts initialisation of the whole singleton, so no
                // provider is registered at all.
                throw new DataServiceProviderException(
                        "Exception occured while finding data source provider",
                        ex);
            }
        }
    }

    /**
     * Returns the data service provider based on the configuration
     * element assigned to data service factory
     *
     * @param configurationElement
     *            the configuration element assigned to data service factory
     * @return the data service provider
     * @throws CoreException
     *             exception throws while retreiving the data service provider
     */
    private DataServiceProvider getProvider(
                IConfigurationElement configurationElement
            ) throws CoreException {

        // The factory class must implement IDataServiceFactory and also extend
        // AbstractDataServiceFactory, or the casts here fail with ClassCastException.
        IDataServiceFactory dataServiceFactory = (IDataServiceFactory) configurationElement
                .createExecutableExtension(DATASERVICE_FACTORY_CLASS);

        // May be null if the contribution omits the attribute.
        String implCategoryId = configurationElement.getAttribute(IMPL_CATEGORY_ID);

        ((AbstractDataServiceFactory) dataServiceFactory).setImplCategoryId(implCategoryId);

        return new DataServiceProvider(implCategoryId, configurationElement.getAttribute(ICON), dataServiceFactory);
    }

}
