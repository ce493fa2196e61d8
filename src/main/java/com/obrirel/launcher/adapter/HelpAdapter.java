/*
 * RecyclerView adapter for help entries. Each row can show a title, a body text and a button that
 * opens a URL. The adapter keeps the caller's list by reference, and update swaps in a new list
 * and rebinds every row. ViewHolder.init fills each view from an item. An empty part is made
 * INVISIBLE, so rows keep the same layout space whether or not a part is present.
 */
package com.obrirel.launcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.app.databinding.ItemHelpBinding;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.data.HelpItemData;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    /**
     * Not copied: changes the caller makes to this list show up on the next bind or count.
     */
    private List<HelpItemData> mItems;

    public HelpAdapter(List<HelpItemData> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHelpBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HelpItemData item = mItems.get(position);

        holder.init(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void update(List<HelpItemData> items) {
        mItems = items;
        // notifyDataSetChanged rebinds every visible row and gives no per-item animations.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHelpBinding mBinding;

        private ViewHolder(ItemHelpBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        /**
         * Every view is set in both branches because holders are reused; without the else branches
         * a recycled row would keep the previous item's title, text or button.
         */
        private void init(HelpItemData item) {
            final String title = item.getTitle();
            final String text = item.getText();
            final String button = item.getButton();
            final String url = item.getUrl();

            if (!MyTextUtils.isNullOrWhiteSpace(title)) {
                mBinding.itemHelpTitle.setVisibility(View.VISIBLE);
                mBinding.itemHelpTitle.setText(title);
            } else {
                // INVISIBLE rather than GONE keeps the view's space, so rows line up even when a
                // part is blank.
                mBinding.itemHelpTitle.setVisibility(View.INVISIBLE);
            }

            if (!MyTextUtils.isNullOrWhiteSpace(text)) {
                mBinding.itemHelpText.setVisibility(View.VISIBLE);
                mBinding.itemHelpText.setText(text);
            } else {
                mBinding.itemHelpText.setVisibility(View.INVISIBLE);
            }

            // The button needs both a label and a URL; for example, label "Open" with a null or
            // blank URL hides it.
            if (!MyTextUtils.isNullOrWhiteSpace(button) && !MyTextUtils.isNullOrWhiteSpace(url)) {
                mBinding.itemHelpButton.setVisibility(View.VISIBLE);
                mBinding.itemHelpButton.setText(button);
                // A new listener replaces the old one on each bind, capturing this item's url, so
                // a reused row opens the right page.
                mBinding.itemHelpButton.setOnClickListener(new OnSingleClickListener(500L) {
                    @Override
                    public void onSingleClick(@NonNull View v, long timeElapsed) {
                        MyUtils.openUrl(v.getContext(), url);
                    }
                });
            } else {
                mBinding.itemHelpButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
