// Stand-in for the imaging services API: IAnnotationService.
package com.seldevia.services.imaging.annotationservice;

import java.io.File;

import com.seldevia.fc.common.DfException;

public interface IAnnotationService {
    File getAggregatedAnnotationsEx(String s, String s2) throws DfException;

    String getAnnotationForUser(String s, String s2, String s3) throws DfException;

    String[] getAnnotationUrls(String s, String s2) throws DfException;

    void init(String s, String s2, String s3) throws DfException;

    void saveAnnotation(File file, String s, String s2, String s3, String s4, boolean b) throws DfException;
}
