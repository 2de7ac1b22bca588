/*
 * Builds a lifestyle screen with five tabs: an overview page of horizontal preview lists, and four
 * category pages that share one RecyclerView (rvCategoryList). selectTab is the single switch
 * point: it marks the chosen tab, toggles between the overview layout and the shared list, and
 * rebuilds that list's layout manager, decorations and adapter for the category. setupViews runs
 * once from onActivityCreated and wires clicks, decorations, previews and a one-time hint bubble.
 * It then picks a start tab from the shared TabState.currentTab, which onHiddenChanged reads again
 * whenever the fragment is shown.
 */
package com.welvavik.pressure.bp.ui.info;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.HealthTipsModel;
import com.welvavik.pressure.bp.beans.RecipeModel;
import com.welvavik.pressure.bp.beans.SoundsModel;
import com.welvavik.pressure.bp.beans.TestModel;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.HealthTipsProvider;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.RecipeDataUtils;
import com.welvavik.pressure.bp.common.utils.SoundProvider;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.TabState;
import com.welvavik.pressure.bp.common.utils.TestCatalog;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentLifestyleBinding;
import com.welvavik.pressure.bp.databinding.ItemHealthTipViewBinding;
import com.welvavik.pressure.bp.databinding.ItemRecipeHorViewBinding;
import com.welvavik.pressure.bp.databinding.ItemRecipeViewBinding;
import com.welvavik.pressure.bp.databinding.ItemSoundHorViewBinding;
import com.welvavik.pressure.bp.databinding.ItemSoundViewBinding;
import com.welvavik.pressure.bp.databinding.ItemTestHoriViewBinding;
import com.welvavik.pressure.bp.databinding.ItemTestViewBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.aidoctor.AiDoctorActivity;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.divider.GroupHeadTitleView;
import com.healthcare.bloodpressure.ai.R;

import java.util.Arrays;

public class LifeStyleFragment extends BaseFragment implements View.OnClickListener {
    private FragmentLifestyleBinding binding;

    /**
     * Adds a 12dp right gap after each card in the horizontal test and sound previews; it is
     * created in initDecorationsAndHeaders, which must run before setupHorizontalLists attaches
     * it.
     */
    private RecyclerView.ItemDecoration rightSpaceDecoration = null;
    /**
     * The grid spacing and the three group headers are swapped on and off rvCategoryList by
     * selectTab, so all four must exist before a tab from 2 to 4 is selected.
     */
    private RecyclerView.ItemDecoration gridDecoration = null;
    private GroupHeadTitleView testGroupHeader = null;
    private GroupHeadTitleView soundGroupHeader = null;
    private GroupHeadTitleView recipeGroupHeader = null;

    /**
     * Starts at -1 so that the first selectTab(0) passes the same-index guard and actually shows
     * the overview.
     */
    private int selectedIndex = -1;

    private void selectTab(int index) {
        // Reselecting the current tab returns at once, so its list is not rebuilt and scroll
        // positions are kept.
        if (selectedIndex == index) return;
        selectedIndex = index;
        // Runs on every real tab change, always with the same page name, whichever tab was picked.
        PageTracker.trackPage(getActivity(), "LifeStyle");
        CustomTextView[] tabs = {binding.tabOverview, binding.tabHealth, binding.tabTest, binding.tabSound, binding.tabRecipe};
        // Array order matches the index used everywhere else: 0 overview, 1 health, 2 test, 3
        // sound, 4 recipe.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(index == i);
        }

        if (index == 0) {
            // home
            binding.layoutOverview.setVisibility(View.VISIBLE);
            binding.rvCategoryList.setVisibility(View.GONE);
            binding.contentScrollView.scrollTo(0, 0);
        }

