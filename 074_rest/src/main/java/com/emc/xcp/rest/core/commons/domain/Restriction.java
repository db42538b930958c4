/*
 * Builds DQL condition text from a tree of restrictions. The static factories create two kinds of
 * node. A leaf holds a property name, an operator, a value and, for between only, an upper bound.
 * A combined node holds two Restrictions joined by "and" or "or". toDQL walks the tree recursively
 * and uses the given type definition to format each leaf's value by its declared type. Instances
 * cannot be changed, and the private constructors mean only the factories create them.
 */
package com.emc.xcp.rest.core.commons.domain;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * A restriction of 0-2 properties
 */
public class Restriction {

    /**
     * A String for a leaf or a Restriction for a combined node; toDQL branches on which one it is.
     */
    private final Object property;
    private final String operator;
    private final Object value;
    /**
     * Set only by between; it is null for every other factory.
     */
    private final Object high;

    private Restriction(Object propertyName, String operator, Object value) {
        this(propertyName, operator, value, null);
    }

    private Restriction(Object propertyName, String operator, Object value, Object high) {
        this.property = propertyName;
        this.operator = operator;
        this.value = value;
        this.high = high;
    }

    public String toDQL(BaseTypeDefinitionDO typeDefinitionDO) {

        StringBuilder sql = new StringBuilder();
        if (property instanceof String) {
            String prop = (String)property;
            // a simple property and value restriction
            sql.append(StringUtils.trimToEmpty(prop));
            sql.append(operator);
            // look up the property's type to format its value
            PropertyDefinitionDO propDefinition = typeDefinitionDO.getProperty(prop);

            // If the type definition has no such property, only the trimmed name and the operator
            // are emitted.
            if (propDefinition != null) {
            	
                switch (propDefinition.getType()) {
                    case BOOLEAN:
                        // Any text other than "true", ignoring case, gives false.
                        sql.append(Boolean.parseBoolean(value.toString()));
    
                        break;
                    case FLOAT:
                        // BigDecimal normalises the number text, so " 1E3 " renders as 1000.
                        // Non-numeric text throws NumberFormatException. With a high bound the
                        // result reads, for example, prop between 1 AND 5.
                        sql.append(new BigDecimal(value.toString().trim()).toPlainString());
                        if (high != null) {
                            sql.append(" AND ").append(new BigDecimal(high.toString().trim()).toPlainString());
                        }
    
                        break;
                    case INT:
                        sql.append(new BigDecimal(value.toString().trim()).toPlainString());
                        if (high != null) {
                            sql.append(" AND ").append(new BigDecimal(high.toString().trim()).toPlainString());
                        }
    
                        break;
                    case DATETIME:
                    	case DATE:
                    try {
						// The Java pattern produces the text that the DATE(...) call then reads
						// with its own pattern string, so change the two together.
						DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						
                        // The operator is compared trimmed and ignoring case because the between
                        // factory stores it with surrounding spaces.
                        if( StringUtils.equalsIgnoreCase("between",StringUtils.trimToEmpty(operator)) )
						{
                        	// Discards the name and operator already appended and rebuilds the
                        	// whole range in parentheses, as (prop between DATE('...','yyyy/mm/dd
                        	// hh:mi:ss') AND DATE('...', ...) ).
                        	sql.setLength(0);
                        	sql.append("(");
							sql.append(StringUtils.trimToEmpty(prop));
							sql.append(" between ");
							sql.append("DATE('");
							// Both bounds are cast to String, so date restrictions need String
							// values; any other type throws ClassCastException.
							sql.append(dateFormat.format(Utils.stringToDate((String) value)));
							sql.append("','yyyy/mm/dd hh:mi:ss')");
							sql.append(" AND DATE('");
							sql.append(dateFormat.format(Utils.stringToDate((String) high)));
							sql.append("','yyyy/mm/dd hh:mi:ss') )");

						}
						else
						{
							sql.append("DATE('");
							sql.append(dateFormat.format(Utils.stringToDate((String) value)));
							sql.append("','yyyy/mm/dd hh:mi:ss')");

						}
						
                       
					} catch (ParseException e) {
						// Wraps the checked ParseException so that toDQL declares no throws
						// clause.
						throw new RuntimeException("date conversion error", e);
					}
                        break;
                    case STRING:
                    case UNDEFINED:
                        // escape any apostrophes in the string value
                        sql.append("'");
                        // escapeSql doubles apostrophes, so it's is emitted as 'it''s'. UNDEFINED
                        // types are formatted this way too.
                        sql.append(StringEscapeUtils.escapeSql(value.toString()));
                        sql.append("'");
                        if (high != null) {
                            sql.append(" AND '").append(StringEscapeUtils.escapeSql(high.toString())).append("'");
                        }
    
                        break;
                    // Any other type appends nothing after the operator.
                    default:
                        break;
                }
            }
        }
        else if (property instanceof Restriction && value instanceof Restriction) {
            // a combination of two restrictions
            sql.append(" (");
            // Recursion renders both sides. For example, and(eq("a",1), gt("b",2)) on INT
            // properties gives " (a=1 and b>2)".
            sql.append(((Restriction)property).toDQL(typeDefinitionDO));
            sql.append(" ");
            sql.append(StringEscapeUtils.escapeSql(operator));
            sql.append(" ");
            sql.append(((Restriction)value).toDQL(typeDefinitionDO));
            sql.append(")");
        }
        else {
            // Reached when a Restriction is joined with a non-Restriction value. A null property
            // throws NullPointerException here instead.
            throw new RuntimeException(String.format("Unsupported type %s", property.getClass()));
        }

        return sql.toString();
    }

    /**
     * The comparison factories store bare operators, so the name and value are joined without
     * spaces, as x=5.
     */
    public static Restriction eq(String propertyName, Object value) {
        return new Restriction(propertyName, "=", value);
    }

    public static Restriction le(String propertyName, Object value) {
        return new Restriction(propertyName, "<=", value);
    }

    public static Restriction lt(String propertyName, Object value) {
        return new Restriction(propertyName, "<", value);
    }

    public static Restriction ge(String propertyName, Object value) {
        return new Restriction(propertyName, ">=", value);
    }

    public static Restriction gt(String propertyName, Object value) {
        return new Restriction(propertyName, ">", value);
    }
    /**
     * The operator carries its own spaces because toDQL appends it directly after the name.
     */
    public static Restriction between(String propertyName, Object low, Object high) {
        return new Restriction(propertyName, " between ", low, high);
    }
    public static Restriction and(Restriction r1, Restriction r2) {
        return new Restriction(r1, "and", r2);
    }

    public static Restriction or(Restriction r1, Restriction r2) {
        return new Restriction(r1, "or", r2);
    }

    @Override
    public String toString() {
        // Joins the raw parts with no type formatting, escaping or separator before high, so
        // between("x",1,5) prints "x between 15".
        StringBuilder b = new StringBuilder();
        b.append(property).append(operator).append(value);
        if (high != null) {
            b.append(high);
        }

        return b.toString();
    }
}
