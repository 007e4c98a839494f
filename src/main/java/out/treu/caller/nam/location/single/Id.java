package out.treu.caller.nam.location.single;

/**
 * Wrapper class for the resources
 */
public final class Id {

    /**
     * Two view IDs, one apart; each must match the ID the packaged resources give that name.
     */
    public static final int addcontact_block = 2131623936;
    public static final int share = 2131623937;
}
