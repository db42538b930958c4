// Stand-in for the repository client API: CiException.
package com.seldevia.ci;

public class CiException extends Exception {
}
