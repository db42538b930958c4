/*
 * Full-text searches are validated by checking each runtime filter (facet) declared on the search,
 * as the step the parent data-type validator runs through additionalValidations. A facet whose
 * attribute reference is a proxy, or has no resource, gets a missing-attribute error. Otherwise
 * its group-by kind is matched against the attribute's value type, and custom (non-distinct)
 * groupings have their ranges checked. Numeric ranges are first checked one by one for their
 * bounds, and only when every range passes are they compared pairwise for overlap. Every finding
 * is added to the shared diagnostic chain as an error; nothing is thrown or returned.
 */
package com.emc.xcp.artifact.search.validator.internal;

import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.fulltext.DateGroupBy;
import com.emc.xcp.model.search.fulltext.FilterGroupBy;
import com.emc.xcp.model.search.fulltext.FilterRange;
import com.emc.xcp.model.search.fulltext.FloatGroupBy;
import com.emc.xcp.model.search.fulltext.FloatRange;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.FulltextFactory;
import com.emc.xcp.model.search.fulltext.IntegerGroupBy;
import com.emc.xcp.model.search.fulltext.IntegerRange;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.search.fulltext.StringGroupBy;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * Validator for FullText Search.
 * 
 */
public class FullTextValidator extends DataTypeValidator {
	@Override
	public String getSearchType() {
		// The label comes from the inherited resource bundle under the FULL_TEXT key and is the
		// search-type name this validator reports.
		return bundle.getString("FULL_TEXT");
	}

	@Override
	protected void additionalValidations(final Search search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context) {
		// The cast assumes callers only pass full-text searches to this validator; any other
		// Search subtype would fail here with a ClassCastException.
		validateFacets((FullTextSearch) search, diagnosticChain, context);
	}

