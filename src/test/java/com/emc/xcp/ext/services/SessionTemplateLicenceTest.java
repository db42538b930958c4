/*
 * Runs five template services against one repository session and checks what each did before it
 * threw. The helper stores a document holding a fixed byte array under the path of a temporary
 * file. It then runs one service call through the Job lambda and expects an IllegalStateException
 * whose message starts with the licence text. Last, it checks that the service's static inputs map
 * recorded the Subject parameter and that the file on disk holds the stored bytes. A second test
 * wraps a session manager in a dynamic proxy to record each release call an initialised proposal
 * service makes.
 */
package com.emc.xcp.ext.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The proposal, limit authorization, exception memo, sanction advice and annexure services, called as their mains call them
 * (with a session, the module never initialised): each keeps the session it is given, fetches its repository template
 * to a file named as the template, reads its parameters and stops at the document library's licence check. The proposal
 * service, initialised as a module, gives back the session it takes from its session manager.
 */
public class SessionTemplateLicenceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final byte[] content = { 'P', 'K', 3, 4 };

	/**
	 * Adapts the differing createFromWordTemplate signatures to one shape, so the helper can run
	 * every service alike.
	 */
	interface Job {
		void run(IDfSession session, String templateId, String[] parameters) throws Exception;
	}

	/**
	 * The stored object's name is the temporary file's full path, so the helper can read back the
	 * file the service writes. The checks after the catch run only after the expected exception,
	 * because fail's AssertionError is not caught here.
	 */
	private void stopsAtLicence(String name, Map<String, String> inputs, Job job) throws Exception {
		IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
		File local = new File(folder.getRoot(), name + ".docx");
		IDfSysObject stored = (IDfSysObject) session.newObject("dm_document");
		stored.setObjectName(local.getPath());
		stored.setContentType("msw12");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(content);
		stored.setContent(bytes);
		stored.save();
		try {
			// The single parameter "Subject=<name>" must reach the service's inputs map as Subject
			// mapped to the name.
			job.run(session, stored.getObjectId().getId(), new String[] { "Subject=" + name });
			fail(name + " was made without a licence");
		} catch (IllegalStateException e) {
			// Passing the message as the assertion text shows the actual message when its prefix
			// differs.
			assertTrue(e.getMessage(), e.getMessage().startsWith("Licence not found"));
		}
		assertEquals(name, inputs.get("Subject"));
		// The fetched file must hold exactly the bytes saved above.
		assertArrayEquals(content, Files.readAllBytes(local.toPath()));
	}

	@Test
	public void eachServiceUsesTheSessionItIsGiven() throws Exception {
		stopsAtLicence("Proposal", ProposalWordUtility.inputs, (session, id, parameters) -> {
			BookmarkProposalTemplate template = new BookmarkProposalTemplate();
			template.setTemplateId(id);
			template.setParameters(parameters);
			new ProposalWordUtility().createFromWordTemplate(session, template, new String[0], "0800000000000001");
		});
		stopsAtLicence("Limit authorization memo", LimitAuthorizationMemoCadService.inputs, (session, id, parameters) -> {
			BookmarkTemplate template = new BookmarkTemplate();
			template.setTemplateId(id);
			template.setParameters(parameters);
			new LimitAuthorizationMemoCadService().createFromWordTemplate(session, template, "0800000000000001", new String[0]);
		});
		stopsAtLicence("Exception memo", LimitCreationAuthorizationMemoMDService.inputs, (session, id, parameters) -> {
			BookmarkAuthorizationMDTemplate template = new BookmarkAuthorizationMDTemplate();
			template.setTemplateId(id);
			template.setParameters(parameters);
			new LimitCreationAuthorizationMemoMDService().createFromWordTemplate(session, template, "0800000000000001", new String[0]);
		});
		stopsAtLicence("Sanction advice", SanctionAdviceService.inputs, (session, id, parameters) -> {
			SanctionAdviceBookmarkTemplate template = new SanctionAdviceBookmarkTemplate();
			template.setTemplateId(id);
			template.setParameters(parameters);
			new SanctionAdviceService().createFromWordTemplate(session, template, new SanctionAdviceTermsAndConditions());
		});
		stopsAtLicence("Annexure", Annexture10Service.inputs, (session, id, parameters) -> {
			AnnexureBookmarkTemplate template = new AnnexureBookmarkTemplate();
			template.setTemplateId(id);
			template.setParameters(parameters);
			new Annexture10Service().createFromWordTemplate(session, template, new Authorization(), new String[0]);
		});
	}

	@Test
	public void theProposalServiceReleasesTheSessionItTakes() throws Exception {
		IDfSessionManager manager = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret");
		List<Object> released = new ArrayList<Object>();
		ProposalWordUtility proposal = new ProposalWordUtility();
		// The proxy forwards every call to the real manager and records the first argument of each
		// release call, which is the session handed back.
		proposal.init((IDfSessionManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDfSessionManager.class }, (proxy, method, args) -> {
					if (method.getName().equals("release")) {
						released.add(args[0]);
					}
					return method.invoke(manager, args);
				}), "repository");
		BookmarkProposalTemplate template = new BookmarkProposalTemplate();
		template.setTemplateId("Proposal.docx");
		template.setParameters(new String[0]);
		try {
			proposal.createFromPdfTemplate(template, new String[0], "0800000000000001");
			fail("Proposal was made without a licence");
		} catch (IllegalStateException e) {
			// Exactly one release: the session taken from the manager is given back even though
			// the call ended in the licence exception.
			assertEquals(1, released.size());
		}
	}
}
