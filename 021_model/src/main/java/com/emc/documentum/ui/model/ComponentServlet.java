/*
 * Serves component definitions as JSON, combined or per-component JavaScript and CSS, and icons,
 * choosing the handler from the slash-separated request URI. init() puts a component manager
 * factory and a Minifier into the ServletContext, and every handler reaches the component manager
 * through that factory; destroy() removes both. Contents requests go first to the Minifier, which
 * may return a cached minified file; otherwise the component manager renders straight into the
 * response. Every response carries the manager's cache timestamp as Last-Modified, and
 * getLastModified returns the same value so HttpServlet can answer conditional GETs.
 */
package com.emc.documentum.ui.model;

import com.emc.documentum.ui.model.json.CustomXmlSerializer;
import com.emc.documentum.ui.model.schema.ModuleType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import javax.activation.MimetypesFileTypeMap;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * This class is the HTTP servlet which provides access to the components in the container.
 *
 * Supported URLs:
 *
 * Definitions	http://{host}:{port}/dashboard/components/definitions.json [?locale=en_US]
 * All Contents	http://{host}:{port}/dashboard/components/contents.{js|css} [?locale=en_US]
 * Bundle Contents	http://{host}:{port}/dashboard/components/{bundle}/contents.{js|css} [?locale=en_US]
 * Named Contents	http://{host}:{port}/dashboard/components/{bundle}/{cmpId}/{itemSrc}.{js|css} [?locale=en_US]
 * Raw Contents	http://{host}:{port}/dashboard/components/{bundle}/{cmpId}/contents.{js|css} [?locale=en_US] [&nominify]
 * Icons	http://{host}:{port}/dashboard/components/[{bundle}/]icons/{iconFile}
 */
public class ComponentServlet extends HttpServlet {
    /**
     * Boolean.valueOf yields true only when the xcp_cloudfoundry environment variable equals
     * "true" ignoring case, and false when it is unset; when true, doGet reshapes the split path
     * before dispatching.
     */
    static final boolean XCP_CLOUDFOUNDRY = Boolean.valueOf(System.getenv("xcp_cloudfoundry")).booleanValue();
    private static Logger logger = Logger.getLogger(ComponentServlet.class);
    static final String COMPONENT_MANAGER_FACTORY_KEY = "COMPONENT_MANAGER_FACTORY";
    static final String MINIFIER_KEY = "CONTENT_MINIFIER";
    static final String COMPONENT_DEFINITIONS = "definitions.json";
    static final String COMPONENT_CONTENTS = "contents";
    static final String COMPONENT_ICONS = "icons";
    static final String COMPONENT_LIB = "lib";
    static final String HTTP_LAST_MODIFIED = "Last-Modified";
    static final String HTTP_CACHE_CONTROL = "Cache-Control";
    /**
     * Entries in mime.types form, one per line, a type followed by its extension; init adds them
     * so getRequestContentType can map js, css, swf and png names.
     */
    static final String MIME_TYPES = "text/javascript js\n"
            + "text/css css\n"
            + "application/x-shockwave-flash swf\n"
            + "image/png png";
    /**
     * Query parameter read in doGet: absent means true, and any value other than "true" (case
     * ignored) means false.
     */
    static final String RESOLVE_DEPENDENCY = "resolveDependency";
    public static final String INCLUDE_DESIGN_MODE_CONTENT = "include-design-mode-content";
    /**
     * Built once in init with CustomXmlSerializer's mapping installed; only sendDefinitions uses
     * it.
     */
    private ObjectMapper m_jsonMapper;
    private MimetypesFileTypeMap m_mimeTypes;

