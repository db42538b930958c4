/*
 * Builds the EMF model objects behind a full-text search artifact: search inputs, runtime facet
 * filters, group-by and range objects, and the FullTextSearch data model itself. String-typed
 * attributes get full-text-specific inputs, while other value types fall back to the
 * SearchArtifactFactory base. createArtifactDataModel fills a FullTextSearch from the DATATYPE and
 * FULLTEXT context entries, then hands it to a FullTextDataSourceFactory to update its data
 * service contract. generateRootContextNode builds its tree from the search's data type, so that
 * data type should already be set, as createArtifactDataModel does.
 */
package com.emc.xcp.artifact.search.factory.fulltext;

import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.SearchModelException;
import com.emc.xcp.artifact.search.factory.SearchArtifactFactory;
import com.emc.xcp.artifact.search.factory.SearchFactoryUtils;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringOperator;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.search.FolderIDFormInput;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.search.fulltext.BooleanGroupBy;
import com.emc.xcp.model.search.fulltext.DateGroupBy;
import com.emc.xcp.model.search.fulltext.DateRange;
import com.emc.xcp.model.search.fulltext.FilterOrder;
import com.emc.xcp.model.search.fulltext.FloatGroupBy;
import com.emc.xcp.model.search.fulltext.FloatRange;
import com.emc.xcp.model.search.fulltext.FullTextFormInput;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.FulltextFactory;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.IntegerGroupBy;
import com.emc.xcp.model.search.fulltext.IntegerRange;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.search.fulltext.StringGroupBy;
import com.emc.xcp.model.search.fulltext.StringRange;
import com.emc.xcp.model.types.ValueType;

import java.util.Map;

public class FullTextArtifactFactory extends SearchArtifactFactory {

	public static FullTextArtifactFactory INSTANCE = new FullTextArtifactFactory();

	public static final String FULLTEXT_SEARCH_CATEGORY_ID = "com.emc.xcp.artifact.search.fulltext";
	/**
	 * Key read in createArtifactDataModel; its value is cast to DataType, so any other type there
	 * throws ClassCastException.
	 */
	public static final String CONTEXT_DATATYPE = "DATATYPE";
	/**
	 * Key read in createArtifactDataModel; its value is cast to Boolean, and a missing entry
	 * counts as true.
	 */
	public static final String CONTEXT_FULLTEXT = "FULLTEXT";
	public static final String FACET_PREFIX = "facet_";
	public static final int DEFAULT_MAX_FACET_VALUES = 50;

	@Override
	public PredefinedInput createPredefinedInput(ContextSelection attribute) {

		// Only STRING attributes get a full-text predefined input, whose value starts as an empty
		// Expression; every other value type is left to the base factory.
		if (ContextSelectionUtils.getType(attribute) == ValueType.STRING) {

			PredefinedInput oInput = null;
			Expression value = CommonFactory.eINSTANCE.createExpression();
			oInput = FulltextFactory.eINSTANCE.createFullTextPredefinedInput();
			oInput.setOperator(StringOperator.EQUAL);
			oInput.setContextSelection(attribute);
			oInput.setValue(value);

			return oInput;
		}

		return super.createPredefinedInput(attribute);
	}

	@Override
	public FormInput createFormInput(ContextSelection attribute) {

		if (ContextSelectionUtils.getType(attribute) == ValueType.STRING) {

			// The i_folder_id attribute gets a folder-ID input instead of a text input, with
			// recursion turned off by default.
			if ("i_folder_id".equals(ContextSelectionUtils.getName(attribute))) {
				FolderIDFormInput formInput = SearchFactory.eINSTANCE.createFolderIDFormInput();
				formInput.setOperator(StringOperator.EQUAL);
				formInput.setContextSelection(attribute);
				formInput.setIsRecursive(false);
				return formInput;
			}
			FullTextFormInput oInput = null;
			oInput = FulltextFactory.eINSTANCE.createFullTextFormInput();
			oInput.setOperator(StringOperator.EQUAL);
			// Fuzzy matching starts disabled; every other string attribute ends up here with an
			// EQUAL operator.
			oInput.setIsFuzzy(false);
			oInput.setContextSelection(attribute);
			return oInput;
		}

		return super.createFormInput(attribute);
	}

	/**
	 * Resolves the attribute against the search's data type into a context selection, then
	 * delegates to the selection-based overload, so the data model's data type must be set first.
	 */
	public InputParameter createInputParameter(IArtifactManager manager, Attribute attribute,
			FullTextSearch dataModel) {

		DataType dataType = dataModel.getDataType();
		ContextSelection contextSelection = getAttributeContextSelection(manager, attribute, dataType);

		return createInputParameter(contextSelection, dataModel);
	}

	/**
	 * Same resolution step as createInputParameter, then delegates to the selection-based
	 * createRuntimeFilter below.
	 */
	public RuntimeFilter createRuntimeFilter(IArtifactManager manager, Attribute attribute, FullTextSearch dataModel) {

		DataType dataType = dataModel.getDataType();
		ContextSelection contextSelection = getAttributeContextSelection(manager, attribute, dataType);

		return createRuntimeFilter(contextSelection, dataModel);
	}

