package app.res;

/**
 * Same rule as the other ID holders: each value equals its name's number, and the fields stay
 * reassignable.
 */
public abstract class IntegerIds {
    public static int integerId2132017165 = 2132017165;
    public static int integerId2132017522 = 2132017522;
    public static int integerId2132017681 = 2132017681;
    public static int integerId2132017682 = 2132017682;
    public static int integerId2132017707 = 2132017707;

    public IntegerIds() {
    }
}
