package com.seldevia.bps.schema;

import com.seldevia.bps.functions.Type;
import com.seldevia.bps.utils.EnumUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * The purpose of this class is to provide a centralized place where all the information
 * about a schema can be accumulated.
 * SchemaConfig consists of
 * 1. Schema object path
 * 2. Schema Object ID.
 * 3. Schema element name.
 * 4. Default translator information.
 * 5. Target Node path (can be LHS or RHS see. XPathContext)
 *
 */
public class SchemaConfig implements Serializable
{
    /**
     * Holds schema, translator and target node settings; instances are only filled through Builder
     * and have no setters.
     */
    private String schemaObjectPath;
    private String objectID;
    private String elementName;
    private String translator;
    private String nodePath;
    private SchemaType type;
    private NodeLocation nodePathLocation;
    private static String newline = System.getProperty("line.separator");

    /**
     * Creates a new <code>SchemaConfig</code> instance.
     * Prefer {@link SchemaConfig.Builder}.
     */
    public SchemaConfig(String schemaObjectPath, String objectId, String elementName, String translator, String nodePath)
    {
        // Location defaults to UNKNOWN because the one-argument setNodeInfo is used.
        this(new Builder().setSchemaInfo(objectId, schemaObjectPath, elementName).setTranslator(translator).setNodeInfo(nodePath));
    }

    /**
     * nodeType is accepted but never read; the result matches the five-argument constructor.
     */
    public SchemaConfig(String schemaObjectPath, String objectId, String elementName, String translator, String nodePath, String nodeType)
    {
        this(new Builder().setSchemaInfo(objectId, schemaObjectPath, elementName).setTranslator(translator).setNodeInfo(nodePath));
    }

	private SchemaConfig(Builder builder)
	{
		this.schemaObjectPath = builder.schemaObjectPath;
		this.objectID = builder.objectID;
		this.elementName = builder.elementName;
		this.translator = builder.translator;
		this.nodePath = builder.nodePath;
		this.type = builder.type;
		this.nodePathLocation = builder.nodePathLocation;
	}

    public String getSchemaObjectPath()
    {
        return schemaObjectPath;
    }

    public String getObjectID()
    {
        return objectID;
    }

    /**
     * Reports a fixed type code, the same for every instance.
     */
    public String getObjectIDType()
    {
        return Type.getTypeString(3);
    }

    public String getSchemaElementName()
    {
        return elementName;
    }

    public String getTranslator()
    {
        return translator;
    }

    public String getTranslatorType()
    {
        return Type.getTypeString(-6);
    }

    public String getTargetNodePath()
    {
        return nodePath;
    }

    public SchemaType getType()
    {
        return type;
    }

    /**
     * Returns node path location.
     */
    public NodeLocation getTargetNodePathLocation()
    {
        return nodePathLocation;
    }

    /**
     * Equality uses only object ID, element name and node path, and throws NullPointerException if
     * any of these is null on the argument.
     */
    public boolean equals(Object obj)
    {
        if(obj instanceof SchemaConfig)
        {
            SchemaConfig sc = (SchemaConfig)obj;

            if(sc.getObjectID().equals(getObjectID()) && sc.getSchemaElementName().equals(getSchemaElementName()) && sc.getTargetNodePath().equals(getTargetNodePath()))
                return true;
        }

        return false;
    }

    /**
     * Hashes the same fields that equals compares; null fields hash as zero.
     */
    public int hashCode()
    {
        return 41 * (Objects.hashCode(objectID) + Objects.hashCode(elementName) + Objects.hashCode(nodePath));
    }

    /**
     * Returns a copy of this schema config. Any changes in the copy will not
     * be reflected in current object.
     */
    public SchemaConfig getCopy()
    {
        // The copy shares the same String and enum references, which is enough because all of them
        // are immutable.
        return getBuilder().build();
    }

