package com.emc.xcp.services.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationContext;
import org.springframework.util.PathMatcher;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.annotation.DefaultAnnotationHandlerMapping;

/**
 * Takes over URL patterns whose type-level RequestMapping also declares methods or params, so
 * several beans can share one path and be told apart per request.
 */
public class CustomAnnotationHandlerMapping extends DefaultAnnotationHandlerMapping {

    private final Map<Class<?>, RequestMapping> cachedMappings = new HashMap<Class<?>, RequestMapping>();

    private Map<String, QualifiedHandlerResolver> handlerResolvers = new HashMap<String, QualifiedHandlerResolver>();

    @Override
    protected String[] determineUrlsForHandler(String beanName) {
        ApplicationContext context = getApplicationContext();

        Class<?> handlerType = context.getType(beanName);
        RequestMapping mapping = context.findAnnotationOnBean(beanName, RequestMapping.class);

        if (mapping != null) {
            // Since its possible for two beans to be mapped to the same url path, we needs to be
            // able to
            // lookup handler beans by the name and their request mapping condition

            // Keeping this mapping for later use
            cachedMappings.put(handlerType, mapping);

            // See if this is a mapping that we would like to handle ourselves
            String typeLevelPatterns[] = mapping.value();
            String typeLevelParamsPatterns[] = mapping.params();
            RequestMethod typeLevelRequestMethods[] = mapping.method();

            // Only qualified mappings are handled here; a mapping with just a path, or params
            // without a path, falls through to Spring.
            if (typeLevelPatterns.length > 0 && (typeLevelParamsPatterns.length > 0 || typeLevelRequestMethods.length > 0)) {
                // if the provided URL comes with methods or parameters, then handle it
                // mark it as something qualified, so can track the methods/params

                for (String typeLevelPattern : typeLevelPatterns) {
                    QualifiedHandlerResolver handlerResolver = handlerResolvers.get(typeLevelPattern);
                    // One resolver is shared by every URL variant that addUrlsForPath derives from
                    // the pattern, so later beans with the same pattern join it.
                    if (handlerResolver == null) {
                        handlerResolver = new QualifiedHandlerResolver();
                        Set<String> urlPatterns = new LinkedHashSet<String>();
                        addUrlsForPath(urlPatterns, typeLevelPattern);
                        for (String urlPattern : urlPatterns) {
                            handlerResolvers.put(urlPattern, handlerResolver);
                        }
                    }
                    // save the details and create a parameter qualified handler mapping
                    try {
                        Object handler = getApplicationContext().getBean(beanName);
                        handlerResolver.addHandler(typeLevelRequestMethods, typeLevelParamsPatterns, handler);
                    }
                    catch (IllegalStateException ise) {
                        throw new IllegalStateException("Cannot map " + beanName + " to URL path [" + typeLevelPattern
                                + "]: There is already a handler mapped.");
                    }

                }

                // no need for Spring to create a mapping, return nothing.
                return new String[0];
            }
        }

        // For simple URLs, use the Spring default handling
        return super.determineUrlsForHandler(beanName);
    }

    /* Applies additional validation on mapped handlers against the specified HTTP request. */
    @Override
    protected void validateHandler(Object handler, HttpServletRequest request) throws Exception {

        // Keyed by the bean's runtime class, which must equal the type stored at registration for
        // the mapping to be found.
        RequestMapping mapping = cachedMappings.get(handler.getClass());
        if (mapping != null) {
            validateMapping(mapping, request);
        } else {
            super.validateHandler(handler, request);
        }
    }

    /*
     * Looks up the handler among the qualified mappings first and falls back to the default Spring lookup.
     */
    @Override
    protected Object lookupHandler(String urlPath, HttpServletRequest request) throws Exception {
        Object handler = null;
        String bestPattern = null;
        List<String> matchingPatterns = null;

        // Match on URL
        QualifiedHandlerResolver handlerResolver = handlerResolvers.get(urlPath);
        // Exact path keys win; patterns are tried only when no key equals the path.
        if (handlerResolver == null) {
            // No exact match, find best matching pattern
            matchingPatterns = getMatchingPatterns(urlPath);
            if (matchingPatterns.size() > 0) {
                // The list is sorted by the pattern comparator, so the first entry is the most
                // specific match.
                bestPattern = matchingPatterns.get(0);
                handlerResolver = handlerResolvers.get(bestPattern);
            }
        }

        if (handlerResolver != null) {
            // see if we can find a better match with the parameters supplied
            handler = handlerResolver.findHandler(request);
        }

        if (handler != null) {
            // Validate the best matching criteria
            validateHandler(handler, request);

            // If we had a pattern, build up stuff here
            if (bestPattern != null) {
                PathMatcher pathMatcher = getPathMatcher();
                String pathWithinMapping = pathMatcher.extractPathWithinPattern(bestPattern, urlPath);
                Comparator<String> comparator = pathMatcher.getPatternComparator(urlPath);

                Map<String, String> uriTemplVars = new HashMap<String, String>();
                // Template variables are merged from every pattern the comparator ranks equal to
                // the best one.
                for (String matchingPattern : matchingPatterns) {
                    if (comparator.compare(bestPattern, matchingPattern) == 0) {
                        uriTemplVars.putAll(pathMatcher.extractUriTemplateVariables(matchingPattern, urlPath));
                    }
                }

                return buildPathExposingHandler(handler, bestPattern, pathWithinMapping, uriTemplVars);
            } else {
                // An exact match exposes the whole path as both pattern and path within mapping,
                // with no template variables.
                return buildPathExposingHandler(handler, urlPath, urlPath, null);
            }
        }

        // Use default Spring logic
        handler = super.lookupHandler(urlPath, request);
        return handler;
    }

