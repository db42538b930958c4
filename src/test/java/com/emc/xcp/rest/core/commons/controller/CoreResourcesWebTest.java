/*
 * Exercises the REST core resources end to end through the MockMvc of RestWebStart. Each test
 * first creates users, groups, folders, documents, types or workflow objects through a repository
 * session. It then requests URLs as admin, or with Basic credentials for another user, and matches
 * fragments of the JSON or XML answer. Helpers open a session, read the first column of a query's
 * first row, build content matchers, create and link sys objects, and make or measure PNG images.
 * One test loads type definitions from a temporary folder, and the last deploys a process model
 * before it drives a task's status.
 */
package com.emc.xcp.rest.core.commons.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.ResultMatcher;

import com.emc.ide.artifact.process.factory.ProcessArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.internal.runtime.RuntimeArtifactManagerDependencies;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.rest.core.commons.dao.impl.DefinitionDaoImpl;
import com.emc.xcp.installer.InstalledObjectMap;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.impl.repository.RObject;
import com.seldevia.fc.client.impl.repository.Repository;
import com.seldevia.fc.common.DfId;

/**
 * The REST core resources on objects the test makes in the repository stand-in, each answered with the properties of
 * its built-in definition: products, repository and formats, members, folders and cabinets, work queues, projects and
 * templates, viewer thumbnails, and a task's status read and changed through the REST task actions.
 */
public class CoreResourcesWebTest extends RestWebStart {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Tests call this repeatedly and rely on objects saved through one session being found through
     * another.
     */
    private static IDfSession session() throws Exception {
        return DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
    }

    /**
     * Reads the first column of the first row by its attribute name and closes the collection;
     * callers query for a row known to exist.
     */
    private static String first(IDfSession session, String dql) throws Exception {
        IDfCollection rows = new DfQuery(dql).execute(session, IDfQuery.DF_READ_QUERY);
        rows.next();
        String value = rows.getString(rows.getAttr(0).getName());
        rows.close();
        return value;
    }

    private static ResultMatcher has(String text) {
        return content().string(containsString(text));
    }

    /**
     * Links the object only when a folder path is given, so a null folder makes a top-level object
     * such as a cabinet. The object is saved once and returned, so callers can change and save it
     * again.
     */
    private static IDfSysObject file(IDfSession session, String type, String name, String folder) throws Exception {
        IDfSysObject object = (IDfSysObject) session.newObject(type);
        object.setObjectName(name);
        if (folder != null) {
            object.link(folder);
        }
        object.save();
        return object;
    }

    @Test
    public void productRepositoryAndFormat() throws Exception {
        mvc.perform(asAdmin(get("/xcp/products/xcp_product_info"))).andExpect(has("\"product\":\"xcp\""))
                .andExpect(has("\"product_version\":\"1.0\""));
        mvc.perform(asAdmin(get("/xcp/repositories/xcp_repository"))).andExpect(has("\"name\":\"repository\""));
        // The format resource is addressed by object id, so the pdf format's id is looked up
        // rather than written in.
        String pdf = first(session(), "select r_object_id from dm_format where name = 'pdf'");
        mvc.perform(asAdmin(get("/xcp/formats/xcp_format/" + pdf))).andExpect(has("\"name\":\"pdf\""))
                .andExpect(has("\"dos_extension\":\"pdf\""));
    }

    @Test
    public void membersOfARole() throws Exception {
        IDfSession session = session();
        IDfPersistentObject ann = session.newObject("dm_user");
        ann.setString("user_name", "h23_ann");
        ann.setString("user_address", "ann@acme.test");
        ann.save();
        // A role is a dm_group of class role, and users_names lists its members by user name.
        IDfPersistentObject role = session.newObject("dm_group");
        role.setString("group_name", "h23_approver");
        role.setString("group_class", "role");
        role.appendString("users_names", "h23_ann");
        role.save();
        // member-of takes the role's object id; admin must not be listed, so only the role's
        // members come back.
        mvc.perform(asAdmin(get("/xcp/members/xcp_member").param("member-of", role.getObjectId().getId())))
                .andExpect(status().isOk()).andExpect(has("\"title\":\"h23_ann\""))
                .andExpect(content().string(not(containsString("\"title\":\"admin\""))));
        mvc.perform(asAdmin(get("/xcp/members/xcp_member/" + ann.getObjectId().getId())))
                .andExpect(has("\"member_email\":\"ann@acme.test\"")).andExpect(has("\"member_type\":\"user\""));
        mvc.perform(asAdmin(get("/xcp/currentuser"))).andExpect(has("\"name\":\"admin\"")).andExpect(has("\"is_superuser\":true"));
    }

