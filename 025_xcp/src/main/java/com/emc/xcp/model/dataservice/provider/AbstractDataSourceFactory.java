/*
 * Creates DataSource model objects from a creation context and builds a data source query URL. The
 * URL is made from three parts: the namespace of the primary model, a generated datatype name and
 * a generated data source name. When the contract's primary element has a data model, the name and
 * namespace come from that model. Otherwise they come from the element and the contract.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.util.DatasourceUtil;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;

import java.util.Map;

public abstract class AbstractDataSourceFactory extends AbstractDataServiceFactory {

    @Override
    public DataService createDataServiceInstance(IArtifactManager artifactManager,
        Map<String, Object> context) {

        String name = (String) context.get("name");
        String label = (String) context.get("label");
        // A missing or empty label is replaced by the name before the object is built.
        if (label == null || label.length() == 0) label = name;

        // The "CONTRACT" entry must be a DataSourceContract, or the cast throws
        // ClassCastException.
        DataSourceContract contract = (DataSourceContract) context.get("CONTRACT");
        DataSource dataSource = DataserviceFactory.eINSTANCE.createDataSource();

        // Set parameters of Data Service instance
        dataSource.setCategoryId("com.emc.xcp.artifact.dataservice.datasource");
        dataSource.setName(name);
        dataSource.setLabel(label);
        dataSource.setContract(contract);
        return dataSource;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.xcp.model.dataservice.provider.IDataServiceFactory#generateURL(com.emc.xcp.artifactmanager.IArtifactManager, com.emc.xcp.model.dataservicecontract.DataServiceContract)
     */
    @Override
    public String generateURL(IArtifactManager artifactManager, DataServiceContract datasource) {
        ReferenceElement element = datasource.getPrimaryElement();
        String datatypeName;

        DataModel datatype = null;
        String primaryModelnamespace;
        // With a data model, the model supplies both the datatype name and the namespace. Without
        // one, the element's own name is used with the contract's namespace.
        if ((datatype = element.getDataModel()) != null) {
            datatypeName = datatype.getName();
            primaryModelnamespace = NamespaceUtils.getNamespace(artifactManager, datatype);
        }
        else {
            datatypeName = element.getName();
            primaryModelnamespace = NamespaceUtils.getNamespace(artifactManager, datasource);
        }

        // No URL can be built without a datatype name, so a null name raises a RuntimeException
        // that includes the contract in its message.
        if (datatypeName == null || datatypeName == "") {
            throw new RuntimeException("Cannot generate URL for Datasource " + datasource);
        }

        String datasourceName = datasource.getName();
        String dsNamespace = NamespaceUtils.getDataServiceNamespace(artifactManager, datasource);
        // The format joins the namespace and the generated datatype name with "_" and appends "s"
        // to the datatype name. For example, namespace "app" and a generated datatype "loan" give
        // "/application/app_loans?type=" followed by the generated data source name. Unlike the
        // data action URL, this one starts with "/".
        return String.format("/application/%s_%ss?type=%s",
            primaryModelnamespace,
            DatasourceUtil.generateDatatypeName(datatypeName),
            DatasourceUtil.generateDatasourceName(dsNamespace, datasourceName));
    }
}
