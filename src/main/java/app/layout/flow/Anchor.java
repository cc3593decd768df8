package app.layout.flow;

/**
 * The edge a flow line starts from.
 */
public enum Anchor {
    LEFT, RIGHT
}
