package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.BooleanFilter;
import com.emc.xcp.model.search.fulltext.BooleanGroupBy;
import com.emc.xcp.model.search.fulltext.DateFilter;
import com.emc.xcp.model.search.fulltext.DateGroupBy;
import com.emc.xcp.model.search.fulltext.DateRange;
import com.emc.xcp.model.search.fulltext.FilterOrder;
import com.emc.xcp.model.search.fulltext.FloatFilter;
import com.emc.xcp.model.search.fulltext.FloatGroupBy;
import com.emc.xcp.model.search.fulltext.FloatRange;
import com.emc.xcp.model.search.fulltext.FullTextFormInput;
import com.emc.xcp.model.search.fulltext.FullTextPredefinedInput;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.FulltextFactory;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.IntegerFilter;
import com.emc.xcp.model.search.fulltext.IntegerGroupBy;
import com.emc.xcp.model.search.fulltext.IntegerRange;
import com.emc.xcp.model.search.fulltext.StringFilter;
import com.emc.xcp.model.search.fulltext.StringGroupBy;
import com.emc.xcp.model.search.fulltext.StringRange;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class FulltextFactoryImpl extends EFactoryImpl implements FulltextFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FulltextFactory init() {
		try {
			FulltextFactory theFulltextFactory = (FulltextFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/search/fulltext");
			if (theFulltextFactory != null) {
				return theFulltextFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new FulltextFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FulltextFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case FulltextPackage.FULL_TEXT_SEARCH: return createFullTextSearch();
			case FulltextPackage.FULL_TEXT_PREDEFINED_INPUT: return createFullTextPredefinedInput();
			case FulltextPackage.FULL_TEXT_FORM_INPUT: return createFullTextFormInput();
			case FulltextPackage.INTEGER_FILTER: return (EObject)createIntegerFilter();
			case FulltextPackage.FLOAT_FILTER: return (EObject)createFloatFilter();
			case FulltextPackage.STRING_FILTER: return (EObject)createStringFilter();
			case FulltextPackage.DATE_FILTER: return (EObject)createDateFilter();
			case FulltextPackage.BOOLEAN_FILTER: return (EObject)createBooleanFilter();
			case FulltextPackage.INTEGER_GROUP_BY: return (EObject)createIntegerGroupBy();
			case FulltextPackage.FLOAT_GROUP_BY: return (EObject)createFloatGroupBy();
			case FulltextPackage.STRING_GROUP_BY: return (EObject)createStringGroupBy();
			case FulltextPackage.DATE_GROUP_BY: return (EObject)createDateGroupBy();
			case FulltextPackage.BOOLEAN_GROUP_BY: return (EObject)createBooleanGroupBy();
			case FulltextPackage.INTEGER_RANGE: return (EObject)createIntegerRange();
			case FulltextPackage.FLOAT_RANGE: return (EObject)createFloatRange();
			case FulltextPackage.STRING_RANGE: return (EObject)createStringRange();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case FulltextPackage.DATE_RANGE:
				return createDateRangeFromString(eDataType, initialValue);
			case FulltextPackage.FILTER_ORDER:
				return createFilterOrderFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case FulltextPackage.DATE_RANGE:
				return convertDateRangeToString(eDataType, instanceValue);
			case FulltextPackage.FILTER_ORDER:
				return convertFilterOrderToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FullTextSearch createFullTextSearch() {
		FullTextSearchImpl fullTextSearch = new FullTextSearchImpl();
		return fullTextSearch;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FullTextPredefinedInput createFullTextPredefinedInput() {
		FullTextPredefinedInputImpl fullTextPredefinedInput = new FullTextPredefinedInputImpl();
		return fullTextPredefinedInput;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FullTextFormInput createFullTextFormInput() {
		FullTextFormInputImpl fullTextFormInput = new FullTextFormInputImpl();
		return fullTextFormInput;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IntegerFilter createIntegerFilter() {
		IntegerFilterImpl integerFilter = new IntegerFilterImpl();
		return integerFilter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FloatFilter createFloatFilter() {
		FloatFilterImpl floatFilter = new FloatFilterImpl();
		return floatFilter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public StringFilter createStringFilter() {
		StringFilterImpl stringFilter = new StringFilterImpl();
		return stringFilter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DateFilter createDateFilter() {
		DateFilterImpl dateFilter = new DateFilterImpl();
		return dateFilter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BooleanFilter createBooleanFilter() {
		BooleanFilterImpl booleanFilter = new BooleanFilterImpl();
		return booleanFilter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IntegerGroupBy createIntegerGroupBy() {
		IntegerGroupByImpl integerGroupBy = new IntegerGroupByImpl();
		return integerGroupBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FloatGroupBy createFloatGroupBy() {
		FloatGroupByImpl floatGroupBy = new FloatGroupByImpl();
		return floatGroupBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public StringGroupBy createStringGroupBy() {
		StringGroupByImpl stringGroupBy = new StringGroupByImpl();
		return stringGroupBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DateGroupBy createDateGroupBy() {
		DateGroupByImpl dateGroupBy = new DateGroupByImpl();
		return dateGroupBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BooleanGroupBy createBooleanGroupBy() {
		BooleanGroupByImpl booleanGroupBy = new BooleanGroupByImpl();
		return booleanGroupBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IntegerRange createIntegerRange() {
		IntegerRangeImpl integerRange = new IntegerRangeImpl();
		return integerRange;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FloatRange createFloatRange() {
		FloatRangeImpl floatRange = new FloatRangeImpl();
		return floatRange;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public StringRange createStringRange() {
		StringRangeImpl stringRange = new StringRangeImpl();
		return stringRange;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DateRange createDateRangeFromString(EDataType eDataType, String initialValue) {
		DateRange result = DateRange.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertDateRangeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FilterOrder createFilterOrderFromString(EDataType eDataType, String initialValue) {
		FilterOrder result = FilterOrder.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertFilterOrderToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FulltextPackage getFulltextPackage() {
		return (FulltextPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static FulltextPackage getPackage() {
		return FulltextPackage.eINSTANCE;
	}

} //FulltextFactoryImpl
