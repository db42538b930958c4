/*
 * Loads component definitions from every bundle the BundleFinder enumerates and writes the
 * components' content files to a request's output stream. Bundles are jar files whose manifest
 * carries the Component-Bundle attribute, or directories, and each definition XML is unmarshalled
 * with JAXB into a ModuleType. The constructor caches the root-locale definitions; getWidgetMap
 * loads and caches other locales on demand and overlays resource-bundle values onto them. The
 * render methods collect modules, can order them so that dependencies come first, and keep only
 * the content entries whose type and mode fit; renderContent then writes the NLS text, a delimiter
 * header and the file itself. The shared state is the per-locale cache, the bundle-name list
 * rebuilt by each load, and the runtime/design mode.
 */
package com.emc.documentum.ui.model;

import com.emc.documentum.ui.model.schema.ContentType;
import com.emc.documentum.ui.model.schema.DependenciesType;
import com.emc.documentum.ui.model.schema.DependencyType;
import com.emc.documentum.ui.model.schema.LibraryDirectoryType;
import com.emc.documentum.ui.model.schema.LibraryType;
import com.emc.documentum.ui.model.schema.ModuleType;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.io.IOUtils;
import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.commons.lang.text.StrSubstitutor;
import org.apache.log4j.Logger;

/**
 * This is the main class which loads all component definitions and renders their content.
 */
public final class ComponentManager{
	/**
	 * Mode stays "runtime" unless includeDesignContent switches it to "design". Root definitions
	 * are loaded before createJaxbContext runs, which works because replaceXPathExpressions
	 * creates the context when it is still null. An empty root map is not cached, so getWidgetMap
	 * would then reload on each call.
	 */
	public ComponentManager(BundleFinder finder, boolean includeDesignContent) {
		logger.debug("Creating ComponentManager with includeDesignContent : " + includeDesignContent);
		m_finder = finder;
		m_moduleDefs = new HashMap<Locale, Map<String, ModuleType>>();
		if(includeDesignContent) {
			this.m_mode = ComponentManager.DESIGN_MODE;
		}
		Map<String, ModuleType> moduleDefs = loadDefinitions(LOCALE_ROOT);
		if (moduleDefs.size() > 0)
			m_moduleDefs.put(LOCALE_ROOT, moduleDefs);
		createJaxbContext();
		this.m_cacheTimestamp = new Date();
	}
	
