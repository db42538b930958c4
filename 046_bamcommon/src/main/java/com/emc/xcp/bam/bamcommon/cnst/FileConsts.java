/*
 * File extension, encoding and line-end constants. Some extensions are stored bare and some with a
 * leading dot, so callers must use the right form: ASTERIK plus a bare one such as JPG_EXTENTION
 * gives the pattern *.jpg, while ZIP_EXTENTION can be appended straight to a file name.
 */
package com.emc.xcp.bam.bamcommon.cnst;

public class FileConsts {
    /**
     * The only non-final field here, so it can be reassigned at runtime and every reader sees the
     * change.
     */
    public static String FILE_START_DIRECTORY = "";
	public static final String ASTERIK = "*.";
	public static final String JPG_EXTENTION = "jpg";
	public static final String JPEG_EXTENTION = "jpeg";
	public static final String GIF_EXTENTION = "gif";
	public static final String TIF_EXTENTION = "tif";
	public static final String TIFF_EXTENTION = "tiff";

	public static final String XML_EXTENTION = "xml";
	public static final String VXD_EXTENTION = "vxd";
	public static final String VDX_EXTENTION = "vdx";
	public static final String HTML_EXTENTION = "html";
	public static final String SVG_EXTENTION = "svg";
	public static final String SVGZ_EXTENTION = "svgz";
	public static final String ZIP_EXTENTION = ".zip";
	public static final String TXT_EXTENTION = ".txt";
	public static final String JAR_EXTENTION = ".jar";
	public static final String CLASS_EXTENTION = ".class";

	public static final String JPD_EXTENSION = ".jpd";
	public static final String VDX_EXTENSION = ".vdx";
	public static final String XPDL_EXTENSION = ".xpdl";
	public static final String XS8_EXTENSION = ".xs8";
	public static final String BPEL_EXTENSION = ".bpel";
	public static final String ODX_EXTENSION = ".odx";

	public static final String UTF8 = "UTF-8";
	public static final String UTF16 = "UTF-16";

	public static final char EOL = 0x0D;

}
