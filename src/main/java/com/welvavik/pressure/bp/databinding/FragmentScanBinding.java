/*
 * Gives typed, non-null references to the views of the fragment_scan layout, built either by
 * inflating the layout or by wrapping an already inflated root. Both inflate overloads end in
 * bind, which looks up each child id in turn and stops at the first one it cannot find. The error
 * then names that id's resource. When every view is found, the private constructor stores them
 * once in final fields. The root itself must be a FitsSystemWindowFrameLayout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.ui.common.FitsSystemWindowFrameLayout;
import com.healthcare.bloodpressure.ai.R;
import com.nice.accurate.weather.widget.CustomTextView;

/**
 * Typed references to the views of fragment_scan. Two different CustomTextView classes are in use:
 * the imported one and com.welvavik.pressure.bp.widget.CustomTextView. Each field's type must match
 * the class declared in the layout, or the assignment in bind fails.
 */
public final class FragmentScanBinding implements ViewBinding {

    /**
     * Only reachable through getRoot. It is typed as the layout's root class rather than View, so
     * callers can use its methods without a cast.
     */
    @NonNull
    private final FitsSystemWindowFrameLayout rootView;

    @NonNull
    public final FrameLayout adBannerContainer;

    @NonNull
    public final RelativeLayout btnAlbum;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnBackPermit;

    @NonNull
    public final FrameLayout btnEnable;

    @NonNull
    public final FrameLayout btnImgLight;

    @NonNull
    public final FrameLayout btnImgPick;

    @NonNull
    public final CustomTextView btnScanHistory;

    @NonNull
    public final com.welvavik.pressure.bp.widget.CustomTextView descScan;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivPick;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final com.welvavik.pressure.bp.widget.CustomTextView scanStatusTip;

    @NonNull
    public final CustomTextView scanTitle;

    @NonNull
    public final CustomTextView tvMsg;

    @NonNull
    public final com.welvavik.pressure.bp.widget.CustomTextView tvTipTitle;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * CameraX preview surface. Its id is viewFinder, which is camelCase in the layout, so the
     * lookup uses R.id.viewFinder.
     */
    @NonNull
    public final PreviewView viewFinder;

    @NonNull
    public final CardView viewFrame;

    /**
     * Typed as plain View, so any view class declared under view_label satisfies the lookup.
     */
    @NonNull
    public final View viewLabel;

    @NonNull
    public final FrameLayout viewNoPermit;

    @NonNull
    public final ImageView viewScanBar;

    private FragmentScanBinding(@NonNull FitsSystemWindowFrameLayout rootView,
            @NonNull FrameLayout adBannerContainer, @NonNull RelativeLayout btnAlbum,
            @NonNull ImageView btnBack, @NonNull ImageView btnBackPermit,
            @NonNull FrameLayout btnEnable, @NonNull FrameLayout btnImgLight,
            @NonNull FrameLayout btnImgPick, @NonNull CustomTextView btnScanHistory,
            @NonNull com.welvavik.pressure.bp.widget.CustomTextView descScan, @NonNull ImageView ivFlash, @NonNull ImageView ivImg,
            @NonNull ImageView ivPick, @NonNull ProgressBar loadingView,
            @NonNull com.welvavik.pressure.bp.widget.CustomTextView scanStatusTip, @NonNull CustomTextView scanTitle,
            @NonNull CustomTextView tvMsg, @NonNull com.welvavik.pressure.bp.widget.CustomTextView tvTipTitle,
            @NonNull CustomTextView tvTitle, @NonNull PreviewView viewFinder,
            @NonNull CardView viewFrame, @NonNull View viewLabel, @NonNull FrameLayout viewNoPermit,
            @NonNull ImageView viewScanBar) {
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.btnAlbum = btnAlbum;
        this.btnBack = btnBack;
        this.btnBackPermit = btnBackPermit;
        this.btnEnable = btnEnable;
        this.btnImgLight = btnImgLight;
        this.btnImgPick = btnImgPick;
        this.btnScanHistory = btnScanHistory;
        this.descScan = descScan;
        this.ivFlash = ivFlash;
        this.ivImg = ivImg;
        this.ivPick = ivPick;
        this.loadingView = loadingView;
        this.scanStatusTip = scanStatusTip;
        this.scanTitle = scanTitle;
        this.tvMsg = tvMsg;
        this.tvTipTitle = tvTipTitle;
        this.tvTitle = tvTitle;
        this.viewFinder = viewFinder;
        this.viewFrame = viewFrame;
        this.viewLabel = viewLabel;
        this.viewNoPermit = viewNoPermit;
        this.viewScanBar = viewScanBar;
    }

