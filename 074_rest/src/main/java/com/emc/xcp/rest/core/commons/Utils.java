package com.emc.xcp.rest.core.commons;

import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.mail.internet.MimeUtility;
import javax.servlet.http.HttpServletRequest;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.joda.time.format.ISODateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class Utils
{

    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(Utils.class);

    /** constant for type name */
    public static final String TYPE_NAME = "type-name";
    /** constant for process type name */
    public static final String PROCESS_TYPE_NAME = "process-type-name";
    /** constant for type category */
    public static final String TYPE_CATEGORY = "type-category";
    /** constant for type key , it is category + ":" + typeName */
    public static final String TYPE_KEY = "type-key";

    public static final String IS_ATTACHMENT="isAttachment";
    
    /** 
	 * Request attribute name indicating that a resumable file 
	 * upload is happening 
	 */
	public static final String RESUMABLE_FILEUPLOAD = "resumable";
	
    
    /**
     * @param input
     *            Date to format
     * @return Current date time in ISO8601 format.
     */
    public static final String dateToString(Date input) {
        if(input != null) {
            // Always printed in UTC as yyyy-MM-dd'T'HH:mm:ss.SSSZZ, with a trailing Z. A null date
            // gives null.
            return ISODateTimeFormat.dateTime().withZoneUTC().print(input.getTime());
        }
        return null;
    }
    /**
     * @param xmlCalendar
     *            xmlCalendar to format
     * @return String for a given xmlCalendar instance
     */
    public static final String dateToString(XMLGregorianCalendar xmlCalendar) {
        // A null calendar gives null through toDate.
        return dateToString(toDate(xmlCalendar));
    }

    /**
     * @param xmlCalendar
     * @return the date of the calendar, or null if the calendar is null
     */
    public static Date toDate(XMLGregorianCalendar xmlCalendar) {
        return xmlCalendar == null ? null : xmlCalendar.toGregorianCalendar().getTime();
    }


    /**
     * @param input
     *            String to format
     * @return Date for a given string date time in ISO8601 format.
     * @throws ParseException
     */
    public static final Date stringToDate(String input) throws ParseException {
        if(StringUtils.isNotBlank(input)) {
            // Blank input returns null. Malformed text throws Joda's IllegalArgumentException, not
            // ParseException.
            return ISODateTimeFormat.dateTimeParser().parseDateTime(input).toDate();
        }
        return null;
    }

    /**
     * @param input
     *            chcek for UUID format
     * @return boolean if it is in proper UUID format or not
     */
    public static boolean isUUID(String input) {
        boolean result = false;

        // Blank input is never a UUID; anything else is decided by UUID.fromString.
        if(StringUtils.isNotBlank(input)) {
            try {
                UUID.fromString(input);
                result = true;
            } catch(IllegalArgumentException ex) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Encodes the File Name using MimeUtility or URLEncoder techniques, depending on the
     * client. IE (Trident), Opera and Java clients get the URLEncoder technique, all
     * others the MimeUtility technique
     * 
     * @param userAgent
     *            user agent to check for browser preference.
     * @param fileName
     *            Actual FileName to encode
     * @param isUrlEncode
     *            Whether to encode file name using URL encoding technique
     * @return Encoded File name
     * @throws UnsupportedEncodingException
     */
    public static String encodeFileName(String userAgent, String fileName, boolean isUrlEncode)
            throws UnsupportedEncodingException {

        String encodedFileName;
        // This is a substring match on the agent; a null agent takes the MIME branch.
        if(userAgent != null
                && (userAgent.contains("Trident/") || userAgent.contains("Opera") || userAgent
                        .toLowerCase().contains("java"))) {

            String key0 = "%20";
            String key1 = "%2520";
            // URLEncoder turns spaces into '+', so each space is first swapped for a marker and
            // turned back into %20 after encoding. The marker gains a '%' until it no longer
            // occurs in the name, so a literal %20 already in the name is not mistaken for a
            // space.
            while(fileName.indexOf(key0) != -1) {
                key0 = "%" + key0;
                key1 = "%25" + key1;
            }
            fileName = fileName.replaceAll(" ", key0);
            encodedFileName = URLEncoder.encode(fileName, "UTF-8");
            // For "a b": "a%20b", then "a%2520b", then "a%20b". For "x%20y z": the marker is
            // "%%20", encoding gives "x%2520y%25%2520z", and the result is "x%2520y%20z".
            encodedFileName = encodedFileName.replaceAll(key1, "%20");
            logger.debug("Encoding the File Name using URL Encoder " + encodedFileName);
        }
        else {
            // Non-ASCII names come back as an RFC 2047 encoded word.
            encodedFileName = MimeUtility.encodeWord(fileName, "UTF-8", null);
            logger.debug("Encoding the File Name using MIME standards" + encodedFileName);
        }
        if(isUrlEncode) {
            // This encodes the already encoded result again, so a '%' from the first pass becomes
            // "%25".
            encodedFileName = URLEncoder.encode(encodedFileName, "UTF-8");
        }
        return encodedFileName;

    }

    
    /**
     * check whether the given object id is content type or not
     * 
     * @param rObjectId the object Id to be validated
     * @return true if the given object id corresponds to content type, false otherwise
     */
    public static boolean isContentType(String rObjectId)
    {
        // check for null pointer
        if (StringUtils.isNotBlank(rObjectId) && DfId.isObjectId(rObjectId))
        {
            // one hard-coded check for content type
            return new DfId(rObjectId).getTypePart() == 9;
        }

        return false;
    }
    
    /**
     * check whether the given object id is folder type or not
     * 
     * @param rObjectId the object Id to be validated
     * @return true if the given object id corresponds to folder, false otherwise
     */
    public static boolean isFolderType(String rObjectId)
    {
        // check for null pointer
        if (StringUtils.isNotBlank(rObjectId) && DfId.isObjectId(rObjectId))
        {
            // one hard-coded check for folder
            return new DfId(rObjectId).getTypePart() == IDfId.DM_FOLDER;
        }

        return false;
    }
    
    /**
     * check whether the given object id is cabinet type or not
     * 
     * @param rObjectId the object Id to be validated
     * @return true if the given object id corresponds to cabinet, false otherwise
     */
    public static boolean isCabinetType(String rObjectId)
    {
        // check for null pointer
        if (StringUtils.isNotBlank(rObjectId) && DfId.isObjectId(rObjectId))
        {
            // one hard-coded check for cabinet
            return new DfId(rObjectId).getTypePart() == 12;
        }

        return false;
    }
    
    /**
     * check if it is member type or not
     * 
     * @param typeName the type name to be validated
     * @return true if the given object type corresponds to member, false otherwise
     */
    public static boolean isMemberType( String typeName )
    {
    	// Exact, case-sensitive match; null is never a member type.
    	if( typeName != null && typeName.equals(BuiltInType.MEMBER.value()) )
    	{
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * @return CommonParams Common params provided in query
     */
    public static CommonParams getCommonParams()
    {
        // Null if nothing is stored in request scope under the class name. Outside a request,
        // currentRequestAttributes throws IllegalStateException.
        return (CommonParams) RequestContextHolder.currentRequestAttributes()
                        .getAttribute(CommonParams.class.getName(), RequestAttributes.SCOPE_REQUEST);
    }
    


    /**
     * @return typeName from URL
     */
    public static String getTypeName()
    {
        return (String) RequestContextHolder.currentRequestAttributes()
                        .getAttribute(TYPE_NAME, RequestAttributes.SCOPE_REQUEST);
    }

    /**
     * @return boolean returns true if "page" is set in URL as query param
     */
    public static boolean isPageNoRequested()
    {
        HttpServletRequest req =
                        ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes())
                                        .getRequest();
        // A parameter that is present but blank counts as not requested.
        return StringUtils.isNotBlank(req.getParameter(CommonParamsConstants.PAGE));
    }

    /**
     * @return boolean returns true if "items-per-page" is set in URL as query param
     */
    public static boolean isItemsPerPageRequested()
    {
        HttpServletRequest req =
                        ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes())
                                        .getRequest();
        return StringUtils.isNotBlank(req.getParameter(CommonParamsConstants.ITEMS_PER_PAGE));
    }

    /**
     * @return String, returns the request context path
     */
    public static String getRequestContextPath()
    {
        HttpServletRequest req =
                        ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes())
                                        .getRequest();

        String contextPath = null;
        final StringBuffer url = new StringBuffer();
        String scheme = req.getScheme();
        final int port = req.getServerPort();

        url.append(scheme);
        url.append("://");
        url.append(req.getServerName());
        if((scheme.equals("http") && port != 80) || (scheme.equals("https") && port != 443))
        {
            url.append(':');
            url.append(req.getServerPort());
        }
        url.append(req.getContextPath());
        contextPath = url.toString();


        // If "localhost" appears in the get url request, replace it with
        // "127.0.0.1"
        if(contextPath.contains("localhost"))
        {
            // Every occurrence is replaced, including one inside the context path itself.
            contextPath = StringUtils.replace(contextPath, "localhost", "127.0.0.1");
        }

        return contextPath;
    }

    /**
     * Get process type name from url path if present
     * 
     * @return String process type name value
     */
    public static String getProcessTypeName()
    {
        return (String) RequestContextHolder.currentRequestAttributes()
                        .getAttribute(PROCESS_TYPE_NAME, RequestAttributes.SCOPE_REQUEST);
    }

    /**
     * calculate typeKey from input param
     * 
     * @param category type category
     * @param typeName type name
     * @return the calculated type key
     */
    public static String getTypeKey(String category, String typeName)
    {
        // Same format as TYPE_KEY: ("bo", "loan") gives "bo:loan", and a null part becomes the
        // text "null".
        String typeKey = category + ":" + typeName;
        return typeKey;
    }

    /**
     * Get type category from url path if present
     * 
     * @return String category name value
     */
    public static String getCategory()
    {
        return (String) RequestContextHolder.currentRequestAttributes()
                        .getAttribute(TYPE_CATEGORY, RequestAttributes.SCOPE_REQUEST);
    }

    /**
     * Get type key(type name + type category) from url path
     * 
     * @return String type key
     */
    public static String getTypeKey()
    {
        return (String) RequestContextHolder.currentRequestAttributes()
                        .getAttribute(TYPE_KEY, RequestAttributes.SCOPE_REQUEST);
    }

    /**
     * Get request URI from request
     * 
     * @return request URI
     */
    public static String getRequestURI()
    {
        HttpServletRequest req =
                        ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes())
                                        .getRequest();
        if(req != null)
        {
            return req.getRequestURI();
        }
        return null;
    }


    /**
     * Get path from request
     * 
     * @return the request URI without the context path and the leading slash
     */
    public static String getPath()
    {
        HttpServletRequest req =
                        ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes())
                                        .getRequest();

        if(req != null)
        {
            String requestUri = req.getRequestURI();
            String contextPath = req.getContextPath();
            String path = null;
            if(StringUtils.isNotBlank(contextPath))
            {
                // Assumes the URI starts with the context path: "/ctx/cases/1" with "/ctx" gives
                // "/cases/1".
                path = requestUri.substring(contextPath.length());
            }
            else
            {
                path = requestUri;
            }
            // Removes the first '/' wherever it is, so "/cases/1" becomes "cases/1"; a path with
            // no slash is unchanged.
            path = path.replaceFirst("/", "");

            return path;
        }
        return null;
    }
    
    /**
     * Check from the request scope if this is an attachment type request
     * @return true if current request has attachment param set else return false
     */
    public static boolean isAttachment()
    {
        // The attribute must be set as a Boolean for any request that reaches this method; a
        // missing value throws NullPointerException on unboxing.
        return (Boolean) RequestContextHolder.currentRequestAttributes()
                        .getAttribute(IS_ATTACHMENT, RequestAttributes.SCOPE_REQUEST);
    }
    
    /**
     * This method navigate through all fragments including inherited fragments
     * and gives fragment attribute set for which it does not check for 
     * attachment
     * 
     * @param businessDataTypeDO
     * @return the names of all fragments of the type and its parents
     */
    public static Set<String> getAllFragments(BaseTypeDefinitionDO businessDataTypeDO)
    {
    	// A set, so a fragment name declared at several levels of the hierarchy appears once.
    	Set<String> fragments = new HashSet<>();
    	
    	if (businessDataTypeDO != null)
    	{
    	    // Recursion stops at the document, folder and xcp_RootBO types, whose own fragments
    	    // are left out, or at a null parent. getName must not return null.
    	    if(!businessDataTypeDO.getName().equals(BuiltInType.DOCUMENT.value()) && 
    	                    !businessDataTypeDO.getName().equals(BuiltInType.FOLDER.value()) &&
    	                    !businessDataTypeDO.getName().equals("xcp_RootBO")){
    	        logger.debug("bo name ="+businessDataTypeDO.getName());
        		fragments.addAll(businessDataTypeDO.getFragments());
        		fragments.addAll(getAllFragments(businessDataTypeDO.getParent()));
            }
    	    logger.debug("fragments size = "+fragments.size());
    	}
    	return fragments;
    }
    
    /**
     * Get the resumable parameter value from request
     * 
     * @return true if resumable request comes, else return false
     */
    public static boolean isResumableFileUploadRequest()
    {
    	String resumableFileStatus= (String)RequestContextHolder.currentRequestAttributes()
    															.getAttribute(RESUMABLE_FILEUPLOAD, 
    																		  RequestAttributes.SCOPE_REQUEST);
    	
    	// Case-insensitive. Any other value, or no value at all, means not resumable.
    	if( resumableFileStatus != null && resumableFileStatus.equalsIgnoreCase("true") )
    	{
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * 
     * check whether the given object id is valid or not
     * @param id : the object Id to be validated
     * @return true if the id is a valid object id
     */
    public static boolean isValidObjectId(String id){
    	// Uses isEmpty rather than isNotBlank, so a whitespace-only id still reaches DfId.
    	if(!StringUtils.isEmpty(id)){
    		DfId dfId = new DfId(id);
    		return dfId.isObjectId();
    	}
    	return false;
    }

    /**
     * 
     * check whether the current user has admin privileges(superuser/sysadmin) or not
     * @return true if user has admin privileges
     */
    public static boolean hasAdminPrivileges(){
        // Passes when the superuser bit (16) or the system administrator bit (8) is set.
        int priv = RepositoryContextHolder.getUserPrivileges();
        // 16 = superuser, 8 = system administrator
        if((priv & 16) != 0 
                || (priv & 8) != 0){
            return true;
        }
        return false;
    }

   
  
}
