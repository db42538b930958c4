/*
 * Parses one mapping path that starts with /Packages/<name>/ or /Attachments/<name>/ into what
 * DocbaseObjectNode exposes: a NodeType, an attribute name and index, an XPath for content data,
 * rendition or note indexes, an aspect name and any chain of intermediate relation segments. The
 * constructor strips the package or attachment prefix, then extractAttributeNode classifies the
 * rest, recursing through extractRelationNodeInfo once per leading "/"-separated relation segment.
 * All state is set during construction and the getters only read it.
 */
package com.seldevia.bps.mapper;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.bps.utils.XPathExpression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;

public class PersistentObjectNode implements DocbaseObjectNode {
    /**
     * Group 1 is the package name up to the next slash, group 2 the remainder;
     * "/Packages/doc/title" gives "doc" and "title".
     */
    private static final Pattern packageNamePattern = Pattern.compile("^/Packages/([^/]*)/(.*)$");
    /**
     * The attachment name may carry an index, as in "/Attachments/att[2]/title".
     */
    private static final Pattern attachmentPattern = Pattern.compile("^/Attachments/([^/]*)/(.*)$");
    /**
     * Group 1 is the raw bracket text handed to IndexNode, e.g. "LAST" in
     * "rendition[LAST]/format".
     */
    private static final Pattern renditionPattern = Pattern.compile("^rendition\\[([^\\]]*)\\]/(.*)$");
    private static final Pattern notePattern = Pattern.compile("^note\\[([^\\]]*)\\]/(.*)$");
    /**
     * The first group is greedy, so the last slash splits: "fragments/a/b/c" gives aspect "a/b"
     * and attribute "c".
     */
    private static final Pattern aspectPattern = Pattern.compile("^fragments/(.*)/(.*)$");

    /**
     * Records which of the two path prefixes matched.
     */
    public static enum ProcessDataType {
        ATTACHMENT,
        PACKAGE
    }

    private ProcessDataType processDataType;
    private String packageName;
    private String nodeValue;    
	private String aspectName;


    /**
     * Set only for attachment paths; package paths leave it null.
     */
    private IndexNode attachmentIndex;
    private NodeType attributeNodeType;
    private MappingNodeInfo attributeInfo;
    private List<MappingNodeInfo> packageRelationNodes = new ArrayList<MappingNodeInfo>();
    private XPathExpression xpathExpression;
    private IndexNode renditionIndex;
    private IndexNode noteIndex;

    /**
     * A path with neither prefix leaves attributePart null, and the first Pattern.matcher call in
     * extractAttributeNode then throws NullPointerException.
     */
    public PersistentObjectNode(String nodeValue) {
        String attributePart = null;
        if (isPackageNode(nodeValue)) {
            this.processDataType = ProcessDataType.PACKAGE;
            attributePart = extractPackageInfo(nodeValue);
        } else if (isAttachmentNode(nodeValue)) {
            this.processDataType = ProcessDataType.ATTACHMENT;
            attributePart = extractAttachmentInfo(nodeValue);
        }
        try {
            extractAttributeNode(attributePart);
        }
        catch (ParserConfigurationException pce) {
            // The checked ParserConfigurationException declared along the parse chain is rewrapped
            // unchecked, with the full path in the message.
            throw new RuntimeException("Error while extracting Attribute Node Value for: " + nodeValue, pce);
        }
        // The full path is kept, not the stripped part, so toString returns what was passed in.
        this.nodeValue = nodeValue;
    }