        else {
            // lists
            binding.layoutOverview.setVisibility(View.GONE);
            binding.rvCategoryList.setVisibility(View.VISIBLE);

            // RecyclerView keeps every added decoration, so the previous category's grid spacing
            // and header are removed first; without this, switching from test to sound would draw
            // both headers and double the spacing.
            binding.rvCategoryList.removeItemDecoration(gridDecoration);
            binding.rvCategoryList.removeItemDecoration(testGroupHeader);
            binding.rvCategoryList.removeItemDecoration(soundGroupHeader);
            binding.rvCategoryList.removeItemDecoration(recipeGroupHeader);

            // The health list is a single column with no decorations; its four integer items 0 to
            // 3 are passed straight to HealthInfoAdapter.
            if (index == 1) {
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                binding.rvCategoryList.setLayoutManager(manager);
                DataBoundListAdapter adapter = new HealthInfoAdapter();
                adapter.submitList(Arrays.asList(new Integer[]{0, 1, 2, 3}));
                binding.rvCategoryList.setAdapter(adapter);
            } else if (index == 2) {
                // Test, sound and recipe pages use a two-column grid plus gridDecoration and their
                // own group header, with a fresh adapter and list on each switch.
                GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                binding.rvCategoryList.setLayoutManager(manager);
                binding.rvCategoryList.addItemDecoration(gridDecoration);
                binding.rvCategoryList.addItemDecoration(testGroupHeader);
                DataBoundListAdapter<TestModel, ItemTestViewBinding> adapter = new TestInfoAdapter();
                adapter.submitList(TestCatalog.buildTestModels());
                binding.rvCategoryList.setAdapter(adapter);
            } else if (index == 3) {
                GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                binding.rvCategoryList.setLayoutManager(manager);
                binding.rvCategoryList.addItemDecoration(gridDecoration);
                binding.rvCategoryList.addItemDecoration(soundGroupHeader);
                DataBoundListAdapter<SoundsModel, ItemSoundViewBinding> adapter = new SoundAdapter();
                adapter.submitList(SoundProvider.getSounds());
                binding.rvCategoryList.setAdapter(adapter);
            } else if (index == 4) {
                GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                binding.rvCategoryList.setLayoutManager(manager);
                binding.rvCategoryList.addItemDecoration(gridDecoration);
                binding.rvCategoryList.addItemDecoration(recipeGroupHeader);
                DataBoundListAdapter<RecipeModel, ItemRecipeViewBinding> adapter = new RecipeAdapter();
                adapter.submitList(RecipeDataUtils.getRecipes());
                binding.rvCategoryList.setAdapter(adapter);
            }

            // Scrolls the outer scroll view back to the top so a newly shown list does not open at
            // the previous scroll offset.
            binding.contentScrollView.scrollTo(0, 0);
        }
    }

    private void bindClickListeners() {
        binding.tabOverview.setOnClickListener(this);
        binding.tabHealth.setOnClickListener(this);
        binding.tabTest.setOnClickListener(this);
        binding.tabSound.setOnClickListener(this);
        binding.tabRecipe.setOnClickListener(this);
        // Sets selectedIndex to 0 before the decorations exist; this is harmless because the index
        // 0 branch touches none of them.
        selectTab(0);

        // The "more" links on the overview open the matching category tab; health and recipe also
        // scroll the tab strip, as their tabs may sit outside the visible part of it.
        binding.moreHealth.setOnClickListener(this::onHealthTabClick);
        binding.moreTest.setOnClickListener(this::onTestTabClick);
        binding.moreSound.setOnClickListener(this::onSoundTabClick);
        binding.moreRecipe.setOnClickListener(this::onRecipeTabClick);
    }

    private void initDecorationsAndHeaders() {
        gridDecoration = new RecyclerView.ItemDecoration() {
            // Spacing is converted from dp to pixels once, when the decoration is built, using the
            // context at that time.
            final int spacing = DensityUtils.dp2px(getContext(), 12.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With a 12dp spacing each item gets 6dp above and below, so rows sit 12dp apart;
                // even positions (left column) get 6dp on the right and odd ones 6dp on the left,
                // giving a 12dp gap between the columns. A position of -1 gives -1 % 2 == -1 in
                // Java and so takes the left-inset branch.
                int pos = parent.getChildAdapterPosition(view);
                outRect.top = spacing / 2;
                outRect.bottom = spacing / 2;
                if (pos % 2 == 0) outRect.right = spacing / 2;
                else outRect.left = spacing / 2;
            }
        };

        rightSpaceDecoration = new RecyclerView.ItemDecoration() {
            int spacing = DensityUtils.dp2px(getContext(), 12.0F);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = spacing;
            }
        };

        // Group headers
        testGroupHeader = new GroupHeadTitleView(getContext(), new GroupHeadTitleView.GroupTitleProvider() {
            @Override
            public String getTitle(int adapterPos) {
                // Test groups begin at positions 0, 4, 8 and 12, each four items long. Only the
                // second item of each grid row, at 1, 5, 9 or 13, returns a title; any other
                // position returns an empty string.
                if (adapterPos == 1) {
                    return getString(R.string.heart_health);
                } else if (adapterPos == 5) {
                    return getString(R.string.stress);
                } else if (adapterPos == 9) {
                    return getString(R.string.depression);
                } else if (adapterPos == 13) {
                    return getString(R.string.anxiety);
                }
                return "";
            }

            @Override
            public boolean isFirstInGroup(int adapterPos) {
                return false;
            }

            @Override
            public boolean isHeader(int adapterPos) {
                // Flags both cells of the first row of each test group: with two columns, 4 and 5
                // share a row, as do 8 and 9.
                return adapterPos == 0 || adapterPos == 1 || adapterPos == 5 || adapterPos == 4 ||
                        adapterPos == 8 || adapterPos == 9 || adapterPos == 12 || adapterPos == 13;
            }
        });

        soundGroupHeader = new GroupHeadTitleView(getContext(), new GroupHeadTitleView.GroupTitleProvider() {
            @Override
            public String getTitle(int adapterPos) {
                // Sound groups start at 0 and 4, with titles at positions 1 and 5, following the
                // same paired pattern as the test header.
                if (adapterPos == 1) {
                    return getString(R.string.meditation_music);
                } else if (adapterPos == 5) {
                    return getString(R.string.nature);
                }
                return "";
            }

            @Override
            public boolean isFirstInGroup(int adapterPos) {
                return false;
            }

            @Override
            public boolean isHeader(int adapterPos) {
                return adapterPos == 0 || adapterPos == 1 || adapterPos == 5 || adapterPos == 4;
            }
        });

        recipeGroupHeader = new GroupHeadTitleView(getContext(), new GroupHeadTitleView.GroupTitleProvider() {
            @Override
            public String getTitle(int adapterPos) {
                // Recipe groups start at 0, 6, 12, 18 and 26, so the first three hold six items
                // and the fourth eight. These positions are fixed here and do not follow the
                // submitted list, so a change in list order or size shifts the headers.
                if (adapterPos == 1) {
                    return getString(R.string.good_for_heart);
                } else if (adapterPos == 7) {
                    return getString(R.string.stress_relief_diet);
                } else if (adapterPos == 13) {
                    return getString(R.string.breakfast);
                } else if (adapterPos == 19) {
                    return getString(R.string.lunch);
                } else if (adapterPos == 27) {
                    return getString(R.string.dinner);
                }
                return "";
            }

            @Override
            public boolean isFirstInGroup(int adapterPos) {
                return false;
            }

            @Override
            public boolean isHeader(int adapterPos) {
                // Every group start and the position after it are flagged, so both cells of the
                // group's first grid row are treated as header rows.
                return adapterPos == 0 || adapterPos == 1 || adapterPos == 6 || adapterPos == 7 || adapterPos == 12 || adapterPos == 13 || adapterPos == 18 || adapterPos == 19 || adapterPos == 26 || adapterPos == 27;
            }
        });
    }

    private void setupHorizontalLists() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Each overview preview gets its own horizontal LinearLayoutManager, since a layout
        // manager can be attached to only one RecyclerView.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvHealthHorizontal.setLayoutManager(manager);
        DataBoundListAdapter adapter = new HealthHorizonAdapter();
        // Feeds the same four integers as the health tab list, here shown through the horizontal
        // health adapter.
        adapter.submitList(Arrays.asList(new Integer[]{0, 1, 2, 3}));
        binding.rvHealthHorizontal.setAdapter(adapter);

        // Only the test and sound previews get the right-side gap; the health, tip and recipe
        // previews have no decoration.
        binding.rvTestHorizontal.addItemDecoration(rightSpaceDecoration);
        LinearLayoutManager testManager = new LinearLayoutManager(getContext());
        testManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvTestHorizontal.setLayoutManager(testManager);
        DataBoundListAdapter<TestModel, ItemTestHoriViewBinding> testAdapter = new TestInfoHorizonAdapter();
        testAdapter.submitList(TestCatalog.buildTestModels());
        binding.rvTestHorizontal.setAdapter(testAdapter);

        LinearLayoutManager tipManager = new LinearLayoutManager(getContext());
        tipManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvHealthTips.setLayoutManager(tipManager);
        DataBoundListAdapter<HealthTipsModel, ItemHealthTipViewBinding> tipAdapter = new HealthTipAdapter();
        tipAdapter.submitList(HealthTipsProvider.getHealthTips());
        binding.rvHealthTips.setAdapter(tipAdapter);

        binding.rvSoundHorizontal.addItemDecoration(rightSpaceDecoration);
        LinearLayoutManager soundManager = new LinearLayoutManager(getContext());
        soundManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvSoundHorizontal.setLayoutManager(soundManager);
        DataBoundListAdapter<SoundsModel, ItemSoundHorViewBinding> soundAdapter = new SoundHorAdapter();
        soundAdapter.submitList(SoundProvider.getSounds());
        binding.rvSoundHorizontal.setAdapter(soundAdapter);

        LinearLayoutManager recipeManager = new LinearLayoutManager(getContext());
        recipeManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvRecipeHorizontal.setLayoutManager(recipeManager);
        DataBoundListAdapter<RecipeModel, ItemRecipeHorViewBinding> recipeAdapter = new RecipeHorAdapter();
        recipeAdapter.submitList(RecipeDataUtils.getRecipes());
        binding.rvRecipeHorizontal.setAdapter(recipeAdapter);
    }

    private void setupViews() {
        binding.aiDoctorEntry.setOnClickListener(this::onAiDoctorClick);

        bindClickListeners();

        // Order matters: the decorations must exist before setupHorizontalLists adds
        // rightSpaceDecoration and before the TabState switch below can pick tab 2 or 3.
        initDecorationsAndHeaders();

        setupHorizontalLists();

        showBubbleIfNeeded();

        // TabState 0 keeps the overview (a no-op, since bindClickListeners already chose it), 1 or
        // 2 opens the test grid, and any other value opens the sound grid. Health and recipe are
        // never chosen here.
        int tab = TabState.currentTab;
        if (tab == 0) {
            selectTab(0);
        } else if (tab == 1 || tab == 2) {
            selectTab(2);
        } else {
            selectTab(3);
        }
    }

    // Handlers
    private void onAiDoctorClick(View v) {
        // Opens the AI doctor screen first and then logs the click event.
        AiDoctorActivity.start(getActivity());
        EventTracker.logEvent("ClickInfoAiDoctor");
    }

    private void onHealthTabClick(View v) {
        selectTab(1);
        // selectTab runs first so the health tab is marked selected before the strip scrolls to
        // it.
        scrollTabIntoView(1);
    }

    private void onTestTabClick(View v) {
        selectTab(2);
    }

    private void onSoundTabClick(View v) {
        selectTab(3);
    }

    private void onRecipeTabClick(View v) {
        selectTab(4);
        scrollTabIntoView(4);
    }

    private void hideBubble() {
        if (binding != null) {
            // Clears the float animation before hiding, so the animation attached in
            // showBubbleIfNeeded stops running on the view. Nothing happens while binding is null.
            binding.bubbleView.clearAnimation();
            binding.bubbleView.setVisibility(View.GONE);
        }
    }

    private void scrollTabIntoView(int targetIndex) {
        int[] targetLoc = new int[2];
        int[] rootLoc = new int[2];
        if (targetIndex == 1) {
            binding.tabHealth.getLocationInWindow(targetLoc);
        } else if (targetIndex == 4) {
            binding.tabRecipe.getLocationInWindow(targetLoc);
        } else {
            binding.tabOverview.getLocationInWindow(targetLoc);
        }
        binding.tabOverview.getLocationInWindow(rootLoc);
        // The offset is measured from tabOverview's left edge and clamped to 0. Both tabs move with
        // the scroll, so the current scrollX is already left out. Example: target at x=300,
        // overview at x=20 gives scrollTo(280, 0).
        int target = targetLoc[0] - rootLoc[0];
        if (target < 0) target = 0;
        binding.tabScrollView.scrollTo(target, 0);
    }

    public static LifeStyleFragment newInstance() {
        return new LifeStyleFragment();
    }

    private void showBubbleIfNeeded() {
        // The flag is marked before the bubble appears, so the bubble is shown at most once for
        // each true result of shouldShowLifeStyleBubble. It floats for 3500 ms and is then hidden
        // through dismissBubble on the delayed post.
        if (binding != null && AppSettings.shouldShowLifeStyleBubble(getContext())) {
            AppSettings.markLifeStyleBubbleShown(getContext());
            binding.bubbleView.setVisibility(View.VISIBLE);
            binding.bubbleView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bubble_float));
            ThreadUtils.postDelayed(this::dismissBubble, 3500L);
        }
    }

    private void dismissBubble() { hideBubble(); }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are set up here, after onCreateView has set binding, because setupViews reads
        // every view through it.
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by reference against the five tab views; clicks from any other
        // view are ignored.
        if (v == binding.tabOverview) selectTab(0);
        else if (v == binding.tabHealth) selectTab(1);
        else if (v == binding.tabTest) selectTab(2);
        else if (v == binding.tabSound) selectTab(3);
        else if (v == binding.tabRecipe) selectTab(4);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container, and the fragment manager
        // adds its root.
        binding = FragmentLifestyleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the status bar is reset to white with dark icons, and TabState is read
        // once more. Values 1 or 2 open the test tab and 3 or 4 the sound tab; any other value
        // keeps the current tab. The selectTab guard means an unchanged tab is not rebuilt.
        if (!hidden) {
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.white);
            StatusBarUtils.setStatusBarLight(getActivity(), true);
            if (binding != null) {
                int tab = TabState.currentTab;
                if (tab == 1 || tab == 2) {
                    selectTab(2);
                } else if (tab == 3 || tab == 4) {
                    selectTab(3);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors the status bar setup in onHiddenChanged, but only while the fragment is visible,
        // so a hidden instance does not recolour the bar for another screen.
        if (!isHidden()) {
            StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.white);
            StatusBarUtils.setStatusBarLight(getActivity(), true);
        }
    }
}