	/**
	 * Wraps the checked JAXBException so that a schema package which cannot be bound makes
	 * construction fail outright.
	 */
	private void createJaxbContext() {
		try {
			this.jaxbContext = JAXBContext.newInstance("com.emc.documentum.ui.model.schema");
		} catch ( JAXBException e ) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * @return the set of all components id. 
	 */
	public Collection<String> listComponentIDs() {
		// The cached map is the TreeMap built by loadDefinitions, so the ids come back in
		// ascending order.
		return getWidgetMap(LOCALE_ROOT).keySet();
	}

	/**
	 * @return the list of components for the specified locale.
	 */	
	public Collection<ModuleType> listComponents(Locale locale) {
		// Each module is placed after the modules it depends on, with dependency ids looked up in
		// the same locale's map.
		return resolveDependency(locale, getWidgetMap(locale).values());
	}

	/**
	 * Retrieve a component root locale instance from its id.
	 * @throws NullPointerException if <code>componentId</code> is null
	 */	
	public ModuleType getComponent(String componentId) {
		return getWidgetMap(LOCALE_ROOT).get(componentId);
	}
	
	/**
	 * Retrieve a component instance from its id, for the given locale.
	 * @throws NullPointerException if <code>componentId</code> is null
	 */	
	public ModuleType getComponent(String componentId, Locale locale) {
		return getWidgetMap(locale).get(componentId);
	}
	
	public BundleFinder getBundleFinder() {
		return m_finder;
	}
	
	public Date getCacheTimestamp() {
		return m_cacheTimestamp;
	}

	/**
	 * Render the content of all components. The content type is specified from the <code>request</code> 
	 * parameter. The content is written to the <code>OutputStream</code> within the request object. 
	 */
	public void renderComponentContent(ContentRequest request) throws IOException {

		logger.debug("Rendering all content of type : " +  request.getContentType());
		List<ModuleType> widgets = new ArrayList<ModuleType>();
		widgets.addAll(getWidgetMap(LOCALE_ROOT).values());
		
		// Puts library modules first, then the rest by id; dependency resolution, if requested,
		// can still pull modules forward.
		Collections.sort(widgets,MODULE_COMPARATOR);

		resolveDependencyAndRender(request, widgets);
	}	
	
	/**
	 * Render the content of all the components present in the given bundle. The content type is specified from the <code>request</code> 
	 * parameter. The content is written to the <code>OutputStream</code> within the request object. 
	 */
	public void renderBundleContent(String bundle, ContentRequest request) throws IOException {
		List<ModuleType> widgets = new ArrayList<ModuleType>();
		widgets.addAll(getWidgetMap(LOCALE_ROOT).values());

		Collections.sort(widgets,MODULE_COMPARATOR);
		
		logger.debug("Rendering bundle[" + bundle + "] content of type : " +  request.getContentType());

		List<ModuleType> bundleWidgets = new ArrayList<ModuleType>();
		
		// Filtering the already sorted list keeps the comparator's order. The bundle value matched
		// here is the one stamped on each module at load time.
		for(ModuleType widget : widgets) {
			if (!widget.getBundle().equals(bundle)) {
				continue;
			}
			bundleWidgets.add(widget);
		}

		// Dependencies are resolved against all root modules, so modules from other bundles can be
		// rendered too when the request asks for resolution.
		resolveDependencyAndRender(request, bundleWidgets);
	}	
	
	/**
	 * Render the content of a component. The content type is specified from the <code>request</code> 
	 * object. The content is written to the <code>OutputStream</code> within the request object. 
	 */
	public void renderComponentContent(ModuleType component, ContentRequest request) throws IOException {
		
		List<ModuleType> widgets = new ArrayList<ModuleType>();
		// Even a single component may be preceded by its dependencies if the request asks for
		// resolution.
		widgets.add(component);

		resolveDependencyAndRender(request, widgets);
	}

	/**
	 * Render the content for the given component and content source.
	 *
	 */	
	public void renderComponentContent(ModuleType component, String contentSrc, ContentRequest request) throws IOException {
		// render a single content file

		for (ContentType c : component.getContent()) {
			
			if ( !c.getSrc().equals(contentSrc) )
				continue;
			// An entry is kept only if its mode is "both" or equals the current mode; a null mode
			// always excludes it. Only the first match is rendered, and the content type is not
			// checked here.
			if (c.getMode() == null || (!c.getMode().equals(ComponentManager.BOTH_MODE) && !c.getMode().equals(m_mode))) {				
				continue;
			}			
			
			
			renderContent(component, request, c);
			
			return;
		}

		logger.error("For component[" + component.getId() + "] could not find content file : " + contentSrc);
	}
	/**
	 * 
	 * @param component - Module type
	 * @param contentSrc - jar path for the library file
	 * @param request - content request

	 * @throws IOException
	 */
	public void renderLibraryContent(ModuleType component, String contentSrc, ContentRequest request)
			throws IOException {
		// Matches by prefix: a library directory with src "lib/" accepts contentSrc "lib/x/y.js".
		// The synthetic entry's empty type means addHeader writes no delimiter, and the mode is
		// not checked on this path.
		for (LibraryDirectoryType libDir : component.getLibraryDirectory()) {
			if (!contentSrc.startsWith(libDir.getSrc())) {
				continue;
			}

			ContentType fileContent = new ContentType();
			fileContent.setSrc(contentSrc);
			fileContent.setType("");
			renderContent(component, request, fileContent);
			return;
		}

		logger.error("For component[" + component.getId() + "] could not find content file : " + contentSrc);
	}
	/**
	 * Render the content of an icon of a component. The content is written to the <code>OutputStream</code>
	 *
	 */	
	public void renderComponentIcon(String bundleName, String iconFile, OutputStream stream) throws IOException {
		// A null stream means the finder has no such file, so only an error is logged and nothing
		// is written.
		InputStream content = m_finder.loadContent(bundleName, iconFile);
		
		if (content == null) {
			logger.error("Could not find component icon: " + iconFile + " from bundle : " + bundleName);
			return;
		}
		
		copyStream(stream, content);
	}

	/**
	 * Render the content of an icon of a component. The content is written to the <code>OutputStream</code>
	 *
	 */		
	public void renderComponentIconFromAllBundles(String iconFile, OutputStream stream) throws IOException {
		// Bundles are tried in the order the most recent loadDefinitions recorded them, and the
		// first one that yields the file wins.
		InputStream content = null;
		for (String bundleName : m_bundleNames)
		{
			content = m_finder.loadContent(bundleName,iconFile);
			if ( null != content )
				break;
		}

		if (content == null) {
			logger.error("Could not find component icon: " + iconFile + " from any of the bundles");
			return;
		}
		
		copyStream(stream, content);
	}
	
	/**
	 * Depth-first and post-order: each dependency is appended before the widget that needs it. For
	 * example, if A depends on B and B depends on C, the list grows C, B, A. An unknown dependency
	 * id is logged and skipped, and the widget is still added.
	 */
	private void resolveWidgetDependency(Map<String, ModuleType> availableWidgets, List<ModuleType> resolvedWidgets, ModuleType widget) {
		if (resolvedWidgets.contains(widget)) {
			logger.debug("The widget already added to dependency widget list: " + widget.getId());
			return;
		}
		DependenciesType dependencies = widget.getDependencies();
		if (dependencies != null) {
			logger.debug("Resolving dependency for widget : " + widget.getId());
			List<DependencyType> dependencyList = dependencies.getDependency();
			if (dependencyList != null && dependencyList.size() > 0) {
				for (DependencyType dependency : dependencyList) {
					String componentId = dependency.getComponentId();
					ModuleType dependencyWidget = availableWidgets.get(componentId);
					if (dependencyWidget == null) {
						logger.error("Could not find the widget : " + componentId);
					} else if (resolvedWidgets.contains(dependencyWidget)) {
						logger.debug("The widget already added to dependency widget list: " + widget.getId());
					} else {
						resolveWidgetDependency(availableWidgets, resolvedWidgets, dependencyWidget);
					}
				}
			}
		}
		if (resolvedWidgets.contains(widget)) {
			logger.error("Found circular dependency for widget : " + widget.getId());
		} else {
			logger.debug("Adding widget to dependency widget list [" + resolvedWidgets.size() + "] : " + widget.getId());
			resolvedWidgets.add(widget);
		}
	}
	
	/**
	 * The input order is kept except where a dependency has to move ahead of its dependents.
	 */
	private List<ModuleType> resolveDependency(Locale locale, Collection<ModuleType> widgets) {
		List<ModuleType> resolvedWidgets = new ArrayList<ModuleType>(widgets.size());
		Map<String, ModuleType> availableWidgets = getWidgetMap(locale);
		
		resolvedWidgets = new ArrayList<ModuleType>(widgets.size());
		for (ModuleType widget : widgets) {
			resolveWidgetDependency(availableWidgets, resolvedWidgets, widget);			
		}		
		
		return resolvedWidgets;
	}
	
	
	/**
	 * Without resolution the list is rendered as given. Each module contributes every content
	 * entry that matches the request type and mode, in declaration order.
	 */
	private void resolveDependencyAndRender(ContentRequest request, List<ModuleType> widgets) throws IOException {
		List<ModuleType> resolvedWidgets;
		if (request.isResolveDependency()) {
			resolvedWidgets = resolveDependency(LOCALE_ROOT, widgets);
		} else {
			resolvedWidgets = widgets;
		}
		
		for (ModuleType widget : resolvedWidgets) {
			for (ContentType widgetContent : widget.getContent()) {
				
				if ( !request.getContentType().equals(widgetContent.getType()) )
					continue;
				if (widgetContent.getMode() == null || (!widgetContent.getMode().equals(ComponentManager.BOTH_MODE) && !widgetContent.getMode().equals(m_mode))) {				
					continue;
				}
				
				renderContent(widget, request, widgetContent);
				
			}
		}
	}
	
	/**
	 * The content stream is opened first; if it is missing nothing is written, not even the NLS
	 * part. The output order is a newline, the English NLS text, the locale NLS text, the header,
	 * then the file.
	 */
	private void renderContent(ModuleType widget, ContentRequest request, ContentType widgetContent) throws IOException {
		String contentSrc = widgetContent.getSrc();
		InputStream content = m_finder.loadContent(widget.getBundle(), contentSrc);
		OutputStream stream = request.getOutputStream();
		
		if (content == null) {
			logger.error("Could not find component[" + widget.getId() + "] content: " + contentSrc + 
					" using BundleFinder " + this.m_finder.getClass().getName());
			return;
		}
		
		if (widgetContent.getNls() != null) {
			stream.write('\n');				
			
			// find the english one firstly
			InputStream englishNlsContent = loadNlsResource(widgetContent, 
					widget.getBundle(), Locale.ENGLISH, null);
			if (englishNlsContent != null)
				copyStream(stream, englishNlsContent);			
			
			// find the specific language resource
			Locale locale = request.getLocale();
			// Excluding "en" keeps English from being written twice. For en_US only an "en_US"
			// resource is tried here; for fr_FR "fr_FR" is tried, then "fr".
			InputStream nlsContent = loadNlsResource(widgetContent, 
					widget.getBundle(), locale, Locale.ENGLISH.getLanguage());
					
			if (nlsContent == null) {
				logger.debug("For component[" + widget.getId() + "] could not found the NLS resource : " + widgetContent.getNls() + 
						" for locale : " + locale);
			} else {
				logger.debug("For component[" + widget.getId() + "] found the NLS resource : " + widgetContent.getNls() + 
						" for locale : " + locale);
				copyStream(stream, nlsContent);				
			}
			
		}
		logger.debug("Rendering component[" + widget.getId() + "] content file: " + contentSrc);
		// add delimitor
		addHeader(stream, widget, widgetContent);
		copyStream(stream, content);		
	}

	/**
	 * Synchronized so that a lookup and its cache fill happen as one step. The overlay below runs
	 * only on a freshly loaded map, so the root map cached by the constructor never receives it.
	 */
	private synchronized Map<String, ModuleType> getWidgetMap(Locale locale) {
		if (m_moduleDefs.containsKey(locale)) {
			return m_moduleDefs.get(locale);
		}
				
		Map<String, ModuleType> moduleDefs = loadDefinitions(locale);
		
		if (moduleDefs.size() > 0) { 
			m_moduleDefs.put(locale, moduleDefs);
		}
		for (ModuleType widget : moduleDefs.values()) {
			try {
				BundleResourceControl resControl = new BundleResourceControl(m_finder, widget.getBundle(), widget.getPath());
				// Looks up a bundle named by the module id for this locale through the
				// finder-backed control. Each key is applied to the module as a JXPath path; an
				// invalid path or a missing bundle is ignored.
				ResourceBundle defnBundle = ResourceBundle.getBundle(widget.getId(), locale, resControl);
				JXPathContext jxPath = JXPathContext.newContext(widget);				
				for (String key : defnBundle.keySet()) {
					String value = defnBundle.getString(key);		
					// keys that are not valid paths on the component are ignored
					try {
						jxPath.setValue(key, value);
					} catch ( JXPathException jxPathException ) {
					}	
				}
								
			} catch (MissingResourceException e) {

			}
		}
		
		return moduleDefs;
	}
	
	/**
	 * The TreeMap is keyed by id, so a later bundle overwrites an earlier module with the same id.
	 * A failure in one bundle is logged and loading goes on with the next; m_bundleNames is
	 * replaced on every call.
	 */
	private Map<String, ModuleType> loadDefinitions(Locale locale) {
		logger.debug("Loading component definitions for locale "+ locale.getDisplayName() );
		Map<String, ModuleType> widgetMap = new TreeMap<String, ModuleType>();

		m_bundleNames = new ArrayList<String>();
		
		for (String bundlePath : m_finder.enumerateBundles()) {
			try {
				if (bundlePath.endsWith(".jar")) {
					loadComponentsInJar(bundlePath, widgetMap, m_bundleNames, locale);
				} else {				
					loadComponentsInDirectory(new File(bundlePath), widgetMap, m_bundleNames, locale);
				}
			} catch (Exception e) {
				logger.error("Error while loading component definition ",e);
			}
		}
		return widgetMap;
	}
	
	/**
	 * Returns the manifest's bundle name, or null if there is no manifest or no attribute. It
	 * collects XML entries under "<bundle>/config/" with the 4-character ".xml" removed:
	 * "forms/config/x/y.xml" becomes "forms/config/x/y".
	 */
	private String listComponentsFromJar(JarFile jar, List<String> theList) throws IOException {
		// list components
		// get the bundle name
		if (jar.getManifest() == null) {
			logger.warn("No manifest file available for jar : " + jar.getName());
			return null;
		}
		Attributes mainAttrs = jar.getManifest().getMainAttributes();
		if (mainAttrs.containsKey(COMPONENT_BUNDLE)) {							
			String componentBundleName = mainAttrs.getValue(COMPONENT_BUNDLE);
			String configFolderPath = componentBundleName + "/config/";
			
			Enumeration<JarEntry> entries = jar.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				if (entry.isDirectory()) {
					continue;
				}
				
				String entryName = entry.getName();
				if (entryName.startsWith(configFolderPath) && entryName.endsWith(".xml")) {
					int length = entry.getName().length();
					theList.add(entry.getName().substring(0, length-4));
				}
			}
		}
		
		return mainAttrs.getValue(COMPONENT_BUNDLE);
	}
	
