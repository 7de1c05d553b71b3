// Stand-in for the shrunk androidx.recyclerview.widget.RecyclerView.ViewHolder: the real class, under this name.
package u1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class j1_2 extends RecyclerView.ViewHolder {
    protected j1_2(View itemView) {
        super(itemView);
    }
}
