/*
 * Hosts the app's main screen: a navigation drawer with a menu list, one container where screens
 * are swapped as fragments, and two player bars, an extended panel and a compact secondary bar. A
 * MainDrawerViewModel, obtained in onCreate, drives the UI through lifecycle-bound LiveData
 * observers. The same view model receives the launch and new intents and the drawer selections
 * passed in through onString. Navigation goes through showScreen, which maps a screen key to a new
 * fragment and commits it. onBackPressed reads a back-stack list shared in AppConfig and a
 * preferences entry holding the current screen name, then either opens the drawer, runs a screen's
 * own back action or shows the previous screen. View lookups go through findCachedView, which
 * keeps each found view per id.
 */
package mix.mixupload.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mix.mixupload.R;

import unnamed.SearchResultsFragment;
import unnamed.LabelProfileFragment;
import unnamed.MyProfileAboutFragment;
import unnamed.MyProfileNotificationsFragment;
import unnamed.CreateTicketFragment;
import unnamed.GenresFragment;
import unnamed.ProgressSeekListener;
import unnamed.ProfileBioFragment;
import unnamed.TrackObserver;
import unnamed.PlaybackStateObserver;
import unnamed.TicketCreatedFragment;
import unnamed.NavigationObserver;
import unnamed.SimpleFilterFragment;
import unnamed.DeepLinkTrackDetailsFragment;
import unnamed.MyProfilePasswordFragment;
import unnamed.ConnectionObserver;
import unnamed.SessionObserver;
import unnamed.ScreenNavigator;
import unnamed.StyleFilterFragment;
import unnamed.FavoriteGenresFragment;
import unnamed.TicketDetailsFragment;
import unnamed.ProfileFragment;
import unnamed.MainDrawerViewModel;
import unnamed.BaseActivity;
import unnamed.ObserverAdapter;
import unnamed.MenuAdapter;
import unnamed.StringCallback;
import unnamed.RecoverPasswordFragment;
import unnamed.BaseFragment3;
import unnamed.PlaylistsDrawerFragment;
import unnamed.AppConfig;
import unnamed.MyProfileSupportFragment;
import unnamed.SubStyleFilterFragment;
import unnamed.TrackDetailsFragment2;
import unnamed.MainNavigationParams;
import unnamed.PlayerControls;
import unnamed.MyProfileFragment;
import unnamed.ViewIds;
import unnamed.MyProfileLocationFragment;
import unnamed.TrackViewModel3;
import unnamed.TicketsFragment;
import unnamed.FeedDrawerFragment;
import unnamed.SubscriptionFragment;
import unnamed.FriendsDrawerFragment;
import unnamed.ArtistProfileFragment;
import unnamed.ClickListener3;
import unnamed.ConnectivityMonitor;
import unnamed.SessionManager;
import unnamed.SearchDrawerFragment;
import unnamed.MyProfileMusicFragment;
import unnamed.Top100Fragment;
import unnamed.FeedSettingsFragment;
import unnamed.PlaylistFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import unnamed.CurrentTrackFragment;

/**
 * The activity is also the navigator, the string callback for the drawer menu and the
 * player-control target; helpers that receive it as this call back through the static forwarders
 * below.
 */
public final class MainActivity extends BaseActivity implements ScreenNavigator, StringCallback, PlayerControls {
   /**
    * Assigned in onCreate from ViewModelProvider, so the same instance survives configuration
    * changes; every read goes through a null check that throws
    * UninitializedPropertyAccessException if it happens before onCreate.
    */
   public MainDrawerViewModel viewModel;
   /**
    * Id-to-view map for findCachedView, created lazily on the first lookup and never cleared.
    */
   public HashMap _$_findViewCache;
   /**
    * Built with this activity at construction time and attached to the menu RecyclerView in
    * onCreate.
    */
   public final MenuAdapter menuAdapter = new MenuAdapter(this);

   /**
    * Static forwarders like this one let listener and observer objects that hold only a
    * MainActivity reference reach its members; each one simply delegates.
    */
   public static final MenuAdapter access$getMenuAdapter$p(MainActivity activity) {
      return activity.menuAdapter;
   }

