// Stand-in: the in-memory repository behind the repository client API. A session of a logged-in user.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.internal.ISessionInternal;
import com.seldevia.fc.client.transaction.IDfTransactionObservable;
import com.seldevia.fc.client.transaction.IDfTransactionObserver;
import com.seldevia.fc.client.IDfLocalModuleRegistry;
import com.seldevia.fc.client.IDfModuleDescriptor;
import com.seldevia.fc.client.IDfObjectPath;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkflowBuilder;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.client.mq.IDfMessageQueueManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import java.util.List;

public class RepoSession implements IDfSession, ISession, ISessionInternal {
    final Repository repo = Repository.get();
    final String user;
    private final String password;
    private final RepoSessionManager manager;
    private final String id;
    private boolean transaction;
    private String docbase;

    public RepoSession(String user, String password, RepoSessionManager manager) {
        this(user, password, manager, null);
    }

    RepoSession(String user, String password, RepoSessionManager manager, String docbase) {
        this.docbase = docbase;
        this.user = user;
        this.password = password;
        this.manager = manager;
        this.id = "01" + repo.newId("00").substring(2);
    }

    /** The repository session behind a session (or a caller's wrapper of one, by its user name). */
    public static RepoSession of(IDfSession session) throws DfException {
        return session instanceof RepoSession ? (RepoSession) session : new RepoSession(session.getLoginUserName(), null, null);
    }

    /** Runs a statement as this session's user. */
    public List<RObject> query(String dql) throws DfException {
        if (dql == null || dql.trim().isEmpty()) {
            throw new DfException("DM_QUERY_E_EMPTY: no statement given");
        }
        try {
            return Dql.execute(repo, user, dql);
        } catch (RepositoryException e) {
            throw RepoTypedObject.df(e);
        }
    }

    public IDfCollection collection(String dql) throws DfException {
        return new RepoCollection(query(dql), this);
    }

    /** The object view of a stored object: a working copy that save() stores. */
    public RepoObject wrap(RObject o) {
        return o == null ? null : RepoObject.of(o.id == null ? o : o.copy(o.id), this, false);
    }

    public RepoObject object(String id) throws DfException {
        RObject o = repo.object(id);
        if (o == null) {
            throw new IdNotFound("DM_API_E_EXIST: document/object specified by " + id + " does not exist");
        }
        return wrap(o);
    }

    /** The API's exception for an id that names no object, with its message. */
    static final class IdNotFound extends DfIdNotFoundException {
        private final String text;

        IdNotFound(String text) {
            this.text = text;
        }

        public String getMessage() {
            return text;
        }
    }

    public void abortTrans() throws DfException {
        List<IDfTransactionObserver> told = endTrans();
        for (IDfTransactionObserver t : told) {
            t.onPreRollback(this);
        }
        repo.abort();
        for (IDfTransactionObserver t : told) {
            t.onPostRollback(this, 0);
        }
    }

    private List<IDfTransactionObserver> endTrans() throws DfException {
        if (!transaction) {
            throw new DfException("DM_API_E_NO_TRANS: no transaction is active");
        }
        transaction = false;
        return observers;
    }

    private List<IDfTransactionObserver> observers = new java.util.ArrayList<IDfTransactionObserver>();

    /** The active transaction, whose observers are told of its commit or rollback; null when none is active. */
    public IDfLocalTransaction getTransaction() {
        if (!transaction) {
            return null;
        }
        return new IDfLocalTransaction() {
            public IDfTransactionObservable getObservable() {
                return new IDfTransactionObservable() {
                    public void addObserver(IDfTransactionObserver observer) {
                        observers.add(observer);
                    }
                };
            }
        };
    }

    public IDfType getLiteType(String typeName) throws DfException {
        return getType(typeName);
    }

