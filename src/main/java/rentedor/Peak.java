package rentedor;

/**
 * One observed peak. mark holds the kinds it has been counted for.
 */
public class Peak
{
	double mass, intensity;
	double norm = 0;
	int mark = 0;
	
	public Peak(double mass, double intensity)
	{
		this.mass = mass; this.intensity = intensity;
	}
}
