/*
 * Holds a validation result in a form independent of EMF: a severity, the failing object and its
 * feature names, and either a localization key with parameters or a plain message, plus child
 * results. One constructor copies a ModelEntityDiagnostic and another builds a result from a
 * severity, a message and a data list. getMessage resolves the localized text from a resource
 * bundle the caller supplies.
 */
package com.emc.xcp.model.processmodel.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.model.processmodel.utils.EMFUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class Diagnostics {

    private String localizationMessageConstant;
    private Object[] localizationMessageParams;
    private Object failingObject;
    private List<String> failingFeatures;
    private int severity;
    /**
     * Children are added only through the package-private addChildren and are exposed read-only by
     * getChildren.
     */
    private List<Diagnostics> children = new ArrayList<Diagnostics>();
    private String nonLocalizableMessage;

    public Diagnostics() {
        this.failingFeatures = new ArrayList<String>();
    }

    public Diagnostics(ModelEntityDiagnostic modelDiag) {
        this();
        this.localizationMessageConstant = modelDiag.getLocalizationMessageConstant();
        this.localizationMessageParams = modelDiag.getLocalizationMessageParams();
        this.failingObject = modelDiag.getFailingObject();
        // Feature names are converted to strings by EMFUtils, replacing the empty list set by the
        // default constructor.
        this.failingFeatures = EMFUtils.convertToString(modelDiag.getFailingFeature());
        this.severity = modelDiag.getSeverity();
    }

    public Diagnostics(int severity, String message, List<?> data) {
        this();
        // Only the first element of the data list becomes the failing object, and a null or empty
        // list leaves it null.
        if (data != null && data.size() >= 1) {
            this.failingObject = data.get(0);
        }
        this.severity = severity;
        this.nonLocalizableMessage = message;
    }

    /**
     * Returns an empty string when there is no localization key, which is always the case for the
     * severity-and-message constructor. Otherwise the key's pattern is looked up in the bundle,
     * which throws MissingResourceException for an unknown key. The pattern is then filled with
     * the stored parameters in MessageFormat style, so {0} takes the first one.
     */
    public String getMessage(ResourceBundle messages) {
        if (this.localizationMessageConstant == null) {
            return "";
        }
        MessageFormat formatter = new MessageFormat("");
        formatter.applyPattern(messages.getString(localizationMessageConstant));
        return formatter.format(this.localizationMessageParams);
    }

    public Object getFailingObject() {
        return failingObject;
    }

    public String[] getFailingFeatures() {
        return this.failingFeatures.toArray(new String[this.failingFeatures.size()]);
    }

    public int getSeverity() {
        return severity;
    }

    void addChildren(Diagnostics... diags) {
        this.children.addAll(Arrays.asList(diags));
    }

    public List<Diagnostics> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public String getNonLocalizableMessage() {
        return nonLocalizableMessage;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Message: ");
        // Uses this package's US English bundle and falls back to the plain message when no
        // localized text results.
        String localizedMessage = getMessage(ResourceBundle.getBundle("com.emc.xcp.model.processmodel.validator.MessageBundle", new Locale("en", "US")));
        if (StringUtils.isEmpty(localizedMessage)) {
            builder.append(getNonLocalizableMessage());
        } else {
            builder.append(localizedMessage);
        }
        builder.append("Object: ").append(getFailingObject()).append(" features: ").append(Arrays.asList(getFailingFeatures()));
        return builder.toString();
    }
}
