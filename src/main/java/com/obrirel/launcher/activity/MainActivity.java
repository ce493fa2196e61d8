/*
 * Runs the launcher's startup as a chain of private steps, where each step calls the next on
 * success. A hidden GL surface probes the GPU texture type, then Firebase Remote Config supplies
 * URLs, the Launcher singleton and Storage are initialized, the config API is loaded, server
 * messages are shown, an APK update is checked and the update API is loaded before HomeActivity
 * starts. A failure stops the chain at a LauncherDialog offering retry, help or offline
 * continuation. Delays and retries go through one static main-looper handler, and in-flight
 * Retrofit calls are kept in fields so they can be cancelled on recreation or destruction.
 */
package com.obrirel.launcher.activity;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.obrirel.app.BuildConfig;
import com.obrirel.app.R;
import com.obrirel.app.databinding.ActivityMainBinding;
import com.obrirel.common.GPUInfo;
import com.obrirel.common.Logger;
import com.obrirel.common.Storage;
import com.obrirel.common.shared.CurrentActivityInfo;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.data.MsgData;
import com.obrirel.launcher.data.UpdateData;
import com.obrirel.launcher.network.NetworkApiClient;
import com.obrirel.launcher.network.models.ConfigModel;
import com.obrirel.launcher.network.models.UpdateModel;
import com.obrirel.launcher.other.LauncherDialog;
import com.obrirel.launcher.other.LauncherHelp;
import com.obrirel.launcher.updater.Updater;

