package com.emc.xcp.ivf;

public enum ParameterTypes {
    UNKNOWN("unknown"),
    STATIC("static"),
    URL("url"),
    RUNTIME("runtime"),
    CUSTOM("custom");
    
    private String m_value;
    
    private ParameterTypes(String value) {
        m_value = value;
    }
    
    /**
     * @return the string value
     */
    public String toString() {
        return(m_value);
    }
    
    /**
     * Parse a string returning the correct constant for the matching parameter type.
     * @param value The parameter type value
     * @return Returns the value of {@link #UNKNOWN} if the parameter type 
     * is not recognized.
     */
    public static ParameterTypes parse(String value) {
        // Starts as UNKNOWN so a null, empty or unmatched value falls through every branch and
        // yields UNKNOWN; the match ignores case.
        ParameterTypes type = UNKNOWN;
        
        // Matching goes by the lower-case string each constant holds, not by its enum name.
        if (STATIC.toString().equalsIgnoreCase(value)) {
            type = STATIC;
        } else if (RUNTIME.toString().equalsIgnoreCase(value)) {
            type = RUNTIME;
        } else if (URL.toString().equalsIgnoreCase(value)) {
            type = URL;
        } else if (CUSTOM.toString().equalsIgnoreCase(value)) {
            type = CUSTOM;
        }
        
        return(type);
    }
}
