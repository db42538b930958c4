// Stand-in for the repository client API: a dotted software version ("6.5.0.200 ..."), compared part by part.
package com.seldevia.fc.internal.util;

public class SoftwareVersion implements Comparable<SoftwareVersion> {
    private final int[] parts;

    public SoftwareVersion(String version) {
        String v = version == null ? "" : version.trim().split("[\\s_]", 2)[0];
        String[] s = v.length() == 0 ? new String[0] : v.split("\\.");
        parts = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            String digits = s[i].replaceAll("\\D.*$", "");
            parts[i] = digits.length() == 0 ? 0 : Integer.parseInt(digits);
        }
    }

    public int compareTo(SoftwareVersion other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < other.parts.length ? other.parts[i] : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }
}
