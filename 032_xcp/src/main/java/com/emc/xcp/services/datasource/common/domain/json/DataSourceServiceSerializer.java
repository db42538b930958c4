/*
 * Turns a data-source service result into one JSON object for Jackson. When the result carries a
 * data set, it writes the total row count and an items array with one object per row. When it
 * carries facets, it writes a facets array of named groups, each with a count and its own item
 * list. Each part is written only if both the spec and its contents are non-null, so a result with
 * neither yields an empty object. Timestamp cell values are rewritten as UTC ISO-8601 strings, and
 * every other value is handed to the generator as is.
 */
package com.emc.xcp.services.datasource.common.domain.json;

import com.emc.xcp.services.datasource.common.IDataSourceServiceOutput;
import com.emc.xcp.services.datasource.common.domain.IDataRow;
import com.emc.xcp.services.datasource.common.domain.IFacet;
import com.emc.xcp.services.datasource.common.domain.IFacetItem;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public class DataSourceServiceSerializer extends JsonSerializer<IDataSourceServiceOutput> {

    /**
     * Millisecond precision with a numeric offset; in UTC the epoch instant formats as
     * 1970-01-01T00:00:00.000+0000.
     */
    private static final String ISO8601_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @Override
    public void serialize(IDataSourceServiceOutput model, JsonGenerator jgen, SerializerProvider sp)
            throws IOException, JsonProcessingException {
        jgen.writeStartObject(); // start data-source

        // serialize data-spec
        if (null != model.getDataSpec() && null != model.getDataSpec().getDataSet()) {
            List<IDataRow> items = model.getDataSpec().getDataSet();

            // The total comes from the spec's own row count rather than the list size, and it is
            // written before the rows.
            jgen.writeNumberField("total", model.getDataSpec().getTotalRowCount());
            jgen.writeArrayFieldStart("items");
            for (Iterator<IDataRow> dri = items.iterator(); dri.hasNext();) {
                Map<String, Object> rowMap = dri.next().getDataRow();
                Iterator<Entry<String, Object>> ci = rowMap.entrySet().iterator();
                jgen.writeStartObject(); // start row
                // Fields appear in the row map's own iteration order, one JSON field per entry.
                while (ci.hasNext()) {
                    Entry<String, Object> entry = ci.next();
                    Object v = entry.getValue();

                    // timestamps are written as ISO-8601 strings in UTC
                    if (v instanceof Timestamp) {
                        Timestamp vTimeStamp = (Timestamp) v;
                        // Only whole milliseconds survive the conversion, so any finer nanosecond
                        // part of the Timestamp is dropped from the output.
                        Date vDate = new Date(vTimeStamp.getTime());
                        // A new formatter for each value keeps SimpleDateFormat, which holds
                        // mutable state, from being shared between calls.
                        SimpleDateFormat sdf = new SimpleDateFormat(ISO8601_DATE_FORMAT_PATTERN);
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String isoDate = sdf.format(vDate);
                        jgen.writeObjectField(entry.getKey(), isoDate);
                    } else
                        jgen.writeObjectField(entry.getKey(), entry.getValue());
                }
                jgen.writeEndObject(); // end row
            }
            jgen.writeEndArray();
        }

        // serialize facets
        if (null != model.getFacetSpec() && null != model.getFacetSpec().getFacets()) {
            Collection<IFacet> facets = model.getFacetSpec().getFacets();

            jgen.writeArrayFieldStart("facets");
            for (Iterator<IFacet> fi = facets.iterator(); fi.hasNext();) {
                IFacet facet = fi.next();
                jgen.writeStartObject(); // start facet
                // A facet writes count before name, while its items below write name before count.
                jgen.writeNumberField("count", facet.getCount());
                jgen.writeStringField("name", facet.getName());

                IFacetItem[] fItems = facet.getItems();

                jgen.writeArrayFieldStart("items");

                // A null item array still produces an empty items list, so every facet object
                // carries the items key.
                for (int i = 0; null != fItems && i < fItems.length; i++) {
                    jgen.writeStartObject(); // start facet item
                    jgen.writeStringField("name", fItems[i].getName());
                    jgen.writeNumberField("count", fItems[i].getCount());
                    jgen.writeEndObject(); // end facet item
                }
                jgen.writeEndArray();

                jgen.writeEndObject(); // end facet
            }
            jgen.writeEndArray();
        }
        jgen.writeEndObject(); // end data-source
    }

}
