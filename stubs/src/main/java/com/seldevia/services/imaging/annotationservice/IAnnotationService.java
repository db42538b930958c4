// Stand-in for the imaging services API: IAnnotationService.
package com.seldevia.services.imaging.annotationservice;

import java.io.File;

import com.seldevia.fc.common.DfException;

public interface IAnnotationService {
    File getAggregatedAnnotationsEx(String id, String format) throws DfException;

    String getAnnotationForUser(String id, String format, String user) throws DfException;

    String[] getAnnotationUrls(String id, String format) throws DfException;

    void init(String s, String s2, String s3) throws DfException;

    void saveAnnotation(File file, String id, String format, String folder, String name, boolean newRevision) throws DfException;
}
