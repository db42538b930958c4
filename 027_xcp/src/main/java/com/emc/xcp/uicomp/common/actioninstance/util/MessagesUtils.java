/*
 * Turns message keys from the ActionInstanceMessageBundle into localized text, filling each
 * pattern with the given arguments.
 */
package com.emc.xcp.uicomp.common.actioninstance.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessagesUtils {
	
	public static final ResourceBundle messageBundle =  ResourceBundle.getBundle("ActionInstanceMessageBundle");
	
	private MessagesUtils()
    {
    }
	
	public static String getLocalizedMessage(String messageConstant, Object... params)
    {
     
       MessageFormat formatter = new MessageFormat("");
        // A key absent from the bundle makes getString throw MissingResourceException;
        // placeholders {0}, {1} take params in order.
        formatter.applyPattern(messageBundle.getString(messageConstant));
        return formatter.format(params);
    }

}