    /**
     * Server methods: PULL_NEXT_TASK reserves the next dormant work item of a work queue the user belongs to;
     * ALLOW_BASE_AS_FEATURES and ALLOW_BASE_TYPE_CHANGES let the session create and alter types under the workflow's
     * base types, which this repository always allows, and answer no rows.
     */
    public IDfCollection apply(String objectId, String methodName, IDfList argNames, IDfList argTypes, IDfList argValues) throws DfException {
        if ("ALLOW_BASE_AS_FEATURES".equals(methodName) || "ALLOW_BASE_TYPE_CHANGES".equals(methodName)) {
            return new RepoCollection(new java.util.ArrayList<RObject>(), this);
        }
        if (!"PULL_NEXT_TASK".equals(methodName)) {
            throw new DfException("DM_API_E_NO_APPLY: the server method " + methodName + " is not supported by this repository");
        }
        String who = user;
        for (int i = 0; argNames != null && i < argNames.getCount(); i++) {
            if ("USER_NAME".equals(argNames.getString(i))) {
                who = argValues.getString(i).replaceAll("^'|'$", "");
            }
        }
        List<RObject> next = query("select r_object_id from dmi_workitem where r_runtime_state = 0 and a_wq_name in "
            + "(select group_name from dm_group where group_class = 'queue' and any i_all_users_names = '"
            + who.replace("'", "''") + "') order by r_priority desc, r_creation_date");
        String id = null;
        if (!next.isEmpty()) {
            id = next.get(0).str("r_object_id");
            RObject wi = repo.object(id);
            wi.set("r_performer_name", who);
            wi.set("r_runtime_state", RepoObject.WI_ACQUIRED);
            repo.save(wi, user);
            RObject qi = repo.object(wi.str("r_queue_item_id"));
            if (qi != null) {
                qi.set("name", who);
                qi.set("task_state", "acquired");
                repo.save(qi, user);
            }
        }
        RType t = new RType("dm_query_result", null);
        t.add("result", RType.BOOLEAN, false, 0);
        t.add("result_id", RType.ID, false, 16);
        RObject row = new RObject(null, t);
        row.set("result", true);
        row.set("result_id", id);
        return new RepoCollection(java.util.Collections.singletonList(row), this);
    }

    public void beginTrans() throws DfException {
        if (transaction) {
            throw new DfException("DM_API_E_BEGIN_TRANS: a transaction is already active");
        }
        repo.begin();
        transaction = true;
        observers = new java.util.ArrayList<IDfTransactionObserver>();
    }

    public void commitTrans() throws DfException {
        List<IDfTransactionObserver> told = endTrans();
        try {
            for (IDfTransactionObserver t : told) {
                t.onPreCommit(this);
            }
        } catch (DfException | RuntimeException e) {
            // A commit refused before it is done rolls the transaction back.
            repo.abort();
            for (IDfTransactionObserver t : told) {
                t.onPostRollback(this, 0);
            }
            throw e;
        }
        repo.commit();
        for (IDfTransactionObserver t : told) {
            t.onPostCommit(this, 0);
        }
    }

    public void flush(String s, String s2) throws DfException {
        // Nothing is cached on the client side.
    }

    public IDfACL getACL(String aclDomain, String aclName) throws DfException {
        RObject acl = repo.acl(aclName, aclDomain);
        return acl == null ? null : wrap(acl);
    }

    public String getDocbaseName() throws DfException {
        return docbase == null || docbase.equals("*") ? repo.name() : docbase;
    }

    public String getDocbaseOwnerName() throws DfException {
        return System.getProperty(Repository.ADMIN_USER_PROPERTY, user);
    }

    public IDfFolder getFolderByPath(String path) throws DfException {
        RObject f = repo.folderByPath(path);
        return f == null ? null : wrap(f);
    }

    public IDfFolder getFolderBySpecification(String specification) throws DfException {
        return DfId.isObjectId(specification) ? object(specification) : getFolderByPath(specification);
    }

    public IDfFormat getFormat(String formatName) throws DfException {
        return (IDfFormat) getObjectByQualification("dm_format where name = '" + formatName.replace("'", "''") + "'");
    }

    public IDfId getIdByQualification(String qualification) throws DfException {
        List<RObject> rows = query("select r_object_id from " + qualification);
        return new DfId(rows.isEmpty() ? null : rows.get(0).str("r_object_id"));
    }

    public IDfLoginInfo getLoginInfo() throws DfException {
        return new DfLoginInfo(user, password);
    }

    public String getLoginUserName() throws DfException {
        return user;
    }

    public String getMessage(int index) throws DfException {
        return "";
    }

    public IDfMessageQueueManager getMessageQueueManager() throws DfException {
        return new RepoMessageQueues(this);
    }

    public IDfPersistentObject getObject(IDfId id) throws DfException {
        return aspected(object(id.getId()));
    }

    /**
     * An object of a type (or subtype) whose default aspect is a dmc_aspect_type with a primary class derived from the
     * API's object classes is an instance of that class, bound to the stored object.
     */
    private IDfPersistentObject aspected(RepoObject o) throws DfException {
        for (RType t = repo.type(o.getTypeName()); t != null; t = t.superType) {
            for (Object a : t.info.containsKey("default_aspects") ? (List<?>) t.info.get("default_aspects") : java.util.Collections.emptyList()) {
                List<RObject> rows = query("select primary_class from dmc_aspect_type where object_name = '" + a.toString().replace("'", "''") + "'");
                try {
                    Class<?> c = rows.isEmpty() ? Object.class : Class.forName(rows.get(0).str("primary_class"));
                    if (DfPersistentObject.class.isAssignableFrom(c)) {
                        Object api = c.newInstance();
                        RepoBacking.bind(api, o);
                        return (IDfPersistentObject) api;
                    }
                } catch (ReflectiveOperationException e) {
                    throw new DfException("DM_BOF_E_MODULE_CLASS: cannot create the class of aspect " + a, e);
                }
            }
        }
        return o;
    }

