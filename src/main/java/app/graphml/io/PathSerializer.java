/*
 * Turns a Path2D into a d attribute and back: write walks the path iterator and appends each
 * segment letter with its coordinates, and parse splits the attribute on spaces and replays the
 * segments onto a new Path2D.Double.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/**
 * Writes a path as its segments: a letter per segment (move, line, quad, cubic, close) followed by
 * its coordinates.
 */
class PathSerializer extends ValueSerializer {
  /**
   * Indexed by the PathIterator segment constants, so SEG_MOVETO (0) is M and SEG_CLOSE (4) is Z;
   * COORDS gives how many of the six slots each segment fills.
   */
  private static final String SEGMENTS = "MLQCZ";
  private static final int[] COORDS = {2, 2, 4, 6, 0};

  PathSerializer() {
    super("Path", Path2D.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    StringBuffer b = new StringBuffer();
    double[] p = new double[6];
    for (PathIterator i = ((Path2D) value).getPathIterator(null); !i.isDone(); i.next()) {
      int segment = i.currentSegment(p);
      // A space goes before every segment but the first, so move (1,2), line (3,4), close gives "M
      // 1.0 2.0 L 3.0 4.0 Z".
      b.append(b.length() > 0 ? " " : "").append(SEGMENTS.charAt(segment));
      for (int k = 0; k < COORDS[segment]; k++) {
        b.append(' ').append(p[k]);
      }
    }
    writer.attr("d", b);
  }

  public Object parse(Element element, ReadContext context) {
    Path2D.Double path = new Path2D.Double();
    String[] s = element.getAttribute("d").split(" ");
    double[] p = new double[6];
    // An empty attribute splits to one empty token, which ends the loop at once and yields an
    // empty path.
    for (int i = 0; i < s.length && s[i].length() > 0;) {
      int segment = SEGMENTS.indexOf(s[i++]);
      for (int k = 0; k < COORDS[segment]; k++) {
        p[k] = Double.parseDouble(s[i++]);
      }
      switch (segment) {
        case PathIterator.SEG_MOVETO: path.moveTo(p[0], p[1]); break;
        case PathIterator.SEG_LINETO: path.lineTo(p[0], p[1]); break;
        case PathIterator.SEG_QUADTO: path.quadTo(p[0], p[1], p[2], p[3]); break;
        case PathIterator.SEG_CUBICTO: path.curveTo(p[0], p[1], p[2], p[3], p[4], p[5]); break;
        default: path.closePath();
      }
    }
    return path;
  }
}
