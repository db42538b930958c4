/*
 * Static helpers that create, read, write and edit XML Schema object models built from the Castor
 * schema classes, with one shared SimpleTypesFactory for built-in type lookups. A schema comes
 * from newSchema or a stream reader and is edited in place. Element declarations are inserted into
 * or removed from the first sequence group of a parent's complex type, and facets are added,
 * removed, reordered or renamed. The schema is then written out through an XMLSerializer. Open
 * lists are unions whose member types restrict one named base simple type;
 * getSimpleTypeByFacetType sends enumeration lookups to the member holding enumerations and other
 * facet lookups to that base type, so facet helpers that call it behave the same on unions and
 * plain simple types. Tree queries walk down through complex types and groups (child, leaf and
 * XPath listings) or up through parents (repeat-ancestor checks), and cloning copies an element
 * with its type, facets and annotations.
 */
package com.seldevia.tools.datamodel.util;

import com.seldevia.tools.datamodel.IDataControl;
import com.seldevia.tools.datamodel.impl.DataItemControl;
import com.seldevia.xerces_2_8_0.xml.serialize.OutputFormat;
import com.seldevia.xerces_2_8_0.xml.serialize.XMLSerializer;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

import org.exolab.castor.xml.schema.Annotated;
import org.exolab.castor.xml.schema.Annotation;
import org.exolab.castor.xml.schema.AppInfo;
import org.exolab.castor.xml.schema.AttributeDecl;
import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ContentModelGroup;
import org.exolab.castor.xml.schema.Documentation;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Facet;
import org.exolab.castor.xml.schema.Group;
import org.exolab.castor.xml.schema.Order;
import org.exolab.castor.xml.schema.Particle;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SchemaException;
import org.exolab.castor.xml.schema.SimpleType;
import org.exolab.castor.xml.schema.SimpleTypesFactory;
import org.exolab.castor.xml.schema.Structure;
import org.exolab.castor.xml.schema.Union;
import org.exolab.castor.xml.schema.XMLType;
import org.exolab.castor.xml.schema.reader.SchemaReader;
import org.exolab.castor.xml.schema.writer.FormSchemaWriter;
import org.exolab.castor.xml.schema.writer.SchemaWriter;
import org.exolab.castor.xml.validators.ValidationUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class used for schema operation
 * 
 */
public final class SchemaUtility {
    /**
     * Shared by every method that maps a built-in type name or type code to a SimpleType; being
     * static, all calls in the process use this one factory instance.
     */
    private static final SimpleTypesFactory stFactory = new SimpleTypesFactory();

    /**
     * New a default schema
     * 
     * @param rootElementName rootElement's name
     * @return schema
     * @throws Exception
     */
    public static Schema newSchema(String rootElementName) throws Exception {
        // The prefix xs is bound to the XML Schema namespace. The root's complex type is named
        // after the element plus Type, so a root called order gets orderType.
        Schema schema = new Schema("xs", "http://www.w3.org/2001/XMLSchema");
        try {
            ElementDecl rootElement = new ElementDecl(schema, rootElementName);
            ComplexType oComplexType = new ComplexType(schema, rootElementName + "Type");
            rootElement.setType(oComplexType);

            // Order.seq makes this the group that findSequenceGroup returns, so appending to the
            // root later reuses it instead of creating a second group.
            Group rootGroup = new Group();
            rootGroup.setOrder(Order.seq);
            oComplexType.addGroup(rootGroup);
            schema.addElementDecl(rootElement);
            schema.addComplexType(oComplexType);
        } catch (SchemaException e) {
            // A SchemaException from building or registering the element or its type is wrapped,
            // so callers see one generic Exception with the cause attached.
            throw new Exception("Failed to generate the new defaut schema", e);
        }
        return schema;
    }

    /**
     * Loads a Schema
     * 
     * @param schemaStream
     * @return schema
     * @throws SchemaException
     */
    public static Schema loadSchema(final InputStream schemaStream) throws SchemaException {
        try {
            // Wrapping the stream in a UTF-8 reader hands the parser characters already decoded as
            // UTF-8 instead of letting it detect the encoding from the bytes; getSchema, by
            // contrast, passes the raw stream. This method does not close the stream.
            InputStreamReader isReader = new InputStreamReader(schemaStream, "UTF-8");
            InputSource isSource = new InputSource(isReader);
            SchemaReader reader = new SchemaReader(isSource);
            return reader.read();
        } catch (IOException e) {
            // I/O failures are rethrown as SchemaException, so callers handle a single checked
            // exception type.
            throw new SchemaException("Failed to read schema from input source.", e);
        }
    }

    /**
     * write schema
     * 
     * @param schema
     * @param outStream
     * @throws Exception
     */
    public static void writeSchema(final Schema schema, OutputStream outStream) throws Exception {
        try {
            // The compact format has no indenting and an empty line separator, so the schema is
            // written without line breaks between elements.
            final OutputFormat format = new OutputFormat();
            format.setIndenting(false);
            format.setEncoding("UTF-8");
            format.setLineSeparator("");
            writeSchema(schema, outStream, format);
        } catch (SAXException e) {
            throw new Exception("Failed to write schema ...", e);
        }
    }

