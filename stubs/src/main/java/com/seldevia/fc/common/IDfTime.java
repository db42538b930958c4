// Stand-in for the repository client API: a point in time, or the null date.
package com.seldevia.fc.common;

import java.util.Date;

public interface IDfTime {
    String asString(String pattern);

    int compareTo(IDfTime other);

    Date getDate();

    boolean isNullDate();

    boolean isValid();
}
