/*
 * Builds singly charged fragment ions for both peptides and scores fragments that span the bond.
 * The constructor runs construct, which fills and sorts the nodes and sets expectedIonNum, so the
 * scoring methods can be called once construction finishes. Double-cut scores are scaled by 0.6.
 */
package rentedor;

import dbond.CLyns;

import java.util.Collections;

public class BondTOFGraph extends BondGraph
{
	public BondTOFGraph(String pept_A, double[] ptm_A, int bond_A, String pept_B, double[] ptm_B, int bond_B, int cs)
	{
		super(pept_A, ptm_A, bond_A, pept_B, ptm_B, bond_B, cs);
		construct();
		// This runs after construct() and changes the factor of this graph only.
		supportingFactor = 0.6;
	}
	
	/**
	 * For each peptide, N-terminal sums run from residue 0 and C-terminal sums from the last
	 * residue, adding residue mass plus PTM at each step, the bonded residue's PTM included. The
	 * last IonNode argument is 3 before the bond and 4 from it on the N-terminal side, and 1 after
	 * the bond and 2 up to it on the C-terminal side.
	 */
	private void construct()
	{
		int len = alpha.length()-1;
		double ion_mz;
		//singly charged fragment alpha
		ion_mz = 1.007276035;
		for (int i = 0; i < apBond; i++)
		{
			ion_mz += MSMass.getAAMass(alpha.charAt(i));
			ion_mz += apPTM[i];
			add(new IonNode(i, AlphaNTermType, SinglyCharged, ion_mz, 3));
			// The second residue's N-terminal fragment also gets a node shifted down by a fixed
			// mass, at the same position.
			if(i == 1){
				add(new IonNode(i, AlphaNTermType, SinglyCharged, ion_mz-27.99491463, 3));
			}
		}
		for (int i = apBond; i < len; i++)
		{
			ion_mz += MSMass.getAAMass(alpha.charAt(i));
			ion_mz += apPTM[i];
			add(new IonNode(i, AlphaNTermType, SinglyCharged, ion_mz, 4));
		}
		
		ion_mz = 19.017840735;
		for (int i = len; i > apBond; i--)
		{
			ion_mz += MSMass.getAAMass(alpha.charAt(i));
			ion_mz += apPTM[i];
			add(new IonNode(i-1, AlphaCTermType, SinglyCharged, ion_mz, 1));
		}
		for (int i = apBond; i > 0; i--)
		{
			ion_mz += MSMass.getAAMass(alpha.charAt(i));
			ion_mz += apPTM[i];
			add(new IonNode(i-1, AlphaCTermType, SinglyCharged, ion_mz, 2));
		}
		
		//singly charged fragment beta
		len = beta.length()-1;
		ion_mz = 1.007276035;
		for (int i = 0; i < btBond; i++)
		{
			ion_mz += MSMass.getAAMass(beta.charAt(i));
			ion_mz += btPTM[i];
			add(new IonNode(i, BetaNTermType, SinglyCharged, ion_mz, 3));
			if(i == 1){
				add(new IonNode(i, BetaNTermType, SinglyCharged, ion_mz-27.99491463, 3));
			}
		}
		for (int i = btBond; i < len; i++)
		{
			ion_mz += MSMass.getAAMass(beta.charAt(i));
			ion_mz += btPTM[i];
			add(new IonNode(i, BetaNTermType, SinglyCharged, ion_mz, 4));
		}
		ion_mz = 19.017840735;
		for (int i = len; i > btBond; i--)
		{
			ion_mz += MSMass.getAAMass(beta.charAt(i));
			ion_mz += btPTM[i];
			add(new IonNode(i-1, BetaCTermType, SinglyCharged, ion_mz, 1));
		}
		for (int i = btBond; i > 0; i--)
		{
			ion_mz += MSMass.getAAMass(beta.charAt(i));
			ion_mz += btPTM[i];
			add(new IonNode(i-1, BetaCTermType, SinglyCharged, ion_mz, 2));
		}
		// Counted before setBackBoneScore drops unmatched nodes, so it keeps the full predicted
		// count.
		expectedIonNum = this.size();
		Collections.sort(this);
	}
	@Override
	public void setDoubleCutScore(PGraph graph)
	{
		double score = 0;
		double[] ap_frag = getFragmentIncludingBond(alpha, apPTM, apBond);
		double[] bt_frag = getFragmentIncludingBond(beta, btPTM, btBond);
		// Every alpha fragment is paired with every beta fragment, so 4 and 3 fragments give 12
		// summed masses.
		double[] linkedFrag = new double[ap_frag.length*bt_frag.length];
		int index = 0;
		for (int i = 0; i < ap_frag.length; i++)
			for(int j = 0; j < bt_frag.length; j++)
				linkedFrag[index++] = ap_frag[i]+bt_frag[j];
		
		for (int i = 0; i < linkedFrag.length; i++)
		{
			score += graph.getNormOfMatchedPeak(linkedFrag[i], 2);
			// This loop runs only for cs = 1, so each linked mass is looked up as is and once more
			// shifted by one fixed mass.
			for (int cs = 1; cs < 2; cs++)
				score += graph.getNormOfMatchedPeak((linkedFrag[i]+1.007276035*cs)/cs, 2);
		}
		/* cys-src fragments */
		double[] bondLinearFrag = new double[3*(ap_frag.length+bt_frag.length+2)];
		int cys = 0;
		for (int i = 0; i < ap_frag.length; i++)
		{
			bondLinearFrag[cys++]=ap_frag[i]+1.007825035;
			bondLinearFrag[cys++]=ap_frag[i]+1.007825035+31.9720707;
			bondLinearFrag[cys++]=ap_frag[i]+1.007825035+-33.98772077;
		}
		// These three come from beta's bonded-residue PTM and follow alpha's fragments; alpha's
		// PTM gives the last three.
		bondLinearFrag[cys++]=btPTM[btBond]-CLyns.didehydro-CLyns.cysBlocked;
		bondLinearFrag[cys++]=btPTM[btBond]-CLyns.didehydro-CLyns.cysBlocked+31.9720707;
		bondLinearFrag[cys++]=btPTM[btBond]-CLyns.didehydro+-33.98772077;
		for (int j = 0; j < bt_frag.length; j++)
		{
			bondLinearFrag[cys++]=bt_frag[j]+1.007825035;
			bondLinearFrag[cys++]=bt_frag[j]+1.007825035+31.9720707;
			bondLinearFrag[cys++]=bt_frag[j]+1.007825035+-33.98772077;
		}
		bondLinearFrag[cys++]=apPTM[apBond]-CLyns.didehydro-CLyns.cysBlocked;
		bondLinearFrag[cys++]=apPTM[apBond]-CLyns.didehydro-CLyns.cysBlocked+31.9720707;
		bondLinearFrag[cys++]=apPTM[apBond]-CLyns.didehydro+-33.98772077;
		
		for (int i = 0; i < bondLinearFrag.length; i++)
		{
			score += graph.getNormOfMatchedPeak(bondLinearFrag[i], 4);
			for (int cs = 1; cs < 2; cs++)
				score += graph.getNormOfMatchedPeak((bondLinearFrag[i]+1.007276035*cs)/cs, 4);
		}
		
		// Looks up one mass for each residue except the bonded one, residue mass plus PTM minus
		// 27.0, through the one-argument lookup.
		for(int imm = 0; imm < alpha.length(); imm++){
			if(imm != apBond){
				score += graph.getNormOfMatchedPeak(MSMass.getAAMass(alpha.charAt(imm))+apPTM[imm]-27.0);
			}
		}
		for(int imm = 0; imm < beta.length(); imm++){
			if(imm != btBond){
				score += graph.getNormOfMatchedPeak(MSMass.getAAMass(beta.charAt(imm))+btPTM[imm]-27.0);
			}
		}
		
		// The whole sum, including the lookups above, is scaled by supportingFactor, 0.6 here.
		this.doubleCutScore = score*supportingFactor;
	}
}
