package dbond;

/**
 * Mass constants of a disulfide bond.
 */
public class CLyns
{
	public static double dehydro = -1.007825035;
	public static double didehydro = -2.01565007;
	public static double cysBlocked = 57.021464;
}
