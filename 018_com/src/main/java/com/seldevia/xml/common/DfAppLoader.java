/*
 * Turns an XML application configuration into a DfApplication object graph. The stream entry point
 * parses to a DOM, resolving the document's external DTD to the bytes given to setDTD, then hands
 * the document to the DOM entry point. That entry point reads the top-level sections and passes
 * each map rule to mapRule. Rules, selection patterns, variables, metadata and templates are each
 * built by a private reader that walks direct child elements through the child, children, text and
 * attr helpers. The DTD buffer is the only state, so setDTD must be called before
 * parseApp(InputStream) for it to take effect.
 */
package com.seldevia.xml.common;

import com.seldevia.xml.common.DfApplication.DctmAttr;
import com.seldevia.xml.common.DfApplication.ITemplateComponent;
import com.seldevia.xml.common.DfApplication.Location;
import com.seldevia.xml.common.DfApplication.MapRule;
import com.seldevia.xml.common.DfApplication.ObjectTemplate;
import com.seldevia.xml.common.DfApplication.TwoWayDctmAttr;
import com.seldevia.xml.common.DfApplication.Variable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads an XML application configuration (the format DfAppConfigBuilder writes) into a
 * DfApplication.
 */
public class DfAppLoader
{
	/**
	 * Bytes of the DTD given to setDTD; null means external entities resolve to empty input.
	 */
	private byte[] dtd;

	/**
	 * The configuration DTD; the document's external DTD is resolved to it (to nothing when unset).
	 */
	public void setDTD(ByteArrayInputStream dtdStream)
	{
		// A null stream clears any DTD set earlier.
		if (dtdStream == null)
		{
			dtd = null;
			return;
		}
		// On a ByteArrayInputStream, available() is the count of bytes not yet read, so the buffer
		// takes the rest of the stream; reading it leaves the caller's stream at its end.
		byte[] bytes = new byte[dtdStream.available()];
		dtdStream.read(bytes, 0, bytes.length);
		dtd = bytes;
	}

	public IDfXMLApp parseApp(InputStream configStream, boolean validation) throws SAXException
	{
		DocumentBuilder parser = DfParserFactory.newDOMParser(validation, false);
		parser.setErrorHandler(new DfErrorHandler());
		// Each resolution opens a fresh stream over the stored bytes, so every parse reads the DTD
		// from its start. With no DTD set, an empty source is returned, so the parser reads
		// nothing from the system id.
		parser.setEntityResolver((publicId, systemId) -> dtd == null ? new InputSource(new StringReader(""))
				: new InputSource(new ByteArrayInputStream(dtd)));
		try
		{
			return parseApp(parser.parse(configStream));
		}
		catch (IOException e)
		{
			// I/O failures are rethrown as SAXException, so callers handle a single checked type
			// for both malformed and unreadable input.
			throw new SAXException(e);
		}
	}

