package com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Pattern Metadata</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.PatternMetadataImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.PatternMetadataImpl#getCode <em>Code</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.PatternMetadataImpl#getRuleSet <em>Rule Set</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.PatternMetadataImpl#getMetadataName <em>Metadata Name</em>}</li>
 * </ul>
 */
public class PatternMetadataImpl extends DataModelImpl implements PatternMetadata {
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
	 * The default value of the '{@link #getRuleSet() <em>Rule Set</em>}' attribute.
	 * @see #getRuleSet()
	 */
	protected static final String RULE_SET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRuleSet() <em>Rule Set</em>}' attribute.
	 * @see #getRuleSet()
	 */
	protected String ruleSet = RULE_SET_EDEFAULT;

	/**
	 * The default value of the '{@link #getMetadataName() <em>Metadata Name</em>}' attribute.
	 * @see #getMetadataName()
	 */
	protected static final String METADATA_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMetadataName() <em>Metadata Name</em>}' attribute.
	 * @see #getMetadataName()
	 */
	protected String metadataName = METADATA_NAME_EDEFAULT;

	protected PatternMetadataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContentAnalyticsPackage.Literals.PATTERN_METADATA;
	}

	/**
	 * Description defaults to "", while code, rule set and metadata name default to null.
	 */
	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.PATTERN_METADATA__DESCRIPTION, oldDescription, description));
	}

	public String getCode() {
		return code;
	}

	public void setCode(String newCode) {
		String oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.PATTERN_METADATA__CODE, oldCode, code));
	}

	public String getRuleSet() {
		return ruleSet;
	}

	public void setRuleSet(String newRuleSet) {
		String oldRuleSet = ruleSet;
		ruleSet = newRuleSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.PATTERN_METADATA__RULE_SET, oldRuleSet, ruleSet));
	}

	public String getMetadataName() {
		return metadataName;
	}

	public void setMetadataName(String newMetadataName) {
		String oldMetadataName = metadataName;
		metadataName = newMetadataName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.PATTERN_METADATA__METADATA_NAME, oldMetadataName, metadataName));
	}

	/**
	 * IDs 5 to 8 follow those of DataModelImpl; the same numbers are used in the setter
	 * notifications and in eSet, eUnset and eIsSet, so they must change together.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// features: 5 description, 6 code, 7 rule set, 8 metadata name
		switch (featureID) {
			case ContentAnalyticsPackage.PATTERN_METADATA__DESCRIPTION:
				return getDescription();
			case ContentAnalyticsPackage.PATTERN_METADATA__CODE:
				return getCode();
			case ContentAnalyticsPackage.PATTERN_METADATA__RULE_SET:
				return getRuleSet();
			case ContentAnalyticsPackage.PATTERN_METADATA__METADATA_NAME:
				return getMetadataName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ContentAnalyticsPackage.PATTERN_METADATA__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ContentAnalyticsPackage.PATTERN_METADATA__CODE:
				setCode((String)newValue);
				return;
			case ContentAnalyticsPackage.PATTERN_METADATA__RULE_SET:
				setRuleSet((String)newValue);
				return;
			case ContentAnalyticsPackage.PATTERN_METADATA__METADATA_NAME:
				setMetadataName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ContentAnalyticsPackage.PATTERN_METADATA__DESCRIPTION:
				// Restores "" for description, null for the other three attributes, matching their
				// initial values.
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ContentAnalyticsPackage.PATTERN_METADATA__CODE:
				setCode(CODE_EDEFAULT);
				return;
			case ContentAnalyticsPackage.PATTERN_METADATA__RULE_SET:
				setRuleSet(RULE_SET_EDEFAULT);
				return;
			case ContentAnalyticsPackage.PATTERN_METADATA__METADATA_NAME:
				setMetadataName(METADATA_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ContentAnalyticsPackage.PATTERN_METADATA__DESCRIPTION:
				// With the "" default, setting description to null makes it count as set; setting
				// it back to "" makes it unset.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ContentAnalyticsPackage.PATTERN_METADATA__CODE:
				return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
			case ContentAnalyticsPackage.PATTERN_METADATA__RULE_SET:
				return RULE_SET_EDEFAULT == null ? ruleSet != null : !RULE_SET_EDEFAULT.equals(ruleSet);
			case ContentAnalyticsPackage.PATTERN_METADATA__METADATA_NAME:
				// Any non-null metadata name, including "", counts as set because the default is
				// null.
				return METADATA_NAME_EDEFAULT == null ? metadataName != null : !METADATA_NAME_EDEFAULT.equals(metadataName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's attributes are not loaded, so only the base text is shown.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Description: ");
		result.append(description);
		result.append(", Code: ");
		result.append(code);
		result.append(", RuleSet: ");
		result.append(ruleSet);
		result.append(", MetadataName: ");
		result.append(metadataName);
		result.append(')');
		return result.toString();
	}

} //PatternMetadataImpl
