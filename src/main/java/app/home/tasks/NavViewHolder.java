/*
 * Wraps one drawer menu row's binding as a RecyclerView holder, using the binding's root view as
 * the item view.
 */
package app.home.tasks;

import androidx.recyclerview.widget.RecyclerView;

import navigation.NavRowBinding;

/** Holds one drawer menu row. */
public final class NavViewHolder extends RecyclerView.ViewHolder {
    public final NavRowBinding binding;

    public NavViewHolder(NavRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
