// Stand-in: the in-memory repository behind the repository client API. The imaging services' page modification
// module (IPageModification), installed as the module PageModificationModule: it deletes, extracts, inserts, reorders
// and rotates the content pages of a document (a page is one content page of the object; rotation turns the images
// javax.imageio reads by 90, 180 or 270 degrees), then saves the document or checks it in as the directions say.
package com.seldevia.fc.client.impl.repository;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import com.seldevia.fc.client.DfSingleDocbaseModule;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.services.imaging.pagemodification.CheckinDirections;
import com.seldevia.services.imaging.pagemodification.IPageModification;
import com.seldevia.services.imaging.pagemodification.PageModificationException;

public class RepoPageModification extends DfSingleDocbaseModule implements IPageModification {

    public void init(String docbase, String networkLocation, IDfSessionManager sessionManager) throws DfException {
        init(sessionManager, docbase);
    }

    public String deletePages(String id, int[] pages, CheckinDirections directions, String comment)
            throws DfException, PageModificationException {
        return change(id, directions, comment, (session, content) -> {
            remove(content, pages);
            return content;
        });
    }

    /**
     * The pages copied into a new object of the type in the folder (a path; the path of a document, as the viewer passes
     * its own, names the document's folder); removed from the document when asked.
     */
    public String extractPages(String id, int[] pages, boolean deletePages, CheckinDirections directions, String comment,
            boolean b2, String s3, String type, String folder) throws DfException, PageModificationException {
        IDfSession session = getSession();
        try {
            RepoObject doc = document(session, id);
            List<byte[]> content = pages(doc);
            List<byte[]> extracted = new ArrayList<byte[]>();
            for (int page : new TreeSet<Integer>(toList(pages))) {
                extracted.add(content.get(index(page, content.size())));
            }
            RepoObject copy = (RepoObject) session.newObject(type == null || type.isEmpty() ? doc.getTypeName() : type);
            copy.setObjectName(doc.getObjectName());
            copy.setContentType(doc.getContentType());
            RepoObject target = (RepoObject) session.getObjectByPath(folder);
            copy.link(target == null || target.o.type.is("dm_folder") ? folder : folder.substring(0, folder.lastIndexOf('/')));
            put(copy, extracted);
            copy.save();
            if (deletePages) {
                remove(content, pages);
                commit(doc, content, directions, comment);
            }
            return copy.getObjectId().getId();
        } finally {
            releaseSession(session);
        }
    }

    /** All pages of the source inserted after page `after` of the destination (0: before its first). */
    public String insertPages(String source, String destination, int after, CheckinDirections directions, String comment)
            throws PageModificationException {
        try {
            return change(destination, directions, comment, (session, content) -> {
                if (after < 0 || after > content.size()) {
                    throw new PageModificationException("Page " + after + " is not a page of " + destination);
                }
                content.addAll(after, pages(document(session, source)));
                return content;
            });
        } catch (DfException e) {
            throw new PageModificationException(e.getMessage());
        }
    }

    /** The order: the old page numbers, comma-separated, in their new order; each page once. */
    public String reorderPages(String id, String order, CheckinDirections directions, String comment)
            throws DfException, PageModificationException {
        return change(id, directions, comment, (session, content) -> {
            String[] entries = order.split(",");
            TreeSet<Integer> seen = new TreeSet<Integer>();
            List<byte[]> reordered = new ArrayList<byte[]>();
            for (String entry : entries) {
                int page = Integer.parseInt(entry.trim());
                reordered.add(content.get(index(page, content.size())));
                seen.add(page);
            }
            if (seen.size() != content.size() || entries.length != content.size()) {
                throw new PageModificationException("The order " + order + " does not name each of the " + content.size()
                    + " pages once");
            }
            return reordered;
        });
    }

    /** The rotations: page number (text) to a clockwise angle in degrees, a multiple of 90. */
    public String rotatePages(String id, Map rotations, CheckinDirections directions, String comment)
            throws DfException, PageModificationException {
        return change(id, directions, comment, (session, content) -> {
            for (Object e : rotations.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                int i = index(Integer.parseInt(entry.getKey().toString().trim()), content.size());
                content.set(i, rotate(content.get(i), ((Number) entry.getValue()).intValue(), id));
            }
            return content;
        });
    }

