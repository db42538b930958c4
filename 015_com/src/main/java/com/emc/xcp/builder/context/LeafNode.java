/*
 * Holds one leaf of a context tree: a named, labelled, typed value with flags for repeating,
 * mappable, read-only, name-preferred and mandatory, plus a free-form key/value map. Nodes come
 * only from the nested Builder, whose build copies every builder field through the private
 * constructor. getBuilder goes the other way, so a node can be copied and changed without touching
 * the original. parse builds a node from colon-separated text, and getAsContextSelectionNode hands
 * the node to ContextUtil, which turns it and its parent chain into a model selection. Only
 * package code can reattach or clear the parent and data.
 */
package com.emc.xcp.builder.context;

import com.emc.xcp.builder.context.internal.ContextUtil;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.HashMap;
import java.util.Map;

public class LeafNode implements ContextNode {

    /**
     * Fluent builder whose setters each return this so calls chain. Unset fields keep these
     * defaults: empty name and label, no parent or data, a null type, mappable true, and every
     * other flag false.
     */
    public static class Builder {

        private Map<String, Object> additionalData = new HashMap<String, Object>();

        private CompositeNode parentNode = null;

        private Object data = null;

        private String name = "";

        private String label = "";

        private boolean isRepeating = false;

        private ValueType type;

        private boolean isMappable = true;

        private boolean isReadonly = false;

        private boolean isNamePreferred = false;

        /**
         * Public, unlike the other fields, so it can also be assigned directly; build reads it the
         * same way as the rest.
         */
        public boolean isMandatory;

        public Builder() {
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setData(Object data) {
            this.data = data;
            return this;
        }

        public Builder setParent(CompositeNode parentNode) {
            this.parentNode = parentNode;
            return this;
        }

        public Builder setRepeating(boolean isRepeating) {
            this.isRepeating = isRepeating;
            return this;
        }

        public Builder setType(ValueType type) {
            this.type = type;
            return this;
        }

        public Builder setMappable(boolean isMappable) {
            this.isMappable = isMappable;
            return this;
        }

        public Builder setReadonly(boolean isReadonly) {
            this.isReadonly = isReadonly;
            return this;
        }

        public Builder setNamePreferred(boolean isNamePreferred) {
            this.isNamePreferred = isNamePreferred;
            return this;
        }

        public Builder setMandatory(boolean isMandatory) {
            this.isMandatory = isMandatory;
            return this;
        }

        /**
         * Adds or overwrites one entry; a repeated key keeps the last value.
         */
        public Builder setAdditionalData(String key, Object value) {
            this.additionalData.put(key, value);
            return this;
        }

        /**
         * Merges every entry into the builder's map, overwriting keys already present; a null map
         * is ignored, which lets getBuilder pass its map without a check.
         */
        public Builder setAdditionalData(Map<String, Object> additionalData) {
            if (additionalData != null) {
                this.additionalData.putAll(additionalData);
            }
            return this;
        }

        public LeafNode build() {
            return new LeafNode(this);
        }

    }

    private CompositeNode parentNode;

    private Object data;

    private String name;

    private String label;

    private boolean isRepeating;

    private ValueType type;

    private boolean isMappable;

    private boolean isReadonly;

    private boolean isNamePreferred;

    private boolean isMandatory = false;

    private Map<String, Object> additionalData;

    /**
     * Returns a new builder preloaded with this node's current values, including a copy of the
     * extra data, so build yields an equal but separate node; parent and data objects are shared
     * by reference.
     */
    public Builder getBuilder() {
        return new LeafNode.Builder().setName(name).setLabel(label).setParent(parentNode).setData(data).setType(type).setRepeating(isRepeating).setMappable(isMappable)
                .setReadonly(isReadonly).setNamePreferred(isNamePreferred).setMandatory(isMandatory).setAdditionalData(additionalData);
    }

    private LeafNode(LeafNode.Builder builder) {
        this.name = builder.name;
        this.label = builder.label;
        this.parentNode = builder.parentNode;
        this.data = builder.data;
        this.isRepeating = builder.isRepeating;
        this.type = builder.type;
        this.isMappable = builder.isMappable;
        this.isReadonly = builder.isReadonly;
        this.isNamePreferred = builder.isNamePreferred;
        this.isMandatory = builder.isMandatory;
        // Copies the map so entries added to the builder after build do not reach this node.
        this.additionalData = new HashMap<String, Object>(builder.additionalData);
    }

    public Object getAdditionalData(String key) {
        return additionalData.get(key);
    }

    @Override
    public CompositeNode getParentNode() {
        return parentNode;
    }

    /**
     * Create a context node from a string.  The input string is: "label:name:type" like "Day Of Month:dayOfMonth:NUMBER"
     */
    public static LeafNode parse(String text) {
        // Both indexes are searched from the end, so the label may itself hold colons: for
        // "A:b:c:STRING" the label is "A:b", the name "c" and the type text "STRING". With fewer
        // than two colons nameIndex is -1, and substring throws StringIndexOutOfBoundsException.
        int typeIndex = text.lastIndexOf(":");
        int nameIndex = text.lastIndexOf(":", typeIndex - 1);
        String label = text.substring(0, nameIndex);
        String name = text.substring(nameIndex + 1, typeIndex);
        ValueType type = ValueType.getByName(text.substring(typeIndex + 1));
        return new LeafNode.Builder().setLabel(label).setName(name).setType(type).build();
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public boolean isMappable() {
        return isMappable;
    };

    public boolean isReadonly() {
        return isReadonly;
    }

    void setParentNode(CompositeNode parentNode) {
        this.parentNode = parentNode;
    }

    /**
     * Drops the parent link and the data but keeps name, label, type and flags, so the node can be
     * attached again later.
     */
    void clearNode() {
        this.parentNode = null;
        this.data = null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public ValueType getType() {
        return type;
    }

    @Override
    public boolean isRepeating() {
        return isRepeating;
    }

    /**
     * Builds a fresh selection on each call; ContextUtil also walks up the parent chain, so the
     * result links new selections for every ancestor.
     */
    @Override
    public ContextSelection getAsContextSelectionNode() {
        return ContextUtil.getContextSelection(this);
    }

    @Override
    public boolean isNamePreferred() {
        return isNamePreferred;
    }

    @Override
    public String toString() {
        // Shows only the name, so two nodes with equal names print the same.
        return new StringBuilder("LeafNode [name=").append(name).append("]").toString();
    }

    @Override
    public boolean isMandatory() {
        return this.isMandatory;
    }

}
