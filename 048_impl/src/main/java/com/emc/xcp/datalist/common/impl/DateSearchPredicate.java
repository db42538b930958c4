/*
 * Date search predicate that adds an operation, an optional unit, a time value and a within count
 * to the attribute held by the superclass. The operation comes in through the constructor, and the
 * other parts are filled by setters. getValue hands the stored time out wrapped in a DateObject.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDateObject;
import com.emc.xcp.datalist.common.IDateSearchPredicate;
import com.emc.xcp.datalist.common.IFilterSpec;

public class DateSearchPredicate extends AttributeValuePredicate implements IDateSearchPredicate
{

   public DateSearchPredicate(IAttrDescriptor attr, IFilterSpec.DateOperation operation)
   {
      super(attr);
      setOperation(operation);
   }

   public IFilterSpec.DateOperation getOperation()
   {
      return m_operation;
   }

   public void setOperation(IFilterSpec.DateOperation operation)
   {
      this.m_operation = operation;
   }

   public IFilterSpec.DateUnit getUnit()
   {
      return m_unit;
   }

   public void setUnit(IFilterSpec.DateUnit unit)
   {
      m_unit = unit;
   }
  
   /**
    * Builds a new DateObject on every call, even when no time has been set and the wrapped value
    * is null.
    */
   public IDateObject getValue()
   {
      return new DateObject(m_timeObj);
   }

   public void setValue(IDfTime obj)
   {
      m_timeObj = obj;
   }
   
   public int getWithinValue()
   {
      return m_withinValue;
   }
   
   public void setWithinValue(int within)
   {
      m_withinValue = within;
   }
   
   /**
    * Starts from the superclass result and then also requires equal operation and unit (compared
    * with !=), within value and value; hashCode keeps the superclass one, which holds because
    * equality here only adds conditions.
    */
   public boolean equals(Object obj) {
      boolean isEqual = super.equals(obj) ;
      if (isEqual && obj instanceof DateSearchPredicate) {
         DateSearchPredicate otherobj = (DateSearchPredicate)obj ;
         if (getOperation() != otherobj.getOperation() ||
             getUnit() != otherobj.getUnit() ||
             !Util.isEqual(getWithinValue(), otherobj.getWithinValue()) ||
             !Util.isEqual(getValue(), otherobj.getValue())) {
            isEqual = false ;
         }
      }
      return isEqual ;
   }
   public int hashCode() {
      return super.hashCode();
   }
      
   private IFilterSpec.DateUnit   m_unit          = null;
   private IFilterSpec.DateOperation m_operation      = null;
   private IDfTime      m_timeObj         = null;
   /**
    * Stays 0 until setWithinValue is called, while unit and time start as null.
    */
   private int       m_withinValue     = 0;
}
