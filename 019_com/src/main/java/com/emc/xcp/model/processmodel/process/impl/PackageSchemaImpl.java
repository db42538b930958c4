package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.process.PackageSchema;
import com.emc.xcp.model.processmodel.process.ProcessPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Package Schema</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.PackageSchemaImpl#getRepositorySchema <em>Repository Schema</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.PackageSchemaImpl#getLocalSchema <em>Local Schema</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PackageSchemaImpl extends EObjectImpl implements PackageSchema {
	/**
	 * The cached value of the '{@link #getRepositorySchema() <em>Repository Schema</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRepositorySchema()
	 * @generated
	 * @ordered
	 */
	protected ExternalReference repositorySchema;

	/**
	 * The default value of the '{@link #getLocalSchema() <em>Local Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalSchema()
	 * @generated
	 * @ordered
	 */
	protected static final String LOCAL_SCHEMA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocalSchema() <em>Local Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalSchema()
	 * @generated
	 * @ordered
	 */
	protected String localSchema = LOCAL_SCHEMA_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PackageSchemaImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.PACKAGE_SCHEMA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ExternalReference getRepositorySchema() {
		return repositorySchema;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRepositorySchema(
			ExternalReference newRepositorySchema, NotificationChain msgs) {
		ExternalReference oldRepositorySchema = repositorySchema;
		repositorySchema = newRepositorySchema;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA,
					oldRepositorySchema, newRepositorySchema);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRepositorySchema(ExternalReference newRepositorySchema) {
		if (newRepositorySchema != repositorySchema) {
			NotificationChain msgs = null;
			if (repositorySchema != null)
				msgs = ((InternalEObject) repositorySchema).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA,
						null, msgs);
			if (newRepositorySchema != null)
				msgs = ((InternalEObject) newRepositorySchema).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA,
						null, msgs);
			msgs = basicSetRepositorySchema(newRepositorySchema, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA,
					newRepositorySchema, newRepositorySchema));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLocalSchema() {
		return localSchema;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLocalSchema(String newLocalSchema) {
		String oldLocalSchema = localSchema;
		localSchema = newLocalSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProcessPackage.PACKAGE_SCHEMA__LOCAL_SCHEMA, oldLocalSchema,
					localSchema));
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
		case ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA:
			return basicSetRepositorySchema(null, msgs);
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
		case ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA:
			return getRepositorySchema();
		case ProcessPackage.PACKAGE_SCHEMA__LOCAL_SCHEMA:
			return getLocalSchema();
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
		case ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA:
			setRepositorySchema((ExternalReference)newValue);
			return;
		case ProcessPackage.PACKAGE_SCHEMA__LOCAL_SCHEMA:
			setLocalSchema((String)newValue);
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
		case ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA:
			setRepositorySchema((ExternalReference)null);
			return;
		case ProcessPackage.PACKAGE_SCHEMA__LOCAL_SCHEMA:
			setLocalSchema(LOCAL_SCHEMA_EDEFAULT);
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
		case ProcessPackage.PACKAGE_SCHEMA__REPOSITORY_SCHEMA:
			return repositorySchema != null;
		case ProcessPackage.PACKAGE_SCHEMA__LOCAL_SCHEMA:
			return LOCAL_SCHEMA_EDEFAULT == null ? localSchema != null : !LOCAL_SCHEMA_EDEFAULT.equals(localSchema);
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
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (localSchema: ");
		result.append(localSchema);
		result.append(')');
		return result.toString();
	}

} //PackageSchemaImpl
