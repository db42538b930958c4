/*
 * Tests a real-time query on a business object through the design-time example. The createQuery
 * helper builds business object "loan" with an integer attribute "amount", then a query
 * "open_loans" with a column and an input parameter on that attribute, saving both. Most tests
 * then open a new manager on the same temporary root and load the query by URN, so validation and
 * mapping run on what was written to disk. Some tests first rename, delete or strip the data type;
 * one drives the reverse relation visitor on a customer–loan relation.
 */
package com.emc.xcp.artifact.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifact.datatypes.factory.RelationArtifactFactory;
import com.emc.xcp.artifact.search.generator.contexttree.RelationNode;
import com.emc.xcp.artifact.search.generator.contexttree.TypeNode;
import com.emc.xcp.artifact.search.generator.mapping.internal.ReverseRelationNodeVisitor;
import com.emc.xcp.artifact.search.factory.realtime.RealTimeArtifactFactory;
import com.emc.xcp.artifact.search.generator.DataTypeMappingGenerator;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleBusinessObjects;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.services.datasource.domain.mapping.Join;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A real-time query on a business object through the design-time example: created with a column
 * and an input on an attribute, saved, loaded back and validated, then its data-source mapping
 * generated; without its data type, or the attribute it selects, the validator reports it.
 */
public class RealTimeQueryTest {

    /**
     * Each test gets a new temporary root, and every manager a test opens points at that same root
     * with project name "acme".
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private IArtifact createQuery(IArtifactManager manager) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "loan");
        // The business object is created with DO_INHERIT set to false in its context, next to its
        // label.
        context.put("DO_INHERIT", Boolean.FALSE);
        IArtifact loan = manager.createArtifact(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, "loan", context);
        DataType type = (DataType) loan.getArtifactDataModel();
        Attribute amount = DatatypesFactory.eINSTANCE.createAttribute();
        amount.setName("amount");
        amount.setLabel("Amount");
        amount.setType(TypesFactory.eINSTANCE.createIntegerType());
        type.getAttributes().add(amount);
        // The business object is saved before the query is made from its type, so a manager opened
        // later on the folder can load both.
        manager.saveArtifact(loan);

        context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Open loans");
        // The query's context carries the data type object itself, not its name or URN.
        context.put(RealTimeArtifactFactory.CONTEXT_DATATYPE, type);
        IArtifact query = manager.createArtifact(RealTimeArtifactFactory.REALTIME_SEARCH_CATEGORY_ID, "open_loans", context);
        RealTimeSearch search = (RealTimeSearch) query.getArtifactDataModel();
        // The column and the input are both bound to "amount"; the column label "Amount" shows up
        // later in a diagnostic message.
        search.getColumns().add(RealTimeArtifactFactory.INSTANCE.createColumn(manager, amount, type));
        search.getInputParameters().add(RealTimeArtifactFactory.INSTANCE.createInputParameter(manager, amount, search));
        manager.saveArtifact(query);
        return query;
    }

    @Test
    public void queryIsValidAndMapsItsDataType() throws Exception {
        DesigntimeExample.register();
        // The query is built by one manager and loaded back by a second one opened on the same
        // folder.
        IArtifact query = createQuery(DesigntimeExample.open(tmp.getRoot(), "acme"));

        IArtifact loaded = DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(query.getUrn());
        assertTrue(DesigntimeExample.validate(loaded).getChildren().isEmpty());
        DataTypeMappingGenerator generator = new DataTypeMappingGenerator(loaded);
        generator.generate();
        ObjectType root = generator.getMappingBean().getRootType();
        // The mapped root type name joins the project name and the business object name: "acme"
        // and "loan" give "acme_loan".
        assertEquals("acme_loan", root.getTypeName());
        assertEquals("amount", root.getAttributes().get("amount").getPersistentName());
    }

    /** A customer has many loans, a loan one customer: walked back from the loan, both joins to the customer are single. */
    @Test
    public void aOneToManyRelationWalkedBackFromItsChildJoinsOne() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        // Customer is the relation's source and loan its target; both are saved business objects
        // from the example helper.
        DataType customer = (DataType) ExampleBusinessObjects.create(manager, "customer", "Customer").getArtifactDataModel();
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("RELATION_SOURCE", customer);
        context.put("RELATION_TARGET", ExampleBusinessObjects.create(manager, "loan", "Loan").getArtifactDataModel());
        IArtifact artifact = manager.createArtifact(RelationArtifactFactory.CATEGORY_ID, "customer_loan", context);
        Relation relation = (Relation) artifact.getArtifactDataModel();
        // The relation's to-cardinality is set to -1 and saved before the walk.
        relation.setToCardinality(-1);
        manager.saveArtifact(artifact);
        TypeNode customerNode = new TypeNode();
        customerNode.setData(customer);
        // The relation node hangs under a type node for the customer and follows the relation's
        // target role.
        RelationNode loans = new RelationNode(customerNode, relation, relation.getTargetRoleName());

