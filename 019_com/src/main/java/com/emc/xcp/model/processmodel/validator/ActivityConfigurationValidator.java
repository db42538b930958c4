/*
 * Checks parts of a process model's activity configuration and reports each problem found as an
 * error-severity ModelEntityDiagnostic added to an EMF DiagnosticChain. Most methods return false
 * when a check fails. validateServiceDefinition runs a series of independent checks on one service
 * definition. The performer, task-info, activity-definition and work-queue methods each check a
 * single aspect, and the two performer methods share validateTargetNamespace. No state is kept
 * between calls, and mapping and data lookups are delegated to the DmServiceDefinitionHandler and
 * ProcessDataValidationHandler singletons.
 */
package com.emc.xcp.model.processmodel.validator;

import com.seldevia.bpm.rtutil.ActivityDefinition;
import com.seldevia.bps.ServiceDefinition;
import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.WorkQueue;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.utils.DmServiceDefinitionHandler;
import com.emc.xcp.model.processmodel.utils.ProcessDataValidationHandler;
import com.emc.xcp.process.expression.TaskTokenizer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ActivityConfigurationValidator {

    /**
     * Returns true without any checks when either the service definition or the process model is
     * null. Otherwise every check below runs even after an earlier one fails, so one call can add
     * several diagnostics. With a null diagnostics chain only the boolean result is produced. The
     * caller's failing object, feature and source are attached to every diagnostic this method
     * adds.
     */
    public static boolean validateServiceDefinition(com.emc.xcp.model.processmodel.process.Process processModel,String actName, ServiceDefinition serviceDefinition, DiagnosticChain diagnostics,
            Map<Object, Object> context, EObject failingParentObject, EStructuralFeature failingFeature, String diagnosticSource) {

        boolean noErrorStatus = true;
        if (serviceDefinition != null && processModel != null) {

            /*
             * For each processData in Process model, find all missing service definition mapping rules
             */
            Set<String> invalidSDList = DmServiceDefinitionHandler.instance.getServiceDefinitionInvalidProcessData(
                    processModel.getProcessData(), serviceDefinition);

            // Names of process data that the handler reports as lacking mapping rules are joined
            // with ", " into one message parameter, so three bad names give a single diagnostic,
            // not three.
            if (invalidSDList.size() > 0) {
                if (diagnostics != null) {
                    diagnostics
                            .add(new ModelEntityDiagnostic.Builder()
                                    .setSeverity(Diagnostic.ERROR)
                                    .setCode(0)
                                    .setSource(diagnosticSource)
                                    .setLocalizationMessageConstant("DF_WF_VALIDATION_MAPPING_RULES")
                                    .setMessageParams(
                                            new Object[] { StringUtils.joinValues(", ", invalidSDList.toArray(new String[invalidSDList.size()])) })
                                    .setFailingObject(failingParentObject).setFailingFeature(failingFeature).build());
                }
                noErrorStatus = false;
            }

            // Correlation sets are checked the same way against the process model's declared sets,
            // again as one combined diagnostic.
            Set<String> invalidCorrelationSets = DmServiceDefinitionHandler.instance.getServiceDefinitionInvalidCorrelation(
                    processModel.getCorrelationSets(), serviceDefinition);
            if (invalidCorrelationSets.size() > 0) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0).setSource(diagnosticSource)
                            .setLocalizationMessageConstant("DF_WF_VALIDATION_CORRELATION_SET_NOT_FOUND")
                            .setMessageParams(new Object[] { StringUtils.joinValues(", ", invalidCorrelationSets.toArray(new String[invalidCorrelationSets.size()])) })
                            .setFailingObject(failingParentObject).setFailingFeature(failingFeature).build());
                }
                noErrorStatus = false;
            }

            IArtifactLocator locator = null;
            // The locator is read from the context under the IArtifactLocator class name, and a
            // null or empty context leaves it null.
            if (context != null && !context.isEmpty()) {
                locator = (IArtifactLocator) context.get(IArtifactLocator.class.getName());
            }
            Map<String, String> configParams = serviceDefinition.getConfigParams();
            // The URN checks below need the locator, so they are skipped when no locator is in
            // the context.
            if (configParams.containsKey("ENDPOINT_URN")) {
                String endpointUrn = configParams.get("ENDPOINT_URN");
                // A URN counts as invalid only when the locator returns no artifact for it. The
                // message receives the endpoint label, the URN and the activity name, in that
                // order.
                if (locator != null && locator.getArtifact(endpointUrn) == null) {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0).setSource(diagnosticSource)
                                .setLocalizationMessageConstant("INVALID_ENDPOINT")
                                .setMessageParams(new Object[] { configParams.get("ENDPOINT_LABEL"), endpointUrn, actName })
                                .setFailingObject(failingParentObject).setFailingFeature(failingFeature).build());
                    }
                    noErrorStatus = false;
                }
            }

            if (configParams.containsKey("EMAIL_TEMPLATE_URN")) {
                String emailTemplateUrn = configParams.get("EMAIL_TEMPLATE_URN");
                // Uses the same lookup as the endpoint, with the template label as the first
                // message parameter.
                if (locator != null && locator.getArtifact(emailTemplateUrn) == null) {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0).setSource(diagnosticSource)
                                .setLocalizationMessageConstant("INVALID_EMAIL_TEMPLATE")
                                .setMessageParams(new Object[] { configParams.get("EMAIL_TEMPLATE_LABEL"), emailTemplateUrn, actName })
                                .setFailingObject(failingParentObject).setFailingFeature(failingFeature).build());
                    }
                    noErrorStatus = false;
                }
            }

            if (configParams.containsKey("START_SUB_PROCESS_NAME")) {
                String urn = configParams.get("START_SUB_PROCESS_NAME");

                // The sub-process entry is treated as a URN and reported with the generic
                // INVALID_URN message, which takes only the URN and the activity name.
                if (locator != null && locator.getArtifact(urn) == null) {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0).setSource(diagnosticSource)
                                .setLocalizationMessageConstant("INVALID_URN").setMessageParams(new Object[] { urn, actName })
                                .setFailingObject(failingParentObject).setFailingFeature(failingFeature).build());
                    }
                    noErrorStatus = false;
                }
            }

            // BOF module activities must name their module. A present value is resolved like the
            // other URNs, while an absent key is an error even when no locator is available.
            if (serviceDefinition.getRuntimeModuleName().equals("BOFModuleRuntimeModule")) {

                if (configParams.containsKey("BOF_MODULE_NAME_CONFIG_PARAM")) {
                    String urn = configParams.get("BOF_MODULE_NAME_CONFIG_PARAM");

                    if (locator != null && locator.getArtifact(urn) == null) {
                        if (diagnostics != null) {
                            diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0).setSource(diagnosticSource)
                                    .setLocalizationMessageConstant("INVALID_URN").setMessageParams(new Object[] { urn, actName })
                                    .setFailingObject(failingParentObject).setFailingFeature(failingFeature).build());
                        }
                        noErrorStatus = false;
                    }
                } else {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0).setSource(diagnosticSource)
                                .setLocalizationMessageConstant("INVALID_EMPTY_JAVA_MODULE").setMessageParams(new Object[] { actName })
                                .setFailingObject(failingParentObject).setFailingFeature(failingFeature).build());
                    }
                    noErrorStatus = false;
                }
            }

        }
        return noErrorStatus;
    }

    /**
     * Only the target-namespace rule is applied, and a configuration with no service definition
     * passes. The configuration itself must be non-null, since its service definition is read
     * first.
     */
    public static boolean validateSvcDefBasedPerformerConfiguration(DiagnosticChain diagnostics, com.emc.xcp.model.processmodel.process.Process processModel,
            String activityName, SvcDefBasedPerformerConfiguration performerConfiguration) {
        boolean isValid = true;
        ServiceDefinition svcDef = performerConfiguration.getServiceDefinition();
        if (svcDef != null) {
            if (!validateTargetNamespace(diagnostics, processModel, activityName, svcDef)) {
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Applies the same check as the method above to a service definition passed in directly. A
     * null definition passes inside validateTargetNamespace.
     */
    public static boolean validatePerformerConfiguration(DiagnosticChain diagnostics, com.emc.xcp.model.processmodel.process.Process processModel, String activityName,
            ServiceDefinition svcDefinition) {
        boolean isValid = true;
        if (!validateTargetNamespace(diagnostics, processModel, activityName, svcDefinition)) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Only web-service inbound definitions are checked, and they require the process model to
     * carry a non-empty web-service target namespace. The error is attached to the process model's
     * namespace feature rather than to the activity. The chain is written to without a null check,
     * so callers must supply a diagnostics chain here.
     */
    private static boolean validateTargetNamespace(DiagnosticChain diagnostics, com.emc.xcp.model.processmodel.process.Process processModel, String activityName,
            ServiceDefinition svcDefinition) {
        if (svcDefinition != null && "WebServiceInboundRuntimeModule".equals(svcDefinition.getRuntimeModuleName())) {
            if (StringUtils.isEmpty(processModel.getWebServiceTargetNamespace())) {
                diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0)
                        .setSource("com.emc.xcp.model.processmodel.activity")
                        .setLocalizationMessageConstant("DF_WF_TARGET_NAMESPACE_REQUIRED").setMessageParams(new Object[] { activityName })
                        .setFailingObject(processModel).setFailingFeature(ProcessPackage.eINSTANCE.getProcess_WebServiceTargetNamespace()).build());
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the variable names referenced in the task string that have no matching item in the
     * process data. A null process data or an empty string yields an empty set. Tokens that start
     * with the built-in workflow, work item, queue item or package prefixes are ignored. For a
     * property token such as "order.total" only "order" is looked up, so if no item named order
     * exists the set holds "order", and repeated references add it only once.
     */
    public Set<String> findUnUsedProcessData(ProcessData processData, String taskString) {
        Set<String> invalidVarNames = new HashSet<String>();

        if (processData != null && !StringUtils.isEmpty(taskString)) {
            TaskTokenizer tokenizer = new TaskTokenizer(taskString);
            for (String varToken : tokenizer.getAllUniqueTokens()) {
                if (varToken.startsWith("dm_workflow") || varToken.startsWith("dmi_workitem") || varToken.startsWith("dmi_queue_item")
                        || varToken.startsWith("dmi_package")) {
                    continue;
                }

                String varName;
                if (varToken.contains(".")) {
                    /* If its a property, then take variable name and skip property */
                    String[] tokenArr = varToken.split("\\.");
                    varName = tokenArr[0];
                } else {
                    varName = varToken;
                }

                ProcessDataItem dataItem = processData.getProcessDataItem(varName);
                if (dataItem == null) {
                    invalidVarNames.add(varName);
                }
            }
            return invalidVarNames;
        }

        return invalidVarNames;
    }

    /**
     * Undeclared names found by the process data handler are joined with "," (no space, unlike the
     * other messages) into one parameter for the caller's message constant. The diagnostic points
     * at the activity's task name feature, whatever text was passed as taskInfo.
     */
    public static boolean validateTaskInfo(DiagnosticChain diagnostics, com.emc.xcp.model.processmodel.process.Process processModel, Activity activity,
            String taskInfo, String messageConstant) {
        Set<String> unusedDataNodes = ProcessDataValidationHandler.instance.findUnUsedProcessData(processModel.getProcessData(),
                taskInfo);
        if (unusedDataNodes.size() > 0) {
            diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0)
                    .setSource("com.emc.xcp.model.processmodel.activity").setLocalizationMessageConstant(messageConstant)
                    .setMessageParams(new Object[] { StringUtils.joinValues(",", unusedDataNodes) }).setFailingObject(activity)
                    .setFailingFeature(ActivityPackage.eINSTANCE.getActivity_TaskName()).build());
            return false;
        }
        return true;
    }

    public static boolean validateActivityDefinition(DiagnosticChain diagnostics, ProcessData processData, String activityName,
            ActivityDefinition activityDefinition, EObject failingParentObject, EStructuralFeature failingFeature) {
        boolean isValid = true;

        // A missing activity definition has nothing to check and passes.
        if(activityDefinition == null){
            return isValid;
        }
        
        Set<String> invalidSDList = DmServiceDefinitionHandler.instance.getActivityDefinitionInvalidParameterValues(processData, activityDefinition);

        // The invalid parameter values come first in the message parameters and the activity name
        // second.
        if (invalidSDList.size() > 0) {
            diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0)
                    .setSource("com.emc.xcp.model.processmodel.activity")
                    .setLocalizationMessageConstant("DF_WF_VALIDATION_CUSTOM_TAB_PKG_SPEC")
                    .setMessageParams(
                            new Object[] { StringUtils.joinValues(", ", invalidSDList.toArray(new String[invalidSDList.size()])), activityName })
                    .setFailingObject(failingParentObject).setFailingFeature(failingFeature).build());
            isValid = false;
        }
        return isValid;
    }

    public static boolean validateWorkqueueConfig(DiagnosticChain diagnostics, String activityName,
            ManualPerformerConfiguration manualPerformerConfiguration, EStructuralFeature failingFeature) {
        boolean isWorkqueueConfigValid = true;
        // Only the first performer in the list is inspected, so the list must hold at least one.
        // Performers that are not work queues pass.
        Performer performer = manualPerformerConfiguration.getPerformerList().getPerformers().get(0);
        if (performer instanceof WorkQueue) {
            WorkQueue workqueue = (WorkQueue) performer;

            // A work queue without a data-resolution configuration is an error reported on the
            // configuration's activity-definition feature rather than on the failingFeature
            // argument.
            if (workqueue.getDataResolutionConfig() == null) {
                diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0)
                        .setSource("com.emc.xcp.model.processmodel.activity")
                        .setLocalizationMessageConstant("INVALID_WORKQUEUE_PERFORMER").setMessageParams(new String[] { activityName })
                        .setFailingObject(manualPerformerConfiguration)
                        .setFailingFeature(ActivityPackage.eINSTANCE.getManualPerformerConfiguration_ActivityDefinition()).build());
                isWorkqueueConfigValid = false;
            }
        }
        return isWorkqueueConfigValid;
    }
}
