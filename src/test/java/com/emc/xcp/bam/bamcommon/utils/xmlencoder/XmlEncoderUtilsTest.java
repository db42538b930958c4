/*
 * Writes an AggregationTableDO with java.beans.XMLEncoder and reads it back with
 * XmlEncoderUtils.decodeBytesToObject, checking that a string property and an enum property both
 * come back.
 */
package com.emc.xcp.bam.bamcommon.utils.xmlencoder;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts.AggregationTablesType;
import com.emc.xcp.bam.bamcommon.domain.aggregation.AggregationTableDO;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** BAM common: an object written by XMLEncoder with the enum customizer decodes back through XmlEncoderUtils. */
public class XmlEncoderUtilsTest {

    @Test
    public void decodesXmlEncoderDataWithEnums() {
        AggregationTableDO table = new AggregationTableDO();
        table.setTableName("A_DS_ORDERS_W");
        table.setTableType(AggregationTablesType.WEEKLY);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(out);
        // The enum class is registered and the customizer is applied to the encoder before
        // writeObject, so the table is written by the customized encoder.
        EnumXmlEncoderCustomizer customizer = new EnumXmlEncoderCustomizer();
        customizer.add(AggregationTablesType.class);
        customizer.customizeEncoder(encoder);
        encoder.writeObject(table);
        // close writes the end of the XML document into out, so reading the bytes before it would
        // give incomplete XML.
        encoder.close();

        AggregationTableDO back = (AggregationTableDO) XmlEncoderUtils.decodeBytesToObject(out.toByteArray());
        assertEquals("A_DS_ORDERS_W", back.getTableName());
        assertEquals(AggregationTablesType.WEEKLY, back.getTableType());
    }
}