   /**
    * Unlike a plain read of the field, this throws when the view model has not been assigned yet,
    * that is, before onCreate runs.
    */
   public static final MainDrawerViewModel access$getViewModel$p(MainActivity activity) {
      MainDrawerViewModel viewModel = activity.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      return viewModel;
   }

   public static final void access$hidePlayerExtended(MainActivity activity) {
      activity.hidePlayerExtended();
   }

   public static final void access$hideAllPlayers(MainActivity activity) {
      activity.hideAllPlayers();
   }

   public static final void access$hidePlayerSecondary(MainActivity activity) {
      activity.hidePlayerSecondary();
   }

   public static final void access$showPlayerExtended(MainActivity activity) {
      activity.showPlayerExtended();
   }

   public static final void access$showPlayerExtendedHideSecondary(MainActivity activity) {
      activity.showPlayerExtendedHideSecondary();
   }

   public static final void access$showPlayerSecondary(MainActivity activity) {
      activity.showPlayerSecondary();
   }

   public static final void access$updateRepeatIndicator(MainActivity activity) {
      activity.updateRepeatIndicator();
   }

   public static final void access$updateShuffleIndicator(MainActivity activity) {
      activity.updateShuffleIndicator();
   }

   /**
    * The text is set exactly as given, so any time formatting has to happen before this call.
    */
   public static final void access$setTotalTimeText(MainActivity activity, String text) {
      activity.setTotalTimeText(text);
   }

   public static final void access$setCurrentTimeText(MainActivity activity, String text) {
      activity.setCurrentTimeText(text);
   }