    /**
     * GenericServlet.init(ServletConfig) stores the config and then calls init(), so the set-up
     * below runs from here.
     */
    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
    }

    @Override
    public void init() throws ServletException {
        super.init();
        ServletContext context = getServletContext();
        // Kept in the ServletContext rather than a field, so getComponentManager and any other
        // code sharing the context find the same factory.
        context.setAttribute(COMPONENT_MANAGER_FACTORY_KEY, ComponentManagerFactoryMaker.getComponentManagerFactory(getServletConfig()));
        context.setAttribute(MINIFIER_KEY, new Minifier());
        m_jsonMapper = new ObjectMapper();
        CustomXmlSerializer.installMapping(m_jsonMapper);
        m_mimeTypes = new MimetypesFileTypeMap();
        m_mimeTypes.addMimeTypes(MIME_TYPES);
    }

    protected ComponentManager getComponentManager() {
        IComponentManagerFactory cmpMgrFactory = (IComponentManagerFactory) this.getServletContext().getAttribute(
                COMPONENT_MANAGER_FACTORY_KEY);
        if (cmpMgrFactory == null) {
            logger.error("Could not find ComponentManagerFactory in ServletContext");
        }
        return cmpMgrFactory.getComponentManager();
    }

    protected Minifier getMinifier() {
        return (Minifier) this.getServletContext().getAttribute(MINIFIER_KEY);
    }

    /**
     * HttpServlet compares this value with If-Modified-Since to answer 304. One timestamp covers
     * every URL this servlet serves.
     */
    @Override
    protected long getLastModified(HttpServletRequest httpServletRequest) {
        return getComponentManager().getCacheTimestamp().getTime();
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // getRequestURI includes the context path, so "/dashboard/components/definitions.json"
        // splits into "", "dashboard", "components", "definitions.json": index 3 is the first
        // element after the servlet path, and the last index holds the file name.
        String[] pathElems = request.getRequestURI().split("/");
        if (XCP_CLOUDFOUNDRY)
            pathElems = fixPathElementsArray(pathElems);
        // "/dashboard/components" and "/dashboard/components/" both split into three elements,
        // because split drops trailing empty strings, so nothing follows the servlet path.
        if (pathElems.length < 4) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }

        String resolveDependencyParam = request.getParameter( RESOLVE_DEPENDENCY );
        boolean resolveDependency = true;
        if (resolveDependencyParam != null)
            resolveDependency = Boolean.valueOf(resolveDependencyParam);

        Locale locale = getRequestLocale(request);
        // The checks run in order: definitions.json at index 3, then a last element starting with
        // "contents" at any depth, then icons at index 3 or 4, then named item content. An item
        // file named contentsX.js is therefore served as combined contents.
        String lastPathElem = pathElems[pathElems.length - 1];

        if (pathElems[3].equals(COMPONENT_DEFINITIONS)) {
            sendDefinitions(response, locale);
        } else if (lastPathElem.startsWith(COMPONENT_CONTENTS)) {
            sendContents(request, response, pathElems, locale, resolveDependency);
        } else if (pathElems[3].startsWith(COMPONENT_ICONS)) {
            // The substring keeps the "icons/" prefix, so ".../components/icons/a/b.png" gives
            // "icons/a/b.png". Because startsWith is used, an element such as "iconsX" also takes
            // this branch.
            String iconFile = request.getRequestURI().substring(request.getRequestURI().indexOf("/icons/") + 1);
            String contentType = getRequestContentType(pathElems[pathElems.length - 1]);
            sendIcon(response, null, iconFile, contentType);
        } else if (pathElems.length > 4) {
            // With a bundle, index 3 names it and index 4 must equal "icons" exactly; any other
            // fifth element is named item content.
            if (pathElems[4].equals(COMPONENT_ICONS)) {
                String bundle = pathElems[3];
                String iconFile = request.getRequestURI().substring(request.getRequestURI().indexOf("/icons/") + 1);
                String contentType = getRequestContentType(pathElems[pathElems.length - 1]);
                sendIcon(response, bundle, iconFile, contentType);
            } else
                sendContent(response, pathElems, locale);
        } else {
            // Reached only with exactly four elements, when index 3 is neither definitions.json
            // nor icons and the last element doesn't start with "contents".
            response.sendError(HttpServletResponse.SC_NOT_FOUND, lastPathElem);
        }
    }

    // Shifts the path elements from index 2 on by one position
    private String[] fixPathElementsArray(String[] pathElems) {
        // Trace: "", "components", "definitions.json" becomes "", "", null, "definitions.json".
        // Element 1 is replaced by an empty string and index 2 stays null, which no shown code
        // reads, so the indices used in doGet match the layout with a context path.
        String[] newPathElements = new String[pathElems.length + 1];
        newPathElements[0] = pathElems[0];
        newPathElements[1] = "";
        System.arraycopy(pathElems, 2, newPathElements, 3, pathElems.length - 2);
        return newPathElements;
    }

    private void sendDefinitions(HttpServletResponse response, Locale locale)
            throws IOException {
        addResponseHeaders(response, "application/json; charset=UTF-8");
        // setDefinitions also sets total from the collection size, so the JSON carries both the
        // count and the list.
        DefinitionsResponse defs = new DefinitionsResponse();
        defs.setDefinitions(getComponentManager().listComponents(locale));
        m_jsonMapper.writeValue(response.getOutputStream(), defs);
        response.getOutputStream().flush();
        response.getOutputStream().close();
    }

    /**
     * Package-private so Minifier.getRawContents can render the same contents into a buffer. Path
     * length picks the scope: "/dashboard/components/b/c/contents.js" has six elements and renders
     * component c, "/dashboard/components/b/contents.js" has five and renders bundle b, and four
     * elements render all components.
     */
    void sendContents(ContentRequest contentRequest, String[] pathElems) throws IOException {
        // Overridden or custom Component
        if (pathElems.length > 5) {
            // Only index 4 identifies the component; the bundle name at index 3 is not passed.
            ModuleType component = getComponentManager().getComponent(pathElems[4]);
            getComponentManager().renderComponentContent(component, contentRequest);
        }
        // Bundled Components
        else if (pathElems.length > 4) {
            String bundleName = pathElems[3];
            getComponentManager().renderBundleContent(bundleName, contentRequest);
        }
        // All Components
        else
            getComponentManager().renderComponentContent(contentRequest);
    }

    private void sendContents(HttpServletRequest request, HttpServletResponse response, String[] pathElems, Locale locale,
                              boolean resolveDependency) throws IOException {
        String lastPathElem = pathElems[pathElems.length - 1];
        String contentType = getRequestContentType(lastPathElem);
        addResponseHeaders(response, contentType);
        OutputStream out = response.getOutputStream();
        // Returns null for nominify, for anything other than .js or .css, for code that failed to
        // minify earlier and when no temp file can be made. Each of those cases falls through to
        // rendering directly into the response.
        File file = getMinifier().getContentFile(request, pathElems, locale, resolveDependency, this);
        if (file != null) {
            InputStream in = new BufferedInputStream(new FileInputStream(file));
            ComponentManager.copyStream(out, in);
        } else {
            // Only this raw path and the Minifier pass the resolveDependency query flag on to the
            // component manager.
            ContentRequest contentRequest = new ContentRequest(contentType, locale, out, resolveDependency);
            sendContents(contentRequest, pathElems);
        }
        // Flush and close run on both branches, after either the cached file or the rendered
        // output has been written.
        response.getOutputStream().flush();
        response.getOutputStream().close();
    }

    private void sendIcon(HttpServletResponse response, String bundle, String iconFile,
                          String contentType) throws IOException {
        addResponseHeaders(response, contentType);
        try {
            // No bundle means the icon was requested directly under components, so every bundle is
            // searched.
            if (bundle == null) {
                getComponentManager().renderComponentIconFromAllBundles(iconFile, response.getOutputStream());
            } else {
                getComponentManager().renderComponentIcon(bundle, iconFile, response.getOutputStream());
            }
        } catch (FileNotFoundException e) {
            // A missing icon becomes a 404 carrying the exception message; Content-Type and
            // Last-Modified were already set.
            response.sendError(HttpServletResponse.SC_NOT_FOUND, e.getMessage());
        }
    }

    private void sendContent(HttpServletResponse response, String[] pathElems, Locale locale)
            throws IOException {
        final String contentType = getRequestContentType(pathElems[pathElems.length - 1]);
        addResponseHeaders(response, contentType);
        // output non-minimized, non-combined contents
        final StringBuilder contentSrc = new StringBuilder();
        final ModuleType component = getComponentManager().getComponent(pathElems[4]);
        // Index 4 is the component id and everything from index 5 on is joined back with '/':
        // ".../b/c/lib/x.js" gives component c and contentSrc "lib/x.js".
        for (int i = 5; i < pathElems.length; i++) {
            if (contentSrc.length() > 0)
                contentSrc.append('/');
            contentSrc.append(pathElems[i]);
        }
        try {
            // The three-argument constructor sets the dependency flag to true, so the
            // resolveDependency query parameter has no effect on named items.
            ContentRequest contentRequest = new ContentRequest(contentType, locale, response.getOutputStream());
            // A first item element equal to "lib" selects library content, and the full "lib/..."
            // path is still passed.
            if (pathElems[5].equals(COMPONENT_LIB))
                getComponentManager().renderLibraryContent(component, contentSrc.toString(), contentRequest);
            else
                getComponentManager().renderComponentContent(component, contentSrc.toString(), contentRequest);
        } catch (FileNotFoundException e) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, e.getMessage());
        }
    }

    private Locale getRequestLocale(HttpServletRequest request) {
        // "en_us" gives en_US and "EN" gives en; three parts such as "en_US_x" keep only the
        // language. An absent or empty value falls back to request.getLocale(), which comes from
        // Accept-Language or the server default.
        String locale = request.getParameter("locale");
        if (locale != null && locale.length() != 0) {
            // locale name is lang_country or lang
            String[] parts = locale.split("_");
            if (parts.length == 2) {
                return new Locale(parts[0].toLowerCase(), parts[1].toUpperCase());
            } else {
                return new Locale(parts[0].toLowerCase());
            }
        } else {
            return request.getLocale();
        }
    }

    String getRequestContentType(String pathElem) {
        // A name without a dot is served as JavaScript. Otherwise MimetypesFileTypeMap maps by
        // extension and returns application/octet-stream for extensions it doesn't know.
        if (pathElem.indexOf('.') == -1)
            return "text/javascript";
        else
            return m_mimeTypes.getContentType(pathElem);
    }

    @Override
    public void destroy() {
        // Clears the factory held by ComponentManagerFactoryMaker as well as the two context
        // attributes set in init.
        ComponentManagerFactoryMaker.setComponentManagerFactory(null);
        ServletContext context = getServletContext();
        Object factory = context.getAttribute(COMPONENT_MANAGER_FACTORY_KEY);
        if (factory != null) {
            context.removeAttribute(COMPONENT_MANAGER_FACTORY_KEY);
        }
        Object minifier = context.getAttribute(MINIFIER_KEY);
        if (minifier != null) {
            context.removeAttribute(MINIFIER_KEY);
        }
        super.destroy();
    }

    private void addResponseHeaders(HttpServletResponse response, String contentType) {
        response.setContentType(contentType);
        response.setDateHeader(HTTP_LAST_MODIFIED, getComponentManager().getCacheTimestamp().getTime());
        // "public, max-age=0" makes caches revalidate on every use, which getLastModified lets the
        // servlet answer with 304 while the timestamp is unchanged. A Cache-Control header already
        // on the response is kept.
        if (!response.containsHeader(HTTP_CACHE_CONTROL)) {
            response.setHeader(HTTP_CACHE_CONTROL, "public, max-age=0");
        }
    }
}
