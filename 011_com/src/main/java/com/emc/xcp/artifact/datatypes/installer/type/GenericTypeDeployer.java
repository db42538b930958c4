/*
 * Creates, rolls back and upgrades repository object types and relation types by running generated
 * DDL statements through a session. For data types, installNewType maps namespaced names to
 * repository type names, runs a create-type statement followed by add-attribute statements, and
 * then attaches default aspects. For relations, installRelationType saves a dm_relation_type
 * object and then builds a dm_relation subtype the same way. Upgrades compare the installed and
 * new model objects, sort each attribute change into drop, add, modify or relabel lists, and run
 * the resulting statements in a fixed order. When creation fails, whatever was created is undone
 * before the exception is rethrown.
 */
package com.emc.xcp.artifact.datatypes.installer.type;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfRelationType;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.datatypes.installer.comparator.Actions;
import com.emc.xcp.artifact.datatypes.installer.comparator.ContainerEntityDiff;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityComparator;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityDiff;
import com.emc.xcp.artifact.datatypes.installer.utils.DatatypesInstallUtil;
import com.emc.xcp.artifact.datatypes.installer.utils.QueryExecutionUtil;
import com.emc.xcp.artifact.datatypes.installer.utils.QueryGenerator;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.util.DocbaseTypeMapperUtil;
import com.emc.xcp.installer.util.DocumentumSuperTypes;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.model.types.TypesFactory;

import internal.com.emc.xcp.artifact.datatypes.installer.comparator.DataTypeComparator;
import internal.com.emc.xcp.artifact.datatypes.installer.comparator.RelationTypeComparator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This utility class is responsible for install/upgrade of documentum objects of type
 * dm_relation_type and dm_type
 */
public class GenericTypeDeployer
{

    /**
     * Drops the whole repository type; it is called only to undo a type whose creation failed
     * partway.
     */
    private static void removeType(IDfSession dfSession, String dataTypeName) throws DfException
    {
        String query = QueryGenerator.createDropTypeQuery(dataTypeName);
        QueryExecutionUtil.execDDLQuery(dfSession, query);
    }

    /**
     * Resolves the repository names of the type and of its super type, then creates the type and
     * attaches aspects. Each name uses the namespace of its own artifact, so a super type from
     * another artifact gets that artifact's prefix. Aspects are attached only after creation
     * succeeds, and an attach failure surfaces as ArtifactInstallException once the type already
     * exists.
     */
    public static String installNewType(IDfSession session, IArtifactLocator artifactLocator,
        SuperType<?> dataType ) throws DfException
    {

        // type names
        String dataTypeNameSpace = artifactLocator.getNamespace();
        String docbaseTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(dataTypeNameSpace,
            dataType.getTypeName());

        // getArtifact resolves the super type URN to its own artifact, so that artifact's
        // namespace, not this one's, is used to build the super type name.
        String superTypeNameSpace = artifactLocator.getArtifact(dataType.getSuperTypeUrn())
            .getArtifactLocator().getNamespace();
        String docbaseSuperTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(superTypeNameSpace,
            dataType.getSuperTypeName());

        String objectId = installNewType(session, docbaseTypeName, dataType.getTypeLabel(), docbaseSuperTypeName,
            dataType.getAttributes());

        // attach default datatype aspect
        attachAspect(session, docbaseTypeName, "defaultdatatypeaspect");

        // dmc_topic_aspect is added only for commentable types; the SuperType upgrade later
        // attaches or detaches it when the flag changes.
        if (dataType.isCommentable())
            attachAspect(session, docbaseTypeName, "dmc_topic_aspect");

        return objectId;

    }

    /**
     * Runs the create statement first, so the add-attribute statements that follow find an
     * existing type. It then looks up the new type's object id.
     */
    private static String installNewType(IDfSession session, String docbaseTypeName, String typeLabel,
        String docbaseSuperTypeName, List<Attribute> attributes) throws DfException
    {

        boolean typeCreated = false;

        List<String> queries = new ArrayList<String>();
        queries.add(QueryGenerator.createNewTypeQuery(docbaseTypeName, typeLabel, docbaseSuperTypeName));
        queries.addAll(QueryGenerator.createAddAttributeQuery(docbaseTypeName, attributes));

        try
        {

            for (String query : queries)
            {
                QueryExecutionUtil.execDDLQuery(session, query);
                // Set after any successful statement, so the rollback below drops the type only if
                // the create statement itself ran; a failure on the very first statement leaves
                // nothing to drop.
                typeCreated = true;
            }

            // A DfException from this lookup also lands in the catch, which drops the type that
            // was just created.
            return DatatypesInstallUtil.getObjectId(session, docbaseTypeName);

        }
        catch (DfException e)
        {
            if (typeCreated)
            {
                try
                {
                    // Errors from the drop are swallowed so that the original DfException is the
                    // one rethrown.
                    removeType(session, docbaseTypeName);
                }
                catch (Exception e1)
                {
                    // supress
                }
            }

            throw e;
        }

    }

