// Stand-in for the forms tools API: reads the content document (content.xml) out of an ODF package.
package com.seldevia.tools.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ODFContentUtility {
    private ODFContentUtility() {
    }

    public static ByteArrayOutputStream unpackageContentDocumentFromODFFile(ByteArrayOutputStream odf) throws IOException {
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(odf.toByteArray()));
        try {
            for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
                if ("content.xml".equals(e.getName())) {
                    return StringUtility.getOutputStream(zip);
                }
            }
            return null;
        } finally {
            zip.close();
        }
    }
}