	private void loadComponentsInJar(String jarFile, Map<String, ModuleType> widgetDefs, List<String> bundleNames, Locale locale) throws IOException, JAXBException {
		JarFile jar = new JarFile(jarFile);
		ArrayList<String> compIds = new ArrayList<String>();
		String bundleName = listComponentsFromJar(jar, compIds);
		if (bundleName == null) {
			logger.debug("Not a bundle jar file : " + jarFile);
			return;
		}
		
		logger.debug("Loading components for bundle[" + bundleName + "] from jar file : " + jarFile);
		
		bundleNames.add(bundleName);
		// This skips "<bundle>/". For bundle "forms" and id "forms/config/x/y", the start is 6, a
		// slash is found at 12, and the path becomes substring(6,14) = "config/x"; an id with no
		// slash after the start gets the path "".
		int bundlePathStart = bundleName.length() + 1;
		
		for (String componentId: compIds) {
			InputStream	compDefInputStream = null;
			InputStream localizedCompDefInputStream = null;

			try {
				compDefInputStream = jar.getInputStream(jar.getJarEntry(componentId + ".xml"));

				String componentPath = "";
				if (componentId.indexOf("/",bundlePathStart) > -1)
					componentPath = componentId.substring(bundlePathStart,componentId.lastIndexOf("/"));
				
				// Null means no translated properties were found, so the unlocalized stream is
				// parsed instead.
				localizedCompDefInputStream = getLocalizedComponentDefReaderFromJar(locale, bundleName, componentId, compDefInputStream, componentPath);
				if(localizedCompDefInputStream == null){
					localizedCompDefInputStream = compDefInputStream;
				}

				
				replaceXPathExpressions(localizedCompDefInputStream, widgetDefs, bundleName, componentPath);
			} catch (UnmarshalException e) {
				logger.warn("Not a valid component xml : " + componentId );
			} finally {
				if (compDefInputStream != null) {
					compDefInputStream.close();
				}
				if(localizedCompDefInputStream != null){
					localizedCompDefInputStream.close();
				}
			}
		}
	}
	
