/*
 * Keeps an index from activity name to the activities of one process that carry that name, so
 * getActivity can find an activity by name. The constructor indexes the existing activities and
 * attaches the adapter to the process. addActivities also attaches it to each indexed activity, so
 * both changes to the process's activity list and renames of single activities arrive in
 * notifyChanged, which keeps the index in step.
 */
package com.emc.xcp.model.processmodel.adapter;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.process.ProcessPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ActivityChangeAdapter extends AdapterImpl {
	/**
	 * These feature objects are compared by identity with notification.getFeature() to tell list
	 * changes apart from renames.
	 */
	private static EReference allActivities 
		= ProcessPackage.eINSTANCE.getProcess_Activities();
	private static EAttribute name 
		= ActivityPackage.eINSTANCE.getActivity_Name();
	/**
	 * Lists stay in the map even after their last activity is removed, which is why getActivity
	 * checks the size as well as the key.
	 */
	private Map<String, List<Activity>> activityNameMap = new HashMap<String, List<Activity>>();

	public ActivityChangeAdapter(com.emc.xcp.model.processmodel.process.Process process) {
		addActivities(process.getActivities().toArray(new Activity[process.getActivities().size()]));
		((EObjectImpl) process).eAdapters().add(this);
	}

	@Override
	public void notifyChanged(Notification notification) {
		Object oldValue = notification.getOldValue();
		Object newValue = notification.getNewValue();
		if (notification.getFeature()==allActivities) {
			
			// The old value is handled before the new one, so a notification carrying both first
			// drops the replaced activity and then indexes the one that took its place.
			if (oldValue!=null) {
				if (oldValue instanceof Activity) {
					Activity act = (Activity) oldValue;
					this.removeActivities(act);
				} else if (oldValue instanceof List<?>) {
					List<Activity> activities = (List<Activity>) oldValue;
					this.removeActivities(activities.toArray(new Activity[activities.size()]));
				}
			}
			if (newValue!=null) {
				if (newValue instanceof Activity) {
					Activity act = (Activity) newValue;
					this.addActivities(act);
				} else if (newValue instanceof List<?>) {
					List<Activity> activities = (List<Activity>) newValue;
					this.addActivities(activities.toArray(new Activity[activities.size()]));
				}
			}
			
		} else if (notification.getFeature()==name && notification.getNotifier() instanceof Activity) {
			// The activity is taken out of the list under its previous name and detached.
			// addActivities then files it under the new name and attaches the adapter again, while
			// a null new name leaves it detached and unindexed.
			if (oldValue !=null && activityNameMap.containsKey(oldValue)) {
				this.activityNameMap.get(oldValue).remove(notification.getNotifier());
				((EObjectImpl) notification.getNotifier()).eAdapters().remove(this);
			}
			if (newValue!=null) {
				this.addActivities((Activity)notification.getNotifier());
			}
		}
	}

	private void addActivities(Activity... activities) {
		for (Activity act : activities) {
			if (this.activityNameMap.containsKey(act.getName())==false)
				this.activityNameMap.put(act.getName(), new ArrayList<Activity>());
			if (this.activityNameMap.get(act.getName()).contains(act)) {
				return;
			}
			this.activityNameMap.get(act.getName()).add(act);
			((EObjectImpl) act).eAdapters().add(this);
		}
	}

	private void removeActivities(Activity... activities) {
		for (Activity act : activities) {
			// Lookup uses the activity's current name, so that name must still match the key under
			// which the activity was filed.
			if (this.activityNameMap.containsKey(act.getName())) {
				this.activityNameMap.get(act.getName()).remove(act);
				((EObjectImpl) act).eAdapters().remove(this);
			}
		}
	}
	public Activity getActivity(String activityName) {
		if (this.activityNameMap.containsKey(activityName)&&this.activityNameMap.get(activityName).size()>0) {
			return this.activityNameMap.get(activityName).get(0);
		}
		return null;
	}
}
