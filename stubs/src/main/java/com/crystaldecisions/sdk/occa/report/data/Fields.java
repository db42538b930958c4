// Stand-in for the report engine's field list.
package com.crystaldecisions.sdk.occa.report.data;

import java.util.ArrayList;

public class Fields<T> extends ArrayList<T> {
}
