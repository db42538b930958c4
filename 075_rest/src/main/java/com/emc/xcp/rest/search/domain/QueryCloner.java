/*
 * Deep-copies the fields all query types share, for use by subclass copy methods. The expression
 * tree is copied through ExpressionCloner, and each column, sort and location is rebuilt with its
 * copy constructor. Namespace and hints are not copied, so the new query keeps its defaults.
 */
package com.emc.xcp.rest.search.domain;

import com.emc.xcp.rest.search.domain.locations.LocationScope;

import java.util.ArrayList;
import java.util.List;

/*
    A public api so that other Query subclasses can use this method.
 */
public class QueryCloner {
    private QueryCloner(){}

    /*
        Deep copy as many of the common fields as possible.
     */
    public static void copyCommonFields(Query query, Query newQuery) {
        // Reading through the lazy getter means a source with no expression set gets an empty one
        // first, so the copy always has a non-null set.
        newQuery.setExpressionSet(ExpressionCloner.copy(query.getExpressionSet()));
        copyColumns(query, newQuery);
        copySorts(query, newQuery);
        copyLocations(query, newQuery);
        //DO NOT set returnCount
    }

    /**
     * The source list is read through its lazy getter, so a null list becomes an empty list in
     * both queries; the same holds for sorts and columns below.
     */
    private static void copyLocations(Query query, Query newQuery) {
        List<LocationScope> scopes = new ArrayList<>();
        for (LocationScope location : query.getLocations()) {
            scopes.add(new LocationScope(location));
        }
        newQuery.setLocations(scopes);
    }

    private static void copySorts(Query query, Query newQuery){
        List<Sort> sorts = new ArrayList<>();
        for (Sort sort : query.getSorts()) {
            sorts.add(new Sort(sort));
        }
        newQuery.setSorts(sorts);
    }

    private static void copyColumns(Query query, Query newQuery) {
        List<Column> columns = new ArrayList<>();
        for (Column column : query.getColumns()) {
            columns.add(new Column(column));
        }
        newQuery.setColumns(columns);
    }

}
