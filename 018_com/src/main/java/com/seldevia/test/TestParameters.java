package com.seldevia.test;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
  * Handles the gathering together of test parameters for the external tests.
  *  
  * Uses a resource bundle named "test" (test.properties) located on the classpath.
  *
  * Checks for a parameter set as a system property, if not found
  * checks in the resources, if not found, uses the default values.
  *
  */
public class TestParameters {
	// values that will be used if not found in either the system properties or resources
	private static int default_pollingIntervalInMilliSecs=3000;//3 seconds
	private static int default_pollingIntervalInboundInitiateInMilliSecs=6000;//6 seconds
	/**
	 * 6 polls at the default 3000 ms interval is 18 seconds.
	 */
	private static int default_maxPollingsBetweenManualAcivities= 6;//6*3= 18 seconds

	private static   final String default_docbasename = null;
	private static   final String default_username    = null;
	private static   final String default_password    = null;

	
    // property names
    public static final String DOCBASE_NAME               = "docbase.name";
    public static final String USER_NAME                  = "docbase.admin.user";
    public static final String PASSWORD                   = "docbase.admin.password";
	public static final String POLLING_INTERVAL           = "test.pollingInterval";
	public static final String POLLING_INTERVAL_INBOUND_INITIATE           = "test.pollingIntervalForInboundInitiate";
	public static final String MAX_POLLINGS               = "test.maxPollingsBetweenActivities";

	private static ResourceBundle testResources           = null;
    private static String docbaseName;
    private static String docbaseUser;
    private static String docbasePassword;
    private static int pollingInterval;
    private static int pollingIntervalInboundInitiate;
    private static int maxPollingsBetweenActivities;

	static Logger logger = Logger.getLogger ( TestParameters.class );
     

	/**
	  * At this time, this is a static lookup class.
	  *
	  */
	static{
		// A missing bundle leaves testResources null, and every lookup below must allow for that.
		try{
			testResources = ResourceBundle.getBundle ( "test" );
		}catch(Exception e){}//unable to find the resource bundle
		

		System.getProperties();

		//start with docbasename
		docbaseName= System.getProperty(DOCBASE_NAME);
		String pollingIntervalStr = System.getProperty(POLLING_INTERVAL);

		boolean basePropsFound=false;
		// The docbase name decides where all three connection values come from. If it is set as a
		// system property, user and password are read from system properties too and are never
		// mixed with the bundle.
		if(docbaseName == null || docbaseName.trim().equals ( "" )){
			if(testResources != null){
				try{
					//docbase name property could not be found in system property list.  Use resource
					docbaseName=testResources.getString(DOCBASE_NAME);
					docbaseUser=testResources.getString(USER_NAME);
					docbasePassword=testResources.getString(PASSWORD);
					// Only set once all three keys are found. If any key is missing, all three
					// fall back to the defaults, including a name that was already read.
					basePropsFound=true;
				}catch(MissingResourceException mre) {
					logger.warn("test.properties does not contain base properties such as Docbasename,username etc.  "+
							   "Hence using default hardcoded values in TestParameters.");
				}
			}else{
				//unable to find the resource bundle or system properties; use default
				
				logger.warn("test.properties file not found in classpath and params not passed with -D options.  Hence using default hardcoded values in TestParameters.");
				
			}
			if(!basePropsFound){
				//unable to find the resource bundle or system properties; use default
				docbaseName=default_docbasename;
				docbaseUser=default_username;
				docbasePassword=default_password;
			}
		}else{
			//found docbase name property in system property lists.  so get the rest from system properties.
			docbaseUser= System.getProperty(USER_NAME);
			docbasePassword= System.getProperty(PASSWORD);
		}

			boolean extPropsFound=false;
			// The polling interval decides the source for all three polling values. When it comes
			// from system properties, the other two are parsed only if present and otherwise stay
			// 0, not the defaults.
			if(pollingIntervalStr == null || pollingIntervalStr.trim().equals ( "" ))
			{
				if(testResources != null)
				{
					try
					{
						//Polling int property could not be found in system property list.  Use resource
						pollingInterval=Integer.parseInt(testResources.getString(POLLING_INTERVAL));
						pollingIntervalInboundInitiate=Integer.parseInt(testResources.getString(POLLING_INTERVAL_INBOUND_INITIATE));
						maxPollingsBetweenActivities=Integer.parseInt(testResources.getString(MAX_POLLINGS));
						extPropsFound=true;
					}
					catch(MissingResourceException mre)
					{
						logger.warn("test.properties does not contain ext properties such as Polling Ineterval etc.  "+
								   "Hence using default hardcoded values in TestParameters.");
					}
				}
				else
				{
					//unable to find the resource bundle or system properties; use default

					logger.warn("test.properties file not found in classpath and params not passed with -D options.  Hence using default hardcoded values in TestParameters.");

				}
				if(!extPropsFound)
				{
					//unable to find the resource bundle or system properties; use default
					pollingInterval=default_pollingIntervalInMilliSecs;
					pollingIntervalInboundInitiate=default_pollingIntervalInboundInitiateInMilliSecs;
					maxPollingsBetweenActivities=default_maxPollingsBetweenManualAcivities;
				}
			}
			else
			{
				//found polling interval property in system property lists.  so get the rest from system properties.
				if(System.getProperty(POLLING_INTERVAL) != null)
				{
					pollingInterval = Integer.parseInt(System.getProperty(POLLING_INTERVAL));
				}
				if(System.getProperty(POLLING_INTERVAL_INBOUND_INITIATE)!=null)
				{
					pollingIntervalInboundInitiate = Integer.parseInt(System.getProperty(POLLING_INTERVAL_INBOUND_INITIATE));
				}
				if(System.getProperty(MAX_POLLINGS)!=null)
				{
					maxPollingsBetweenActivities = Integer.parseInt(System.getProperty(MAX_POLLINGS));
				}
			}
	
		
	}