    @Override
    @NonNull
    public FitsSystemWindowFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are generated for the root, so layout_ attributes on the
        // root element of fragment_scan take no effect.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the call returns the layout's
        // own root rather than the parent. The parent is still used to build LayoutParams. It is
        // then added by hand only when asked. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the constructor and
        // falling through to the error below. Only a full set of views reaches the return.
        missingId: {
            id = R.id.ad_banner_container;
            // findChildViewById searches the descendants of rootView. If rootView is not a
            // ViewGroup, it finds nothing, and this first lookup fails with ad_banner_container.
            FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (adBannerContainer == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first miss, so only one missing id
            // is ever reported. If btn_album and tv_msg were both absent, the message would name
            // btn_album.
            id = R.id.btn_album;
            RelativeLayout btnAlbum = ViewBindings.findChildViewById(rootView, id);
            if (btnAlbum == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_back_permit;
            ImageView btnBackPermit = ViewBindings.findChildViewById(rootView, id);
            if (btnBackPermit == null) {
                break missingId;
            }

            id = R.id.btn_enable;
            FrameLayout btnEnable = ViewBindings.findChildViewById(rootView, id);
            if (btnEnable == null) {
                break missingId;
            }

            id = R.id.btn_img_light;
            FrameLayout btnImgLight = ViewBindings.findChildViewById(rootView, id);
            if (btnImgLight == null) {
                break missingId;
            }

            id = R.id.btn_img_pick;
            FrameLayout btnImgPick = ViewBindings.findChildViewById(rootView, id);
            if (btnImgPick == null) {
                break missingId;
            }

            id = R.id.btn_scan_history;
            // Typed with the imported CustomTextView. The next lookup, desc_scan, uses the fully
            // qualified class from the app's widget package.
            CustomTextView btnScanHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnScanHistory == null) {
                break missingId;
            }

            id = R.id.desc_scan;
            com.welvavik.pressure.bp.widget.CustomTextView descScan = ViewBindings.findChildViewById(rootView, id);
            if (descScan == null) {
                break missingId;
            }

            id = R.id.iv_flash;
            ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_pick;
            ImageView ivPick = ViewBindings.findChildViewById(rootView, id);
            if (ivPick == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.scan_status_tip;
            com.welvavik.pressure.bp.widget.CustomTextView scanStatusTip = ViewBindings.findChildViewById(rootView, id);
            if (scanStatusTip == null) {
                break missingId;
            }

            id = R.id.scan_title;
            CustomTextView scanTitle = ViewBindings.findChildViewById(rootView, id);
            if (scanTitle == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_tip_title;
            com.welvavik.pressure.bp.widget.CustomTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            id = R.id.view_frame;
            CardView viewFrame = ViewBindings.findChildViewById(rootView, id);
            if (viewFrame == null) {
                break missingId;
            }

            id = R.id.view_label;
            View viewLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewLabel == null) {
                break missingId;
            }

            id = R.id.view_no_permit;
            FrameLayout viewNoPermit = ViewBindings.findChildViewById(rootView, id);
            if (viewNoPermit == null) {
                break missingId;
            }

            id = R.id.view_scan_bar;
            ImageView viewScanBar = ViewBindings.findChildViewById(rootView, id);
            if (viewScanBar == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root of another class therefore
            // fails here with ClassCastException rather than with the missing-view error.
            return new FragmentScanBinding((FitsSystemWindowFrameLayout) rootView, adBannerContainer,
                    btnAlbum, btnBack, btnBackPermit, btnEnable, btnImgLight, btnImgPick,
                    btnScanHistory, descScan, ivFlash, ivImg, ivPick, loadingView, scanStatusTip,
                    scanTitle, tvMsg, tvTipTitle, tvTitle, viewFinder, viewFrame, viewLabel,
                    viewNoPermit, viewScanBar);
        }
        // getResourceName returns the full "package:id/entry" form. For example, a missing
        // btn_album is reported with its package prefix followed by ":id/btn_album".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException, so no binding with a null
        // field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
