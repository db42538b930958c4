/*
 * Turns a tree of filter predicates into the text of a query WHERE clause. prepareStatement builds
 * a short-lived instance that holds the session manager, repository name, alias map, attribute
 * helper, locale and two join flags. prepareStatementImpl joins the top-level predicates with AND.
 * invokePredicateHandler uses reflection to send each predicate to the public prepareX(IPredicate)
 * method named after the predicate's class, and nested filter specs come back through the
 * dispatcher via prepareFilterSpec. Each handler resolves the attribute's alias, asks AttrUtil for
 * its data type and whether it repeats, and from those chooses ANY, UPPER wrapping, quoting and
 * how the value is written. A singleton reads a properties bundle once, and its flag picks an
 * alternate way of writing string values.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.internal.util.SoftwareVersion;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IComparisonPredicate;
import com.emc.xcp.datalist.common.IDateSearchPredicate;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IInPredicate;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.IStringSearchPredicate;
import com.emc.xcp.datalist.common.ITypePredicate;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Utility class for FilterSpec.
 *
 */
public class FilterSpecUtil {

    /**
     * Session manager and repository name passed on every AttrUtil lookup and to the
     * server-version check used for date literals.
     */
    protected IDfSessionManager m_smgr;
    protected String m_docbase;
    /**
     * Maps each object type to its table alias in the inner and outer views. Handlers choose which
     * map to read from m_isOuterLOJ.
     */
    protected ObjectTypeAliasMap m_aliasMap;
    protected AttrUtil m_attrUtil;
    protected Locale m_locale;
    /**
     * When true, attribute references use the outer alias map instead of the inner one.
     */
    protected boolean m_isOuterLOJ;
    /**
     * When true, an attribute used as the right-hand value of a comparison is written as "X." plus
     * its column name rather than its full alias-qualified specification.
     */
    protected boolean m_otherTypeFromInnerView;

    /**
     * Convenience function for preparing statements given a filter
     * specification.  
     */
    public static String prepareStatement(IDfSessionManager smgr, String docbase, IFilterSpec fspec, 
                                          ObjectTypeAliasMap sdtAliasMap, AttrUtil attrUtil, Locale locale) throws DfException
    {
        // Same as the full overload with both join flags false, so aliases come from the inner map
        // and attribute values are fully qualified.
        return prepareStatement(smgr, docbase, fspec, sdtAliasMap, attrUtil, locale, false, false);
    }

    public static String prepareStatement(IDfSessionManager smgr, String docbase, IFilterSpec fspec, 
                                          ObjectTypeAliasMap sdtAliasMap, AttrUtil attrUtil, 
                                          Locale locale, boolean isOuterLOJ, boolean otherTypeFromInnerView) 
        throws DfException
    {
        // Checked before an instance is built, because every predicate handler calls attrUtil for
        // data-type and repeating lookups and would otherwise fail deep inside reflection.
        if (attrUtil == null) {
            throw new IllegalArgumentException("AttrUtil cannot be null");
        }

        // A new instance per call, so the fields hold this statement's context only and are never
        // shared between statements.
        FilterSpecUtil util = new FilterSpecUtil(smgr, docbase, sdtAliasMap, attrUtil, locale, isOuterLOJ, otherTypeFromInnerView);
        return util.prepareStatementImpl(fspec);
    }

    protected FilterSpecUtil(IDfSessionManager smgr, String docbase, 
                             ObjectTypeAliasMap aliasMap, AttrUtil attrUtil, Locale locale) {
        // Delegates with both join flags false, matching the five-argument prepareStatement.
        this(smgr, docbase, aliasMap, attrUtil, locale, false, false);
    }

    protected FilterSpecUtil(IDfSessionManager smgr, String docbase, 
                             ObjectTypeAliasMap aliasMap, AttrUtil attrUtil, 
                             Locale locale, boolean isOuterLOJ, boolean otherTypeFromInnerView) {
        m_smgr = smgr;
        m_docbase = docbase;
        m_aliasMap = aliasMap;
        m_attrUtil = attrUtil;
        m_locale = locale;
        m_isOuterLOJ = isOuterLOJ;
        m_otherTypeFromInnerView = otherTypeFromInnerView;
    }

    /** 
     * Prepare IFilterSpec, joining the top-level predicates with AND
     */
    protected String prepareStatementImpl(IFilterSpec filterSpec) throws DfException 
    {
        // Top-level predicates are always joined with AND, whatever logical operator the spec
        // itself carries.
        StringBuilder bufWhereClause = new StringBuilder(256);

        for (int i = 0; i < filterSpec.getPredicateCount(); i++) 
        {
            IPredicate pred = filterSpec.getPredicate(i);

            // A separator is only needed after something has been written. If the first predicates
            // are empty filter specs, the buffer stays empty and no leading AND appears.
            if (bufWhereClause.length() > 0) 
            {
                // An empty nested filter spec renders as "" in prepareFilterSpec, so AND is added
                // only when it has predicates. Otherwise the clause would end in a dangling " AND
                // ".
                if ( pred instanceof IFilterSpec )
                {
                    IFilterSpec filter = (IFilterSpec)pred;
                    if ( filter.getPredicateCount() > 0)
                    {
                        bufWhereClause.append(" AND ");
                    }
                }
                else 
                { 
                    bufWhereClause.append(" AND ");
                }
            }
            // Each predicate's text comes from the reflective dispatcher, so a new predicate kind
            // only needs a matching public prepare method.
            bufWhereClause.append(invokePredicateHandler(pred));
        }
        
        return bufWhereClause.toString();
    }


    /**
     * Prepares the clause for a nested filter spec, joining its predicates with AND or OR.
     * Non-root filters are enclosed in parentheses.
     */

    public String prepareFilterSpec(IPredicate pred) throws DfException
    {
        StringBuilder bufClause = new StringBuilder(1024);
        // Only the concrete FilterSpec class is handled. Any other predicate routed here yields an
        // empty string.
        if (pred instanceof FilterSpec) 
        {
            FilterSpec fspec = (FilterSpec) pred;

            // if there are no predicates, then return empty string w/o parenthesis
            if (fspec.getPredicateCount() <= 0){
                return "";
            }

            // Only the root filter stays bare. A non-root OR spec with children A and B renders as
            // "(A OR B)", which keeps operator precedence when it is embedded in an AND chain.
            if (!fspec.isRootFilter()){
                bufClause.append("(");
            }

            for (int i = 0; i < fspec.getPredicateCount(); i++) 
            {
                // One separator, chosen by isLogicalAnd, is used between all children of this
                // spec. Mixing AND and OR requires nesting further specs.
                if (i > 0) 
                {
                    if ( fspec.isLogicalAnd() ) {
                        bufClause.append(" AND ");
                    }
                    else {
                        bufClause.append(" OR ");
                    }
                }
                IPredicate childPred = fspec.getPredicate(i);

                // Children go back through the dispatcher, so nested specs recurse to any depth,
                // each non-root level adding its own parentheses.
                String strPredClause = invokePredicateHandler(childPred);
                bufClause.append(strPredClause);
            }

            if (!fspec.isRootFilter()){
                bufClause.append(")");
            }
        }
        return bufClause.toString();
    }

