// Stand-in: the in-memory repository behind the repository client API. Parses the query statements callers send and
// evaluates them over the stored objects: select (select list with aliases, *, count/max/min/sum/avg, from one or more
// types with (all) and aliases, a subquery as a from-source, left outer join ... on, where with comparisons (also to a
// one-value subquery), like, in (list or select), is null, any, folder()/cabinet(),
// exists (select), subqueries referring to the outer query, and/or/not, order by, union, enable (return_range, row_based)),
// create/alter/drop type, create ... object, update ... objects, delete ... objects.
// Any other statement throws naming it.
package com.seldevia.fc.client.impl.repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Tokenizes one statement and parses it by recursive descent into Select and Source records whose
 * values and conditions are closures (Ex, Cond) over a row holding one object per from-source.
 * matches builds the cross product source by source, applying each join's on-condition and keeping
 * an empty slot for an unmatched outer join, then filters by where. select then evaluates the
 * items, folds aggregates into one row, drops distinct duplicates, sorts, cuts to the return range
 * and adds union rows not already present. A correlated subquery reads its outer row from
 * outerRow, set just before each run. Each statement runs while holding the repository's lock,
 * after calling its sync.
 */
public final class Dql {

    // ---- tokens

    private static final int WORD = 0, STR = 1, NUM = 2, SYM = 3, END = 4;

    private static final class Tok {
        final int kind;
        final String text;

        Tok(int kind, String text) {
            this.kind = kind;
            this.text = text;
        }
    }

