package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IDQLHint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a DQL statement as an inline view wrapped by an optional outer select; setters only
 * record parts, prepareStatement assembles them.
 */
public class DocbaseQuery
{
   /**
    * Creates an instance of DocbaseQuery
    */
   public DocbaseQuery()
   {
      // do nothing
   }   

   /**
    * Sets the table alias for the inline view
    * 
    * @param alias
    */
   public void setInlineViewTableAlias(String alias)
   {
      m_inlineViewAlias = alias;
   }
   /**
    * 
    * Lets you set the distinct flag for the inline view only
    * 
    * @param distinct Whether this return data set should distinct
    *                 attribute combinations.
    */
   public void setDistinctForInlineView(boolean distinct) {
      m_isDistinctForInline = distinct;
   }
   
   /** 
    * Adds Inline View Select Attr
    * 
    * @param strAttr
    * @param strAlias
    */
   public void addAttributeForInlineView(String strAttr, String strAlias)
   {
      // Attribute and alias lists are kept in step by index; the i-th alias belongs to the i-th
      // attribute.
      m_selectAttrsInline.add(strAttr);
      m_selectAttrAsInline.add(strAlias);
   }
   
   /**
    * Adds Inline View Group By Attr
    * 
    * @param strAttr
    */
   public void addGroupByAttributeForInlineView(String strAttr) {
      m_groupByAttrsInline.add(strAttr);
   }
   /**
    * Gets all the InlineView Select Attrs
    *
    */
   public List getSelectAttrsForInlineView() {
      return m_selectAttrsInline;
   }
   
   /**
    * Sets Inline View FROM possibly with a conjunction of
    * table joins with the using IDfType.typename
    * and join qualifiers between inner queries
    * 
    * @param strFromClause 
    * @param strJoinQual 
    */
   public void setSelectForInlineView(String strFromClause, String strJoinQual)
   {
      m_strFromsInline = strFromClause;
      m_strJoinQualsInline = strJoinQual;
   }

   /**
    * Sets Inline View WHERE portion of the query
    * 
    * @param strWhere
    */
   public void setWhereForInlineView(String strWhere)
   {
      m_strWheresInline = strWhere;
   }

   /** 
    * 
    * @param strFromClause
    * @param strJoinQual
    */
   public void addOuterJoinSelectForInlineView(String strFromClause, String strJoinQual)
   {
      // From and qualifier lists are parallel; a null or empty qualifier adds the join without an
      // ON clause.
      m_strOuterJoinFromsInline.add(strFromClause);
      m_strOuterJoinJoinQualsInline.add(strJoinQual);      
   }

   /**
    * Adds range clause for the inline view query
    * 
    * @param startRow
    * @param endRow 
    */
   public void setPagination(int startRow, int endRow)
   {
      // Pagination applies only when startRow is above zero and endRow is not below it; the
      // defaults of -1 leave it off.
      m_startRow = startRow;
      m_endRow = endRow;
   }
   
   /** Adds Order By for inline view query
    * 
    * @param strSort
    */
   public void setOrderByForInlineView(String strSort)
   {
      m_sortsInline = strSort;
   }
   
   /** Adds Outer Select Attr
    * 
    * @param strAttr 
    * @param strAlias 
    */
   public void addAttribute(String strAttr, String strAlias)
   {
      m_selectAttrs.add(strAttr);
      m_selectAttrAs.add(strAlias);
   }

   /**
    * Adds Join Select possibly with a conjunction of
    * table joins with the using IDfType.typename
    * and join qualifiers
    *  
    * @param strFromClause 
    * @param strJoinQual
    */
   public void addOuterJoinSelect(String strFromClause, String strJoinQual)
   {
      m_strOuterJoinFroms.add(strFromClause);
      m_strOuterJoinJoinQuals.add(strJoinQual);
   }

   /**
    * Adds Outer Order By
    * 
    * @param strSort
    */
   public void setOrderBy(String strSort)
   {
      m_sorts = strSort;
   }
   
