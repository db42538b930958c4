/*
 * Collects the artifact URNs that a process model points at, and rewrites those pointers when one
 * artifact is swapped for another. Collection starts at getAllReferences, which unions
 * per-activity references and then adds the process-level default email notification templates.
 * The per-activity references come from each activity's service definition (runtime module name
 * plus config params), its timers and its work-queue performers. Replacement starts at
 * replaceReferences, which filters by the old artifact's type, fixes the process-level email
 * templates, then sends each activity to a type-specific replacer that edits values in place. Both
 * paths use getServiceDefintion, which yields a definition only for service-definition-based
 * performer configurations, so every getter and replacer tests it for null first.
 */
package com.emc.xcp.model.processmodel.process.util;

import com.seldevia.bps.MappingRule;
import com.seldevia.bps.ServiceDefinition;
import com.seldevia.bps.utils.ClassConversionUtils;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactURN;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.service.DesigntimeArtifactManagerService;
import com.emc.xcp.artifactmanager.internal.ArtifactLocatorKey;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.emailtemplate.EmailTemplate;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.emc.xcp.model.processmodel.activity.InvokeServiceAction;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.activity.WorkQueue;
import com.emc.xcp.model.processmodel.activity.impl.WorkQueueImpl;
import com.emc.xcp.model.processmodel.common.InvokeProcessService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

/**
 * This class is to find out the references to the proces model and also to
 * replace references from one model to another
 * 
 */
public class ProcessReferenceUtil {
	/**
	 * 
	 * @param process
	 *            the process which we need to find the references
	 */
	public static Collection<ArtifactURN> getAllReferences(
			com.emc.xcp.model.processmodel.process.Process process) {
		// Entry point for collection; results go into a HashSet, so a URN referenced by several
		// activities collapses to one entry as far as ArtifactURN equality allows.
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();

		// Activity-level references come first; the returned set is mutable and is extended below
		// with the process-level ones.
		referenceSet = getAllReferncesinActivities(process);
		// Process-level email templates live in the process's default settings rather than on any
		// activity, so the activity walk does not see them.
		Set<ArtifactURN> processemailSet = getProcessEmailTemplateReferences(process);

		// The helper never returns null, but the check keeps this merge harmless on an empty set.
		if (processemailSet != null && processemailSet.isEmpty() == false) {
			referenceSet.addAll(processemailSet);
		}

		return referenceSet;
	}

