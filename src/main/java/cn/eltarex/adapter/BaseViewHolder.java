/*
 * Holds one item view for BaseViewAdapter, caches its child views by id and offers chainable
 * setters. These cover visibility, text, color, and images from a resource, bitmap or drawable.
 * setOnClick passes the adapter's OnChildClickListener, the layout position at the moment of the
 * call and an id to an OnChildViewClickListener, which it attaches to the child view.
 */
package cn.eltarex.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Viewholder，通用部分
 * <p>
 * Same as the list holder, but child clicks use the RecyclerView layout position instead of a
 * position set by hand.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private BaseViewAdapter.OnChildClickListener onChildClickListener;

    public BaseViewHolder(View itemView, BaseViewAdapter.OnChildClickListener onChildClickListener) {
        super(itemView);
        this.onChildClickListener = onChildClickListener;
    }

    //region 接口
    public BaseViewHolder setVisibility(int viewId, boolean visibility) {
        // false hides the view but keeps its space, because it maps to INVISIBLE.
        setVisibility(viewId, visibility ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setVisibilityGone(int viewId, boolean visibility) {
        // false maps to GONE, so the view also gives up its layout space.
        setVisibility(viewId, visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setText(int viewId, String content) {
        getTextView(viewId).setText(content);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resource) {
        getImageView(viewId).setImageResource(resource);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        getImageView(viewId).setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        getImageView(viewId).setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setOnClick(int viewId) {
        // The view id also serves as the reported id.
        setOnClick(viewId, viewId);
        return this;
    }

    public BaseViewHolder setOnClick(int viewId, int id) {
        // If the adapter supplied no child listener, no click handler is attached.
        if (onChildClickListener != null) {
            // getLayoutPosition is read here, when setOnClick runs, not when the child is clicked.
            getView(viewId).setOnClickListener(new OnChildViewClickListener(onChildClickListener, getLayoutPosition(), id));
        }
        return this;
    }

    //endregion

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
     * Found views are cached in the SparseArray. An id with no match is stored as null and
     * searched again next time. Because the cast is unchecked, a wrong expected type shows up as
     * ClassCastException at the caller's assignment.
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
}
