package out.treu.caller.nam.location.single;

/**
 * Wrapper class for the resources
 */
public final class Xml {

    /**
     * ID of the XML resource named settings; it must match the packaged resources.
     */
    public static final int settings = 2131034112;
}
