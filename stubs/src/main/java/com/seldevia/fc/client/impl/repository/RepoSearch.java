// Stand-in: the in-memory repository behind the repository client API. The search service: a query built from an
// object type and expression sets becomes a query statement over the stored objects; full-text terms match an
// object whose string attributes or content contain them (all terms must match); facets count attribute values.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfFacetDefinition;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfExpressionSet;
import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.seldevia.fc.client.search.IDfFullTextExpression;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfQueryManager;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.seldevia.fc.client.search.IDfQueryStatus;
import com.seldevia.fc.client.search.IDfResultEntry;
import com.seldevia.fc.client.search.IDfResultsSet;
import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.client.search.IDfSimpleAttrExpression;
import com.seldevia.fc.client.search.IDfSourceStatus;
import com.seldevia.fc.client.search.IDfValueListAttrExpression;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfValue;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RepoSearch implements IDfSearchService, IDfQueryManager {
    /** Query status codes: done, failed. */
    static final int DONE = 5, FAILED = 6;

    private final IDfSessionManager manager;
    private final String docbase;

    public RepoSearch(IDfSessionManager manager, String docbase) {
        this.manager = manager;
        this.docbase = docbase;
    }

    public IDfQueryManager newQueryMgr() {
        return this;
    }

    public IDfQueryBuilder newQueryBuilder() {
        return new Builder();
    }

    public IDfQueryProcessor newQueryProcessor(IDfQueryDefinition definition, boolean b) {
        return new Processor((Builder) definition);
    }

    private static String q(String value) {
        return value == null ? "" : value.replace("'", "''");
    }

    /** Operator codes 1..15 of attribute expressions, as query conditions ({0} attribute, {1} value, {2} second value). */
    private static final String[] OPS = {"", "{0} = {1}", "{0} <> {1}", "{0} > {1}", "{0} < {1}", "{0} >= {1}", "{0} <= {1}",
        "{0} like {1}%", "{0} like %{1}%", "not {0} like %{1}%", "{0} like %{1}", "{0} in ({1})", "not {0} in ({1})",
        "({0} >= {1} and {0} <= {2})", "{0} is null", "{0} is not null"};

    private static String condition(String attr, int op, boolean caseSensitive, boolean repeated, String value, String to) {
        String a = caseSensitive ? attr : "upper(" + attr + ")";
        String v = caseSensitive || value == null ? value : value.toUpperCase();
        String t = OPS[op < 0 || op >= OPS.length || op == 0 ? 1 : op];
        String c = t.replace("{0}", a).replace("%{1}%", "'%" + q(v) + "%'").replace("{1}%", "'" + q(v) + "%'")
            .replace("%{1}", "'%" + q(v) + "'").replace("({1})", "(" + value + ")").replace("{1}", "'" + q(v) + "'")
            .replace("{2}", "'" + q(caseSensitive || to == null ? to : to.toUpperCase()) + "'");
        return repeated ? "any " + c : c;
    }

    /** An expression set: conditions joined by its logical operator (0 and, 1 or); full-text terms kept apart. */
    static final class Set implements IDfExpressionSet {
        final List<Object> parts = new ArrayList<Object>();
        final List<String> terms;
        int operator;

        Set(List<String> terms) {
            this.terms = terms;
        }

        public IDfExpressionSet addExpressionSet() {
            Set s = new Set(terms);
            parts.add(s);
            return s;
        }

        public IDfFullTextExpression addFullTextExpression(String term) {
            terms.add(term);
            return new IDfFullTextExpression() {
                public void setFuzzySearchEnabled(boolean fuzzySearchEnabled) {
                    // Terms match as given.
                }
            };
        }

        public IDfSimpleAttrExpression addSimpleAttrExpression(String attrName, int i, int operation, boolean caseSensitive, boolean repeated, String value) {
            parts.add(condition(attrName, operation, caseSensitive, repeated, value, null));
            return new IDfSimpleAttrExpression() {
                public void setExactMatchEnabled(boolean exactMatchEnabled) {
                    // Comparisons are exact already.
                }

                public void setFuzzySearchEnabled(boolean fuzzySearchEnabled) {
                    // Comparisons are exact already.
                }
            };
        }

        public IDfValueListAttrExpression addValueListAttrExpression(final String s, int i, final int i2, final boolean b,
            final boolean b2) {
            final List<String> values = new ArrayList<String>();
            final int at = parts.size();
            parts.add("");
            return new IDfValueListAttrExpression() {
                public void addValue(String value) {
                    values.add("'" + q(b ? value : value.toUpperCase()) + "'");
                    StringBuilder l = new StringBuilder();
                    for (String x : values) {
                        l.append(l.length() > 0 ? ", " : "").append(x);
                    }
                    parts.set(at, condition(s, i2, true, b2, l.toString(), null).replace(s, b ? s : "upper(" + s + ")"));
                }
            };
        }

        public void addValueRangeAttrExpression(String attrName, int i, int i2, boolean caseSensitive, boolean repeated, String from, String to) {
            parts.add(condition(attrName, 13, caseSensitive, repeated, from, to));
        }

        public void setLogicalOperator(int logicalOperator) {
            operator = logicalOperator;
        }

        String where() {
            StringBuilder b = new StringBuilder();
            for (Object p : parts) {
                String c = p instanceof Set ? ((Set) p).where() : (String) p;
                if (!c.isEmpty()) {
                    b.append(b.length() > 0 ? (operator == 1 ? " or " : " and ") : "").append('(').append(c).append(')');
                }
            }
            return b.toString();
        }
    }

    /** A query: object type, result attributes, expression sets, facets. */
    static final class Builder implements IDfQueryBuilder {
        String type = "dm_sysobject";
        boolean allVersions, hidden;
        final List<String> attrs = new ArrayList<String>();
        final List<String> terms = new ArrayList<String>();
        final Set root = new Set(terms);
        final List<DfFacetDefinition> facets = new ArrayList<DfFacetDefinition>();
        final List<String> scopes = new ArrayList<String>();
        final List<String> orderBy = new ArrayList<String>();

        public void addFacetDefinition(DfFacetDefinition d) {
            facets.add(d);
        }

        public void addLocationScope(String repository, IDfId folderId, boolean descend, boolean b) {
            // One repository: the scope is the folder (its last flag, which callers pass as false, is not used).
            scopes.add("folder(id('" + folderId.getId() + "')" + (descend ? ", descend)" : ")"));
        }

        public void addOrderByAttribute(String attribute, boolean ascending) {
            orderBy.add(attribute + (ascending ? " asc" : " desc"));
        }

        public void addPartitionScope(String s, String s2) {
            // The repository has one partition.
        }

        public void addResultAttribute(String attrName) {
            attrs.add(attrName);
        }

        public void addSelectedSource(String s) {
            // The repository is the one source.
        }

        public IDfExpressionSet getRootExpressionSet() {
            return root;
        }

        public void setDateFormat(String dateFormat) {
            // Dates are read in the repository's own patterns.
        }

        public void setHitcountRetrieved(boolean hitcountRetrieved) {
            // The hit count is always known.
        }

        public void setIncludeAllVersions(boolean includeAllVersions) {
            allVersions = includeAllVersions;
        }

        public void setIncludeHiddenObjects(boolean includeHiddenObjects) {
            hidden = includeHiddenObjects;
        }

        public void setLocale(String locale) {
            // Terms match regardless of locale.
        }

        public void setMaxResultsForFacets(int maxResultsForFacets) {
            // Facets count all hits.
        }

        public void setObjectType(String objectType) {
            type = objectType;
        }

        String statement() {
            List<String> c = new ArrayList<String>();
            RType t = Repository.get().type(type);
            if (!hidden && t != null && t.is("dm_sysobject")) {
                c.add("a_is_hidden = false");
            }
            if (!root.where().isEmpty()) {
                c.add("(" + root.where() + ")");
            }
            if (!scopes.isEmpty()) {
                c.add("(" + String.join(" or ", scopes) + ")");
            }
            StringBuilder b = new StringBuilder("select r_object_id from " + type + (allVersions ? " (all)" : ""));
            for (int i = 0; i < c.size(); i++) {
                b.append(i == 0 ? " where " : " and ").append(c.get(i));
            }
            if (!orderBy.isEmpty()) {
                b.append(" order by ").append(String.join(", ", orderBy));
            }
            return b.toString();
        }
    }

    final class Processor implements IDfQueryProcessor, IDfQueryStatus, IDfSourceStatus {
        private final Builder builder;
        private final List<RObject> hits = new ArrayList<RObject>();
        private final Map<RObject, List<String>> matched = new HashMap<RObject, List<String>>();
        private int from, to = Integer.MAX_VALUE - 1, status;
        private DfException failure;
        private final StringBuilder history = new StringBuilder();

        Processor(Builder builder) {
            this.builder = builder;
        }

        /**
         * maxWaitMillis is not used: this stub runs the whole query before it returns, whereas the
         * search service's blocking search returns once that time has passed, even if the search
         * has not finished.
         */
        public void blockingSearch(long maxWaitMillis) throws DfSearchException {
            String dql = builder.statement();
            history.append(dql);
            try {
                RepoSession session = (RepoSession) manager.getSession(docbase);
                for (RObject row : session.query(dql)) {
                    RObject o = Repository.get().object(row.str("r_object_id"));
                    List<String> found = terms(o);
                    if (found != null) {
                        hits.add(o);
                        matched.put(o, found);
                    }
                }
                status = DONE;
            } catch (DfException e) {
                failure = e;
                status = FAILED;
                history.append(": ").append(e.getMessage());
            }
        }

        /** The full-text terms the object holds, or null when one is missing. */
        private List<String> terms(RObject o) {
            List<String> found = new ArrayList<String>();
            StringBuilder text = new StringBuilder(o.content == null ? "" : new String(o.content, StandardCharsets.UTF_8));
            for (RType.Attr a : o.type.attrs()) {
                if (a.type == RType.STRING) {
                    for (Object v : o.list(a.name)) {
                        text.append('\n').append(v);
                    }
                }
            }
            String all = text.toString().toLowerCase();
            for (String t : builder.terms) {
                for (String word : t.replace("\"", "").trim().split("\\s+")) {
                    if (!all.contains(word.toLowerCase())) {
                        return null;
                    }
                    found.add(word);
                }
            }
            return found;
        }

        public IDfQueryStatus getQueryStatus() {
            return this;
        }

        public void setRange(int i, int i2) {
            from = i;
            to = i2;
        }

        public List<IDfFacet> getFacets() {
            List<IDfFacet> l = new ArrayList<IDfFacet>();
            for (final DfFacetDefinition d : builder.facets) {
                final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
                for (RObject o : hits) {
                    for (String attr : d.getAttributes()) {
                        for (Object v : o.has(attr) ? o.list(attr) : Collections.emptyList()) {
                            Integer c = counts.get(Values.str(v));
                            counts.put(Values.str(v), c == null ? 1 : c + 1);
                        }
                    }
                }
                final List<IDfFacetValue> values = new ArrayList<IDfFacetValue>();
                for (final Map.Entry<String, Integer> e : counts.entrySet()) {
                    values.add(new IDfFacetValue() {
                        public int getCount() {
                            return e.getValue();
                        }

                        public Map<String, Object> getProperties() {
                            return Collections.emptyMap();
                        }

                        public List<IDfFacetValue> getSubFacetValues() {
                            return Collections.emptyList();
                        }

                        public String getValue() {
                            return e.getKey();
                        }

                        public boolean hasSubFacetValues() {
                            return false;
                        }
                    });
                }
                Collections.sort(values, new java.util.Comparator<IDfFacetValue>() {
                    public int compare(IDfFacetValue a, IDfFacetValue b) {
                        switch (d.getOrderBy()) {
                            case FREQUENCY: return b.getCount() - a.getCount();
                            case VALUE_ASCENDING: return a.getValue().compareTo(b.getValue());
                            case VALUE_DESCENDING: return b.getValue().compareTo(a.getValue());
                            default: return 0;
                        }
                    }
                });
                l.add(new IDfFacet() {
                    public DfFacetDefinition getDefinition() {
                        return d;
                    }

                    public List<IDfFacetValue> getValues() {
                        return values.subList(0, Math.min(values.size(), d.getMax()));
                    }
                });
            }
            return l;
        }

        public IDfResultsSet getResults() {
            final List<RObject> page = hits.subList(Math.min(from, hits.size()), Math.min(to + 1, hits.size()));
            return new IDfResultsSet() {
                public IDfResultEntry getResultAt(int index) {
                    return entry(page.get(index));
                }

                public int size() {
                    return page.size();
                }
            };
        }

        private IDfResultEntry entry(final RObject o) {
            return new IDfResultEntry() {
                public IDfEnumeration getMatchingTerms() {
                    return RepoSession.enumeration(matched.get(o));
                }

                public IDfValue getValue(String attrName) {
                    RType.Attr a = o.type.attr(attrName);
                    return a == null ? null : RepoTypedObject.dfValue(a.repeating ? Values.str(o.list(a.name))
                        : o.get(a.name), a.repeating ? RType.STRING : a.type);
                }

                public boolean hasAttr(String attrName) {
                    return o.has(attrName);
                }

                public boolean isAttrRepeating(String attrName) {
                    return o.has(attrName) && o.type.attr(attrName).repeating;
                }
            };
        }

        public int getResultsSize() {
            return hits.size();
        }

        public IDfSourceStatus getSourceStatus(String s) {
            return this;
        }

        public String getHistory() {
            return history.toString();
        }

        public int getStatus() {
            return status;
        }

        public DfException getException() {
            return failure;
        }

        public int getHitCount() {
            return hits.size();
        }
    }
}
