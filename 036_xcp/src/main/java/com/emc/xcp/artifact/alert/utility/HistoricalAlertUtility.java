package com.emc.xcp.artifact.alert.utility;

import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertOutputColumn;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Utility methods to be used in custom code associated with Historical Alerts
 *
 */
public class HistoricalAlertUtility {

    /**
     * These selectors are mutable statics, and getOutputColumnAttrs compares against their current
     * values.
     */
    public static int ATTRIBUTE_LABEL = 0;
    public static int ATTRIBUTE_NAME = 1;

    /**
     * Returns a set of all OutputColumn Labels for the given Alert except for the specified one
     * @param alert
     * @param ignore - a single OutputColumn label to ignore
     * @return
     */
    public static HashSet<String> getAllOutputColumnLabels(Alert alert, String ignore) {
        return getOutputColumnAttrs(alert, ignore, ATTRIBUTE_LABEL);
    }

    /**
     * Returns a set of all OutputColumn Names for the given Alert except for the specified one
     * @param alert
     * @param ignore - a single OutputColumn name to ignore
     * @return
     */
    public static HashSet<String> getAllOutputColumnNames(Alert alert, String ignore) {
        return getOutputColumnAttrs(alert, ignore, ATTRIBUTE_NAME);
    }

    /**
     * Returns a set of specific attributes for all OutputColumns in given Alert
     * @param alert
     * @param ignore - a single OutputColumn to ignore
     * @param attr_specifier - attribute to select for return (HistoricalAlertUtility.ATTRIBUTE_LABEL or HistoricalAlertUtility.ATTRIBUTE_NAME)
     * @return
     */
    private static HashSet<String> getOutputColumnAttrs(Alert alert, String ignore, int attr_specifier){
        // Because the result is a set, columns that share a label or name collapse into a single
        // entry.
        HashSet<String> returnValues = new HashSet<String>();

        List<AlertOutputColumn> alertOutputs = alert.getAlertOutputs();
        Iterator<AlertOutputColumn> iterator = alertOutputs.iterator();
        while (iterator.hasNext()) {
            AlertOutputColumn alertOutputColumn = iterator.next();
            // A specifier that is neither ATTRIBUTE_LABEL nor ATTRIBUTE_NAME matches no branch, so
            // the set comes back empty.
            if(attr_specifier==ATTRIBUTE_LABEL) {
                String name = alertOutputColumn.getLabel();
                // With ignore set to null every value is kept, but a column whose label is null
                // throws here.
                if (!name.equals(ignore)) {
                    returnValues.add(name);
                }
            } else if(attr_specifier==ATTRIBUTE_NAME) {
                String name = alertOutputColumn.getName();
                // Only values equal to ignore are skipped, so labels "A", "B" and "A" with ignore
                // "B" give the set {A}.
                if (!name.equals(ignore)) {
                    returnValues.add(name);
                }
            }
        }
        return returnValues;
    }
}
