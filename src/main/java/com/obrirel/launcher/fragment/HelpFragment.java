/*
 * Shows help entries in a RecyclerView, starting with the items cached in the launcher's HelpData
 * and then refreshing them from the help URL in ConfigData with a Retrofit call. A successful
 * response is parsed, stored back into the launcher and pushed into the adapter. A static
 * NextLoadTime, shared by all instances, throttles requests to one per 15 s after a success and
 * one per 5 s after a failure. The pending call is kept so onDestroyView can cancel it, and the
 * host hears about the toolbar back button through OnBackListener.
 */
package com.obrirel.launcher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrirel.app.R;
import com.obrirel.app.databinding.FragmentHelpBinding;
import com.obrirel.common.Logger;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.adapter.HelpAdapter;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.data.HelpData;
import com.obrirel.launcher.network.NetworkApiClient;
import com.obrirel.launcher.network.models.HelpModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpFragment extends Fragment {

    public static final String TAG = "HelpFragment";

    private FragmentHelpBinding mBinding;
    private OnBackListener mOnBackListener;
    private HelpAdapter mAdapter;
    /**
     * Non-null only while a request is in flight; both callbacks and onDestroyView clear it.
     */
    private Call<HelpModel> mHelpAPIRequest;

    private final static long LOAD_DELAY_SUCCESS = 15 * 1000;
    private final static long LOAD_DELAY_FAIL = 5 * 1000;
    /**
     * Static, so the throttle outlives any one fragment; its starting value of 0 lets the first
     * load through.
     */
    private static long NextLoadTime = 0;

    public static HelpFragment findFragment(final FragmentManager fm) {
        return (HelpFragment) fm.findFragmentByTag(TAG);
    }

    public void setOnBackListener(OnBackListener listener) {
        this.mOnBackListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHelpBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling makes Retrofit report the call to onFailure as cancelled, which returns
        // without touching the throttle.
        if (mHelpAPIRequest != null && !mHelpAPIRequest.isCanceled()) {
            mHelpAPIRequest.cancel();
            mHelpAPIRequest = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        final HelpData help = Objects.requireNonNull(Launcher.getInstance().getHelp());

        mBinding.fragmentHelpToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mBinding.fragmentHelpToolbar.setTitle("Помощь");
        mBinding.fragmentHelpToolbar.setNavigationOnClickListener(v -> {
            if (mOnBackListener != null) mOnBackListener.onBack();
        });

        // Cached items show at once, so the list is filled even when the refresh is throttled or
        // fails.
        mAdapter = new HelpAdapter(help.getItems());
        mBinding.fragmentHelpItems.setLayoutManager(new LinearLayoutManager(context));
        mBinding.fragmentHelpItems.setAdapter(mAdapter);

        loadHelpAPI();
    }

    private void loadHelpAPI() {
        Logger.debug("HelpFragment::loadHelpAPI");

        final Launcher launcher = Launcher.getInstance();
        final ConfigData config = Objects.requireNonNull(launcher.getConfig());
        final NetworkApiClient api = Objects.requireNonNull(NetworkApiClient.get());
        final long currentTime = System.currentTimeMillis();

        // A success at time T sets NextLoadTime to T + 15000, so opening again 4.5 s later logs 10
        // (integer division of 10500 ms) and skips the request.
        if (NextLoadTime > currentTime) {
            Logger.warn("Next request will be allowed in %d seconds", (NextLoadTime - currentTime) / 1000);
            return;
        }

        mHelpAPIRequest = api.getHelpAPI().get(config.getUrls().getUrlHelp());
        mHelpAPIRequest.enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(@NonNull Call<HelpModel> call, @NonNull Response<HelpModel> response) {
                mHelpAPIRequest = null;
                // getContext returns null once the fragment is detached, so a late response is
                // dropped.
                Context context = getContext();
                if (context == null) return;

                // Retrofit also passes a null body for non-2xx replies. This branch and the
                // invalid-data branch return before NextLoadTime is set, so the next open may
                // retry at once.
                if (response.body() == null) {
                    Logger.error("Error: Body is null! (Help API)");
                    return;
                }

                HelpData helpData = HelpData.parseFromModel(context, response.body(), true);
                if (helpData == null) {
                    Logger.error("Error: Invalid data! (Help API)");
                    return;
                }

                Logger.debug("Help API loaded");
                // Storing the data in the launcher lets later instances start from these items.
                launcher.setHelp(helpData);

                mAdapter.update(helpData.getItems());

                NextLoadTime = System.currentTimeMillis() + LOAD_DELAY_SUCCESS;
            }

            @Override
            public void onFailure(@NonNull Call<HelpModel> call, @NonNull Throwable throwable) {
                mHelpAPIRequest = null;
                // Cancelled calls are neither logged nor throttled.
                if (call.isCanceled()) return;

                Logger.error("Error: Response error! (Help API)");
                Logger.recordException(throwable);
                NextLoadTime = System.currentTimeMillis() + LOAD_DELAY_FAIL;
            }
        });
    }

    /**
     * Lets the host decide what the toolbar's back arrow does; with no listener set, the tap does
     * nothing.
     */
    public interface OnBackListener {
        void onBack();
    }
}
