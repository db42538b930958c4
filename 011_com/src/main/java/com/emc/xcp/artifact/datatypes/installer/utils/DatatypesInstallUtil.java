package com.emc.xcp.artifact.datatypes.installer.utils;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfRelationType;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.datatypes.installer.comparator.ContainerEntityDiff;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityComparator;
import com.emc.xcp.artifact.datatypes.installer.comparator.Validator;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DataPolicy;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.installer.util.DocbaseTypeMapperUtil;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.Relation;

import internal.com.emc.xcp.artifact.datatypes.installer.comparator.ValidatorImpl;

import java.util.List;

import org.apache.log4j.Logger;

public class  DatatypesInstallUtil {

    private static final Logger logger = Logger.getLogger(DatatypesInstallUtil.class);

    /**
     * 
     * Retrieves the previously installed IDfPersistentObject based on
     * a previously installed InstalledObjectMap. The
     * InstalledObjectMap passed can be that associated with a release
     * before the target installation or the current installation.
     * 
     * @param dfSession The current session
     * @param artifact Used to identify the previoulsy installed object
     * @param previousInstalledObjectMap The object map used to obtain
     *  the previously installed object id
     * @return The previously installed
     *  object or null if not retrieved
     * @throws DfException All Documentum API errors
     */
    public static IDfPersistentObject getLastInstalledObject(
            final IDfSession dfSession, final IArtifact artifact,
            final InstalledObjectMap previousInstalledObjectMap)
            throws DfException {
        // The map must hold exactly one id for this artifact's URN; only the first entry is used.
        final List<String> lastInstalledObjectIds = previousInstalledObjectMap
                .getInstalledObjectIds(artifact.getUrn());
        // The assertion only runs with assertions enabled; otherwise an empty list fails on get(0)
        // and a longer list silently uses its first id.
        assert lastInstalledObjectIds != null
                && lastInstalledObjectIds.size() == 1 : "Previously installed object id list must have one "
                + "id for artifact '" + artifact.getUrn();
        final String latInstalledObjectId = lastInstalledObjectIds.get(0);
        // The id string is turned into a DfId and fetched from the repository through the given
        // session.
        final IDfPersistentObject lastInstalledObject = dfSession
                .getObject(new DfId(latInstalledObjectId));
        assert lastInstalledObject != null : "Previously installed object for artifact '"
                + artifact.getUrn() + "' must not be null";
        return lastInstalledObject;
    }

    /**
     * Returns the r_object_id of the dm_type row with this exact name, or null when no such type
     * exists.
     */
    public static String getObjectId(IDfSession session,final String typeName) throws DfException{
        final String query = QueryGenerator.getExistingTypeQuery(typeName);
        IDfCollection coll = null;
        try{
            coll = QueryExecutionUtil.execSelectQuery(session, query);
            // An empty result means the type is absent, which callers treat as free to create.
            if(!coll.next())
                return null;
            IDfId id = coll.getId("r_object_id");
            return id.toString();
        } finally{
            if(coll != null)
                coll.close();
        }

    }

    /**
     * checks if deployment is permitted based on Datapolicy allowed values
     * @param context
     * @return
     */
    public static boolean isDataPolicyPermitted(IArtifactRepositoryDeploymentContext context){
        // Only the PROD environment is restricted: there the data policy must be MAINTAIN, and any
        // other environment accepts every policy.
        if(context.getDeploymentEnvironment() == DeploymentEnvironmentType.PROD && 
                context.getDataPolicy() != DataPolicy.MAINTAIN) return false;
        return true;
    }


