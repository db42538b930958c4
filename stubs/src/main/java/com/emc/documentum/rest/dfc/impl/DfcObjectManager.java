// Stand-in for the REST core framework: the object, content, relation, user, group, folder-link, aspect and lightweight-object managers,
// working on the repository through the request's session.
package com.emc.documentum.rest.dfc.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.Resource;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.constant.DeleteVersionPolicy;
import com.emc.documentum.rest.dfc.AspectManager;
import com.emc.documentum.rest.dfc.BasicType;
import com.emc.documentum.rest.dfc.ContentManager;
import com.emc.documentum.rest.dfc.ContentMetaDataManager;
import com.emc.documentum.rest.dfc.FolderLinksManager;
import com.emc.documentum.rest.dfc.GroupManager;
import com.emc.documentum.rest.dfc.LightweightObjectManager;
import com.emc.documentum.rest.dfc.RelationManager;
import com.emc.documentum.rest.dfc.SysObjectManager;
import com.emc.documentum.rest.dfc.UserManager;
import com.emc.documentum.rest.dfc.conversion.AttributesCopier;
import com.emc.documentum.rest.dfc.conversion.TypedObjectConverter;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.model.ContentDataSource;
import com.emc.documentum.rest.model.ContentMetaData;
import com.emc.documentum.rest.model.ContentfulObject;
import com.emc.documentum.rest.model.FolderObject;
import com.emc.documentum.rest.model.PersistentObject;
import com.emc.documentum.rest.model.RelationObject;
import com.emc.documentum.rest.model.SysObject;
import com.emc.documentum.rest.model.UserObject;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