	private void validateFacets(final FullTextSearch search, final DiagnosticChain diagnosticChain,
			final Map<Object, Object> context) {
		for (final RuntimeFilter facet : search.getFilters()) {
			final EObject dataRef = (EObject) facet.getContextSelection().getDataRef();
			// The proxy test comes first because an unresolved reference cannot be inspected
			// further. The eResource check then catches a reference that resolved but is detached
			// from any resource, which gets a different message key with no attribute or parent
			// names. Each facet yields exactly one of the three outcomes, and the loop always
			// continues to the next facet.
			if (EMFModelCommonValidationUtil.isProxyReference((EObject) facet.getContextSelection().getDataRef(),
					context)) {
				generateDanglingRefError(search, diagnosticChain, facet);
			} else if (dataRef.eResource() == null) {
				final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
						FulltextFactory.eINSTANCE.getFulltextPackage().getRuntimeFilter_ContextSelection(), bundle,
						Diagnostic.ERROR, "ATTRIBUTE_FACET_MISSING_FT_UNKNOWN", facet.getLabel(), search.getLabel());
				diagnosticChain.add(modelDiagnotic);
			} else {
				// Validate facet type and content
				validateFacetType(search, diagnosticChain, facet);
				validateFacetContent(search, diagnosticChain, facet);
			}
		}
	}

	private void generateDanglingRefError(final FullTextSearch search, final DiagnosticChain diagnosticChain,
			final RuntimeFilter facet) {
		// Attribute and parent names are parsed from the proxy reference itself through inherited
		// helpers, since the target object cannot be loaded to read its label.
		final String missingAttribute = parseAttributeName((EObject) facet.getContextSelection().getDataRef());
		final String parentLabel = parseParentName((EObject) facet.getContextSelection().getDataRef());
		final String keyMessage = "ATTRIBUTE_FACET_MISSING_FT";
		final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
				FulltextFactory.eINSTANCE.getFulltextPackage().getRuntimeFilter_ContextSelection(), bundle,
				Diagnostic.ERROR, keyMessage, missingAttribute, parentLabel, facet.getLabel(), search.getLabel());
		diagnosticChain.add(modelDiagnotic);
	}

	private void validateFacetType(final FullTextSearch search, final DiagnosticChain diagnosticChain,
			final RuntimeFilter facet) {
		// Group-by kinds other than the four tested below leave isValid true, so they never raise
		// a type error.
		boolean isValid = true;
		final ValueType facetType = ContextSelectionUtils.getType(facet.getContextSelection());
		final FilterGroupBy filter = facet.getGroupBy();
		// Check value type and facet type
		if (filter instanceof IntegerGroupBy) {
			// Each group-by kind accepts one specific ValueType code; any other code on the
			// selected attribute marks the facet invalid.
			if (facetType.getValue() != 1) {
				isValid = false;
			}
		} else if (filter instanceof FloatGroupBy) {
			if (facetType.getValue() != 3) {
				isValid = false;
			}
		} else if (filter instanceof StringGroupBy) {
			if (facetType.getValue() != 0) {
				isValid = false;
			}
		} else if (filter instanceof DateGroupBy) {
			if (facetType.getValue() != 4) {
				isValid = false;
			}
		}
		// Create error if value type and facet type are different
		if (!isValid) {
			// Parse relevant data
			final Attribute attr = (Attribute) facet.getContextSelection().getDataRef();
			final String parentLabel = ContextSelectionUtils.getLabel(facet.getContextSelection().getParentRef());

			final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
					FulltextFactory.eINSTANCE.getFulltextPackage().getRuntimeFilter_ContextSelection(), bundle,
					Diagnostic.ERROR, "INVALID_TYPE_FACET", attr.getLabel(), parentLabel, facet.getLabel(),
					search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		}
	}

	private void validateFacetContent(final FullTextSearch search, final DiagnosticChain diagnosticChain,
			final RuntimeFilter facet) {
		// Distinct-value facets skip the range checks entirely; only custom groupings are
		// inspected.
		if (!facet.isDistinctValues()) {
			// Date group-bys and any other kinds fall through every branch below and get no
			// content check, while a string group-by on a custom grouping is always an error.
			final FilterGroupBy filter = facet.getGroupBy();
			// Integer value content validation.
			if (filter instanceof IntegerGroupBy) {
				final List<IntegerRange> ranges = ((IntegerGroupBy) filter).getRanges();
				diagnoseNumericFacetRange(search, diagnosticChain, facet, ranges);
			}

			// Float value content validation.
			else if (filter instanceof FloatGroupBy) {
				final List<FloatRange> ranges = ((FloatGroupBy) filter).getRanges();
				diagnoseNumericFacetRange(search, diagnosticChain, facet, ranges);
			}

			// String value content validation.
			else if (filter instanceof StringGroupBy) {
				// String facets cannot use custom ranges
				final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
						FulltextFactory.eINSTANCE.getFulltextPackage().getRuntimeFilter_ContextSelection(), bundle,
						Diagnostic.ERROR, "INVALID_RANGE_FACET", facet.getLabel(), search.getLabel());
				diagnosticChain.add(modelDiagnotic);
			}
		}
	}

	/**
	 * Validates Integer and Float ranges with the same generic mechanism.
	 * 
	 * @param search
	 * @param diagnosticChain
	 * @param facet
	 * @param ranges
	 */
	private <T extends FilterRange> void diagnoseNumericFacetRange(final FullTextSearch search,
			final DiagnosticChain diagnosticChain, final RuntimeFilter facet, final List<T> ranges) {
		// An empty range list on a custom grouping is an error on its own and is reported in the
		// else branch.
		if (!ranges.isEmpty()) {
			boolean isOK = true;
			for (final T facetRange : ranges) {
				// Because isOK short-circuits, isValidValues is no longer called for later ranges
				// once one range fails, so at most one bound error is reported per facet. Example:
				// ranges [min 5, max 1] then [no bounds] report only INVALID_CUSTOM_FACET_RANGE.
				isOK = isOK
						&& isValidValues(search, diagnosticChain, facet, getMaxValue(facetRange),
								getMinValue(facetRange), facetRange.getLabel());
			}
			// Only validate range overlaping if they are more than one range.
			if (isOK && ranges.size() > 1) {
				// Overlap is checked only on ranges that each passed isValidValues, so every
				// compared range has at least one bound set.
				validateOverlapping(ranges, search, diagnosticChain, facet);
			}
		} else {
			final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
					FulltextFactory.eINSTANCE.getFulltextPackage().getRuntimeFilter_ContextSelection(), bundle,
					Diagnostic.ERROR, "NO_RANGE_FACET", facet.getLabel(), search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		}
	}

	/**
	 * Reports an error if any Integer or Float range overlaps a following one.
	 * 
	 * @param search
	 * @param diagnosticChain
	 * @param facet
	 * @param ranges
	 */
	private <T extends FilterRange> void validateOverlapping(final List<T> ranges, final FullTextSearch search,
			final DiagnosticChain diagnosticChain, final RuntimeFilter facet) {
		boolean isValid = true;
		// Each range is compared with every later one through a list iterator starting at i+1, so
		// each pair is checked once. The loop stops at the first overlap, and a single error is
		// reported per facet. Example: for [0,10], [20,30], [5,15], step i=0 finds that [5,15]
		// overlaps [0,10].
		for (int i = 0; i < ranges.size() - 1 && isValid; i++) {
			isValid = !isBetween(ranges.get(i), ranges.listIterator(i + 1));
		}
		// Not valid because one of the range is between another
		if (!isValid) {
			final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
					FulltextFactory.eINSTANCE.getFulltextPackage().getRuntimeFilter_ContextSelection(), bundle,
					Diagnostic.ERROR, "OVERLAPPING_RANGE_FACET", facet.getLabel(), search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		}
	}

	/**
	 * Returns true when currentRange overlaps any range the iterator still yields, reading the
	 * iterator only until the first overlap. Bounds are compared as floats for both integer and
	 * float ranges.
	 */
	private <T extends FilterRange> boolean isBetween(final T currentRange, final Iterator<T> it) {
		boolean isBetween = false;
		final Number currentMin = getMinValue(currentRange);
		final Number currentMax = getMaxValue(currentRange);
		while (it.hasNext() && !isBetween) {
			final FilterRange newRange = it.next();
			final Number newRangeMax = getMaxValue(newRange);
			final Number newRangeMin = getMinValue(newRange);
			// A null bound means the range is open on that side
			final ArrayList<Number> items = new ArrayList<Number>();
			items.add(currentMin);
			items.add(currentMax);
			items.add(newRangeMin);
			items.add(newRangeMax);
			// The number of open bounds among the four values picks the comparison rule below.
			final int nbNullValues = countNull(items);
			switch (nbNullValues) {
				case 0:
					// With all bounds set, the range with the lower min overlaps the other only if
					// its max lies strictly above the other's min, so touching bounds are allowed.
					// Example: current [0,10] and new [10,20] give 10 > 10 false, so no overlap;
					// current [5,15] and new [0,10] take the else branch, where 5 < 10 means
					// overlap.
					if (currentMin.floatValue() < newRangeMin.floatValue()) {
						isBetween = currentMax.floatValue() > newRangeMin.floatValue();
					} else {
						isBetween = currentMin.floatValue() < newRangeMax.floatValue();
					}
					break;
				case 1:
					// With one open bound, the set bound of one range is compared against the
					// opposite bound of the other. Example: current [5, open] and new [0,10] give
					// 5 < 10, so overlap; current [15,20] and new [open,10] give 15 < 10 false, so
					// no overlap.
					if (currentMax == null || newRangeMin == null) {
						isBetween = currentMin.floatValue() < newRangeMax.floatValue();
					} else if (currentMin == null || newRangeMax == null) {
						isBetween = currentMax.floatValue() > newRangeMin.floatValue();
					}
					break;
				case 2:
					// Two ranges open on the same side always overlap. For opposite open sides the
					// remaining set bounds decide: current [open,10] and new [5,open] give 10 > 5,
					// so overlap.
					isBetween = (currentMin == null && newRangeMin == null) || (currentMax == null && newRangeMax == null);
					if (!isBetween) {
						if (currentMin == null && newRangeMax == null) {
							isBetween = currentMax.floatValue() > newRangeMin.floatValue();
						} else if (currentMax == null && newRangeMin == null) {
							isBetween = currentMin.floatValue() < newRangeMax.floatValue();
						}
					}
					break;
				default:
					// More than two open bounds always overlap
					isBetween = true;
			}
		}
		return isBetween;
	}

	/**
	 * Returns null when the range is neither kind or its max is unset, which isBetween treats as
	 * an open bound.
	 */
	private Number getMaxValue(final FilterRange currentRange) {
		Number max = null;
		if (currentRange instanceof FloatRange) {
			max = ((FloatRange) currentRange).getMax();
		} else if (currentRange instanceof IntegerRange) {
			max = ((IntegerRange) currentRange).getMax();
		}
		return max;
	}

	private Number getMinValue(final FilterRange currentRange) {
		Number min = null;
		if (currentRange instanceof FloatRange) {
			min = ((FloatRange) currentRange).getMin();
		} else if (currentRange instanceof IntegerRange) {
			min = ((IntegerRange) currentRange).getMin();
		}
		return min;
	}

	/**
	 * The count of null entries is what isBetween uses as the number of open bounds.
	 */
	private int countNull(final List<Number> items) {
		int index = 0;
		for (final Number element : items) {
			if (element == null) {
				index++;
			}
		}
		return index;
	}

	/**
	 * 
	 * @param search
	 * @param diagnosticChain
	 * @param facet
	 * @param max
	 * @param min
	 * @param facetRangeLabel
	 * @return true if at least one of min and max is not null and, when both are set, max is greater than min
	 */
	private boolean isValidValues(final FullTextSearch search, final DiagnosticChain diagnosticChain,
			final RuntimeFilter facet, final Number max, final Number min, final String facetRangeLabel) {
		boolean isValid = true;
		// A range with neither bound set gets its own message key, separate from the
		// inverted-bounds case below.
		if (max == null && min == null) {
			isValid = false;
			final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
					FulltextFactory.eINSTANCE.getFulltextPackage().getRuntimeFilter_ContextSelection(), bundle,
					Diagnostic.ERROR, "NO_VALUE_CUSTOM_FACET_RANGE", facetRangeLabel, facet.getLabel(),
					search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		} else if (max != null && min != null && max.floatValue() <= min.floatValue()) {
			isValid = false;
			final ModelDiagnostic modelDiagnotic = this.createModelDiagnostic(search,
					FulltextFactory.eINSTANCE.getFulltextPackage().getRuntimeFilter_ContextSelection(), bundle,
					Diagnostic.ERROR, "INVALID_CUSTOM_FACET_RANGE", facetRangeLabel, facet.getLabel(),
					search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		}
		// The return value only steers diagnoseNumericFacetRange; any error has already been added
		// to the chain.
		return isValid;
	}
}
