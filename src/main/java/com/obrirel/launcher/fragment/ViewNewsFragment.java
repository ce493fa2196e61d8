/*
 * Shows a single news item. newInstance copies the image, text, button label and url into the
 * argument bundle, and onCreate reads them back into Data, so the item can be rebuilt when the
 * system recreates the fragment. onViewCreated loads the image with Picasso, shows or hides the
 * text, and shows a button opening the url only when both the label and the url are present.
 */
package com.obrirel.launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrirel.app.R;
import com.obrirel.app.databinding.FragmentViewNewsBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.data.NewsItemData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ViewNewsFragment extends Fragment {
    public static final String TAG = "ViewNewsFragment";

    public static ViewNewsFragment findFragment(FragmentManager fragmentManager) {
        return (ViewNewsFragment) fragmentManager.findFragmentByTag(TAG);
    }

    public static ViewNewsFragment newInstance(NewsItemData item) {
        ViewNewsFragment fragment = new ViewNewsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("image", item.getImage());
        bundle.putString("text", item.getText());
        bundle.putString("button", item.getButton());
        bundle.putString("url", item.getUrl());
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Holds the four argument strings; each is null when its key is absent from the bundle.
     */
    private static class Data {
        private final String image, text, button, url;

        private Data(@NonNull Bundle bundle) {
            this.image = bundle.getString("image");
            this.text = bundle.getString("text");
            this.button = bundle.getString("button");
            this.url = bundle.getString("url");
        }
    }

    private FragmentViewNewsBinding mBinding;
    private Data mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if the fragment was made without newInstance, leaving no
        // arguments.
        mData = new Data(requireArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentViewNewsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            RequestCreator creator;
            // A blank image value falls back to the bundled placeholder drawable, and an exception
            // thrown while setting up the load is logged instead of crashing the view.
            if (MyTextUtils.isNullOrWhiteSpace(mData.image)) {
                creator = Picasso.get().load(R.drawable.no_image_available);
            } else {
                creator = Picasso.get().load(mData.image);
            }
            creator.into(mBinding.fragmentPreviewNewsImage);
        } catch (Throwable e) {
            Logger.recordException(e);
        }
        // Blank text hides the view with GONE, so it takes no layout space.
        if (!MyTextUtils.isNullOrWhiteSpace(mData.text)) {
            mBinding.fragmentPreviewNewsText.setVisibility(View.VISIBLE);
            mBinding.fragmentPreviewNewsText.setText(mData.text);
        } else {
            mBinding.fragmentPreviewNewsText.setVisibility(View.GONE);
        }
        // Both a label and a url are needed; if either is blank, the button is hidden and gets no
        // listener.
        if (!MyTextUtils.isNullOrWhiteSpace(mData.button) && !MyTextUtils.isNullOrWhiteSpace(mData.url)) {
            mBinding.fragmentPreviewNewsButton.setVisibility(View.VISIBLE);
            mBinding.fragmentPreviewNewsButton.setText(mData.button);
            mBinding.fragmentPreviewNewsButton.setOnClickListener(new OnSingleClickListener(1_000) {
                @Override
                public void onSingleClick(View view, long delta) {
                    MyUtils.openUrl(view.getContext(), mData.url);
                }
            });
        } else {
            mBinding.fragmentPreviewNewsButton.setVisibility(View.GONE);
        }
    }

}
