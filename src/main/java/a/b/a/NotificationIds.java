/*
 * Holds named int constants, one static final field per name. Because each is a static final int
 * set from a literal, it is a compile-time constant that javac copies into every class that uses
 * it, so a changed value reaches a caller only after that caller is recompiled.
 */
package a.b.a;

/**
 * Each name and value here also appears unchanged in a.b.d.a.Ids; for example, action_container is
 * 2131165197 in both. Editing one table alone makes the two disagree.
 */
public final class NotificationIds {
    public static final int action_container = 2131165197;
    public static final int action_divider = 2131165199;
    public static final int action_image = 2131165200;
    public static final int action_text = 2131165206;
    public static final int actions = 2131165207;
    public static final int async = 2131165213;
    public static final int blocking = 2131165215;
    public static final int chronometer = 2131165222;
    public static final int forever = 2131165240;
    public static final int icon = 2131165244;
    public static final int icon_group = 2131165245;
    public static final int info = 2131165248;
    public static final int italic = 2131165249;
    public static final int line1 = 2131165251;
    public static final int line3 = 2131165252;
    public static final int normal = 2131165260;
    public static final int notification_background = 2131165261;
    public static final int notification_main_column = 2131165262;
    public static final int notification_main_column_container = 2131165263;
    public static final int right_icon = 2131165269;
    public static final int right_side = 2131165270;
    public static final int tag_transition_group = 2131165301;
    public static final int tag_unhandled_key_event_manager = 2131165302;
    public static final int tag_unhandled_key_listeners = 2131165303;
    public static final int text = 2131165304;
    public static final int text2 = 2131165305;
    public static final int time = 2131165308;
    public static final int title = 2131165311;
}
