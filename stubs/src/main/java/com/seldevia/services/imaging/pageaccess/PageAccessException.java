// Stand-in for the imaging services API: PageAccessException.
package com.seldevia.services.imaging.pageaccess;

public class PageAccessException extends Exception {
}