	/**
	 * Unmarshals one definition, stamps it with its bundle and path, and stores it by id,
	 * replacing any earlier module with the same id.
	 */
	private void replaceXPathExpressions(InputStream stream,
			Map<String, ModuleType> widgetDefs, String bundleName,
			String componentPath ) throws JAXBException {
		JAXBElement<?> widgetElem = null;
		
		if ( this.jaxbContext == null ) {
			createJaxbContext();
		}
		if ( this.jaxbContext != null ) {
			Unmarshaller unmarshaller = this.jaxbContext.createUnmarshaller();
			if ( unmarshaller != null ) {
				widgetElem = (JAXBElement<?>)
				jaxbContext.createUnmarshaller()
				.unmarshal(stream);
				ModuleType widget = (ModuleType)widgetElem.getValue();
				widget.setBundle(bundleName);
				widget.setPath(componentPath);
				widgetDefs.put(widget.getId(), widget);
				
				logger.debug("Loaded component def :" + widget.getId());
				logger.debug("The path for component[" + widget.getId() + "] : " + componentPath);
			}
		} else {
			logger.error("JAXBContext is null, cannot load the component from the bundle : "
					+ bundleName);
		}
	}
	
	/**
	 * The properties base name is the last path segment of the id, or "" if the id has no slash.
	 * An empty property map gives null, so the caller parses the original stream; otherwise that
	 * stream is consumed here.
	 */
	private InputStream getLocalizedComponentDefReaderFromJar(Locale locale, String bundleName, String componentId, InputStream componentDefInputStream, String componentPath) throws IOException {
		// placeholders in the component definition are replaced with the translated values
		// in order to complete the component definition.

		InputStream localizedCompDefInputStream = null;
		
		String widgetId = "";
		if(componentId.contains("/")){
			widgetId = componentId.substring(componentId.lastIndexOf("/")+1, componentId.length());
		}
		
		// translated values for this component
		Map<String, String> localeProp = getLocaleProperties(locale, bundleName, widgetId, componentPath);

		if(!localeProp.isEmpty()){
			localizedCompDefInputStream = localizeComponentDefInputStream(localeProp, componentDefInputStream);
		}
		
		return localizedCompDefInputStream;
	}
	
