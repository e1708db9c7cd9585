package app.graphml.io;

import app.graphml.output.OutputHandlerFactory;

/**
 * Lookup key of the writer of last resort, for values that no factory or serializer takes.
 */
interface GraphMLSerializerP extends OutputHandlerFactory {
}
