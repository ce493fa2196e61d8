/*
 * RecyclerView adapter for news cards: each row shows the item's title and an image loaded with
 * Picasso. A tap on the image is passed to NewsClickListener with the row's current adapter
 * position. update replaces the whole list and rebinds all rows. The listener is set once at
 * construction and used for every row.
 */
package com.obrirel.launcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.app.R;
import com.obrirel.app.databinding.ItemNewsBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.data.NewsItemData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private List<NewsItemData> mItems;
    private final NewsClickListener mListener;

    public interface NewsClickListener {
        void onNewsClick(int position);
    }

    public NewsAdapter(List<NewsItemData> items, NewsClickListener listener) {
        mItems = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        NewsItemData item = mItems.get(position);

        holder.init(item);
        // The position is read at click time, not bind time, so it follows later moves. It can be
        // RecyclerView.NO_POSITION while a row awaits layout or is being removed, and is passed on
        // as is.
        holder.mBinding.itemNewsImage.setOnClickListener(new OnSingleClickListener(500) {
            @Override
            public void onSingleClick(View v, long timeElapsed) {
                mListener.onNewsClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void update(List<NewsItemData> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemNewsBinding mBinding;

        public ViewHolder(ItemNewsBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        private void init(NewsItemData item) {
            mBinding.itemNewsText.setText(item.getTitle());

            String imageUrl = item.getImage();

            // Any error from Picasso while building or starting the request is logged, leaving the
            // image view as it was.
            try {
                RequestCreator creator;
                // A null or blank image URL loads the bundled no-image drawable instead of a
                // network request.
                if (MyTextUtils.isNullOrWhiteSpace(imageUrl)) {
                    creator = Picasso.get().load(R.drawable.no_image_available);
                } else {
                    creator = Picasso.get().load(imageUrl);
                }
                creator.into(mBinding.itemNewsImage);
            } catch (Throwable e) {
                Logger.recordException(e);
            }
        }
    }
}