	/**
	 * Reads the whole definition as UTF-8, replaces ${key} placeholders with the property values
	 * and re-encodes it as UTF-8. For example, "${title}" with title=Hello becomes "Hello";
	 * placeholders with no matching key stay as they are.
	 */
	private InputStream localizeComponentDefInputStream(Map<String, String> localeProp, InputStream componentDefInputStream) throws IOException {
		StringWriter fileStrBuilder = new StringWriter();
		IOUtils.copy(componentDefInputStream, fileStrBuilder,"UTF-8" );
		
		StrSubstitutor localeSubstitution = new StrSubstitutor(localeProp);
		String localizedComponentDefString = localeSubstitution.replace(fileStrBuilder);
		
		return IOUtils.toInputStream(localizedComponentDefString, "UTF-8");
		
	}

	/**
	 * Any failure, including a missing bundle, yields an empty map, and the caller then skips
	 * localization.
	 */
	private Map<String, String> getLocaleProperties(Locale locale, String bundleName, String componentId, String componentPath) {
		Map<String, String> localeProp = new HashMap<String, String>();
		try {
			BundleResourceControl resControl = new BundleResourceControl(m_finder, bundleName,componentPath);
			ResourceBundle defnBundle = ResourceBundle.getBundle(componentId, locale, resControl);
			for(String key : defnBundle.keySet()){
				localeProp.put(key,defnBundle.getString(key));
			}
		} catch (Exception e) {
			logger.debug("Unable to find locale bundle for:"+ componentId);
		}
		return localeProp;
	}
	
