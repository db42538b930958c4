/*
 * Static helpers over the process model, holding no mutable state and working only on their
 * arguments. Some reset or set storage ids by casting to the impl classes. Others filter lists of
 * activities, data items and sequence flows, or map them to names. The rest answer questions about
 * one activity from its outgoing flows, performer configuration and transition. addProcessVariable
 * registers a new variable and gives each activity that lacks an entry default characteristics for
 * it, while addPackageToProcess hands that step to the model factory; the visibility getters read
 * these per-activity maps back as name-sorted lists.
 */
package com.emc.xcp.model.processmodel.utils;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityTemplate;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerOperation;
import com.emc.xcp.model.processmodel.activity.Transition;
import com.emc.xcp.model.processmodel.activity.WorkQueue;
import com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl;
import com.emc.xcp.model.processmodel.activity.impl.ActivityImpl;
import com.emc.xcp.model.processmodel.activity.impl.ActivityTemplateImpl;
import com.emc.xcp.model.processmodel.event.EntityObservable;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;
import com.emc.xcp.model.processmodel.process.impl.ProcessImpl;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModelUtils
{
    public static final String DEFAULT_IMAGE_LOC = "/System/Workflow/Images";

    /**
     * Clears the storage id of the process and of each of its activities and activity groups.
     * Every object is cast to its impl class, so a model built from other implementations fails
     * with ClassCastException; templates and single activities have their own overloads below.
     */
    public static void clearStorageId(Process processModel)
    {
        ((ProcessImpl) processModel).setStorageId(null);
        for (Activity act : processModel.getActivities())
        {
            ((ActivityImpl) act).setStorageId(null);
        }
        for (ActivityGroup act : processModel.getActivityGroups())
        {
            ((ActivityGroupImpl) act).setStorageId(null);
        }
    }

    public static void clearStorageId(ActivityTemplate activityTemplateModel)
    {
        ((ActivityTemplateImpl) activityTemplateModel).setStorageId(null);
    }

    public static void clearStorageId(Activity activityModel)
    {
        ((ActivityImpl) activityModel).setStorageId(null);
    }

    /**
     * Keeps, in input order, the activities whose type is the given enum constant; an empty input
     * or no match yields a new empty list.
     */
    public static List<Activity> filterActivities(List<Activity> actObjs, ActivityType type)
    {
        List<Activity> filteredActivities = new ArrayList<Activity>();
        for (Activity act : actObjs)
        {
            if (act.getActivityType() == type)
            {
                filteredActivities.add(act);
            }
        }

        return filteredActivities;
    }

    public static boolean isValidActivityModelObject(Process processModel, Activity actModel)
    {
        if (actModel == null)
        {
            return false;
        }
        // Identity check: the activity is valid only if the process returns this very object for
        // its name, so a different instance with the same name gives false.
        if (processModel.getActivity(actModel.getName()) == actModel)
        {
            return true;
        }

        return false;
    }

    public static boolean isDestinationActivity(Activity sourceAct, Activity destAct)
    {
        SequenceFlow seqFlow = null;
        if (destAct == null || sourceAct == null)
        {
            return false;
        }

        // Compares each outgoing flow's target by identity and stops at the first hit; a null on
        // either side has already returned false.
        for (Iterator iterator = sourceAct.getDestFlows().iterator(); iterator.hasNext();)
        {
            seqFlow = (SequenceFlow) iterator.next();
            if (seqFlow.getTo() == destAct)
            {
                return true;
            }
        }

        return false;
    }

    public static List<String> getNames(List<Activity> actObjs)
    {
        List<String> actNames = new ArrayList<String>();
        for (Activity act : actObjs)
        {
            actNames.add(act.getName());
        }

        return actNames;
    }

    public static void setProcessModelId(Process processModel, String storageId)
    {
        ((ProcessImpl) processModel).setStorageId(storageId);
    }

    public static List<String> getDataItemNames(Collection<ProcessDataItem> dataItems)
    {
        // Copies the collection into an array and delegates to the varargs overload, so both keep
        // the input's iteration order.
        return getDataItemNames(dataItems.<ProcessDataItem>toArray(new ProcessDataItem[dataItems.size()]));
    }

    public static List<String> getDataItemNames(ProcessDataItem... dataItems)
    {
        List<String> dataItemNames = new ArrayList<String>();
        for (ProcessDataItem dataItem : dataItems)
        {
            dataItemNames.add(dataItem.getName());
        }
        return dataItemNames;
    }

    /**
     * True as soon as one flow's target has the required type; an empty list gives false.
     */
    public static boolean isAnyFlowToActivityOfRequiredType(List<SequenceFlow> flows, ActivityType requiredType)
    {
        for (SequenceFlow flow : flows)
        {
            if (flow.getTo().getActivityType() == requiredType)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * The listed types are excluded, not kept: flows whose type appears in types are dropped and
     * the rest returned in order. For example, flows typed X, Y, Y with types {X} return the two Y
     * flows; with no types given every flow is returned.
     */
    public static List<SequenceFlow> filterByFlowType(List<SequenceFlow> flows, FlowType... types)
    {
        List<SequenceFlow> filteredFlows = new ArrayList<SequenceFlow>();
        List<FlowType> filteredFlowTypes = Arrays.asList(types);
        for (SequenceFlow flow : flows)
        {
            if (!filteredFlowTypes.contains(flow.getFlowType())){
                filteredFlows.add(flow);
            }
        }
        return filteredFlows;
    }

    /**
     * Returns false on the first outgoing flow whose type is not among requiredTypes. An activity
     * with no outgoing flows gives true, and with no types given any outgoing flow makes the
     * result false.
     */
    public static boolean isAllDestinationFlowOfRequiredType(Activity thisActivity, FlowType... requiredTypes)
    {
        Set<FlowType> allowedTypes = new HashSet<FlowType>(Arrays.asList(requiredTypes));
        for (SequenceFlow flow : thisActivity.getDestFlows())
        {
            if (!allowedTypes.contains(flow.getFlowType()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a new list in a fixed order: start activity first, then the step activities, then the
     * join activity last; the LSM's own collections are left unchanged.
     */
    public static List<Activity> getAllContainedActivities(LSM lsmModel)
    {
        ArrayList<Activity> activities = new ArrayList<Activity>();
        activities.add(lsmModel.getStartActivity());
        activities.addAll(lsmModel.getStepActivities());
        activities.add(lsmModel.getJoinActivity());
        return activities;
    }

    public static EntityObservable initObservable()
    {
        try
        {
            // Loads the implementation class by name at run time and calls its no-argument
            // constructor. Any failure, including a missing class or a failed cast, is rethrown as
            // a RuntimeException carrying the cause.
            return (EntityObservable) Class.forName("com.emc.xcp.model.processmodel.event.impl.EMFEntityObservableImpl").newInstance();
        }
        catch (Throwable t)
        {
            throw new RuntimeException("Error occured while initializing EntityObservable", t);
        }
    }

    public static Activity getActivityByName(Process process,String activityName){
        Activity act = null;
        // The loop never breaks, so when several activities share the name the last one in list
        // order wins; null when none matches. Each activity's name must be non-null because equals
        // is called on it.
        for(Activity activity: process.getActivities()) {
            if(activity.getName().equals(activityName)) {
                act = activity;
            }
        }

        return act;
    }

    public static void addProcessVariable(Process process, Variable variable) {
        ProcessData processData = process.getProcessData();
        processData.getVariables().add(variable);
        //adding the characteristics of the variable in the activities of process
        for (Activity activity : process.getActivities()) {           
            // Only activities with no entry for the variable get one, created by the factory with
            // argument true; characteristics already present are left untouched.
            if(activity.getVariableCharacteristics().get(variable) == null) {
                activity.getVariableCharacteristics().put(variable, ModelFactory.INSTANCE.createVariableCharacteristics(true));
            }
        }


    }
    public static void addPackageToProcess(Process process, Package packageModel) {
        ProcessData processData = process.getProcessData();
        processData.getPackages().add(packageModel);

        // One characteristics object is built from fixed arguments (two true flags, "CURRENT",
        // null, false) and passed with the process and package to the factory's
        // default-characteristics step.
        PackageCharacteristics packageCharacteristics = ModelFactory.INSTANCE.createPackageCharacteristics(true, true,
                                                                                                           "CURRENT",
                                                                                                           null, false);

        ModelFactory.INSTANCE.addDefaultPackageCharacteristicsToActivities(process, packageModel,
                                                                           packageCharacteristics); 

    }

    /**
     * Creates a policy through the model factory and copies each argument onto it as given; no
     * range checks are done here, so callers are responsible for sensible threshold, priority and
     * percentage values.
     */
    public static WorkQueuePolicy createWorkQueuePolicy(String policyName, int maxThreshold, int maxPriority,
                                                         int initialPriority, int increamentPriority,
                                                         int percentQualitycheck) {

        WorkQueuePolicy policy = ModelFactory.INSTANCE.createWorkqueuePolicy();
        policy.setName(policyName);
        policy.setMaxThreshold(maxThreshold);
        policy.setMaxPriority(maxPriority);
        policy.setInitialPriority(initialPriority);
        policy.setIncrementPriority(increamentPriority);
        policy.setPercentQualityCheck(percentQualitycheck);
        return policy;

    }

    /**
     * Returns the first activity in process order that is a manual initiate and has at least one
     * outgoing flow; a null process or no such activity gives null.
     */
    public static Activity getConnectedManualInitiate(Process process){
        if(process != null){
            for(Activity activity : process.getActivities()){
                if(isActivityManualInitiate(activity)){
                    List<SequenceFlow> destFlows = activity.getDestFlows();
                    // check atleast one connection must be there..
                    if((destFlows != null) && (destFlows.size() > 0)){
                        return activity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Manual initiate means both type INITIATE and a DefaultInitiatePerformerConfiguration;
     * instanceof also makes a null configuration give false.
     */
    public static boolean isActivityManualInitiate(Activity activity){
        if(activity.getActivityType() == ActivityType.INITIATE){
            return activity.getPerformerConfig() instanceof  DefaultInitiatePerformerConfiguration;
        }
        return false;

    }

    public static List<Package> getVisiblePackages(Activity activity) {
        List<Package> pkgs = new ArrayList<Package>();
        if(activity != null) {
            Map<Package, PackageCharacteristics> packageMap = activity.getPackageCharacteristics();
            Set<Map.Entry<Package, PackageCharacteristics>> entrySet = packageMap.entrySet();
            for (Map.Entry<Package, PackageCharacteristics> pkgEntry : entrySet) {
                Package pkg = pkgEntry.getKey();
                PackageCharacteristics pkgCharacteristics = pkgEntry.getValue();
                if(pkgCharacteristics.isVisible()) {
                    pkgs.add(pkg);
                }

            }
        }

        // Sorts by name with String.compareTo, so the order is case-sensitive and does not depend
        // on the map's iteration order; a null activity yields an empty list.
        Collections.sort(pkgs, new Comparator<Package>() {
            @Override
            public int compare(Package p1, Package p2) {

                return p1.getName().compareTo(p2.getName());
            }
        });
        return pkgs ;

    }

    /**
     * Same pattern as getVisiblePackages, for variables: keep the entries flagged visible in the
     * activity's variable map and sort them by name, case-sensitively.
     */
    public static List<Variable> getVisibleVariables(Activity activity) {
        List<Variable> variables = new ArrayList<Variable>();
        if(activity != null) {
            Map<Variable, VariableCharacteristics> varibleMap = activity.getVariableCharacteristics();
            Set<Map.Entry<Variable, VariableCharacteristics>> entrySet = varibleMap.entrySet();
            for (Map.Entry<Variable, VariableCharacteristics> entry : entrySet) {
                Variable variable = entry.getKey();
                VariableCharacteristics varCharacteristics = entry.getValue();
                if(varCharacteristics.isVisible()) {
                    variables.add(variable);
                }                
            }
        }

        Collections.sort(variables, new Comparator<Variable>() {
            @Override
            public int compare(Variable v1, Variable v2) {

                return v1.getName().compareTo(v2.getName());
            }
        });

        return variables;
    }

    /**
     * Targets of outgoing flows that both match flowType and have a manual performer
     * configuration, in flow order; a target reached by two matching flows appears twice.
     */
    public static List<Activity> getConnectedManualActivities(Activity activity,FlowType flowType) {
        List<Activity> manualActivities = new ArrayList<Activity>();
        for (SequenceFlow flow : activity.getDestFlows())
        {
            if((flow.getTo().getPerformerConfig() instanceof  ManualPerformerConfiguration) &&
               (flow.getFlowType() == flowType)){
                manualActivities.add(flow.getTo());
            }
        }
        return manualActivities;
    }

    /**
     * Like getConnectedManualActivities but without the performer check, so any target of a
     * matching flow is returned.
     */
    public static List<Activity> getConnectedActivities(Activity activity,FlowType flowType) {
        List<Activity> activities = new ArrayList<Activity>();
        for (SequenceFlow flow : activity.getDestFlows())
        {
            if(flow.getFlowType() == flowType){
                activities.add(flow.getTo());
            }
        }
        return activities;
    }

    /**
     * Zero unless the transition is a PerformerChoosenTransition, in which case its configured
     * maximum is returned as is.
     */
    public static int getMaxNumOfSelectableActivities(Activity activity) {
        int noOfActivities = 0;
        Transition transition = activity.getTransition();
        if(transition instanceof PerformerChoosenTransition){
            PerformerChoosenTransition perfChoosenTransition = (PerformerChoosenTransition) transition;
            noOfActivities = perfChoosenTransition.getMaxNumOfSelectableActivities();
        }
        return noOfActivities;
    }

    /**
     * Only manual activities can require sign-off; a missing performer operation counts as no
     * sign-off.
     */
    public static boolean isSignOffRequired(Activity activity)
    {
        PerformerConfiguration performerConfiguration = activity.getPerformerConfig();
        boolean signoffRequired = false;

        if (performerConfiguration instanceof  ManualPerformerConfiguration)
        {
            ManualPerformerConfiguration manualPerformerConfiguration = (ManualPerformerConfiguration) performerConfiguration;
            PerformerOperation performerOperation = manualPerformerConfiguration.getPerformerOperation();
            if (performerOperation != null && performerOperation.isSignOffRequired()){
                signoffRequired = true;
            }
        }
        return signoffRequired;
    }

    public static boolean isWorkqueueTask(Activity activity)
    {
        PerformerConfiguration performerConfiguration = activity.getPerformerConfig();
        if(performerConfiguration instanceof  ManualPerformerConfiguration){
            List<Performer> performers  = ((ManualPerformerConfiguration) performerConfiguration).getPerformerList().getPerformers();
            // Only the first performer decides: a manual task whose first performer is a WorkQueue
            // counts, whatever the later entries are.
            Performer performer =  performers.get(0);
            if(performer instanceof WorkQueue)
                return true;
            else
                return false;
        }


        return false;
    }

    /**
     * Reads the delegation flag from the manual performer operation; any other configuration,
     * including null, gives false.
     */
    public static boolean isActivityDelegable(Activity activity)
    {
        PerformerConfiguration performerConfiguration = activity.getPerformerConfig();

        if (performerConfiguration instanceof  ManualPerformerConfiguration) 
        {
            PerformerOperation performerOperation = ((ManualPerformerConfiguration) performerConfiguration).getPerformerOperation();
            return performerOperation.isCanDelegateWork();
        }

        return false;
    }

    /**
     * Same shape as isActivityDelegable, reading the repeat flag instead.
     */
    public static boolean isActivityRepeatable(Activity activity)
    {
        PerformerConfiguration performerConfiguration = activity.getPerformerConfig();

        if (performerConfiguration instanceof  ManualPerformerConfiguration) 
        {
            PerformerOperation performerOperation = ((ManualPerformerConfiguration) performerConfiguration).getPerformerOperation();
            return performerOperation.isCanSomeoneRepeatThisActivity();
        }

        return false;
    }
     
}