	/**
	 * This method returns the property corresponding to <code>propertyName</code>.
	 * The Value for the property is determined in the following order.
	 * <br/>
	 * 1. From the system properties.<br/>
	 * 2. From the container provided test properties file found with the name <code>test.properties</code><br/>
	 * <br/> 
	 * Also supports in-line property reference resolution. This means you can use a property inside a property value.<br/>
	 * For example. if a.b is defined as ${a.c}d and a.c is defined as <br/>
	 * /e then a.b = /ed. this will be true whether a.c is defined in system properties or resource bundle.<br/> 
	 * <br/>If the inline property reference could not be resolved then the return value contains the original unchanged
	 * in-line property reference such as ${circular-1}xyz for example.<br/> 
	 * <br/>However a circular reference of the form b=${c}d and c=${b}e will be thrown as exception<br/>
	 * 
	 * @param propertyName The Name of the property to retrieve.
	 * @return The value for the property.
	 */
	public static String getPropertyValue(String propertyName)
	{
		Stack<String> referencedSofar = new Stack<String>();
		return getPropertyValue(propertyName, referencedSofar);
	}

	private static String getPropertyValue(String propertyName, Stack referencesSeen)
	{
		// The stack holds the chain of properties currently being resolved. Meeting a name again
		// means a cycle, such as b=${c}d and c=${b}e, so it fails instead of recursing without
		// end.
		if (referencesSeen.contains(propertyName))
		{
			throw new RuntimeException("Property '" + propertyName + "' is circularly defined in test.properties");
		}
		referencesSeen.push(propertyName);

		String propertyValue = System.getProperty(propertyName);
		// An empty or blank system property counts as unset, so the bundle value is used in its
		// place.
		if(propertyValue == null || propertyValue.trim().equals ( "" ))
		{
			try 
			{
				// When testResources is null this throws, the exception is caught, and the system
				// property value, possibly null or blank, is kept.
				propertyValue = testResources.getString(propertyName); // Get it from the resource bundle
			}
			catch (Exception e) 
			{
				// not found in the resource bundle; keep the system property value
			}
		}

		if(propertyValue != null && !propertyValue.trim().equals("")) {
			propertyValue = replaceInlineProperties(propertyValue, referencesSeen);
		}

		// The pop lets the same property appear twice on separate branches, as in ${x}${x},
		// without being reported as circular.
		referencesSeen.pop();
		return propertyValue;
	}

	private static String replaceInlineProperties(String value, Stack referencesSeen) {
		// Reluctant match, so "${a}${b}" gives two references rather than one spanning both.
		Pattern pattern = Pattern.compile("\\$\\{.*?\\}");
		Matcher matcher = pattern.matcher(value);
		StringBuffer resolvedValue = new StringBuffer();
		while (matcher.find()) {
			String property = matcher.group();
			String val = getPropertyValue(property.substring(2,property.length()-1), referencesSeen);
			// An unresolved reference is kept as its literal text, e.g. "${missing}xyz" stays
			// unchanged.
			if (val == null) {
				val = property;
			}
			// quoteReplacement stops "$" or "\" in a resolved value from being read as group
			// references.
			matcher.appendReplacement(resolvedValue, Matcher.quoteReplacement(val));
		}
		matcher.appendTail(resolvedValue);
		return resolvedValue.toString();
	}

	/**
	  * This method returns the property corresponding to <code>propertyName</code>.
	  * If specific value has not been set for this <code>propertyName</code>
	  * returns the value specified by <code>defaultValue</code>. 
	  * The property value is resolved as in {@link #getPropertyValue(String)}.
	  * 
	  * @param propertyName The Name of the property to retrieve.
	  * @param defaultValue The default value to return if the property has not been specified.
	  * @return The specific value or the default value.
	  */		
	public static String getPropertyValue(String propertyName, String defaultValue) {
		String value = getPropertyValue(propertyName);
		// Only null falls back to the default, so a blank value found in both sources is returned
		// as is.
		if (value == null) {
			return defaultValue;
		}
		return value;
	}

    public static String               getDocbaseName()                  { return docbaseName; }

    public static String               getDocbaseUser()                  { return docbaseUser; }
    
    public static String               getDocbasePassword()             { return docbasePassword; }

    public static int               getPollingInterval()             { return pollingInterval; }

    public static int               getPollingIntervalInboundInitiate()             { return pollingIntervalInboundInitiate; }

    public static int               getMaxPollingsBetweenActivities()             { return maxPollingsBetweenActivities; }

    public static IDfSessionManager    getSessionManager() 
        throws DfException
    {
        // Uses the values fixed at class load. Later changes to system properties have no effect
        // on these getters.
        return DocbaseUtils.createIDfSessionManager ( docbaseName, docbaseUser, docbasePassword);
    }

}
