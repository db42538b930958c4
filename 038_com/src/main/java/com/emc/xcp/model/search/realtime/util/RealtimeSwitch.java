/*
 * Dispatches on the class of a realtime model object and returns the first non-null result from a
 * chain of case methods, running from the object's own class through its supertypes to
 * defaultCase. All case methods return null here; subclasses override the ones they need, and
 * RealtimeAdapterFactory uses it this way to pick adapters.
 */
package com.emc.xcp.model.search.realtime.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringPredefinedInput;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.model.search.realtime.RealTimeStringFormInput;
import com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput;
import com.emc.xcp.model.search.realtime.RealtimePackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class RealtimeSwitch<T> extends Switch<T> {
	/**
	 * Shared across instances and set lazily from RealtimePackage.eINSTANCE by the first
	 * constructor call.
	 */
	protected static RealtimePackage modelPackage;

	public RealtimeSwitch() {
		if (modelPackage == null) {
			modelPackage = RealtimePackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case RealtimePackage.REAL_TIME_SEARCH: {
			RealTimeSearch realTimeSearch = (RealTimeSearch)theEObject;
			T result = caseRealTimeSearch(realTimeSearch);
			if (result == null) result = caseDataTypeSearch(realTimeSearch);
			if (result == null) result = caseSearch(realTimeSearch);
			if (result == null) result = caseDataModel(realTimeSearch);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case RealtimePackage.REAL_TIME_STRING_FORM_INPUT: {
			RealTimeStringFormInput realTimeStringFormInput = (RealTimeStringFormInput)theEObject;
			T result = caseRealTimeStringFormInput(realTimeStringFormInput);
			if (result == null) result = caseFormInput(realTimeStringFormInput);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case RealtimePackage.REAL_TIME_STRING_PREDEFINED_INPUT: {
			RealTimeStringPredefinedInput realTimeStringPredefinedInput = (RealTimeStringPredefinedInput)theEObject;
			T result = caseRealTimeStringPredefinedInput(realTimeStringPredefinedInput);
			// StringPredefinedInput is tried before the more general PredefinedInput, matching the
			// supertype order.
			if (result == null) result = caseStringPredefinedInput(realTimeStringPredefinedInput);
			if (result == null) result = casePredefinedInput(realTimeStringPredefinedInput);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		default: return defaultCase(theEObject);
		}
	}

	public T caseRealTimeSearch(RealTimeSearch object) {
		return null;
	}

	public T caseRealTimeStringFormInput(RealTimeStringFormInput object) {
		return null;
	}

	public T caseRealTimeStringPredefinedInput(RealTimeStringPredefinedInput object) {
		return null;
	}

	public T caseDataModel(DataModel object) {
		return null;
	}

	public T caseSearch(Search object) {
		return null;
	}

	public T caseDataTypeSearch(DataTypeSearch object) {
		return null;
	}

	public T caseFormInput(FormInput object) {
		return null;
	}

	public T casePredefinedInput(PredefinedInput object) {
		return null;
	}

	public T caseStringPredefinedInput(StringPredefinedInput object) {
		return null;
	}

	/**
	 * This is the last fallback of every chain; returning null here makes the whole switch return
	 * null.
	 */
	public T defaultCase(EObject object) {
		return null;
	}
}
