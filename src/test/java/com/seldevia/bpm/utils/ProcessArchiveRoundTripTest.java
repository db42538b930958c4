/*
 * Runs ProcessArchiver and ProcessInstaller through their main methods against one repository
 * session. Between the two runs the source process is destroyed and replaced by a new dm_process
 * of the same name whose sd_element_name values list only variable names. The installer is then
 * expected to restore each variable's metadata on that replacement, which is reloaded by its
 * object id. The admin login is passed as program arguments and, for the whole class, as system
 * properties.
 */
package com.seldevia.bpm.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.sdt.DfStructuredDataType;
import com.seldevia.bpm.sdt.DfStructuredDataTypeDAOFactory;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A process's variables archived by ProcessArchiver come back through ProcessInstaller on a process of the same name
 * that carries only the variable names, as a process brought into another repository does.
 */
public class ProcessArchiveRoundTripTest {
    /**
     * The rule gives each test a fresh folder for its archive file and removes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs once before the tests; system properties are global to the JVM and stay set after the
     * class finishes.
     */
    @BeforeClass
    public static void administrator() {
        System.setProperty("repository.admin.user", "admin");
        System.setProperty("repository.admin.password", "secret");
    }

    @Test
    public void archivedVariablesAreInstalledAgain() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        IDfProcessEx process = (IDfProcessEx) session.newObject("dm_process");
        process.setObjectName("Loan approval");
        process.addVariable("amount", IDfPrimitiveType.INT);
        process.addVariable("customer", IDfPrimitiveType.STRING);
        process.addVariable("approved", IDfPrimitiveType.BOOLEAN);
        process.save();
        String archive = new File(folder.getRoot(), "loan.xml").getPath();

        ProcessArchiver.main(new String[] { "repository", "admin", "secret", "Loan approval", archive });
        // Once the source is destroyed, the archive file is the only record of the variable types.
        process.destroy();
        // The names follow the archived order, amount, customer, approved, which the array
        // comparison below depends on.
        IDfProcessEx copy = replacement(session, "Loan approval", "amount", "customer", "approved");
        ProcessInstaller.main(new String[] { "repository", "admin", "secret", archive });

        IDfProcessEx installed = (IDfProcessEx) session.getObject(copy.getObjectId());
        assertArrayEquals(new String[] { "amount", "customer", "approved" }, installed.getVariableNames());
        assertEquals(IDfPrimitiveType.INT, installed.getVariableMetaData("amount").getPrimitiveType());
        assertEquals(IDfPrimitiveType.STRING, installed.getVariableMetaData("customer").getPrimitiveType());
        assertEquals(IDfPrimitiveType.BOOLEAN, installed.getVariableMetaData("approved").getPrimitiveType());

        // a variable the process lacks stops the installer there, with the variables before it installed
        installed.destroy();
        // Only two of the three archived names are given, so the installer sets amount and
        // customer and then fails on approved with DM_API_E_BADATTRINDEX.
        IDfProcessEx partial = replacement(session, "Loan approval", "amount", "customer");
        try {
            ProcessInstaller.main(new String[] { "repository", "admin", "secret", archive });
            // This line is reached only if the installer returns normally, which counts as a
            // failure here.
            fail();
        } catch (DfException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("DM_API_E_BADATTRINDEX"));
        }
        // Reloading by id shows what the failed install left saved on the partial process.
        installed = (IDfProcessEx) session.getObject(partial.getObjectId());
        assertEquals(IDfPrimitiveType.INT, installed.getVariableMetaData("amount").getPrimitiveType());
        assertEquals(IDfPrimitiveType.STRING, installed.getVariableMetaData("customer").getPrimitiveType());
    }

    /** A variable of a structured data type made through the repository's structured data type DAO. */
    @Test
    public void aStructuredVariableIsArchivedAndInstalledAgain() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        // the ACL the process engine's installation puts in the repository for its objects
        IDfACL acl = (IDfACL) session.newObject("dm_acl");
        // Only the ACL's name is set here.
        acl.setObjectName("BPM User Default ACL");
        acl.save();
        DfStructuredDataType customer = new DfStructuredDataType("customer", "http://example.org/customer");
        customer.setDescription("A customer");
        // name gets true as the first flag and age gets false; the reportable check at the end
        // expects true for name.
        customer.addAttribute("name", "Name", "the name", IDfPrimitiveType.STRING, null, true, false, false);
        customer.addAttribute("age", "Age", "the age", IDfPrimitiveType.INT, null, false, false, false);
        DfStructuredDataTypeDAOFactory.getDocbaseDAO().createNewStructuredDataType(session, customer);
        IDfProcessEx process = replacement(session, "Onboarding", "client");
        // The three sd_element lists are indexed in parallel, so index 0 of each describes client:
        // the type info is found by sdt_name, and the ACL and parent take the null id.
        process.appendId("sd_element_type", session.getObjectByQualification("dmc_wfsd_type_info where sdt_name = 'customer'")
                .getObjectId());
        process.appendId("sd_element_acl", DfId.DF_NULLID);
        process.appendId("sd_element_parent_id", DfId.DF_NULLID);
        process.save();
        String archive = new File(folder.getRoot(), "onboarding.xml").getPath();

        ProcessArchiver.main(new String[] { "repository", "admin", "secret", "Onboarding", archive });
        process.destroy();
        // The copy lists only the name client, so the link to the type has to come back from the
        // archive.
        IDfProcessEx copy = replacement(session, "Onboarding", "client");
        ProcessInstaller.main(new String[] { "repository", "admin", "secret", archive });

        IDfStructuredDataType installed = ((IDfProcessEx) session.getObject(copy.getObjectId())).getVariableMetaData("client")
                .getStructuredDataType();
        // The installed type is expected to keep the description, namespace, attribute order and
        // reportable flag of the one the DAO created.
        assertEquals("A customer", installed.getDescription());
        assertEquals("http://example.org/customer", installed.getTargetNamespaceUri());
        assertArrayEquals(new String[] { "name", "age" }, installed.getAttributeNames());
        assertTrue(installed.getAttribute("name").isReportable());
    }

    /** A process named as the archived one that lists only the given variable names. */
    private static IDfProcessEx replacement(IDfSession session, String process, String... names) throws Exception {
        // The new process gets each name appended in the given order and no type, ACL or parent
        // entries; with no names it has no variables.
        IDfProcessEx copy = (IDfProcessEx) session.newObject("dm_process");
        copy.setObjectName(process);
        for (String name : names) {
            copy.appendString("sd_element_name", name);
        }
        copy.save();
        return copy;
    }
}
