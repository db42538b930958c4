/*
 * Validates a PatternMetadata's code, rule set and metadata name after the checks inherited from
 * DiscoveredMetadataValidator. validate casts the incoming metadata and calls three private checks
 * in a fixed order. Each check wraps one field in an anonymous DiscoveredMetadataValidation that
 * answers what is being checked: the object, the EMF feature, the string value, a length range of
 * 1 to Integer.MAX_VALUE, a null character pattern, and field-specific message IDs. The check then
 * hands that object the caller's DiagnosticChain and context map.
 */
package internal.com.emc.xcp.artifact.contentanalytics.validator;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata;
import com.emc.xcp.builder.model.validator.DiagnosticChain;

import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PatternMetadataValidator extends DiscoveredMetadataValidator
{

    /**
     * The single shared instance; the private constructor prevents any other.
     */
    public static final PatternMetadataValidator SINGLETON = new PatternMetadataValidator();

    /**
     * Private to keep SINGLETON as the only instance.
     */
    private PatternMetadataValidator() { /* Enforce use of singleton */}

    /**
     * Inherited checks run first, then code, rule set and metadata name, all writing to the same
     * diagnosticChain.
     */
    @Override
    public void validate(final DiscoveredMetadata discoveredMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
        super.validate(discoveredMetadata, diagnosticChain, context);

        // A non-PatternMetadata argument makes this cast throw ClassCastException, so the caller
        // must pick this validator by type.
        final PatternMetadata patternMetadata = (PatternMetadata) discoveredMetadata;

        // No call is conditioned on another's outcome, so an invalid code does not stop the rule
        // set and name from being checked.
        validateCode(patternMetadata, diagnosticChain, context);
        validateRuleSet(patternMetadata, diagnosticChain, context);
        validateMetadataName(patternMetadata, diagnosticChain, context);

    }

    /**
     * Checks the code value through the feature declared on DiscoveredMetadata, with message IDs
     * specific to PatternMetadata.
     */
    private void validateCode( final PatternMetadata patternMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
    	DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation()
        {

            @Override
            DiscoveredMetadata getDiscoveredMetadata()
            {
                return patternMetadata;
            }

            @Override
            EStructuralFeature getStructuralFeature()
            {
                // The feature is the inherited DiscoveredMetadata code feature, shared with the
                // other metadata types.
                return ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadata_Code();
            }

            @Override
            String getValue()
            {
                return patternMetadata.getCode();
            }

            @Override
            int getValueMinLength()
            {
                // With a minimum of 1, an empty code of length 0 is below the bound.
                return 1;
            }

            @Override
            int getValueMaxLength()
            {
                return Integer.MAX_VALUE;
            }

            @Override
            Pattern getIllegalCharactersPattern()
            {
                // Returns null, so no character pattern is supplied and the invalid-character
                // message ID is still provided.
                return null;
            }

            @Override
            String getMessageIdInvalidEmpty()
            {
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_PATTERN_CODE_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength()
            {
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_PATTERN_CODE_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter()
            {
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_PATTERN_CODE_CHARACTER";
            }

        };

        validation.validate(diagnosticChain, context);
    }

    /**
     * Checks the rule set string against the PatternMetadata_RuleSet feature with the same 1 to
     * Integer.MAX_VALUE length range.
     */
    private void validateRuleSet( final PatternMetadata patternMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
    	DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation()
        {

            @Override
            DiscoveredMetadata getDiscoveredMetadata()
            {
                return patternMetadata;
            }

            @Override
            EStructuralFeature getStructuralFeature()
            {
                return ContentAnalyticsPackage.eINSTANCE.getPatternMetadata_RuleSet();
            }

            @Override
            String getValue()
            {
                return patternMetadata.getRuleSet();
            }

            @Override
            int getValueMinLength()
            {
                return 1;
            }

            @Override
            int getValueMaxLength()
            {
                // Integer.MAX_VALUE is the largest possible Java String length, so no value can
                // exceed this upper bound.
                return Integer.MAX_VALUE;
            }

            @Override
            Pattern getIllegalCharactersPattern()
            {
                return null;
            }

            @Override
            String getMessageIdInvalidEmpty()
            {
                // Distinct IDs per field and per failure kind (empty, length, character) let the
                // reported diagnostic name the rule set specifically.
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_RULE_SET_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength()
            {
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_RULE_SET_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter()
            {
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_RULE_SET_CHARACTER";
            }

        };

        validation.validate(diagnosticChain, context);
    }

    /**
     * Checks the metadata name against the PatternMetadata_MetadataName feature; the anonymous
     * class captures the final patternMetadata parameter.
     */
    private void validateMetadataName( final PatternMetadata patternMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
    	DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation()
        {

            @Override
            DiscoveredMetadata getDiscoveredMetadata()
            {
                return patternMetadata;
            }

            @Override
            EStructuralFeature getStructuralFeature()
            {
                return ContentAnalyticsPackage.eINSTANCE.getPatternMetadata_MetadataName();
            }

            @Override
            String getValue()
            {
                return patternMetadata.getMetadataName();
            }

            @Override
            int getValueMinLength()
            {
                return 1;
            }

            @Override
            int getValueMaxLength()
            {
                return Integer.MAX_VALUE;
            }

            @Override
            Pattern getIllegalCharactersPattern()
            {
                return null;
            }

            @Override
            String getMessageIdInvalidEmpty()
            {
                // Message IDs for the metadata name; they differ from the rule set IDs only in the
                // field part of the key.
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_METADATA_NAME_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength()
            {
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_METADATA_NAME_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter()
            {
                return "INVALID_DISCOVERED_METADATA_PATTERN_METADATA_METADATA_NAME_CHARACTER";
            }

        };

        validation.validate(diagnosticChain, context);
    }

}
