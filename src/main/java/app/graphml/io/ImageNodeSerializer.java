package app.graphml.io;

/**
 * Writes and reads the image node realizers; the image is their extra value.
 */
class ImageNodeSerializer extends RealizerSerializer {
  ImageNodeSerializer() {
    super("ImageNode");
  }
}