	/**
	 * Entry point for replacement: edits the process's activities in place so that references to
	 * oldRef point to newRef.
	 */
	public static boolean replaceReferences(
			com.emc.xcp.model.processmodel.process.Process process,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {

		// The activity list is read before the type test so that every handled type walks the same
		// list.
		List<Activity> acts = process.getActivities();
		// Only these eight artifact types lead to edits; any other type, or a null oldRef
		// (instanceof is false for null), falls to the else branch and leaves the process
		// untouched.
		if (oldRef instanceof com.emc.xcp.model.processmodel.process.Process
				|| oldRef instanceof Endpoint
				|| oldRef instanceof EmailTemplate
				|| oldRef instanceof DataType || oldRef instanceof Aspect
				|| oldRef instanceof JavaModule
				|| oldRef instanceof AppParameter
				|| oldRef instanceof PermissionSet) {
			// for EmailTemplate, map of defaulteventnotificationTemplates
			// has to be parsed for replacement
			if (oldRef != null && newRef != null
					&& oldRef instanceof EmailTemplate
					&& newRef instanceof EmailTemplate) {
				// The process-level notification map is handled here because the per-activity
				// replacer only sees each activity's own template map and service definition.
				emailTemplateReplaceRefernces(process, oldRef, newRef);
			}

			// Each activity is dispatched by oldRef's type; the boolean results of the
			// per-activity replacers are dropped.
			for (Activity act : acts) {
				replaceReferences(act, oldRef, newRef);
			}
			// Both branches return true, so the result does not say whether any value was actually
			// rewritten.
			return true;
		} else {
			return true;
		}
	}

	/**
	 * Runs nine independent collectors per activity and unions their sets; each collector returns
	 * a fresh set, empty when the activity has nothing of its kind.
	 */
	private static Set<ArtifactURN> getAllReferncesinActivities(
			com.emc.xcp.model.processmodel.process.Process process) {
		// One set is shared across all activities, so duplicates between activities also collapse.
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();

		List<Activity> acts = process.getActivities();

		for (Activity act : acts) {
			Set<ArtifactURN> timerSet = getTimerActionForProcessRef(act);

			Set<ArtifactURN> emailSet = getActivityEmailTemplateReferences(act);

			Set<ArtifactURN> endpointSet = getActivityEndPointReferences(act);

			Set<ArtifactURN> aspectSet = getActivityAspectReferences(act);

			Set<ArtifactURN> processSet = getActivityReferncedProcesses(act);

			Set<ArtifactURN> dataTypeSet = getActivityReferncedDataType(act);

			Set<ArtifactURN> javaServiceSet = getActivityReferncedJavaService(act);

			Set<ArtifactURN> permissionSetSet = getActivityReferncedPermissionSet(act);

			Set<ArtifactURN> lifecycleAppParameterSet = getActivityReferncedLifecycleAppParameter(act);

			// Each collector set is merged only when non-empty; merge order does not matter
			// because the result is a set.
			if (timerSet != null && timerSet.isEmpty() == false) {
				referenceSet.addAll(timerSet);
			}
			if (emailSet != null && emailSet.isEmpty() == false) {
				referenceSet.addAll(emailSet);
			}
			if (endpointSet != null && endpointSet.isEmpty() == false) {
				referenceSet.addAll(endpointSet);
			}
			if (aspectSet != null && aspectSet.isEmpty() == false) {
				referenceSet.addAll(aspectSet);
			}
			if (processSet != null && processSet.isEmpty() == false) {
				referenceSet.addAll(processSet);
			}
			if (javaServiceSet != null && javaServiceSet.isEmpty() == false) {
				referenceSet.addAll(javaServiceSet);
			}
			if (dataTypeSet != null && dataTypeSet.isEmpty() == false) {
				referenceSet.addAll(dataTypeSet);
			}
			if (permissionSetSet != null && permissionSetSet.isEmpty() == false) {
				referenceSet.addAll(permissionSetSet);
			}

			if (lifecycleAppParameterSet != null
					&& lifecycleAppParameterSet.isEmpty() == false) {
				referenceSet.addAll(lifecycleAppParameterSet);
			}
		}

		return referenceSet;
	}

	/**
	 * Reports a lifecycle application parameter only when the runtime module is
	 * LifecycleOutboundRuntimeModule and some config param value, under any key, equals
	 * ACT_TEMPLATE_TYPE_APPLY.
	 */
	private static Set<ArtifactURN> getActivityReferncedLifecycleAppParameter(
			Activity act) {
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();

		ServiceDefinition sd = getServiceDefintion(act);
		if (sd != null) {
			if (sd.getRuntimeModuleName().equals(
					"LifecycleOutboundRuntimeModule")) {
				// containsValue searches values, not keys, so the marker may sit under any config
				// key.
				if (sd.getConfigParams().containsValue(
						"ACT_TEMPLATE_TYPE_APPLY")) {
					String urn = sd.getConfigParams().get(
							"LIFECYCLE_APP_PARAM_URN");
					// Null, empty and whitespace-only URNs are skipped, so a configured but unset
					// parameter adds nothing.
					if (!StringUtils.isBlank(urn)) {
						referenceSet.add(new ArtifactURN(urn));
					}
				}
			}
		}

		return referenceSet;
	}

	/**
	 * Reports the permission set referenced by a CreateACLOutboundRuntimeModule activity, read
	 * from ACL_TEMPLATE_OBJECT_ID_CONFIG_PARAM.
	 */
	private static Set<ArtifactURN> getActivityReferncedPermissionSet(
			Activity act) {
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();

		ServiceDefinition sd = getServiceDefintion(act);
		if (sd != null) {
			if (sd.getRuntimeModuleName().equals(
					"CreateACLOutboundRuntimeModule")) {
				String urn = sd.getConfigParams().get(
						"ACL_TEMPLATE_OBJECT_ID_CONFIG_PARAM");
				if (!StringUtils.isBlank(urn)) {
					referenceSet.add(new ArtifactURN(urn));
				}
			}
		}

		return referenceSet;
	}

	/**
	 * Walks timers, then timer events, then actions; for each invoke-service action that has a
	 * binding, it reports processes from two independent sources on the same service, so one
	 * service can contribute twice, which the set absorbs.
	 */
	private static Set<ArtifactURN> getTimerActionForProcessRef(Activity act) {
		Timers timers = act.getTimers();
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();
		if (timers != null) {
			List<TimerEvent> events = timers.getTimerEvents();

			for (TimerEvent te : events) {
				List<EventAction> evActions = te.getAction();

				for (EventAction eva : evActions) {
					if (eva instanceof InvokeServiceAction) {
						ServiceBinding sb = ((InvokeServiceAction) eva)
								.getServiceBinding();
						if (sb != null) {
							Service service = sb.getService();
							// The first source is the process object bound to an
							// InvokeProcessService.
							if (service instanceof InvokeProcessService) {
								com.emc.xcp.model.processmodel.process.Process process = ((InvokeProcessService) service)
										.getProcess();
								// Unresolved EMF proxies are skipped, so only loaded process
								// objects contribute their URN.
								if (process != null
										&& process.eIsProxy() == false) {
									referenceSet.add(new ArtifactURN(process
											.getUrn()));
								}
							}
							// The second source, which also applies to services that are not
							// InvokeProcessService, is the SyncInvokeService runtime module's
							// CHILD_PROCESS_URN entries.
							String rmn = service.getRuntimeModuleName();
							if (rmn.equals("SyncInvokeService")) {
								List<NameValueEntry> values = service
										.getConfigParams();
								// Config params here are a list of name/value entries, so every
								// entry with the matching name is reported, not just the first.
								for (NameValueEntry nve : values) {
									String name = nve.getName();
									if (name
											.equals("CHILD_PROCESS_URN")) {
										referenceSet.add(new ArtifactURN(nve
												.getValue()));
									}
								}
							}

						}

					}
				}

			}
		}
		return referenceSet;

	}

	/**
	 * Reports called processes; each of the two runtime modules stores its target under its own
	 * key, and a module name can match at most one of the two checks.
	 */
	private static Set<ArtifactURN> getActivityReferncedProcesses(Activity act) {
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();

		ServiceDefinition sd = getServiceDefintion(act);
		if (sd == null) {
			return referenceSet;
		}

		if (sd.getRuntimeModuleName().equals(
				"StartSubProcessRuntimeModule")) {
			// For sub-process starts the value under START_SUB_PROCESS_NAME is wrapped as an
			// ArtifactURN directly.
			String urn = sd
					.getConfigParams()
					.get("START_SUB_PROCESS_NAME");

			if (!StringUtils.isBlank(urn)) {
				referenceSet.add(new ArtifactURN(urn));
			}
		}

		if (sd.getRuntimeModuleName().equals(
				"CallStatelessProcessRuntimeModule")) {
			String urn = sd
					.getConfigParams()
					.get("PROCESS_URN");

			if (!StringUtils.isBlank(urn)) {
				referenceSet.add(new ArtifactURN(urn));
			}
		}
		return referenceSet;
	}

	/**
	 * Reports the data type that a CreateRuntimeModule activity instantiates, read from MODEL_URN.
	 */
	private static Set<ArtifactURN> getActivityReferncedDataType(Activity act) {
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();

		ServiceDefinition sd = getServiceDefintion(act);
		if (sd == null) {
			return referenceSet;
		}

		if (sd.getRuntimeModuleName().equals(
				"CreateRuntimeModule")) {
			String urn = sd.getConfigParams().get(
					"MODEL_URN");

			if (!StringUtils.isBlank(urn)) {
				referenceSet.add(new ArtifactURN(urn));
			}
		}
		return referenceSet;
	}

	/**
	 * Reports Java modules from two places: the task priority module of work-queue performers in a
	 * manual performer configuration, and the BOF module of a BOFModuleRuntimeModule service
	 * definition.
	 */
	private static Set<ArtifactURN> getActivityReferncedJavaService(
			Activity act) {
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();
		PerformerConfiguration perfConfig = act.getPerformerConfig();
		if (perfConfig instanceof ManualPerformerConfiguration) {
			PerformerList perfList = ((ManualPerformerConfiguration) perfConfig)
					.getPerformerList();
			List<Performer> performers = perfList.getPerformers();
			for (Performer performer : performers) {
				// The test is on the implementation class WorkQueueImpl, and the cast is to the
				// WorkQueue interface to read the URN.
				if (performer instanceof WorkQueueImpl) {
					String urn = ((WorkQueue) performer)
							.getTaskPriorityModuleUrn();
					if (!StringUtils.isBlank(urn)) {
						referenceSet.add(new ArtifactURN(urn));
					}
				}
			}

		}

		// The service definition part runs after the performer part, so both sources are collected
		// when present.
		ServiceDefinition sd = getServiceDefintion(act);
		if (sd == null) {
			return referenceSet;
		}

		if (sd.getRuntimeModuleName().equals(
				"BOFModuleRuntimeModule")) {
			String urn = sd.getConfigParams().get(
					"BOF_MODULE_NAME_CONFIG_PARAM");

			if (!StringUtils.isBlank(urn)) {
				referenceSet.add(new ArtifactURN(urn));
			}
		}

		return referenceSet;
	}

	/**
	 * Reports every aspect listed by an activity whose runtime module name contains
	 * AspectRuntimeModule anywhere (indexOf, not equals).
	 */
	private static Set<ArtifactURN> getActivityAspectReferences(Activity act) {

		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();

		ServiceDefinition sd = getServiceDefintion(act);
		if (sd == null) {
			return referenceSet;
		}

		if (sd.getRuntimeModuleName().indexOf("AspectRuntimeModule") > -1) {
			// ASPECT_URNS holds one ';'-separated string, for example "a;b", which yields two
			// URNs, a and b.
			String aspects = ClassConversionUtils.convertToString(sd
					.getConfigParams().get(
							"ASPECT_URNS"));
			List<ArtifactURN> aspectURNs = convertToArtifactURNList(aspects,
					";");
			if (!aspectURNs.isEmpty()) {
				referenceSet.addAll(aspectURNs);

			}
		}
		return referenceSet;
	}

	/**
	 * Splits a delimited string into ArtifactURNs; a blank input gives an empty list, never null.
	 */
	private static List<ArtifactURN> convertToArtifactURNList(String aspects,
			String delim) {

		List<ArtifactURN> list = new ArrayList<ArtifactURN>();
		if (!StringUtils.isBlank(aspects)) {
			// StringTokenizer drops empty tokens, so "a;;b;" yields [a, b]; passing delim again to
			// nextToken keeps the same delimiter set.
			StringTokenizer st = new StringTokenizer(aspects, delim);
			while (st.hasMoreTokens()) {
				list.add(new ArtifactURN(st.nextToken(delim)));
			}

			return list;
		} else {
			return list;
		}
	}

	/**
	 * Same split as convertToArtifactURNList but keeps plain strings, which the aspect replacer
	 * needs to compare and rejoin the entries.
	 */
	private static List<String> convertToStringList(String aspects, String delim) {

		List<String> list = new ArrayList<String>();
		if (!StringUtils.isBlank(aspects)) {
			StringTokenizer st = new StringTokenizer(aspects, delim);
			while (st.hasMoreTokens()) {
				list.add(st.nextToken(delim));
			}

			return list;
		} else {
			return list;
		}
	}

	/**
	 * Reads the process's default event-notification map (event type to service definition) and
	 * wraps each value's EMAIL_TEMPLATE_URN.
	 */
	private static Set<ArtifactURN> getProcessEmailTemplateReferences(
			com.emc.xcp.model.processmodel.process.Process process) {
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();
		Map<EventType, ServiceDefinition> processEmailTemplates = process
				.getDefaultSettings().getDefaultEventNotificationTemplate();
		if (processEmailTemplates != null
				&& processEmailTemplates.isEmpty() == false) {
			// Only the map's values matter; the event type keys are not used for collection.
			Collection<ServiceDefinition> sds = processEmailTemplates.values();
			Iterator<ServiceDefinition> iter = sds.iterator();
			while (iter.hasNext()) {
				ServiceDefinition sd = iter.next();
				String urn = sd.getConfigParams().get(
						"EMAIL_TEMPLATE_URN");
				referenceSet.add(new ArtifactURN(urn));
			}
		}
		return referenceSet;

	}

	/**
	 * Reports email templates from two places: the activity's per-event email template map, and
	 * the activity's own service definition when its runtime module name starts with Email.
	 */
	private static Set<ArtifactURN> getActivityEmailTemplateReferences(
			Activity act) {
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();
		Map<EventType, ServiceDefinition> sdMap = act.getEMailTemplateMap();
		if (sdMap != null && sdMap.isEmpty() == false) {
			Collection<ServiceDefinition> sds = sdMap.values();
			for (ServiceDefinition sd : sds) {
				String urn = sd.getConfigParams().get(
						"EMAIL_TEMPLATE_URN");
				// The negated expression keeps a URN only when it is non-null and non-blank after
				// trimming.
				if ((urn == null || urn.trim().length() == 0) == false) {
					referenceSet.add(new ArtifactURN(urn));
				}
			}

		}
		// The activity's main service definition is checked separately because an Email-type
		// activity stores its template there rather than in the event map.
		ServiceDefinition sd = getServiceDefintion(act);
		if (sd != null
				&& sd.getRuntimeModuleName().startsWith(
						"Email")) {
			String urn = sd.getConfigParams().get(
					"EMAIL_TEMPLATE_URN");
			if (urn != null && urn.trim().length() > 0) {
				referenceSet.add(new ArtifactURN(urn));
			}
		}
		return referenceSet;

	}

	/**
	 * Reads ENDPOINT_URN from any service definition, whatever its runtime module, and returns an
	 * empty set when the value is blank.
	 */
	private static Set<ArtifactURN> getActivityEndPointReferences(Activity act) {
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();
		ServiceDefinition sd = getServiceDefintion(act);

		if (sd != null) {
			String urn = sd.getConfigParams().get(
					"ENDPOINT_URN");
			if (urn == null || urn.trim().length() == 0) {
				return referenceSet;
			} else {
				referenceSet.add(new ArtifactURN(urn));
			}
		}
		return referenceSet;
	}

	/**
	 * Both overloads return null unless the performer configuration is service-definition based; a
	 * null configuration also gives null because instanceof is false for null.
	 */
	private static ServiceDefinition getServiceDefintion(Activity activity) {
		PerformerConfiguration pconf = activity.getPerformerConfig();
		return getServiceDefintion(pconf);
	}

	private static ServiceDefinition getServiceDefintion(
			PerformerConfiguration pconf) {
		if (pconf instanceof SvcDefBasedPerformerConfiguration) {
			SvcDefBasedPerformerConfiguration svcDefPerfConfig = (SvcDefBasedPerformerConfiguration) pconf;
			return svcDefPerfConfig.getServiceDefinition();
		}
		return null;
	}

	/**
	 * Mirrors the timer collector. InvokeProcessService processes are matched by name against
	 * oldRef and swapped for newRef, which must then be a Process for the cast to succeed.
	 * CHILD_PROCESS_URN entries are matched by URN.
	 */
	private static boolean replaceTimerActionForProcessRef(Activity act,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (act != null
				&& oldRef instanceof com.emc.xcp.model.processmodel.process.Process
				&& oldRef instanceof com.emc.xcp.model.processmodel.process.Process) {
			Timers timers = act.getTimers();
			if (timers != null) {
				List<TimerEvent> events = timers.getTimerEvents();
				for (TimerEvent te : events) {
					List<EventAction> evActions = te.getAction();
					for (EventAction eva : evActions) {
						if (eva instanceof InvokeServiceAction) {
							ServiceBinding sb = ((InvokeServiceAction) eva)
									.getServiceBinding();
							if (sb != null) {

								Service service = sb.getService();
								if (service instanceof InvokeProcessService) {
									com.emc.xcp.model.processmodel.process.Process process = ((InvokeProcessService) service)
											.getProcess();

									// This match compares names, not URNs, so any bound process
									// whose name equals oldRef's name is replaced.
									if (process != null
											&& process.getName() != null
											&& process.getName().equals(
													oldRef.getName())) {
										((InvokeProcessService) service)
												.setProcess((com.emc.xcp.model.processmodel.process.Process) newRef);
									}
								}
								// As in the collector, this check runs for every bound service,
								// not only InvokeProcessService ones.
								String rmn = service.getRuntimeModuleName();
								if (rmn.equals("SyncInvokeService")) {
									List<NameValueEntry> values = service
											.getConfigParams();
									for (NameValueEntry nve : values) {
										String name = nve.getName();
										if (name
												.equals("CHILD_PROCESS_URN")) {
											String processURN = nve.getValue();
											// Only entries whose value equals oldRef's URN are
											// rewritten; other child process URNs stay as they
											// are.
											if (processURN.equals(oldRef
													.getUrn())) {
												nve.setValue(newRef.getUrn());
											}

										}

									}
								}

							}

						}
					}

				}
			}
			// Returns false after walking the timers and true when the guard fails; the only
			// caller ignores the result.
			return false;
		}
		return true;

	}

	/**
	 * Dispatches on oldRef's type to the matching replacer and returns its result; an unhandled
	 * type returns false. The first matching instanceof wins.
	 */
	private static boolean replaceReferences(Activity activity,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (oldRef instanceof EmailTemplate) {
			return emailTemplateReplaceRefernces(activity, oldRef, newRef);
		}

		if (oldRef instanceof Endpoint) {
			return endpointReplaceRefernces(activity, oldRef, newRef);
		}

		if (oldRef instanceof com.emc.xcp.model.processmodel.process.Process) {
			return processReplaceRefernces(activity, oldRef, newRef);
		}

		if (oldRef instanceof Aspect) {
			return aspectReplaceRefernces(activity, oldRef, newRef);
		}

		if (oldRef instanceof DataType) {
			return datatypeReplaceRefernces(activity, oldRef, newRef);
		}

		if (oldRef instanceof JavaModule) {
			return JavaServiceReplaceRefernces(activity, oldRef, newRef);
		}

		if (oldRef instanceof PermissionSet) {
			return permissionSetReplaceRefernces(activity, oldRef, newRef);
		}

		if (oldRef instanceof AppParameter) {
			return lifecycleAppParameterReplaceRefernces(activity, oldRef,
					newRef);
		}
		return false;

	}

	/**
	 * Rewrites LIFECYCLE_APP_PARAM_URN and its label when the stored URN equals oldRef's URN.
	 * Unlike the collector, no runtime module or APPLY test is made, so any service definition
	 * with a matching value under that key is changed.
	 */
	private static boolean lifecycleAppParameterReplaceRefernces(
			Activity activity, ArtifactDataModel oldRef,
			ArtifactDataModel newRef) {
		if (activity != null
				&& (oldRef instanceof AppParameter
						|| oldRef == null || newRef == null)) {

			ServiceDefinition sd = getServiceDefintion(activity);
			if (sd != null) {
				String urn = sd.getConfigParams().get(
						"LIFECYCLE_APP_PARAM_URN");
				// A blank stored URN means nothing to replace; it still counts as success.
				if (urn == null || urn.trim().length() == 0) {
					return true;
				} else {
					if (urn != null && urn.equals(oldRef.getUrn())) {
						// The URN and the label are written together so that the displayed label
						// follows the new target.
						sd.getConfigParams().put("LIFECYCLE_APP_PARAM_URN",
								newRef.getUrn());
						sd.getConfigParams().put("LIFECYCLE_APP_PARAM_LABEL",
								newRef.getLabel());
					}
				}
			}
			// Returns true whenever the guard passes, whether or not a rewrite happened.
			return true;
		}
		return false;
	}

	/**
	 * Same pattern as the lifecycle replacer: matches ACL_TEMPLATE_OBJECT_ID_CONFIG_PARAM against
	 * oldRef's URN and, on a match, writes newRef's URN and label, with no runtime module check.
	 */
	private static boolean permissionSetReplaceRefernces(Activity activity,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (activity != null
				&& (oldRef instanceof PermissionSet
						|| oldRef == null || newRef == null)) {

			ServiceDefinition sd = getServiceDefintion(activity);
			if (sd != null) {
				String urn = sd
						.getConfigParams()
						.get("ACL_TEMPLATE_OBJECT_ID_CONFIG_PARAM");
				if (urn == null || urn.trim().length() == 0) {
					return true;
				} else {
					if (urn != null && urn.equals(oldRef.getUrn())) {
						sd.getConfigParams()
								.put(
										"ACL_TEMPLATE_OBJECT_ID_CONFIG_PARAM",
										newRef.getUrn());
						sd
								.getConfigParams()
								.put(
										"PERMISSIONSET_LABEL_CONFIG_PARAM",
										newRef.getLabel());
					}
				}
			}
			return true;
		}
		return false;

	}

	/**
	 * Replaces process references in timers first, then in a sub-process start or stateless call
	 * service definition.
	 */
	private static boolean processReplaceRefernces(Activity act,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (act != null
				&& oldRef instanceof com.emc.xcp.model.processmodel.process.Process
				&& oldRef != null && newRef != null) {
			// Timer replacement runs before the null test so that activities without a service
			// definition still have their timer targets updated.
			replaceTimerActionForProcessRef(act, oldRef, newRef);
			ServiceDefinition sd = getServiceDefintion(act);
			if (sd == null) {
				return true;
			}

			if (sd.getRuntimeModuleName().equals(
					"StartSubProcessRuntimeModule")) {
				String urn = sd
						.getConfigParams()
						.get("START_SUB_PROCESS_NAME");
				if (urn != null && urn.equals(oldRef.getUrn())) {
					sd
							.getConfigParams()
							.put(
									"START_SUB_PROCESS_NAME",
									newRef.getUrn());
					// The label is the element at index 2 of the new URN's parts, so newRef's URN
					// must split into at least three parts.
					sd
							.getConfigParams()
							.put(
									"PROCESS_LABEL",
									UrnUtils.getUrnParts(newRef.getUrn())[2]);
				}
			}

			if (sd.getRuntimeModuleName().equals(
					"CallStatelessProcessRuntimeModule")) {
				String urn = sd
						.getConfigParams()
						.get("PROCESS_URN");
				// Stateless calls store only the URN, so no label is updated here.
				if (urn != null && urn.equals(oldRef.getUrn())) {
					sd.getConfigParams().put(
							"PROCESS_URN",
							newRef.getUrn());
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Replaces a data type reference: first the model URN, label and type name of a
	 * CreateRuntimeModule activity, then every input mapping rule target that names the old type.
	 */
	private static boolean datatypeReplaceRefernces(Activity act,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (act != null && oldRef instanceof DataType && oldRef != null
				&& newRef != null) {
			ServiceDefinition sd = getServiceDefintion(act);

			if (sd == null) {
				return true;
			}

			if (sd.getRuntimeModuleName().equals(
					"CreateRuntimeModule")) {
				String urn = sd.getConfigParams().get(
						"MODEL_URN");
				if (urn != null && urn.equals(oldRef.getUrn())) {
					sd.getConfigParams().put(
							"MODEL_URN",
							newRef.getUrn());
					// The label comes from index 2 of the new URN's parts, as in the process
					// replacer.
					sd.getConfigParams().put(
							"MODEL_LABEL",
							UrnUtils.getUrnParts(newRef.getUrn())[2]);

					// The locator whose namespace equals the new URN's namespace is needed to load
					// the artifact and get its repository type name.
					String artifactNamespace = UrnUtils.getNamespace(newRef
							.getUrn());

					Map<ArtifactLocatorKey, IArtifactLocator> artifactLocators = DesigntimeArtifactManagerService
							.getInstance().getLocators();

					IArtifactLocator artifactLocator = null;
					// Get the ArtifactLocator for the Model artifact's
					// namespace
					for (Map.Entry<ArtifactLocatorKey, IArtifactLocator> entrySet : artifactLocators
							.entrySet()) {
						// The first locator whose namespace matches is used; map iteration order
						// decides between duplicates.
						if (entrySet.getValue().getNamespace().equals(
								artifactNamespace)) {
							artifactLocator = entrySet.getValue();
							break;
						}
					}

					// MODEL_URN and MODEL_LABEL are already written when this exception is thrown,
					// so a missing locator leaves them changed and MODEL_TYPE_NAME stale.
					if (artifactLocator == null) {
						throw new RuntimeException(
								"Could not load the artifact for the URN: "
										+ newRef.getUrn());
					}
					sd
							.getConfigParams()
							.put(
									"MODEL_TYPE_NAME",
									DataTypeUtil
											.getDocbaseTypeName(artifactLocator
													.getArtifact(newRef.getUrn())));

				}
			}

			// the model urns have been taken care of.. now the issue is with
			// input mapping.. we need to find the mapping rules
			// where-ever datatype has been tranferred to flow to
			// the attributes of datatype.. the attributes of old and new
			// datatypes are assumed to be same.. then replace will work
			// properly..

			MappingRule mrules[] = sd.getInputMsgCopyRules();
			if (mrules != null && mrules.length > 0) {
				// The mapping rule pass runs for any runtime module. The old type name is taken
				// between the last '/' and the last '.' of URN part 0. For example a part
				// "x/y/Order.datatype" gives "Order" and the search string "{Order}".
				String oldfilename = UrnUtils.getUrnParts(oldRef.getUrn())[0];
				// first and last index when each to fetch the dt name
				int startIndex = oldfilename.lastIndexOf('/');
				int endIndex = oldfilename.lastIndexOf('.');
				List<MappingRule> newRules = new ArrayList<MappingRule>();
				String oldname = oldfilename.substring(startIndex + 1, endIndex);
				String oldDTSubString = "{" + oldname + "}";
				String newDTSubString = "{"
						+ ((DataType) newRef).getName() + "}";
				boolean doreplace = false;

				// Rules are rebuilt rather than edited. A matching rule gets a new MappingRule
				// with all occurrences in its target replaced (String.replace replaces every
				// match) and the other fields copied; non-matching rules are kept as they are, in
				// the same order.
				for (int i = 0; i < mrules.length; i++) {
					String toStr = mrules[i].getTo();
					if (toStr.indexOf(oldDTSubString) > -1) {
						String newToString = toStr.replace(oldDTSubString,
								newDTSubString);

						MappingRule newmrule = new MappingRule(mrules[i]
								.getFunction(), mrules[i].getFrom(),
								newToString, mrules[i].getLocation(), mrules[i]
										.getRuleType(), mrules[i]
										.getTargetWriteOption());
						newRules.add(newmrule);
						doreplace = true;
					} else {
						newRules.add(mrules[i]);
					}
				}
				// A new ServiceDefinition is built only when at least one rule changed. It copies
				// every other field and is set back on the performer configuration, because the
				// rules are passed in through the constructor.
				if (doreplace) {
					ServiceDefinition newSD = new ServiceDefinition(sd
							.getName(), sd.getRuntimeModuleName(), sd
							.getDesignModuleName(), sd.getConfigParams(), sd
							.getConfigTypes(), createMappingRuleArray(newRules),
							sd.getOutputMsgCopyRules(), sd
									.getCorrelationMsgCopyRules(), sd
									.getUserDefinedInputTreeNodes(), sd
									.getUserDefinedOutputTreeNodes(), sd
									.getInputSchemas(), sd.getOutputSchemas());
					PerformerConfiguration pconf = act.getPerformerConfig();

					if (pconf instanceof SvcDefBasedPerformerConfiguration) {
						((SvcDefBasedPerformerConfiguration) pconf)
								.setServiceDefinition(newSD);
						return true;
					}
				}

			}

			// Returns true whenever the guard passed, whether or not anything changed.
			return true;
		}

		return false;
	}

	/**
	 * this is a helper method. converts the List to MappingRule array
	 * 
	 * @param mrules
	 */
	private static MappingRule[] createMappingRuleArray(List<MappingRule> mrules) {
		// A null or empty list gives a zero-length array, never null; otherwise elements are
		// copied in list order.
		if (mrules == null || mrules.isEmpty()) {
			return new MappingRule[0];
		} else {
			MappingRule newArray[] = new MappingRule[mrules.size()];
			for (int i = 0; i < mrules.size(); i++) {
				newArray[i] = mrules.get(i);
			}
			return newArray;
		}

	}

	/**
	 * Matches ENDPOINT_URN on any service definition, with no runtime module check, and on a match
	 * writes the new URN together with ENDPOINT_LABEL.
	 */
	private static boolean endpointReplaceRefernces(Activity act,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (act != null && oldRef instanceof Endpoint
				&& oldRef != null && newRef != null) {
			ServiceDefinition sd = getServiceDefintion(act);
			if (sd != null) {
				String urn = sd.getConfigParams().get(
						"ENDPOINT_URN");
				if (urn == null || urn.trim().length() == 0) {
					return true;
				} else {
					if (urn != null && urn.equals(oldRef.getUrn())) {
						sd.getConfigParams().put(
								"ENDPOINT_URN",
								newRef.getUrn());
						sd.getConfigParams().put(
								"ENDPOINT_LABEL",
								newRef.getLabel());
					}
				}

			}

			return true;
		}
		return false;
	}

	/**
	 * Updates the activity's per-event template map and its Email service definition. Map entries
	 * get only EMAIL_TEMPLATE_URN rewritten, while the Email service definition also gets
	 * EMAIL_TEMPLATE_LABEL.
	 */
	private static boolean emailTemplateReplaceRefernces(Activity act,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (act != null && oldRef instanceof EmailTemplate
				&& oldRef != null && newRef != null) {
			Map<EventType, ServiceDefinition> sdMap = act
					.getEMailTemplateMap();
			if (sdMap != null && sdMap.isEmpty() == false) {
				Collection<ServiceDefinition> sds = sdMap.values();
				for (ServiceDefinition sd : sds) {
					String urn = sd.getConfigParams().get(
							"EMAIL_TEMPLATE_URN");
					// Blank entries are skipped with continue so that the remaining event types
					// are still examined.
					if (urn == null || urn.trim().length() == 0) {
						continue;
					} else {
						if (urn != null && urn.equals(oldRef.getUrn())) {
							sd
									.getConfigParams()
									.put(
											"EMAIL_TEMPLATE_URN",
											newRef.getUrn());
						}
					}
				}

			}

			// Same Email prefix test as the collector, so the two sides agree on which service
			// definitions hold a template.
			ServiceDefinition sd = getServiceDefintion(act);
			if (sd != null
					&& sd.getRuntimeModuleName().startsWith(
							"Email")) {
				String urn = sd.getConfigParams().get(
						"EMAIL_TEMPLATE_URN");
				if ((urn != null && urn.trim().length() > 0)) {
					if (urn.equals(oldRef.getUrn())) {
						sd.getConfigParams()
								.put(
										"EMAIL_TEMPLATE_URN",
										newRef.getUrn());
						sd
								.getConfigParams()
								.put(
										"EMAIL_TEMPLATE_LABEL",
										newRef.getLabel());
					}
				}

			}

			return true;
		}
		return false;
	}

	/**
	 * Process-level counterpart: rewrites EMAIL_TEMPLATE_URN in each default notification service
	 * definition whose value equals oldRef's URN; labels are not touched.
	 */
	private static boolean emailTemplateReplaceRefernces(
			com.emc.xcp.model.processmodel.process.Process process,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (process != null && oldRef instanceof EmailTemplate
				&& oldRef != null && newRef != null) {
			Map<EventType, ServiceDefinition> processEmailTemplates = process
					.getDefaultSettings().getDefaultEventNotificationTemplate();
			if (processEmailTemplates != null
					&& processEmailTemplates.isEmpty() == false) {
				Collection<ServiceDefinition> sds = processEmailTemplates
						.values();
				Iterator<ServiceDefinition> iter = sds.iterator();
				while (iter.hasNext()) {
					ServiceDefinition sd = iter.next();
					String urn = sd.getConfigParams().get(
							"EMAIL_TEMPLATE_URN");
					if (urn != null && urn.equals(oldRef.getUrn())) {
						sd
								.getConfigParams()
								.put(
										"EMAIL_TEMPLATE_URN",
										newRef.getUrn());
					}
				}
			}
			return true;
		}
		return false;

	}

	/**
	 * Rewrites the ';'-separated ASPECT_URNS list of any AspectRuntimeModule activity, replacing
	 * every token equal to oldRef's URN and rejoining with ';' without a trailing separator. For
	 * example "a;b;a" with old a and new c gives "c;b;c".
	 */
	private static boolean aspectReplaceRefernces(Activity act,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (act != null && oldRef instanceof Aspect
				&& oldRef != null && newRef != null) {
			// aspect is associated with aspectruntimemodule
			// which has config param list..
			ServiceDefinition sd = getServiceDefintion(act);
			if (sd == null) {
				return true;
			}

			if (sd.getRuntimeModuleName().indexOf("AspectRuntimeModule") > -1) {
				String aspects = ClassConversionUtils
						.convertToString(sd
								.getConfigParams()
								.get(
										"ASPECT_URNS"));
				List<String> aspectURNs = convertToStringList(aspects,
						";");
				// The value is written back whenever the list is non-empty, even with no match, so
				// empty tokens and a trailing ';' are dropped ("a;;b;" becomes "a;b").
				if (!aspectURNs.isEmpty()) {
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < aspectURNs.size(); i++) {
						String urn = aspectURNs.get(i);
						if (urn.equals(oldRef.getUrn())) {
							sb.append(newRef.getUrn());
						} else {
							sb.append(urn);
						}
						if (i != (aspectURNs.size() - 1)) {
							sb.append(";");
						}
					}
					sd
							.getConfigParams()
							.put(
									"ASPECT_URNS",
									sb
											.toString());
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Java service is from the WorkQueueImpl. it will be either BOF task URN or
	 * the taskpriorityModuleUrn
	 * 
	 * @param act
	 * @param oldRef
	 * @param newRef
	 */
	private static boolean JavaServiceReplaceRefernces(Activity act,
			ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		// Checks work-queue performers first, then the BOF module service definition.
		if (act != null && oldRef != null && newRef != null
				&& oldRef instanceof JavaModule) {
			PerformerConfiguration perfConfig = act.getPerformerConfig();
			if (perfConfig instanceof ManualPerformerConfiguration) {
				PerformerList perfList = ((ManualPerformerConfiguration) perfConfig)
						.getPerformerList();
				List<Performer> performers = perfList.getPerformers();
				for (Performer performer : performers) {
					if (performer instanceof WorkQueueImpl) {
						String urn = ((WorkQueue) performer)
								.getTaskPriorityModuleUrn();
						// The first work queue whose task priority URN matches is updated, and the
						// method returns at once, so later performers and the BOF parameter are
						// not examined.
						if (!StringUtils.isBlank(urn)
								&& urn.equals(oldRef.getUrn())) {
							((WorkQueue) performer)
									.setTaskPriorityModuleUrn(newRef.getUrn());
							return true;
						}
					}
				}
			}
			ServiceDefinition sd = getServiceDefintion(act);

			if (sd == null) {
				return true;
			}

			// Reached only when no work queue matched; rewrites BOF_MODULE_NAME_CONFIG_PARAM when
			// it equals oldRef's URN, without a label.
			if (sd
					.getRuntimeModuleName()
					.equals("BOFModuleRuntimeModule")) {
				String urn = sd
						.getConfigParams()
						.get(
								"BOF_MODULE_NAME_CONFIG_PARAM");
				if (!StringUtils.isBlank(urn) && urn.equals(oldRef.getUrn())) {
					sd
							.getConfigParams()
							.put(
									"BOF_MODULE_NAME_CONFIG_PARAM",
									newRef.getUrn());
				}
			}
			// Returns true whenever the guard passed, matched or not.
			return true;
		}
		return false;
	}

}
