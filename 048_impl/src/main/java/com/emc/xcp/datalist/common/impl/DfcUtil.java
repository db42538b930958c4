package com.emc.xcp.datalist.common.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.operations.IDfFile;
import com.seldevia.registry.IDfClientRegistry;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class wraps calls to methods that create dfc objects.
 */
public class DfcUtil
{
   /**
    * Gets an instance of IDfId
    * 
    * @param id
    * @return IDfId
    */
   public static IDfId getId(String id) {
      // Each method creates its own DfClientX and holds no state between calls.
      IDfClientX cx = new DfClientX();
      return cx.getId(id);
   }
   
   /**
    * Gets an instance of IDfQuery
    * 
    * @return IDfQuery
    */
   public static IDfQuery getQuery() {
      IDfClientX cx = new DfClientX();
      return cx.getQuery();
   }
   
   /**
    * Gets an instance of IDfList
    * 
    * @return IDfList
    */
   public static IDfList getList() {
      IDfClientX cx = new DfClientX();
      return cx.getList();
   }
   
   /**
    * Gets an instance of IDfList with the given
    * element type
    * 
    * @param type
    * @return IDfList
    */
   public static IDfList getList(int type) {
      // Sets the element type before returning, so callers get a typed list.
      IDfClientX cx = new DfClientX();
      IDfList rv = cx.getList();
      rv.setElementType(type);
      return rv;
   }
   
   /**
    * Same as getList(type); the size is ignored.
    * @param type
    * @param size
    * @return IDfList
    */
   public static IDfList getList(int type, int size) {
      return getList(type);
   }
   
   /**
    * Gets an instance of IDfClientRegistry
    * 
    * @return IDfClientRegistry
    * @throws DfException
    */
   public static IDfClientRegistry getClientRegistry() throws DfException {
      IDfClientX cx = new DfClientX();
      return cx.getClientRegistry();
   }
   
   /**
    * Gets an instance of IDfLoginInfo
    * 
    * @return IDfLoginInfo
    */
   public static IDfLoginInfo getLoginInfo() {
      IDfClientX cx = new DfClientX();
      return cx.getLoginInfo();
   }
   
   /**
    * 
    * @param filePath
    * @return IDfFile
    * @throws DfException
    */
   public static IDfFile getFile(String filePath) throws DfException {
      IDfClientX cx = new DfClientX();
      return cx.getFile(filePath);
   }
   
   /**
    * 
    * Gets an instance of IDfTime based on the value of the
    * current system time
    * 
    * @return IDfTime
    */
   public static IDfTime getTime() {
      // Formats now with the default locale pattern and parses it back with that same pattern, so
      // the two always match; precision is limited to what that pattern keeps.
      Date now = new Date();
      SimpleDateFormat format = new SimpleDateFormat();
      String nowStr = format.format(now);
      return getTime(nowStr, format.toPattern());
   }
   
   /**
    * Gets an instance of IDfTime
    * 
    * @param time
    * @param pattern
    * @return IDfTime
    */
   public static IDfTime getTime(String time, String pattern) {
      IDfClientX cx = new DfClientX();
      return cx.getTime(time, pattern);
   }
   
   /**
    * @return IDfClient
    * @throws DfException
    */
   public static IDfClient getClient() throws DfException {
      IDfClientX cx = new DfClientX();
      return cx.getLocalClient();
   }

}
