/*
 * Models a digestion enzyme as a 26-slot table of the uppercase residues it cuts at, plus which
 * side of the residue the cut falls on. A fixed static list of named enzymes can be looked up by
 * name.
 */
package modi;

public class CEnzyme
{
	private String name;
	private String cleave;
	private boolean nterm;
	/**
	 * The offsets are 0/1 for N-terminal cutters and 1/0 for C-terminal ones, so exactly one of
	 * them is 1.
	 */
	int nPoint, cPoint; 
	private boolean[] cleaveTable=new boolean[26];
	
	public String getName ()
		{return name;}
	public String getCleave ()
	 	{return cleave;}
	public String getCleavageSide ()
    {
        if (nterm) return "N";
	    else return "C";
    }
    public boolean isNTerm()
    	{return nterm;}
    public int NPoint()
	 	{return nPoint;}
    public int CPoint()
		{return cPoint;}
    /**
     * The index is the residue letter minus 'A', so only uppercase A to Z fall in range.
     */
    public boolean isCleave(AminoAcid aa)
		{return cleaveTable[aa.getResidue()-'A'];}
    public boolean isCleave(byte aa)
    	{return cleaveTable[aa-'A'];}
    public boolean isCleave(char aa)
    	{return cleaveTable[aa-'A'];}

	public CEnzyme(String name, String cleave, boolean nterm)
	{
		this.name=name;
		this.cleave=cleave;
		this.nterm=nterm;
		if(nterm)
		{
			nPoint=0;
			cPoint=1;
		}
		else
		{
			nPoint=1;
			cPoint=0;
		}
		for(int i=0;i<cleaveTable.length;i++)
			cleaveTable[i]=false;
		// Characters outside A to Z are skipped; for "KR", slots 10 and 17 become true.
		for(int i=0;i<cleave.length();i++)
		{
			if(cleave.charAt(i)>='A'&&cleave.charAt(i)<='Z')
				cleaveTable[cleave.charAt(i)-'A']=true;
		}
	}	
	
	/**
	 * Case-insensitive linear scan that returns the first name match, or null if none matches.
	 */
	public static CEnzyme getEnzyme(String name)
	{
		for(CEnzyme e:enzymeTable)
			if(e.getName().equalsIgnoreCase(name))
				return e;		
		return null;
	}		
	
	private final static CEnzyme enzymeTable[]=
		{
			new CEnzyme("Trypsin","KR", false),
			new CEnzyme("Arg-C", "R", false),
			new CEnzyme("Glu-C", "E", false),
			new CEnzyme("Asp-N", "BD", true),
			new CEnzyme("Asp-N_ambic", "DE", true),
			new CEnzyme("Chymotrypsin", "FYWL", false),
			new CEnzyme("CNBr", "M", false),
			new CEnzyme("Formic_acid", "D", false),
			new CEnzyme("Lys-C", "K", false),
			new CEnzyme("Lys-C/P", "K", false),
			new CEnzyme("PepsinA", "FL", false),
			new CEnzyme("Tryp-CNBr", "KRM", false),
			new CEnzyme("TrypChymo", "FYWLKR", false),
			new CEnzyme("Trypsin/P", "KR", false),
			new CEnzyme("V8-DE", "BDEZ", false),
			new CEnzyme("V8-E", "EZ", false),
			new CEnzyme("CNBr+Trypsin", "KRM", false)			
		};
			
}
