/*
 * Describes a page rotation request, keeping the page-to-rotation map in a plain field rather than
 * the inherited property list. The setter stores the map reference it is given, and the getter
 * returns that same reference.
 */
package com.emc.xcp.rest.core.viewer.domain.operations;

import java.util.Map;

public class PageRotateOperation extends BasePageOperation {

    protected static final String PAGES_PROP_NAME = "rotationPattern";

    private Map<String, Integer> pageRotationPattern;

    public PageRotateOperation() {
        setTypeName("viewer_page_rotate");
    }

    @Override
    public PageModOperationType getPageModOperationType() {
        return PageModOperationType.ROTATE;
    }

    public void setPageRotation(Map<String, Integer> pageRotationPattern) {
        this.pageRotationPattern = pageRotationPattern;
    }

    public Map<String, Integer> getPageRotation() {
        return pageRotationPattern;
    }
}
