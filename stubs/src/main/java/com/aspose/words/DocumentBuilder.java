// Stand-in for the word-processing library's document builder, handed on to Apache POI: writes runs, paragraph breaks, pictures and check boxes at its cursor.
package com.aspose.words;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.xml.namespace.QName;

import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFCheckBox;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFData;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STOnOff;

public class DocumentBuilder {
	final Document doc;
	private final ListFormat listFormat = new ListFormat(this);
	/** Where the next content goes: before the current node of a paragraph. */
	private XmlCursor cursor;

	public DocumentBuilder(Document doc) {
		this.doc = doc;
		XmlObject[] paragraphs = doc.xml.selectPath(Node.DECLARE_W + "./w:p");
		if (paragraphs.length > 0) {
			cursor = startOf((CTP) paragraphs[0]);
		}
	}

	/** Moves before the node, so what is written next comes just ahead of it. */
	public void moveTo(Node node) {
		cursor = node.xml.newCursor();
	}

	/** Moves to the start of the cell's first paragraph; only character index 0 is supported. */
	public void moveToCell(int tableIndex, int rowIndex, int columnIndex, int characterIndex) {
		// Aspose.Words moves to any character of the cell; here a non-zero index throws.
		if (characterIndex != 0) {
			throw new UnsupportedOperationException("Character index " + characterIndex + " in a cell is not supported");
		}
		Table table = (Table) doc.getChild(NodeType.TABLE, tableIndex, true);
		Cell cell = table.getRows().get(rowIndex).getCells().get(columnIndex);
		cursor = startOf((CTP) cell.getFirstParagraph().xml);
	}

	public ListFormat getListFormat() {
		return listFormat;
	}

	public void write(String text) {
		Run.setText(newRun(), text);
	}

	public void writeln(String text) {
		write(text);
		writeln();
	}

	/** Ends the current paragraph: what follows the cursor moves into a new paragraph with the same paragraph properties. */
	public void writeln() {
		CTP current = paragraph();
		XmlCursor c = current.newCursor();
		c.toEndToken();
		c.toNextToken();
		c.beginElement("p", Node.W);
		c.toParent();
		CTP next = (CTP) c.getObject();
		c.dispose();
		if (current.isSetPPr()) {
			next.setPPr(current.getPPr());
		}
		while (cursor.currentTokenType() != XmlCursor.TokenType.END) {
			XmlCursor to = next.newCursor();
			to.toEndToken();
			cursor.moveXml(to);
			to.dispose();
		}
		cursor.dispose();
		cursor = startOf(next);
	}

	/** Inserts the picture in the file, at its own size, as a run at the cursor. */
	public void insertImage(String fileName) throws Exception {
		File file = new File(fileName);
		String format;
		int width;
		int height;
		try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
			Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
			if (readers == null || !readers.hasNext()) {
				throw new IllegalArgumentException("Not a picture file: " + fileName);
			}
			ImageReader reader = readers.next();
			reader.setInput(in);
			format = reader.getFormatName().toLowerCase();
			width = reader.getWidth(0);
			height = reader.getHeight(0);
		}
		int type = format.equals("png") ? XWPFDocument.PICTURE_TYPE_PNG : format.equals("gif") ? XWPFDocument.PICTURE_TYPE_GIF
				: format.equals("bmp") ? XWPFDocument.PICTURE_TYPE_BMP : XWPFDocument.PICTURE_TYPE_JPEG;
		XWPFRun run = new XWPFRun(newRun(), new XWPFParagraph(paragraph(), doc.xwpf));
		try (InputStream in = new FileInputStream(file)) {
			run.addPicture(in, type, file.getName(), Units.pixelToEMU(width), Units.pixelToEMU(height));
		}
	}

	/** Inserts a check box form field with the name, checked state and size in points. */
	public void insertCheckBox(String name, boolean checkedValue, int size) {
		CTFldChar begin = newRun().addNewFldChar();
		begin.setFldCharType(STFldCharType.BEGIN);
		CTFFData data = begin.addNewFfData();
		XmlCursor c = data.newCursor();
		c.toEndToken();
		c.beginElement("name", Node.W);
		c.toParent();
		c.setAttributeText(new QName(Node.W, "val"), name);
		c.dispose();
		CTFFCheckBox box = data.addNewCheckBox();
		// The size is always written as given, so 0 gives a zero-size box, while Aspose.Words
		// takes 0 as automatic size.
		box.addNewSize().setVal(BigInteger.valueOf(size * 2));
		box.addNewDefault().setVal(checkedValue ? STOnOff.ON : STOnOff.OFF);
		newRun().addNewInstrText().setStringValue(" FORMCHECKBOX ");
		newRun().addNewFldChar().setFldCharType(STFldCharType.END);
	}

	/** The paragraph the cursor is in. */
	CTP paragraph() {
		XmlCursor c = cursor.newCursor();
		c.toParent();
		CTP p = (CTP) c.getObject();
		c.dispose();
		return p;
	}

	private CTR newRun() {
		cursor.beginElement("r", Node.W);
		XmlCursor c = cursor.newCursor();
		c.toParent();
		CTR run = (CTR) c.getObject();
		c.dispose();
		cursor.toNextToken();
		return run;
	}

	/** A cursor at the start of the paragraph's content, after its properties. */
	private static XmlCursor startOf(CTP p) {
		XmlCursor c = p.newCursor();
		c.toFirstContentToken();
		if (c.isStart() && Node.isW(c.getName(), "pPr")) {
			c.toEndToken();
			c.toNextToken();
		}
		return c;
	}
}
