package com.emc.xcp.artifact.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IEcoreModelPackage;
import com.emc.xcp.artifactmanager.internal.ArtifactCategory;
import com.emc.xcp.artifactmanager.internal.ArtifactFactory;
import com.emc.xcp.artifactmanager.internal.ArtifactManager;
import com.emc.xcp.artifactmanager.internal.builder.FolderArtifactContainer;
import com.emc.xcp.artifactmanager.runtime.ArtifactManagerService;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.model.datatypes.BusinessObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A business object created through its artifact factory with no parent type, which the data type validator reports. */
public class DataTypeValidationTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final IArtifactManagerDependencies DEPENDENCIES = new IArtifactManagerDependencies() {
        public Set<IArtifactCategory> getArtifactCategories() {
            return Collections.<IArtifactCategory>singleton(new ArtifactCategory(
                    BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "Business Object", null,
                    new String[] { "businessobj" }, "Business Objects", "businessobj", true,
                    new BusinessObjectArtifactFactory(), null, null));
        }

        public Set<IEcoreModelPackage> getEMFDataModelPackageNames() {
            return new HashSet<IEcoreModelPackage>();
        }
    };

    @Test
    public void businessObjectWithoutParentTypeIsReported() throws Exception {
        new BusinessObjectArtifactFactory().registerEPackage();
        IArtifactManager manager = new ArtifactManager(new FolderArtifactContainer(tmp.newFolder("loans"), "acme"),
                new ArtifactManagerService(DEPENDENCIES), new ArtifactFactory(), DEPENDENCIES, true, null);
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Loan");
        context.put("DO_INHERIT", Boolean.FALSE);
        IArtifact artifact = manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "loan",
                context);
        BusinessObject loan = (BusinessObject) artifact.getArtifactDataModel();
        assertNull(loan.getSuperType());

        ModelDiagnostic diagnostics = new ModelDiagnostic.Builder().build();
        Map<Object, Object> validationContext = new HashMap<Object, Object>();
        validationContext.put(IArtifactLocator.class.getName(), manager);
        new DataTypesValidator().validate(loan, diagnostics, validationContext);

        assertEquals(ModelDiagnostic.ERROR, diagnostics.getSeverity());
        assertEquals("INVALID_SUPERTYPE_NULL", diagnostics.getChildren().get(0).getMessageConstant());
        assertEquals("The data type 'loan' has no parent type.", diagnostics.getChildren().get(0).getMessage());
    }
}