    /**
     * Doubled single quotes are MessageFormat's escape for a literal quote, so formatting with
     * defaultrelationaspect yields object_name='defaultrelationaspect'.
     */
    private final static MessageFormat checkAspectQuery = new MessageFormat(
        "select r_object_id from dmc_aspect_type where object_name=''{0}''");

    private final static MessageFormat attachAspectQuery = new MessageFormat("ALTER TYPE {0} ADD DEFAULT ASPECTS  {1}");

    /**
     * Adds aspectName as a default aspect of the type only if an aspect of that name exists; a
     * missing aspect is skipped silently. Query errors become an unchecked
     * ArtifactInstallException instead of a DfException.
     */
    private static void attachAspect(IDfSession session, String docbaseTypeName, String aspectName)
    {
        IDfCollection coll = null;
        try
        {
            // check if aspect exists
            coll = QueryExecutionUtil.execSelectQuery(session,
                checkAspectQuery.format(new Object[] { aspectName }));
            // An empty result means no aspect of that name is in the repository, so nothing is
            // attached.
            if (!coll.next())
            {
                return;
            }

            QueryExecutionUtil.execDDLQuery(session,
                attachAspectQuery.format(new Object[] { docbaseTypeName, aspectName }));
        }
        catch (DfException e)
        {
            throw new ArtifactInstallException("Unable to attach aspect '" + aspectName + "' to type "
                + docbaseTypeName, e);
        }
        finally
        {
            // The collection is closed whether or not the DDL succeeded; a failing close is
            // ignored so it cannot replace the earlier outcome.
            if (coll != null)
            {
                try
                {
                    coll.close();
                }
                catch (DfException e)
                {
                }
            }
        }
    }

    /**
     * Unlike attachAspect, there is no existence check here, and any DfException is swallowed, so
     * a type that never had the aspect is left unchanged.
     */
    private static void detachAspect(IDfSession session, String docbaseTypeName, String aspectName)
    {
        // alter type dmc_document remove default aspect dmc_topic_aspect
        String query = "ALTER TYPE " + docbaseTypeName + " REMOVE DEFAULT ASPECTS " + aspectName;

        try
        {
            QueryExecutionUtil.execDDLQuery(session, query);
        }
        catch (DfException e)
        {
            // do nothing
        }
    }

    /**
     * 
     * @param session
     * @param artifactLocator
     * @param relation
     * @return list<ObjectIds> for IDfRelationType and associated IDfTypes
     * @throws DfException
     */

    public static List<String> installRelationType(IDfSession session, IArtifactLocator artifactLocator,
        Relation relation) throws DfException
    {

        // Declared outside the try so the catch can destroy the relation type object when a later
        // step fails.
        IDfRelationType relationType = null;
        List<String> relationObectIDList = new ArrayList<String>();
        String relationSubTypeId = null;
        try
        {
            relationType = (IDfRelationType) session.newObject("dm_relation_type");

            String relationNameSpace = artifactLocator.getNamespace();
            setRelationInfo(session, artifactLocator, relation, relationType);

            // Saved before the subtype is built; if subtype creation then throws DfException, the
            // catch destroys this saved object.
            relationType.save();

            // create the relation subtype
            relationSubTypeId = createRelationSubtype(session, relationNameSpace, relation);

            // The relation type id always comes first in the list, followed by the subtype id when
            // one was returned.
            relationObectIDList.add(relationType.getObjectId().getId());
            if (null != relationSubTypeId)
            {
                relationObectIDList.add(relationSubTypeId);
            }
        }
        catch (DfException dfe)
        {
            // destroy relation type
            if (relationType != null)
            {
                try
                {
                    // Destroy errors are ignored so the caller receives the original failure.
                    relationType.destroy();
                }
                catch (DfException e)
                {
                    // ignore
                }

            }
            throw dfe;
        }

        return relationObectIDList;

    }

