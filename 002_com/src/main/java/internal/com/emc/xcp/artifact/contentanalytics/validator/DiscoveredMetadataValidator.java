/*
 * Checks three fields of one discovered metadata object in turn: name, label and description. Each
 * check goes through an anonymous DiscoveredMetadataValidation that fixes that field's feature,
 * length bounds, character rule and message keys. All three checks run whatever the earlier ones
 * found, so one object can collect up to three diagnostics, one per field. Subclasses inherit
 * validate unchanged, since no abstract method is declared here.
 */
package internal.com.emc.xcp.artifact.contentanalytics.validator;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelNameValidator;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class DiscoveredMetadataValidator {
    public static final ResourceBundle DATA_DISCOVERED_METADATA_BUNDLE = ResourceBundle.getBundle("DiscoveredMetadataMessageBundle");

    // Length values
    private static final int DESCRIPTION_MAX_LENGTH = 2000;

    /**
     * This order sets the order of diagnostics in the chain: name first, then label, then
     * description.
     */
    void validate(final DiscoveredMetadata discoveredMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context) {

        validateName(discoveredMetadata, diagnosticChain, context);

        validateLabel(discoveredMetadata, diagnosticChain, context);

        validateDescription(discoveredMetadata, diagnosticChain, context);
    }

    private void validateName(final DiscoveredMetadata discoveredMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context) {
        // Name rules: the name is required, must be 1 to 60 characters, and must contain no
        // character matched by the default model-name pattern.
        DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation() {

            @Override
            DiscoveredMetadata getDiscoveredMetadata() {
                return discoveredMetadata;
            }

            @Override
            EStructuralFeature getStructuralFeature() {
                // The diagnostic is tied to the name feature from ArtifactPackage's DataModel
                // rather than a ContentAnalyticsPackage feature.
                return ArtifactPackage.eINSTANCE.getDataModel_Name();
            }

            @Override
            String getValue() {
                return discoveredMetadata.getName();
            }

            @Override
            int getValueMinLength() {
                return 1;
            }

            @Override
            int getValueMaxLength() {
                return 60;
            }

            @Override
            Pattern getIllegalCharactersPattern() {
                // Uses the shared default pattern for model names; any match anywhere in the name
                // is reported.
                return ModelNameValidator.DEFAULT_ILLEGAL_CHARACTERS;
            }

            @Override
            String getMessageIdInvalidEmpty() {
                return "INVALID_DISCOVERED_METADATA_NAME_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength() {
                return "INVALID_DISCOVERED_METADATA_NAME_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter() {
                return "INVALID_DISCOVERED_METADATA_NAME_CHARACTER";
            }
        };
        validation.validate(diagnosticChain, context);
    }

    void validateLabel(final DiscoveredMetadata discoveredMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context) {
        // Label rules: the label is required and must be 1 to 60 characters, with no character
        // restriction.
        DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation() {

            @Override
            DiscoveredMetadata getDiscoveredMetadata() {
                return discoveredMetadata;
            }

            @Override
            EStructuralFeature getStructuralFeature() {
                return ArtifactPackage.eINSTANCE.getDataModel_Label();
            }

            @Override
            String getValue() {
                return discoveredMetadata.getLabel();
            }

            @Override
            int getValueMinLength() {
                return 1;
            }

            @Override
            int getValueMaxLength() {
                return 60;
            }

            @Override
            Pattern getIllegalCharactersPattern() {
                // Returning null skips the character check, so the label CHARACTER message key
                // below is never produced by validate.
                return null;
            }

            @Override
            String getMessageIdInvalidEmpty() {
                return "INVALID_DISCOVERED_METADATA_LABEL_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength() {
                return "INVALID_DISCOVERED_METADATA_LABEL_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter() {
                return "INVALID_DISCOVERED_METADATA_LABEL_CHARACTER";
            }
        };
        validation.validate(diagnosticChain, context);
    }

    private void validateDescription(final DiscoveredMetadata discoveredMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context) {
        // The description is optional: a minimum of 0 disables the empty check, and null is
        // measured as length 0, so a missing description passes. Only the maximum is enforced,
        // inclusive of DESCRIPTION_MAX_LENGTH. For example, a 2001-character description reports
        // the LENGTH message with "2000" as the limit argument.
        DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation() {

            @Override
            DiscoveredMetadata getDiscoveredMetadata() {
                return discoveredMetadata;
            }

            @Override
            EStructuralFeature getStructuralFeature() {
                // Unlike name and label, errors here point at the description feature of
                // ContentAnalyticsPackage's DiscoveredMetadata.
                return ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadata_Description();
            }

            @Override
            String getValue() {
                return discoveredMetadata.getDescription();
            }

            @Override
            int getValueMinLength() {
                // With 0 here, validate never emits the EMPTY message for descriptions.
                return 0;
            }

            @Override
            int getValueMaxLength() {
                return DESCRIPTION_MAX_LENGTH;
            }

            @Override
            Pattern getIllegalCharactersPattern() {
                return null;
            }

            @Override
            String getMessageIdInvalidEmpty() {
                return "INVALID_DISCOVERED_METADATA_DESCRIPTION_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength() {
                return "INVALID_DISCOVERED_METADATA_DESCRIPTION_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter() {
                return "INVALID_DISCOVERED_METADATA_DESCRIPTION_CHARACTER";
            }
        };
        validation.validate(diagnosticChain, context);
    }
}
