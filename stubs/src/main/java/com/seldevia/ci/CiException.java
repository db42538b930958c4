// Stand-in for the content intelligence API: CiException.
package com.seldevia.ci;

public class CiException extends Exception {
}