    /**
     * Copies the relation's name, end types, role labels, security mode and direction onto the
     * unsaved relation type object. Both end types are named through their own artifacts'
     * namespaces, as in installNewType.
     */
    private static void setRelationInfo(IDfSession session, IArtifactLocator artifactLocator,
        Relation relation, IDfRelationType relationType) throws DfException
    {
        String relationName = DocbaseTypeMapperUtil.getDocbaseTypeName(artifactLocator.getNamespace(),
            relation.getName());
        String parentChildLabel = relation.getTargetRoleName();
        String childParentLabel = relation.getSubjectRoleName();

        relationType.setRelationName(relationName);

        // set from data type
        String parentDataTypeNameSpace = artifactLocator.getArtifact(relation.getFrom().getUrn())
            .getArtifactLocator().getNamespace();
        String parentDocbaseTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(parentDataTypeNameSpace,
            relation.getFrom().getName());

        // set to data type
        String childDataTypeNameSpace = artifactLocator.getArtifact(relation.getTo().getUrn())
            .getArtifactLocator().getNamespace();
        String childDocbaseTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(childDataTypeNameSpace,
            relation.getTo().getName());

        relationType.setParentType(parentDocbaseTypeName);
        relationType.setChildType(childDocbaseTypeName);

        relationType.setSecurityType("PARENT");
        // direction kind: 2 for bidirectional relations, 0 otherwise
        int directionKind = relation.isBidirectional() ? 2 : 0;
        relationType.setInt("direction_kind", directionKind);

        // Role labels are written to slot 0 of the repeating attributes only when non-empty; a
        // null or empty role name leaves that attribute unset.
        if (parentChildLabel != null && parentChildLabel.length() != 0)
        {
            relationType.setRepeatingString("parent_child_label", 0, parentChildLabel);
        }
        if (childParentLabel != null && childParentLabel.length() != 0)
        {
            relationType.setRepeatingString("child_parent_label", 0, childParentLabel);
        }

        // attach type aspect to parent types
        attachAspect(session, parentDocbaseTypeName, "defaultdatatypeaspect");
        attachAspect(session, childDocbaseTypeName, "defaultdatatypeaspect");

    }

    /**
     * Creates a dm_relation subtype named after the relation, holding its qualifying attributes.
     * It uses the same create-then-rollback path as data types and afterwards attaches
     * defaultrelationaspect.
     */
    public static String createRelationSubtype(IDfSession dfSession, String relationNameSpace,
        Relation relation) throws DfException
    {

        String docbaseRelationTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(relationNameSpace,
            relation.getName());

        // The list is copied, so inserting at index 0 leaves the relation's own attribute list
        // untouched and puts r_aspect_name ahead of the qualifying attributes.
        List<Attribute> attrs = new ArrayList<Attribute>(relation.getQualifyingAttributes());
        attrs.add(0, getAspectAttribute());

        String typeId = installNewType(dfSession, docbaseRelationTypeName, relation.getLabel(), DocumentumSuperTypes.DM_RELATION.getDocumentumTypeName() , attrs);

        // attach relation aspect
        attachAspect(dfSession, docbaseRelationTypeName, "defaultrelationaspect");

        return typeId;
    }

    /**
     * Builds a repeating string attribute named r_aspect_name, with length 64, for relation
     * subtypes.
     */
    private static Attribute getAspectAttribute() {
        StringType stringType = TypesFactory.eINSTANCE.createStringType();
        stringType.setLength(64);
        Attribute attr = DatatypesFactory.eINSTANCE.createAttribute();
        attr.setName("r_aspect_name");
        attr.setType(stringType);
        attr.setRepeating(true);
        return attr;
    }


    /**
     * Applies the attribute and label changes first, then compares the commentable flags of the
     * old and new types. True to false detaches dmc_topic_aspect, false to true attaches it, and
     * an unchanged flag does nothing. The repository name is built from the old type's name in the
     * current namespace; a name change reported by the comparator has already aborted the upgrade
     * inside getUpgradeQuery.
     */
    public static void upgrade(IDfSession dfSession, IArtifactLocator artifactLocator,
        SuperType<?> oldInstalledType, SuperType<?> newSuperType, boolean validateForProduction)
        throws ArtifactInstallException
    {

        DataType oldInstalledDataType = (DataType) oldInstalledType.getObject();
        DataType newDataType = (DataType) newSuperType.getObject();

        upgrade(dfSession, artifactLocator, oldInstalledDataType, newDataType, validateForProduction);
        boolean isNewTypeCommentable = newSuperType.isCommentable();

        String docbaseTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(artifactLocator.getNamespace(),
            oldInstalledDataType.getName());

        if (oldInstalledType.isCommentable() && !isNewTypeCommentable)
        {
            //remove aspect type
            // ALTER TYPE u_my_doc REMOVE DEFAULT ASPECTS dmc_topic_aspect
            detachAspect(dfSession, docbaseTypeName, "dmc_topic_aspect");
        }
        else if (!oldInstalledType.isCommentable() && isNewTypeCommentable)
        {
            //attach aspect type
            attachAspect(dfSession, docbaseTypeName, "dmc_topic_aspect");
        }

    }

