/*
 * Every field is an Object, so each user casts it to the view type it expects, and a field never
 * set stays null.
 */
package dialogs;

/**
 * Binding of dialog_loading_fullscreen_connect_disconnect, filled by its caller: a the root, d the
 * connect button, e the progress bar, f, g and o the labels, r the labels' container.
 */
public final class ConnectLoadingBinding {
    public Object a;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object o;
    public Object r;
}
