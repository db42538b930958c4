/*
 * Asks the alert query factory singleton for predefined and form inputs built from context
 * selections. It checks which input class, operator and case-sensitivity flag each one gets for
 * string and integer types. A small helper builds each selection from a name and a value type, and
 * the factory chooses everything from that type.
 */
package com.emc.xcp.artifact.alertquery.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.NumericOperator;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringOperator;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.TypedSearchStringFormInput;
import com.emc.xcp.model.search.TypedSearchStringPredefinedInput;
import com.emc.xcp.model.types.ValueType;

import org.junit.Test;

/**
 * An alert query gives its string inputs the typed-search form (an exact, case-sensitive match)
 * and leaves inputs of other types to the generic search factory.
 */
public class AlertQueryArtifactFactoryTest {

    /**
     * Only the name and the value type are set. The factory picks the input class from the type.
     */
    private static ContextSelection selection(String name, ValueType type) {
        ContextSelection selection = CommonFactory.eINSTANCE.createContextSelection();
        selection.setSelectionName(name);
        selection.setSelectionType(type);
        return selection;
    }

    @Test
    public void stringInputsAreCaseSensitiveTypedSearchInputs() {
        ContextSelection severity = selection("severity", ValueType.STRING);
        // A STRING selection should produce the typed-search string input with the EQUAL string
        // operator.
        PredefinedInput predefined = AlertQueryArtifactFactory.INSTANCE.createPredefinedInput(severity);

        assertTrue(predefined instanceof TypedSearchStringPredefinedInput);
        assertEquals(StringOperator.EQUAL, predefined.getOperator());
        // The input holds the very selection it was given, not a copy.
        assertSame(severity, predefined.getContextSelection());
        assertNotNull(predefined.getValue());
        // The flag is read reflectively through the package's feature and must be Boolean.FALSE
        // exactly, not null.
        assertEquals(Boolean.FALSE,
                predefined.eGet(SearchPackage.eINSTANCE.getTypedSearchStringPredefinedInput_IsCaseInsensitive()));

        FormInput form = AlertQueryArtifactFactory.INSTANCE.createFormInput(selection("owner", ValueType.STRING));
        assertTrue(form instanceof TypedSearchStringFormInput);
        assertFalse(((TypedSearchStringFormInput) form).isIsCaseInsensitive());
        // Comparing eClass checks that the object is exactly this class and not a subclass.
        assertSame(SearchPackage.eINSTANCE.getTypedSearchStringFormInput(), form.eClass());

        // An INTEGER selection falls to the generic factory, which gives a numeric EQUAL and a
        // non-string input.
        PredefinedInput count = AlertQueryArtifactFactory.INSTANCE.createPredefinedInput(selection("count", ValueType.INTEGER));
        assertFalse(count instanceof TypedSearchStringPredefinedInput);
        assertEquals(NumericOperator.EQUAL, count.getOperator());
    }
}