    /**
     * Data type upgrades use DataTypeComparator and pass the new type's name to find the
     * repository type to alter.
     */
    private static void upgrade(IDfSession dfSession, IArtifactLocator artifactLocator,
        DataType oldInstalledType, DataType newDataType, boolean validateForProduction)
        throws ArtifactInstallException
    {

        List<String> upgradeQueries = getUpgradeQuery(artifactLocator, new DataTypeComparator(),
            oldInstalledType, newDataType, newDataType.getName(), validateForProduction);
        executeQueries(dfSession, upgradeQueries);

    }

    /**
     * Follows the same path as the data type upgrade but with RelationTypeComparator, so the
     * generated statements target the type named after the relation.
     */
    public static void upgrade(IDfSession dfSession, IArtifactLocator artifactLocator,
        Relation oldInstalledType, Relation newInstalledType, boolean validateForProduction)
        throws ArtifactInstallException
    {
        List<String> upgradeQueries = getUpgradeQuery(artifactLocator, new RelationTypeComparator(),
            oldInstalledType, newInstalledType, newInstalledType.getName(), validateForProduction);

        executeQueries(dfSession, upgradeQueries);
    }

    /**
     * Runs the statements in list order and stops at the first failure, wrapped as
     * ArtifactInstallException; statements that already ran stay applied.
     */
    private static void executeQueries(IDfSession dfSession, List<String> queries)
    {

        for (String aQuery : queries)
        {
            try
            {
                QueryExecutionUtil.execDDLQuery(dfSession, aQuery);
            }
            catch (DfException e)
            {
                throw new ArtifactInstallException(e);
            }
        }

    }

    /**
     * Compares the old and new artifacts and builds the queries needed to upgrade the docbase type.
     * 
     * @param <T>
     * @param artifactLocator
     * @param entityComparator
     * @param oldArtifact
     * @param newArtifact
     * @param entityType
     * @param validateForProduction
     * @return
     * @throws ArtifactInstallException
     */

