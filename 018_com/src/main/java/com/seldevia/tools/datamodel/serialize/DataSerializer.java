package com.seldevia.tools.datamodel.serialize;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Whatever was written is produced by serialize on the stream given beforehand.
 */
public interface DataSerializer {

  /**
   * Specifies an output stream for the serializer.  The serializer
   * may attempt to create a Writer.
   *
   * @param output OutputStream.
   */
  void setOutputByteStream(OutputStream output);

  /**
   * Serializes the input data.
   *
   * @param data the data to be serialized
   */
  void serialize(Object data) throws IOException;

}