    /**
     * Branch order matters: the prefixed forms content/, rendition[..]/, note[..]/ and fragments/
     * are tested before the exact keywords, and the generic slash test comes last, so
     * "content/format" is never split as a relation chain. Text without a slash that matches no
     * keyword becomes a simple attribute.
     */
    private void extractAttributeNode(String nodeValue) throws ParserConfigurationException {
        Matcher matcher;

        if ((matcher = MapperUtils.contentPattern.matcher(nodeValue)).find()) {
            getContentInfo(matcher.group(1));
        } else if ((matcher = renditionPattern.matcher(nodeValue)).find()) {
            this.renditionIndex = new IndexNode(matcher.group(1));
            getRenditionInfo(matcher.group(2));
        } else if ((matcher = notePattern.matcher(nodeValue)).find()) {
            this.noteIndex = new IndexNode(matcher.group(1));
            getNoteInfo(matcher.group(2));
		} else if ((matcher = aspectPattern.matcher(nodeValue)).find()) {
            this.aspectName = matcher.group(1);
            this.attributeNodeType = NodeType.SIMPLE_ATTRIBUTE;
            // The attribute name is qualified with the aspect, e.g. "fragments/myAspect/price[1]"
            // gives aspect "myAspect", name "myAspect.price" and index 1.
            AttributeNode attrNode = new AttributeNode(aspectName + "." + matcher.group(2));
            attributeInfo = new MappingNodeInfo(attrNode.getAttrName(), attrNode.getIndexNode(),
				attrNode.containsRepeating());
        } else if (nodeValue.equals(Constants.ACL)) {
            this.attributeNodeType = NodeType.ACL_NAME;
        } else if (nodeValue.equals(Constants.ACL_DOMAIN)) {
            this.attributeNodeType = NodeType.ACL_DOMAIN_NAME;
        } else if (nodeValue.equals("r_object_id")) {
            this.attributeNodeType = NodeType.OBJECT_ID;            
        } else if (nodeValue.equals(Constants.ATTACHMENT_PARENT_ID)) {
            this.attributeNodeType = NodeType.PARENT_ID;
        } else if (nodeValue.equals(Constants.ATTACHMENT_OBJECT_TYPE)) {
            this.attributeNodeType = NodeType.OBJECT_TYPE;
        } else if (nodeValue.equals(Constants.ATTACHMENT_FORM_TEMPLATE_NAME)) {
            this.attributeNodeType = NodeType.FORM_TEMPLATE_NAME;
        } else if (nodeValue.contains("/")) {
            extractRelationNodeInfo(nodeValue);
        } else {
            this.attributeNodeType = NodeType.SIMPLE_ATTRIBUTE;
            AttributeNode attrNode = new AttributeNode(nodeValue);
            attributeInfo = new MappingNodeInfo(attrNode.getAttrName(), attrNode.getIndexNode(),
					attrNode.containsRepeating());
            // The check runs after AttributeNode removes any index, so "r_folder_path[0]" is also
            // typed R_FOLDER_PATH.
            if (attributeInfo.nodeName.equals("r_folder_path")) {
                this.attributeNodeType = NodeType.R_FOLDER_PATH;
            }
        }
    }

    /**
     * Each call records the segment before the first slash as a relation node and continues with
     * the rest; "owner/group/name" adds "owner", then "group", and leaves "name" as a simple
     * attribute. After a relation segment only the fragments/ form is handed back to
     * extractAttributeNode, so "rel/content/data" yields relations "rel" and "content" with simple
     * attribute "data".
     */
    private void extractRelationNodeInfo(String nodeValue) throws ParserConfigurationException {
        String parentNode = nodeValue.substring(0, nodeValue.indexOf("/"));
        AttributeNode attrNode = new AttributeNode(parentNode);
        MappingNodeInfo nodeInfo = new MappingNodeInfo(attrNode.getAttrName(), attrNode.getIndexNode(),
				attrNode.containsRepeating());
        this.packageRelationNodes.add(nodeInfo);
        String nextNode = nodeValue.substring(nodeValue.indexOf("/") + 1);
		if (aspectPattern.matcher(nextNode).find()) {
			extractAttributeNode(nextNode);
        } else if (nextNode.contains("/")) {
            extractRelationNodeInfo(nextNode);
        } else {
            extractAttributeNode(nextNode);
        }
    }

