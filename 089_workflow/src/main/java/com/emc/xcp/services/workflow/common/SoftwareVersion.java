/*
 * Parses a dot-separated version string into up to four string parts (major, minor, maintenance,
 * update), rebuilds it with getFormatted, and orders two versions part by part. Parts stay strings
 * and only become numbers inside compareVersionLevel. compareTo calls that helper from major
 * downward and stops at the first unequal part or at the requested depth. Setters can change parts
 * after construction, and both getFormatted and compareTo read the current values.
 */
package com.emc.xcp.services.workflow.common;

import java.math.BigInteger;
import java.util.StringTokenizer;

public class SoftwareVersion
{
    public SoftwareVersion(String strFormattedVersion)
    {
        // StringTokenizer skips empty tokens, and tokens past the fourth are ignored: "1..2" gives
        // major 1 and minor 2, and "1.2.3.4.5" keeps update 4 and drops 5; a null string throws
        // NullPointerException here.
        StringTokenizer st = new StringTokenizer(strFormattedVersion, m_strVerDelim);

        if (st.hasMoreTokens())
        {
            m_strMajor = (String) st.nextElement();
            if (st.hasMoreTokens())
            {
                m_strMinor = (String) st.nextElement();
                if (st.hasMoreTokens())
                {
                    m_strMaintenance = (String) st.nextElement();
                    if (st.hasMoreTokens())
                    {
                        m_strUpdate = (String) st.nextElement();
                    }
                }
            }
        }
    }

    public String getMajor()
    {
        return m_strMajor;
    }

    public void setMajor(String strMajor)
    {
        m_strMajor = strMajor;
    }

    public String getMinor()
    {
        return m_strMinor;
    }

    public void setMinor(String strMinor)
    {
        m_strMinor = strMinor;
    }

    public String getMaintenance()
    {
        return m_strMaintenance;
    }

    public void setMaintenance(String strMaintenance)
    {
        m_strMaintenance = strMaintenance;
    }

    public String getUpdate()
    {
        return m_strUpdate;
    }

    public void setUpdate(String strUpdate)
    {
        m_strUpdate = strUpdate;
    }

    /**
     * Stops at the first null part, so a part set after a null one is not shown: major 1, minor
     * null and maintenance 3 formats as "1".
     */
    public String getFormatted()
    {
        if(m_strMajor == null)
        {
            return null;
        }
        else if(m_strMinor == null)
        {
            return m_strMajor;
        }
        else if(m_strMaintenance == null)
        {
            return m_strMajor+"."+m_strMinor;
        }
        else if(m_strUpdate == null)
        {
            return m_strMajor+"."+m_strMinor+"."+m_strMaintenance;
        }
        else
        {
            return m_strMajor+"."+m_strMinor+"."+m_strMaintenance+"."+m_strUpdate;
        }
    }


    public int compareTo(SoftwareVersion other)
    {
        return compareTo(other, COMPARISON_DEPTH_UPDATE);
    }


    /**
     * Depth is one of the COMPARISON_DEPTH constants. A part is compared only if all earlier parts
     * are equal and the depth exceeds the previous level's constant, so depth 1 treats 1.2.9 and
     * 1.2.3 as equal.
     */
    public int compareTo(SoftwareVersion other, int comparisonDepth)
    {
        int result = compareVersionLevel(m_strMajor, other.getMajor());

        if ((result == 0) && (comparisonDepth > COMPARISON_DEPTH_MAJOR))
        {
            result = compareVersionLevel(m_strMinor, other.getMinor());

            if ((result == 0) && (comparisonDepth > COMPARISON_DEPTH_MINOR))
            {
                result = compareVersionLevel(m_strMaintenance, other.getMaintenance());

                if ((result == 0) && (comparisonDepth > COMPARISON_DEPTH_MAINTENANCE))
                {
                    result = compareVersionLevel(m_strUpdate, other.getUpdate());
                }
            }
        }

        return result;
    }


    private int compareVersionLevel(String s1, String s2)
    {
        int result = 0;

        try
        {
            BigInteger i1 = ((s1 == null) || (s1.trim().length() == 0)) ? BigInteger.ZERO : new BigInteger(s1);
            BigInteger i2 = ((s2 == null) || (s2.trim().length() == 0)) ? BigInteger.ZERO : new BigInteger(s2);

            result = i1.compareTo(i2);

            if (result != 0)
            {
                result = (result <= 0) ? -1 : 1;
            }
        }
        catch(NumberFormatException x)
        {
            // A part with a non-digit, such as "3b", lands here:
            // the leading digits compare numerically, then the rest compares as text. Example:
            // "3b" vs "3a" gives 3 == 3, then "b" vs "a" is positive.
            s1 = s1 != null ? s1 : "";
            s2 = s2 != null ? s2 : "";
            // Each scan leaves its index at the first non-digit, or at the length if there is
            // none; a part such as "b" yields an empty prefix, which the recursion treats as zero.
            int i1=0;
            int end1 = s1.length();
            char ch1 = 0;
            for(i1 = 0; i1 < end1; i1++)
            {
                ch1 = s1.charAt(i1);
                if ((ch1 < '0') || (ch1 > '9'))
                {
                    break;
                }
            }

            int i2=0;
            int end2 = s2.length();
            char ch2 = 0;
            for(i2 = 0; i2 < end2; i2++)
            {
                ch2 = s2.charAt(i2);
                if ((ch2 < '0') || (ch2 > '9'))
                {
                    break;
                }
            }

            // The digit prefixes have no non-digits, so this recursion does not fail the same way
            // again. The text comparison below can return any
            // magnitude, not just -1 or 1.
            result = compareVersionLevel(s1.substring(0, i1), s2.substring(0, i2));
            if(result == 0)
            {
                // Remainders compare as plain strings, so "3b" against "3" compares "b" with ""
                // and is positive, and "3B" sorts before "3b".
                result = s1.substring(i1, end1).compareTo(s2.substring(i2, end2));
            }
        }
        return result;
    }


    // variables
    public static final int COMPARISON_DEPTH_MAJOR = 0;
    public static final int COMPARISON_DEPTH_MINOR = 1;
    public static final int COMPARISON_DEPTH_MAINTENANCE = 2;
    public static final int COMPARISON_DEPTH_UPDATE = 3;

    private String m_strMajor = null;
    private String m_strMinor = null;
    private String m_strMaintenance = null;
    private String m_strUpdate = null;

    /**
     * The only delimiter character the constructor's tokenizer splits on.
     */
    private static final String m_strVerDelim = ".";

}
