package app.home.tasks;

import navigation.NavRowBinding;

/** Holds one drawer menu row. */
public final class NavViewHolder extends u1.j1_2 {
    public final NavRowBinding binding;

    public NavViewHolder(NavRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
