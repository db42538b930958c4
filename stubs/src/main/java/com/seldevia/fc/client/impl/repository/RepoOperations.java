// Stand-in: the in-memory repository behind the repository client API. Operations (import, check in, export, copy,
// move, delete) and the content packages they take, done with the repository's objects; an item that fails is kept
// as an operation error and execute() answers false.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfCopyOperation;
import com.seldevia.operations.IDfDeleteOperation;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfImportOperation;
import com.seldevia.operations.IDfMoveOperation;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationContext;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfOperationInternal;
import com.seldevia.operations.IDfOperationManager;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfCheckinPackage;
import com.seldevia.operations.contentpackage.IDfCheckinPackageItem;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfContentPackageFactory;
import com.seldevia.operations.contentpackage.IDfImportPackage;
import com.seldevia.operations.contentpackage.IDfImportPackageItem;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RepoOperations {
    private RepoOperations() {
    }

    /** A local file by its path. */
    public static IDfFile file(final String path) {
        return new IDfFile() {
            public String toString() {
                return path;
            }
        };
    }

    /** A file named for an import or check in, by its path. */
    static final class ServerFile implements IDfClientServerFile {
        String path;

        public void setServerFile(IDfClientServerFile serverFile) {
            path = ((ServerFile) serverFile).path;
        }
    }

    static final class ImportItem implements IDfImportPackageItem {
        final ServerFile file;
        String format, name, type = "dm_document";
        final List<Object[]> attrs = new ArrayList<Object[]>();

        ImportItem(ServerFile file) {
            this.file = file;
        }

        public void appendRepeatingAttrValues(String attrName, IDfList values) throws DfException {
            for (int i = 0; i < values.getCount(); i++) {
                attrs.add(new Object[] {attrName, values.getValue(i), Boolean.TRUE});
            }
        }

        public void setFormat(String s) {
            format = s;
        }

        public void setObjectName(String objectName) {
            name = objectName;
        }

        public void setObjectType(String objectType) {
            type = objectType;
        }

        public void setAttrValue(String attrName, IDfValue value) {
            attrs.add(new Object[] {attrName, value, Boolean.FALSE});
        }
    }

    static final class ImportPackage implements IDfImportPackage {
        IDfId folder;
        final List<ImportItem> items = new ArrayList<ImportItem>();

        public IDfImportPackageItem add(IDfClientServerFile f) {
            ImportItem item = new ImportItem((ServerFile) f);
            items.add(item);
            return item;
        }

        public void setDestinationFolderId(IDfId id) {
            folder = id;
        }
    }

    static final class CheckinItem implements IDfCheckinPackageItem {
        final IDfId id;
        ServerFile file;
        boolean retainLock;

        CheckinItem(IDfId id) {
            this.id = id;
        }

        public void setFile(IDfClientServerFile f) {
            file = (ServerFile) f;
        }

        public void setKeepLocalFile(boolean keepLocalFile) {
            // The local file is never removed.
        }

        public void setRetainLock(boolean b) {
            retainLock = b;
        }
    }

    static final class CheckinPackage implements IDfCheckinPackage {
        final List<CheckinItem> items = new ArrayList<CheckinItem>();

        public IDfCheckinPackageItem add(IDfId id) {
            CheckinItem item = new CheckinItem(id);
            items.add(item);
            return item;
        }
    }

    public static IDfContentPackageFactory packages() {
        return new IDfContentPackageFactory() {
            public IDfCheckinPackage newCheckinPackage() {
                return new CheckinPackage();
            }

            public IDfClientServerFile newClientServerFile() {
                return new ServerFile();
            }

            public IDfClientServerFile newServerFile(String path) {
                ServerFile f = new ServerFile();
                f.path = path;
                return f;
            }

            public IDfImportPackage newImportPackage() {
                return new ImportPackage();
            }
        };
    }

    /** An operation node: the object (or file) an operation works on. */
    static final class Node implements IDfOperationNode, IDfExportNode {
        final IDfSysObject object;
        String path;

        Node(IDfSysObject object) {
            this.object = object;
        }

        public IDfOperationNode getParent() {
            return null;
        }

        public boolean isRoot() {
            return true;
        }

        public void setFilePath(String filePath) {
            path = filePath;
        }

        public IDfId getObjectId() throws DfException {
            return object.getObjectId();
        }
    }

    /** What all operations share: the session, the nodes, the errors and the new objects. */
    abstract static class Op implements IDfOperation, IDfOperationInternal {
        private final String name;
        IDfSession session;
        final List<Node> nodes = new ArrayList<Node>();
        final DfList errors = new DfList();
        final DfList newObjects = new DfList();
        IDfId destination;
        boolean deep;

        Op(String name) {
            this.name = name;
        }

        abstract void run(Node node) throws DfException;

        public boolean execute() throws DfException {
            if (session == null && !nodes.isEmpty()) {
                session = nodes.get(0).object.getSession();
            }
            for (final Node n : nodes) {
                try {
                    run(n);
                } catch (final DfException e) {
                    errors.append(new IDfOperationError() {
                        public int getErrorCode() {
                            return 1;
                        }

                        public DfException getException() {
                            return e;
                        }

                        public String getMessage() {
                            return e.getMessage();
                        }

                        public IDfOperationNode getNode() {
                            return n;
                        }
                    });
                }
            }
            return errors.getCount() == 0;
        }

        public IDfList getErrors() {
            return errors;
        }

        public IDfList getNewObjects() {
            return newObjects;
        }

        public void disableRegistryUpdates(boolean b) {
            // There is no local file registry.
        }

        public void enableRemoteMode(boolean b) {
            // Files are read where the repository runs either way.
        }

        public void setSession(IDfSession session) {
            this.session = session;
        }

        public String getName() {
            return name;
        }

        public void enablePopulateWithReferences(boolean b) {
            // References are not kept apart from the objects.
        }

        public void setKeepLocalFile(boolean keepLocalFile) {
            // The local file is never removed.
        }

        public void setDeepFolders(boolean deepFolders) {
            deep = deepFolders;
        }

        public void setDestinationFolderId(IDfId id) {
            destination = id;
        }

        Node node(IDfSysObject o) {
            Node n = new Node(o);
            nodes.add(n);
            return n;
        }
    }

    static final class Import extends Op implements IDfImportOperation {
        private final List<ImportPackage> packages = new ArrayList<ImportPackage>();

        Import() {
            super("Import");
        }

        public void add(IDfImportPackage p) {
            packages.add((ImportPackage) p);
        }

        public boolean execute() throws DfException {
            for (ImportPackage p : packages) {
                for (ImportItem item : p.items) {
                    RepoObject o = (RepoObject) session.newObject(item.type);
                    o.setObjectName(item.name != null ? item.name : new File(item.file.path).getName());
                    for (Object[] a : item.attrs) {
                        if ((Boolean) a[2]) {
                            o.appendValue((String) a[0], (IDfValue) a[1]);
                        } else {
                            o.setValue((String) a[0], (IDfValue) a[1]);
                        }
                    }
                    o.setContentType(item.format);
                    o.setFile(item.file.path);
                    if (p.folder != null) {
                        o.link(p.folder.getId());
                    }
                    nodes.add(new Node(o));
                }
            }
            packages.clear();
            return super.execute();
        }

        void run(Node n) throws DfException {
            n.object.save();
            newObjects.append(n.object);
        }
    }

    static final class Checkin extends Op implements IDfCheckinOperation {
        private final List<CheckinItem> items = new ArrayList<CheckinItem>();
        private boolean retainLock;

        Checkin() {
            super("Checkin");
        }

        public void add(IDfCheckinPackage p) {
            items.addAll(((CheckinPackage) p).items);
        }

        public void setRetainLock(boolean b) {
            retainLock = b;
        }

        public boolean execute() throws DfException {
            for (CheckinItem item : items) {
                Node n = new Node((IDfSysObject) session.getObject(item.id));
                n.path = item.file == null ? null : item.file.path;
                n.setFilePath(n.path);
                nodes.add(n);
                if (item.retainLock) {
                    retainLock = true;
                }
            }
            items.clear();
            return super.execute();
        }

        void run(Node n) throws DfException {
            if (n.path != null) {
                n.object.setFile(n.path);
            }
            newObjects.append(session.getObject(n.object.checkin(retainLock, null)));
        }
    }

    static final class Export extends Op implements IDfExportOperation {
        Export() {
            super("Export");
        }

        public IDfExportNode add(IDfSysObject o) {
            return node(o);
        }

        public void setRecordInRegistry(int recordInRegistry) {
            // There is no local file registry.
        }

        void run(Node n) throws DfException {
            n.object.getFile(n.path != null ? n.path : new File(System.getProperty("java.io.tmpdir"), n.object.getObjectName()).getPath());
        }
    }

    static final class Copy extends Op implements IDfCopyOperation {
        Copy() {
            super("Copy");
        }

        public void add(IDfSysObject o) {
            node(o);
        }

        void run(Node n) throws DfException {
            RepoObject copy = (RepoObject) session.getObject(((RepoObject) n.object).saveAsNew(true, false));
            for (int i = copy.getFolderIdCount() - 1; destination != null && i >= 0; i--) {
                copy.remove("i_folder_id", i);
            }
            if (destination != null) {
                copy.link(destination.getId());
            }
            copy.save();
            newObjects.append(copy);
            if (deep && copy.getType().isTypeOf("dm_folder")) {
                IDfId saved = destination;
                destination = copy.getObjectId();
                for (IDfSysObject child : children(n.object)) {
                    run(new Node(child));
                }
                destination = saved;
            }
        }
    }

    static final class Move extends Op implements IDfMoveOperation {
        private IDfId source;

        Move() {
            super("Move");
        }

        public void add(IDfSysObject o) {
            node(o);
        }

        public void setSourceFolderId(IDfId id) {
            source = id;
        }

        void run(Node n) throws DfException {
            IDfSysObject o = n.object;
            if (source != null) {
                o.unlink(source.getId());
            } else {
                for (int i = o.getFolderIdCount() - 1; i >= 0; i--) {
                    o.unlink(o.getFolderId(i).getId());
                }
            }
            o.link(destination.getId());
            o.save();
        }
    }

    static final class Delete extends Op implements IDfDeleteOperation {
        private int versions;

        Delete() {
            super("Delete");
        }

        public void add(IDfFolder f) {
            node(f);
        }

        public void add(IDfSysObject o) {
            node(o);
        }

        public void enableDeepDeleteFolderChildren(boolean b) {
            deep = b;
        }

        public void setVersionDeletionPolicy(int versionDeletionPolicy) {
            versions = versionDeletionPolicy;
        }

        void run(Node n) throws DfException {
            if (deep) {
                for (IDfSysObject child : children(n.object)) {
                    run(new Node(child));
                }
            }
            if (versions == ALL_VERSIONS) {
                n.object.destroyAllVersions();
            } else {
                n.object.destroy();
            }
        }
    }

    static List<IDfSysObject> children(IDfSysObject folder) throws DfException {
        List<IDfSysObject> l = new ArrayList<IDfSysObject>();
        RepoSession s = (RepoSession) folder.getSession();
        for (RObject row : s.query("select r_object_id from dm_sysobject where folder(id('" + folder.getObjectId().getId() + "'))")) {
            l.add(s.object(row.str("r_object_id")));
        }
        return l;
    }

    /** Operations by name: Import, Checkin, Export, Copy, Move, Delete. */
    public static IDfOperationManager manager() {
        return new IDfOperationManager() {
            public IDfOperation getOperation(String operationName, IDfOperationContext context, IDfSession session) throws DfException {
                Op op = operation(operationName);
                if (op == null) {
                    throw new DfException("DM_OPERATION_E_UNKNOWN: there is no operation " + operationName);
                }
                op.setSession(session);
                return op;
            }

            public IDfOperationContext newOperationContext() {
                return new IDfOperationContext() {
                };
            }
        };
    }

    /** The operation of a name, or null. */
    public static Op operation(String name) {
        switch (name.toLowerCase()) {
            case "import": return new Import();
            case "checkin": return new Checkin();
            case "export": return new Export();
            case "copy": return new Copy();
            case "move": return new Move();
            case "delete": return new Delete();
            default: return null;
        }
    }
}