    /**
     * Resolves the alias from the inner map only, ignoring the outer-join flag, then qualifies the
     * attribute name with it.
     */
    private static String getAttrSpecification(ObjectTypeAliasMap aliasMap, IAttrDescriptor attr) {
        String alias = aliasMap.getInnerTypeAlias(attr.getType());
        return getAttrSpecification(alias, attr);
    } // end getAttrSpecification

    /**
     * Builds the qualified attribute reference from an already chosen alias, using AttrUtil's
     * formatting.
     */
    private static String getAttrSpecification(String alias, IAttrDescriptor attr) {
        return AttrUtil.getAttrSpecification(alias, attr.getAttr());
    } 

    /* 
     * AttrName [IN | NOT IN] (AttrVal1, AttrVal2, ...)
     */
    public String prepareInPredicate(IPredicate pred) throws DfException 
    { 
        // Instance entry point that the dispatcher finds by name. It passes this object's context
        // to the static overload.
        return prepareInPredicate(pred, m_smgr, m_docbase, m_aliasMap, m_attrUtil, m_locale, 
                                  m_isOuterLOJ, m_otherTypeFromInnerView);
    }

    public static String prepareInPredicate(IPredicate pred, IDfSessionManager smgr,
                                            String docbase, ObjectTypeAliasMap aliasMap, 
                                            AttrUtil attrUtil, Locale locale, boolean isOuterLOJ, boolean otherTypeFromInnerView) 
        throws DfException 
    {        
        if ( pred instanceof IInPredicate ) 
        {
            IInPredicate inPred = (IInPredicate) pred;
            IAttrDescriptor attr = inPred.getAttribute();
            // The inner alias is the default. With an outer join the outer alias replaces it
            // unconditionally, even if the outer map returns null for this type.
            String alias = aliasMap.getInnerTypeAlias( attr.getType() );
            if(isOuterLOJ){
                alias = aliasMap.getOuterTypeAlias( attr.getType() );
            }
            // The qualified attribute is computed once here and handed to the overload that builds
            // the clause, which also lets callers pass their own attribute text.
            String attrFullQual = getAttrSpecification(alias, attr);
            return prepareInPredicate(pred, attrFullQual, smgr, docbase, aliasMap, attrUtil, locale, isOuterLOJ, otherTypeFromInnerView);
        }

        return "";
    }

    public static String prepareInPredicate(IPredicate pred, String attrFullQual, IDfSessionManager smgr,
                                            String docbase, ObjectTypeAliasMap aliasMap, 
                                            AttrUtil attrUtil, Locale locale, boolean isOuterLOJ, boolean otherTypeFromInnerView)
        throws DfException 
    {	    
        StringBuilder strBuilder = new StringBuilder(256);
        
        if ( pred instanceof IInPredicate ) 
        {
            // The cast needs the concrete InPredicate class, since isSubQuery and getValues are
            // read from it. Another IInPredicate implementation would throw ClassCastException.
            InPredicate inPred = (InPredicate) pred;

            IAttrDescriptor attr = inPred.getAttribute();
            // The declared type decides whether values are quoted and case-folded. The repository
            // is looked up by type name and attribute name.
            int attrType = attrUtil.getAttrDataType(smgr, docbase, attr.getType().getTypeName(), attr.getAttr());
            boolean isStringType = false;

            // data types 2 and 3 are treated as strings
            if ( attrType == IDfAttr.DM_STRING || attrType == IDfAttr.DM_ID ) {
                isStringType = true;
            }

            // Case sensitivity governs both sides: UPPER around the attribute and upper-cased
            // literals.
            boolean isCaseSensitive = inPred.isCaseSensitive();

            // Repeating attributes need ANY in front, so the test matches when any element of the
            // list is in the set.
            if(attrUtil.isAttrRepeating(smgr, docbase, attr.getType().getTypeName(), attr.getAttr()))
                strBuilder.append(" ANY ");
            
            // For a case-insensitive string attribute this writes " UPPER(t.a) ". For other types
            // or case-sensitive tests it writes the bare reference.
            appendAttrIfCaseSensitive(strBuilder, attrFullQual, isStringType, isCaseSensitive);

            if ( inPred.isNegate() ){
                strBuilder.append(" NOT ");
            }
            strBuilder.append(" IN (");
           
            List<?> values = inPred.getValues();

            // A plain list renders each value. A subquery predicate carries the subquery text as
            // its first value.
            if ( !inPred.isSubQuery() ) 
            {
                int valueCount = values.size();			
                for(int i=0; i<valueCount; i++)
                {
                    // With the non-ASCII preference on, string values are upper-cased in Java with
                    // convertToUpperCaseForSqlDb, which leaves non-ASCII characters unchanged.
                    // Otherwise the whole value is upper-cased with the locale.
                    if(isStringType && NonASCIICharSupportPreferences.getInstance().isNonASCIICharSupportNeeded()){
                        appendStringValueForInclause(strBuilder, isCaseSensitive, String.valueOf(values.get(i)), locale);
                    }
                    else {
                        // Example, case-insensitive string values ["a","b"]: the result is "
                        // UPPER(t.a)  IN ('A','B')". Null values append nothing but still get a
                        // comma.
                        appendValIfCaseSensitive(strBuilder, values.get(i), isStringType, isCaseSensitive, true, locale, aliasMap, isOuterLOJ, otherTypeFromInnerView, smgr, docbase);
                    }
                    // Commas go between values but not after the last. An empty list yields " IN
                    // ()".
                    if( i != valueCount-1 )
                        strBuilder.append(",");
                }

            }
            else {
                // The subquery text is appended raw, with no quoting or escaping. An empty value
                // list makes get(0) throw IndexOutOfBoundsException.
                strBuilder.append( values.get(0) );
            }

            strBuilder.append(")");
        }
	    return strBuilder.toString();
    }


    /**
     * Produces TYPE("name"), with the type name passed through AttrUtil's double-quoting helper.
     */
    public String prepareTypePredicate(IPredicate pred) throws DfException
    {
        StringBuilder strBuilder = new StringBuilder(256);
        if ( pred instanceof ITypePredicate ) 
        {
            ITypePredicate typePred = (ITypePredicate )pred;
            String typeName = typePred.getTypeName();
            strBuilder.append("TYPE(");
            strBuilder.append(AttrUtil.toDoubleQuotedString(typeName));
            strBuilder.append(")");
        }
        return strBuilder.toString();
    }
    
