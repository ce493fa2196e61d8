/*
 * Lets the user request a donation payment by collecting a nickname, a sum, an email and a server,
 * sending them through the donate API, and opening the returned URL in the home activity's web
 * view. onViewCreated fills the fields through update, then wires text watchers and click
 * listeners. updateMoney parses the sum into the static Rubbles and shows a converted amount using
 * a bonus from the online data, while selectServer stores the picked index in the static
 * SelectedServer. One request at a time is tracked in mDonateAPIRequest; it is cleared when a
 * response or failure arrives and cancelled in onDestroyView.
 */
package com.obrirel.launcher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obrirel.app.R;
import com.obrirel.app.databinding.FragmentShoppingBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.data.ConfigData;
import com.obrirel.launcher.data.OnlineData;
import com.obrirel.launcher.data.ServerData;
import com.obrirel.launcher.data.SettingsData;
import com.obrirel.launcher.network.NetworkApiClient;
import com.obrirel.launcher.network.models.DonateModel;

import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingFragment extends Fragment {
    public static final String TAG = "ShoppingFragment";

    /**
     * Last valid sum parsed by updateMoney, or -1 when the field is empty, not a number or not
     * positive; being static, it outlives this view and instance and is written back into the sum
     * field by update.
     */
    private static int Rubbles = -1;
    /**
     * Index into the online server list chosen in selectServer, or -1 for none; also static, and
     * used both for the bonus and to pick the server sent with the request.
     */
    private static int SelectedServer = -1;

    /**
     * Returns the fragment registered under TAG, or null when the manager holds none.
     */
    public static ShoppingFragment findFragment(FragmentManager fragmentManager) {
        return (ShoppingFragment) fragmentManager.findFragmentByTag(TAG);
    }

    private FragmentShoppingBinding mBinding;
    /**
     * Non-null only while a request is in flight, which is what blocks a second submit.
     */
    private Call<DonateModel> mDonateAPIRequest;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShoppingBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled Retrofit call reports through onFailure with isCanceled true, which that
        // callback skips logging.
        if ((mDonateAPIRequest != null) && (!mDonateAPIRequest.isCanceled())) {
            mDonateAPIRequest.cancel();
        }
        mDonateAPIRequest = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        Launcher launcher = Launcher.getInstance();

        // These lookups throw NullPointerException right away if launcher data or the API client
        // is not ready when the view is built.
        OnlineData online = Objects.requireNonNull(launcher.getOnline());
        NetworkApiClient api = Objects.requireNonNull(NetworkApiClient.get());
        ConfigData config = Objects.requireNonNull(launcher.getConfig());
        SettingsData settings = Objects.requireNonNull(launcher.getSettings());

        // Runs before the watchers are attached, so filling the email here does not trigger a save
        // back into settings.
        update();

        mBinding.fragmentShoppingEtNickName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                MyTextUtils.processInputForSAMPNickname(mBinding.fragmentShoppingEtNickName, s);
            }
        });
        mBinding.fragmentShoppingEtSum.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The digit filter runs first, so updateMoney rereads already filtered text when
                // it recomputes Rubbles and the converter.
                MyTextUtils.processInputForDigitOnly(mBinding.fragmentShoppingEtSum, s);
                updateMoney();
            }
        });
        mBinding.fragmentShoppingEtEmail.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Every change is stored and persisted at once, so update can prefill the email
                // the next time the view is built.
                settings.setEmail(s.toString());
                settings.savePrefsData(activity);
            }
        });

        mBinding.fragmentShoppingSpinnerServer.setOnClickListener(new OnSingleClickListener(500) {
            @Override
            public void onSingleClick(View view, long delta) {
                selectServer();
            }
        });
        mBinding.fragmentShoppingReplenish.setOnClickListener(new OnSingleClickListener(1_000) {
            @Override
            public void onSingleClick(View view, long delta) {
                MyUtils.closeKeyboard(activity);

                String nickName = mBinding.fragmentShoppingEtNickName.getText().toString();
                if (MyTextUtils.isNullOrWhiteSpace(nickName)) {
                    showMessage(getString(R.string.you_should_enter_correct_nickname), false);
                    return;
                }
                // Reads Rubbles rather than the field, since updateMoney already maps bad input to
                // -1; for example "0" leaves Rubbles at -1 and is rejected here.
                if (Rubbles <= 0) {
                    showMessage(getString(R.string.you_should_enter_correct_sum), false);
                    return;
                }
                String email = mBinding.fragmentShoppingEtEmail.getText().toString();
                if (MyTextUtils.isNullOrWhiteSpace(email)) {
                    showMessage(getString(R.string.you_should_enter_correct_email), false);
                    return;
                }
                ServerData server = null;
                // A stored index is resolved against the current server list, and a null result is
                // handled the same as no selection.
                if (SelectedServer != -1) server = online.getServer(SelectedServer);
                if (server == null) {
                    showMessage(getString(R.string.you_should_select_server), false);
                    return;
                }
                // A non-null executed call means one is still pending, because both callbacks
                // reset the field to null.
                if ((mDonateAPIRequest != null) && (mDonateAPIRequest.isExecuted())) {
                    Toast.makeText(activity.getApplicationContext(), getString(R.string.wait_until_response), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server is sent by its server id, not by list index, and the sum as the
                // decimal string of Rubbles.
                mDonateAPIRequest = api.getDonateAPI().get(config.getUrls().getUrlDonateApi(), server.getServerId(), nickName, String.valueOf(Rubbles), email);
                mDonateAPIRequest.enqueue(new Callback<DonateModel>() {
                    @Override
                    public void onResponse(Call<DonateModel> call, Response<DonateModel> response) {
                        // Cleared first so a new submit is allowed whatever the outcome below.
                        mDonateAPIRequest = null;

                        HomeActivity homeActivity = HomeActivity.get(getActivity());
                        // If no HomeActivity is found for the current activity, the response is
                        // dropped without any message.
                        if (homeActivity == null) return;

                        DonateModel model = response.body();
                        if ((model != null) && (model.status != null)) {
                            // Only status "success" with a url opens the web view; for example
                            // status "error" with message "Bad nick" shows "Bad nick", a blank
                            // line, then the generic error text.
                            if (model.status.equals("success") && (model.url != null)) {
                                homeActivity.openUrlInWebView(getString(R.string.shop), model.url);
                            } else {
                                Logger.error("Donate API Error! Status: '%s', message: '%s'", model.status, ((model.message != null) ? model.message : "null"));
                                String text = ((model.message != null) ? model.message + "\n\n" : "") + getString(R.string.donate_response_error_text);
                                showMessage(text, true);
                            }
                        } else {
                            // A null body, as Retrofit gives for non-2xx responses, or a missing
                            // status ends here.
                            Logger.error("Error: Invalid response! (Donate API)");
                            showMessage(getString(R.string.donate_response_http_error_text), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<DonateModel> call, Throwable t) {
                        mDonateAPIRequest = null;
                        // Cancellation only comes from onDestroyView and is not logged; no dialog
                        // is shown for any failure.
                        if (!call.isCanceled()) {
                            Logger.error("Error: Response error! (Donate API)");
                            Logger.recordException(t);
                        }
                    }
                });
            }
        });
    }

    /**
     * Pushes the saved nickname and email and a positive stored sum back into the views, then
     * refreshes the converter and the server label.
     */
    private void update() {
        SettingsData settings = Objects.requireNonNull(Launcher.getInstance().getSettings());

        mBinding.fragmentShoppingEtNickName.setText(settings.getNickName());
        mBinding.fragmentShoppingEtEmail.setText(settings.getEmail());
        if (Rubbles > 0) mBinding.fragmentShoppingEtSum.setText(String.valueOf(Rubbles));

        updateMoney();
        updateSpinner();
    }

    private void updateMoney() {
        OnlineData online = Objects.requireNonNull(Launcher.getInstance().getOnline());

        // With no server chosen, the preview uses online.getHighestBonus(); otherwise it uses the
        // chosen server's bonus.
        int bonus = ((SelectedServer == -1) ? online.getHighestBonus() : online.getServerBonus(SelectedServer));

        if (SelectedServer == -1) bonus = online.getHighestBonus();

        int rubbles;
        String s = mBinding.fragmentShoppingEtSum.getText().toString();
        if (!MyTextUtils.isNullOrWhiteSpace(s)) {
            try {
                // parseInt throws for text beyond int range, such as "99999999999", which the
                // catch below treats as invalid input.
                rubbles = Integer.parseInt(s);
                if (rubbles <= 0) {
                    // Invalid input still previews a sum of 1 while Rubbles becomes -1, so the
                    // preview never shows zero.
                    rubbles = 1;
                    Rubbles = -1;
                } else {
                    Rubbles = rubbles;
                }
            } catch (Throwable e) {
                rubbles = 1;
                Rubbles = -1;
            }
        } else {
            rubbles = 1;
            Rubbles = -1;
        }
        // For example, a sum of 250 with bonus 3 formats 250 and 750 into the resource string,
        // with US locale number formatting.
        String converterText = String.format(Locale.US, getString(R.string.fragment_shopping_converter_value_str), rubbles, rubbles * bonus);
        // The formatted text is parsed as HTML, so markup in the resource string is rendered.
        mBinding.fragmentShoppingTvMoneyConvert.setText(Html.fromHtml(converterText, 0));
    }

    /**
     * Shows the chosen server's name, or the select_server prompt when nothing is chosen or the
     * index no longer resolves.
     */
    private void updateSpinner() {
        OnlineData online = Objects.requireNonNull(Launcher.getInstance().getOnline());

        String selected = getResources().getString(R.string.select_server);
        if (SelectedServer != -1) {
            ServerData server = online.getServer(SelectedServer);
            if (server != null) selected = server.getName();
        }
        mBinding.fragmentShoppingTvSpinnerServer.setText(selected);
    }

    private void selectServer() {
        Context context = requireContext();
        OnlineData online = Objects.requireNonNull(Launcher.getInstance().getOnline());

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.DefaultDialog);
        builder.setCancelable(true);
        builder.setTitle(R.string.select_server);
        builder.setItems(online.getServerNames(), (dialog, which) -> {
            // which is a position in the getServerNames array, so it is used as a server index on
            // the basis that names and getServer share one order.
            SelectedServer = which;

            updateSpinner();
            updateMoney();
        });
        builder.show();
    }

    /**
     * Input problems get only an OK button; donate errors add a title, a button opening the shop
     * URL from config, and a cancel button.
     */
    private void showMessage(String message, boolean isDonateResponseError) {
        Context context = requireContext();
        ConfigData config = Objects.requireNonNull(Launcher.getInstance().getConfig());

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.DefaultDialog);
        builder.setCancelable(true);
        builder.setMessage(message);
        if (isDonateResponseError) {
            builder.setTitle(R.string.donate_response_error_title);
            builder.setPositiveButton(R.string.donate_response_error_go_to_site, (dialog, which) -> MyUtils.openUrl(context, config.getUrls().getUrlShop()));
            builder.setNegativeButton(getString(R.string.cancel), null);
        } else {
            builder.setPositiveButton("OK", null);
        }
        builder.show();
    }

}
