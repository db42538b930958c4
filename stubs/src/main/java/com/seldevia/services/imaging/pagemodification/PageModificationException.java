// Stand-in for the repository client API: PageModificationException.
package com.seldevia.services.imaging.pagemodification;

public class PageModificationException extends Exception {
    public PageModificationException(String message) {
        super(message);
    }
}
