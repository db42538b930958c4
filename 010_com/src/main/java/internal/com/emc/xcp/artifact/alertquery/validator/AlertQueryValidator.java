/*
 * Validates alert query searches, taking the search type label from the alert query message bundle
 * and adding a performance-degradation warning through the inherited typed-search hooks.
 */
package internal.com.emc.xcp.artifact.alertquery.validator;

import com.emc.xcp.artifact.search.validator.TypedSearchValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.model.search.Search;

import java.util.Map;
import java.util.ResourceBundle;

/**
 * This class is the validator for alert query type search artifact.
 */
public class AlertQueryValidator extends TypedSearchValidator {
  /**
   * Loaded once at class initialization, so a missing bundle makes the class fail to load.
   */
  public static final ResourceBundle alertQuerybundle = ResourceBundle.getBundle("AlertQueryMessageBundle");

  @Override
  public String getSearchType() {
    return alertQuerybundle.getString("ALERT_QUERY");
  }

  @Override
  protected void additionalValidations(Search search, DiagnosticChain chain, Map<Object, Object> context) {
    // The only extra check; the context map is ignored.
    createPerformanceDegradeWarningMessage(search, chain);
  }
}
