/*
 * Produces EMF adapters for realtime model objects by dispatching the target's type through a
 * RealtimeSwitch, which tries cases from the most specific class up through its supertypes. Every
 * create method returns null, so createAdapter yields null unless a subclass overrides one of
 * them; the first non-null result along the chain wins.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class RealtimeAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and shared by every instance; the constructor fills it from RealtimePackage.eINSTANCE
	 * on first use.
	 */
	protected static RealtimePackage modelPackage;

	public RealtimeAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RealtimePackage.eINSTANCE;
		}
	}

	/**
	 * True for the package object itself or for an EObject whose class belongs directly to this
	 * package. An object whose class sits in another package gets false, even one extending a
	 * realtime class, and so does any non-EObject.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Each case hands off to the matching create method; a null return makes the switch try the
	 * next supertype case, ending at defaultCase.
	 */
	protected RealtimeSwitch<Adapter> modelSwitch =
		new RealtimeSwitch<Adapter>() {
			@Override
			public Adapter caseRealTimeSearch(RealTimeSearch object) {
				return createRealTimeSearchAdapter();
			}

			@Override
			public Adapter caseRealTimeStringFormInput(RealTimeStringFormInput object) {
				return createRealTimeStringFormInputAdapter();
			}

			@Override
			public Adapter caseRealTimeStringPredefinedInput(RealTimeStringPredefinedInput object) {
				return createRealTimeStringPredefinedInputAdapter();
			}

			@Override
			public Adapter caseDataModel(DataModel object) {
				return createDataModelAdapter();
			}

			@Override
			public Adapter caseSearch(Search object) {
				return createSearchAdapter();
			}

			@Override
			public Adapter caseDataTypeSearch(DataTypeSearch object) {
				return createDataTypeSearchAdapter();
			}

			@Override
			public Adapter caseFormInput(FormInput object) {
				return createFormInputAdapter();
			}

			@Override
			public Adapter casePredefinedInput(PredefinedInput object) {
				return createPredefinedInputAdapter();
			}

			@Override
			public Adapter caseStringPredefinedInput(StringPredefinedInput object) {
				return createStringPredefinedInputAdapter();
			}

			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject; any other Notifier fails this cast.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Override one of these to supply an adapter. For example, overriding only createSearchAdapter
	 * gives a RealTimeSearch that adapter once its own case and the DataTypeSearch case have
	 * returned null.
	 */
	public Adapter createRealTimeSearchAdapter() {
		return null;
	}

	public Adapter createRealTimeStringFormInputAdapter() {
		return null;
	}

	public Adapter createRealTimeStringPredefinedInputAdapter() {
		return null;
	}

	public Adapter createDataModelAdapter() {
		return null;
	}

	public Adapter createSearchAdapter() {
		return null;
	}

	public Adapter createDataTypeSearchAdapter() {
		return null;
	}

	public Adapter createFormInputAdapter() {
		return null;
	}

	public Adapter createPredefinedInputAdapter() {
		return null;
	}

	public Adapter createStringPredefinedInputAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}
}
