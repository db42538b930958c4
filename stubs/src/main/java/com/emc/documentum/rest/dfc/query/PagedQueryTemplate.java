// Stand-in for the REST core framework: a DQL select over one type with qualification, filter, sort order and page.
package com.emc.documentum.rest.dfc.query;

import java.util.ArrayList;
import java.util.List;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.config.AppEnvironment;
import com.emc.documentum.rest.sort.SortOrder;

public abstract class PagedQueryTemplate {

    private AttributeView view = AttributeView.DEFAULT;
    private String filter;
    private List<SortOrder> sorts;
    private int page = 1;
    private int itemsPerPage;

    protected abstract List<String> defaultFields();

    protected abstract String from();

    /** The where-clause of the template, or null. */
    protected abstract String qualification();

    protected abstract List<SortOrder> defaultSorts();

    /** Whether "select *" (which brings repeating attributes) may be sent. */
    protected abstract boolean supportRepeatingAttributeQuery();

    /** Whether the repository pages the rows itself (setting rest.dql.range.support). */
    public static boolean hasRangeSupport() {
        return (Boolean) AppEnvironment.INSTANCE.get("rest.dql.range.support", Boolean.class, Boolean.FALSE);
    }

    public void selectedFields(AttributeView view) {
        this.view = view == null ? AttributeView.DEFAULT : view;
    }

    public void filter(String filter) {
        this.filter = filter;
    }

    public void order(List<SortOrder> sorts) {
        this.sorts = sorts;
    }

    public void page(int page, int itemsPerPage) {
        this.page = page;
        this.itemsPerPage = itemsPerPage;
    }

    private List<String> fields() {
        List<String> defaults = defaultFields();
        switch (view.name()) {
        case ALL:
            if (supportRepeatingAttributeQuery()) {
                List<String> all = new ArrayList<String>();
                all.add("*");
                return all;
            }
            return defaults;
        case CUSTOM:
            List<String> fields = mandatory(defaults);
            for (String a : view.attributes()) {
                if (!a.contains(".") && !fields.contains(a)) {
                    fields.add(a);
                }
            }
            return fields;
        case NONE:
            return mandatory(defaults);
        default:
            return defaults;
        }
    }

    /** The object id and type among the fields. */
    private static List<String> mandatory(List<String> defaults) {
        List<String> fields = new ArrayList<String>();
        for (String field : defaults) {
            if (field.endsWith("r_object_id") || field.endsWith("r_object_type")) {
                fields.add(field);
            }
        }
        return fields;
    }

    private String where() {
        String q = qualification();
        boolean hasQ = q != null && q.trim().length() > 0;
        boolean hasF = filter != null && filter.trim().length() > 0;
        if (!hasQ && !hasF) {
            return "";
        }
        return " where " + (hasQ ? (hasF ? "(" + q.trim() + ") and (" + filter + ")" : q.trim()) : filter);
    }

    public String getQuery() {
        StringBuilder dql = new StringBuilder("select ");
        List<String> fields = fields();
        for (int i = 0; i < fields.size(); i++) {
            dql.append(i > 0 ? ", " : "").append(fields.get(i));
        }
        dql.append(" from ").append(from()).append(where());
        List<SortOrder> order = sorts == null || sorts.isEmpty() ? defaultSorts() : sorts;
        for (int i = 0; order != null && i < order.size(); i++) {
            dql.append(i > 0 ? ", " : " order by ").append(order.get(i).getAttribute())
                    .append(order.get(i).isAscending() ? " asc" : " desc");
        }
        if (hasRangeSupport() && itemsPerPage > 0) {
            int start = (page - 1) * itemsPerPage + 1;
            dql.append(" enable (return_range ").append(start).append(' ').append(start + itemsPerPage).append(')');
        }
        return dql.toString();
    }

    public String getCountQuery() {
        return "select count(*) as cnt from " + from() + where();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
