package com.seldevia.bps.mapper;

import com.seldevia.bps.utils.XPathExpression;

import java.util.List;

/**
 * This represents the docbase mapping for the packages,
 * renditions, attachments and notes mapping
 */
public interface DocbaseObjectNode {

    /**
     * If the attribute is A[0] then A is the attribute name.
     * @return the object attribute name of a native type.
     */
    public String getAttributeName();

    /**
     * If the attribute is A[0]. The index is 0. For many of the attribute this will
     * be not relevant. Iff, the process data is single valued then this
     * value should be 0.
     * @return the attribute index
     */
    public IndexNode getAttributeIndex();

    /**
     * This one is relevant iff, the attribute name is content,
     * and thereafter the data would match like this:
     * content/data/x/y/z
     * @return the xPathExpression of a content data path
     * like this data/x/y/z
     */
    public XPathExpression getXPathExpression();

    /**
     * This one is relevant iff, the attribute is rendition and thereafter the
     * data would match like this:
     * rendition[0]/data
     * or
     * rendition[LAST]/data
     * or
     * rendition[ALL]/data
     * @return The rendition index of a particular package attribute
     * rendition[0] returns index 0, rendition[ALL]/data returns an ALL index
     * and rendition[LAST]/data returns a LAST index
     *
     */
    public IndexNode getRenditionIndex();

    /**
     * This one is relevant iff, the attribute is note and thereafter the
     * data would match like this:
     * note[0]/writer
     * or
     * note[LAST]/writer
     * or
     * note[ALL]/writer
     * @return The note index of a particular package attribute
     * note[0] returns index 0, note[ALL]/writer returns an ALL index
     * and note[LAST]/writer returns a LAST index
     *
     */
    public IndexNode getNoteIndex();

    /**
     * Returns the node type chosen while the mapping string was parsed.
     */
    public NodeType getType();


    /**
     * If the mapped value is package relation of type /Packages/PackageName/NameProp/AliasSetId/AliasSetName
     * this should return PackageName in this case.
     * @return the package name at position index 0
     */
    public String getPackageName();

    /**
     * Indicates whether it contain a package relation.
     * @return true of it contain a package relational mapping, or else return false
     */
    public boolean containsRelation();


    /**
     * In case the mapping is /Packages/PackageName/NameProp/AliasSetId/AliasSetName
     * >> NameProp is considered as child 0, AliasSetId as child 1
     * >> AliasSetName is the attribute itself
     * @return the package relation nodes.
     */
    public List<MappingNodeInfo> getPackageRelationNodes();

	/**
	 * Returns true when the attribute lies under a fragments/<aspect>/ path.
	 */
	public boolean isAspectNode();

	/**
	 * Returns the aspect segment of a fragments path, or null when the node is not an aspect node.
	 */
	public String getAspectName();
}
