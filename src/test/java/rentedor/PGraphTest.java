/*
 * Checks that PGraph picks the strongest peak within an inclusive tolerance and counts a peak once
 * per kind until refresh. It also checks loss-peak support scores.
 */
package rentedor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PGraphTest
{
	/**
	 * Takes mass and intensity pairs, then refreshes so every norm is set before matching.
	 */
	static PGraph spectrum(double tolerance, double... massIntensity)
	{
		PGraph graph = new PGraph(tolerance);
		for (int i = 0; i < massIntensity.length; i += 2)
			graph.add(new Peak(massIntensity[i], massIntensity[i+1]));
		graph.refresh();
		return graph;
	}
	
	@Test
	void matchesStrongestPeakWithinTolerance()
	{
		PGraph graph = spectrum(0.5, 100.0, 10, 100.3, 20);
		// 99.5 is exactly 0.5 from 100.0 and still matches, while 99.49 misses.
		assertEquals(0, graph.getIndexOfMatchedPeak(99.5));
		assertEquals(-1, graph.getIndexOfMatchedPeak(99.49));
		// 100.1 lies within range of both peaks, and the stronger one at 100.3 wins.
		assertEquals(1, graph.getIndexOfMatchedPeak(100.1));
		assertEquals(0, graph.getNormOfMatchedPeak(101.0));
	}
	
	@Test
	void peakCountsOncePerKindUntilRefresh()
	{
		PGraph graph = spectrum(0.5, 100.0, 10, 100.3, 20);
		// With kind 2, the first call marks 100.3 (norm 1.0) and the second falls back to 100.0
		// (0.5). The third finds nothing, while kind 4 and the kindless lookup still see 100.3.
		assertEquals(1.0, graph.getNormOfMatchedPeak(100.1, 2));
		assertEquals(0.5, graph.getNormOfMatchedPeak(100.1, 2));
		assertEquals(0, graph.getNormOfMatchedPeak(100.1, 2));
		assertEquals(1.0, graph.getNormOfMatchedPeak(100.1, 4));
		assertEquals(1.0, graph.getNormOfMatchedPeak(100.1));
		graph.refresh();
		assertEquals(1.0, graph.getNormOfMatchedPeak(100.1, 2));
	}
	
	@Test
	void supportingPeaksOfNAndCTerminalIons()
	{
		// water, ammonia and CO losses of the ion at 200
		PGraph graph = spectrum(0.05, 200.0, 100, 181.9894, 10, 182.9735, 20, 172.0051, 40);
		// With terminal 0 the losses score 0.1 + 0.2 + 0.4 = 0.7, and 0.7 × 0.5 = 0.35. Terminal 1
		// skips CO, so 0.3 × 0.5 = 0.15.
		assertEquals(0.35, graph.getSupportingScore(0, 0, 1, 0.5), 1e-9);
		assertEquals(0.15, graph.getSupportingScore(0, 1, 1, 0.5), 1e-9);
	}
}
