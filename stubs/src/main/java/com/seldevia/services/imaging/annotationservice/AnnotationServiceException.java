// Stand-in for the repository client API: AnnotationServiceException.
package com.seldevia.services.imaging.annotationservice;

public class AnnotationServiceException extends Exception {
}
