package com.obrirel.launcher;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.obrirel.app.R;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.Storage;
import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.data.HelpData;
import com.obrirel.launcher.data.NewsData;
import com.obrirel.launcher.data.OnlineData;
import com.obrirel.launcher.data.SettingsData;
import com.obrirel.launcher.data.UpdateData;
import com.obrirel.launcher.network.NetworkApiClient;
import com.obrirel.launcher.updater.Updater;

import java.io.File;
import java.util.ArrayList;

/**
 * Process-wide holder for settings and remote data. mInitialized can be cleared by reset, but
 * mInitializedOnce is never cleared in this class.
 */
public class Launcher {
    /**
     * Created eagerly. getInstance only rebuilds it if the field has become null.
     */
    private static Launcher Instance = new Launcher();

    private boolean mInitialized = false; // Variable to track if the "loading local data" initialization process is complete
    private boolean mInitializedOnce = false; // variable to track if the "load cached data" initialization process has been complete once

    public static Launcher getInstance() {
        if (Instance == null) {
            Instance = new Launcher();
        }
        return Instance;
    }

    // User data
    private SettingsData mSettings;

    // Remote data
    private ConfigData mConfig;
    private HelpData mHelp;
    private NewsData mNews;
    private OnlineData mOnline;
    private UpdateData mUpdate;

    /**
     * With a null context Updater is left untouched. All data fields are still null here, so this
     * only clears mInitialized.
     */
    private Launcher() {
        reset(null);
    }

    // ---------------- Getters & Setters

    public boolean isInitialized() {
        return mInitialized;
    }

    public boolean isInitializedOnce() {
        return mInitializedOnce;
    }

    public SettingsData getSettings() {
        return mSettings;
    }

    public void setSettings(SettingsData mSettings) {
        this.mSettings = mSettings;
    }

    public ConfigData getConfig() {
        return mConfig;
    }

    public void setConfig(ConfigData mConfig) {
        this.mConfig = mConfig;
    }

    public UpdateData getUpdate() {
        return mUpdate;
    }

    public void setUpdate(UpdateData mUpdate) {
        this.mUpdate = mUpdate;
    }

    public HelpData getHelp() {
        return mHelp;
    }

    public void setHelp(HelpData mHelp) {
        this.mHelp = mHelp;
    }

    public NewsData getNews() {
        return mNews;
    }

    public void setNews(NewsData mNews) {
        this.mNews = mNews;
    }

    public OnlineData getOnline() {
        return mOnline;
    }

    public void setOnline(OnlineData mOnline) {
        this.mOnline = mOnline;
    }

    /// ----------------------------

    /**
     * Initialization method called at every application launch
     *
     * @return Boolean that indicates if the initialization was successful
     */
    public boolean init(Context context, String URL_BASE, String URL_CONFIG) {
        Logger.event("Init Launcher");

        // Init http client
        NetworkApiClient.init(URL_BASE, URL_CONFIG);

        // Load internals
        loadInternalData(context);

        // Load local assets data
        if (!loadLocalData(context)) {
            Logger.error("Error: Failed to load local data!");
            // On failure neither initialized flag is set, so activities recreated later treat the
            // launcher as uninitialized.
            return false;
        }

        // Load data from previous updates
        loadCachedData(context);

        // Adding a flag to indicate that the initialization is now complete
        mInitialized = true;
        mInitializedOnce = true;

        // Ok
        return true;
    }

    /**
     * Reset launcher data
     */
    private void reset(Context context) {
        // Config and Update are reset in place rather than set to null. Updater is reset only when
        // a context is given.
        if (mConfig != null) {
            mConfig.reset();
        }

        if (mUpdate != null) {
            mUpdate.reset();
        }

        if (context != null) {
            Updater.get().reset();
        }

        mInitialized = false;
    }

    // ---------------- Init methods

    /**
     * Method for initializing any required internal data or parameters
     */
    private void loadInternalData(Context context) {
        Logger.debug("Launcher::loadInternalData");

        // Force init SharedPrefs to ensure it has been loaded
        SharedPrefs.get(context);
    }