    /**
     * Validate the type changes by comparign both the versions and the type to be deployed vs the current type.
     * @param dfSession
     * @param artifact
     * @param previousInstalledObjectMap
     * @param context
     * @param comparator
     * @param oldType
     * @param newType
     * @return
     */
    public static <T extends DataModel> DeploymentValidationStatus validateDocbaseTypeChanges(IDfSession dfSession, IArtifact artifact, InstalledObjectMap previousInstalledObjectMap, 
            IArtifactRepositoryDeploymentContext context, EntityComparator<T> comparator, T oldType, T newType){
        // Validation status codes used here are 2 for a failure and 0 for a pass.
        String typename = null;
        DeploymentValidationStatus status = null;
        if(!isDataPolicyPermitted(context)){
            String msg = "DataPolicy "+context.getDataPolicy().toString()+" is not allowed in conjunction with the deployment environment "+
                    context.getDeploymentEnvironment().toString();
            logger.error(msg);
            return new DeploymentValidationStatus(2, msg);
        }
        // The docbase type name is the artifact namespace, an underscore, then the model name; for
        // example namespace "abc" and name "order" give "abc_order".
        typename = artifact.getArtifactLocator().getNamespace().concat("_").concat(newType.getName());
        // For a new type the only check is that no type with that name already exists; no diff is
        // computed.
        if(context.getInstallIntent() == Installer.ArtifactInstallIntent.CREATENEW){
            try{
                // A query failure is reported as a failed validation rather than thrown, so
                // callers always get a status back.
                if(getObjectId(dfSession, typename) != null){
                    final String msg = "Attempting to create a new type failed. Type "+typename+" already exists in docbase.";
                    logger.error(msg);
                    return new DeploymentValidationStatus(2, msg);    

                }
            } catch(DfException e){
                final String msg = "Attempting to create a new type "+typename+" failed.";
                logger.error(msg, e);
                return new DeploymentValidationStatus(2, msg);
            }
        } else {
            // Updates under any policy other than MAINTAIN pass without comparing the old and new
            // types.
            if(context.getDataPolicy() == DataPolicy.MAINTAIN){// for maintain policy process the diffs and validate them
                ContainerEntityDiff<T> diff;
                try {
                    // The comparator result is cast to a container diff so the validator can walk
                    // its entries.
                    diff = (ContainerEntityDiff<T>) comparator.compare(oldType, newType);
                    validate(diff);
                } catch (ArtifactInstallException e) {
                    final String msg = "Attempting to update type "+typename+" failed. "+e.getMessage();
                    logger.error(msg, e);
                    return new DeploymentValidationStatus(2, msg);
                }
            }
        }
        // Reached when the policy check passes and no create or update check reported a problem.
        status = new DeploymentValidationStatus(0, newType.getName()+" passed validation");
        return status;
    }

    /**
     * 
     * @param diff
     *            the diff between two docbase types
     * @throws ArtifactInstallException
     *             if the diffs contain errors. Otherwise no issues during
     *             validation
     */
    public static <T> void validate(final ContainerEntityDiff<T> diff)
            throws ArtifactInstallException {

        // Failures are joined with ", ", so the message keeps a trailing separator; for example
        // ["a","b"] gives "a, b, ".
        final Validator<T> validator = new ValidatorImpl<T>();
        final List<String> validationFailures = validator.validate(diff);
        StringBuilder errorMsg = new StringBuilder();
        for (final String error : validationFailures){
            errorMsg.append(error).append(", ");
        }
        // Only a non-empty failure list throws; an empty list means the diff is accepted.
        if (validationFailures != null && validationFailures.size() > 0) {
            throw new ArtifactInstallException(errorMsg.toString());
        }
    }

    /**
     * 
     * This is the middle step in the datatype reverse translation step. this
     * will take the last installed object in the docbase and create the
     * corresponding business object datamodel type. The whole purpose of this
     * code is to later compare the new datamodel coming from xcp, with the old
     * type installed in the docbase. therefore the difference between the new
     * version and the old version can be calculated.
     * 
     * @param session
     * @param lastInstalledObject
     * @return DataType
     * @throws DfException
     */
    public static DataType getOldInstalledBusinessObjectFromDocbase(
            final IDfSession session,
            final IDfPersistentObject lastInstalledObject) throws DfException {

        // The caller must pass a type object; any other persistent object fails this cast.
        final IDfType type = (IDfType) lastInstalledObject;
        final BusinessObject oldBusinessObject = DatatypesPackage.eINSTANCE
                .getDatatypesFactory().createBusinessObject();
        final BusinessObject oldBusinessObjectSuperType = DatatypesPackage.eINSTANCE
                .getDatatypesFactory().createBusinessObject();
        // The supertype is attached before the docbase type is copied in, so the update fills both
        // the type and its parent model.
        oldBusinessObject.setSuperType(oldBusinessObjectSuperType);

        Util.updateTypeModelWithDocbaseType(oldBusinessObject,
                oldBusinessObjectSuperType, type);
        return oldBusinessObject;
    }

