/*
 * Shows a full-screen, non-cancelable dialog fragment with a title, text, up to two buttons and a
 * child fragment container that back presses step through. create closes any dialog already under
 * the shared tag and packs the strings into arguments. The caller then sets flags, listeners and
 * gravity and calls show. onCreateDialog reads the arguments and renders each string as plain text
 * or HTML according to its flag bit. It also hides button areas without a label and pins the body
 * to the top, bottom or middle of the window.
 */
package com.obrirel.launcher.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obrirel.app.R;
import com.obrirel.app.databinding.LauncherDialogBinding;

import java.util.Objects;

public class LauncherDialog extends DialogFragment {
    public static final String TAG = "BottomDialog";

    /**
     * Bit flags, combined with OR: FLAG_HTML_TITLE | FLAG_HTML_TEXT is 3, which renders both title
     * and text as HTML while the buttons stay plain.
     */
    public static final int FLAG_NONE                   = 0;
    public static final int FLAG_HTML_TITLE             = 1;
    public static final int FLAG_HTML_TEXT              = 2;
    public static final int FLAG_HTML_POSITIVE_BUTTON   = 4;
    public static final int FLAG_HTML_NEUTRAL_BUTTON    = 8;

    /**
     * These four fields live only on the instance, not in the arguments, so they must be set
     * before show(). A fragment the system recreates starts with BOTTOM, no flags and no
     * listeners.
     */
    private Gravity mGravity = Gravity.BOTTOM;
    private int mFlags;
    private View.OnClickListener mPositiveButtonListener;
    private View.OnClickListener mNeutralButtonListener;

    public enum Gravity {
        TOP,
        BOTTOM,
        CENTER
    }

    public static LauncherDialog create(FragmentManager fm, String title, String text, String positiveButton, String neutralButton) {
        close(fm);
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("text", text);
        // A null label is left out of the bundle, and onCreateDialog then treats it as empty and
        // hides that button's area.
        if (positiveButton != null) b.putString("positiveButton", positiveButton);
        if (neutralButton != null) b.putString("neutralButton", neutralButton);
        LauncherDialog fragment = new LauncherDialog();
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    public static LauncherDialog findFragment(FragmentManager fm) {
        return (LauncherDialog) fm.findFragmentByTag(TAG);
    }

    public void setFlags(int flags) {
        mFlags = flags;
    }

    public void setPositiveButtonListener(View.OnClickListener l) {
        mPositiveButtonListener = l;
    }

    public void setNeutralButtonClickListener(View.OnClickListener l) {
        mNeutralButtonListener = l;
    }

    public void setGravity(Gravity gravity) {
        mGravity = gravity;
    }

    public void show(FragmentManager fm) {
        // Committed without a back stack entry and allowing state loss, so it can still show after
        // the activity has saved its state.
        fm.beginTransaction().add(this, TAG).commitAllowingStateLoss();
    }

    public static void close(FragmentManager fm) {
        LauncherDialog dialog = findFragment(fm);
        if (dialog != null) dialog.dismissAllowingStateLoss();
    }

    public static void onBack(FragmentManager fm) {
        LauncherDialog dialog = findFragment(fm);
        // Pops the dialog's inner fragment stack instead of closing the dialog; when that stack is
        // empty nothing changes.
        if (dialog != null) dialog.getChildFragmentManager().popBackStack();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();
        LauncherDialogBinding binding = LauncherDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(context, getTheme()) {
            @Override
            public void onBackPressed() {
                // Back never dismisses the dialog. It only steps back through child fragments such
                // as the help screen, and does nothing when none are stacked.
                getChildFragmentManager().popBackStack();
            }
        };

        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        String title = args.getString("title", "");
        if ((mFlags & FLAG_HTML_TITLE) != 0) {
            binding.launcherDialogTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.launcherDialogTitle.setText(title);
        }

        String text = args.getString("text", "");
        if ((mFlags & FLAG_HTML_TEXT) != 0) {
            binding.launcherDialogText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.launcherDialogText.setText(text);
        }

        // An empty label, whether missing or passed as an empty string, hides the whole button
        // area.
        String positiveButton = args.getString("positiveButton", "");
        if (positiveButton.length() > 0) {
            if ((mFlags & FLAG_HTML_POSITIVE_BUTTON) != 0) {
                binding.launcherDialogPositiveButton.setText(Html.fromHtml(positiveButton, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.launcherDialogPositiveButton.setText(positiveButton);
            }
            // Without a listener the button still shows, but clicks do nothing; the dialog never
            // dismisses itself from a button.
            if (mPositiveButtonListener != null)
                binding.launcherDialogPositiveButton.setOnClickListener(mPositiveButtonListener);
        } else {
            binding.launcherDialogPositiveButtonArea.setVisibility(View.GONE);
        }

        String neutralButton = args.getString("neutralButton", "");
        if (neutralButton.length() > 0) {
            if ((mFlags & FLAG_HTML_NEUTRAL_BUTTON) != 0) {
                binding.launcherDialogNeutralButton.setText(Html.fromHtml(neutralButton, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.launcherDialogNeutralButton.setText(neutralButton);
            }
            if (mNeutralButtonListener != null)
                binding.launcherDialogNeutralButton.setOnClickListener(mNeutralButtonListener);
        } else {
            binding.launcherDialogNeutralButtonArea.setVisibility(View.GONE);
        }

        Window window = Objects.requireNonNull(dialog.getWindow());
        // The window fills the screen with a transparent background. The visible body's placement
        // comes from the constraints below, not from the window gravity.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(android.view.Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.launcherDialogBody.getLayoutParams();
        int parentId = binding.launcherDialog.getId();
        // This margin is also used for TOP, despite the variable's name; CENTER uses no margin.
        int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.launcher_dialog_vertical_margin);
        if (mGravity == Gravity.TOP) {
            lp.topMargin = bottomMargin;
            lp.topToTop = parentId;
        } else if (mGravity == Gravity.BOTTOM) {
            lp.bottomMargin = bottomMargin;
            lp.bottomToBottom = parentId;
        } else {
            // Constraining both edges to the parent centers the body vertically.
            lp.topToTop = parentId;
            lp.bottomToBottom = parentId;
        }
        binding.launcherDialogBody.requestLayout();

        return dialog;
    }
}
