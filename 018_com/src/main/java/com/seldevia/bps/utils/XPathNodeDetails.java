package com.seldevia.bps.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

import javax.xml.namespace.QName;

/**
 * This class encapsulates details like localname, namespaceUri, nodeType, datatype and dataType Repeating.
 * 
 * Expression is given as string in a format -
 * [datatype, Repeating]{NamespaceUri}LocalName[Optional Index]. Alternatively,
 * [datatype, Repeating]@{NamespaceUri}Attrname
 * Accepted values are:
 * {NamespaceUri}LocalName 
 * @{NamespaceUri}attrName 
 * {NamespaceUri}LocalName[1] 
 * {NamespaceUri}LocalName[2] 
 * [1]{NamespaceUri}LocalName[2] 
 * [1,R]{NamespaceUri}LocalName[1]
 * 
 * 'datatype' in the expression should be an integer represented as per DFC
 * Data type Enumeration. Repeating should be 'R' for Repeating; any other value means Non-Repeating. 
 *  - Incase the optional Repeating parameter is not given, the default is : repeating = true.
 */

public class XPathNodeDetails
{
	public static final int ATTR = 1;
	public static final int ELEMENT = 2;
	private String localName;
	private String prefix;
	private String nameSpaceUri;
	private int nodeType;
	private int dataType;
	private int elementIndex;
	private boolean all;
	private boolean repeating = true;
	private boolean lastIndex;
	private QName typeQName;
	private String fqNode;
	public XPathNodeDetails(String fqNode)
	{
		this(fqNode, true);
	}
	public XPathNodeDetails(String fqNode, boolean incrementIndex)
	{
		this.fqNode = fqNode;
		// A leading "[...]" holds the data type and the optional repeating flag, for example
		// "[2,R]" gives data type 2 and repeating true.
		if (fqNode.startsWith("["))
		{
			int index = fqNode.indexOf("]", 1);
			if (index < 0)
				throw new RuntimeException("xPath Node expression" + fqNode + " not in correct format");
			String dataTypeRepeatingStr = fqNode.substring(1, index);
			int commaIndex = dataTypeRepeatingStr.indexOf(",");
			String dataTypeStr = null;
			// The comma must come after at least one character; "[,R]" is treated as a whole
			// data-type string and so as type information.
			if (commaIndex > 0)
			{
				dataTypeStr = dataTypeRepeatingStr.substring(0, commaIndex);
				String repeatingStr = dataTypeRepeatingStr.substring(commaIndex + 1);
				repeatingStr = repeatingStr.trim();
				// Any flag other than exactly "R" after trimming, including lower case "r", means
				// non-repeating.
				repeating = "R".equals(repeatingStr);
			}
			else
				dataTypeStr = dataTypeRepeatingStr;
			try
			{
				dataType = Integer.parseInt(dataTypeStr);
			}
			catch (NumberFormatException ex)
			{
				// Text that is not an integer is read as "<url-encoded namespace> <type name>"
				// separated by whitespace; the data type is then -1 and typeQName is set.
				dataType = -1;
				/*
				 * The parameter contains type information.
				 */
				StringTokenizer tokenizer = new StringTokenizer(dataTypeStr);
				String nsUri = null;
				try {
					nsUri = URLDecoder.decode(tokenizer.nextToken(),"ISO8859_1");
				} catch (UnsupportedEncodingException e) {
					//Ignore.
					nsUri = null;
				}
				// A single token with no type name makes nextToken throw NoSuchElementException.
				String typeName = tokenizer.nextToken();
				typeQName = new QName(nsUri, typeName, "typeNS");
			}
			fqNode = fqNode.substring(index + 1);
		}
		if (fqNode.startsWith("@"))
		{
			nodeType = ATTR;
			fqNode = fqNode.substring(1);
		}
		else
		{
			nodeType = ELEMENT;
		}
		if (fqNode.startsWith("{"))
		{
			int index = fqNode.indexOf("}", 1);
			if (index < 0)
				throw new RuntimeException("xPath Node expression" + fqNode + " not in correct format");
			nameSpaceUri = fqNode.substring(1, index);
			String qualifiedName = fqNode.substring(index + 1);
			int qualifiedNameIdx = qualifiedName.indexOf(":");
			// A colon at position 0 is not taken as a prefix separator, and the whole name is kept
			// with an empty prefix.
			if (qualifiedNameIdx > 0)
			{
				prefix = qualifiedName.substring(0, qualifiedNameIdx);
				String localNameStr = qualifiedName.substring(qualifiedNameIdx + 1);
				setLocalNameAndEltIndex(localNameStr, incrementIndex);
			}
			else
			{
				prefix = "";
				setLocalNameAndEltIndex(qualifiedName, incrementIndex);
			}
		}
		else
		{
			// Without a "{...}" block the prefix and namespace stay null, which initialize treats
			// like an empty prefix.
			setLocalNameAndEltIndex(fqNode, incrementIndex);
		}
	}
	public XPathNodeDetails(String localName, String prefix, String nameSpaceUri, int type)
	{
		// Explicitly built nodes get index -1 and data type -1; repeating keeps its default of
		// true.
		this(localName, prefix, nameSpaceUri, type, -1, -1);
	}