   public static final void access$updatePlayButton(MainActivity activity, boolean isPlaying) {
      activity.updatePlayButton(isPlaying);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      // The view model is created after setContentView and before any observer is registered,
      // because every registration below reads it.
      this.viewModel = new ViewModelProvider(this).get(MainDrawerViewModel.class);
      MainDrawerViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      // Each LiveData is observed with this activity as lifecycle owner, so values arrive only
      // while it is started and the observers are dropped on destroy.
      model.getDrawerLiveData().observe(this, new TrackObserver(this));
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      model.getScreenLiveData().observe(this, new PlaybackStateObserver(this));
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      // ObserverAdapter serves two streams, login state here and premium state below, built with a
      // different first argument each time.
      model.isLoggedInLiveData().observe(this, new ObserverAdapter(0, this));
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      model.getNotificationLiveData().observe(this, new NavigationObserver(this));
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      model.getPremiumLiveData().observe(this, new ObserverAdapter(1, this));
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      model.getProfileLiveData().observe(this, new ConnectionObserver(this));
      ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.INSTANCE;
      // Connectivity state comes from a process-wide singleton rather than from the view model,
      // but it is observed with the same lifecycle binding.
      ConnectivityMonitor.getStateLiveData().observe(this, new SessionObserver(this));
      ((RecyclerView)this.findCachedView(ViewIds.menuRecyclerView)).setAdapter(this.menuAdapter);
      // The drawer is opened only on a fresh start; after recreation it keeps whatever open state
      // DrawerLayout restored.
      if (savedInstanceState == null) {
         ((DrawerLayout)this.findCachedView(ViewIds.drawerLayout)).openDrawer(8388611);
      }

      ((FrameLayout)this.findCachedView(ViewIds.avatarLayout)).setOnClickListener(new ClickListener3(7, this));
      ((ImageView)this.findCachedView(ViewIds.avatarBgImageView)).setColorFilter(Color.parseColor("#80414756"));
      ((ImageButton)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.playMainButton))
              .setOnClickListener(new ClickListener3(8, this));
      ((FrameLayout)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.shuffleButton))
              .setOnClickListener(new ClickListener3(0, this));
      // Synced once from SessionManager so the indicator matches the stored flag before the
      // shuffle button is first pressed; updateRepeatIndicator below does the same for repeat.
      updateShuffleIndicator();
      ((FrameLayout)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.repeatButton))
              .setOnClickListener(new ClickListener3(1, this));
      updateRepeatIndicator();
      ((ImageButton)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.previousButton))
              .setOnClickListener(new ClickListener3(2, this));
      ((ImageButton)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.nextButton))
              .setOnClickListener(new ClickListener3(3, this));
      ((ImageButton)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.showTrackButton))
              .setOnClickListener(new ClickListener3(4, this));
      ((ImageButton)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.hidePlayerButton))
              .setOnClickListener(new ClickListener3(5, this));
      ((FrameLayout)this.findCachedView(ViewIds.playerSecondaryLayout)).setOnClickListener(new ClickListener3(6, this));
      ((AppCompatSeekBar)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.timeSeekBar))
              .setOnSeekBarChangeListener(new ProgressSeekListener(this));
      // Launch handling runs last, after the adapter, listeners and indicators are in place, and
      // it gets savedInstanceState so it can tell a fresh start from a recreation.
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      model.handleLaunch(savedInstanceState, this, this.getIntent());
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      MainDrawerViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // An intent delivered to an already running instance goes to handleDeepLink; getIntent is
      // not updated here, so it still returns the intent the activity was launched with.
      model.handleDeepLink(intent, this);
   }

   @Override
   public void onPause() {
      super.onPause();
      MainDrawerViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // Runs on every pause, including when another activity covers this one.
      model.reloadUser();
   }

   @Override
   public void onResume() {
      super.onResume();
      MainDrawerViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // Paired with reloadUser in onPause: the view model refreshes the user when the activity
      // leaves the foreground and updates login state each time it returns.
      model.updateLoginState();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      MainDrawerViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // Stored alongside the framework state; after recreation handleLaunch receives this same
      // bundle.
      model.saveState(outState);
   }

   /**
    * The check makes the call a no-op when the drawer is already closed; onString relies on this.
    */
   public void closeDrawer() {
      // 8388611 is the start gravity of the drawer.
      if (((DrawerLayout)this.findCachedView(ViewIds.drawerLayout)).isDrawerOpen(8388611)) {
         ((DrawerLayout)this.findCachedView(ViewIds.drawerLayout)).closeDrawer(8388611);
      }

   }

   /**
    * GONE, so the hidden layout also gives up its space.
    */
   public final void hidePlayerExtended() {
      ((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).setVisibility(View.GONE);
   }

   /**
    * Both bars collapse and give up their space, leaving no player visible.
    */
   public final void hideAllPlayers() {
      ((FrameLayout)this.findCachedView(ViewIds.playerSecondaryLayout)).setVisibility(View.GONE);
      ((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).setVisibility(View.GONE);
   }

   public final void hidePlayerSecondary() {
      ((FrameLayout)this.findCachedView(ViewIds.playerSecondaryLayout)).setVisibility(View.GONE);
   }

   public final void showPlayerExtended() {
      ((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).setVisibility(View.VISIBLE);
   }

   /**
    * Swaps the compact bar for the extended panel in one step, so after this call only the
    * extended panel is shown.
    */
   public final void showPlayerExtendedHideSecondary() {
      ((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).setVisibility(View.VISIBLE);
      ((FrameLayout)this.findCachedView(ViewIds.playerSecondaryLayout)).setVisibility(View.GONE);
   }

   /**
    * Only shows the compact bar and leaves the extended panel as it is, so callers that want
    * exactly one bar must also hide the other.
    */
   public final void showPlayerSecondary() {
      ((FrameLayout)this.findCachedView(ViewIds.playerSecondaryLayout)).setVisibility(View.VISIBLE);
   }

   /**
    * Both time labels live inside the extended panel and are found through it on every call, so
    * only the panel itself is cached by findCachedView.
    */
   public final void setTotalTimeText(String text) {
      ((TextView)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.totalTimeTextView)).setText(text);
   }

   public final void setCurrentTimeText(String text) {
      ((TextView)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.currentTimeTextView)).setText(text);
   }

   @Override
   public void openDrawer() {
      // Opens only when the drawer is closed, mirroring closeDrawer; 8388611 again selects the
      // start-side drawer.
      if (!((DrawerLayout)this.findCachedView(ViewIds.drawerLayout)).isDrawerOpen(8388611)) {
         ((DrawerLayout)this.findCachedView(ViewIds.drawerLayout)).openDrawer(8388611);
      }

   }

   @Override
   public void navigateBack() {
      // The ScreenNavigator entry point follows the full onBackPressed path below, including the
      // drawer handling.
      this.onBackPressed();
   }

   /**
    * The boolean extra asks for the current-track screen. 268435456 is
    * Intent.FLAG_ACTIVITY_NEW_TASK, which starting an activity from a non-Activity context
    * requires. The intent later reaches handleLaunch or handleDeepLink.
    */
   public static final Intent createShowTrackIntent(Context context) {
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra("show_current_track_screen", true);
      intent.addFlags(268435456);
      return intent;
   }

   /**
    * A plain launch with no extras or flags; a caller whose context is not an Activity must add
    * FLAG_ACTIVITY_NEW_TASK itself.
    */
   public static final Intent createIntent(Context context) {
      return new Intent(context, MainActivity.class);
   }

   /**
    * Carries a target screen name and a free-form info string under two extra keys, also with the
    * new-task flag; putExtra accepts null for either string.
    */
   public static final Intent createTargetIntent(Context context, String screenName, String info) {
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra("EXTRA_TARGET_NAME_KEY", screenName);
      intent.putExtra("EXTRA_TARGET_INFO_KEY", info);
      intent.addFlags(268435456);
      return intent;
   }

   @Override
   public void onBackPressed() {
      // When the drawer is open, back only closes it and does nothing else.
      if (((DrawerLayout)this.findCachedView(ViewIds.drawerLayout)).isDrawerOpen(8388611)) {
         ((DrawerLayout)this.findCachedView(ViewIds.drawerLayout)).closeDrawer(8388611);
      } else {
         // The screen name comes from shared preferences and falls back to FEED_DRAWER_KEY when it
         // is absent or null.
         String savedScreenName = SessionManager.INSTANCE.getPrefManager().getSharedPreferences().getString("CURRENT_SCREEN_NAME_2.6.1", "FEED_DRAWER_KEY");
         boolean isCurrentTrackScreen = Intrinsics.areEqual(savedScreenName == null ? "FEED_DRAWER_KEY" : savedScreenName, "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY");
         int index = 0;
         // On an ordinary screen with exactly one back-stack entry there is nothing to return to,
         // so back opens the drawer instead of leaving. Example: a stack holding only the feed
         // entry while on the feed opens the drawer, but on the current-track screen the code
         // falls through to the branch below.
         if (!isCurrentTrackScreen && AppConfig.INSTANCE.getBackstackFragments().size() == 1) {
            ((DrawerLayout)this.findCachedView(ViewIds.drawerLayout)).openDrawer(8388611);
         } else {
            List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
            // Read again with the same key and default, so it holds the same value as
            // savedScreenName and is null-checked separately.
            String currentScreenName = SessionManager.INSTANCE.getPrefManager().getSharedPreferences().getString("CURRENT_SCREEN_NAME_2.6.1", "FEED_DRAWER_KEY");
            if (currentScreenName == null) {
               currentScreenName = "FEED_DRAWER_KEY";
            }

            // CollectionsKt.last throws NoSuchElementException on an empty list, so at least one
            // fragment must be attached here; a screen model is available only when the top
            // fragment is a BaseFragment3.
            Object lastFragment = CollectionsKt.last(fragments);
            Function0 backAction = null;
            BaseFragment3 currentFragment = lastFragment instanceof BaseFragment3 ? (BaseFragment3)lastFragment : null;
            TrackViewModel3 currentFragmentModel;
            if (currentFragment != null) {
               currentFragmentModel = currentFragment.getScreenModel();
            } else {
               currentFragmentModel = null;
            }

            // The shared back stack is trimmed only when the top screen does not show the player,
            // or has no model, and the current screen is not the current-track screen. At this
            // point the list has zero entries or at least two, because a single entry on a
            // non-track screen already opened the drawer.
            if ((currentFragmentModel != null ? !currentFragmentModel.shouldShowPlayer() : true) && !Intrinsics.areEqual(currentScreenName, "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY")) {
               AppConfig appConfig = AppConfig.INSTANCE;
               ArrayList<Pair<String, String>> backstack = appConfig.getBackstackFragments();
               ArrayList<Pair<String, String>> trimmed = new ArrayList<>();
               if (!backstack.isEmpty()) {
                  // Keep every back-stack entry except the last one.
                  for (Pair<String, String> entry : backstack) {
                     int nextIndex = index + 1;
                     // index goes negative only after int overflow, so this guard can fire only
                     // past Integer.MAX_VALUE entries.
                     if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                     }

                     // Example: a stack of [A, B, C] gives trimmed [A, B], and the first element
                     // of B becomes whereToClose, the screen shown below when no back action
                     // exists.
                     if (index < backstack.size() - 1) {
                        trimmed.add(entry);
                     }

                     index = nextIndex;
                  }

                  if (!trimmed.isEmpty()) {
                     appConfig.setWhereToClose((String)CollectionsKt.last(trimmed).getFirst());
                  }

                  // The shortened list replaces the old one, so each back press that reaches this
                  // branch removes one entry.
                  appConfig.setBackstackFragments(trimmed);
               }
            }

            if (!fragments.isEmpty() && currentFragmentModel != null) {
               // A screen model may supply its own back action; when it does, that action takes
               // over and the fallbacks below are skipped.
               backAction = currentFragmentModel.getScreenConfig();
            }

            if (backAction == null) {
               // On the current-track screen, whereToClose is kept as it is, or set to
               // FEED_DRAWER_KEY when unset, and back goes to the dispatcher, where the fragment
               // back stack that showScreen filled for this screen is handled.
               if (Intrinsics.areEqual(currentScreenName, "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY")) {
                  AppConfig appConfig = AppConfig.INSTANCE;
                  String whereToClose = appConfig.getWhereToClose();
                  appConfig.setWhereToClose(whereToClose == null ? "FEED_DRAWER_KEY" : whereToClose);
                  this.getOnBackPressedDispatcher().onBackPressed();
               } else {
                  String whereToClose = AppConfig.INSTANCE.getWhereToClose();
                  // Otherwise the screen recorded in whereToClose, or the feed when none is
                  // recorded, is built again through showScreen, which always creates a new
                  // fragment.
                  MainNavigationParams params = new MainNavigationParams(whereToClose != null ? whereToClose : "FEED_DRAWER_KEY", false, false, 0, 0, null, 62);
                  this.showScreen(params);
               }
            } else {
               backAction.invoke();
            }
         }
      }

   }

   @Override
   public void showScreen(MainNavigationParams navigationParams) {
      // Two overlay screens are removed by tag before every navigation so they do not stay above
      // the new screen; removeFragment does nothing when a tag is absent.
      this.removeFragment("ADD_TRACK_TO_PLAYLIST_SCREEN_KEY");
      this.removeFragment("SEND_FRIEND_SCREEN_KEY");
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      // The same enter and exit pair is reused for the pop animations, so popping the back stack
      // animates like the forward move.
      if (navigationParams.hasAnimations) {
         int enter = navigationParams.animationEnter;
         int exit = navigationParams.animationExit;
         transaction.setCustomAnimations(enter, exit, enter, exit);
      }

      String fragmentTag = navigationParams.fragmentTag;
      BaseFragment3 fragment;
      // Each tag maps to a new fragment instance. GENRES_DRAWER_KEY and GENRE_KEY both open
      // GenresFragment, and any unknown tag falls back to Top100Fragment. A null tag throws
      // NullPointerException in the string switch.
      switch (fragmentTag) {
         case "PLAYLIST_SCREEN_KEY":
            fragment = PlaylistFragment.Companion.newInstance();
            break;
         case "ARTIST_PROFILE_KEY":
            fragment = ArtistProfileFragment.Companion.newInstance();
            break;
         case "TICKET_DETAILS_SCREEN_KEY":
            fragment = TicketDetailsFragment.newInstance();
            break;
         case "MY_PROFILE_RECOVER_PASSWORD_SCREEN_KEY":
            fragment = RecoverPasswordFragment.newInstance();
            break;
         case "MY_PROFILE_NOTIFICATIONS_SCREEN_KEY":
            fragment = MyProfileNotificationsFragment.newInstance();
            break;
         case "MY_PROFILE_PASSWORD_SCREEN_KEY":
            fragment = MyProfilePasswordFragment.newInstance();
            break;
         case "MY_PROFILE_ABOUT_SCREEN_KEY":
            fragment = MyProfileAboutFragment.newInstance();
            break;
         case "MY_PROFILE_MUSIC_SCREEN_KEY":
            fragment = MyProfileMusicFragment.newInstance();
            break;
         case "MY_PROFILE_BIO_SCREEN_KEY":
            fragment = ProfileBioFragment.newInstance();
            break;
         case "MY_PROFILE_SUPPORT_SCREEN_KEY":
            fragment = MyProfileSupportFragment.newInstance();
            break;
         case "DEEPLINK_TRACK_DETAILS_SCREEN_KEY":
            fragment = DeepLinkTrackDetailsFragment.newInstance();
            break;
         case "MY_PROFILE_LOCATION_SCREEN_KEY":
            fragment = MyProfileLocationFragment.newInstance();
            break;
         case "TOP_100_DRAWER_KEY":
            fragment = Top100Fragment.Companion.newInstance();
            break;
         case "TICKET_CREATED_SCREEN_KEY":
            fragment = TicketCreatedFragment.newInstance();
            break;
         case "GENRES_DRAWER_KEY":
            fragment = GenresFragment.newInstance();
            break;
         case "ANOTHER_PROFILE_KEY":
            fragment = new ProfileFragment();
            break;
         case "SEARCH_DRAWER_KEY":
            fragment = SearchDrawerFragment.newInstance();
            break;
         case "TRACK_DETAILS_SCREEN_KEY":
            fragment = TrackDetailsFragment2.newInstance();
            break;
         case "SUB_STYLE_FILTER_KEY":
            fragment = SubStyleFilterFragment.newInstance();
            break;
         case "SEARCH_RESULTS_KEY":
            fragment = SearchResultsFragment.Companion.newInstance();
            break;
         case "LABEL_PROFILE_KEY":
            fragment = LabelProfileFragment.newInstance();
            break;
         case "MY_PROFILE_DRAWER_KEY":
            fragment = MyProfileFragment.Companion.newInstance();
            break;
         case "CREATE_TICKET_SCREEN_KEY":
            fragment = CreateTicketFragment.newInstance();
            break;
         case "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY":
            fragment = CurrentTrackFragment.newInstance();
            break;
         case "FEED_DRAWER_KEY":
            fragment = FeedDrawerFragment.newInstance();
            break;
         case "MY_PROFILE_FAVORITE_GENRES_SCREEN_KEY":
            fragment = FavoriteGenresFragment.newInstance();
            break;
         case "SIMPLE_FILTER_KEY":
            fragment = SimpleFilterFragment.newInstance();
            break;
         case "STYLE_FILTER_KEY":
            fragment = StyleFilterFragment.newInstance();
            break;
         case "FRIENDS_DRAWER_KEY":
            fragment = FriendsDrawerFragment.newInstance();
            break;
         case "PAY_DRAWER_KEY":
            fragment = SubscriptionFragment.newInstance();
            break;
         case "FEED_SETTINGS_KEY":
            fragment = FeedSettingsFragment.newInstance();
            break;
         case "PLAYLISTS_DRAWER_KEY":
            fragment = PlaylistsDrawerFragment.newInstance();
            break;
         case "TICKETS_DRAWER_KEY":
            fragment = TicketsFragment.newInstance();
            break;
         case "GENRE_KEY":
            fragment = GenresFragment.newInstance();
            break;
         default:
            fragment = Top100Fragment.Companion.newInstance();
            break;
      }

      // Every screen except the current-track one replaces the container's content. The
      // current-track screen is added on top and pushed to the back stack under its screen key, so
      // popping it shows the screen underneath again.
      if (!Intrinsics.areEqual(navigationParams.fragmentTag, "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY")) {
         transaction.replace(R.id.mainContainer, fragment, fragment.getScreenKey());
      } else {
         transaction.add(R.id.mainContainer, fragment, fragment.getScreenKey());
         String name = fragment.getScreenKey();
         // addToBackStack throws after disallowAddToBackStack; this check raises the same
         // IllegalStateException up front.
         if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
         }

         transaction.addToBackStack(name);
      }

      // commit is asynchronous: the change runs on the main thread later, and committing after
      // onSaveInstanceState throws IllegalStateException.
      transaction.commit();
   }

   /**
    * Returns the commit result, or null when no fragment carries this tag. The fragment must
    * be a DialogFragment or the cast throws ClassCastException. Its onDetach is called directly,
    * before the removal is committed.
    */
   public final Integer removeFragment(String screenKey) {
      // The lookup finds fragments added under a tag, the way showScreen adds each screen under
      // its screen key.
      Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(screenKey);
      Integer result;
      if (fragment != null) {
         FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
         transaction.remove(fragment);
         ((DialogFragment)fragment).onDetach();
         // commit returns a negative number here, because this transaction is not added to the
         // back stack.
         result = transaction.commit();
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public void onString(String string) {
      // Every drawer selection closes the drawer except GENRES_DRAWER_KEY, which leaves it open;
      // every selection, that one included, still goes to the view model.
      if (!Intrinsics.areEqual(string, "GENRES_DRAWER_KEY")) {
         this.closeDrawer();
      }

      MainDrawerViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      model.selectDrawerItem(string);
   }

   public final void updatePlayButton(boolean isPlaying) {
      // The main button swaps its drawable, while the compact bar toggles two separate views so
      // that exactly one of play and pause is visible.
      if (isPlaying) {
         ((ImageButton)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.playMainButton)).setImageResource(R.drawable.big_pause_button);
         ((ImageView)this.findCachedView(ViewIds.playSecondaryButton)).setVisibility(View.GONE);
         ((ImageView)this.findCachedView(ViewIds.pauseSecondaryButton)).setVisibility(View.VISIBLE);
      } else {
         ((ImageButton)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.playMainButton)).setImageResource(R.drawable.big_play_button);
         ((ImageView)this.findCachedView(ViewIds.playSecondaryButton)).setVisibility(View.VISIBLE);
         ((ImageView)this.findCachedView(ViewIds.pauseSecondaryButton)).setVisibility(View.GONE);
      }

   }

   public final void updateRepeatIndicator() {
      // Visibility follows the flag held in SessionManager; this method only reads the flag, so it
      // has to be called again after the flag changes.
      if (SessionManager.INSTANCE.isRepeatingOn()) {
         ((ImageView)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.repeatActiveImageView)).setVisibility(View.VISIBLE);
      } else {
         ((ImageView)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.repeatActiveImageView)).setVisibility(View.GONE);
      }

   }

   public final void updateShuffleIndicator() {
      // Same pattern as the repeat indicator, applied to the shuffle flag.
      if (SessionManager.INSTANCE.isShuffleOn()) {
         ((ImageView)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.shuffleActiveImageView)).setVisibility(View.VISIBLE);
      } else {
         ((ImageView)((LinearLayout)this.findCachedView(ViewIds.playerExtendedLayout)).findViewById(ViewIds.shuffleActiveImageView)).setVisibility(View.GONE);
      }

   }

   // Looks up views by id once and caches them.
   public View findCachedView(int id) {
      // The map is created on the first call, and ids are stored as boxed Integer keys.
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = (View)this._$_findViewCache.get(id);
      // A null result from findViewById is stored too but fails this check, so a missing id is
      // looked up again on each call, while found views stay cached for the life of the activity.
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
