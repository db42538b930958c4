package com.emc.xcp.artifact.javamodule.impl;

import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Java Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl#getInterfaceClassNames <em>Interface Class Names</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl#getImplementationClass <em>Implementation Class</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl#getInterfaceJars <em>Interface Jars</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl#getImplementationJars <em>Implementation Jars</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl#getLibraries <em>Libraries</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl#getDescription <em>Description</em>}</li>
 * </ul>
 *
 * @generated
 */
public class JavaModuleImpl extends DataModelImpl implements JavaModule {
	/**
	 * The cached value of the '{@link #getInterfaceClassNames() <em>Interface Class Names</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceClassNames()
	 * @generated
	 * @ordered
	 */
	protected EList<String> interfaceClassNames;

	/**
	 * The default value of the '{@link #getImplementationClass() <em>Implementation Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplementationClass()
	 * @generated
	 * @ordered
	 */
	protected static final String IMPLEMENTATION_CLASS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImplementationClass() <em>Implementation Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplementationClass()
	 * @generated
	 * @ordered
	 */
	protected String implementationClass = IMPLEMENTATION_CLASS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInterfaceJars() <em>Interface Jars</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceJars()
	 * @generated
	 * @ordered
	 */
	protected EList<ArtifactContent> interfaceJars;

	/**
	 * The cached value of the '{@link #getImplementationJars() <em>Implementation Jars</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplementationJars()
	 * @generated
	 * @ordered
	 */
	protected EList<ArtifactContent> implementationJars;

	/**
	 * The cached value of the '{@link #getLibraries() <em>Libraries</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLibraries()
	 * @generated
	 * @ordered
	 */
	protected EList<JavaLibrary> libraries;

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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected JavaModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JavamodulePackage.Literals.JAVA_MODULE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<String> getInterfaceClassNames() {
		if (interfaceClassNames == null) {
			interfaceClassNames = new EDataTypeUniqueEList<String>(String.class, this, JavamodulePackage.JAVA_MODULE__INTERFACE_CLASS_NAMES);
		}
		return interfaceClassNames;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getImplementationClass() {
		return implementationClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setImplementationClass(String newImplementationClass) {
		String oldImplementationClass = implementationClass;
		implementationClass = newImplementationClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_CLASS, oldImplementationClass, implementationClass));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ArtifactContent> getInterfaceJars() {
		if (interfaceJars == null) {
			interfaceJars = new EObjectContainmentEList<ArtifactContent>(ArtifactContent.class, this, JavamodulePackage.JAVA_MODULE__INTERFACE_JARS);
		}
		return interfaceJars;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ArtifactContent> getImplementationJars() {
		if (implementationJars == null) {
			implementationJars = new EObjectContainmentEList<ArtifactContent>(ArtifactContent.class, this, JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_JARS);
		}
		return implementationJars;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<JavaLibrary> getLibraries() {
		if (libraries == null) {
			libraries = new EObjectResolvingEList<JavaLibrary>(JavaLibrary.class, this, JavamodulePackage.JAVA_MODULE__LIBRARIES);
		}
		return libraries;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, JavamodulePackage.JAVA_MODULE__DESCRIPTION, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case JavamodulePackage.JAVA_MODULE__INTERFACE_JARS:
				return ((InternalEList<?>)getInterfaceJars()).basicRemove(otherEnd, msgs);
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_JARS:
				return ((InternalEList<?>)getImplementationJars()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case JavamodulePackage.JAVA_MODULE__INTERFACE_CLASS_NAMES:
				return getInterfaceClassNames();
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_CLASS:
				return getImplementationClass();
			case JavamodulePackage.JAVA_MODULE__INTERFACE_JARS:
				return getInterfaceJars();
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_JARS:
				return getImplementationJars();
			case JavamodulePackage.JAVA_MODULE__LIBRARIES:
				return getLibraries();
			case JavamodulePackage.JAVA_MODULE__DESCRIPTION:
				return getDescription();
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
			case JavamodulePackage.JAVA_MODULE__INTERFACE_CLASS_NAMES:
				getInterfaceClassNames().clear();
				getInterfaceClassNames().addAll((Collection<? extends String>)newValue);
				return;
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_CLASS:
				setImplementationClass((String)newValue);
				return;
			case JavamodulePackage.JAVA_MODULE__INTERFACE_JARS:
				getInterfaceJars().clear();
				getInterfaceJars().addAll((Collection<? extends ArtifactContent>)newValue);
				return;
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_JARS:
				getImplementationJars().clear();
				getImplementationJars().addAll((Collection<? extends ArtifactContent>)newValue);
				return;
			case JavamodulePackage.JAVA_MODULE__LIBRARIES:
				getLibraries().clear();
				getLibraries().addAll((Collection<? extends JavaLibrary>)newValue);
				return;
			case JavamodulePackage.JAVA_MODULE__DESCRIPTION:
				setDescription((String)newValue);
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
			case JavamodulePackage.JAVA_MODULE__INTERFACE_CLASS_NAMES:
				getInterfaceClassNames().clear();
				return;
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_CLASS:
				setImplementationClass(IMPLEMENTATION_CLASS_EDEFAULT);
				return;
			case JavamodulePackage.JAVA_MODULE__INTERFACE_JARS:
				getInterfaceJars().clear();
				return;
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_JARS:
				getImplementationJars().clear();
				return;
			case JavamodulePackage.JAVA_MODULE__LIBRARIES:
				getLibraries().clear();
				return;
			case JavamodulePackage.JAVA_MODULE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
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
			case JavamodulePackage.JAVA_MODULE__INTERFACE_CLASS_NAMES:
				return interfaceClassNames != null && !interfaceClassNames.isEmpty();
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_CLASS:
				return IMPLEMENTATION_CLASS_EDEFAULT == null ? implementationClass != null : !IMPLEMENTATION_CLASS_EDEFAULT.equals(implementationClass);
			case JavamodulePackage.JAVA_MODULE__INTERFACE_JARS:
				return interfaceJars != null && !interfaceJars.isEmpty();
			case JavamodulePackage.JAVA_MODULE__IMPLEMENTATION_JARS:
				return implementationJars != null && !implementationJars.isEmpty();
			case JavamodulePackage.JAVA_MODULE__LIBRARIES:
				return libraries != null && !libraries.isEmpty();
			case JavamodulePackage.JAVA_MODULE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (interfaceClassNames: ");
		result.append(interfaceClassNames);
		result.append(", implementationClass: ");
		result.append(implementationClass);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //JavaModuleImpl
