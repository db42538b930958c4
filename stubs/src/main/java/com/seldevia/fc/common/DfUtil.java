// Stand-in for the repository client API: string helpers for query text and values.
package com.seldevia.fc.common;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class DfUtil {
    private DfUtil() {
    }

    public static String escapeQuotedString(String s) {
        return s == null ? null : s.replace("'", "''");
    }

    public static String toQuotedString(String s) {
        return "'" + escapeQuotedString(s == null ? "" : s) + "'";
    }

    public static String fromQuotedString(String s) {
        if (s != null && s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
            return s.substring(1, s.length() - 1).replace("''", "'");
        }
        return s;
    }

    public static boolean toBoolean(String s) {
        return s != null && (s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("t") || s.trim().equals("1"));
    }

    public static String getMyHostNameForPrivilegedDfc() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (java.io.IOException e) {
            return "localhost";
        }
    }

    public static List<String> splitByMaxUTF8Length(String s, int maxBytes) {
        List<String> parts = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        int len = 0;
        for (int i = 0; s != null && i < s.length();) {
            int cp = s.codePointAt(i);
            String c = new String(Character.toChars(cp));
            int n = c.getBytes(StandardCharsets.UTF_8).length;
            if (len + n > maxBytes && cur.length() > 0) {
                parts.add(cur.toString());
                cur.setLength(0);
                len = 0;
            }
            cur.append(c);
            len += n;
            i += Character.charCount(cp);
        }
        if (cur.length() > 0 || parts.isEmpty()) {
            parts.add(cur.toString());
        }
        return parts;
    }
}
