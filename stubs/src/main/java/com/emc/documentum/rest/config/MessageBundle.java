// Stand-in for the REST core framework: the framework's message texts (class path bundle "rest-api-messages"), formatted with arguments.
package com.emc.documentum.rest.config;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum MessageBundle {
    INSTANCE;

    private static final String BUNDLE = "rest-api-messages";

    public String get(String code, Object... args) {
        try {
            return MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(code), args);
        } catch (MissingResourceException e) {
            return args.length == 0 ? code : code + " " + Arrays.toString(args);
        }
    }
}
