/*
 * Turns combined JavaScript or CSS contents into minified temp files, cached per request URI and
 * locale. ComponentServlet calls getContentFile. On a cache miss it renders the raw contents back
 * through the servlet's package-level sendContents into memory, runs the YUI compressor into a
 * temp file, and records either that file or a failure marker. A null result tells the servlet to
 * render the raw contents itself.
 */
package com.emc.documentum.ui.model;

import com.yahoo.platform.yui.compressor.CssCompressor;
import com.yahoo.platform.yui.compressor.JavaScriptCompressor;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.RhinoException;

/**
 * This is a wrapper for minification routines. This module encapsulates the creation and lifecycle of the temp
 * file representing the contents of the original content. It also encapsulates the use of non-minified contents.
 */
public class Minifier {
   private Logger logger = Logger.getLogger(Minifier.class);
   /**
    * Presence alone counts: "?nominify" with any value or none bypasses minification.
    */
   static final String NOMINIFY = "nominify";

   // cache of minified files, keyed by request URI and locale
   Map<String, File> s_minifiedFiles = new HashMap<String, File>();
   // object saved in cache when the file failed to compile or minify correctly. i.e. js code that won't compile
   File s_ignoreFile = new File("/");

   File getContentFile(HttpServletRequest request, String[] pathElems, Locale locale, boolean resolveDependency,
         ComponentServlet servlet) throws IOException {
      if (request.getParameterMap().containsKey(NOMINIFY)) {
         return null;
      }
      String lastPathElem = pathElems[pathElems.length - 1];
      boolean isJs = false;
      if (lastPathElem.endsWith(".js")) {
    	  isJs = true;
      } else if (!lastPathElem.endsWith(".css")) {
         return null;
      }
      // The key is URI plus locale, e.g. "/dashboard/components/contents.js\nen_US". getRequestURI
      // excludes the query string, so resolveDependency is not part of the key, and the first
      // request for a URI and locale decides the cached output.
      String key = request.getRequestURI() + "\n" + locale.toString();
      // The lock is held through rendering and compression, so all minification on this instance
      // runs one request at a time; ComponentServlet.init stores one instance per context.
      synchronized (s_minifiedFiles) {
         File file = s_minifiedFiles.get(key);
         // Identity comparison with the marker file: a URI and locale that failed once are never
         // minified again and are served raw.
         if (file == s_ignoreFile) {
            return null;
         }
         // A cached file that was deleted or left empty is rebuilt rather than served.
         if (file != null && file.exists() && file.length() > 0) {
            return file;
         }
         file = createContentFile(pathElems);
         if (file == null) {
            return null;
         }
         // Renders through the servlet with the same path dispatch a nominify request uses, then
         // decodes the bytes as UTF-8 for the compressor.
         ByteArrayOutputStream buf = getRawContents(pathElems, locale, resolveDependency, servlet);
         Reader in = new InputStreamReader(new ByteArrayInputStream(buf.toByteArray()), "UTF-8");
         buf.close();
         
         Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
         boolean ok;
         if (isJs) {
            ok = minifyJS(in, out, request.getRequestURI());
         } else {
            ok = minifyCSS(in, out, request.getRequestURI());
         }
         // A failed compression stores the marker and returns null; the temp file, possibly partly
         // written, is left for deleteOnExit.
         if (!ok) {
            s_minifiedFiles.put(key, s_ignoreFile);
            file = null;
         } else {
            s_minifiedFiles.put(key, file);
         }
         // Closing flushes the BufferedWriter before the lock is released, so no other request can
         // get the cached file until its contents are fully written.
         out.close();
         in.close();
         return file;
      }
   }

