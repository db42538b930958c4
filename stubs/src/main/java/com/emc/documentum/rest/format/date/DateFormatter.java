// Stand-in for the REST core framework: prints dates in ISO 8601 form.
package com.emc.documentum.rest.format.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String print(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(date);
    }
}