    /** A system administrator who also holds the lower privileges (8 + 4 = 12) may list a role's members. */
    @Test
    public void membersOfARoleForASystemAdministrator() throws Exception {
        IDfSession session = session();
        IDfPersistentObject sam = session.newObject("dm_user");
        sam.setString("user_name", "g3_sam");
        sam.setString("user_password", "pw");
        sam.setInt("user_privileges", 12);
        sam.save();
        IDfPersistentObject role = session.newObject("dm_group");
        role.setString("group_name", "g3_auditor");
        role.setString("group_class", "role");
        role.appendString("users_names", "g3_sam");
        role.save();
        // Without asAdmin, the request sets its own context path, Basic credentials and Accept
        // header.
        String sam64 = java.util.Base64.getEncoder().encodeToString("g3_sam:pw".getBytes("UTF-8"));
        mvc.perform(get("/xcp/members/xcp_member").param("member-of", role.getObjectId().getId()).contextPath("/xcp")
                .header("Authorization", "Basic " + sam64).header("Accept", "application/json"))
                .andExpect(status().isOk()).andExpect(has("\"title\":\"g3_sam\""));
    }

    /** Also an application's own cabinet type, whose definition is in types/dml/cabinets. */
    @Test
    public void folderChildrenAndCabinets() throws Exception {
        IDfSession session = session();
        // A subtype of dm_cabinet lets the cabinets resource be tested with an application's own
        // type; the DQL result is closed at once.
        new DfQuery("create type \"h23_vault\" (region string(32)) with supertype dm_cabinet").execute(session, IDfQuery.DF_QUERY).close();
        // With a null folder, the vault is a top-level cabinet whose path is /h23_vault.
        IDfSysObject vault = file(session, "h23_vault", "h23_vault", null);
        vault.setString("region", "north");
        // region is set after the first save, so a second save is needed.
        vault.save();
        // inbox holds a document and a subfolder; the listing must link each under its own
        // resource kind, contents for the document and folders for the folder.
        IDfSysObject inbox = file(session, "dm_folder", "inbox", "/h23_vault");
        IDfSysObject memo = file(session, "dm_document", "memo.txt", "/h23_vault/inbox");
        IDfSysObject archive = file(session, "dm_folder", "archive", "/h23_vault/inbox");
        mvc.perform(asAdmin(get("/xcp/folders/dm_folder/" + inbox.getObjectId().getId() + "/objects"))).andExpect(status().isOk())
                .andExpect(has("/xcp/contents/dm_document/" + memo.getObjectId().getId()))
                .andExpect(has("/xcp/folders/dm_folder/" + archive.getObjectId().getId()));
        // r_folder_path is a repeating attribute, so it comes back as a JSON array.
        mvc.perform(asAdmin(get("/xcp/cabinets/h23_vault/" + vault.getObjectId().getId())))
                .andExpect(has("\"region\":\"north\"")).andExpect(has("\"r_folder_path\":[\"/h23_vault\"]"));
    }

    /** An object of an unknown type posted into a folder or a cabinet: nothing is made, and the answer says so. */
    @Test
    public void anUnknownTypeIsNotCreatedInAFolderOrCabinet() throws Exception {
        IDfSysObject cabinet = file(session(), "dm_cabinet", "h49_box", null);
        IDfSysObject folder = file(session(), "dm_folder", "h49_in", "/h49_box");
        // The same post goes to a folder and to a cabinet, so both kinds of parent must refuse it
        // alike.
        for (String parent : new String[] { "folders/dm_folder/" + folder.getObjectId().getId(),
                "cabinets/dm_cabinet/" + cabinet.getObjectId().getId() }) {
            // Expects a 404 whose details name the unknown type.
            mvc.perform(asAdmin(post("/xcp/" + parent + "/objects")).contentType("application/json")
                    .content("{\"type\":\"h49_none\",\"properties\":{\"object_name\":\"x\"}}"))
                    .andExpect(status().isNotFound()).andExpect(has("\"details\":\"h49_none\""));
        }
    }

