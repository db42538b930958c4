/*
 * Checks one string field of a DiscoveredMetadata against a fixed set of rules. Subclasses supply
 * the value, its model feature, inclusive length bounds, an optional illegal-character pattern and
 * three message keys. validate applies the checks in a fixed order and adds at most one error
 * diagnostic. Messages come from DiscoveredMetadataMessageBundle, and the first message argument
 * is always the metadata name.
 */
package internal.com.emc.xcp.artifact.contentanalytics.validator;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EStructuralFeature;

abstract class DiscoveredMetadataValidation {
    /**
     * Loaded once at class initialisation; if the bundle cannot be found, getBundle throws
     * MissingResourceException and the class fails to initialise.
     */
    public static final ResourceBundle DATA_DISCOVERED_METADATA_BUNDLE = ResourceBundle.getBundle("DiscoveredMetadataMessageBundle");

    abstract DiscoveredMetadata getDiscoveredMetadata();

    abstract EStructuralFeature getStructuralFeature();

    abstract String getValue();

    abstract int getValueMinLength();

    abstract int getValueMaxLength();

    abstract Pattern getIllegalCharactersPattern();

    abstract String getMessageIdInvalidEmpty();

    abstract String getMessageIdInvalidLength();

    abstract String getMessageIdInvalidCharacter();

    /**
     * The checks form an else-if chain, so the first failure wins and later checks are skipped.
     * With bounds 1..60, a name of "   " is reported as empty even though its raw length of 3 is
     * in range. A 61-character name instead gets the length message with arguments name, value and
     * "60".
     */
    void validate(final DiagnosticChain diagnosticChain, final Map<Object, Object> context) {
        // Severity 4 is an error
        if (getValueMinLength() > 0 && isValueEmpty()) {
            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(getDiscoveredMetadata(),
                                                                                   getStructuralFeature(),
                                                                                   DATA_DISCOVERED_METADATA_BUNDLE,
                                                                                   Diagnostic.ERROR,
                                                                                   getMessageIdInvalidEmpty(),
                                                                                   new Object[] { getDiscoveredMetadata().getName() });
            diagnosticChain.add(modelDiagnotic);
        } else if (!isValueLengthValid()) {
            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(getDiscoveredMetadata(),
                                                                                   getStructuralFeature(),
                                                                                   DATA_DISCOVERED_METADATA_BUNDLE,
                                                                                   Diagnostic.ERROR,
                                                                                   getMessageIdInvalidLength(),
                                                                                   new Object[] { getDiscoveredMetadata().getName(),
                                                                                   getValue(),
                                                                                   String.valueOf(getValueMaxLength()) });
            diagnosticChain.add(modelDiagnotic);
        } else if (getIllegalCharactersPattern() != null) {
            Matcher m = getIllegalCharactersPattern().matcher(getValue());
            // find() succeeds on a match anywhere in the value, so a single illegal character is
            // enough to raise the diagnostic.
            boolean containsIllegalCharacters = m.find();
            if (containsIllegalCharacters) {
                ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(getDiscoveredMetadata(),
                                                                                       getStructuralFeature(),
                                                                                       DATA_DISCOVERED_METADATA_BUNDLE,
                                                                                       Diagnostic.ERROR,
                                                                                       getMessageIdInvalidCharacter(),
                                                                                       new Object[] { getDiscoveredMetadata().getName(),
                                                                                       getValue() });
                diagnosticChain.add(modelDiagnotic);
            }
        }
    }

    /**
     * Check if Value is empty
     */
    boolean isValueEmpty() {
        // The value is trimmed before measuring, so whitespace-only values count as empty.
        if (getValue() == null || getValue().trim().length() == 0)
            return true;
        return false;
    }

    boolean isValueLengthValid() {
        // A missing value counts as an empty one
        int length = getValue() == null ? 0 : getValue().length();
        // Both bounds are inclusive: with min 1 and max 60, lengths 1 through 60 pass while 0 and
        // 61 fail.
        if (getValueMinLength() > length || length > getValueMaxLength())
            return false;
        return true;
    }
}
