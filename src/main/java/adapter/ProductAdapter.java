/*
 * Binds the menu's dish list as a sectioned list built from two lists passed to setData that are
 * matched by index. Section i shows categories.get(i) as its header and the dishes of
 * groups.get(i) as its rows. The overrides answer the callbacks of SectionedBaseAdapter. For each
 * dish row, hasStock decides three things at once: the gray name color, whether the sold-out label
 * shows, and the row tag.
 */
package adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldavel.bean.item.CategoryItem;
import com.eldavel.bean.item.HallCartItem;
import com.eldavel.moudle.product.SectionedBaseAdapter;
import com.queue.pad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu's dish list: one section per category (its name as the header), one row per dish.
 * Each dish row carries an Integer tag, 1 when the dish can be ordered and 0 when every spec is
 * sold out; the list's click handler only opens the dish popup for tags of 1 and above.
 */
public class ProductAdapter extends SectionedBaseAdapter {
    private final Activity activity;
    /**
     * Index-aligned with categories: section i draws its header from categories.get(i) and its
     * rows from groups.get(i).
     */
    private List<List<HallCartItem>> groups = new ArrayList<>();
    private List<CategoryItem> categories = new ArrayList<>();

    public ProductAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<List<HallCartItem>> groups, List<CategoryItem> categories) {
        this.groups = groups == null ? new ArrayList<List<HallCartItem>>() : groups;
        this.categories = categories == null ? new ArrayList<CategoryItem>() : categories;
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCountInternal() {
        // The shorter list sets the count, so getSectionHeaderView never indexes past categories.
        // For example, 5 groups with 4 categories give 4 sections, and the fifth group's dishes
        // are not shown.
        return Math.min(groups.size(), categories.size());
    }

    @Override
    public int getCountForSection(int sectionPosition) {
        // A section past the end of groups counts as empty rather than throwing.
        return sectionPosition < groups.size() ? groups.get(sectionPosition).size() : 0;
    }

    @Override
    public HallCartItem getItemInSection(int sectionPosition, int itemPosition) {
        // A negative itemPosition yields null instead of an IndexOutOfBoundsException from the
        // list.
        if (itemPosition < 0) {
            return null;
        }
        return groups.get(sectionPosition).get(itemPosition);
    }

    @Override
    public long getItemIdInSection(int sectionPosition, int itemPosition) {
        // Ids are only unique within one section.
        return itemPosition;
    }

    @Override
    public View getSectionHeaderView(int sectionPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_menu_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(categories.get(sectionPosition).getName());
        return convertView;
    }

    @Override
    public View getItemView(int sectionPosition, int itemPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_menu_dish, parent, false);
        }
        HallCartItem item = groups.get(sectionPosition).get(itemPosition);
        // Computed once and reused for the label, the name color and the tag below.
        boolean onSale = hasStock(item);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPrice = convertView.findViewById(R.id.tv_price);
        TextView tvState = convertView.findViewById(R.id.tv_state);
        tvName.setText(item.getProduct_name());
        // Built from the raw strings: line_price "12.00" with unit "bowl" gives "¥12.00/bowl". A
        // null field prints as "null".
        tvPrice.setText("¥" + item.getLine_price() + "/" + item.getProduct_unit());
        tvState.setVisibility(onSale ? View.GONE : View.VISIBLE);
        tvName.setTextColor(ContextCompat.getColor(activity, onSale ? R.color.gray16 : R.color.gray8));
        // Set on every bind because a recycled row may still hold the other value.
        convertView.setTag(onSale ? 1 : 0);
        return convertView;
    }

    /** A dish without specs can always be ordered; otherwise one spec must have stock left. */
    private static boolean hasStock(HallCartItem item) {
        // A null or empty spec list means the dish has no specs.
        if (item.getSku() == null || item.getSku().isEmpty()) {
            return true;
        }
        // Returns at the first spec with a positive count. For stocks "0", "abc", "3": "0" fails
        // the check, "abc" throws and is caught so the loop goes on, and "3" returns true.
        for (HallCartItem.SkuRes sku : item.getSku()) {
            try {
                if (!TextUtils.isEmpty(sku.getStock_num()) && Integer.parseInt(sku.getStock_num()) > 0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Reached only when every spec is empty, zero, negative or unparsable.
        return false;
    }
}
