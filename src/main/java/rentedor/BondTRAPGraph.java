/*
 * Builds fragment ions of both peptides at several charges, capping charges on fragments that lack
 * the bond by counting K, R and P residues, and scores fragments that span the bond. construct
 * runs in the constructor and sorts the nodes. supportingFactor keeps its 0.5 default.
 */
package rentedor;

import dbond.CLyns;

import java.util.Collections;

public class BondTRAPGraph extends BondGraph
{
	public BondTRAPGraph(String pept_A, double[] ptm_A, int bond_A, String pept_B, double[] ptm_B, int bond_B, int cs)
	{
		super(pept_A, ptm_A, bond_A, pept_B, ptm_B, bond_B, cs);
		construct();
	}
	
	private void construct()
	{
		int len = alpha.length()-1;
		double ion_mz;
		// Restarts at 1 for each terminal side and caps charges only for fragments that do not
		// contain the bond.
		int basicity;
		//fragment ions of alpha
		ion_mz = 1.007276035;
		basicity = 1;
		for (int i = 0; i < apBond; i++)
		{
			ion_mz += MSMass.getAAMass(alpha.charAt(i));
			ion_mz += apPTM[i];
			if(alpha.charAt(i) == 'K' || alpha.charAt(i) == 'R')
				basicity++;
			
			// Charges stop below charge and at basicity, and a fragment ending at i takes only
			// charges below i+2: with charge 3 and a K at residue 0, basicity is 2, yet i=0 admits
			// only cs=1.
			for (int cs = 1; cs < charge && cs <= basicity; cs++)
			{
				if(i > cs-2)
					add(new IonNode(i, AlphaNTermType, cs, (ion_mz+1.007276035*(cs-1))/cs, 4));
			}
			if(i == 1){
				add(new IonNode(i, AlphaNTermType, SinglyCharged, ion_mz-27.99491463, 4));
			}
		}
		for (int i = apBond; i < len; i++)
		{
			ion_mz += MSMass.getAAMass(alpha.charAt(i));
			ion_mz += apPTM[i];
			// Fragments containing the bond take every charge from 1 through charge, with no
			// basicity cap.
			for (int cs = 1; cs <= charge; cs++)
			{
				add(new IonNode(i, AlphaNTermType, cs, (ion_mz+1.007276035*(cs-1))/cs, 3));
			}
		}
		
		ion_mz = 19.017840735;
		basicity = 1;
		for (int i = len; i > apBond; i--)
		{
			ion_mz += MSMass.getAAMass(alpha.charAt(i));
			ion_mz += apPTM[i];
			if(alpha.charAt(i) == 'K' || alpha.charAt(i) == 'R' || alpha.charAt(i) == 'P')
				basicity++;
			
			for (int cs = 1; cs < charge && cs <= basicity; cs++)
			{
				if(len-i > cs-2)
					add(new IonNode(i-1, AlphaCTermType, cs, (ion_mz+1.007276035*(cs-1))/cs, 2));
				
			}
			// A P raises the cap only for the fragment that starts at it, since it is taken back
			// before the next residue.
			if(alpha.charAt(i) == 'P')
				basicity--;
		}
		for (int i = apBond; i > 0; i--)
		{
			ion_mz += MSMass.getAAMass(alpha.charAt(i));
			ion_mz += apPTM[i];
			for (int cs = 1; cs <= charge; cs++)
			{
				add(new IonNode(i-1, AlphaCTermType, cs, (ion_mz+1.007276035*(cs-1))/cs, 1));
			}
		}
		
		
		
		
		//fragment ions of beta
		len = beta.length()-1;
		ion_mz = 1.007276035;
		basicity = 1;
		for (int i = 0; i < btBond; i++)
		{
			ion_mz += MSMass.getAAMass(beta.charAt(i));
			ion_mz += btPTM[i];
			if(beta.charAt(i) == 'K' || beta.charAt(i) == 'R')
				basicity++;
			
			for (int cs = 1; cs < charge && cs <= basicity; cs++)
			{
				if(i > cs-2)
					add(new IonNode(i, BetaNTermType, cs, (ion_mz+1.007276035*(cs-1))/cs, 4));
			}
			
			if(i == 1){
				add(new IonNode(i, BetaNTermType, SinglyCharged, ion_mz-27.99491463, 4));
			}
		}
		for (int i = btBond; i < len; i++)
		{
			ion_mz += MSMass.getAAMass(beta.charAt(i));
			ion_mz += btPTM[i];
			for (int cs = 1; cs <= charge; cs++)
				add(new IonNode(i, BetaNTermType, cs, (ion_mz+1.007276035*(cs-1))/cs, 3));
		}
		ion_mz = 19.017840735;
		basicity = 1;
		for (int i = len; i > btBond; i--)
		{
			ion_mz += MSMass.getAAMass(beta.charAt(i));
			ion_mz += btPTM[i];
			if(beta.charAt(i) == 'K' || beta.charAt(i) == 'R' || beta.charAt(i) == 'P')
				basicity++;
			for (int cs = 1; cs < charge && cs <= basicity; cs++)
			{
				if(len-i > cs-2)
					add(new IonNode(i-1, BetaCTermType, cs, (ion_mz+1.007276035*(cs-1))/cs, 2));
			}
			
			if(beta.charAt(i) == 'P')
				basicity--;
		}
		for (int i = btBond; i > 0; i--)
		{
			ion_mz += MSMass.getAAMass(beta.charAt(i));
			ion_mz += btPTM[i];
			for (int cs = 1; cs <= charge; cs++)
				add(new IonNode(i-1, BetaCTermType, cs, (ion_mz+1.007276035*(cs-1))/cs, 1));
		}
		// Counts nodes over all charges, before any are dropped by setBackBoneScore.
		expectedIonNum = this.size();
		Collections.sort(this);
	}
	@Override
	public void setDoubleCutScore(PGraph graph)
	{
		double score = 0;
		double[] ap_frag = getFragmentIncludingBond(alpha, apPTM, apBond);
		double[] bt_frag = getFragmentIncludingBond(beta, btPTM, btBond);
		double[] linkedFrag = new double[ap_frag.length*bt_frag.length];
		int index = 0;
		for (int i = 0; i < ap_frag.length; i++)
			for(int j = 0; j < bt_frag.length; j++)
				linkedFrag[index++] = ap_frag[i]+bt_frag[j];
		
		// Linked masses are tried at charges 1 through charge-1, so a charge of 1 adds nothing
		// here.
		for (int i = 0; i < linkedFrag.length; i++)
			for (int cs = 1; cs < charge; cs++)
				score += graph.getNormOfMatchedPeak((linkedFrag[i]+1.007276035*cs)/cs, 1);
		// Only the linked part is scaled by supportingFactor; the four terms below are added
		// unscaled.
		score *= supportingFactor;
		// Two values from each peptide's bonded-residue PTM.
		double[] bondLinearFrag = new double[4];
		int cys = 0;
		
		bondLinearFrag[cys++]=btPTM[btBond]-CLyns.didehydro-CLyns.cysBlocked+31.9720707;
		bondLinearFrag[cys++]=btPTM[btBond]-CLyns.didehydro-CLyns.cysBlocked+-33.98772077;
		bondLinearFrag[cys++]=apPTM[apBond]-CLyns.didehydro-CLyns.cysBlocked+31.9720707;
		bondLinearFrag[cys++]=apPTM[apBond]-CLyns.didehydro-CLyns.cysBlocked+-33.98772077;
		
		// Half the charge rounded up: 3 gives 2, 4 gives 2, 1 gives 1.
		int upper = (int) Math.ceil(charge*0.5);
		for (int i = 0; i < bondLinearFrag.length; i++)
		{
			for (int cs = 1; cs <= upper; cs++)
				score += graph.getNormOfMatchedPeak((bondLinearFrag[i]+1.007276035*cs)/cs, 4);
		}
		this.doubleCutScore = score;
	}
}