    /**
     * Does nothing for a null builder or an empty attribute, so callers that pass no attribute
     * text get only the operator and value.
     */
    private static void appendAttrIfCaseSensitive(StringBuilder strBuilder, String attrFullQual, boolean isStringType, boolean isCaseSensitive){
        if(strBuilder == null || Util.isNullOrEmptyString(attrFullQual))
            return;

        // UPPER is applied only to string-typed attributes in case-insensitive tests. The value
        // side is upper-cased to match, so both sides compare in capitals.
        if (isStringType && !isCaseSensitive) { 
            strBuilder.append(" UPPER(");
        }

        strBuilder.append(attrFullQual);

        if (isStringType && !isCaseSensitive) {
            strBuilder.append(") ");
        }
    }

    /**
     * Writes the right-hand value of a predicate. Its form depends on the attribute type and the
     * value's class: quoted string, date literal, another attribute, or the value's string form.
     */
    protected static void appendValIfCaseSensitive(StringBuilder strBuilder, Object val, boolean isStringType, boolean isCaseSensitive, boolean needQuote, 
                                                 Locale locale, ObjectTypeAliasMap aliasMap, boolean isOuterLOJ, 
                                                 boolean otherTypeFromInnerView, IDfSessionManager smgr, String docbase){
        if(strBuilder == null){
            return;
        }
        // A null value appends nothing. The comparison handler rejects null before this for
        // ordinary operators.
        if(val == null){
            return;
        }

        if ( isStringType ){
            // Escaping comes before quoting so embedded quotes are doubled inside the literal
            // rather than ending it.
            String strVal = String.valueOf( val );
            strVal = DfUtil.escapeQuotedString( strVal );
            // The keyword USER, in any case, is left unquoted so it stays a keyword and is not
            // read as a literal. needQuote is false when the caller writes its own quotes, as in
            // LIKE patterns.
            if( needQuote && ! "USER".equalsIgnoreCase(strVal) ) {
                strVal = toQuotedString(strVal);
            } 
            if ( ! isCaseSensitive ) {
                // Upper-casing after quoting is harmless because quote characters have no case.
                // For example, case-insensitive abc becomes 'ABC'.
                strBuilder.append(strVal.toUpperCase(locale));
            }
            else{
                strBuilder.append(strVal);
            }
        }
        else if( val instanceof DateObject ){
            IDfTime value = ((DateObject)val).getObject();
            // Date values are written with no unit, so they get the full date-and-time pattern or
            // the UTC form, depending on the server version.
            prepareDateSearchValue(strBuilder, null, value, smgr, docbase);
        }
        else if( val instanceof IAttrDescriptor ) {
            IAttrDescriptor attr = (IAttrDescriptor)val;
            // Attribute-to-attribute comparison: the alias comes from the outer map when
            // outer-joined and that map has the type, otherwise from the inner map.
            Map<IObjectType, String> aliasmap = aliasMap.getInnerAliasMap();
            if(isOuterLOJ){
                aliasmap = aliasMap.getOuterAliasMap();
                if(aliasmap.get(attr.getType()) == null){
                    aliasmap = aliasMap.getInnerAliasMap();
                }
            }

            String alias = aliasmap.get(attr.getType());
            if(otherTypeFromInnerView){
                // Inside an inner view the column is referenced through the X alias instead of the
                // type alias.
                strBuilder.append("X.").append(AttrUtil.getAttrColumnName(alias, attr.getAttr()));
            }
            else{
                strBuilder.append(getAttrSpecification(alias,attr));
            }
        }
        else {
            // Any other value, such as a number, is written as its toString form, with no quotes.
            // For example, Integer 5 becomes "5".
            strBuilder.append(val);
        }
    }

    public static boolean hasNonAsciiChar(String value) {
        // Null, empty and all-whitespace strings count as pure ASCII.
        if(value == null || value.trim().length() == 0){
            return false;
        }

        for ( int i = 0; i < value.length() ;i++ ) {
            // Any character above 127 marks the string as non-ASCII. The scan stops at the first
            // such character.
            if ( value.charAt(i) > 127 )
                return true;
        }
        return false;
    }

    // Upper-cases only the ASCII characters when the string contains non-ASCII characters.
    public static String convertToUpperCaseForSqlDb(String source, Locale locale){
        String target = null;
        // Null and empty input are returned unchanged.
        if (StringUtils.isEmpty(source)) {
            return source;
        }

        // For mixed text only ASCII letters are upper-cased and other characters are copied as
        // they are. For example, "café" becomes "CAFé".
        if (hasNonAsciiChar(source)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < source.length(); i++) {
                char ch = source.charAt(i);
                if (ch < 127) {
                    builder.append(Character.toUpperCase(ch));
                }
                else {
                    builder.append(ch);
                }
            }
            target = builder.toString();
        }
        else {
            // Pure ASCII text uses the locale-aware toUpperCase.
            target = source.toUpperCase(locale);
        }