	/**
	 * Lets the directory walk descend into subdirectories and pick up definition files.
	 */
	static class XmlFilesAndDirectoryOnly implements FileFilter {

        public boolean accept(File pathname) {
            return pathname.isDirectory() || pathname.getName().endsWith(".xml");
             
        }

    }
	
	// A recursive method which will update the map with the name of the files and the relative path to  config folder
	private static void getXmlFiles(String parentPath, File folder,Map<File,String> list) {
        File[] files = folder.listFiles(new XmlFilesAndDirectoryOnly());
         
        for(int j=0; j< files.length; j++){
            if(files[j].isDirectory()) {
            	String childPath = null;
            	if(parentPath.length()>0) {
            		childPath = parentPath+"/"+files[j].getName();
            	} else {
            		childPath = files[j].getName();
            	}
            	if(childPath.startsWith("config")) {
            		getXmlFiles(childPath,files[j],list);
                    list.remove(folder);
	            }
            } else {
            	list.put(files[j],parentPath);
            }
        }
    }
	

	

	
	/**
	 * The directory name is the bundle name. The id is the bundle name plus the file path relative
	 * to the bundle, with backslashes turned into slashes and the extension dropped:
	 * "/b/forms/config/x/y.xml" gives "forms/config/x/y". Read errors are logged per file and
	 * loading goes on.
	 */
	private void loadComponentsInDirectory(File bundleDir, Map<String, ModuleType> widgetDefs, List<String> bundleNames, Locale locale) throws IOException, JAXBException {
		String bundleName = bundleDir.getName();

		bundleNames.add(bundleName);
		
		
		logger.debug("Loading widgets for bundle[" + bundleDir.getName() + "] from folder  : " + 
				bundleDir.getAbsolutePath());
		
		// this map is used to hold the whole config folder folder structure
		Map<File,String> xmlFiles = new HashMap<File,String>();
		getXmlFiles("",bundleDir,xmlFiles);

		for (File componentFile : xmlFiles.keySet()) {
			
			InputStream	compDefInputStream = null;
			InputStream localizedCompDefInputStream = null;
			
			try {
			    compDefInputStream = new FileInputStream(componentFile);	
			    String componentId = bundleName + componentFile.getPath().replace("\\", "/").substring(bundleDir.getPath().length());
			    // strip the file extension from the component id
			    componentId = componentId.substring(0,componentId.lastIndexOf("."));
			    int bundlePathStart = componentId.indexOf("/")+1;
			    String componentPath = "";
			    if (componentId.indexOf("/",bundlePathStart) > -1)
			  		componentPath = componentId.substring(bundlePathStart,componentId.lastIndexOf("/"));
			    localizedCompDefInputStream = getLocalizedComponentDefReaderFromJar(locale, bundleName, componentId, compDefInputStream, componentPath);
			    
			    if(localizedCompDefInputStream == null){
			    	localizedCompDefInputStream = compDefInputStream;
				}

				
				// The stored path comes from the directory walk, which for the example above is
				// the same "config/x".
				replaceXPathExpressions(localizedCompDefInputStream, widgetDefs, bundleName, xmlFiles.get(componentFile));
			} catch (UnmarshalException e) {
				logger.warn("Not a valid component xml : " +  componentFile.getName());
			} catch (FileNotFoundException e) {
				logger.warn("File not found: " + componentFile.getPath());
			} catch (IOException e) {
				logger.warn("IOException while loading: " + componentFile.getPath());
			} finally {
				
				if (compDefInputStream != null) {
					compDefInputStream.close();
				}
				if(localizedCompDefInputStream != null){
					localizedCompDefInputStream.close();
				}
			}
		}
	}
	

	
	/**
	 * Locale.getCountry returns "" and never null, so the country lookup always runs. For
	 * Locale.ENGLISH the suffix becomes "en_", then "en" is tried.
	 */
	private InputStream loadNlsResource(ContentType widgetContent, String bundle, Locale locale, String excludeLanguage) {
		String suffix = "";
		InputStream nlsContent = null;		
		String language = locale.getLanguage();
		if (language != null) {
			suffix = language;
		}
		if ((locale.getCountry()) != null) {
			suffix = suffix + LANG_COUNTRY_SEP + locale.getCountry();
			nlsContent = getNlsResource(bundle, suffix, widgetContent.getNls());
		}
		if (nlsContent == null && (excludeLanguage == null || !excludeLanguage.equals(language))) {
			nlsContent = getNlsResource(bundle, locale.getLanguage(), widgetContent.getNls()); 
		}
							
		return nlsContent;
	}
	
