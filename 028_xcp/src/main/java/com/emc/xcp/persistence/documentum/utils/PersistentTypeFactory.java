/*
 * Creates repository object types, their default folders and their relation types from classes
 * annotated with PersistentObject, by building DQL strings and running them through one session.
 * The public createTypes(List) runs five steps in a fixed order, each over the whole list: delete
 * existing objects, drop types, create types with their default folders, delete relation types,
 * then create relation types. The session manager and repository name are shared fields, filled
 * lazily from the injected provider or supplied through the constructor or setters. Any failure is
 * wrapped in a RuntimeException, and the session is released in every case.
 */
package com.emc.xcp.persistence.documentum.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.persistence.annotation.PersistentTypedRelationship;
import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.ElementCollection;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class PersistentTypeFactory {

    /**
     * Read only by initializeSessionManager, and only while no session manager has been supplied.
     */
    @Inject
    private SessionManagerProvider sessionManagerProvider;

    private IDfSessionManager dfSessionManager;

    private String docbaseName;

    /**
     * Type and attribute names of the relation-type object, used to build the DQL for creating and
     * deleting relation types.
     */
    private static final String DM_RELATION_TYPE = "dm_relation_type";
    private static final String RELATION_NAME = "relation_name";
    private static final String PARENT_TYPE = "parent_type";
    private static final String CHILD_TYPE = "child_type";
    private static final String SECURITY_TYPE = "security_type";

    /**
     * Both fields are read from the provider only when the manager is null, so a manager supplied
     * by the constructor or a setter keeps whatever repository name was given with it, even null.
     */
    private void initializeSessionManager() {
        if (dfSessionManager == null) {
            dfSessionManager = sessionManagerProvider.getSessionManager();
            docbaseName = sessionManagerProvider.getRepository();
        }
    }

    public IDfSessionManager getDfSessionManager() {
        return dfSessionManager;
    }

    public void setDfSessionManager(IDfSessionManager dfSessionManager) {
        this.dfSessionManager = dfSessionManager;
    }

    public String getDocbaseName() {
        return docbaseName;
    }

    public void setDocbaseName(String docbaseName) {
        this.docbaseName = docbaseName;
    }

    public PersistentTypeFactory() {
    }

    public PersistentTypeFactory(IDfSessionManager dfSessionManager,
                                 String docbaseName) {
        this.dfSessionManager = dfSessionManager;
        this.docbaseName = docbaseName;
    }

    /**
     * Relation types are created only after every listed type exists, so a relation whose child is
     * another listed class can name that type. An unannotated class fails the first step that
     * reaches it, after earlier classes in that step were already processed; the
     * IllegalArgumentException is wrapped like any other failure.
     */
    public void createTypes(List<Class<?>> types) {
        initializeSessionManager();
        IDfSession dfSession = null;
        try {
            dfSession = dfSessionManager.getSession(docbaseName);
            deleteObjects(dfSession, types);
            dropTypes(dfSession, types);
            createTypes(dfSession, types);
            deleteRelationType(dfSession, types);
            createRelationType(dfSession, types);
        } catch (Exception e) {
            throw new RuntimeException("failed to create types", e);
        } finally {
            if (dfSession != null) {
                dfSessionManager.release(dfSession);
            }
        }
    }

    private void deleteRelationType(IDfSession dfSession, List<Class<?>> types) throws DfException {
        for (Class<?> type : types) {
            deleteRelationType(dfSession, type, getPersistentObjectAnnotation(type));
        }
    }

    private void createRelationType(IDfSession dfSession, List<Class<?>> types) throws DfException {
        for (Class<?> type : types) {
            createRelationType(dfSession, type, getPersistentObjectAnnotation(type));
        }
    }

    private void deleteObjects(IDfSession dfSession, List<Class<?>> types) throws DfException {
        for (Class<?> type : types) {
            deleteObjects(dfSession, type, getPersistentObjectAnnotation(type));
        }
    }

    private void dropTypes(IDfSession dfSession, List<Class<?>> types) throws DfException {
        for (Class<?> type : types) {
            dropType(dfSession, type, getPersistentObjectAnnotation(type));
        }
    }

    /**
     * The default folder is created right after its own type, before the next class is handled.
     */
    private void createTypes(IDfSession dfSession, List<Class<?>> types) throws DfException {
        for (Class<?> type : types) {
        	createType(dfSession, type, getPersistentObjectAnnotation(type));
        	createDefaultPath(dfSession, type, getPersistentObjectAnnotation(type));
        }
    }

    /**
     * Builds one statement such as "create type my_t (amount integer,tags string(128) repeating)
     * with supertype S PUBLISH" from the fields declared on the class itself, so inherited fields
     * are not included. Fields mapped onto the listed standard attribute names are left out of the
     * attribute list. A class with no other attributes yields "create type my_t () with supertype
     * S PUBLISH".
     */
    private void createType(IDfSession dfSession, Class<?> type,
                            PersistentObject objectAnnotation) throws DfException {
        StringBuffer dql = new StringBuffer("create type ").
                append(objectAnnotation.type()).append(" (");

        // A comma is written before every entry except the first, so the list has no leading or
        // trailing comma.
        boolean seperatorRequired = false;

        Field[] fields = type.getDeclaredFields();
        for (Field f : fields) {
            PersistentAttribute attributeAnnotation = f.getAnnotation(PersistentAttribute.class);
            if ((attributeAnnotation != null) && !"r_object_id".equals(attributeAnnotation.name())
                    && !"object_name".equals(attributeAnnotation.name())
                    && !"i_vstamp".equals(attributeAnnotation.name())
                    && !"r_modify_date".equals(attributeAnnotation.name())
                    && !"r_modifier".equals(attributeAnnotation.name())
                    && !"r_creation_date".equals(attributeAnnotation.name())
                    && !"r_creator_name".equals(attributeAnnotation.name())
                    && !"r_object_type".equals(attributeAnnotation.name())) {
                if (seperatorRequired) {
                    dql.append(',');
                }
                boolean repeating = isRepeating(f);
                dql.append(attributeAnnotation.name()).append(" ")
                   .append(getPersistentAttributeType(f, repeating));
                if (repeating) {
                    dql.append(" ");
                    dql.append("repeating");
                }
                seperatorRequired = true;
            }
        }

        dql.append(") with supertype ").append(objectAnnotation.superType()).append(" PUBLISH");

        executeDql(dfSession, dql.toString());
        System.out.println("created Type: " + objectAnnotation.type());
    }

    /**
     * A field is repeating exactly when it carries ElementCollection; the same test picks the
     * element class in getPersistentAttributeType.
     */
    private boolean isRepeating(Field f) {
        return null != f.getAnnotation(ElementCollection.class);
    }

    /**
     * Expects a path such as "/Sales/Orders": the leading '/' is dropped and the last '/' splits
     * it, giving leafIndex 6, cabinet "Sales" and folder "Orders". A single-segment path like
     * "/Sales" gives leafIndex 0, and substring(1, 0) throws. An empty or null defaultFolder means
     * no folder.
     */
    private void createDefaultPath(IDfSession dfSession, Class<?> type, PersistentObject objectAnnotation) throws DfException {
        String path = objectAnnotation.defaultFolder();
        if (StringUtils.isEmpty(path)) {
            return;
        }

        int leafIndex = path.lastIndexOf('/');

        String cabinetName = path.substring(1, leafIndex);
        // The cabinet must exist before the folder is created, because the new folder is linked
        // under "/" + cabinetName.
        IDfFolder cabinet = dfSession.getFolderByPath("/" + cabinetName);
        if (cabinet == null) {
            IDfSysObject dfCabinet = (IDfSysObject) dfSession.newObject("dm_cabinet");
            dfCabinet.setObjectName(cabinetName);
            dfCabinet.save();

            System.out.println("created cabinet: " + cabinetName);
        }

        // Each part is checked by its path first, so running again with both already present
        // creates nothing.
        IDfFolder folder = dfSession.getFolderByPath(path);
        if (folder == null) {
            String folderName = path.substring(leafIndex + 1);
            IDfSysObject dfFolder = (IDfSysObject) dfSession.newObject("dm_folder");
            dfFolder.setObjectName(folderName);
            dfFolder.link("/" + cabinetName);
            dfFolder.save();

            System.out.println("created default folder: " + path);
        }

    }

    private void createRelationTypeOld(IDfSession dfSession, Class<?> type, PersistentObject objectAnnotation) throws DfException {
        Field[] fields = type.getDeclaredFields();
        for (Field f : fields) {
            PersistentTypedRelationship typedAnnotation = f.getAnnotation(PersistentTypedRelationship.class);
            if ((typedAnnotation != null)) {
                String relationTypeName =
                        StringUtils.capitalize(objectAnnotation.type()).concat(
                                " " + StringUtils.capitalize(typedAnnotation.type()));

                StringBuffer dql = new StringBuffer("Create ").append(DM_RELATION_TYPE)
                        .append(" OBJECT SET ").append(RELATION_NAME).append("='").append(relationTypeName).append("',")
                        .append(" SET ").append(PARENT_TYPE).append("='").append(objectAnnotation.type()).append("',")
                        .append(" SET ").append(CHILD_TYPE).append("='").append(typedAnnotation.type()).append("',")
                        .append(" SET ").append(SECURITY_TYPE).append("='").append("NONE").append("'");

                executeDql(dfSession, dql.toString());
                System.out.println("created relation type: " + relationTypeName);
            }
        }
    }


    /**
     * For each field carrying PersistentTypedRelationship, the related class is the field type for
     * OneToOne, or the first generic type argument for OneToMany or ManyToMany (List<Order> gives
     * Order). Its repository type name comes from EntityClassConfigMgr and becomes child_type, the
     * owning type is parent_type, and the annotation's type is used unchanged as relation_name,
     * with security_type PARENT.
     */
    private void createRelationType(IDfSession dfSession, Class<?> type, PersistentObject objectAnnotation) throws DfException {
        Field[] fields = type.getDeclaredFields();
        for (Field f : fields) {

            PersistentTypedRelationship typedAnnotation = f.getAnnotation(PersistentTypedRelationship.class);

            OneToOne oneToOneRelationship = f.getAnnotation(OneToOne.class);
            OneToMany oneToManyRelationship = f.getAnnotation(OneToMany.class);

            if ((f.getAnnotation(PersistentTypedRelationship.class) != null)) {
                Class<?> relatedBOClazz = null;
                if ((f.getAnnotation(OneToOne.class) != null)) {
                    relatedBOClazz = f.getType();
                }
                if ((f.getAnnotation(OneToMany.class) != null) || (f.getAnnotation(ManyToMany.class) != null)) {
                    Type typ = f.getGenericType();
                    if ((typ instanceof ParameterizedType)) {
                        ParameterizedType pt = (ParameterizedType) typ;
                        Type[] typeArguments = pt.getActualTypeArguments();
                        // only the first type argument names the related class
                        for (int index = 0, length = typeArguments.length; index < length; index++) {
                            Type t = typeArguments[index];
                            // The argument must be a plain class; a wildcard or type variable
                            // fails this cast with ClassCastException.
                            relatedBOClazz = (Class<?>) t;
                            break;
                        }

                    }
                }
                EntityClassConfig entityClassConfig =
                        EntityClassConfigMgr.getInstance().getEntityClassConfig(relatedBOClazz);
                StringBuffer dql = new StringBuffer("Create ").append(DM_RELATION_TYPE)
                        .append(" OBJECT SET ").append(RELATION_NAME).append("='").append(typedAnnotation.type()).append("',")
                        .append(" SET ").append(PARENT_TYPE).append("='").append(objectAnnotation.type()).append("',")
                        .append(" SET ").append(CHILD_TYPE).append("='")
                        .append(entityClassConfig.getDocumentumTypeName()).append("',")
                        .append(" SET ").append(SECURITY_TYPE).append("='").append("PARENT").append("'");

                executeDql(dfSession, dql.toString());
                System.out.println("created relation type: " + typedAnnotation.type());
            }

        }
    }

    /**
     * Deletes the relation-type objects named by the annotation, but only for fields that also
     * carry OneToOne, OneToMany or ManyToMany. Unlike the object and type steps, a DfException
     * here is not caught, so it aborts createTypes.
     */
    private void deleteRelationType(IDfSession dfSession, Class<?> type, PersistentObject objectAnnotation) throws DfException {
        Field[] fields = type.getDeclaredFields();
        for (Field f : fields) {

            PersistentTypedRelationship typedAnnotation = f.getAnnotation(PersistentTypedRelationship.class);

            OneToOne oneToOneRelationship = f.getAnnotation(OneToOne.class);
            OneToMany oneToManyRelationship = f.getAnnotation(OneToMany.class);
            if ((typedAnnotation != null)
                    && ((oneToOneRelationship != null) || (oneToManyRelationship != null)
                            || (f.getAnnotation(ManyToMany.class) != null))) {

                StringBuffer dql = new StringBuffer("DELETE ").append(DM_RELATION_TYPE)
                        .append(" OBJECTS WHERE ").append(RELATION_NAME).append("='").append(typedAnnotation.type()).append("'");

                executeDql(dfSession, dql.toString());
                System.out.println("dropped relation type: " + typedAnnotation.type());
            }
        }
    }

    private void deleteRelationTypeOld(IDfSession dfSession, Class<?> type, PersistentObject objectAnnotation) throws DfException {
        Field[] fields = type.getDeclaredFields();
        for (Field f : fields) {
            PersistentTypedRelationship typedAnnotation = f.getAnnotation(PersistentTypedRelationship.class);
            if ((typedAnnotation != null)) {
                String relationTypeName =
                        StringUtils.capitalize(objectAnnotation.type()).
                                concat(StringUtils.capitalize(typedAnnotation.type()));

                StringBuffer dql = new StringBuffer("DELETE ").append(DM_RELATION_TYPE)
                        .append(" OBJECTS WHERE ").append(RELATION_NAME).append("='").append(relationTypeName).append("'");
                executeDql(dfSession, dql.toString());
                System.out.println("dropped relation type: " + relationTypeName);

            }
        }
    }

    /**
     * Every DfException is swallowed, not only the one for a missing type, so the run always
     * continues with the next class.
     */
    private void dropType(IDfSession dfSession, Class<?> type, PersistentObject objectAnnotation) {
        try {
            executeDql(dfSession, "DROP TYPE " + objectAnnotation.type());
            System.out.println("dropped Type: " + objectAnnotation.type());
        } catch (DfException e) {
            // ignore, because this Type does not exist
        }
    }

    /**
     * The DfException in the signature never leaves this method, because the catch below takes it.
     */
    private void deleteObjects(IDfSession dfSession, Class<?> type, PersistentObject objectAnnotation) throws DfException {
        try {
            executeDql(dfSession, "DELETE " + objectAnnotation.type() + " OBJECTS" );
        } catch (DfException e) {
            // ignore, because this Type does not exist
        }
    }

    /**
     * Every statement, including DDL and DELETE, is sent as a read query. It is printed before it
     * runs, and the returned collection is closed right away because no result rows are read. If
     * execute throws, there is no collection to close.
     */
    private void executeDql(IDfSession dfSession, String dql) throws DfException {
        IDfQuery dfQuery = new DfQuery();
        dfQuery.setDQL(dql);
        System.out.println(dql);
        IDfCollection dfCollection = dfQuery.execute(dfSession, IDfQuery.DF_READ_QUERY);
        dfCollection.close();
    }

    /**
     * Throws IllegalArgumentException for a class without PersistentObject; every per-class step
     * calls this first.
     */
    private PersistentObject getPersistentObjectAnnotation(Class<?> type) {
        PersistentObject objectAnnotation = type.getAnnotation(PersistentObject.class);
        if (objectAnnotation == null) {
            throw new IllegalArgumentException(type.getName() + " is not a PersistentObject type");
        }
        return objectAnnotation;
    }

    /**
     * For a repeating field, the element class from ElementCollection.targetClass replaces the
     * field type. When targetClass is left at its default of void.class, the result is
     * string(128). int and Integer map to integer, Date to date, boolean and Boolean to boolean,
     * and double, Double, float and Float all to double. Every other class, including String and
     * Long, maps to string(128).
     */
    private String getPersistentAttributeType(final Field f, boolean repeating) {
        Class<?> type = f.getType();
        if (repeating) {
            ElementCollection elementCollection = f.getAnnotation(ElementCollection.class);
            if (null != elementCollection) {
                type = elementCollection.targetClass();
            }
        }
        if (Integer.class.equals(type) || int.class.equals(type)) {
            return "integer";
        } else if (Date.class.equals(type)) {
            return "date";
        } else if (Boolean.class.equals(type) || boolean.class.equals(type)) {
            return "boolean";
        } else if (Double.class.equals(type) || double.class.equals(type)) {
            return "double";
        } else if (Float.class.equals(type) || float.class.equals(type)) {
            return "double";
        }

        return "string(128)";
    }
}
