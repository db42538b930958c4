package com.seldevia.tools.datamodel.serialize;

import com.seldevia.tools.datamodel.IDataControl;
import com.seldevia.tools.datamodel.IDataModel;
import com.seldevia.tools.datamodel.impl.DataItemControl;
import com.seldevia.xerces_2_8_0.xml.serialize.IndentPrinter;
import com.seldevia.xerces_2_8_0.xml.serialize.OutputFormat;
import com.seldevia.xerces_2_8_0.xml.serialize.Printer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Serializer to convert IDataModel to XML format.
 */
public class InstanceSerializer implements DataSerializer {

  /**
   * Rebuilt in prepare from output when a byte stream is set; otherwise the writer from
   * setOutputCharStream is used.
   */
  private Writer writer;

  private OutputStream output;

  protected OutputFormat format;

  protected Printer printer;

  /**
   * Only cleared by reset; nothing here writes to it.
   */
  protected final StringBuffer strBuffer = new StringBuffer(40);

  /**
   * Constructor.
   */
  public InstanceSerializer() {
    format = new OutputFormat();
    format.setIndenting(true);
    // The same encoding drives both the stream writer and the XML declaration, so the bytes match
    // what they declare.
    format.setEncoding("UTF-8");
  }

  protected void prepare()
    throws IOException {
    // If the output stream has been set, use it.
    if (output != null) {
      // A new writer per call, so each serialize writes to the stream set most recently.
      writer = new OutputStreamWriter(output, "UTF-8");
    }

    // The indenting flag is set by serialize just before, so the printer type matches the
    // prettyPrint argument.
    if (format.getIndenting())
      printer = new IndentPrinter(writer, format);
    else
      printer = new Printer(writer, format);
  	} // prepare
	
	public void setOutputByteStream(OutputStream output) {
    this.output = output;
    // Byte and char outputs are exclusive: setting one clears the other.
    this.writer = null;
    reset();
  	} // setOutputByteStream

	public void setOutputCharStream(Writer writer) {
    this.output = null;
    this.writer = writer;
    reset();
  	} // setOutputCharStream

  /**
   * Resets the state of the serializer; must be called before reuse.
   */
  protected void reset() {
    strBuffer.setLength(0);
  } // reset

  /**
   * Serializes the data in XML format without pretty printing.
   */
  public void serialize(Object data)
    throws IOException {
      // No pretty printing by default, so the output has no indentation or line breaks.
      serialize(data, false);
  }
  
  /**
   * Turns the data in memory to xml format.
   * 
   * @param data the data to be serialized
   * @param prettyPrint <code>true</code> to indent the XML.
   */
  public void serialize(Object data, boolean prettyPrint)
    throws IOException {
      // Must come before prepare, which picks the printer class from this flag.
      format.setIndenting(prettyPrint);
      prepare();

      // Anything other than an IDataModel writes nothing, not even the XML declaration.
      if (data instanceof IDataModel)
          serialize(((IDataModel)data).getDataRootControl(), prettyPrint);

  } // serialize

	/**
	 * Real method that walks down in memory model and turns nodes
	 * into xml.
	 * @param control
	 * @param prettyPrint
	 * @throws java.io.IOException
	 */
    protected void serialize(IDataControl control, boolean prettyPrint) throws IOException {

      final int controlType = control.getControlType();
		// Control types: 1 is the root, 3 a group, 2 an item; any other type is skipped silently.
		if (1 == controlType) {
		    // data root
		    serializeDataRoot(control, prettyPrint);	    
		} else if (3 == controlType) {
		    // data group
		    serializeDataGroup(control, prettyPrint);
		} else if (2 == controlType) {
		    // data item
		    serializeDataItem(control, prettyPrint);
		}
    }

