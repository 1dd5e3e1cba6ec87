/*
 * Checks how Prox parses and orders headers, builds decoy sequences, formats annotations and
 * digests its sequence. The tests share one cutter and helpers that build a protein, sort letters
 * and render each peptide as "start-end sequence".
 */
package fennoRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import rentedor.ProtCutter;

public class ProxTest {
	/**
	 * Cuts after K or R. The block string is empty, so no following residue stops a cut, not even
	 * P.
	 */
	static ProtCutter trypsin=new ProtCutter("try","","KR",true);
	
	static Prox prox(String header,String seq){
		Prox p=new Prox();
		p.setHeader(header);
		p.setSequence(seq);
		return p;
	}
	
	/**
	 * Sorting the letters lets two sequences compare equal when they hold the same residues in any
	 * order.
	 */
	static String sorted(String s){
		char[] c=s.toCharArray();
		Arrays.sort(c);
		return new String(c);
	}
	
	static List<String> peptides(ArrayList<DGTPeptide> dgt){
		List<String> out=new ArrayList<String>();
		for(DGTPeptide p:dgt)out.add(p.getStart()+"-"+p.getEnd()+" "+p.getSequence());
		return out;
	}
	
	@Test
	public void headersAreParsedAndSortedByAccession(){
		// With '|' the accession keeps the first two fields and the description is the rest.
		// Without it, the accession is the first word.
		Prox p=prox("sp|P1|X desc","");
		assertEquals("sp|P1",p.getAccession());
		assertEquals("X desc",p.getDescription());
		p=prox("ABC def ghi","");
		assertEquals("ABC",p.getAccession());
		assertEquals("def ghi",p.getDescription());
		// Prox sorts by accession.
		List<Prox> list=new ArrayList<Prox>(Arrays.asList(prox("C x",""),prox("A y",""),prox("B z","")));
		Collections.sort(list);
		assertEquals("A B C",list.get(0).getAccession()+" "+list.get(1).getAccession()+" "+list.get(2).getAccession());
	}
	
	@Test
	public void decoysKeepResiduesAndKRPositions(){
		Prox p=prox("P","ABKCD");
		// The pseudo sequence reverses each stretch between K and R and leaves K and R in place:
		// AB becomes BA and CD becomes DC.
		assertEquals("DCKBA",p.getReverseSequence());
		assertEquals("BAKDC",p.getPseudoSequence());
		p.setSequence("MKWVTFISLRGVFCRRDTHKSEIAH");
		assertEquals(sorted(p.getSequence()),sorted(p.getShuffledSequence()));
		assertEquals(sorted(p.getSequence()),sorted(p.getShuffledSequence(p.getSequence())));
		String pseudo=p.getPseudoSuffledSequence();
		// Masking every other letter shows K and R stay at their original positions.
		assertEquals(p.getSequence().replaceAll("[^KR]","."),pseudo.replaceAll("[^KR]","."));
		assertEquals(sorted(p.getSequence()),sorted(pseudo));
	}
	
	@Test
	public void ipiAnnotationGivesGeneAndName(){
		assertEquals("OR4F5\tOlfactory receptor 4F5",prox("IPI:IPI00022491.1|REFSEQ:NP_001005484 Tax_Id=9606 Gene_Symbol=OR4F5 Olfactory receptor 4F5","").getIPIAnnotation());
		assertEquals("NONE\tHypothetical protein",prox("IPI:IPI00000001.1| Tax_Id=9606 Gene_Symbol=- Hypothetical protein","").getIPIAnnotation());
	}
	
	@Test
	public void digestKeepsCysteinePeptides(){
		// CAK is too short, WXCAAK has no mass, GGGR has no C
		Prox p=prox("P","CAKGGCLEKPCNRWXCAAKGGGR");
		// Passing "K" as the third argument leaves the K-P bond at 8-9 uncut, giving 3-13, while
		// passing "" cuts it, giving 3-9. Raising the second argument to 1 adds 0-13, which joins
		// CAK to that piece.
		ArrayList<DGTPeptide> dgt=p.getDigestPeptides(trypsin,0,"K");
		assertEquals(List.of("3-13 GGCLEKPCNR"),peptides(dgt));
		// The expected mass is 1057.47971 of residues plus 18.0105647 of water, the same sum
		// MSMass.getPepMass gives, with no cysteine offset.
		assertEquals(1075.4902747,dgt.get(0).getMass(),1e-6);
		assertEquals(List.of("0-13 CAKGGCLEKPCNR","3-13 GGCLEKPCNR"),peptides(p.getDigestPeptides(trypsin,1,"K")));
		assertEquals(List.of("3-9 GGCLEK"),peptides(p.getDigestPeptides(trypsin,0,"")));
		ProtCutter beforeD=new ProtCutter("aspn","","D",false);
		// With cterm false the cut falls before D, so each later peptide starts with D and K is
		// not cut.
		assertEquals(List.of("0-5 AACGG","5-11 DCAAAK","11-17 DCLLLR"),peptides(prox("P","AACGGDCAAAKDCLLLR").getDigestPeptides(beforeD,0,"")));
	}
	
	@Test
	public void multiDigestMapsOntoTheProtein(){
		Prox p=prox("P","AAKMGGCKPAACRGGKMSSSS");
		// The M cut combines with K and R cuts, but the K at index 7 before P stays uncut.
		// Positions index the full sequence.
		ArrayList<DGTPeptide> dgt=p.getMultiDigestPeptides(new ProtCutter("cnbr","","M",true),1);
		assertEquals(List.of("4-13 GGCKPAACR","4-16 GGCKPAACRGGK"),peptides(dgt));
	}
}
