/*
 * Copies the four fields every Query has into a new query, for use by the subclasses' copy
 * methods. Expressions go through ExpressionCloner, and each column, sort and location is rebuilt
 * with its copy constructor into a new list, so source and copy share no list.
 */
package com.emc.xcp.services.datasource.domain;

import com.emc.xcp.services.datasource.domain.locations.LocationScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Common query cloning methods in one place for reuse
 */
class QueryCloner {
    private QueryCloner() {
    }

    public static void copyCommonFields(Query query, Query newQuery) {
        // Reading the source through its getters creates any missing list or set on the source, so
        // the copy always gets non-null, possibly empty, values and the null branch of
        // ExpressionCloner.copy is never reached from here.
        newQuery.setExpressionSet(ExpressionCloner.copy(query.getExpressionSet()));
        copyColumns(query, newQuery);
        copySorts(query, newQuery);
        copyLocations(query, newQuery);
    }

    private static void copyLocations(Query query, Query newQuery) {
        List<LocationScope> scopes = new ArrayList<LocationScope>();
        for (LocationScope location : query.getLocations()) {
            scopes.add(new LocationScope(location));
        }
        newQuery.setLocations(scopes);
    }

    private static void copySorts(Query query, Query newQuery) {
        List<Sort> sorts = new ArrayList<Sort>();
        for (Sort sort : query.getSorts()) {
            sorts.add(new Sort(sort));
        }
        newQuery.setSorts(sorts);
    }

    private static void copyColumns(Query query, Query newQuery) {
        List<Column> columns = new ArrayList<Column>();
        for (Column column : query.getColumns()) {
            columns.add(new Column(column));
        }
        newQuery.setColumns(columns);
    }
}
