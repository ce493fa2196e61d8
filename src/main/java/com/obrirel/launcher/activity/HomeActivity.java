package com.obrirel.launcher.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obrirel.app.R;
import com.obrirel.game.GameActivity;
import com.obrirel.app.databinding.ActivityHomeBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.Storage;
import com.obrirel.common.shared.CurrentActivityInfo;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.data.OnlineData;
import com.obrirel.launcher.data.SettingsData;
import com.obrirel.launcher.fragment.OurServersFragment;
import com.obrirel.launcher.fragment.SettingsFragment;
import com.obrirel.launcher.fragment.ShoppingFragment;
import com.obrirel.launcher.fragment.ViewPagerNewsFragment;
import com.obrirel.launcher.notifications.Notifications;
import com.obrirel.launcher.other.LauncherDialog;
import com.obrirel.launcher.other.LauncherHelp;
import com.obrirel.launcher.other.NamesHistory;
import com.obrirel.launcher.updater.Updater;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity {
    private ActivityHomeBinding mBinding;
    private LauncherHelp mHelp;

    // --------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // CurrentActivityInfo is set before super.onCreate, so it already points here while
        // restored fragments attach.
        Logger.debug("*** HomeActivity onCreate (first time? %s)", savedInstanceState == null ? "Yes" : "No");
        CurrentActivityInfo.set(HomeActivity.this);
        super.onCreate(savedInstanceState);

        mHelp = new LauncherHelp(HomeActivity.this, R.id.activity_home_fullScreenFragment);

        Launcher launcher = Launcher.getInstance();
        // After process death the restored activity finds a fresh, uninitialized singleton while
        // restored fragments expect loaded data. So leftovers are cleared and control goes back to
        // MainActivity before any view is inflated; mBinding stays null on that path.
        if (savedInstanceState != null) {
            // Check if the launcher isn't initialized
            if (!launcher.isInitialized()) {
                Logger.warn("Warning: Activity recreated, but launcher isn't initialized!");

                // Close any remaining dialogs and fragments and navigate to the main page
                LauncherDialog.close(getSupportFragmentManager());
                mHelp.remove();
                removeNews();

                // Finish this activity and start MainActivity
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }

        // Set up the view binding for the activity
        mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Initialize the activity
        init();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("*** HomeActivity onDestroy");
        // This is cleared with this instance, so a newer activity that registered itself is not
        // wiped.
        CurrentActivityInfo.reset(HomeActivity.this);
        super.onDestroy();

        // Close any remaining dialogs
        LauncherDialog.close(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this activity. It only closes dialogs, help
        // and the news overlay.
        LauncherDialog.onBack(getSupportFragmentManager()); // close any open dialogs
        mHelp.close(); // close any open help components

        closeNews(); // close news
    }

    // ----------------------------------------------------------------------------------------------------

    /**
     * Static function to validate the current Activity instance
     *
     * @param activity The FragmentActivity instance to validate
     * @return The HomeActivity instance if valid, or null
     */
    public static HomeActivity get(FragmentActivity activity) {
        if (activity != null) {
            // The cast happens only when the class names match, so any other activity or null
            // gives null.
            if (activity.getLocalClassName().equals(HomeActivity.class.getName())) {
                return (HomeActivity) activity;
            }
        }

        return null;
    }

    // ----------------------------------------------------------------------------------------------------

    /**
     * Method to initialize the components of the activity (session)
     */
    private void init() {
        // Request permission to post notifications
        Notifications.requestPermissionNoResult(this);

        // Initialize the UI elements
        initViews();

        // Navigate to the main page
        navMainPage();
    }

    /**
     * Метод для инициализации элементов интерфейса пользователя активити
     */
    private void initViews() {
        // обработчики нажатий на элементы интерфейса
        mBinding.activityHomeLlSettings.setOnClickListener(view -> {
            mBinding.activityHomeLlSettings.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up));
            navSettingsPage();
        });
        mBinding.activityHomeRlPlay.setOnClickListener(view -> {
            mBinding.activityHomeRlPlay.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up));
            navMainPage();
        });
        mBinding.activityHomeLlShop.setOnClickListener(view -> {
            mBinding.activityHomeLlShop.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up));
            navShopPage();
        });

        // Обновить элемент бонуса
        updateBonus();
    }

    /**
     * Метод helper для отображения помощи
     */
    public void showHelp() {
        mHelp.show();
    }

    /**
     * Метод для обновления отображаемого бонуса
     */
    public void updateBonus() {
        // Получить самый высокий бонус из данных онлайна
        OnlineData online = Objects.requireNonNull(Launcher.getInstance().getOnline());
        int bonus = online.getHighestBonus();

        // Отображение бонуса, если значение больше 1
        if (bonus > 1) {
            mBinding.activityHomeTvShopBonus.setVisibility(View.VISIBLE);
            mBinding.activityHomeTvShopBonus.setText("X" + bonus);
        } else {
            // Скрыть результат, если значение равно 1 или меньше
            mBinding.activityHomeTvShopBonus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Метод для отображения полноэкранной новости с использованием ViewPagerNewsFragment
     *
     * @param position Индекс новости для отображения
     */
    public void showNews(int position) {
        FragmentManager fm = getSupportFragmentManager();
        ViewPagerNewsFragment viewPagerNewsFragment = ViewPagerNewsFragment.newInstance(position);

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.activity_home_fullScreenFragment, viewPagerNewsFragment, "ViewPagerNewsFragment");
        // The back stack entry lets closeNews dismiss news with popBackStack.
        // commitAllowingStateLoss lets this run after state has been saved.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Метод для закрытия открытой новости с помощью ViewPagerNewsFragment
     */
    public void closeNews() {
        FragmentManager fm = getSupportFragmentManager();
        ViewPagerNewsFragment viewPagerNewsFragment = ViewPagerNewsFragment.findFragment(fm);

        if (viewPagerNewsFragment != null) {
            // The back stack is popped only when a news fragment exists, so Back with no news open
            // does not pop a page change.
            fm.popBackStack();
        }
    }

    /**
     * Метод для удаления фрагмента новости и выхода из полноэкранного режима
     */
    private void removeNews() {
        FragmentManager fm = getSupportFragmentManager();
        ViewPagerNewsFragment viewPagerNewsFragment = ViewPagerNewsFragment.findFragment(fm);

        if (viewPagerNewsFragment != null) {
            // This removes the fragment directly instead of popping. That works even during
            // recreation, and full-screen mode is left only when news was actually shown.
            fm.beginTransaction().remove(viewPagerNewsFragment).commitAllowingStateLoss();

            MyUtils.exitFullscreenMode(HomeActivity.this);
        }
    }

    /**
     * Метод, чтобы перейти на страницу серверов
     */
    public void navMainPage() {
        // Help and news are cleared even when the page is already visible and the method returns
        // early.
        mHelp.remove();
        removeNews();

        FragmentManager fm = getSupportFragmentManager();
        OurServersFragment ourServersFragment = OurServersFragment.findFragment(fm);

        // If the page is already visible, the same fragment is not rebuilt and its state is not
        // lost.
        if (ourServersFragment != null && ourServersFragment.isVisible()) {
            return;
        }

        // Изменение цвета текста
        mBinding.activityHomeTvShop.setTextColor(ContextCompat.getColor(this, R.color.whiteNeutral));
        mBinding.activityHomeTvSettings.setTextColor(ContextCompat.getColor(this, R.color.whiteNeutral));

        // commit() throws if called after the state is saved, unlike the news transactions.
        fm.beginTransaction().replace(R.id.activity_home_pageFragment, new OurServersFragment(), "OurServersFragment").commit();
    }

    /**
     * Метод для перехода на страницу настроек
     */
    public void navSettingsPage() {
        mHelp.remove();
        removeNews();

        FragmentManager fm = getSupportFragmentManager();
        SettingsFragment settingsFragment = SettingsFragment.findFragment(fm);

        if (settingsFragment != null && settingsFragment.isVisible()) {
            return;
        }

        // Изменение цвета текста
        mBinding.activityHomeTvSettings.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBinding.activityHomeTvShop.setTextColor(ContextCompat.getColor(this, R.color.whiteNeutral));

        fm.beginTransaction().replace(R.id.activity_home_pageFragment, new SettingsFragment(), "SettingsFragment").commit();
    }

    /**
     * Метод для перехода на страницу магазина
     */
    public void navShopPage() {
        mHelp.remove();
        removeNews();

        FragmentManager fm = getSupportFragmentManager();
        ShoppingFragment shoppingFragment = ShoppingFragment.findFragment(fm);

        if (shoppingFragment != null && shoppingFragment.isVisible()) {
            return;
        }

        // Изменение цвета текста
        mBinding.activityHomeTvShop.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBinding.activityHomeTvSettings.setTextColor(ContextCompat.getColor(this, R.color.whiteNeutral));

        fm.beginTransaction().replace(R.id.activity_home_pageFragment, new ShoppingFragment(), "ShoppingFragment").commit();
    }

    /**
     * Метод для открытия страницы по ссылке в веб-представлении
     *
     * @param title Заголовок страницы
     * @param url   URL-адрес
     */
    public void openUrlInWebView(String title, String url) {
        // Подготовка параметров для передачи в активити веб-представления
        Bundle bundle = new Bundle();
        // Extras are keyed "title" and "url". Renaming them changes what WebViewActivity receives.
        bundle.putString("title", title);
        bundle.putString("url", url);

        Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Метод, вызываемый при выборе сервера для игры
     *
     * @param serverId ID Сервера
     */
    public void playGame(int serverId) {
        Logger.debug("*** Play game (serverid: %d)", serverId);

        // Получение данных настроек
        SettingsData settings = Objects.requireNonNull(Launcher.getInstance().getSettings());

        // Validate SAMP Nickname
        if (!MyTextUtils.isValidSAMPNickname(settings.getNickName())) {
            Logger.warn("Invalid nickname, showing tip...");

            new MaterialAlertDialogBuilder(this, R.style.DefaultDialog).setCancelable(false).setTitle(R.string.invalid_nickname_dialog_title)
                    .setMessage(R.string.invalid_nickname_dialog_text)
                    .setOnDismissListener(dialog -> new Handler(getMainLooper()).postDelayed(this::navSettingsPage, 150))
                    .setPositiveButton(R.string.invalid_nickname_dialog_button, null).show();

            return;
        }

        // Сохранение сервера и обработка файлов обновления
        settings.setServerid(serverId);
        // On true the activity finishes and the update flow takes over. On false nothing was
        // queued: the files are current, so the game is launched at once.
        if (Updater.get().handleUpdateFiles(this)) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Все файлы уже обновлены", Toast.LENGTH_SHORT).show();
            launchGame(this);
        }
    }

    /**
     * Метод копирует файлы SAMP.INI и настроек GTA
     *
     * @param activity AppCompatActivity
     */
    private static void validateIniFile(AppCompatActivity activity) {
        // Копируем из assets в память
        SettingsData.copyIniFile(activity);

        // Копируем из assets в память
        SettingsData.copyGtaSettingsFile(activity);
    }

    /**
     * Метод подготовки к запуску игры
     *
     * @param activity Родительская активити
     */
    public static void launchGame(AppCompatActivity activity) {
        Logger.event("Launching game");

        // Получение данных настроек
        SettingsData settings = Objects.requireNonNull(Launcher.getInstance().getSettings());

        // Получение системной информации о памяти
        ActivityManager.MemoryInfo info = MyUtils.getMemoryInfo(activity);

        // Подготовка параметров для игрового клиента
        Bundle bundle = new Bundle();
        // The extras use these exact keys: nickname, serverid, storage, hasMods, totalRam.
        // totalMem is in bytes.
        bundle.putString("nickname", settings.getNickName());
        bundle.putInt("serverid", settings.getServerid());

        // Passing "/" gives the root path of the game files in Storage.
        bundle.putString("storage", Storage.getPathToGameFile("/"));

        bundle.putBoolean("hasMods", settings.getHasMods());
        bundle.putLong("totalRam", info.totalMem);

        // >> Copy SAMP.INI file
        validateIniFile(activity);

        // >> Adding nickname to names history
        new NamesHistory(activity).addOne(settings.getNickName(), settings.getServerid());

        // >> Starting the game client with its extras
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