        return target;
    }      

    /**
     * Shifts case folding to the database. A case-insensitive 'abc' becomes UPPER('abc'), and
     * case-sensitive text is returned unchanged.
     */
    private static String addUpperFunctionIfCaseInsensitive(boolean isCaseSensitive, String strVal){
        StringBuilder strBuilder = new StringBuilder();

        if (!isCaseSensitive) {
            strBuilder.append("UPPER(");
            strBuilder.append(strVal);
            strBuilder.append(")");
        } else {
            strBuilder.append(strVal); 
        }
        return strBuilder.toString();
    }


    /**
     * Prepares the clause for a comparison predicate (&lt;, &gt;, =, !=, &lt;=, &gt;=, IS NULL, IS NOT NULL).
     */
    public String prepareComparisonPredicate(IPredicate pred)
        throws DfException 
    {
        // Instance entry point the dispatcher finds by name. It forwards this object's context to
        // the static overload.
        return prepareComparisonPredicate( pred, m_smgr, m_docbase, m_aliasMap, m_attrUtil, m_locale, m_isOuterLOJ, m_otherTypeFromInnerView );
    }

    public static String prepareComparisonPredicate(IPredicate pred, IDfSessionManager smgr, String docbase, 
                                                    ObjectTypeAliasMap aliasMap, AttrUtil attrUtil, 
                                                    Locale locale, boolean isOuterLOJ, boolean otherTypeFromInnerView)
	        throws DfException 
    {
        if ( pred instanceof IComparisonPredicate )
        {
            IComparisonPredicate compPred = (IComparisonPredicate) pred;
            IAttrDescriptor attr = compPred.getAttribute();

            // Same alias choice as the IN handler: inner by default, outer replacing it whenever
            // isOuterLOJ is set.
            String alias = aliasMap.getInnerTypeAlias( attr.getType() );
            if(isOuterLOJ){
                alias = aliasMap.getOuterTypeAlias( attr.getType() );
            }
            String attrFullQual = getAttrSpecification(alias, attr);
            return prepareComparisonPredicate(pred, attrFullQual, smgr, docbase, attrUtil, locale, aliasMap, isOuterLOJ, otherTypeFromInnerView);
        }
        else
        {
            return "";
        }
    }

    public static String prepareComparisonPredicate(IPredicate pred, String attrFullQual, IDfSessionManager smgr, String docbase, 
                                                    AttrUtil attrUtil, Locale locale, ObjectTypeAliasMap aliasMap, boolean isOuterLOJ, boolean otherTypeFromInnerView)
	        throws DfException 
    {
        StringBuilder strBuilder = new StringBuilder(256);

        // Any other predicate class yields an empty string.
        if ( pred instanceof IComparisonPredicate ) 
        {
            IComparisonPredicate compPred = (IComparisonPredicate) pred;
            IAttrDescriptor attr = compPred.getAttribute();

            // The data type decides quoting and UPPER wrapping of the value.
            int attrType = attrUtil.getAttrDataType(smgr, docbase, attr.getType().getTypeName(), attr.getAttr());
            Object val = compPred.getValue();
            boolean isStringType = false;
            // When the value is another attribute, the comparison is never treated as a string
            // one, so neither side is wrapped in UPPER or quoted.
            if(!(val instanceof IAttrDescriptor)){
                if ( attrType == IDfAttr.DM_STRING || attrType == IDfAttr.DM_ID )
                    isStringType = true;
            }

            boolean isCaseSensitive = compPred.isCaseSensitive();

            // Repeating attributes need ANY so the comparison matches any element.
            if(attrUtil.isAttrRepeating(smgr, docbase, attr.getType().getTypeName(), attr.getAttr()))
                strBuilder.append(" ANY ");

            IFilterSpec.ComparisonOperation op = compPred.getOperation();

            // If IS NULL or IS NOT NULL specified, set to case-sensitive to avoid UPPER
            // which require parameter
            if (op == IFilterSpec.ComparisonOperation.IS_NULL || op == IFilterSpec.ComparisonOperation.IS_NOT_NULL) {
                isCaseSensitive = true;
            }
            appendAttrIfCaseSensitive(strBuilder, attrFullQual, isStringType, isCaseSensitive);

            // Ordinary operators quote string values. The IS NULL cases clear this because the
            // null literal must stay bare.
            boolean needQuote = true;

            // Operators are written with no surrounding spaces, for example "t.a=" followed by the
            // value.
            switch ( op ) 
            {
                case LESS_THAN:
                    strBuilder.append("<");
                    break;
                case GREATER_THAN:
                    strBuilder.append(">");
                    break;
                case EQUAL:
                    strBuilder.append("=");
                    break;
                case NOT_EQUAL:
                    strBuilder.append("!=");
                    break;
                case LESS_THAN_OR_EQUAL:	
                    strBuilder.append("<=");
                    break;
                case GREATER_THAN_OR_EQUAL:
                    strBuilder.append(">=");
                    break;
                case IS_NULL:
                    strBuilder.append(" IS ");
                    // The value is replaced by a null literal matched to the type. A string
                    // attribute gives " IS NULLSTRING", and an integer gives " IS NULLINT".
                    val = getNullString(attrUtil.getAttrDataType(smgr, docbase, attr.getType().getTypeName(), attr.getAttr()));
                    needQuote = false;
                    break;
                case IS_NOT_NULL:
                    strBuilder.append(" IS NOT ");
                    val = getNullString(attrUtil.getAttrDataType(smgr, docbase, attr.getType().getTypeName(), attr.getAttr()));
                    needQuote = false;
                    break;
                default:
                    break;
            }

            // A null value is allowed only for IS NULL and IS NOT NULL. For those, val has already
            // been replaced by a literal string.
            if(val == null && !op.equals(IFilterSpec.ComparisonOperation.IS_NULL)  && 
               !op.equals(IFilterSpec.ComparisonOperation.IS_NOT_NULL)){
                throw new DfException("Operator " + op + " can not be compared with NULL object");
            }

            // With the non-ASCII preference on, quoted string values go to the database as
            // UPPER('abc') for case-insensitive tests, instead of being upper-cased in Java.
            if(isStringType && needQuote && 
               NonASCIICharSupportPreferences.getInstance().isNonASCIICharSupportNeeded()){
                appendStringValue(strBuilder, isCaseSensitive, String.valueOf(val));
            }
            else {
                // Default path. A case-insensitive EQUAL on string value abc gives " UPPER(t.a)
                // ='ABC'".
                appendValIfCaseSensitive(strBuilder, val, isStringType, isCaseSensitive, needQuote, locale, aliasMap, isOuterLOJ, otherTypeFromInnerView, smgr, docbase);
            }
        }
        return strBuilder.toString();
    }

    /**
     * Maps string, integer and time types to their own null keywords. Every other type gets plain
     * NULL.
     */
    private static String getNullString(int dataType){
        String nullVal = "";
        switch(dataType){
            case IDfAttr.DM_STRING: {
                nullVal = "NULLSTRING";
                break;
            }
            case IDfAttr.DM_INTEGER: {
                nullVal = "NULLINT";
                break;
            }
            case IDfAttr.DM_TIME: {
                nullVal = "NULLDATE";
                break;
            }
            default:
                nullVal = "NULL";
        }
        return nullVal;
    }

    /**
     * Prepares a LIKE / NOT LIKE clause for a string search predicate:
     * BEGINS_WITH / CONTAINS / DOES_NOT_CONTAIN / ENDS_WITH "String"
     */
    public String prepareStringSearchPredicate(IPredicate pred) throws DfException 
    {
        // Instance entry point that the dispatcher finds by name. It passes this object's context
        // to the static overload.
        return prepareStringSearchPredicate(pred, m_smgr, m_docbase, m_aliasMap, m_attrUtil, m_locale, m_isOuterLOJ, m_otherTypeFromInnerView);
    }

    public static String prepareStringSearchPredicate(IPredicate pred, IDfSessionManager smgr, String docbase, 
                                                        ObjectTypeAliasMap aliasMap, AttrUtil attrUtil, Locale locale, boolean isOuterLOJ, boolean otherTypeFromInnerView)
	        throws DfException 
    {
        if ( pred instanceof IStringSearchPredicate )
        {
            IStringSearchPredicate strSearchPred = (IStringSearchPredicate)pred;
            IAttrDescriptor attr = strSearchPred.getAttribute();

            // Inner alias by default, replaced by the outer alias whenever isOuterLOJ is set.
            String alias = aliasMap.getInnerTypeAlias(attr.getType());
            if(isOuterLOJ){
                alias = aliasMap.getOuterTypeAlias(attr.getType());
            }
            String attrFullQual = getAttrSpecification(alias, attr);
            return prepareStringSearchPredicate(pred, attrFullQual, smgr, docbase, attrUtil, locale, aliasMap, isOuterLOJ, otherTypeFromInnerView);
        }
        else
        {
            return "";
        }
    }


    public static String prepareStringSearchPredicate(IPredicate pred, String attrFullQual, IDfSessionManager smgr, String docbase, 
                                                        AttrUtil attrUtil, Locale locale, ObjectTypeAliasMap aliasMap, boolean isOuterLOJ, boolean otherTypeFromInnerView)
	        throws DfException 
    {
        StringBuilder strBuilder = new StringBuilder(256);

        if ( pred instanceof IStringSearchPredicate )
        {
            IStringSearchPredicate strSearchPred = (IStringSearchPredicate)pred;
            IAttrDescriptor attr = strSearchPred.getAttribute();
            int attrType = attrUtil.getAttrDataType(
                                                                smgr, docbase, attr.getType().getTypeName(), attr.getAttr());
            // Unlike the comparison handler, this test does not depend on the value's class,
            // because the value is always treated as text.
            boolean isStringType = ( attrType == IDfAttr.DM_STRING || attrType == IDfAttr.DM_ID );
            boolean isCaseSensitive = strSearchPred.isCaseSensitive();

            // Repeating attributes need ANY so the pattern can match any element.
            if(attrUtil.isAttrRepeating(smgr, docbase, attr.getType().getTypeName(), attr.getAttr())){
                strBuilder.append(" ANY ");
            }

            appendAttrIfCaseSensitive(strBuilder, attrFullQual, isStringType, isCaseSensitive);

            // This is a string value
            Object val = strSearchPred.getValue();
            String strVal = String.valueOf(val);
            // Surrounding quotes are removed, so input 'abc' and abc both become abc. A lone
            // single quote is kept as it is.
            if ( ! strVal.equals("'") ) {
                strVal = DfUtil.fromQuotedString(strVal);
            }
            // Non-string attributes are escaped here because appendValIfCaseSensitive escapes only
            // string-typed values.
            if ( ! isStringType ) {
                strVal = DfUtil.escapeQuotedString(strVal);
            }

            IFilterSpec.StringSearchOperation op = strSearchPred.getOperation();

            switch ( op ) 
            {
                case BEGINS_WITH:
                    strBuilder.append(" LIKE ");
                    // Preference path: the wildcard is added before escaping and quoting, so the
                    // result is UPPER('abc%') when the test is case-insensitive.
                    if(isStringType && NonASCIICharSupportPreferences.getInstance().isNonASCIICharSupportNeeded()){
                        appendStringValue(strBuilder, isCaseSensitive, strVal + "%");
                    }
                    else {
                        // Default path: this code writes the quotes and wildcard, so needQuote is
                        // false. BEGINS_WITH abc, case-insensitive, gives " UPPER(t.a)  LIKE
                        // 'ABC%'".
                        strBuilder.append("'");
                        appendValIfCaseSensitive(strBuilder, strVal, isStringType, isCaseSensitive, false, locale, aliasMap, isOuterLOJ, otherTypeFromInnerView, smgr, docbase);
                        strBuilder.append("%'");
                    }
                    break;
                case CONTAINS:
                    strBuilder.append(" LIKE ");
                    if(isStringType && NonASCIICharSupportPreferences.getInstance().isNonASCIICharSupportNeeded()){
                        appendStringValue(strBuilder, isCaseSensitive, "%" + strVal + "%");
                    }
                    else {
                        // CONTAINS puts wildcards on both sides, for example LIKE '%ABC%'.
                        strBuilder.append("'%");
                        appendValIfCaseSensitive(strBuilder, strVal, isStringType, isCaseSensitive, false, locale, aliasMap, isOuterLOJ, otherTypeFromInnerView, smgr, docbase);
                        strBuilder.append("%'");
                    }
                    break;
                case DOES_NOT_CONTAIN:
                    // Same pattern as CONTAINS but negated with NOT LIKE.
                    strBuilder.append(" NOT LIKE ");
                    if(isStringType && NonASCIICharSupportPreferences.getInstance().isNonASCIICharSupportNeeded()){
                        appendStringValue(strBuilder, isCaseSensitive, "%" + strVal + "%");
                    }
                    else {
                        strBuilder.append("'%");
                        appendValIfCaseSensitive(strBuilder, strVal, isStringType, isCaseSensitive, false, locale, aliasMap, isOuterLOJ, otherTypeFromInnerView, smgr, docbase);
                        strBuilder.append("%'");
                    }
                    break;
                case ENDS_WITH:
                    strBuilder.append(" LIKE ");
                    if(isStringType && NonASCIICharSupportPreferences.getInstance().isNonASCIICharSupportNeeded()){
                        appendStringValue(strBuilder, isCaseSensitive, "%" + strVal);
                    }
                    else {
                        // ENDS_WITH puts a wildcard only in front, for example LIKE '%ABC'.
                        strBuilder.append("'%");
                        appendValIfCaseSensitive(strBuilder, strVal, isStringType, isCaseSensitive, false, locale, aliasMap, isOuterLOJ, otherTypeFromInnerView, smgr, docbase);
                        strBuilder.append("'");
                    }
                    break;
                // Any other operation leaves only the ANY prefix and the attribute in the output.
                default:
                    break;
            }
        }
	    return strBuilder.toString();
    }

    /**
     * Escapes, then quotes unless the value is the USER keyword, then wraps it in UPPER(...) when
     * the test is case-insensitive. Null input appends nothing.
     */
    private static void appendStringValue(StringBuilder builder, boolean isCaseSensitive, String strVal){
        if(builder == null || strVal == null)
            return;

        strVal = DfUtil.escapeQuotedString(strVal);
        if(!"USER".equalsIgnoreCase(strVal)) {
            strVal = toQuotedString(strVal);
        }
        builder.append(addUpperFunctionIfCaseInsensitive(isCaseSensitive, strVal));
    }

    /**
     * Same escaping and quoting as appendStringValue, but case folding happens in Java with
     * convertToUpperCaseForSqlDb, so the IN list holds plain literals.
     */
    private static void appendStringValueForInclause(StringBuilder builder, boolean isCaseSensitive, String strVal, Locale locale){
        if(builder == null || strVal == null)
            return;

        strVal = DfUtil.escapeQuotedString(strVal);
        if(!"USER".equalsIgnoreCase(strVal)) {
            strVal = toQuotedString(strVal);
        }
        if(!isCaseSensitive) {
            builder.append(convertToUpperCaseForSqlDb(strVal, locale));
        }
        else{
            builder.append(strVal);
        }
    }

    /** These methods prepare the attribute parts of a date expression, e.g.
     * " ANY ( attr >= DATE(...) AND attr <= DATE(...) ) "
     */

    private static void prepareDateSearchAttr(StringBuilder strBuilder, IFilterSpec.DateUnit unit, String attrFullQual, boolean isRepeating)
    {
        // The attribute side of a single comparison, with ANY in front for repeating attributes.
        if(isRepeating) {
            strBuilder.append(" ANY ");
        }
        strBuilder.append(attrFullQual);
    }

    /**
     * Opens a parenthesised range. For repeating attributes ANY comes before the parenthesis, so
     * one element must satisfy both bounds.
     */
    private static void prepareStartBetweenDateSearchAttr(StringBuilder strBuilder, IFilterSpec.DateUnit unit, String attrFullQual, boolean isRepeating)
    {
        if(isRepeating) {
            strBuilder.append(" ANY ( ");
        }
        else {
            strBuilder.append(" ( ");
        }
        strBuilder.append(attrFullQual);
    }

    /**
     * The second reference in a range has no ANY, because the ANY before the opening parenthesis
     * covers the whole group.
     */
    private static void prepareBetweenDateSearchRepeatingAttr(StringBuilder strBuilder, String attrFullQual){
        strBuilder.append(attrFullQual);
    }

    private static void prepareEndBetweenDateSearchAttr(StringBuilder strBuilder){
        strBuilder.append(" ) ");
    }

    /**
     * This method prepare the date expression for RHS of the expression
     */

    private static void prepareDateSearchValue(StringBuilder strBuilder, IFilterSpec.DateUnit unit, IDfTime value, IDfSessionManager smgr, String docbaseName){
        // A null date always fails here, whatever the unit.
        if(value == null){
            throw new java.lang.IllegalArgumentException("value is null in Date Search Predicate");
        }

        StringBuilder temp = new StringBuilder(256);
        // Without a unit the full date-and-time pattern is used. DAY, MONTH and YEAR truncate the
        // literal to that precision.
        String pattern = "mm/dd/yyyy hh:mi:ss";

        if(unit != null) {
            switch(unit){
                case DAY:
                    pattern = "mm/dd/yyyy";
                    break;
                case MONTH:
                    pattern = "mm/yyyy";
                    break;
                case YEAR:
                    pattern = "yyyy";
                    break;
                default:
                    break;
            }
        }
        // Only the full timestamp form depends on the server version. Servers above the threshold
        // get a UTC literal, and others get local time in the pattern.
        if( "mm/dd/yyyy hh:mi:ss".equals(pattern)) {
            if(is60ContentServer(smgr, docbaseName)) {
                printDateValue(temp, value.getDate());
            }
            else {
                // Writes DATE('<value>','<pattern>'), with the value formatted by the same pattern
                // that is passed to DATE.
                temp.append("DATE('").append(value.asString(pattern)).append("','").append(pattern).append("')");
            }
        }
        else {
            temp.append("DATE('").append(value.asString(pattern)).append("','").append(pattern).append("')");
        }
        strBuilder.append(temp.toString());
    }

    /**
     * Appends a DATE expression holding the given date formatted in UTC.
     */
    public static void printDateValue(StringBuilder sb, Date dateValue) {    
        // The Java format has two spaces between date and time. The format passed to DATE is
        // written in the server's pattern syntax, not Java's.
        String dateFormat = "MM/dd/yyyy  HH:mm:ss";
        DateFormat formatter = new SimpleDateFormat(dateFormat);
        // The date is written in UTC and marked "utc" inside the literal, so the server does not
        // read it in local time.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));	
        String dateInUTC = formatter.format(dateValue);	
        sb.append("DATE('").append(dateInUTC).append(" utc','").append("mm/dd/yyyy hh:mi:ss").append("')");	
    }	

    /**
     * Checks whether the content server version is above 6.0.0.001, i.e. supports UTC dates.
     * Returns true if the version cannot be determined.
     */
    private static boolean is60ContentServer(IDfSessionManager smgr, String docbaseName){
        IDfSession session = null;
        // Defaults to true, so a failed session or version lookup counts as a newer server and
        // leads to UTC literals.
        boolean is60ContentServer = true;
        try {
            session = smgr.getSession(docbaseName);
            SoftwareVersion utcSupportVersion = new SoftwareVersion("6.0.0.001");
            SoftwareVersion currVersion = new SoftwareVersion(session.getServerVersion());
            is60ContentServer = (currVersion.compareTo(utcSupportVersion) > 0);
        }catch(DfException dfe){
            // The DfException is swallowed. The finally block still releases the session before
            // the default true is returned.
            return is60ContentServer;
        }finally {
            // Runs on success and on failure, so the session taken from the manager is always
            // released.
            Util.releaseSession(smgr, session);
        }
        return is60ContentServer;
    }


    /**
     * This method prepare the expression for WITHIN part of the expression
     */

    private static void prepareDateSearchWithin(StringBuilder strBuilder, IFilterSpec.DateUnit unit, int within)
    {
        // Converts the count into days for date arithmetic. A month counts as 31 days and a year
        // as 365, while hours and minutes become fractions of a day.
        double factor = 1;
        switch(unit) {
            case DAY:
                factor = 1;
                break;
            case MONTH:
                factor = 31;
                break;
            case YEAR:
                factor = 365;
                break;
            case WEEK:
                factor = 7;
                break;
            case HOUR:
                factor = 1/24d;
                break;
            case MINUTE:
                factor = 1/(24*60d);
                break;
            default:
                break;
        }

        // Examples: HOUR with 6 gives 0.25, and MONTH with 2 gives 62.0.
        double val = factor * within;

        // reject YEAR offsets outside -4713..9999
        if(unit == IFilterSpec.DateUnit.YEAR) {
            if(val < -4713 || val > 9999)
                throw new java.lang.IllegalArgumentException("Value is too big for YEAR");
        }
	
        // Appended as a double, so whole numbers carry ".0", for example "-7.0" when written after
        // a minus sign.
        strBuilder.append(val);
    }

    /** 
     * This method is an utility method to return an corresponding query expression for a 
     * DateOperation 
     *
     */
    private static String getDateOperator( IFilterSpec.DateOperation op ){
        // Maps comparison operations to symbols. IN_LAST, IN_NEXT and any other operation give an
        // empty string.
        String rv = "";
        switch ( op ) {
            case LESS_THAN:
                rv = "<";
                break;
            case GREATER_THAN:
                rv = ">";
                break;
            case EQUAL:
                rv = "=";
                break;
            case NOT_EQUAL:
                rv = "!=";
                break;
            case LESS_THAN_OR_EQUAL:	
                rv = "<=";
                break;
            case GREATER_THAN_OR_EQUAL:
                rv = ">=";
                break;
            default: 
                break;
            }
        return rv;
    }


    /**
     * This method adds a DateSearchPredicate into a query fragment 
     */
    public String prepareDateSearchPredicate(IPredicate pred) throws DfException
    {
        // Instance entry point that the dispatcher finds by name. It passes this object's context
        // to the static overload.
        return prepareDateSearchPredicate(pred, m_smgr, m_docbase, m_aliasMap, m_attrUtil, m_locale, m_isOuterLOJ, m_otherTypeFromInnerView);
    }

    public static String prepareDateSearchPredicate(IPredicate pred, IDfSessionManager smgr, String docbase, 
                                                    ObjectTypeAliasMap aliasMap, AttrUtil attrUtil, Locale locale, boolean isOuterLOJ, boolean otherTypeFromInnerView)
	    throws DfException 
    {
        if ( pred instanceof IDateSearchPredicate )
        {
            IDateSearchPredicate datePred = (IDateSearchPredicate)pred;
            IAttrDescriptor attr = datePred.getAttribute();

            // Inner alias by default, replaced by the outer alias whenever isOuterLOJ is set.
            String alias = aliasMap.getInnerTypeAlias(attr.getType());
            if(isOuterLOJ){
                alias = aliasMap.getOuterTypeAlias(attr.getType());
            }

            String attrFullQual = getAttrSpecification(alias, attr);
            // The date overload needs no alias map or join flags, since date values never refer to
            // attributes.
            return prepareDateSearchPredicate(pred, attrFullQual, smgr, docbase, attrUtil, locale);
        }
        else
        {
            return "";
        }
    }

    public static String prepareDateSearchPredicate(IPredicate pred, String attrFullQual, IDfSessionManager smgr, String docbase, 
                                                    AttrUtil attrUtil, Locale locale)
        throws DfException 
    {
        StringBuilder strBuilder = new StringBuilder(256);

        if ( pred instanceof IDateSearchPredicate )
        {
            IDateSearchPredicate datePred = (IDateSearchPredicate)pred;
            IAttrDescriptor attr = datePred.getAttribute();

            // Decides whether ANY goes before the attribute or before a parenthesised range.
            boolean isRepeating = attrUtil.isAttrRepeating(smgr, docbase, attr.getType().getTypeName(), attr.getAttr()) ;

            IFilterSpec.DateOperation op = datePred.getOperation();
            IFilterSpec.DateUnit unit = datePred.getUnit();
            // The value must be a DateObject. Any other class makes this cast throw
            // ClassCastException.
            IDfTime value = ((DateObject)datePred.getValue()).getObject();
            // The unit count used only by IN_LAST and IN_NEXT.
            int within = datePred.getWithinValue();

            switch ( op ) 
            {
                case LESS_THAN:
                case GREATER_THAN:
                case LESS_THAN_OR_EQUAL:
                case GREATER_THAN_OR_EQUAL:
                {
                    // Ordering comparisons accept only no unit or DAY. Other units are rejected
                    // below.
                    if(unit==null || unit==IFilterSpec.DateUnit.DAY){
                        prepareDateSearchAttr(strBuilder, unit, attrFullQual, isRepeating);
                        strBuilder.append(getDateOperator(op));
                        // with DAY unit, > and <= compare against the start of the next day
                        if((op==IFilterSpec.DateOperation.GREATER_THAN || op==IFilterSpec.DateOperation.LESS_THAN_OR_EQUAL) && unit==IFilterSpec.DateUnit.DAY){
                            // At DAY precision, "> D" must exclude the whole day and "<= D" must
                            // include it, so both compare against the start of day D+1.
                            Date date = value.getDate();
                            long time = date.getTime();
                            time += (long)24*60*60*1000; //one day
                            date.setTime(time);
                            value = new DfTime(date);
                        }
                        prepareDateSearchValue(strBuilder, unit, value, smgr, docbase);
                    }
                    else{
                        throw new java.lang.IllegalArgumentException("DateUnit can only be null or DAY for comparison.");
                    }

                    break;
                }

                case EQUAL:
                case NOT_EQUAL:
                {
                    // Equality supports no unit, DAY, MONTH and YEAR. WEEK, HOUR and MINUTE are
                    // rejected.
                    if(unit==null || unit==IFilterSpec.DateUnit.DAY || unit==IFilterSpec.DateUnit.MONTH || unit==IFilterSpec.DateUnit.YEAR){
                        if(unit==null){
                            // With no unit, a plain comparison against the full timestamp literal.
                            prepareDateSearchAttr(strBuilder, unit, attrFullQual, isRepeating);
                            strBuilder.append(getDateOperator(op));
                            prepareDateSearchValue(strBuilder, unit, value, smgr, docbase);
                        }
                        else{// to support query on a specific DAY or MONTH or YEAR
                            // EQUAL on a unit becomes a half-open range, " ( t.a>=start AND
                            // t.a<end ) ". NOT_EQUAL becomes " ( t.a<start OR t.a>=end ) ".
                            prepareStartBetweenDateSearchAttr(strBuilder, unit, attrFullQual, isRepeating);
                            if(op == IFilterSpec.DateOperation.EQUAL){
                                strBuilder.append(getDateOperator(IFilterSpec.DateOperation.GREATER_THAN_OR_EQUAL));
                            }
                            else{
                                strBuilder.append(getDateOperator(IFilterSpec.DateOperation.LESS_THAN));
                            }
                            prepareDateSearchValue(strBuilder, unit, value, smgr, docbase);
                            if(op == IFilterSpec.DateOperation.EQUAL){
                                strBuilder.append(" AND ");
                            }
                            else{
                                strBuilder.append(" OR ");
                            }
                            prepareBetweenDateSearchRepeatingAttr(strBuilder, attrFullQual);
                            if(op == IFilterSpec.DateOperation.EQUAL){
                                strBuilder.append(getDateOperator(IFilterSpec.DateOperation.LESS_THAN));
                            }
                            else{
                                strBuilder.append(getDateOperator(IFilterSpec.DateOperation.GREATER_THAN_OR_EQUAL));
                            }
                            // The end of a MONTH range is computed with a calendar one month
                            // later, so months of any length are covered exactly.
                            if(unit == IFilterSpec.DateUnit.MONTH){
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(value.getDate());
                                cal.add(Calendar.MONTH, 1);
                                prepareDateSearchValue(strBuilder, unit, new DfTime(cal.getTime()), smgr, docbase);
                            }
                            else{
                                // DAY and YEAR ranges end at the start literal plus one unit in
                                // days, "+1.0" or "+365.0".
                                prepareDateSearchValue(strBuilder, unit, value, smgr, docbase);
                                strBuilder.append("+");
                                prepareDateSearchWithin(strBuilder, unit, 1);
                            }
                            prepareEndBetweenDateSearchAttr(strBuilder);
                        }
                    }
                    else{
                        throw new java.lang.IllegalArgumentException("DateUnit can only be null, DAY, MONTH, YEAR for comparison.");
                    }
                    break;
                }

                case IN_LAST:
                {
                    // IN_LAST needs a unit to turn the count into days.
                    if(unit == null) {
                        throw new java.lang.IllegalArgumentException("DateUnit cannot be null for IN_LAST comparison.");
                    }

                    // Range ending at the value: " ( t.a<=V AND t.a>=V-N ) ", with V written at
                    // full precision. For example, DAY with 7 gives V-7.0.
                    prepareStartBetweenDateSearchAttr(strBuilder, unit, attrFullQual, isRepeating);
                    strBuilder.append(getDateOperator(IFilterSpec.DateOperation.LESS_THAN_OR_EQUAL));
                    prepareDateSearchValue(strBuilder, null, value, smgr, docbase);
                    strBuilder.append(" AND ");
                    prepareBetweenDateSearchRepeatingAttr(strBuilder, attrFullQual);
                    strBuilder.append(getDateOperator(IFilterSpec.DateOperation.GREATER_THAN_OR_EQUAL));
                    prepareDateSearchValue(strBuilder, null, value, smgr, docbase);
                    strBuilder.append("-");
                    prepareDateSearchWithin(strBuilder, unit, within);
                    prepareEndBetweenDateSearchAttr(strBuilder);		
                    break;
                }

                case IN_NEXT:
                {
                    // IN_NEXT needs a unit to turn the count into days.
                    if(unit == null) {
                        throw new java.lang.IllegalArgumentException("DateUnit cannot be null for IN_NEXT comparison.");
                    }

                    // Range starting at the value: " ( t.a>=V AND t.a<=V+N ) ", with N in days as
                    // computed by prepareDateSearchWithin.
                    prepareStartBetweenDateSearchAttr(strBuilder, unit, attrFullQual, isRepeating);
                    strBuilder.append(getDateOperator(IFilterSpec.DateOperation.GREATER_THAN_OR_EQUAL));
                    prepareDateSearchValue(strBuilder, null, value, smgr, docbase);
                    strBuilder.append(" AND ");
                    prepareBetweenDateSearchRepeatingAttr(strBuilder, attrFullQual);
                    strBuilder.append(getDateOperator(IFilterSpec.DateOperation.LESS_THAN_OR_EQUAL));
                    prepareDateSearchValue(strBuilder, null, value, smgr, docbase);
                    strBuilder.append("+");
                    prepareDateSearchWithin(strBuilder, unit, within);
                    prepareEndBetweenDateSearchAttr(strBuilder);
                    break;
                }

                // Other operations produce an empty string.
                default:
                    break;
            }
        } 

        return strBuilder.toString();      
    }


    // Helper to invoke the prepareXXX method matching the passed in predicate's class name
    private String invokePredicateHandler(IPredicate pred) throws DfException {
        Object result = null;
        String strName = null;
        try 
        {
            // The simple class name picks the handler. For example, ComparisonPredicate goes to
            // prepareComparisonPredicate, and any class name ending in FilterSpec goes to
            // prepareFilterSpec.
            strName = pred.getClass().getSimpleName();
            if ( strName.endsWith("FilterSpec") ) 
            {
                strName = "FilterSpec";
            }
            // Lookup uses the runtime class, so subclasses can override or add public prepare
            // methods.
            Class clazz = this.getClass();        

            // getMethod finds only public methods that take exactly one IPredicate, which are the
            // instance entry points, not the static overloads. If none exists it throws
            // NoSuchMethodException, which ends up in the catch below.
            Method eventMethod = clazz.getMethod("prepare"+strName, new Class[] {IPredicate.class} );

            if ( eventMethod != null ) 
            {
                result = eventMethod.invoke(this, new Object[]{pred});
            }
            else 
            {
                System.out.println("FilterSpecUtil::invokePredicateHandler unable to find handler 'prepare"+strName+"'");
            }
        }
        catch (Throwable t){
            System.out.println("FilterSpecUtil::invokePredicateHandler unable to invoke handler 'prepare"+strName+"'");
            throw new DfException(t);  
        }

        // Handlers return String, so the cast holds for every handler that follows the prepare
        // naming.
        return (String) result;	        
    }    

    /**
     * Wraps the text in single quotes without escaping. Callers escape first.
     */
    private static String toQuotedString(String str) {
        return "'" + str + "'";
    }

    /**
     * Singleton class containing the preferences read from nonASCIIcharsupportinRTQ.properties
     */
    private static class NonASCIICharSupportPreferences
    {
        /**
         * Base name of the properties bundle, looked up without an extension.
         */
        private static String ASCIICHAR_SUPPORT_PROPERTIES = "nonASCIIcharsupportinRTQ";
        /**
         * Created eagerly during class initialisation, so the bundle is read once per class loader
         * and never reloaded.
         */
        private static NonASCIICharSupportPreferences nonASCIICharSupportPreferences = new NonASCIICharSupportPreferences();

        private boolean supportForNonASCIIChar;
        /**
         * Support is switched on only when the property equals this exact value. Any other value
         * leaves it off.
         */
        private String uniqueIdentifier = "4c56ab3b-8582-41d6-b109-59b21f9df9e4";

        private NonASCIICharSupportPreferences()
        {
            ResourceBundle bpmBundle = null;
            try 
            {
                // Looks the bundle up with the default locale and the thread's context class
                // loader, which must be able to see the properties file.
                bpmBundle = PropertyResourceBundle.getBundle(NonASCIICharSupportPreferences.ASCIICHAR_SUPPORT_PROPERTIES, Locale.getDefault(), Thread.currentThread().getContextClassLoader());
                DfLogger.debug(FilterSpecUtil.class, "Loaded nonASCIIcharsupportinRTQ.properties", null, null);
            }
            catch (Throwable throwable) 
            {
                // A missing bundle is only logged at debug level, and support stays off.
                DfLogger.debug(FilterSpecUtil.class, "Unable to load resource bundle for {0}", new String[]{NonASCIICharSupportPreferences.ASCIICHAR_SUPPORT_PROPERTIES}, throwable);
            }
            if (bpmBundle == null)
            {
                DfLogger.debug(FilterSpecUtil.class, "nonASCIIcharsupportinRTQ resource bundle is null", null, null);
                this.supportForNonASCIIChar = false;
            }
            else
            {
                // The bundle was found, so the key is read here. If the key is absent, getString
                // throws MissingResourceException from this line, which is outside the try block.
                DfLogger.debug(FilterSpecUtil.class, "Got the value {0} for property sqlDb.rtq.supportNonASCIIChar", new String[]{bpmBundle.getString("sqlDb.rtq.supportNonASCIIChar")}, null);
                String propertyValue = bpmBundle.getString("sqlDb.rtq.supportNonASCIIChar");
                // An exact, case-sensitive string match is required to turn support on.
                if (propertyValue.equals(this.uniqueIdentifier)) {
                    this.supportForNonASCIIChar = true;
                }
            }
        }

        /**
         * Read by every string handler to choose between Java upper-casing and UPPER(...) around
         * literals.
         */
        boolean isNonASCIICharSupportNeeded()
        {
            return this.supportForNonASCIIChar;
        }

        static NonASCIICharSupportPreferences getInstance()
        {
            return nonASCIICharSupportPreferences;
        }
    }
}
