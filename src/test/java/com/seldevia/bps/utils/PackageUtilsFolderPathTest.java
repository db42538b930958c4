/*
 * Builds, in a repository session, two cabinets and a document linked to both, then lets
 * PackageUtils.setFolderPath write the document's second path at index 0, and checks after a save
 * and a fetch by object id that the document still holds exactly two folder links, to both
 * cabinets in order.
 */
package com.seldevia.bps.utils;

import static org.junit.Assert.assertEquals;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A package's folder path written by the process engine's mapping, to a path the object is already linked to.
 */
public class PackageUtilsFolderPathTest {
    @BeforeClass
    public static void administrator() {
        // Set before any test of the class runs, with the same user and password the test passes
        // to createIDfSessionManager.
        System.setProperty("repository.admin.user", "admin");
        System.setProperty("repository.admin.password", "secret");
    }

    @Test
    public void aPathTheObjectIsAlreadyLinkedToLeavesItsLinksAsTheyAre() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        for (String name : new String[] { "folder_path_a", "folder_path_b" }) {
            IDfSysObject cabinet = (IDfSysObject) session.newObject("dm_cabinet");
            cabinet.setObjectName(name);
            cabinet.save();
        }
        IDfSysObject doc = (IDfSysObject) session.newObject("dm_document");
        doc.setObjectName("folder_path_doc");
        doc.link("/folder_path_a");
        doc.link("/folder_path_b");
        doc.save();

        // overwrite the first path with the second one
        PackageUtils.setFolderPath(doc, "/folder_path_b", 0, 3);
        doc.save();

        IDfSysObject saved = (IDfSysObject) session.getObject(doc.getObjectId());
        assertEquals(2, saved.getFolderIdCount());
        assertEquals("[/folder_path_a, /folder_path_b]", DocbaseUtils.getAllFolderPaths(saved).toString());
    }
}