    /**
     * gets an equivelant document document type based on the installed type in the docbase.
     * will be used by diff/validation later
     * @param session
     * @param lastInstalledObject
     * @return
     * @throws DfException
     */
    public static DataType getOldInstalledDocumentTypeFromDocbase(
            final IDfSession session,
            final IDfPersistentObject lastInstalledObject) throws DfException {

        final IDfType type = (IDfType) lastInstalledObject;
        // Built the same way as the business object variant, with document models for the type and
        // its supertype.
        final Document oldDocument = DatatypesPackage.eINSTANCE.getDatatypesFactory().createDocument();
        final Document oldDocumentSuperType = DatatypesPackage.eINSTANCE.getDatatypesFactory().createDocument();
        oldDocument.setSuperType(oldDocumentSuperType);

        Util.updateTypeModelWithDocbaseType(oldDocument, oldDocumentSuperType, type);
        return oldDocument;
    }

    /**
     * converts the installed docbase folder type to equivelant XCP folder type.
     * will be used during validation and comparison process
     * @param session
     * @param lastInstalledObject
     * @return
     * @throws DfException
     */
    public static DataType getOldInstalledFolderTypeFromDocbase(
            final IDfSession session,
            final IDfPersistentObject lastInstalledObject) throws DfException {

        final IDfType type = (IDfType) lastInstalledObject;
        // Built the same way as the business object variant, with folder models for the type and
        // its supertype.
        final Folder oldFolder = DatatypesPackage.eINSTANCE
                .getDatatypesFactory().createFolder();
        final Folder oldFolderSuperType = DatatypesPackage.eINSTANCE
                .getDatatypesFactory().createFolder();
        oldFolder.setSuperType(oldFolderSuperType);

        Util.updateTypeModelWithDocbaseType(oldFolder, oldFolderSuperType, type);
        return oldFolder;
    }

    /**
     * Rebuilds a relation model from an installed dm_relation_type so it can be compared with the
     * new relation definition.
     */
    public static Relation getOldInstalledRelationFromDocbase(
            final IDfSession session,
            final IDfPersistentObject lastInstalledObject) throws DfException {

        // The caller must pass a relation type object; any other persistent object fails this
        // cast.
        final IDfRelationType relationType = (IDfRelationType) lastInstalledObject;
        Relation oldRelation = DatatypesPackage.eINSTANCE.getDatatypesFactory()
                .createRelation();
        oldRelation.setName(DocbaseTypeMapperUtil.getModelTypeName(relationType
                .getRelationName()));
        oldRelation.setFrom(Util.getModelDataType(session,
                relationType.getParentType()));
        oldRelation.setTo(Util.getModelDataType(session,
                relationType.getChildType()));
        // Only the first value of each repeating label attribute is read.
        oldRelation.setTargetRoleName(relationType.getRepeatingString(
                "parent_child_label", 0));
        oldRelation.setSubjectRoleName(relationType.getRepeatingString(
                "child_parent_label", 0));

        // A relation may have no docbase type of the same name; label and qualifying attributes
        // are then left unset.
        final IDfType relationSubType = session.getType(relationType
                .getRelationName());
        if (relationSubType != null) {
            oldRelation.setLabel(relationSubType.getDescription());
            oldRelation.getQualifyingAttributes().addAll(
                    Util
                    .getModelTypeAttributes(relationSubType));

            // remove aspect name attribute, if it exists.
            removeAspectNameAttributeIfExist(oldRelation);
        }
        return oldRelation;
    }

    /**
     * Docbase relation types comes with inherent aspect name attribute. This
     * attribute does not map to anything XCP model and hence not needed. Remove
     * this attribute for comparison purposes.
     * 
     * @param relation
     */
    private static void removeAspectNameAttributeIfExist(final Relation relation) {
        // The loop walks a copy of the list so that removing an element does not disturb the
        // iteration.
        for (final Attribute attr : relation.getQualifyingAttributes().toArray(
                new Attribute[0])) {
            if (attr.getName().equals("r_aspect_name")) {
                relation.getQualifyingAttributes().remove(attr);
                // At most one r_aspect_name entry is removed.
                break;
            }
        }
    }
}
