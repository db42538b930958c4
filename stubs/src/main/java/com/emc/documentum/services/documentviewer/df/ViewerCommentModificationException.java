// Stand-in for the REST core framework (viewer services): a failure of the viewer's comment-modification module.
package com.emc.documentum.services.documentviewer.df;

public class ViewerCommentModificationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ViewerCommentModificationException(String message) {
        super(message);
    }

    public ViewerCommentModificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