import java.util.ArrayList;
import java.util.Objects;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements GLSurfaceView.Renderer {
    /**
     * Shared by both API loaders. The counter is incremented before the check, so the fourth
     * failure in total (config and update failures added together) shows the out-of-attempts
     * dialog instead of another retry dialog.
     */
    private static final int MAX_LOAD_API_ATTEMPTS = 3;
    /**
     * Static, so queued runnables outlive any one instance and would still run against it; this is
     * why onCreate with saved state and onDestroy clear every callback on it.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    private ActivityMainBinding mBinding;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Animation mLogoClickAnimation;
    /**
     * Time and count of recent logo taps, used by the log-sharing gesture in initViews.
     */
    private long mLogoClickLastTime = 0;
    private int mLogoClickCounter = 0;

    // OpenGL
    private GLSurfaceView mSurface;

    // API
    private Call<ConfigModel> mConfigAPIRequest;
    private Call<UpdateModel> mUpdateAPIRequest;
    /**
     * Belongs to the instance only, so a recreated activity starts again with a full set of
     * attempts.
     */
    private int mLoadAPIAttempts = 0;

    // messages
    private int mCurrentMsgIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("*** MainActivity onCreate (first time? %s)", savedInstanceState == null ? "Yes" : "No");

        // Registered before anything else so SplashActivity can see, through
        // CurrentActivityInfo.get(), that a flow is already running.
        CurrentActivityInfo.set(this);
        super.onCreate(savedInstanceState);

        // Если Activity пересоздаётся с сохраненным состоянием,
        // то убиваем все отложенные задачи и запросы
        if (savedInstanceState != null) {
            Logger.warn("Warning: Activity was recreated!");
            mHandler.removeCallbacksAndMessages(null);
            cancelAPIRequests();
            LauncherDialog.close(getSupportFragmentManager());
        }

        // The whole chain restarts from GL surface creation on every onCreate, including a
        // recreation after the cleanup above.
        initViews();

    }

    @Override
    protected void onDestroy() {
        Logger.debug("*** MainActivity onDestroy");
        CurrentActivityInfo.reset(this);
        super.onDestroy();
        cancelAPIRequests();
        // Steps and retries still queued on the shared handler would touch this destroyed instance.
        mHandler.removeCallbacksAndMessages(null);

        LauncherDialog.close(getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        Logger.info("*** MainActivity onPause");
        super.onPause();

        // GLSurfaceView has to be told about activity pauses and resumes so its render thread and
        // EGL context follow the lifecycle. The field stays null until initViews runs.
        if (mSurface != null)
            mSurface.onPause();
    }

    @Override
    protected void onResume() {
        Logger.info("*** MainActivity onResume");
        super.onResume();

        if (mSurface != null)
            mSurface.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes this activity by itself; it only goes to
        // LauncherDialog.onBack.
        LauncherDialog.onBack(getSupportFragmentManager());
    }

    private void initViews() {
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mLogoClickAnimation = AnimationUtils.loadAnimation(this, R.anim.button_click);
        // A tap counts only if it comes within 1000 ms of the previous tap; a slower tap resets
        // the count to zero. Three quick taps therefore share the logs: the first gives 0, the
        // second 1 and the third 2. The very first tap always resets, because the last time starts
        // at 0.
        mBinding.activityMainLogo.setOnClickListener(new OnSingleClickListener(250) {
            @Override
            public void onSingleClick(View v, long timeElapsed) {
                v.startAnimation(mLogoClickAnimation);

                long now = System.currentTimeMillis();
                long timePassed = now - mLogoClickLastTime;
                mLogoClickLastTime = now;

                if (timePassed > 1000) {
                    mLogoClickCounter = 0;
                    return;
                }

                mLogoClickCounter++;
                if (mLogoClickCounter >= 2) {
                    Launcher.shareLogFiles(v.getContext());

                    // With the last time at 0, the next tap looks far apart and starts a new
                    // sequence.
                    mLogoClickLastTime = 0;
                    mLogoClickCounter = 0;
                }
            }
        });

        mSurface = mBinding.activityMainSurface;
        // Requests an OpenGL ES 2.0 context. The surface draws nothing; setRenderer starts the
        // render thread, which calls onSurfaceCreated with a GL handle for the GPU probe.
        mSurface.setEGLContextClientVersion(2);
        mSurface.setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Once texture-type detection reports back, the surface is hidden and the startup chain
        // begins; detectTextureType reads the stored result later.
        GPUInfo.get().detectTexType(this, gl, (texType) -> {
            mSurface.setVisibility(View.GONE);

            checkForAbiSupports();
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {}

    @Override
    public void onDrawFrame(GL10 gl) {}

    /**
     * Check run before remote config. A non-null failure message shows a help-only dialog and
     * stops the chain; otherwise remote config follows.
     */
    private void checkForAbiSupports() {
        String abiSupportFail = null;

        if (abiSupportFail != null) {
            resetStateText();

            FragmentManager fm = getSupportFragmentManager();
            LauncherDialog dialog = LauncherDialog.create(fm,
                    getString(R.string.abi_support_error_title),
                    abiSupportFail,
                    null,
                    getString(R.string.help));
            dialog.setNeutralButtonClickListener(new OnSingleClickListener(500) {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    LauncherHelp.showDialog(MainActivity.this, dialog);
                }
            });
            dialog.show(fm);

            return;
        }

        updateRemoteConfig();
    }

    private void updateRemoteConfig() {
        Logger.event("Updating Remote Config");
        setStateText(getString(R.string.state_update_config));

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Fetched values are cached for at least 600 s between network fetches, and a single fetch
        // gives up after 15 s.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(600)
                .setFetchTimeoutInSeconds(15)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // In-app defaults from XML supply the URL keys whenever no fetched values have been
        // activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        Logger.debug("MainActivity::fetchRemoteConfig");

        // Because the listener is tied to this activity, it is dropped when the activity stops, so
        // a late completion does not drive a stopped screen.
        mFirebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(this, (task) -> {
                Logger.debug("mFirebaseRemoteConfig::onComplete " + task.isSuccessful());

                boolean isUpdated = false;

                // Success and failure both go on to applyRemoteConfig. On failure, the previously
                // activated values or the XML defaults are used.
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();

                    if (updated) {
                        Logger.info("Remote config was updated!");
                        setStateText(getString(R.string.state_config_was_updated));
                        isUpdated = true;
                    } else {
                        Logger.info("Remote config is not a outdated.");
                    }
                } else {
                    Logger.error("Error: Failed to fetch remote config!");
                }

                applyRemoteConfig(isUpdated);
            });
    }

    private void applyRemoteConfig(boolean isUpdated) {
        Logger.debug("MainActivity::applyRemoteConfig " + isUpdated);

        String URL_BASE = mFirebaseRemoteConfig.getString("URL_BASE");
        String URL_CONFIG = mFirebaseRemoteConfig.getString("URL_CONFIG");

        // Waits 1000 ms after new values were activated, which keeps the "config was updated"
        // state text on screen longer, and 500 ms otherwise.
        mHandler.postDelayed(() -> initLauncher(URL_BASE, URL_CONFIG),
                isUpdated ? 1000 : 500);
    }

    private void initLauncher(String URL_BASE, String URL_CONFIG) {
        Logger.debug("MainActivity::initLauncher");

        Logger.debug("URL_BASE: " + URL_BASE);
        Logger.debug("URL_CONFIG: " + URL_CONFIG);

        // A failed init is final: the fatal dialog has no retry button.
        if (!Launcher.getInstance().init(this, URL_BASE, URL_CONFIG)) {
            Logger.error("Launcher initialization error");
            showFatalError();
            return;
        }

        initStorage();
    }

    private void initStorage() {
        Logger.debug("MainActivity::initStorage");

        // The retry button waits 1 s, calls Storage.init, then re-enters this method, so the
        // dialog keeps returning until Storage reports that it is initialized.
        if (!Storage.isInitialized()) {
            Logger.event("Storage initialization error");

            resetStateText();

            FragmentManager fm = getSupportFragmentManager();
            LauncherDialog dialog = LauncherDialog.create(fm,
                    getString(R.string.storage_error_title),
                    getString(R.string.storage_error_text),
                    getString(R.string.repeat_attempt),
                    getString(R.string.help));
            dialog.setPositiveButtonListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    Context context = v.getContext();

                    mHandler.postDelayed(() -> {
                        Storage.init(context);
                        initStorage();
                    }, 1000);

                    dialog.dismiss();
                }
            });
            dialog.setNeutralButtonClickListener(new OnSingleClickListener(500) {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    LauncherHelp.showDialog(MainActivity.this, dialog);
                }
            });
            dialog.show(fm);

            return;
        }

        loadConfigAPI();
    }

    private void loadConfigAPI() {
        Logger.event("Load Config API");
        setStateText(getString(R.string.state_load_config_api));

        // Throws NullPointerException rather than continuing if no client instance exists at this
        // point.
        NetworkApiClient api = Objects.requireNonNull(NetworkApiClient.get());
        mConfigAPIRequest = api.getConfigAPI().get(NetworkApiClient.getConfigUrl());
        mConfigAPIRequest.enqueue(new Callback<ConfigModel>() {
            @Override
            public void onResponse(@NonNull Call<ConfigModel> call, @NonNull Response<ConfigModel> response) {
                if (response.body() == null) {
                    Logger.error("Error: Body is null! (Config API)");
                    loadConfigAPI_onError();
                } else {
                    // parseFromModel returning null is handled like a missing body, so both take
                    // the retry path.
                    ConfigData configData = ConfigData.parseFromModel(MainActivity.this, response.body(), true);
                    if (configData == null) {
                        Logger.error("Error: Invalid data! (Config API)");
                        loadConfigAPI_onError();
                    } else {
                        Logger.debug("Config API loaded");
                        // Cleared once done, so a later cancelAPIRequests leaves the finished call
                        // alone.
                        mConfigAPIRequest = null;

                        Launcher.getInstance().setConfig(configData);

                        showMsgs();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ConfigModel> call, @NonNull Throwable t) {
                // Calls cancelled by cancelAPIRequests also arrive here; ignoring them keeps a
                // destroyed or recreated activity from opening an error dialog.
                if (!call.isCanceled()) {
                    Logger.error("Error: Response error! (Config API)");
                    Logger.recordException(t);
                    loadConfigAPI_onError();
                }
            }
        });
    }

    private void loadConfigAPI_onError() {
        Logger.event("Failed to load Config API");
        mConfigAPIRequest = null;
        mLoadAPIAttempts++;

        // Предельное количество попыток
        if (mLoadAPIAttempts > MAX_LOAD_API_ATTEMPTS) {
            showOutOfLoadAPIAttemptsError();
            return;
        }

        // A config already held by Launcher lets the neutral button continue offline into showMsgs
        // with that config; without one, the button opens help.
        boolean hasOfflineData = Launcher.getInstance().getConfig() != null;

        FragmentManager fm = getSupportFragmentManager();
        LauncherDialog dialog = LauncherDialog.create(fm,
                getString(R.string.load_config_api_error_title),
                getString(R.string.load_api_error_text),
                getString(R.string.repeat_attempt),
                getString(hasOfflineData
                            ? R.string.load_api_error_continue_offline
                            : R.string.help
                    ));
        dialog.setPositiveButtonListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v, long timeElapsed) {
                // The retry waits 1 s after the dialog is dismissed.
                mHandler.postDelayed(MainActivity.this::loadConfigAPI, 1000);
                dialog.dismiss();
            }
        });

        if (hasOfflineData) {
            dialog.setNeutralButtonClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    mHandler.postDelayed(MainActivity.this::showMsgs, 250);
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setNeutralButtonClickListener(new OnSingleClickListener(500) {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    LauncherHelp.showDialog(MainActivity.this, dialog);
                }
            });
        }

        dialog.show(fm);
    }

    /**
     * Walks the message list by recursion. Messages that are not targeted, or that were already
     * seen, are skipped by advancing the index and recursing. The first remaining message is
     * shown, and its button decides whether the walk continues. For example, with three messages
     * where the first is not targeted, the index moves 0→1, message 1 is shown, and OK on a plain
     * message moves it to 2. Once the index reaches 3, the chain goes on to checkApkUpdate.
     */
    private void showMsgs() {
        Logger.debug("MainActivity::showMsgs " + mCurrentMsgIndex);

        resetStateText();

        // Reached only after setConfig or through offline continuation, both of which need a
        // config in Launcher.
        ConfigData configData = Objects.requireNonNull(Launcher.getInstance().getConfig());
        ArrayList<MsgData> msgsList = configData.getMsgs();

        if (msgsList.size() == 0) {
            Logger.info("Msgs: Nothing to show");
            checkApkUpdate();
            return;
        }

        // Все сообщения просмотрены
        if (mCurrentMsgIndex >= msgsList.size()) {
            Logger.info("Msgs: All message processed");
            checkApkUpdate();
            return;
        }
        long lastSeenMessageId = MsgData.getLastSeenMsgId(this);
        MsgData currentMsg = msgsList.get(mCurrentMsgIndex);

        if (!currentMsg.isTarget()) {
            Logger.info("Msgs: message %d is not a target. Required version: %d-%d, app version: %d",
                    mCurrentMsgIndex,
                    currentMsg.getMinVersion(),
                    currentMsg.getMaxVersion(),
                    BuildConfig.VERSION_CODE);
            mCurrentMsgIndex++;
            showMsgs();
            return;
        }

        if (currentMsg.hasAlreadySeen(lastSeenMessageId)) {
            Logger.info("Msgs: message %d (id: %d) has already seen (last seen message id: %d)",
                    mCurrentMsgIndex, currentMsg.getId(), lastSeenMessageId);
            mCurrentMsgIndex++;
            showMsgs();
            return;
        }

        Logger.info("Msgs: Showing message: %d", mCurrentMsgIndex);

        final long msgId = currentMsg.getId();
        // The id is saved as last seen before the user answers, so a message dismissed by killing
        // the app still counts as seen.
        MsgData.updateLastSeenMsgId(this, msgId);

        // Not cancelable, so the positive button is the only way out.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.DefaultDialog)
            .setCancelable(false)
            .setTitle(currentMsg.getTitle())
            .setMessage(currentMsg.getText());

        // An empty button text falls back to "OK".
        String btnTitle = (currentMsg.getButton().length() > 0) ? currentMsg.getButton() : "OK";

        builder.setPositiveButton(btnTitle, (dialogInterface, i) -> {
            // QUIT closes the app after 250 ms. BREAK stops the chain and leaves the "now you can
            // quit" state text. URL opens the button link first and then stops the same way. Any
            // other type moves on to the next message.
            if (currentMsg.getType() == MsgData.MsgType.QUIT) {
                Logger.info("Msgs: message %d -- close app", mCurrentMsgIndex);
                mHandler.postDelayed(() -> MyUtils.closeApp(this), 250);
            } else if (currentMsg.getType() == MsgData.MsgType.BREAK) {
                Logger.info("Msgs: message %d -- stop", mCurrentMsgIndex);
                setStateText(getString(R.string.state_now_u_can_quit));
            } else if (currentMsg.getType() == MsgData.MsgType.URL) {
                Logger.info("Msgs: message %d -- open url: %s", mCurrentMsgIndex, currentMsg.getButtonUrl());
                MyUtils.openUrl(this, currentMsg.getButtonUrl());
                setStateText(getString(R.string.state_now_u_can_quit));
            } else {
                mCurrentMsgIndex++;
                showMsgs();
            }
        });
        builder.show();
    }

    private void checkApkUpdate() {
        Logger.debug("MainActivity::checkApkUpdate");

        resetStateText();

        // Если обновление APK обрабатывается -- закрываем Activity
        if (Updater.get().handleApkUpdate(this)) {
            finish();
            return;
        }

        detectTextureType();
    }

    private void detectTextureType() {
        Logger.debug("MainActivity::detectTextureType");

        resetStateText();

        // The result stored by onSurfaceCreated's probe. An unknown type stops the chain with a
        // help-only dialog.
        if (GPUInfo.get().getDetectedTexType() == GPUInfo.TextureType.unknown) {
            Logger.event("GPU Detect Error");

            resetStateText();

            FragmentManager fm = getSupportFragmentManager();
            LauncherDialog dialog = LauncherDialog.create(fm,
                    getString(R.string.tex_type_error_title),
                    getString(R.string.tex_type_error_text),
                    null,
                    getString(R.string.help));
            dialog.setNeutralButtonClickListener(new OnSingleClickListener(500) {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    LauncherHelp.showDialog(MainActivity.this, dialog);
                }
            });
            dialog.show(fm);
            return;
        }

        loadUpdateAPI();
    }

    private void loadUpdateAPI() {
        Logger.event("Load Update API");
        setStateText(getString(R.string.state_load_update_api));

        ConfigData configData = Objects.requireNonNull(Launcher.getInstance().getConfig());
        NetworkApiClient api = Objects.requireNonNull(NetworkApiClient.get());
        // The update endpoint comes from the config loaded earlier, not from remote config.
        mUpdateAPIRequest = api.getUpdateAPI().get(configData.getUrls().getUrlUpdate());
        mUpdateAPIRequest.enqueue(new Callback<UpdateModel>() {
            @Override
            public void onResponse(@NonNull Call<UpdateModel> call, @NonNull Response<UpdateModel> response) {
                if (response.body() == null) {
                    Logger.error("Error: Body is null! (Update API)");
                    loadUpdateAPI_onError();
                } else {
                    UpdateData updateData = UpdateData.parseFromModel(MainActivity.this, response.body(), true);
                    if (updateData == null) {
                        Logger.error("Error: Invalid data! (Update API)");
                        loadUpdateAPI_onError();
                    } else {
                        Logger.debug("Update API loaded");
                        mUpdateAPIRequest = null;

                        Launcher.getInstance().setUpdate(updateData);

                        launchHomeActivity();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UpdateModel> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    Logger.error("Error: Response error! (Update API)");
                    Logger.recordException(t);
                    loadUpdateAPI_onError();
                }
            }
        });
    }

    private void loadUpdateAPI_onError() {
        Logger.event("Failed to load Update API");
        mUpdateAPIRequest = null;
        // Adds to the same counter as the config loader, so config failures already used up
        // attempts here.
        mLoadAPIAttempts++;

        // Предельное количество попыток
        if (mLoadAPIAttempts > MAX_LOAD_API_ATTEMPTS) {
            showOutOfLoadAPIAttemptsError();
            return;
        }

        // Update data already held by Launcher makes the neutral button start HomeActivity after 1
        // s instead of opening help.
        boolean hasOfflineData = Launcher.getInstance().getUpdate() != null;

        FragmentManager fm = getSupportFragmentManager();
        LauncherDialog dialog = LauncherDialog.create(fm,
                getString(R.string.load_update_api_error_title),
                getString(R.string.load_api_error_text),
                getString(R.string.repeat_attempt),
                getString(hasOfflineData
                        ? R.string.load_api_error_continue_offline
                        : R.string.help
                ));
        dialog.setPositiveButtonListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v, long timeElapsed) {
                mHandler.postDelayed(MainActivity.this::loadUpdateAPI, 1000);
                dialog.dismiss();
            }
        });

        if (hasOfflineData) {
            dialog.setNeutralButtonClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    mHandler.postDelayed(MainActivity.this::launchHomeActivity, 1000);
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setNeutralButtonClickListener(new OnSingleClickListener(500) {
                @Override
                public void onSingleClick(View v, long timeElapsed) {
                    LauncherHelp.showDialog(MainActivity.this, dialog);
                }
            });
        }

        dialog.show(fm);
    }

    private void launchHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes this activity from the back stack, so Back in HomeActivity does not
        // return to it.
        finish();
    }

    private void setStateText(String text) {
        mBinding.activityMainState.setVisibility(View.VISIBLE);
        mBinding.activityMainState.setText(text);

        // restartAnimation runs on every change. resetStateText goes through here too, so clearing
        // also leaves the view visible and restarts its animation.
        mBinding.activityMainState.restartAnimation();
    }

    private void resetStateText() {
        // Clears the text by passing null.
        setStateText(null);
    }

    private void showFatalError() {
        Logger.event("Fatal error in MainActivity");

        FragmentManager fm = getSupportFragmentManager();
        // The positive button text is null, so the user gets no retry, only help.
        LauncherDialog dialog = LauncherDialog.create(fm,
            getString(R.string.launcher_init_error_title),
            getString(R.string.launcher_init_error_text),
            null,
            getString(R.string.help));
        dialog.setNeutralButtonClickListener(new OnSingleClickListener(500) {
            @Override
            public void onSingleClick(View v, long timeElapsed) {
                LauncherHelp.showDialog(MainActivity.this, dialog);
            }
        });
        dialog.show(fm);
    }

    private void showOutOfLoadAPIAttemptsError() {
        Logger.event("Load API Out of attempts");

        resetStateText();

        FragmentManager fm = getSupportFragmentManager();
        LauncherDialog dialog = LauncherDialog.create(fm,
            getString(R.string.load_api_out_off_attempts_title),
            getString(R.string.load_api_out_off_attempts_text),
            null,
            getString(R.string.help));
        dialog.setNeutralButtonClickListener(new OnSingleClickListener(500) {
            @Override
            public void onSingleClick(View v, long timeElapsed) {
                LauncherHelp.showDialog(MainActivity.this, dialog);
            }
        });
        dialog.show(fm);
    }

    /**
     * Each field is nulled after cancel. The cancelled call's onFailure sees isCanceled() and does
     * nothing.
     */
    private void cancelAPIRequests() {
        if (mConfigAPIRequest != null && !mConfigAPIRequest.isCanceled()) {
            mConfigAPIRequest.cancel();
            mConfigAPIRequest = null;
        }

        if (mUpdateAPIRequest != null && !mUpdateAPIRequest.isCanceled()) {
            mUpdateAPIRequest.cancel();
            mUpdateAPIRequest = null;
        }
    }
}