    private static List<Tok> tokens(String s) {
        List<Tok> l = new ArrayList<Tok>();
        int i = 0, n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'' || c == '"') {
                StringBuilder b = new StringBuilder();
                int j = i + 1;
                while (j < n) {
                    if (s.charAt(j) == c) {
                        if (j + 1 < n && s.charAt(j + 1) == c) {
                            b.append(c);
                            j += 2;
                            continue;
                        }
                        break;
                    }
                    b.append(s.charAt(j++));
                }
                l.add(new Tok(c == '\'' ? STR : WORD, b.toString()));
                i = j + 1;
            } else if (Character.isDigit(c) || c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1))) {
                int j = i;
                while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '.')) {
                    j++;
                }
                String t = s.substring(i, j);
                l.add(new Tok(t.matches("[0-9]*\\.?[0-9]+([eE][0-9]+)?") ? NUM : WORD, t));
                i = j;
            } else if (Character.isLetter(c) || c == '_' || c == '$') {
                int j = i;
                while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == '$')) {
                    j++;
                }
                l.add(new Tok(WORD, s.substring(i, j)));
                i = j;
            } else {
                String two = i + 1 < n ? s.substring(i, i + 2) : "";
                if (two.equals("<>") || two.equals("!=") || two.equals("<=") || two.equals(">=")) {
                    l.add(new Tok(SYM, two));
                    i += 2;
                } else {
                    l.add(new Tok(SYM, String.valueOf(c)));
                    i++;
                }
            }
        }
        l.add(new Tok(END, ""));
        return l;
    }

    // ---- expressions and conditions

    /** A value over a row of source objects (one per from-type); a repeating attribute gives a List. */
    private interface Ex {
        Object eval(RObject[] row);
    }

    private interface Cond {
        boolean test(RObject[] row);
    }

    private static final class Source {
        String alias;
        RType type;
        boolean all;
        List<RObject> rows;
        Cond on;
        boolean outer;
    }

    private final class AttrRef implements Ex {
        final Select q;
        final String qualifier, name;
        final int index;
        int src = -1;
        RType.Attr attr;
        /** The select whose from clause holds the attribute: this one, or the one a correlated subquery is in. */
        Select in;

        AttrRef(Select q, String qualifier, String name, int index) {
            this.q = q;
            this.qualifier = qualifier;
            this.name = name.toLowerCase();
            this.index = index;
        }

        RType.Attr attr() {
            if (src < 0) {
                for (Select sel = q; sel != null && src < 0; sel = sel.outer) {
                    for (int i = 0; i < sel.sources.size() && src < 0; i++) {
                        Source s = sel.sources.get(i);
                        if (qualifier == null ? s.type.attr(name) != null
                            : qualifier.equalsIgnoreCase(s.alias) || qualifier.equalsIgnoreCase(s.type.name)) {
                            src = i;
                            in = sel;
                        }
                    }
                }
                if (src < 0 || (attr = in.sources.get(src).type.attr(name)) == null) {
                    src = -1;
                    throw new RepositoryException("DM_QUERY_E_NOT_ATTRIBUTE: '" + (qualifier == null ? "" : qualifier + ".")
                        + name + "' is not an attribute of the types in the from clause of: " + statement);
                }
                q.correlated |= in != q;
            }
            return attr;
        }

        public Object eval(RObject[] row) {
            attr();
            if (in != q) {
                row = q.outerRow;
            }
            if (row[src] == null) {
                return attr.repeating ? new ArrayList<Object>() : null;
            }
            List<Object> l = row[src].list(name);
            if (index >= 0) {
                return index < l.size() ? l.get(index) : null;
            }
            return attr.repeating ? l : l.get(0);
        }
    }

    /** An aggregate over all rows (count, max, min, sum, avg). */
    private static final class Agg implements Ex {
        final String fn;
        final Ex arg;
        final boolean distinct;

        Agg(String fn, Ex arg, boolean distinct) {
            this.fn = fn;
            this.arg = arg;
            this.distinct = distinct;
        }

        public Object eval(RObject[] row) {
            throw new RepositoryException("DM_QUERY_E_AGGREGATE: " + fn + " outside a select list");
        }

        Object over(List<RObject[]> rows) {
            List<Object> vals = new ArrayList<Object>();
            for (RObject[] r : rows) {
                Object v = arg == null ? 1 : arg.eval(r);
                if (v instanceof List) {
                    vals.addAll((List<?>) v);
                } else if (v != null && !(distinct && vals.contains(v))) {
                    vals.add(v);
                }
            }
            if (fn.equals("count")) {
                return vals.size();
            }
            Object best = null;
            double sum = 0;
            for (Object v : vals) {
                if (fn.equals("max") && (best == null || Values.compare(v, best) > 0)
                    || fn.equals("min") && (best == null || Values.compare(v, best) < 0)) {
                    best = v;
                }
                if (v instanceof Number) {
                    sum += ((Number) v).doubleValue();
                }
            }
            if (fn.equals("sum")) {
                return sum;
            }
            if (fn.equals("avg")) {
                return vals.isEmpty() ? null : sum / vals.size();
            }
            return best;
        }
    }

    private static final class Item {
        Ex ex;
        String name;
        String star;
    }

    private static final class Order {
        Ex ex;
        int column = -1;
        boolean desc;
    }

    private final class Select {
        boolean distinct;
        final List<Item> items = new ArrayList<Item>();
        final List<Source> sources = new ArrayList<Source>();
        Cond where;
        final List<Order> order = new ArrayList<Order>();
        int first = 1, last = Integer.MAX_VALUE;
        /** ROW_BASED: one row per value of the repeating attributes the query names; the attributes it names. */
        boolean rowBased;
        final List<AttrRef> refs = new ArrayList<AttrRef>();
        Select union;
        /** For a correlated subquery: the select it is in, and that select's row being tested. */
        Select outer;
        RObject[] outerRow;
        boolean correlated;
    }

    // ---- parser state

    private final Repository repo;
    private final String user;
    private final String statement;
    private final List<Tok> toks;
    private int pos;
    /** The row type of the last select run (a subquery's, for the from-source it gives). */
    private RType resultType;

    private Dql(Repository repo, String user, String statement) {
        this.repo = repo;
        this.user = user;
        this.statement = statement.trim();
        this.toks = tokens(this.statement);
    }

    /** Runs one statement as the given user; the rows of the result (one row for a statement that changes data). */
    public static List<RObject> execute(Repository repo, String user, String statement) {
        synchronized (repo) {
            repo.sync();
            return new Dql(repo, user, statement).run();
        }
    }

    private Tok peek() {
        return toks.get(pos);
    }

    private Tok peek(int ahead) {
        return toks.get(Math.min(pos + ahead, toks.size() - 1));
    }

    private Tok next() {
        return toks.get(pos++);
    }

    private boolean is(String word) {
        Tok t = peek();
        return t.kind != STR && t.text.equalsIgnoreCase(word);
    }

    private boolean accept(String word) {
        if (is(word)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String word) {
        if (!accept(word)) {
            throw unsupported("expected '" + word + "' at '" + peek().text + "'");
        }
    }

    private String word() {
        Tok t = next();
        if (t.kind != WORD) {
            throw unsupported("expected a name at '" + t.text + "'");
        }
        return t.text;
    }

    private RepositoryException unsupported(String detail) {
        return new RepositoryException("DM_QUERY_E_SYNTAX: statement not supported by this repository: \"" + statement
            + "\" (" + detail + ")");
    }

    private List<RObject> run() {
        List<RObject> rows;
        if (is("select")) {
            rows = select(parseSelect());
        } else if (is("create") && peek(1).text.equalsIgnoreCase("type")) {
            rows = createType();
        } else if (is("alter") && peek(1).text.equalsIgnoreCase("type")) {
            rows = alterType();
        } else if (is("drop") && peek(1).text.equalsIgnoreCase("type")) {
            pos += 2;
            repo.dropType(word());
            rows = single("result", 1);
        } else if (is("create") && peek(1).kind == WORD && peek(2).text.equalsIgnoreCase("object")) {
            rows = createObject();
        } else if (is("update") && peek(1).kind == WORD && !peek(2).text.equalsIgnoreCase("set")) {
            rows = update();
        } else if (is("delete") && peek(1).kind == WORD && !peek(1).text.equalsIgnoreCase("from")) {
            rows = delete();
        } else {
            throw unsupported("unknown statement");
        }
        if (peek().kind != END && !(peek().text.equals(";") && peek(1).kind == END)) {
            throw unsupported("unexpected '" + peek().text + "'");
        }
        return rows;
    }

    // ---- select

    private Select parseSelect() {
        return parseSelect(null);
    }

    private Select parseSelect(Select outer) {
        Select q = new Select();
        q.outer = outer;
        expect("select");
        accept("all");
        q.distinct = accept("distinct");
        do {
            Item it = new Item();
            if (peek().text.equals("*")) {
                pos++;
                it.star = "";
            } else if (peek().kind == WORD && peek(1).text.equals(".") && peek(2).text.equals("*")) {
                it.star = next().text;
                pos += 2;
            } else {
                int start = pos;
                it.ex = expr(q);
                if (accept("as")) {
                    it.name = word();
                } else if (peek().kind == WORD && !is("from") && !peek(1).text.equals(".")) {
                    it.name = word();
                } else if (it.ex instanceof AttrRef) {
                    it.name = ((AttrRef) it.ex).name;
                } else {
                    StringBuilder b = new StringBuilder();
                    for (int i = start; i < pos; i++) {
                        b.append(toks.get(i).text);
                    }
                    it.name = b.toString();
                }
                it.name = it.name.toLowerCase();
            }
            q.items.add(it);
        } while (accept(","));
        expect("from");
        do {
            Source s = new Source();
            if (peek().text.equals("(") && peek(1).text.equalsIgnoreCase("select")) {
                pos++;
                s.rows = select(parseSelect());
                s.type = resultType;
                expect(")");
                s.alias = word();
                q.sources.add(s);
                continue;
            }
            String name = word();
            if (accept(".")) {
                name = name + "." + word();
            }
            if (name.contains(".")) {
                throw unsupported("registered table " + name);
            }
            s.type = repo.typeOrFail(name);
            if (peek().text.equals("(") && peek(1).text.matches("(?i)all|deleted") && peek(2).text.equals(")")) {
                s.all = true;
                pos += 3;
            }
            accept("as");
            if (peek().kind == WORD && !is("where") && !is("order") && !is("union") && !is("enable") && !is("group")) {
                s.alias = word();
            }
            q.sources.add(s);
        } while (accept(","));
        while (is("left") || is("outer") || is("inner") || is("join")) {
            Source s = new Source();
            s.outer = accept("left") | accept("outer");
            accept("inner");
            expect("join");
            s.type = repo.typeOrFail(word());
            if (peek().text.equals("(")) {
                skipParens();
                s.all = true;
            }
            s.alias = is("on") ? null : word();
            q.sources.add(s);
            expect("on");
            s.on = cond(q);
        }
        if (accept("where")) {
            q.where = cond(q);
        }
        if (is("group")) {
            throw unsupported("group by");
        }
        if (accept("order")) {
            expect("by");
            orderBy(q);
        }
        if (accept("union")) {
            accept("all");
            q.union = parseSelect();
        }
        if (accept("enable")) {
            // hints: RETURN_RANGE <first row> <last row> [<optimize top>] ['<order by list>'] picks rows of the sorted
            // result (1-based, both included); ROW_BASED gives a row per repeating value; the others change nothing here
            expect("(");
            while (!accept(")") && peek().kind != END) {
                if (accept("return_range")) {
                    q.first = Integer.parseInt(next().text);
                    q.last = Integer.parseInt(next().text);
                    if (peek().kind == NUM) {
                        next();
                    }
                    if (peek().kind == STR) {
                        List<Tok> order = tokens(next().text);
                        if (order.size() > 1) {
                            // the order list, ended so that the hints after it are not read as part of it
                            order.set(order.size() - 1, new Tok(SYM, ";"));
                            toks.addAll(pos, order);
                            orderBy(q);
                            expect(";");
                        }
                    }
                } else if (accept("row_based")) {
                    q.rowBased = true;
                } else {
                    next();
                }
            }
        }
        // a select list of repeating attributes only gives a row per index of them, as ROW_BASED does for those (its
        // attributes are the first named; the others are not spread)
        boolean valuesOnly = !q.rowBased;
        for (Item it : q.items) {
            valuesOnly = valuesOnly && it.ex instanceof AttrRef && ((AttrRef) it.ex).index < 0
                && ((AttrRef) it.ex).attr().repeating;
        }
        if (valuesOnly) {
            q.rowBased = true;
            q.refs.subList(q.items.size(), q.refs.size()).clear();
        }
        return q;
    }

    private void orderBy(Select q) {
        do {
            Order o = new Order();
            if (peek().kind == NUM) {
                o.column = Integer.parseInt(next().text) - 1;
            } else {
                o.ex = expr(q);
                if (o.ex instanceof AttrRef && ((AttrRef) o.ex).qualifier == null) {
                    for (int i = 0; i < q.items.size(); i++) {
                        if (((AttrRef) o.ex).name.equals(q.items.get(i).name)) {
                            o.column = i;
                        }
                    }
                }
            }
            o.desc = accept("desc");
            if (!o.desc) {
                accept("asc");
            }
            q.order.add(o);
        } while (accept(","));
    }

    private void skipParens() {
        expect("(");
        for (int depth = 1; depth > 0 && peek().kind != END; ) {
            String t = next().text;
            depth += t.equals("(") ? 1 : t.equals(")") ? -1 : 0;
        }
    }

    private List<RObject> candidates(Source s) {
        if (s.rows != null) {
            return s.rows;
        }
        List<RObject> l = new ArrayList<RObject>();
        for (RObject o : repo.objects(s.type)) {
            if (s.all || !o.type.is("dm_sysobject") || o.list("r_version_label").contains("CURRENT")) {
                l.add(o);
            }
        }
        return l;
    }

    /**
     * A source's objects in row-based form: each object once per index of the repeating attributes the query names of
     * it (once when they have no value), those attributes holding only the value at that index.
     */
    private List<RObject> valueRows(Select q, int src) {
        List<String> names = new ArrayList<String>();
        for (AttrRef ref : q.refs) {
            if (ref.index < 0 && ref.attr().repeating && ref.in == q && ref.src == src && !names.contains(ref.name)) {
                names.add(ref.name);
            }
        }
        if (names.isEmpty()) {
            return candidates(q.sources.get(src));
        }
        List<RObject> rows = new ArrayList<RObject>();
        for (RObject o : candidates(q.sources.get(src))) {
            int n = 1;
            for (String a : names) {
                n = Math.max(n, o.count(a));
            }
            for (int k = 0; k < n; k++) {
                RObject row = new RObject(o.id, o.type);
                row.values.putAll(o.values);
                for (String a : names) {
                    row.values.put(a, k < o.count(a) ? Collections.singletonList(o.list(a).get(k)) : Collections.emptyList());
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private List<RObject[]> matches(Select q) {
        List<RObject[]> rows = new ArrayList<RObject[]>();
        rows.add(new RObject[q.sources.size()]);
        for (int i = 0; i < q.sources.size(); i++) {
            List<RObject[]> next = new ArrayList<RObject[]>();
            List<RObject> objs = q.rowBased ? valueRows(q, i) : candidates(q.sources.get(i));
            Source s = q.sources.get(i);
            for (RObject[] r : rows) {
                int joined = next.size();
                for (RObject o : objs) {
                    RObject[] n = r.clone();
                    n[i] = o;
                    if (s.on == null || s.on.test(n)) {
                        next.add(n);
                    }
                }
                if (s.outer && next.size() == joined) {
                    next.add(r.clone());
                }
            }
            rows = next;
        }
        List<RObject[]> out = new ArrayList<RObject[]>();
        for (RObject[] r : rows) {
            if (q.where == null || q.where.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private List<RObject> select(final Select q) {
        List<RObject[]> rows = matches(q);
        // Expands * into the attributes of the type(s) named.
        List<Item> items = new ArrayList<Item>();
        for (Item it : q.items) {
            if (it.star == null) {
                items.add(it);
                continue;
            }
            for (Source s : q.sources) {
                if (it.star.isEmpty() && s == q.sources.get(0) || it.star.equalsIgnoreCase(s.alias)
                    || it.star.equalsIgnoreCase(s.type.name)) {
                    for (RType.Attr a : s.type.attrs()) {
                        Item x = new Item();
                        x.ex = new AttrRef(q, s.alias != null ? s.alias : s.type.name, a.name, -1);
                        x.name = a.name;
                        items.add(x);
                    }
                }
            }
        }
        boolean aggregate = false;
        for (Item it : items) {
            aggregate |= it.ex instanceof Agg;
        }
        List<Object[]> values = new ArrayList<Object[]>();
        final List<RObject[]> keyRows = new ArrayList<RObject[]>();
        if (aggregate) {
            Object[] v = new Object[items.size()];
            for (int i = 0; i < v.length; i++) {
                Ex ex = items.get(i).ex;
                v[i] = ex instanceof Agg ? ((Agg) ex).over(rows) : rows.isEmpty() ? null : ex.eval(rows.get(0));
            }
            values.add(v);
            keyRows.add(rows.isEmpty() ? null : rows.get(0));
        } else {
            Map<List<Object>, Boolean> seen = new LinkedHashMap<List<Object>, Boolean>();
            for (RObject[] r : rows) {
                Object[] v = new Object[items.size()];
                for (int i = 0; i < v.length; i++) {
                    v[i] = items.get(i).ex.eval(r);
                }
                if (!q.distinct || seen.put(Arrays.asList(v), Boolean.TRUE) == null) {
                    values.add(v);
                    keyRows.add(r);
                }
            }
        }
        if (!q.order.isEmpty()) {
            Integer[] idx = new Integer[values.size()];
            for (int i = 0; i < idx.length; i++) {
                idx[i] = i;
            }
            final List<Object[]> vals = values;
            Arrays.sort(idx, new Comparator<Integer>() {
                public int compare(Integer a, Integer b) {
                    for (Order o : q.order) {
                        int c = Values.compare(first(key(o, a)), first(key(o, b)));
                        if (c != 0) {
                            return o.desc ? -c : c;
                        }
                    }
                    return 0;
                }

                private Object key(Order o, int i) {
                    return o.column >= 0 ? vals.get(i)[o.column] : o.ex.eval(keyRows.get(i));
                }
            });
            List<Object[]> sorted = new ArrayList<Object[]>();
            for (Integer i : idx) {
                sorted.add(values.get(i));
            }
            values = sorted;
        }
        values = values.subList(Math.min(Math.max(q.first - 1, 0), values.size()), Math.min(q.last, values.size()));
        RType rowType = new RType("dm_query_result", null);
        resultType = rowType;
        for (int i = 0; i < items.size(); i++) {
            Item it = items.get(i);
            RType.Attr a = it.ex instanceof AttrRef ? ((AttrRef) it.ex).attr() : null;
            int type = a != null ? a.type : RType.STRING;
            if (a == null) {
                for (Object[] v : values) {
                    if (v[i] != null && !(v[i] instanceof List)) {
                        type = Values.typeOf(v[i]);
                        break;
                    }
                }
            }
            boolean rep = a != null ? a.repeating && ((AttrRef) it.ex).index < 0 && !q.rowBased
                : !values.isEmpty() && values.get(0)[i] instanceof List;
            if (!rowType.own.containsKey(it.name)) {
                rowType.add(it.name, type, rep, a != null ? a.length : 0);
            }
        }
        List<RObject> out = new ArrayList<RObject>();
        for (Object[] v : values) {
            RObject row = new RObject(null, rowType);
            for (int i = 0; i < items.size(); i++) {
                String n = items.get(i).name;
                if (row.values.containsKey(n)) {
                    continue;
                }
                List<Object> l = new ArrayList<Object>();
                if (v[i] instanceof List && rowType.own.get(n).repeating) {
                    l.addAll((List<?>) v[i]);
                } else {
                    l.add(first(v[i]) == null ? RType.defaultValue(rowType.own.get(n).type) : first(v[i]));
                }
                row.values.put(n, l);
            }
            out.add(row);
        }
        if (q.union != null) {
            List<String> cols = new ArrayList<String>(rowType.own.keySet());
            for (RObject u : select(q.union)) {
                RObject row = new RObject(null, rowType);
                int i = 0;
                for (List<Object> l : u.values.values()) {
                    if (i < cols.size()) {
                        row.values.put(cols.get(i++), l);
                    }
                }
                boolean dup = false;
                for (RObject o : out) {
                    dup |= o.values.equals(row.values);
                }
                if (!dup) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static Object first(Object v) {
        return v instanceof List ? ((List<?>) v).isEmpty() ? null : ((List<?>) v).get(0) : v;
    }

    // ---- conditions

    private Cond cond(Select q) {
        Cond c = and(q);
        while (accept("or")) {
            final Cond a = c, b = and(q);
            c = new Cond() {
                public boolean test(RObject[] r) {
                    return a.test(r) || b.test(r);
                }
            };
        }
        return c;
    }

    private Cond and(Select q) {
        Cond c = not(q);
        while (accept("and")) {
            final Cond a = c, b = not(q);
            c = new Cond() {
                public boolean test(RObject[] r) {
                    return a.test(r) && b.test(r);
                }
            };
        }
        return c;
    }

    private Cond not(Select q) {
        if (accept("not")) {
            final Cond c = not(q);
            return new Cond() {
                public boolean test(RObject[] r) {
                    return !c.test(r);
                }
            };
        }
        return primary(q);
    }

    private Cond primary(final Select q) {
        if (accept("(")) {
            Cond c = cond(q);
            expect(")");
            return c;
        }
        // Every comparison of a repeating attribute is true when one of its values matches, so "any" adds nothing.
        if (accept("any")) {
            return primary(q);
        }
        if ((is("folder") || is("cabinet")) && peek(1).text.equals("(")) {
            pos += 2;
            final Ex where = expr(q);
            final boolean descend = accept(",") && accept("descend") || is("cabinet");
            expect(")");
            return new Cond() {
                public boolean test(RObject[] r) {
                    String path = Values.str(where.eval(r));
                    RObject f = path.startsWith("/") ? repo.folderByPath(path) : repo.object(path);
                    if (f == null || !r[0].has("i_folder_id")) {
                        return false;
                    }
                    for (Object pid : r[0].list("i_folder_id")) {
                        RObject p = repo.object((String) pid);
                        if (pid.equals(f.id) || descend && p != null && p.list("i_ancestor_id").contains(f.id)) {
                            return true;
                        }
                    }
                    return false;
                }
            };
        }
        if (accept("exists")) {
            expect("(");
            final Select sub = parseSelect(q);
            expect(")");
            return new Cond() {
                public boolean test(RObject[] r) {
                    sub.outerRow = r;
                    return !select(sub).isEmpty();
                }
            };
        }
        final Ex left = expr(q);
        boolean negate = accept("not");
        Cond c;
        if (accept("like")) {
            final Ex right = expr(q);
            final String esc = accept("escape") ? next().text : null;
            c = new Cond() {
                public boolean test(RObject[] r) {
                    Pattern p = likePattern(Values.str(right.eval(r)), esc);
                    for (Object v : each(left.eval(r))) {
                        if (p.matcher(Values.str(v)).matches()) {
                            return true;
                        }
                    }
                    return false;
                }
            };
        } else if (accept("in")) {
            expect("(");
            final List<Ex> list = new ArrayList<Ex>();
            final Select sub = is("select") ? parseSelect(q) : null;
            if (sub == null) {
                do {
                    list.add(expr(q));
                } while (accept(","));
            }
            expect(")");
            c = new Cond() {
                List<Object> subValues;

                public boolean test(RObject[] r) {
                    List<Object> in = new ArrayList<Object>();
                    if (sub != null) {
                        // a correlated subquery's values depend on the row tested
                        if (subValues == null || sub.correlated) {
                            subValues = values(sub, r);
                        }
                        in = subValues;
                    }
                    for (Ex e : list) {
                        in.addAll(each(e.eval(r)));
                    }
                    for (Object v : each(left.eval(r))) {
                        for (Object w : in) {
                            if (Values.compare(v, w) == 0) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            };
        } else if (accept("is")) {
            final boolean isNot = accept("not");
            String what = word().toLowerCase();
            if (!what.matches("null|nulldate|nullstring|nullint|nullid")) {
                throw unsupported("is " + what);
            }
            c = new Cond() {
                public boolean test(RObject[] r) {
                    Object v = left.eval(r);
                    boolean isNull = v instanceof List ? ((List<?>) v).isEmpty() : Values.isNull(v);
                    return isNot != isNull;
                }
            };
        } else if (negate) {
            throw unsupported("not " + peek().text);
        } else {
            final String op = next().text;
            if (!op.matches("=|<>|!=|<|>|<=|>=")) {
                throw unsupported("operator '" + op + "'");
            }
            final Ex right;
            if (peek().text.equals("(") && peek(1).text.equalsIgnoreCase("select")) {
                // a one-value subquery: the value its select gives
                pos++;
                final Select sub = parseSelect(q);
                expect(")");
                right = new Ex() {
                    public Object eval(RObject[] row) {
                        return values(sub, row);
                    }
                };
            } else {
                right = expr(q);
            }
            c = new Cond() {
                public boolean test(RObject[] r) {
                    for (Object a : each(left.eval(r))) {
                        for (Object b : each(right.eval(r))) {
                            if (compare(op, a, b)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            };
        }
        if (negate) {
            final Cond inner = c;
            return new Cond() {
                public boolean test(RObject[] r) {
                    return !inner.test(r);
                }
            };
        }
        return c;
    }

    /** The values of a subquery's selected column, for the outer row tested. */
    private List<Object> values(Select sub, RObject[] outerRow) {
        sub.outerRow = outerRow;
        List<Object> values = new ArrayList<Object>();
        for (RObject row : select(sub)) {
            values.addAll(row.values.values().iterator().next());
        }
        return values;
    }

    private static boolean compare(String op, Object a, Object b) {
        int c = Values.compare(a, b);
        switch (op) {
            case "=": return c == 0;
            case "<": return c < 0;
            case ">": return c > 0;
            case "<=": return c <= 0;
            case ">=": return c >= 0;
            default: return c != 0;
        }
    }

    private static List<?> each(Object v) {
        return v instanceof List ? (List<?>) v : Collections.singletonList(v);
    }

    private static Pattern likePattern(String like, String esc) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < like.length(); i++) {
            char c = like.charAt(i);
            if (esc != null && esc.indexOf(c) == 0 && i + 1 < like.length()) {
                b.append(Pattern.quote(String.valueOf(like.charAt(++i))));
            } else if (c == '%') {
                b.append(".*");
            } else if (c == '_') {
                b.append('.');
            } else {
                b.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(b.toString(), Pattern.DOTALL);
    }

    // ---- expressions

    private Ex constant(final Object v) {
        return new Ex() {
            public Object eval(RObject[] row) {
                return v;
            }
        };
    }

    private Ex expr(Select q) {
        Tok t = next();
        if (t.kind == STR) {
            return constant(t.text);
        }
        if (t.kind == NUM) {
            return constant(number(t.text));
        }
        if (t.text.equals("-") && peek().kind == NUM) {
            return constant(number("-" + next().text));
        }
        if (t.kind != WORD) {
            throw unsupported("unexpected '" + t.text + "'");
        }
        String w = t.text.toLowerCase();
        if (peek().text.equals("(")) {
            pos++;
            return function(q, w);
        }
        if (w.equals("true") || w.equals("false")) {
            return constant(Boolean.valueOf(w));
        }
        if (w.equals("nulldate")) {
            return constant(null);
        }
        if (w.equals("nullstring")) {
            return constant("");
        }
        if (w.equals("nullint")) {
            return constant(0);
        }
        if (w.equals("user") && !peek().text.equals(".")) {
            return constant(user);
        }
        String qualifier = null, name = t.text;
        if (accept(".")) {
            qualifier = name;
            name = word();
        }
        int index = -1;
        if (accept("[")) {
            index = Integer.parseInt(next().text);
            expect("]");
        }
        AttrRef ref = new AttrRef(q, qualifier, name, index);
        if (q != null) {
            q.refs.add(ref);
        }
        return ref;
    }

    private static Object number(String s) {
        return s.contains(".") || s.toLowerCase().contains("e") ? (Object) Double.valueOf(s) : (Object) Integer.valueOf(s);
    }

    private Ex function(Select q, final String fn) {
        if (fn.matches("count|max|min|sum|avg")) {
            boolean distinct = accept("distinct");
            Ex arg = null;
            if (peek().text.equals("*")) {
                pos++;
            } else {
                arg = expr(q);
            }
            expect(")");
            return new Agg(fn, arg, distinct);
        }
        final List<Ex> args = new ArrayList<Ex>();
        if (fn.equals("date") && peek().kind == WORD && peek(1).text.equals(")")) {
            args.add(constant(next().text));
        } else if (!peek().text.equals(")")) {
            do {
                args.add(expr(q));
            } while (accept(","));
        }
        expect(")");
        if (!fn.matches("upper|lower|id|date|substr|datetostring")) {
            throw unsupported("function " + fn);
        }
        return new Ex() {
            public Object eval(RObject[] row) {
                Object a = first(args.get(0).eval(row));
                switch (fn) {
                    case "upper": return Values.str(a).toUpperCase();
                    case "lower": return Values.str(a).toLowerCase();
                    case "id": return Values.str(a);
                    case "date":
                        return args.size() > 1 ? Values.date(Values.str(a), Values.str(args.get(1).eval(row)))
                            : Values.date(Values.str(a));
                    case "datetostring": return Values.str(a);
                    default:
                        String s = Values.str(a);
                        int from = Math.min(s.length(), Math.max(0, ((Number) args.get(1).eval(row)).intValue() - 1));
                        int len = args.size() > 2 ? ((Number) args.get(2).eval(row)).intValue() : s.length();
                        return s.substring(from, Math.min(s.length(), from + len));
                }
            }
        };
    }

    // ---- data statements

    private static List<RObject> single(String name, Object value) {
        RType t = new RType("dm_query_result", null);
        t.add(name, value instanceof String ? RType.ID : Values.typeOf(value), false, 0);
        RObject row = new RObject(null, t);
        row.values.put(name, new ArrayList<Object>(Collections.singletonList(value)));
        return new ArrayList<RObject>(Collections.singletonList(row));
    }

    /** The target objects of update/delete: type [(all)] object[s] [ops] [where]. */
    private Select target() {
        Select q = new Select();
        Source s = new Source();
        s.type = repo.typeOrFail(word());
        if (peek().text.equals("(") && peek(1).text.equalsIgnoreCase("all")) {
            pos += 3;
            s.all = true;
        }
        q.sources.add(s);
        if (!accept("objects")) {
            expect("object");
        }
        return q;
    }

    private interface Op {
        void apply(RObject o);
    }

    private List<Op> ops(final Select q) {
        List<Op> ops = new ArrayList<Op>();
        while (true) {
            accept(",");
            final String w = peek().text.toLowerCase();
            if (peek().kind != WORD || !w.matches("set|append|insert|remove|truncate|link|unlink|move")) {
                return ops;
            }
            pos++;
            if (w.matches("link|unlink|move")) {
                accept("to");
                final Ex path = expr(q);
                ops.add(new Op() {
                    public void apply(RObject o) {
                        String p = Values.str(path.eval(new RObject[] {o}));
                        RObject f = repo.folderByPath(p);
                        if (f == null) {
                            throw new RepositoryException("DM_API_E_NO_MATCH: there is no folder " + p);
                        }
                        if (w.equals("move")) {
                            o.truncate("i_folder_id", 0);
                        }
                        int at = o.find("i_folder_id", f.id);
                        if (w.equals("unlink") && at >= 0) {
                            o.remove("i_folder_id", at);
                        } else if (!w.equals("unlink") && at < 0) {
                            o.append("i_folder_id", f.id);
                        }
                    }
                });
                continue;
            }
            if (w.equals("append") && peek().kind == NUM) {
                pos++;
            }
            final String attr = word();
            final int index;
            if (accept("[")) {
                index = Integer.parseInt(next().text);
                expect("]");
            } else {
                index = -1;
            }
            final Ex value = w.matches("remove|truncate") ? null : valueAfterEquals(q);
            ops.add(new Op() {
                public void apply(RObject o) {
                    Object v = value == null ? null : first(value.eval(new RObject[] {o}));
                    switch (w) {
                        case "set":
                            if (index >= 0) {
                                o.set(attr, index, v);
                            } else {
                                o.set(attr, v);
                            }
                            break;
                        case "append": o.append(attr, v); break;
                        case "insert": o.insert(attr, Math.max(index, 0), v); break;
                        case "remove": o.remove(attr, Math.max(index, 0)); break;
                        default: o.truncate(attr, Math.max(index, 0));
                    }
                }
            });
        }
    }

    private Ex valueAfterEquals(Select q) {
        expect("=");
        return expr(q);
    }

    private List<RObject> createObject() {
        expect("create");
        String type = word();
        expect("object");
        Select q = new Select();
        Source s = new Source();
        s.type = repo.typeOrFail(type);
        q.sources.add(s);
        List<Op> ops = ops(q);
        RObject o = repo.create(type, user);
        for (Op op : ops) {
            op.apply(o);
        }
        repo.save(o, user);
        return single("object_created", o.id);
    }

    private List<RObject> update() {
        expect("update");
        Select q = target();
        List<Op> ops = ops(q);
        if (accept("where")) {
            q.where = cond(q);
        }
        int n = 0;
        for (RObject[] r : matches(q)) {
            for (Op op : ops) {
                op.apply(r[0]);
            }
            repo.save(r[0], user);
            n++;
        }
        return single("objects_updated", n);
    }

    private List<RObject> delete() {
        expect("delete");
        Select q = target();
        if (accept("where")) {
            q.where = cond(q);
        }
        int n = 0;
        for (RObject[] r : matches(q)) {
            repo.destroy(r[0].id);
            n++;
        }
        return single("objects_deleted", n);
    }

    // ---- type statements

    private RType.Attr attrDef() {
        String name = word().toLowerCase();
        String t = word().toLowerCase();
        int length = 0;
        // Only string types take a length; a "(" after another type opens its qualifiers.
        if (t.matches("string|char|varchar") && accept("(")) {
            length = Integer.parseInt(next().text);
            expect(")");
        }
        int type;
        if (t.matches("string|char|varchar")) {
            type = RType.STRING;
        } else if (t.matches("int|integer|smallint|tinyint")) {
            type = RType.INTEGER;
        } else if (t.matches("boolean|bool")) {
            type = RType.BOOLEAN;
        } else if (t.matches("double|float")) {
            type = RType.DOUBLE;
        } else if (t.equals("id")) {
            type = RType.ID;
        } else if (t.matches("date|time")) {
            type = RType.TIME;
        } else {
            throw unsupported("attribute type " + t);
        }
        boolean repeating = accept("repeating");
        // Qualifiers such as (not qualifiable) or default values are accepted and not kept.
        while (peek().kind != END && !peek().text.equals(",") && !peek().text.equals(")") && !is("with") && !is("publish")) {
            if (peek().text.equals("(")) {
                skipParens();
            } else {
                pos++;
            }
        }
        return new RType.Attr(name, type, repeating, length);
    }

    private List<RObject> createType() {
        pos += 2;
        String name = word();
        List<RType.Attr> attrs = new ArrayList<RType.Attr>();
        if (accept("(")) {
            if (!accept(")")) {
                do {
                    attrs.add(attrDef());
                } while (accept(","));
                expect(")");
            }
        }
        String superName = null;
        if (accept("with")) {
            expect("supertype");
            superName = word();
            if (superName.equalsIgnoreCase("null")) {
                superName = null;
            }
        }
        int category = accept("shareable") ? 1 : accept("lightweight") ? 2 : 0;
        if (category == 1) {
            // the lightweight type that shares an object of a shareable type
            attrs.add(new RType.Attr("i_sharing_type", RType.ID, false, 16));
        }
        RType t = repo.createType(name, superName, attrs);
        t.info.put("type_category", category);
        typeSettings(t);
        return single("new_object_id", t.id);
    }

    /** SET name=value settings (label_text ...) and PUBLISH after create/alter type. */
    private void typeSettings(RType t) {
        while (accept("set")) {
            String key = word().toLowerCase();
            expect("=");
            t.info.put(key, first(expr(null).eval(null)));
            accept(",");
        }
        accept("publish");
        repo.typeChanged();
    }

    private List<RObject> alterType() {
        pos += 2;
        RType t = repo.typeOrFail(word());
        if (accept("add") || accept("remove")) {
            boolean add = toks.get(pos - 1).text.equalsIgnoreCase("add");
            if (accept("default")) {
                expect("aspects");
                @SuppressWarnings("unchecked")
                List<Object> aspects = (List<Object>) t.info.get("default_aspects");
                if (aspects == null) {
                    t.info.put("default_aspects", aspects = new ArrayList<Object>());
                }
                do {
                    String a = word();
                    aspects.remove(a);
                    if (add) {
                        aspects.add(a);
                    }
                } while (accept(","));
            } else if (add) {
                boolean paren = accept("(");
                do {
                    RType.Attr a = attrDef();
                    if (t.attr(a.name) != null) {
                        throw new RepositoryException("DM_QUERY_E_DUP_ATTR: attribute " + a.name + " already exists in " + t.name);
                    }
                    t.own.put(a.name, a);
                } while (accept(","));
                if (paren) {
                    expect(")");
                }
            } else {
                throw unsupported("remove");
            }
        } else if (accept("modify")) {
            boolean paren = accept("(");
            do {
                // an attribute with qualifiers only (SET label_text=...) keeps its definition; qualifiers are not kept
                String name = peek().text;
                RType.Attr a = toks.get(pos + 1).text.equals("(") ? t.own.get(word().toLowerCase()) : attrDef();
                if (a == null || !t.own.containsKey(a.name)) {
                    throw new RepositoryException("DM_QUERY_E_NOT_ATTRIBUTE: " + name + " is not an attribute of " + t.name);
                }
                if (peek().text.equals("(")) {
                    skipParens();
                }
                t.own.put(a.name, a);
            } while (accept(","));
            if (paren) {
                expect(")");
            }
        } else if (accept("drop")) {
            do {
                String a = word().toLowerCase();
                if (t.own.remove(a) == null) {
                    throw new RepositoryException("DM_QUERY_E_NOT_ATTRIBUTE: " + a + " is not an attribute of " + t.name);
                }
                for (RObject o : repo.objects(t)) {
                    o.values.remove(a);
                }
            } while (accept(","));
        } else if (!is("set") && !is("publish")) {
            throw unsupported("alter type " + peek().text);
        }
        typeSettings(t);
        return single("result", 1);
    }
}