    /** A change of a document's pages: the pages it is to hold. */
    private interface Change {
        List<byte[]> apply(IDfSession session, List<byte[]> pages) throws DfException, PageModificationException;
    }

    /** The document's pages changed, then saved or checked in as the directions say. */
    private String change(String id, CheckinDirections directions, String comment, Change change)
            throws DfException, PageModificationException {
        IDfSession session = getSession();
        try {
            RepoObject doc = document(session, id);
            return commit(doc, change.apply(session, pages(doc)), directions, comment);
        } finally {
            releaseSession(session);
        }
    }

    private static RepoObject document(IDfSession session, String id) throws DfException {
        return (RepoObject) session.getObject(new DfId(id));
    }

    /** The object's content pages in order (none without content). */
    private static List<byte[]> pages(RepoObject doc) {
        List<byte[]> pages = new ArrayList<byte[]>();
        if (doc.o.content != null) {
            pages.add(doc.o.content);
        }
        if (doc.o.pages != null) {
            pages.addAll(doc.o.pages);
        }
        return pages;
    }

    private static void put(RepoObject doc, List<byte[]> pages) throws DfException {
        doc.setContent(pages.isEmpty() ? null : pages.get(0));
        doc.o.pages = pages.size() > 1 ? new ArrayList<byte[]>(pages.subList(1, pages.size())) : null;
        doc.setInt("r_page_cnt", pages.size());
    }

    private static List<Integer> toList(int[] pages) {
        List<Integer> list = new ArrayList<Integer>();
        for (int page : pages) {
            list.add(page);
        }
        return list;
    }

    /** The 0-based index of a 1-based page number of a document of that many pages. */
    private static int index(int page, int count) throws PageModificationException {
        if (page < 1 || page > count) {
            throw new PageModificationException("Page " + page + " is not one of the document's " + count + " pages");
        }
        return page - 1;
    }

    private static void remove(List<byte[]> content, int[] pages) throws PageModificationException {
        TreeSet<Integer> distinct = new TreeSet<Integer>(toList(pages));
        for (int page : distinct.descendingSet()) {
            content.remove(index(page, content.size()));
        }
    }

    /** The pages saved on the document, or checked in as a new minor or major version; the id of the object holding them. */
    private static String commit(RepoObject doc, List<byte[]> pages, CheckinDirections directions, String comment)
            throws DfException {
        put(doc, pages);
        if (comment != null) {
            doc.setString("log_entry", comment);
        }
        if (directions == CheckinDirections.SaveAsCurrentVersion) {
            doc.save();
            return doc.getObjectId().getId();
        }
        String version = doc.getImplicitVersionLabel();
        String id = doc.checkin(false, null).getId();
        if (directions == CheckinDirections.CreateMajorVersion) {
            String major = version.matches("\\d+\\.\\d+") ? version.substring(0, version.indexOf('.')) : "0";
            doc.setRepeatingString("r_version_label", 0, (Integer.parseInt(major) + 1) + ".0");
            doc.save();
        }
        return id;
    }

    private static byte[] rotate(byte[] page, int angle, String id) throws PageModificationException {
        if (angle % 90 != 0) {
            throw new PageModificationException("A page turns by a multiple of 90 degrees, not " + angle);
        }
        int turns = ((angle % 360) + 360) % 360 / 90;
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(page))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                throw new PageModificationException("A page of " + id + " is not an image that can be rotated");
            }
            ImageReader reader = readers.next();
            reader.setInput(in);
            BufferedImage image = reader.read(0);
            int w = image.getWidth(), h = image.getHeight();
            AffineTransform t = AffineTransform.getTranslateInstance(turns == 1 ? h : turns == 2 ? w : 0,
                turns == 2 ? h : turns == 3 ? w : 0);
            t.quadrantRotate(turns);
            BufferedImage turned = new AffineTransformOp(t, AffineTransformOp.TYPE_NEAREST_NEIGHBOR).filter(image, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(turned, reader.getFormatName(), out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new PageModificationException("A page of " + id + " could not be rotated: " + e.getMessage());
        }
    }
}
