/*
 * Holds one protein entry (an accession, a description and a residue sequence) and derives other
 * sequences and peptide lists from it. setHeader splits a header line into accession and
 * description. The reversed, segment-reversed and shuffled variants all read the stored sequence.
 * The digest methods find cleavage sites with a ProtCutter and return cysteine-containing peptides
 * as DGTPeptide records with their start and end offsets.
 */
package fennoRa;

import java.util.ArrayList;

import rentedor.MSMass;
import rentedor.ProtCutter;

//Header + Sequence
public class Prox implements Comparable<Prox>{
	String accession="";
	String sequence="";
	String description="";
	
	public Prox(){
	}
	
	public Prox(String h,String s){
		this.accession=h;
		this.sequence=s;
	}
	
	public String getSequence(){
		return sequence;
	}
	
	public String getAccession(){
		return accession;
	}
	
	public String getDescription(){
		return description;
	}
	
	public String getHeader(){
		return accession+" "+description;
	}
	
	/**
	 * Scans until the second '|' or ':' or the first space, then splits there. For "sp|P1|X desc"
	 * the second '|' sits at index 5, giving accession "sp|P1" and description "X desc". If
	 * neither is found, the whole line becomes the accession and description is left unchanged.
	 */
	public void setHeader(String h){
		int cut=0;
		int i=0;
		for(i=0;i<h.length();i++){
			if(h.charAt(i)=='|' || h.charAt(i)==':')cut++;
			if(cut==2 || h.charAt(i)==' ')break;
		}
		accession = h.substring(0,i);
		if(i!=h.length())description=h.substring(i+1);

	}
	
	public void setSequence(String s){
		sequence = s;
	}
	
	public String getReverseSequence(){
		StringBuffer seq=new StringBuffer(sequence);
		return seq.reverse().toString();
	}
	
	/**
	 * Reverses each run of residues between K/R sites while keeping every K and R in place, so
	 * "ABKCD" becomes "BAK" plus "DC", giving "BAKDC".
	 */
	public String getPseudoSequence(){
		StringBuffer seq=new StringBuffer();
		StringBuffer buf=new StringBuffer();
		for(int i=0;i<sequence.length();i++){
			if(sequence.charAt(i)=='K' || sequence.charAt(i)=='R'){
				seq.append(buf.reverse());	
				seq.append(sequence.charAt(i));
				buf = new StringBuffer();
			}else{
				if(i==sequence.length()-1){
					buf.append(sequence.charAt(i));
					seq.append(buf.reverse());	
				}else buf.append(sequence.charAt(i));
			}
		}
		return seq.toString();
	}
	
	/**
	 * Swaps each position with a random later one. For each swap it redraws the partner up to four
	 * times while aaIndex reports both residues as equal, then swaps anyway.
	 */
	public String getShuffledSequence(){
		StringBuffer seq=new StringBuffer(sequence);
		int iter=seq.length()-1;
		int rest=iter;
		
		for(int i=0;i<iter;i++){
			int a=i;
			// rest equals length-1-i at this step, so b falls between i+1 and the last index.
			int b=i+1+(int)(Math.random()*(rest));
			int tries=0;
			// retry a few times to avoid swapping equivalent residues
			while(aaIndex(seq.charAt(a))==aaIndex(seq.charAt(b))){
				a=i;
				b=i+1+(int)(Math.random()*(rest));
				if(tries++ == 3)break; 
			} 
			
			char x=seq.charAt(a);
			char y=seq.charAt(b);
			seq.setCharAt(a,y);
			seq.setCharAt(b,x);
			rest--;
		}
		
		return seq.toString();
	}
	
	/**
	 * Like getPseudoSequence, but each run between K/R sites is shuffled with
	 * getShuffledSequence(String) instead of reversed.
	 */
	public String getPseudoSuffledSequence(){
		StringBuffer seq=new StringBuffer();
		StringBuffer buf=new StringBuffer();
		
		for(int i=0;i<sequence.length();i++){
			if(sequence.charAt(i)=='K' || sequence.charAt(i)=='R'){
				seq.append(getShuffledSequence(buf.toString()));	
				seq.append(sequence.charAt(i));
				buf = new StringBuffer();
			}else{
				if(i==sequence.length()-1){
					buf.append(sequence.charAt(i));
					seq.append(getShuffledSequence(buf.toString()));	
				}
				else buf.append(sequence.charAt(i));
			}
		}
		return seq.toString();
	}
	
	/**
	 * Does the same swaps without the equivalence retry. An empty or one-letter query skips the
	 * loop and comes back as it was.
	 */
	public String getShuffledSequence(String query){
		StringBuffer seq=new StringBuffer(query);
		int iter=seq.length()-1;
		int range=iter;
		
		for(int i=0;i<iter;i++){
			int a=i;
			int b=i+1+(int)(Math.random()*(range--));
			
			char x=seq.charAt(a);
			char y=seq.charAt(b);
			seq.setCharAt(a,y);
			seq.setCharAt(b,x);
		}		
		return seq.toString();
	}	
	
	/**
	 * Takes the text after the last '=' in the description. Its first word is the gene, with "-"
	 * reported as NONE, and the rest follows after a tab. It throws if no space follows that '='.
	 */
	public String getIPIAnnotation(){
		//IPI|IPI00022491.1|GN=OR4F5  OR4F5 PE:1 SV:1|IPI00022491:PA
		String anno=description.substring(description.lastIndexOf('=')+1);
		int index=anno.indexOf(' ');
		String gene=anno.substring(0,index);
		if("-".compareTo(gene)==0){
			return "NONE"+"\t"+anno.substring(index+1);
		}else return gene+"\t"+anno.substring(index+1);
	}
	
