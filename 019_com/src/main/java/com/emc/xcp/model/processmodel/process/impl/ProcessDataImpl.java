package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.adapter.ProcessDataChangeAdapter;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.Variable;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Process Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessDataImpl#getVariables <em>Variables</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessDataImpl#getPackages <em>Packages</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.ProcessDataImpl#getPackageCharacteristics <em>Package Characteristics</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProcessDataImpl extends EObjectImpl implements ProcessData {
	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<Variable> variables;

	/**
	 * The cached value of the '{@link #getPackages() <em>Packages</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPackages()
	 * @generated
	 * @ordered
	 */
	protected EList<Package> packages;

	/**
	 * The cached value of the '{@link #getPackageCharacteristics() <em>Package Characteristics</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPackageCharacteristics()
	 * @generated
	 * @ordered
	 */
	protected EMap<Package, PackageCharacteristics> packageCharacteristics;
	
	/**
	 * Lazily created adapter used to look up variables, packages and data items by name.
	 * Initialized in getVariable, getProcessDataItem and getPackage.
	 */
	private volatile ProcessDataChangeAdapter processDataChangerAdapter;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProcessDataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.PROCESS_DATA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<Variable> getVariables() {
		if (variables == null) {
			variables = new EObjectContainmentEList<Variable>(Variable.class,
					this, ProcessPackage.PROCESS_DATA__VARIABLES);
		}
		return variables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<Package> getPackages() {
		if (packages == null) {
			packages = new EObjectContainmentEList<Package>(Package.class, this,
					ProcessPackage.PROCESS_DATA__PACKAGES);
		}
		return packages;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Map<Package, PackageCharacteristics> getPackageCharacteristics() {
		if (packageCharacteristics == null) {
			packageCharacteristics = new EcoreEMap<Package,PackageCharacteristics>(ProcessPackage.Literals.PACKAGE_CHARACTERISTIC_MAP, PackageCharacteristicMapImpl.class, this, ProcessPackage.PROCESS_DATA__PACKAGE_CHARACTERISTICS);
		}
		return packageCharacteristics.map();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ProcessPackage.PROCESS_DATA__VARIABLES:
			return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
		case ProcessPackage.PROCESS_DATA__PACKAGES:
			return ((InternalEList<?>)getPackages()).basicRemove(otherEnd, msgs);
		case ProcessPackage.PROCESS_DATA__PACKAGE_CHARACTERISTICS:
			return ((InternalEList<?>)((EMap.InternalMapView<?, ?>)getPackageCharacteristics()).eMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	@Override
	public Variable getVariable(String variableName) {
		if (processDataChangerAdapter == null) {
			synchronized (this) {
				if (processDataChangerAdapter == null) {
					processDataChangerAdapter = new ProcessDataChangeAdapter(this);
				}
			}
		}
		return processDataChangerAdapter.<Variable>getSingleValue(variableName, Variable.class);
	}
	
	@Override
	public ProcessDataItem getProcessDataItem(String dataItemName) {
		if (processDataChangerAdapter == null) {
			synchronized (this) {
				if (processDataChangerAdapter == null) {
					processDataChangerAdapter = new ProcessDataChangeAdapter(this);
				}
			}
		}
		List<ProcessDataItem> dataItems = processDataChangerAdapter.getValues(dataItemName);
		return dataItems.size() > 0 ? dataItems.get(0) : null; 
	}
	
	@Override
	public Package getPackage(String packageName) {
		if (processDataChangerAdapter == null) {
			synchronized (this) {
				if (processDataChangerAdapter == null) {
					processDataChangerAdapter = new ProcessDataChangeAdapter(this);
				}
			}
		}
		return processDataChangerAdapter.<Package>getSingleValue(packageName, Package.class);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.PROCESS_DATA__VARIABLES:
			return getVariables();
		case ProcessPackage.PROCESS_DATA__PACKAGES:
			return getPackages();
		case ProcessPackage.PROCESS_DATA__PACKAGE_CHARACTERISTICS:
			if (coreType) {
				return ((EMap.InternalMapView<?, ?>)getPackageCharacteristics()).eMap();
			} else {
				return getPackageCharacteristics();
			}
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.PROCESS_DATA__VARIABLES:
			getVariables().clear();
			getVariables().addAll((Collection<? extends Variable>)newValue);
			return;
		case ProcessPackage.PROCESS_DATA__PACKAGES:
			getPackages().clear();
			getPackages().addAll((Collection<? extends Package>)newValue);
			return;
		case ProcessPackage.PROCESS_DATA__PACKAGE_CHARACTERISTICS:
			((EStructuralFeature.Setting)((EMap.InternalMapView<?, ?>)getPackageCharacteristics()).eMap()).set(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.PROCESS_DATA__VARIABLES:
			getVariables().clear();
			return;
		case ProcessPackage.PROCESS_DATA__PACKAGES:
			getPackages().clear();
			return;
		case ProcessPackage.PROCESS_DATA__PACKAGE_CHARACTERISTICS:
			getPackageCharacteristics().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.PROCESS_DATA__VARIABLES:
			return variables != null && !variables.isEmpty();
		case ProcessPackage.PROCESS_DATA__PACKAGES:
			return packages != null && !packages.isEmpty();
		case ProcessPackage.PROCESS_DATA__PACKAGE_CHARACTERISTICS:
			return packageCharacteristics != null && !packageCharacteristics.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProcessDataImpl
