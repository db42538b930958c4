/*
 * Validates task-list searches by filling in each step of the base validation sequence, adding
 * every problem to the chain as an error diagnostic rather than stopping at the first one. The
 * primary-type step checks that the referenced workqueues, processes and process package types are
 * resolved and that the required selections are not empty. The input, predefined-input and output
 * steps walk their context selections. Those that come from process packages or process variables
 * are tested against the search's current process references and its task origin. Predefined
 * inputs must first pass a dangling-reference check, and only then do the other tests read their
 * data reference. Inherited checks run before the task-list ones for inputs and outputs.
 */
package com.emc.xcp.artifact.search.validator.internal;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.validator.TaskListUtils;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.Operator;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.search.tasklist.Assignment;
import com.emc.xcp.model.search.tasklist.TaskListSearch;
import com.emc.xcp.model.search.tasklist.TaskOrigin;
import com.emc.xcp.model.types.ValueType;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

public class TaskListValidator extends DataTypeValidator {
    
    /**
     * @return the searchType
     */
    @Override
    public String getSearchType() {
        // The search-type label used in diagnostic messages comes from the TASK_LIST entry of the
        // shared bundle.
        return bundle.getString("TASK_LIST");
    }
    
    @Override
    protected boolean validatePrimaryType(Search search, DiagnosticChain diagnosticChain,
            Map<Object, Object> context) {

        TaskListSearch tlSearch = (TaskListSearch)search;
        // Both reference checks run before either result is tested, so a search with a missing
        // workqueue and a missing process reports both errors in one pass.
        boolean isAssignValid = validateAssignment(tlSearch, diagnosticChain, context);
        boolean isProcessValid = validateProcess(tlSearch, diagnosticChain, context);

        Assignment assignment = tlSearch.getAssignment();
        // The two validateList calls below report an empty workqueue or process selection, but
        // their results are not kept. The return value therefore depends only on the proxy checks:
        // a search with no workqueues and resolvable processes still returns true.
        TaskOrigin origin = tlSearch.getOrigin();
        
        // If a workqueue assignment is selected
        // and no workqueues are selected
        // Add an error. You must select a workqueue
        // when a workqueue assignment is selected.
        validateList(tlSearch, assignment.getValue(),
                2,
                tlSearch.getWorkqueues(),
                diagnosticChain, "TASKLIST_NO_WORKQUEUES_SELECTED");
        // If an origin of specific processes is selected
        // and no processes are selected
        // Add an error. You must select a process
        // when such an origin is selected.
        validateList(tlSearch, origin.getValue(),
                1,
                tlSearch.getProcesses(),
                diagnosticChain, "TASKLIST_NO_PROCESSES_SELECTED");

        // If both are fine, return true
        if (isAssignValid && isProcessValid) {
            return true;
        }
        // Otherwise, false
        return false;
    }

