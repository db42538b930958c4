/*
 * Two tests build a type definition with one integer property, amount, and compare the exact DQL
 * text that Restriction renders against it.
 */
package com.emc.xcp.rest.core.commons.domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;

/** A range of an integer property written as DQL, from ge and le or from between: both bounds are included. */
public class RestrictionTest {

    @Test
    public void aRangeFromGeAndLeIncludesBothBounds() {
        PropertyDefinitionDO amount = new PropertyDefinitionDO();
        amount.setName("amount");
        // With this integer type, the expected strings below carry the bounds 1 and 100 unquoted.
        amount.setType("integer");
        BaseTypeDefinitionDO loan = new BaseTypeDefinitionDO();
        loan.addPropertyDef(amount);
        // The comparison is exact, so the leading space and the parentheses around both conditions
        // are part of the expected result.
        assertEquals(" (amount>=1 and amount<=100)",
                Restriction.and(Restriction.ge("amount", 1), Restriction.le("amount", 100)).toDQL(loan));
    }

    @Test
    public void aBetweenOnAnIntegerWritesBothBounds() {
        PropertyDefinitionDO amount = new PropertyDefinitionDO();
        amount.setName("amount");
        amount.setType("integer");
        BaseTypeDefinitionDO loan = new BaseTypeDefinitionDO();
        loan.addPropertyDef(amount);
        // Unlike the and form, between renders with no leading space, no parentheses and an
        // upper-case AND.
        assertEquals("amount between 1 AND 100", Restriction.between("amount", 1, 100).toDQL(loan));
    }
}
