/*
 * Builds the data service contract for full-text searches on top of the base search factory.
 * updateDataServiceContract lets the base class build the contract first, then rebuilds its facet
 * list from the search's runtime filters. During input and column layout, the input and column
 * hooks place a "q" full-text input at the front when full-text is on, and two hidden columns
 * (summary and matching terms) when the summary column is on. Elements already in the contract are
 * found by name, reused and moved into place rather than recreated. Each filter becomes one facet
 * whose type depends on its distinct-values flag and group-by kind, and facets beyond the filter
 * count are dropped.
 */
package com.emc.xcp.artifact.search.factory.fulltext;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.factory.AbstractSearchDataSourceFactory;
import com.emc.xcp.artifact.search.generator.DataSourceAttributeNamer;
import com.emc.xcp.artifact.search.generator.DataTypeAttributeNamer;
import com.emc.xcp.artifact.search.validator.FullTextSearchUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.AttributeDataTypeFacet;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.EnumTypeEntry;
import com.emc.xcp.model.dataservicecontract.EnumTypeFacet;
import com.emc.xcp.model.dataservicecontract.Facet;
import com.emc.xcp.model.dataservicecontract.FixedDateTypeFacet;
import com.emc.xcp.model.dataservicecontract.Frequency;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.fulltext.BooleanGroupBy;
import com.emc.xcp.model.search.fulltext.DateGroupBy;
import com.emc.xcp.model.search.fulltext.DateRange;
import com.emc.xcp.model.search.fulltext.FloatGroupBy;
import com.emc.xcp.model.search.fulltext.FloatRange;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.IntegerGroupBy;
import com.emc.xcp.model.search.fulltext.IntegerRange;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.search.fulltext.StringGroupBy;
import com.emc.xcp.model.search.fulltext.StringRange;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.ValueType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class FullTextDataSourceFactory extends AbstractSearchDataSourceFactory {
    
    /**
     * These names double as lookup keys into the old-elements map in updateCustomColumn, so
     * changing one stops existing columns from being matched and causes a new column to be added
     * instead.
     */
    private static String SUMMARY_COLUMN_NAME = "summary";
    private static String SUMMARY_COLUMN_LABEL = "Summary";
    private static String MATCHING_TERMS_COLUMN_NAME = "matchingterms";
    private static String MATCHING_TERMS_COLUMN_LABEL = "MatchingTerms";
    // ordered map containing the enum values and their labels
    private static Map<String,String> relativeDates = new LinkedHashMap<String,String>(); 
    static {
       // Insertion order here becomes the order of the relative-date enum entries built in
       // createDateFacetType; each key is stored as the entry value and each label as the entry
       // label.
       relativeDates.put("TODAY","Today");
       relativeDates.put("YESTERDAY","Yesterday");
       relativeDates.put("THIS_WEEK","This Week");
       relativeDates.put("THIS_MONTH","This Month");
       relativeDates.put("LAST_MONTH","Last Month");
       relativeDates.put("THIS_YEAR","This Year");
       relativeDates.put("LAST_YEAR","Last Year");
       relativeDates.put("OLDER","Older");
    }
    
    @Override
    protected String getArtifactCategoryId() {
        return "com.emc.xcp.artifact.search.fulltext";
    }

    @Override
    protected DataModel getDataModelForPrimaryElement(Search search,
            IArtifactManager artifactManager) {
        return ((FullTextSearch) search).getDataType();
    }

    @Override
    protected DataSourceAttributeNamer createAttributeNamer(
            IArtifact searchArtifact) {
        return new DataTypeAttributeNamer(searchArtifact);
    }

    @Override
    protected boolean isValidModel(IArtifactManager artifactManager, Search search) {
        FullTextSearch fullTextSearch = (FullTextSearch)search;
        return FullTextSearchUtils.isValid(fullTextSearch);
    }
    
    @Override
    public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
        // The base update must run first; facets are then rebuilt on the contract it left. The
        // cast below throws ClassCastException if the model is not a FullTextSearch.
        super.updateDataServiceContract(artifactManager, implDataModel);
        FullTextSearch search = (FullTextSearch) implDataModel;
        DataSourceContract dataSourceContract = search.getDatasource();
        
        updateDataSourceFacets(search, dataSourceContract);
     }

    @Override
    protected int addRequiredInput(IArtifactLocator artifactLocator, Search search, EList<Element> inputs,
            Map<String, AttributeElement> oldElementsMap, int position) {
        // No required input is placed, so no position is consumed; the custom hooks below likewise
        // return the number of elements they placed.
        return 0;
    }
    
    @Override
    protected int updateCustomInputs(Search search, EList<Element> inputs,
            Map<String, AttributeElement> oldElementsMap, int lastValidPosition) {
        // When full-text is on, the "q" input always ends up at index 0: an existing one is moved
        // there and kept, otherwise a fresh one is inserted. Returning 1 reports the single slot
        // taken; returning 0 reports that nothing was placed.
        if (((FullTextSearch) search).isFullText()) {
            AttributeElement oldElement = oldElementsMap.get("q");
            if (oldElement != null) {
                inputs.move(0, oldElement);
            } else {
                inputs.add(0, createFullTextInputElement());
            }
            return 1;
        } else {
            return 0;
        }
    }
    /**
     * The name "q" must match the key looked up in updateCustomInputs, or a second full-text input
     * would be added on each update.
     */
    protected Element createFullTextInputElement() {
        AttributeElement attributeElement = DataservicecontractFactory.eINSTANCE.createAttributeElement();
        attributeElement.setName("q");
        attributeElement.setLabel("Full-Text");
        attributeElement.setAttributeType(TypesFactory.eINSTANCE.createStringType());
        return attributeElement;
    }
    

    @Override
    protected int updateCustomColumn(Search search, EList<Element> columnElements,
            Map<String, AttributeElement> oldElementsMap, int position) {
        // Summary goes to position and matching terms to position + 1, so with position 3 they
        // land at 3 and 4 and the method returns 2. Summary is placed first so that position + 1
        // falls right after it.
        if (((FullTextSearch) search).isSummaryColumn()) {
            AttributeElement oldSummaryElement = oldElementsMap.get(SUMMARY_COLUMN_NAME);
            AttributeElement oldMatchingTermsElement = oldElementsMap.get(MATCHING_TERMS_COLUMN_NAME);
            if (oldSummaryElement != null) {
                columnElements.move(position, oldSummaryElement);
            } else {
                columnElements.add(position, createSummaryElement());
            }
            if (oldMatchingTermsElement != null) {
                columnElements.move(position + 1, oldMatchingTermsElement);
            } else {
                columnElements.add(position + 1, createMatchingTermsElement());
            }
            return 2;
        } else {
            return 0;
        }
    }
    /**
     * Builds a single-valued, non-sortable, hidden string column named by SUMMARY_COLUMN_NAME.
     */
    protected AttributeElement createSummaryElement() {
        AttributeElement attr = DataservicecontractFactory.eINSTANCE.createAttributeElement();
        attr.setName(SUMMARY_COLUMN_NAME);
        attr.setLabel(SUMMARY_COLUMN_LABEL);
        attr.setAttributeType(TypesFactory.eINSTANCE.createStringType());
        attr.setRepeating(false);
        attr.setSortable(false);
        attr.setHidden(true);
        return attr;
    }
    /**
     * Same as the summary column except that it is repeating, so it can carry several matching
     * terms per row.
     */
    protected AttributeElement createMatchingTermsElement() {
        AttributeElement attr = DataservicecontractFactory.eINSTANCE.createAttributeElement();
        attr.setName(MATCHING_TERMS_COLUMN_NAME);
        attr.setLabel(MATCHING_TERMS_COLUMN_LABEL);
        attr.setAttributeType(TypesFactory.eINSTANCE.createStringType());
        attr.setRepeating(true);
        attr.setSortable(false);
        attr.setHidden(true);
        return attr;
    }
    
    /**
     * The name map is built from the current facets before any move or insert, so lookups see the
     * contract's previous state. Filter i ends up at index i, either as a reused facet or as a new
     * one. If two old facets share a name, the HashMap keeps the later one.
     */
    private void updateDataSourceFacets(Search search, DataSourceContract dataSourceContract) {
       EList<Facet> facets = dataSourceContract.getFacets();
       Map<String,Facet> oldElementsMap = new HashMap<String,Facet>();
       for (Facet facet : facets) {
             oldElementsMap.put(facet.getName(), facet);
       }

       List<RuntimeFilter> filters = ((FullTextSearch) search).getFilters();
       int position = 0;
       for (RuntimeFilter filter : filters) {
          Facet newFacet = createFacetElement(filter);
          updateFacetElement(facets, newFacet, oldElementsMap, position);
          position++;
       }
       // After the loop the first filters.size() entries are the current facets; anything after
       // them is stale. With 3 old facets and 2 filters, index 2 is removed. With no filters,
       // every facet is removed.
       if (facets.size() > filters.size()) {
          facets.subList(filters.size(), facets.size()).clear();
       }
    }
    

    
    private Facet createFacetElement(RuntimeFilter filter) {
       Facet facet = DataservicecontractFactory.eINSTANCE.createFacet();
       // The "facet_" prefix is part of the name matched against old facets in updateFacetElement.
       facet.setName("facet_" + filter.getName());
       facet.setLabel(filter.getLabel());
       // A distinct-values filter takes its attribute's own data type whatever its group-by is.
       // Otherwise the group-by kind selects the facet type, and a StringGroupBy or an unknown
       // kind throws.
       if (filter.isDistinctValues()) {
          createAttributeDataTypeFacet(filter, facet); 
       } else {
          if (filter.getGroupBy() instanceof StringGroupBy) {
             throw new IllegalArgumentException("StringGroupBy are not supported yet");
          } else if (filter.getGroupBy() instanceof IntegerGroupBy) {
             // Because createFacetElement rejects StringGroupBy first, this path into addRanges
             // only ever carries integer or float group-bys.
             createEnumTypeFacet(filter, facet);
          } else if (filter.getGroupBy() instanceof FloatGroupBy) {
             createEnumTypeFacet(filter, facet);
          } else if (filter.getGroupBy() instanceof DateGroupBy) {
             createDateFacetType(filter, facet);
          } else if (filter.getGroupBy() instanceof BooleanGroupBy) {
             createAttributeDataTypeFacet(filter, facet);
          } else {
             throw new IllegalArgumentException("Unexpected group by " + filter.getGroupBy());
          }
       }
       return facet;
    }
    
    /**
     * RELATIVEDATES yields an enum facet typed by the attribute's value type, holding the eight
     * relativeDates entries in map order. Any other range yields a fixed-date facet whose
     * frequency comes from getFrequency.
     */
    private void createDateFacetType(RuntimeFilter filter, Facet facet) {
       DateRange dateRange = ((DateGroupBy) filter.getGroupBy()).getRange();
       
       // This check has to come before getFrequency, which has no case for RELATIVEDATES and would
       // throw.
       if (dateRange.equals(DateRange.RELATIVEDATES)) {
          
          EnumTypeFacet dateEnumFacet = DataservicecontractFactory.eINSTANCE.createEnumTypeFacet();
          // add the column details for the enum facet
          ValueType valueType = getAttributeDataType(filter.getContextSelection()).getValueType();
          dateEnumFacet.setType(createPrimitiveDataType(valueType));
  
          // create the relative date entries
          Iterator<String> itRelativeDates = relativeDates.keySet().iterator();
          while (itRelativeDates.hasNext()) {
             String value = itRelativeDates.next();
             EnumTypeEntry enumEntry = DataservicecontractFactory.eINSTANCE.createEnumTypeEntry();
             enumEntry.setLabel(relativeDates.get(value));
             enumEntry.setValue(value);
             dateEnumFacet.getEntries().add(enumEntry); 
          }
          facet.setFacetType(dateEnumFacet);
          
       } else {
          FixedDateTypeFacet dateTypeFacet = DataservicecontractFactory.eINSTANCE.createFixedDateTypeFacet();
          dateTypeFacet.setFrequency(getFrequency(dateRange));
          facet.setFacetType(dateTypeFacet);
       }
    }
    
    /**
     * Used both for distinct-values filters and for boolean group-bys; the facet carries the
     * attribute's full data type rather than a list of ranges.
     */
    private void createAttributeDataTypeFacet(RuntimeFilter filter, Facet facet) { 
       AttributeDataTypeFacet attributeDataTypeFacet = DataservicecontractFactory.eINSTANCE.createAttributeDataTypeFacet();
       attributeDataTypeFacet.setAttributeType(getAttributeDataType(filter.getContextSelection()));
       facet.setFacetType(attributeDataTypeFacet);
    }
     
    // create the enum type facet from the group by filters
    private void createEnumTypeFacet(RuntimeFilter filter, Facet facet) {
       // The enum's type is the primitive form of the attribute's value type, and its entries come
       // from the group-by ranges.
       EnumTypeFacet enumFacetType = DataservicecontractFactory.eINSTANCE.createEnumTypeFacet();
       // add the column details for the enum facet
       ValueType valueType = getAttributeDataType(filter.getContextSelection()).getValueType();
       enumFacetType.setType(createPrimitiveDataType(valueType));
       
       addRanges(filter, enumFacetType);
       facet.setFacetType(enumFacetType);
    }

    /**
     * Dispatches on the group-by kind; any kind not listed adds no entries and leaves the enum
     * empty.
     */
    protected void addRanges(RuntimeFilter filter, EnumTypeFacet enumFacetType) {
       if (filter.getGroupBy() instanceof IntegerGroupBy) {
          addIntegerRange((IntegerGroupBy) filter.getGroupBy(), enumFacetType);
       } else if (filter.getGroupBy() instanceof FloatGroupBy) {
          addFloatRange((FloatGroupBy) filter.getGroupBy(), enumFacetType);
       } else if (filter.getGroupBy() instanceof StringGroupBy) {
          addAlphabeticalRange((StringGroupBy) filter.getGroupBy(), enumFacetType);
       }
    }

    /**
     * Each configured range becomes one entry, in range order, whose value is the "min:max" string
     * from getIntegerOneRange.
     */
    private void addIntegerRange(IntegerGroupBy groupBy, EnumTypeFacet enumFacetType) {
       EnumTypeEntry entry;
       for (IntegerRange range : groupBy.getRanges()) {
          entry = DataservicecontractFactory.eINSTANCE.createEnumTypeEntry();
          entry.setLabel(range.getLabel());
          entry.setValue(getIntegerOneRange("", range));
          enumFacetType.getEntries().add(entry);
       }  
    }

    /**
     * Builds entries the same way as the integer ranges, using getStringOneRange for the value.
     */
    private void addAlphabeticalRange(StringGroupBy groupBy, EnumTypeFacet enumFacetType) {
       EnumTypeEntry entry;
       for (StringRange range : groupBy.getRanges()) {
          entry = DataservicecontractFactory.eINSTANCE.createEnumTypeEntry();
          entry.setLabel(range.getLabel());
          entry.setValue(getStringOneRange("", range));
          enumFacetType.getEntries().add(entry);
       }  
    }

    /**
     * Builds entries the same way as the integer ranges, using getFloatOneRange for the value.
     */
    private void addFloatRange(FloatGroupBy groupBy, EnumTypeFacet enumFacetType) {
       EnumTypeEntry entry;
       for (FloatRange range : groupBy.getRanges()) {
          entry = DataservicecontractFactory.eINSTANCE.createEnumTypeEntry();
          entry.setLabel(range.getLabel());
          entry.setValue(getFloatOneRange("", range));
          enumFacetType.getEntries().add(entry);
       }  
    }
    
    /**
     * Appends "min:max" to rangeStr and writes a missing bound as empty. With rangeStr "", min 10
     * and max null this gives "10:"; min null and max 5 gives ":5"; both null gives ":".
     */
    public static String getIntegerOneRange(String rangeStr, IntegerRange filter) {
        String result = rangeStr;
        result += (filter.getMin() == null ? "": filter.getMin()) + ":"
                + (filter.getMax() == null ? "": filter.getMax());
        return result;
    }
    
    /**
     * Uses the same "min:max" format as the integer version, with a null bound left empty; each
     * bound is turned into text by string concatenation.
     */
    public static String getFloatOneRange(String rangeStr, FloatRange filter) {
       String result = rangeStr;
       result += (filter.getMin() == null ? "": filter.getMin()) + ":"
               + (filter.getMax() == null ? "": filter.getMax());
       return result;
   }

    /**
     * Uses the same "min:max" format as the integer version, so min "A" and max "M" give "A:M",
     * and a missing max gives "A:".
     */
    public static String getStringOneRange(String rangeStr, StringRange filter) {
       String result = rangeStr;
       result += (filter.getMin() == null ? "": filter.getMin()) + ":"
               + (filter.getMax() == null ? "": filter.getMax());
       return result;
   }

    /**
     * Maps each fixed date range to its facet frequency, for example WEEKS to WEEK. Any value not
     * listed, RELATIVEDATES included, throws IllegalArgumentException.
     */
    public Frequency getFrequency(DateRange range) {
       switch (range)  {
          case DAYS:
             return Frequency.DAY;
          case WEEKS:
             return Frequency.WEEK;
          case MONTHS:
             return Frequency.MONTH;
          case QUARTERS:
             return Frequency.QUARTER;
          case YEARS:
             return Frequency.YEAR;
            default:
                throw new IllegalArgumentException("Invalid range:"
                        + range);
        }
    }

    /**
     * A match by name copies the new label and type onto the existing facet and moves that object
     * to position, so the list keeps the old Facet instance. With no match, the newly built facet
     * is inserted there.
     */
    protected void updateFacetElement(EList<Facet> facetElements, Facet newElement, Map<String, Facet> oldElementsMap,
          int position) {
       Facet oldElement = oldElementsMap.get(newElement.getName());
       if (oldElement != null) {
          updateFacetElement(oldElement, newElement);
          facetElements.move(position, oldElement);
       } else {
          facetElements.add(position, newElement);
       }
    }

    /**
     * The label is only written when it is null or differs from the new one. The facet type is
     * always replaced with the freshly built one, so range or type changes in the filter show up
     * in the contract.
     */
    protected void updateFacetElement(Facet oldElement, Facet newElement) {
       // set the label
        if (oldElement.getLabel() == null || !oldElement.getLabel().equals(newElement.getLabel())) {
           oldElement.setLabel(newElement.getLabel());
        }
      
        // set the facet type
        oldElement.setFacetType(newElement.getFacetType());
     }

    
    
}
