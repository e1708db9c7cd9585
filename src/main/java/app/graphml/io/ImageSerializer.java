/*
 * Encodes an image as PNG bytes in base64 text and decodes such text back into an image.
 */
package app.graphml.io;

import app.graphml.input.ReadContext;
import app.graphml.output.GraphMLWriteException;
import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;

import org.w3c.dom.Element;

import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Reads an image element (the shared resources write them): a PNG image in base64.
 */
class ImageSerializer extends ValueSerializer {
  ImageSerializer(TableGraphMLHandler handler) {
    super("Image", RenderedImage.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      // An IOException becomes a GraphMLWriteException carrying only its message text.
      ImageIO.write((RenderedImage) value, "png", bytes);
    } catch (IOException e) {
      throw new GraphMLWriteException(e.toString());
    }
    writer.text(Base64.getEncoder().encodeToString(bytes.toByteArray()));
  }

  public Object parse(Element element, ReadContext context) {
    // Surrounding whitespace is trimmed because the basic base64 decoder rejects any character
    // outside its alphabet.
    byte[] bytes = Base64.getDecoder().decode(element.getTextContent().trim());
    try {
      // ImageIO returns null when no registered reader recognizes the bytes, so the result may be
      // null; a read failure becomes an IllegalArgumentException.
      return ImageIO.read(new ByteArrayInputStream(bytes));
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