    public IDfPersistentObject getObjectByPath(String path) throws DfException {
        RObject o = repo.objectByPath(path);
        return o == null ? null : wrap(o);
    }

    public IDfPersistentObject getObjectByQualification(String qualification) throws DfException {
        IDfId id = getIdByQualification(qualification);
        return id.isNull() ? null : object(id.getId());
    }

    public IDfPersistentObject getObjectWithCaching(IDfId id, String s, String s2, String s3, boolean b, boolean b2)
        throws DfException {
        return getObject(id);
    }

    public String getServerVersion() throws DfException {
        return "7.0.0000.0000 repository stand-in";
    }

    public IDfId getSessionId() throws DfException {
        return new DfId(id);
    }

    public IDfSessionManager getSessionManager() {
        return manager;
    }

    public IDfType getType(String typeName) throws DfException {
        RType t = repo.type(typeName);
        return t == null ? null : wrap(repo.object(t.id));
    }

    public IDfUser getUser(String userName) throws DfException {
        RObject u = repo.user(userName == null ? user : userName);
        return u == null ? null : wrap(u);
    }

    public IDfUser getUserByLoginName(String loginName, String s2) throws DfException {
        return getUser(loginName);
    }

    public IDfVersionTreeLabels getVersionTreeLabels(final IDfId id) throws DfException {
        final String chronicle = object(id.getId()).getChronicleId().getId();
        return new IDfVersionTreeLabels() {
            public IDfId getObjectIdFromVersionLabel(String versionLabel) throws DfException {
                return getIdByQualification("dm_sysobject (all) where i_chronicle_id = '" + chronicle
                    + "' and any r_version_label = '" + versionLabel.replace("'", "''") + "'");
            }
        };
    }

    public boolean isTransactionActive() throws DfException {
        return transaction;
    }

    public IDfPersistentObject newLightObject(String typeName, IDfId id) throws DfException {
        IDfPersistentObject o = newObject(typeName);
        o.setId("i_sharing_parent", id);
        return o;
    }

    public void reparentLightObjects(IDfId id, IDfList list) throws DfException {
        for (int i = 0; i < list.getCount(); i++) {
            IDfPersistentObject child = getObject((IDfId) list.get(i));
            child.setId("i_sharing_parent", id);
            child.save();
        }
    }

    public IDfPersistentObject newObject(String typeName) throws DfException {
        try {
            return aspected(RepoObject.of(repo.create(typeName, user), this, true));
        } catch (RepositoryException e) {
            throw RepoTypedObject.df(e);
        }
    }

    public String resolveAlias(IDfId id, String alias) throws DfException {
        if (alias == null || !alias.startsWith("%")) {
            return alias;
        }
        String name = alias.substring(1), set = null;
        if (name.contains(".")) {
            set = name.substring(0, name.indexOf('.'));
            name = name.substring(name.indexOf('.') + 1);
        }
        for (RObject a : repo.objects(repo.typeOrFail("dm_alias_set"))) {
            int i = a.list("alias_name").indexOf(name);
            if (i >= 0 && (set == null || set.equals(a.str("object_name")))) {
                return Values.str(a.get("alias_value", i));
            }
        }
        throw new DfException("DM_API_E_NO_ALIAS: the alias " + alias + " is not defined in an alias set");
    }

    java.util.Set<String> dynamicGroups = new java.util.HashSet<String>();

    /** The dynamic groups that count for a user's permits here: those added to this session, for its own user. */
    java.util.Set<String> dynamicGroups(String who) {
        return who.equals(user) ? dynamicGroups : java.util.Collections.<String>emptySet();
    }

    public void addDynamicGroup(String groupName) throws DfException {
        RObject g = repo.group(groupName);
        if (g == null || !Boolean.TRUE.equals(g.get("is_dynamic"))) {
            throw new DfException("DM_SESSION_E_NOT_DYNAMIC: " + groupName + " is not a dynamic group");
        }
        dynamicGroups.add(groupName);
    }

    public void removeDynamicGroup(String groupName) throws DfException {
        dynamicGroups.remove(groupName);
    }

