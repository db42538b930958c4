/*
 * Tests pages generated from a business object by the page creation utility, through the
 * design-time example. The createPage helper registers the example, opens project "acme" in the
 * given folder, makes business object "loan" with an integer "amount" and a string "customer", and
 * builds a page of the requested type. createViewPage fixes that type to VIEW. Tests check the
 * generated widgets and their bindings, validation of a broken binding, reload from disk, the
 * create page's button, and names given to fragments and picklists sharing a label.
 */
package com.emc.xcp.artifact.uitemplate.factory;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifact.picklist.factory.PicklistArtifactFactory;
import com.emc.xcp.artifact.uitemplate.util.UICompExprHelper;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleBusinessObjects;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A business object's view page through the design-time example: created, validated, saved and loaded back; its
 * create page, with an input per attribute and a create button, validated.
 */
public class PageJobsTest {

    /**
     * A fresh temporary directory per test; each test makes its own folder inside it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private IArtifact createViewPage(File folder) throws Exception {
        return createPage(folder, PageCreationUtility.PageTypes.VIEW);
    }

    /** Creates business object 'loan' (amount, customer) and its page of the given type in a new project. */
    private IArtifact createPage(File folder, PageCreationUtility.PageTypes type) throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(folder, "acme");
        // The business object's data services bring the create action of a create page's button.
        BusinessObject bo = (BusinessObject) ExampleBusinessObjects.create(manager, "loan", "loan", "amount", "Amount",
                TypesFactory.eINSTANCE.createIntegerType(), "customer", "Customer", TypesFactory.eINSTANCE.createStringType())
                .getArtifactDataModel();
        return PageCreationUtility.createContextBasedPage(manager, type, bo);
    }

    @Test
    public void viewPageGetsAValueDisplayPerAttribute() throws Exception {
        // The business object has two attributes, so the root container is expected to hold
        // exactly two widgets.
        Page page = (Page) createViewPage(tmp.newFolder("loans")).getArtifactDataModel();

        assertEquals("View loan", page.getLabel());
        assertEquals(2, page.getRootContainer().getChildren().size());
        Widget amount = page.getWidgetMap().get("amount");
        assertEquals("xcp_value_display", amount.getComponentDefinitionId());
        // A widget's value binding is the business object name, a dot, and the attribute name:
        // "loan.amount".
        assertEquals("loan.amount", amount.getProperty("value"));
        // The integer attribute gives the value type "INTEGER".
        assertEquals("INTEGER", amount.getProperty("valueType"));
        assertEquals("Customer", page.getWidgetMap().get("customer").getProperty("fieldLabel"));
    }

    @Test
    public void widgetBoundToAMissingAttributeIsReported() throws Exception {
        IArtifact page = createViewPage(tmp.newFolder("loans"));
        ((Page) page.getArtifactDataModel()).getWidgetMap().get("amount").setProperty("value", "loan.amout", null);

        // Validated in memory, without a save, after the binding was changed to the unknown
        // variable "loan.amout".
        ModelDiagnostic diagnostics = DesigntimeExample.validate(page);

        assertEquals(1, diagnostics.getChildren().size());
        // One broken binding is enough to make the overall severity ERROR.
        assertEquals(ModelDiagnostic.ERROR, diagnostics.getSeverity());
        assertEquals("The widget 'amount' has an invalid expression: The variable loan.amout was not found.",
                diagnostics.getChildren().get(0).getMessage());
    }

    @Test
    public void savedPageLoadsBackWithItsWidgets() throws Exception {
        File folder = tmp.newFolder("loans");
        // Only the URN is kept; the page is then read back by a new manager on the same folder.
        String urn = createViewPage(folder).getUrn();

        Page page = (Page) DesigntimeExample.open(folder, "acme").getArtifact(urn).getArtifactDataModel();

        // The name comes from the label "View loan" with spaces turned into underscores and
        // letters lower-cased.
        assertEquals("view_loan", page.getName());
        assertEquals("loan.customer", page.getWidgetMap().get("customer").getProperty("value"));
        // The map entry for "amount" and the root container's first child must be equal after
        // reload.
        assertEquals(page.getWidgetMap().get("amount"), page.getRootContainer().getChildren().get(0));
        assertEquals("loan", page.getPrimaryModel().getName());
    }

    @Test
    public void createPageGetsAnInputPerAttribute() throws Exception {
        IArtifact created = createPage(tmp.newFolder("loans"), PageCreationUtility.PageTypes.CREATE);
        Page page = (Page) created.getArtifactDataModel();

        Widget amount = page.getWidgetMap().get("amount");
        // On the create page, the integer attribute gets a number input and the string attribute a
        // text input.
        assertEquals("xcp_number_input", amount.getComponentDefinitionId());
        assertEquals("loan.amount", amount.getProperty("value"));
        assertEquals("Amount", amount.getProperty("fieldLabel"));
        assertEquals("xcp_text_input", page.getWidgetMap().get("customer").getComponentDefinitionId());
        Widget button = page.getWidgetMap().get("button");
        assertEquals("Create", button.getProperty("text"));
        assertEquals("create", UITemplateUtility.getAction(button).getComponentDefinitionId());
        // The button's data service name joins "da_def_create_" with the business object name.
        assertEquals("da_def_create_loan", button.getDataService().getName());
        assertEquals(0, DesigntimeExample.validate(created).getChildren().size());
    }

    /** Two fragments named from one label: the second is named apart from the first fragment. */
    @Test
    public void fragmentsNamedFromOneLabelGetNamesOfTheirOwn() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.newFolder("fragments"), "acme");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("LABEL", "Summary");
        // The first fragment is saved, so its name "summary" is taken when the second one is
        // created.
        manager.saveArtifact(manager.createArtifact(FragmentArtifactFactory.CATEGORY_ID, "summary", context));

        // The second fragment, created from the same label, gets the suffix "_1".
        assertEquals("summary_1", manager.createArtifact(FragmentArtifactFactory.CATEGORY_ID, "summary", context)
                .getArtifactDataModel().getName());
    }

    /** Two integer picklists labelled alike (names codes and codes_1): each name gives its picklist's value type. */
    @Test
    public void picklistsOfOneLabelEachGiveTheirValueType() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.newFolder("codes"), "acme");
        // Both picklists get the label "Codes"; neither is saved, and each is given an integer
        // value type after creation.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> context = new HashMap<String, Object>();
            context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Codes");
            Picklist picklist = (Picklist) manager.createArtifact(PicklistArtifactFactory.CATEGORY_ID, "codes", context)
                    .getArtifactDataModel();
            picklist.setType(TypesFactory.eINSTANCE.createIntegerType());
        }

        // The expression is "xcp.picklist." followed by the project name, an underscore and the
        // picklist name, and is resolved through the manager.
        assertEquals(ValueType.INTEGER, UICompExprHelper.getValueType("xcp.picklist.acme_codes", manager));
        assertEquals(ValueType.INTEGER, UICompExprHelper.getValueType("xcp.picklist.acme_codes_1", manager));
    }
}
