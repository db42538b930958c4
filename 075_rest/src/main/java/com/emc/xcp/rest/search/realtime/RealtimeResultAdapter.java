/*
 * Turns a realtime data-list result into a `SearchResult` by walking every returned row and,
 * inside it, every column of the query in order. Each column's property is resolved through the
 * `AttributeMapper` to an attribute descriptor, and that descriptor is used to read the row value.
 * The value is wrapped in a `SearchField` that carries the column's label, names, REST data type
 * and a repeating flag. The total is copied from the results, and a row's id comes from the
 * `r_object_id` column when it is exposed as `id`.
 */
package com.emc.xcp.rest.search.realtime;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.rest.search.commons.IResultAdapter;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.model.SearchResultRow;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.rest.search.utils.PropertyDataTypeUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Converts the result from Documentum into a unified object
 * 
 */
public class RealtimeResultAdapter implements
    IResultAdapter<DataListResults, AttributeMapper> {

  private static final Logger LOGGER = LoggerFactory.getLogger(RealtimeResultAdapter.class);

  @Override
  public SearchResult adapt(DataListResults realtimeResults, AttributeMapper mapper, Query query,
      DebugOutput debug) {
    Iterator<IDataRow> results = realtimeResults.getRows();
    // Spring's `isInstanceOf` also rejects null, so a result set without a row iterator fails here
    // with `IllegalArgumentException` before anything is built.
    Assert.isInstanceOf(Iterator.class, results);
    SearchResult ret = new SearchResult();
    // The total is taken as the results report it; it is not counted from the rows built below.
    ret.setTotal(realtimeResults.getTotal());
    List<SearchResultRow> rows = new Vector<>();
    List<Column> columns = query.getColumns();
    // Loop through each result row
    while (results.hasNext()) {
      IDataRow iDataRow = results.next();
      SearchResultRow row = new SearchResultRow();
      List<SearchField> fields = new Vector<>();
      // Process every value for each row
      for (Column column : columns) {
        String property = column.getProperty();
        // A property with no descriptor has no loaded attribute, so its value is left null.
        IAttrDescriptor descriptor = mapper.getAttributeDescriptor(property);
        // Repeating attributes come back as a List, single values as a plain object
        Object value =
            descriptor == null ? null : iDataRow.getValue(descriptor.getType(), descriptor.getAttr());
        SearchField field = new SearchField();
        field.setLabel(column.getLabel());
        field.setName(column.getName());
        field.setOutputName(column.getOutputName());
        // `Enum.valueOf` needs the column type to be the exact name of a `PropertyDataType`
        // constant, otherwise it throws `IllegalArgumentException`.
        field.setType(PropertyDataTypeUtils.toRestDataType(PropertyDataType.valueOf(column
            .getType())));
        if (value instanceof List) {
          LOGGER.debug("set repeating value to filed" + field.getName() + ":" + value);
          field.setRepeating(true);
          field.setValues((List) value);
        } else {
          field.setRepeating(false);
          // A single value, including null, becomes a one-element list, so a non-repeating field
          // always has exactly one entry in its values.
          field.setValues(Arrays.asList(value));
        }
        // Assign the row ID from the r_object_id column exposed as "id"
        if ("r_object_id".equals(column.getName()) && "id".equals(column.getOutputName())) {
          // The id is the first value cast to `String`; an unmapped `r_object_id` column gives a
          // null value, which becomes a null id.
          row.setId((String) field.getValues().get(0));
        }
        fields.add(field);
      }
      LOGGER.debug("returned search row:" + fields);
      row.setSearchFields(fields);
      rows.add(row);
    }
    ret.setSearchResultRows(rows);

    return ret;
  }

}
