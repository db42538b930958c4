// Stand-in: the in-memory repository behind the repository client API. The object view of a stored object: one class
// serves every kind (sysobject, document, folder, user, group, ACL, type, relation, format, process, activity,
// workflow, work item, package). Changes are made on a working copy that save() stores; workflow calls (execute,
// acquire, complete, delegate, pause, resume, halt, abort) change the stored workflow, work item and queue item objects.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.DfAlreadyLinkedException;
import com.seldevia.fc.client.DfPermit;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.mq.IDfMessage;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.client.internal.ISysObjectInternal;
import com.seldevia.fc.client.IDfActivity;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfDocument;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfPackage;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfQueueItem;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfRelationType;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.fc.client.IDfVersionPolicy;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RepoObject extends RepoTypedObject implements IDfSysObject, IDfDocument, IDfFolder, IDfUser, IDfGroup,
    IDfACL, IDfType, IDfProcess, IDfActivity, IDfPackage, IDfRelation, IDfRelationType,
    IDfFormat, IDfQueueItem, IDfAspects, IDfMessage, ISysObject, IPersistentObject, ITypedObject, ISysObjectInternal {

    /** Work item states: dormant, acquired, finished, paused (from dormant), paused (from acquired). */
    static final int WI_DORMANT = 0, WI_ACQUIRED = 1, WI_FINISHED = 2, WI_PAUSED = 3, WI_PAUSED_ACQUIRED = 5;
    /** Workflow states: dormant, running, finished, halted, terminated. */
    static final int WF_DORMANT = 0, WF_RUNNING = 1, WF_FINISHED = 2, WF_HALTED = 3, WF_TERMINATED = 4;

    private boolean isNew;
    private final Repository repo = Repository.get();

    RepoObject(RObject o, RepoSession session, boolean isNew) {
        super(o, session);
        this.isNew = isNew;
    }

    /** The error of a member the repository does not support, naming it. */
    static DfException unsupported(String member) {
        return new DfException("DM_API_E_NOT_SUPPORTED: " + member + " is not supported by this repository");
    }

    /** The view of an object: processes, activities, workflows, work items, comment topics, comments and lightweight objects get their own class, the rest this one. */
    public static RepoObject of(RObject o, RepoSession session, boolean isNew) {
        return o.type.is("dm_workflow") ? new RepoWorkflow(o, session, isNew)
            : o.type.is("dmi_workitem") ? new RepoWorkitem(o, session, isNew)
            : o.type.is("dm_process") ? new RepoProcess(o, session, isNew)
            : o.type.is("dm_activity") ? new RepoActivity(o, session, isNew)
            : o.type.is("dmc_topic") ? new RepoTopic(o, session, isNew)
            : o.type.is("dmc_comment") ? new RepoComment(o, session, isNew)
            : Integer.valueOf(2).equals(o.type.info.get("type_category")) ? new RepoLightObject(o, session, isNew)
            : new RepoObject(o, session, isNew);
    }

    private String user() {
        return session.user;
    }

    private String s(String name) throws DfException {
        return getString(name);
    }

    private static String q(String value) {
        return value == null ? "" : value.replace("'", "''");
    }

    private RObject stored(String id) throws DfException {
        RObject x = repo.object(id);
        if (x == null) {
            throw new DfException("DM_API_E_EXIST: document/object specified by " + id + " does not exist");
        }
        return x;
    }

    void store(RObject x) throws DfException {
        try {
            repo.save(x, user());
        } catch (RepositoryException e) {
            throw df(e);
        }
    }

    // ---- IDfPersistentObject

    public void save() throws DfException {
        store(o);
        o = o.copy(o.id);
        isNew = false;
        dirty = false;
    }

    public void destroy() throws DfException {
        try {
            repo.destroy(o.id);
        } catch (RepositoryException e) {
            throw df(e);
        }
    }

    public void fetch(String s) throws DfException {
        if (!isNew) {
            o = stored(o.id).copy(o.id);
            dirty = false;
        }
    }

    public IDfCollection getChildRelatives(String relationTypeName) throws DfException {
        return session.collection("select * from dm_relation where parent_id = '" + o.id + "'"
            + (relationTypeName == null ? "" : " and relation_name = '" + q(relationTypeName) + "'"));
    }

    public IDfCollection getParentRelatives(String relationTypeName) throws DfException {
        return session.collection("select * from dm_relation where child_id = '" + o.id + "'"
            + (relationTypeName == null ? "" : " and relation_name = '" + q(relationTypeName) + "'"));
    }

    public void removeChildRelative(String relationTypeName, IDfId id, String childLabel) throws DfException {
        session.query("delete dm_relation objects where parent_id = '" + o.id + "' and relation_name = '" + q(relationTypeName)
            + "'" + (id == null ? "" : " and child_id = '" + id.getId() + "'")
            + (childLabel == null ? "" : " and child_label = '" + q(childLabel) + "'"));
    }

    public String getName() throws DfException {
        for (String n : new String[] {"name", "object_name", "group_name", "user_name", "relation_name"}) {
            if (o.has(n)) {
                return s(n);
            }
        }
        return o.id;
    }

    public String getObjectName() throws DfException {
        return o.has("object_name") ? s("object_name") : getName();
    }

    public int getRuntimeState() throws DfException {
        return getInt("r_runtime_state");
    }

    public IDfType getType() throws DfException {
        return session.getType(o.type.name);
    }

    public String getTypeName() throws DfException {
        return o.type.name;
    }

    public int getVStamp() throws DfException {
        return getInt("i_vstamp");
    }

    /**
     * Extended permits (of the session's user when no user is named): an owner or superuser holds them all, others
     * those their ACL entry names.
     */
    private static final String[] XPERMITS = {"EXECUTE_PROC", "CHANGE_LOCATION", "CHANGE_STATE", "CHANGE_PERMIT",
        "CHANGE_OWNER", "DELETE_OBJECT", "CHANGE_FOLDER_LINKS"};

    public String getXPermitNames(String userName) throws DfException {
        userName = userName == null ? user() : userName;
        int bits = 0;
        if (repo.permit(o, userName, session.dynamicGroups(userName)) == IDfACL.DF_PERMIT_DELETE && (repo.isSuperUser(userName) || userName.equals(o.has("owner_name") ? s("owner_name") : ""))) {
            bits = -1;
        } else if (o.has("acl_name")) {
            RObject acl = repo.acl(s("acl_name"), s("acl_domain"));
            List<String> names = repo.groupsOf(userName, session.dynamicGroups(userName));
            names.add(userName);
            names.add("dm_world");
            for (int i = 0; acl != null && i < acl.count("r_accessor_name"); i++) {
                if (names.contains(acl.get("r_accessor_name", i))) {
                    bits |= (Integer) Values.convert(acl.get("r_accessor_xpermit", i), RType.INTEGER);
                }
            }
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < XPERMITS.length; i++) {
            if ((bits & (1 << i)) != 0) {
                b.append(b.length() > 0 ? "," : "").append(XPERMITS[i]);
            }
        }
        return b.toString();
    }

    public boolean isDeleted() throws DfException {
        return deletedForRead || !isNew && repo.object(o.id) == null;
    }

    public boolean isDirty() throws DfException {
        return dirty;
    }

    public boolean isNew() throws DfException {
        return isNew;
    }

    public void setPerformers(String activityName, IDfList performers) throws DfException {
        for (int i = o.count("r_perf_act_name") - 1; i >= 0; i--) {
            if (activityName.equals(o.get("r_perf_act_name", i))) {
                remove("r_perf_act_name", i);
                remove("r_performers", i);
            }
        }
        for (int i = 0; i < performers.getCount(); i++) {
            appendString("r_perf_act_name", activityName);
            appendString("r_performers", performers.getString(i));
        }
        save();
    }

    public void setRelationName(String relationName) throws DfException {
        setString("relation_name", relationName);
    }

    // ---- IDfSysObject: content, versions, folders, permits

    public void addRendition(String fileName, String formatName) throws DfException {
        readFile(fileName, formatName, true);
    }

    private void readFile(String path, String format, boolean rendition) throws DfException {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            if (rendition) {
                o.renditions.put(format == null ? "" : format, bytes);
                if (!isNew) {
                    RObject x = stored(o.id);
                    x.renditions.put(format == null ? "" : format, bytes);
                    store(x);
                }
            } else {
                putContent(bytes);
            }
        } catch (IOException e) {
            throw new DfException("DM_API_E_NOFILE: cannot read " + path, e);
        }
    }

    private void putContent(byte[] bytes) throws DfException {
        o.content = bytes;
        o.pages = null;
        setInt("r_content_size", bytes == null ? 0 : bytes.length);
        setInt("r_page_cnt", bytes == null ? 0 : 1);
        setDouble("r_full_content_size", bytes == null ? 0 : bytes.length);
    }

    public IDfId checkin(boolean keepLock, String versionLabels) throws DfException {
        String old = o.id;
        RObject v = o.copy(repo.newId(old.substring(0, 2)));
        String major = Values.str(o.get("r_version_label", 0));
        String next = major.matches("\\d+\\.\\d+") ? major.substring(0, major.indexOf('.') + 1)
            + (Integer.parseInt(major.substring(major.indexOf('.') + 1)) + 1) : "1.1";
        v.truncate("r_version_label", 0);
        v.append("r_version_label", next);
        v.append("r_version_label", "CURRENT");
        if (versionLabels != null) {
            for (String label : versionLabels.split(",")) {
                if (!label.trim().isEmpty() && !label.trim().equals("CURRENT")) {
                    v.append("r_version_label", label.trim());
                }
            }
        }
        v.set("i_antecedent_id", old);
        v.set("r_lock_owner", keepLock ? user() : "");
        v.set("r_creation_date", new Date());
        RObject prev = stored(old);
        prev.truncate("r_version_label", 0);
        prev.append("r_version_label", major);
        prev.set("r_lock_owner", "");
        prev.set("i_latest_flag", false);
        store(prev);
        store(v);
        o = v.copy(v.id);
        dirty = false;
        return new DfId(v.id);
    }

    /** A copy stored as a new object (a version tree of its own), with the relations copied when asked. */
    public IDfId saveAsNew(boolean shareContent, boolean copyRelations) throws DfException {
        RObject copy = o.copy(repo.newId(o.id.substring(0, 2)));
        copy.set("i_chronicle_id", copy.id);
        copy.truncate("r_version_label", 0);
        copy.append("r_version_label", "1.0");
        copy.append("r_version_label", "CURRENT");
        copy.set("r_lock_owner", "");
        copy.set("r_creation_date", new Date());
        copy.set("r_creator_name", user());
        store(copy);
        if (copyRelations) {
            for (RObject r : repo.objects(repo.typeOrFail("dm_relation"))) {
                if (r.str("parent_id").equals(o.id) || r.str("child_id").equals(o.id)) {
                    RObject c = r.copy(repo.newId("37"));
                    c.set(r.str("parent_id").equals(o.id) ? "parent_id" : "child_id", copy.id);
                    store(c);
                }
            }
        }
        return new DfId(copy.id);
    }

    public void checkout() throws DfException {
        if (isCheckedOut() && !isCheckedOutBy(user())) {
            throw new DfException("DM_SYSOBJECT_E_LOCKED: " + o.id + " is checked out by " + s("r_lock_owner"));
        }
        RObject x = stored(o.id);
        x.set("r_lock_owner", user());
        x.set("r_lock_date", new Date());
        store(x);
        o.set("r_lock_owner", user());
        o.set("r_lock_date", x.get("r_lock_date"));
    }

    public void destroyAllVersions() throws DfException {
        session.query("delete dm_sysobject (all) objects where i_chronicle_id = '" + getChronicleId().getId() + "'");
    }

    public IDfACL getACL() throws DfException {
        return session.getACL(s("acl_domain"), s("acl_name"));
    }

    public IDfId getChronicleId() throws DfException {
        return getId("i_chronicle_id");
    }

    public ByteArrayInputStream getContent() throws DfException {
        return new ByteArrayInputStream(o.content == null ? new byte[0] : o.content);
    }

    public ByteArrayInputStream getContentEx(String formatName, int page) throws DfException {
        if (formatName == null || formatName.isEmpty() || formatName.equals(getContentType())) {
            return getContent();
        }
        byte[] r = o.renditions.get(formatName);
        if (r == null) {
            throw new DfException("DM_API_E_NO_RENDITION: " + o.id + " has no rendition in format " + formatName);
        }
        return new ByteArrayInputStream(r);
    }

    public long getContentSize() throws DfException {
        return o.content == null ? 0L : (long) o.content.length;
    }

    public String getContentType() throws DfException {
        return s("a_content_type");
    }

    public void getFile(String path) throws DfException {
        try {
            Files.write(new File(path).toPath(), o.content == null ? new byte[0] : o.content);
        } catch (IOException e) {
            throw new DfException("DM_API_E_NOFILE: cannot write " + path, e);
        }
    }

    public IDfId getFolderId(int index) throws DfException {
        return getRepeatingId("i_folder_id", index);
    }

    public int getFolderIdCount() throws DfException {
        return getValueCount("i_folder_id");
    }

    public IDfFormat getFormat() throws DfException {
        return session.getFormat(getContentType());
    }

    public String getImplicitVersionLabel() throws DfException {
        return getRepeatingString("r_version_label", 0);
    }

    public boolean getLatestFlag() throws DfException {
        return o.list("r_version_label").contains("CURRENT");
    }

    public IDfTime getModifyDate() throws DfException {
        return getTime("r_modify_date");
    }

    public String getOwnerName() throws DfException {
        return s("owner_name");
    }

    public int getOwnerPermit() throws DfException {
        return getInt("owner_permit");
    }

    public int getPageCount() throws DfException {
        return getInt("r_page_cnt");
    }

    public int getPermit() throws DfException {
        return repo.permit(o, user(), session.dynamicGroups(user()));
    }

    public IDfCollection getRenditions(String s) throws DfException {
        List<RObject> rows = new ArrayList<RObject>();
        RType t = repo.typeOrFail("dmr_content");
        List<String> formats = new ArrayList<String>();
        if (o.content != null) {
            formats.add(getContentType());
        }
        formats.addAll(o.renditions.keySet());
        for (String f : formats) {
            RObject r = new RObject(null, t);
            r.append("parent_id", o.id);
            r.set("full_format", f);
            r.set("rendition", f.equals(getContentType()) && o.content != null ? 0 : 1);
            byte[] bytes = f.equals(getContentType()) && o.content != null ? o.content : o.renditions.get(f);
            r.set("content_size", bytes.length);
            r.set("set_time", o.get("r_modify_date"));
            rows.add(r);
        }
        return new RepoCollection(rows, session);
    }

    public IDfVersionPolicy getVersionPolicy() throws DfException {
        return new IDfVersionPolicy() {
            public boolean canVersion(int i) throws DfException {
                return !isCheckedOut() || isCheckedOutBy(user());
            }

            public String getVersionSummary(String separator) throws DfException {
                return getAllRepeatingStrings("r_version_label", separator);
            }
        };
    }

    public IDfCollection getVersions(String attrNames) throws DfException {
        return session.collection("select " + (attrNames == null || attrNames.isEmpty() ? "r_object_id" : attrNames) + " from " + o.type.name
            + " (all) where i_chronicle_id = '" + getChronicleId().getId() + "' order by r_creation_date desc");
    }

    private RObject aclForChange() throws DfException {
        RObject acl = repo.acl(s("acl_name"), s("acl_domain"));
        if (acl == null || !acl.str("object_name").startsWith("dm_45")) {
            RObject custom = repo.create("dm_acl", user());
            if (acl != null) {
                String id = custom.id;
                custom = acl.copy(id);
            }
            custom.set("object_name", "dm_" + custom.id);
            custom.set("owner_name", s("owner_name"));
            custom.set("r_is_internal", true);
            acl = custom;
            setString("acl_name", acl.str("object_name"));
            setString("acl_domain", acl.str("owner_name"));
        }
        return acl;
    }

    public void grantPermit(IDfPermit iDfPermit) throws DfException {
        RObject acl = aclForChange();
        grant(acl, iDfPermit.getAccessorName(), Integer.parseInt(Values.str(permitValue(iDfPermit))), 0);
        store(acl);
    }

    private static Object permitValue(IDfPermit p) {
        String v = Values.str(p.getPermitValueString());
        for (int i = 0; i < PERMITS.length; i++) {
            if (PERMITS[i].equalsIgnoreCase(v)) {
                return i + 1;
            }
        }
        return v.matches("\\d+") ? v : "0";
    }

    private static final String[] PERMITS = {"NONE", "BROWSE", "READ", "RELATE", "VERSION", "WRITE", "DELETE"};

    public void revokePermit(IDfPermit iDfPermit) throws DfException {
        // On an ACL object the ACL itself changes (saved by save()); on a sysobject, its own ACL.
        boolean self = o.type.is("dm_acl");
        RObject acl = self ? o : aclForChange();
        int i = acl.list("r_accessor_name").indexOf(iDfPermit.getAccessorName());
        if (i >= 0) {
            for (String a : new String[] {"r_accessor_name", "r_accessor_permit", "r_accessor_xpermit", "r_is_group", "r_permit_type"}) {
                acl.remove(a, i);
            }
        }
        if (self) {
            dirty = true;
        } else {
            store(acl);
        }
    }

    public boolean isCheckedOut() throws DfException {
        return !s("r_lock_owner").isEmpty();
    }

    public boolean isCheckedOutBy(String userName) throws DfException {
        return s("r_lock_owner").equals(userName == null ? user() : userName);
    }

    private RObject folder(String spec) throws DfException {
        RObject f = DfId.isObjectId(spec) ? repo.object(spec) : repo.folderByPath(spec);
        if (f == null || !f.type.is("dm_folder")) {
            throw new DfException("DM_API_E_BADPATH: there is no folder " + spec);
        }
        return f;
    }

    public void link(final String s) throws DfException {
        RObject f = folder(s);
        if (o.list("i_folder_id").contains(f.id)) {
            throw new DfAlreadyLinkedException() {
                public String getMessage() {
                    return "DM_SYSOBJECT_E_ALREADY_LINKED: " + o.id + " is already linked to " + s;
                }
            };
        }
        appendId("i_folder_id", new DfId(f.id));
    }

    public void unlink(String folderSpec) throws DfException {
        int i = o.list("i_folder_id").indexOf(folder(folderSpec).id);
        if (i < 0) {
            throw new DfException("DM_SYSOBJECT_E_NOT_LINKED: " + o.id + " is not linked to " + folderSpec);
        }
        remove("i_folder_id", i);
    }

    public void lockEx(boolean b) throws DfException {
        checkout();
    }

    public void mark(String versionLabels) throws DfException {
        for (String label : versionLabels.split(",")) {
            String l = label.trim();
            for (RObject v : repo.objects(o.type)) {
                int i = v.list("r_version_label").indexOf(l);
                if (i > 0 && v.str("i_chronicle_id").equals(s("i_chronicle_id")) && !v.id.equals(o.id)) {
                    v.remove("r_version_label", i);
                    store(v);
                }
            }
            if (!o.list("r_version_label").contains(l)) {
                appendString("r_version_label", l);
            }
        }
    }

    public void removeContent(int page) throws DfException {
        putContent(null);
    }

    public void saveLock() throws DfException {
        setString("r_lock_owner", user());
        save();
    }

    public void setACL(IDfACL iDfACL) throws DfException {
        setString("acl_name", iDfACL.getObjectName());
        setString("acl_domain", iDfACL.getString("owner_name"));
    }

    public void setContent(Object content) throws DfException {
        putContent(content instanceof ByteArrayOutputStream ? ((ByteArrayOutputStream) content).toByteArray() : (byte[]) content);
    }

    public boolean setContent(ByteArrayOutputStream content) throws DfException {
        putContent(content.toByteArray());
        return true;
    }

    public void setContentType(String contentType) throws DfException {
        setString("a_content_type", contentType);
    }

    public void setFile(String file) throws DfException {
        readFile(file, null, false);
    }

    public void setHidden(boolean hidden) throws DfException {
        setBoolean("a_is_hidden", hidden);
    }

    public void setLogEntry(String logEntry) throws DfException {
        setString("log_entry", logEntry);
    }

    public void setObjectName(String objectName) throws DfException {
        setString("object_name", objectName);
    }

    /** "folder" takes the ACL of the object's first folder, "none" clears it; other names are kept as set. */
    public void useACL(String aclType) throws DfException {
        if ("folder".equalsIgnoreCase(aclType) && getFolderIdCount() > 0) {
            RObject f = stored(getFolderId(0).getId());
            setString("acl_name", f.str("acl_name"));
            setString("acl_domain", f.str("acl_domain"));
        } else if ("none".equalsIgnoreCase(aclType)) {
            setString("acl_name", "");
            setString("acl_domain", "");
        }
    }

    // ---- IDfFolder

    public String getFolderPath(int index) throws DfException {
        return getRepeatingString("r_folder_path", index);
    }

    public int getFolderPathCount() throws DfException {
        return getValueCount("r_folder_path");
    }

    // ---- IDfUser

    public String getDefaultFolder() throws DfException {
        return s("default_folder");
    }

    public String getUserDelegation() throws DfException {
        return s("user_delegation");
    }

    public String getUserLoginName() throws DfException {
        return s("user_login_name");
    }

    public String getUserName() throws DfException {
        return s("user_name");
    }

    public boolean isGroup() throws DfException {
        return o.type.is("dm_group") || getBoolean("r_is_group");
    }

    public boolean isSuperUser() throws DfException {
        return getInt("user_privileges") >= Repository.SUPERUSER;
    }

    public boolean isSystemAdmin() throws DfException {
        return getInt("user_privileges") >= 8;
    }

    public boolean isWorkflowDisabled() throws DfException {
        return getBoolean("workflow_disabled");
    }

    public void setUserDelegation(String userDelegation) throws DfException {
        setString("user_delegation", userDelegation);
    }

    public void setWorkflowDisabled(boolean workflowDisabled) throws DfException {
        setBoolean("workflow_disabled", workflowDisabled);
    }

    // ---- IDfGroup

    public void addGroup(String groupName) throws DfException {
        if (findString("groups_names", groupName) < 0) {
            appendString("groups_names", groupName);
        }
    }

    public boolean isUserInGroup(String userName) throws DfException {
        return findString("users_names", userName) >= 0 || findString("i_all_users_names", userName) >= 0;
    }

    public void removeGroup(String groupName) throws DfException {
        int i = findString("groups_names", groupName);
        if (i >= 0) {
            remove("groups_names", i);
        }
    }

    public void addUser(String userName) throws DfException {
        if (findString("users_names", userName) < 0) {
            appendString("users_names", userName);
        }
    }

    public void removeUser(String userName) throws DfException {
        int i = findString("users_names", userName);
        if (i >= 0) {
            remove("users_names", i);
        }
    }

    // ---- IDfACL

    public IDfList getPermissions() throws DfException {
        DfList l = new DfList();
        for (int i = 0; i < getValueCount("r_accessor_name"); i++) {
            final String name = getRepeatingString("r_accessor_name", i);
            final int permit = getRepeatingInt("r_accessor_permit", i);
            final int type = getRepeatingInt("r_permit_type", i);
            DfPermit p = new DfPermit();
            p.setAccessorName(name);
            p.setPermitType(type);
            p.setPermitValue(permit >= 1 && permit <= PERMITS.length ? PERMITS[permit - 1] : String.valueOf(permit));
            l.append(p);
        }
        return l;
    }

    public int getPermit(String accessorName) throws DfException {
        int i = findString("r_accessor_name", accessorName);
        return i < 0 ? 0 : getRepeatingInt("r_accessor_permit", i);
    }

    public void grant(String accessorName, int accessorPermit, String extendedPermissions) throws DfException {
        int xpermit = 0;
        for (String name : (extendedPermissions == null ? "" : extendedPermissions).split(",")) {
            for (int bit = 0; bit < XPERMITS.length; bit++) {
                if (XPERMITS[bit].equalsIgnoreCase(name.trim())) {
                    xpermit |= 1 << bit;
                }
            }
        }
        grant(o, accessorName, accessorPermit, xpermit);
        dirty = true;
    }

    private void grant(RObject acl, String accessor, int permit, int xpermit) {
        int i = acl.list("r_accessor_name").indexOf(accessor);
        if (i < 0) {
            i = acl.count("r_accessor_name");
            acl.append("r_accessor_name", accessor);
        }
        acl.set("r_accessor_permit", i, permit);
        acl.set("r_accessor_xpermit", i, xpermit);
        acl.set("r_is_group", i, repo.group(accessor) != null);
        acl.set("r_permit_type", i, 0);
    }

    // ---- IDfType (an object of dm_type)

    private RType described() throws DfException {
        RType t = repo.type(s("name"));
        if (t == null) {
            throw new DfException("DM_API_E_BADTYPE: type " + s("name") + " does not exist");
        }
        return t;
    }

    private RType.Attr typeAttr(String attrName) throws DfException {
        RType.Attr a = described().attr(attrName);
        if (a == null) {
            throw new DfException("DM_API_E_BADATTRNAME: " + attrName + " is not an attribute of " + described().name);
        }
        return a;
    }

    public int findTypeAttrIndex(String attrName) throws DfException {
        List<RType.Attr> all = described().attrs();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).name.equalsIgnoreCase(attrName)) {
                return i;
            }
        }
        return -1;
    }

    public String getDescription() throws DfException {
        return s("description");
    }

    public String getSuperName() throws DfException {
        return s("super_name");
    }

    public IDfType getSuperType() throws DfException {
        return getSuperName().isEmpty() ? null : session.getType(getSuperName());
    }

    public IDfAttr getTypeAttr(int index) throws DfException {
        return dfAttr(described().attrs().get(index));
    }

    public int getTypeAttrCount() throws DfException {
        return described().attrs().size();
    }

    public int getTypeAttrDataTypeAt(int index) throws DfException {
        return described().attrs().get(index).type;
    }

    public int getTypeAttrLength(String attrName) throws DfException {
        return typeAttr(attrName).length;
    }

    public String getTypeAttrNameAt(int index) throws DfException {
        return described().attrs().get(index).name;
    }

    public boolean isTypeAttrRepeating(String attrName) throws DfException {
        return typeAttr(attrName).repeating;
    }

    public boolean isTypeOf(String typeName) throws DfException {
        return described().is(typeName);
    }

    // ---- IDfProcess

    public IDfId getActivityDefId(int index) throws DfException {
        return getRepeatingId("r_act_def_id", index);
    }

    public String getActivityName(int index) throws DfException {
        return getRepeatingString("r_act_name", index);
    }

    public String getLinkDestActivity(int index) throws DfException {
        return getRepeatingString("r_link_dest_act", index);
    }

    public String getLinkSrcActivity(int index) throws DfException {
        return getRepeatingString("r_link_src_act", index);
    }

    public String getLinkSrcPort(int index) throws DfException {
        return getRepeatingString("r_link_src_port", index);
    }

    public int getProcessLinkCount() throws DfException {
        return getValueCount("r_link_name");
    }

    // ---- IDfActivity

    public IDfCollection getPackagesMetaData() throws DfException {
        List<RObject> rows = new ArrayList<RObject>();
        RType t = new RType("dm_query_result", null);
        for (String a : new String[] {"r_package_name", "r_package_type", "r_package_label", "r_port_name"}) {
            t.add(a, RType.STRING, false, 0);
        }
        t.add("r_package_flag", RType.INTEGER, false, 0);
        for (int i = 0; i < o.count("r_package_name"); i++) {
            RObject r = new RObject(null, t);
            for (String a : new String[] {"r_package_name", "r_package_type", "r_package_label", "r_package_flag"}) {
                r.set(a, o.get(a, i));
            }
            r.set("r_port_name", o.get("r_port_name", Math.min(i, Math.max(0, o.count("r_port_name") - 1))));
            rows.add(r);
        }
        return new RepoCollection(rows, session);
    }

    public int getTransitionType() throws DfException {
        return getInt("transition_type");
    }

    // ---- IDfWorkflow

    /** The stored process of this workflow. */
    private RObject process() throws DfException {
        return stored(s("process_id"));
    }

    private int actIndex(int seqno) throws DfException {
        int i = o.list("r_act_seqno").indexOf(seqno);
        if (i < 0) {
            throw new DfException("DM_WORKFLOW_E_BAD_SEQNO: workflow " + o.id + " has no activity " + seqno);
        }
        return i;
    }

    /** Starts an activity of the workflow: one work item for its performer, and a queue item in the performer's inbox. */
    private void startActivity(RObject wf, RObject proc, int actIndex) throws DfException {
        String actName = proc.str("r_act_name") == null ? "" : Values.str(proc.get("r_act_name", actIndex));
        String actId = Values.str(proc.get("r_act_def_id", actIndex));
        int seqno = (Integer) wf.get("i_next_seqno");
        wf.set("i_next_seqno", seqno + 1);
        String performer = null;
        for (int i = 0; i < wf.count("r_perf_act_name"); i++) {
            if (actName.equals(wf.get("r_perf_act_name", i))) {
                performer = Values.str(wf.get("r_performers", i));
            }
        }
        RObject act = repo.object(actId);
        if (performer == null && act != null && act.count("performer_name") > 0) {
            performer = Values.str(act.get("performer_name", 0));
        }
        if (performer == null || performer.isEmpty() || performer.startsWith("dm_")) {
            performer = wf.str("supervisor_name");
        }
        if (performer.startsWith("%")) {
            performer = session.resolveAlias(null, performer);
        }
        int i = wf.count("r_act_seqno");
        wf.append("r_act_seqno", seqno);
        wf.append("r_act_name", actName);
        wf.append("r_act_def_id", actId);
        wf.set("r_act_state", i, WF_RUNNING);
        wf.set("r_total_witem", i, 1);
        wf.set("r_complete_witem", i, 0);
        wf.set("r_last_performer", i, "");
        RObject wi = workitem(wf, seqno, actId, actName, performer, i < wf.count("instructions") ? wf.get("instructions", i) : null);
        wf.set("r_last_witem_id", i, wi.id);
        if (act != null && (Integer) Values.convert(act.get("exec_type"), RType.INTEGER) == 1) {
            finish(wf, proc, wi); // an automatic activity: run through at once, as the workflow agent would
        }
    }

    /** A dormant work item of an activity instance for the performer, with a queue item in the performer's inbox. */
    private RObject workitem(RObject wf, int seqno, String actId, String actName, String performer, Object message)
        throws DfException {
        RObject act = repo.object(actId);
        RObject wi = repo.create("dmi_workitem", user());
        wi.set("r_workflow_id", wf.id);
        wi.set("r_act_seqno", seqno);
        wi.set("r_act_def_id", actId);
        wi.set("r_act_name", actName);
        wi.set("r_performer_name", performer);
        wi.set("r_runtime_state", WI_DORMANT);
        wi.set("r_creation_date", new Date());
        wi.set("r_priority", act == null ? 0 : 0);
        if (isWorkQueue(performer)) {
            wi.set("a_wq_name", performer);
        }
        RObject qi = repo.create("dmi_queue_item", user());
        qi.set("name", performer);
        qi.set("stamp", wi.id);
        qi.set("item_id", wi.id);
        qi.set("item_type", "dmi_workitem");
        qi.set("router_id", wf.id);
        qi.set("supervisor_name", wf.str("supervisor_name"));
        qi.set("task_name", actName);
        qi.set("task_number", String.valueOf(seqno));
        qi.set("task_type", act == null ? "" : act.str("object_name"));
        qi.set("task_state", "dormant");
        qi.set("sent_by", user());
        qi.set("date_sent", new Date());
        qi.set("event", "dm_startedworkitem");
        qi.set("dependency_type", "0");
        qi.set("delete_flag", false);
        if (message != null) {
            qi.set("message", message);
        }
        wi.set("r_queue_item_id", qi.id);
        store(qi);
        store(wi);
        return wi;
    }

    public void abort() throws DfException {
        RObject wf = stored(o.id);
        wf.set("r_runtime_state", WF_TERMINATED);
        for (RObject wi : workitems(wf.id)) {
            if ((Integer) wi.get("r_runtime_state") != WI_FINISHED) {
                finishQueueItem(wi, "aborted");
                repo.destroy(wi.id);
            }
        }
        store(wf);
        fetch(null);
    }

    private List<RObject> workitems(String wfId) throws DfException {
        List<RObject> l = new ArrayList<RObject>();
        for (RObject wi : repo.objects(repo.typeOrFail("dmi_workitem"))) {
            if (wi.str("r_workflow_id").equals(wfId)) {
                l.add(wi);
            }
        }
        return l;
    }

    /** Attachments are packages named attachment_ and the component id. */
    String attach(String s, IDfId id) throws DfException {
        String wf = o.type.is("dmi_workitem") ? s("r_workflow_id") : o.id;
        return newPackage(wf, "attachment_" + id.getId(), s, list(id), null, false);
    }

    private static IDfList list(IDfId id) {
        DfList l = new DfList();
        l.append(id);
        return l;
    }

    public void addPackage(String activityName, String inputPortName, String packageName, String packageType, String noteText, boolean notePersistent, IDfList componentIds) throws DfException {
        addPackageEx(activityName, inputPortName, packageName, packageType, noteText, notePersistent, componentIds, 0);
    }

    public void addPackageEx(String activityName, String inputPortName, String packageName, String packageType, String noteText, boolean notePersistent, IDfList componentIds, int i)
        throws DfException {
        newPackage(o.id, packageName, packageType, componentIds, noteText, notePersistent);
    }

    private String newPackage(String wfId, String name, String type, IDfList ids, String note, boolean persistent)
        throws DfException {
        RObject p = repo.create("dmi_package", user());
        p.set("r_workflow_id", wfId);
        p.set("r_package_name", name);
        p.set("r_package_type", type);
        p.set("i_acceptance_date", new Date());
        if (o.type.is("dmi_workitem")) {
            p.set("r_act_seqno", o.get("r_act_seqno"));
        }
        for (int i = 0; ids != null && i < ids.getCount(); i++) {
            Object id = ids.get(i);
            String cid = id instanceof IDfId ? ((IDfId) id).getId() : String.valueOf(id);
            p.append("r_component_id", cid);
            RObject c = repo.object(cid);
            p.append("r_component_chron_id", c != null && c.has("i_chronicle_id") ? c.str("i_chronicle_id") : cid);
            p.append("r_component_name", c != null && c.has("object_name") ? c.str("object_name") : "");
        }
        if (note != null && !note.isEmpty()) {
            addNote(p, note, persistent);
        }
        store(p);
        return p.id;
    }

    public void addPackageToInitiateAct(String packageName, String packageType, IDfList componentIds, String noteText, boolean notePersistent, int i) throws DfException {
        newPackage(o.id, packageName, packageType, componentIds, noteText, notePersistent);
    }

    /** Starts the workflow: running, with a work item for each activity no link leads to. */
    public void execute() throws DfException {
        if (isNew || dirty) {
            save();
        }
        RObject wf = stored(o.id);
        if ((Integer) wf.get("r_runtime_state") != WF_DORMANT) {
            throw new DfException("DM_WORKFLOW_E_NOT_DORMANT: workflow " + o.id + " has already been started");
        }
        RObject proc = stored(wf.str("process_id"));
        wf.set("r_runtime_state", WF_RUNNING);
        wf.set("r_start_date", new Date());
        if (wf.str("supervisor_name").isEmpty()) {
            wf.set("supervisor_name", user());
        }
        String initiate = wf.str("correlation_identifier");
        for (int i = 0; i < proc.count("r_act_name"); i++) {
            boolean target = proc.list("r_link_dest_act").contains(proc.get("r_act_name", i));
            if (initiate.isEmpty() ? !target : initiate.equals(proc.get("r_act_name", i))) {
                startActivity(wf, proc, i);
            }
        }
        store(wf);
        fetch(null);
    }

    public int getActSeqno(int index) throws DfException {
        return getRepeatingInt("r_act_seqno", index);
    }

    public int getActState(int index) throws DfException {
        return getRepeatingInt("r_act_state", index);
    }

    public int getActivityCount() throws DfException {
        return getValueCount("r_act_name");
    }

    public IDfId getActivityIdByName(String name) throws DfException {
        int i = o.list("r_act_name").indexOf(name);
        if (i < 0) {
            throw new DfException("DM_PROCESS_E_NO_ACTIVITY: no activity " + name + " in the process");
        }
        return getRepeatingId("r_act_def_id", i);
    }

    public int getPackageCount() throws DfException {
        return getValueCount("r_package_name");
    }

    public String getPackageName(int index) throws DfException {
        return getRepeatingString("r_package_name", index);
    }

    public String getPackageType(int index) throws DfException {
        return getRepeatingString("r_package_type", index);
    }

    public int getPackageFlag(int index) throws DfException {
        return getRepeatingInt("r_package_flag", index);
    }

    public int getTransitionMaxOutputCount() throws DfException {
        return getInt("transition_max_output_cnt");
    }

    public int getCompleteWitem(int index) throws DfException {
        return getRepeatingInt("r_complete_witem", index);
    }

    public String getCreatorName() throws DfException {
        return s("r_creator_name");
    }

    /** The activity the workflow starts with when set (kept in correlation_identifier). */
    public String getInitiateAct() throws DfException {
        return s("correlation_identifier");
    }

    public void setInitiateAct(String initiateAct) throws DfException {
        setString("correlation_identifier", initiateAct);
    }

    public String getLastPerformer(int index) throws DfException {
        return getRepeatingString("r_last_performer", index);
    }

    public int getPackageSkillLevel(String packageName) throws DfException {
        RObject p = packageNamed(packageName);
        return p == null ? 0 : (Integer) p.get("r_package_flag");
    }

    private RObject packageNamed(String name) throws DfException {
        String wf = o.type.is("dmi_workitem") ? s("r_workflow_id") : o.id;
        for (RObject p : repo.objects(repo.typeOrFail("dmi_package"))) {
            if (p.str("r_workflow_id").equals(wf) && p.str("r_package_name").equals(name)) {
                return p;
            }
        }
        return null;
    }

    public IDfList getPerformers(String activityName) throws DfException {
        DfList l = new DfList();
        for (int i = 0; i < o.count("r_perf_act_name"); i++) {
            if (activityName.equals(o.get("r_perf_act_name", i))) {
                l.appendString(Values.str(o.get("r_performers", i)));
            }
        }
        return l;
    }

    public IDfId getProcessId() throws DfException {
        return getId("process_id");
    }

    public IDfTime getStartDate() throws DfException {
        return getTime("r_start_date");
    }

    public String getSupervisorName() throws DfException {
        return s("supervisor_name");
    }

    private void setWorkflowState(int state, int from) throws DfException {
        RObject wf = stored(o.id);
        if ((Integer) wf.get("r_runtime_state") != from) {
            throw new DfException("DM_WORKFLOW_E_BAD_STATE: workflow " + o.id + " is in state " + wf.get("r_runtime_state"));
        }
        wf.set("r_runtime_state", state);
        store(wf);
        fetch(null);
    }

    public void halt(int actSeqno) throws DfException {
        haltEx(actSeqno, 0);
    }

    public void haltEx(int actSeqno, int i2) throws DfException {
        RObject wf = stored(o.id);
        wf.set("r_act_state", actIndex(actSeqno), WF_HALTED);
        store(wf);
        haltWorkitems(actSeqno, true);
        fetch(null);
    }

    /** Holding an activity holds its dormant, acquired and paused work items (states 4, 5, 6); resuming takes them back. */
    private void haltWorkitems(int seqno, boolean halt) throws DfException {
        List<Integer> running = Arrays.asList(WI_DORMANT, WI_ACQUIRED, WI_PAUSED);
        List<Integer> held = Arrays.asList(4, 5, 6);
        for (RObject wi : workitems(o.id)) {
            int k = (halt ? running : held).indexOf(wi.get("r_runtime_state"));
            if (seqno == (Integer) wi.get("r_act_seqno") && k >= 0) {
                wi.set("r_runtime_state", (halt ? held : running).get(k));
                store(wi);
            }
        }
    }

    public void haltAll() throws DfException {
        setWorkflowState(WF_HALTED, WF_RUNNING);
    }

    public void resumeAll() throws DfException {
        setWorkflowState(WF_RUNNING, WF_HALTED);
    }

    public void setInstructions(int index, String instructions) throws DfException {
        setRepeatingString("instructions", index, instructions);
    }

    // ---- IDfWorkitem

    private RObject workitemFor(int state, String what) throws DfException {
        RObject wi = stored(o.id);
        if ((Integer) wi.get("r_runtime_state") != state) {
            throw new DfException("DM_WORKITEM_E_BAD_STATE: cannot " + what + " work item " + o.id + " in state "
                + wi.get("r_runtime_state"));
        }
        return wi;
    }

    private void queueItem(RObject wi, String state) throws DfException {
        RObject qi = repo.object(wi.str("r_queue_item_id"));
        if (qi != null) {
            qi.set("task_state", state);
            qi.set("name", wi.str("r_performer_name"));
            if (state.equals("acquired")) {
                qi.set("actual_start_date", new Date());
            }
            store(qi);
        }
    }

    private void finishQueueItem(RObject wi, String state) throws DfException {
        RObject qi = repo.object(wi.str("r_queue_item_id"));
        if (qi != null) {
            qi.set("task_state", state);
            qi.set("delete_flag", true);
            qi.set("dequeued_by", user());
            qi.set("dequeued_date", new Date());
            store(qi);
        }
    }

    /**
     * A work queue's work item, and a group's acquired by a member, becomes the acquiring user's; a user who is not the
     * performer, a member of its group, the workflow's supervisor or a superuser is refused.
     */
    public void acquire() throws DfException {
        RObject wi = workitemFor(WI_DORMANT, "acquire");
        String performer = wi.str("r_performer_name");
        boolean member = repo.group(performer) != null
            && repo.groupsOf(user(), session.dynamicGroups(user())).contains(performer);
        if (wi.str("a_wq_name").isEmpty() && !member && !performer.equals(user()) && !repo.isSuperUser(user())
            && !stored(wi.str("r_workflow_id")).str("supervisor_name").equals(user())) {
            throw new DfException("DM_WORKFLOW_E_NO_ACCESS: " + user() + " is neither the performer of work item "
                + o.id + " nor a member of its group " + performer);
        }
        wi.set("r_runtime_state", WI_ACQUIRED);
        if (!wi.str("a_wq_name").isEmpty() || member) {
            wi.set("r_performer_name", user());
        }
        store(wi);
        queueItem(wi, "acquired");
        fetch(null);
    }

    public void complete() throws DfException {
        RObject wi = workitemFor(WI_ACQUIRED, "complete");
        RObject wf = stored(wi.str("r_workflow_id"));
        finish(wf, stored(wf.str("process_id")), wi);
        store(wf);
        fetch(null);
    }

    /** Finishes the work item and starts the activities the process links lead to; with none left, the workflow ends. */
    private void finish(RObject wf, RObject proc, RObject wi) throws DfException {
        wi.set("r_runtime_state", WI_FINISHED);
        store(wi);
        finishQueueItem(wi, "finished");
        int i = wf.list("r_act_seqno").indexOf(wi.get("r_act_seqno"));
        if (i >= 0) {
            wf.set("r_complete_witem", i, (Integer) Values.convert(wf.get("r_complete_witem", i), RType.INTEGER) + 1);
            wf.set("r_last_performer", i, wi.str("r_performer_name"));
        }
        // repeaters each get a work item of the activity; it is done when no work item of it is left open
        for (Object performer : wi.list("r_ext_performer")) {
            workitem(wf, (Integer) wi.get("r_act_seqno"), wi.str("r_act_def_id"), wi.str("r_act_name"), (String) performer,
                null);
            wf.set("r_total_witem", i, (Integer) Values.convert(wf.get("r_total_witem", i), RType.INTEGER) + 1);
        }
        boolean actOpen = false;
        for (RObject other : workitems(wf.id)) {
            actOpen |= other.get("r_act_seqno").equals(wi.get("r_act_seqno"))
                && (Integer) other.get("r_runtime_state") != WI_FINISHED;
        }
        if (i >= 0 && !actOpen) {
            wf.set("r_act_state", i, WF_FINISHED);
        }
        List<String> ports = wi.list("r_output_port").isEmpty() ? null : new ArrayList<String>();
        for (Object p : wi.list("r_output_port")) {
            ports.add((String) p);
        }
        for (int l = 0; l < proc.count("r_link_src_act") && !actOpen; l++) {
            if (wi.str("r_act_name").equals(proc.get("r_link_src_act", l))
                && (ports == null || ports.contains(Values.str(proc.get("r_link_src_port", l))))) {
                int dest = proc.list("r_act_name").indexOf(proc.get("r_link_dest_act", l));
                if (dest >= 0) {
                    startActivity(wf, proc, dest);
                }
            }
        }
        boolean open = false;
        for (RObject other : workitems(wf.id)) {
            open |= (Integer) other.get("r_runtime_state") != WI_FINISHED;
        }
        if (!open) {
            wf.set("r_runtime_state", WF_FINISHED);
        }
    }

    /** A user or group name as given, plain or quoted as in a query. */
    private static String unquoted(String s) {
        return s.length() > 1 && s.startsWith("'") && s.endsWith("'") ? s.substring(1, s.length() - 1).replace("''", "'") : s;
    }

    public void delegateTask(String userName) throws DfException {
        userName = unquoted(userName);
        RObject wi = stored(o.id);
        int state = (Integer) wi.get("r_runtime_state");
        if (state != WI_DORMANT && state != WI_ACQUIRED) {
            throw new DfException("DM_WORKITEM_E_BAD_STATE: cannot delegate work item " + o.id + " in state " + state);
        }
        if (repo.user(userName) == null && repo.group(userName) == null && !isWorkQueue(userName)) {
            throw new DfException("DM_WORKITEM_E_BAD_PERFORMER: " + userName + " is not a user or group");
        }
        wi.set("r_performer_name", userName);
        if (isWorkQueue(userName)) {
            wi.set("a_wq_name", userName);
        }
        wi.set("r_runtime_state", WI_DORMANT);
        store(wi);
        queueItem(wi, "dormant");
        fetch(null);
    }

    /** A work queue of that name exists: its tasks are the queue's until a user takes one. */
    private boolean isWorkQueue(String name) {
        for (RObject wq : repo.objects(repo.typeOrFail("dmc_workqueue"))) {
            if (wq.str("wq_name").equals(name)) {
                return true;
            }
        }
        return false;
    }

    public IDfId getActDefId() throws DfException {
        return getId("r_act_def_id");
    }

    public int getActSeqno() throws DfException {
        return getInt("r_act_seqno");
    }

    public IDfActivity getActivity() throws DfException {
        return session.object(s("r_act_def_id"));
    }

    public IDfCollection getAttachments() throws DfException {
        return session.collection("select r_object_id, r_package_name, r_package_type, r_component_id from dmi_package"
            + " where r_workflow_id = '" + s("r_workflow_id") + "' and r_package_name like 'attachment\\_%' escape '\\'");
    }

    public IDfTime getCreationDate() throws DfException {
        return getTime("r_creation_date");
    }

    public IDfTime getDueDate() throws DfException {
        return getTime("r_due_date");
    }

    public IDfPackage getPackage(IDfId id) throws DfException {
        return session.object(id.getId());
    }

    public String getPerformerName() throws DfException {
        return s("r_performer_name");
    }

    public int getSkillLevel() throws DfException {
        return getInt("a_wq_flag");
    }

    public IDfId getWorkflowId() throws DfException {
        return getId("r_workflow_id");
    }

    public void pause() throws DfException {
        RObject wi = stored(o.id);
        int state = (Integer) wi.get("r_runtime_state");
        if (state != WI_DORMANT && state != WI_ACQUIRED) {
            throw new DfException("DM_WORKITEM_E_BAD_STATE: cannot pause work item " + o.id + " in state " + state);
        }
        wi.set("r_runtime_state", state == WI_DORMANT ? WI_PAUSED : WI_PAUSED_ACQUIRED);
        store(wi);
        queueItem(wi, "paused");
        fetch(null);
    }

    public void resume() throws DfException {
        RObject wi = stored(o.id);
        int state = (Integer) wi.get("r_runtime_state");
        if (state != WI_PAUSED && state != WI_PAUSED_ACQUIRED) {
            throw new DfException("DM_WORKITEM_E_BAD_STATE: cannot resume work item " + o.id + " in state " + state);
        }
        wi.set("r_runtime_state", state == WI_PAUSED ? WI_DORMANT : WI_ACQUIRED);
        store(wi);
        queueItem(wi, state == WI_PAUSED ? "dormant" : "acquired");
        fetch(null);
    }

    public IDfId addPackage(String packageName, String packageType, IDfList componentIds) throws DfException {
        return new DfId(newPackage(s("r_workflow_id"), packageName, packageType, componentIds, null, false));
    }

    public void removePackage(String packageName) throws DfException {
        RObject p = packageNamed(packageName);
        if (p == null) {
            throw new DfException("DM_WORKITEM_E_NO_PACKAGE: no package " + packageName);
        }
        repo.destroy(p.id);
    }

    public void setPackageSkillLevel(String packageName, int skillLevel) throws DfException {
        RObject p = packageNamed(packageName);
        if (p != null) {
            p.set("r_package_flag", skillLevel);
            store(p);
        }
    }

    public void setPriority(int priority) throws DfException {
        setInt("r_priority", priority);
        if (!isNew) {
            RObject wi = stored(o.id);
            wi.set("r_priority", priority);
            store(wi);
        }
    }

    // ---- IDfPackage: notes are dm_note objects whose content is the text

    private void addNote(RObject p, String text, boolean persistent) throws DfException {
        RObject note = repo.create("dm_note", user());
        note.set("object_name", "note");
        note.content = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        note.set("r_content_size", note.content.length);
        store(note);
        p.append("r_note_id", note.id);
        p.append("r_note_writer", user());
        p.append("r_note_flag", persistent ? 1 : 0);
    }

    public int appendNote(String noteText, boolean persistent) throws DfException {
        RObject p = stored(o.id);
        addNote(p, noteText, persistent);
        store(p);
        fetch(null);
        return getNoteCount() - 1;
    }

    public IDfId getComponentId(int index) throws DfException {
        return getRepeatingId("r_component_id", index);
    }

    public int getComponentIdCount() throws DfException {
        return getValueCount("r_component_id");
    }

    public int getNoteCount() throws DfException {
        return getValueCount("r_note_id");
    }

    public IDfTime getNoteCreationDate(int index) throws DfException {
        RObject note = stored(getNoteId(index).getId());
        return new DfTime((Date) note.get("r_creation_date"));
    }

    public int getNoteFlag(int index) throws DfException {
        return getRepeatingInt("r_note_flag", index);
    }

    public IDfId getNoteId(int index) throws DfException {
        return getRepeatingId("r_note_id", index);
    }

    public String getNoteText(int index) throws DfException {
        RObject note = stored(getNoteId(index).getId());
        return note.content == null ? "" : new String(note.content, java.nio.charset.StandardCharsets.UTF_8);
    }

    public String getNoteWriter(int index) throws DfException {
        return getRepeatingString("r_note_writer", index);
    }

    public String getPackageName() throws DfException {
        return s("r_package_name");
    }

    public String getPackageType() throws DfException {
        return s("r_package_type");
    }

    public void removeNote(int index) throws DfException {
        RObject p = stored(o.id);
        String note = Values.str(p.get("r_note_id", index));
        for (String a : new String[] {"r_note_id", "r_note_writer", "r_note_flag"}) {
            p.remove(a, index);
        }
        store(p);
        repo.destroy(note);
        fetch(null);
    }

    // ---- IDfRelation, IDfRelationType

    public IDfId getChildId() throws DfException {
        return getId("child_id");
    }

    public IDfId getParentId() throws DfException {
        return getId("parent_id");
    }

    public void setChildId(IDfId id) throws DfException {
        setId("child_id", id);
    }

    public void setChildLabel(String childLabel) throws DfException {
        setString("child_label", childLabel);
    }

    public void setParentId(IDfId id) throws DfException {
        setId("parent_id", id);
    }

    public String getChildType() throws DfException {
        return s("child_type");
    }

    public String getParentType() throws DfException {
        return s("parent_type");
    }

    public String getRelationName() throws DfException {
        return s("relation_name");
    }

    public void setChildType(String childType) throws DfException {
        setString("child_type", childType);
    }

    public void setParentType(String parentType) throws DfException {
        setString("parent_type", parentType);
    }

    public void setSecurityType(String securityType) throws DfException {
        setString("security_type", securityType);
    }

    // ---- IDfFormat

    public String getAssetClass() throws DfException {
        return s("asset_class");
    }

    public String getDOSExtension() throws DfException {
        return s("dos_extension");
    }

    public String getMIMEType() throws DfException {
        return s("mime_type");
    }

    // ---- relatives

    private IDfRelation relative(String name, String parent, String child, String label, boolean permanent, String description)
        throws DfException {
        // a relation type with an object type of its name (a dm_relation subtype) makes relations of that type
        RType type = repo.type(name);
        IDfPersistentObject r = session.newObject(type != null && type.is("dm_relation") ? type.name : "dm_relation");
        r.setString("relation_name", name);
        r.setString("parent_id", parent);
        r.setString("child_id", child);
        r.setString("child_label", label);
        r.setBoolean("permanent_link", permanent);
        r.setString("description", description);
        r.save();
        return (IDfRelation) r;
    }

    public IDfRelation addChildRelative(String relationTypeName, IDfId id, String childLabel, boolean isPermanent, String description) throws DfException {
        return relative(relationTypeName, o.id, id.getId(), childLabel, isPermanent, description);
    }

    public IDfRelation addParentRelative(String relationTypeName, IDfId id, String childLabel, boolean isPermanent, String description) throws DfException {
        return relative(relationTypeName, id.getId(), o.id, childLabel, isPermanent, description);
    }

    public void removeParentRelative(String relationTypeName, IDfId id, String childLabel) throws DfException {
        session.query("delete dm_relation objects where child_id = '" + o.id + "' and relation_name = '" + q(relationTypeName)
            + "' and parent_id = '" + id.getId() + "'" + (childLabel == null ? "" : " and child_label = '" + q(childLabel) + "'"));
    }

    public void revert() throws DfException {
        fetch(null);
    }

    public void setDescription(String description) throws DfException {
        setString(o.has("description") ? "description" : "title", description);
    }

    /** Checks the signer's password, marks a signed sysobject, and records the sign-off as an audit trail entry. */
    public void signoff(String userName, String password, String reason) throws DfException {
        try {
            repo.login(userName, password);
        } catch (RepositoryException e) {
            throw df(e);
        }
        audit(session, o.id, "dm_signoff", new String[] {reason}, userName);
        if (o.has("a_is_signed") && !isNew) {
            RObject x = stored(o.id);
            x.set("a_is_signed", true);
            store(x);
            o.set("a_is_signed", true);
        }
    }

    static void audit(RepoSession session, String id, String event, String[] strings, String user) throws DfException {
        RepoObject a = (RepoObject) session.newObject("dm_audittrail");
        a.setString("event_name", event);
        a.setString("user_name", user == null ? session.user : user);
        a.setString("audited_obj_id", id);
        a.setTime("time_stamp", new DfTime());
        for (int i = 0; strings != null && i < strings.length && i < 5; i++) {
            a.setString("string_" + (i + 1), strings[i]);
        }
        a.save();
    }

    // ---- more of IDfSysObject, IDfFolder

    public void cancelCheckout() throws DfException {
        RObject x = stored(o.id);
        x.set("r_lock_owner", "");
        store(x);
        o.set("r_lock_owner", "");
    }

    public String getACLDomain() throws DfException {
        return s("acl_domain");
    }

    public String getACLName() throws DfException {
        return s("acl_name");
    }

    /** Content is read from the repository directly; there is no accelerated content server to hand out URLs. */
    public IDfEnumeration getAcsRequests(String s, int i, String s2, IDfAcsTransferPreferences prefs) throws DfException {
        return new IDfEnumeration() {
            public boolean hasMoreElements() {
                return false;
            }

            public Object nextElement() {
                throw new java.util.NoSuchElementException("no more ACS requests");
            }
        };
    }

    public IDfCollection getContents(String attrNames) throws DfException {
        return session.collection("select " + (attrNames == null || attrNames.isEmpty() ? "r_object_id" : attrNames)
            + " from dm_sysobject where folder(id('" + o.id + "'))");
    }

    public void getFileEx(String fileName, String formatName, int page, boolean b) throws DfException {
        try {
            ByteArrayInputStream in = getContentEx(formatName, page);
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            Files.write(new File(fileName).toPath(), bytes);
        } catch (IOException e) {
            throw new DfException("DM_API_E_NOFILE: cannot write " + fileName, e);
        }
    }

    public boolean getHasFolder() throws DfException {
        return getFolderIdCount() > 0;
    }

    public String getLockOwner() throws DfException {
        return s("r_lock_owner");
    }

    public IDfVersionLabels getVersionLabels() throws DfException {
        return new IDfVersionLabels() {
            public String getVersionLabel(int index) throws DfException {
                return getRepeatingString("r_version_label", index);
            }

            public int getVersionLabelCount() throws DfException {
                return getValueCount("r_version_label");
            }
        };
    }

    /** A permit name (BROWSE .. DELETE) or an extended permit name the user holds on this object. */
    public boolean hasPermission(String permission, String userName) throws DfException {
        String who = userName == null ? user() : userName;
        for (int i = 0; i < PERMITS.length; i++) {
            if (PERMITS[i].equalsIgnoreCase(permission)) {
                return repo.permit(o, who, session.dynamicGroups(who)) >= i + 1;
            }
        }
        return ("," + getXPermitNames(who) + ",").contains("," + permission.toUpperCase() + ",");
    }

    // ---- more of IDfACL

    public int getAccessorCount() throws DfException {
        return getValueCount("r_accessor_name");
    }

    public String getAccessorName(int index) throws DfException {
        return getRepeatingString("r_accessor_name", index);
    }

    public int getAccessorPermit(int index) throws DfException {
        return getRepeatingInt("r_accessor_permit", index);
    }

    public String getAccessorXPermitNames(int index) throws DfException {
        int bits = getRepeatingInt("r_accessor_xpermit", index);
        StringBuilder b = new StringBuilder();
        for (int x = 0; x < XPERMITS.length; x++) {
            if ((bits & (1 << x)) != 0) {
                b.append(b.length() > 0 ? "," : "").append(XPERMITS[x]);
            }
        }
        return b.toString();
    }

    public void setACLClass(int aclClass) throws DfException {
        setInt("acl_class", aclClass);
    }

    public void setDomain(String domain) throws DfException {
        setString("owner_name", domain);
    }

    // ---- more of IDfGroup, IDfUser

    public String getGroupAddress() throws DfException {
        return s("group_address");
    }

    public String getGroupName() throws DfException {
        return s("group_name");
    }

    public void setGroupClass(String groupClass) throws DfException {
        setString("group_class", groupClass);
    }

    public void setGroupName(String groupName) throws DfException {
        setString("group_name", groupName);
    }

    public String getUserAddress() throws DfException {
        return s("user_address");
    }

    public String getUserOSName() throws DfException {
        return s("user_os_name");
    }

    // ---- more of IDfType

    public String getTypeAttrDescription(String attrName) throws DfException {
        return typeAttr(attrName).name;
    }

    public int getTypeAttrLengthAt(int index) throws DfException {
        return described().attrs().get(index).length;
    }

    public boolean isTypeAttrRepeatingAt(int index) throws DfException {
        return described().attrs().get(index).repeating;
    }

    public boolean isSubTypeOf(String typeName) throws DfException {
        return !described().name.equalsIgnoreCase(typeName) && described().is(typeName);
    }

    // ---- more of IDfProcess, IDfActivity

    public String getApplicationType() throws DfException {
        return s("a_application_type");
    }

    public int getDefinitionState() throws DfException {
        return getInt("r_definition_state");
    }

    public int getExecSubtype() throws DfException {
        return getInt("exec_subtype");
    }

    public int getPerformerFlag() throws DfException {
        return getInt("performer_flag");
    }

    // ---- more of IDfWorkflow

    public int getNextSeqno() throws DfException {
        return getInt("i_next_seqno");
    }

    public int getPerformerFlag(int index) throws DfException {
        RObject act = repo.object(getRepeatingString("r_act_def_id", index));
        return act == null ? 0 : (Integer) act.get("performer_flag");
    }

    public int getTotalWitem(int index) throws DfException {
        return getRepeatingInt("r_total_witem", index);
    }

    /** Starts the activity instance again: a new work item for it. */
    public void restart(int actSeqno) throws DfException {
        restartEx(actSeqno, false);
    }

    public void restartEx(int actSeqno, boolean b) throws DfException {
        RObject wf = stored(o.id);
        int index = actIndex(actSeqno);
        RObject proc = stored(wf.str("process_id"));
        int act = proc.list("r_act_name").indexOf(wf.get("r_act_name", index));
        if (act < 0) {
            throw new DfException("DM_WORKFLOW_E_BAD_ACT: no activity " + wf.get("r_act_name", index) + " in the process");
        }
        wf.set("r_act_state", index, WF_FINISHED);
        if ((Integer) wf.get("r_runtime_state") != WF_RUNNING) {
            wf.set("r_runtime_state", WF_RUNNING);
        }
        startActivity(wf, proc, act);
        store(wf);
        fetch(null);
    }

    public void resume(int actSeqno) throws DfException {
        RObject wf = stored(o.id);
        wf.set("r_act_state", actIndex(actSeqno), WF_RUNNING);
        store(wf);
        haltWorkitems(actSeqno, false);
        fetch(null);
    }

    // ---- more of IDfWorkitem

    public IDfId addPackageEx(String packageName, String packageType, IDfList componentIds, int skillLevel) throws DfException {
        IDfId id = addPackage(packageName, packageType, componentIds);
        setPackageSkillLevel(packageName, skillLevel);
        return id;
    }

    public void completeEx(int i, String s, IDfId id) throws DfException {
        complete();
    }

    public void completeEx2(int i, String s, IDfId id, int i2, double d) throws DfException {
        complete();
    }

    public IDfCollection getAllPackages(String attrNames) throws DfException {
        return getPackages(attrNames);
    }

    public IDfCollection getPackages(String attrNames) throws DfException {
        return session.collection("select " + (attrNames == null || attrNames.isEmpty() ? "r_object_id" : "r_object_id, " + attrNames)
            + " from dmi_package where r_workflow_id = '" + s("r_workflow_id") + "'");
    }

    public int getExtendedPerformerCount() throws DfException {
        return getValueCount("r_ext_performer");
    }

    private IDfList nextActivities(boolean reject) throws DfException {
        DfList l = new DfList();
        RObject proc = stored(stored(s("r_workflow_id")).str("process_id"));
        RObject act = repo.object(s("r_act_def_id"));
        for (int i = 0; i < proc.count("r_link_src_act"); i++) {
            if (!s("r_act_name").equals(proc.get("r_link_src_act", i))) {
                continue;
            }
            int port = act == null ? -1 : act.list("r_port_name").indexOf(proc.get("r_link_src_port", i));
            boolean revert = port >= 0 && "REVERT".equalsIgnoreCase(Values.str(act.get("r_port_type", port)));
            int dest = proc.list("r_act_name").indexOf(proc.get("r_link_dest_act", i));
            if (revert == reject && dest >= 0) {
                l.append(session.object(Values.str(proc.get("r_act_def_id", dest))));
            }
        }
        return l;
    }

    public IDfList getForwardActivities() throws DfException {
        return nextActivities(false);
    }

    public IDfList getRejectActivities() throws DfException {
        return nextActivities(true);
    }

    /** The packages the activity declares that the workflow does not carry. */
    public IDfCollection getMissingOutputPackages() throws DfException {
        RObject act = repo.object(s("r_act_def_id"));
        StringBuilder names = new StringBuilder();
        for (Object n : act == null ? new ArrayList<Object>() : act.list("r_package_name")) {
            if (packageNamed((String) n) == null) {
                names.append(names.length() > 0 ? ", " : "").append("'").append(q((String) n)).append("'");
            }
        }
        return session.collection("select r_object_id, object_name, r_package_name, r_package_type from dm_activity"
            + " where r_object_id = '" + s("r_act_def_id") + "' and any r_package_name in (" + (names.length() == 0 ? "''" : names) + ")");
    }

    public int getPriority() throws DfException {
        return getInt("r_priority");
    }

    public IDfId getQueueItemId() throws DfException {
        return getId("r_queue_item_id");
    }

    public boolean isManualTransition() throws DfException {
        RObject act = repo.object(s("r_act_def_id"));
        return act != null && (Integer) act.get("transition_type") == 1;
    }

    public boolean isSignOffRequired() throws DfException {
        return getBoolean("r_sign_off_req");
    }

    public void removeAttachment(IDfId id) throws DfException {
        removePackage("attachment_" + id.getId());
    }

    /** The activity is done again by each of the given performers (named plain or quoted) once this work item completes. */
    public void repeat(IDfList list) throws DfException {
        RObject wi = stored(o.id);
        wi.truncate("r_ext_performer", 0);
        for (int i = 0; i < list.getCount(); i++) {
            wi.append("r_ext_performer", unquoted(list.getString(i)));
        }
        store(wi);
        fetch(null);
    }

    public void setOutput(IDfList list) throws DfException {
        RObject wi = stored(o.id);
        wi.truncate("r_output_port", 0);
        for (int i = 0; i < list.getCount(); i++) {
            wi.append("r_output_port", list.getString(i));
        }
        store(wi);
        fetch(null);
    }

    // ---- IDfQueueItem

    public IDfTime getDateSent() throws DfException {
        return getTime("date_sent");
    }

    public IDfTime getDequeuedDate() throws DfException {
        return getTime("dequeued_date");
    }

    public String getMessage() throws DfException {
        return s("message");
    }

    public String getSentBy() throws DfException {
        return s("sent_by");
    }

    public String getTaskName() throws DfException {
        return s("task_name");
    }

    public String getTaskSubject() throws DfException {
        return s("task_subject");
    }

    public IDfWorkitem getWorkitem() throws DfException {
        return (IDfWorkitem) session.object(s("item_id"));
    }

    public boolean isDeleteFlag() throws DfException {
        return getBoolean("delete_flag");
    }

    // ---- more of IDfPackage

    public String getComponentName(int index) throws DfException {
        return getRepeatingString("r_component_name", index);
    }

    public int getPackageFlag() throws DfException {
        return getInt("r_package_flag");
    }

    public String getPortName() throws DfException {
        return s("r_port_name");
    }

    public void setOrderNumber(int orderNumber) throws DfException {
        setInt("order_no", orderNumber);
    }

    // ---- aspects: their names are kept in r_aspect_name

    public void attachAspect(String aspectName, String s2) throws DfException {
        if (findString("r_aspect_name", aspectName) < 0) {
            appendString("r_aspect_name", aspectName);
        }
        if (!isNew) {
            save();
        }
    }

    public void detachAspect(String aspectName, String s2) throws DfException {
        int i = findString("r_aspect_name", aspectName);
        if (i >= 0) {
            remove("r_aspect_name", i);
        }
        if (!isNew) {
            save();
        }
    }

    public IDfList getAspects() throws DfException {
        DfList l = new DfList();
        for (int i = 0; o.has("r_aspect_name") && i < getValueCount("r_aspect_name"); i++) {
            l.appendString(getRepeatingString("r_aspect_name", i));
        }
        return l;
    }

    public IDfId getMessageId() throws DfException {
        return getObjectId();
    }

    // ---- internal views callers cast to

    public ContentManager getContentManager() throws DfException {
        ContentManager m = new ContentManager();
        RepoBacking.bind(m, this);
        return m;
    }

    /** The object is treated as deleted from now on, as after a destroy in another session. */
    public void markDeletedForRead() throws DfException {
        deletedForRead = true;
    }

    private boolean deletedForRead;

    public boolean isModified(String attrName) throws DfException {
        RType.Attr a = attr(attrName);
        RObject x = isNew ? null : repo.object(o.id);
        return x == null ? o.values.containsKey(a.name) : !o.list(a.name).equals(x.list(a.name));
    }

    public IDfId getFolderIdEx(int index) throws DfException {
        return getFolderId(index);
    }

    public int getFolderIdCountEx() throws DfException {
        return getFolderIdCount();
    }

    public InputStream getStream(String formatName, int page, String s2, boolean b) throws DfException {
        return getContentEx(formatName, page);
    }

    /** The size of the content in a format (the primary format when none is named). */
    public long getContentSize(String formatName, int page, String s2) throws DfException {
        ByteArrayInputStream in = getContentEx(formatName, page);
        return in.available();
    }
}
