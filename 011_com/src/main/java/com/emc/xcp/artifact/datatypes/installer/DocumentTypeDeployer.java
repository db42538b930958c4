/*
 * Installs and upgrades a document type in the repository from an artifact whose data model is a
 * Document. It wraps the model in a DocumentAdapter and delegates to GenericTypeDeployer. create
 * installs a new type and returns its single object id. overwrite runs the data policy first, then
 * reads the installed definition back and upgrades it to the new model. getSuperType reads the
 * super type from the Document model.
 */
package com.emc.xcp.artifact.datatypes.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.datatypes.installer.type.DocumentAdapter;
import com.emc.xcp.artifact.datatypes.installer.type.GenericTypeDeployer;
import com.emc.xcp.artifact.datatypes.installer.utils.DatatypesInstallUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.util.TypeInstallUtil;

import java.util.ArrayList;
import java.util.List;

public class DocumentTypeDeployer extends TypeDeployer {
	/** 
	 * install a new Type.
	 */
	public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
		Document document = getDocument(artifact);
		// The adapter is created before the try so its type name can be used in the error message.
		DocumentAdapter documentType = new DocumentAdapter(document);
		try {
			// Only DfException is caught here. An ArtifactInstallException from installNewType
			// passes out unchanged, without the document type name added.
			String objectId = GenericTypeDeployer.installNewType(dfSession, artifact.getArtifactLocator(), documentType);
			List<String> returnObjectList = new ArrayList<String>();
			returnObjectList.add(objectId);
			return returnObjectList;
		} catch (DfException e) {
			throw new ArtifactInstallException("Error installing Document Type " + documentType.getTypeName(), e);
		}
	}

	@Override
	protected DataType getSuperType(DataType dataType) {
		// Throws ClassCastException when the given DataType is not a Document.
		return ((Document) dataType).getSuperType();
	}

    @Override
    public void overwrite(IDfSession session, IArtifact artifact, IArtifactRepositoryDeploymentContext context, InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException {
        Document document = getDocument(artifact);
        // True only for the PROD environment. It is handed to GenericTypeDeployer.upgrade as is.
        boolean productionMode = context.getDeploymentEnvironment() == DeploymentEnvironmentType.PROD;
		// Execute update policy
        TypeInstallUtil.executeDataPolicy(session, context, artifact.getArtifactLocator(), document.getName());
        // The data policy runs before this block, so its exceptions are not rewrapped with the
        // "Error updating" message.
        try {
            IDfPersistentObject persistentObject = DatatypesInstallUtil.getLastInstalledObject(session, artifact, previousInstalledObjectMap);
            // The previously installed object is read back as a Document model. Old and new are
            // wrapped in DocumentAdapter so the upgrade sees both through the same interface.
            Document oldInstalledDocument = (Document) DatatypesInstallUtil.getOldInstalledDocumentTypeFromDocbase(session, persistentObject);
            GenericTypeDeployer.upgrade(session, artifact.getArtifactLocator(), new DocumentAdapter(oldInstalledDocument), new DocumentAdapter(document), productionMode);
        } catch (ArtifactInstallException e) {
            throw new ArtifactInstallException("Error updating Document Type " + document.getName(), e);
        } catch (DfException e) {
        	throw new ArtifactInstallException("Error updating Document Type " + document.getName(), e);
        }
    }

    private Document getDocument(IArtifact artifact) {
    	return (Document) artifact.getArtifactDataModel();
    }
}