    /**
     * Save Data Item
     * @param control
     * @param prettyPrint
     * @throws IOException
     */
    protected void serializeDataItem(IDataControl control, boolean prettyPrint) throws IOException {
        
      final String tagName = control.getName();
      // This list is changed in place below, so the boolean fallback also ends up in the control's
      // default value.
      final List<String> valueL = control.getDefaultValue().getValueList();           

      // Deal with booleans.  If the default value is not set, or set to an empty string,
      // we need to write out "false" by default
      final String dataType = control.getDataType();
      // A boolean with no default or a single empty default is written as "false"; other empty
      // types stay empty elements.
      if((valueL.size() == 0 || (valueL.size() == 1 && (valueL.get(0) == null || valueL.get(0).length() == 0)))
              && "boolean".equals(dataType) ) {
        if (valueL.size() == 0) {
          valueL.add("false");
        } else {
          valueL.set(0, "false");
        }
      }

      // A repeating item gives one element per value, all with the same tag name.
      for (int k = 0; k < valueL.size(); ++k) {
          
        if (prettyPrint)
            printer.indent();
        
        printer.printText("<");
        printer.printText(tagName);
        
        if("attachment".equals(dataType)) {
          printer.printText(" id_type=\"object_id\"");    
        }
        
        printer.printText(">");
        
        // Print out xml content in complete CDATA section to take care of xml escaping
        // except for null
        final String value = valueL.get(k);
        // Null or empty values give an empty element. A "]]>" inside the value is split across
        // two CDATA sections.
        if (value != null && value.length() > 0 && control instanceof DataItemControl) {     
          // Write the cdata section
          printer.printText("<![CDATA[" + value.replace("]]>", "]]]]><![CDATA[>") + "]]>");
        }
        
        printer.printText("</" + tagName + ">");
        
        if (prettyPrint)
            printer.unindent();
        
        if (prettyPrint)
            printer.breakLine();
      }
    }

    /**
     * Save Data Root.
     * 
     * @param control
     * @param prettyPrint
     * @throws IOException
     */
    private void serializeDataRoot(IDataControl control, boolean prettyPrint) throws IOException {

    	// Output xml declaration and display directive
        if (!format.getOmitXMLDeclaration()) {
        	// Written only when the declaration is not omitted; the display comment below is also
        	// inside this branch.
        	StringBuffer buffer = new StringBuffer("<?xml"); // NOI18N
        	buffer.append(" version=\""); // NOI18N
        	if (format.getVersion() != null) {
        		buffer.append(format.getVersion());
            } else {
            	buffer.append("1.0"); // NOI18N
            }

            buffer.append('\"'); // NOI18N
            
            // encoding declaration
            final String format_encoding = format.getEncoding();
            if (format_encoding != null) {
                buffer.append(" encoding=\""); // NOI18N
                buffer.append(format_encoding);
                buffer.append('\"');
            }            
            buffer.append("?>"); // NOI18N
            
            printer.printText(buffer);      

            if (prettyPrint)
                printer.breakLine();
        
        printer.printText("<!-- PLEASE READ: This content is intended for display with Documentum Forms. To view this document as a form, your user name must be a member of the form_user role. Please contact your system administrator for more information. -->");
        
        if (prettyPrint)
            printer.breakLine();
        }
        
        // The root is written like a group, with its name as the outer element.
        serializeDataGroup(control, prettyPrint);
        // Flushed only after the root, so nested calls leave output buffered until the whole tree
        // is written.
        printer.flush();
        
    }

    /**
     * Save Data Group.
     * @param control
     * @param prettyPrint
     * @throws IOException
     */
    private void serializeDataGroup(IDataControl control, boolean prettyPrint) throws IOException {

      final String tagName = control.getName();

      if (prettyPrint)
          printer.indent();        
      printer.printText("<");
      printer.printText(tagName);
      printer.printText(">");
      
      final int childCount = control.getChildCount();
      // A group with no children is written as an open tag followed by a close tag on the same
      // line.
      if (childCount > 0) {  
          if (prettyPrint)
              printer.breakLine();
          
          for (int i = 0; i < childCount; ++i) {
              IDataControl child = control.getChildAt(i);
              // this will recursively call self
              serialize(child, prettyPrint);
          }
      }
      
      if (prettyPrint)
          printer.unindent();
      
      printer.printText("</" + tagName + ">");
      
      if (prettyPrint)
          printer.breakLine();
    }
} // InstanceSerializer
