/*
 * Groups step activities in a process model, naming the activity where the group starts and the
 * one where it joins, and carrying its own UI info.
 */
package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.ui.LSMUIInfo;

import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>LSM</b></em>'.
 * 
 * 
 * 
 * 
 */
public interface LSM extends EObject {
    List<Activity> getStepActivities();

    LSMUIInfo getUiInfo();

    void setUiInfo(LSMUIInfo value);

    Activity getJoinActivity();

    void setJoinActivity(Activity value);

    Activity getStartActivity();

    void setStartActivity(Activity value);

} // LSM
