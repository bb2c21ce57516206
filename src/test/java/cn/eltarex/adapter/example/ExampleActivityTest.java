/*
 * Runs ExampleActivity under Robolectric and checks what both lists show and report when rows or
 * buttons are clicked. Every test starts from a fresh activity built in startExample. The tests
 * check that a second quick button click is dropped, that reused ListView rows are rebound, and
 * what the holder helpers do to the row. The tests that swap in their own adapter measure and lay
 * out the list before clicking, so that the new rows exist.
 */
package cn.eltarex.adapter.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.eltarex.adapter.BaseListViewAdapter;
import cn.eltarex.adapter.BaseListViewHolder;
import cn.eltarex.adapter.BaseViewAdapter;
import cn.eltarex.adapter.BaseViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {
    private ExampleActivity activity;
    private RecyclerView recycler;
    private ListView list;
    private TextView clicked;

    @Before
    public void startExample() {
        // setup() takes the activity through creation, start and resume, so the lists have child
        // rows by the time the tests run.
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        recycler = activity.findViewById(R.id.recycler);
        list = activity.findViewById(R.id.list);
        clicked = activity.findViewById(R.id.clicked);
    }

    private View recyclerRow(int position) {
        // This is null for a row that is not laid out; all three items fit, so positions 0 to 2
        // are present.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.text)).getText().toString();
    }

    /** Texts of the rows that a list shows, also printed for whoever runs the example. */
    private static List<String> shownBy(ViewGroup listView) {
        List<String> shown = new ArrayList<>();
        // getChildCount counts only laid-out rows, so equality with ITEMS holds only while every
        // item is on screen.
        for (int i = 0; i < listView.getChildCount(); i++) {
            shown.add(text(listView.getChildAt(i)));
        }
        System.out.println(listView.getClass().getSimpleName() + " shows " + shown);
        return shown;
    }

    @Test
    public void recyclerViewShowsEachItem() {
        assertEquals(ExampleActivity.ITEMS, shownBy(recycler));
    }

    @Test
    public void recyclerViewRowClickReportsPosition() {
        recyclerRow(1).performClick();
        assertEquals("RecyclerView row 1, id row", clicked.getText().toString());
    }

    @Test
    public void recyclerViewButtonClickReportsIdAndPositionOnce() {
        recyclerRow(1).findViewById(R.id.button).performClick();
        assertEquals("RecyclerView row 1, id button", clicked.getText().toString());
        // The text is cleared so that a second click would show up; it comes well within 800 ms of
        // the first and is dropped.
        clicked.setText("");
        recyclerRow(1).findViewById(R.id.button).performClick();
        assertEquals("", clicked.getText().toString());
    }

    @Test
    public void recyclerViewButtonWithoutChildListenerDoesNothing() {
        // The constructor without a child listener is used, so the button click must leave the
        // initial text in place.
        recycler.setAdapter(new BaseViewAdapter<String>(ExampleActivity.ITEMS, R.layout.item_example) {
            @Override
            protected void onBind(String bean, int position, BaseViewHolder holder) {
                holder.setText(R.id.text, bean).setOnClick(R.id.button);
            }
        });
        // Makes the new adapter's rows exist now, so that recyclerRow can find position 1.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        recyclerRow(1).findViewById(R.id.button).performClick();
        assertEquals(activity.getString(R.string.nothing_clicked), clicked.getText().toString());
    }

    @Test
    public void holderHelpersChangeTheRow() {
        // The cast is needed because the lookup returns a plain RecyclerView.ViewHolder.
        BaseViewHolder holder = (BaseViewHolder) recycler.findViewHolderForAdapterPosition(0);
        View text = holder.getView(R.id.text);
        assertSame(text, holder.getTextView(R.id.text));
        // false hides the view as INVISIBLE, while setVisibilityGone(false) makes it GONE, as the
        // assertions check.
        holder.setVisibility(R.id.text, false);
        assertEquals(View.INVISIBLE, text.getVisibility());
        holder.setVisibilityGone(R.id.text, false);
        assertEquals(View.GONE, text.getVisibility());
        holder.setVisibility(R.id.text, true);
        assertEquals(View.VISIBLE, text.getVisibility());
        holder.setTextColor(R.id.text, Color.RED);
        assertEquals(Color.RED, holder.getTextView(R.id.text).getCurrentTextColor());
        ColorDrawable drawable = new ColorDrawable(Color.GREEN);
        holder.setImageDrawable(R.id.mark, drawable);
        assertSame(drawable, holder.getImageView(R.id.mark).getDrawable());
    }

    @Test
    public void listViewShowsEachItemAndRebindsReusedRows() {
        assertEquals(ExampleActivity.ITEMS, shownBy(list));

        ListAdapter adapter = list.getAdapter();
        // A null convertView forces inflation; passing that row back for position 2 must return
        // the same view rebound to "Cherry".
        View row = adapter.getView(0, null, list);
        assertSame(row, adapter.getView(2, row, list));
        assertEquals("Cherry", text(row));
        // Reports row 2, showing that the reused row's holder got the new position before it was
        // clicked.
        row.findViewById(R.id.button).performClick();
        assertEquals("ListView row 2, id button", clicked.getText().toString());
    }

    @Test
    public void listViewButtonClickReportsViewPositionAndIdOnce() {
        List<String> calls = new ArrayList<>();
        list.setAdapter(new BaseListViewAdapter<String>(ExampleActivity.ITEMS, R.layout.item_example,
                (view, position, id) -> calls.add(view.getId() + " " + position + " " + id)) {
            @Override
            protected void onBind(String bean, int position, BaseListViewHolder holder) {
                // The explicit id 7 replaces the view id as the listener's id argument.
                holder.setText(R.id.text, bean).setOnClick(R.id.button, 7);
            }
        });
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View button = list.getChildAt(1).findViewById(R.id.button);
        // Two clicks in a row, so only the first passes the click delay.
        button.performClick();
        button.performClick();
        // A single call is expected: the button's view id, row 1 and id 7.
        assertEquals(List.of(R.id.button + " 1 7"), calls);
    }
}
