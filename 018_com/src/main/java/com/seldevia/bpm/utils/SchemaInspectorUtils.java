/*
 * Gathers a schema and every schema it imports, transitively, into one Vector of the kind
 * SchemaInspector's Vector constructor accepts. A null schema gives an empty Vector. The root
 * comes first, then imports depth-first. A contains check skips schemas already gathered, so
 * shared or circular imports are added once and the recursion ends.
 */
package com.seldevia.bpm.utils;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.schema.Schema;

public class SchemaInspectorUtils {
    public static final String XMLNS_NAMESPACE_URI = "http://www.w3.org/2000/xmlns/";

    public static Vector getSchemas(Schema schema) {
        if (schema != null) {
            return addSchema(schema);
        }

        return new Vector();
    }

    private static Vector addSchema(Schema schema) {
        Vector<Schema> schemas = new Vector<Schema>();
        //add this schema as it always exist
        schemas.add(schema);
        addImportedSchema(schema, schemas);

        return schemas;
    }

    private static void addImportedSchema(Schema schema, Vector schemas) {
        Enumeration importedSchemaEnum = schema.getImportedSchema();
        while (importedSchemaEnum.hasMoreElements()) {
            Schema importedSchema = (Schema) importedSchemaEnum.nextElement();
            // contains uses equals, so a schema met a second time through another import is
            // neither added nor walked again.
            if (!schemas.contains(importedSchema)) {
                schemas.add(importedSchema);
                addImportedSchema(importedSchema, schemas);
            }
        }
    }

    /**
     * Loads one schema from a local file and prints how many schemas it and its imports total.
     */
    public static void main(String[] args) {
        try {
            Vector schemas = getSchemas(SchemaUtils.loadSchema(new FileInputStream("C:\\temp\\example.xsd")));
            System.out.println("Added : " + schemas.size() + " schemas.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
