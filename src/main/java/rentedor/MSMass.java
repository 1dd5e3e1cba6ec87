package rentedor;

/**
 * Monoisotopic masses.
 */
public class MSMass
{
	/**
	 * Residue mass of a standard amino acid, -1 for any other letter.
	 */
	public static double getAAMass(char aa)
	{
		switch(aa)
		{
			case 'G': return 57.02146;
			case 'A': return 71.03711;
			case 'S': return 87.03203;
			case 'P': return 97.05276;
			case 'V': return 99.06841;
			case 'T': return 101.04768;
			case 'C': return 103.00919;
			case 'L': return 113.08406;
			case 'I': return 113.08406;
			case 'N': return 114.04293;
			case 'D': return 115.02694;
			case 'Q': return 128.05858;
			case 'K': return 128.09496;
			case 'E': return 129.04259;
			case 'M': return 131.04049;
			case 'H': return 137.05891;
			case 'F': return 147.06841;
			case 'R': return 156.10111;
			case 'Y': return 163.06333;
			case 'W': return 186.07931;
		}
		return -1;
	}
	/**
	 * Residues plus water, or -1 when a residue has no mass.
	 */
	public static double getPepMass(String pept)
	{
		double mass = 18.0105647;
		for (int i = 0; i < pept.length(); i++)
		{
			double aa = getAAMass(pept.charAt(i));
			if(aa < 0)
				return -1;
			mass += aa;
		}
		return mass;
	}
}
