/*
 * Holds predicted fragment ions of two peptides, each joined at one bonded residue, as a list of
 * IonNode that subclasses fill in their constructors. The PTM arrays are read by residue position,
 * so each must be at least as long as its peptide. setBackBoneScore matches the list against a
 * PGraph, drops unmatched nodes and stores rankScore. getFragmentIncludingBond supplies the masses
 * that subclasses combine in setDoubleCutScore.
 */
package rentedor;

import dbond.CLyns;

import java.util.ArrayList;

public abstract class BondGraph extends ArrayList<IonNode>
{
	/**
	 * N-terminal types are even and C-terminal types odd, so node.type%2 in setBackBoneScore tells
	 * the two ends apart.
	 */
	static int AlphaNTermType = 0;
	static int AlphaCTermType = 1;
	static int BetaNTermType = 2;
	static int BetaCTermType = 3;
	
	static int LinearBY = 0;
	static int LinkedBY = 1;
	static int DoubleCutBY = 2;
	static int DoubleCutLinkedBY = 3;
	
	static int SinglyCharged = 1;
	static int DoublyCharged = 2;
	static int TriplyCharged = 3;
	
	/**
	 * Each graph has its own value. BondTOFGraph's constructor sets it to 0.6.
	 */
	double supportingFactor = 0.5;
	int charge;
	String alpha, beta;
	double[] apPTM, btPTM;
	int apBond, btBond;
	int expectedIonNum = 0;
	double rankScore = 0;
	double doubleCutScore = 0;
	double prob = 0;
	double calculatedMW = 0;
	double freePeak, ionCoverage;
	
	public int getExpectedIonNum(){return expectedIonNum;}
	public double getCalculatedMW(){return calculatedMW;}
	public double getBackBoneScore(){return rankScore;}
	public double getDoubleCutScore(){return doubleCutScore;}
	public double getProb(){return prob;}
	
	public BondGraph(String pept_A, double[] ptm_A, int bond_A, String pept_B, double[] ptm_B, int bond_B, int cs)
	{
		alpha = pept_A; apPTM = ptm_A; apBond = bond_A;
		beta = pept_B; btPTM = ptm_B; btBond = bond_B;
		charge = cs;
	}
	public void setBackBoneScore(PGraph graph)
	{
		graph.refresh();
		ArrayList<Integer> observedPeaks = new ArrayList<Integer>();
		double score = 0;
		for (int i = 0; i < this.size(); i++)
		{
			int index = graph.getIndexOfMatchedPeak(get(i).mz);
			if(index == -1)
			{
				// Unmatched ions are dropped from this list for good. i-- revisits the slot that
				// now holds the next node, which keeps observedPeaks parallel to the remaining
				// nodes.
				remove(i); i--;
			}
			else
			{
				// A matched node adds the peak's norm and takes the peak's mass and norm as its
				// observed value and intensity.
				score += graph.get(index).norm;
				get(i).observed = graph.get(index).mass;
				get(i).intensity = graph.get(index).norm;
				observedPeaks.add(index);
			}
		}
		// This pass pairs each node with observedPeaks by position, so nothing may be removed
		// between the two loops.
		int i = 0;
		for (IonNode node : this)
			score += graph.getSupportingScore(observedPeaks.get(i++), node.type%2, node.charge, supportingFactor);
		// Any earlier score is overwritten, and since unmatched nodes are gone, a second call
		// rescores only nodes matched before.
		rankScore = score;
		this.trimToSize();
	}
	public abstract void setDoubleCutScore(PGraph graph);

	 public void setMatchCoverage(){
	 }
	
	
	/**
	 * Returns the mass of each fragment that contains the bonded residue: N-terminal ones ending
	 * at bond through the second-to-last residue, then C-terminal ones starting at bond down to
	 * residue 1. The bonded residue's own PTM is skipped in every sum. Length 5 with bond 2 gives
	 * 4 values: ends at 2 and 3, then starts at 2 and 1.
	 */
	public double[] getFragmentIncludingBond(String pept, double[] ptms, int bond){
		int len = pept.length()-1;
		double[] fragments = new double[len];
		int fi = 0;
		double ion_mz = CLyns.dehydro;
		
		for (int i = 0; i < bond; i++)
		{
			ion_mz += MSMass.getAAMass(pept.charAt(i));
			if(i!=bond)
				ion_mz += ptms[i];
		}
		for(int i = bond; i< len; i++)
		{
			ion_mz += MSMass.getAAMass(pept.charAt(i));
			if(i!=bond)
				ion_mz += ptms[i];
			fragments[fi++]=ion_mz;
		}
		// The first loop below only accumulates residues after bond and stores nothing.
		ion_mz = 18.0105647+CLyns.dehydro;
		for (int i = len; i > bond; i--)
		{
			ion_mz += MSMass.getAAMass(pept.charAt(i));
			if(i!=bond)
				ion_mz += ptms[i];
		}
		for(int i = bond; i> 0; i--)
		{
			ion_mz += MSMass.getAAMass(pept.charAt(i));
			if(i!=bond)
				ion_mz += ptms[i];

			fragments[fi++]=ion_mz;
		}
		return fragments;
	}

}
