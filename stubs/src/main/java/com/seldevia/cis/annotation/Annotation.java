// Stand-in for the content intelligence API: one annotation (a discovered value and its type) of a repository object.
package com.seldevia.cis.annotation;

public class Annotation {
    private final String type;
    private final String value;

    public Annotation(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
