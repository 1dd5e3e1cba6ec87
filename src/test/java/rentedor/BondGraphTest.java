/*
 * Builds TOF and trap graphs for AGCLEK and TLCNR linked at their cysteines. It checks expected
 * ion counts, matched ions, and backbone and double-cut scores against small refreshed spectra.
 */
package rentedor;

import static org.junit.jupiter.api.Assertions.*;

import dbond.CLyns;
import org.junit.jupiter.api.Test;

class BondGraphTest
{
	static String alpha = "AGCLEK", beta = "TLCNR";
	
	static double[] ptms(String pept, String partner)
	{
		double[] ptm = new double[pept.length()];
		// The cysteine at index 2 carries the partner's full mass less two hydrogens.
		ptm[2] = MSMass.getPepMass(partner)+CLyns.didehydro;
		return ptm;
	}
	static BondTOFGraph tof()
	{
		return new BondTOFGraph(alpha, ptms(alpha, beta), 2, beta, ptms(beta, alpha), 2, 1);
	}
	static BondTRAPGraph trap(int charge)
	{
		return new BondTRAPGraph(alpha, ptms(alpha, beta), 2, beta, ptms(beta, alpha), 2, charge);
	}
	// y1 of alpha and of beta, beta's y1 less ammonia, an unrelated peak, and with linked the
	// alpha+beta piece around the bond
	static PGraph spectrum(boolean linked)
	{
		return linked ? PGraphTest.spectrum(0.5, 147.11, 100, 175.12, 50, 158.09, 20, 300.0, 30, 547.2, 100)
			: PGraphTest.spectrum(0.5, 147.11, 100, 175.12, 50, 158.09, 20, 300.0, 30);
	}
	
	@Test
	void tofScoresSinglyChargedIons()
	{
		BondTOFGraph graph = tof();
		// (6-1)*2 and (5-1)*2 prefixes and suffixes, plus an a2 ion each
		assertEquals(20, graph.getExpectedIonNum());
		graph.setBackBoneScore(spectrum(false));
		// Backbone scoring matches only the two y1 ions here.
		assertEquals(2, graph.size());
		// both y1, plus the ammonia loss times 0.6
		assertEquals(1.5+0.2*0.6, graph.getBackBoneScore(), 1e-9);
		graph.setDoubleCutScore(spectrum(false));
		assertEquals(0, graph.getDoubleCutScore());
		graph.setDoubleCutScore(spectrum(true));
		// Without the 547.2 peak the double cut matches nothing. With it, at norm 1.0, the score
		// is 1.0 × 0.6.
		assertEquals(0.6, graph.getDoubleCutScore(), 1e-9);
	}
	
	@Test
	void trapChargesFollowBasicityAndBond()
	{
		// The expected count grows with charge: 11 at charge 1 and 41 at charge 3.
		assertEquals(11, trap(1).getExpectedIonNum());
		assertEquals(41, trap(3).getExpectedIonNum());
	}
	
	@Test
	void trapScoresWithItsOwnFactorAfterATofGraph()
	{
		// A TOF graph is built first, yet the trap scores still use 0.5, so the trap factor does
		// not come from the earlier graph.
		tof();
		BondTRAPGraph graph = trap(2);
		graph.setBackBoneScore(spectrum(true));
		assertEquals(2, graph.size());
		assertEquals(1.5+0.2*0.5, graph.getBackBoneScore(), 1e-9);
		graph.setDoubleCutScore(spectrum(true));
		assertEquals(0.5, graph.getDoubleCutScore(), 1e-9);
		// Rescoring with a spectrum that lacks 547.2 gives 0, so each call replaces the previous
		// score.
		graph.setDoubleCutScore(spectrum(false));
		assertEquals(0, graph.getDoubleCutScore());
	}
}
