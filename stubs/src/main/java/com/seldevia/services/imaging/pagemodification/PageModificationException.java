// Stand-in for the imaging services API: PageModificationException.
package com.seldevia.services.imaging.pagemodification;

public class PageModificationException extends Exception {
    public PageModificationException(String message) {
        super(message);
    }
}
