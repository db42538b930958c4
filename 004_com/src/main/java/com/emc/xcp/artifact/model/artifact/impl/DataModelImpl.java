package com.emc.xcp.artifact.model.artifact.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.model.artifact.ViewModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactURN;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DataModelImpl extends EObjectImpl implements DataModel {
	protected static final String URN_EDEFAULT = null;

	protected String urn = URN_EDEFAULT;

	protected static final String CATEGORY_ID_EDEFAULT = null;

	protected String categoryId = CATEGORY_ID_EDEFAULT;

	protected ViewModel viewModel;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected DataModelImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ArtifactPackage.Literals.DATA_MODEL;
	}

	public String getUrn() {
		return urn;
	}

	/**
	 * Listeners get a SET event with the old and new value even when both are equal.
	 */
	public void setUrn(String newUrn) {
		String oldUrn = urn;
		urn = newUrn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldUrn, urn));
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String newCategoryId) {
		String oldCategoryId = categoryId;
		categoryId = newCategoryId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCategoryId, categoryId));
	}

	public ViewModel getViewModel() {
		// A proxy is replaced by the resolved object on first access, and listeners get a RESOLVE
		// notification only when resolution produced a different object.
		if (viewModel != null && viewModel.eIsProxy()) {
			InternalEObject oldViewModel = (InternalEObject) viewModel;
			viewModel = (ViewModel) eResolveProxy(oldViewModel);
			if (viewModel != oldViewModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldViewModel, viewModel));
			}
		}
		return viewModel;
	}

	/**
	 * Returns the stored value without resolving it, which may be an unresolved proxy.
	 */
	public ViewModel basicGetViewModel() {
		return viewModel;
	}

	public void setViewModel(ViewModel newViewModel) {
		ViewModel oldViewModel = viewModel;
		viewModel = newViewModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldViewModel, viewModel));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLabel, label));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getUrn();
		case 1:
			return getCategoryId();
		case 2:
			// With resolve false, a proxy is returned unresolved so that no cross-resource load is
			// triggered.
			if (resolve)
				return getViewModel();
			return basicGetViewModel();
		case 3:
			return getName();
		case 4:
			return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setUrn((String) newValue);
			return;
		case 1:
			setCategoryId((String) newValue);
			return;
		case 2:
			setViewModel((ViewModel) newValue);
			return;
		case 3:
			setName((String) newValue);
			return;
		case 4:
			setLabel((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setUrn(URN_EDEFAULT);
			return;
		case 1:
			setCategoryId(CATEGORY_ID_EDEFAULT);
			return;
		case 2:
			// Unsetting the reference clears it to null, and eIsSet then reports false.
			setViewModel((ViewModel) null);
			return;
		case 3:
			setName(NAME_EDEFAULT);
			return;
		case 4:
			setLabel(LABEL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Every default is null, so a feature counts as set exactly when its field is
			// non-null.
			return URN_EDEFAULT == null ? urn != null : !URN_EDEFAULT.equals(urn);
		case 1:
			return CATEGORY_ID_EDEFAULT == null ? categoryId != null : !CATEGORY_ID_EDEFAULT.equals(categoryId);
		case 2:
			return viewModel != null;
		case 3:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 4:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// Printing fields would be misleading for an unresolved proxy, so only the proxy URI from
		// the superclass is printed.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (urn: ");
		result.append(urn);
		result.append(", categoryId: ");
		result.append(categoryId);
		result.append(", name: ");
		result.append(name);
		result.append(", label: ");
		result.append(label);
		result.append(')');
		return result.toString();
	}

	/**
	 * The URNs of the other data models that this model and its contents refer to (cross
	 * references, not containment). Subclasses add the references they hold in other forms.
	 * @generated not
	 */
	public Set<ArtifactURN> getOutboundReferences() {
		Set<ArtifactURN> references = new HashSet<ArtifactURN>();
		for (EObject target : EcoreUtil.CrossReferencer.find(Collections.singleton(this)).keySet()) {
			if (target instanceof DataModel && !EcoreUtil.isAncestor(this, target) && ((DataModel)target).getUrn() != null)
				references.add(new ArtifactURN(((DataModel)target).getUrn()));
		}
		return references;
	}

	/**
	 * Points every cross reference of this model to oldRef at newRef instead.
	 * @generated not
	 */
	public boolean replaceReferences(ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		if (oldRef instanceof EObject) {
			for (EStructuralFeature.Setting setting : EcoreUtil.UsageCrossReferencer.find((EObject)oldRef, this))
				EcoreUtil.replace(setting, oldRef, newRef);
		}
		return true;
	}

}
