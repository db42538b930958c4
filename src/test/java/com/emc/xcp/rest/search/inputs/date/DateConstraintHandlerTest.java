package com.emc.xcp.rest.search.inputs.date;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;

import java.util.Locale;

import org.junit.Test;

/** A date constraint of day precision becomes the whole UTC day that holds the given date, whatever its time. */
public class DateConstraintHandlerTest {

    @Test
    public void anEqualDayRunsFromMidnightToTheLastMillisecond() {
        // 13:30:45.123 on 2011-02-14 widens to the range 00:00:00.000 through 23:59:59.999 of that
        // day. The upper bound is the day's last millisecond, not the next midnight.
        ValueRangeExpression range = (ValueRangeExpression) new DateConstraintHandler(Locale.ENGLISH).transform(
                new DateSimpleValueExpression("r_creation_date", SimpleValueOperator.EQUAL, "2011-02-14T13:30:45.123+0000"));
        assertEquals("2011-02-14T00:00:00.000+0000", range.getFromValue());
        assertEquals("2011-02-14T23:59:59.999+0000", range.getToValue());
    }
}
