// Stand-in for the repository client API: one permit of an access control list (accessor, permit type 0..7, value).
package com.seldevia.fc.client;

public interface IDfPermit {
    String DF_ACCESS_PERMIT_STR = "AccessPermit";
    String DF_EXTENDED_PERMIT_STR = "ExtendedPermit";
    String DF_APPLICATION_PERMIT_STR = "ApplicationPermit";
    String DF_ACCESS_RESTRICTION_STR = "AccessRestriction";
    String DF_EXTENDED_RESTRICTION_STR = "ExtendedRestriction";
    String DF_APPLICATION_RESTRICTION_STR = "ApplicationRestriction";
    String DF_REQUIRED_GROUP_STR = "RequiredGroup";
    String DF_REQUIRED_GROUP_SET_STR = "RequiredGroupSet";

    String getAccessorName();

    int getPermitType();

    String getPermitValueString();

    void setAccessorName(String accessorName);

    void setPermitType(int permitType);

    void setPermitValue(String permitValue);
}
