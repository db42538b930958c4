/*
 * Maps basic permission levels 0 to 7 to enum constants; getBasicStr scans the constants for a
 * matching level and getPermission turns that name back into a constant.
 */
package com.emc.xcp.rest.core.commons.domain;

public enum BasicPermission
{
    NULL(0), NONE(1), BROWSE(2), READ(3), RELATE(4), VERSION(5), WRITE(6), DELETE(7);

    private final int basic;


    private BasicPermission(int basic)
    {
        this.basic = basic;
    }


    /**
     * @return the basic
     */
    public int getBasic()
    {
        return basic;
    }

    public static String getBasicStr(int basic)
    {
        for(BasicPermission permission : BasicPermission.values())
        {
            if(permission.getBasic() == basic)
            {
                return permission.name();
            }
        }
        return null;
    }

    public static BasicPermission getPermission(int basic)
    {
        String basicStr = getBasicStr(basic);
        // A level outside 0 to 7 gives a null name, and valueOf then throws instead of returning
        // null.
        return BasicPermission.valueOf(basicStr);
    }
}
