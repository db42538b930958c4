package com.emc.xcp.artifact.javalibrary.impl;

import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.javalibrary.JavalibraryPackage;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * @generated
 */
public class JavaLibraryImpl extends DataModelImpl implements JavaLibrary {
    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
	protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
	protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The cached value of the '{@link #getJarResources() <em>Jar Resources</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getJarResources()
     * @generated
     * @ordered
     */
	protected EList<ArtifactContent> jarResources;

    /**
     * The cached value of the '{@link #getPropertyResources() <em>Property Resources</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPropertyResources()
     * @generated
     * @ordered
     */
	protected EList<ArtifactContent> propertyResources;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected JavaLibraryImpl() {
		super();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected EClass eStaticClass() {
		return JavalibraryPackage.Literals.JAVA_LIBRARY;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList<ArtifactContent> getJarResources() {
		if (jarResources == null) {
			jarResources = new EObjectContainmentEList<ArtifactContent>(ArtifactContent.class, this, JavalibraryPackage.JAVA_LIBRARY__JAR_RESOURCES);
		}
		return jarResources;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getDescription() {
		return description;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, JavalibraryPackage.JAVA_LIBRARY__DESCRIPTION, oldDescription, description));
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList<ArtifactContent> getPropertyResources() {
		if (propertyResources == null) {
			propertyResources = new EObjectContainmentEList<ArtifactContent>(ArtifactContent.class, this, JavalibraryPackage.JAVA_LIBRARY__PROPERTY_RESOURCES);
		}
		return propertyResources;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case JavalibraryPackage.JAVA_LIBRARY__JAR_RESOURCES:
				return ((InternalEList<?>)getJarResources()).basicRemove(otherEnd, msgs);
			case JavalibraryPackage.JAVA_LIBRARY__PROPERTY_RESOURCES:
				return ((InternalEList<?>)getPropertyResources()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case JavalibraryPackage.JAVA_LIBRARY__DESCRIPTION:
				return getDescription();
			case JavalibraryPackage.JAVA_LIBRARY__JAR_RESOURCES:
				return getJarResources();
			case JavalibraryPackage.JAVA_LIBRARY__PROPERTY_RESOURCES:
				return getPropertyResources();
		}
		return super.eGet(featureID, resolve, coreType);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case JavalibraryPackage.JAVA_LIBRARY__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case JavalibraryPackage.JAVA_LIBRARY__JAR_RESOURCES:
				getJarResources().clear();
				getJarResources().addAll((Collection<? extends ArtifactContent>)newValue);
				return;
			case JavalibraryPackage.JAVA_LIBRARY__PROPERTY_RESOURCES:
				getPropertyResources().clear();
				getPropertyResources().addAll((Collection<? extends ArtifactContent>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eUnset(int featureID) {
		switch (featureID) {
			case JavalibraryPackage.JAVA_LIBRARY__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case JavalibraryPackage.JAVA_LIBRARY__JAR_RESOURCES:
				getJarResources().clear();
				return;
			case JavalibraryPackage.JAVA_LIBRARY__PROPERTY_RESOURCES:
				getPropertyResources().clear();
				return;
		}
		super.eUnset(featureID);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case JavalibraryPackage.JAVA_LIBRARY__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case JavalibraryPackage.JAVA_LIBRARY__JAR_RESOURCES:
				return jarResources != null && !jarResources.isEmpty();
			case JavalibraryPackage.JAVA_LIBRARY__PROPERTY_RESOURCES:
				return propertyResources != null && !propertyResources.isEmpty();
		}
		return super.eIsSet(featureID);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} // JavaLibraryImpl
