package com.emc.xcp.artifact.uitemplate.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 
 * Class is used for localizing messages.
 */
public class MessagesUtils
{

    /**
     * Formats the bundle message stored under the given key with the given parameters.
     *
     * @param messageConstant key of the message in the bundle
     * @param params values inserted into the message pattern
     * @return the formatted message
     */
    public static String getLocalizedMessage(String messageConstant, Object... params)
    {

        MessageFormat messageFormat = new MessageFormat("");
        // The pattern follows MessageFormat syntax, so a literal apostrophe in the bundle text
        // must be written as two apostrophes, or the placeholders after it are not substituted.
        messageFormat.applyPattern(messageBundle.getString(messageConstant));

        return messageFormat.format(params);

    }

    private MessagesUtils()
    {

    }

    /**
     * The bundle is loaded when the class is first used, and a missing bundle makes class
     * initialization fail.
     */
    public static final ResourceBundle messageBundle = ResourceBundle.getBundle("UITemplateMessageBundle");
}
