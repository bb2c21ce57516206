package cn.eltarex.adapter;

import android.view.View;

import java.util.Calendar;

/**
 * Child-view click listener for RecyclerView rows: reports the click id and the position it was
 * created with to the adapter's OnChildClickListener.
 */
public class OnChildViewClickListener implements View.OnClickListener {
    private BaseViewAdapter.OnChildClickListener onChildClickListener;
    private int position;
    private int id;

    /**
     * Clicks on the same view less than 800 ms after the last accepted one are dropped.
     */
    public final static int MIN_CLICK_DELAY_TIME = 800;
    private long lastClickTime = 0;

    public OnChildViewClickListener(BaseViewAdapter.OnChildClickListener onChildClickListener, int position, int id) {
        this.onChildClickListener = onChildClickListener;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // This reads wall-clock time, so a clock set backwards drops clicks until it catches up.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict, so a click exactly 800 ms after the last one is dropped. With
        // lastClickTime at 0, the first click always passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // The time is recorded before the null check, so a dropped window starts even without
            // a listener.
            lastClickTime = currentTime;
            if (onChildClickListener != null) {
                onChildClickListener.onChildClick(id, position);
            }
        }
    }
}
