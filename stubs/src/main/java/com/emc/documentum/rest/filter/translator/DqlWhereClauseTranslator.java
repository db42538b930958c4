// Stand-in for the REST core framework: translates a collection filter expression ("name = 'a' and starts-with(title, 'x')") into a DQL where-clause.
package com.emc.documentum.rest.filter.translator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.emc.documentum.rest.config.MessageBundle;
import com.emc.documentum.rest.filter.translator.function.ArgumentChecker;

public class DqlWhereClauseTranslator {

    private static final Pattern TOKEN = Pattern.compile("\\s*(?:('(?:[^']|'')*')|(\"[^\"]*\")|(-?\\d+(?:\\.\\d+)?)"
            + "|([A-Za-z_][\\w.-]*)|(<=|>=|!=|<>|=|<|>|\\(|\\)|,))");
    private static final Pattern ISO_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(T.*)?");

    private List<String> tokens;
    private int pos;
    private String expression;

    /** The where-clause, or null for an empty filter. */
    public String translate(String filter) {
        if (filter == null || filter.trim().isEmpty()) {
            return null;
        }
        expression = filter;
        tokens = new ArrayList<String>();
        pos = 0;
        Matcher m = TOKEN.matcher(filter);
        int end = 0;
        while (end < filter.length() && m.find(end) && m.start() == end) {
            tokens.add(m.group().trim());
            end = m.end();
        }
        if (filter.substring(end).trim().length() > 0) {
            throw error();
        }
        String dql = or();
        if (pos < tokens.size()) {
            throw error();
        }
        return dql;
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException(MessageBundle.INSTANCE.get("E_SEARCH_EXPRESSION_ERROR", expression));
    }

    private String peek() {
        return pos < tokens.size() ? tokens.get(pos) : "";
    }

    private String next() {
        if (pos >= tokens.size()) {
            throw error();
        }
        return tokens.get(pos++);
    }

    private void expect(String token) {
        if (!next().equals(token)) {
            throw error();
        }
    }

    private String or() {
        StringBuilder dql = new StringBuilder(and());
        while (peek().equalsIgnoreCase("or")) {
            next();
            dql.append(" or ").append(and());
        }
        return dql.toString();
    }

    private String and() {
        StringBuilder dql = new StringBuilder(term());
        while (peek().equalsIgnoreCase("and")) {
            next();
            dql.append(" and ").append(term());
        }
        return dql.toString();
    }

    private String term() {
        if (peek().equalsIgnoreCase("not")) {
            next();
            return "not " + term();
        }
        if (peek().equals("(")) {
            next();
            String inner = or();
            expect(")");
            return "(" + inner + ")";
        }
        String name = next();
        if (peek().equals("(")) {
            return function(name);
        }
        String attribute = attribute(name);
        String op = next();
        if (!op.matches("<=|>=|!=|<>|=|<|>")) {
            throw error();
        }
        if (peek().equals("(")) {
            if (!op.equals("=")) {
                throw new IllegalArgumentException(MessageBundle.INSTANCE.get("E_COMPARE_VALUE_LIST_ERROR"));
            }
            return attribute + " in (" + join(arguments()) + ")";
        }
        return attribute + " " + (op.equals("!=") ? "<>" : op) + " " + literal(next());
    }

    private String function(String id) {
        List<String> args = arguments();
        List<Object> checked = new ArrayList<Object>(args);
        if (id.equals("starts-with") || id.equals("contains")) {
            ArgumentChecker.expectNumberOfArguments(checked, 2, id);
            String value = unquote(args.get(1)).replace("'", "''");
            return attribute(args.get(0)) + " like '" + (id.equals("contains") ? "%" : "") + value + "%'";
        } else if (id.equals("between")) {
            ArgumentChecker.expectNumberOfArguments(checked, 3, id);
            String attribute = attribute(args.get(0));
            return "(" + attribute + " >= " + literal(args.get(1)) + " and " + attribute + " <= " + literal(args.get(2)) + ")";
        } else if (id.equals("type")) {
            ArgumentChecker.expectNumberOfArguments(checked, 1, id);
            return "TYPE(" + unquote(args.get(0)) + ")";
        } else if (id.equals("nilled")) {
            ArgumentChecker.expectNumberOfArguments(checked, 1, id);
            return attribute(args.get(0)) + " is nullstring";
        }
        throw new IllegalArgumentException(MessageBundle.INSTANCE.get("E_FUNCTION_ERROR", id));
    }

    private List<String> arguments() {
        expect("(");
        List<String> args = new ArrayList<String>();
        while (!peek().equals(")")) {
            args.add(next());
            if (!peek().equals(")")) {
                expect(",");
            }
        }
        next();
        return args;
    }

    /** "name.item" (a repeating attribute's values) becomes "any name". */
    private String attribute(String name) {
        String[] parts = name.split("\\.");
        if (parts.length == 2 && parts[1].equals("item")) {
            return "any " + parts[0];
        }
        if (parts.length != 1) {
            throw new IllegalArgumentException(MessageBundle.INSTANCE.get("E_HIERARCHICAL_ATTRIBUTE_NAMES_UNSUPPORTED"));
        }
        return name;
    }

    private String literal(String token) {
        if (token.startsWith("'") || token.startsWith("\"")) {
            String value = unquote(token);
            if (ISO_DATE.matcher(value).matches()) {
                return "DATE('" + value.replace('T', ' ').replaceAll("(\\.\\d+)?(Z|[+-]\\d{2}:?\\d{2})?$", "")
                        + "', 'yyyy-mm-dd" + (value.contains("T") ? " hh:mi:ss" : "") + "')";
            }
            return "'" + value.replace("'", "''") + "'";
        }
        return token.equalsIgnoreCase("true") || token.equalsIgnoreCase("false") ? token.toUpperCase() : token;
    }

    private static String unquote(String token) {
        if (token.startsWith("'") && token.endsWith("'") && token.length() > 1) {
            return token.substring(1, token.length() - 1).replace("''", "'");
        }
        if (token.startsWith("\"") && token.endsWith("\"") && token.length() > 1) {
            return token.substring(1, token.length() - 1);
        }
        return token;
    }

    private String join(List<String> values) {
        StringBuilder dql = new StringBuilder();
        for (String value : values) {
            dql.append(dql.length() > 0 ? ", " : "").append(literal(value));
        }
        return dql.toString();
    }
}
