package app.animation;

/**
 * The animation a PayLayoutConfig carries. Nothing in the app builds or reads one.
 */
public interface AnimationSpec {
}
