/*
 * Top-level process definition, a DataModel that owns activities, the sequence flows between them,
 * activity groups, notes, LSM groups, correlation sets, event configurations and process data,
 * along with default settings and UI info. List-valued parts have no setters and are reached
 * through their getters, while single parts and flags have get/set pairs. Activities and flows can
 * also be found one at a time by id.
 */
package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.common.DefinitionState;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.ui.ProcessUIInfo;

import java.util.List;
import org.eclipse.emf.common.util.EList;

/**
 *
 * A representation of the model object '<em><b>Process</b></em>'.
 *
 *
 *
 */
public interface Process extends DataModel {
    /**
     * Storage id, version labels and definition state have getters only, so this interface offers
     * no way to set them directly.
     */
    String getStorageId();

    String getDescription();

    void setDescription(String value);

    List<String> getVersionLabels();

    DefinitionState getDefinitionState();

    PermissionSet getAcl();

    void setAcl(PermissionSet value);

    EList<Activity> getActivities();

    ProcessData getProcessData();

    void setProcessData(ProcessData value);

    List<ActivityGroup> getActivityGroups();

    List<SequenceFlow> getFlows();

    List<Note> getNotes();

    String getWebServiceTargetNamespace();

    void setWebServiceTargetNamespace(String value);

    String getWorkflowInstructions();

    void setWorkflowInstructions(String value);

    DefaultProcessSettings getDefaultSettings();

    void setDefaultSettings(DefaultProcessSettings value);

    List<CorrelationSet> getCorrelationSets();

    ExternalReference getProcessParameterForm();

    void setProcessParameterForm(ExternalReference value);

    boolean isShowDocumentNameInPackage();

    void setShowDocumentNameInPackage(boolean value);

    ProcessUIInfo getProcessUIInfo();

    void setProcessUIInfo(ProcessUIInfo value);

    List<LSM> getLsmGroups();

    List<EventConfiguration> getEventConfigs();

    boolean isSynchronous();

    void setSynchronous(boolean value);

    /**
     * The version of the process, dot-separated integers such as 2.1; each version is a separate
     * artifact that shares the label.
     */
    String getVersion();

    void setVersion(String value);

    /**
     * Finds a single activity by id rather than scanning getActivities; getSequenceFlow below does
     * the same for flows.
     */
    Activity getActivity(String id);

    SequenceFlow getSequenceFlow(String id);

} // Process
