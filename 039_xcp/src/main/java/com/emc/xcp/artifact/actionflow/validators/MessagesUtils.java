package com.emc.xcp.artifact.actionflow.validators;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessagesUtils {

  /**
   * Loaded once when the class initializes; a missing bundle makes the class unusable.
   */
  public final static ResourceBundle messageBundle =
      ResourceBundle.getBundle("ActionFlowMessageBundle");

  private MessagesUtils() {

  }

  /**
   * Returns a localized message corresponding to the message key, formatted with the param list
   * values.
   * 
   * @param messageConstant The constant value used to access the message text from ResourceBundle
   * @param args The parameters to pass to the message body
   */
  public static String getLocalizedMessage(final String messageConstant, final Object... args) {

    // The pattern is looked up by key, so an unknown key throws MissingResourceException instead
    // of returning text.
    MessageFormat formatter = new MessageFormat("");
    formatter.applyPattern(messageBundle.getString(messageConstant));
    return formatter.format(args);
  }

}
