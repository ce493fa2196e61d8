/*
 * RecyclerView adapter for the server list. Each row shows the server name, an icon chosen by
 * server id, an icon tint that alternates by row, a bonus multiplier when the bonus is above 1,
 * and a three-level online indicator. A tap on Play passes the row's server id to
 * OnServerClickListener. update replaces the list and rebinds every row. The id is looked up in
 * the current list at tap time.
 */
package com.obrirel.launcher.adapter;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.app.R;
import com.obrirel.app.databinding.ItemServerBinding;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.launcher.data.OnlineData;
import com.obrirel.launcher.data.ServerData;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    /**
     * Player-count thresholds: under 200 is low, 200 to 399 is medium, and 400 or more is high.
     */
    public final static int ONLINE_MEDIUM = 200;
    public final static int ONLINE_HIGH = 400;

    public interface OnServerClickListener {
        void onServerClick(int serverId);
    }

    private final OnServerClickListener mListener;
    private List<ServerData> mItems;

    public ServerAdapter(List<ServerData> items, OnServerClickListener listener) {
        mItems = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemServerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The bind position is passed on only to pick the alternating icon color.
        holder.init(position, mItems.get(position));

        // Each bind sets a new listener on the reused button, replacing the one left by an earlier
        // item.
        holder.mBinding.itemServerButtonPlay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v, long timeElapsed) {
                // Both the position and mItems are read at click time, so the id matches the list
                // shown after any update. A row with no position yet (the update is not laid out) or
                // one being removed ignores the tap.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onServerClick(mItems.get(position).getServerId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void update(List<ServerData> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemServerBinding mBinding;

        private ViewHolder(ItemServerBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        /**
         * Every view is set on each bind, with visibility and drawables reset in both branches,
         * because holders are reused across items.
         */
        private void init(int position, ServerData item) {
            Context context = itemView.getContext();

            mBinding.itemServerNameText.setText(item.getName());

            @DrawableRes
            final int iconId = getIconId(item.getServerId());
            @ColorInt
            final int iconColor = getIconColor(context, position);

            mBinding.itemServerIconImage.setImageResource(iconId);

            // BlendModeColorFilter is only available from API 29
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // SRC_ATOP paints the color only over the icon's existing opaque pixels, so the
                // icon's shape keeps its outline and takes the row color.
                mBinding.itemServerIconImage.setColorFilter(new BlendModeColorFilter(iconColor, BlendMode.SRC_ATOP));
            } else {
                //noinspection deprecation
                mBinding.itemServerIconImage.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
            }

            // Shown only above 1; for example, a bonus of 3 shows "X3", and a bonus of 1 or less
            // hides the label.
            if (item.getBonus() > 1) {
                mBinding.itemServerBonusText.setText("X" + item.getBonus());
                mBinding.itemServerBonusText.setVisibility(View.VISIBLE);
            } else {
                mBinding.itemServerBonusText.setVisibility(View.INVISIBLE);
            }

            // For example, 250 players is not under 200 but is under 400, so the row shows the
            // medium text and icon.
            if (item.getPlayers() < ONLINE_MEDIUM) {
                mBinding.itemServerOnlineText.setText(context.getText(R.string.item_server_online_low));
                mBinding.itemServerOnlineText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_online_low, 0, 0, 0);
            } else if (item.getPlayers() < ONLINE_HIGH) {
                mBinding.itemServerOnlineText.setText(context.getText(R.string.item_server_online_medium));
                mBinding.itemServerOnlineText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_online_medium, 0, 0, 0);
            } else {
                mBinding.itemServerOnlineText.setText(context.getText(R.string.item_server_online_high));
                mBinding.itemServerOnlineText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_online_high, 0, 0, 0);
            }
        }

        @DrawableRes
        private static int getIconId(int serverId) {
            // Any id other than the five constants, including unknown ones, gets the test server
            // icon.
            switch (serverId) {
                case OnlineData.SERVER_ID_TEXAS:
                    return R.drawable.ic_server_texas;
                case OnlineData.SERVER_ID_FLORIDA:
                    return R.drawable.ic_server_florida;
                case OnlineData.SERVER_ID_NEVADA:
                    return R.drawable.ic_server_nevada;
                case OnlineData.SERVER_ID_HAWAII:
                    return R.drawable.ic_server_hawaii;
                case OnlineData.SERVER_ID_INDIANA:
                    return R.drawable.ic_server_indiana;
                default:
                    return R.drawable.ic_server_test;
            }
        }

        @ColorInt
        private static int getIconColor(Context context, int position) {
            // Even positions (0, 2, 4, ...) use server_second and odd ones use server_first.
            // Because this uses the bind position, a row's color changes if it moves and is
            // rebound.
            return ContextCompat.getColor(context, position % 2 == 0 ? R.color.server_second : R.color.server_first);
        }
    }
}
