/*
 * Validates a Taxonomy after the checks inherited from DiscoveredMetadataValidator by testing its
 * taxonomy name and then its code. Each check builds an anonymous DiscoveredMetadataValidation
 * that returns the taxonomy, the EMF feature, the current string, a length range of 1 to
 * Integer.MAX_VALUE, a null character pattern and three message IDs. The check then calls that
 * object's validate with the caller's DiagnosticChain and context.
 */
package internal.com.emc.xcp.artifact.contentanalytics.validator;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy;
import com.emc.xcp.builder.model.validator.DiagnosticChain;

import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EStructuralFeature;

public class TaxonomyValidator extends DiscoveredMetadataValidator
{

    /**
     * The single instance callers use; the private constructor below makes it the only one.
     */
    public static final TaxonomyValidator SINGLETON = new TaxonomyValidator();

    private TaxonomyValidator() { /* Enforce use of singleton */}

    /**
     * Inherited checks run before the taxonomy-specific ones, and all of them report into one
     * diagnosticChain.
     */
    @Override
    public void validate(final DiscoveredMetadata discoveredMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
        super.validate(discoveredMetadata, diagnosticChain, context);

        // The cast throws ClassCastException for any other DiscoveredMetadata subtype.
        final Taxonomy taxonomy = (Taxonomy) discoveredMetadata;

        // Both checks always run in this order; the second does not depend on the first's result.
        validateTaxonomyName(taxonomy, diagnosticChain, context);
        validateCode(taxonomy, diagnosticChain, context);

    }

   

    /**
     * Checks the taxonomy name via the Taxonomy_TaxonomyName feature; the anonymous class reads
     * the final taxonomy parameter.
     */
    private void validateTaxonomyName( final Taxonomy taxonomy, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
    	DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation()
        {

            @Override
            DiscoveredMetadata getDiscoveredMetadata()
            {
                return taxonomy;
            }

            @Override
            EStructuralFeature getStructuralFeature()
            {
                return ContentAnalyticsPackage.eINSTANCE.getTaxonomy_TaxonomyName();
            }

            @Override
            String getValue()
            {
                return taxonomy.getTaxonomyName();
            }

            @Override
            int getValueMinLength()
            {
                // A minimum of 1 puts an empty name, with length 0, below the bound.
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
                // Null means no character pattern is supplied for this field.
                return null;
            }

            @Override
            String getMessageIdInvalidEmpty()
            {
                return "INVALID_DISCOVERED_METADATA_TAXONOMY_TAXONOMY_NAME_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength()
            {
                return "INVALID_DISCOVERED_METADATA_TAXONOMY_TAXONOMY_NAME_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter()
            {
                return "INVALID_DISCOVERED_METADATA_TAXONOMY_TAXONOMY_NAME_CHARACTER";
            }

        };

        validation.validate(diagnosticChain, context);
    }

    /**
     * Checks the code declared on DiscoveredMetadata, using Taxonomy-specific message IDs so
     * diagnostics name the taxonomy code.
     */
    private void validateCode( final Taxonomy taxonomy, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
    	DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation()
        {

            @Override
            DiscoveredMetadata getDiscoveredMetadata()
            {
                return taxonomy;
            }

            @Override
            EStructuralFeature getStructuralFeature()
            {
                return ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadata_Code();
            }

            @Override
            String getValue()
            {
                return taxonomy.getCode();
            }

            @Override
            int getValueMinLength()
            {
                return 1;
            }

            @Override
            int getValueMaxLength()
            {
                // Integer.MAX_VALUE is the largest Java String length, so no code can exceed this
                // upper bound.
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
                return "INVALID_DISCOVERED_METADATA_TAXONOMY_TAXONOMY_CODE_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength()
            {
                return "INVALID_DISCOVERED_METADATA_TAXONOMY_TAXONOMY_CODE_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter()
            {
                return "INVALID_DISCOVERED_METADATA_TAXONOMY_TAXONOMY_CODE_CHARACTER";
            }

        };

        validation.validate(diagnosticChain, context);
    }

}
