/*
 * Shows a flattened company tree as a collapsible list. allCompanies must be in depth-first order,
 * each company followed by its descendants at a greater companyLevel; filterVisibleCompanies
 * copies it into visibleCompanies, leaving out the descendants of every company whose ID is in
 * expandedIds. Each row shows the name, a selection color, an arrow and an indent by level.
 * Tapping the arrow toggles that ID and rebuilds the list, and tapping the row selects the company
 * and reports it to the listener.
 */
package com.eldavel.utils.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.queue.pad.R;

import java.util.ArrayList;
import java.util.List;

public class MonitorListCustomerAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private OnCompanyClickListener onCompanyClickListener;
    private Context context;
    private List<BaseCompany> visibleCompanies; //可见的公司列表
    private List<BaseCompany> allCompanies; //所有公司列表
    private BaseCompany selectedCompany;
    private List<String> expandedIds; //其子节点被隐藏的公司id

    /**
     * Shows the companies of allCompanies (in the depth-first order filterVisibleCompanies needs),
     * all expanded at first; a tap on a company name goes to the listener.
     */
    public MonitorListCustomerAdapter(Context context, List<BaseCompany> allCompanies, OnCompanyClickListener onCompanyClickListener) {
        this.context = context;
        this.allCompanies = allCompanies;
        this.onCompanyClickListener = onCompanyClickListener;
        this.visibleCompanies = new ArrayList<>();
        this.expandedIds = new ArrayList<>();
        // Must run here, as visibleCompanies starts empty and getItemCount reads only it; with
        // expandedIds empty, every company shows.
        filterVisibleCompanies();
    }

    /**
     * Example with levels A0, B1, C2, D1, E0 and B in expandedIds: B is added, j skips C (2 > 1)
     * and stops at D (1 <= 1), so the result is A, B, D, E.
     */
    public void filterVisibleCompanies() {
        visibleCompanies.clear();
        for (int i = 0; i < allCompanies.size(); i++) {
            BaseCompany baseCompany = allCompanies.get(i);
            if (expandedIds.contains(baseCompany.getCompanyID())) {
                visibleCompanies.add(baseCompany);
                int currentLevel = baseCompany.getCompanyLevel();

                // 跳过所有层级更深的子节点
                int j = i + 1;
                for (; j < allCompanies.size(); j++) {
                    if (allCompanies.get(j).getCompanyLevel() <= currentLevel) {
                        break;
                    }
                }
                // The loop's i++ then lands on j, the first company not deeper; if the subtree
                // runs to the end, j equals the size and the loop ends.
                i = j - 1;
            } else {
                visibleCompanies.add(baseCompany);

            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_monitor_list_company, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BaseCompany company = visibleCompanies.get(position);
        LinearLayout ll = holder.findCachedView(R.id.ll_item_monitor_company);
        TextView textView = holder.findCachedView(R.id.tv_company_name);
        textView.setText(company.getCompanyName());
        ImageView imageView = holder.findCachedView(R.id.iv_spread_level_0);
        // equals compares companyID, so the highlight survives refiltering and rebinding.
        if (selectedCompany != null && company.equals(selectedCompany)) {
            textView.setTextColor(Color.rgb(34, 136, 255));
        } else {
            textView.setTextColor(Color.rgb(0, 0, 0));
        }
        int companyLevel = company.getCompanyLevel();
        if (company.getHasChildCompany()) {
            imageView.setVisibility(View.VISIBLE);
            if (expandedIds.contains(company.getCompanyID())) {
                imageView.setImageResource(R.drawable.bt_arrow_down_gray);
            } else {
                imageView.setImageResource(R.drawable.bt_arrow_up_gray);
            }
        } else {
            // INVISIBLE keeps the arrow's space, so the margin set below still applies to rows
            // without children.
            imageView.setVisibility(View.INVISIBLE);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Indent is level * 12 + 4 dp: 4 dp at level 0, 28 dp at level 2.
        layoutParams.setMargins(dpToPx(context, companyLevel * 12 + 12 - 8), 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandedIds.contains(company.getCompanyID())) {
                    expandedIds.remove(company.getCompanyID());
                } else {
                    expandedIds.add(company.getCompanyID());
                }
                filterVisibleCompanies();
                // A full refresh, since one toggle can add or remove any number of rows after this
                // one.
                notifyDataSetChanged();

            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCompany = company;
                if (onCompanyClickListener != null) {
                    onCompanyClickListener.onCompanyClick(company);
                }
                // Refreshes every row so the previously selected one drops its blue color.
                notifyDataSetChanged();
            }
        });
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 4 dp at density 2.625 is 10.5, which becomes 11.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return visibleCompanies.size();
    }

    public interface OnCompanyClickListener {
        void onCompanyClick(BaseCompany company);
    }
}
