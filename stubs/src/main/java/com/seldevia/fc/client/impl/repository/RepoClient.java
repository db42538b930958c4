// Stand-in: the in-memory repository behind the repository client API. The local client: session managers, modules
// (dmc_module objects whose primary_class is instantiated, from the class path or the module's jars) and reversible text encryption keyed by a seed.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.IClientInternal;
import com.seldevia.fc.client.qb.IDfAttrLine;
import com.seldevia.fc.client.qb.IDfQueryMgr;
import com.seldevia.fc.client.IDfService;
import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.operations.IDfOperationManager;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;


public class RepoClient implements IDfClient, IClientInternal {
    private static final String PREFIX = "DM_ENCR_TEXT=";

    private static byte[] mix(byte[] text, String seed) {
        byte[] key = (seed == null || seed.isEmpty() ? "repository" : seed).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[text.length];
        for (int i = 0; i < text.length; i++) {
            out[i] = (byte) (text[i] ^ key[i % key.length]);
        }
        return out;
    }

    public String decryptText(String s, String s2) throws DfException {
        if (s == null || !s.startsWith(PREFIX)) {
            throw new DfException("DM_CRYPTO_E_DECRYPT: the text was not encrypted by encryptText");
        }
        return new String(mix(Base64.getDecoder().decode(s.substring(PREFIX.length())), s2), StandardCharsets.UTF_8);
    }

    public String encryptText(String s, String s2) throws DfException {
        return PREFIX + Base64.getEncoder().encodeToString(mix(s.getBytes(StandardCharsets.UTF_8), s2));
    }

    public String getDocbaseNameFromId(IDfId id) throws DfException {
        return Repository.get().name();
    }

    public void initCrypto(String s) throws DfException {
        // encryptText needs no key store.
    }

    public IDfModule newModule(String docbaseName, String moduleName, IDfSessionManager sessionManager) throws DfException {
        Object module = instance(docbaseName, moduleName);
        if (module instanceof com.seldevia.fc.client.DfSingleDocbaseModule) {
            ((com.seldevia.fc.client.DfSingleDocbaseModule) module).init(sessionManager, docbaseName);
        }
        return (IDfModule) module;
    }

    public IDfService newService(String serviceName, IDfSessionManager sessionManager) throws DfException {
        Object service = instance(null, serviceName);
        if (service instanceof com.seldevia.fc.client.DfMultipleDocbaseModule) {
            ((com.seldevia.fc.client.DfMultipleDocbaseModule) service).init(sessionManager);
        }
        return (IDfService) service;
    }

    public IDfOperationManager newOperationManager() throws DfException {
        return RepoOperations.manager();
    }

    /** Relational operators of query builder attribute lines, by their code. */
    private static final String[] OPS = {"=", "=", "<>", ">", "<", ">=", "<=", "like", "not like"};

    /** A query built from an object type and attribute lines (attribute, operator, value). */
    public static IDfQueryMgr queryManager() {
        return new IDfQueryMgr() {
            private final List<String[]> lines = new java.util.ArrayList<String[]>();
            private String type = "dm_sysobject";

            public void initialize(IDfSession session) {
                lines.clear();
            }

            public IDfAttrLine insertAttrLine(int i, int i2, int i3) {
                final String[] line = {"r_object_id", "=", ""};
                lines.add(Math.max(0, Math.min(i, lines.size())), line);
                return new IDfAttrLine() {
                    public void setAttr(String attr) {
                        line[0] = attr;
                    }

                    public void setRelationalOp(int relationalOp) {
                        line[1] = OPS[relationalOp < 0 || relationalOp >= OPS.length ? 0 : relationalOp];
                    }

                    public void setValue(String value) {
                        line[2] = value;
                    }
                };
            }

            public void setObjectType(String objectType) {
                type = objectType;
            }

            public String toString() {
                StringBuilder b = new StringBuilder("select r_object_id from " + type);
                for (String[] l : lines) {
                    b.append(b.indexOf(" where ") < 0 ? " where " : " and ").append(l[0]).append(' ').append(l[1])
                        .append(" '").append(l[2].replace("'", "''")).append('\'');
                }
                return b.toString();
            }
        };
    }

    public IDfSearchService newSearchService(IDfSessionManager sessionManager, String docbase) {
        return new RepoSearch(sessionManager, docbase);
    }

    public Class getModuleClass(String moduleName, IDfSession session) throws DfException {
        return moduleClass(moduleName);
    }

    /** A module or service: the primary class of the dmc_module object of that name. */
    private Object instance(String docbaseName, String moduleName) throws DfException {
        try {
            return moduleClass(moduleName).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DfException("DM_BOF_E_MODULE_CLASS: cannot create module " + moduleName, e);
        }
    }

    private static Class<?> moduleClass(String moduleName) throws DfException {
        RepoSession session = new RepoSession(System.getProperty(Repository.ADMIN_USER_PROPERTY, ""), null, null);
        List<RObject> rows = session.query("select r_object_id, primary_class from dmc_module where object_name = '" + moduleName.replace("'", "''") + "'");
        if (rows.isEmpty() || rows.get(0).str("primary_class").isEmpty()) {
            throw new DfException("DM_BOF_E_NO_MODULE: module " + moduleName + " is not installed in repository " + Repository.get().name());
        }
        try {
            return Class.forName(rows.get(0).str("primary_class"));
        } catch (ClassNotFoundException e) {
            // not on the class path: loaded from the module's own jars, as the client downloads them
            try {
                List<URL> jars = new ArrayList<URL>();
                for (RObject jar : session.query("select r_object_id from dmc_jar where any i_folder_id = '" + rows.get(0).str("r_object_id") + "'")) {
                    File file = File.createTempFile("module", ".jar");
                    file.deleteOnExit();
                    Files.copy(session.object(jar.str("r_object_id")).getContent(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    jars.add(file.toURI().toURL());
                }
                return Class.forName(rows.get(0).str("primary_class"), true,
                    new URLClassLoader(jars.toArray(new URL[0]), RepoClient.class.getClassLoader()));
            } catch (ClassNotFoundException | IOException e2) {
                throw new DfException("DM_BOF_E_MODULE_CLASS: the class of module " + moduleName + " is not found", e2);
            }
        }
    }

    public IDfSessionManager newSessionManager() throws DfException {
        return new RepoSessionManager();
    }
}
