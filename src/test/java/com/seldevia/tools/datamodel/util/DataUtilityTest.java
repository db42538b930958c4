/*
 * Tests that formatTimeZone renders a UTC instant in the requested zone.
 */
package com.seldevia.tools.datamodel.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

/** Dates formatted in the time zone asked for. */
public class DataUtilityTest {

    @Test
    public void formatTimeZoneShowsTheTimeInTheZoneAskedFor() {
        // 16:00 UTC plus 14 hours crosses midnight, giving 06:00 on the 20th.
        assertEquals("2003-08-20T06:00:00",
                DataUtility.formatTimeZone("2003-08-19T16:00:00Z", "yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone("GMT+14:00")));
    }
}