	private InputStream getNlsResource(String bundle, String langCode, String nlsFilePath) {
		String contentSrc = String.format("locales/content/%s/%s", langCode, nlsFilePath);
		InputStream nlsContent = m_finder.loadContent(bundle, contentSrc);
		if (nlsContent == null) {
			// fall back to the path without the "content" folder : locales/<locale>/<file>
			contentSrc = String.format("locales/%s/%s", langCode, nlsFilePath);			
			nlsContent = m_finder.loadContent(bundle, contentSrc);
		}
		return nlsContent;		
	}
	
	/**
	 * Closes only the reader; the writer belongs to the caller and stays open for further content.
	 */
	static void copyStream(OutputStream writer, InputStream reader) throws IOException {
		try {
			byte buffer[] = new byte[8192];
			int count; 
	
			while((count = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, count);
			}
			
		} finally {
			reader.close();
		}
	}
	
	private void addHeader(OutputStream writer, ModuleType widget, ContentType widgetContent) throws IOException {
		
		if (!(widgetContent.getType().equals("text/css") || widgetContent.getType().equals("text/javascript"))) {
			return;
		}
		
		String delimiter = String.format("\n/* %s/%s */\n\n", widget.getId(), widgetContent.getSrc());
		writer.write(delimiter.getBytes());
	}
		