    private void getContentInfo(String contentAttribute) throws ParserConfigurationException {
        Matcher matcher;
        if ((matcher = MapperUtils.dataXML.matcher(contentAttribute)).find()) {
            String xpathExprStr = matcher.group(1);
            // The leading slash is restored, so "content/data/a/b" gives the XPath "/a/b".
            this.xpathExpression = new XPathExpression("/" + xpathExprStr);
            this.attributeNodeType = NodeType.CONTENT_DATA_XPATH;
		} else if (contentAttribute.equals(Constants.CONTENT_DATA)) {
			this.attributeNodeType = NodeType.CONTENT_DATA;
        } else if (contentAttribute.equals(Constants.CONTENT_DOS_EXTN) ||
                   contentAttribute.equals(Constants.CONTENT_DOS_EXTN_NEW_STYLE)) {
            this.attributeNodeType = NodeType.CONTENT_DOS_EXTN;
		} else if (contentAttribute.equals(Constants.CONTENT_FORMAT)) {
			this.attributeNodeType = NodeType.CONTENT_FORMAT;
        } else if (contentAttribute.equals(Constants.CONTENT_MIME_CONTENT_TYPE) ||
                   contentAttribute.equals(Constants.CONTENT_MIME_CONTENT_TYPE_NEW_STYLE)) {
            this.attributeNodeType = NodeType.CONTENT_MIME_CONTENT_TYPE;
		} else {
            // Any unlisted content attribute fails the whole parse.
            throw new RuntimeException("Invalid Attribute For Content: " + contentAttribute);
		}
	}

	/**
	 * Mirrors getContentInfo but sets the RENDITION_ types; the caller has already stored the
	 * rendition index.
	 */
	private void getRenditionInfo(String contentAttribute) throws ParserConfigurationException {
        Matcher matcher;
        if ((matcher = MapperUtils.dataXML.matcher(contentAttribute)).find()) {
            String xpathExprStr = matcher.group(1);
			this.xpathExpression = new XPathExpression("/" + xpathExprStr);
			this.attributeNodeType = NodeType.RENDITION_DATA_XPATH;
		} else if (contentAttribute.equals(Constants.CONTENT_DATA)) {
			this.attributeNodeType = NodeType.RENDITION_DATA;
        } else if (contentAttribute.equals(Constants.CONTENT_DOS_EXTN) ||
                   contentAttribute.equals(Constants.CONTENT_DOS_EXTN_NEW_STYLE)) {
            this.attributeNodeType = NodeType.RENDITION_DOS_EXTN;
		} else if (contentAttribute.equals(Constants.CONTENT_FORMAT)) {
			this.attributeNodeType = NodeType.RENDITION_FORMAT;
        } else if (contentAttribute.equals(Constants.CONTENT_MIME_CONTENT_TYPE) ||
                   contentAttribute.equals(Constants.CONTENT_MIME_CONTENT_TYPE_NEW_STYLE)) {
            this.attributeNodeType = NodeType.RENDITION_MIME_CONTENT_TYPE;
		} else {
            throw new RuntimeException("Invalid Attribute For Rendition: " + contentAttribute);
		}
    }
    
	/**
	 * Only these four exact, case-sensitive names are accepted; the note index was set by the
	 * caller.
	 */
	private void getNoteInfo(String noteAttribute) throws ParserConfigurationException {
		if (noteAttribute.equals(Constants.ID)) {
			this.attributeNodeType = NodeType.NOTE_ID;
		} else if (noteAttribute.equals(Constants.WRITER)) {
			this.attributeNodeType = NodeType.NOTE_WRITER;
		} else if (noteAttribute.equals(Constants.TEXT)) {
			this.attributeNodeType = NodeType.NOTE_TEXT;
		} else if (noteAttribute.equals(Constants.CREATION_DATE)) {
			this.attributeNodeType = NodeType.NOTE_CREATION_DATE;
		} else {
			throw new RuntimeException("Invalid Attribute For Note: " + noteAttribute);
		}
	}

