/*
 * Wraps one list item view, caches its child views by id and offers chainable setters for text,
 * color, image and visibility. Child clicks go to an OnChildItemViewListener with an id and an
 * item position that the caller stores through setItemPosition. Each listener has an 800 ms gate
 * that drops rapid repeat clicks. setItemPosition must run before setOnClick, because the listener
 * copies the position when it is created.
 */
package cn.eltarex.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

public class BaseListViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * When this is null, setOnClick attaches nothing.
     */
    private BaseListViewAdapter.OnChildItemViewListener onChildClickListener;

    public BaseListViewHolder(View itemView, BaseListViewAdapter.OnChildItemViewListener onChildClickListener) {
        super(itemView);
        this.onChildClickListener = onChildClickListener;
    }

    //region 接口
    public BaseListViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseListViewHolder setText(int viewId, String content) {
        getTextView(viewId).setText(content);
        return this;
    }

    public BaseListViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public BaseListViewHolder setImage(int viewId, int resource) {
        getImageView(viewId).setImageResource(resource);
        return this;
    }

    public BaseListViewHolder setOnClick(int viewId) {
        // The view id also serves as the id reported to the listener.
        setOnClick(viewId, viewId);
        return this;
    }

    public BaseListViewHolder setOnClick(int viewId, int id) {
        if (onChildClickListener != null) {
            // The position is copied now, so a later setItemPosition does not reach this listener.
            // Each call replaces the earlier listener, along with its click timing.
            getView(viewId).setOnClickListener(new ViewClickListener(onChildClickListener, getItemPosition(), id));
        }
        return this;
    }

    //endregion

    private int position;

    public int getItemPosition() {
        return position;
    }

    public void setItemPosition(int position) {
        this.position = position;
    }

    //region 获取控件

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public Button getButton(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return getView(viewId);
    }

    public RelativeLayout getRelativeLayout(int viewId) {
        return getView(viewId);
    }

    /**
     * Each id is looked up once and then kept in the cache. An id that is not found is stored as
     * null, so it is searched again on the next call. The cast is unchecked, so asking getTextView
     * for an ImageView id throws ClassCastException where the result is assigned.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    //endregion

    private class ViewClickListener implements View.OnClickListener {
        private BaseListViewAdapter.OnChildItemViewListener onChildItemViewListener;
        private int position;
        private int id;

        public final static int MIN_CLICK_DELAY_TIME = 800;
        /**
         * Starts at 0, so the first click always passes the gate.
         */
        private long lastClickTime = 0;

        public ViewClickListener(BaseListViewAdapter.OnChildItemViewListener onChildItemViewListener, int position, int id) {
            this.onChildItemViewListener = onChildItemViewListener;
            this.position = position;
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Example: clicks at 1000 and 1500 ms differ by 500, so the second is dropped and
            // lastClickTime stays 1000. A click at 1801 differs by 801 and fires.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                if (onChildItemViewListener != null) {
                    onChildItemViewListener.onChildViewClick(v, position, id);
                }
            }
        }
    }
}
