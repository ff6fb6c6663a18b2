/*
 * Feeds the menu's category column from a list of CategoryItem. setData swaps the backing list and
 * asks the view to redraw, and getView then binds each row's name and colors from isflag. Rows are
 * recycled, so every bind sets both the text color and the background; a highlight from an earlier
 * row is never left behind.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldavel.bean.item.CategoryItem;
import com.queue.pad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu's category column: one row per category, the highlighted one (isflag) in white on blue.
 */
public class CategoryAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Never null, because it starts empty and setData turns a null argument into an empty list, so
     * getCount gives 0 instead of throwing.
     */
    private List<CategoryItem> list = new ArrayList<>();

    public CategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<CategoryItem> list) {
        // The caller's list is held as given, not copied, so later edits to it reach this adapter;
        // they show only after another setData or notifyDataSetChanged.
        this.list = list == null ? new ArrayList<CategoryItem>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CategoryItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across a setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_menu_category, parent, false);
        }
        CategoryItem item = list.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(item.getName());
        // Both colors are set on every bind because convertView may still carry the colors of the
        // row it showed before.
        tvName.setTextColor(ContextCompat.getColor(activity, item.isIsflag() ? R.color.white : R.color.gray16));
        convertView.setBackgroundColor(ContextCompat.getColor(activity, item.isIsflag() ? R.color.color_4A87D9 : R.color.white));
        return convertView;
    }
}
