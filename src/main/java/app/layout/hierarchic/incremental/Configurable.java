package app.layout.hierarchic.incremental;

/**
 * A layout pass whose settings can be changed before it runs.
 */
interface Configurable {
}
