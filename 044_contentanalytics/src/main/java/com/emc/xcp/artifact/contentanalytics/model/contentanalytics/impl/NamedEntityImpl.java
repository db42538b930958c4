package com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Named Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.NamedEntityImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.NamedEntityImpl#getCode <em>Code</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.NamedEntityImpl#getCartridgeName <em>Cartridge Name</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.NamedEntityImpl#getEntityName <em>Entity Name</em>}</li>
 * </ul>
 */
public class NamedEntityImpl extends DataModelImpl implements NamedEntity {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCode() <em>Code</em>}' attribute.
	 * @see #getCode()
	 */
	protected static final String CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCode() <em>Code</em>}' attribute.
	 * @see #getCode()
	 */
	protected String code = CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCartridgeName() <em>Cartridge Name</em>}' attribute.
	 * @see #getCartridgeName()
	 */
	protected static final String CARTRIDGE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCartridgeName() <em>Cartridge Name</em>}' attribute.
	 * @see #getCartridgeName()
	 */
	protected String cartridgeName = CARTRIDGE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * @see #getEntityName()
	 */
	protected static final String ENTITY_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * @see #getEntityName()
	 */
	protected String entityName = ENTITY_NAME_EDEFAULT;

	protected NamedEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContentAnalyticsPackage.Literals.NAMED_ENTITY;
	}

	/**
	 * Defaults to the empty string, not null, so a fresh object reports "" here.
	 */
	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.NAMED_ENTITY__DESCRIPTION, oldDescription, description));
	}

	public String getCode() {
		return code;
	}

	public void setCode(String newCode) {
		String oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.NAMED_ENTITY__CODE, oldCode, code));
	}

	public String getCartridgeName() {
		return cartridgeName;
	}

	public void setCartridgeName(String newCartridgeName) {
		String oldCartridgeName = cartridgeName;
		cartridgeName = newCartridgeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.NAMED_ENTITY__CARTRIDGE_NAME, oldCartridgeName, cartridgeName));
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String newEntityName) {
		String oldEntityName = entityName;
		entityName = newEntityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.NAMED_ENTITY__ENTITY_NAME, oldEntityName, entityName));
	}

	/**
	 * Feature IDs start at 5 because 0 to 4 belong to DataModelImpl and are handled by the super
	 * call; the numbers must match the SET notifications in the setters.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// features: 5 description, 6 code, 7 cartridge name, 8 entity name
		switch (featureID) {
			case ContentAnalyticsPackage.NAMED_ENTITY__DESCRIPTION:
				return getDescription();
			case ContentAnalyticsPackage.NAMED_ENTITY__CODE:
				return getCode();
			case ContentAnalyticsPackage.NAMED_ENTITY__CARTRIDGE_NAME:
				return getCartridgeName();
			case ContentAnalyticsPackage.NAMED_ENTITY__ENTITY_NAME:
				return getEntityName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ContentAnalyticsPackage.NAMED_ENTITY__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ContentAnalyticsPackage.NAMED_ENTITY__CODE:
				setCode((String)newValue);
				return;
			case ContentAnalyticsPackage.NAMED_ENTITY__CARTRIDGE_NAME:
				setCartridgeName((String)newValue);
				return;
			case ContentAnalyticsPackage.NAMED_ENTITY__ENTITY_NAME:
				setEntityName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ContentAnalyticsPackage.NAMED_ENTITY__DESCRIPTION:
				// Unset restores each attribute's own default: "" for description and entity name,
				// null for code and cartridge name.
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ContentAnalyticsPackage.NAMED_ENTITY__CODE:
				setCode(CODE_EDEFAULT);
				return;
			case ContentAnalyticsPackage.NAMED_ENTITY__CARTRIDGE_NAME:
				setCartridgeName(CARTRIDGE_NAME_EDEFAULT);
				return;
			case ContentAnalyticsPackage.NAMED_ENTITY__ENTITY_NAME:
				setEntityName(ENTITY_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ContentAnalyticsPackage.NAMED_ENTITY__DESCRIPTION:
				// With a non-null default, an explicit null counts as set, while "" counts as
				// unset; for null defaults any non-null value, even "", counts as set.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ContentAnalyticsPackage.NAMED_ENTITY__CODE:
				return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
			case ContentAnalyticsPackage.NAMED_ENTITY__CARTRIDGE_NAME:
				return CARTRIDGE_NAME_EDEFAULT == null ? cartridgeName != null : !CARTRIDGE_NAME_EDEFAULT.equals(cartridgeName);
			case ContentAnalyticsPackage.NAMED_ENTITY__ENTITY_NAME:
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy holds no loaded attribute values, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		// Null attributes are appended as the text "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Description: ");
		result.append(description);
		result.append(", Code: ");
		result.append(code);
		result.append(", CartridgeName: ");
		result.append(cartridgeName);
		result.append(", EntityName: ");
		result.append(entityName);
		result.append(')');
		return result.toString();
	}

} //NamedEntityImpl
