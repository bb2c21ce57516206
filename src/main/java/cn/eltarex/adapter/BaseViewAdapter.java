/*
 * A generic RecyclerView adapter that inflates one layout per item and binds each list element
 * through the subclass's onBind. It also wires optional whole-item and child click callbacks into
 * the holders it creates. The RecyclerView captured in onAttachedToRecyclerView supplies the
 * context for inflation and for getContext, so both need the adapter to be attached first.
 */
package cn.eltarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so changes made to it show up only after
     * the caller notifies the adapter.
     */
    private List<T> list;
    private int layoutId;
    private RecyclerView recyclerView;

    protected abstract void onBind(T bean, int position, BaseViewHolder holder);

    public BaseViewAdapter(List<T> list, int layoutId) {
        this.list = list;
        this.layoutId = layoutId;
    }

    public BaseViewAdapter(List<T> list, int layoutId, OnChildClickListener onChildClickListener) {
        this.list = list;
        this.layoutId = layoutId;
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, parent, false);
        // Both listeners are read when the holder is created, so setting either one later leaves
        // existing holders with the old value.
        BaseViewHolder baseViewHolder = new BaseViewHolder(view, onChildClickListener);
        if (onItemClickListener != null) {
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, so it reflects any moves since
                    // binding.
                    onItemClickListener.onItemClick(baseViewHolder.getLayoutPosition());
                }
            });
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position indexes the list directly, so it must stay within the size reported by
        // getItemCount.
        onBind(list.get(position), position, holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    //region 单击事件

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnChildClickListener {
        void onChildClick(int viewId, int position);
    }

    private OnChildClickListener onChildClickListener;

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    //endregion
}
