/*
 * Creates, updates and removes module objects and their jar objects in a repository folder tree
 * under /System/Modules. Creation first makes sure a namespace folder exists, then saves a
 * dmc_module linked into it, then creates one dmc_jar per interface and implementation file,
 * linked into the module's own folder path. Update rewrites the module's class attributes and, for
 * each jar name, either creates a jar or checks a new content file into the jar already at that
 * path. Deletion queries every jar version in the module folder, unlinks and destroys each one,
 * then destroys the module.
 */
package com.emc.xcp.artifact.javamodule.install;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BOFModuleUtils {

    public static final String SYSTEM_MODULES_DIR = "/System/Modules";

    /**
     * Values written to each jar's jar_type attribute: 1 for interface jars and 2 for
     * implementation jars.
     */
    private enum JarType {
        INTERFACE(1), IMPLEMENTATION(2);

        private int type;

        private JarType(final int type) {
            this.type = type;
        }

        public int toInteger() {
            return type;
        }
    }

    /**
     * @param session              the Documentum session to create the objects under
     * @param appNameSpace         name of the application that these objects will be created under
     * @param moduleName           name of the module without any namespace
     * @param interfaceFiles       map of interface jar name to file
     * @param implFiles            map of implementation jar name to file
     * @param implClassName        implementation class name
     * @param interfaceClassNames  interface class names
     * @return List<String> list of Object IDs created
     * @throws DfException
     */
    public static List<String> createStandardBOFModule(IDfSession session,
            String appNameSpace, String moduleName,
            Map<String, File> interfaceFiles, Map<String, File> implFiles,
            String implClassName, String... interfaceClassNames)
            throws DfException {
        // create the module
        String moduleNameWithAppNameSpace = new StringBuilder(String.valueOf(appNameSpace))
                .append("_").append(moduleName).toString();
        // Worked example: namespace "app" and module "mod" give the module name "app_mod", the
        // parent folder "/System/Modules/app" and the jar folder "/System/Modules/app/app_mod". A
        // null namespace becomes the text "null" through String.valueOf.
        final String moduleParentPath = new StringBuilder(SYSTEM_MODULES_DIR)
                .append("/").append(appNameSpace).toString();
        // The namespace folder has to exist before createDmcModule links the module into it.
        createPath(session, moduleParentPath, appNameSpace);
        // Jars are linked under the module object itself, which serves as their folder here. This
        // path resolves only after the module has been saved in the next step.
        final String path = new StringBuilder(moduleParentPath).append("/")
                .append(moduleNameWithAppNameSpace).toString();
        // The returned IDs start with the module, then the interface jars, then the implementation
        // jars. Order within each group follows the map's iteration order.
        List<String> moduleIds = new ArrayList<String>();
        moduleIds.add(createDmcModule(session, appNameSpace, moduleParentPath,
                moduleNameWithAppNameSpace, implClassName, interfaceClassNames)
                .getId());
        for (String fileName : interfaceFiles.keySet()) {
            File file = interfaceFiles.get(fileName);
            moduleIds.add(createDmcJar(session, path, fileName, file,
                    JarType.INTERFACE).getObjectId().getId());
        }
        for (String fileName : implFiles.keySet()) {
            File file = implFiles.get(fileName);
            moduleIds.add(createDmcJar(session, path, fileName, file,
                    JarType.IMPLEMENTATION).getObjectId().getId());
        }
        return moduleIds;
    }

    /**
     * @param session session
     * @param appNameSpace appNameSpace
     * @param moduleObj moduleObj
     * @param moduleName moduleName
     * @param interfaceFiles interfaceJar names mapped to contents in temp files
     * @param implFiles implementationJar names mapped to contents in temp files
     * @param implClassName implClassName
     * @param interfaceClassNames interfaceClassNames
     * @return list of objectIDs impacted
     * @throws DfException dfexception
     */
    public static List<String> updateStandardBOFModule(IDfSession session,
            String appNameSpace, IDfSysObject moduleObj, String moduleName,
            Map<String, File> interfaceFiles, Map<String, File> implFiles,
            String implClassName, String... interfaceClassNames)
            throws DfException {
        // Rebuilds the same jar folder path that createStandardBOFModule uses, e.g.
        // /System/Modules/app/app_mod. The module object passed in is not looked up through this
        // path.
        final String moduleFolderPath = new StringBuilder(SYSTEM_MODULES_DIR)
                .append("/").append(appNameSpace).append("/").append(appNameSpace)
                .append("_").append(moduleName).toString();

        List<String> moduleIds = new ArrayList<String>();
        moduleIds.add(updateDmcModule(session, moduleObj, implClassName,
                interfaceClassNames).getId());
        for (String fileName : interfaceFiles.keySet()) {
            File file = interfaceFiles.get(fileName);
            // A null lookup result means no jar of this name exists yet, so createOrUpdateJar
            // makes a new one. Jars in the folder whose names are absent from both maps are left
            // untouched.
            IDfPersistentObject dmcJarPersist = session
                    .getObjectByPath(moduleFolderPath + "/" + fileName);
            IDfSysObject dmcJar = createOrUpdateJar(session, moduleFolderPath,
                    fileName, file, dmcJarPersist, JarType.INTERFACE);
            moduleIds.add(dmcJar.getObjectId().getId());
        }
        for (String fileName : implFiles.keySet()) {
            File file = implFiles.get(fileName);
            IDfPersistentObject dmcImplJarPersist = session
                    .getObjectByPath(moduleFolderPath + "/" + fileName);
            IDfSysObject dmcImplJar = createOrUpdateJar(session,
                    moduleFolderPath, fileName, file, dmcImplJarPersist,
                    JarType.IMPLEMENTATION);
            moduleIds.add(dmcImplJar.getObjectId().getId());
        }
        return moduleIds;
    }

    /**
     * @param session the Documentum session to delete the objects under
     * @param moduleObj the Persistent Object representing the Module
     * @throws DfException the DfException
     */
    public static void deleteStandardBOFModule(IDfSession session,
            IDfFolder moduleObj) throws DfException {
        // A null module is ignored. The module's jars are removed before the module itself is
        // destroyed.
        if (moduleObj != null) {
            System.out.println("Preparing to delete dependant jars");
            deleteDmcJars(session, moduleObj);
            moduleObj.destroy();

        }
    }

    private static void createPath(IDfSession session, final String path,
            String appNameSpace) throws DfException {
        // Only the single namespace folder directly under /System/Modules is created, and it is
        // named after the namespace, matching the last segment of the path built by the caller.
        // /System/Modules itself must already exist, because the new folder is linked to it.
        IDfPersistentObject folder = session.getObjectByPath(path);
        if (folder == null) {
            folder = session.newObject("dm_folder");
            ((IDfFolder) folder).setObjectName(appNameSpace);
            ((IDfFolder) folder).link(SYSTEM_MODULES_DIR);
            ((IDfFolder) folder).save();
        }
    }

    private static IDfSysObject createOrUpdateJar(IDfSession session,
            final String path, String fileName, File file,
            IDfPersistentObject persistentJarObj, JarType jarType)
            throws DfException {
        IDfSysObject dmcImplJar;
        if (persistentJarObj == null) {
            dmcImplJar = createDmcJar(session, path, fileName, file, jarType);
        }
        else {
            // Re-reads the jar by path after checkin, so the returned object and its ID are
            // whatever the path now resolves to, rather than the instance that was checked in.
            dmcImplJar = (IDfSysObject) persistentJarObj;
            updateDmcJar(session, fileName, file, dmcImplJar, jarType);
            dmcImplJar = (IDfSysObject) session.getObjectByPath(path + "/" + fileName);
        }
        return dmcImplJar;
    }

    private static IDfId createDmcModule(IDfSession session,
            String appNameSpace, final String path,
            String moduleNameWithAppNameSpace, String implClassName,
            String... interfaceClassNames) throws DfException {
        // The attributes and the folder link are only set in memory here; the single save happens
        // in updateDmcModule.
        IDfSysObject moduleObj = (IDfSysObject) session
                .newObject("dmc_module");
        moduleObj.setString("object_name", moduleNameWithAppNameSpace);
        setDefaultACL(moduleObj);
        moduleObj.setString("implementation_technology", "Java");
        moduleObj.link(path);
        return updateDmcModule(session, moduleObj, implClassName,
                interfaceClassNames);
    }

    private static IDfId updateDmcModule(IDfSession session,
            IDfSysObject moduleObj, String implClassName,
            String... interfaceClassNames) throws DfException {
        moduleObj.setString("primary_class", implClassName);
        // Clearing first means interfaces dropped from the new list do not survive. The loop then
        // writes indexes 0 to n-1, so two names fill slots 0 and 1, and an empty list leaves the
        // attribute empty.
        moduleObj.removeAll("a_interfaces");
        int index = 0;
        for (String interfaceClassName : interfaceClassNames) {
            moduleObj.setRepeatingString("a_interfaces", index,
                    interfaceClassName);
            index++;
        }
        moduleObj.save();
        return moduleObj.getObjectId();
    }

    private static IDfSysObject createDmcJar(final IDfSession session,
            final String moduleFolderPath, String fileName, File file,
            JarType jarType) throws DfException {
        IDfSysObject jarObj = (IDfSysObject) session.newObject("dmc_jar");
        setDefaultACL(jarObj);
        // The named aspect is attached through the first slot of r_aspect_name before the first
        // save.
        jarObj.setRepeatingString("r_aspect_name", 0,
                "com.seldevia.fc.bof.bootstrap.DfModuleItemChangeMonitor");
        jarObj.setContentType("jar");
        jarObj.link(moduleFolderPath);
        // Passing created=true makes updateDmcJar save the new object directly instead of going
        // through checkout and checkin.
        updateDmcJar(session, fileName, file, jarObj, jarType, true);
        return jarObj;
    }

    private static void updateDmcJar(final IDfSession session,
            String fileName, File file, IDfSysObject jarObj, JarType jarType)
            throws DfException {
        updateDmcJar(session, fileName, file, jarObj, jarType, false);
    }

    private static void updateDmcJar(final IDfSession session,
            String fileName, File file, IDfSysObject jarObj, JarType jarType,
            boolean created) throws DfException {
        jarObj.setString("object_name", fileName);
        jarObj.setInt("jar_type", jarType.toInteger());
        if (!created) {
            jarObj.checkout();
        }
        // The content is read from the file's absolute path during this call, so the file must
        // still exist until the method returns.
        jarObj.setFile(file.getAbsolutePath());
        // Checkin persists the name and jar_type set above for an existing jar; a new jar is saved
        // instead.
        if (!created) {
            jarObj.checkin(false, null);
        }
        else {
            jarObj.save();
        }
    }

    private static void setDefaultACL(IDfSysObject sysObject)
            throws DfException {
        // Every module and jar created here gets the BOF_acl permission set in the dm_dbo domain.
        // Updates leave the ACL as it is.
        sysObject.setString("acl_name", "BOF_acl");
        sysObject.setString("acl_domain", "dm_dbo");
    }

    private static void deleteDmcJars(final IDfSession session,
            IDfFolder moduleObj) throws DfException {
        IDfQuery query = new DfQuery();

        // The module's first folder path is the folder the jars were linked into when they were
        // created.
        final String folderPath = moduleObj.getFolderPath(0);
        // The (all) modifier selects every version of each jar, not just the current one. Single
        // quotes in the path are doubled for the DQL literal, so a'b becomes a''b.
        query.setDQL(new StringBuilder(
                "select r_object_id, object_name from dmc_jar(all) "
                        + "where FOLDER('")
                .append(String.valueOf(folderPath).replace("'", "''"))
                .append("') ")
                .toString());

        IDfCollection coll = null;
        // The collection is closed in finally even when a jar removal throws partway through the
        // loop.
        try {
            coll = query.execute(session, IDfQuery.DF_EXEC_QUERY);
            while (coll.next()) {
                IDfId jarID = coll.getId("r_object_id");
                unlinkAndRemoveJar(session, folderPath, jarID);
            }
        }
        finally {
            if (coll != null) {
                coll.close();
            }
        }
    }

    private static void unlinkAndRemoveJar(final IDfSession session,
            final String folderPath, IDfId jarID) throws DfException {
        IDfSysObject jarObj;
        jarObj = (IDfSysObject) session.getObject(jarID);
        // Each version is unlinked from the module folder before it is destroyed.
        jarObj.unlink(folderPath);
        jarObj.destroy();
    }
}
