package com.seldevia.bpm.xschema.comparators;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** dateTime values compared by the instant they name, their time zones taken into account. */
public class DateTimeComparatorTest {

    @Test
    public void aLaterInstantWrittenOnAnEarlierDayIsGreater() throws Exception {
        // 23:00 at -05:00 on the 1st is 04:00 UTC on the 2nd, after 01:00 UTC on the 2nd
        assertEquals(1, new DateTimeComparator().compare("2020-01-01T23:00:00-05:00", "2020-01-02T01:00:00Z"));
    }
}
