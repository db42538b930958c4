/*
 * Holds one row of attribute values, keyed by the pair of object type and attribute name, where a
 * List value stands for a repeating attribute. Each get or set builds a fresh DataRowKey, so a
 * lookup finds a stored value only through the key's equals and hashCode, never by object
 * identity.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.datalist.common.IObjectType;

import java.util.HashMap;
import java.util.List;

public class DataRow implements IDataRow
{
   private HashMap<DataRowKey,Object> m_map = null;

   public DataRow()
   {
      m_map = new HashMap<DataRowKey,Object>() ;
   }
   private DataRowKey getKey(IObjectType type, String attrName)
   {
        return new DataRowKey(type, attrName) ;
   }    
   public Object getValue(IObjectType type, String attrName)
   {
      return m_map.get(getKey(type, attrName)) ;
   }
   
   /**
    * Returns false for a single value and also for a pair that was never set, since null is not an
    * instance of List.
    */
   public boolean isRepeatingValues(IObjectType type, String attrName)
   {
     Object rv = getValue(type, attrName) ;
     return (rv instanceof List) ;     
   }
   
   /**
    * Throws ClassCastException when the stored value is a single non-list value, so check
    * isRepeatingValues first.
    */
   public List getRepeatingValues(IObjectType type, String attrName)
   {
      return (List)m_map.get(getKey(type, attrName)) ;
   }
   
   public void setValue(IObjectType type, String attrName, Object value)
   {
      type.getTypeName() ;
      
      m_map.put(getKey(type, attrName), value) ;
   }

   public String toString() {
      StringBuilder strBuilder = new StringBuilder();
      
      // Pairs come out in HashMap order, so their order in the text is unspecified; each list
      // element gets a trailing "+", e.g. values a and b for attribute x of type T give
      // "T.x=a+b+;".
      for (DataRowKey key : m_map.keySet()) {
         Object obj = m_map.get(key) ;
         StringBuilder rv = new StringBuilder() ;

         if (obj instanceof List) {
            List l = (List)obj ;
            for (Object o : l)
               rv.append(o).append("+") ;
         }
         else {
            rv.append(obj) ;
         }
         
         strBuilder.append(key.type.getTypeName()).append(".").append(key.attr).append("=").
            append(rv.toString()).append(";");
      }
      
      return strBuilder.toString();
   }
   
   private class DataRowKey
   {
      IObjectType type ; String attr ;
      DataRowKey(IObjectType type, String attr)  {
         this.type = type ; this.attr = attr ;
      }
      
      /**
       * Mixes type name, relate-to type and attribute name; keep it consistent with equals so that
       * equal keys hash alike.
       */
      public int hashCode()
      {
         return (type.getTypeName()+  type.getRelateToType() + attr).hashCode() ;
      }
      
      public boolean equals(Object obj)
      {
         if (!(obj instanceof DataRowKey)) return false;
         DataRowKey other = (DataRowKey)obj;
         return Util.isStringEqual(attr, other.attr) && Util.isEqual(type, other.type) ;
      }
   }
}
