/*
 * Two repository tests of ProposalWordUtility, each creating its record type with DQL when the
 * session does not know it yet. The first saves one LG performance record and checks the parallel
 * string arrays the utility fills from its attributes. The second relates two facility records to
 * a proposal through dm_relation and builds a six-table Word template. It then checks that each
 * facility row's sixth cell lists only that facility's securities.
 */
package com.emc.xcp.ext.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.words.Document;
import com.aspose.words.NodeType;
import com.aspose.words.Table;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The proposal service reads the records that its tables show from their own types in the repository.
 */
public class ProposalTablesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void lgPerformanceRecordsAreReadWithTheirOwnAttributes() throws Exception {
		IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
		// The null check means the type is created only once; later runs reuse the existing type.
		if (session.getType("ccs_lg_performance") == null) {
			new DfQuery("create type \"ccs_lg_performance\" (company_name string(64), customer_id string(32), lc_amount double,"
					+ " lg_year integer, ltr_stl_amount double, number_of_lg integer) with supertype dm_sysobject")
					.execute(session, IDfQuery.DF_QUERY).close();
		}
		IDfSysObject lg = (IDfSysObject) session.newObject("ccs_lg_performance");
		lg.setString("company_name", "Acme Traders");
		lg.setString("customer_id", "C-1042");
		lg.setInt("lg_year", 2023);
		lg.setInt("number_of_lg", 4);
		lg.save();

		ProposalWordUtility proposal = new ProposalWordUtility();
		// The utility takes object ids and fills the public lg arrays, read back below with one
		// entry for the single id.
		proposal.getLgPerformanceInformation(session, new String[] { lg.getObjectId().getId() });
		assertArrayEquals(new String[] { "Acme Traders" }, proposal.lgCompanyNames);
		assertArrayEquals(new String[] { "C-1042" }, proposal.lgCustomerID);
		// lg_year and number_of_lg are integers in the type but come back as text.
		assertArrayEquals(new String[] { "2023" }, proposal.lgYears);
		assertArrayEquals(new String[] { "4" }, proposal.lgNumbers);
	}

	@Test
	public void eachProposedFacilityRowShowsOnlyItsOwnSecurities() throws Exception {
		IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
		if (session.getType("ccs_proposed_facilities") == null) {
			new DfQuery("create type \"ccs_proposed_facilities\" (company string(64), facilitytype string(32), limit double,"
					+ " purpose string(64), security_collateral string(64) repeating, validity date) with supertype dm_sysobject")
					.execute(session, IDfQuery.DF_QUERY).close();
		}
		IDfSysObject proposal = (IDfSysObject) session.newObject("dm_document");
		proposal.save();
		String[][] securities = { { "Land at Mirpur", "Fixed deposit" }, { "Stock hypothecation", "Personal guarantee" } };
		for (String[] facilitySecurities : securities) {
			IDfSysObject facility = (IDfSysObject) session.newObject("ccs_proposed_facilities");
			facility.setString("company", "Acme Traders");
			for (String security : facilitySecurities) {
				// security_collateral is repeating, so each security is appended as a value of its
				// own.
				facility.appendString("security_collateral", security);
			}
			facility.save();
			// The relation's parent is the proposal and its child is the facility, under the
			// relation name later passed to insertProposedFacilities.
			IDfSysObject relation = (IDfSysObject) session.newObject("dm_relation");
			relation.setString("parent_id", proposal.getObjectId().getId());
			relation.setString("child_id", facility.getObjectId().getId());
			relation.setString("relation_name", "ccs_proposal_proposed_f");
			relation.save();
		}

		XWPFDocument docx = new XWPFDocument();
		// Six one-row, six-column tables with a paragraph after each, so a table at index 5 exists
		// for the check below.
		for (int i = 0; i < 6; i++) {
			XWPFTable table = docx.createTable(1, 6);
			table.getRow(0).getCell(0).setText("Table " + i);
			docx.createParagraph();
		}
		File template = new File(folder.getRoot(), "Proposal.docx");
		try (OutputStream out = new FileOutputStream(template)) {
			docx.write(out);
		}
		Document doc = new Document(template.getPath());

		new ProposalWordUtility().insertProposedFacilities(doc, session, proposal.getObjectId().getId(), "ccs_proposal_proposed_f");
		Table facilities = (Table) doc.getChild(NodeType.TABLE, 5, true);
		// Row 0 is the template's header row, so facilities start at row 1; cell 5 holds the
		// securities, each value ending in a paragraph mark, with one more mark closing the cell.
		assertEquals("Land at Mirpur\rFixed deposit\r\r", facilities.getRows().get(1).getCells().get(5).getText());
		assertEquals("Stock hypothecation\rPersonal guarantee\r\r", facilities.getRows().get(2).getCells().get(5).getText());
	}
}
