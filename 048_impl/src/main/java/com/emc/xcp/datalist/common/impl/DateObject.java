/*
 * Wraps an IDfTime so it can be passed on as an IDateObject.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.datalist.common.IDateObject;

public class DateObject implements IDateObject
{
   public DateObject(IDfTime date)
   {
      m_object = date;
   }

   private IDfTime m_object;
   
   public IDfTime getObject()
   {
      return m_object;
   }

}
