package stark.common.apis.base;

/** Stand-in for the maker's SDK (not served): the weather handed to the app; the fields of StkWeather. */
public class Weather {

    public String city;
    public String weather;
}