   private File createContentFile(String[] pathElems) {
      // create file
      String lastPathElem = pathElems[pathElems.length - 1];
      String extn = null;
      int idxDot = lastPathElem.indexOf('.');
      if (idxDot != -1) {
         extn = lastPathElem.substring(idxDot + 1);
         lastPathElem = lastPathElem.substring(0, idxDot);
      }
      // File.createTempFile rejects prefixes shorter than three characters, so short names are
      // padded with underscores: "ab" becomes "ab_", while "contents" stays whole. The extension
      // goes in without its dot, so "contents.js" yields names such as "contents12345js"; a name
      // with no dot gives a null suffix and the default ".tmp".
      lastPathElem = (lastPathElem + "___").substring(0, Math.max(3, lastPathElem.length()));
      File file = null;
      try {
		// Create the file in default temp directory
		file = File.createTempFile(lastPathElem, extn, null);
	} catch (SecurityException ee) {
	} catch (IOException e) {
		// Fall back to the temp dir from system property
		String tmpdirPath = System.getProperty("java.io.tmpdir");
		// The retry runs only if java.io.tmpdir is set and mkdirs actually creates it; mkdirs
		// returns false when the directory already exists, so no retry happens then. A
		// SecurityException in either attempt leaves file null.
		if (tmpdirPath != null && tmpdirPath.length() > 0) {
			try {
				// Create the temp dir and retry
				File tmpdirFile = new File(tmpdirPath);
				if (tmpdirFile.mkdirs()) {
					file = File.createTempFile(lastPathElem, extn, null);
				}
			} catch (SecurityException se) {
			} catch (IOException ie) {
			}
		}
		
	}
      if (file != null) {
    	  // Temp files last until the JVM exits, and the cache keeps pointing at them until then.
    	  file.deleteOnExit();
      }
      return file;
   }

   private ByteArrayOutputStream getRawContents(String[] pathElems, Locale locale, boolean resolveDependency,
         ComponentServlet servlet) throws IOException {
      ByteArrayOutputStream buf = new ByteArrayOutputStream(3072);

      String lastPathElem = pathElems[pathElems.length - 1];
      String contentType = servlet.getRequestContentType(lastPathElem);

      // sendContents writes into this 3072-byte growable buffer instead of the response, with the
      // content type taken from the last path element.
      ContentRequest contentRequest = new ContentRequest(contentType, locale, buf, resolveDependency);
      servlet.sendContents(contentRequest, pathElems);

      return buf;
   }

   private boolean minifyCSS(Reader in, Writer out, String uri) throws IOException {
      CssCompressor compressor = new CssCompressor(in);
      // -1 disables line breaking. This method always reports success; an IOException propagates
      // to the servlet instead of marking the key as failed.
      compressor.compress(out, -1);
      return true;
   }

   private boolean minifyJS(Reader in, Writer out, String uri) throws IOException {
      final class MyErrorReporter implements ErrorReporter {
         /**
          * Read after compress returns to decide the result.
          */
         public boolean hasError = false;

         public void warning(String message, String sourceName, int line, String lineSource, int lineOffset) {
         }

         /**
          * Logs the URI plus line, source and offset when present; the parser's message text is
          * not included in the log.
          */
         public void error(String message, String sourceName, int line, String lineSource, int lineOffset) {
            hasError = true;
            StringBuilder out = new StringBuilder();
            out.append("JavaScript cannot be minified: ");
            out.append("error parsing JavaScript while minifying: ");
            out.append(uri);
            if (line >= 0)
               out.append(" line:").append(line);
            if (lineSource != null)
               out.append(" source:").append(lineSource);
            if (lineOffset >= 0)
               out.append(" offset:").append(lineOffset);
            logger.error(out.toString());
         }

         /**
          * Rhino throws the returned exception, which the catch below sees as a RhinoException,
          * after error() has already set the flag and logged.
          */
         public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource,
               int lineOffset) {
            error(message, sourceName, line, lineSource, lineOffset);
            return new EvaluatorException(message);
         }
      }

      MyErrorReporter errReporter = new MyErrorReporter();
      boolean hasException = false;

      try {
         JavaScriptCompressor compressor = new JavaScriptCompressor(in, errReporter);
         // Arguments: no line breaks, munge local names, not verbose, keep all semicolons,
         // optimizations enabled.
         compressor.compress(out, -1, true, false, true, false);
      } catch (RhinoException e) {
         hasException = true;
      }

      // Success needs both no reported error and no thrown Rhino exception; other exceptions
      // propagate out of getContentFile without caching anything.
      return !errReporter.hasError && !hasException;
   }
}
