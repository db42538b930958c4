/*
 * Validates a DiscoveredMetadataType by choosing the validator that matches the runtime kind of
 * its wrapped DiscoveredMetadata. It then hands that validator the same diagnostic chain and
 * context, so every problem found lands in one chain.
 */
package internal.com.emc.xcp.artifact.contentanalytics.validator;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelValidator;

import java.util.Map;

public class DiscoveredMetadataTypeValidator implements ModelValidator {

    @Override
    public void validate(final Object model, final DiagnosticChain diagnosticChain, final Map<Object, Object> context) {

        DiscoveredMetadataType discoveredMetadataType = (DiscoveredMetadataType)model;
        DiscoveredMetadata discoveredMetadata = discoveredMetadataType.getDiscoveredMetadata();
        // Stays null when the metadata is none of the three handled kinds; with assertions
        // enabled, the check below then reports the actual class.
        DiscoveredMetadataValidator validator = null;
        if (discoveredMetadata instanceof NamedEntity) {
            validator = NamedEntityValidator.SINGLETON;
        } else if (discoveredMetadata instanceof Taxonomy) {
            validator = TaxonomyValidator.SINGLETON;
        } else if (discoveredMetadata instanceof PatternMetadata) {
            validator = PatternMetadataValidator.SINGLETON;
        }

        assert validator != null : "discoveredMetadata.getClass()=" + discoveredMetadata.getClass();

        // Problems are added to diagnosticChain rather than returned or thrown, so the caller
        // reads the results from the chain.
        validator.validate(discoveredMetadata, diagnosticChain, context);
    }
}
