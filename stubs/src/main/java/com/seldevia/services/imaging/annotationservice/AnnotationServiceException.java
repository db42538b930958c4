// Stand-in for the imaging services API: AnnotationServiceException.
package com.seldevia.services.imaging.annotationservice;

public class AnnotationServiceException extends Exception {
}