    /**
     * Finds all the registered patterns that match the given request URL. The returned list is sorted.
     * 
     * @param urlPath
     *            the requested url
     * @return List of patterns that match
     */
    private List<String> getMatchingPatterns(String urlPath) {
        PathMatcher pathMatcher = getPathMatcher();
        List<String> matchingKeys = new ArrayList<String>();
        Set<String> keys = handlerResolvers.keySet();
        for (String key : keys) {
            if (pathMatcher.match(key, urlPath)) {
                matchingKeys.add(key);
            }
        }
        Comparator<String> comparator = pathMatcher.getPatternComparator(urlPath);
        if (!matchingKeys.isEmpty()) {
            Collections.sort(matchingKeys, comparator);
        }
        return matchingKeys;
    }

    private class QualifiedHandlerResolver {
        List<QualifiedHandlerMapping> handlerMappings = new ArrayList<QualifiedHandlerMapping>();

        /**
         * Rejects a mapping whose method set and param map both equal an existing one, since the
         * two could not be told apart.
         */
        private void addHandler(RequestMethod[] methods, String[] params, Object handler) throws IllegalStateException {
            QualifiedHandlerMapping newMapping = new QualifiedHandlerMapping(methods, params, handler);
            if (canCauseConflict(newMapping)) {
                // Throw an exception since it might not be possible to
                // determine which handler is the correct choice
                throw new IllegalStateException("Cannot map " + handler.getClass().getName()
                        + " since there is already a handler mapped to the url with the same methods and params.");
            }
            handlerMappings.add(newMapping);
        }

        private Object findHandler(HttpServletRequest request) {
            List<QualifiedHandlerMapping> qualifiedMappings = new ArrayList<QualifiedHandlerMapping>();
            for (QualifiedHandlerMapping mapping : handlerMappings) {
                if (mapping.isQualified(request)) {
                    qualifiedMappings.add(mapping);
                }
            }

            // Some qualified mappings found. Just taking the best one right now.
            // The best is the one which has the most params.
            QualifiedHandlerMapping bestMapping = null;
            // Picks the mapping with the most params; on a tie the one registered first is kept.
            for (QualifiedHandlerMapping mapping : qualifiedMappings) {
                if (bestMapping == null) {
                    bestMapping = mapping;
                    continue;
                }

                if (bestMapping.paramsMap.size() < mapping.paramsMap.size()) {
                    bestMapping = mapping;
                }
            }

            if (bestMapping != null) {
                return bestMapping.handler;
            }

            return null;
        }

        private boolean canCauseConflict(QualifiedHandlerMapping mapping) {
            for (QualifiedHandlerMapping handlerMapping : handlerMappings) {
                if (handlerMapping.methodsSet.equals(mapping.methodsSet) && handlerMapping.paramsMap.equals(mapping.paramsMap)) {
                    return true;
                }
            }
            return false;
        }
    }

    private class QualifiedHandlerMapping {
        private Map<String, String> paramsMap = new HashMap<String, String>();

        private Set<RequestMethod> methodsSet = new HashSet<RequestMethod>();

        private Object handler = null;

        /**
         * Params are read as name=value; entries like "name", "!name" or "a=b=c" are dropped and
         * do not take part in matching or conflict checks.
         */
        private QualifiedHandlerMapping(RequestMethod[] methods, String[] params, Object handler) {
            for (RequestMethod method : methods) {
                methodsSet.add(method);
            }

            for (String param : params) {
                String nameValuePair[] = param.split("=");
                if (nameValuePair.length == 2 && nameValuePair[0].length() > 0) {
                    paramsMap.put(nameValuePair[0], nameValuePair[1]);
                }
            }
            this.handler = handler;
        }

        private boolean isQualified(HttpServletRequest request) {

            // An empty method set matches any method; an HTTP method with no RequestMethod
            // constant makes valueOf throw.
            boolean doMethodsMatch = methodsSet.size() == 0 || methodsSet.contains(RequestMethod.valueOf(request.getMethod()));
            boolean doParamsMatch = true;
            Set<Map.Entry<String, String>> parameters = paramsMap.entrySet();
            for (Map.Entry<String, String> parameter : parameters) {
                // Values must match exactly; a missing request parameter gives null and fails the
                // match.
                if (!parameter.getValue().equals(request.getParameter(parameter.getKey()))) {
                    doParamsMatch = false;
                    break;
                }
            }
            return doMethodsMatch && doParamsMatch;
        }
    }

}