   /**
    * Builds the complete query: the inline view wrapped by the outer query.
    * 
    * @return String
    */
   public String prepareStatement()
   {
      // The inline view is built first because the outer query embeds it as a subquery.
      String inlineQuery = prepareInlineViewQuery();
      return prepareFinalQuery(inlineQuery);
   }
   
   /**
    * Sets the user preferred attribute for the row count
    * 
    * @param rowCountAttr
    */
   public void setRowCountAttr(String rowCountAttr){
      m_rowCountAttr =rowCountAttr;
   }
   
   /**
    * Gets the row count alias. Any number that is returned from
    * inline view query for row count should be named with this alias.
    * 
    * @return String
    */
   public String getRowCountAlias(){
      return s_rowCountAlias; 
   }
   
   
   /**
    * Appends the left outer joins of the inline view.
    * 
    * @param bufDQL
    */
   private void prepareInlineViewQueryLeftOuterJoins(StringBuilder bufDQL){
      // Reads both lists at the same index, so they must have equal length.
      for (int i = 0; i < m_strOuterJoinFromsInline.size(); i++){
         bufDQL.append(" LEFT OUTER JOIN ");
         bufDQL.append(m_strOuterJoinFromsInline.get(i));
         String strJoinQual = m_strOuterJoinJoinQualsInline.get(i);
         if (strJoinQual != null && strJoinQual.length() > 0){
            bufDQL.append(" ON ").append(strJoinQual);
         }
      }
   }
   
   /**
    * Prepares the inner query.
    * 
    * @return The query as a String
    */
   private String prepareInlineViewQuery(){
      StringBuilder bufDQL = new StringBuilder(512);
      bufDQL.append("SELECT ");
      
      if (m_isDistinctForInline){
         bufDQL.append("DISTINCT ");
      }
      
      bufDQL.append(DocbaseQueryUtil.prepareSelectAttrs(m_selectAttrsInline, m_selectAttrAsInline));
      bufDQL.append(" FROM ").append(m_strFromsInline);
      
      prepareInlineViewQueryLeftOuterJoins(bufDQL);
      
      DocbaseQueryUtil.prepareWhereClause(
            m_strWheresInline,
            m_strJoinQualsInline,
            bufDQL);
      
      bufDQL.append(DocbaseQueryUtil.prepareGroupByClause(m_groupByAttrsInline));
      
      // With active pagination the inline sort goes into the RETURN_RANGE hint rather than an
      // ORDER BY clause.
      if (!(m_startRow > 0 && m_endRow >= m_startRow)) {
         if (m_sortsInline != null && m_sortsInline.length() > 0) {
            bufDQL.append(" ORDER BY ").append(m_sortsInline);
         }           
      }

      // Falls back to the default hint when none or an empty list was set; the default then stays
      // stored for later calls.
      if (m_dataListHint == null || m_dataListHint.size() <= 0) {
         // apply ENABLE default hints, if none is given.
         IDQLHint dqlHint[] = { new DefaultDQLHint() } ;
         m_dataListHint = Arrays.asList(dqlHint) ;
      }
      
      // Append ENABLE hint to the end of the select string.
      bufDQL.append(Util.resolveHints("ENABLE", m_dataListHint, new HintArguments(this)));

      return bufDQL.toString();
   }

   /**
    * Prepares query to get the row count
    * 
    * @return query as a String
    */
   public String prepareInlineViewQueryForRowCount(){
      // Reuses the inline FROM, joins and WHERE but omits grouping, ordering and hints;
      // m_rowCountAttr must be set or the query contains COUNT(null).
      StringBuilder bufDQL = new StringBuilder(512);
      bufDQL.append("SELECT ").append("COUNT(")
            .append(m_rowCountAttr).append(") AS ").append(s_rowCountAlias);
      bufDQL.append(" FROM ").append(m_strFromsInline);

      prepareInlineViewQueryLeftOuterJoins(bufDQL);

      DocbaseQueryUtil.prepareWhereClause(
            m_strWheresInline,
            m_strJoinQualsInline,
            bufDQL);

      return bufDQL.toString();
   }

