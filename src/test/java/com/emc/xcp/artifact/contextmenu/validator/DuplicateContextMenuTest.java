/*
 * Builds context menus in design-time projects in a temporary folder, then reopens each saved menu
 * and validates it, or runs the duplicate validator over the application project. The tests share
 * the manager field. createMenu, or the document-and-folder test, sets it, and the type,
 * menuLabels and copyArtifact calls rely on it being set first. Menus are always saved and then
 * read back from a freshly opened manager, so labels and actions come from what was written.
 */
package com.emc.xcp.artifact.contextmenu.validator;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifact.actionflow.factory.ActionFlowArtifactFactory;
import com.emc.xcp.artifact.contextmenu.factory.ContextMenuActionUtil;
import com.emc.xcp.artifact.contextmenu.factory.ContextMenuArtifactFactory;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.ArtifactKindsTest;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleBusinessObjects;
import com.emc.xcp.artifactmanager.builder.ExampleWorkspace;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.workspace.IXCPApplicationProject;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Context menus through the design-time example: a business object's menu validates, its labels read from the
 * messages, and with a page of the business object it goes to the page; the menu and a copy of it in the application
 * project are reported as a duplicate on the project. A document type's and a folder type's menus take their actions from
 * the project's default data action contracts and action flows.
 */
