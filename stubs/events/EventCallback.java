package events;

/** Stand-in for the maker's renamed event SDK (not served); the project calls none of its members. */
public interface EventCallback {
}
