/*
 * Parses an inline XML schema with Castor's SchemaReader and turns its complex type order into a
 * structured data type through the factory, then checks which attributes come out repeating. The
 * element number sits directly in the outer sequence, while item and quantity sit in a nested
 * sequence whose maxOccurs is unbounded.
 */
package com.seldevia.bpm.sdt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.reader.SchemaReader;
import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * A structured data type made from a complex type of an XML schema.
 */
public class StructuredDataTypeImportTest {

    @Test
    public void theAttributesOfAnUnboundedNestedGroupAreRepeating() throws Exception {
        String xsd = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='http://example.org/order'"
                + " elementFormDefault='qualified'>"
                + "<xs:complexType name='order'><xs:sequence>"
                + "<xs:element name='number' type='xs:string'/>"
                + "<xs:sequence maxOccurs='unbounded'>"
                + "<xs:element name='item' type='xs:string'/><xs:element name='quantity' type='xs:int'/>"
                + "</xs:sequence>"
                + "</xs:sequence></xs:complexType></xs:schema>";
        Schema schema = new SchemaReader(new InputSource(new StringReader(xsd))).read();

        IDfStructuredDataType order = DfStructuredDataTypeFactory.getInstance()
                .createStructuredDataType(schema.getComplexType("order"), "order", "Order", "An order");

        // number occurs once, so it stays single-valued; item and quantity have no maxOccurs of
        // their own but take the unbounded count of their enclosing group.
        assertFalse(order.getAttribute("number").isRepeating());
        assertTrue(order.getAttribute("item").isRepeating());
        assertTrue(order.getAttribute("quantity").isRepeating());
    }
}
