// Stand-in: the in-memory repository behind the repository client API. The imaging services' annotation service
// (IAnnotationService), installed as the module of its interface's name: a user's annotation of a document is a
// dm_note the user owns, its content in the annotation format, which the document has as a child relative of relation
// DM_ANNOTATE by the note's first id, its chronicle id (so a new revision stays the user's annotation). All users'
// annotations are aggregated as one XML document (the children of each note's root under the first's). The stand-in
// runs no content transfer server, so it hands out no annotation URLs.
package com.seldevia.fc.client.impl.repository;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.seldevia.fc.client.DfMultipleDocbaseModule;
import com.seldevia.fc.client.IDfService;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.services.imaging.annotationservice.IAnnotationService;

public class RepoAnnotationService extends DfMultipleDocbaseModule implements IAnnotationService, IDfService {
    private static final String RELATION = "DM_ANNOTATE";
    private String docbase;

    public void init(String docbase, String networkLocation, String s3) throws DfException {
        this.docbase = docbase;
    }

    /**
     * The file saved as the session user's annotation of the document: a new note (named as given, else by the user,
     * in the folder given, else the document's first), or the user's note rewritten, as a new version when asked.
     */
    public void saveAnnotation(File file, String id, String format, String folder, String name, boolean newRevision)
            throws DfException {
        IDfSession session = getSessionManager().getSession(docbase);
        try {
            String user = session.getLoginUserName();
            List<RObject> notes = notes(session, id, format, user);
            if (notes.isEmpty()) {
                RepoObject doc = (RepoObject) session.getObject(new DfId(id));
                RepoObject note = (RepoObject) session.newObject("dm_note");
                note.setObjectName(name == null ? user : name);
                if (folder != null && !folder.isEmpty()) {
                    note.link(folder);
                } else if (doc.getFolderIdCount() > 0) {
                    note.link(doc.getFolderId(0).getId());
                }
                if (format != null) {
                    note.setContentType(format);
                }
                note.setFile(file.getPath());
                note.save();
                doc.addChildRelative(RELATION, note.getObjectId(), null, false, null);
                return;
            }
            RepoObject note = (RepoObject) session.getObject(new DfId(notes.get(0).str("r_object_id")));
            note.setFile(file.getPath());
            if (newRevision) {
                note.checkin(false, null);
            } else {
                note.save();
            }
        } finally {
            getSessionManager().release(session);
        }
    }

    /** The id of the user's annotation of the document in the format; null when the user has none. */
    public String getAnnotationForUser(String id, String format, String user) throws DfException {
        IDfSession session = getSessionManager().getSession(docbase);
        try {
            List<RObject> notes = notes(session, id, format, user);
            return notes.isEmpty() ? null : notes.get(0).str("r_object_id");
        } finally {
            getSessionManager().release(session);
        }
    }

    /** A file of all users' annotations of the document in the format; null when there are none. */
    public File getAggregatedAnnotationsEx(String id, String format) throws DfException {
        IDfSession session = getSessionManager().getSession(docbase);
        try {
            List<RObject> notes = notes(session, id, format, null);
            if (notes.isEmpty()) {
                return null;
            }
            File file = File.createTempFile("annotations", ".xml");
            file.deleteOnExit();
            if (notes.size() == 1) {
                Files.write(file.toPath(), content(session, notes.get(0)));
                return file;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document all = null;
            for (RObject note : notes) {
                Document one = factory.newDocumentBuilder().parse(new ByteArrayInputStream(content(session, note)));
                if (all == null) {
                    all = one;
                    continue;
                }
                for (Node n = one.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                    all.getDocumentElement().appendChild(all.importNode(n, true));
                }
            }
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(all), new StreamResult(file));
            return file;
        } catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException
                | javax.xml.transform.TransformerException e) {
            throw new DfException("DM_API_E_BADCONTENT: the annotations of " + id + " cannot be aggregated: " + e.getMessage(), e);
        } finally {
            getSessionManager().release(session);
        }
    }

    public String[] getAnnotationUrls(String id, String format) throws DfException {
        return new String[0];
    }

    /** The annotations of the document (in the format, of the user, when given), by owner. */
    private static List<RObject> notes(IDfSession session, String id, String format, String user) throws DfException {
        return RepoSession.of(session).query("select r_object_id, owner_name from dm_note where i_chronicle_id in "
            + "(select child_id from dm_relation where relation_name = '" + RELATION + "' and parent_id = '" + q(id) + "')"
            + (format == null ? "" : " and a_content_type = '" + q(format) + "'")
            + (user == null ? "" : " and owner_name = '" + q(user) + "'") + " order by owner_name");
    }

    private static byte[] content(IDfSession session, RObject note) throws DfException {
        ByteArrayInputStream in = ((RepoObject) session.getObject(new DfId(note.str("r_object_id")))).getContent();
        byte[] bytes = new byte[in.available()];
        in.read(bytes, 0, bytes.length);
        return bytes;
    }

    private static String q(String value) {
        return value.replace("'", "''");
    }
}
