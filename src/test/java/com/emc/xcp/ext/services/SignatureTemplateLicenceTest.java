/*
 * Runs BookmarkServiceWithDynamicSignature.createFromWordTemplate against a template stored in the
 * repository and checks what the call leaves behind when it stops on the licence check. Those are
 * the parsed parameters in the service's static inputs map and the template bytes written to the
 * path held in the object's name. The first test builds a real one-bookmark .docx with POI. The
 * second reuses one stored template for two parameter sets in turn, to show that the static map
 * holds only the last call's inputs.
 */
package com.emc.xcp.ext.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The signature bookmark service takes its template from the repository: it reads the parameters, writes the
 * template's content to a file named as the template, and stops at the document library's licence check.
 */
public class SignatureTemplateLicenceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aRepositoryTemplateIsFetchedBeforeTheLicenceCheck() throws Exception {
		// One paragraph whose text run lies between a bookmark start and a bookmark end, so the
		// bookmark LetterSubject encloses the placeholder text; the serialized bytes become the
		// template's content.
		XWPFDocument docx = new XWPFDocument();
		XWPFParagraph paragraph = docx.createParagraph();
		paragraph.getCTP().addNewBookmarkStart().setName("LetterSubject");
		// The start and the end are paired by id, so both get BigInteger.ONE.
		paragraph.getCTP().getBookmarkStartArray(0).setId(BigInteger.ONE);
		paragraph.createRun().setText("[subject]");
		paragraph.getCTP().addNewBookmarkEnd().setId(BigInteger.ONE);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		docx.write(bytes);

		IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
		File local = new File(folder.getRoot(), "Disbursement letter.docx");
		IDfSysObject stored = (IDfSysObject) session.newObject("dm_document");
		// The object name is a full path inside the temporary folder, and the last assertion reads
		// that same path, so the service is expected to write the content there.
		stored.setObjectName(local.getPath());
		stored.setContentType("msw12");
		stored.setContent(bytes);
		stored.save();

		TemplatesWithSignatureNumber template = new TemplatesWithSignatureNumber();
		template.setTemplateId(stored.getObjectId().getId());
		template.setNewObjectFormat("pdf");
		// Date has nothing after '=', and the test expects Date to be left out of inputs rather
		// than mapped to an empty value.
		template.setParameters(new String[] { "LetterSubject=Disbursement", "Date=" });
		// The call must throw an IllegalStateException whose message starts with "Licence not
		// found". Any other exception type escapes and fails the test, and a normal return reaches
		// fail.
		try {
			new BookmarkServiceWithDynamicSignature().createFromWordTemplate(session, template, new String[0]);
			fail("the document was made without a licence");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Licence not found"));
		}
		// inputs is static on the service, so it can still be read after the call has thrown.
		assertEquals("Disbursement", BookmarkServiceWithDynamicSignature.inputs.get("LetterSubject"));
		assertFalse(BookmarkServiceWithDynamicSignature.inputs.containsKey("Date"));
		// Byte-for-byte comparison: the file written must be exactly the stored content.
		assertArrayEquals(bytes.toByteArray(), Files.readAllBytes(local.toPath()));
	}

	@Test
	public void aSecondLetterGetsNoInputOfTheFirst() throws Exception {
		IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
		IDfSysObject stored = (IDfSysObject) session.newObject("dm_document");
		stored.setObjectName(new File(folder.getRoot(), "Letter.docx").getPath());
		stored.setContentType("msw12");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Four bytes are enough content here, since no assertion reads the file and the call is
		// expected to stop at the licence check.
		bytes.write(new byte[] { 'P', 'K', 3, 4 });
		stored.setContent(bytes);
		stored.save();

		TemplatesWithSignatureNumber template = new TemplatesWithSignatureNumber();
		template.setTemplateId(stored.getObjectId().getId());
		// Two calls in turn on the same template object. The second set has no Date, so a Date key
		// present at the end could only come from the first call.
		for (String[] parameters : new String[][] { { "LetterSubject=Disbursement", "Date=1 March" }, { "LetterSubject=Renewal" } }) {
			template.setParameters(parameters);
			try {
				new BookmarkServiceWithDynamicSignature().createFromWordTemplate(session, template, new String[0]);
				fail("the document was made without a licence");
			} catch (IllegalStateException e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith("Licence not found"));
			}
		}
		assertEquals("Renewal", BookmarkServiceWithDynamicSignature.inputs.get("LetterSubject"));
		assertFalse(BookmarkServiceWithDynamicSignature.inputs.containsKey("Date"));
	}
}
