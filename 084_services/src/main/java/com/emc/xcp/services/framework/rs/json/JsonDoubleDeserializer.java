/*
 * Parses JSON numbers into Double with the base StdDeserializer logic, then rejects infinite
 * values and values outside an inclusive [min, max] range. Each rejection throws
 * JsonParseException at the parser's current location. The bounds are held as BigDecimal so the
 * check compares decimal values exactly instead of doubles.
 */
package com.emc.xcp.services.framework.rs.json;

import java.io.IOException;
import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.deser.std.StdDeserializer;

public class JsonDoubleDeserializer extends StdDeserializer<Double> {

    /**
     * Bounds are built with BigDecimal.valueOf, that is, from each double's shortest decimal
     * string form.
     */
    private final BigDecimal BI_MIN_DOUBLE;
    private final BigDecimal BI_MAX_DOUBLE;

    private static final Log logger = LogFactory.getLog(JsonDoubleDeserializer.class);

    public JsonDoubleDeserializer() {
        // Double.MIN_VALUE is the smallest positive double, not the lowest one
        this(-Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public JsonDoubleDeserializer(double min, double max) {
        super(Double.class);
        this.BI_MIN_DOUBLE = BigDecimal.valueOf(min);
        this.BI_MAX_DOUBLE = BigDecimal.valueOf(max);
    }

    public Double deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {

        if (logger.isDebugEnabled()) {
            logger.debug("JsonDoubleDeserializer deserialize is invoked input=" + jp.getText());
        }

        // The result may be null, for example for a JSON null; validation is skipped and null is
        // returned.
        Double doubleValue = _parseDouble(jp, ctxt);

        if (doubleValue != null) {
            validateValue(doubleValue, jp);
        }

        return doubleValue;
    }

    void validateValue(Double doubleValue, JsonParser jp) throws JsonParseException{
        // Input that overflows, such as 1e400, parses to infinity. It must be caught here, because
        // new BigDecimal throws NumberFormatException for an infinite double.
        if (doubleValue.isInfinite()) {
            throw new JsonParseException("Numeric value ("+doubleValue
                    +") out of range of ("+BI_MIN_DOUBLE+" - "+BI_MAX_DOUBLE+")", jp.getCurrentLocation());
        }
        // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
        // 0.1000000000000000055511151231257827..., and that exact value is what gets compared with
        // the bounds.
        BigDecimal _numberDouble = new BigDecimal(doubleValue.doubleValue());

        if (!(BI_MIN_DOUBLE.compareTo(_numberDouble) <= 0 && BI_MAX_DOUBLE.compareTo(_numberDouble) >= 0)) {
            throw new JsonParseException("Numeric value ("+doubleValue
                    +") out of range of ("+BI_MIN_DOUBLE+" - "+BI_MAX_DOUBLE+")", jp.getCurrentLocation());
        }

        if (logger.isDebugEnabled()) {
            logger.debug("JsonDoubleDeserializer deserialize is invoked result=" + doubleValue);
        }
    }
}
