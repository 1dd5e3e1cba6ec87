package rentedor;

/**
 * One expected ion, and the peak that matched it.
 */
public class IonNode implements Comparable<IonNode>
{
	int index, type, charge, rank;
	double mz;
	double observed = 0;
	double intensity = 0;
	
	public IonNode(int index, int type, int charge, double mz, int rank)
	{
		this.index = index; this.type = type; this.charge = charge;
		this.mz = mz; this.rank = rank;
	}
	public int compareTo(IonNode node)
	{
		return Double.compare(mz, node.mz);
	}
}
