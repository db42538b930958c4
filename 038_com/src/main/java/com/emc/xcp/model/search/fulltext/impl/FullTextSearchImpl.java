package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.search.impl.DataTypeSearchImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Full Text Search</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.fulltext.impl.FullTextSearchImpl#isFuzzy <em>Fuzzy</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.fulltext.impl.FullTextSearchImpl#getFilters <em>Filters</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.fulltext.impl.FullTextSearchImpl#isFullText <em>Full Text</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.fulltext.impl.FullTextSearchImpl#isSummaryColumn <em>Summary Column</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FullTextSearchImpl extends DataTypeSearchImpl<DataType> implements FullTextSearch {
	/**
	 * The default value of the '{@link #isFuzzy() <em>Fuzzy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFuzzy()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FUZZY_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isFuzzy() <em>Fuzzy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFuzzy()
	 * @generated
	 * @ordered
	 */
	protected static final int FUZZY_EFLAG = 1 << 0;

	/**
	 * The cached value of the '{@link #getFilters() <em>Filters</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilters()
	 * @generated
	 * @ordered
	 */
	protected EList<RuntimeFilter> filters;

	/**
	 * The default value of the '{@link #isFullText() <em>Full Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFullText()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FULL_TEXT_EDEFAULT = true;

	/**
	 * The flag representing the value of the '{@link #isFullText() <em>Full Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFullText()
	 * @generated
	 * @ordered
	 */
	protected static final int FULL_TEXT_EFLAG = 1 << 1;

	/**
	 * The default value of the '{@link #isSummaryColumn() <em>Summary Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSummaryColumn()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SUMMARY_COLUMN_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isSummaryColumn() <em>Summary Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSummaryColumn()
	 * @generated
	 * @ordered
	 */
	protected static final int SUMMARY_COLUMN_EFLAG = 1 << 2;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected FullTextSearchImpl() {
		super();
		flags |= FULL_TEXT_EFLAG;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.FULL_TEXT_SEARCH;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isFuzzy() {
		return (flags & FUZZY_EFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFuzzy(boolean newFuzzy) {
		boolean oldFuzzy = (flags & FUZZY_EFLAG) != 0;
		if (newFuzzy) flags |= FUZZY_EFLAG; else flags &= ~FUZZY_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.FULL_TEXT_SEARCH__FUZZY, oldFuzzy, newFuzzy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<RuntimeFilter> getFilters() {
		if (filters == null) {
			filters = new EObjectContainmentEList<RuntimeFilter>(RuntimeFilter.class, this, FulltextPackage.FULL_TEXT_SEARCH__FILTERS);
		}
		return filters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isFullText() {
		return (flags & FULL_TEXT_EFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFullText(boolean newFullText) {
		boolean oldFullText = (flags & FULL_TEXT_EFLAG) != 0;
		if (newFullText) flags |= FULL_TEXT_EFLAG; else flags &= ~FULL_TEXT_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.FULL_TEXT_SEARCH__FULL_TEXT, oldFullText, newFullText));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSummaryColumn() {
		return (flags & SUMMARY_COLUMN_EFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSummaryColumn(boolean newSummaryColumn) {
		boolean oldSummaryColumn = (flags & SUMMARY_COLUMN_EFLAG) != 0;
		if (newSummaryColumn) flags |= SUMMARY_COLUMN_EFLAG; else flags &= ~SUMMARY_COLUMN_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.FULL_TEXT_SEARCH__SUMMARY_COLUMN, oldSummaryColumn, newSummaryColumn));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FulltextPackage.FULL_TEXT_SEARCH__FILTERS:
				return ((InternalEList<?>)getFilters()).basicRemove(otherEnd, msgs);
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
			case FulltextPackage.FULL_TEXT_SEARCH__FUZZY:
				return isFuzzy();
			case FulltextPackage.FULL_TEXT_SEARCH__FILTERS:
				return getFilters();
			case FulltextPackage.FULL_TEXT_SEARCH__FULL_TEXT:
				return isFullText();
			case FulltextPackage.FULL_TEXT_SEARCH__SUMMARY_COLUMN:
				return isSummaryColumn();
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
			case FulltextPackage.FULL_TEXT_SEARCH__FUZZY:
				setFuzzy((Boolean)newValue);
				return;
			case FulltextPackage.FULL_TEXT_SEARCH__FILTERS:
				getFilters().clear();
				getFilters().addAll((Collection<? extends RuntimeFilter>)newValue);
				return;
			case FulltextPackage.FULL_TEXT_SEARCH__FULL_TEXT:
				setFullText((Boolean)newValue);
				return;
			case FulltextPackage.FULL_TEXT_SEARCH__SUMMARY_COLUMN:
				setSummaryColumn((Boolean)newValue);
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
			case FulltextPackage.FULL_TEXT_SEARCH__FUZZY:
				setFuzzy(FUZZY_EDEFAULT);
				return;
			case FulltextPackage.FULL_TEXT_SEARCH__FILTERS:
				getFilters().clear();
				return;
			case FulltextPackage.FULL_TEXT_SEARCH__FULL_TEXT:
				setFullText(FULL_TEXT_EDEFAULT);
				return;
			case FulltextPackage.FULL_TEXT_SEARCH__SUMMARY_COLUMN:
				setSummaryColumn(SUMMARY_COLUMN_EDEFAULT);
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
			case FulltextPackage.FULL_TEXT_SEARCH__FUZZY:
				return ((flags & FUZZY_EFLAG) != 0);
			case FulltextPackage.FULL_TEXT_SEARCH__FILTERS:
				return filters != null && !filters.isEmpty();
			case FulltextPackage.FULL_TEXT_SEARCH__FULL_TEXT:
				return ((flags & FULL_TEXT_EFLAG) != 0) != FULL_TEXT_EDEFAULT;
			case FulltextPackage.FULL_TEXT_SEARCH__SUMMARY_COLUMN:
				return ((flags & SUMMARY_COLUMN_EFLAG) != 0);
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
		result.append(" (fuzzy: ");
		result.append((flags & FUZZY_EFLAG) != 0);
		result.append(", fullText: ");
		result.append((flags & FULL_TEXT_EFLAG) != 0);
		result.append(", summaryColumn: ");
		result.append((flags & SUMMARY_COLUMN_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}

} //FullTextSearchImpl
