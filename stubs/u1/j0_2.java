// Stand-in for the shrunk androidx.recyclerview.widget.RecyclerView.Adapter: a real Adapter whose shrunk
// members a/f/g/d map onto getItemCount/onBindViewHolder/onCreateViewHolder/notifyDataSetChanged.
package u1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class j0_2 extends RecyclerView.Adapter<j1_2> {
    public abstract int a();

    public abstract void f(j1_2 holder, int position);

    public abstract j1_2 g(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(j1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final j1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