	public IDfXMLApp parseApp(Document doc) throws SAXException
	{
		Element app = doc.getDocumentElement();
		// A missing root, or a root with any other tag than application, is rejected before
		// anything else is read.
		if (app == null || !"application".equals(app.getTagName()))
			throw new SAXException("Not an XML application configuration: application element expected");
		// The configuration DTD name is the doctype's system id, or null when the document has no
		// doctype.
		String dtdName = doc.getDoctype() != null ? doc.getDoctype().getSystemId() : null;

		Element patternEl = child(app, "app_pattern");
		DfApplication.AppPattern appPattern = null;
		// The app pattern is built only when app_pattern is present; its element children become
		// IDfElement entries in document order.
		if (patternEl != null)
		{
			List<IDfElement> elements = new ArrayList<IDfElement>();
			for (Element el : children(patternEl, "element"))
				elements.add(element(el));
			appPattern = new DfApplication.AppPattern(text(child(patternEl, "sys_id")), text(child(patternEl, "pub_id")),
					elements.toArray(new IDfElement[elements.size()]));
		}
		Element wipEl = child(app, "allow_work_in_progress");
		// The presence of allow_work_in_progress alone turns work in progress on; a missing
		// version_label attribute gives the empty string from DOM, not null.
		DfApplication.AllowWorkInProgress wip = wipEl == null ? null
				: new DfApplication.AllowWorkInProgress(true, wipEl.getAttribute("version_label"));

		List<DfApplication.JavaClass> javaClasses = new ArrayList<DfApplication.JavaClass>();
		Element jcEl = child(app, "java_classes");
		if (jcEl != null)
			for (Element el : children(jcEl, "java_class"))
				javaClasses.add(new DfApplication.JavaClass(el.getAttribute("prefix"), el.getAttribute("classname")));

		List<Variable> externalVariables = new ArrayList<Variable>();
		Element evEl = child(app, "external_variables");
		if (evEl != null)
			for (Element el : children(evEl, "external_variable"))
				externalVariables.add(new Variable(text(child(el, "name")), null, text(child(el, "default"))));

		List<IDfMapRule> mapRules = new ArrayList<IDfMapRule>();
		DfApplication.EntityRule entityRule = null;
		Element rulesEl = child(app, "map_rules");
		if (rulesEl != null)
		{
			// Children of map_rules are read in document order and unknown tags are skipped; when
			// several entity_rule elements appear, each replaces the one before, so the last wins.
			for (Element el : children(rulesEl, null))
			{
				String tag = el.getTagName();
				if (tag.equals("entity_rule"))
				{
					entityRule = new DfApplication.EntityRule();
					readObjectTemplate(el, entityRule);
				}
				else if (tag.equals("xml_content_rule") || tag.equals("link_rule") || tag.equals("non_xml_content_rule"))
				{
					mapRules.add(mapRule(el));
				}
			}
		}

		// Validation, DDS validation, default-attribute suppression and reserved-character
		// encoding are flags set by the mere presence of their elements, whatever those contain.
		return new DfApplication(text(child(app, "name")), dtdName, appPattern, wip,
				new DfApplication.ValidationRules(child(app, "validation") != null),
				new DfApplication.DDSValidationRules(child(app, "dds_validation") != null),
				javaClasses.toArray(new DfApplication.JavaClass[javaClasses.size()]),
				externalVariables.toArray(new Variable[externalVariables.size()]),
				child(app, "suppress_output_of_default_attributes") != null, child(app, "encode_reserved_XML_chars") != null,
				mapRules.toArray(new IDfMapRule[mapRules.size()]), entityRule);
	}

