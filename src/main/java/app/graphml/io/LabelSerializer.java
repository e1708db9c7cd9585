package app.graphml.io;

import app.graphml.output.OutputWriter;
import app.graphml.output.WriteContext;
import app.table.Label;

/**
 * Writes a label: its text, then its font, color and model as values of their own.
 */
class LabelSerializer extends ValueWriter {
  LabelSerializer(TableGraphMLHandler handler) {
    super("Label", Label.class);
  }

  void write(Object value, OutputWriter writer, WriteContext context) {
    Label label = (Label) value;
    writer.attr("text", label.text);
    if (label.font != null) {
      FallbackSerializer.writeValue(context, label.font);
    }
    if (label.color != null) {
      FallbackSerializer.writeValue(context, label.color);
    }
    if (label.model != null) {
      writer.start("LabelModel");
      FallbackSerializer.writeValue(context, label.model);
      writer.end();
    }
  }
}