    /**
     * A null format falls back to the same compact settings as the two-argument writeSchema, so
     * passing null here and calling that overload give the same output.
     */
    public static void writeSchema(final Schema schema, final OutputStream outStream, OutputFormat format) throws Exception {
        try {
            if (format == null) {
                format = new OutputFormat();
                format.setIndenting(false);
                format.setEncoding("UTF-8");
                format.setLineSeparator("");
            }
            // The writer chain encodes characters as UTF-8, matching the encoding the format
            // declares; FormSchemaWriter walks the schema and emits it through the XMLSerializer,
            // which renders into this writer.
            final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outStream, "UTF-8"));
            final XMLSerializer xmlSerializer = new XMLSerializer(bufferedWriter, format);
            final FormSchemaWriter schemaWriter = new FormSchemaWriter(xmlSerializer);
            schemaWriter.write(schema);
        } catch (SAXException e) {
            throw new Exception("Failed to write schema ...", e);
        }
    }

    /**
     * pretty write schema
     * 
     * @param schema
     * @param outStream
     * @throws Exception
     */
    public static void prettyWriteSchema(final Schema schema, OutputStream outStream) throws Exception {
        try {
            // No line separator is set here, unlike the compact writers, so the OutputFormat
            // default applies together with the four-space indent.
            OutputFormat format = new OutputFormat();
            // for pretty print
            format.setIndenting(true);
            format.setIndent(4);
            // for other encoding, eg. ISO8859-1, GBK
            format.setEncoding("UTF-8");
            // the max length of every line
            format.setLineWidth(120);
            writeSchema(schema, outStream, format);
        } catch (SAXException e) {
            throw new Exception("Failed to write schema ...", e);
        }
    }

    /**
     * get Root Element Declaration
     * 
     * @param schema
     * @return rootElementDecl
     */
    public static ElementDecl getRootElementDecl(final Schema schema) {
        // Top-level declarations are keyed by name, so two with the same name collapse to the last
        // one seen. The root is the first entry that no other top-level declaration contains,
        // directly, by reference or deeper. Iteration follows Hashtable order, not declaration
        // order, so with several such candidates the one returned depends on hashing; an empty
        // schema, or one where every declaration is reachable from another, gives null.
        final Map<String, ElementDecl> elementTable = new Hashtable<String, ElementDecl>();

        Enumeration<?> en = schema.getElementDecls();
        while (en.hasMoreElements()) {
            final ElementDecl element = (ElementDecl) en.nextElement();
            elementTable.put(element.getName(), element);
        }
        final List<ElementDecl> descendentAry = new ArrayList<ElementDecl>(elementTable.values());
        for (final ElementDecl descendent : descendentAry) {
            boolean isDescendentOfAny = false;
            for (final ElementDecl ancestor : elementTable.values()) {
                // The inner search stops at the first ancestor that contains the candidate; only a
                // candidate with no containing ancestor at all is returned.
                isDescendentOfAny = isDescendentOfElementDecl(ancestor, descendent);
                if (isDescendentOfAny) {
                    break;
                }
            }
            if (!isDescendentOfAny) {
                // The lookup yields the same object as descendent, since descendent was taken from
                // the map's values.
                return elementTable.get(descendent.getName());
            }
        }
        return null;
    }

    /**
     * If descendent is the child(sub child, etc) of ancestor
     * 
     * @param ancestor
     * @param descendent
     * @return
     */
    private static boolean isDescendentOfElementDecl(final ElementDecl ancestor, final ElementDecl descendent) {
        // An element is never its own descendant, so when getRootElementDecl compares a candidate
        // with itself the candidate is not ruled out.
        if (ancestor == descendent) {
            return false;
        }
        final List<ElementDecl> elements = getChildElementDecls(ancestor);
        for (ElementDecl child : elements) {
            if (child == descendent) {
                return true;
            } else if (child.getReference() == descendent) {
                return true;
            } else if (child.hasChildren()) {
                if (isDescendentOfElementDecl(child, descendent)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Get child elementDecls
     * 
     * @param structure
     * @return
     */
    public static List<ElementDecl> getChildElementDecls(final Structure structure) {
        // A schema gives its top-level declarations, and an element or complex type gives the
        // element children of its content model. Any other structure kind, such as a group or an
        // attribute, returns null rather than an empty list, so callers must check for null.
        List<ElementDecl> children = null;
        switch (structure.getStructureType()) {
            case Structure.SCHEMA:
                children = new ArrayList<ElementDecl>();
                Enumeration<?> en = ((Schema) structure).getElementDecls();
                while (en.hasMoreElements()) {
                    children.add((ElementDecl) en.nextElement());
                }
                break;
            case Structure.ELEMENT:
                children = getChildElementDecls((ElementDecl) structure);
                break;
            case Structure.COMPLEX_TYPE:
                children = getChildElementDecls((XMLType) structure);
                break;
            default:
                break;
        }
        return children;
    }

    private static List<ElementDecl> getChildElementDecls(final ElementDecl element) {
        // An element with no type or with a simple type yields an empty list from the XMLType
        // overload.
        final XMLType type = element.getType();
        return getChildElementDecls(type);
    }

    private static List<ElementDecl> getChildElementDecls(final XMLType type) {
        final List<ElementDecl> allElements = new ArrayList<ElementDecl>();
        // Inherited children come first: a base type with a and b and a derived type adding c give
        // a, b, c. The base chain is followed recursively for as long as each base is complex.
        if ((type != null) && (type.isComplexType())) {
            final XMLType baseType = type.getBaseType();
            if ((baseType != null) && (baseType.isComplexType())) {
                final List<ElementDecl> baseElements = getChildElementDecls(baseType);
                allElements.addAll(baseElements);
            }
            allElements.addAll(getChildElementDecls((ComplexType) type));
        }
        return allElements;
    }

    private static List<ElementDecl> getChildElementDecls(final ComplexType type) {
        // enumerate yields the type's top-level particles, which the Enumeration overload flattens
        // into element declarations.
        final Enumeration<?> en = type.enumerate();
        return getChildElementDecls(en);
    }

    private static List<ElementDecl> getChildElementDecls(final Enumeration<?> particles) {
        // Nested groups are flattened depth-first, so a sequence holding a, then a choice of b and
        // c, then d gives a, b, c, d. Particles that are neither groups nor elements are skipped.
        final List<ElementDecl> vParticles = new ArrayList<ElementDecl>();
        while (particles.hasMoreElements()) {
            final Particle particle = (Particle) particles.nextElement();
            if (particle.getStructureType() == Structure.GROUP) {
                final List<ElementDecl> elements = getChildElementDecls(((Group) particle).enumerate());
                vParticles.addAll(elements);
            } else if (particle.getStructureType() == Structure.ELEMENT) {
                vParticles.add((ElementDecl) particle);
            }
        }
        return vParticles;
    }

    /**
     * get the unique sequence group
     * 
     * @param complexType ComplexType
     * @return
     */
    public static Group findSequenceGroup(final ComplexType complexType) {
        // Only the type's direct particles are checked, and the first group whose order is
        // sequence is returned. Choice or all groups, and sequences nested inside other groups,
        // are not found. Null means there is no such group.
        final int partCnt = complexType.getParticleCount();
        for (int partIdx = 0; partIdx < partCnt; partIdx++) {
            final Particle particle = complexType.getParticle(partIdx);
            // order type 1 is a sequence
            if ((particle.getStructureType() == Structure.GROUP) && (((Group) particle).getOrder().getType() == Order.SEQUENCE)) {
                return ((Group) particle);
            }
        }
        return null;
    }

    /**
     * Appends an element declaration to the end of the sequence group of the parent's complex type.
     * 
     * @param parent the parent elementDecl
     * @param child the child elementDecl
     * @return boolean append result
     * @throws Exception
     */
    public static boolean appendElementDecl(final ElementDecl parent, final ElementDecl child) throws Exception {
        // Index -1 is the append case in the private insert, which places the child after the last
        // existing particle.
        return insertElementDecl(parent, child, -1);
    }

    /**
     * Inserts an element declaration at the specified position of the sequence group of the parent's complex type.
     * 
     * @param parent the parent elementDecl
     * @param child the child elementDecl
     * @param positionIndex position
     * @return
     * @throws Exception
     */
    public static boolean insertElementDecl(final ElementDecl parent, final ElementDecl child, final int positionIndex) throws Exception {
        // Only a complex type can hold children; a simple or missing type leaves the schema
        // unchanged and returns false.
        final XMLType type = parent.getType();
        if (type instanceof ComplexType) {
            return insertElementDecl((ComplexType) type, positionIndex, child);
        }
        return false;
    }

    /**
     * The sequence group is never edited in place: a new group is built with the child at its
     * position and swapped in for the old one. When the type has no sequence group, one is created
     * holding only the child, whatever the index. The method returns true whenever no exception is
     * thrown.
     */
    @SuppressWarnings("unchecked")
    private static boolean insertElementDecl(final ComplexType complexType, final int positionIndex, final ElementDecl child) throws Exception {
        Group group = findSequenceGroup(complexType);
        try {
            if (group == null) {
                group = new Group();
                group.setOrder(Order.seq);
                complexType.addGroup(group);
                group.addElementDecl(child);
            } else {
                final ContentModelGroup cmGroup = group.getContentModelGroup();
                final Group newGroup = new Group();
                newGroup.setOrder(Order.seq);
                // A particle at positionIndex is placed after the child, not replaced by it,
                // because there is no else on the add below. Example: with A,B,C and positionIndex
                // 1 the result is A,child,B,C. With -1, or 3 and above, the child goes after C. Any
                // other negative index leaves the child out.
                final int totalCnt = cmGroup.getParticleCount();
                final Vector<Particle> newContentModel = new Vector<Particle>(totalCnt);
                // An empty group takes the child whatever positionIndex is, even a negative value
                // other than -1.
                if (totalCnt == 0) {
                    newContentModel.addElement(child);
                } else {
                    // The old particles are walked in order. The child is added just before the
                    // particle at positionIndex, and the shared add at the end of the loop body
                    // then adds that particle after it.
                    for (int idx = 0; idx < totalCnt; idx++) {
                        final Particle particle = cmGroup.getParticle(idx);
                        if (idx == positionIndex) {
                            newContentModel.addElement(child);
                        } else if (idx == totalCnt - 1) {
                            if (positionIndex == -1 || positionIndex >= totalCnt) {
                                newContentModel.addElement(particle);
                                newContentModel.addElement(child);
                                break;
                            }
                        }
                        newContentModel.addElement(particle);
                    }
                }
                // replace the old group with the rebuilt one
                try {
                    // Only elements and groups are carried over into the rebuilt group; any other
                    // particle kind in the old group does not reach the new one.
                    for (int i = 0; i < newContentModel.size(); i++) {
                        final Object obj = newContentModel.elementAt(i);
                        if (obj instanceof ElementDecl) {
                            newGroup.addElementDecl((ElementDecl) obj);
                        } else if (obj instanceof Group) {
                            newGroup.addGroup((Group) obj);
                        }
                    }
                    complexType.removeGroup(group);
                    complexType.addGroup(newGroup);
                } catch (SchemaException e) {
                    // A SchemaException while filling or swapping in the rebuilt group is wrapped
                    // here, so it never reaches the outer catch and its duplicate-name message.
                    throw new Exception(e);
                }
            }
        } catch (SchemaException e) {
            // Only the branch that creates a new group reaches this catch, where a SchemaException
            // is reported as the child's name already being in the group.
            throw new Exception("Element with the name " + child.getName() + " already exists in the Group.");
        }
        return true;
    }

    /**
     * Removes a child element declaration from the sequence group of the parent's complex type.
     * 
     * @param parent
     * @param child
     */
    public static void removeChildElementDecl(final ElementDecl parent, final ElementDecl child) {
        // Nothing happens unless the parent has a complex type with a direct sequence group. For a
        // union-typed child, the named base type behind the open list is removed from the child's
        // schema before the child leaves the group.
        final XMLType type = parent.getType();
        if (type instanceof ComplexType) {
            final Group group = findSequenceGroup((ComplexType) type);
            if (group != null) {
                // The child's type is read while the child is still in place, so the open list's
                // base type is found through the child's own union.
                XMLType xType = child.getType();
                if (xType instanceof Union) {
                    SimpleType sType = getOpenSimpleTypeBaseType((Union) xType);
                    if (sType != null) {
                        child.getSchema().removeSimpleType(sType);
                    }
                }
                group.removeElementDecl(child);
            }
        }
    }

    /**
     * get description
     * 
     * @param antd annotated
     * @return
     */
    public static String getDescription(final Annotated antd) {
        // Only the first Documentation of the first Annotation is read; an object with neither
        // yields an empty string.
        final Documentation documentation = getDocumentation(antd);
        if (documentation != null) {
            return documentation.getContent();
        }
        return "";
    }

    /**
     * Both getDocumentation and getAnnotation take only the first entry of their enumeration, so
     * later annotations or documentation blocks are ignored by the description helpers.
     */
    private static Documentation getDocumentation(final Annotated antd) {
        final Annotation annotation = getAnnotation(antd);
        if (annotation != null) {
            final Enumeration<?> en = annotation.getDocumentation();
            if (en.hasMoreElements()) {
                return (Documentation) en.nextElement();
            }
        }
        return null;
    }

    /**
     * get annotation
     * 
     * @param antd annotated
     * @return
     */
    public static Annotation getAnnotation(final Annotated antd) {
        final Enumeration<?> en = antd.getAnnotations();
        if (en.hasMoreElements()) {
            return (Annotation) en.nextElement();
        }
        return null;
    }

    /**
     * Update description value for the annotated object.
     * 
     * @param antd annotated
     * @param desc description
     */
    public static void setDescription(final Annotated antd, final String desc) {
        // When documentation exists, its objects are removed and desc is added, so the text is
        // replaced rather than appended. Otherwise a new Documentation goes into the first
        // annotation, and an annotation is created only when the object has none.
        final Documentation documentation = getDocumentation(antd);
        if (documentation != null) {
            final Enumeration<?> en = documentation.getObjects();
            while (en.hasMoreElements()) {
                documentation.remove(en.nextElement());
            }
            documentation.add(desc);
        } else {
            Annotation annotation = getAnnotation(antd);
            if (annotation == null) {
                annotation = new Annotation();
                antd.addAnnotation(annotation);
            }
            final Documentation newDocumentation = new Documentation();
            newDocumentation.add(desc);
            annotation.addDocumentation(newDocumentation);
        }
    }

    private static SimpleType getBuiltInSimpleType(final int type) {
        // Converts a type code to its built-in name and then to the type, so the result comes from
        // the same name-based lookup as the String overload.
        return stFactory.getBuiltInType(stFactory.getBuiltInTypeName(type));
    }

    /**
     * 
     * @param type
     * @return
     */
    public static SimpleType getBuiltInSimpleType(final String type) {
        // The name goes straight to the shared factory; setSimpleTypeName relies on a null result
        // from this same lookup to reject names that are not built-in types.
        return stFactory.getBuiltInType(type);
    }

    /**
     * return simpleType name of elementDecl
     * 
     * @param elementDecl
     * @return
     */
    public static String getSimpleTypeName(final ElementDecl elementDecl) {
        // The cast requires a simple-typed element; a complex-typed element fails with
        // ClassCastException.
        return getSimpleTypeName((SimpleType) elementDecl.getType());
    }

    /**
     * return simpleType name
     * 
     * @param type
     * @return
     */
    public static String getSimpleTypeName(final SimpleType type) {
        // Walks down the base-type chain until it reaches a built-in type or a named user type. A
        // built-in type returns its own name or, when it has none, the factory's name for its
        // code. An anonymous restriction of a named user type phoneType returns phoneType, and an
        // anonymous restriction of a built-in returns that built-in's name.
        String userTypeName;
        final int typeCode = type.getTypeCode();
        if (type.isBuiltInType()) {
            userTypeName = type.getName();
            if (userTypeName != null) {
                return userTypeName;
            }
            return stFactory.getBuiltInTypeName(typeCode);
        } else if (typeCode == SimpleTypesFactory.USER_TYPE) {
            userTypeName = type.getName();
            if (userTypeName != null) {
                return userTypeName;
            }
        }
        return getSimpleTypeName((SimpleType) type.getBaseType());
    }

    /**
     * For a type with type code 0, returns the name of its simple base type; otherwise the simple type name.
     * 
     * @param type
     * @return
     */
    private static String getSimpleTypeBaseName(SimpleType type) {
        // Differs from getSimpleTypeName only for user types with a simple base: for a named
        // phoneType restricting string, getSimpleTypeName gives phoneType but this gives string.
        final int typeCode = type.getTypeCode();
        if (typeCode == SimpleTypesFactory.USER_TYPE) {
            final XMLType baseType = type.getBaseType();
            if (baseType instanceof SimpleType) {
                return getSimpleTypeName((SimpleType) baseType);
            }
        }
        return getSimpleTypeName(type);
    }

    /**
     * 
     * @param structure
     * @return
     */
    public static List<ElementDecl> getAllLeafElementDecls(final Structure structure) {
        // Simple-typed direct children are kept as they are, while a complex-typed child is
        // replaced by every element beneath it, complex ones included, without the child itself.
        // Children with no type are skipped, and a null structure gives an empty list.
        final List<ElementDecl> allElements = new ArrayList<ElementDecl>();
        if (structure != null) {
            final List<ElementDecl> childList = getChildElementDecls(structure);
            for (final ElementDecl child : childList) {
                XMLType type = child.getType();
                if (type instanceof SimpleType) {
                    allElements.add(child);
                } else if (type instanceof ComplexType) {
                    allElements.addAll(getAllElementDecls(child));
                }
            }
        }
        return allElements;
    }

    /**
     * Get all elements
     * 
     * @param structure
     * @return
     */
    private static List<ElementDecl> getAllElementDecls(final Structure structure) {
        // Starts the descent with an empty list of types on the current path.
        return getAllElementDecls(structure, new ArrayList<XMLType>());
    }

    /**
     * visitedTypes holds only the types on the path from the start to the current child: an entry
     * is added before descending and removed afterwards. A child whose type is already on the path
     * is still listed but not expanded, which stops recursive types, while the same type under two
     * sibling branches is expanded in both.
     */
    private static List<ElementDecl> getAllElementDecls(final Structure structure, final List<XMLType> visitedTypes) {
        final List<ElementDecl> allElements = new ArrayList<ElementDecl>();
        if (structure != null) {
            final List<ElementDecl> childList = getChildElementDecls(structure);
            for (final ElementDecl child : childList) {
                allElements.add(child);
                final XMLType type = child.getType();
                if (!visitedTypes.contains(type)) {
                    visitedTypes.add(type);
                    allElements.addAll(getAllElementDecls(child, visitedTypes));
                    visitedTypes.remove(visitedTypes.size() - 1);
                }
            }
        }
        return allElements;
    }

    /**
     * The holding type is resolved first, so on an open-list union enumerations are removed from
     * the enumerated member and other facet kinds from the named base type.
     */
    public static void deleteFacets(final ElementDecl element, final String facetType) {
        SimpleType type = getSimpleTypeByFacetType((SimpleType) element.getType(), facetType);
        final List<Facet> facets = getFacets(type, facetType);
        for (Facet facet : facets) {
            type.removeFacet(facet);
        }
    }

    public static void deleteFacet(final ElementDecl element, final String facetType, final String value) {
        SimpleType type = getSimpleTypeByFacetType((SimpleType) element.getType(), facetType);
        // Only the first facet of that kind whose value equals value is removed; nothing happens
        // when none matches.
        final Facet facet = getFacet(type, facetType, value);
        if (facet != null) {
            type.removeFacet(facet);
        }
    }

    /**
     * Move up one step of the given value (in the enumeration list)
     * 
     * @param element
     * @param value
     */
    public static void moveUpEnumerationFacet(final ElementDecl element, final String value) {
        // Every enumeration facet is removed and replaced by a fresh copy carrying its
        // description, re-added in the new order. Moving up swaps the matching value with the one
        // before it. With A, B, C and value C, step 0 adds A, and step 1 sees C next and adds C
        // then B, giving A, C, B. A first value, or one that is not present, keeps the order.
        SimpleType type = getSimpleTypeByFacetType((SimpleType) element.getType(), "enumeration");
        final List<Facet> facets = getFacets(type, "enumeration");
        final List<Facet> newFacets = new ArrayList<Facet>();
        for (int i = 0; i < facets.size(); i++) {
            Facet facet = facets.get(i);
            if (i + 1 < facets.size()) {
                Facet facetNext = facets.get(i + 1);
                if (facetNext.getValue().equals(value)) {
                    Facet newFacetNext = new Facet("enumeration", facetNext.getValue());
                    setDescription(newFacetNext, getDescription(facetNext));
                    newFacets.add(newFacetNext);
                    i++;
                    type.removeFacet(facetNext);
                }
            }
            Facet newFacet = new Facet("enumeration", facet.getValue());
            setDescription(newFacet, getDescription(facet));
            newFacets.add(newFacet);
            type.removeFacet(facet);
        }
        for (Facet newFacetItem : newFacets) {
            type.addFacet(newFacetItem);
        }
    }

    /**
     * Move down one step of the given value (in the enumeration list)
     * 
     * @param element
     * @param value
     */
    public static void moveDownEnumerationFacet(final ElementDecl element, final String value) {
        // The mirror of moving up: the swap is triggered when the current facet matches. With A,
        // B, C and value A, step 0 adds B then A and skips to C, giving B, A, C. The last value
        // has no successor, so moving it down keeps the order.
        SimpleType type = getSimpleTypeByFacetType((SimpleType) element.getType(), "enumeration");
        final List<Facet> facets = getFacets(type, "enumeration");
        final List<Facet> newFacets = new ArrayList<Facet>();
        for (int i = 0; i < facets.size(); i++) {
            final Facet facet = facets.get(i);
            if (i + 1 < facets.size()) {
                final Facet facetNext = facets.get(i + 1);
                if (facet.getValue().equals(value)) {
                    final Facet newFacetNext = new Facet("enumeration", facetNext.getValue());
                    setDescription(newFacetNext, getDescription(facetNext));
                    newFacets.add(newFacetNext);
                    i++;
                    type.removeFacet(facetNext);
                }
            }
            final Facet newFacet = new Facet("enumeration", facet.getValue());
            setDescription(newFacet, getDescription(facet));
            newFacets.add(newFacet);
            type.removeFacet(facet);
        }
        for (final Facet newFacetItem : newFacets) {
            type.addFacet(newFacetItem);
        }
    }

    public static void updateEnumerationFacet(final ElementDecl element, final String oldValue, final String newValue) {
        final SimpleType type = (SimpleType) element.getType();
        Facet facet = getFacet(type, "enumeration", oldValue);
        // Nothing changes when oldValue exists and equals newValue. If oldValue is absent, the
        // list is still taken apart and rebuilt in the same order.
        if (facet != null && oldValue.equals(newValue)) {
            return;
        }
        final List<Facet> facets = getFacets(type, "enumeration");
        // Every enumeration facet is removed by value, while the list keeps them in place with
        // each match swapped for a new facet. With A, B, C and B renamed to X, the type ends with
        // A, X, C. Every entry equal to oldValue is replaced; the new facet has no description,
        // while the others keep their original Facet objects.
        for (int i = 0; i < facets.size(); i++) {
            facet = facets.get(i);
            final String tempValue = facet.getValue();
            if (facet.getValue().equals(oldValue)) {
                facet = new Facet("enumeration", newValue);
                facets.set(i, facet);
            }
            deleteFacet(element, "enumeration", tempValue);
        }
        // The holding type is resolved again after all enumerations were removed. On a union with
        // none left, getSimpleTypeHasEnumeration falls back to the first member, which then
        // receives the values.
        final SimpleType type1 = getSimpleTypeByFacetType(type, "enumeration");
        if (type1 != null) {
            for (final Facet updatedFacet : facets) {
                type1.addFacet(updatedFacet);
            }
        }
    }

    /**
     * A built-in type is swapped for a new anonymous restriction of the same built-in, so the
     * facet goes onto a type of its own and not onto the built-in type object. For a reference,
     * the new type is set on the referenced declaration. The facet is then added to whichever type
     * getSimpleTypeByFacetType picks, and a null pick drops it without error.
     */
    public static void insertFacet(final ElementDecl elementDecl, final String facetType, final String value) {
        final Facet facet = new Facet(facetType, value);
        SimpleType type = (SimpleType) elementDecl.getType();
        if (type.isBuiltInType()) {
            // The built-in is looked up again by its code through the shared factory, and the new
            // type is anonymous because its name is null.
            type = elementDecl.getSchema().createSimpleType(null, stFactory.getBuiltInType(stFactory.getBuiltInTypeName(type.getTypeCode())));
            if (elementDecl.isReference()) {
                elementDecl.getReference().setType(type);
            } else {
                elementDecl.setType(type);
            }
        }
        type = getSimpleTypeByFacetType(type, facetType);
        if (type != null) {
            type.addFacet(facet);
        }
    }

    /**
     * Matches on value with equals and returns the first of the resolved type's local facets of
     * facetType; a null type gives null.
     */
    private static Facet getFacet(final SimpleType type, final String facetType, final String value) {
        if (type == null) {
            return null;
        }
        final List<Facet> facets = getFacets(type, facetType);
        for (Facet facet : facets) {
            if (facet.getValue().equals(value)) {
                return facet;
            }
        }
        return null;
    }

    /**
     * Get facet value by facetType
     * 
     * @param type
     * @param facetType
     * @return
     */
    public static String getFirstFacetValue(final SimpleType type, final String facetType) {
        // Uses SimpleType.getFacets without union routing and skips facets whose value is null or
        // empty, so a blank first facet gives way to the next non-blank one.
        if (type == null) {
            return null;
        }
        final Enumeration<?> facets = type.getFacets(facetType);
        while (facets.hasMoreElements()) {
            final Facet facet = (Facet) facets.nextElement();
            if (facet.getValue() != null && facet.getValue().length() > 0) {
                return facet.getValue();
            }
        }
        return null;
    }

    /**
     * Get first facet by element and facetType name
     * 
     * @param element
     * @param facetType
     * @return
     */
    public static Facet getFirstFacet(final ElementDecl element, final String facetType) {
        // Returns the first facet of the element's own simple type, without union routing and
        // without looking at the value; complex or missing types give null.
        XMLType type = element.getType();
        if (type instanceof SimpleType) {
            final Enumeration<?> facets = ((SimpleType) type).getFacets(facetType);
            if (facets.hasMoreElements()) {
                return (Facet) facets.nextElement();
            }
        }
        return null;
    }

    /**
     * Get content of schema
     * 
     * @param schema
     * @return
     * @throws IOException
     * @throws SAXException
     */
    public static ByteArrayOutputStream getContent(final Schema schema) throws IOException, SAXException {
        // Uses the plain SchemaWriter rather than the FormSchemaWriter path of writeSchema,
        // writing UTF-8 characters into an in-memory buffer that is returned to the caller.
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        final Writer writer = new OutputStreamWriter(outputStream, "UTF-8");
        final SchemaWriter formSchemaWriter = new SchemaWriter(writer);
        formSchemaWriter.write(schema);
        return outputStream;
    }

    /**
     * get today's date shifted by dif days, formatted as an xml date
     * 
     * @param dif
     * @return
     */
    public static String getStringForTodayAsDate(final int dif) {
        // The current moment in the default time zone is shifted by whole calendar days: a dif of
        // -1 gives yesterday, and 0 skips the shift. A new SimpleDateFormat is built on each call,
        // so calls share no formatter state.
        final Calendar today = Calendar.getInstance();
        if (dif != 0) {
            today.add(Calendar.DATE, dif);
        }
        final String strDateTimeFormat = "yyyy-MM-dd";
        final DateFormat dateTimeXMLFormat = new SimpleDateFormat(strDateTimeFormat);
        return dateTimeXMLFormat.format(today.getTime());
    }

    public static String getStringForTodayAsDateTime(final int dif) {
        final Calendar today = Calendar.getInstance();
        if (dif != 0) {
            today.add(Calendar.DATE, dif);
        }
        // Same day shift as the date variant. The pattern puts a literal T between date and time,
        // Z renders the zone offset, and the formatting is done by DataUtility.
        final String strDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
        return DataUtility.formatToGMTTimeZone(today.getTime(), strDateTimeFormat);
    }

    /**
     * Is Element Name Unique under the parent
     * 
     * @param parent
     * @param ename
     * @return
     */
    public static boolean isElementNameUnique(final Structure parent, final String ename) {
        // Names are compared case-sensitively with equals, so Name and name count as different.
        // Structures for which getChildElementDecls returns null, such as groups, always report
        // the name as unique.
        final List<ElementDecl> children = getChildElementDecls(parent);
        if (children != null) {
            for (ElementDecl aChildren : children) {
                if (aChildren.getName().equals(ename)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isFacetValueUnique(final ElementDecl element, final String value) {
        // Enumeration values are looked up through union routing, and any existing equal value
        // makes the new value non-unique.
        final Facet facet = getFacet((SimpleType) element.getType(), "enumeration", value);
        return facet == null;
    }

    /**
     * Does the enclosing datagroup have a parent datagroup that is multi-valued.
     * 
     * @param structure
     * @return
     */
    public static boolean hasRepeatAncestorDataGroup(final Structure structure) {
        // Walks up parent links until it finds a complex-typed element with maxOccurs above 1 or
        // unbounded, and the starting element itself counts. At the schema level, the root decides
        // through its maxOccurs. Elements typed attachment skip their own count and defer to their
        // parent, and other structure kinds return false.
        boolean hasRepeat = false;
        if (structure == null) {
            return false;
        }
        switch (structure.getStructureType()) {
            case Structure.SCHEMA:
                final ElementDecl root = getRootElementDecl((Schema) structure);
                hasRepeat = (root.getMaxOccurs() > 1);
                break;
            // A simple-typed element never counts itself. A field inside an item element with
            // maxOccurs 5 climbs through its parents until the item element returns true.
            case Structure.ELEMENT:
                ElementDecl elementDecl = (ElementDecl) structure;
                String ctypeName = elementDecl.getType().getName();
                if ((ctypeName != null) && ctypeName.equals("attachment")) {
                    hasRepeat = hasRepeatAncestorDataGroup(elementDecl.getParent());
                    break;
                }
                if (elementDecl.getType() instanceof ComplexType) {
                    if ((elementDecl.getMaxOccurs() > 1) || (elementDecl.getMaxOccurs() == Particle.UNBOUNDED)) {
                        hasRepeat = true;
                        break;
                    }
                }
                hasRepeat = hasRepeatAncestorDataGroup(elementDecl.getParent());
                break;
            case Structure.COMPLEX_TYPE:
                hasRepeat = hasRepeatAncestorDataGroup(((ComplexType) structure).getParent());
                break;
            case Structure.GROUP:
                hasRepeat = hasRepeatAncestorDataGroup(((Group) structure).getParent());
                break;
            case Structure.ATTRIBUTE:
                hasRepeat = hasRepeatAncestorDataGroup(((AttributeDecl) structure).getParent());
                break;
            default:
                break;
        }
        return hasRepeat;
    }

    /**
     * Get repeat AncestorDataGroup
     * 
     * @param structure
     * @return
     */
    public static ElementDecl getRepeatAncestorDataGroup(final Structure structure) {
        // Same upward walk as hasRepeatAncestorDataGroup, but it returns the first repeating
        // complex-typed element found, including the starting one. There is no attachment case
        // here, and reaching the schema gives null instead of checking the root.
        ElementDecl repeatAncestor = null;
        if (structure == null) {
            return null;
        }
        switch (structure.getStructureType()) {
            case Structure.SCHEMA:
                repeatAncestor = null;
                break;
            case Structure.ELEMENT:
                final ElementDecl elementDecl = (ElementDecl) structure;
                if (elementDecl.getType() instanceof ComplexType) {
                    if ((elementDecl.getMaxOccurs() > 1) || (elementDecl.getMaxOccurs() == Particle.UNBOUNDED)) {
                        repeatAncestor = elementDecl;
                        break;
                    }
                }
                repeatAncestor = getRepeatAncestorDataGroup(elementDecl.getParent());
                break;
            case Structure.COMPLEX_TYPE:
                repeatAncestor = getRepeatAncestorDataGroup(((ComplexType) structure).getParent());
                break;
            case Structure.GROUP:
                repeatAncestor = getRepeatAncestorDataGroup(((Group) structure).getParent());
                break;
            case Structure.ATTRIBUTE:
                repeatAncestor = getRepeatAncestorDataGroup(((AttributeDecl) structure).getParent());
                break;
            default:
                break;
        }
        return repeatAncestor;
    }

    /**
     * is type unique
     * 
     * @param elementDecl
     * @param name
     * @return
     */
    public static boolean isTypeUnique(final ElementDecl elementDecl, final String name) {
        // A name clashes when the element's schema already has a complex or a simple type by that
        // name; element declarations with that name are not considered.
        boolean unique = true;
        final Schema schema = elementDecl.getSchema();
        XMLType foundType = schema.getComplexType(name);
        if (foundType == null) {
            foundType = schema.getSimpleType(name);
        }
        if (foundType != null) {
            unique = false;
        }
        return unique;
    }

    /**
     * get type name
     * 
     * @param elementDecl
     * @return
     */
    public static String getTypeName(final ElementDecl elementDecl) {
        // Reference elements are read through the declaration they refer to. An open-list union
        // reports the name of its named base type, found through the maxLength routing. Other
        // simple types report getSimpleTypeName, and complex types their own name, which is null
        // for an anonymous type.
        XMLType xmlType;
        if (elementDecl.isReference()) {
            xmlType = elementDecl.getReference().getType();
        } else {
            xmlType = elementDecl.getType();
        }
        String retval;
        if (!xmlType.isComplexType()) {
            if (xmlType instanceof Union) {
                final Union union = (Union) xmlType;
                SimpleType simpleType = getSimpleTypeByFacetType(union, "maxLength");
                retval = simpleType.getName();
            } else {
                retval = getSimpleTypeName((SimpleType) xmlType);
            }
        } else {
            retval = xmlType.getName();
        }
        return retval;
    }

    /**
     * clone ElementDecl
     * 
     * @param elementDecl
     * @param newElementNamePrefix
     * @param newElementNameSuffix
     * @param deep
     * @return
     * @throws Exception
     */
    public static ElementDecl clone(final ElementDecl elementDecl, final String newElementNamePrefix, final String newElementNameSuffix, final boolean deep) throws Exception {
        // The clone's name is the original's with the trimmed prefix and suffix, each used only
        // when not blank: addr with prefix " new " and suffix 2 becomes newaddr2. The type is
        // cloned too, and the clone is not placed in any group or among the schema's top-level
        // elements, so it must be attached separately.
        final Schema schema = elementDecl.getSchema();

        String newElementName = elementDecl.getName();
        if ((newElementNamePrefix != null) && (newElementNamePrefix.trim().length() > 0)) {
            newElementName = newElementNamePrefix.trim() + newElementName;
        }
        if ((newElementNameSuffix != null) && (newElementNameSuffix.trim().length() > 0)) {
            newElementName = newElementName + newElementNameSuffix.trim();
        }
        final ElementDecl elementDeclClone = new ElementDecl(schema, newElementName);

        XMLType xmlType;
        if (elementDecl.isReference()) {
            xmlType = elementDecl.getReference().getType();
        } else {
            xmlType = elementDecl.getType();
        }

        // Named clones, such as renamed complex types, were registered in the schema while
        // cloning, so they are linked by name; anonymous clones are set directly as objects.
        xmlType = clone(xmlType, newElementNamePrefix, newElementNameSuffix, deep);
        if (xmlType != null) {
            if (xmlType.getName() != null && xmlType.getName().length() > 0) {
                elementDeclClone.setTypeReference(xmlType.getName());
            } else {
                elementDeclClone.setType(xmlType);
            }
        }

        // Occurrence bounds and nillable are copied from the element itself, not from a referenced
        // declaration.
        elementDeclClone.setMaxOccurs(elementDecl.getMaxOccurs());
        elementDeclClone.setMinOccurs(elementDecl.getMinOccurs());
        elementDeclClone.setNillable(elementDecl.isNillable());
        // copies documentation and appinfo
        copyAnnotation(elementDeclClone, elementDecl);
        return elementDeclClone;
    }

    private static void copyAnnotation(final Annotated toAnnotated, final Annotated fromAnnotated) {
        // Content goes into the target's first annotation, which is created when missing, and is
        // appended after whatever that annotation already holds. Each Documentation and AppInfo is
        // rebuilt from its getContent value, so the target gets new objects rather than the
        // source's.
        final Annotation fromAnnotation = SchemaUtility.getAnnotation(fromAnnotated);

        if (fromAnnotation != null) {
            Annotation toAnnotation = getAnnotation(toAnnotated);
            if (toAnnotation == null) {
                toAnnotation = new Annotation();
                toAnnotated.addAnnotation(toAnnotation);
            }

            final Enumeration<?> documentationEnumeration = fromAnnotation.getDocumentation();
            while (documentationEnumeration.hasMoreElements()) {
                final Documentation fromDocumentation = (Documentation) documentationEnumeration.nextElement();
                Documentation toDocumentation = new Documentation();
                toDocumentation.add(fromDocumentation.getContent());
                toAnnotation.addDocumentation(toDocumentation);
            }

            final Enumeration<?> appInfoEnumeration = fromAnnotation.getAppInfo();
            while (appInfoEnumeration.hasMoreElements()) {
                final AppInfo fromAppInfo = (AppInfo) appInfoEnumeration.nextElement();
                final AppInfo toAppInfo = new AppInfo();
                toAppInfo.add(fromAppInfo.getContent());
                toAnnotation.addAppInfo(toAppInfo);
            }
        }
    }

    /**
     * clone xmlType
     * 
     * @param type
     * @param newElementNamePrefix
     * @param newElementNameSuffix
     * @param deep
     * @return
     * @throws Exception
     */
    private static XMLType clone(final XMLType type, final String newElementNamePrefix, final String newElementNameSuffix, final boolean deep) throws Exception {
        // The strategy depends on the kind of type. An open-list union gets its named base type
        // cloned, renamed to prefix + name + suffix and registered, and its members cloned and
        // re-pointed at that copy: base colorType with prefix new and an empty suffix becomes
        // newcolorType. Other simple types are cloned anonymously with prefix and suffix ignored,
        // and complex types go to the complex clone.
        final Schema schema = type.getSchema();
        if (type.isSimpleType()) {
            if (type instanceof Union) {
                final Union union = (Union) type;
                SimpleType simpleType = getSimpleTypeByFacetType(union, "maxLength");
                // clone the named base type of the open list and register it in the schema
                final SimpleType simpleTypeClone = clone(simpleType, newElementNamePrefix, newElementNameSuffix);
                // Prefix and suffix are joined here without trimming or blank checks, unlike the
                // element name in the public clone.
                simpleTypeClone.setName(newElementNamePrefix + simpleType.getName() + newElementNameSuffix);
                schema.addSimpleType(simpleTypeClone);
                final Union unionClone = clone(union, newElementNamePrefix, newElementNameSuffix);
                // point the cloned member types at the cloned base type
                final Enumeration<?> enumeration = unionClone.getMemberTypes();
                while (enumeration.hasMoreElements()) {
                    SimpleType memberType = (SimpleType) enumeration.nextElement();
                    // Each member clone is re-based onto the renamed copy, so the cloned union no
                    // longer depends on the original base type.
                    memberType.setBaseType(simpleTypeClone);
                }
                return unionClone;
            }
            final SimpleType simpleType = (SimpleType) type;
            return clone(simpleType, "", "");
        }
        if (type.isComplexType()) {
            final ComplexType complexType = (ComplexType) type;
            return clone(complexType, newElementNamePrefix, newElementNameSuffix, deep);
        }
        // built-in type code 1 (string)
        return (XMLType) schema.createSimpleType(null, getBuiltInSimpleType(1));
    }

    /**
     * Members are cloned in order into a new union of the same schema; their base types still
     * point at the original base until the caller re-points them.
     */
    private static Union clone(final Union union, final String newElementNamePrefix, final String newElementNameSuffix) throws Exception {
        final Schema schema = union.getSchema();
        final Union unionClone = new Union(schema);
        final Enumeration<?> enumeration = union.getMemberTypes();
        while (enumeration.hasMoreElements()) {
            final SimpleType memberType = (SimpleType) enumeration.nextElement();
            final SimpleType memberTypeClone = clone(memberType, newElementNamePrefix, newElementNameSuffix);
            unionClone.addMemberType(memberTypeClone);
        }
        return unionClone;
    }

    /**
     * The clone is always an anonymous restriction of the source's base. For a named phoneType
     * restricting string, the base name is string, found in the schema under the XML Schema
     * namespace. For an anonymous restriction of phoneType, the base is phoneType, looked up by
     * name. If neither lookup finds it, a new anonymous restriction of that name serves as the
     * base.
     */
    private static SimpleType clone(final SimpleType simpleType, final String newElementNamePrefix, final String newElementNameSuffix) throws Exception {
        final Schema schema = simpleType.getSchema();
        final String typeName = getSimpleTypeBaseName(simpleType);
        SimpleType builtInType = stFactory.getBuiltInType(typeName);
        SimpleType baseType = null;
        if (builtInType != null) {
            baseType = schema.getSimpleType(typeName, "http://www.w3.org/2001/XMLSchema");
        } else {
            baseType = schema.getSimpleType(typeName);
        }
        if (baseType == null) {
            baseType = schema.createSimpleType(null, typeName, "restriction");
        }
        SimpleType simpleTypeClone = schema.createSimpleType(null, baseType);

        // Facets are copied one kind at a time: all enumerations with their descriptions, and at
        // most one each of minLength, maxLength, minInclusive, maxInclusive and pattern. Facet
        // kinds not named here are not carried over to the clone.
        if (simpleType.hasFacet("enumeration")) {
            final List<Facet> facetList = getFacets(simpleType, "enumeration");
            for (Facet facet : facetList) {
                Facet newFacet = new Facet("enumeration", facet.getValue());
                setDescription(newFacet, getDescription(facet));
                simpleTypeClone.addFacet(newFacet);
            }
        }
        if (simpleType.hasFacet("minLength")) {
            final Facet facet = simpleType.getFacet("minLength");
            if (facet != null) {
                final Facet facetClone = clone("minLength", facet);
                simpleTypeClone.addFacet(facetClone);
            }
        }
        if (simpleType.hasFacet("maxLength")) {
            final Facet facet = simpleType.getFacet("maxLength");
            if (facet != null) {
                final Facet facetClone = clone("maxLength", facet);
                simpleTypeClone.addFacet(facetClone);
            }
        }
        if (simpleType.hasFacet("minInclusive")) {
            // The inclusive bounds are read with the local getFacet helper, which sees only facets
            // declared on this type; the length and pattern facets use SimpleType.getFacet
            // instead.
            final Facet facet = getFacet(simpleType, "minInclusive");
            if (facet != null) {
                final Facet facetClone = clone("minInclusive", facet);
                simpleTypeClone.addFacet(facetClone);
            }
        }
        if (simpleType.hasFacet("maxInclusive")) {
            final Facet facet = getFacet(simpleType, "maxInclusive");
            if (facet != null) {
                final Facet facetClone = clone("maxInclusive", facet);
                simpleTypeClone.addFacet(facetClone);
            }
        }
        if (simpleType.hasFacet("pattern")) {
            final Facet facet = simpleType.getFacet("pattern");
            if (facet != null) {
                final Facet facetClone = clone("pattern", facet);
                simpleTypeClone.addFacet(facetClone);
            }
        }
        return simpleTypeClone;
    }

    /**
     * Builds a new facet of the given kind with the same value and description, leaving the source
     * facet untouched.
     */
    private static Facet clone(final String facetType, final Facet facet) {
        final Facet facetClone = new Facet(facetType, facet.getValue());
        setDescription(facetClone, getDescription(facet));
        return facetClone;
    }

    /**
     * An anonymous source gives an anonymous clone that is not registered in the schema. A type
     * named attachment is shared: the schema's existing attachment type is returned instead of a
     * copy.
     */
    @SuppressWarnings("unchecked")
    private static ComplexType clone(final ComplexType complexType, final String newElementNamePrefix, final String newElementNameSuffix, final boolean deep) throws Exception {
        final Schema schema = complexType.getSchema();
        ComplexType complexTypeClone = schema.createComplexType();
        final String name = complexType.getName();
        if ((name != null) && (name.length() > 0)) {
            if (name.equals("attachment")) {
                complexTypeClone = schema.getComplexType("attachment");
                return complexTypeClone;
            }
            // A named type's clone is named name + "clone". Example: addressType becomes
            // addressTypeclone. While that name is taken, a number is added: addressTypeclone2.
            String cloneName = name + "clone";
            for (int i = 2; schema.getComplexType(cloneName) != null; i++) {
                cloneName = name + "clone" + i;
            }
            complexTypeClone = schema.createComplexType(cloneName);
            // The renamed type is registered so that elements cloned with it can link to it by
            // name in the element clone.
            schema.addComplexType(complexTypeClone);
        }
        // A shallow clone keeps only the name. A deep clone copies the type's group particles,
        // with each element inside cloned deep using the same prefix and suffix; attributes and
        // non-group particles are not copied.
        if (deep) {
            for (int i = 0; i < complexType.getParticleCount(); i++) {
                final Particle particle = complexType.getParticle(i);
                switch (particle.getStructureType()) {
                    case Structure.GROUP:
                        final Group group = (Group) particle;
                        try {
                            complexTypeClone.addGroup(clone(group, newElementNamePrefix, newElementNameSuffix));
                        } catch (SchemaException e) {
                            // the group is skipped when it cannot be added
                        }
                        break;
                }
            }
        }
        return complexTypeClone;
    }

    /**
     * The order of the group is kept. Elements are cloned deep and nested groups recursively, so a
     * street element under prefix new becomes newstreet; other particle kinds are dropped.
     */
    private static Group clone(final Group group, final String newElementNamePrefix, final String newElementNameSuffix) throws Exception {
        final Group groupClone = new Group();
        groupClone.setOrder(group.getOrder());
        for (int i = 0; i < group.getParticleCount(); i++) {
            final Particle particle = group.getParticle(i);
            switch (particle.getStructureType()) {
                case Structure.ELEMENT:
                    final ElementDecl elementDecl = (ElementDecl) particle;
                    groupClone.addElementDecl(clone(elementDecl, newElementNamePrefix, newElementNameSuffix, true));
                    break;
                case Structure.GROUP:
                    groupClone.addGroup(clone((Group) particle, newElementNamePrefix, newElementNameSuffix));
                    break;
            }
        }
        return groupClone;
    }

    /**
     * Whether the ElementDecl has the facet
     * 
     * @param elementDecl
     * @param facetTypeName
     * @return
     */
    public static boolean hasFacet(final ElementDecl elementDecl, final String facetTypeName) {
        // Complex types always give false. For simple types, the holding type is resolved first,
        // so an open list reports enumerations from its enumerated member and other facets from
        // its base type.
        SimpleType simpleType = null;
        XMLType xType = elementDecl.getType();
        if (xType.isSimpleType()) {
            simpleType = getSimpleTypeByFacetType((SimpleType) xType, facetTypeName);
        }
        return simpleType != null && simpleType.hasFacet(facetTypeName);
    }

    /**
     * Only facets declared on this type are scanned, with no union routing. The first whose name
     * equals name is returned, and a null name gives null.
     */
    public static Facet getFacet(final SimpleType simpleType, final String name) {
        if (name == null) {
            return null;
        }
        final Enumeration<?> facets = simpleType.getLocalFacets();
        while (facets.hasMoreElements()) {
            final Facet facet = (Facet) facets.nextElement();
            if (name.equals(facet.getName())) {
                return facet;
            }
        }
        return null;
    }

    /**
     * get Facets
     * 
     * @param simpleType
     * @param facetType
     * @return
     */
    public static List<Facet> getFacets(SimpleType simpleType, final String facetType) {
        // The type is resolved through union routing before the scan. The result is a new list in
        // declaration order, empty when nothing matches, so changing it does not change the type.
        final List<Facet> facetList = new ArrayList<Facet>();
        simpleType = getSimpleTypeByFacetType(simpleType, facetType);
        final Enumeration<?> facets = simpleType.getLocalFacets();
        while (facets.hasMoreElements()) {
            final Facet facet = (Facet) facets.nextElement();
            if (facetType.equals(facet.getName())) {
                facetList.add(facet);
            }
        }
        return facetList;
    }

    /**
     * Get facet of special facetType
     * 
     * @param simpleType
     * @param name
     * @return
     */
    public static Facet getLocalFacet(final SimpleType simpleType, final String name) {
        // Unlike getFacet(SimpleType, String), this goes through union routing before taking the
        // first match.
        List facetList = getFacets(simpleType, name);
        if (facetList.size() > 0) {
            return (Facet) facetList.get(0);
        }
        return null;
    }

    /**
     * Turns arbitrary text into a name. One trailing colon is cut; otherwise every colon becomes
     * an underscore, so ns:name gives ns_name. Text that is then a valid QName is returned as is,
     * so p:q: becomes p:q and keeps its inner colon.
     */
    public static String getQName(String str, final String defaultName) {
        if (str.endsWith(":")) {
            str = str.substring(0, str.length() - 1);
        } else if (str.indexOf(":") != -1) {
            str = str.replaceAll(":", "_");
        }
        if (ValidationUtils.isQName(str)) {
            return str;
        }

        // Invalid text keeps only its NCName characters and falls back to defaultName when none
        // survive. With default e, the text 1 st keeps 1st, whose leading digit then gets the
        // default prefixed, giving e1st.
        final StringBuffer elementNameBuffer = new StringBuffer();
        final char[] chars = str.toCharArray();
        for (final char aChar : chars) {
            if (ValidationUtils.isNCNameChar(aChar)) {
                elementNameBuffer.append(aChar);
            }
        }
        if (elementNameBuffer.length() == 0) {
            elementNameBuffer.append(defaultName);
        } else {
            final char firstLetter = elementNameBuffer.charAt(0);
            if (!ValidationUtils.isLetter(firstLetter) && firstLetter != '_') {
                // names must start with a letter or '_', so prefix the default name
                elementNameBuffer.insert(0, defaultName);
            }
        }
        return elementNameBuffer.toString();
    }

    public static Map<String, Annotated> getXPaths(final ElementDecl elementDecl) {
        final Map<String, Annotated> paths = new HashMap<String, Annotated>();
        final Stack<String> visitedTypes = new Stack<String>();
        dump(paths, visitedTypes, "", elementDecl);
        return paths;
    }

    /**
     * A declaration without a type is skipped. A named type already on the current path is skipped
     * entirely, element included, so a personType element named child inside person records
     * /person but no /person/child. Anonymous types are never pushed, so they are always expanded.
     */
    private static void dump(final Map<String, Annotated> paths, final Stack<String> visitedTypes, final String xpath, final ElementDecl elementDecl) {
        if (elementDecl == null) {
            return;
        }
        XMLType typeReference = elementDecl.getType();
        if (typeReference == null) {
            return;
        }
        if (!visitedTypes.contains(typeReference.getName())) {
            if (typeReference.getName() != null) {
                visitedTypes.push(typeReference.getName());
            }
            final String newXpath = xpath + "/" + elementDecl.getName();
            paths.put(newXpath, elementDecl);
            if (typeReference.isComplexType()) {
                final ComplexType ct = ((ComplexType) typeReference);
                final Enumeration<?> attributes = ct.getAttributeDecls();
                while (attributes.hasMoreElements()) {
                    final AttributeDecl attributeDecl = (AttributeDecl) attributes.nextElement();
                    paths.put(newXpath + "/@" + attributeDecl.getName(), attributeDecl);
                }
                final Enumeration<?> elms = ct.enumerate();
                while (elms.hasMoreElements()) {
                    // Top-level particles of the type that are not groups are reported on standard
                    // output and otherwise ignored.
                    final Object particle = (Object) elms.nextElement();
                    if (particle instanceof Group) {
                        dumpGroup(paths, visitedTypes, newXpath, (Group) particle);
                    } else {
                        System.out.println("Unknown type: " + particle.getClass().getName());
                    }
                }
            }
            // The pop mirrors the push above: only named types were pushed, so the stack returns
            // to its state on entry.
            if (typeReference.getName() != null) {
                if (!visitedTypes.empty()) {
                    visitedTypes.pop();
                }
            }
        }
    }

    private static void dumpGroup(final Map<String, Annotated> paths, final Stack<String> visitedTypes, final String xpath, final Group group) {
        // Nested groups add no path step, so their elements are recorded under the same xpath as
        // the group's owner.
        final Enumeration<?> elms = group.enumerate();
        while (elms.hasMoreElements()) {
            final Object o = elms.nextElement();
            if (o instanceof Group) {
                dumpGroup(paths, visitedTypes, xpath, (Group) o);
            } else if (o instanceof ElementDecl) {
                dump(paths, visitedTypes, xpath, (ElementDecl) o);
            } else {
                System.out.println("Unknown type: " + o.getClass().getName());
            }
        }
    }

    /**
     * Paths of all top-level elements are merged into one map; a later element's entry replaces an
     * earlier one with the same path.
     */
    public static Map<String, Annotated> getXPaths(final Schema schema) {
        final Map<String, Annotated> paths = new HashMap<String, Annotated>();
        final Enumeration<?> enumeration = schema.getElementDecls();
        while (enumeration.hasMoreElements()) {
            final ElementDecl e = (ElementDecl) enumeration.nextElement();
            paths.putAll(getXPaths(e));
        }
        return paths;
    }

    public static Schema getSchema(final InputStream is) throws IOException {
        // The raw byte stream lets the parser detect the encoding itself, unlike loadSchema, and
        // I/O errors reach the caller unwrapped.
        SchemaReader reader = new SchemaReader(new InputSource(is));
        return reader.read();
    }

    /**
     * Convert the open simple list to closed simple list
     * 
     * @param elementDecl
     * @throws Exception
     */
    public static void convertToClosed(ElementDecl elementDecl) throws Exception {
        // Only an open-list union is converted; any other simple type is left alone. The named
        // base type is cloned into an anonymous type, every enumeration of every member is added
        // with its description, and the element takes the new type. The base type then leaves the
        // schema. Example: colorType with maxLength 10 and member values red and green becomes an
        // anonymous type with maxLength 10, red and green.
        final SimpleType openSimpleType = (SimpleType) elementDecl.getType();
        if (openSimpleType instanceof Union) {
            final String simpleTypeName = getOpenSimpleTypeBaseName((Union) openSimpleType);
            final Schema schema = elementDecl.getSchema();
            final SimpleType type = schema.getSimpleType(simpleTypeName);
            final SimpleType newClosedSimpleType = clone(type, "", "");
            final Enumeration<?> memberTypes = ((Union) openSimpleType).getMemberTypes();
            if (memberTypes != null) {
                while (memberTypes.hasMoreElements()) {
                    final SimpleType sType = (SimpleType) memberTypes.nextElement();
                    final List<Facet> facetList = getFacets(sType, "enumeration");
                    for (final Facet facet : facetList) {
                        final String value = facet.getValue();
                        final String display = getDescription(facet);
                        final Facet newFacet = new Facet("enumeration", value);
                        setDescription(newFacet, display);
                        newClosedSimpleType.addFacet(newFacet);
                    }
                }
            }
            elementDecl.setType(newClosedSimpleType);
            schema.removeSimpleType(type);
            // Validation runs after the element and the schema have already been changed, so a
            // failure here surfaces with those changes in place.
            schema.validate();
        }
    }

    /**
     * Convert the closed simple list to open simple list
     * 
     * @param elementDecl
     * @throws Exception
     */
    public static void convertToOpen(ElementDecl elementDecl) throws Exception {
        // Turns a simple type into an open list named after the element. For element color with
        // red, green and maxLength 10, colorType is registered with maxLength 10 and no
        // enumerations, replacing any earlier colorType. The element gets a union of a colorType
        // restriction holding red and green and an unrestricted colorType restriction, and that
        // second member admits any colorType value.
        final XMLType type = elementDecl.getType();
        if (type instanceof SimpleType) {
            try {
                final SimpleType closedSimpleType = (SimpleType) type;
                final Schema schema = elementDecl.getSchema();
                final String elementName = elementDecl.getName();

                // Create new SimpleType
                final SimpleType newOpenSimpleType = clone(closedSimpleType, "", "");
                List<Facet> valueFacets = getFacets(newOpenSimpleType, "enumeration");
                for (final Facet facet : valueFacets) {
                    newOpenSimpleType.removeFacet(facet);
                }
                final String typeName = elementName + "Type";
                newOpenSimpleType.setName(typeName);
                // setSchema runs only when the clone's schema differs from the element's, so the
                // clone belongs to the schema it is registered in below.
                if (newOpenSimpleType.getSchema() != schema) {
                    newOpenSimpleType.setSchema(schema);
                }

                // Add into schema
                if (schema.getSimpleType(typeName) != null) {
                    schema.removeSimpleType(schema.getSimpleType(typeName));
                }
                schema.addSimpleType(newOpenSimpleType);

                // New SimpleType
                final Union union = new Union(schema);
                SimpleType restrictedType = schema.createSimpleType(null, typeName, "restriction");
                valueFacets = getFacets(closedSimpleType, "enumeration");
                for (final Facet facet : valueFacets) {
                    // The closed type's own Facet objects are added to the restricted member, not
                    // copies of them.
                    restrictedType.addFacet(facet);
                }
                union.addMemberType(restrictedType);
                final SimpleType emptyType = schema.createSimpleType(null, typeName, "restriction");
                union.addMemberType(emptyType);
                elementDecl.setType(union);
                schema.validate();
            } catch (SchemaException e) {
                throw new Exception("Failed to convert the enumeration to a open list!", e);
            }
        }
    }

    /**
     * Members without a base type are skipped, and the first member whose base-name lookup gives a
     * non-empty name decides; for a member restricting colorType this is colorType. Otherwise the
     * last name computed, or null when no member had a base, is returned.
     */
    private static String getOpenSimpleTypeBaseName(final Union union) {
        String simpleTypeName = null;
        final Enumeration<?> memberTypes = union.getMemberTypes();
        if (memberTypes != null) {
            while (memberTypes.hasMoreElements()) {
                final SimpleType sType = (SimpleType) memberTypes.nextElement();
                final XMLType baseType = sType.getBaseType();
                if (baseType == null) {
                    continue;
                }
                simpleTypeName = getSimpleTypeBaseName(sType);
                if (simpleTypeName != null && simpleTypeName.length() > 0) {
                    return simpleTypeName;
                }
            }
            return simpleTypeName;
        }
        return simpleTypeName;
    }

    /**
     * Get the open simple list type from the union
     * 
     * @param union
     * @return
     */
    public static SimpleType getOpenSimpleTypeBaseType(final Union union) {
        // The open list's base name is looked up among the union's schema's simple types by name.
        String simpleTypeName = getOpenSimpleTypeBaseName(union);
        return union.getSchema().getSimpleType(simpleTypeName);
    }

    /**
     * Get the built-in type name underlying the open simple list of the union
     * 
     * @param union
     * @return
     */
    public static String getOpenSimpleTypeBuiltInTypeName(final Union union) {
        // Returns an empty string when there is no base name, and the base name itself when it is
        // a built-in. Otherwise it goes one step further: colorType restricting string gives
        // string. A base name the schema cannot resolve is returned unchanged.
        String simpleTypeName = getOpenSimpleTypeBaseName(union);
        if (simpleTypeName == null || simpleTypeName.length() == 0) {
            return "";
        }
        SimpleType simpleType = stFactory.getBuiltInType(simpleTypeName);
        if (simpleType != null) {
            return simpleTypeName;
        }
        simpleType = union.getSchema().getSimpleType(simpleTypeName);
        if (simpleType != null) {
            simpleTypeName = getSimpleTypeBaseName(simpleType);
        }
        return simpleTypeName;
    }

    /**
     * Get the SimpleType has enumeration Facet
     * 
     * @param union
     * @return
     */
    public static SimpleType getSimpleTypeHasEnumeration(final Union union) {
        // Prefers the first member with an enumeration facet and otherwise falls back to the first
        // member; a union without members gives null.
        SimpleType simpleType = null;
        final Enumeration<?> memberTypes = union.getMemberTypes();
        while (memberTypes.hasMoreElements()) {
            SimpleType thisSimpleType = (SimpleType) memberTypes.nextElement();
            if (thisSimpleType.hasFacet("enumeration")) {
                simpleType = thisSimpleType;
                break;
            } else if (simpleType == null) {
                simpleType = thisSimpleType;
            }
        }
        return simpleType;
    }

    /**
     * Get the simple type that holds facets of the given facet type
     * 
     * @param type
     * @param facetType
     * @return
     */
    public static SimpleType getSimpleTypeByFacetType(final SimpleType type, final String facetType) {
        // The routing used by the facet helpers. On a union, enumeration goes to the member that
        // has enumerations and every other facet kind to the named base type of the open list. A
        // plain simple type is returned unchanged, and null stays null.
        SimpleType sType = null;
        if (type instanceof Union) {
            if (facetType.equals("enumeration")) {
                sType = getSimpleTypeHasEnumeration((Union) type);
            } else {
                sType = getOpenSimpleTypeBaseType((Union) type);
            }
        } else if (type != null) {
            sType = type;
        }
        return sType;
    }

    /**
     * Only names the factory knows as built-in types are accepted; any other name returns false
     * and leaves the element unchanged. For a reference, the referenced declaration's type
     * changes, which every element referring to it shares.
     */
    public static boolean setSimpleTypeName(final ElementDecl element, final String type) {
        final SimpleType newType = stFactory.getBuiltInType(type);
        if (newType != null) {
            if (element.isReference()) {
                element.getReference().setType(newType);
            } else {
                element.setType(newType);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads a schema from a fixed file and writes a compact copy to a second fixed file. It then
     * prints each element with its type name and lists the schema's complex and simple type names
     * on standard output.
     */
    public static void main(String[] args) throws Exception {
        String schemafile = "R:\\Forms\\Main\\XForms\\wulbug127528.xsd";
        String schemafileout = "R:\\Forms\\Main\\XForms\\wulbug127528out.xsd";

        final InputStream is = new FileInputStream(schemafile);
        Schema schema = SchemaUtility.loadSchema(is);
        writeSchema(schema, new FileOutputStream(schemafileout));

        // Given a schema, getAllElementDecls starts from every top-level element and includes all
        // descendants; unions are printed by their built-in base name.
        List<ElementDecl> elementDecls = getAllElementDecls(schema);
        for (ElementDecl elementDecl : elementDecls) {
            System.out.print(elementDecl.getName() + ": ");
            XMLType type = elementDecl.getType();
            if (type instanceof SimpleType) {
                SimpleType stype = (SimpleType) type;
                String ctypeName;
                if (stype instanceof Union) {
                    ctypeName = getOpenSimpleTypeBuiltInTypeName((Union) stype);
                } else {
                    ctypeName = getSimpleTypeName(stype);
                }
                System.out.println(ctypeName);
            } else if (type instanceof ComplexType) {
                ComplexType ctype = (ComplexType) type;
                String ctypeName = ctype.getName();
                System.out.println(ctypeName);
            }
        }
        System.out.println();
        // get the complex types
        System.out.println("ComplexTypes:");
        final Enumeration<?> complexTypeEnum = schema.getComplexTypes();
        while (complexTypeEnum.hasMoreElements()) {
            System.out.println(((ComplexType) complexTypeEnum.nextElement()).getName());
        }
        System.out.println();
        System.out.println("SimpleType:");
        final Enumeration<?> simpleTypeEnum = schema.getSimpleTypes();
        while (simpleTypeEnum.hasMoreElements()) {
            SimpleType sType = (SimpleType) simpleTypeEnum.nextElement();
            System.out.println(sType.getName());
        }
    }

    /**
     * Removes constraint facets from the element declarations of the control and its children.
     * 
     * @param control
     */
    public static void removeConstraintsFromElementDecl(final IDataControl control) {
        // Only DataItemControl nodes have constraints removed from their element. On a union,
        // pattern, length and inclusive facets come from the named base type and enumerations from
        // the enumerated member. At most one facet of each pattern, length and bound kind is
        // removed per call, while all enumerations are removed.
        if (control instanceof DataItemControl) {
            final ElementDecl elementDecl = ((DataItemControl) control).getElementDecl();
            XMLType type = elementDecl.getType();
            if (type instanceof SimpleType) {
                SimpleType sType = getSimpleTypeByFacetType((SimpleType) type, "pattern");
                if (sType != null) {
                    final Facet facet = sType.getFacet("pattern");
                    if (facet != null) {
                        sType.removeFacet(facet);
                    }
                }
                sType = getSimpleTypeByFacetType((SimpleType) type, "minLength");
                if (sType != null) {
                    Facet facet = sType.getFacet("minLength");
                    if (facet != null) {
                        sType.removeFacet(facet);
                    }
                    facet = sType.getFacet("maxLength");
                    if (facet != null) {
                        sType.removeFacet(facet);
                    }
                }
                sType = getSimpleTypeByFacetType((SimpleType) type, "minInclusive");
                if (sType != null) {
                    Facet facet = sType.getFacet("minInclusive");
                    if (facet != null) {
                        sType.removeFacet(facet);
                    }
                    facet = sType.getFacet("maxInclusive");
                    if (facet != null) {
                        sType.removeFacet(facet);
                    }
                }
                sType = getSimpleTypeByFacetType((SimpleType) type, "enumeration");
                if (sType != null) {
                    final Enumeration<?> facets = sType.getFacets("enumeration");
                    while (facets.hasMoreElements()) {
                        final Object enumFacet = facets.nextElement();
                        if (enumFacet != null && enumFacet instanceof Facet) {
                            sType.removeFacet((Facet) enumFacet);
                        }
                    }
                }
            }
        }
        // Children are visited after the control itself and whatever the control's own type, so
        // data items nested at any depth are cleared too.
        for (int i = 0; i < control.getChildCount(); i++) {
            removeConstraintsFromElementDecl(control.getChildAt(i));
        }
    }
}