	public XPathNodeDetails(String localName, String prefix, String nameSpaceUri, int type, int elementIndex, int dataType)
	{
		this.localName = localName;
		this.prefix = prefix;
		this.nameSpaceUri = nameSpaceUri;
		this.nodeType = type;
		this.dataType = dataType;
		this.elementIndex = elementIndex;
	}
	
	private void setLocalNameAndEltIndex(String localNameStr, boolean incrementIndex)
	{
		int elementStartIdx = localNameStr.indexOf("[");
		// A '[' at position 0 is not an index opening, so such a name is kept whole with index 1.
		if (elementStartIdx > 0)
		{
			int elementEndIdx = localNameStr.indexOf("]", elementStartIdx);
			if (elementEndIdx < 0)
				throw new RuntimeException("local name " + localNameStr + " not in correct format");
			localName = localNameStr.substring(0, elementStartIdx);
			String elementIndexStr = localNameStr.substring(elementStartIdx + 1, elementEndIdx);
			// "ALL" and "LAST" must be upper case; for these the element index stays 0.
			if ("ALL".equals(elementIndexStr))
			{
				all = true;
			}
			else
			{
				all = false;
				if("LAST".equals(elementIndexStr)){
					lastIndex = true;
				}else{
					elementIndex = getIndex(elementIndexStr, incrementIndex);
				}
			}
		}
		else
		{
			all = false;
			localName = localNameStr;
			// A node without an index gets 1 whatever incrementIndex says, while an explicit "[0]"
			// becomes 1 only when incrementIndex is true.
			elementIndex = 1;
		}
	}
	private int getIndex(String indexStr, boolean incrementIndex)
	{
		try
		{
			int index = Integer.parseInt(indexStr);
			// Input indexes count from zero; with incrementIndex set they are raised by one for
			// XPath, so "[2]" becomes 2+1=3.
			if (incrementIndex)
				index++;
			return index;
		}
		catch (NumberFormatException ex)
		{
			// Negative numbers parse and are kept, and only text that is not a number is rejected.
			throw new RuntimeException("Illegal Index " + indexStr);
		}
	}

	/**
	 *
	 * @param thatObj
	 * @return true - If the other object is an instance of XPathNodeDetails, and the 'localname', 'namespaceuri', 'nodetype', 'datatype', 'elementIndex' is the same irrespective of the values for 'prefix', 'all'
	 */
	public boolean equals(Object thatObj)
	{
		if (this == thatObj)
		{
			return true;
		}
		else if (thatObj != null && this.getClass() == thatObj.getClass())
		{
			XPathNodeDetails that = (XPathNodeDetails) thatObj;
			// localName is never set for some inputs, such as "[1]" alone, and then equals and
			// hashCode throw NullPointerException.
			if (!this.localName.equals(that.localName))
				return false;
			/*
			 * Namspace uri for the two nodes can be null always. Otherwise,
			 * both should be same.
			 */
			if (this.nameSpaceUri != null ? !this.nameSpaceUri.equals(that.nameSpaceUri) : that.nameSpaceUri != null)
				return false;

			/*
			 * Node type same.
			 */
			if (this.nodeType != that.nodeType)
				return false;
			/*
			 * Node dataType same.
			 */
			if (this.dataType != that.dataType)
				return false;
			/*
			 * Node elementIndex same.
			 */
			if (this.elementIndex != that.elementIndex)
				return false;
			return true;
		}
		else
		{
			return false;
		}
	}

	public int hashCode()
	{
		int result = localName.hashCode();
		// An empty namespace hashes as 0 but equals still tells "" apart from null, so the two
		// stay unequal and hashCode and equals remain consistent.
		result = 31 * result + (!StringUtils.isEmpty(nameSpaceUri) ? nameSpaceUri.hashCode(): 0);
		result = 31 * result + nodeType;
		result = 31 * result + dataType;
		result = 31 * result + elementIndex;
		return result;
	}

	public String getLocalName()
	{
		return localName;
	}
	public String getPrefix()
	{
		return prefix;
	}
	public String getNamespaceUri()
	{
		return nameSpaceUri;
	}
	public int getNodeType()
	{
		return nodeType;
	}
	public int getDataType()
	{
		return dataType;
	}
	public int getElementIndex()
	{
		return elementIndex;
	}
	public boolean isSelectAllNodes()
	{
		return all;
	}
	public boolean isRepeating()
	{
		return repeating;
	}
	public boolean isLastIndex(){
		return lastIndex;
	}
	public QName getTypeQName()
	{
		return typeQName;
	}
	public String getXPathNodeExpr()
	{
		return fqNode;
	}
}
