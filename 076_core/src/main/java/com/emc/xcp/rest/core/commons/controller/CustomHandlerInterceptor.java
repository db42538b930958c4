/*
 * Spring MVC interceptor that runs before each handled request to resolve the shared CommonParams,
 * classify the URI into a type key, name and category stored as request attributes, and enforce a
 * CSRF double-submit check. preHandle does this in a fixed order: parameter resolution, URI
 * classification with a definition lookup, the resumable flag, then the CSRF check, whose failure
 * writes a 403 and stops the chain. afterCompletion clears the repository context once the handler
 * has finished.
 */
package com.emc.xcp.rest.core.commons.controller;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.http.annotation.TypedParam;
import com.emc.documentum.rest.http.resolver.TypedParameterResolver;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.BrowserDetect;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.core.MethodParameter;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class CustomHandlerInterceptor implements HandlerInterceptor {
   private static final Logger logger = LoggerFactory.getLogger(CustomHandlerInterceptor.class);
   
   /**
    * Used as the cookie name, the header name and the fallback request parameter name for the CSRF
    * token.
    */
   private static final String XCP_CSRF_TOKEN_NAME = "x-csrf-token";

   /**
    * Query parameter copied into a request attribute of the same name only when its value is
    * exactly "true".
    */
   private static final String RESUMABLE_REQ_PARAM = "resumable";

   @Autowired
   private TypedParameterResolver typedParameterResolver;

   @Autowired
   private MessageSourceAccessor messages;

   /**
    * Used to confirm that every nonblank type key derived from the URI has a definition.
    */
   @Autowired
   private DefinitionDao definitionDao;
   
   @Autowired
   private ServerConfigurationService configuration;

   /**
    * Group 1 is a collection name, group 2 the next segment and group 3 any rest of the path.
    * Because the leading .* is greedy, the rightmost listed collection that still lets the rest
    * match is chosen: for /xcp-rest/processes/loan/tasks/review, tasks is not listed, so group 1
    * is processes, group 2 loan and group 3 /tasks/review.
    */
   private static Pattern INSTANCE_PATTERN = Pattern
         .compile("^/.*/(business-objects|folders|cabinets|templates|contents|relationships|members|processes|alerts|lw-business-objects|lw-contents|preferences|products|repositories|application-configurations|projects|formats|preferences|casenodes|notifications|realtime-queries|alert-queries|tasklist-queries|fulltext-queries|historical-queries|dql-queries|fragments|network-locations|queues)/([a-zA-Z_0-9-]+)([/a-zA-Z_0-9-%.;=]*)");

   /**
    * matches() needs the whole string, so this hits only URIs that end right at an application or
    * currentuser segment.
    */
   private static Pattern SPECIALS_PATTERN = Pattern.compile("^/.*/(application|currentuser)");

   @Override
   public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object object) throws Exception {
      // Read common params
      CommonParams commonParam = (CommonParams) typedParameterResolver.resolveArgument(
            new MethodParameter(TypeParameter.class.getMethod("nop", CommonParams.class), 0), null,
            new ServletWebRequest(request), null);

      // The none attribute view is rejected before any classification, so such requests fail with
      // IllegalArgumentException.
      if (commonParam.getAttributeView().equals(AttributeView.NONE)) {
         throw new IllegalArgumentException("Invalid view expression: :none");
      }

      // Stored under the class name so later code in the same request can read the resolved
      // parameters.
      request.setAttribute(CommonParams.class.getName(), commonParam);

      // Parse URL and set resource category, name and key as request attributes.
      boolean isAttachment = false;
      // With an empty context path, /xcp-rest is prefixed so segment indexes stay fixed:
      // /business-objects/claim/42 becomes /xcp-rest/business-objects/claim/42. Otherwise nothing
      // is added, since getRequestURI already starts with the context path.
      String requestUri = getContextPath(request.getContextPath()) + request.getRequestURI();
      logger.trace("The URI is {} and requestContext is {}", request.getRequestURI(), requestUri);
      Matcher m = INSTANCE_PATTERN.matcher(requestUri);

      // URIs containing /uuid/ skip classification and fall to the branch below.
      if (m.matches() && !request.getRequestURI().contains("/uuid/")) {
         String typeName = null;
         String typeKey = null;
         // Default category is the segment after the first one once "types/" is removed:
         // /xcp-rest/types/business-objects/claim gives ["", "xcp-rest", "business-objects",
         // "claim"], so index 2 is business-objects.
         String typeCategory = requestUri.replace("types/", "").split("/")[2];

         // Branches are tested in order, so a URI with both /tasks/ and /comments is a task. The
         // key joins process and task names, e.g. /xcp-rest/processes/loan/tasks/review gives
         // loan_review before the tasks category is applied; this assumes /processes/ is also
         // present, else the split index throws.
         if (requestUri.contains("/tasks/")) {
            typeCategory = ResourceRuntimeCategory.TASKS_CATEGORY.value();
            typeName = requestUri.split("/tasks/")[1].split("/")[0];
            String processTypeName = requestUri.split("/processes/")[1].split("/")[0];
            typeKey = processTypeName + "_" + typeName;
            typeKey = Utils.getTypeKey(typeCategory, typeKey);
            request.setAttribute("process-type-name", processTypeName);
         }

         else if (requestUri.contains("/comments")) {
            // Set comments as type key and type alias
            typeKey = Utils.getTypeKey(ResourceRuntimeCategory.COMMENTS_CATEGORY.value(),
                  BuiltInType.COMMENTS.value());
            typeName = BuiltInType.COMMENTS.value();
         }

         else if (requestUri.contains("/page")) {
            // Set the viewer page action as type name and derive the type key from it
            if ("extract".equals(request.getParameter("action"))) {
               // If action is missing or none of the five values, typeName stays null and is
               // passed to getTypeKey as null.
               typeName = "viewer_page_extract";
            }
            else if ("insert".equals(request.getParameter("action"))) {
               typeName = "viewer_page_insert";
            }
            else if ("reorder".equals(request.getParameter("action"))) {
               typeName = "viewer_page_reorder";
            }
            else if ("delete".equals(request.getParameter("action"))) {
               typeName = "viewer_page_delete";
            }
            else if ("rotate".equals(request.getParameter("action"))) {
               typeName = "viewer_page_rotate";
            }
            typeCategory = ResourceRuntimeCategory.VIEWERS_CATEGORY.value();
            typeKey = Utils.getTypeKey(typeCategory, typeName);
         }
         else if (requestUri.contains("/viewers")) {
            // Search, rendition and thumbnail viewer URIs map to fixed viewer types; other viewer
            // URIs use the matched segment under a contents or lw-contents category.
            if (requestUri.contains("/search")) {
               typeCategory = ResourceRuntimeCategory.VIEWERS_CATEGORY.value();
               typeName = StringUtils.trimToEmpty("xcp_search_hit");
               typeKey = typeName;
               typeKey = Utils.getTypeKey(ResourceRuntimeCategory.VIEWERS_CATEGORY.value(), typeKey);
            }
            else if (requestUri.contains("/renditions") || requestUri.contains("/thumbnails")) {
               typeCategory = ResourceRuntimeCategory.VIEWERS_CATEGORY.value();
               typeName = StringUtils.trimToEmpty("xcp_viewer_page");
               typeKey = typeName;
               typeKey = Utils.getTypeKey(ResourceRuntimeCategory.VIEWERS_CATEGORY.value(), typeKey);
            }
            else {
               typeCategory = requestUri.contains("/lw-contents") ? ResourceRuntimeCategory.LW_CONTENTS.value() : ResourceRuntimeCategory.CONTENTS_CATEGORY.value();
               typeName = StringUtils.trimToEmpty(m.group(2));
               typeKey = typeName;
               typeKey = Utils.getTypeKey(typeCategory, typeKey);
            }
         }
         else if (requestUri.contains("/fragments")) {
            // Only the category changes; with no key the definition check below is skipped.
            typeCategory = ResourceRuntimeCategory.FRAGMENTS.value();
         }
         else if (requestUri.contains("/attachments")) {
            // No key or name is set, so the flag is the only marker and the definition check is
            // skipped.
            isAttachment = true;
         }
         else {
            // Generic case: the segment after the matched collection is the type name, e.g. claim
            // in /xcp-rest/business-objects/claim/42.
            typeName = StringUtils.trimToEmpty(m.group(2));
            typeKey = typeName;
            typeKey = Utils.getTypeKey(typeCategory, typeKey);
         }

         // A nonblank key with no definition fails the request with E_RESOURCE_NOT_FOUND naming
         // the type; blank keys skip the lookup.
         if (StringUtils.isNotBlank(typeKey)) {
            if (definitionDao.find(typeKey) == null) {
               throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"),
                     typeName, null);
            }
         }

         logger.trace("Setting type name  {}", typeName);
         // Per the servlet API, setting a null value removes the attribute instead of storing
         // null.
         request.setAttribute("type-key", typeKey);
         request.setAttribute("type-name", typeName);
         request.setAttribute("type-category", typeCategory);
         request.setAttribute("isAttachment", isAttachment);
      }
      else {
         // next-task URIs that did not match the instance pattern get only the tasks category and
         // the attachment flag.
         if (request.getRequestURI().contains("next-task")) {
            request.setAttribute("type-category", ResourceRuntimeCategory.TASKS_CATEGORY.value());
            request.setAttribute("isAttachment", isAttachment);
         }
         else {
            Matcher specials = SPECIALS_PATTERN.matcher(requestUri);
            if (specials.matches()) {
               // currentuser is remapped to the built-in member type and application to the
               // built-in project type; other parsed categories keep their value with null key and
               // name.
               ResourceRuntimeCategory category = ResourceRuntimeCategory.parse(specials.group(1));
               String typeCategory = category.value();
               String typeName = null;
               String typeKey = null;

               if (category.equals(ResourceRuntimeCategory.CURRENT_USER)) {
                  typeCategory = ResourceRuntimeCategory.MEMBERS_CATEGORY.value();
                  typeName = BuiltInType.MEMBER.value();
                  typeKey = Utils.getTypeKey(typeCategory, typeName);

               }
               else if (category.equals(ResourceRuntimeCategory.APPLICATION_CATEGORY)) {
                  typeCategory = ResourceRuntimeCategory.PROJECTS_CATEGORY.value();
                  typeName = BuiltInType.PROJECT.value();
                  typeKey = Utils.getTypeKey(typeCategory, typeName);
               }

               request.setAttribute("type-key", typeKey);
               request.setAttribute("type-name", typeName);
               request.setAttribute("type-category", typeCategory);
               request.setAttribute("isAttachment", isAttachment);
            }
         }
      }
      // Runs before the CSRF check, so the resumable attribute is set even on requests rejected
      // there.
      setResumableRequestAttribute(request);
      // Returning false stops Spring from calling the handler; the 403 has already been written
      // through sendError.
      boolean isCsrfTokenValid = validateCsrfTokens(request, response);
      if (!isCsrfTokenValid) {
         return false;
      }
      return true;
   }
   
   /**
    * Only the exact lowercase value true counts; True or 1 leave the attribute unset.
    */
   private void setResumableRequestAttribute(HttpServletRequest request) {
      String resumableReqParam = request.getParameter(RESUMABLE_REQ_PARAM);
      
      if (null != resumableReqParam && resumableReqParam.equals(Boolean.TRUE.toString())) {
         request.setAttribute(RESUMABLE_REQ_PARAM, Boolean.TRUE.toString());         
      }
   }

   /**
    * Returns the prefix for getRequestURI: /xcp-rest when the context path is null or empty,
    * otherwise an empty string.
    */
   private String getContextPath(String contextPath) {
      String appendedValue = "";
      if (StringUtils.isEmpty(contextPath)) {
         appendedValue = "/xcp-rest";
      }
      return appendedValue;
   }

   @Override
   public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
         ModelAndView modelAndView) throws Exception {

   }

   @Override
   public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
         throws Exception {
      // Spring calls this only when preHandle returned true, after the handler finishes, including
      // when the handler threw.
      RepositoryContextHolder.safeClearContextSession();
      RepositoryContextHolder.clear();
   }

   class TypeParameter {
      public void nop(@TypedParam(beanId = "com.emc.xcp.rest.core.commons.domain.CommonParams") CommonParams cp) {
      }
   }

   /**
    * The check applies only when CSRF protection is enabled, the method is POST in any letter case
    * and BrowserDetect reports a browser; every other request passes.
    */
   private boolean validateCsrfTokens(HttpServletRequest request, HttpServletResponse response) throws IOException {
      if (!configuration.isCSRFProtectionEnabled()) {
         return true;
      }
      if (!request.getMethod().equalsIgnoreCase("POST")) {
         return true;
      }

      if (BrowserDetect.isBrowserRequest(request)) {
         return csrfCheckForBrowserBasedClients(request, response);
      }
      else {
         return true;
      }
   }

   /**
    * Double-submit check: the cookie value and the header-or-parameter value must both be
    * non-empty and equal. A second same-named cookie then also fails, since getCsrfCookieValue
    * reads only the first.
    */
   private boolean csrfCheckForBrowserBasedClients(HttpServletRequest request, HttpServletResponse response)
         throws IOException {
      String csrfCookieToken = getCsrfCookieValue(request);
      String csrfRequestToken = getCsrfTokenFromHeaderOrParams(request);
      if (StringUtils.isEmpty(csrfCookieToken) || StringUtils.isEmpty(csrfRequestToken)
            || !csrfCookieToken.equals(csrfRequestToken)) {

         logger.error("CSRF token in cookies/request header is empty or values does not match");
         throwForbiddenError(request, response);
         return false;
      }
      else {
         if (isMultipleCsrfCookieExists(request)) {
            logger.error("Multiple x-csrf-token cookies present");
            throwForbiddenError(request, response);
            return false;
         }
         else {
            return true;
         }
      }
   }

   /**
    * Writes a 403 error response through sendError with a localized message holding the request
    * URL rather than throwing; callers return false afterwards.
    */
   private void throwForbiddenError(HttpServletRequest request, HttpServletResponse response) throws IOException {
      response.sendError(403,
            messages.getMessage("E_ECM_VALIDATION_FAILED", new Object[] { request.getRequestURL() }));

   }

   /**
    * The header is used first; the request parameter is read only when the header is missing or
    * empty.
    */
   private String getCsrfTokenFromHeaderOrParams(HttpServletRequest request) {
      String csrfRequestToken = request.getHeader(XCP_CSRF_TOKEN_NAME);
      if (StringUtils.isEmpty(csrfRequestToken)) {
         csrfRequestToken = request.getParameter(XCP_CSRF_TOKEN_NAME);
      }
      return csrfRequestToken;
   }

   /**
    * Returns the value of the first cookie named x-csrf-token, or null when there is none or the
    * request has no cookies.
    */
   private String getCsrfCookieValue(HttpServletRequest request) {
      Cookie[] cookies = request.getCookies();
      if (cookies != null) {
         for (int i = 0; i < cookies.length; i++) {
            if (cookies[i].getName() != null && cookies[i].getName().equals(XCP_CSRF_TOKEN_NAME)) {
               return cookies[i].getValue();
            }
         }
      }
      return null;
   }

   /**
    * Counts cookies with the token name; true only for two or more.
    */
   private boolean isMultipleCsrfCookieExists(HttpServletRequest request) {
      int tokenCount = 0;
      Cookie[] cookies = request.getCookies();
      if (cookies != null) {
         for (int i = 0; i < cookies.length; i++) {
            if (cookies[i].getName() != null && cookies[i].getName().equals(XCP_CSRF_TOKEN_NAME)) {
               tokenCount++;
            }
         }
      }
      if (tokenCount > 1) {
         return true;
      }
      else {
         return false;
      }
   }
}
