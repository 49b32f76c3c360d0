/*
 * Fragment that shows subscription plans in two alternative layouts, mobile and pro, driven by
 * SubscriptionViewModel. onViewCreated wires the back and try-again buttons and the MOBILE and PRO
 * tabs, then initializes the view model, and observeViewModel registers observers for the screen
 * registry and the view model's state. The static helpers forward to instance methods:
 * showMobileState or showProState fills a layout, toggleLayout picks which layout is visible, and
 * setContentState switches between content, error and progress. Every view lookup goes through
 * _$_findCachedViewById, whose cache is cleared in onDestroyView and onDestroy.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Iterator;

public final class SubscriptionFragment extends BaseFragment3<SubscriptionViewModel> {
    /**
     * Maps a view id (boxed Integer) to the View found in the current view hierarchy. It is
     * created lazily on the first lookup and is only valid until the view is destroyed.
     */
    public HashMap _$_findViewCache;

    public static final SubscriptionFragment newInstance() {
        return new SubscriptionFragment();
    }

    /**
     * Static forwarder to showProPlan.
     */
    public static final void bindProPlan(SubscriptionFragment subscriptionFragment, PlanOption planOption) {
        subscriptionFragment.showProPlan(planOption);
    }

    @Override
    public void onStop() {
        // Asks the view model to load each time the fragment stops, before the superclass stop
        // handling runs.
        getViewModel().load();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes lookups after a new onCreateView search the new hierarchy
        // instead of returning views from the destroyed one.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared again here, because the fragment itself is going away.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_subscription;
    }

    @Override
    public Class<SubscriptionViewModel> getViewModelClass() {
        return SubscriptionViewModel.class;
    }

    @Override
    public String getScreenKey() {
        return "PAY_DRAWER_KEY";
    }

    @Override
    public void observeViewModel() {
        // Both registrations use the view's lifecycle owner rather than the fragment, so each
        // recreated view registers against its own lifecycle.
        ScreenRegistry.getInstance().observe(getViewLifecycleOwner(), new ScreenStateObserver(this));
        getViewModel().getState().observe(getViewLifecycleOwner(), new StateObserver(this));
    }

    /**
     * Returns the cached view if present; otherwise it searches getView() and caches the result.
     * If there is no root view (before onCreateView or after destruction), it returns null without
     * caching. An id that is not found is stored as null, and because null counts as a miss, the
     * search repeats on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null)
            this._$_findViewCache = new HashMap();
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = getView();
            if (view == null)
                return null;
            view = view.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * true shows mobileLayout and sets proLayout to GONE, so the hidden layout takes no space.
     * false does the reverse, so exactly one of the two is visible afterwards.
     */
    public final void toggleLayout(boolean isMobile) {
        if (isMobile) {
            _$_findCachedViewById(ViewIds.mobileLayout).setVisibility(View.VISIBLE);
            _$_findCachedViewById(ViewIds.proLayout).setVisibility(View.GONE);
            return;
        } else {
            _$_findCachedViewById(ViewIds.mobileLayout).setVisibility(View.GONE);
            _$_findCachedViewById(ViewIds.proLayout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The overloads are chosen by argument type: a PlanList fills the pro layout through
     * showProState.
     */
    public static final void bindPlan(SubscriptionFragment subscriptionFragment, PlanList planList) {
        subscriptionFragment.showProState(planList);
    }

    /**
     * A SubscriptionMobileUiModel fills the mobile layout through showMobileState.
     */
    public static final void bindPlan(SubscriptionFragment subscriptionFragment, SubscriptionMobileUiModel subscriptionMobileUiModel) {
        subscriptionFragment.showMobileState(subscriptionMobileUiModel);
    }

    /**
     * Static accessor exposing the fragment's navigator to other classes.
     */
    public static final ScreenNavigator access$getHost(SubscriptionFragment subscriptionFragment) {
        return subscriptionFragment.getNavigator();
    }

    /**
     * Static forwarder to toggleLayout.
     */
    public static final void setLayoutMode(SubscriptionFragment subscriptionFragment, boolean isMobile) {
        subscriptionFragment.toggleLayout(isMobile);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ImageView) _$_findCachedViewById(ViewIds.backButton)).setOnClickListener(new ClickListener(0, this));
        ((Button) _$_findCachedViewById(ViewIds.tryAgainButton)).setOnClickListener(new ClickListener(1, this));
        // Tabs are added in order, so MOBILE is at position 0 and PRO at position 1. TabLayout
        // selects the first tab added to an empty layout, and that happens before the listener is
        // attached, so the initial selection does not reach it.
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(ViewIds.tabLayout);
        TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(ViewIds.tabLayout)).newTab();
        tab.setText("MOBILE");
        tabLayout.addTab(tab);
        TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(ViewIds.tabLayout);
        TabLayout.Tab tab2 = ((TabLayout) _$_findCachedViewById(ViewIds.tabLayout)).newTab();
        tab2.setText("PRO");
        tabLayout2.addTab(tab2);
        ((TabLayout) _$_findCachedViewById(ViewIds.tabLayout)).addOnTabSelectedListener(new TabSelectedListener(this));
        // Runs after all listeners are wired. On first creation the bundle is null and there is no
        // saved state.
        getViewModel().initialize(bundle, getContext());
    }

    public final void showProState(PlanList planList) {
        _$_findCachedViewById(ViewIds.proLayout);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.proCurrentStatusTextView);
        textView.setText(planList.getCurrentStatus());
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.proSubTitleTextView);
        textView2.setText(planList.getSubTitle());
        TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.proSubTitleTextView);
        // parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException for an
        // unparseable subtitle color.
        textView3.setTextColor(Color.parseColor(planList.getSubTitleColor()));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.proFeaturesRecyclerView);
        recyclerView.setAdapter(new SubscriptionFeatureAdapter(planList.getFeatures()));
        // Show the first plan that is marked as selected, if any
        Iterator it = planList.getPlans().iterator();
        Object plan;
        while (true) {
            if (!it.hasNext()) {
                plan = null;
                break;
            }
            plan = it.next();
            if (((PlanOption) plan).isInCurrentPlan())
                break;
        }
        // When no plan is marked as current, planOption stays null and showProPlan is skipped, so
        // the pro fields keep whatever they showed before.
        PlanOption planOption = (PlanOption) plan;
        if (planOption != null)
            showProPlan(planOption);
        TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.proSalePriceTextView);
        TextView textView5 = (TextView) _$_findCachedViewById(ViewIds.proSalePriceTextView);
        // OR-ing in 16 (Paint.STRIKE_THRU_TEXT_FLAG) strikes through the sale price while keeping
        // the existing paint flags.
        textView4.setPaintFlags(textView5.getPaintFlags() | 16);
        ((SeekBar) _$_findCachedViewById(ViewIds.proPeriodSeekBar)).setOnSeekBarChangeListener(new PlaybackSeekListener(this, planList));
        ((Button) _$_findCachedViewById(ViewIds.proPurchaseButton)).setOnClickListener(new PurchaseClickListener(this, planList));
        TextView textView6 = (TextView) _$_findCachedViewById(ViewIds.proTermsAndPolicyTextView);
        // The terms-and-policy text is filled the same way as in showMobileState.
        TermsAndPolicyUtils.setTermsAndPolicy(textView6, getContext());
    }

    public final void showProPlan(PlanOption planOption) {
        _$_findCachedViewById(ViewIds.proLayout);
        // The plan id serves as both the view model's period selection and the month count mapped
        // to a seek-bar position below.
        getViewModel().selectPeriod(planOption.getId());
        SeekBar seekBar = (SeekBar) _$_findCachedViewById(ViewIds.proPeriodSeekBar);
        // Seek bar position for each supported period in months
        int months = planOption.getId();
        int progress = 50;
        if (months != 1) {
            if (months != 3) {
                if (months != 6) {
                    if (months == 12)
                        progress = 95;
                } else
                    progress = 65;
            } else
                progress = 35;
        } else
            progress = 5;
        seekBar.setProgress(progress);
        Button button = (Button) _$_findCachedViewById(ViewIds.proPurchaseButton);
        button.setText(planOption.getTitle());
        Button button2 = (Button) _$_findCachedViewById(ViewIds.proPurchaseButton);
        // A disabled plan leaves the purchase button visible but not clickable.
        button2.setEnabled(planOption.getEnabled());
        CharSequence priceSmall = planOption.getSubTitle();
        boolean hasPriceSmall = true;
        // A null or empty priceSmall hides the view.
        if (priceSmall == null || priceSmall.length() == 0) {
            hasPriceSmall = false;
        }
        if (!hasPriceSmall) {
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.proPriceSmallTextView);
            textView2.setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.proPriceSmallTextView);
            textView.setVisibility(View.VISIBLE);
            textView.setText(planOption.getSubTitle());
        }
        TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.proPeriodTextView);
        textView3.setText(planOption.getSubscriptionPeriod());
        TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.proDiscountTextView);
        textView4.setText(planOption.getDiscount());
        TextView textView5 = (TextView) _$_findCachedViewById(ViewIds.proBigPriceTextView);
        textView5.setText(planOption.getPrice());
        TextView textView6 = (TextView) _$_findCachedViewById(ViewIds.proBigPricePeriodTextView);
        textView6.setText(planOption.getPricePeriod());
        // A null or empty monthly price hides the whole sale layout and returns early, so the sale
        // texts keep their previous values while hidden.
        CharSequence salePrice = planOption.getMonthlyPrice();
        boolean hasSalePrice = true;
        if (salePrice == null || salePrice.length() == 0) {
            hasSalePrice = false;
        }
        if (!hasSalePrice) {
            LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(ViewIds.proSaleLayout);
            linearLayout2.setVisibility(View.GONE);
            return;
        }
        LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(ViewIds.proSaleLayout);
        linearLayout3.setVisibility(View.VISIBLE);
        // This is the view that showProState struck through. It shows the monthly price, while the
        // view below shows the monthly period.
        TextView textView7 = (TextView) _$_findCachedViewById(ViewIds.proSalePriceTextView);
        textView7.setText(planOption.getMonthlyPrice());
        TextView textView8 = (TextView) _$_findCachedViewById(ViewIds.proSaveSalePriceTextView);
        textView8.setText(planOption.getMonthlyPeriod());
    }

    public final void showMobileState(SubscriptionMobileUiModel subscriptionMobileUiModel) {
        _$_findCachedViewById(ViewIds.mobileLayout);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.currentStatusTextView);
        textView.setText(subscriptionMobileUiModel.getCurrentStatus());
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.subTitleTextView);
        textView2.setText(subscriptionMobileUiModel.getSubTitle());
        TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.subTitleTextView);
        // Same parseColor rule as in the pro layout: an unparseable color string throws.
        textView3.setTextColor(Color.parseColor(subscriptionMobileUiModel.getSubTitleColor()));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.featuresRecyclerView);
        recyclerView.setAdapter(new SubscriptionFeatureAdapter(subscriptionMobileUiModel.getFeatures()));
        boolean hasPriceAbove = true;
        // A null or empty priceAbove hides the whole big-price layout. Otherwise the layout is
        // shown and filled.
        if (subscriptionMobileUiModel.getPriceAbove() == null || subscriptionMobileUiModel.getPriceAbove().length() == 0) {
            hasPriceAbove = false;
        }
        if (!hasPriceAbove) {
            LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(ViewIds.bigPriceLayout);
            linearLayout2.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(ViewIds.bigPriceLayout);
            linearLayout3.setVisibility(View.VISIBLE);
            TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.bigPriceTextView);
            textView4.setText(subscriptionMobileUiModel.getPriceAbove());
            TextView textView5 = (TextView) _$_findCachedViewById(ViewIds.bigPricePeriodTextView);
            textView5.setText(subscriptionMobileUiModel.getPriceAbovePeriod());
        }
        Button button = (Button) _$_findCachedViewById(ViewIds.purchaseButton);
        button.setText(subscriptionMobileUiModel.getButtonText());
        boolean hasPriceBelow = true;
        // Unlike priceAbove, an empty priceBelow hides only the small price text, not a whole
        // layout.
        if (subscriptionMobileUiModel.getPriceBelow() == null || subscriptionMobileUiModel.getPriceBelow().length() == 0) {
            hasPriceBelow = false;
        }
        if (!hasPriceBelow) {
            TextView textView6 = (TextView) _$_findCachedViewById(ViewIds.priceSmallTextView);
            textView6.setVisibility(View.GONE);
        } else {
            TextView textView7 = (TextView) _$_findCachedViewById(ViewIds.priceSmallTextView);
            textView7.setVisibility(View.VISIBLE);
            TextView textView8 = (TextView) _$_findCachedViewById(ViewIds.priceSmallTextView);
            textView8.setText(subscriptionMobileUiModel.getPriceBelow());
        }
        ((Button) _$_findCachedViewById(ViewIds.purchaseButton)).setOnClickListener(new TabClickListener(this, subscriptionMobileUiModel));
        TextView textView9 = (TextView) _$_findCachedViewById(ViewIds.termsAndPolicyTextView);
        TermsAndPolicyUtils.setTermsAndPolicy(textView9, getContext());
    }

    // Flags whose bit is set in mask fall back to false
    public static void showState(SubscriptionFragment subscriptionFragment, boolean showContent, boolean showError, boolean showProgress, int mask) {
        // Example: all three flags true with mask 6 (bits 2 and 4) leaves only showContent true,
        // so only the content layout stays visible.
        if ((mask & 1) != 0)
            showContent = false;
        if ((mask & 2) != 0)
            showError = false;
        if ((mask & 4) != 0)
            showProgress = false;
        subscriptionFragment.setContentState(showContent, showError, showProgress);
    }

    /**
     * Each of the three views is switched independently; no single state is enforced. For example,
     * (true, true, false) shows both the content and the error layout.
     */
    public final void setContentState(boolean showContent, boolean showError, boolean showProgress) {
        if (showContent) {
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.contentLayout);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(ViewIds.contentLayout);
            linearLayout2.setVisibility(View.GONE);
        }
        if (showError) {
            LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(ViewIds.errorLayout);
            linearLayout3.setVisibility(View.VISIBLE);
        } else {
            LinearLayout linearLayout4 = (LinearLayout) _$_findCachedViewById(ViewIds.errorLayout);
            linearLayout4.setVisibility(View.GONE);
        }
        if (showProgress) {
            ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            return;
        }
        ProgressBar progressBar2 = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
        progressBar2.setVisibility(View.GONE);
    }

}
