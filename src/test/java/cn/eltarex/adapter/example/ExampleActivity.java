/*
 * Shows one list of three words in both a RecyclerView and a ListView with the same row layout,
 * and wires row clicks and button clicks in each to showClick. showClick writes which list, row
 * and id were clicked into a single TextView.
 */
package cn.eltarex.adapter.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import cn.eltarex.adapter.BaseListViewAdapter;
import cn.eltarex.adapter.BaseListViewHolder;
import cn.eltarex.adapter.BaseViewAdapter;
import cn.eltarex.adapter.BaseViewHolder;

/**
 * The library's example: one short list shown in a RecyclerView and in a ListView; row and
 * button clicks show which list, row and id were clicked.
 */
public class ExampleActivity extends Activity {
    /**
     * Also read by the test as the expected row texts; Arrays.asList gives a fixed-size list.
     */
    public static final List<String> ITEMS = Arrays.asList("Apple", "Banana", "Cherry");

    private TextView clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        clicked = findViewById(R.id.clicked);

        BaseViewAdapter<String> recyclerAdapter = new BaseViewAdapter<String>(ITEMS, R.layout.item_example,
                (viewId, position) -> showClick("RecyclerView", position, viewId)) {
            @Override
            protected void onBind(String bean, int position, BaseViewHolder holder) {
                holder.setText(R.id.text, bean).setOnClick(R.id.button);
            }
        };
        // A row click carries no id, so R.id.row is passed to give both lists the same kind of
        // message.
        recyclerAdapter.setOnItemClickListener(position -> showClick("RecyclerView", position, R.id.row));
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(recyclerAdapter);

        ListView list = findViewById(R.id.list);
        list.setAdapter(new BaseListViewAdapter<String>(ITEMS, R.layout.item_example,
                (view, position, id) -> showClick("ListView", position, id)) {
            @Override
            protected void onBind(String bean, int position, BaseListViewHolder holder) {
                holder.setText(R.id.text, bean).setOnClick(R.id.button);
            }
        });
        // This is the ListView's own row click; the adapter's id argument is ignored in favour of
        // R.id.row.
        list.setOnItemClickListener((parent, view, position, id) -> showClick("ListView", position, R.id.row));
    }

    private void showClick(String where, int position, int id) {
        // getResourceEntryName turns an id into its name, so a button click in row 1 of the
        // RecyclerView gives "RecyclerView row 1, id button", as the test expects; the id must be
        // a resource id.
        clicked.setText(getString(R.string.clicked, where, position, getResources().getResourceEntryName(id)));
    }
}
