/*
 * Holds a table of named int constants as static final compile-time constants, which javac inlines
 * into the classes that reference them. Values rise strictly in declaration order from 2131165190
 * to 2131165320 and no two fields share one, so a search by value finds at most one name. Every
 * value here lies below the range used in Strings, which starts at 2131427328, so an identifier
 * from this table never equals one from that table.
 */
package a.b.d.a;

public final class Ids {
    /**
     * action_bar through action_text form a run of seventeen consecutive values, 2131165190 to
     * 2131165206. Elsewhere the steps skip, as from alertTitle at 2131165210 to async at
     * 2131165213, so no constant may be computed by adding an offset to another.
     */
    public static final int action_bar = 2131165190;
    public static final int action_bar_activity_content = 2131165191;
    public static final int action_bar_container = 2131165192;
    public static final int action_bar_root = 2131165193;
    public static final int action_bar_spinner = 2131165194;
    public static final int action_bar_subtitle = 2131165195;
    public static final int action_bar_title = 2131165196;
    /**
     * action_container, action_divider, action_image, action_text and actions carry the same
     * values as the same-named fields of NotificationIds, and so do the later async, icon, line,
     * notification_, tag_, text, time and title entries.
     */
    public static final int action_container = 2131165197;
    public static final int action_context_bar = 2131165198;
    public static final int action_divider = 2131165199;
    public static final int action_image = 2131165200;
    public static final int action_menu_divider = 2131165201;
    public static final int action_menu_presenter = 2131165202;
    public static final int action_mode_bar = 2131165203;
    public static final int action_mode_bar_stub = 2131165204;
    public static final int action_mode_close_button = 2131165205;
    public static final int action_text = 2131165206;
    public static final int actions = 2131165207;
    public static final int activity_chooser_view_content = 2131165208;
    public static final int add = 2131165209;
    public static final int alertTitle = 2131165210;
    public static final int async = 2131165213;
    public static final int blocking = 2131165215;
    public static final int bottom = 2131165216;
    public static final int buttonPanel = 2131165217;
    public static final int checkbox = 2131165221;
    public static final int chronometer = 2131165222;
    public static final int content = 2131165226;
    public static final int contentPanel = 2131165227;
    public static final int custom = 2131165228;
    public static final int customPanel = 2131165229;
    public static final int decor_content_parent = 2131165230;
    public static final int default_activity_button = 2131165231;
    public static final int edit_query = 2131165233;
    public static final int end = 2131165234;
    public static final int expand_activities_button = 2131165235;
    public static final int expanded_menu = 2131165236;
    public static final int forever = 2131165240;
    public static final int group_divider = 2131165241;
    public static final int home = 2131165242;
    public static final int icon = 2131165244;
    public static final int icon_group = 2131165245;
    public static final int image = 2131165247;
    public static final int info = 2131165248;
    public static final int italic = 2131165249;
    public static final int left = 2131165250;
    public static final int line1 = 2131165251;
    public static final int line3 = 2131165252;
    /**
     * listMode comes before list_item because uppercase letters sort before the underscore; names
     * here follow character-code order, not case-insensitive order, and the values ascend with
     * them.
     */
    public static final int listMode = 2131165253;
    public static final int list_item = 2131165254;
    public static final int message = 2131165255;
    public static final int multiply = 2131165257;
    public static final int none = 2131165259;
    public static final int normal = 2131165260;
    public static final int notification_background = 2131165261;
    public static final int notification_main_column = 2131165262;
    public static final int notification_main_column_container = 2131165263;
    public static final int parentPanel = 2131165264;
    public static final int progress_circular = 2131165265;
    public static final int progress_horizontal = 2131165266;
    public static final int radio = 2131165267;
    public static final int right = 2131165268;
    public static final int right_icon = 2131165269;
    public static final int right_side = 2131165270;
    public static final int screen = 2131165271;
    public static final int scrollIndicatorDown = 2131165272;
    public static final int scrollIndicatorUp = 2131165273;
    public static final int scrollView = 2131165274;
    /**
     * search_badge through search_voice_btn are ten consecutive values, 2131165275 to 2131165284.
     */
    public static final int search_badge = 2131165275;
    public static final int search_bar = 2131165276;
    public static final int search_button = 2131165277;
    public static final int search_close_btn = 2131165278;
    public static final int search_edit_frame = 2131165279;
    public static final int search_go_btn = 2131165280;
    public static final int search_mag_icon = 2131165281;
    public static final int search_plate = 2131165282;
    public static final int search_src_text = 2131165283;
    public static final int search_voice_btn = 2131165284;
    public static final int select_dialog_listview = 2131165285;
    public static final int shortcut = 2131165286;
    public static final int spacer = 2131165290;
    public static final int split_action_bar = 2131165291;
    public static final int src_atop = 2131165292;
    public static final int src_in = 2131165293;
    public static final int src_over = 2131165294;
    public static final int start = 2131165295;
    public static final int submenuarrow = 2131165298;
    public static final int submit_area = 2131165299;
    public static final int tabMode = 2131165300;
    /**
     * The three tag_ values, 2131165301 to 2131165303, are shared with NotificationIds.
     */
    public static final int tag_transition_group = 2131165301;
    public static final int tag_unhandled_key_event_manager = 2131165302;
    public static final int tag_unhandled_key_listeners = 2131165303;
    public static final int text = 2131165304;
    public static final int text2 = 2131165305;
    public static final int textSpacerNoButtons = 2131165306;
    public static final int textSpacerNoTitle = 2131165307;
    public static final int time = 2131165308;
    public static final int title = 2131165311;
    public static final int titleDividerNoCustom = 2131165312;
    public static final int title_template = 2131165313;
    public static final int top = 2131165314;
    public static final int topPanel = 2131165315;
    public static final int uniform = 2131165316;
    public static final int up = 2131165317;
    /**
     * wrap_content holds the largest value in the table, 2131165320.
     */
    public static final int wrap_content = 2131165320;
}
