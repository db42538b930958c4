/*
 * Finds the discovered-metadata attributes of a package document and resolves the repository type
 * name for a docset. The attribute helpers walk a document and then each supertype in turn,
 * collecting or testing the attributes whose type is a DiscoveredMetadataType. One docset-name
 * overload derives the name from an artifact's namespace and document name. The other looks up the
 * artifact's previously installed object ids in a read query against dm_type.
 */
package com.emc.xcp.artifact.contentanalytics.installer;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.util.DocbaseTypeMapperUtil;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.types.AttributeDataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DiscoveredMetadataUtil
{
    /**
     * Builds the full inherited attribute list and tests it for emptiness, so it does not stop at
     * the first match.
     */
    public static boolean hasDMAttributesIncludingInherited(Document packageDocument)
    {
        List<Attribute> adoubtfulttributes = getDMAttributesIncludingInherited(packageDocument);
        return !(adoubtfulttributes.isEmpty());
    }

    /**
     * The document's own attributes come first, then each supertype's in chain order. An attribute
     * name declared at two levels therefore appears twice.
     */
    public static List<Attribute> getDMAttributesIncludingInherited(Document packageDocument)
    {
        List<Attribute> attributes = (List<Attribute>) new ArrayList();
        DataType type = packageDocument;

        while (type != null) {
            for (Attribute attribute : type.getAttributes()) {
                AttributeDataType adt = attribute.getType();

                if (adt instanceof DiscoveredMetadataType) {
                    attributes.add(attribute);
                }
            }

            type = type.getSuperType();
        }

        return attributes;
    }

    /**
     * Returns on the first named-entity attribute found, checking the document before its
     * supertypes; false only after the whole chain is exhausted.
     */
    public static boolean hasNamedEntityAttributesIncludingInherited(Document packageDocument)
    {
        DataType type = packageDocument;

        while (type != null) {
            for (Attribute attribute : type.getAttributes()) {
                AttributeDataType adt = attribute.getType();

                if (adt instanceof DiscoveredMetadataType) {
                    DiscoveredMetadataType dmdt = (DiscoveredMetadataType) adt;
                    DiscoveredMetadata dm = dmdt.getDiscoveredMetadata();

                    if (dm instanceof NamedEntity) {
                        return true;
                    }
                }
            }

            type = type.getSuperType();
        }

        return false;
    }

    /**
     * Attributes are compared by name only, so an attribute that keeps its name but changes
     * metadata kind is not reported. Example: n has {a, b}, nPlusOne has {b, c}, result is [a].
     */
    public static List<Attribute> getRemovedDMAttributesIncludingInherited(Document n, Document nPlusOne)
    {
        List<Attribute> n0DMAttrs = getDMAttributesIncludingInherited(n);
        List<Attribute> nPlusOneDMAttrs = getDMAttributesIncludingInherited(nPlusOne);
        Set<String> nPlusOneDMAttrNames = new HashSet<String>();

        for (Attribute attr : nPlusOneDMAttrs) {
            nPlusOneDMAttrNames.add(attr.getName());
        }

        List<Attribute> removedAttributes = new ArrayList<Attribute>();

        for (Attribute attr : n0DMAttrs) {
            String name = attr.getName();
            if (!nPlusOneDMAttrNames.contains(name)) {
                removedAttributes.add(attr);
            }
        }

        return removedAttributes;
    }

    public static Document getDocument(IArtifact artifact)
    {
        // The cast assumes the artifact's data model is a Document; any other model fails here
        // with ClassCastException.
        return (Document) artifact.getArtifactDataModel();
    }

    public static String getDocsetName(IArtifact artifact)
    {
        Document document = getDocument(artifact);
        // The name comes from DocbaseTypeMapperUtil, combining the artifact locator's namespace
        // with the document's name.
        return DocbaseTypeMapperUtil.getDocbaseTypeName(artifact.getArtifactLocator().getNamespace(), document.getName());
    }

    public static String getDocsetName(String artifactUrn, InstalledObjectMap previousInstalledObjectMap, IDfSession session) throws DfException
    {
        return getDocumentRepositoryTypeName(artifactUrn, previousInstalledObjectMap, session);
    }

    /**
     * Returns null, after a warning, when the URN has no recorded ids or the query finds no
     * matching type.
     */
    private static String getDocumentRepositoryTypeName(String artifactUrn, InstalledObjectMap previousInstalledObjectMap, IDfSession session) throws DfException
    {
        List<String> objectIds = previousInstalledObjectMap.getInstalledObjectIds(artifactUrn);

        if ((objectIds == null) || (objectIds.size() == 0)) {
            ILogger.INSTANCE.warn("No previous installed object id corresponding to artifact URN '" + artifactUrn + "'");
            return null;
        }

        List<String> typeNames = new ArrayList<String>();
        StringBuilder typeNameQuery = new StringBuilder();
        typeNameQuery.append("select name from dm_type where r_object_id in ");

        typeNameQuery.append(buildDQLInConstraint(objectIds));

        IDfQuery query = new DfQuery(typeNameQuery.toString());
        IDfCollection collection = query.execute(session, IDfQuery.DF_READ_QUERY);
        try {
            // Only the first selected column, the type name, is read from each row.
            while (collection.next())
                typeNames.add(collection.getValueAt(0).asString());
        } finally {
            // The collection is closed in finally so it is released even if reading a row throws.
            collection.close();
        }

        if (typeNames.size() == 0) {
            ILogger.INSTANCE.warn("No type in previous installed object ids corresponding to artifact URN '" + artifactUrn + "'");
            return null;
        }
        if (typeNames.size() > 1) {
            ILogger.INSTANCE.warn("There are multiple type " + typeNames + " associated to the same URN " + artifactUrn);
        }

        // When several types match, the first row returned by the query wins; the query imposes no
        // ordering.
        return typeNames.get(0);
    }

    /**
     * Produces a parenthesised, comma-separated list of single-quoted values, e.g. ["0a", "0b"]
     * becomes ('0a','0b'). An empty list yields "()".
     */
    private static String buildDQLInConstraint(List<String> values)
    {
        StringBuilder dqlInConstraint = new StringBuilder();
        dqlInConstraint.append('(');

        boolean firstValue = true;
        for (String value : values) {
            if (firstValue)
                firstValue = false;
            else {
                dqlInConstraint.append(',');
            }
            // Values are wrapped in single quotes without escaping, so a value containing a quote
            // is rejected with an exception instead.
            if (value.indexOf('\'') != -1) {
                throw new UnsupportedOperationException("Unsupported DQL value [" + value + "]");
            }
            dqlInConstraint.append('\'').append(value).append('\'');
        }

        dqlInConstraint.append(')');

        return dqlInConstraint.toString();
    }
}
