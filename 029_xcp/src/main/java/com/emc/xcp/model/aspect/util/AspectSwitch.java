/*
 * Lets subclasses choose a result per model class by overriding case methods. Every case returns
 * null here, which tells doSwitch to keep falling through.
 */
package com.emc.xcp.model.aspect.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.aspect.AspectPackage;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.datatypes.Part;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Dispatches on the aspect model's classes, falling back through their supertypes.
 */
public class AspectSwitch<T> extends Switch<T> {

	/**
	 * Static and shared across all switches. It is assigned lazily by the first constructor.
	 */
	protected static AspectPackage modelPackage;

	public AspectSwitch() {
        if (modelPackage == null) {
            modelPackage = AspectPackage.eINSTANCE;
        }
	}

	@Override
    protected boolean isSwitchFor(EPackage ePackage) {
		// This is an identity check. Only the exact package instance counts.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	@Override
    protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		// The first non-null result wins. For example, if only casePart and caseDataModel are
		// overridden, an Aspect gets casePart's result and caseDataModel is never called.
		case AspectPackage.ASPECT: {
				Aspect aspect = (Aspect)theEObject;
				T result = caseAspect(aspect);
				if (result == null) result = casePart(aspect);
				if (result == null) result = caseCommonDataModel(aspect);
				if (result == null) result = caseDataModel(aspect);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
		// Any classifier ID other than ASPECT goes straight to defaultCase.
		default: return defaultCase(theEObject);
		}
	}

	public T caseAspect(Aspect object) {
		return null;
	}

	public T caseDataModel(DataModel object) {
		return null;
	}

	public T caseCommonDataModel(CommonDataModel object) {
		return null;
	}

	public T casePart(Part object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

} //AspectSwitch
