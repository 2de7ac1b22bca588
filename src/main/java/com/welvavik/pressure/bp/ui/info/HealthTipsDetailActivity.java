/*
 * Shows health tips as a 16-page carousel of four tip groups with four cards each, beginning with
 * the group picked by the type passed to start. A tips pager holds the cards, and a second pager
 * of numbered labels follows it from onPageScrolled. onPageSelected updates the title, the
 * indicator and the previous and next buttons. A one-shot three-second RxJava timer advances the
 * carousel. Dragging cancels the timer and reaching the idle state starts it again, so the timer
 * and the page listener together make up the auto-scroll loop. setupViews relies on binding and
 * startType being set first in onCreate.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvavik.pressure.bp.beans.HealthTipsModel;
import com.welvavik.pressure.bp.beans.HealthTipsType;
import com.welvavik.pressure.bp.common.utils.HealthTipsProvider;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityHealthTipsDetailBinding;
import com.welvavik.pressure.bp.databinding.ViewHealthTipsCardBinding;
import com.welvavik.pressure.bp.databinding.ViewHealthTipsIndexBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.widget.NoScrollViewPager;
import com.healthcare.bloodpressure.ai.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HealthTipsDetailActivity extends BaseActivity {

    /**
     * Intent key under which start stores the starting tips type and onCreate reads it back.
     */
    public static final String EXTRA_START_TIPS_TYPE = "KEY_START_TIPS_TYPE";

    private ActivityHealthTipsDetailBinding binding;
    /**
     * Read once in onCreate, defaulting to 0, and added to each group index so that page 0 shows
     * this type's group.
     */
    @HealthTipsType
    private int startType = 0;

    /**
     * Puts startType into the intent and launches this activity from the given context.
     */
    public static void start(Context context, @HealthTipsType int startType) {
        Intent intent = new Intent(context, HealthTipsDetailActivity.class);
        intent.putExtra(EXTRA_START_TIPS_TYPE, startType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthTipsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, true);
        // Must be read before setupViews, which uses startType straight away for the first title.
        startType = getIntent().getIntExtra(EXTRA_START_TIPS_TYPE, 0);
        PageTracker.trackPage(this, "HealthTip");
        setupViews();
        // Starts only the first timer; later ones are started by the page listener when the pager
        // comes to rest.
        startAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps a pending tick from calling advancePage after the activity is
        // destroyed.
        cancelAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (binding != null) {
                if (!AppSettings.isPremium(this)) {
                    // Waits 300 ms before reloading the native ad, and only while ads are not removed (premium)
                    ThreadUtils.postDelayed(this::refreshNativeAd, 300L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs delayed from onResume, so binding is checked again before the auto-scroll view is asked
     * to load.
     */
    private void refreshNativeAd() {
        if (binding == null) {
            return;
        }
        binding.autoScrollView.requestLoad();
    }

    /**
     * Holds the single pending timer; null until startAutoScroll first runs, and replaced on each
     * restart.
     */
    private Disposable disposable;

    private void cancelAutoScroll() {
        // Skips when no timer exists yet or it has already fired or been disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void startAutoScroll() {
        // Disposing any earlier timer first keeps at most one tick pending; the tick fires once
        // after 3000 ms and reaches advancePage on the main thread.
        cancelAutoScroll();
        disposable = Observable.timer(3 * 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::advancePage, HealthTipsDetailActivity::onTimerError);
    }

    /**
     * Supplying an error consumer, even an empty one, keeps RxJava from treating a timer error as
     * unhandled; errors are dropped.
     */
    private static void onTimerError(Throwable throwable) throws Exception {
        // not implementation
    }

    /**
     * Given to the auto-scroll view as a predicate; true only while the activity is in the RESUMED
     * state.
     */
    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    /**
     * Moves one page forward. At page 15 ViewPager clamps the index to the last page, so the
     * carousel stays put.
     */
    private void advancePage(Long tick) throws Exception {
        binding.tipsPager.setCurrentItem(binding.tipsPager.getCurrentItem() + 1);
    }

    private void setupViews() {
        binding.autoScrollView.setPredicate(this::isResumedState);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        // Sets the first group's title directly, because the page listener is added later and is
        // not called for the initial page.
        HealthTipsModel tipsItem = HealthTipsProvider.getTipsByType(startType % 4);
        binding.titleView.setText(tipsItem.getTipsTitle());
        binding.indicatorView.updateIndicator(4, 0, 1);
        // Page 0 has nothing before it, so the previous button starts dimmed to 0.6 and disabled,
        // the same state onPageSelected gives position 0.
        binding.previousButton.setAlpha(0.6f);
        binding.previousButton.setEnabled(false);
        binding.nextButton.setText(R.string.next);
        binding.previousButton.setOnClickListener(this::onPreviousClick);
        binding.nextButton.setOnClickListener(this::onNextClick);
        // Both pagers keep three pages alive on each side of the current one.
        binding.indexPager.setOffscreenPageLimit(3);
        binding.indexPager.setAdapter(new IndexPagerAdapter());
        binding.tipsPager.setOffscreenPageLimit(3);
        binding.tipsPager.setAdapter(new TipsPagerAdapter());
        binding.tipsPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            float maxScale = 1;
            float minScale = 0.9f;

            @Override
            public void transformPage(@NonNull View view, float pos) {
                // Pages more than one page away stay at the minimum scale of 0.9.
                if (pos < -1) {
                    view.setScaleX(minScale);
                    view.setScaleY(minScale);
                } else if (pos <= 1) {
                    // Scale rises linearly from 0.9 at pos ±1 to 1.0 at pos 0; pos 0.5 gives 0.9 +
                    // 0.5 × 0.1 = 0.95.
                    float scale = minScale + Math.abs(Math.abs(maxScale - Math.abs(pos)) * (1f - minScale));
                    view.setScaleX(scale);
                    // Side pages shift by about two pixels toward the centre, left for pages on
                    // the right and right for pages on the left. The page at pos 0 keeps its
                    // earlier translation.
                    if (pos > 0) {
                        view.setTranslationX(-scale * 2);
                    } else if (pos < 0) {
                        view.setTranslationX(scale * 2);
                    }
                    view.setScaleY(scale);
                } else {
                    view.setScaleX(minScale);
                    view.setScaleY(minScale);
                }
            }
        });
        binding.tipsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging stops the pending timer so no automatic step fires mid-drag. Coming to
                // rest starts a fresh three-second wait, which also continues the loop after
                // advancePage's own animated move.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    cancelAutoScroll();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoScroll();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Skips until layout is done: a zero tips width with zero margin would make the
                // divisor below zero.
                if (binding == null || binding.tipsPager.getWidth() == 0
                        || binding.indexPager.getWidth() == 0) {
                    return;
                }
                ViewPager tipsPager = binding.tipsPager;
                NoScrollViewPager indexPager = binding.indexPager;
                // Maps the tips pager's scroll offset onto the index pager by the ratio of their
                // page widths, multiplying before dividing so integer division loses less. With a
                // tips width of 1000, an index width of 200, no margins, position 2 and 500 offset
                // pixels: 2500 × 200 / 1000 = 500.
                int scrollX = (position * (tipsPager.getWidth() + tipsPager.getPageMargin()) + positionOffsetPixels)
                        * (indexPager.getWidth() + indexPager.getPageMargin()) / (tipsPager.getWidth() + tipsPager.getPageMargin());
                // Calls scrollTo only when the target differs from the current offset.
                if (indexPager.getScrollX() != scrollX) {
                    indexPager.scrollTo(scrollX, 0);
                }
                // Passes the 1-based sub-item, position % 4 + 1, and the fractional offset;
                // position 6 gives 3.
                binding.indicatorView.updateIndicator(4, position % 4 + 1, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Snaps without animation, since onPageScrolled has already moved the index pager
                // alongside.
                binding.indexPager.setCurrentItem(position, false);
                // Uses the same rotation as the card adapter: position 5 with startType 2 gives (1
                // + 2) % 4 = 3.
                HealthTipsModel tipsItem = HealthTipsProvider.getTipsByType(
                        (position / 4 + startType) % 4);
                binding.titleView.setText(tipsItem.getTipsTitle());
                binding.previousButton.setAlpha(position > 0 ? 1F : .6F);
                binding.previousButton.setEnabled(position > 0);
                // Page 15 is the last of 16, so there the next button reads close; onNextClick
                // finishes at that same page.
                binding.nextButton.setText(position < 15
                        ? R.string.next : R.string.close);
            }
        });
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onPreviousClick(View v) {
        // The button is disabled at page 0, and ViewPager clamps a negative index anyway.
        binding.tipsPager.setCurrentItem(binding.tipsPager.getCurrentItem() - 1);
    }

    private void onNextClick(View v) {
        // Below the last page this advances; on page 15 it closes the screen, matching the button
        // label.
        if (binding.tipsPager.getCurrentItem() < 15) {
            binding.tipsPager.setCurrentItem(binding.tipsPager.getCurrentItem() + 1);
        } else {
            finish();
        }
    }

    /**
     * Sixteen cards, four per group; each card view is inflated straight into the container and
     * its root serves as the page key.
     */
    public class TipsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Must match IndexPagerAdapter's count and the limit of 15 used in onPageSelected and
            // onNextClick.
            return 16;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity check, because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            // Passing true attaches the card here, as PagerAdapter expects instantiateItem to add
            // its own view to the container.
            ViewHealthTipsCardBinding binding = ViewHealthTipsCardBinding.inflate(LayoutInflater.from(context),
                    container, true);
            // group picks the tip group and item the sub-item, each from 0 to 3, so the sub-cover,
            // title and description arrays need at least four entries. Position 6 with startType 1
            // gives group (1 + 1) % 4 = 2 and sub-item 2.
            int group = position / 4;
            int item = position % 4;
            HealthTipsModel tipsItem = HealthTipsProvider.getTipsByType((group + startType) % 4);
            binding.coverView.setImageResource(tipsItem.getSubCoverArr()[item]);
            binding.titleView.setText(context.getResources().getStringArray(
                    tipsItem.getSubTitleArr())[item]);
            binding.descView.setText(context.getResources().getStringArray(
                    tipsItem.getSubDescArr())[item]);
            return binding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem returned for this page.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }

    /**
     * Sixteen numbered labels, one per card, running 01 to 04 within each group.
     */
    public class IndexPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 16;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ViewHealthTipsIndexBinding binding = ViewHealthTipsIndexBinding.inflate(LayoutInflater.from(container.getContext()),
                    container, true);
            // Locale.ENGLISH keeps ASCII digits and %02d pads to two places; position 6 gives 6 %
            // 4 + 1 = 3, shown as 03.
            binding.numberView.setText(String.format(Locale.ENGLISH, "%02d", position % 4 + 1));
            return binding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only view keys are removed, matching what instantiateItem returns.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }
}
