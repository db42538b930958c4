/*
 * Validates a NamedEntity's string fields after the shared DiscoveredMetadata checks in the parent
 * validator have run. validate casts the metadata to NamedEntity and checks the entity name,
 * cartridge name and code, in that order. Each check builds a one-off anonymous
 * DiscoveredMetadataValidation that supplies the owning object, the EMF feature, the current
 * value, length bounds, a character pattern and three message IDs. It then calls that object's
 * validate with the caller's DiagnosticChain and context map.
 */
package internal.com.emc.xcp.artifact.contentanalytics.validator;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity;
import com.emc.xcp.builder.model.validator.DiagnosticChain;

import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EStructuralFeature;

public class NamedEntityValidator extends DiscoveredMetadataValidator
{

    /**
     * The only instance, since the constructor is private; callers reach the validator through
     * this field.
     */
    public static final NamedEntityValidator SINGLETON = new NamedEntityValidator();

    /**
     * Private so no other instance can be created outside this class.
     */
    private NamedEntityValidator() { /* Enforce use of singleton */}

    /**
     * Runs the inherited checks first, then the three NamedEntity field checks, all reporting into
     * the same diagnosticChain and sharing the same context map.
     */
    @Override
    public void validate(final DiscoveredMetadata discoveredMetadata, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
        super.validate(discoveredMetadata, diagnosticChain, context);

        // Throws ClassCastException if given any DiscoveredMetadata that is not a NamedEntity, so
        // callers must dispatch by type before choosing this validator.
        final NamedEntity namedEntity = (NamedEntity) discoveredMetadata;

        // The three calls do not depend on each other's results, so a bad entity name still lets
        // the cartridge name and code be checked.
        validateEntityName(namedEntity, diagnosticChain, context);
        validateCartridgeName(namedEntity, diagnosticChain, context);
        validateCode(namedEntity, diagnosticChain, context);

    }

    /**
     * Checks the entity name against the NamedEntity_EntityName feature. The anonymous class reads
     * namedEntity from the enclosing parameter, which is why that parameter must stay final.
     */
    private void validateEntityName( final NamedEntity namedEntity, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
    	DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation()
        {

            @Override
            DiscoveredMetadata getDiscoveredMetadata()
            {
                return namedEntity;
            }

            @Override
            EStructuralFeature getStructuralFeature()
            {
                return ContentAnalyticsPackage.eINSTANCE.getNamedEntity_EntityName();
            }

            @Override
            String getValue()
            {
                return namedEntity.getEntityName();
            }

            @Override
            int getValueMinLength()
            {
                // A minimum of 1 means an empty name, with length 0, is below the bound.
                return 1;
            }

            @Override
            int getValueMaxLength()
            {
                // Integer.MAX_VALUE is the largest length a Java String can have, so no name can
                // be longer than this bound.
                return Integer.MAX_VALUE;
            }

            @Override
            Pattern getIllegalCharactersPattern()
            {
                // Returns null instead of a Pattern, so no character pattern is supplied for this
                // field.
                return null;
            }

            @Override
            String getMessageIdInvalidEmpty()
            {
                // Each of the three message IDs names this field, so a reported diagnostic
                // identifies the entity name rather than the cartridge name or code.
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_NAME_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength()
            {
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_NAME_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter()
            {
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_NAME_CHARACTER";
            }

        };

        validation.validate(diagnosticChain, context);
    }

    /**
     * Same bounds as the entity-name check, but tied to the NamedEntity_CartridgeName feature and
     * the cartridge-name message IDs.
     */
    private void validateCartridgeName( final NamedEntity namedEntity, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
    	DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation()
        {

            @Override
            DiscoveredMetadata getDiscoveredMetadata()
            {
                return namedEntity;
            }

            @Override
            EStructuralFeature getStructuralFeature()
            {
                return ContentAnalyticsPackage.eINSTANCE.getNamedEntity_CartridgeName();
            }

            @Override
            String getValue()
            {
                return namedEntity.getCartridgeName();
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
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_CARTRIDGE_NAME_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength()
            {
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_CARTRIDGE_NAME_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter()
            {
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_CARTRIDGE_NAME_CHARACTER";
            }

        };

        validation.validate(diagnosticChain, context);
    }

    /**
     * Checks the code value, which is declared on DiscoveredMetadata rather than on NamedEntity.
     */
    private void validateCode( final NamedEntity namedEntity, final DiagnosticChain diagnosticChain, final Map<Object, Object> context)
    {
    	DiscoveredMetadataValidation validation = new DiscoveredMetadataValidation()
        {

            @Override
            DiscoveredMetadata getDiscoveredMetadata()
            {
                return namedEntity;
            }

            @Override
            EStructuralFeature getStructuralFeature()
            {
                // The feature comes from DiscoveredMetadata, so code diagnostics point at the
                // inherited feature, not at one defined on NamedEntity.
                return ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadata_Code();
            }

            @Override
            String getValue()
            {
                return namedEntity.getCode();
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
                // These message IDs are specific to NamedEntity, even though other metadata types
                // validate the same code feature.
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_CODE_EMPTY";
            }

            @Override
            String getMessageIdInvalidLength()
            {
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_CODE_LENGTH";
            }

            @Override
            String getMessageIdInvalidCharacter()
            {
                return "INVALID_DISCOVERED_METADATA_NAMED_ENTITY_CODE_CHARACTER";
            }

        };

        validation.validate(diagnosticChain, context);
    }

}