        ReverseRelationNodeVisitor visitor = new ReverseRelationNodeVisitor(manager);
        // The visitor works from the relation node alone, with the manager it was built with.
        visitor.visit(loans);

        assertEquals(Join.RelationType.ONE, visitor.getJoin().getRelationType());
        // The visited object type keeps the relation back to the customer under the key
        // "child_customer".
        assertEquals(Join.RelationType.ONE, visitor.getObjectType().getRelations().get("child_customer").getRelationType());
    }

    @Test
    public void queryFollowsItsRenamedDataType() throws Exception {
        DesigntimeExample.register();
        IArtifact query = createQuery(DesigntimeExample.open(tmp.getRoot(), "acme"));
        // A second manager opened on the folder; the rename goes through its artifact for the
        // query's data type.
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IEditableArtifact loan = (IEditableArtifact) manager.getArtifact(((RealTimeSearch) query.getArtifactDataModel()).getDataType().getUrn());
        // Builds the rename change to name "credit" and label "Credit" and performs it, both steps
        // with no progress reporting.
        new RenameArtifactProcessor(loan, "credit", "Credit").createChange(new NullProgressMonitor()).perform(new NullProgressMonitor());

        // A third manager reloads the query; it must still validate and now point at a type named
        // "credit".
        IArtifact loaded = DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(query.getUrn());
        assertTrue(DesigntimeExample.validate(loaded).getChildren().isEmpty());
        assertEquals("credit", ((RealTimeSearch) loaded.getArtifactDataModel()).getDataType().getName());
    }

    @Test
    public void queryWithoutItsDataTypeIsReported() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact query = createQuery(manager);
        // The data type is deleted through the same manager that created the query.
        manager.deleteArtifact(((RealTimeSearch) query.getArtifactDataModel()).getDataType().getUrn());

        // Loaded through a fresh manager: exactly one diagnostic, naming the type by its project
        // path and the query by its label.
        ModelDiagnostic result = DesigntimeExample.validate(DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(query.getUrn()));
        assertEquals(1, result.getChildren().size());
        assertEquals("The data type 'Artifacts/Business Objects/loan.businessobj' of the real-time query 'Open loans' cannot be found.",
                result.getChildren().get(0).getMessage());
    }

    @Test
    public void columnAndInputOnARemovedAttributeAreReported() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact query = createQuery(manager);
        IArtifact loan = manager.getArtifact(((RealTimeSearch) query.getArtifactDataModel()).getDataType().getUrn());
        ((DataType) loan.getArtifactDataModel()).getAttributes().clear();
        manager.saveArtifact(loan);

        ModelDiagnostic result = DesigntimeExample.validate(DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(query.getUrn()));
        // Two diagnostics: the input's is checked by its message constant, the column's by its
        // full message text.
        assertEquals(2, result.getChildren().size());
        assertEquals("ATTRIBUTE_USER_INPUT_MISSING", result.getChildren().get(0).getMessageConstant());
        assertEquals("The attribute 'amount' of 'Artifacts/Business Objects/loan.businessobj' in the column 'Amount' of the"
                + " real-time query 'Open loans' cannot be found.", result.getChildren().get(1).getMessage());
    }
}
