package com.emc.xcp.installer.util;

/**
 * Maps model type names to repository type names and back: a model type "invoice" of namespace
 * "acme" is the repository type "acme_invoice"; the root types keep their own names.
 */
public final class DocbaseTypeMapperUtil {

    private DocbaseTypeMapperUtil() {
    }

    public static String getDocbaseTypeName(String namespace, String modelTypeName) {
        // Only the xcp namespace maps to root types; "rootbo" of another namespace still gets a
        // prefix.
        DocumentumSuperTypes rootType = "xcp".equals(namespace) ? DocumentumSuperTypes.getByModelTypeName(modelTypeName) : null;
        if (rootType != null) {
            return rootType.getDocumentumTypeName();
        }
        // Lower-cased: "Invoice" in namespace "Acme" becomes "acme_invoice".
        return (namespace + "_" + modelTypeName).toLowerCase();
    }

    public static String getModelTypeName(String docbaseTypeName) {
        DocumentumSuperTypes rootType = DocumentumSuperTypes.getByDocumentumTypeName(docbaseTypeName);
        if (rootType != null) {
            return rootType.getModelTypeName();
        }
        int separator = docbaseTypeName.indexOf('_');
        // Only the part before the first underscore goes: "acme_po_line" gives "po_line".
        return separator < 0 ? docbaseTypeName : docbaseTypeName.substring(separator + 1);
    }
}
