/*
 * Holds one residue letter, which CEnzyme.isCleave accepts.
 */
package modi;

public class AminoAcid
{
	private char residue;
	
	public AminoAcid(char residue)
		{this.residue=residue;}
	public char getResidue()
		{return residue;}
}
