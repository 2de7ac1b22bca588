/*
 * Runs a three-page onboarding carousel in which a swipeable image pager drives a text pager, the
 * page dots and the next button label. The page-change listener copies each scroll offset of the
 * image pager onto the text pager, scaled to its width, and then snaps the text pager to the
 * selected page. Next moves forward one page until the last; there, next and skip both mark first
 * launch done, open the main screen and close the host. Both adapters hold three pages, and the
 * last-page index 2 used in the click and selection code depends on that count.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.databinding.FragmentIntroBinding;
import com.welvavik.pressure.bp.databinding.FragmentIntroItemImg1Binding;
import com.welvavik.pressure.bp.databinding.FragmentIntroItemImg2Binding;
import com.welvavik.pressure.bp.databinding.FragmentIntroItemImg3Binding;
import com.welvavik.pressure.bp.databinding.FragmentIntroItemTextBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.widget.NoScrollViewPager;
import com.healthcare.bloodpressure.ai.R;

public class IntroFragment extends BaseFragment {

    private FragmentIntroBinding binding;


    /**
     * On pages 0 and 1 this moves forward one page; on page 2 it ends onboarding the same way skip
     * does.
     */
    private void onNextClicked(View view) {
        int index = binding.imagePager.getCurrentItem();
        if (index == 2) {
            AppSettings.markFirstLaunchDone(getContext());
            MainActivity.launchFromGuide(getContext());
            finishActivity();
        } else {
            binding.imagePager.setCurrentItem(index + 1);
        }
    }

    /**
     * Skip ends onboarding from any page without showing the rest.
     */
    private void onStartClicked(View view) {
        AppSettings.markFirstLaunchDone(getContext());
        MainActivity.launchFromGuide(getContext());
        finishActivity();
    }


    public static IntroFragment newInstance() {
        return new IntroFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentIntroBinding.inflate(inflater, container, false);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the bottom bar by the left, right and bottom system window insets so the buttons
        // stay clear of the system bars; the top padding stays 0.
        binding.bottomContainer.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                binding.bottomContainer.setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
        });


        // Matches the pager's starting page 0; onPageSelected keeps the dots in step after that.
        binding.indicator1.setSelected(true);
        binding.indicator2.setSelected(false);
        binding.indicator3.setSelected(false);

        binding.imagePager.setAdapter(new ImagePagerAdapter());
        binding.textPager.setAdapter(new TextPagerAdapter());

        binding.imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Skips frames before layout, when a zero width would make the scaled scroll
                // meaningless and, with no page margin, divide by zero.
                if (binding == null || binding.imagePager.getWidth() == 0 || binding.textPager.getWidth() == 0) {
                    return;
                }
                final ViewPager imagePager = binding.imagePager;
                final NoScrollViewPager textPager = binding.textPager;

                // Worked example: image pager 1080 px wide and text pager 1000 px, both with no
                // margin; at position 1 with a 540 px offset, newScroll is (1080*1+540)*1000/1080
                // = 1500, halfway between text pages 1 and 2. Multiplying before dividing keeps
                // integer precision.
                int pageWidth = imagePager.getWidth() + imagePager.getPageMargin();
                int textPageWidth = textPager.getWidth() + textPager.getPageMargin();

                // Keep the text pager scrolled in step with the image pager
                int newScroll = (pageWidth * position + positionOffsetPixels) * textPageWidth / pageWidth;
                // Scrolls only when the position actually changed, avoiding repeated scroll calls
                // on every frame.
                if (textPager.getScrollX() != newScroll) {
                    textPager.scrollTo(newScroll, 0);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                binding.indicator1.setSelected(position == 0);
                binding.indicator2.setSelected(position == 1);
                binding.indicator3.setSelected(position == 2);
                // The last page shows the let_go string instead of next, matching the finish
                // branch in onNextClicked.
                binding.btnNext.setText(position == 2 ? R.string.let_go : R.string.next);

                // Snaps the text pager to the exact page without animation, correcting any
                // truncation left by the scaled integer scrolling.
                binding.textPager.setCurrentItem(position, false);
            }
        });


        binding.btnNext.setOnClickListener(this::onNextClicked);
        binding.btnSkip.setOnClickListener(this::onStartClicked);


    }


    /**
     * Supplies the three image pages, each with its own layout; the page view itself is the key
     * object, which is why isViewFromObject compares by identity.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            Context context = container.getContext();
            switch (position) {
                case 0:
                    FragmentIntroItemImg1Binding binding1 = FragmentIntroItemImg1Binding.inflate(LayoutInflater.from(context), container, false);
                    binding1.ivImage.setImageResource(R.drawable.img_intro_01);

                    view = binding1.getRoot();
                    break;
                case 1:
                    FragmentIntroItemImg2Binding binding2 = FragmentIntroItemImg2Binding.inflate(LayoutInflater.from(context), container, false);
                    binding2.ivImage.setImageResource(R.drawable.img_intro_02);

                    view = binding2.getRoot();
                    break;
                // Covers position 2, and any other position, with the third image.
                default:
                    FragmentIntroItemImg3Binding binding3 = FragmentIntroItemImg3Binding.inflate(LayoutInflater.from(context), container, false);
                    binding3.ivImage.setImageResource(R.drawable.img_intro_03);

                    view = binding3.getRoot();
                    break;
            }

            // The pager expects the page to be added to the container here; destroyItem removes
            // the same view.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * Supplies three text pages that share one layout and are filled per position with a title and
     * a description.
     */
    static class TextPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            FragmentIntroItemTextBinding binding = FragmentIntroItemTextBinding.inflate(LayoutInflater.from(context), container, false);
            // Positions outside 0 to 2 would keep the layout's default text; getCount keeps them
            // from occurring.
            switch (position) {
                case 0:
                    binding.tvTitle.setText(R.string.intro_title2);
                    binding.tvDesc.setText(R.string.intro_desc1);
                    break;
                case 1:
                    binding.tvTitle.setText(R.string.intro_title4);
                    binding.tvDesc.setText(R.string.intro_desc4);
                    break;
                case 2:
                    binding.tvTitle.setText(R.string.intro_title3);
                    binding.tvDesc.setText(R.string.intro_desc3);
                    break;
            }
            container.addView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return binding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