    private static <T> List<String> getUpgradeQuery(IArtifactLocator artifactLocator,
        EntityComparator<T> entityComparator, T oldArtifact, T newArtifact, String entityType, boolean validateForProduction)
        throws ArtifactInstallException
    {

        // Each of these is set by the last matching action, so at most one relation-modify
        // statement and one type-label statement are added.
        Relation modifiedRelation = null;
        DataModel modifiedTypeForLabel = null;

        List<Attribute> newlyAddedAttribs = new ArrayList<Attribute>();
        List<Attribute> modifiedAttribs = new ArrayList<Attribute>();
        List<Attribute> deletedAttribs = new ArrayList<Attribute>();
        List<Attribute> labelChangedAttribs = new ArrayList<Attribute>();
        List<String> queries = new ArrayList<String>();

        // The comparator result is cast to ContainerEntityDiff so both the entity-level actions
        // and the per-attribute child diffs can be read.
        ContainerEntityDiff<T> diff = (ContainerEntityDiff<T>) entityComparator.compare(oldArtifact, newArtifact);

        // Validation, when requested, runs on the diff before any statement is built.
        if (validateForProduction)
            DatatypesInstallUtil.validate(diff);

        for (Actions action : diff.getActions())
        {

            // RELATION_FROM_TO_CHANGE is only acted on when the new entity is a Relation.
            if (diff.getNewEntity() instanceof Relation && action.equals(Actions.RELATION_FROM_TO_CHANGE))
            {

                EntityDiff<Relation> relDiff = (EntityDiff<Relation>) diff;
                modifiedRelation = relDiff.getNewEntity();

            }
            else if (action.equals(Actions.TYPE_LABEL_CHANGE))
            {

                if (diff.getNewEntity() instanceof DataType)
                {
                    EntityDiff<DataType> dtDiff = (EntityDiff<DataType>) diff;
                    modifiedTypeForLabel = dtDiff.getNewEntity();
                }
                else if (diff.getNewEntity() instanceof Relation)
                {
                    EntityDiff<Relation> dtDiff = (EntityDiff<Relation>) diff;
                    modifiedTypeForLabel = dtDiff.getNewEntity();
                }

            }
            else if (action.equals(Actions.TYPE_SUPER_NAME_CHANGE)
                || action.equals(Actions.TYPE_NAME_CHANGE))
            {

                // A renamed type or a changed super type is not handled by altering the type, so
                // the whole upgrade is aborted before any statement is built.
                EntityDiff<DataType> dtDiff = (EntityDiff<DataType>) diff;
                throw new ArtifactInstallException("SuperType changed for type "
                    + dtDiff.getNewEntity().getName());
            }

        }

        // Every child diff is treated as an attribute diff, and its actions are read in the order
        // the comparator listed them.
        for (EntityDiff<?> childDiff : diff.getChildEntities())
        {
            EntityDiff<Attribute> attrDiff = (EntityDiff<Attribute>) childDiff;
            List<Actions> actions = attrDiff.getActions();

            for (Actions action : actions)
            {
                if (action.equals(Actions.ATTRIBUTE_ADD))
                {
                    newlyAddedAttribs.add(attrDiff.getNewEntity());
                }
                else if (action.equals(Actions.ATTRIBUTE_LENGTH_INCREASE))
                {
                    // in this case if we increase lenght and also change datatype
                    // both changes will be processed in 2 lists, but 1 query will be created
                    if (newlyAddedAttribs.contains(attrDiff.getNewEntity())
                        && deletedAttribs.contains(attrDiff.getOldEntity()))
                    {
                        // do nothing
                    }
                    else
                    {
                        // A length increase alters the attribute in place, unless the attribute is
                        // already queued for drop and re-add, because the re-add uses the new
                        // definition anyway.
                        modifiedAttribs.add(attrDiff.getNewEntity());
                    }
                }
                else if (action.equals(Actions.ATTRIBUTE_DATATYPE_CHANGE)
                    || action.equals(Actions.ATTRIBUTE_REPEATING_CHANGE)
                    || action.equals(Actions.ATTRIBUTE_LENGTH_DECREASE))
                {
                    if (newlyAddedAttribs.contains(attrDiff.getNewEntity())
                        && deletedAttribs.contains(attrDiff.getOldEntity()))
                    {
                        // do nothing
                    }
                    else
                    {
                        // Datatype, repeating or shrinking-length changes become a drop of the old
                        // attribute and an add of the new one. Example: an attribute changing from
                        // string to integer, with a new label, puts the old entity in
                        // deletedAttribs and the new entity in newlyAddedAttribs; its later
                        // label-change action then hits the guard and is skipped.
                        deletedAttribs.add(attrDiff.getOldEntity());
                        newlyAddedAttribs.add(attrDiff.getNewEntity());
                    }
                }
                else if (action.equals(Actions.ATTRIBUTE_DROP))
                {
                    // A dropped attribute is only removed and never re-added.
                    deletedAttribs.add(attrDiff.getOldEntity());
                }
                else if (action.equals(Actions.ATTRIBUTE_LABEL_CHANGE))
                {
                    // if a column is added and deleted in the same upgrade pass, skip label change
                    if (newlyAddedAttribs.contains(attrDiff.getNewEntity())
                        && deletedAttribs.contains(attrDiff.getOldEntity()))
                    {
                        // do nothing
                    }
                    else
                    {
                        // A label-only change becomes its own modify-label statement.
                        labelChangedAttribs.add(attrDiff.getNewEntity());
                    }
                }

            }

        }

        // entityType carries the new entity's name, which is mapped into the current artifact's
        // namespace.
        String docbaseTypeName = DocbaseTypeMapperUtil.getDocbaseTypeName(artifactLocator.getNamespace(),
            entityType);

        // Drops come before adds, so dropping and re-adding an attribute of the same name leaves
        // the new definition in place; in-place modifications and label changes follow.
        queries.addAll(QueryGenerator.createDropAttributeQuery(docbaseTypeName, deletedAttribs));
        queries.addAll(QueryGenerator.createAddAttributeQuery(docbaseTypeName, newlyAddedAttribs));
        queries.addAll(QueryGenerator.createModifyAttributeQuery(docbaseTypeName, modifiedAttribs));
        queries.addAll(QueryGenerator.createModifyAttributeLabelQuery(docbaseTypeName, labelChangedAttribs));

        // The relation end-type statement and the type label statement are appended last, after
        // all attribute statements.
        if (null != modifiedRelation)
        {
            queries.add(QueryGenerator.createModifyRelationQuery(artifactLocator, modifiedRelation));
        }

        if (null != modifiedTypeForLabel)
        {
            queries.add(QueryGenerator.createModifyTypeLabelQuery(artifactLocator, modifiedTypeForLabel));
        }

        return queries;

    }

}
