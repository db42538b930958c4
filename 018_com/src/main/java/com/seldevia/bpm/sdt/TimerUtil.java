/*
 * Rewrites comma-separated timer expressions, swapping the part after the dot in each
 * "$alias.name$" token between an SDT attribute name and its storage name, or between a process
 * parameter and its storage attribute. Both public methods run one shared routine, and an Action
 * value picks the direction. Lookups go through the process. The original name is kept when the
 * process is null, when the server lacks support, when the alias is neither an SDT nor a
 * parameter, or when a lookup throws IllegalArgumentException.
 */
package com.seldevia.bpm.sdt;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.ProcessParameterUtils;
import com.seldevia.bpm.utils.Configuration;
import com.seldevia.bpm.utils.SDTUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.common.DfException;

import java.util.Arrays;

public class TimerUtil 
{
	/**
	 * Chooses which direction updateStorageOrAttributeName converts each token.
	 */
	private static enum Action
	{
		USE_STORAGE_NAME,
		USE_ATTRIBUTE_NAME
	};
	
	/**
	 *  Convert SDT attribute names in the form "$SDT.StorageName$" to "$SDT.AttrName$"
	 *  E.g. "$TimerTestSdt_1.string_attr0$, $DateAfter_02012011$" -> "$TimerTestSdt_1.What_is_your_name$, $DateAfter_02012011$"         
	 *  @param       process - process
	 *  @param       timerActionStr - the expression that needs to be converted.
	 *  @return      String - converted string
	 */
    public static String convertSDTStorageNameToAttrName(IDfProcessEx process, String timerActionStr) throws DfException
    {
    	return updateStorageOrAttributeName(process, timerActionStr, Action.USE_ATTRIBUTE_NAME);
    }
    
	/**
	 *  Convert SDT attribute names in the form "$SDT.ParamName$" to "$SDT.StorageName$". 
	 *  E.g. "$Medical_Record_SDTp.person_dob$, $DateBefore_20091010$" -> 
	 *       "$Medical_Record_SDTp.string_attr0$, $DateBefore_20091010$"     
	 *  @param       process - process
	 *  @param       timerActionStr - the expression that needs to be converted.
	 *  @return      String - converted string
	 */
    public static String convertSDTAttrNameToStorageName(IDfProcessEx process, String timerActionStr) throws DfException
    {
    	return updateStorageOrAttributeName(process, timerActionStr, Action.USE_STORAGE_NAME);
    }
    
    private static String updateStorageOrAttributeName(IDfProcessEx process, String timerActionStr, Action action) throws DfException
    {
        // Input without "$" is returned as is, so its comma spacing is left untouched.
        if ( StringUtils.isEmpty(timerActionStr) || !timerActionStr.contains("$") ) 
        {
            return timerActionStr;
        }

    	StringBuilder attrNameValue = new StringBuilder();
        // Tokens are split on every comma and rejoined with ", ". For example, "$A.x$,$B$" comes
        // back as "$A.y$, $B$".
        String[] vars = timerActionStr.split(",");
        for ( String var : vars)
        {
        	var = var.trim();
        	// Tokens not shaped like "$alias.name$" are kept, trimmed, in their original place.
        	if ( !var.startsWith("$") || !var.contains(".") || !var.endsWith("$") ) 
            {
                attrNameValue.append(var).append(", ");
                continue;
            }
            
            String[] varInfo = var.substring(1,var.length()-1).split("\\.");
            // A token with more than one dot, such as "$A.b.c$", yields three parts and is kept
            // unchanged.
            if ( varInfo.length != 2 )
            {
                attrNameValue.append(var).append(", ");
                continue;
            }

            String name = "";
            if ( action == Action.USE_ATTRIBUTE_NAME)
            {
                name = getAttributeName(varInfo[0], varInfo[1], process);
            }
            else if ( action == Action.USE_STORAGE_NAME)
            {
                name = getStorageName(varInfo[0], varInfo[1], process);
            }
            // The alias is kept and only the part after the dot is replaced.
            attrNameValue.append("$").append(varInfo[0]).append(".").append(name).append("$").append(", ");
        }
        
        if ( attrNameValue.length() > 0 )
        {
            // Removes the trailing ", " added after the last token.
            return attrNameValue.substring(0, attrNameValue.length() - 2);
        }
        else
        {
            return attrNameValue.toString();
        }
    }
    
    static String getStorageName(String aliasName, String attrName , IDfProcessEx process) throws DfException
    {
        String name = attrName;
        if ( process == null )
        {
            return name;
        }

        try
        {
        
            // The SDT check runs first, so an alias that is both an SDT and a parameter is
            // resolved as an SDT.
            if ( Configuration.isServerSupportsPDM(process.getSession()) &&  
                 SDTUtils.isSDTType(process, aliasName ) )
            {
                name = SDTUtils.getStorageName( process, aliasName, attrName );
            }
            else if ( Configuration.isServerSupportsProcessParameter(process.getSession())  && 
                      Arrays.asList(process.getParameterNames()).contains(aliasName) )
            {
                // For a parameter the storage name comes only from its primitive type, so
                // parameters of the same primitive type share one storage name.
                name = ProcessParameterUtils.getStorageAttributeName(
                        process.getParameterMetaData(aliasName).getPrimitiveType());
            }
        } 
        catch (IllegalArgumentException ex)
        {
            // An IllegalArgumentException falls back to the unchanged name; a DfException still
            // propagates to the caller.
            return name;
        }
        return name;
    }

    static String getAttributeName(String aliasName, String storageName, IDfProcessEx process) throws DfException
    {
        String name = storageName;
        if ( process == null )
        {
            return name;
        }
        try
        {
            if ( Configuration.isServerSupportsPDM(process.getSession()) && 
                 SDTUtils.isSDTType(process, aliasName ) )
            {
                name = SDTUtils.getAttributeName(process, aliasName, storageName);
            }    
            else if ( Configuration.isServerSupportsProcessParameter(process.getSession()) && 
                      Arrays.asList(process.getParameterNames()).contains(aliasName) )
            {
                // For a parameter the result is the name of its primitive type, not the
                // parameter's own name.
                name = process.getParameterMetaData(aliasName).getPrimitiveType().getName();
            }
        } 
        catch (IllegalArgumentException ex)
        {
            return name;
        }
        
        return name;
    }
    
}
