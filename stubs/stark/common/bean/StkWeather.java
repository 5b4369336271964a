package stark.common.bean;

/** Stand-in for the maker's SDK (not served): the weather as the server answers it. */
public class StkWeather {

    public String city;
    public String weather;
}
