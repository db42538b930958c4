package com.emc.xcp.rest.core.viewer.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Interface class to handle all viewer annotation operations.
 */
public interface ViewerAnnotationService {

    /**
     * @param request
     *            The HttpServletRequest
     * @param response
     *            The HttpServletResponse
     * @param objectId
     *            The object id
     * @param providerName
     *            The provider name
     */
    public void getAllAnnotations(HttpServletRequest request, HttpServletResponse response, String objectId,
            String providerName);

    /**
     * @param request
     *            The HttpServletRequest
     * @param response
     *            The HttpServletResponse
     * @param objectId
     *            The object id
     * @param providerName
     *            The provider name
     */
    public void getUsersAnnotations(HttpServletRequest request, HttpServletResponse response, String objectId,
            String providerName, String userID);

    /**
     * @param request
     *            The HttpServletRequest
     * @param response
     *            The HttpServletResponse
     * @param objectId
     *            The object id
     * @param providerName
     *            The provider name
     */
    public void saveAnnotation(HttpServletRequest request, HttpServletResponse response, String objectId,
            String providerName);

}
