package fennoRa;

//One peptide of a digest: start is its first residue's index, end the index after its last
public class DGTPeptide {
	int start;
	int end;
	double mass;
	String sequence;
	
	public DGTPeptide(int s,int e,double m,String seq){
		this.start=s;
		this.end=e;
		this.mass=m;
		this.sequence=seq;
	}
	
	public int getStart(){
		return start;
	}
	
	public int getEnd(){
		return end;
	}
	
	public double getMass(){
		return mass;
	}
	
	public String getSequence(){
		return sequence;
	}
}
