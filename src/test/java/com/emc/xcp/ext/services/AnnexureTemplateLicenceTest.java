/*
 * Builds a one-paragraph Word file with Apache POI that holds a ClientName bookmark around
 * placeholder text. It then asks Annexture10Service to fill the bookmark from ClientName=ACME and
 * expects an IllegalStateException whose message starts with the licence text. The service is
 * subclassed so that getSession returns null.
 */
package com.emc.xcp.ext.services;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;

import com.seldevia.fc.client.IDfSession;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Filling a bookmark template goes through the document library's licence check, which no licence here passes. */
public class AnnexureTemplateLicenceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fillingATemplateStopsAtTheLicenceCheck() throws Exception {
		File template = folder.newFile("annexure.docx");
		XWPFDocument docx = new XWPFDocument();
		XWPFParagraph paragraph = docx.createParagraph();
		paragraph.getCTP().addNewBookmarkStart().setName("ClientName");
		// The bookmark start and end share id 1, which pairs them around the [client] run.
		paragraph.getCTP().getBookmarkStartArray(0).setId(BigInteger.ONE);
		paragraph.createRun().setText("[client]");
		paragraph.getCTP().addNewBookmarkEnd().setId(BigInteger.ONE);
		try (FileOutputStream out = new FileOutputStream(template)) {
			docx.write(out);
		}
		AnnexureBookmarkTemplate bookmarks = new AnnexureBookmarkTemplate();
		bookmarks.setTemplateId(template.getPath());
		// Each parameter is a name=value string whose name matches a bookmark.
		bookmarks.setParameters(new String[] { "ClientName=ACME" });
		try {
			// The template is a local file, so the job needs no repository session before the licence check.
			new Annexture10Service() {
				protected IDfSession getSession() {
					return null;
				}
			}.createFromWordTemplate(bookmarks, new Authorization(), new String[0]);
			fail("the document was made without a licence");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Licence not found"));
		}
	}
}