	/**
	 * Content is rendered when its mode equals this value or is "both".
	 */
	private String m_mode = RUNTIME_MODE;
	private static Logger logger =  Logger.getLogger(ComponentManager.class);
	
	private static final String LANG_COUNTRY_SEP = "_";
	private BundleFinder m_finder;
	/**
	 * Per-locale cache of id-to-module maps; only non-empty maps are stored.
	 */
	private Map<Locale, Map<String, ModuleType>> m_moduleDefs;
	/**
	 * Replaced by each loadDefinitions call, so it reflects the bundles found by the most recent
	 * load.
	 */
	private List<String> m_bundleNames;
	/**
	 * Set only in the constructor.
	 */
	private Date m_cacheTimestamp;
	

	
	// root locale (a.k.a. default one for all other locales)
	final static Locale LOCALE_ROOT = Locale.ROOT;
	/**
	 * Manifest attribute that marks a jar as a component bundle and names it.
	 */
	final static Attributes.Name COMPONENT_BUNDLE = new Attributes.Name("Component-Bundle");
	
	final static String BOTH_MODE = "both";
	final static String DESIGN_MODE = "design";					
	final static String RUNTIME_MODE = "runtime";
	
	/**
	 * Places any LibraryType before other modules, then orders by id: library "z" sorts before
	 * module "a".
	 */
	final static Comparator<ModuleType> MODULE_COMPARATOR = new Comparator<ModuleType>(){
		public int compare(ModuleType o1, ModuleType o2) {
			if (o1 instanceof LibraryType ) {
				if (!(o2 instanceof LibraryType)) {
					return -1;
				}
			} else if ((o2 instanceof LibraryType)) {
				return 1;
			}
			return o1.getId().compareTo(o2.getId());
		}
	}; 
    /**
     * Created in the constructor and also on demand by replaceXPathExpressions.
     */
    private JAXBContext jaxbContext;
}