	private IDfMapRule mapRule(Element el)
	{
		// The rule name and the comments are stored as XML comments inside the rule element, each
		// with a prefix. For example, a comment reading rule_name:Chapter gives the name Chapter.
		// The remainder is not trimmed, and a later comment with the same prefix overrides an
		// earlier one.
		String ruleName = null;
		String comments = null;
		for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Comment)
			{
				String c = n.getNodeValue();
				if (c.startsWith("rule_name:"))
					ruleName = c.substring("rule_name:".length());
				else if (c.startsWith("comments:"))
					comments = c.substring("comments:".length());
			}
		}
		Element espEl = child(el, "element_selection_pattern");
		// Without element_selection_pattern the rule's pattern stays null.
		IDfElementSelectionPattern pattern = espEl == null ? null : pattern(espEl);
		List<DctmAttr> metaData = new ArrayList<DctmAttr>();
		List<TwoWayDctmAttr> twoWayMetadata = new ArrayList<TwoWayDctmAttr>();
		// All metadata children are merged and then split by runtime type, so two-way attributes
		// land only in the two-way array.
		for (Element md : children(el, "metadata"))
		{
			for (DctmAttr attr : metadata(md))
			{
				if (attr instanceof TwoWayDctmAttr)
					twoWayMetadata.add((TwoWayDctmAttr) attr);
				else
					metaData.add(attr);
			}
		}
		DctmAttr[] md = metaData.toArray(new DctmAttr[metaData.size()]);
		TwoWayDctmAttr[] twmd = twoWayMetadata.toArray(new TwoWayDctmAttr[twoWayMetadata.size()]);
		// A rule without a variables element gets null, while an empty variables element gives an
		// empty array.
		Variable[] variables = variables(child(el, "variables"));
		String versionLabel = text(child(el, "version_label"));
		Element linkTemplateEl = child(el, "link_template");
		ITemplateComponent[] linkTemplate = linkTemplateEl == null ? null : template(linkTemplateEl);

		MapRule rule;
		String tag = el.getTagName();
		// Only the three rule tags reach here from parseApp, so the final branch handles
		// non_xml_content_rule; nulls fill the constructor slots that the configuration does not
		// carry.
		if (tag.equals("xml_content_rule"))
		{
			// Inline is always true; editable_virtual_doc and make_object count only when they are
			// exactly the string true.
			rule = new DfApplication.XMLContentRule(ruleName, pattern, null, comments, null, null, null, null, md, twmd,
					null, variables, null, true, "true".equals(el.getAttribute("editable_virtual_doc")),
					"true".equals(el.getAttribute("make_object")), linkTemplate, null, versionLabel);
		}
		else if (tag.equals("link_rule"))
		{
			Element target = child(el, "link_target");
			String targetName = null;
			String targetURI = null;
			if (target != null)
			{
				// content_of_this_element takes precedence and yields the #CONTENT marker with no
				// URI. Otherwise attr_name gives the target attribute and its namespace. With
				// neither, or with no link_target at all, both stay null.
				if (child(target, "content_of_this_element") != null)
					targetName = "#CONTENT";
				else if (child(target, "attr_name") != null)
				{
					targetName = text(child(target, "attr_name"));
					targetURI = attr(target, "namespaceURI");
				}
			}
			// The link is a peer link only when peer_or_child is exactly peer; any other value, or
			// none, gives false.
			rule = new DfApplication.LinkRule(ruleName, pattern, null, comments, null, null, null, null, md, twmd, null,
					variables, null, "peer".equals(el.getAttribute("peer_or_child")), null, targetURI, targetName,
					versionLabel, child(el, "permanent_link") != null, "true".equals(el.getAttribute("ndata")), null);
		}
		else
		{
			// The format_attr text becomes the target format, and the encoding is null when its
			// attribute is absent.
			rule = new DfApplication.NonXMLContentRule(ruleName, pattern, null, comments, null,
					text(child(el, "format_attr")), md, twmd, null, variables, null, null, null, null,
					attr(el, "encoding"), linkTemplate, null);
		}
		// The object template is applied after construction, which overwrites the object type and
		// object name given to the constructor, and the locations when any are found.
		readObjectTemplate(el, rule);
		return rule;
	}

	/**
	 * Locations, owner, name, ACL, type and business policy of the object a rule makes.
	 */
	private void readObjectTemplate(Element el, ObjectTemplate t)
	{
		List<Location> locations = new ArrayList<Location>();
		// Each location's path child is turned into a template, while object_type and metadata are
		// optional and become null when missing.
		for (Element loc : children(el, "location"))
		{
			Element type = child(loc, "object_type");
			Element md = child(loc, "metadata");
			locations.add(new Location(template(child(loc, "path")), type == null ? null : template(type),
					md == null ? null : metadata(md)));
		}
		// Locations are assigned only when at least one was found, so an empty result leaves the
		// earlier value in place rather than clearing it.
		if (!locations.isEmpty())
			t.locations = locations.toArray(new Location[locations.size()]);
		// Unlike locations, each optional template is assigned unconditionally, so a missing
		// element sets its field to null.
		t.ownerName = optTemplate(el, "owner_name");
		t.objectName = optTemplate(el, "object_name");
		t.aclName = optTemplate(el, "acl_name");
		t.aclDomain = optTemplate(el, "acl_domain");
		Element defaultAcl = child(el, "default_acl");
		// The default ACL is not parsed as a template: its value attribute becomes a single
		// literal text component.
		if (defaultAcl != null)
			t.defaultACL = new ITemplateComponent[] { new DfApplication.TextComponent(defaultAcl.getAttribute("value")) };
		t.objectType = optTemplate(el, "object_type");
		Element bp = child(el, "business_policy");
		// Policy fields are read only from inside business_policy, so without that element they
		// keep whatever they held before.
		if (bp != null)
		{
			t.policyName = optTemplate(bp, "policy_name");
			t.policyScope = optTemplate(bp, "policy_scope");
			t.policyState = optTemplate(bp, "policy_state");
		}
	}

	private IDfElementSelectionPattern pattern(Element espEl)
	{
		// The element to match is optional; without it the pattern's element is null.
		Element el = child(espEl, "element");
		DfApplication.ContextRule contextRule = null;
		Element cr = child(espEl, "context_rule");
		// child_of and descendant_of each wrap a nested element_selection_pattern that is read by
		// recursion, so context rules can nest to any depth.
		if (cr != null)
		{
			Element parent = child(cr, "child_of");
			Element ancestor = child(cr, "descendant_of");
			contextRule = new DfApplication.ContextRule(
					parent == null ? null : pattern(child(parent, "element_selection_pattern")),
					ancestor == null ? null : pattern(child(ancestor, "element_selection_pattern")));
		}
		// The occurrence text is trimmed and parsed as an int, so " 2 " gives position 2;
		// non-numeric text raises NumberFormatException.
		Element occ = child(espEl, "occurrence");
		List<IDfAttributeEqualityTest> attrs = new ArrayList<IDfAttributeEqualityTest>();
		for (Element test : children(espEl, "attribute_test"))
		{
			Element name = child(test, "attr_name");
			attrs.add(new DfApplication.AttributeEqualityTest(text(name), attr(name, "namespaceURI"),
					text(child(test, "value"))));
		}
		List<IDfAttributeExistingTest> existTests = new ArrayList<IDfAttributeExistingTest>();
		// attr_exists counts as false only when it is exactly the string false; a missing
		// attribute or any other value means true.
		for (Element test : children(espEl, "attribute_exist_test"))
		{
			Element name = child(test, "attr_name");
			existTests.add(new DfApplication.AttributeExistingTest(text(name), attr(name, "namespaceURI"),
					!"false".equals(test.getAttribute("attr_exists"))));
		}
		// An empty list of equality tests is stored as null rather than as an empty array.
		DfApplication.ElementSelectionPattern pattern = new DfApplication.ElementSelectionPattern(
				el == null ? null : element(el), contextRule,
				occ == null ? null : new DfApplication.OccurrenceRule(Integer.parseInt(text(occ).trim())),
				attrs.isEmpty() ? null : attrs.toArray(new IDfAttributeEqualityTest[attrs.size()]));
		// Existence tests go through the setter, and when there are none the field keeps its
		// default of null.
		if (!existTests.isEmpty())
			pattern.setAttrsExistTest(existTests.toArray(new IDfAttributeExistingTest[existTests.size()]));
		return pattern;
	}

	private Variable[] variables(Element varsEl)
	{
		// A missing variables element yields null, not an empty array.
		if (varsEl == null)
			return null;
		List<Variable> vars = new ArrayList<Variable>();
		for (Element v : children(varsEl, "variable"))
		{
			DfApplication.Collector collector = null;
			Element c;
			// The collector kinds are tried in this order and the first present wins. A variable
			// with none of them has a null collector and relies on its default.
			if ((c = child(v, "content_of_element")) != null)
			{
				// A missing subelement_option gives the empty string, which maps to 0; a value
				// such as 3 parses to 3, and non-numeric text raises NumberFormatException.
				String option = c.getAttribute("subelement_option");
				collector = new DfApplication.ElementContentCollector(collectorPattern(c),
						option.length() == 0 ? 0 : Integer.parseInt(option));
			}
			else if ((c = child(v, "attribute_value_of_element")) != null)
			{
				Element name = child(c, "attr_name");
				collector = new DfApplication.AttributeValueCollector(collectorPattern(c), text(name),
						attr(name, "namespaceURI"));
			}
			else if ((c = child(v, "tagname_of_element")) != null)
			{
				collector = new DfApplication.ElementTagnameCollector(collectorPattern(c));
			}
			vars.add(new Variable(text(child(v, "name")), collector, text(child(v, "default"))));
		}
		return vars.toArray(new Variable[vars.size()]);
	}

	/** A collector with this_element (or no pattern) collects from the current element. */
	private IDfElementSelectionPattern collectorPattern(Element collectorEl)
	{
		// Without a nested pattern the collector's pattern is null.
		Element esp = child(collectorEl, "element_selection_pattern");
		return esp == null ? null : pattern(esp);
	}

	private DctmAttr[] metadata(Element mdEl)
	{
		List<DctmAttr> attrs = new ArrayList<DctmAttr>();
		// Every child element is examined. Tags ending in _repeating mark repeating attributes, so
		// dctmattr_repeating gives a repeating DctmAttr, and tags starting with neither prefix are
		// skipped.
		for (Element a : children(mdEl, null))
		{
			String tag = a.getTagName();
			boolean repeating = tag.endsWith("_repeating");
			DctmAttr attr;
			if (tag.startsWith("two_way_dctmattr"))
			{
				Element var = child(a, "var");
				// A two-way attribute takes its value source from the var child's name attribute
				// instead of from a template.
				attr = new TwoWayDctmAttr(text(child(a, "name")),
						var == null ? null : new DfApplication.VarComponent(var.getAttribute("name")),
						text(child(a, "date_format")), repeating);
			}
			else if (tag.startsWith("dctmattr"))
			{
				Element template = child(a, "template");
				attr = new DctmAttr(text(child(a, "name")), template == null ? null : template(template),
						text(child(a, "date_format")), repeating);
			}
			else
				continue;
			// Each attribute's encoding flag is set by the presence of its own
			// encode_reserved_XML_chars child.
			attr.setEncodeXMLChars(child(a, "encode_reserved_XML_chars") != null);
			attrs.add(attr);
		}
		return attrs.toArray(new DctmAttr[attrs.size()]);
	}

	private ITemplateComponent[] optTemplate(Element parent, String name)
	{
		Element el = child(parent, name);
		// A missing element gives null rather than an empty template.
		return el == null ? null : template(el);
	}

	/**
	 * Text becomes a TextComponent, var a VarComponent and expression an XPathComponent.
	 */
	private ITemplateComponent[] template(Element el)
	{
		List<ITemplateComponent> parts = new ArrayList<ITemplateComponent>();
		// Child nodes are read in document order. Text and CDATA are trimmed and whitespace-only
		// text is dropped, var becomes a variable reference, and expression recurses. For example,
		// <path>/Docs/<var name="dept"/></path> gives the text /Docs/ followed by the variable
		// dept. Trimming removes spaces that border a var, and comments and other elements are
		// ignored.
		for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				String value = n.getNodeValue().trim();
				if (value.length() > 0)
					parts.add(new DfApplication.TextComponent(value));
			}
			else if (n instanceof Element)
			{
				Element e = (Element) n;
				if (e.getTagName().equals("var"))
					parts.add(new DfApplication.VarComponent(e.getAttribute("name")));
				else if (e.getTagName().equals("expression"))
					parts.add(new DfApplication.XPathComponent(template(e)));
			}
		}
		return parts.toArray(new ITemplateComponent[parts.size()]);
	}

	private static IDfElement element(Element el)
	{
		// The element's text content is the tag name to match; the namespace is null when
		// namespaceURI is absent.
		return new DfApplication.Element(text(el), attr(el, "namespaceURI"));
	}

	private static Element child(Element parent, String name)
	{
		// The first direct child with that name, or null when there is none.
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	private static List<Element> children(Element parent, String name)
	{
		List<Element> list = new ArrayList<Element>();
		// Only direct children are considered, and a null name matches every child element.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Element && (name == null || name.equals(((Element) n).getTagName())))
				list.add((Element) n);
		}
		return list;
	}

	private static String text(Element el)
	{
		// Text of the element and all its descendants, trimmed; null for a null element.
		return el == null ? null : el.getTextContent().trim();
	}

	private static String attr(Element el, String name)
	{
		// Returns null for a missing attribute rather than the empty string DOM gives, so callers
		// can tell absent from empty.
		return el == null || !el.hasAttribute(name) ? null : el.getAttribute(name);
	}
}
