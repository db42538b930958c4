/*
 * A static helper that cannot be instantiated. It creates a business object without inheritance,
 * adds the given attributes, refreshes its data service contracts through the provider for the
 * business object category, then saves it. Attributes are added before the contract update so the
 * contracts reflect them, and the save comes last.
 */
package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.types.AttributeDataType;

import java.util.HashMap;
import java.util.Map;

/** A business object of a test project, made as the builder makes it: its attributes, then its data services, saved. */
public final class ExampleBusinessObjects {

    private ExampleBusinessObjects() {
    }

    /** The attributes are given as name, label and type, in turn. */
    public static IArtifact create(IArtifactManager manager, String name, String label, Object... attributes) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, label);
        context.put("DO_INHERIT", Boolean.FALSE);
        IArtifact artifact = manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, name, context);
        BusinessObject bo = (BusinessObject) artifact.getArtifactDataModel();
        // The varargs are read in triples of name, label and type. For example, ("amount",
        // "Amount", type) adds one attribute. A length that is not a multiple of three throws
        // ArrayIndexOutOfBoundsException, and an element of the wrong type throws
        // ClassCastException.
        for (int i = 0; i < attributes.length; i += 3) {
            DataTypeUtil.addAttribute((String) attributes[i], (String) attributes[i + 1], (AttributeDataType) attributes[i + 2], bo);
        }
        // The provider is looked up by the same category id used to create the artifact.
        DataServiceProviderLocator.INSTANCE.getDataServiceProvider(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID)
                .getDataServiceFactory().updateDataServiceContract(manager, bo);
        manager.saveArtifact(artifact);
        return artifact;
    }
}
