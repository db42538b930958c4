// Stand-in for the repository client API: a permit value object (accessor, permit type, permit value).
package com.seldevia.fc.client;

public class DfPermit implements IDfPermit {
    private String accessorName;
    private int permitType;
    private String permitValue;

    public String getAccessorName() {
        return accessorName;
    }

    public int getPermitType() {
        return permitType;
    }

    public String getPermitValueString() {
        return permitValue;
    }

    public void setAccessorName(String accessorName) {
        this.accessorName = accessorName;
    }

    public void setPermitType(int permitType) {
        this.permitType = permitType;
    }

    public void setPermitValue(String permitValue) {
        this.permitValue = permitValue;
    }
}
