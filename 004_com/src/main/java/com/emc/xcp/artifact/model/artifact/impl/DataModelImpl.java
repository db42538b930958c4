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
			eNotify(new ENotificationImpl(this, Notification.SET, ArtifactPackage.DATA_MODEL__URN, oldUrn, urn));
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String newCategoryId) {
		String oldCategoryId = categoryId;
		categoryId = newCategoryId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArtifactPackage.DATA_MODEL__CATEGORY_ID, oldCategoryId, categoryId));
	}

	public ViewModel getViewModel() {
		// A proxy is replaced by the resolved object on first access, and listeners get a RESOLVE
		// notification only when resolution produced a different object.
		if (viewModel != null && viewModel.eIsProxy()) {
			InternalEObject oldViewModel = (InternalEObject) viewModel;
			viewModel = (ViewModel) eResolveProxy(oldViewModel);
			if (viewModel != oldViewModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ArtifactPackage.DATA_MODEL__VIEW_MODEL, oldViewModel, viewModel));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ArtifactPackage.DATA_MODEL__VIEW_MODEL, oldViewModel, viewModel));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArtifactPackage.DATA_MODEL__NAME, oldName, name));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArtifactPackage.DATA_MODEL__LABEL, oldLabel, label));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ArtifactPackage.DATA_MODEL__URN:
			return getUrn();
		case ArtifactPackage.DATA_MODEL__CATEGORY_ID:
			return getCategoryId();
		case ArtifactPackage.DATA_MODEL__VIEW_MODEL:
			// With resolve false, a proxy is returned unresolved so that no cross-resource load is
			// triggered.
			if (resolve)
				return getViewModel();
			return basicGetViewModel();
		case ArtifactPackage.DATA_MODEL__NAME:
			return getName();
		case ArtifactPackage.DATA_MODEL__LABEL:
			return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ArtifactPackage.DATA_MODEL__URN:
			setUrn((String) newValue);
			return;
		case ArtifactPackage.DATA_MODEL__CATEGORY_ID:
			setCategoryId((String) newValue);
			return;
		case ArtifactPackage.DATA_MODEL__VIEW_MODEL:
			setViewModel((ViewModel) newValue);
			return;
		case ArtifactPackage.DATA_MODEL__NAME:
			setName((String) newValue);
			return;
		case ArtifactPackage.DATA_MODEL__LABEL:
			setLabel((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case ArtifactPackage.DATA_MODEL__URN:
			setUrn(URN_EDEFAULT);
			return;
		case ArtifactPackage.DATA_MODEL__CATEGORY_ID:
			setCategoryId(CATEGORY_ID_EDEFAULT);
			return;
		case ArtifactPackage.DATA_MODEL__VIEW_MODEL:
			// Unsetting the reference clears it to null, and eIsSet then reports false.
			setViewModel((ViewModel) null);
			return;
		case ArtifactPackage.DATA_MODEL__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ArtifactPackage.DATA_MODEL__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ArtifactPackage.DATA_MODEL__URN:
			// Every default is null, so a feature counts as set exactly when its field is
			// non-null.
			return URN_EDEFAULT == null ? urn != null : !URN_EDEFAULT.equals(urn);
		case ArtifactPackage.DATA_MODEL__CATEGORY_ID:
			return CATEGORY_ID_EDEFAULT == null ? categoryId != null : !CATEGORY_ID_EDEFAULT.equals(categoryId);
		case ArtifactPackage.DATA_MODEL__VIEW_MODEL:
			return viewModel != null;
		case ArtifactPackage.DATA_MODEL__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ArtifactPackage.DATA_MODEL__LABEL:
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