    /** A real-time query on a business object with no definition: loading the definitions fails, not half done. */
    @Test
    public void definitionsThatCannotAllLoadAreRefused() throws Exception {
        // The property's type is types/business-objects/h45_gone, and no file for it is written
        // anywhere in the folder.
        Files.write(new File(tmp.newFolder("types", "dml", "searches", "realtime-query"), "h45_open.dml").toPath(),
                ("<realtime-query-type xmlns:dm=\"http://identifiers.emc.com/vocab/xcp\" type=\"h45_open\">"
                        + "<dm:property name=\"amount\" type=\"types/business-objects/h45_gone\"/></realtime-query-type>")
                        .getBytes("UTF-8"));
        Files.write(new File(tmp.newFolder("types", "json", "searches", "realtime-query"), "h45_open.json").toPath(),
                "{}".getBytes("UTF-8"));
        DefinitionDaoImpl definitions = new DefinitionDaoImpl();
        // A class loader with a null parent sees only the temporary folder, so no definitions from
        // the test class path are mixed in.
        ReflectionTestUtils.setField(definitions, "resourceLoader", new PathMatchingResourcePatternResolver(
                new URLClassLoader(new URL[] { tmp.getRoot().toURI().toURL() }, null)));
        try {
            // Only an IllegalStateException is caught; any other exception, or the AssertionError
            // from fail, ends the test as a failure.
            definitions.initTypeDefinitions();
            fail("a query on a missing type was loaded");
        } catch (IllegalStateException refused) {
            // the start stops here
        }
    }

    @Test
    public void workQueues() throws Exception {
        IDfSession session = session();
        // The queue exists twice: as a dm_group of class queue with admin as a member, and as a
        // dmc_workqueue of the same name.
        IDfPersistentObject group = session.newObject("dm_group");
        group.setString("group_name", "h23_claims");
        group.setString("group_class", "queue");
        group.appendString("users_names", "admin");
        group.save();
        IDfPersistentObject queue = session.newObject("dmc_workqueue");
        queue.setString("wq_name", "h23_claims");
        queue.save();
        // Queues are linked by name, not by object id.
        mvc.perform(asAdmin(get("/xcp/queues/xcp_queue"))).andExpect(has("\"href\":\"/xcp/queues/xcp_queue/h23_claims\""));
        mvc.perform(asAdmin(get("/xcp/queues/xcp_queue/h23_claims"))).andExpect(has("\"object_name\":\"h23_claims\""));
    }

    /** The current user's queues asked for with no filter: none, not a server error. */
    @Test
    public void currentUsersQueuesWithoutAFilterAreNone() throws Exception {
        // currentuser=true with no other filter must still answer 200, with no queue link in the
        // body.
        mvc.perform(asAdmin(get("/xcp/queues/xcp_queue").param("currentuser", "true"))).andExpect(status().isOk())
                .andExpect(content().string(not(containsString("/xcp/queues/xcp_queue/"))));
    }

    @Test
    public void applicationAndTemplates() throws Exception {
        mvc.perform(asAdmin(get("/xcp/application"))).andExpect(has("\"namespace\":\"hzl\""));
        mvc.perform(asAdmin(get("/xcp/projects/xcp_project/hzl"))).andExpect(has("\"name\":\"hz_loans\""));
        // An unknown project name answers 404.
        mvc.perform(asAdmin(get("/xcp/projects/xcp_project/nosuch"))).andExpect(status().isNotFound());
        IDfSession session = session();
        // The Templates cabinet may already exist from another test on the same repository, so it
        // is created only when the path lookup returns null.
        if (session.getObjectByPath("/Templates") == null) {
            file(session, "dm_cabinet", "Templates", null);
        }
        IDfSysObject letter = file(session, "dm_document", "h23_letter.docx", "/Templates");
        // The content type set here is what makes the answer show dos_extension docx.
        letter.setContentType("msw12");
        letter.save();
        mvc.perform(asAdmin(get("/xcp/templates/xcp_template"))).andExpect(has("/xcp/templates/xcp_template/" + letter.getObjectId().getId()));
        mvc.perform(asAdmin(get("/xcp/templates/xcp_template/" + letter.getObjectId().getId())))
                .andExpect(has("\"object_name\":\"h23_letter.docx\"")).andExpect(has("\"dos_extension\":\"docx\""));
    }

