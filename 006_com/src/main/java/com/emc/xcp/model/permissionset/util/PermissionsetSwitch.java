package com.emc.xcp.model.permissionset.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionsetPackage;
import java.util.List;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)}
 * calls <code>caseXXX</code> for each class of the model, starting with the actual class of the
 * object and going up the inheritance hierarchy until a non-null result is returned.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.permissionset.PermissionsetPackage
 * @generated
 */
public class PermissionsetSwitch<T> {
	protected static PermissionsetPackage modelPackage;

	/** @generated */
	public PermissionsetSwitch() {
		if (modelPackage == null) {
			modelPackage = PermissionsetPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/** @generated */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/** @generated */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case PermissionsetPackage.PERMISSION_SET: {
				PermissionSet permissionSet = (PermissionSet)theEObject;
				T result = casePermissionSet(permissionSet);
				if (result == null) result = caseDataModel(permissionSet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PermissionsetPackage.PERMISSION: {
				Permission permission = (Permission)theEObject;
				T result = casePermission(permission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PermissionsetPackage.INTERNAL_ACCESSOR: {
				InternalAccessor internalAccessor = (InternalAccessor)theEObject;
				T result = caseInternalAccessor(internalAccessor);
				if (result == null) result = caseIdentity(internalAccessor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>InternalAccessor</em>'.
	 * @generated
	 */
	public T caseInternalAccessor(InternalAccessor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Permission</em>'.
	 * @generated
	 */
	public T casePermission(Permission object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PermissionSet</em>'.
	 * @generated
	 */
	public T casePermissionSet(PermissionSet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DataModel</em>'.
	 * @generated
	 */
	public T caseDataModel(DataModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Identity</em>'.
	 * @generated
	 */
	public T caseIdentity(Identity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'; the last case, when no other case returns non-null.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //PermissionsetSwitch
