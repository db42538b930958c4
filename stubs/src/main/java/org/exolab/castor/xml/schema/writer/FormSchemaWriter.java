// Stand-in for a schema writer that writes to a SAX serializer; written on the XML data binding library's SchemaWriter.
package org.exolab.castor.xml.schema.writer;

import org.xml.sax.DocumentHandler;

public class FormSchemaWriter extends SchemaWriter {

	public FormSchemaWriter(DocumentHandler handler) {
		super(handler);
	}
}
