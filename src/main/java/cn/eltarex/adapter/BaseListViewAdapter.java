/*
 * Adapts a list to ListView rows inflated from a single layout. getView inflates a row only when
 * the ListView offers no recycled view, keeps a BaseListViewHolder in that view's tag, and fetches
 * it again when the view is reused. Each getView call refreshes the holder's position and then
 * calls the subclass's onBind. Child-view clicks are reported through the OnChildItemViewListener
 * that is handed to every new holder.
 */
package cn.eltarex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Single-layout ListView adapter that hands each item, its position and a BaseListViewHolder to
 * onBind.
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    /**
     * Stored as given, so getCount, getItem and getView read its current contents, and list.get
     * throws for a position outside it.
     */
    private List<T> list;
    private int layoutId;
    private OnChildItemViewListener onChildItemViewListener;

    /**
     * Called on every getView, including reused rows, so it must set every view state it changes.
     */
    protected abstract void onBind(T bean, int position, BaseListViewHolder holder);

    public BaseListViewAdapter(List<T> list, int layoutId, OnChildItemViewListener onChildItemViewListener) {
        this.list = list;
        this.layoutId = layoutId;
        this.onChildItemViewListener = onChildItemViewListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseListViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new BaseListViewHolder(convertView, onChildItemViewListener);
            convertView.setTag(holder);
        } else {
            // Relies on convertView having come from this adapter, whose tag is the holder set
            // when the row was inflated.
            holder = (BaseListViewHolder) convertView.getTag();
        }
        // The position goes on the holder before onBind, whose setOnClick reads it.
        holder.setItemPosition(position);
        onBind(list.get(position), position, holder);
        return convertView;
    }

    //region 单击事件

    public interface OnChildItemViewListener {
        /**
         * Here id is the id given to the holder's setOnClick; the test shows
         * setOnClick(R.id.button, 7) delivering 7.
         */
        void onChildViewClick(View view, int position, int id);
    }

    //endregion
}