public class DuplicateContextMenuTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Assigned in createMenu and in the document-and-folder test. Any helper that uses it must run
     * after one of them.
     */
    private IArtifactManager manager;

    @Test
    public void aMenuValidatesWithItsLabels() throws Exception {
        String urn = createMenu(false).getUrn();
        IArtifact menu = DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(urn);

        // Zero children means the validator reported nothing for the menu.
        assertEquals(0, DesigntimeExample.validate(menu).getChildren().size());
        // Without a page, the first item of the loan menu is the Cut action.
        assertEquals("Cut", ((ContextMenu) menu.getArtifactDataModel()).getItems().get(0).getLabel());
    }

    @Test
    public void aMenuOfABusinessObjectWithAPageGoesToThePage() throws Exception {
        String urn = createMenu(true).getUrn();
        IArtifact menu = DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(urn);

        assertEquals(0, DesigntimeExample.validate(menu).getChildren().size());
        ContextMenuActionItem item = (ContextMenuActionItem) ((ContextMenu) menu.getArtifactDataModel()).getItems().get(0);
        assertEquals("View Loan", item.getLabel());
        // With a page of the business object, the first item is labelled "View Loan" and its
        // action's actionType property is xcp_gotopage.
        assertEquals("xcp_gotopage", ContextMenuActionUtil.getAction(item).getProperty("actionType"));
    }

    @Test
    public void documentAndFolderMenusAreMadeFromTheDefaultArtifactsAndValidate() throws Exception {
        DesigntimeExample.register();
        // This test uses the namespace xcp, unlike the others, and menuLabels reopens xcp, so the
        // two must match.
        manager = DesigntimeExample.open(tmp.getRoot(), "xcp");
        // Creates the three data action contracts the document menu draws on. Each gets its
        // category as the implementation category and a new action type, then is saved again.
        for (String name : new String[] { "xcp_downloadfile", "xcp_editfile", "xcp_canceledit" }) {
            DataActionContract contract = (DataActionContract) ArtifactKindsTest.create(manager,
                    "com.emc.xcp.artifact.dataservice.dataactioncontract", name, new HashMap<String, Object>()).getArtifactDataModel();
            contract.setImplCategoryId("com.emc.xcp.artifact.dataservice.dataactioncontract");
            contract.setActionType(DataservicecontractFactory.eINSTANCE.createActionType());
            // Saving through the manager's artifact for the contract's urn writes the edits made
            // on the data model.
            manager.saveArtifact(manager.getArtifact(contract.getUrn()));
        }
        // The three action flows are created with an empty context, since only their existence is
        // needed here.
        for (String name : new String[] { "def_inv_af", "def_create_folder", "def_imp_af" }) {
            ArtifactKindsTest.create(manager, ActionFlowArtifactFactory.CATEGORY_ID, name, new HashMap<String, Object>());
        }
        // invoice is a document type under dm_document, and gets a view page before its menu is
        // made.
        DataType invoice = type("com.emc.xcp.artifact.doc", "dm_document", "invoice");
        PageCreationUtility.createContextBasedPage(manager, PageCreationUtility.PageTypes.VIEW, invoice);

        // The page gives the first entry "View invoice". The downloads and edits follow from the
        // contracts, then the generic Cut, Copy and Delete.
        assertEquals("[View invoice, Download, Edit File, Cancel Edit, Import New Version, Cut, Copy, Delete]", menuLabels(invoice));
        // The folder type case has no page, so its list has no View entry and adds Paste.
        assertEquals("[Create Folder, Import File, Cut, Copy, Paste, Delete]", menuLabels(type("com.emc.xcp.artifact.folder", "dm_folder", "case")));
    }

    @Test
    public void secondMenuForTheSameBusinessObjectIsReported() throws Exception {
        // The copy gets a new name but the same business object, which is what the duplicate
        // validator reports.
        IArtifact menu = createMenu(false);
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(ContextMenuArtifactFactory.LABEL, "Loan menu");
        context.put(ContextMenuArtifactFactory.NAME, "loan_menu_copy");
        manager.copyArtifact(ContextMenuArtifactFactory.CATEGORY_ID, context, menu);

        // The application project is opened over a new manager of the same folder, so it sees both
        // saved menus.
        IXCPApplicationProject project = ExampleWorkspace.openApplication(tmp.getRoot(), DesigntimeExample.open(tmp.getRoot(), "acme"));
        // Results are keyed by resource, and the report for this case sits under the project's own
        // resource.
        Map<IResource, DiagnosticChain> result = new DuplicateContextMenuValidator().validate(project.toProject(), null);

        ModelDiagnostic diagnostic = ((ModelDiagnostic) result.get(project.toProject())).getChildren().get(0);
        assertEquals("DUPLICATE_CONTEXT_MENU", diagnostic.getMessageConstant());
        // Both namespaces read acme because the copy lives in the same project as the original.
        assertEquals("The context menu of 'Loan' in the namespace 'acme' duplicates the one in the namespace 'acme'.",
                diagnostic.getMessage());
    }

    /** A type of the kind under its root type, with its data services. */
    private DataType type(String category, String root, String name) {
        // One map serves both calls. The root type is created while the map holds only DO_INHERIT
        // false, because the SUPERTYPE entry is put only after that create call returns.
        // DO_INHERIT is then switched to true for the named type.
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("DO_INHERIT", Boolean.FALSE);
        context.put("SUPERTYPE", ArtifactKindsTest.create(manager, category, root, context).getArtifactDataModel());
        context.put("DO_INHERIT", Boolean.TRUE);
        DataType type = (DataType) ArtifactKindsTest.create(manager, category, name, context).getArtifactDataModel();
        // The provider for the type's category updates the type's data service contract, and the
        // type is then saved, so the menu factory can find its actions.
        DataServiceProviderLocator.INSTANCE.getDataServiceProvider(category).getDataServiceFactory().updateDataServiceContract(manager, type);
        manager.saveArtifact(manager.getArtifact(type.getUrn()));
        return type;
    }

    /** The labels of the type's menu, made by the factory, after it validates with no problem. */
    private String menuLabels(DataType type) {
        // The menu is named after the type and takes the type as its primary model.
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(ContextMenuArtifactFactory.PRIMARY_MODEL, type);
        IArtifact menu = manager.createArtifact(ContextMenuArtifactFactory.CATEGORY_ID, type.getName(), context);
        manager.saveArtifact(menu);
        // Reopening the xcp project reads the saved menu back before it is validated.
        menu = DesigntimeExample.open(tmp.getRoot(), "xcp").getArtifact(menu.getUrn());
        assertEquals(0, DesigntimeExample.validate(menu).getChildren().size());
        List<String> labels = new ArrayList<String>();
        for (Item item : ((ContextMenu) menu.getArtifactDataModel()).getItems()) {
            // Only action items are collected, so any other kind of item is left out of the
            // expected strings.
            if (item instanceof ContextMenuActionItem) {
                labels.add(item.getLabel());
            }
        }
        // List.toString yields the bracketed, comma-separated form the assertions compare against.
        return labels.toString();
    }

    /**
     * Registers, opens acme and sets the shared manager, which the tests then use for copying and
     * validating.
     */
    private IArtifact createMenu(boolean withPage) throws Exception {
        DesigntimeExample.register();
        manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        // The business object's data services bring the delete action into the menu.
        IArtifact loan = ExampleBusinessObjects.create(manager, "loan", "Loan");
        // The page is made before the menu so the factory can add the go-to-page item at the top.
        if (withPage) {
            PageCreationUtility.createContextBasedPage(manager, PageCreationUtility.PageTypes.VIEW, (BusinessObject) loan.getArtifactDataModel());
        }
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(ContextMenuArtifactFactory.PRIMARY_MODEL, loan.getArtifactDataModel());
        IArtifact menu = manager.createArtifact(ContextMenuArtifactFactory.CATEGORY_ID, "loan_menu", context);
        manager.saveArtifact(menu);
        return menu;
    }
}