    @Test
    public void viewerThumbnails() throws Exception {
        String id = file(session(), "dm_document", "h23_scan.pdf", null).getObjectId().getId();
        String thumbnails = "/xcp/viewers/ivf/contents/dm_document/" + id + "/view/thumbnails";
        // With start 1, limit 2 and 3 pages, the links are /2 and /3: each link is numbered start
        // + index + 1, and total counts the links returned, not totalPages.
        mvc.perform(asAdmin(get(thumbnails).param("start", "1").param("limit", "2").param("totalPages", "3")))
                .andExpect(status().isOk()).andExpect(has("\"total\":2")).andExpect(has(thumbnails + "/2\""))
                .andExpect(has(thumbnails + "/3\""));
    }

    /** One thumbnail by its id, asked for without a start. */
    @Test
    public void aViewerThumbnailByItsId() throws Exception {
        String id = file(session(), "dm_document", "h23_page.pdf", null).getObjectId().getId();
        // The page count is passed as total instead of totalPages, and no start is given.
        mvc.perform(asAdmin(get("/xcp/viewers/ivf/contents/dm_document/" + id + "/view/thumbnails/2").param("total", "3")))
                .andExpect(status().isOk());
    }

    /**
     * Through the test's viewer profile ivf_test: a two-page document's renditions, and the hits of a search in the
     * search rendition the test gives it; through the repository's page modification module, a one-page image gets
     * another document's page inserted after its first (a new minor version) and that page turned (saved as it is);
     * its renditions then count its two pages through the repository's page access service.
     */
    @Test
    public void viewerRenditionsSearchAndPageOperation() throws Exception {
        // A 4x2 image to be edited; the 3x1 image below supplies the page that is inserted into
        // it.
        IDfSysObject scan = (IDfSysObject) session().newObject("dm_document");
        scan.setObjectName("r1_scan.png");
        scan.setContentType("png");
        scan.setContent(png(4, 2));
        scan.save();
        IDfSysObject other = (IDfSysObject) session().newObject("dm_document");
        other.setContentType("png");
        other.setContent(png(3, 1));
        other.save();
        String id = scan.getObjectId().getId();
        File hits = tmp.newFile("search.xml");
        // One text run per page, so a search for "two" must report page 2.
        Files.write(hits.toPath(), ("<doc><page n=\"1\" h=\"1100\" w=\"850\"><t h=\"10\" p=\"10,30,45,20\" y=\"100\">Page one</t></page>"
                + "<page n=\"2\" h=\"1100\" w=\"850\"><t h=\"10\" p=\"10,30,45,20\" y=\"100\">Page two</t></page></doc>").getBytes("UTF-8"));
        scan.addRendition(hits.getPath(), "xml");
        String renditions = "/xcp/viewers/ivf_test/contents/dm_document/" + id + "/view/renditions";
        // With start 0, limit 2 and 2 pages, total is 2 and the links are /1 and /2.
        mvc.perform(asAdmin(get(renditions).param("start", "0").param("limit", "2").param("totalPages", "2")))
                .andExpect(status().isOk()).andExpect(has("\"total\":2")).andExpect(has(renditions + "/1\""))
                .andExpect(has(renditions + "/2\""));
        mvc.perform(asAdmin(get("/xcp/contents/dm_document/" + id + "/search").param("term", "two").param("ignoreCase", "true")))
                .andExpect(status().isOk()).andExpect(has("\"text\":\"two\",\"pageNumber\":\"2\""));
        // The answer is a relative contents/dm_document/<id> path; stripping the prefix leaves the
        // new version's object id, which the rotate uses.
        String inserted = mvc.perform(asAdmin(post("/xcp/contents/dm_document/" + id + "/page").param("provider", "ivf_test")
                .param("action", "insert")).contentType("application/json").content("{\"properties\":{\"sourceObjectId\":\""
                + other.getObjectId().getId() + "\",\"insertAtPage\":\"1\",\"checkInType\":1,\"comment\":\"\",\"pageCount\":\"1\"}}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString().replace("contents/dm_document/", "");
        // the rotations are read by their definition's child properties
        mvc.perform(asAdmin(put("/xcp/contents/dm_document/" + inserted + "/page").param("provider", "ivf_test").param("action", "rotate"))
                .contentType("application/json")
                .content("{\"properties\":{\"rotations\":[{\"pageNo\":\"2\",\"angle\":90}],\"checkInType\":0,\"comment\":\"\",\"pageCount\":\"2\"}}"))
                .andExpect(status().isOk()).andExpect(content().string("contents/dm_document/" + inserted));
        // Expected: label 1.1 from the insert's checkInType 1, which the rotate's checkInType 0
        // keeps. There are two pages, the main content is still 4x2, and the first added page is
        // 1x3, the 3x1 image turned by 90 degrees.
        IDfSysObject turned = (IDfSysObject) session().getObject(new DfId(inserted));
        // The repository object gives its main content and page contents as raw bytes for size.
        RObject pages = Repository.get().object(inserted);
        assertEquals("1.1 2 4x2 1x3", turned.getImplicitVersionLabel() + " " + turned.getPageCount() + " " + size(pages.content)
                + " " + size(pages.pages.get(0)));
        // without a total, the page count is the repository's page access service's: a page by its number, and the list
        String two = "/xcp/viewers/ivf_test/contents/dm_document/" + inserted + "/view/renditions";
        // No totalPages is sent, so page 2 answers only if the repository's page count is at least
        // 2.
        mvc.perform(asAdmin(get(two + "/2"))).andExpect(status().isOk());
        // limit 5 from start 0 still yields two links, because the page count, not the limit,
        // bounds the list.
        mvc.perform(asAdmin(get(two).param("start", "0").param("limit", "5"))).andExpect(has("\"total\":2"))
                .andExpect(has(two + "/2\"")).andExpect(content().string(not(containsString(two + "/3\""))));
    }

    /** Two users' annotations saved through the repository's annotation service: each user's read back, and both together. */
    @Test
    public void viewerAnnotationsSavedAndReadBack() throws Exception {
        IDfSession session = session();
        IDfPersistentObject ann = session.newObject("dm_user");
        ann.setString("user_name", "h34_ann");
        ann.setString("user_password", "pw");
        ann.save();
        IDfSysObject memo = file(session, "dm_document", "h34_memo.pdf", null);
        String annotations = "/xcp/viewers/ivf_test/contents/dm_document/" + memo.getObjectId().getId() + "/view/annotations";
        String ann64 = java.util.Base64.getEncoder().encodeToString("h34_ann:pw".getBytes("UTF-8"));
        // admin posts twice, and the second post replaces the first, so admin's own read holds
        // only the note.
        mvc.perform(asAdmin(post(annotations)).content("<annots><line page=\"1\"/></annots>")).andExpect(status().isOk());
        mvc.perform(asAdmin(post(annotations)).content("<annots><note page=\"2\"/></annots>")).andExpect(status().isOk());
        // ann posts with her own Basic credentials, so her annotations are kept under her name.
        mvc.perform(post(annotations).contextPath("/xcp").header("Authorization", "Basic " + ann64)
                .content("<annots><box page=\"1\"/></annots>")).andExpect(status().isOk());
        mvc.perform(asAdmin(get(annotations + "/admin"))).andExpect(status().isOk())
                .andExpect(content().string("<annots><note page=\"2\"/></annots>"));
        // Without a user name, both users' annotations come back merged in one annots element,
        // admin's first.
        mvc.perform(asAdmin(get(annotations))).andExpect(status().isOk())
                .andExpect(has("<annots><note page=\"2\"/><box page=\"1\"/></annots>"));
    }

    /** The annotations are sent as a file whose name stands quoted in the disposition header. */
    @Test
    public void viewerAnnotationsNameTheirFile() throws Exception {
        IDfSysObject memo = file(session(), "dm_document", "h51_memo.pdf", null);
        String annotations = "/xcp/viewers/ivf_test/contents/dm_document/" + memo.getObjectId().getId() + "/view/annotations";
        mvc.perform(asAdmin(post(annotations)).content("<annots/>")).andExpect(status().isOk());
        // Only the inline disposition and the opening quote of the file name are fixed; the rest
        // of the name is left open.
        mvc.perform(asAdmin(get(annotations))).andExpect(header().string("Content-Disposition", startsWith("inline;filename=\"annotations")));
    }

    /**
     * An all-black RGB image of the given size, written as PNG into the stream that setContent
     * takes.
     */
    private static ByteArrayOutputStream png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out;
    }

    /**
     * Decodes the image bytes and formats the size as width x height, for example 4x2.
     */
    private static String size(byte[] image) throws Exception {
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(image));
        return read.getWidth() + "x" + read.getHeight();
    }

