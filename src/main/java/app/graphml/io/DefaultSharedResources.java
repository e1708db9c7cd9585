/*
 * Keeps two maps: ids fills while a document is written, values fills while one is read, and get()
 * only sees what read() stored.
 */
package app.graphml.io;

import app.graphml.SharedResources;
import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared images of a document: each one is written once, in the resources element, and the
 * data refers to it by id.
 */
class DefaultSharedResources implements SharedResources {
  /**
   * Insertion order keeps the resources in the order they were added when write() walks this map.
   */
  private final Map ids = new LinkedHashMap();
  private final Map values = new HashMap();

  DefaultSharedResources(TableGraphMLHandler handler) {
  }

  public String add(Object value) {
    return IdAssigner.idOf(ids, value, "r");
  }

  public void write(WriteContext context) {
    // With nothing added, no resources element is written at all.
    if (!ids.isEmpty()) {
      // The image serializer's constructor ignores its handler, so null is enough here; every
      // added value must be a RenderedImage, since its write casts the value to one.
      ImageSerializer images = new ImageSerializer(null);
      OutputWriter w = context.getWriter().start("resources");
      for (Iterator i = ids.entrySet().iterator(); i.hasNext();) {
        Map.Entry e = (Map.Entry) i.next();
        w.start("resource").attr("id", e.getValue());
        images.write(e.getKey(), context);
        w.end();
      }
      w.end();
    }
  }

  /**
   * Every resources element under the root is read, and each resource's first child is parsed as a
   * value and stored under its id; a repeated id replaces the earlier value.
   */
  public void read(ReadContext context) {
    List all = ReadContext.children(context.getRoot(), "resources");
    for (Iterator i = all.iterator(); i.hasNext();) {
      List resources = ReadContext.children((Node) i.next(), "resource");
      for (Iterator r = resources.iterator(); r.hasNext();) {
        Element resource = (Element) r.next();
        values.put(resource.getAttribute("id"), context.readValue(ReadContext.first(resource)));
      }
    }
  }

  /**
   * An unknown id gives null, which the data reference handler treats as an error unless resource
   * errors are ignored.
   */
  public Object get(String id) {
    return values.get(id);
  }
}
