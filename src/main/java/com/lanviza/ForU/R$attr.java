/*
 * Holds int IDs for attribute resources as public compile-time constants. They are declared in
 * name order rather than value order, so neighbours in the file are seldom numeric neighbours.
 * Related names instead share runs of consecutive values, which the comments below trace.
 */
package com.lanviza.ForU;

/**
 * Because these are static final ints with constant initialisers, their values are copied into
 * each class that reads them when that class compiles. Changing a number here therefore leaves
 * classes already compiled against the old number unchanged.
 */
public final class R$attr {
    /**
     * absListViewStyle holds 2130771968, the lowest value in this class, while
     * accessibilityFocusable just below jumps to 2130772092. Finding a name by its number means
     * scanning the whole list, not following file order.
     */
    public static final int absListViewStyle = 2130771968;
    public static final int accessibilityFocusable = 2130772092;
    public static final int addStatesFromChildren = 2130772101;
    public static final int alpha = 2130772076;
    public static final int alwaysDrawnWithCache = 2130772100;
    public static final int animateLayoutChanges = 2130772094;
    public static final int animationCache = 2130772098;
    /**
     * corner_radius 2130772019, border_width 2130772020, border_color 2130772021,
     * mutate_background 2130772022 and oval 2130772023 form one run of consecutive IDs.
     */
    public static final int border_color = 2130772021;
    public static final int border_width = 2130772020;
    public static final int cacheColorHint = 2130771981;
    public static final int centered = 2130771969;
    public static final int choiceMode = 2130771984;
    public static final int clickable = 2130772062;
    public static final int clipChildren = 2130772095;
    public static final int clipToPadding = 2130772096;
    public static final int contentDescription = 2130772073;
    public static final int contentView = 2130772016;
    public static final int corner_radius = 2130772019;
    public static final int cropImageStyle = 2130771970;
    public static final int defDrawable = 2130771987;
    public static final int degree = 2130771997;
    public static final int descendantFocusability = 2130772102;
    public static final int dividerHeight = 2130771998;
    public static final int drawSelectorOnTop = 2130771976;
    public static final int drawingCacheQuality = 2130772066;
    public static final int duplicateParentState = 2130772068;
    public static final int fadeScrollbars = 2130772044;
    public static final int fadingEdge = 2130772054;
    public static final int fadingEdgeLength = 2130772056;
    public static final int fastScrollAlwaysVisible = 2130771985;
    public static final int fastScrollEnabled = 2130771982;
    /**
     * fillColor 2130771989, pageColor 2130771990, radius 2130771991, snap 2130771992 and
     * strokeColor 2130771993 form one consecutive run.
     */
    public static final int fillColor = 2130771989;
    public static final int filterTouchesWhenObscured = 2130772065;
    public static final int fitsSystemWindows = 2130772040;
    public static final int focusable = 2130772037;
    public static final int focusableInTouchMode = 2130772038;
    public static final int footerDividersEnabled = 2130772000;
    public static final int footer_hint = 2130772105;
    public static final int hapticFeedbackEnabled = 2130772072;
    public static final int headerDividersEnabled = 2130771999;
    public static final int headerView = 2130772015;
    public static final int highlightColor = 2130771994;
    /**
     * id 2130772026, tag 2130772027, scrollX 2130772028 and scrollY 2130772029 are consecutive,
     * and the padding run at 2130772030 continues straight after them.
     */
    public static final int id = 2130772026;
    public static final int importantForAccessibility = 2130772091;
    public static final int isHeaderParallax = 2130772018;
    public static final int isScrollContainer = 2130772043;
    public static final int keepScreenOn = 2130772067;
    public static final int layerType = 2130772087;
    public static final int layoutAnimation = 2130772097;
    public static final int layoutDirection = 2130772088;
    public static final int leftText = 2130772024;
    public static final int listSelector = 2130771975;
    public static final int listViewStyle = 2130771971;
    public static final int longClickable = 2130772063;
    public static final int minHeight = 2130772069;
    public static final int minWidth = 2130772070;
    public static final int mutate_background = 2130772022;
    /**
     * The nextFocus names take Left 2130772057, Right 2130772058, Up 2130772059, Down 2130772060
     * and Forward 2130772061, an order unlike their alphabetical order here.
     */
    public static final int nextFocusDown = 2130772060;
    public static final int nextFocusForward = 2130772061;
    public static final int nextFocusLeft = 2130772057;
    public static final int nextFocusRight = 2130772058;
    public static final int nextFocusUp = 2130772059;
    public static final int onClick = 2130772074;
    public static final int oval = 2130772023;
    public static final int overScrollFooter = 2130772002;
    public static final int overScrollHeader = 2130772001;
    public static final int overScrollMode = 2130772075;
    /**
     * padding takes 2130772030, and by last two digits its sides follow as Left 31, Top 32, Right
     * 33, Bottom 34, Start 35 and End 36, so paddingEnd is 2130772036.
     */
    public static final int padding = 2130772030;
    public static final int paddingBottom = 2130772034;
    public static final int paddingEnd = 2130772036;
    public static final int paddingLeft = 2130772031;
    public static final int paddingRight = 2130772033;
    public static final int paddingStart = 2130772035;
    public static final int paddingTop = 2130772032;
    public static final int pageColor = 2130771990;
    public static final int persistentDrawingCache = 2130772099;
    /**
     * plaColumnNumber 2130772003 is followed by plaLandscapeColumnNumber 2130772004, then
     * plaColumnPaddingLeft 2130772005 and plaColumnPaddingRight 2130772006.
     */
    public static final int plaColumnNumber = 2130772003;
    public static final int plaColumnPaddingLeft = 2130772005;
    public static final int plaColumnPaddingRight = 2130772006;
    public static final int plaLandscapeColumnNumber = 2130772004;
    /**
     * The ptr names hold 2130772010 to 2130772014 in the order ptrHeight, ptrSpinnerMarginRight,
     * ptrArrowMarginRight, ptrTextSize, ptrLastUpdateTextSize, directly after text at 2130772009.
     */
    public static final int ptrArrowMarginRight = 2130772012;
    public static final int ptrHeight = 2130772010;
    public static final int ptrLastUpdateTextSize = 2130772014;
    public static final int ptrSpinnerMarginRight = 2130772011;
    public static final int ptrTextSize = 2130772013;
    public static final int radius = 2130771991;
    public static final int requiresFadingEdge = 2130772055;
    public static final int rightText = 2130772025;
    /**
     * By last two digits, alpha 2130772076 opens a run of translationX 77, translationY 78,
     * transformPivotX 79, transformPivotY 80, rotation 81, rotationX 82, rotationY 83, scaleX 84
     * and scaleY 85.
     */
    public static final int rotation = 2130772081;
    public static final int rotationX = 2130772082;
    public static final int rotationY = 2130772083;
    public static final int saveEnabled = 2130772064;
    public static final int scaleX = 2130772084;
    public static final int scaleY = 2130772085;
    public static final int scrollX = 2130772028;
    public static final int scrollY = 2130772029;
    /**
     * scrollbars 2130772041 opens a run by last two digits: scrollbarStyle 42, isScrollContainer
     * 43, fadeScrollbars 44, scrollbarFadeDuration 45, scrollbarDefaultDelayBeforeFade 46 and
     * scrollbarSize 47. The thumbs and tracks take 48 to 51, and the two always-draw flags take 52
     * and 53.
     */
    public static final int scrollbarAlwaysDrawHorizontalTrack = 2130772052;
    public static final int scrollbarAlwaysDrawVerticalTrack = 2130772053;
    public static final int scrollbarDefaultDelayBeforeFade = 2130772046;
    public static final int scrollbarFadeDuration = 2130772045;
    public static final int scrollbarSize = 2130772047;
    public static final int scrollbarStyle = 2130772042;
    public static final int scrollbarThumbHorizontal = 2130772048;
    public static final int scrollbarThumbVertical = 2130772049;
    public static final int scrollbarTrackHorizontal = 2130772050;
    public static final int scrollbarTrackVertical = 2130772051;
    public static final int scrollbars = 2130772041;
    public static final int scrollingCache = 2130771978;
    public static final int selectedColor = 2130771972;
    public static final int shape = 2130771986;
    public static final int showHandles = 2130771996;
    public static final int showThirds = 2130771995;
    public static final int sidebuffer = 2130772093;
    public static final int smoothScrollbar = 2130771983;
    public static final int snap = 2130771992;
    public static final int soundEffectsEnabled = 2130772071;
    public static final int splitMotionEvents = 2130772103;
    public static final int stackFromBottom = 2130771977;
    public static final int strokeColor = 2130771993;
    public static final int strokeWidth = 2130771973;
    public static final int tag = 2130772027;
    public static final int text = 2130772009;
    public static final int textAlignment = 2130772090;
    public static final int textColor = 2130772007;
    public static final int textDirection = 2130772089;
    public static final int textFilterEnabled = 2130771979;
    public static final int textSize = 2130772008;
    public static final int thickness_width = 2130771988;
    public static final int transcriptMode = 2130771980;
    public static final int transformPivotX = 2130772079;
    public static final int transformPivotY = 2130772080;
    public static final int translationX = 2130772077;
    public static final int translationY = 2130772078;
    public static final int unselectedColor = 2130771974;
    public static final int verticalScrollbarPosition = 2130772086;
    public static final int visibility = 2130772039;
    public static final int vpiCirclePageIndicatorStyle = 2130772104;
    public static final int zoomView = 2130772017;
}
