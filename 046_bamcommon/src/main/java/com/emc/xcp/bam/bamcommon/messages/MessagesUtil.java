package com.emc.xcp.bam.bamcommon.messages;

import com.emc.xcp.bam.bamcommon.utils.ResourceUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.springframework.context.MessageSource;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.core.io.Resource;

public abstract class MessagesUtil {

	private static final String MESSAGES_CLASSPATH = "messages/";
	private static final String PROP_SUFFIX = "*.properties";
	/**
	 * With classpath*: the search covers every jar and directory on the classpath, not only the
	 * first match.
	 */
	private static final String CLASSPATH_PATTERN = "classpath*:" + MESSAGES_CLASSPATH
			+ PROP_SUFFIX;

	private static ResourceBundleMessageSource messageSource;
	/**
	 * Plain static flag with no locking, so two threads calling getMessageSource at the same time
	 * can both run init.
	 */
	private static boolean isInitilized = false;

	/**
	 * Calling init again builds a new message source and drops any source set through
	 * setMessageSource.
	 */
	public static void init() {
	    String[] messagesClasspath = getMessagesLocation();
		messageSource = new ResourceBundleMessageSource();
		messageSource.setBasenames(messagesClasspath);
		setInitilized(true);
	}
	
	private static String[] getMessagesLocation(){
	    // Multiple message  files
        try {
            // Uses a set because each locale variant of a bundle yields the same base name, for
            // example messages_fr.properties and messages.properties both give "messages".
            Set<String> baseNamesSet = new HashSet<>();
            Resource[] resources = ResourceUtils.getMultipleConfigurationFilesResources(CLASSPATH_PATTERN);
            for (Resource resource : resources) {
                baseNamesSet.add(getBaseName(resource.getFilename()));
            }            
            // Iteration order of the HashSet is unspecified, so the order of the base names is
            // too, and when the same key is in two bundles the one that wins is not fixed.
            String[] locations = new String[baseNamesSet.size()];
            Iterator<String> iterator = baseNamesSet.iterator();
            for (int i = 0; i < locations.length; i++) {
                locations[i] = MESSAGES_CLASSPATH  + iterator.next();
            }
            return locations;
        } catch (IOException e) {
            // I/O failure while scanning is rethrown unchecked, so getMessage callers see an
            // IllegalArgumentException.
            throw new IllegalArgumentException("I/O problem occured, can't obtain messages", e);
        }
	}
	
	/**
	 * Cuts at the first '.' and then at the first '_', for example "app_errors_de.properties"
	 * gives "app", not "app_errors". A file name with no '.' makes substring throw.
	 */
	private static String getBaseName(String fileName){
	       int indexOf = fileName.indexOf('.');
	        String fileNameBase = fileName.substring(0, indexOf);
	        indexOf = fileNameBase.indexOf('_');
	        String baseName = fileNameBase;
	        if (indexOf != -1){
	            baseName = fileNameBase.substring(0, indexOf);
	        }
	        return baseName;
	}
	
	public static MessageSource getMessageSource() {
		// Lazy init on first use; a source set through setMessageSource is kept.
		if (!isInitilized()) {
			init();
		}
		return messageSource;
	}

	public static String getMessage(String code) {
		return getMessage(code, Locale.getDefault());
	}

	public static String getMessage(String code, Locale locale) {
		return getMessage(code, (Object[]) null, locale);
	}

	public static String getMessage(String code, Object[] args) {
		return getMessage(code, args, Locale.getDefault());
	}

	public static String getMessage(String code, Object[] args, Locale locale) {
		return getMessage(code, args, null, locale);
	}

	/**
	 * This method retrieves message with the given code from messages.properties bundle,
	 * with any arguments substituted into the message, using the locale given<br>
	 * <B>Note:</B> Arguments wrapped in curly brackets in the message can start with
	 * 0 (i.e. {0}) , and will be used for positional replacement in the message</br>
	 * @param code - message key
	 * @param args - values to be used in a positional replacement into the message
	 * @param defaultMsg - default message to be returned if no message can be resolved for the given code and locale
	 * @param locale - locale to load message from
	 * @return the message with inserted args if needed
	 */
	public static String getMessage(String code, Object[] args, String defaultMsg, Locale locale) {
		String msg;
		try {
			msg = getMessageSource().getMessage(code, args, defaultMsg, locale);
		} catch (NoSuchMessageException e) {
			// When nothing resolves and there is no default, the exception text is returned
			// instead of throwing.
			msg = e.getMessage();
		}
		return msg;
	}

	/**
	 * @return the isInitilized
	 */
	public static final boolean isInitilized() {
		return isInitilized;
	}

	/**
	 * @param isInitilized
	 *            the isInitilized to set
	 */
	private static final void setInitilized(boolean isInitilized) {
		MessagesUtil.isInitilized = isInitilized;
	}

	/**
	 * Changes the message source
	 * @param messageSource the messageSource to set
	 */
	public static final void setMessageSource(ResourceBundleMessageSource messageSource) {
		MessagesUtil.messageSource = messageSource;
		setInitilized(true);
	}

}