    /**
     * Reports each process that is an unresolved proxy and, for each resolved Process, each
     * package whose type is an unresolved proxy. Returns false if any such error was added, and
     * true for an empty process list.
     */
    private boolean validateProcess(TaskListSearch tlSearch,
            DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        boolean isValid = true;        
        String missingProcess;
        String missingPackage;

        // If a process or one of its package types is a proxy reference
        // Add an error, Invalid Process reference
        List<DataModel> dataModels = tlSearch.getProcesses();
        for (DataModel aprocess : dataModels) {
            if (EMFModelCommonValidationUtil.isProxyReference(aprocess, context)) {
                isValid = false;

                // The process must also be an ArtifactDataModel so that its URI can be looked up;
                // the artifact name from the normalized URI fills the message.
                URI uri = ArtifactUtils.findURI((ArtifactDataModel)aprocess);
                missingProcess = UrnUtils.getArtifactName(ArtifactUtils.normalize(uri));

                // Create ModelDiagnotic for reporting an error
                ModelDiagnostic modelDiagnotic = createModelDiagnostic(tlSearch,
                        SearchFactory.eINSTANCE.getSearchPackage().getDataTypeSearch_DataType(),
                        bundle, Diagnostic.ERROR, "PROCESS_MISSING", missingProcess,
                        tlSearch.getLabel());
                diagnosticChain.add(modelDiagnotic);
                // Skips the package checks for a process already reported as missing, so it yields
                // one diagnostic.
                continue;
            }
            // Only Process instances are walked for packages; other data models in the list get
            // the proxy check alone.
            if (aprocess instanceof com.emc.xcp.model.processmodel.process.Process) {
                for (com.emc.xcp.model.processmodel.process.Package pack : getProcessPackages(aprocess)) {
                    if (EMFModelCommonValidationUtil.isProxyReference(pack.getType(), context)) {
                        isValid = false;

                        // A package type follows the same URI-to-name lookup, and the message also
                        // names the owning process and the search.
                        URI uri = ArtifactUtils.findURI((ArtifactDataModel)pack.getType());
                        missingPackage =
                                UrnUtils.getArtifactName(ArtifactUtils.normalize(uri));
                        
                        // Create ModelDiagnotic for reporting an error
                        ModelDiagnostic modelDiagnotic = createModelDiagnostic(tlSearch,
                                SearchFactory.eINSTANCE.getSearchPackage()
                                        .getDataTypeSearch_DataType(),
                                bundle, Diagnostic.ERROR, "PACKAGE_MISSING",
                                missingPackage, ((com.emc.xcp.model.processmodel.process.Process)aprocess).getLabel(), tlSearch.getLabel());
                        diagnosticChain.add(modelDiagnotic);
                    }

                }
            }
        }
        return isValid;
    }

    /**
     * Checks workqueues only when the assignment value is 2, and returns false if any workqueue is
     * an unresolved proxy. The workqueue-type check adds errors but does not change the return
     * value.
     */
    private boolean validateAssignment(TaskListSearch tlSearch,
            DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        boolean isValid = true;
        
        // If assignment is is for a particular workqueue
        Assignment assignment = tlSearch.getAssignment();
        if (assignment.getValue() == 2) {
            // for each work queue, if a proxy reference
            // Add an error, Invalid Workqueue reference
            List<DataModel> workQueueList = tlSearch.getWorkqueues();
            String missingWorkQueue;
            for (DataModel aWorkQueue : workQueueList) {
                if (EMFModelCommonValidationUtil.isProxyReference(aWorkQueue,context)) {
                    isValid = false;

                    URI uri = ArtifactUtils.findURI((ArtifactDataModel)aWorkQueue);
                    missingWorkQueue =
                            UrnUtils.getArtifactName(ArtifactUtils.normalize(uri));

                    // Create ModelDiagnotic for reporting an error
                    ModelDiagnostic modelDiagnotic = createModelDiagnostic(tlSearch,
                            SearchFactory.eINSTANCE.getSearchPackage()
                                    .getDataTypeSearch_DataType(),
                            bundle, Diagnostic.ERROR, "WORKQUEUE_MISSING",
                            missingWorkQueue, tlSearch.getLabel());
                    // There is no continue after this error, so a missing workqueue is still
                    // passed to the type check below and may add a second diagnostic.
                    diagnosticChain.add(modelDiagnotic);
                }
                
                // Validate that the workqueue parameter is a workqueue object
                if(!TaskListUtils.isWorkQueueType(aWorkQueue, context)){
                    // Create ModelDiagnostic for reporting an error
                    ModelDiagnostic modelDiagnotic =
                            createModelDiagnostic(tlSearch, SearchFactory.eINSTANCE
                                    .getSearchPackage().getDataTypeSearch_DataType(), bundle,
                                    Diagnostic.ERROR, "TASKLIST_INVALID_WORKQUEUE_APP_PARAMETER",
                                    aWorkQueue.getLabel(), getSearchType(), tlSearch.getLabel());
                    diagnosticChain.add(modelDiagnotic);
                }
            }
        }
        return isValid;
    }
    
    // If a value selection is defined
    // and no data selections are defined
    private boolean validateList(TaskListSearch tlSearch, int modelValue,
            int referenceValue, List<DataModel> dataModelList,
            DiagnosticChain diagnosticChain, String errorMsg) {
        
        // If no data selections are defined
        // Add an error
        if (modelValue == referenceValue
                && dataModelList.size() == 0) {

            // Create ModelDiagnotic for reporting an error
            ModelDiagnostic modelDiagnotic =
                    createModelDiagnostic(tlSearch, SearchFactory.eINSTANCE
                            .getSearchPackage().getDataTypeSearch_DataType(), bundle,
                            Diagnostic.ERROR, errorMsg,
                            tlSearch.getLabel());
            diagnosticChain.add(modelDiagnotic);
            return false;
        }
        return true;
    }

