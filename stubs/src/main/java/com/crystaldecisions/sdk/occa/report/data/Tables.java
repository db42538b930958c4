// Stand-in for the report engine's table list.
package com.crystaldecisions.sdk.occa.report.data;

import java.util.ArrayList;

public class Tables extends ArrayList<ITable> {
}
