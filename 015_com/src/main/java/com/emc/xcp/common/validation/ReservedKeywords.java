package com.emc.xcp.common.validation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Words that names must not take: the Java keywords and literals (names become Java identifiers in
 * generated code) and the SQL reserved words (names become column names).
 */
public final class ReservedKeywords {

    /**
     * All lower case, and HashSet lookup is exact, so "Class" is found only if the name is
     * lower-cased first. This set also holds the literals true, false and null. Unmodifiable: add
     * throws UnsupportedOperationException.
     */
    public static final Set<String> JAVA_KEYWORDS = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
            "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const", "continue",
            "default", "do", "double", "else", "enum", "extends", "final", "finally", "float", "for", "goto", "if",
            "implements", "import", "instanceof", "int", "interface", "long", "native", "new", "package", "private",
            "protected", "public", "return", "short", "static", "strictfp", "super", "switch", "synchronized", "this",
            "throw", "throws", "transient", "try", "void", "volatile", "while", "true", "false", "null")));

    /**
     * Also lower case. Some words, such as "default", "else" and "null", are in both sets, so a
     * name can match more than one.
     */
    public static final Set<String> DB_KEYWORDS = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
            "add", "all", "alter", "and", "any", "as", "asc", "between", "by", "check", "column", "constraint",
            "create", "current", "date", "default", "delete", "desc", "distinct", "drop", "else", "exists", "from",
            "grant", "group", "having", "in", "index", "insert", "into", "is", "join", "key", "like", "not", "null",
            "number", "of", "on", "or", "order", "primary", "references", "revoke", "select", "set", "table", "then",
            "to", "union", "unique", "update", "user", "values", "view", "when", "where", "with")));

    /**
     * Words some databases reserve beyond the SQL keywords above; a name that takes one is warned
     * about, not refused.
     */
    public static final Set<String> RESERVED_WORDS = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
            "access", "audit", "cluster", "comment", "compress", "exclusive", "file", "identified", "immediate",
            "increment", "initial", "level", "lock", "maxextents", "minus", "mode", "noaudit", "nocompress", "nowait",
            "offline", "online", "pctfree", "privileges", "raw", "rename", "resource", "row", "rowid", "rownum",
            "rows", "session", "share", "size", "start", "successful", "synonym", "sysdate", "trigger", "uid",
            "validate", "varchar", "varchar2")));

    /**
     * Holds only constants and is never instantiated.
     */
    private ReservedKeywords() {
    }
}