    @Override
    protected void validateInputs(Search search, DiagnosticChain diagnosticChain,
            Map<Object, Object> context) {
        // Inherited input checks run first, so their diagnostics come before the task-list ones in
        // the chain.
        super.validateInputs(search, diagnosticChain, context);
        
        TaskListSearch tlSearch = (TaskListSearch)search;
        //If not a workqueue type
        //&& is an attribute 
        //&& that attribute is "task_availability"
        if(!isWorkqueue(tlSearch)){
            // Without a workqueue assignment, any form input bound to an attribute named
            // task_availability is an error, reported once for each matching form input.
            for (InputParameter input : search
                    .getInputParameters()) {
                                
                if (input.getFormInputs() != null  && !input.getFormInputs().isEmpty()) {
                    for (FormInput entry : input.getFormInputs()) {
                        ContextSelection selection = entry.getContextSelection();
                        
                        // Each form input must carry a context selection, as getDataRef is called
                        // on it without a null test. Only Attribute data references are checked by
                        // name.
                        if(selection.getDataRef() instanceof Attribute){
                            Attribute attr = (Attribute) entry.getContextSelection().getDataRef();
                            String entryName = attr.getName();
                            if(entryName != null 
                                    && entryName.equals("task_availability")){
                                ModelDiagnostic modelDiagnotic =
                                        createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getSearch_InputParameters(), bundle, Diagnostic.ERROR, 
                                                "TASKLIST_USERINPUT_INVALID_AVAILABILITY", input.getLabel(), search.getLabel());
                                diagnosticChain.add(modelDiagnotic);
                            }
                        }
                    }
                }
            }
        }
            
