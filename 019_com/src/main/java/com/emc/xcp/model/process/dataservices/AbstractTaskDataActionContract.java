/*
 * Keeps a data action contract for a given action type in a task contract's list of data service
 * contracts, in step with the task and its process. updateDataActionContract is the entry point.
 * When the subclass says the contract applies, it creates or relabels the contract, rebuilds the
 * standard inputs (process variables, task packages, attachments) and then lets the subclass
 * append its own inputs; otherwise it removes the contract. Subclasses supply the name prefix, the
 * label message key, the applicability test and the extra inputs, and can call the shared helpers
 * for the task id, sign-off password and path inputs.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.artifact.datatypes.dataactions.DataActionBOAttributeFilter;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionDocumentAttributeFilter;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionFolderAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.dataservice.util.DatasourceUtil;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractTaskDataActionContract {

    /**
     * Input names shared with subclasses for the sign-off password, the delegatee user name and
     * the chosen path.
     */
    public static String SIGNOFF_PASSWORD_ATTRIBUTE_NAME = "signOffPassword";
    public static String USERNAME_ATTRIBUTE_NAME = "userName";
    public static String PATH_ATTRIBUTE_NAME = "path";

    /**
     * Put in front of the lowercased task contract name to form the contract name.
     */
    protected abstract String getContractPrefix();

    /**
     * Message key that getLabel passes to Messages.getLocalizedMessage.
     */
    protected abstract String getLabelTemplate();

    /**
     * Adds further action inputs beyond the standard
     *
     * @param contract data action contract
     */
    protected abstract void addAdditionalActionInputs(DataActionContract contract, TaskContract taskContract);

    /**
     * True keeps or creates the contract in updateDataActionContract; false removes any existing
     * one.
     */
    protected abstract boolean isApplicable(TaskContract taskContract);

    public void updateDataActionContract(TaskContract taskContract, IArtifactManager artifactManager,
            ActionTypeValue actionTypeValue) {
        List<DataServiceContract> contracts = taskContract.getDataServiceContracts();
        // Looks up the existing contract for this action type among the task contract's own
        // contracts; null when there is none.
        DataActionContract contract = TaskContractModelUtils.getDataActionContract(contracts, actionTypeValue);
        if (isApplicable(taskContract)) {
            // A new contract is added to the list only when none exists. An existing one keeps its
            // name and only gets a refreshed label, because the task or process label may have
            // changed since it was built.
            if (contract == null) {
                contract = createDataActionContract(taskContract, actionTypeValue);
                contracts.add(contract);
            } else {
                contract.setLabel(getLabel(taskContract));
            }
            // Inputs are rebuilt on every update. The subclass inputs come after the standard
            // ones, which addActionInputs rebuilds from an empty list.
            addActionInputs(artifactManager, taskContract, contract);
            addAdditionalActionInputs(contract, taskContract);
        } else {
            // delete contract
            if (contract != null) {
                // When the contract no longer applies, any existing contract is dropped; when
                // there is none, nothing changes.
                contracts.remove(contract);
            }
        }
    }

    /**
     * Create custom Data Action Contract , which needs to be added to task contracts
     */
    private DataActionContract createDataActionContract(TaskContract taskContract,ActionTypeValue actionTypeValue) {

        DataActionContract contract = DataservicecontractFactory.eINSTANCE.createDataActionContract();
        contract.setName(getUniqueDataServiceContractName(taskContract));
        contract.setLabel(getLabel(taskContract));
        // The primary element refers back to the task contract itself, under the task contract's
        // name.
        ReferenceElement refElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
        refElement.setName(taskContract.getName());
        refElement.setDataModel(taskContract);
        contract.setPrimaryElement(refElement);
        // The implementation category is the task contract's own category, while the contract's
        // category is the fixed data action contract category.
        contract.setImplCategoryId(taskContract.getCategoryId());
        contract.setCategoryId("com.emc.xcp.artifact.dataservice.dataactioncontract");
        ActionType actionType = DataservicecontractFactory.eINSTANCE.createActionType();
        actionType.setType(actionTypeValue);
        contract.setActionType(actionType);
        return contract;
    }

    private String getUniqueDataServiceContractName(TaskContract taskContract) {
        com.emc.xcp.model.processmodel.process.Process process = TaskContractModelUtils.getProcess(taskContract);

        // Searches every data service contract of the owning process, not just this task
        // contract's. For example, prefix "da_def_complete_" and task "Review" give
        // "da_def_complete_review". If that name and "da_def_complete_review_1" are taken, the
        // loop tries _1 and then _2 and returns "da_def_complete_review_2". The task contract name
        // must be non-null.
        String baseName = getContractPrefix() + taskContract.getName().toLowerCase();
        String uniqueName = baseName;
        List<DataServiceContract> dataServiceContracts = TaskContractModelUtils.getDataServiceContracts(process);
        int uniqueKey = 1;

        // A null or empty list cannot clash, so the base name is returned unchanged.
        if(dataServiceContracts != null && dataServiceContracts.size() > 0){
            while(isDataServiceContractWithNameExist(dataServiceContracts,uniqueName)){
                // Suffixes start at 1 and are always added to the base name, not to the previous
                // candidate.
                uniqueName = baseName + "_" + uniqueKey;
                uniqueKey++;
            }
        }

        return uniqueName;
    }

    private boolean isDataServiceContractWithNameExist(
            List<DataServiceContract> dataServiceContracts, String name) {

        boolean exist = false;
        // Linear scan that stops at the first match; contracts with a null name never match.
        for( DataServiceContract contract : dataServiceContracts){
            if( contract.getName() != null && contract.getName().equals(name)) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * Fills the template with the task contract label and then the process label;
     * InitiateDataActionContract overrides this with the process label alone.
     */
    protected String getLabel(TaskContract taskContract) {
        return Messages.getLocalizedMessage(getLabelTemplate(), taskContract.getLabel(),
                TaskContractModelUtils.getProcessLabel(taskContract));
    }

    protected void addActionInputs(IArtifactManager artifactManager, TaskContract taskContract,
            DataActionContract contract) {
        List<Element> elements = contract.getInputs();
        // Clearing first means a repeated update replaces the standard inputs instead of adding
        // duplicates.
        elements.clear();

        // The top-level inputs come in this order: the variables structure, the packages
        // structure, then attachments.
        addInputsForVariables(taskContract, elements);
        addInputsForPackages(taskContract, elements, artifactManager);
        addInputsForAttachments(elements);

    }

    private void addInputsForAttachments(List<Element> elements) {
        // "attachments" is not r_object_id, so this is a plain attribute element, made here as a
        // repeating string input.
        AttributeElement element = createAttributeElement("attachments");
        element.setName("attachments");
        element.setLabel(Messages.getLocalizedMessage("TaskContractContextProvider_ATTACHMENTS"));
        element.setAttributeType(DatasourceUtil.getAttributeDataType(ValueType.STRING));
        element.setRepeating(true);
        elements.add(element);
    }

    private void addInputsForVariables(TaskContract taskContract, List<Element> elements) {
        // 1. create structure
        StructureElement variablesElem = DataservicecontractFactory.eINSTANCE.createStructureElement();
        variablesElem.setName("processVariables");
        variablesElem.setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_VARIABLES"));

        // 2. populate elements
        for (Variable variable : TaskContractModelUtils.getProcessVariables(taskContract)) {
            // Only simple variables become inputs and other variable kinds are skipped; the
            // structure is still added when it ends up empty.
            if (variable instanceof SimpleVariable) {
                SimpleVariable primitivePV = (SimpleVariable) variable;
                AttributeElement element = createAttributeElement(primitivePV.getName());
                // The name is lowercased while the label keeps the variable's case. For example,
                // variable "OrderId" gives name "orderid" and label "OrderId".
                element.setName(primitivePV.getName().toLowerCase());
                AttributeDataType attributeType = primitivePV.getAttribute().getType();
                element.setAttributeType(DatasourceUtil.getAttributeDataType(attributeType.getValueType()));
                element.setLabel(primitivePV.getName());
                element.setRepeating(primitivePV.getAttribute().isRepeating());
                variablesElem.getElements().add(element);
            }
        }
        elements.add(variablesElem);
    }

    /**
     * Adds a structure element with the attribute inputs and an id input for each task package.
     */
    private void addInputsForPackages(TaskContract taskContract, List<Element> elements,
            IArtifactManager artifactManager) {
        // 1. for each input variable a structure element is created
        StructureElement packagesElem = DataservicecontractFactory.eINSTANCE.createStructureElement();
        packagesElem.setName("processPackages");
        packagesElem.setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PACKAGES"));
        // Each task package gets its own structure element, named with the lowercased package name
        // and labelled with the original name.
        for (com.emc.xcp.model.processmodel.process.Package pkg : TaskContractModelUtils.getTaskPackages(taskContract)) {
            StructureElement packageElem = DataservicecontractFactory.eINSTANCE.createStructureElement();
            packageElem.setName(pkg.getName().toLowerCase());
            packageElem.setLabel(pkg.getName());

            // 2. add atributes
            DataType type = pkg.getType();
            // The same filter set is used both when the type's tree node is built and when its
            // children are read.
            List<ContextNodeFilter> filters = new ArrayList<ContextNodeFilter>();
            filters.add(DocumentContentRenditionExclusionFilter.INSTANCE);
            filters.add(RObjectIdReplacementFilter.INSTANCE);
            filters.add(AllPseudoAttrExclusionFilter.INSTANCE);

            // For initiate task contracts, package types other than business objects also get
            // RObjectIdFilter.
            if (TaskContractModelUtils.isInitiateActivityTaskContract(taskContract)) {
                if (!(type instanceof BusinessObject)) {
                    filters.add(RObjectIdFilter.INSTANCE);
                }
            }

            // The cast requires that the tree node returned for a package type be a CompositeNode.
            CompositeNode node = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(artifactManager,
                    type, filters.toArray(new ContextNodeFilter[0]));

            List<ContextNode> attributes = node.getChildNodes(filters.toArray(new ContextNodeFilter[0]));
            // Types that are not business objects, documents or folders keep this empty list, so
            // their package gets only the id input.
            List<ContextNode> filteredAttrs = Collections.emptyList();

            if (type instanceof BusinessObject) {
                // filter BO internal attributes
                filteredAttrs = DataActionBOAttributeFilter.filterRootBoAttributes(artifactManager, attributes, true);
            } else if (type instanceof Document) {
                // filter Document virtual docbase attributes
                filteredAttrs = DataActionDocumentAttributeFilter.filterRootDocumentAttributes(artifactManager,
                        attributes,
                        new String[] {"object_name"});
            } else if (type instanceof Folder) {
                // filter folder attributes
                filteredAttrs = DataActionFolderAttributeFilter.filterRootFolderAttributes(artifactManager, attributes,
                        new String[] {"object_name"});
            }

            for (ContextNode childNode : filteredAttrs) {
                // Any child named "id" is skipped here, so each package ends with exactly one id
                // input, the one added after the loop.
                if (childNode.getName().equals("id")) {
                    // custom handling: id input element is added after looping
                    // ignore all other id elements
                    continue;
                }

                // Only leaf nodes become inputs; composite children are dropped.
                if (childNode instanceof LeafNode) {
                    AttributeElement pkgElement = createAttributeElement(childNode.getName());
                    pkgElement.setName(childNode.getName());
                    pkgElement.setLabel(childNode.getLabel());
                    pkgElement.setAttributeType(DatasourceUtil.getAttributeDataType(childNode.getType()));
                    pkgElement.setRepeating(childNode.isRepeating());
                    packageElem.getElements().add(pkgElement);
                }
            }

            // 3. add id input element
            AttributeElement pkgIdElement = createAttributeElement("id");
            // Appended last for every package, as a single-valued string input with a localized
            // label.
            pkgIdElement.setName("id");
            pkgIdElement.setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PACKAGE_ID"));
            pkgIdElement.setAttributeType(DatasourceUtil.getAttributeDataType(ValueType.STRING));
            packageElem.getElements().add(pkgIdElement);

            packagesElem.getElements().add(packageElem);
        }
        elements.add(packagesElem);
    }

    /**
     * Creates an id element for the r_object_id attribute and a plain attribute element otherwise.
     */
    private AttributeElement createAttributeElement(String elementName) {
        AttributeElement element;
        // Only the name "r_object_id" yields an IdElement; every other name, including "id",
        // yields a plain AttributeElement.
        if ("r_object_id".equals(elementName)) {
            element = DataservicecontractFactory.eINSTANCE.createIdElement();
        } else {
            element = DataservicecontractFactory.eINSTANCE.createAttributeElement();
        }
        return element;
    }

    /**
     * Adds task id input element.
     *
     * @param contract
     */
    public void addInputForTaskId(DataActionContract contract) {
        // Both the name and the label are the literal "id", not a localized message.
        AttributeElement element = contract.addInputElement("id", ValueType.STRING);
        element.setLabel("id");
    }

    /**
     * Adds password data action input element.
     *
     * @param contract
     */
    public void addSignOffPasswordInputElement(DataActionContract contract, TaskContract taskContract) {
        Activity activity = TaskContractModelUtils.getActivity(taskContract);
        // The password input is added only when the activity requires sign-off, and it is then
        // marked required.
        if (ModelUtils.isSignOffRequired(activity)) {
            AttributeElement signOffPassword = contract.addInputElement(SIGNOFF_PASSWORD_ATTRIBUTE_NAME, ValueType.STRING);
            signOffPassword.setLabel(SIGNOFF_PASSWORD_ATTRIBUTE_NAME);
            signOffPassword.setRequired(true);
        }
    }

    public void addPathInputElement(DataActionContract contract, TaskContract taskContract, FlowType flowType) {
        Activity activity = TaskContractModelUtils.getActivity(taskContract);

        // The path input is needed only when the performer picks the next activity and more than
        // one activity is connected by the given flow type.
        if (activity.getTransition() instanceof PerformerChoosenTransition) {
            if (ModelUtils.getConnectedActivities(activity, flowType).size() > 1) {
                // add input path attribute
                AttributeElement nextPathElement = contract.addInputElement(PATH_ATTRIBUTE_NAME, ValueType.STRING);
                // Repeating and required, so at least one path must be given.
                nextPathElement.setRepeating(true);
                nextPathElement.setRequired(true);
                nextPathElement.setLabel(PATH_ATTRIBUTE_NAME);
            }
        }
    }
}
