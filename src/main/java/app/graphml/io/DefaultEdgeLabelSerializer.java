package app.graphml.io;

import app.graphml.input.ReadContext;

import org.w3c.dom.Element;

import java.util.List;

/**
 * Reads an edge label: its text, font and color, and the value in its label model element (its
 * place along the edge, say).
 */
class DefaultEdgeLabelSerializer extends DefaultNodeLabelSerializer implements EdgeLabelSerializer {
  DefaultEdgeLabelSerializer(TableGraphMLHandler handler) {
    super(handler);
  }

  Object model(Element element, ReadContext context) {
    List models = ReadContext.children(element, "LabelModel");
    return models.isEmpty() ? null : ViewInputHandler.value((Element) models.get(0), context);
  }
}