   /**
    * Prepares the Final Query
    * 
    * @param inlineViewQuery
    * @return query as a String
    */
   private String prepareFinalQuery(String inlineViewQuery){
      // With no outer attributes the inline query is returned unchanged, so outer joins and the
      // outer ORDER BY are ignored.
      if (m_selectAttrs == null
         || m_selectAttrs.size() == 0)
      {
         // The final query is the same as an inline view query
         // when no outer select attributes are specified
         return inlineViewQuery;
      }
      
      StringBuilder bufDQL = new StringBuilder(1024);
      bufDQL.append("SELECT ");
      
      // Outer columns come first, then every inline column via the alias, for example "a AS b,X.*
      // FROM (...) X".
      bufDQL.append(DocbaseQueryUtil.prepareSelectAttrs(m_selectAttrs, m_selectAttrAs))
            .append(",").append(m_inlineViewAlias + ".* ");
      
      bufDQL.append(" FROM (").append(inlineViewQuery).append(") ")
            .append(m_inlineViewAlias);

      for (int i = 0; i < m_strOuterJoinFroms.size(); i++) {
         bufDQL.append(" LEFT OUTER JOIN ");
         bufDQL.append(m_strOuterJoinFroms.get(i));
         String strJoinQual = m_strOuterJoinJoinQuals.get(i);
         if (strJoinQual != null && strJoinQual.length() > 0){
            bufDQL.append(" ON ").append(strJoinQual);            
         }
      }
      if (m_sorts != null && m_sorts.length() > 0)
      {
         bufDQL.append(" ORDER BY ").append(m_sorts);
      }
      return bufDQL.toString();
   }

   public void setDataListHint(List<IDQLHint> dataListHint) 
   {
      m_dataListHint = dataListHint;
   }
   public int getStartRow(){
      return m_startRow;
   }

   public int getEndRow(){
      return m_endRow;
   }

   public String getSortsInline(){
      return m_sortsInline;
   }

   public boolean isDistinctForInline(){
      return m_isDistinctForInline;
   }
   
   /**
    * @return whether skip Optimize_top_row hint
    */
   public boolean canSkipOptimizeTopRow()
   {
      boolean rv = false;
      String val = Factory.getResourceBundle().getString(
            "SKIP_OPTIMIZE_TOP_ROW");
      if (val != null && val.length() > 0)
      {
         // Any value starting with "t" in any case, such as "true" or "T", turns the skip on; a
         // missing or empty value leaves it off.
         rv = val.toLowerCase().startsWith("t");
      }
      return rv;
   }
   
   /**
    * @return whether skip RETURN_TOP hint
    */
   public boolean canSkipReturnTop()
   {
      boolean rv = false;
      String val = Factory.getResourceBundle().getString(
            "SKIP_RETURN_TOP");
      if (val != null && val.length() > 0)
      {
         rv = val.toLowerCase().startsWith("t");
      }
      return rv;
   }

   private List<String> m_strOuterJoinFroms = new ArrayList<String>();
   private List<String> m_strOuterJoinJoinQuals = new ArrayList<String>();
   private List<String> m_selectAttrs = new ArrayList<String>();
   private List<String> m_selectAttrAs = new ArrayList<String>();
   private String m_sorts = null;
   
   private boolean m_isDistinctForInline = false;
   //Inline view parameters.
   private String m_strFromsInline = null;
   private String m_strJoinQualsInline = null;
   private List<String> m_strOuterJoinFromsInline = new ArrayList<String>();
   private List<String> m_strOuterJoinJoinQualsInline = new ArrayList<String>();
   private List<String> m_selectAttrsInline = new ArrayList<String>();
   private List<String> m_selectAttrAsInline = new ArrayList<String>();
   private String m_strWheresInline = null;
   private String m_sortsInline = null;
   private List<String> m_groupByAttrsInline = new ArrayList<String>();
   private int m_startRow = -1;
   private int m_endRow = -1;
   
   private String m_rowCountAttr = null;
   
   private String m_inlineViewAlias = "X";
   /**
    * Inline queries must name their row count column with this alias so callers can read it.
    */
   private static String s_rowCountAlias = "c";
   
   private List<IDQLHint> m_dataListHint;
}
