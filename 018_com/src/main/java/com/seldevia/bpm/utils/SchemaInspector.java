/*
 * Keeps a set of Castor XML schemas keyed by target namespace and answers lookups over them: named
 * types, simple types, element declarations, and every complex type that extends a given base
 * type. Schemas come in through a constructor or through addSchema, which reads one from a URL.
 * Each lookup walks the whole map, so results depend only on which schemas were added. The map
 * constructor keeps the caller's map itself, so later addSchema calls change that map too. Lookups
 * call equals on the given namespace and name, so null arguments throw NullPointerException.
 */
package com.seldevia.bpm.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SimpleType;
import org.exolab.castor.xml.schema.XMLType;
import org.exolab.castor.xml.schema.reader.SchemaReader;

public class SchemaInspector {

    /**
     * Key is the schema's target namespace, so only one schema per namespace is held.
     */
    private Map<String, Schema> schemas;

    public SchemaInspector() {
        schemas = new HashMap<String, Schema>();
    }

    /**
     * Each element must be a Schema or the cast throws. A later schema with the same target
     * namespace replaces an earlier one, because put overwrites.
     */
    public SchemaInspector(Vector schemasVec) {
        schemas = new HashMap<String, Schema>();
        for (int i = 0; i < schemasVec.size(); i++) {
            Schema schema = (Schema) schemasVec.get(i);
            schemas.put(schema.getTargetNamespace(), schema);
        }
    }

    public SchemaInspector(Map<String, Schema> schemasMap) {
        this.schemas = schemasMap;
    }

    /**
     * A null or empty URL is ignored. Unlike the Vector constructor, the first schema read for a
     * namespace wins, and a later one with the same namespace is read but discarded.
     */
    public void addSchema(String schemaUrl) throws IOException {
        if (schemaUrl == null || schemaUrl.length() == 0) {
            return;
        }
        SchemaReader reader = new SchemaReader(schemaUrl);
        Schema schema = reader.read();
        String namespaceUri = schema.getTargetNamespace();
        if (!schemas.containsKey(namespaceUri)) {
            schemas.put(namespaceUri, schema);
        }
    }

    /**
     * Returns null for a null, empty or unknown namespace. It never reads a schema, although
     * IOException is declared.
     */
    public Schema getSchema(String namespaceUri) throws IOException {
        if (namespaceUri == null || namespaceUri.length() == 0) {
            return null;
        }

        if (schemas.containsKey(namespaceUri)) {
            return schemas.get(namespaceUri);
        } else {
            return null;
        }
    }

    /**
     * A new Vector, so callers can change it without touching this inspector. Its order follows
     * HashMap iteration, not the order schemas were added.
     */
    public Vector<Schema> getSchemas() {
        return new Vector<Schema>(schemas.values());
    }

    /**
     * Returns the first schema whose target namespace matches and that defines the type, or null
     * if none does.
     */
    public XMLType getType(String namespaceUri, String typeName) {
        Set<String> keys = schemas.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            Schema schema = schemas.get(iter.next());
            if (namespaceUri.equals(schema.getTargetNamespace()) && schema.getType(typeName) != null) {
                XMLType type = schema.getType(typeName);
                if (type != null) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Results come out deepest first. If B extends A and C extends B, asking for A finds B,
     * recurses to find C, adds C, then adds B, giving [C, B].
     */
    public List getExtensionTypes(String namespaceUri, String typeName) {
        List retList = new ArrayList();
        addExtensionTypes(typeName, namespaceUri, retList);
        return retList;
    }


    /**
     * Scans every complex type of every schema for a direct extension of the named base, then
     * recurses on each new match to collect extensions of extensions.
     */
    private void addExtensionTypes(String typeName, String namespaceUri, List retList) {

        Set<String> keys = schemas.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            Schema schema = schemas.get(iter.next());
            Enumeration complexTypesEnum = schema.getComplexTypes();
            while (complexTypesEnum.hasMoreElements()) {
                ComplexType complexType = (ComplexType) complexTypesEnum.nextElement();
                // Only "extension" derivations count; restrictions are skipped. The base must
                // match both by name and by the target namespace of its own schema.
                if ("extension".equals(complexType.getDerivationMethod())
                        && typeName.equals(complexType.getBaseType().getName())
                        && namespaceUri.equals(complexType.getBaseType().getSchema().getTargetNamespace())) {

                    // The duplicate check runs before the recursion, so a type reached through
                    // several paths is listed once.
                    if (!isComplexTypeInList(retList, complexType)) {
                        //add extension of the extension
                        addExtensionTypes(complexType.getName(), complexType.getSchema().getTargetNamespace(), retList);
                        retList.add(complexType);
                    }
                }
            }
        }
    }

    /**
     * Two types are the same here when their names and their schemas' target namespaces are equal;
     * object identity is not used.
     */
    private boolean isComplexTypeInList(List<ComplexType> retList, ComplexType complexType) {
        for (ComplexType complexTypeFromList : retList) {
            if (complexTypeFromList.getName().equals(complexType.getName()) && complexTypeFromList.getSchema().getTargetNamespace().equals(complexType.getSchema().getTargetNamespace())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only schemas with the given target namespace are searched; their simple types are compared
     * by name one by one. Returns null when nothing matches.
     */
    public SimpleType getSimpleType(String namespaceUri, String typeName) {
        Set<String> keys = schemas.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            Schema schema = schemas.get(iter.next());
            if (namespaceUri.equals(schema.getTargetNamespace())) {
                Enumeration simpleTypesEnum = schema.getSimpleTypes();
                while (simpleTypesEnum.hasMoreElements()) {
                    SimpleType simpleType = (SimpleType) simpleTypesEnum.nextElement();
                    if (typeName.equals(simpleType.getName())) {
                        return simpleType;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns an ElementDecl object from one of the schema present in this
     * schema inspector which has the required namespace and element name
     *
     * @param namespaceUri -- namespace to which the element belongs
     * @param elementName -- name of the Element
     * @return instance of ElementDecl related to the namespace and element name
     */
    public ElementDecl getElementDecl(String namespaceUri, String elementName) {
        // Returns the first matching declaration found while iterating the map, or null if no
        // schema has it.
        Set<String> keys = schemas.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            Schema schema = schemas.get(iter.next());
            if (namespaceUri.equals(schema.getTargetNamespace()) && schema.getElementDecl(elementName) != null) {
                ElementDecl eltDecl = schema.getElementDecl(elementName);
                if (eltDecl != null) {
                    return eltDecl;
                }
            }
        }
        return null;
    }
}