        // This second pass over the same inputs checks selections reached through process packages
        // or process variables against the search's current process references.
        for (InputParameter input : search
                .getInputParameters()) {
            String missingAttribute;
            String parentLabel  = "";
            
            if (input.getFormInputs() != null  && !input.getFormInputs().isEmpty()) {
                for (FormInput entry : input.getFormInputs()) {
                    ContextSelection selection = entry.getContextSelection();
                    // A package selection can raise two errors, one for a package reference that
                    // is no longer valid and one for an ALL_PROCESSES origin, because the two
                    // tests are independent.
                    if (TaskListUtils.isInProcessPackages(selection)) {
                        // Get the missing attribute type
                        missingAttribute = ContextSelectionUtils.getLabel(selection);
                        parentLabel = ContextSelectionUtils.getLabel(selection.getParentRef());
                        
                        // Check if process package (entry) is still valid
                        if (!TaskListUtils.isValidProcessPackagesReferences(tlSearch,
                                selection.getParentRef())) {
                            // This attribute was removed due to a refresh
                            // generate error
                            String messageKey = "ATTRIBUTE_USER_INPUT_MISSING";
                            // An empty attribute label selects the relation form of the message.
                            if ("".equals(missingAttribute)) {
                                messageKey = "ATTRIBUTE_RELATION_USER_INPUT_MISSING";
                            }

                            ModelDiagnostic modelDiagnotic =
                                    createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getSearch_InputParameters(), bundle,
                                            Diagnostic.ERROR, messageKey,
                                            missingAttribute, parentLabel, input.getLabel(),
                                            getSearchType(), search.getLabel());
                            diagnosticChain.add(modelDiagnotic);
                        }

                        if (tlSearch.getOrigin() == TaskOrigin.ALL_PROCESSES) {
                            // For this message the parent label is replaced by the label of the
                            // parent's data reference, which must be a DataModel.
                            parentLabel = ((DataModel)selection.getParentRef().getDataRef()).getLabel();
                            ModelDiagnostic modelDiagnotic =
                                    createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getColumn_ContextSelection(), bundle,
                                            Diagnostic.ERROR,
                                            "TASKLIST_INVALID_PACKAGE_INPUT_ATTRIBUTE",
                                            missingAttribute, parentLabel, getSearchType(),
                                            search.getLabel());
                            diagnosticChain.add(modelDiagnotic);
                        }
                    } else if (TaskListUtils.isInProcessVariables(selection)) {
                        // Check if process variable is still valid
                        if (!TaskListUtils.isValidProcessVariablesReferences(
                                (TaskListSearch)search, selection.getParentRef())) {
                            // This attribute was removed due to a refresh
                            // generate error
                            ModelDiagnostic modelDiagnotic =
                                    createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getColumn_ContextSelection(), bundle,
                                            Diagnostic.ERROR,
                                            "TASKLIST_INVALID_VARIABLE_INPUT_ATTRIBUTE",
                                            selection.getSelectionLabel(),
                                            selection.getSelectionLabel(),
                                            getSearchType(), search.getLabel());
                            diagnosticChain.add(modelDiagnotic);
                        }
                    }
                }
            }
        }
    }
    

    /**
     * Checks whether a predefined input's data reference still resolves and adds at most one
     * error. It returns false exactly when it adds one, because every branch that sets messageKey
     * also clears isValid. Three cases are tried in order: an unresolved proxy, an object that
     * belongs to no resource, and a process-package selection whose package reference is no longer
     * valid.
     */
    private boolean validateDanglingRefPredefinedInput(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context,
            PredefinedInput preInput) {
        boolean isValid = true;

        // The context selection and its data reference must be non-null, and the reference is used
        // as an EObject for the proxy and resource tests.
        EObject dataRef = (EObject)preInput.getContextSelection().getDataRef(); // basic context selection type
        String missingAttribute = null;
        String parentLabel = null;
        String messageKey = null;

        // Does data model element have a url which could not be resolved?
        if (dataRef.eIsProxy()) {
            // Get the missing attribute type
            missingAttribute = parseAttributeName(dataRef);
            // For a proxy the names are parsed from its URI. A URI with attributes[name='x'] gives
            // x, while one without that segment gives the empty string and so the relation message
            // key.
            parentLabel = parseParentName(dataRef);
            messageKey = "ATTRIBUTE_PREDEFINED_INPUT_MISSING";
            if ("".equals(missingAttribute)) {
                messageKey = "ATTRIBUTE_RELATION_PREDEFINED_INPUT_MISSING";
            }
            isValid = false;
        } else {
            // Does the data model element have a url which could not be
            // resolved - but they underlying id did not change?
            if (dataRef.eResource() == null) {
                // No names are derived in this case, so the attribute and parent parameters of the
                // message stay null.
                messageKey = "ATTRIBUTE_PREDEFINED_INPUT_MISSING_UNKNOWN";
                isValid = false;
            } else {
                ContextSelection selection = preInput.getContextSelection();
                // Only a resolved reference held in a resource reaches the package check, and here
                // the names come from the selection labels rather than from a URI.
                if (TaskListUtils.isInProcessPackages(selection)) {

                    if (!TaskListUtils.isValidProcessPackagesReferences(
                            (TaskListSearch)search, selection.getParentRef())) {
                        // This attribute was removed due to a refresh
                        // generate error
                        // Get the missing attribute type
                        messageKey = "ATTRIBUTE_PREDEFINED_INPUT_MISSING";
                        missingAttribute = ContextSelectionUtils.getLabel(selection);
                        parentLabel = ContextSelectionUtils.getLabel(selection.getParentRef());
                        if ("".equals(missingAttribute)) {
                            messageKey =
                                    "ATTRIBUTE_RELATION_PREDEFINED_INPUT_MISSING";
                        }
                        isValid = false;
                    }
                }
            }
        }

        // A non-null key means one of the three cases failed, so exactly one diagnostic is added
        // for each invalid input.
        if (messageKey != null) {
            ModelDiagnostic modelDiagnotic =
                    createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getSearch_PredefinedInputs(), bundle,
                            Diagnostic.ERROR, messageKey,
                            missingAttribute, parentLabel, getSearchType(),
                            search.getLabel());
            diagnosticChain.add(modelDiagnotic);
        }
        return isValid;
    }

    @Override
    protected void validatePredefinedInput(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        
        TaskListSearch tlSearch = (TaskListSearch)search;
        for (PredefinedInput preInput : search.getPredefinedInputs()) {
            ContextSelection selection = preInput.getContextSelection();
            // The label is read before the dangling check and reused by the later messages.
            String attrName = ContextSelectionUtils.getLabel(selection);
            ModelDiagnostic modelDiagnotic;
            
            // Every later check reads the data reference, its type or its parents, so they run
            // only once the reference is known to be resolved and inside a resource. An invalid
            // input gets only its dangling-reference error.
            if (validateDanglingRefPredefinedInput(search, diagnosticChain, context, preInput)) {
                //If not a workqueue search
                //&& is an attribute 
                //&& that attribute is "task_availability"
                if(!isWorkqueue((TaskListSearch)search)){
                    // This mirrors the user-input rule: without a workqueue assignment, a
                    // predefined input on the task_availability attribute is an error.
                    EObject dataRef = (EObject)preInput.getContextSelection().getDataRef();
                    if(dataRef instanceof Attribute){
                        Attribute attr = (Attribute) dataRef;
                        String entryName = attr.getName();
                        if(entryName != null 
                                && entryName.equals("task_availability")){
                            modelDiagnotic =
                                    createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getSearch_PredefinedInputs(), bundle, Diagnostic.ERROR, 
                                            "TASKLIST_PREDEFINED_INPUT_INVALID_AVAILABILITY", search.getLabel());
                            diagnosticChain.add(modelDiagnotic);
                        }
                    }
                }
                
                // A process-variable selection fails when the origin is ALL_PROCESSES or its
                // variable reference is no longer valid. A package selection fails only under
                // ALL_PROCESSES, because its package reference was already tested in the dangling
                // check.
                if (TaskListUtils.isInProcessVariables(preInput.getContextSelection())) {
                    // If the origin is all processe
                    // and the predefined input is for a process variable
                    // or if it is a process variable
                    // And it no longer exists on the model
                    // Generate an error
                    if (tlSearch.getOrigin() == TaskOrigin.ALL_PROCESSES ||
                            (!TaskListUtils.isValidProcessVariablesReferences(tlSearch, selection))) {
                        modelDiagnotic =
                                createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getColumn_ContextSelection(), bundle, Diagnostic.ERROR,
                                        "TASKLIST_INVALID_VARIABLE_PREDEFINED_ATTRIBUTE",
                                        attrName, attrName, getSearchType(), search.getLabel());
                        diagnosticChain.add(modelDiagnotic);
                    }
                } else if (TaskListUtils.isInProcessPackages(selection)) {
                    // If it is a process package type
                    // and the origin is all processes
                    // Generate an error
                    if (tlSearch.getOrigin() == TaskOrigin.ALL_PROCESSES) {
                        // The parent's data reference must be a DataModel to supply this label.
                        String parentLabel = ((DataModel)selection.getParentRef().getDataRef()).getLabel();
                        modelDiagnotic =
                                createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getColumn_ContextSelection(), bundle, Diagnostic.ERROR,
                                        "TASKLIST_INVALID_PACKAGE_PREDEFINED_ATTRIBUTE",
                                        attrName, parentLabel, attrName,
                                        getSearchType(), search.getLabel());
                        diagnosticChain.add(modelDiagnotic);
                    }
                }

                // Now check the expression
                validateExpression(search, diagnosticChain, preInput, context);

                // Check if selection type is valid for the operator
                ValueType attrType = ContextSelectionUtils.getType(preInput.getContextSelection());
                Operator operator = preInput.getOperator();
                // parent is the label of the root of the selection chain and names where the
                // attribute comes from in the message.
                String parent = ContextSelectionUtils.getLabel(ContextSelectionUtils.getContextSelectionRoot(preInput.getContextSelection()));
                // The inherited operator check receives the attribute's value type and whether it
                // repeats. A false result adds INVALID_TYPE_PREDEFINED_INPUT.
                if (!isValideOperatorType(search, diagnosticChain, 
                        attrType, operator, ContextSelectionUtils.isRepeating(preInput.getContextSelection()))) {
                    modelDiagnotic =
                            createModelDiagnostic(search, SearchFactory.eINSTANCE
                                    .getSearchPackage().getDataTypeSearch_DataType(), bundle,
                                    Diagnostic.ERROR, "INVALID_TYPE_PREDEFINED_INPUT",
                                    attrName, parent, getSearchType(),
                                    search.getLabel());
                    diagnosticChain.add(modelDiagnotic);
                }
            }
        }
    }

    @Override
    protected void validateOutputs(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        // Inherited column checks run first, and then each column's context selection is tested.
        super.validateOutputs(search, diagnosticChain, context);
        TaskListSearch tlSearch = (TaskListSearch)search;
        for (Column col : search.getColumns()) {
            ContextSelection selection = col.getContextSelection();
            String messageKey = null;
            // For a package column, an invalid package reference gives
            // ATTRIBUTE_OUTPUT_MISSING_UNKNOWN with empty attribute and parent names. Only a valid
            // reference is then tested against ALL_PROCESSES, so at most one package error is
            // added per column.
            if (TaskListUtils.isInProcessPackages(selection)) {
                // Check if process package is still valid
                if (!TaskListUtils.isValidProcessPackagesReferences((TaskListSearch)search,
                        selection.getParentRef())) {
                    messageKey = "ATTRIBUTE_OUTPUT_MISSING_UNKNOWN";

                    ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getColumn_ContextSelection(), bundle,
                            Diagnostic.ERROR, messageKey, "", "",
                            col.getLabel(), getSearchType(), search.getLabel());
                    diagnosticChain.add(modelDiagnotic);
                } else {
                    if (tlSearch.getOrigin() == TaskOrigin.ALL_PROCESSES) {
                        // If you have ALL PROCESSES, you cannot select a
                        // process
                        // package attribute
                        messageKey = "TASKLIST_INVALID_PACKAGE_ATTRIBUTE";
                        // The parent's data reference must be a DataModel, and the column label
                        // fills both the attribute and the column parameters.
                        String parentLabel = ((DataModel)col.getContextSelection().getParentRef().getDataRef()).getLabel();
                        ModelDiagnostic modelDiagnotic = createModelDiagnostic(search,
                                SearchFactory.eINSTANCE
                                        .getSearchPackage().getColumn_ContextSelection(),
                                bundle, Diagnostic.ERROR, messageKey,
                                col.getLabel(), parentLabel, col.getLabel(),
                                getSearchType(), search.getLabel());
                        diagnosticChain.add(modelDiagnotic);
                    }
                }
            } else if (TaskListUtils.isInProcessVariables(selection)) {
                // A variable column fails when the origin is ALL_PROCESSES or its variable
                // reference is no longer valid, and the column label fills both name parameters.
                if (tlSearch.getOrigin() == TaskOrigin.ALL_PROCESSES ||
                        (!TaskListUtils.isValidProcessVariablesReferences(tlSearch, selection))) {
                    messageKey = "TASKLIST_INVALID_VARIABLE_ATTRIBUTE";
                    // If  the origin is all processes
                    // or there is an invalid process variable reference
                    ModelDiagnostic modelDiagnotic =
                            createModelDiagnostic(search, SearchFactory.eINSTANCE
                                    .getSearchPackage().getColumn_ContextSelection(),
                                    bundle, Diagnostic.ERROR, messageKey,
                                    col.getLabel(), col.getLabel(), getSearchType(),
                                    search.getLabel());
                    diagnosticChain.add(modelDiagnotic);
                }
            }
        }
    }
    
    /**
     * Task lists add no checks at this last step of the validation sequence.
     */
    @Override
    protected void additionalValidations(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context) {}

    /**
     * True only when the assignment is Assignment.WORKQUEUE, which decides whether the
     * task_availability rule applies.
     */
    private boolean isWorkqueue(TaskListSearch tlSearch) {
        if (tlSearch.getAssignment() == Assignment.WORKQUEUE) {
            return true;
        }
        return false;
    }
    
    /**
     * Callers test for Process first, so the cast holds. The process data must be non-null for its
     * packages to be read.
     */
    private List<com.emc.xcp.model.processmodel.process.Package> getProcessPackages(DataModel processDataModel) {
        com.emc.xcp.model.processmodel.process.Process process = (com.emc.xcp.model.processmodel.process.Process)processDataModel;
        return process.getProcessData().getPackages();
    }

}
