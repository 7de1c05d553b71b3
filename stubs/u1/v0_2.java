// Stand-in for the shrunk androidx.recyclerview.widget.RecyclerView.OnItemTouchListener: the real interface,
// with its shrunk members a/b/c.
package u1;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface v0_2 extends RecyclerView.OnItemTouchListener {
    boolean a(RecyclerView recyclerView, MotionEvent event);

    void b(RecyclerView recyclerView, MotionEvent event);

    void c();

    @Override
    default boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return a(recyclerView, event);
    }

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        b(recyclerView, event);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        c();
    }
}
