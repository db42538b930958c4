// Stand-in for the process engine API: ActivityDefinition. The parameters of an activity (type, whether the value
// names a package, values), kept in the text form the model stores on the activity: load reads it, save writes it.
// The form is properties text: parameter.count, parameter.<i>.type, parameter.<i>.package, parameter.<i>.value.<j>.
package com.seldevia.bpm.rtutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ActivityDefinition {
    private final List<String> types = new ArrayList<String>();
    private final List<Boolean> packages = new ArrayList<Boolean>();
    private final List<List<String>> values = new ArrayList<List<String>>();

    public boolean getPackageSpecification(int index) {
        return packages.get(index);
    }

    public int getParameterCount() {
        return types.size();
    }

    public String getParameterType(int index) {
        return types.get(index);
    }

    public List<String> getParameterValues(int index) {
        return values.get(index);
    }

    public void load(String text) {
        Properties p = new Properties();
        try {
            p.load(new StringReader(text));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        types.clear();
        packages.clear();
        values.clear();
        int count = Integer.parseInt(p.getProperty("parameter.count", "0"));
        for (int i = 0; i < count; i++) {
            types.add(p.getProperty("parameter." + i + ".type", "string"));
            packages.add(Boolean.parseBoolean(p.getProperty("parameter." + i + ".package")));
            List<String> v = null;
            for (int j = 0; p.getProperty("parameter." + i + ".value." + j) != null; j++) {
                if (v == null) {
                    v = new ArrayList<String>();
                }
                v.add(p.getProperty("parameter." + i + ".value." + j));
            }
            values.add(v);
        }
    }

    public ByteArrayOutputStream save() {
        StringBuilder b = new StringBuilder("parameter.count=" + types.size() + "\n");
        for (int i = 0; i < types.size(); i++) {
            b.append("parameter.").append(i).append(".type=").append(escape(types.get(i))).append('\n');
            b.append("parameter.").append(i).append(".package=").append(packages.get(i)).append('\n');
            for (int j = 0; values.get(i) != null && j < values.get(i).size(); j++) {
                b.append("parameter.").append(i).append(".value.").append(j).append('=').append(escape(values.get(i).get(j))).append('\n');
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = b.toString().getBytes(Charset.defaultCharset());
        out.write(bytes, 0, bytes.length);
        return out;
    }

    /** A value as properties text: backslashes, line breaks and a leading blank escaped. */
    private static String escape(String v) {
        String e = v.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
        return e.startsWith(" ") ? "\\" + e : e;
    }
}
