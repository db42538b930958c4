// Stand-in for the repository client API: PageAccessException.
package com.seldevia.services.imaging.pageaccess;

public class PageAccessException extends Exception {
}