public class DfcObjectManager implements SysObjectManager, ContentManager, ContentMetaDataManager, RelationManager,
        UserManager, GroupManager, FolderLinksManager, AspectManager, LightweightObjectManager {

    private static final String USERS_NAMES = "users_names";
    private static final String SHARING_PARENT = "i_sharing_parent";
    private static final String MATERIALIZED_FROM = "dm_lightweight_materialized_from";

    private static IDfPersistentObject load(IDfSession session, String id) throws DfException {
        return session.getObject(new DfId(id));
    }

    private static boolean isOfTypes(IDfPersistentObject object, BasicType... types) throws DfException {
        if (types == null || types.length == 0) {
            return true;
        }
        for (BasicType type : types) {
            if (object.getType().isTypeOf(type.value())) {
                return true;
            }
        }
        return false;
    }

    private static <T extends PersistentObject> T convert(IDfPersistentObject object, AttributeView view,
            Class<T> type) throws DfException {
        return new TypedObjectConverter(object, view).convert(type);
    }

    private static Class<? extends PersistentObject> modelClass(IDfPersistentObject object) throws DfException {
        if (object.getType().isTypeOf("dm_folder")) {
            return FolderObject.class;
        }
        return object instanceof IDfSysObject ? SysObject.class : PersistentObject.class;
    }

    // ObjectManager

    @Override
    public PersistentObject getObjectById(String id, AttributeView view, boolean withContentAttributes,
            BasicType... types) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfPersistentObject object = load(session, id);
            return isOfTypes(object, types) ? convert(object, view, modelClass(object)) : null;
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public PersistentObject getFolderByPath(String path, AttributeView view, boolean withContentAttributes)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfFolder folder = session.getFolderByPath(path);
            return folder == null ? null : convert(folder, view, FolderObject.class);
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public List<FolderObject> getFolderAncestorsById(String id, AttributeView view, boolean includeSelf)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            List<FolderObject> ancestors = new ArrayList<FolderObject>();
            IDfSysObject object = (IDfSysObject) load(session, id);
            if (includeSelf) {
                ancestors.add(convert(object, view, FolderObject.class));
            }
            while (object.getFolderIdCount() > 0) {
                object = (IDfSysObject) session.getObject(object.getFolderId(0));
                ancestors.add(0, convert(object, view, FolderObject.class));
            }
            return ancestors;
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public <T extends PersistentObject> T getObjectByQualification(String qualification, AttributeView view,
            Class<T> type) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfPersistentObject object = session.getObjectByQualification(qualification);
            return object == null ? null : convert(object, view, type);
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends PersistentObject> T createObject(T object, boolean withContentAttributes, AttributeView view)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfPersistentObject created = session.newObject(object.getType());
            AttributesCopier.copy(object, created);
            created.save();
            return (T) convert(created, view, object.getClass());
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends PersistentObject> T updateObject(T object, boolean withContentAttributes,
            boolean ignoreUnmodified, BasicType... types) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfPersistentObject stored = load(session, object.getId());
            if (!isOfTypes(stored, types)) {
                throw new DfException("The object " + object.getId() + " is not of the expected type");
            }
            AttributesCopier.copy(object, stored);
            stored.save();
            return (T) convert(stored, AttributeView.DEFAULT, object.getClass());
        } finally {
            DfcSessions.release(session);
        }
    }

    // SysObjectManager

    @Override
    public PersistentObject getObjectById(String id, AttributeView view, boolean withContentAttributes,
            boolean latestVersion, BasicType... types) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfPersistentObject object = load(session, id);
            if (latestVersion) {
                object = session.getObjectByQualification("dm_sysobject where i_chronicle_id = '"
                        + ((IDfSysObject) object).getChronicleId().getId() + "'");
            }
            return isOfTypes(object, types) ? convert(object, view, modelClass(object)) : null;
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends SysObject> T createSysObjectUnderParentFolder(T object, String parentFolderId,
            boolean withContent, AttributeView view) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfSysObject created = (IDfSysObject) session.newObject(object.getType());
            AttributesCopier.copy(object, created);
            if (parentFolderId != null) {
                created.link(parentFolderId);
            }
            if (withContent && object instanceof ContentfulObject) {
                for (ContentDataSource content : ((ContentfulObject) object).getContents()) {
                    created.setContentType(content.getFormat() != null ? content.getFormat()
                            : content.getData().getContentType());
                    created.setContent(read(content.getData().getInputStream()));
                }
            }
            created.save();
            return (T) convert(created, view, object.getClass());
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public <T extends PersistentObject> T toPersistentObject(IDfPersistentObject object, Class<T> type)
            throws DfException {
        return convert(object, AttributeView.ALL, type);
    }

    @Override
    public void deleteSysObject(String id, boolean deleteChildren, boolean deleteRelations, DeleteVersionPolicy policy)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfSysObject object = (IDfSysObject) load(session, id);
            if (deleteChildren && object.getType().isTypeOf("dm_folder")) {
                for (String child : ids(session, "select r_object_id from dm_sysobject where any i_folder_id = '"
                        + id + "'")) {
                    deleteSysObject(child, true, deleteRelations, DeleteVersionPolicy.ALL);
                }
            }
            if (deleteRelations) {
                for (String relation : ids(session, "select r_object_id from dm_relation where parent_id = '" + id
                        + "' or child_id = '" + id + "'")) {
                    load(session, relation).destroy();
                }
            }
            if (policy == DeleteVersionPolicy.ALL) {
                object.destroyAllVersions();
            } else {
                object.destroy();
            }
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public void checkOut(String id) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            ((IDfSysObject) load(session, id)).checkout();
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public void cancelCheckOut(String id) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            ((IDfSysObject) load(session, id)).cancelCheckout();
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public PersistentObject checkIn(String chronicleId, ContentfulObject object, String versionLabels, CheckinPolicy policy,
            boolean makeCurrent, int page, String format, boolean retainLock, AttributeView view) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            // the id names the version tree; the current version is checked in
            IDfSysObject stored = (IDfSysObject) session.getObjectByQualification(
                    "dm_sysobject where i_chronicle_id = '" + chronicleId + "'");
            if (stored == null) {
                throw new DfIdNotFoundException();
            }
            if (object != null) {
                object.setId(stored.getObjectId().getId());
                AttributesCopier.copy(object, stored);
                for (ContentDataSource content : object.getContents()) {
                    stored.setContentType(format != null ? format : content.getFormat());
                    stored.setContent(read(content.getData().getInputStream()));
                }
            }
            IDfSysObject result = stored;
            if (policy == CheckinPolicy.SAME_VERSION) {
                stored.save();
            } else {
                String labels = makeCurrent ? join("CURRENT", versionLabels) : versionLabels;
                IDfId newId = stored.checkin(retainLock, labels);
                result = (IDfSysObject) session.getObject(newId);
            }
            return convert(result, view == null ? AttributeView.DEFAULT : view, ContentfulObject.class);
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public PersistentObject copy(String id, String targetFolderId, boolean deepCopy, boolean withContent)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfSysObject source = (IDfSysObject) load(session, id);
            IDfSysObject copy = (IDfSysObject) session.newObject(source.getTypeName());
            for (int i = 0; i < source.getAttrCount(); i++) {
                String name = source.getAttr(i).getName();
                if (name.startsWith("r_") || name.startsWith("i_")) {
                    continue;
                }
                if (source.getAttr(i).isRepeating()) {
                    copy.removeAll(name);
                    for (int v = 0; v < source.getValueCount(name); v++) {
                        copy.appendValue(name, source.getRepeatingValue(name, v));
                    }
                } else {
                    copy.setValue(name, source.getValue(name));
                }
            }
            copy.link(targetFolderId);
            if (withContent && source.getContentSize() > 0) {
                copy.setContentType(source.getContentType());
                copy.setContent(read(source.getContent()));
            }
            copy.save();
            if (deepCopy && source.getType().isTypeOf("dm_folder")) {
                for (String child : ids(session, "select r_object_id from dm_sysobject where any i_folder_id = '" + id
                        + "'")) {
                    copy(child, copy.getObjectId().getId(), true, withContent);
                }
            }
            return convert(copy, AttributeView.DEFAULT, modelClass(copy));
        } finally {
            DfcSessions.release(session);
        }
    }

    // ContentManager and ContentMetaDataManager

    @Override
    public Resource getContent(String id, long size, int page, String format, String pageModifier)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfSysObject object = (IDfSysObject) load(session, id);
            return new ByteArrayResource(read(object.getContentEx(format, page)).toByteArray());
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public void setPrimaryContent(String id, InputStream content, String mimeType, String format, int page,
            boolean keepLock, CheckinPolicy policy, String versionLabels) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfSysObject object = (IDfSysObject) load(session, id);
            if (policy != CheckinPolicy.SAME_VERSION && !object.isCheckedOut()) {
                object.checkout();
            }
            object.setContentType(format);
            object.setContent(read(content));
            if (policy == CheckinPolicy.SAME_VERSION) {
                object.save();
            } else {
                object.checkin(keepLock, versionLabels);
            }
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public ContentMetaData getDetailContentObject(String id, int page, String format, String pageModifier)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfSysObject object = (IDfSysObject) load(session, id);
            String contentType = format != null ? format : object.getContentType();
            if (contentType == null || contentType.length() == 0) {
                return null;
            }
            ContentMetaData meta = new ContentMetaData();
            meta.setFullContentSize(object.getContentSize());
            meta.setCurrentPage(page);
            meta.setCurrentPageModifier(pageModifier);
            meta.setFullFormat(contentType);
            meta.setName(object.getObjectName());
            meta.setVersionStamp(object.getVStamp());
            if (object.getFormat() != null) {
                meta.setDosExtension(object.getFormat().getDOSExtension());
                meta.setMimeType(object.getFormat().getMIMEType());
            }
            return meta;
        } finally {
            DfcSessions.release(session);
        }
    }

    // RelationManager

    @Override
    public RelationObject getRelationById(String id, AttributeView view) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfPersistentObject relation = load(session, id);
            return isOfTypes(relation, BasicType.RELATION) ? convert(relation, view, RelationObject.class) : null;
        } finally {
            DfcSessions.release(session);
        }
    }

    /** The relations to the object's parents: those whose child it is. */
    @Override
    public List<RelationObject> getParentRelatives(String objectId, String relationName, AttributeView view)
            throws DfException {
        return relations("child_id", objectId, relationName, view);
    }

    /** The relations to the object's children: those whose parent it is. */
    @Override
    public List<RelationObject> getChildRelatives(String objectId, String relationName, AttributeView view)
            throws DfException {
        return relations("parent_id", objectId, relationName, view);
    }

    private List<RelationObject> relations(String end, String id, String relationName, AttributeView view)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            List<RelationObject> relations = new ArrayList<RelationObject>();
            String dql = "select r_object_id from dm_relation where " + end + " = '" + id + "'"
                    + (relationName == null ? "" : " and relation_name = '" + relationName.replace("'", "''") + "'");
            for (String relationId : ids(session, dql)) {
                relations.add(convert(load(session, relationId), view, RelationObject.class));
            }
            return relations;
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public void deleteRelationById(String id) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            load(session, id).destroy();
        } finally {
            DfcSessions.release(session);
        }
    }

    // UserManager and GroupManager

    @Override
    public UserObject currentUser(AttributeView view) throws DfException {
        return get(null, view);
    }

    @Override
    public UserObject get(String userName, AttributeView view) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfUser user = session.getUser(userName);
            return user == null ? null : convert(user, view, UserObject.class);
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public void addMember(String groupName, String memberName) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfGroup group = session.getGroup(groupName);
            if (session.getGroup(memberName) != null) {
                group.addGroup(memberName);
            } else if (group.findString(USERS_NAMES, memberName) < 0) {
                group.appendString(USERS_NAMES, memberName);
            }
            group.save();
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public void removeMember(String groupName, String memberName) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfGroup group = session.getGroup(groupName);
            if (session.getGroup(memberName) != null) {
                group.removeGroup(memberName);
            } else if (group.findString(USERS_NAMES, memberName) >= 0) {
                group.remove(USERS_NAMES, group.findString(USERS_NAMES, memberName));
            }
            group.save();
        } finally {
            DfcSessions.release(session);
        }
    }

    // FolderLinksManager

    @Override
    public void move(String id, boolean unlinkSource, String sourceFolderId, String targetFolderId)
            throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfSysObject object = (IDfSysObject) load(session, id);
            object.link(targetFolderId);
            if (unlinkSource && sourceFolderId != null) {
                object.unlink(sourceFolderId);
            }
            object.save();
        } finally {
            DfcSessions.release(session);
        }
    }

    // AspectManager

    @Override
    public void attachAspects(PersistentObject object, List<String> aspectNames) throws DfException {
        attachAspect(object.getId(), aspectNames.toArray(new String[0]));
    }

    @Override
    public void attachAspect(String id, String... aspectNames) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfAspects object = (IDfAspects) load(session, id);
            IDfList attached = object.getAspects();
            for (String name : aspectNames) {
                if (attached.findStringIndex(name) < 0) {
                    object.attachAspect(name, null);
                }
            }
        } finally {
            DfcSessions.release(session);
        }
    }

    // LightweightObjectManager

    @Override
    public void materialize(String id) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfLightObject object = (IDfLightObject) load(session, id);
            if (object.isMaterialized()) {
                throw new DfSysObjectException();
            }
            IDfId sharedParent = object.getSharingParent();
            object.materialize();
            // remembers which parent the private copy was made from, for dematerialize
            IDfPersistentObject origin = session.newObject("dm_relation");
            origin.setString("relation_name", MATERIALIZED_FROM);
            origin.setId("parent_id", object.getSharingParent());
            origin.setId("child_id", sharedParent);
            origin.save();
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public void dematerialize(String id) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfLightObject object = (IDfLightObject) load(session, id);
            if (!object.isMaterialized()) {
                throw new DfSysObjectException();
            }
            String privateParent = object.getSharingParent().getId();
            IDfPersistentObject origin = session.getObjectByQualification("dm_relation where relation_name = '"
                    + MATERIALIZED_FROM + "' and parent_id = '" + privateParent + "'");
            if (origin == null) {
                throw new DfException("The parent " + id + " was materialized from is unknown");
            }
            object.setId(SHARING_PARENT, origin.getId("child_id"));
            object.save();
            origin.destroy();
            load(session, privateParent).destroy();
        } finally {
            DfcSessions.release(session);
        }
    }

    @Override
    public void reparent(String id, String parentId) throws DfException {
        IDfSession session = DfcSessions.currentSession();
        try {
            IDfPersistentObject object = load(session, id);
            object.setId(SHARING_PARENT, new DfId(parentId));
            object.save();
        } finally {
            DfcSessions.release(session);
        }
    }

    private static List<String> ids(IDfSession session, String dql) throws DfException {
        List<String> ids = new ArrayList<String>();
        IDfCollection rows = null;
        try {
            IDfQuery query = new DfQuery();
            query.setDQL(dql);
            rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            while (rows.next()) {
                ids.add(rows.getString("r_object_id"));
            }
            return ids;
        } finally {
            DfcSessions.close(rows);
        }
    }

    private static String join(String label, String labels) {
        return labels == null || labels.length() == 0 ? label : label + "," + labels;
    }

    private static ByteArrayOutputStream read(InputStream in) throws DfException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            IOUtils.copy(in, out);
        } catch (IOException e) {
            throw new DfException(e.getMessage());
        }
        return out;
    }
}
