package com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Taxonomy</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.TaxonomyImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.TaxonomyImpl#getCode <em>Code</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.TaxonomyImpl#getTaxonomyName <em>Taxonomy Name</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.TaxonomyImpl#getGroupByLevel <em>Group By Level</em>}</li>
 * </ul>
 */
public class TaxonomyImpl extends DataModelImpl implements Taxonomy {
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
	 * The default value of the '{@link #getTaxonomyName() <em>Taxonomy Name</em>}' attribute.
	 * @see #getTaxonomyName()
	 */
	protected static final String TAXONOMY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaxonomyName() <em>Taxonomy Name</em>}' attribute.
	 * @see #getTaxonomyName()
	 */
	protected String taxonomyName = TAXONOMY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getGroupByLevel() <em>Group By Level</em>}' attribute.
	 * @see #getGroupByLevel()
	 */
	protected static final int GROUP_BY_LEVEL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getGroupByLevel() <em>Group By Level</em>}' attribute.
	 * @see #getGroupByLevel()
	 */
	protected int groupByLevel = GROUP_BY_LEVEL_EDEFAULT;

	protected TaxonomyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContentAnalyticsPackage.Literals.TAXONOMY;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.TAXONOMY__DESCRIPTION, oldDescription, description));
	}

	public String getCode() {
		return code;
	}

	public void setCode(String newCode) {
		String oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.TAXONOMY__CODE, oldCode, code));
	}

	public String getTaxonomyName() {
		return taxonomyName;
	}

	public void setTaxonomyName(String newTaxonomyName) {
		String oldTaxonomyName = taxonomyName;
		taxonomyName = newTaxonomyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.TAXONOMY__TAXONOMY_NAME, oldTaxonomyName, taxonomyName));
	}

	public int getGroupByLevel() {
		return groupByLevel;
	}

	public void setGroupByLevel(int newGroupByLevel) {
		int oldGroupByLevel = groupByLevel;
		groupByLevel = newGroupByLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.TAXONOMY__GROUP_BY_LEVEL, oldGroupByLevel, groupByLevel));
	}

	/**
	 * IDs 5 to 8 continue after the DataModelImpl features; group-by level is an int and is boxed
	 * to Integer on return.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// features: 5 description, 6 code, 7 taxonomy name, 8 group-by level
		switch (featureID) {
			case ContentAnalyticsPackage.TAXONOMY__DESCRIPTION:
				return getDescription();
			case ContentAnalyticsPackage.TAXONOMY__CODE:
				return getCode();
			case ContentAnalyticsPackage.TAXONOMY__TAXONOMY_NAME:
				return getTaxonomyName();
			case ContentAnalyticsPackage.TAXONOMY__GROUP_BY_LEVEL:
				// Autoboxing turns the int into an Integer, which reflective callers receive.
				return getGroupByLevel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ContentAnalyticsPackage.TAXONOMY__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ContentAnalyticsPackage.TAXONOMY__CODE:
				setCode((String)newValue);
				return;
			case ContentAnalyticsPackage.TAXONOMY__TAXONOMY_NAME:
				setTaxonomyName((String)newValue);
				return;
			case ContentAnalyticsPackage.TAXONOMY__GROUP_BY_LEVEL:
				// The cast unboxes, so a null value throws NullPointerException instead of setting
				// a default; use eUnset to reset it.
				setGroupByLevel((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ContentAnalyticsPackage.TAXONOMY__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ContentAnalyticsPackage.TAXONOMY__CODE:
				setCode(CODE_EDEFAULT);
				return;
			case ContentAnalyticsPackage.TAXONOMY__TAXONOMY_NAME:
				setTaxonomyName(TAXONOMY_NAME_EDEFAULT);
				return;
			case ContentAnalyticsPackage.TAXONOMY__GROUP_BY_LEVEL:
				// Resets group-by level to 0, the same as a freshly created object.
				setGroupByLevel(GROUP_BY_LEVEL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ContentAnalyticsPackage.TAXONOMY__DESCRIPTION:
				// With the "" default, a null description counts as set.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ContentAnalyticsPackage.TAXONOMY__CODE:
				return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
			case ContentAnalyticsPackage.TAXONOMY__TAXONOMY_NAME:
				return TAXONOMY_NAME_EDEFAULT == null ? taxonomyName != null : !TAXONOMY_NAME_EDEFAULT.equals(taxonomyName);
			case ContentAnalyticsPackage.TAXONOMY__GROUP_BY_LEVEL:
				// 0 is the default, so an explicitly stored 0 reports as not set; any other value,
				// negative included, reports as set.
				return groupByLevel != GROUP_BY_LEVEL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base text since their attributes are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Description: ");
		result.append(description);
		result.append(", Code: ");
		result.append(code);
		result.append(", TaxonomyName: ");
		result.append(taxonomyName);
		result.append(", GroupByLevel: ");
		result.append(groupByLevel);
		result.append(')');
		return result.toString();
	}

} //TaxonomyImpl
