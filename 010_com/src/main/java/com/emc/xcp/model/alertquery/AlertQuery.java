/*
 * Alert query model type: a data type search over base alerts.
 */
package com.emc.xcp.model.alertquery;

import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.search.DataTypeSearch;

public interface AlertQuery extends DataTypeSearch<BaseAlert> {
}
