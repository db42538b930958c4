/*
 * Value holder for one relation type: its name, the source and target role names, and each side's
 * maximum occurrences as strings. RealTimeMappingAppender reads these through
 * RelationInformationProvider. It compares a path's role with the source role to pick the join
 * columns. It compares the max-occurs strings with "1" to choose between a single and a many
 * relation.
 */
package com.emc.xcp.rest.search.realtime.dml;

public class Relation {
    private String typeName;
    private String sourceRole;
    private String targetRole;
    /**
     * Kept as text; the appender treats only the exact value "1" as single and anything else as
     * many.
     */
    private String sourceMaxOccurs;
    private String targetMaxOccurs;

    public Relation(String typeName, String sourceRole, String targetRole, String sourceMaxOccurs, String targetMaxOccurs) {
        this.typeName = typeName;
        this.sourceRole = sourceRole;
        this.targetRole = targetRole;
        this.sourceMaxOccurs = sourceMaxOccurs;
        this.targetMaxOccurs = targetMaxOccurs;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSourceRole() {
        return sourceRole;
    }

    public void setSourceRole(String sourceRole) {
        this.sourceRole = sourceRole;
    }

    public String getTargetRole() {
        return targetRole;
    }

    public void setTargetRole(String targetRole) {
        this.targetRole = targetRole;
    }

    public String getSourceMaxOccurs() {
        return sourceMaxOccurs;
    }

    public void setSourceMaxOccurs(String sourceMaxOccurs) {
        this.sourceMaxOccurs = sourceMaxOccurs;
    }

    public String getTargetMaxOccurs() {
        return targetMaxOccurs;
    }

    public void setTargetMaxOccurs(String targetMaxOccurs) {
        this.targetMaxOccurs = targetMaxOccurs;
    }
}
