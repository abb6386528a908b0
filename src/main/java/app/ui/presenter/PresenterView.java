package app.ui.presenter;

/**
 * Marker interface for views handed to a presenter.
 */
public interface PresenterView {
}
