package com.emc.xcp.ivf;

/**
 * Enumeration of request handler names.
 * 
 * Simply use the <code>toString()</code> value if you need to utilize
 * the value as a string.
 */
public enum RequestHandlerNames {
    Unknown("unknown"),
    documentDownload("documentDownload"),
    documentUpload("documentUpload"),
    annotationDownload("annotationDownload"),
    annotationUpload("annotationUpload"),
    printAuditing("printAuditing"),
    exportAuditing("exportAuditing"),
    pageDeletion("pageDeletion"),
    pageReorder("pageReorder"),
    pageInsertion("pageInsertion"),
    pageExtraction("pageExtraction"),
    controlReuse("controlReuse");
    
    private String m_value;
    
    private RequestHandlerNames(String value) {
        m_value = value;
    }
    
    /**
     * @return the string value
     */
    public String toString() {
        return(m_value);
    }
    
    /**
     * Parse a string returning the correct constant for the matching handler type.
     * @param value The parameter type value
     * @return Returns the value of {@link #Unknown} if handler type
     * is not recognized.
     */
    public static RequestHandlerNames parse(String value) {
        // Starts as Unknown so a null or unmatched value, and "unknown" itself, yields Unknown;
        // the match ignores case.
        RequestHandlerNames type = Unknown;
        
        // Matching goes by each constant's string, which here equals its enum name.
        if (documentDownload.toString().equalsIgnoreCase(value)) {
            type = documentDownload;
        } else if (documentUpload.toString().equalsIgnoreCase(value)) {
	    type = documentUpload;
	} else if (annotationDownload.toString().equalsIgnoreCase(value)) {
            type = annotationDownload;
	} else if (annotationUpload.toString().equalsIgnoreCase(value)) {
	    type = annotationUpload;
        } else if (pageDeletion.toString().equalsIgnoreCase(value)) {
            type = pageDeletion;
	} else if (pageReorder.toString().equalsIgnoreCase(value)) {
	    type = pageReorder;
	} else if (pageInsertion.toString().equalsIgnoreCase(value)) {
            type = pageInsertion;
	} else if (pageExtraction.toString().equalsIgnoreCase(value)) {
            type = pageExtraction;
        } else if (printAuditing.toString().equalsIgnoreCase(value)) {
            type = printAuditing;
	} else if (exportAuditing.toString().equalsIgnoreCase(value)) {
            type = exportAuditing;
	} else if (controlReuse.toString().equalsIgnoreCase(value)) {
	    type = controlReuse;
	}
        
        return(type);
    }
}