    /**
     * A task of the deployed application h23 (its process model claim, with the activity Review, in the bundle) read
     * and changed through the REST task status; the actions are found by their bean names, which the app dispatcher's
     * own task actions share. The status is read from the deployed model, which the run time loads through the extension
     * registry the web start registers (019's descriptor declares the process model's EMF packages).
     */
    @Test
    public void taskStatusReadAndChanged() throws Exception {
        DesigntimeExample.register();
        // The runtime's EMF package names must include the process package, or the deployed model
        // could not be read.
        assertTrue(new RuntimeArtifactManagerDependencies().getEMFDataModelPackageNames().stream()
                .anyMatch(p -> ProcessPackage.eNS_URI.equals(p.getURI())));
        File project = tmp.newFolder("claims");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "claim");
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, "claim");
        // Creates and saves the process artifact claim, with a manual activity Review, in project
        // h23 in the temporary folder.
        IArtifactManager manager = DesigntimeExample.open(project, "h23");
        IArtifact claim = manager.createArtifact(ProcessArtifactFactory.PROCESS_CATEGORY_ID, "claim", context);
        ModelFactory.INSTANCE.createManualActivity((Process) claim.getArtifactDataModel(), "Review");
        manager.saveArtifact(claim);
        IDfSession session = session();
        // The repository side of the same process: activity Review with admin as performer, and a
        // dm_process h23_claim whose r_act_* lists hold that one activity at the same index.
        IDfPersistentObject review = session.newObject("dm_activity");
        review.setString("object_name", "Review");
        review.appendString("performer_name", "admin");
        review.save();
        IDfPersistentObject process = session.newObject("dm_process");
        process.setString("object_name", "claim");
        process.setString("system_name", "h23_claim");
        process.appendString("r_act_name", "Review");
        process.appendInt("r_act_type", 1);
        process.appendId("r_act_def_id", review.getObjectId());
        process.save();
        InstalledObjectMap installed = new InstalledObjectMap();
        // Maps the artifact's URN to the dm_process id, so the deployment ties the model to that
        // repository process.
        installed.put(claim.getUrn(), Collections.singletonList(process.getObjectId().getId()));
        DesigntimeExample.deploy(session, project, "h23", installed);

        String workflow = create("/xcp/processes/h23_claim", "{\"data\":{\"variables\":{}}}");
        // The new workflow's URL ends in its id, which is cut off after the last slash.
        String wf = workflow.substring(workflow.lastIndexOf('/') + 1);
        // The task is addressed by the queue item routed from this workflow.
        String item = first(session, "select r_object_id from dmi_queue_item where router_id = '" + wf + "'");
        // The task segment is the process's system name followed by the activity name in lower
        // case.
        String status = workflow + "/tasks/h23_claim_review/" + item + "/status";
        // A new task starts dormant; acquire makes it acquired, and complete then leaves the work
        // item's r_runtime_state at 2.
        mvc.perform(asAdmin(get(status))).andExpect(content().string("{\"status\":\"dormant\"}"));
        mvc.perform(asAdmin(put(status)).contentType("application/json").content("{\"acquire\":{}}")).andExpect(status().isOk());
        mvc.perform(asAdmin(get(status))).andExpect(content().string("{\"status\":\"acquired\"}"));
        mvc.perform(asAdmin(put(status)).contentType("application/json").content("{\"complete\":{}}")).andExpect(status().isOk());
        assertEquals("2", first(session, "select r_runtime_state from dmi_workitem where r_workflow_id = '" + wf + "'"));
    }
}
