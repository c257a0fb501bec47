/*
 * Holds attribute resource ids as public integer constants; three are assigned in the static block
 * instead of at their declarations.
 */
package app.ids;

public final class AttrIds {
    public static final int alpha;
    public static final int font = 2130969082;
    public static final int fontProviderAuthority = 2130969084;
    public static final int fontProviderCerts = 2130969085;
    public static final int fontProviderFetchStrategy = 2130969086;
    public static final int fontProviderFetchTimeout = 2130969087;
    public static final int fontProviderPackage = 2130969088;
    public static final int fontProviderQuery = 2130969089;
    public static final int fontProviderSystemFontFamily = 2130969090;
    public static final int fontStyle = 2130969091;
    public static final int fontVariationSettings = 2130969092;
    public static final int fontWeight = 2130969093;
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns = 2130969465;
    public static final int shortcutMatchRequired = 2130969517;
    public static final int ttcIndex = 2130969747;

    static {
        // Constants set in a static block are not compile-time constants, so other classes read
        // these three at run time rather than copying them in when they compile.
        alpha = 2130968623;
        lStar = 2130969186;
        nestedScrollViewStyle = 2130969407;
    }
}
