/*
 * Exercises the artifact kinds that DesigntimeExample.register makes known, using a project folder
 * under a temporary directory. Each test opens that folder with DesigntimeExample.open and often
 * reopens it to check what was saved. The static helpers create and businessObject build and save
 * artifacts, and historicalQuery links a business-object event to a saved query. The install,
 * event-configuration and run tests also need a live repository, reached with the admin user and
 * password from system properties. run calls DesigntimeExample.main with stdout captured, so those
 * tests check its printed "Installed" and "Overwritten" lines and the objects left in the
 * repository.
 */
package com.emc.xcp.artifactmanager.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.emc.ide.artifact.process.factory.ProcessArtifactFactory;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDatasourceArtifactFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifact.datatypes.factory.DocumentArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.expr.validator.MultipleExpressionValidator;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.datasourcehistorical.deployment.util.MessageQueueUtil;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.viewerformat.Viewer;
import com.emc.xcp.model.viewerformat.ViewerformatFactory;
import com.emc.xcp.model.viewerformat.Viewers;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLoginInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The kinds the descriptors register, created and checked through the example, and the example's install run (a refused
 * install records what was installed before it).
 */
public class ArtifactKindsTest {

    /**
     * A fresh folder per test, so each project starts empty and a reopen sees only what that test
     * saved.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Creates and saves an artifact of the category, named and labelled by the name. */
    public static IArtifact create(IArtifactManager manager, String category, String name, Map<String, Object> context) {
        // Writes the label and name into the caller's own map, so a map reused across calls is
        // overwritten each time; callers that share a base map pass a copy.
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, name);
        IArtifact artifact = manager.createArtifact(category, name, context);
        // Saving at once is what lets a later open of the same folder load the artifact.
        manager.saveArtifact(artifact);
        return artifact;
    }

    /** Creates and saves a business object with no parent type. */
    public static IArtifact businessObject(IArtifactManager manager, String name) {
        Map<String, Object> context = new HashMap<String, Object>();
        // With DO_INHERIT false no SUPERTYPE entry is given; the inheriting tests set it true
        // together with SUPERTYPE.
        context.put("DO_INHERIT", Boolean.FALSE);
        return create(manager, BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, name, context);
    }

    @Test
    public void kindsOfTheDescriptorsAreCreatedAndLoaded() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        // Base context for kinds that need no extra entries; each use takes a copy because create
        // adds the name and label to it.
        Map<String, Object> plain = new HashMap<String, Object>();
        plain.put("DO_INHERIT", Boolean.FALSE);
        plain.put("INHERIT_PARENT", Boolean.FALSE);
        IArtifact loan = businessObject(manager, "loan");
        IArtifact contract = create(manager, DocumentArtifactFactory.DOCUMENT_CATEGORY_ID, "contract", new HashMap<String, Object>(plain));
        Map<String, Object> relation = new HashMap<String, Object>();
        // A relation's context names its two end models, here the business object and the document
        // just created.
        relation.put("RELATION_SOURCE", loan.getArtifactDataModel());
        relation.put("RELATION_TARGET", contract.getArtifactDataModel());
        Map<String, Object> search = new HashMap<String, Object>();
        search.put("DATATYPE", loan.getArtifactDataModel());
        // Each kind is named from the last segment of its id, e.g.
        // com.emc.xcp.artifact.search.tasklist gives kind_tasklist; the twelve segments all
        // differ, so no names clash.
        String[] categories = { "com.emc.xcp.artifact.folder", "com.emc.xcp.artifact.cabinet", "com.emc.xcp.artifact.lightweight.bo",
                "com.emc.xcp.artifact.lightweight.doc", "com.emc.ide.artifact.sdt", "com.emc.ide.artifact.activitytemplate", "com.emc.xcp.artifact.search.tasklist",
                "com.emc.xcp.artifact.alertquery", "com.emc.xcp.artifact.fragment", "com.emc.xcp.artifact.javaservice",
                "com.emc.xcp.artifact.application", "com.emc.xcp.artifact.project" };
        for (String category : categories) {
            create(manager, category, "kind_" + category.substring(category.lastIndexOf('.') + 1), new HashMap<String, Object>(plain));
        }
        create(manager, "com.emc.xcp.artifact.relation", "loan_contract", relation);
        create(manager, "com.emc.xcp.artifact.search.fulltext", "find_loans", search);
        // The two data-service contracts are checked below by the Java type of their loaded model,
        // not only by category.
        IArtifact source = create(manager, "com.emc.xcp.artifact.dataservice.datasourcecontract", "rates", new HashMap<String, Object>());
        IArtifact action = create(manager, "com.emc.xcp.artifact.dataservice.dataactioncontract", "post", new HashMap<String, Object>());

        // A second manager on the same folder reads everything back from disk, which is what the
        // checks below test.
        IArtifactManager loaded = DesigntimeExample.open(tmp.getRoot(), "acme");
        // Besides the twelve kinds, six more were created: loan, contract, the relation, the
        // full-text search and the two contracts, so 12 + 6 = 18 artifacts are expected.
        assertEquals(categories.length + 6, loaded.getAllArtifacts(true).size());
        for (IArtifact artifact : loaded.getAllArtifacts(true)) {
            // Each loaded model must carry the same category id as the artifact that holds it.
            assertEquals(artifact.getCategoryId(), artifact.getArtifactDataModel().getCategoryId());
        }
        assertTrue(loaded.getArtifact(source.getUrn()).getArtifactDataModel() instanceof DataSourceContract);
        assertTrue(loaded.getArtifact(action.getUrn()).getArtifactDataModel() instanceof DataActionContract);
    }

    @Test
    public void relationToATypeOfNoProjectIsDangling() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact loan = businessObject(manager, "loan");
        Map<String, Object> relation = new HashMap<String, Object>();
        relation.put("RELATION_SOURCE", loan.getArtifactDataModel());
        // The relation starts as loan to loan; its target is then swapped for a document that no
        // artifact holds.
        relation.put("RELATION_TARGET", loan.getArtifactDataModel());
        IArtifact loanLoan = create(manager, "com.emc.xcp.artifact.relation", "loan_loan", relation);
        Document draft = DatatypesFactory.eINSTANCE.createDocument();
        ((Relation) loanLoan.getArtifactDataModel()).setTo(draft);

        // The test expects a model held by a project artifact to count as resolved, and the
        // unsaved draft to count as dangling.
        assertFalse(manager.isDangling(loanLoan, loan.getArtifactDataModel()));
        assertTrue(manager.isDangling(loanLoan, draft));
    }

    @Test
    public void typesAreInstalledBeforeWhatUsesThem() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact base = businessObject(manager, "base");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("DO_INHERIT", Boolean.TRUE);
        // SUPERTYPE is the parent's model; the same map is reused for car_loan with SUPERTYPE
        // moved to loan, giving the chain base, loan, car_loan.
        context.put("SUPERTYPE", base.getArtifactDataModel());
        IArtifact loan = create(manager, BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "loan", context);
        context.put("SUPERTYPE", loan.getArtifactDataModel());
        IArtifact car = create(manager, BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "car_loan", context);
        Map<String, Object> relation = new HashMap<String, Object>();
        relation.put("RELATION_SOURCE", car.getArtifactDataModel());
        // The relation runs from car_loan back to base, so it depends on both ends of the chain.
        relation.put("RELATION_TARGET", base.getArtifactDataModel());
        IArtifact secures = create(manager, "com.emc.xcp.artifact.relation", "secures", relation);

        List<String> order = new ArrayList<String>();
        // The order is computed on a freshly opened manager, so it comes from what was saved, not
        // from the in-memory artifacts.
        for (IArtifact artifact : DesigntimeExample.installOrder(DesigntimeExample.open(tmp.getRoot(), "acme"))) {
            order.add(artifact.getUrn());
        }
        // Each type must follow its supertype, and the relation must follow the types it links.
        assertEquals(Arrays.asList(base.getUrn(), loan.getUrn(), car.getUrn(), secures.getUrn()), order);
    }

    @Test
    public void statelessProcessWithManualActivityAndBadSessionVariableAreReported() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact artifact = create(manager, ProcessArtifactFactory.PROCESS_CATEGORY_ID, "quote", new HashMap<String, Object>());
        Process process = (Process) artifact.getArtifactDataModel();
        // A synchronous process is the stateless kind that the expected message names; adding a
        // manual activity to it is what the validator must report.
        process.setSynchronous(true);
        ModelFactory.INSTANCE.createManualActivity(process, "approve");
        Map<String, Object> variable = new HashMap<String, Object>();
        variable.put("VARIABLE_TYPE", "String");
        variable.put("IS_REPEATING", Boolean.FALSE);
        variable.put("IS_STORED_IN_COOKIE", Boolean.FALSE);
        // The hyphen in branch-id is what the expected session-variable message refers to.
        IArtifact branch = create(manager, "com.emc.xcp.artifact.sessionvariable", "branch-id", variable);

        assertTrue(DesigntimeExample.validate(artifact).toString(), DesigntimeExample.validate(artifact).getChildren().toString()
                .contains("The stateless process cannot have the manual activity 'approve'."));
        assertEquals("The session variable name 'branch-id' holds characters a name may not hold.",
                DesigntimeExample.validate(branch).getChildren().get(0).getMessage());
    }

    @Test
    public void expressionsKnowTheBuiltInFunctionLibraries() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        Expression expression = CommonFactory.eINSTANCE.createExpression();
        expression.setExprStr("toUpper(substring('hello', 1, 3))");
        // The validator expects a STRING result; nested calls of known functions pass, while an
        // unknown name such as shout is rejected with the message checked below.
        MultipleExpressionValidator validator = new MultipleExpressionValidator(manager, ValueType.STRING, false);
        assertTrue(validator.getErrorMessage(), validator.validate(expression));
        expression.setExprStr("shout('hello')");
        assertFalse(validator.validate(expression));
        // After a failed validate, getErrorMessage holds the reason from that call.
        assertEquals("Unknown function shout.", validator.getErrorMessage());
    }

    @Test
    public void viewerFormatsAreSavedAndLoaded() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        // Created straight through the manager and saved only after the viewer is added, so the
        // first save already holds it.
        IArtifact mapping = manager.createArtifact("com.emc.xcp.artifact.viewermapping", "viewerformatmapping", new HashMap<String, Object>());
        Viewer viewer = ViewerformatFactory.eINSTANCE.createViewer();
        viewer.setName("ivf");
        viewer.getSupportedFormats().add("pdf");
        viewer.getAssignedFormats().add("pdf");
        ((Viewers) mapping.getArtifactDataModel()).getItems().add(viewer);
        manager.saveArtifact(mapping);

        // Reopening the folder checks that both format lists survive the save and load.
        Viewer loaded = ((Viewers) DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(mapping.getUrn()).getArtifactDataModel()).getItems().get(0);
        assertEquals(Arrays.asList("pdf"), loaded.getSupportedFormats());
        assertEquals(Arrays.asList("pdf"), loaded.getAssignedFormats());
    }

    @Test
    public void documentFolderAndRelationAreInstalledAsRepositoryTypes() throws Exception {
        DesigntimeExample.register();
        // Namespace dfr is the prefix the repository type names are expected to carry, e.g.
        // dfr_my_dm_document.
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "dfr");
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessions.getSession("repository");
        try {
            List<String> installed = new ArrayList<String>();
            // Holds the last kind's type after the loop, the folder one, which the relation below
            // links to itself.
            IArtifact typed = null;
            // Each row pairs a category with the repository type its base artifact stands on.
            String[][] kinds = { { DocumentArtifactFactory.DOCUMENT_CATEGORY_ID, "dm_document" }, { "com.emc.xcp.artifact.folder", "dm_folder" } };
            for (String[] kind : kinds) {
                Map<String, Object> context = new HashMap<String, Object>();
                context.put("DO_INHERIT", Boolean.FALSE);
                IArtifact base = create(manager, kind[0], "base_" + kind[1], context);
                // the parent type is installed first, as the install order has it
                DfQuery query = new DfQuery();
                // Only the subtype artifact is installed, so its parent, e.g. dfr_base_dm_document
                // with supertype dm_document, is made here by DQL beforehand.
                query.setDQL("create type \"dfr_base_" + kind[1] + "\" with supertype " + kind[1]);
                // The query's result collection is closed at once, since nothing is read from it.
                query.execute(session, DfQuery.DF_QUERY).close();
                context.put("DO_INHERIT", Boolean.TRUE);
                context.put("SUPERTYPE", base.getArtifactDataModel());
                typed = create(manager, kind[0], "my_" + kind[1], context);
                installed.addAll(DesigntimeExample.install(session, typed));
                // The installed type's parent must be the base type created by DQL above.
                assertEquals("dfr_base_" + kind[1], session.getType("dfr_my_" + kind[1]).getSuperName());
            }
            Map<String, Object> relation = new HashMap<String, Object>();
            relation.put("RELATION_SOURCE", typed.getArtifactDataModel());
            relation.put("RELATION_TARGET", typed.getArtifactDataModel());
            installed.addAll(DesigntimeExample.install(session, create(manager, "com.emc.xcp.artifact.relation", "refers", relation)));
            // Index 2 is the relation's id only if each of the two type installs added exactly one
            // id; that object must be a dm_relation_type.
            assertEquals("dm_relation_type", session.getObject(new DfId(installed.get(2))).getType().getName());
        } finally {
            // The session goes back to the manager even when an assertion fails.
            sessions.release(session);
        }
    }

    @Test
    public void historicalQueryIsInstalledAsItsEventConfiguration() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "hqi");
        IArtifact query = historicalQuery(manager, businessObject(manager, "loan"));
        ((HistoricalDatasource) query.getArtifactDataModel()).getRootEntity().getFields()
                .add(DatasourcecommonFactory.eINSTANCE.createDatasourceField());

        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessions.getSession("repository");
        try {
            // The first id returned is expected to be the event configuration's, as the next lines
            // check.
            String id = DesigntimeExample.install(session, query).get(0);
            // The label "loan created" is the one historicalQuery gave the business object's
            // event.
            IDfSysObject config = (IDfSysObject) session.getObjectByQualification("dmc_xcp_event_config where event_label = 'loan created'");
            assertEquals(id, config.getObjectId().getId());
            // one message queue per application (the default strategy), in the namespace
            String queue = config.getString("queue_name");
            // The queue name is expected to start with the namespace hqi.
            assertTrue(queue, queue.startsWith("hqi_junit"));
            // The named queue must also exist in the repository's message queue manager.
            assertEquals(queue, session.getMessageQueueManager().getMessageQueue(queue).getConfig().getQueueName());
            // The query's URN is recorded as the configuration's first subscriber.
            assertEquals(query.getUrn(), config.getRepeatingString("subscriber_urns", 0));
        } finally {
            sessions.release(session);
        }
    }

    @Test
    public void eventConfigurationTakesASubscriberWhoseUrnBeginsAnother() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessions.getSession("repository");
        try {
            // The second URN is a prefix of the first, and the longer one is added first; the test
            // expects both to be kept as separate subscribers.
            for (String subscriber : new String[] { "urn:acme:hq:loans_by_branch", "urn:acme:hq:loans" }) {
                MessageQueueUtil.createBusinessEventConfiguration(session, "loan approved", "updated", "urn:acme:bo:loan", "acme_q", subscriber);
            }
            IDfSysObject config = (IDfSysObject) session.getObjectByQualification("dmc_xcp_event_config where event_label = 'loan approved'");
            assertEquals(2, config.getValueCount("subscriber_urns"));
        } finally {
            sessions.release(session);
        }
    }

    @Test
    public void runInstallsNothingOnErrorsAndOverwritesOnRerun() throws Exception {
        File folder = tmp.newFolder("app");
        String[] user = { System.getProperty("repository.admin.user"), System.getProperty("repository.admin.password") };
        // This run gets a parameter name, type and value after the four connection arguments;
        // "three" does not fit Integer, and the test expects nothing to be installed.
        run(folder.getPath(), "repository", user[0], user[1], "bad_count", "Integer", "three");
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo(user[0], user[1]));
        IDfSession session = sessions.getSession("repository");
        try {
            // A null result means no application config object was written.
            assertNull(session.getObjectByQualification("dmc_xcp_app_config where config_name = 'bad_count'"));
            IArtifactManager manager = DesigntimeExample.open(folder, "xcp");
            // The refused run still left the parameter in the project folder under namespace xcp;
            // it is taken as the only artifact there.
            IArtifact count = manager.getAllArtifacts(true).iterator().next();
            ((AppParameter) count.getArtifactDataModel()).setValue("4");
            manager.saveArtifact(count);
            // Two runs with only connection arguments install the folder as saved; the second run
            // goes over the same project and reports overwriting.
            String first = run(folder.getPath(), "repository", user[0], user[1]);
            String second = run(folder.getPath(), "repository", user[0], user[1]);

            assertTrue(first, first.contains("Installed urn:xcp:com.emc.xcp.artifact.appparameter:"));
            IDfSysObject config = (IDfSysObject) session.getObjectByQualification("dmc_xcp_app_config where config_name = 'bad_count'");
            // readInstalled maps each URN to its installed ids; the parameter must map to exactly
            // its config object.
            assertEquals(Arrays.asList(config.getObjectId().getId()), DesigntimeExample.readInstalled(session, "xcp").get(count.getUrn()));
            // The overwrite line prints the URN followed by its id list in brackets.
            assertTrue(second, second.contains("Overwritten " + count.getUrn() + ": [" + config.getObjectId().getId() + "]"));
            assertEquals("4", config.getRepeatingString("property_value", 0));
        } finally {
            sessions.release(session);
        }
    }

    @Test
    public void whatWasInstalledBeforeARefusedInstallIsOverwrittenOnRerun() throws Exception {
        DesigntimeExample.register();
        File folder = tmp.newFolder("refused");
        // the base type of the namespace xcp, so that the business object validates
        IArtifactManager manager = DesigntimeExample.open(folder, "xcp");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("DO_INHERIT", Boolean.TRUE);
        context.put("SUPERTYPE", businessObject(manager, "rootbo").getArtifactDataModel());
        IArtifact mortgage = create(manager, BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "mortgage", context);
        IArtifact query = historicalQuery(manager, mortgage);
        HistoricalDatasource model = (HistoricalDatasource) query.getArtifactDataModel();
        // an output column but no data-set column: validation passes, the installer refuses
        model.getFirstCalculationLevel().getCalculationFields().add(DatasourceaggregationFactory.eINSTANCE.createCalculationField());
        manager.saveArtifact(query);
        String[] args = { folder.getPath(), "repository", System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password") };
        try {
            // The first run must throw ArtifactInstallException out of main through run; fail()
            // catches a run that returns normally instead.
            run(args);
            fail();
        } catch (ArtifactInstallException expected) {
        }
        // The data-set column makes the query installable; the rerun must report mortgage,
        // installed before the refusal, as overwritten and the query as newly installed.
        model.getRootEntity().getFields().add(DatasourcecommonFactory.eINSTANCE.createDatasourceField());
        manager.saveArtifact(query);

        String second = run(args);
        assertTrue(second, second.contains("Overwritten " + mortgage.getUrn()));
        assertTrue(second, second.contains("Installed " + query.getUrn()));
    }

    /** A saved historical query on the business object, subscribed to a new event of it ("<name> created"); no columns. */
    private static IArtifact historicalQuery(IArtifactManager manager, IArtifact businessObject) {
        // The event is added to the type and the business object saved first, so the query's
        // subscription refers to a saved event.
        DataType type = (DataType) businessObject.getArtifactDataModel();
        EventConfiguration created = CommonFactory.eINSTANCE.createEventConfiguration();
        // For a type named loan the label is "loan created", which the repository lookups above
        // select by.
        created.setLabel(type.getName() + " created");
        created.setTriggerType(CommonFactory.eINSTANCE.createEventTriggerType());
        created.getTriggerType().setType(EventTriggerTypes.CREATED);
        type.getEventConfigs().add(created);
        manager.saveArtifact(businessObject);
        DatasourceEntity root = DatasourcehistoricalFactory.eINSTANCE.createDatasourceEntity();
        root.setSource(type);
        Map<String, Object> context = new HashMap<String, Object>();
        // The root entity reaches the factory through the context, under the factory's own
        // parameter name.
        context.put(HistoricalDatasourceArtifactFactory.PARAM_NAME_ROOT_ENTITY, root);
        // The query is named after the type, e.g. loan gives loan_history.
        IArtifact query = create(manager, HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, type.getName() + "_history", context);
        EventSubscription subscription = DatasourcecommonFactory.eINSTANCE.createEventSubscription();
        subscription.setSource(type);
        subscription.setEvent(created);
        ((HistoricalDatasource) query.getArtifactDataModel()).getSubscribedEvents().add(subscription);
        manager.saveArtifact(query);
        return query;
    }

    /**
     * Captures what DesigntimeExample.main prints; the finally block puts the original stream back
     * even when main throws, and the exception still reaches the caller.
     */
    private static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush on, so everything printed is in the buffer when it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            DesigntimeExample.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