    /**
     * Returns builder with this config info.
     */
    public Builder getBuilder()
    {
        Builder builder = new Builder();
        builder.schemaObjectPath = this.schemaObjectPath;
        builder.objectID = this.objectID;
        builder.elementName = this.elementName;
        builder.translator = this.translator;
        builder.nodePath = this.nodePath;
        builder.type = this.type;
        builder.nodePathLocation = this.nodePathLocation;

        return builder;
    }

    public String toString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append("ElementName:").append(getSchemaElementName()).append(newline);
        buf.append("SchemaObjectPath:").append(getSchemaObjectPath()).append(newline);
        buf.append("ObjectID:").append(getObjectID()).append(newline);
        // Throws NullPointerException only if type is null, which build() prevents.
        buf.append("SchemaType:").append(getType().toString()).append(newline);
        buf.append("TargetNodePath:").append(getTargetNodePath()).append(newline);
        buf.append("TargetNodePathLocation:").append(getTargetNodePathLocation()).append(newline);
        buf.append("Translator:").append(getTranslator()).append(newline);
        return buf.toString();
    }

    /**
     * Builder for <code>SchemaConfig</code> object.
     * OjectID or schema path is required to create a valid config, otherwise
     * online object cannot be loaded.
     *
     */
    public static class Builder {
        private String schemaObjectPath;
        private String objectID;
        private String elementName;
        private String translator;
        private String nodePath;
        /**
         * Defaults that build() also restores if a setter stored null.
         */
        private SchemaType type = SchemaType.XSD;
        private NodeLocation nodePathLocation = NodeLocation.UNKNOWN;

        public Builder()
        {
        }

        public Builder setObjectID(String objectID)
        {
            this.objectID = objectID;
            return this;
        }

        public Builder setSchemaInfo(String objectID, String path, String elementName)
        {
            this.schemaObjectPath = path;
            this.objectID = objectID;
            this.elementName = elementName;
            return this;
        }

        public Builder setType(SchemaType type)
        {
            this.type = type;
            return this;
        }

        /**
         * Sets schema type by converting input string to valid schema type.
         *
         * @param strType can be "FORM", "XSD".
         * @return Builder
         */
        public Builder setType(String strType)
        {
            // A string with no matching constant may leave type null, which build() then turns
            // back into XSD.
            SchemaType type = EnumUtils.getAsEnumValue(SchemaType.class, strType);
            return setType(type);
        }

        public Builder setNodeInfo(String nodePath, NodeLocation nodePathLocation)
        {
            this.nodePath = nodePath;
            this.nodePathLocation = nodePathLocation;
            return this;
        }

        /**
         * Unlike setNodePath, this resets the location to UNKNOWN.
         */
        public Builder setNodeInfo(String nodePath)
        {
            this.nodePath = nodePath;
            this.nodePathLocation = NodeLocation.UNKNOWN;
            return this;
        }

        public Builder setNodePath(String nodePath)
        {
            this.nodePath = nodePath;
            return this;
        }

        public Builder setNodePathLocation(NodeLocation nodePathLocation)
        {
            this.nodePathLocation = nodePathLocation;
            return this;
        }

        /**
         * Sets node path location by converting input string to valid NodeLocation.
         *
         * @param strNodePathLocation can be LHS, RHS or UNKNOWN.
         * @return Builder
         */
        public Builder setNodePathLocation(String strNodePathLocation)
        {
            NodeLocation nodePathLocation = EnumUtils.getAsEnumValue(NodeLocation.class, strNodePathLocation);
            return setNodePathLocation(nodePathLocation);
        }

        public Builder setTranslator(String translator)
        {
            this.translator = translator;
            return this;
        }

        /**
         * Returns new schema config with the data provided to builder.
         *
         * @return {@link SchemaConfig}
         */
        public SchemaConfig build()
        {
            // Nulls are replaced here so getType() and getTargetNodePathLocation() never return
            // null from a built config.
            if (type == null)
                type = SchemaType.XSD;

            if (nodePathLocation == null)
                nodePathLocation = NodeLocation.UNKNOWN;

            return new SchemaConfig(this);
        }
    }

}
