/*
 * Builds a protein from a header and sequence, then prints its accession, description, reverse and
 * pseudo sequences, and its digest peptides. It then links AGCLEK and TLCNR at the cysteines at
 * index 2 and scores a TOF graph and a trap graph against one seven-peak spectrum.
 */
import dbond.CLyns;
import fennoRa.DGTPeptide;
import fennoRa.Prox;
import modi.CEnzyme;
import rentedor.BondGraph;
import rentedor.BondTOFGraph;
import rentedor.BondTRAPGraph;
import rentedor.MSMass;
import rentedor.PGraph;
import rentedor.Peak;
import rentedor.ProtCutter;

//Digests a protein, then scores a disulfide-linked pair against a small spectrum
public class Example {
	public static void main(String[] args){
		Prox prot=new Prox();
		prot.setHeader("sp|P99999|EXMP_HUMAN Example protein");
		prot.setSequence("MKTAGCLEKWPSTLCNRGGCAVDEKPLLMCHR");
		System.out.println(prot.getAccession()+" / "+prot.getDescription());
		System.out.println("reverse "+prot.getReverseSequence()+", pseudo "+prot.getPseudoSequence());
		for(DGTPeptide p:prot.getDigestPeptides(new ProtCutter("try","","KR",true),1,"K"))
			System.out.println(p.getStart()+"-"+p.getEnd()+" "+p.getSequence()+" "+p.getMass());
		System.out.println("trypsin cleaves on side "+CEnzyme.getEnzyme("trypsin").getCleavageSide());

		String alpha="AGCLEK", beta="TLCNR";
		double[] apPTM=new double[alpha.length()], btPTM=new double[beta.length()];
		// Each peptide carries its partner, less the two hydrogens the bond removes, as a
		// modification on its cysteine. For alpha this adds 605.2955347 - 2.01565007 = 603.2798846
		// Da.
		apPTM[2]=MSMass.getPepMass(beta)+CLyns.didehydro;
		btPTM[2]=MSMass.getPepMass(alpha)+CLyns.didehydro;
		// Peaks match within 0.5 Da.
		PGraph spectrum=new PGraph(0.5);
		double[][] peaks={{129.07,40},{147.11,100},{175.12,60},{300.0,30},{547.20,50},{650.5,20},{835.35,70}};
		for(double[] p:peaks)
			spectrum.add(new Peak(p[0],p[1]));
		// The TOF graph uses charge 1 and the trap graph charge 2. Both use the same peptides and
		// spectrum.
		score("TOF", new BondTOFGraph(alpha,apPTM,2,beta,btPTM,2,1), spectrum);
		score("trap", new BondTRAPGraph(alpha,apPTM,2,beta,btPTM,2,2), spectrum);
	}

	/**
	 * Reads the expected ion count before scoring, then sets the backbone and double-cut scores
	 * from the same spectrum. After that, size() is the number of matched ions.
	 */
	static void score(String name,BondGraph graph,PGraph spectrum){
		int expected=graph.getExpectedIonNum();
		graph.setBackBoneScore(spectrum);
		graph.setDoubleCutScore(spectrum);
		System.out.println(name+": expected "+expected+", matched "+graph.size()
			+", backbone "+graph.getBackBoneScore()+", double cut "+graph.getDoubleCutScore());
	}
}
