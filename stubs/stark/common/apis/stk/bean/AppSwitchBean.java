package stark.common.apis.stk.bean;

/** Stand-in for the maker's SDK (not served): a switch answer; 0 is off. */
public class AppSwitchBean {

    public int value;
}