	/**
	 * Cut positions start with -1 and end with the last index, so peptide i spans pos[i]+1 to
	 * pos[i+1+miss]. Example: "ACKDCR" cut after K gives [-1,2,5]. With missCleavage 1, "ACK" and
	 * "DCR" are dropped as shorter than 5, and only "ACKDCR" (0 to 6) is kept.
	 */
	public ArrayList<DGTPeptide> getDigestPeptides(ProtCutter cutter,int missCleavage,String noncl){
		ArrayList<DGTPeptide> dgt=new ArrayList<DGTPeptide>();
		ArrayList<Integer> pos=new ArrayList<Integer>();
		int site=-1;
		pos.add(site++);
		for(int i=site;i< sequence.length()-1;i++){
			if(cutter.isCleavage(sequence.charAt(i),sequence.charAt(i+1))){
				// residues listed in noncl are not cleaved before proline
				if(sequence.charAt(i+1)=='P' && noncl.contains(String.valueOf(sequence.charAt(i)))){
				}else pos.add(i);
			}
		}
		pos.add(sequence.length()-1);
		
		for(int i=0;i<pos.size()-1;i++){
			int miss=(i==0 && site==1)?-1:0;
			while(miss<= missCleavage){
				if(i+1+miss >= pos.size())break;
				String pept=sequence.substring(pos.get(i)+1,pos.get(i+1+miss)+1);
				// Kept peptides must contain C, have at least 5 residues and a mass from 0 to
				// 5000.
				if(!pept.contains("C")){
					miss++; continue;
				}
				if(pept.length()<5){
					miss++; continue;
				}
						
				double pMass=MSMass.getPepMass(pept);
				if(pMass<0 ||pMass>5000){
					miss++; continue;
				}
				dgt.add(new DGTPeptide(pos.get(i)+1,pos.get(i+1+miss)+1,pMass,pept));
				miss++;
			}
		}
		return dgt;
	}

	/**
	 * Orders entries by accession alone, so entries whose accessions match compare as equal.
	 */
	@Override
	public int compareTo(Prox p) {
		if(accession.compareTo(p.accession)>0)return 1;
		else if(accession.compareTo(p.accession)==0)return 0;
		return -1;
	}

	/**
	 * Cuts first with the given cutter and keeps only the segments that contain C. It then splits
	 * each segment again after K/R, but not before P. Offsets are shifted by the segment's start,
	 * so they refer to the full sequence. No length or mass filter applies here.
	 */
	public ArrayList<DGTPeptide> getMultiDigestPeptides(ProtCutter cutter,int missCleavage){
		ArrayList<Integer> pos=new ArrayList<Integer>();
		int site=-1;
		pos.add(site++);
		for(int i=site;i< sequence.length()-1;i++){
			if(cutter.isCleavage(sequence.charAt(i),sequence.charAt(i+1))) pos.add(i);
		}
		pos.add(sequence.length()-1);

		ArrayList<String> firstDgt=new ArrayList<String>();
		ArrayList<Integer> firstSite=new ArrayList<Integer>();
		for(int i=0;i<pos.size()-1;i++){
			String pept=sequence.substring(pos.get(i)+1,pos.get(i+1)+1);
			if(pept.contains("C")){
				firstDgt.add(pept);
				firstSite.add(pos.get(i)+1);
			}
		}
		
		ProtCutter trypsin=new ProtCutter("try","","KR",true);
		
		ArrayList<DGTPeptide> dgt=new ArrayList<DGTPeptide>();
		int segment=0;
		for(String sgmt:firstDgt){
			pos=new ArrayList<Integer>();
			site=-1;
			pos.add(site++);
			for(int i=site;i< sgmt.length()-1;i++){
				if(trypsin.isCleavage(sgmt.charAt(i),sgmt.charAt(i+1))){
					if(sgmt.charAt(i+1)=='P')continue;
					pos.add(i);
				}
			}
			pos.add(sgmt.length()-1);
			
			for(int i=0;i<pos.size()-1;i++){
				int miss=(i==0 && site==1)?-1:0;
				while(miss<= missCleavage){
					if(i+1+miss >= pos.size())break;
					String pept=sgmt.substring(pos.get(i)+1,pos.get(i+1+miss)+1);
					if(!pept.contains("C")){
						miss++; continue;
					}
		
					double pMass=MSMass.getPepMass(pept);
					dgt.add(new DGTPeptide(pos.get(i)+1+firstSite.get(segment),pos.get(i+1+miss)+1+firstSite.get(segment),pMass,pept));
					
					miss++;
				}
			}
			segment++;
		}
		
		return dgt;
	}
	
	int aaIndex(char aa){
		switch(aa){
			case 'A': return 0;	
			case 'I': return 9;	
			case 'L': return 9;	
			case 'V': return 17;
			case 'W': return 18;
			case 'G': return 5;	
			case 'M': return 10;	
			case 'N': return 11;	
			case 'C': return 1;	
			case 'T': return 16;	
			case 'S': return 15;	
			case 'Q': return 8;	
			case 'Y': return 19;
			case 'K': return 8;	
			case 'R': return 14;
			case 'P': return 12;
			case 'H': return 6;	
			case 'D': return 2;	
			case 'E': return 3;	
			case 'F': return 4;	
		}
		return -1;	
	}
}
