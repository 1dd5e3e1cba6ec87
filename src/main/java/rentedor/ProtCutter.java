package rentedor;

import modi.CEnzyme;

/**
 * An enzyme whose cut is blocked by the residues in block standing on the other side of the bond.
 */
public class ProtCutter extends CEnzyme
{
	private String block;
	
	public ProtCutter(String name, String block, String cleave, boolean cterm)
	{
		super(name, cleave, !cterm);
		this.block = block;
	}
	/**
	 * Whether the bond between residues a and b may be cut.
	 */
	public boolean isCleavage(char a, char b)
	{
		if(isNTerm())
			return isCleave(b) && block.indexOf(a) < 0;
		return isCleave(a) && block.indexOf(b) < 0;
	}
}
