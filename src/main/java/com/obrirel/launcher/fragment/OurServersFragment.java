/*
 * Shows the servers tab of the home screen: a server list and a horizontal news strip, both first
 * filled from data cached in Launcher. On every resume it tries to refresh both from their web
 * APIs. A throttle kept in static fields skips new requests until 5 seconds after the last result
 * or failure. A successful result is parsed, stored back into Launcher and pushed into its
 * adapter. The online result also refreshes HomeActivity's bonus and animates the players-today
 * counter from the value saved in SharedPrefs. Pending requests are cancelled with the view, and
 * the news strip's open or closed state persists in the "show_news" pref.
 */
package com.obrirel.launcher.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.app.R;
import com.obrirel.app.databinding.FragmentOurServersBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.common.utils.MyUiUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.adapter.NewsAdapter;
import com.obrirel.launcher.adapter.ServerAdapter;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.data.NewsData;
import com.obrirel.launcher.data.OnlineData;
import com.obrirel.launcher.network.NetworkApiClient;
import com.obrirel.launcher.network.models.NewsModel;
import com.obrirel.launcher.network.models.OnlineModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OurServersFragment extends Fragment {

    public static final String TAG = "OurServersFragment";

    /**
     * All four gaps are 5000 ms. Each is added to the time a response or failure arrives to set
     * the next allowed request time.
     */
    private static final long LOAD_ONLINE_API_DELAY_SUCCESS = 5000;
    private static final long LOAD_ONLINE_API_DELAY_FAIL = 5000;
    private static final long LOAD_NEWS_API_DELAY_SUCCESS = 5000;
    private static final long LOAD_NEWS_API_DELAY_FAIL = 5000;
    /**
     * Static, so the throttle outlives fragment recreation and is shared by every instance. The
     * starting value 0 lets the first request go out at once.
     */
    private static long NextOnlineAPILoadTime = 0;
    private static long NextNewsAPILoadTime = 0;

    private FragmentOurServersBinding mBinding;

    /**
     * Kept so onDestroyView can cancel an in-flight call. The callbacks set it back to null when
     * the call finishes.
     */
    private Call<OnlineModel> mOnlineAPIRequest;
    private Call<NewsModel> mNewsAPIRequest;
    private ServerAdapter mServerAdapter;
    private NewsAdapter mNewsAdapter;
    /**
     * Mirrors the "show_news" pref: true means the news strip is expanded.
     */
    private boolean mNewsBarState;
    /**
     * Created on the first updateTodayPlayers call and reused afterwards. onPause and onResume
     * pause and resume it with the fragment.
     */
    private ValueAnimator mAnimator;

    public static OurServersFragment findFragment(@NonNull FragmentManager fm) {
        return (OurServersFragment) fm.findFragmentByTag(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentOurServersBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mOnlineAPIRequest != null) {
            if (!mOnlineAPIRequest.isCanceled()) {
                // Retrofit reports a cancelled call through onFailure with isCanceled() true, and
                // the callbacks treat that case as silent.
                mOnlineAPIRequest.cancel();
                mOnlineAPIRequest = null;
            }
        }

        if (mNewsAPIRequest != null) {
            if (!mNewsAPIRequest.isCanceled()) {
                mNewsAPIRequest.cancel();
                mNewsAPIRequest = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mAnimator != null) {
            mAnimator.resume();
        }

        // onResume follows onViewCreated, so the adapters already exist when results arrive.
        // Whether a request is actually sent depends on the throttle.
        loadOnlineAPI();
        loadNewsAPI();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Context context = requireContext();
        SharedPrefs prefs = SharedPrefs.get(context);
        Launcher launcher = Launcher.getInstance();

        ConfigData config = Objects.requireNonNull(launcher.getConfig());
        OnlineData online = Objects.requireNonNull(launcher.getOnline());
        NewsData news = Objects.requireNonNull(launcher.getNews());

        // On first run the pref is seeded with true, so the news strip starts expanded.
        if (!prefs.exists("show_news")) {
            prefs.setBoolean("show_news", true);
        }

        mNewsBarState = prefs.getBoolean("show_news");
        // The initial state is applied without animation; only user taps animate.
        showNewsBar(mNewsBarState, false);
        mBinding.fragmentOurServerNews.llNews.setOnClickListener((v) -> {
            mNewsBarState = !mNewsBarState;

            prefs.setBoolean("show_news", mNewsBarState);
            showNewsBar(mNewsBarState, true);
        });

        // Seeded from cached Launcher data so the list shows before any network result. A tap
        // passes the server id to playGame.
        mServerAdapter = new ServerAdapter(online.getServers(), this::playGame);
        mBinding.fragmentOurServerServers.setLayoutManager(new LinearLayoutManager(context));
        mBinding.fragmentOurServerServers.setAdapter(mServerAdapter);

        mNewsAdapter = new NewsAdapter(news.getItems(), this::showNews);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.fragmentOurServerNews.rvNews.setLayoutManager(llm);
        mBinding.fragmentOurServerNews.rvNews.setAdapter(mNewsAdapter);

        mBinding.fragmentOurServerNews.ivSocialVk.setOnClickListener(new OnSingleClickListener(1000) {
            @Override
            public void onSingleClick(View view, long elapsedMillis) {
                // Uses the config captured when the view was created, not whatever Launcher holds
                // at click time.
                MyUtils.openUrl(context, config.getUrls().getUrlVk());
            }
        });

        mBinding.fragmentOurServerNews.ivSocialTg.setOnClickListener(new OnSingleClickListener(1000) {
            @Override
            public void onSingleClick(View view, long elapsedMillis) {
                MyUtils.openUrl(context, config.getUrls().getUrlTelegram());
            }
        });

        // Both run once with the cached data, and again after each successful online response.
        updateBonus();
        updateTodayPlayers();
    }

    private void loadOnlineAPI() {
        Logger.debug("OurServersFragment::loadOnlineAPI");

        Launcher launcher = Launcher.getInstance();
        ConfigData config = Objects.requireNonNull(launcher.getConfig());
        NetworkApiClient api = Objects.requireNonNull(NetworkApiClient.get());

        // Check API request delay
        long currentTime = System.currentTimeMillis();

        // For example, if a response at t=10000 set the next time to 15000, a resume at 12000 logs
        // "3 seconds" and returns. At 15000 the check fails and the request is sent.
        if (NextOnlineAPILoadTime > currentTime) {
            Logger.warn("Next request will be allowed in %d seconds", (NextOnlineAPILoadTime - currentTime) / 1000);
            return;
        }

        mOnlineAPIRequest = api.getOnlineAPI().get(config.getUrls().getUrlOnlineApi());
        mOnlineAPIRequest.enqueue(new Callback<OnlineModel>() {
            @Override
            public void onResponse(@NonNull Call<OnlineModel> call, @NonNull Response<OnlineModel> response) {
                mOnlineAPIRequest = null;

                // A null context means the fragment is no longer attached, so the result is
                // dropped. The throttle is not advanced, so the next resume retries at once.
                Context context = getContext();

                if (context == null) {
                    return;
                }

                // Retrofit leaves the body null for unsuccessful HTTP responses. This path also
                // leaves the throttle untouched.
                if (response.body() == null) {
                    Logger.error("Error: Body is null! (Online API)");
                    return;
                }

                OnlineData data = OnlineData.parseFromModel(context, response.body(), true);

                if (data == null) {
                    Logger.error("Error: Invalid data! (Online API)");
                    return;
                }

                Logger.debug("Online API loaded");

                // Must come before updateTodayPlayers, which reads the online data back from
                // Launcher rather than from this response.
                launcher.setOnline(data);

                if (mServerAdapter != null) {
                    mServerAdapter.update(data.getServers());
                }

                updateBonus();
                updateTodayPlayers();

                // The gap is measured from when the response arrives, not from when the request
                // was sent.
                NextOnlineAPILoadTime = System.currentTimeMillis() + LOAD_ONLINE_API_DELAY_SUCCESS;
            }

            @Override
            public void onFailure(@NonNull Call<OnlineModel> call, @NonNull Throwable throwable) {
                mOnlineAPIRequest = null;

                // Calls cancelled by onDestroyView are neither logged nor throttled.
                if (!call.isCanceled()) {
                    Logger.error("Error: Response error! (Online API)");
                    Logger.recordException(throwable);

                    NextOnlineAPILoadTime = System.currentTimeMillis() + LOAD_ONLINE_API_DELAY_FAIL;
                }
            }
        });
    }

    private void loadNewsAPI() {
        Logger.debug("OurServersFragment::loadNewsAPI");

        Launcher launcher = Launcher.getInstance();
        ConfigData config = Objects.requireNonNull(launcher.getConfig());
        NetworkApiClient api = Objects.requireNonNull(NetworkApiClient.get());

        // Check API request delay
        long currentTime = System.currentTimeMillis();

        if (NextNewsAPILoadTime > currentTime) {
            Logger.warn("Next request will be allowed in %d seconds", (NextNewsAPILoadTime - currentTime) / 1000);
            return;
        }

        // The URL is read from the current config on every request.
        mNewsAPIRequest = api.getNewsAPI().get(config.getUrls().getUrlNews());
        mNewsAPIRequest.enqueue(new Callback<NewsModel>() {
            @Override
            public void onResponse(@NonNull Call<NewsModel> call, @NonNull Response<NewsModel> response) {
                mNewsAPIRequest = null;

                Context context = getContext();

                if (context == null) {
                    return;
                }

                if (response.body() == null) {
                    Logger.error("Error: Body is null! (News API)");
                    return;
                }

                NewsData data = NewsData.parseFromModel(context, response.body(), true);

                if (data == null) {
                    Logger.error("Error: Invalid data! (News API)");
                    return;
                }

                Logger.debug("News API loaded");

                // Stores the news in Launcher so the next onViewCreated seeds the strip with it.
                launcher.setNews(data);

                if (mNewsAdapter != null) {
                    mNewsAdapter.update(data.getItems());
                }

                NextNewsAPILoadTime = System.currentTimeMillis() + LOAD_NEWS_API_DELAY_SUCCESS;
            }

            @Override
            public void onFailure(@NonNull Call<NewsModel> call, @NonNull Throwable throwable) {
                mNewsAPIRequest = null;

                // Mirrors the online callback: only real failures are logged and delay the next
                // attempt.
                if (!call.isCanceled()) {
                    Logger.error("Error: Response error! (News API)");
                    Logger.recordException(throwable);

                    NextNewsAPILoadTime = System.currentTimeMillis() + LOAD_NEWS_API_DELAY_FAIL;
                }
            }
        });
    }

    private void updateBonus() {
        // Throws NullPointerException unless the host is a HomeActivity.
        getHomeActivity().updateBonus();
    }

    private void updateTodayPlayers() {
        Context context = requireContext();
        SharedPrefs prefs = SharedPrefs.get(context);
        OnlineData online = Objects.requireNonNull(Launcher.getInstance().getOnline());

        // Animates from the count saved in "players_today" to the current one, then saves the
        // current one. For example, 1200 saved and 1500 now runs 1200 to 1500 over 3000 ms and
        // stores 1500.
        int currentPlayersToday = online.getPlayersToday();

        if (!prefs.exists("players_today")) {
            prefs.setInt("players_today", 0);
        }

        // Math.max clamps a negative saved count to 0 as the animation start.
        int lastPlayersOnline = Math.max(0, prefs.getInt("players_today"));

        if (mAnimator != null) {
            // A running animation is cancelled before new values are set, so only one writes the
            // label. The update listener is added just once, when the animator is created.
            mAnimator.cancel();
        } else {
            mAnimator = new ValueAnimator();
            mAnimator.setDuration(3000);
            mAnimator.addUpdateListener((updatedAnimation) -> {
                int value = (int) updatedAnimation.getAnimatedValue();
                String text = MyTextUtils.formatNumber(value);

                mBinding.fragmentOurServerTodayPlayersText.setText(text);
            });
        }

        // A count of 0 or less shows "..." instead of animating. That count is still saved, so the
        // next positive count animates from 0.
        if (currentPlayersToday <= 0) {
            mBinding.fragmentOurServerTodayPlayersText.setText("...");
        } else {
            mAnimator.setObjectValues(lastPlayersOnline, currentPlayersToday);
            mAnimator.start();
        }

        prefs.setInt("players_today", currentPlayersToday);
    }

    private void showNews(int index) {
        getHomeActivity().showNews(index);
    }

    private void playGame(int serverId) {
        getHomeActivity().playGame(serverId);
    }

    /**
     * Collapses or expands the strip over 250 with MyUiUtils when animated, or toggles visibility
     * directly. The arrow is rotated 180 when collapsed and 0 when expanded.
     */
    private void showNewsBar(boolean state, boolean animated) {
        RecyclerView newsView = mBinding.fragmentOurServerNews.rvNews;
        ImageView arrow = mBinding.fragmentOurServerNews.inNewsArrow;

        if (!state) {
            if (animated) {
                MyUiUtils.collapseView(newsView, 250, 0);
            } else {
                newsView.setVisibility(View.GONE);
            }

            arrow.setRotation(180);
        } else {
            if (animated) {
                // getDimension returns pixels as a float, truncated here to the target height for
                // the expand.
                int height = (int) getResources().getDimension(R.dimen.news_bar_height);

                MyUiUtils.expandView(newsView, 250, height);
            } else {
                newsView.setVisibility(View.VISIBLE);
            }

            arrow.setRotation(0);
        }
    }

    private HomeActivity getHomeActivity() {
        return Objects.requireNonNull(HomeActivity.get(getActivity()));
    }
}
