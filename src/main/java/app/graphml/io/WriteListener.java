package app.graphml.io;

import app.graphml.DocumentListener;
import app.graphml.SharedResources;
import app.graphml.output.WriteContext;

/**
 * Names the schema on the document's root when it starts, and writes the shared resources,
 * once each, when it ends.
 */
class WriteListener implements DocumentListener {
  private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

  WriteListener(TableGraphMLHandler handler) {
  }

  public void documentStarted(Object context) {
    ((WriteContext) context).getWriter()
        .attr("http://www.w3.org/2000/xmlns/", "xmlns:xsi", XSI)
        .attr(XSI, "xsi:schemaLocation", "http://graphml.graphdrawing.org/xmlns"
            + " http://graphml.graphdrawing.org/xmlns/1.0/graphml.xsd");
  }

  public void documentEnded(Object context) {
    WriteContext c = (WriteContext) context;
    ((SharedResources) c.lookup(SharedResources.class)).write(c);
  }
}
