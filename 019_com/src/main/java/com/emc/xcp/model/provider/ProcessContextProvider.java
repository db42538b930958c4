/*
 * Builds the context trees that expose a process model's packages and variables to mapping and
 * event editors. It also answers names, labels, types and repetition for selections made in those
 * trees. A workspace node expands into one node per non-core process artifact, and each process
 * node later expands, through getChildNodes, into a Packages group and a Variables group. The
 * filters passed along decide what those groups hold. An invoke-process filter switches to the
 * packages and variables visible to the connected manual initiate activity, while event trigger
 * filters either suppress or allow the process data according to the two trigger sets. When an
 * event trigger filter reaches getContextTree, building goes to the shared event provider
 * utilities instead.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.EventProviderUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.InvokeProcessFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PDMFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.builder.workspace.ArtifactFilterUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ProcessContextProvider extends ArtifactContextProvider {

    /**
     * Trigger types whose event filters hide process data: a process node filtered only by, say,
     * PROCESS_TASK_STARTED expands to an empty list in getChildNodes.
     */
    private static EnumSet<EventTriggerTypes> exclusionOfProcessDataFilter = EnumSet.of(
        EventTriggerTypes.PROCESS_WORKFLOW_STARTED, EventTriggerTypes.PROCESS_ACTIVITY_STARTED,
        EventTriggerTypes.PROCESS_TASK_STARTED, EventTriggerTypes.PROCESS_TASK_ACQUIRED,
        EventTriggerTypes.PROCESS_TASK_DELEGATED, EventTriggerTypes.PROCESS_TASK_FAILED,
        EventTriggerTypes.PROCESS_TASK_SUSPEND_WQ_TASK, EventTriggerTypes.PROCESS_TASK_UNSUSPEND_WQ_TASK,
        EventTriggerTypes.PROCESS_TASK_SUSPENDED, EventTriggerTypes.PROCESS_TASK_UNSUSPENDED,
        EventTriggerTypes.PROCESS_TASK_COMPLETED, EventTriggerTypes.PROCESS_TASK_INVOKED_SUBPROCESS,
        EventTriggerTypes.PROCESS_WORKFLOW_CHANGESTATE, EventTriggerTypes.PROCESS_WORKFLOW_ABORTED);

    /**
     * Trigger types that show process data even when an excluded trigger type is also among the
     * filters, because this set is tested on the left of the || in getChildNodes.
     */
    private static EnumSet<EventTriggerTypes> inclusionOfProcessDataFilter = EnumSet.of(
        EventTriggerTypes.PROCESS_ACTIVITY_COMPLETED, EventTriggerTypes.PROCESS_WORKFLOW_COMPLETED);

    public static final String INPUT_MAPPING_TREE_FILTER = "INPUT_MAPPING_TREE_FILTER";

    /**
     * Name given to every process node and returned by getName for a Process selection, so node
     * names and selection names agree.
     */
    private static final String PROCESS_NAME = "process";

    /**
     * Returns null for any data model that is not a Process. The returned process node has no
     * parent and keeps the filters, so its Packages and Variables children are produced later by
     * getChildNodes.
     */
    @Override
    public CompositeNode getContextTree(IArtifactLocator locator, DataModel dataModel, ContextNodeFilter... filters) {
        // Check if the data model is of type Process
        if (dataModel instanceof Process) {
            Process processModel = (Process) dataModel;

            // Find if there is any filter of EventTriggerContextNodeFilter
            // type defined
            boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters,
                EventTriggerContextNodeFilter.class);

            // If EventTriggerContextNodeFilter is defined, then get Event
            // context tree
            if (isEventTriggerContextNodeFilter) {
                return createEventContextTree(locator, processModel, filters);
            } else {
                // create process context node
                return createProcessContextNode(locator, null, processModel, filters);
            }
        }
        return null;
    }

    public String getContextType() {
        return "com.emc.ide.artifact.process";
    }

    /**
     * Expands a node one level: workspace nodes yield process nodes, process nodes yield the
     * Packages and Variables groups unless event filters rule them out, and any other data gives
     * an empty list.
     */
    public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
        ContextNodeFilter... filters) {
        // Workspace NODE
        if (parentNode.getData() instanceof IArtifactLocator) {
            return getProcessChildNodesForApplication(locator, parentNode, filters);
        }

        // PROCESS NODE
        if (parentNode.getData() instanceof Process) {

            // Check if the Invoke Process filter is available
            if (hasFilter(filters, InvokeProcessFilter.INSTANCE)) {
                // Creates context children for Invoke Process
                return addInvokeProcessContextChildNodes(locator, parentNode, filters);
            }

            // Removes Event related filters
            List<EventTriggerContextNodeFilter> eventFilters = getEventTriggerContextNodeFilter(filters);
            // Event trigger filters are stripped so they do not travel into the package and
            // variable subtrees; the separate list of them is still used for the test below.
            filters = excludeFilter(filters, eventFilters);

            // Since && binds tighter than ||, process data is shown when there are no event
            // filters, when any event filter has an inclusion trigger type, or when none has an
            // exclusion type. Example: PROCESS_TASK_COMPLETED alone gives an empty list, while
            // PROCESS_TASK_COMPLETED plus PROCESS_ACTIVITY_COMPLETED shows the data.
            if (!eventFilters.isEmpty() && isFilterAvailable(eventFilters, inclusionOfProcessDataFilter)
                || !isFilterAvailable(eventFilters, exclusionOfProcessDataFilter)) {

                // The process and its process data both come from the node's data, so packages and
                // variables describe the same process.
                ProcessData processData = ((Process) parentNode.getData()).getProcessData();
                return addProcessDataInfo(locator, (Process) parentNode.getData(), processData, filters);
            }
        }
        return Collections.<ContextNode> emptyList();
    }

    /**
     * Returns a new array without the event filters; removeAll compares with equals, so every
     * equal entry is removed and the rest keep their order.
     */
    private static ContextNodeFilter[] excludeFilter(ContextNodeFilter[] filters,
        List<EventTriggerContextNodeFilter> eventFilter) {
        List<ContextNodeFilter> filterList = new ArrayList<ContextNodeFilter>(Arrays.asList(filters));

        filterList.removeAll(eventFilter);

        return filterList.toArray(new ContextNodeFilter[filterList.size()]);
    }

    /**
     * Passes the full filter array, event filter included, together with the first event filter's
     * label to the shared event tree builder.
     */
    private static CompositeNode createEventContextTree(IArtifactLocator locator, Process processModel,
        ContextNodeFilter[] filters) {
        EventTriggerContextNodeFilter triggerFilter = getEventTriggerFilter(filters);

        if (null != triggerFilter) {
            return EventProviderUtils.createEventContextTree(locator, processModel, filters,
                triggerFilter.getEventLabel());
        }
        return null;
    }

    /**
     * Returns the first event trigger filter in the array. The assertion only runs when assertions
     * are enabled; an empty array, or one with no event trigger filter, reaches the throw below.
     */
    public static EventTriggerContextNodeFilter getEventTriggerFilter(ContextNodeFilter... filters) {
        assert null != filters && filters.length > 0;
        for (ContextNodeFilter filter : filters) {
            if (filter instanceof EventTriggerContextNodeFilter) {
                return (EventTriggerContextNodeFilter) filter;
            }
        }

        throw new IllegalArgumentException("Unable to Event trigger context node filter");
    }

    /**
     * Packages and variables come from the activity that getConnectedManualInitiate links to the
     * process, not from the process data. Both groups are always returned, and both are empty when
     * no such activity exists.
     */
    private List<ContextNode> addInvokeProcessContextChildNodes(IArtifactLocator locator, CompositeNode parentNode,
        ContextNodeFilter[] filters) {
        List<ContextNode> childNodes = new ArrayList<ContextNode>();
        Process process = (Process) parentNode.getData();

        Activity activity = ModelUtils.getConnectedManualInitiate(process);

        List<ContextNode> packageNodes = Collections.emptyList();
        List<ContextNode> variableNodes = Collections.emptyList();
        if (null != activity) {
            // Package leaves get only the rendition exclusion filter rather than the caller's
            // filters, while the variables below receive the caller's filters.
            packageNodes = getPackageNodesAsLeafNode(locator, activity, ModelUtils.getVisiblePackages(activity),
                DocumentContentRenditionExclusionFilter.INSTANCE);

            List<Variable> variables = ModelUtils.getVisibleVariables(activity);
            variableNodes = getVariableNodes(locator, variables, filters);
        }

        // Packages CompositeNodes
        CompositeNode pkgsNode = new CompositeNode.Builder(locator).setName("Packages")
            .setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PACKAGES")).setChildNodes(packageNodes)
            .setMappable(false).build();

        childNodes.add(pkgsNode);

        // Variables CompositeNodes
        CompositeNode variablesNode = new CompositeNode.Builder(locator).setName("Variables")
            .setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_VARIABLES")).setChildNodes(variableNodes)
            .setMappable(false).build();

        childNodes.add(variablesNode);

        return childNodes;
    }

    /**
     * True only when the parent's data is a workspace locator; a null parent or a process node
     * gives false.
     */
    public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filter) {
        // Only for workspace node
        if (parentNode != null && parentNode.getData() instanceof IArtifactLocator) {
            return true;
        }
        return false;
    }

    // get process contextnodes for application context
    private List<ContextNode> getProcessChildNodesForApplication(IArtifactLocator locator, CompositeNode parentNode,
        ContextNodeFilter... filter) {
        // Each process artifact's data model is cast to Process. Each resulting node takes the
        // workspace node as parent and gets the same filters.
        List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
        List<IArtifact> artifacts = ArtifactFilterUtils.getNonCoreArtifacts(locator,
            "com.emc.ide.artifact.process");
        for (IArtifact art : artifacts) {
            Process model = (Process) art.getArtifactDataModel();
            rtnNodes.add(createProcessContextNode(locator, parentNode, model, filter));
        }
        return rtnNodes;
    }

    /**
     * Creates the process node without children; the process as data and the attached filters let
     * getChildNodes pick the right expansion later.
     */
    private CompositeNode createProcessContextNode(IArtifactLocator locator, CompositeNode parentNode, Process process,
        ContextNodeFilter... filters) {
        return new CompositeNode.Builder(locator).setName(ProcessContextProvider.PROCESS_NAME)
            .setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PROCESS_LABEL")).setParent(parentNode)
            .setFilters(filters).setData(process).build();
    }

    /**
     * Builds the two non-mappable groups for a process's own data. Packages are read from
     * process.getProcessData() and variables from the processData argument, which getChildNodes
     * takes from the same process.
     */
    private static List<ContextNode> addProcessDataInfo(IArtifactLocator locator, Process process,
        ProcessData processData, ContextNodeFilter... filters) {
        List<ContextNode> dataNodes = new ArrayList<ContextNode>();

        // Packages nodes
        CompositeNode pkgsNode = new CompositeNode.Builder(locator).setName("Packages")
            .setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PACKAGES"))
            .setChildNodes(getPackageNodes(locator, process.getProcessData().getPackages(), filters)).setMappable(false)
            .build();

        dataNodes.add(pkgsNode);

        // variables nodes
        CompositeNode variablesNode = new CompositeNode.Builder(locator).setName("Variables")
            .setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_VARIABLES"))
            .setChildNodes(getVariableNodes(locator, processData.getVariables(), filters)).setMappable(false).build();

        dataNodes.add(variablesNode);

        return dataNodes;
    }

    /**
     * Maps each variable to one node in list order. A simple variable becomes a leaf whose type
     * and repeating flag come from its attribute; any other variable is handled as complex.
     */
    private static List<ContextNode> getVariableNodes(IArtifactLocator locator, List<Variable> variables,
        ContextNodeFilter... filters) {
        List<ContextNode> returnNodes = new ArrayList<ContextNode>();
        for (Variable variable : variables) {
            if (variable instanceof SimpleVariable) {
                SimpleVariable simpleVariable = (SimpleVariable) variable;

                LeafNode simpleVarNode = new LeafNode.Builder().setData(simpleVariable)
                    .setLabel(simpleVariable.getName()).setName(simpleVariable.getName())
                    .setType(simpleVariable.getAttribute().getType().getValueType())
                    .setRepeating(simpleVariable.getAttribute().isRepeating()).build();

                returnNodes.add(simpleVarNode);
            } else {
                assert (variable instanceof ComplexVariable);
                ComplexVariable complexVariable = (ComplexVariable) variable;

                // The complex variable's structured type is lifted to its enclosing data model,
                // and whichever provider handles that model builds the subtree; the cast expects
                // that provider to return a CompositeNode.
                CompositeNode sdtNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator,
                    getDataModel((EObjectImpl) complexVariable.getSdtType()), filters);

                // The complex variable node holds that subtree as its only child and passes the
                // filters down.
                CompositeNode complexVarNode = new CompositeNode.Builder(locator).setData(complexVariable)
                    .setName(complexVariable.getName()).setLabel(complexVariable.getName())
                    .setChildNodes(Arrays.<ContextNode> asList(sdtNode)).setFilters(filters).build();

                returnNodes.add(complexVarNode);
            }
        }
        return returnNodes;
    }

    /**
     * Produces one composite node per package; each is expanded later from the data model that
     * encloses the package's type.
     */
    private static List<ContextNode> getPackageNodes(IArtifactLocator locator, List<Package> packages,
        ContextNodeFilter... filters) {
        List<ContextNode> returnNodes = new ArrayList<ContextNode>();
        for (Package pkg : packages) {
            DataModel boDataModel = getDataModel((EObjectImpl) pkg.getType());

            // The label is the name followed by the type label in parentheses, e.g. name invoice
            // with type label Invoice gives "invoice (Invoice)", and String.valueOf turns a null
            // name into "null". The node is not mappable when the process data mapping filter is
            // present.
            CompositeNode pkgNode = new CompositeNode.Builder(locator).setName(pkg.getName()).setNamePreferred(true)
                .setLabel(new StringBuilder(String.valueOf(pkg.getName())).append(" (").append(pkg.getType().getLabel()).append(")").toString())
                .setData(boDataModel).setFilters(filters)
                .setMappable(!hasFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER)).setFilters(filters).build();

            returnNodes.add(pkgNode);
        }
        return returnNodes;
    }

    /**
     * Builds flat, mappable STRING leaves for the packages of the initiate activity. Every package
     * must have an entry in that activity's package characteristics, since the result of get(pkg)
     * is used directly for the mandatory flag.
     */
    private static List<ContextNode> getPackageNodesAsLeafNode(IArtifactLocator locator, Activity initiateActivity,
        List<Package> packages, ContextNodeFilter... filters) {
        List<ContextNode> returnNodes = new ArrayList<ContextNode>();

        for (Package pkg : packages) {
            boolean isMandatory = initiateActivity.getPackageCharacteristics().get(pkg)
                .isMandatory();

            DataModel boDataModel = getDataModel((EObjectImpl) pkg.getType());

            LeafNode pkgNode = new LeafNode.Builder().setName(pkg.getName()).setNamePreferred(true)
                .setLabel(new StringBuilder(String.valueOf(pkg.getName())).append(" (").append(pkg.getType().getLabel()).append(")").toString())
                .setMandatory(isMandatory).setType(ValueType.STRING).setData(boDataModel).setMappable(true).build();

            returnNodes.add(pkgNode);
        }

        return returnNodes;
    }

    /**
     * Compares by identity, so only the same filter instance matches, as with
     * InvokeProcessFilter.INSTANCE; a null array matches nothing.
     */
    private static boolean hasFilter(ContextNodeFilter[] filters, ContextNodeFilter filterMatch) {
        if (filters == null) {
            return false;
        }

        for (ContextNodeFilter filter : filters) {
            if (filter == filterMatch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the nearest DataModel containing the given node (or the node
     * itself), or null if there is none.
     */
    private static DataModel getDataModel(EObjectImpl childNode) {
        EObjectImpl parent = childNode;
        while (parent != null) {
            if (parent instanceof DataModel) {
                return (DataModel) parent;
            }
            // Each container is cast to EObjectImpl, so the walk expects every object in the
            // containment chain to be of that class.
            parent = (EObjectImpl) parent.eContainer();
        }

        return null;
    }

    /**
     * Process selections get the localized process label, and variables and packages get their
     * names; anything else, attributes included, gives null.
     */
    public String getLabel(ContextSelection selection) {
        if (selection.getDataRef() instanceof Process) {
            return getLabel((Process) selection.getDataRef());
        } else if (selection.getDataRef() instanceof Variable) {
            return getLabel((Variable) selection.getDataRef());
        } else if (selection.getDataRef() instanceof Package) {
            return getLabel((Package) selection.getDataRef());
        }
        return null;
    }

    /**
     * Unlike getLabel, this also names attributes and falls back to the selection's own name when
     * it has no data reference. Any other data type throws IllegalArgumentException, with the
     * selection appended to the localized message.
     */
    public String getName(ContextSelection selection) {
        if (selection.getDataRef() instanceof Process) {
            return getName((Process) selection.getDataRef());
        } else if (selection.getDataRef() instanceof Variable) {
            return getName((Variable) selection.getDataRef());
        } else if (selection.getDataRef() instanceof Package) {
            return getName((Package) selection.getDataRef());
        } else if (selection.getDataRef() instanceof Attribute) {
            return getName((Attribute) selection.getDataRef());
        } else if (null == selection.getDataRef()) {
            return selection.getSelectionName();
        } else {
            throw new IllegalArgumentException(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_UNKNOWN_CONTEXT_SELECTION") + selection);
        }
    }

    private String getName(Attribute attribute) {
        return attribute.getName();
    }

    /**
     * Only simple variables can be repeating; every other selection reports false.
     */
    public boolean isRepeatingType(ContextSelection selection) {
        if (selection.getDataRef() instanceof SimpleVariable) {
            return isRepeatingType((SimpleVariable) selection.getDataRef());
        }
        return false;
    }

    private boolean isRepeatingType(SimpleVariable simpleVar) {
        return simpleVar.getAttribute().isRepeating();
    }

    /**
     * Only simple variables yield a value type here; other selections return null.
     */
    public ValueType getType(ContextSelection selection) {
        if (selection.getDataRef() instanceof SimpleVariable) {
            return getType((SimpleVariable) selection.getDataRef());
        }
        return null;
    }

    private static ValueType getType(SimpleVariable dataRef) {
        return dataRef.getAttribute().getType().getValueType();
    }

    private static String getName(Process process) {
        return PROCESS_NAME;
    }

    private static String getLabel(Process process) {
        return Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PROCESS_LABEL");
    }

    private static String getName(Package pkg) {
        return pkg.getName();
    }

    private static String getLabel(Package pkg) {
        return pkg.getName();
    }

    private static String getName(Variable variable) {
        return variable.getName();
    }

    private static String getLabel(Variable variable) {
        return variable.getName();
    }

    /**
     * Null or empty input gives an immutable empty list; otherwise every event trigger filter is
     * collected in order, so the result may hold several.
     */
    private static List<EventTriggerContextNodeFilter> getEventTriggerContextNodeFilter(ContextNodeFilter... filters) {
        List<EventTriggerContextNodeFilter> eventFilters = new ArrayList<EventTriggerContextNodeFilter>();

        if (null == filters || filters.length == 0) {
            return Collections.emptyList();
        }

        for (ContextNodeFilter filter : filters) {
            if (filter instanceof EventTriggerContextNodeFilter) {
                eventFilters.add((EventTriggerContextNodeFilter) filter);
            }
        }
        return eventFilters;

    }

    /**
     * True as soon as any filter's trigger type is in the set. A null or empty list gives false,
     * which is why getChildNodes shows process data when there are no event filters.
     */
    private static boolean isFilterAvailable(List<EventTriggerContextNodeFilter> filters,
        EnumSet<EventTriggerTypes> triggerTypes) {
        if (null == filters) {
            return false;
        }
        for (EventTriggerContextNodeFilter filter : filters) {

            if (triggerTypes.contains(filter.getTriggerType().getType())) {
                return true;
            }
        }
        return false;
    }

}