    /**
     * Method to load pre-existing data from the assets
     *
     * @param context Context
     * @return If loading is successful or not
     */
    private boolean loadLocalData(Context context) {
        Logger.debug("Launcher::loadLocalData");

        // Загрузка данных настроек
        if (mSettings == null) {
            Logger.info("** Loading Settings (from assets)");
            SettingsData settings = SettingsData.loadFromAssets(context);
            if (settings == null) {
                Logger.error("Error: Missing assets: Settings");
                return false;
            }

            // Загрузка данных из SharedPreferences
            settings.loadPrefsData(context);

            setSettings(settings);
        }

        // Загрузка данных справки
        if (mHelp == null) {
            Logger.info("** Loading Help (from assets)");
            HelpData help = HelpData.loadFromAssets(context);
            if (help == null) {
                Logger.error("Error: Missing assets: Help");
                return false;
            }

            setHelp(help);
        }

        // Загрузка данных новостей
        if (mNews == null) {
            Logger.info("** Loading News (from assets)");
            NewsData news = NewsData.loadFromAssets(context);
            if (news == null) {
                Logger.error("Error: Missing assets: News");
                return false;
            }

            setNews(news);
        }

        // Загрузка данных онлайна
        if (mOnline == null) {
            Logger.info("** Loading Online (from assets)");
            OnlineData online = OnlineData.loadFromAssets(context);
            if (online == null) {
                Logger.error("Error: Missing assets: Online");
                return false;
            }

            setOnline(online);
        }

        // Успешное завершение
        return true;
    }

    /**
     * Загрузка ранее сохранённых данных из SharedPreferences, выполняется только при первой инициализации
     */
    private void loadCachedData(Context context) {
        Logger.debug("Launcher::loadCachedData");

        // Возврат, если данные уже загружены
        if (isInitializedOnce()) {
            return;
        }

        // Загрузка кэшированных данных конфигурации
        Logger.info("** Loading Config (from prefs)");
        // Config and Update have no asset fallback. If their prefs load fails they stay null, or
        // keep a previous value, and callers that use requireNonNull on them will throw.
        ConfigData config = ConfigData.loadFromPrefs(context);
        if (config == null) {
            Logger.error("Failed!");
        } else {
            setConfig(config);
        }

        // Загрузка кэшированных данных обновления лаунчера
        Logger.info("** Loading Online (from prefs)");
        UpdateData update = UpdateData.loadFromPrefs(context);
        if (update == null) {
            Logger.error("Failed!");
        } else {
            setUpdate(update);
        }

        // Загрузка кэшированных данных для справки
        Logger.info("** Loading Help (from prefs)");
        HelpData help = HelpData.loadFromPrefs(context);
        if (help == null) {
            Logger.error("Failed!");
        } else {
            setHelp(help);
        }

        // Загрузка кэшированных данных новостей
        Logger.info("** Loading News (from prefs)");
        NewsData news = NewsData.loadFromPrefs(context);
        if (news == null) {
            Logger.error("Failed!");
        } else {
            setNews(news);
        }

        // Загрузка кэшированных данных онлайна
        Logger.info("** Loading Online (from prefs)");
        OnlineData online = OnlineData.loadFromPrefs(context);
        if (online == null) {
            Logger.error("Failed!");
        } else {
            setOnline(online);
        }
    }

    /**
     * Функция для отправки файлов логов
     *
     * @param context Context
     */
    public static void shareLogFiles(Context context) {
        Logger.debug("Launcher::shareLogFiles");

        // Получение логов
        ArrayList<Uri> files = new ArrayList<>();

        // When Storage is not ready the list stays empty, so the user sees the "not found" toast
        // rather than a share failure.
        if (!Storage.isInitialized()) {
            Logger.error("Error: Storage is not initialized yet!");
        } else {
            // Информация о логе LogCat
            File logCatFile = Storage.getLogCatFile();
            // A log file is attached only if it exists as a regular file and a Uri can be made for
            // it. Either log may be absent on its own.
            if (logCatFile.exists() && logCatFile.isFile()) {
                Uri uri = MyFileUtils.getUriFromFile(context, logCatFile);
                if (uri != null) {
                    files.add(uri);
                }
            }

            // Информация о логе игрового клиента
            File clientLogFile = Storage.getClientLogFile();
            if (clientLogFile.exists() && clientLogFile.isFile()) {
                Uri uri = MyFileUtils.getUriFromFile(context, clientLogFile);
                if (uri != null) {
                    files.add(uri);
                }
            }
        }

        // Проверка на пустоту
        if (files.isEmpty()) {
            Logger.error("No logs!");

            // The application context is used for the toast, so the toast does not depend on this
            // context staying alive.
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.share_logs_not_found), Toast.LENGTH_SHORT).show();

            return;
        }

        // Отправка логов
        if (!MyUtils.shareTextFiles(context, files, context.getString(R.string.share_logs_title), context.getString(R.string.share_logs_dest))) {
            Logger.error("Failed!");

            // Показываем тоаст
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.share_logs_error), Toast.LENGTH_SHORT).show();
        }
    }
}
