package app.graphml.io;

import app.graphml.DocumentListener;
import app.graphml.SharedResources;
import app.graphml.input.InputDataHandler;
import app.graphml.input.ReadContext;

import org.w3c.dom.Element;

import java.util.Iterator;

/**
 * Reads the shared resources when the document starts, so that the data can refer to them. When
 * it ends, postprocesses: reads the data items kept for after the document, those that refer to
 * tables; an error there stops the reading unless postprocessor errors are to be ignored.
 */
class ReadListener implements DocumentListener {
  ReadListener(TableGraphMLHandler handler) {
  }

  public void documentStarted(Object context) {
    ReadContext c = (ReadContext) context;
    ((SharedResources) c.lookup(SharedResources.class)).read(c);
  }

  public void documentEnded(Object context) {
    ReadContext c = (ReadContext) context;
    for (Iterator i = c.takeDeferred().iterator(); i.hasNext();) {
      Object[] item = (Object[]) i.next();
      try {
        ((InputDataHandler) item[0]).read(item[1], (Element) item[2], c);
      } catch (RuntimeException e) {
        if (!c.isSet(
            "y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS")) {
          throw e;
        }
      }
    }
  }
}