	private boolean isAttachmentNode(String nodeValue) {
        return attachmentPattern.matcher(nodeValue).find();
    }

    private boolean isPackageNode(String nodeValue) {
        return packageNamePattern.matcher(nodeValue).find();
    }

    /**
     * Only the index of the attachment name is kept, not the name itself; an unbracketed name gets
     * index 0 from AttributeNode.
     */
    private String extractAttachmentInfo(String nodeValue) {
        Matcher matcher;
        if ((matcher = attachmentPattern.matcher(nodeValue)).find()) {
            AttributeNode node = new AttributeNode(matcher.group(1));
            attachmentIndex = node.getIndexNode();
            return matcher.group(2);
        }
        throw new RuntimeException("Invalid Match: " + nodeValue);
    }
    /**
     * The package name is kept raw, with no index parsing, so "/Packages/p[1]/x" stores "p[1]".
     */
    private String extractPackageInfo(String nodeValue) {
        Matcher matcher;
        if ((matcher = packageNamePattern.matcher(nodeValue)).find()) {
            packageName = matcher.group(1);
            return matcher.group(2);
        }
        throw new RuntimeException("Invalid Match: " + nodeValue);
    }

    public String getPackageName() {
        return packageName;
    }

    public IndexNode getAttachmentIndex() {
        return attachmentIndex;
    }


    public ProcessDataType getNodeType() {
        return processDataType;
    }

    public String getAttributeName() {
        // attributeInfo is set only by the aspect and simple-attribute branches, so this is null
        // for content, rendition, note, ACL, id, type and template nodes.
        return attributeInfo != null ?
               attributeInfo.nodeName : null;
    }

    public IndexNode getAttributeIndex() {
        return attributeInfo != null ?
               attributeInfo.nodeIndex : null;
    }

    public XPathExpression getXPathExpression() {
        return this.xpathExpression;
    }

    public IndexNode getRenditionIndex() {
        return this.renditionIndex;
    }

    public IndexNode getNoteIndex() {
        return this.noteIndex;
    }

    public NodeType getType() {
        return attributeNodeType;
    }


    public boolean containsRelation() {
        // True once at least one relation segment was parsed.
        return packageRelationNodes.size() > 0;
    }

    public List<MappingNodeInfo> getPackageRelationNodes() {
        // Callers get a read-only view backed by the internal list.
        return Collections.unmodifiableList(packageRelationNodes);
    }

    public boolean isRenditionRelatedNode() {
        // True for every rendition path, whichever attribute followed the rendition index.
        return getType() == NodeType.RENDITION_DATA || getType() == NodeType.RENDITION_DATA_XPATH ||
           getType() == NodeType.RENDITION_DOS_EXTN || getType() == NodeType.RENDITION_FORMAT ||
           getType() == NodeType.RENDITION_MIME_CONTENT_TYPE;
    }

    public boolean isContentRelatedNode() {
        return getType() == NodeType.CONTENT_DATA || getType() == NodeType.CONTENT_DATA_XPATH ||
           getType() == NodeType.CONTENT_DOS_EXTN || getType() == NodeType.CONTENT_FORMAT ||
           getType() == NodeType.CONTENT_MIME_CONTENT_TYPE;
    }

    public boolean isACLRelatedNode() {
        // Both ACL keywords count, the name and the domain.
        return getType() == NodeType.ACL_NAME || getType() == NodeType.ACL_DOMAIN_NAME;
    }

    public String toString() {
        return nodeValue;
    }

	public String getAspectName() {
		// Assigned only in the fragments/ branch of extractAttributeNode; other paths leave it
		// null.
		return this.aspectName;
	}

	public boolean isAspectNode() {
		return !StringUtils.isEmpty(this.aspectName);
	}	
}
