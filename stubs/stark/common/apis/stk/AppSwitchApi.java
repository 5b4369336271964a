package stark.common.apis.stk;

/** Stand-in for the maker's SDK (not served): where a switch answer is cached. */
public class AppSwitchApi {

    public static String getCacheKey(String name) {
        return "app_switch_" + name;
    }
}
