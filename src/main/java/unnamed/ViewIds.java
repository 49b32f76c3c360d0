/*
 * Maps names to fixed int values and does nothing else: every field is a public static final int
 * set from an integer literal, and the class has no methods and no state that can change. Because
 * each field is a constant variable, javac copies the literal into any class that reads it, so a
 * new value only reaches code that is compiled again. The values rise in the case-sensitive
 * character-code order of the names, across both runs of fields. For example, add (2131296330),
 * addPlaylistButton (2131296331) and addToPlaylistButton (2131296332) come from different runs but
 * follow each other.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java adds a public
 * no-argument one, but with no instance fields an instance carries nothing. Fields are read
 * through the class name. Since they are compile-time constants, they can also serve as case
 * labels in a switch.
 */
public final class ViewIds {
    /**
     * Upper-case names open the run because letters A to Z (codes 65 to 90) sort before any
     * lower-case letter (97 to 122). ALT takes 2131296256, and the fourteen upper-case names use
     * 2131296256 through 2131296269 without a gap.
     */
    public static final int ALT = 2131296256;
    /**
     * BOTTOM_END gets 2131296257 and BOTTOM_START gets 2131296258 because 'E' sorts before 'S'
     * after the shared prefix.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    public static final int META = 2131296261;
    public static final int NO_DEBUG = 2131296262;
    public static final int SHIFT = 2131296263;
    /**
     * SHOW_ALL (2131296264), SHOW_PATH (2131296265) and SHOW_PROGRESS (2131296266) follow the same
     * rule: 'A' comes before 'P', and "PA" comes before "PR".
     */
    public static final int SHOW_ALL = 2131296264;
    public static final int SHOW_PATH = 2131296265;
    public static final int SHOW_PROGRESS = 2131296266;
    public static final int SYM = 2131296267;
    /**
     * TOP_END (2131296268) is one below TOP_START (2131296269), again because 'E' sorts before
     * 'S'.
     */
    public static final int TOP_END = 2131296268;
    public static final int TOP_START = 2131296269;
    /**
     * aboutTextView jumps to 2131296272. The two values in between, 2131296270 and 2131296271,
     * belong to aboutLayout and aboutProfileTextView in the second run, which share the same name
     * order.
     */
    public static final int aboutTextView = 2131296272;
    public static final int accelerate = 2131296273;
    /**
     * acceptButton (2131296274) and acceptDeclineButtons (2131296276) bracket acceptCheckBox
     * (2131296275) from the second run: "acceptB" < "acceptC" < "acceptD".
     */
    public static final int acceptButton = 2131296274;
    public static final int acceptDeclineButtons = 2131296276;
    public static final int accessibility_action_clickable_span = 2131296277;
    /**
     * The numeric suffixes are ordered as text, not as numbers, so an action's value cannot be
     * found as a base plus its suffix. Here _0 is 2131296278 and _1 is 2131296279, but _10 follows
     * at 2131296280 and _2 only arrives at 2131296290.
     */
    public static final int accessibility_custom_action_0 = 2131296278;
    public static final int accessibility_custom_action_1 = 2131296279;
    public static final int accessibility_custom_action_10 = 2131296280;
    public static final int accessibility_custom_action_11 = 2131296281;
    public static final int accessibility_custom_action_12 = 2131296282;
    public static final int accessibility_custom_action_13 = 2131296283;
    public static final int accessibility_custom_action_14 = 2131296284;
    public static final int accessibility_custom_action_15 = 2131296285;
    public static final int accessibility_custom_action_16 = 2131296286;
    public static final int accessibility_custom_action_17 = 2131296287;
    public static final int accessibility_custom_action_18 = 2131296288;
    public static final int accessibility_custom_action_19 = 2131296289;
    /**
     * _2 lands after _19 (2131296289) because the character '2' sorts after every name that starts
     * with "1", giving 2131296290.
     */
    public static final int accessibility_custom_action_2 = 2131296290;
    public static final int accessibility_custom_action_20 = 2131296291;
    public static final int accessibility_custom_action_21 = 2131296292;
    public static final int accessibility_custom_action_22 = 2131296293;
    public static final int accessibility_custom_action_23 = 2131296294;
    public static final int accessibility_custom_action_24 = 2131296295;
    public static final int accessibility_custom_action_25 = 2131296296;
    public static final int accessibility_custom_action_26 = 2131296297;
    public static final int accessibility_custom_action_27 = 2131296298;
    public static final int accessibility_custom_action_28 = 2131296299;
    public static final int accessibility_custom_action_29 = 2131296300;
    /**
     * _3 is 2131296301, between _29 (2131296300) and _30 (2131296302). The 32 names from _0 to _9
     * fill 2131296278 through 2131296309 with no gap: 2131296309 - 2131296278 + 1 = 32.
     */
    public static final int accessibility_custom_action_3 = 2131296301;
    public static final int accessibility_custom_action_30 = 2131296302;
    public static final int accessibility_custom_action_31 = 2131296303;
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    public static final int accessibility_custom_action_9 = 2131296309;
    /**
     * action0 (2131296310) comes before action_bar (2131296311) because the digit '0' (code 48)
     * sorts before the underscore (code 95).
     */
    public static final int action0 = 2131296310;
    public static final int action_bar = 2131296311;
    public static final int action_bar_activity_content = 2131296312;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_spinner = 2131296315;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    public static final int action_container = 2131296318;
    public static final int action_context_bar = 2131296319;
    public static final int action_divider = 2131296320;
    public static final int action_image = 2131296321;
    public static final int action_menu_divider = 2131296322;
    public static final int action_menu_presenter = 2131296323;
    public static final int action_mode_bar = 2131296324;
    public static final int action_mode_bar_stub = 2131296325;
    public static final int action_mode_close_button = 2131296326;
    public static final int action_text = 2131296327;
    /**
     * actions (2131296328) follows action_text (2131296327) because '_' (95) sorts before 's'
     * (115) at the first point the names differ.
     */
    public static final int actions = 2131296328;
    public static final int activity_chooser_view_content = 2131296329;
    /**
     * add is a prefix of the next names, and a shorter prefix sorts first. So add takes
     * 2131296330, then addPlaylistButton from the second run takes 2131296331.
     */
    public static final int add = 2131296330;
    /**
     * addToPlaylistButton (2131296332) follows addPlaylistButton because 'P' (80) < 'T' (84). It
     * precedes addedToPlaylistsCountTextView (2131296333) because the upper-case 'T' sorts before
     * the lower-case 'e'.
     */
    public static final int addToPlaylistButton = 2131296332;
    /**
     * adjust_height (2131296335) follows addressTextView (2131296334) from the second run, since
     * "add" < "adj".
     */
    public static final int adjust_height = 2131296335;
    public static final int adjust_width = 2131296336;
    /**
     * alertTitle (2131296338) comes right after agreementTextView (2131296337) from the second
     * run: "ag" < "al".
     */
    public static final int alertTitle = 2131296338;
    public static final int aligned = 2131296339;
    public static final int all = 2131296340;
    public static final int always = 2131296341;
    public static final int animateToEnd = 2131296342;
    public static final int animateToStart = 2131296343;
    /**
     * arrowImageView (2131296344) is followed by artistNameTextView (2131296345) and
     * artistsTextView (2131296346) from the second run, and only then by asConfigured
     * (2131296347).
     */
    public static final int arrowImageView = 2131296344;
    public static final int asConfigured = 2131296347;
    /**
     * async (2131296349) follows askQuestionTextView (2131296348): "ask" < "asy".
     */
    public static final int async = 2131296349;
    /**
     * auto jumps to 2131296356 because the six attach-prefixed names of the second run take
     * 2131296350 through 2131296355.
     */
    public static final int auto = 2131296356;
    public static final int autoComplete = 2131296357;
    public static final int autoCompleteToEnd = 2131296358;
    public static final int autoCompleteToStart = 2131296359;
    public static final int automatic = 2131296360;
    /**
     * barrier (2131296366) sits just after backButton (2131296365), which in turn follows the
     * avatar-prefixed names at 2131296361 to 2131296364.
     */
    public static final int barrier = 2131296366;
    public static final int baseline = 2131296367;
    public static final int beginning = 2131296368;
    /**
     * bioTextInputLayout (2131296374) falls between bioLayout (2131296373) and bioTextView
     * (2131296375), because 'I' sorts before 'V' after the shared "bioText".
     */
    public static final int bioTextInputLayout = 2131296374;
    public static final int blocking = 2131296376;
    public static final int bottom = 2131296378;
    public static final int bottomPanel = 2131296380;
    public static final int bounce = 2131296382;
    public static final int box_count = 2131296383;
    public static final int browser_actions_header_text = 2131296384;
    public static final int browser_actions_menu_item_icon = 2131296385;
    public static final int browser_actions_menu_item_text = 2131296386;
    public static final int browser_actions_menu_items = 2131296387;
    public static final int browser_actions_menu_view = 2131296388;
    public static final int button = 2131296389;
    public static final int buttonLayout = 2131296390;
    public static final int buttonPanel = 2131296391;
    public static final int buttonsBarLayout = 2131296392;
    public static final int buttonsLayout = 2131296393;
    /**
     * cancel_action (2131296395) follows cancelButton (2131296394) from the second run, because
     * 'B' (66) sorts before '_' (95).
     */
    public static final int cancel_action = 2131296395;
    public static final int cancel_button = 2131296396;
    public static final int center = 2131296398;
    public static final int center_horizontal = 2131296399;
    public static final int center_vertical = 2131296400;
    public static final int chain = 2131296401;
    public static final int chains = 2131296402;
    /**
     * checkbox and checkBox are separate constants with different values, told apart only by
     * letter case. checkBox is 2131296403, checkButton 2131296404 and checkMailTextView
     * 2131296405, so checkbox, all lower case, comes after them at 2131296406.
     */
    public static final int checkbox = 2131296406;
    public static final int checked = 2131296407;
    public static final int chip = 2131296408;
    /**
     * chip1 to chip3 take 2131296409 to 2131296411 in a row, and chip_group follows at 2131296412
     * because digits sort before the underscore.
     */
    public static final int chip1 = 2131296409;
    public static final int chip2 = 2131296410;
    public static final int chip3 = 2131296411;
    public static final int chip_group = 2131296412;
    public static final int chronometer = 2131296413;
    /**
     * clear_text (2131296417) follows clearTextButton (2131296416) because 'T' (84) sorts before
     * '_' (95).
     */
    public static final int clear_text = 2131296417;
    public static final int clip_horizontal = 2131296418;
    public static final int clip_vertical = 2131296419;
    public static final int collapseActionView = 2131296423;
    /**
     * The names that share this underscore prefix run from 2131296426 to 2131296435. They follow
     * collapsingLayout (2131296425) because "col" < "com".
     */
    public static final int com_facebook_body_frame = 2131296426;
    public static final int com_facebook_button_xout = 2131296427;
    public static final int com_facebook_device_auth_instructions = 2131296428;
    public static final int com_facebook_fragment_container = 2131296429;
    public static final int com_facebook_login_fragment_progress_bar = 2131296430;
    public static final int com_facebook_smart_instructions_0 = 2131296431;
    public static final int com_facebook_smart_instructions_or = 2131296432;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296433;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296434;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296435;
    public static final int commentButton = 2131296436;
    public static final int confirm_button = 2131296443;
    public static final int confirmation_code = 2131296444;
    /**
     * content (2131296446), contentLayout (2131296447) and contentPanel (2131296448) show both
     * rules at once: the bare prefix sorts first, and 'L' comes before 'P'.
     */
    public static final int content = 2131296446;
    public static final int contentPanel = 2131296448;
    public static final int coordinator = 2131296449;
    public static final int cos = 2131296451;
    public static final int countryTextInputLayout = 2131296453;
    public static final int coverImageView = 2131296455;
    /**
     * createTicketItemTextView (2131296458) follows createTicketButton (2131296457): 'B' < 'I'.
     */
    public static final int createTicketItemTextView = 2131296458;
    public static final int custom = 2131296463;
    public static final int customPanel = 2131296464;
    public static final int cut = 2131296465;
    public static final int dark = 2131296466;
    public static final int dataLayout = 2131296467;
    /**
     * date_picker_actions (2131296471) follows dateView (2131296470), because 'V' (86) sorts
     * before '_' (95).
     */
    public static final int date_picker_actions = 2131296471;
    public static final int decelerate = 2131296472;
    public static final int decelerateAndComplete = 2131296473;
    public static final int declineButton = 2131296474;
    public static final int decor_content_parent = 2131296475;
    public static final int default_activity_button = 2131296476;
    public static final int deltaRelative = 2131296477;
    public static final int design_bottom_sheet = 2131296478;
    public static final int design_menu_item_action_area = 2131296479;
    public static final int design_menu_item_action_area_stub = 2131296480;
    public static final int design_menu_item_text = 2131296481;
    public static final int design_navigation_view = 2131296482;
    public static final int dialog_button = 2131296483;
    public static final int dimensions = 2131296484;
    public static final int direct = 2131296485;
    public static final int disableHome = 2131296486;
    public static final int display_always = 2131296487;
    public static final int divider = 2131296488;
    /**
     * dragDown jumps to 2131296494 from divider at 2131296488. doneButton and the four
     * download-prefixed names of the second run take 2131296489 through 2131296493.
     */
    public static final int dragDown = 2131296494;
    public static final int dragLeft = 2131296495;
    public static final int dragRight = 2131296496;
    public static final int dragUp = 2131296497;
    public static final int dropdown_menu = 2131296499;
    public static final int easeIn = 2131296500;
    public static final int easeInOut = 2131296501;
    public static final int easeOut = 2131296502;
    public static final int editAvatarImageView = 2131296503;
    public static final int edit_query = 2131296505;
    /**
     * emptyIcon (2131296510) follows emailTextInputLayout (2131296509) from the second run: "ema"
     * < "emp".
     */
    public static final int emptyIcon = 2131296510;
    public static final int emptyText = 2131296511;
    public static final int emptyView = 2131296512;
    public static final int end = 2131296513;
    public static final int end_padder = 2131296514;
    public static final int enterAlways = 2131296515;
    public static final int enterAlwaysCollapsed = 2131296516;
    public static final int exitUntilCollapsed = 2131296519;
    /**
     * The 21 names sharing this prefix fill 2131296520 through 2131296540 in a row: 2131296540 -
     * 2131296520 + 1 = 21.
     */
    public static final int exo_artwork = 2131296520;
    public static final int exo_buffering = 2131296521;
    public static final int exo_content_frame = 2131296522;
    public static final int exo_controller = 2131296523;
    public static final int exo_controller_placeholder = 2131296524;
    public static final int exo_duration = 2131296525;
    public static final int exo_error_message = 2131296526;
    public static final int exo_ffwd = 2131296527;
    public static final int exo_next = 2131296528;
    public static final int exo_overlay = 2131296529;
    public static final int exo_pause = 2131296530;
    public static final int exo_play = 2131296531;
    public static final int exo_position = 2131296532;
    public static final int exo_prev = 2131296533;
    public static final int exo_progress = 2131296534;
    public static final int exo_repeat_toggle = 2131296535;
    public static final int exo_rew = 2131296536;
    public static final int exo_shuffle = 2131296537;
    public static final int exo_shutter = 2131296538;
    public static final int exo_subtitles = 2131296539;
    public static final int exo_track_selection_view = 2131296540;
    public static final int expand_activities_button = 2131296541;
    public static final int expanded_menu = 2131296542;
    /**
     * fade (2131296547) follows faceBookButton (2131296545) and facebookButton (2131296546). Those
     * two differ only in the case of one letter, and upper-case 'B' sorts first.
     */
    public static final int fade = 2131296547;
    public static final int fill = 2131296557;
    public static final int fill_horizontal = 2131296558;
    public static final int fill_vertical = 2131296559;
    public static final int filled = 2131296560;
    public static final int filtersLayout = 2131296562;
    public static final int fit = 2131296565;
    public static final int fitToContents = 2131296566;
    public static final int fixed = 2131296567;
    public static final int fixed_height = 2131296568;
    public static final int fixed_width = 2131296569;
    public static final int flip = 2131296570;
    public static final int forever = 2131296571;
    /**
     * genreMenuTextView (2131296575) is followed by genreTextView (2131296576) from the second
     * run: 'M' (77) < 'T' (84).
     */
    public static final int genreMenuTextView = 2131296575;
    public static final int ghost_view = 2131296577;
    public static final int ghost_view_holder = 2131296578;
    /**
     * gone (2131296581) follows goToFaqView (2131296579) and goToTicketsButton (2131296580),
     * because upper-case 'T' sorts before lower-case 'n'.
     */
    public static final int gone = 2131296581;
    public static final int graph = 2131296583;
    public static final int graph_wrap = 2131296584;
    public static final int group_divider = 2131296585;
    public static final int groups = 2131296586;
    public static final int headerLayout = 2131296587;
    public static final int headingLayout = 2131296589;
    public static final int helpingSpace = 2131296590;
    public static final int hideable = 2131296593;
    public static final int home = 2131296594;
    public static final int homeAsUp = 2131296595;
    public static final int honorRequest = 2131296596;
    /**
     * icon is 2131296597, iconImageView 2131296598, iconView (second run) 2131296599 and
     * icon_frame 2131296600. This follows the order of upper-case letters first, then the
     * underscore.
     */
    public static final int icon = 2131296597;
    public static final int iconImageView = 2131296598;
    public static final int icon_frame = 2131296600;
    public static final int icon_group = 2131296601;
    public static final int icon_only = 2131296602;
    /**
     * ifRoom (2131296604) follows idTextView (2131296603) from the second run: "id" < "if".
     */
    public static final int ifRoom = 2131296604;
    public static final int ignore = 2131296605;
    public static final int ignoreRequest = 2131296606;
    public static final int image = 2131296607;
    public static final int imageContainer = 2131296608;
    public static final int imageView = 2131296609;
    /**
     * info (2131296611) follows imageZoomedLayout (2131296610) from the second run: "im" < "in".
     */
    public static final int info = 2131296611;
    public static final int inline = 2131296613;
    public static final int invisible = 2131296615;
    public static final int italic = 2131296616;
    public static final int item_touch_helper_previous_elevation = 2131296617;
    public static final int jumpToEnd = 2131296622;
    public static final int jumpToStart = 2131296623;
    public static final int labeled = 2131296627;
    public static final int large = 2131296628;
    public static final int largeLabel = 2131296629;
    public static final int layout = 2131296630;
    public static final int left = 2131296631;
    public static final int light = 2131296632;
    /**
     * line1 (2131296635) follows likesCountTextView (2131296634) from the second run: "lik" <
     * "lin".
     */
    public static final int line1 = 2131296635;
    public static final int line3 = 2131296636;
    public static final int linear = 2131296637;
    public static final int listMode = 2131296638;
    public static final int list_item = 2131296639;
    /**
     * logoutTextView (2131296644) follows loginInputLayout (2131296643) from the second run:
     * "logi" < "logo".
     */
    public static final int logoutTextView = 2131296644;
    public static final int mainContainer = 2131296645;
    public static final int mainHolder = 2131296646;
    public static final int masked = 2131296649;
    public static final int media_actions = 2131296650;
    public static final int menuTextView = 2131296652;
    public static final int message = 2131296653;
    public static final int messageIconView = 2131296655;
    public static final int messageMenuTextView = 2131296656;
    public static final int messageTextView = 2131296657;
    public static final int messagesCountTextView = 2131296658;
    public static final int middle = 2131296660;
    public static final int mini = 2131296661;
    /**
     * month_grid (2131296664) follows mobileLayout (2131296663) from the second run: 'b' < 'n'.
     */
    public static final int month_grid = 2131296664;
    public static final int month_navigation_bar = 2131296665;
    public static final int month_navigation_fragment_toggle = 2131296666;
    public static final int month_navigation_next = 2131296667;
    public static final int month_navigation_previous = 2131296668;
    public static final int month_title = 2131296669;
    public static final int motion_base = 2131296670;
    /**
     * The twenty names sharing this prefix fill 2131296671 through 2131296690 in a row: 2131296690
     * - 2131296671 + 1 = 20.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296671;
    public static final int mtrl_calendar_days_of_week = 2131296672;
    public static final int mtrl_calendar_frame = 2131296673;
    public static final int mtrl_calendar_main_pane = 2131296674;
    public static final int mtrl_calendar_months = 2131296675;
    public static final int mtrl_calendar_selection_frame = 2131296676;
    public static final int mtrl_calendar_text_input_frame = 2131296677;
    public static final int mtrl_calendar_year_selector_frame = 2131296678;
    public static final int mtrl_card_checked_layer_id = 2131296679;
    public static final int mtrl_child_content_container = 2131296680;
    public static final int mtrl_internal_children_alpha_tag = 2131296681;
    public static final int mtrl_picker_fullscreen = 2131296682;
    public static final int mtrl_picker_header = 2131296683;
    public static final int mtrl_picker_header_selection_text = 2131296684;
    public static final int mtrl_picker_header_title_and_selection = 2131296685;
    public static final int mtrl_picker_header_toggle = 2131296686;
    public static final int mtrl_picker_text_input_date = 2131296687;
    public static final int mtrl_picker_text_input_range_end = 2131296688;
    public static final int mtrl_picker_text_input_range_start = 2131296689;
    public static final int mtrl_picker_title_text = 2131296690;
    public static final int multiply = 2131296691;
    public static final int musicTextView = 2131296692;
    public static final int nameSpaceView = 2131296695;
    public static final int navigationView = 2131296697;
    public static final int navigation_header_container = 2131296698;
    public static final int never = 2131296700;
    public static final int never_display = 2131296701;
    /**
     * noScroll (2131296708) comes after nickNameTextView (2131296707) and the other second-run
     * names from 2131296702 upward.
     */
    public static final int noScroll = 2131296708;
    public static final int none = 2131296709;
    public static final int normal = 2131296710;
    /**
     * The seven notif-prefixed names take 2131296711 through 2131296717. They precede
     * notification_background (2131296718) because 'A' and 'C' etc. are upper case and sort before
     * 'i'.
     */
    public static final int notifArtistNameTextView = 2131296711;
    public static final int notifCoverImageView = 2131296712;
    public static final int notifDataLayout = 2131296713;
    public static final int notifNextButton = 2131296714;
    public static final int notifPrevButton = 2131296715;
    public static final int notifToggleButton = 2131296716;
    public static final int notifTrackTextView = 2131296717;
    public static final int notification_background = 2131296718;
    public static final int notification_main_column = 2131296719;
    public static final int notification_main_column_container = 2131296720;
    public static final int notificationsTextView = 2131296722;
    /**
     * off (2131296723), offlineImageView (2131296724) and offlineLayout (2131296725) are followed
     * by offlineSwitch and three more second-run names, up to 2131296729.
     */
    public static final int off = 2131296723;
    public static final int offlineImageView = 2131296724;
    public static final int offlineLayout = 2131296725;
    public static final int on = 2131296731;
    public static final int one = 2131296732;
    /**
     * open_graph (2131296736) follows openInBrowserButton (2131296735) because 'I' (73) sorts
     * before '_' (95).
     */
    public static final int open_graph = 2131296736;
    public static final int orTextView = 2131296737;
    public static final int outline = 2131296738;
    public static final int packed = 2131296739;
    public static final int page = 2131296740;
    public static final int parallax = 2131296741;
    public static final int parent = 2131296742;
    public static final int parentPanel = 2131296743;
    public static final int parentRelative = 2131296744;
    public static final int parent_matrix = 2131296745;
    /**
     * passwordTextView (2131296750) sits between passwordRepeatInputLayout (2131296749) and
     * password_toggle (2131296751): 'R' < 'T' < '_'.
     */
    public static final int passwordTextView = 2131296750;
    public static final int password_toggle = 2131296751;
    public static final int path = 2131296752;
    public static final int pathRelative = 2131296753;
    public static final int peekHeight = 2131296755;
    public static final int percent = 2131296756;
    public static final int pin = 2131296757;
    public static final int plusTextView = 2131296765;
    public static final int position = 2131296767;
    public static final int positionChangeInTopTextView = 2131296768;
    public static final int postLayout = 2131296769;
    /**
     * proBigPriceLayout (2131296773) comes before proBigPricePeriodTextView (2131296774) from the
     * second run because 'L' (76) < 'P' (80).
     */
    public static final int proBigPriceLayout = 2131296773;
    /**
     * professionTitle jumps to 2131296789 because the pro-prefixed second-run names, with an
     * upper-case letter after "pro", all sort before lower-case 'f'. The last of them is
     * proTermsAndPolicyTextView at 2131296788.
     */
    public static final int professionTitle = 2131296789;
    /**
     * progress (2131296790), progressBar (2131296791), progressBarInner (2131296792) and
     * progress_bar (2131296793) are four distinct constants. progressBar and progress_bar differ
     * only by the underscore and case.
     */
    public static final int progress = 2131296790;
    public static final int progress_bar = 2131296793;
    public static final int progress_circular = 2131296794;
    public static final int progress_horizontal = 2131296795;
    public static final int radio = 2131296801;
    public static final int ratio = 2131296802;
    public static final int rectangles = 2131296804;
    /**
     * recycler_view (2131296806) and recyclerView (2131296805, second run) are distinct constants,
     * one value apart.
     */
    public static final int recycler_view = 2131296806;
    public static final int reverseSawtooth = 2131296814;
    public static final int right = 2131296815;
    public static final int right_icon = 2131296816;
    public static final int right_side = 2131296817;
    public static final int rounded = 2131296819;
    public static final int same_level = 2131296820;
    public static final int save_non_transition_alpha = 2131296822;
    public static final int save_overlay_view = 2131296823;
    public static final int sawtooth = 2131296824;
    public static final int scale = 2131296825;
    public static final int screen = 2131296826;
    public static final int scroll = 2131296827;
    public static final int scrollIndicatorDown = 2131296828;
    public static final int scrollIndicatorUp = 2131296829;
    public static final int scrollView = 2131296830;
    public static final int scrollable = 2131296831;
    public static final int scrollableContent = 2131296832;
    /**
     * search_badge (2131296836) follows searchView (2131296835) from the second run, because
     * upper-case letters sort before '_'.
     */
    public static final int search_badge = 2131296836;
    public static final int search_bar = 2131296837;
    public static final int search_button = 2131296838;
    public static final int search_close_btn = 2131296839;
    public static final int search_edit_frame = 2131296840;
    public static final int search_go_btn = 2131296841;
    public static final int search_mag_icon = 2131296842;
    public static final int search_plate = 2131296843;
    public static final int search_src_text = 2131296844;
    public static final int search_voice_btn = 2131296845;
    public static final int seekbar = 2131296847;
    public static final int seekbar_value = 2131296848;
    public static final int select_dialog_listview = 2131296850;
    public static final int selected = 2131296851;
    /**
     * sendMessageInputLayout (2131296856) follows sendMessageButton (2131296855) from the second
     * run: 'B' < 'I'.
     */
    public static final int sendMessageInputLayout = 2131296856;
    public static final int shortcut = 2131296862;
    public static final int showCustom = 2131296863;
    public static final int showHome = 2131296864;
    public static final int showTitle = 2131296865;
    public static final int signUpTextView = 2131296870;
    /**
     * sin (2131296871) follows signUpTextView (2131296870) from the second run: "sig" < "sin".
     */
    public static final int sin = 2131296871;
    public static final int skipCollapsed = 2131296872;
    public static final int slide = 2131296874;
    public static final int small = 2131296875;
    public static final int smallLabel = 2131296876;
    public static final int snackbar_action = 2131296877;
    public static final int snackbar_text = 2131296878;
    public static final int snap = 2131296879;
    public static final int snapMargins = 2131296880;
    public static final int spaceView = 2131296881;
    public static final int spacer = 2131296882;
    public static final int spinner = 2131296883;
    public static final int spinnerTextInputLayout = 2131296884;
    public static final int spline = 2131296885;
    public static final int split_action_bar = 2131296886;
    public static final int spread = 2131296887;
    public static final int spread_inside = 2131296888;
    public static final int square = 2131296889;
    public static final int src_atop = 2131296890;
    public static final int src_in = 2131296891;
    public static final int src_over = 2131296892;
    public static final int standard = 2131296893;
    public static final int start = 2131296894;
    public static final int startHorizontal = 2131296895;
    public static final int startVertical = 2131296896;
    public static final int staticLayout = 2131296897;
    public static final int staticPostLayout = 2131296898;
    /**
     * The value after statusTextView (2131296901, second run) is 2131296902: "statusT" <
     * "status_".
     */
    public static final int status_bar_latest_event_content = 2131296902;
    public static final int stop = 2131296903;
    public static final int stopButton = 2131296904;
    public static final int stretch = 2131296905;
    public static final int stylesTitle = 2131296909;
    public static final int subjectTextInputLayout = 2131296912;
    public static final int submenuarrow = 2131296913;
    public static final int submit_area = 2131296914;
    public static final int supportTextView = 2131296918;
    public static final int surface_view = 2131296919;
    public static final int swipeRevealLayout = 2131296920;
    public static final int switchWidget = 2131296921;
    public static final int tabMode = 2131296923;
    /**
     * The eight tag_-prefixed names fill 2131296925 through 2131296932 in a row.
     */
    public static final int tag_accessibility_actions = 2131296925;
    public static final int tag_accessibility_clickable_spans = 2131296926;
    public static final int tag_accessibility_heading = 2131296927;
    public static final int tag_accessibility_pane_title = 2131296928;
    public static final int tag_screen_reader_focusable = 2131296929;
    public static final int tag_transition_group = 2131296930;
    public static final int tag_unhandled_key_event_manager = 2131296931;
    public static final int tag_unhandled_key_listeners = 2131296932;
    public static final int test_checkbox_android_button_tint = 2131296936;
    public static final int test_checkbox_app_button_tint = 2131296937;
    /**
     * text is 2131296938, text2 is 2131296939 and textEnd is 2131296940: the bare prefix comes
     * first, then the digit, then the upper-case letter.
     */
    public static final int text = 2131296938;
    public static final int text2 = 2131296939;
    public static final int textEnd = 2131296940;
    public static final int textSpacerNoButtons = 2131296941;
    public static final int textSpacerNoTitle = 2131296942;
    public static final int textStart = 2131296943;
    public static final int text_input_end_icon = 2131296945;
    public static final int text_input_start_icon = 2131296946;
    public static final int textinput_counter = 2131296947;
    public static final int textinput_error = 2131296948;
    public static final int textinput_helper_text = 2131296949;
    public static final int textinput_prefix_text = 2131296950;
    public static final int textinput_suffix_text = 2131296951;
    public static final int texture_view = 2131296952;
    /**
     * time (2131296956) is followed by timeSeekBar (2131296957) and timeTextView (2131296958) from
     * the second run.
     */
    public static final int time = 2131296956;
    public static final int title = 2131296960;
    public static final int titleDividerNoCustom = 2131296961;
    public static final int titleLayout = 2131296962;
    public static final int title_template = 2131296964;
    public static final int toggle = 2131296967;
    public static final int toggles = 2131296969;
    public static final int top = 2131296970;
    public static final int topPanel = 2131296972;
    public static final int topicTextInputLayout = 2131296976;
    public static final int touch_outside = 2131296979;
    public static final int trackLayout = 2131296981;
    public static final int trackTypeImageView = 2131296982;
    public static final int transitionToEnd = 2131296986;
    public static final int transitionToStart = 2131296987;
    public static final int transition_current_scene = 2131296988;
    public static final int transition_layout_save = 2131296989;
    public static final int transition_position = 2131296990;
    public static final int transition_scene_layoutid_cache = 2131296991;
    public static final int transition_transform = 2131296992;
    public static final int triangle = 2131296993;
    public static final int unchecked = 2131296998;
    public static final int uniform = 2131296999;
    /**
     * unknown starts the values with the 2131297 prefix at 2131297000, just after uniform at
     * 2131296999.
     */
    public static final int unknown = 2131297000;
    public static final int unlabeled = 2131297001;
    public static final int up = 2131297002;
    public static final int urlNameTextView = 2131297006;
    public static final int useLogo = 2131297007;
    public static final int view_offset_helper = 2131297014;
    public static final int visible = 2131297015;
    public static final int webView = 2131297017;
    public static final int wide = 2131297018;
    public static final int withText = 2131297019;
    public static final int wrap = 2131297020;
    public static final int wrap_content = 2131297021;
    /**
     * zoom (2131297023) is the last name in this run but not the largest value. zoomedImageView in
     * the second run, at 2131297024, sorts after it because zoom is its prefix.
     */
    public static final int zoom = 2131297023;
    /**
     * A second run of fields starts here and restarts the alphabet. "public final static" means
     * the same as "public static final"; modifier order has no effect in Java. Its values fill the
     * gaps left above: aboutLayout takes 2131296270, right after TOP_START at 2131296269.
     */
    public final static int aboutLayout = 2131296270;
    public final static int aboutProfileTextView = 2131296271;
    public final static int acceptCheckBox = 2131296275;
    public final static int addPlaylistButton = 2131296331;
    public final static int addedToPlaylistsCountTextView = 2131296333;
    public final static int addressTextView = 2131296334;
    public final static int agreementTextView = 2131296337;
    public final static int artistNameTextView = 2131296345;
    public final static int artistsTextView = 2131296346;
    public final static int askQuestionTextView = 2131296348;
    public final static int attachFileButton = 2131296350;
    public final static int attachFileLayout = 2131296351;
    public final static int attachedFileImageView = 2131296352;
    public final static int attachedFileLayout = 2131296353;
    public final static int attachedFileNameTextView = 2131296354;
    public final static int attachedFileTextView = 2131296355;
    public final static int avatarBgImageView = 2131296361;
    public final static int avatarImageView = 2131296362;
    public final static int avatarLayout = 2131296363;
    public final static int averageTimeTextView = 2131296364;
    public final static int backButton = 2131296365;
    public final static int bigPriceLayout = 2131296369;
    public final static int bigPricePeriodTextView = 2131296370;
    public final static int bigPriceTextView = 2131296371;
    public final static int bioEditText = 2131296372;
    public final static int bioLayout = 2131296373;
    public final static int bioTextView = 2131296375;
    public final static int bodyTextView = 2131296377;
    public final static int bottomInfoTextView = 2131296379;
    public final static int bottomProgressBar = 2131296381;
    public final static int cancelButton = 2131296394;
    public final static int categoryHeaderTextView = 2131296397;
    /**
     * checkBox (2131296403) differs from checkbox (2131296406) only in letter case. The two names
     * refer to different constants, so swapping one for the other silently yields a different
     * value.
     */
    public final static int checkBox = 2131296403;
    public final static int checkButton = 2131296404;
    public final static int checkMailTextView = 2131296405;
    public final static int cityEditText = 2131296414;
    public final static int cityTextInputLayout = 2131296415;
    public final static int clearTextButton = 2131296416;
    public final static int closeButton = 2131296420;
    public final static int closeImageZoomed = 2131296421;
    public final static int closeTicketButton = 2131296422;
    public final static int collapseButton = 2131296424;
    public final static int collapsingLayout = 2131296425;
    public final static int commentEditText = 2131296437;
    public final static int commentLayout = 2131296438;
    public final static int commentProgressBar = 2131296439;
    public final static int commentTextView = 2131296440;
    public final static int commentsRecyclerView = 2131296441;
    public final static int confirmButton = 2131296442;
    public final static int container = 2131296445;
    public final static int contentLayout = 2131296447;
    public final static int copyLinkButton = 2131296450;
    public final static int countryEditText = 2131296452;
    public final static int countryTextView = 2131296454;
    public final static int createAccountButton = 2131296456;
    public final static int createTicketButton = 2131296457;
    public final static int currentPasswordEditText = 2131296459;
    public final static int currentPasswordTextInputLayout = 2131296460;
    public final static int currentStatusTextView = 2131296461;
    public final static int currentTimeTextView = 2131296462;
    public final static int dateAndIdTextView = 2131296468;
    public final static int dateTextView = 2131296469;
    public final static int dateView = 2131296470;
    public final static int doneButton = 2131296489;
    public final static int downloadButton = 2131296490;
    public final static int downloadCountTextView = 2131296491;
    public final static int downloadLayout = 2131296492;
    public final static int downloadTextView = 2131296493;
    public final static int drawerLayout = 2131296498;
    public final static int editButton = 2131296504;
    public final static int emailEditText = 2131296506;
    public final static int emailLayout = 2131296507;
    public final static int emailSwitchView = 2131296508;
    public final static int emailTextInputLayout = 2131296509;
    public final static int errorLayout = 2131296517;
    public final static int errorTextView = 2131296518;
    public final static int extraActionsButton = 2131296543;
    public final static int extraActionsLayout = 2131296544;
    /**
     * faceBookButton (2131296545) and facebookButton (2131296546) differ only in the case of one
     * letter and hold different values.
     */
    public final static int faceBookButton = 2131296545;
    public final static int facebookButton = 2131296546;
    public final static int faqTextView = 2131296548;
    public final static int favoriteGenresLayout = 2131296549;
    public final static int favoriteGenresRecyclerView = 2131296550;
    public final static int favoriteGenresTextView = 2131296551;
    public final static int favoriteGenresTitle = 2131296552;
    public final static int favoriteStylesLayout = 2131296553;
    public final static int favoriteStylesTextView = 2131296554;
    public final static int featuresRecyclerView = 2131296555;
    public final static int feedSettingsButton = 2131296556;
    public final static int filterNameTextView = 2131296561;
    public final static int filtersRecyclerView = 2131296563;
    public final static int firstRadiobutton = 2131296564;
    public final static int friendButton = 2131296572;
    public final static int genderLayout = 2131296573;
    public final static int genderTextView = 2131296574;
    /**
     * genreTextView (2131296576) lies one above genreMenuTextView in the first run, which holds
     * 2131296575.
     */
    public final static int genreTextView = 2131296576;
    public final static int goToFaqView = 2131296579;
    public final static int goToTicketsButton = 2131296580;
    public final static int googleSignInButton = 2131296582;
    public final static int headerTextView = 2131296588;
    public final static int hiddenStatusImageView = 2131296591;
    public final static int hidePlayerButton = 2131296592;
    /**
     * iconView (2131296599) sits between iconImageView (2131296598) and icon_frame (2131296600)
     * from the first run.
     */
    public final static int iconView = 2131296599;
    public final static int idTextView = 2131296603;
    public final static int imageZoomedLayout = 2131296610;
    public final static int infoImageView = 2131296612;
    public final static int inputLayout = 2131296614;
    public final static int jobTextView = 2131296618;
    public final static int jobsLayout = 2131296619;
    public final static int jobsRecyclerView = 2131296620;
    public final static int jobsTextView = 2131296621;
    public final static int labelDividerView = 2131296624;
    public final static int labelLayout = 2131296625;
    public final static int labelTextView = 2131296626;
    public final static int likeButton = 2131296633;
    public final static int likesCountTextView = 2131296634;
    public final static int locationLayout = 2131296640;
    public final static int locationTextView = 2131296641;
    public final static int loginEditText = 2131296642;
    public final static int loginInputLayout = 2131296643;
    public final static int mainLayout = 2131296647;
    public final static int mainRecyclerView = 2131296648;
    public final static int menuRecyclerView = 2131296651;
    public final static int messageEditText = 2131296654;
    public final static int messagesRecyclerView = 2131296659;
    public final static int mixesView = 2131296662;
    public final static int mobileLayout = 2131296663;
    public final static int nameEditText = 2131296693;
    public final static int nameInputLayout = 2131296694;
    public final static int nameTextView = 2131296696;
    public final static int nestedScrollView = 2131296699;
    public final static int newMixesView = 2131296702;
    public final static int newPasswordEditText = 2131296703;
    public final static int newPasswordInputLayout = 2131296704;
    public final static int newTracksView = 2131296705;
    public final static int nextButton = 2131296706;
    public final static int nickNameTextView = 2131296707;
    public final static int notificationsRecyclerView = 2131296721;
    public final static int offlineSwitch = 2131296726;
    public final static int offlineTextView = 2131296727;
    public final static int offlineTracksAmountTextView = 2131296728;
    public final static int offlineTracksSeekBar = 2131296729;
    public final static int okView = 2131296730;
    public final static int onlineImageView = 2131296733;
    public final static int openChatButton = 2131296734;
    public final static int openInBrowserButton = 2131296735;
    public final static int passwordEditText = 2131296746;
    public final static int passwordInputLayout = 2131296747;
    public final static int passwordRepeatEditText = 2131296748;
    public final static int passwordRepeatInputLayout = 2131296749;
    public final static int pauseSecondaryButton = 2131296754;
    public final static int playMainButton = 2131296758;
    public final static int playPauseIconImageView = 2131296759;
    public final static int playSecondaryButton = 2131296760;
    public final static int playerExtendedLayout = 2131296761;
    public final static int playerSecondaryLayout = 2131296762;
    public final static int playlistTitleTextView = 2131296763;
    public final static int playlistsRecyclerView = 2131296764;
    public final static int policyTextView = 2131296766;
    public final static int premiumEndsDateTextView = 2131296770;
    public final static int previousButton = 2131296771;
    public final static int priceSmallTextView = 2131296772;
    public final static int proBigPricePeriodTextView = 2131296774;
    public final static int proBigPriceTextView = 2131296775;
    public final static int proCurrentStatusTextView = 2131296776;
    public final static int proDiscountTextView = 2131296777;
    public final static int proFeaturesRecyclerView = 2131296778;
    public final static int proLayout = 2131296779;
    public final static int proPeriodSeekBar = 2131296780;
    public final static int proPeriodTextView = 2131296781;
    public final static int proPriceSmallTextView = 2131296782;
    public final static int proPurchaseButton = 2131296783;
    public final static int proSaleLayout = 2131296784;
    public final static int proSalePriceTextView = 2131296785;
    public final static int proSaveSalePriceTextView = 2131296786;
    public final static int proSubTitleTextView = 2131296787;
    public final static int proTermsAndPolicyTextView = 2131296788;
    public final static int progressBar = 2131296791;
    public final static int progressBarInner = 2131296792;
    public final static int purchaseButton = 2131296796;
    public final static int pushLayout = 2131296797;
    public final static int pushSwitchView = 2131296798;
    public final static int qualityLayout = 2131296799;
    public final static int qualityTextView = 2131296800;
    public final static int recoverButton = 2131296803;
    /**
     * recyclerView (2131296805) is a different constant from recycler_view (2131296806) in the
     * first run.
     */
    public final static int recyclerView = 2131296805;
    public final static int releaseDividerView = 2131296807;
    public final static int releaseLayout = 2131296808;
    public final static int releaseTextView = 2131296809;
    public final static int removeAttachedImageButton = 2131296810;
    public final static int removePhotoTextView = 2131296811;
    public final static int repeatActiveImageView = 2131296812;
    public final static int repeatButton = 2131296813;
    public final static int rootLayout = 2131296818;
    public final static int saveButton = 2131296821;
    public final static int searchButton = 2131296833;
    public final static int searchEditText = 2131296834;
    public final static int searchView = 2131296835;
    public final static int secondRadiobutton = 2131296846;
    public final static int selectButton = 2131296849;
    public final static int sendCommentButton = 2131296852;
    public final static int sendLinkButton = 2131296853;
    public final static int sendLinkTextView = 2131296854;
    public final static int sendMessageButton = 2131296855;
    public final static int sendToFriendButton = 2131296857;
    public final static int sendToFriendCountTextView = 2131296858;
    public final static int settingsNameTextView = 2131296859;
    public final static int shareButton = 2131296860;
    public final static int sharePlaylistButton = 2131296861;
    public final static int showTrackButton = 2131296866;
    public final static int shuffleActiveImageView = 2131296867;
    public final static int shuffleButton = 2131296868;
    public final static int signInButton = 2131296869;
    public final static int skipListenedTracksImageView = 2131296873;
    public final static int statusIconView = 2131296899;
    public final static int statusImageView = 2131296900;
    public final static int statusTextView = 2131296901;
    public final static int stylePartsRecyclerView = 2131296906;
    public final static int styleTextView = 2131296907;
    public final static int stylesTextView = 2131296908;
    public final static int subTitleTextView = 2131296910;
    public final static int subjectEditText = 2131296911;
    public final static int suggestionBodyTextView = 2131296915;
    public final static int suggestionTitleTextView = 2131296916;
    public final static int suggestionsRecyclerView = 2131296917;
    public final static int tabLayout = 2131296922;
    public final static int tabsRecyclerView = 2131296924;
    public final static int takePhotoTextView = 2131296933;
    public final static int termsAndPolicyTextView = 2131296934;
    public final static int termsTextView = 2131296935;
    public final static int textView = 2131296944;
    public final static int ticketCreatedBodyTextView = 2131296953;
    public final static int ticketInfoRecyclerView = 2131296954;
    public final static int ticketsRecyclerView = 2131296955;
    public final static int timeSeekBar = 2131296957;
    public final static int timeTextView = 2131296958;
    public final static int timesListenedTextView = 2131296959;
    public final static int titleTextView = 2131296963;
    public final static int toFriendsButton = 2131296965;
    public final static int toSubscriptionsButton = 2131296966;
    public final static int toggleDrawerButton = 2131296968;
    public final static int topMixesView = 2131296971;
    public final static int topTracksView = 2131296973;
    public final static int topicEditText = 2131296974;
    public final static int topicSpinner = 2131296975;
    public final static int topicTextView = 2131296977;
    public final static int totalTimeTextView = 2131296978;
    public final static int trackCoverImageView = 2131296980;
    public final static int tracksProgressBar = 2131296983;
    public final static int tracksRecyclerView = 2131296984;
    public final static int tracksView = 2131296985;
    public final static int tryAgainButton = 2131296994;
    public final static int tryLoadingCommentsButton = 2131296995;
    public final static int twitterButton = 2131296996;
    public final static int typeTextView = 2131296997;
    public final static int uploadPhotoTextView = 2131297003;
    public final static int urlNameEditText = 2131297004;
    public final static int urlNameInputLayout = 2131297005;
    public final static int userAvatarImageView = 2131297008;
    public final static int userInfoTextView = 2131297009;
    public final static int userNameDividerView = 2131297010;
    public final static int userNameLayout = 2131297011;
    public final static int userNameTextView = 2131297012;
    public final static int viewPager = 2131297013;
    public final static int vkButton = 2131297016;
    /**
     * yearTextView (2131297022) sits just below zoom (2131297023) from the first run.
     */
    public final static int yearTextView = 2131297022;
    /**
     * zoomedImageView holds the largest value here, 2131297024, and ALT holds the smallest,
     * 2131296256. That span covers 2131297024 - 2131296256 + 1 = 769 integers, which equals the
     * 769 constants declared. So a repeated value would have to leave some integer in the range
     * without a name. The largest value sits 2147483647 - 2131297024 = 16186623 below
     * Integer.MAX_VALUE.
     */
    public final static int zoomedImageView = 2131297024;
}
