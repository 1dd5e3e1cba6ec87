package rentedor;

import java.util.ArrayList;

/**
 * One spectrum, matched within tolerance Da.
 */
public class PGraph extends ArrayList<Peak>
{
	double tolerance;
	
	public PGraph(double tol)
	{
		tolerance = tol;
	}
	/**
	 * Normalizes to the strongest peak and clears every mark.
	 */
	public void refresh()
	{
		double max = 0;
		for (Peak p : this)
			max = Math.max(max, p.intensity);
		for (Peak p : this)
		{
			p.norm = p.intensity/max;
			p.mark = 0;
		}
	}
	/**
	 * The strongest peak within tolerance of mz whose mark lacks kind, or -1.
	 */
	private int match(double mz, int kind)
	{
		int index = -1;
		for (int i = 0; i < size(); i++)
		{
			Peak p = get(i);
			if(Math.abs(p.mass-mz) <= tolerance && (p.mark & kind) == 0
					&& (index == -1 || p.intensity > get(index).intensity))
				index = i;
		}
		return index;
	}
	public int getIndexOfMatchedPeak(double mz)
	{
		return match(mz, 0);
	}
	public double getNormOfMatchedPeak(double mz)
	{
		int index = match(mz, 0);
		return index == -1 ? 0 : get(index).norm;
	}
	/**
	 * Counts a peak once for each kind until the next refresh.
	 */
	public double getNormOfMatchedPeak(double mz, int kind)
	{
		int index = match(mz, kind);
		if(index == -1)
			return 0;
		get(index).mark |= kind;
		return get(index).norm;
	}
	/**
	 * Peaks of water and ammonia losses, and of CO loss for N-terminal ions, from the ion at index.
	 */
	public double getSupportingScore(int index, int terminal, int charge, double factor)
	{
		double mass = get(index).mass;
		double score = getNormOfMatchedPeak(mass-18.0105647/charge) + getNormOfMatchedPeak(mass-17.026549/charge);
		if(terminal == 0)
			score += getNormOfMatchedPeak(mass-27.99491463/charge);
		return score*factor;
	}
}
