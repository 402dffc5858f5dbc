package app.ui;

/**
 * The name under which the QR scanner overrides only onAnimationEnd: {@link ui.AnimationEndAdapter}.
 */
public abstract class AnimationEndListener extends ui.AnimationEndAdapter {
}
