/*
 * An immutable pair of an icon resource id and a title for one drawer row.
 */
package model;

/** One row of the drawer menu. */
public final class MenuItem {
    public final int iconRes;
    public final String title;

    public MenuItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
