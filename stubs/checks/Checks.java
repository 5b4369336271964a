package checks;

/** Stand-in for the renamed SDK's parameter checks (not served). */
public class Checks {

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
