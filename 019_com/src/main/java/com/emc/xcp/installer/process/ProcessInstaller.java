package com.emc.xcp.installer.process;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.ProcessVariableExistsException;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.artifact.datatypes.installer.type.DocbaseAttributeType;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.AppParamPerformerResolver;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.AppRolePerformerResolver;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.PredefinedPerformerResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Installs a process model as the repository's process definition: a dm_process whose system_name
 * is namespace_name, listing its activities (r_act_name, r_act_def_id, r_act_type) and flows
 * (r_link_*) and its simple variables (sd_element_*), and a dm_activity per activity, named as the
 * activity, performed by the performers its performer list names, automatic (exec_type 1) where no
 * performer acts on it. create returns the process's id, then its activities' ids.
 */
public class ProcessInstaller implements Installer {

	/** exec_subtype of the activity a process starts with by hand (the initiate activity). */
	private static final int MANUAL_INITIATE = 3;

	/** exec_type of an activity the workflow agent runs (an automatic activity). */
	private static final int AUTOMATIC = 1;

	@Override
	public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
		try {
			return setProcessAttributes(dfSession, artifact, (IDfPersistentObject) dfSession.newObject("dm_process"));
		} catch (DfException | ProcessVariableExistsException e) {
			throw new ArtifactInstallException(e);
		}
	}

	@Override
	public void overwrite(IDfSession dfSession, IArtifact artifact, IArtifactRepositoryDeploymentContext context,
			InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException {
		// The first recorded id is the process's, as create returns it.
		String processId = previousInstalledObjectMap.getInstalledObjectIds(artifact.getUrn()).get(0);
		try {
			// Overwrite rewrites the process recorded at install rather than creating one, so its
			// id stays the same.
			setProcessAttributes(dfSession, artifact, dfSession.getObject(new DfId(processId)));
		} catch (DfException | ProcessVariableExistsException e) {
			throw new ArtifactInstallException(e);
		}
	}

	/**
	 * Shared by create and overwrite: an activity installed before under the same name keeps its
	 * dm_activity, which is rewritten; the process's activity and link lists are written anew.
	 */
	private List<String> setProcessAttributes(IDfSession dfSession, IArtifact artifact, IDfPersistentObject process)
			throws DfException, ProcessVariableExistsException {
		Process model = (Process) artifact.getArtifactDataModel();
		List<String> installedNames = new ArrayList<String>();
		List<String> installedIds = new ArrayList<String>();
		// Names and ids must be read before the lists are truncated below; afterwards they are
		// gone and every activity would get a new dm_activity.
		for (int i = 0; i < process.getValueCount("r_act_name"); i++) {
			installedNames.add(process.getRepeatingString("r_act_name", i));
			installedIds.add(process.getRepeatingString("r_act_def_id", i));
		}
		process.setString("object_name", model.getLabel());
		// Example: namespace "abc" and model name "order" give system_name "abc_order".
		process.setString("system_name", artifact.getArtifactLocator().getNamespace() + "_" + model.getName());
		for (String attribute : new String[] { "r_act_name", "r_act_def_id", "r_act_type", "r_link_name", "r_link_src_act",
				"r_link_dest_act", "sd_element_name", "sd_element_type", "sd_element_acl", "sd_element_parent_id" }) {
			// All lists are emptied so the parallel repeating attributes refill from index 0 and
			// stay aligned.
			process.truncate(attribute, 0);
		}
		// Only simple variables are added; other kinds are left out of the definition.
		for (Variable variable : model.getProcessData().getVariables()) {
			if (variable instanceof SimpleVariable) {
				// The model type maps to a repository type code; a repeating attribute takes the
				// type named "repeating X" for type name X.
				IDfPrimitiveType type = IDfPrimitiveType.getTypeFromId(DocbaseAttributeType.getDocbaseAttrType(
						((SimpleVariable) variable).getAttribute().getType()).getInt());
				((IDfProcessEx) process).addVariable(variable.getName(), ((SimpleVariable) variable).getAttribute()
						.isRepeating() ? IDfPrimitiveType.getTypeFromName("repeating " + type.getName()) : type);
			}
		}
		List<String> ids = new ArrayList<String>();
		for (Activity activity : model.getActivities()) {
			// Matching is by name: a renamed activity gets a new dm_activity, and one no longer in
			// the model is kept but not listed. With duplicate earlier names the first id is
			// reused.
			int installed = installedNames.indexOf(activity.getName());
			IDfPersistentObject act = installed < 0 ? (IDfPersistentObject) dfSession.newObject("dm_activity")
					: dfSession.getObject(new DfId(installedIds.get(installed)));
			act.setString("object_name", activity.getName());
			act.setInt("exec_subtype", activity.getActivityType() == ActivityType.INITIATE ? MANUAL_INITIATE : 0);
			// Only an outbound performer configuration makes the activity automatic; every other
			// kind gets 0.
			act.setInt("exec_type", activity.getPerformerConfig() instanceof OutboundPerformerConfiguration ? AUTOMATIC : 0);
			// Cleared first so a rewritten activity keeps no performers from the earlier install.
			act.truncate("performer_name", 0);
			for (String performer : getPerformerNames(activity)) {
				act.appendString("performer_name", performer);
			}
			act.save();
			process.appendString("r_act_name", activity.getName());
			process.appendId("r_act_def_id", act.getObjectId());
			// The three act lists are appended together, so index i describes one activity in
			// each.
			process.appendInt("r_act_type", activity.getActivityType().getValue());
			ids.add(act.getObjectId().getId());
		}
		for (SequenceFlow flow : model.getFlows()) {
			process.appendString("r_link_name", flow.getName());
			process.appendString("r_link_src_act", flow.getFrom().getName());
			process.appendString("r_link_dest_act", flow.getTo().getName());
		}
		process.save();
		// The process id goes first because overwrite reads index 0; activity ids follow in model
		// order.
		ids.add(0, process.getObjectId().getId());
		return ids;
	}

	/**
	 * The performers of a manual activity's performer list that are known at install time (a
	 * predefined performer, an application role, an application parameter such as a work queue's),
	 * resolved as the run time's resolvers do; the others (process data, expressions, earlier
	 * performers) are resolved by the engine when the activity starts, so none is named for them.
	 */
	private static List<String> getPerformerNames(Activity activity) throws DfException {
		List<String> names = new ArrayList<String>();
		// Any other configuration yields an empty list, so performer_name stays empty.
		if (activity.getPerformerConfig() instanceof ManualPerformerConfiguration) {
			for (Performer performer : ((ManualPerformerConfiguration) activity.getPerformerConfig()).getPerformerList()
					.getPerformers()) {
				DataResolutionConfig config = performer.getDataResolutionConfig();
				if (config instanceof AppParamResolutionConfig) {
					names.addAll(AppParamPerformerResolver.getPerformerNames((AppParamResolutionConfig) config));
				} else if (config instanceof AppRoleResolutionConfig) {
					names.addAll(AppRolePerformerResolver.getPerformerNames((AppRoleResolutionConfig) config));
				} else if (config instanceof PredefinedResolutionConfig) {
					names.addAll(PredefinedPerformerResolver.getPerformerNames((PredefinedResolutionConfig) config));
				}
			}
		}
		return names;
	}
}
