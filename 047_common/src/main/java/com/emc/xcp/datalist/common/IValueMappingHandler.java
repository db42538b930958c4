package com.emc.xcp.datalist.common;

import java.util.Locale;

/**
 * Implement this class to handle additional operations which are taken place on the attribute in DataList
 * like decoration, recalculation and so one
 * 
 */
public interface IValueMappingHandler {	
    /**
     * This method will be called to format the value in the datalist
     * 
     * @param value
     *          value to format
     * @param lc
     *          locale
     * @return formatted value
     */
    public String format(Object value, Locale lc);		
}