    public IDfAuditTrailManager getAuditTrailManager() throws DfException {
        return new IDfAuditTrailManager() {
            public void createAudit(IDfId id, String event, String[] strings, String s2) throws DfException {
                RepoObject.audit(RepoSession.this, id.getId(), event, strings, null);
            }
        };
    }

    public IDfGroup getGroup(String groupName) throws DfException {
        RObject g = repo.group(groupName);
        return g == null ? null : wrap(g);
    }

    public String getLoginTicket() throws DfException {
        return repo.ticket(user);
    }

    /** A ticket for another user is given to a superuser only. */
    public String getLoginTicketEx(String userName, String s2, int i, boolean b, String s3) throws DfException {
        if (userName != null && !userName.equals(user) && !repo.isSuperUser(user)) {
            throw new DfException("DM_SESSION_E_NOT_SUPERUSER: " + user + " may not get a login ticket for " + userName);
        }
        return repo.ticket(userName == null ? user : userName);
    }

    /** The modules installed as dmc_module objects. */
    public IDfLocalModuleRegistry getModuleRegistry() throws DfException {
        return new IDfLocalModuleRegistry() {
            public IDfModuleDescriptor getModuleDescriptor(String moduleName) throws DfException {
                List<RObject> rows = query("select r_object_id from dmc_module where object_name = '" + moduleName.replace("'", "''") + "'");
                if (rows.isEmpty()) {
                    throw new DfException("DM_BOF_E_NO_MODULE: module " + moduleName + " is not installed");
                }
                return descriptor(object(rows.get(0).str("r_object_id")));
            }

            public IDfEnumeration getModuleDescriptors() throws DfException {
                List<Object> l = new java.util.ArrayList<Object>();
                for (RObject m : query("select r_object_id from dmc_module")) {
                    l.add(descriptor(object(m.str("r_object_id"))));
                }
                return enumeration(l);
            }
        };
    }

    private static IDfModuleDescriptor descriptor(final RepoObject m) {
        return new IDfModuleDescriptor() {
            public IDfEnumeration getInterfaceNames() throws DfException {
                List<Object> l = new java.util.ArrayList<Object>();
                for (int i = 0; i < m.getValueCount("a_interfaces"); i++) {
                    l.add(m.getRepeatingString("a_interfaces", i));
                }
                return enumeration(l);
            }

            public String getObjectName() throws DfException {
                return m.getObjectName();
            }
        };
    }

    static IDfEnumeration enumeration(final List<?> l) {
        return new IDfEnumeration() {
            private int next;

            public boolean hasMoreElements() {
                return next < l.size();
            }

            public Object nextElement() {
                if (next >= l.size()) {
                    throw new java.util.NoSuchElementException("no more elements");
                }
                return l.get(next++);
            }
        };
    }

    /** One path for each folder path the object is linked under. */
    public IDfEnumeration getObjectPaths(IDfId id) throws DfException {
        RepoObject o = object(id.getId());
        List<Object> l = new java.util.ArrayList<Object>();
        for (int i = 0; i < o.getFolderIdCount(); i++) {
            RepoObject f = object(o.getFolderId(i).getId());
            for (int p = 0; p < f.getFolderPathCount(); p++) {
                final String path = f.getFolderPath(p) + "/" + o.getObjectName();
                final String folderId = f.getObjectId().getId();
                l.add(new IDfObjectPath() {
                    public String getFullPath() {
                        return path;
                    }

                    public boolean isPartial() {
                        return false;
                    }

                    public IDfList getAccessibleFolderIds() {
                        DfList ids = new DfList();
                        ids.append(new DfId(folderId));
                        return ids;
                    }

                    public String getAccessiblePath() {
                        return path;
                    }
                });
            }
        }
        return enumeration(l);
    }

    /** Builds a dormant workflow of a process and starts it. */
    public IDfWorkflowBuilder newWorkflowBuilder(final IDfId id) throws DfException {
        final RepoObject process = object(id.getId());
        return new IDfWorkflowBuilder() {
            private RepoObject workflow;

            public IDfWorkflow getWorkflow() {
                return (IDfWorkflow) workflow;
            }

            public void initWorkflow() throws DfException {
                workflow = (RepoObject) newObject("dm_workflow");
                workflow.setString("process_id", id.getId());
                workflow.setString("object_name", process.getObjectName());
                workflow.setString("supervisor_name", user);
                workflow.setString("r_creator_name", user);
                workflow.save();
            }

            public IDfId runWorkflow() throws DfException {
                if (workflow == null) {
                    initWorkflow();
                }
                workflow.execute();
                return workflow.getObjectId();
            }
        };
    }
}