	/**
	 * Picks the filter subtype from the selection's value type. STRING, INTEGER, FLOAT and BOOLEAN
	 * get distinct values ordered by frequency. DATETIME turns distinct values off, groups by
	 * relative date ranges and sets no order. Any other type throws SearchModelException before a
	 * label or name is set.
	 */
	public RuntimeFilter createRuntimeFilter(ContextSelection contextSelection, FullTextSearch dataModel) {

		RuntimeFilter runtimeFilter = null;
		switch (ContextSelectionUtils.getType(contextSelection)) {
		case STRING:
			runtimeFilter = FulltextFactory.eINSTANCE.createStringFilter();
			runtimeFilter.setDistinctValues(true);
			runtimeFilter.setGroupBy(FulltextFactory.eINSTANCE.createStringGroupBy());
			runtimeFilter.setOrderBy(FilterOrder.FREQUENCY);
			break;

		case INTEGER:
			runtimeFilter = FulltextFactory.eINSTANCE.createIntegerFilter();
			runtimeFilter.setDistinctValues(true);
			runtimeFilter.setGroupBy(FulltextFactory.eINSTANCE.createIntegerGroupBy());
			runtimeFilter.setOrderBy(FilterOrder.FREQUENCY);
			break;

		case FLOAT:
			runtimeFilter = FulltextFactory.eINSTANCE.createFloatFilter();
			runtimeFilter.setDistinctValues(true);
			runtimeFilter.setGroupBy(FulltextFactory.eINSTANCE.createFloatGroupBy());
			runtimeFilter.setOrderBy(FilterOrder.FREQUENCY);
			break;

		case DATETIME:
			runtimeFilter = FulltextFactory.eINSTANCE.createDateFilter();
			runtimeFilter.setDistinctValues(false);
			DateGroupBy dateBy = FulltextFactory.eINSTANCE.createDateGroupBy();
			dateBy.setRange(DateRange.RELATIVEDATES);
			runtimeFilter.setGroupBy(dateBy);
			break;

		case BOOLEAN:
			runtimeFilter = FulltextFactory.eINSTANCE.createBooleanFilter();
			runtimeFilter.setDistinctValues(true);
			BooleanGroupBy bGroupBy = FulltextFactory.eINSTANCE.createBooleanGroupBy();
			runtimeFilter.setGroupBy(bGroupBy);
			runtimeFilter.setOrderBy(FilterOrder.FREQUENCY);
			break;

		default:
			throw new SearchModelException("ValueType " + ContextSelectionUtils.getType(contextSelection)
					+ " is unsupported for RuntimeFilter creation");
		}

		String label = ContextSelectionUtils.getLabel(contextSelection);
		runtimeFilter.setLabel(label);
		// The facet name is derived from the same label by SearchFactoryUtils, which is also given
		// the data model; the label itself is stored unchanged.
		runtimeFilter.setName(SearchFactoryUtils.createValidFacetName(null, label, dataModel));
		runtimeFilter.setContextSelection(contextSelection);

		return runtimeFilter;
	}

	/**
	 * The group-by and range helpers below each return a fresh, unconfigured object from the
	 * full-text EMF factory; the "alphabetical" group-by is a plain StringGroupBy.
	 */
	public StringGroupBy createAlphabeticalGroupBy() {
		return FulltextFactory.eINSTANCE.createStringGroupBy();
	}

	public IntegerGroupBy createIntegerGroupBy() {
		return FulltextFactory.eINSTANCE.createIntegerGroupBy();
	}

	public FloatGroupBy createFloatGroupBy() {
		return FulltextFactory.eINSTANCE.createFloatGroupBy();
	}

	public StringRange createStringRange() {
		return FulltextFactory.eINSTANCE.createStringRange();
	}

	public IntegerRange createIntegerRange() {
		return FulltextFactory.eINSTANCE.createIntegerRange();
	}

	public FloatRange createFloatRange() {
		return FulltextFactory.eINSTANCE.createFloatRange();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {

		// The base factory creates the model. Only a FullTextSearch is configured further; any
		// other model is returned as the base built it.
		ArtifactDataModel dataModel = super.createArtifactDataModel(manager, context);

		if (dataModel instanceof FullTextSearch) {

			FullTextSearch search = (FullTextSearch) dataModel;

			DataType dataType = (DataType) context.get(CONTEXT_DATATYPE);
			Boolean fulltext = (Boolean) context.get(CONTEXT_FULLTEXT);
			search.setDataType(dataType);
			search.setSummaryColumn(true);
			// Assumes the model built by the base factory already has a default sort object; this
			// only switches it to ascending.
			search.getDefaultSort().setAscending(true);
			// Only an explicit Boolean.FALSE disables full-text. For example, FULLTEXT=false gives
			// false, while FULLTEXT=true or a missing key gives true.
			if (fulltext != null && !fulltext.booleanValue()) {
				search.setFullText(false);
			} else {
				// Fulltext not set in the context: default to true
				search.setFullText(true);
			}

			// Runs last, after the data type, summary column, sort and full-text flag are set on
			// the search.
			FullTextDataSourceFactory factory = new FullTextDataSourceFactory();
			factory.updateDataServiceContract(manager, search);
		}

		return dataModel;
	}

	/**
	 * Returns a bare FullTextSearch with none of the defaults or data type that the map-based
	 * overload applies.
	 */
	public DataModel createArtifactDataModel() {
		return FulltextFactory.eINSTANCE.createFullTextSearch();
	}

	@Override
	public void registerEPackage() {
		super.registerEPackage();
		// Accessing eINSTANCE initializes and registers the package
		FulltextPackage pkg = FulltextPackage.eINSTANCE;
	}

	@Override
	public ContextNode generateRootContextNode(IArtifact artifact) {
		// The cast assumes the artifact's data model is a FullTextSearch. The tree is built from
		// its data type through the three filters listed below, so a search without a data type
		// has nothing to root the tree on.
		FullTextSearch search = (FullTextSearch) artifact.getArtifactDataModel();
		return ContextProviderLocator.INSTANCE.getTreeNode(artifact.getArtifactLocator(), search.getDataType(),
				new ContextNodeFilter[] { AllAttributeFilter.INSTANCE, DocumentContentRenditionExclusionFilter.INSTANCE,
						AllPseudoAttrExclusionFilter.INSTANCE });
	}
}
