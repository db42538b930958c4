/*
 * Implements the EMF model object for a service that invokes a process. It holds one process
 * reference and a list of start activities that is created lazily. The reflective eGet, eSet,
 * eUnset and eIsSet methods dispatch on feature IDs to the typed accessors and pass any other ID
 * to ServiceImpl, so generic EMF code and typed callers work on the same two fields. The process
 * reference may be a proxy: getProcess resolves it on read, while basicGetProcess returns it as
 * stored.
 */
package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.common.impl.ServiceImpl;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.InvokeProcessService;
import com.emc.xcp.model.processmodel.process.Process;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Invoke Process Service</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.InvokeProcessServiceImpl#getProcess <em>Process</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.InvokeProcessServiceImpl#getStartActivities <em>Start Activities</em>}</li>
 * </ul>
 */
public class InvokeProcessServiceImpl extends ServiceImpl implements InvokeProcessService {
	/**
	 * The cached value of the '{@link #getProcess() <em>Process</em>}' reference.
	 * @see #getProcess()
	 */
	protected Process process;

	/**
	 * The cached value of the '{@link #getStartActivities() <em>Start Activities</em>}' reference list.
	 * @see #getStartActivities()
	 */
	protected EList<Activity> startActivities;

	protected InvokeProcessServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.INVOKE_PROCESS_SERVICE;
	}

	/**
	 * Returns the process, resolving it first if it is still a proxy.
	 */
	@Override
	public Process getProcess() {
		// A proxy stands in for an object that is not loaded yet. Resolving it overwrites the
		// cached field, so later reads skip the lookup.
		if (process != null && process.eIsProxy()) {
			InternalEObject oldProcess = (InternalEObject)process;
			process = (Process)eResolveProxy(oldProcess);
			// A RESOLVE notification goes out only when resolution produced a different object. If
			// eResolveProxy returns the same proxy, nothing is sent.
			if (process != oldProcess) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.INVOKE_PROCESS_SERVICE__PROCESS, oldProcess, process));
			}
		}
		return process;
	}

    @Override
    public String getRuntimeModuleName() {
        return "InvokeProcessService";
    }

    /**
     * Returns the process without resolving proxies.
     */
    public Process basicGetProcess() {
		return process;
	}

	@Override
	public void setProcess(Process newProcess) {
		Process oldProcess = process;
		process = newProcess;
		// No equality check is made, so setting the same process again still notifies listeners
		// with equal old and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.INVOKE_PROCESS_SERVICE__PROCESS, oldProcess, process));
	}

	@Override
	public List<Activity> getStartActivities() {
		// The list is allocated on first access, which lets eIsSet treat a null list as unset. The
		// resolving list type resolves proxy elements as they are read.
		if (startActivities == null) {
			startActivities = new EObjectResolvingEList<Activity>(Activity.class, this, CommonPackage.INVOKE_PROCESS_SERVICE__START_ACTIVITIES);
		}
		return startActivities;
	}

	// Feature IDs: 3 process, 4 startActivities
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.INVOKE_PROCESS_SERVICE__PROCESS:
				// With resolve false, reflective callers get the stored reference, proxy or not.
				if (resolve) return getProcess();
				return basicGetProcess();
			case CommonPackage.INVOKE_PROCESS_SERVICE__START_ACTIVITIES:
				return getStartActivities();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.INVOKE_PROCESS_SERVICE__PROCESS:
				setProcess((Process)newValue);
				return;
			case CommonPackage.INVOKE_PROCESS_SERVICE__START_ACTIVITIES:
				// The whole list is replaced by a clear followed by addAll. newValue must be a
				// Collection of Activity, or the cast fails at runtime.
				getStartActivities().clear();
				getStartActivities().addAll((Collection<? extends Activity>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.INVOKE_PROCESS_SERVICE__PROCESS:
				// Unsetting is the same as setting null, so listeners receive a SET notification.
				setProcess((Process)null);
				return;
			case CommonPackage.INVOKE_PROCESS_SERVICE__START_ACTIVITIES:
				getStartActivities().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.INVOKE_PROCESS_SERVICE__PROCESS:
				return process != null;
			case CommonPackage.INVOKE_PROCESS_SERVICE__START_ACTIVITIES:
				// An empty list counts as unset, so a list that was filled and then cleared
				// reports false, the same as one never created.
				return startActivities != null && !startActivities.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //InvokeProcessServiceImpl
